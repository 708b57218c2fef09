// Stand-in for emoji2's MetadataListReader (emoji2 is not on the class path): finds the 'meta' table
// in the OpenType font it is handed and returns that table's bytes; the flatbuffer inside is not read.
package androidx.emoji2.text;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataListReader {
    private static final int META_TAG = ('m' << 24) | ('e' << 16) | ('t' << 8) | 'a';

    private MetadataListReader() {
    }

    public static ByteBuffer read(ByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int start = buffer.position();
        int numTables = buffer.getShort(start + 4) & 0xFFFF;
        // Table records of 16 bytes (tag, checksum, offset, length) follow the 12-byte header.
        for (int i = 0; i < numTables; i++) {
            int record = start + 12 + i * 16;
            if (buffer.getInt(record) == META_TAG) {
                int offset = start + buffer.getInt(record + 8);
                buffer.limit(offset + buffer.getInt(record + 12));
                buffer.position(offset);
                // Returns the whole meta table; emoji2's reader goes on to find the Emji data map
                // inside it.
                return buffer.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
