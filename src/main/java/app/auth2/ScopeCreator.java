/*
 * Parcelable.Creator that reads a Scope from SafeParcel-format data. It validates the object
 * header to find where the object ends, reads fields by ID until that point, checks that reading
 * stopped exactly there, and then builds the Scope through SafeParcelConstructors.scope. Missing
 * fields keep their defaults, versionCode 0 and scopeUri null.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.SafeParcelConstructors;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parcelValidator = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    String scopeUri = null;
    // parcelValidator is the end position returned by validateObjectHeader, so the loop stops at
    // this object's end even if more data follows in the parcel.
    while (parcel.dataPosition() < parcelValidator) {
      int header = parcel.readInt();
      // The char cast keeps only the low 16 bits of header as the field ID. Any other ID goes to
      // skipUnknownField, and reading continues.
      switch ((char) header) {
        case 1 -> {
          versionCode = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 2 ->
          scopeUri = SafeParcelReader.createString(parcel, header);
        default ->
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, parcelValidator);
    return SafeParcelConstructors.scope(versionCode, scopeUri);
  }

  @Override
  public final Object[] newArray(int size) {
    // Used when a Scope array is read from a Parcel; every element starts as null.
    return new Scope[size];
  }
}
