// Stand-in for SafeParcelWriter's private field-header writer: writes the header of a field whose
// value the caller writes next (field id in the low 16 bits, byte size in the high 16 bits).
package p7;

import android.os.Parcel;

public final class a_2 {
    private a_2() {
    }

    public static void A(Parcel parcel, int id, int size) {
        // A size of 65535 or more gets no separate size int here, unlike SafeParcelWriter, so it
        // spills past 16 bits.
        parcel.writeInt((size << 16) | id);
    }
}
