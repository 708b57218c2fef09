package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds d0_2 instances; field ids are 1 text, 2 binder, 3 first flag, 4 second flag.
 */
public final class FeatureInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = i7.b_2.r(parcel);
        String text = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        IBinder binder = null;
        // Fields are matched by id, not position; missing ones keep their null or false defaults.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                text = i7.b_2.d(parcel, header);
            } else if (fieldId == 2) {
                binder = i7.b_2.l(parcel, header);
            } else if (fieldId == 3) {
                firstFlag = i7.b_2.j(parcel, header);
            } else if (fieldId != 4) {
                i7.b_2.q(parcel, header);
            } else {
                secondFlag = i7.b_2.j(parcel, header);
            }
        }
        i7.b_2.i(parcel, end);
        // Argument order here follows the field ids 1 to 4.
        return new d0_2(text, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new d0_2[size];
    }
}
