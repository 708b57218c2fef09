// Stand-in for play-services-basement's internal Feature creator: reads FeatureInfo's fields from a
// real parcel (1 name, 2 legacy int version, 3 long version; other ids skipped).
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o_2 implements Parcelable.Creator<FeatureInfo> {
    @Override
    public FeatureInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int legacyVersion = 0;
        long version = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1 -> name = SafeParcelReader.createString(parcel, header);
                case 2 -> legacyVersion = SafeParcelReader.readInt(parcel, header);
                case 3 -> version = SafeParcelReader.readLong(parcel, header);
                default -> SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FeatureInfo(legacyVersion, version, name);
    }

    @Override
    public FeatureInfo[] newArray(int size) {
        return new FeatureInfo[size];
    }
}
