package app.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = i7.b_2.r(parcel);
        boolean enabled = false;
        String name = null;
        // An absent type or mode field leaves its code at 0 before the constructor adjusts it.
        int typeCode = 0;
        int modeCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                enabled = i7.b_2.j(parcel, header);
            } else if (fieldId == 2) {
                name = i7.b_2.d(parcel, header);
            } else if (fieldId == 3) {
                typeCode = i7.b_2.m(parcel, header);
            } else if (fieldId != 4) {
                i7.b_2.q(parcel, header);
            } else {
                modeCode = i7.b_2.m(parcel, header);
            }
        }
        i7.b_2.i(parcel, end);
        // Raw codes are passed on; the constructor applies l, M and the minus one.
        return new ConnectionInfo(typeCode, modeCode, name, enabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}
