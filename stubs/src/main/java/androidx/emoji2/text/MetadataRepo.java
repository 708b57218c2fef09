// Stand-in for emoji2's MetadataRepo (emoji2 is not on the class path): the emoji font's Typeface
// together with the metadata read from that font.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class MetadataRepo {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    /**
     * emoji2 has no public constructor here; its MetadataRepo comes from static create methods.
     */
    public MetadataRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
