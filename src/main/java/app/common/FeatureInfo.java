/*
 * Safe-parcelable pair of a name and a version, with an older int version kept beside the long
 * one. getVersion decides which of the two counts, and equals, hashCode, toString and
 * writeToParcel all go through it. As a result, two objects with different raw fields can still
 * compare equal. The parcel holds field 1 as the name, field 2 as legacyVersion and field 3 as the
 * effective version.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class FeatureInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new o_2();
    @Deprecated
    public final int legacyVersion;
    public final String name;
    public final long version;

    public FeatureInfo(int legacyVersion, long version, String name) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    /**
     * Example: version -1 with legacyVersion 7 gives 7, while version 12 gives 12 whatever
     * legacyVersion holds.
     */
    public final long getVersion() {
        long current = this.version;
        if (current == -1) {
            return (long) this.legacyVersion;
        }
        return current;
    }

    @Override
    public final boolean equals(Object obj) {
        String ownName;
        // Names match when both are null or when they are equal strings; effective versions are
        // compared only after that.
        if ((obj instanceof FeatureInfo) && (((ownName = this.name) != null && ownName.equals(((FeatureInfo) obj).name)) || (this.name == null && ((FeatureInfo) obj).name == null))) {
            if (getVersion() == ((FeatureInfo) obj).getVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same name and effective version as equals, so objects that compare
        // equal hash alike.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        p7.a_2.A(parcel, 2, 4);
        parcel.writeInt(this.legacyVersion);
        // Field 3 carries the effective version, so a version of -1 with legacyVersion 7 is
        // written as 7.
        long currentVersion = getVersion();
        p7.a_2.A(parcel, 3, 8);
        parcel.writeLong(currentVersion);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public FeatureInfo(String name, long version) {
        this.name = name;
        this.version = version;
        this.legacyVersion = -1;
    }
}
