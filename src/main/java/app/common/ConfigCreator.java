package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reading stops at end, the offset reported by r for this object's block.
        int end = i7.b_2.r(parcel);
        String text = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        // Fields are matched by id, so their order in the parcel does not matter; any field that
        // never appears keeps its null or false default.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    text = i7.b_2.d(parcel, header);
                    break;
                case 2:
                    firstFlag = i7.b_2.j(parcel, header);
                    break;
                case 3:
                    secondFlag = i7.b_2.j(parcel, header);
                    break;
                case 4:
                    binder = i7.b_2.l(parcel, header);
                    break;
                case 5:
                    thirdFlag = i7.b_2.j(parcel, header);
                    break;
                case 6:
                    fourthFlag = i7.b_2.j(parcel, header);
                    break;
                // Ids other than 1 to 6 go to q, so unknown fields reach neither a local nor the
                // constructor.
                default:
                    i7.b_2.q(parcel, header);
                    break;
            }
        }
        i7.b_2.i(parcel, end);
        // Argument order differs from the field ids: the binder (id 4) is passed fourth, after the
        // flags from ids 2 and 3.
        return new z_2(text, firstFlag, secondFlag, binder, thirdFlag, fourthFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new z_2[size];
    }
}
