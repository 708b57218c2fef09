// Stand-in for the ads SDK's internal ad-request event enum: the events the ll1 providers name.
package com.google.android.gms.internal.ads;

public enum cl {
    REQUEST_WILL_UPDATE_SIGNALS,
    REQUEST_DID_UPDATE_SIGNALS,
    REQUEST_FAILED_TO_UPDATE_SIGNALS,
    REQUEST_WILL_PROCESS_RESPONSE,
    REQUEST_DID_PROCESS_RESPONSE,
    REQUEST_FAILED_TO_PROCESS_RESPONSE
}
