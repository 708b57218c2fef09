/*
 * Rebuilds a z_2 object from a safe-parcel block. After validating the header, it reads one field
 * header at a time and sends the value by field id into locals: a string, an IBinder and four
 * booleans. Once the position reaches the block end, it calls ensureAtEnd and passes the locals to
 * the z_2 constructor.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reading stops at end, the offset reported by validateObjectHeader for this object's block.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel keeps its default here: null for the string and binder,
        // false for each flag.
        String text = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Ids other than 1 to 6 are skipped, so unknown fields reach neither a local nor the
                // constructor.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd checks that reading stopped exactly at end, so a block whose last field ran
        // past it is not accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the z_2 constructor, not the field ids: the binder from id 4
        // comes after the flags from ids 2 and 3. For example, ids 1 to 6 map to arguments 1, 2,
        // 3, 4, 5 and 6 as text, id2, id3, id4, id5 and id6.
        return new z_2(text, firstFlag, secondFlag, binder, thirdFlag, fourthFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives a typed array of the requested size for the Parcelable machinery; its slots start
        // as null.
        return new z_2[size];
    }
}
