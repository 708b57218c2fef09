/*
 * Parcelable.Creator that rebuilds a Status from SafeParcel data. It reads the header to find the
 * object's end and collects the code, message, PendingIntent and ConnectionResult fields by ID in
 * whatever order they appear. It then checks that reading stopped exactly at the end and passes
 * all four values to SafeParcelConstructors.status. Absent fields stay 0 or null.
 */
package app.auth2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.SafeParcelConstructors;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parcelValidator = SafeParcelReader.validateObjectHeader(parcel);
    int statusCode = 0;
    String statusMessage = null;
    PendingIntent pendingIntent = null;
    ConnectionResult connectionResult = null;
    // If a field ID appears twice, the later value overwrites the earlier one.
    while (parcel.dataPosition() < parcelValidator) {
      int header = parcel.readInt();
      // Field IDs 1 to 4 are taken from the low 16 bits of header. Unknown IDs are skipped instead
      // of failing the read.
      switch ((char) header) {
        case 1 -> statusCode = SafeParcelReader.readInt(parcel, header);
        case 2 -> statusMessage = SafeParcelReader.createString(parcel, header);
        // Nested objects are rebuilt through each type's own CREATOR.
        case 3 -> pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
        case 4 -> connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
        default -> SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // ensureAtEnd throws if the read position is not exactly at the object's end, which catches a
    // header size that disagrees with the fields actually read.
    SafeParcelReader.ensureAtEnd(parcel, parcelValidator);
    return SafeParcelConstructors.status(statusCode, statusMessage, pendingIntent, connectionResult);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Status[size];
  }
}
