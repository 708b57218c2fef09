package app.auth2;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
  @Deprecated
  public final Status status;

  public ApiException(Status status) {
    // The message is C, ": ", then D. A null D becomes an empty string, so "null" never appears.
    super(status.C + ": " + (status.D == null ? "" : status.D));
    this.status = status;
  }
}
