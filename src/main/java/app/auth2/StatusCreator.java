package app.auth2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import i7.b_2;

public final class StatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The loop reads fields until parcelValidator. Any field not present stays 0 or null in the
    // Status.
    int parcelValidator = b_2.r(parcel);
    int statusCode = 0;
    String statusMessage = null;
    PendingIntent pendingIntent = null;
    e7.b_2 connectionResult = null;
    while (parcel.dataPosition() < parcelValidator) {
      int header = parcel.readInt();
      // Field IDs 1 to 4 are taken from the low 16 bits of header. Unknown IDs go to b_2.q instead
      // of failing the read.
      switch ((char) header) {
        case 1 -> statusCode = b_2.m(parcel, header);
        case 2 -> statusMessage = b_2.d(parcel, header);
        case 3 -> pendingIntent = b_2.c(parcel, header, PendingIntent.CREATOR);
        case 4 -> connectionResult = b_2.c(parcel, header, e7.b_2.CREATOR);
        default -> b_2.q(parcel, header);
      }
    }
    // Runs after the loop, once every field up to parcelValidator has been consumed.
    b_2.i(parcel, parcelValidator);
    return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Status[size];
  }
}
