/*
 * Reads a ConnectionInfo from a safe-parcel block. Field ids 1 to 4 fill the enabled flag, the
 * name, the type code and the mode code. Any other id is skipped. ensureAtEnd then checks the end
 * position before the constructor runs.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults used when a field is absent: false, null, 0 and 0.
        boolean enabled = false;
        String name = null;
        int typeCode = 0;
        int modeCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                typeCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                modeCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order is (type, mode, name, enabled), which differs from the field-id
        // order 3, 4, 2, 1.
        return new ConnectionInfo(typeCode, modeCode, name, enabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}
