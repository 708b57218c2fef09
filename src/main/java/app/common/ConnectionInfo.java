/*
 * Safe-parcelable value made of an enabled flag, a name, a type and a mode. It is written as field
 * ids 1 to 4 in that order, and ConnectionInfoCreator reads it back.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import x7.b0_2;
import y7.db_2;

public final class ConnectionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    public final boolean enabled;
    public final String name;
    public final int type;
    public final int mode;

    public ConnectionInfo(int typeCode, int modeCode, String name, boolean enabled) {
        this.enabled = enabled;
        this.name = name;
        // The stored type is b0_2.l's result for typeCode minus one; mode is derived the same way
        // through db_2.M.
        this.type = b0_2.l(typeCode) - 1;
        this.mode = db_2.M(modeCode) - 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Each int-sized field gets a p7.a_2.A call with its id and size 4 before the raw
        // writeInt. writeString handles the name's header itself.
        p7.a_2.A(parcel, 1, 4);
        // The flag goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        p7.a_2.A(parcel, 3, 4);
        parcel.writeInt(this.type);
        p7.a_2.A(parcel, 4, 4);
        parcel.writeInt(this.mode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
