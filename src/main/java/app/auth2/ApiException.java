package app.auth2;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
  @Deprecated
  public final Status status;

  public ApiException(Status status) {
    // The message is code ": " message. A null message becomes an empty string, so "null" never appears.
    super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
    this.status = status;
  }
}
