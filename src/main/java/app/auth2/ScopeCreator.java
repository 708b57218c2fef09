package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import i7.b_2;

public final class ScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // parcelValidator is the end position the loop reads up to. Fields that are absent keep
    // versionCode 0 and scopeUri null.
    int parcelValidator = b_2.r(parcel);
    int versionCode = 0;
    String scopeUri = null;
    while (parcel.dataPosition() < parcelValidator) {
      int header = parcel.readInt();
      // The char cast keeps only the low 16 bits of header as the field ID. Any other ID goes to
      // b_2.q, and reading continues.
      switch ((char) header) {
        case 1 -> {
          versionCode = b_2.m(parcel, header);
          break;
        }
        case 2 ->
          scopeUri = b_2.d(parcel, header);
        default ->
          b_2.q(parcel, header);
      }
    }
    b_2.i(parcel, parcelValidator);
    return new Scope(versionCode, scopeUri);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Scope[size];
  }
}
