// Stand-in for the ads SDK's client-side (CUI) event names.
package com.google.android.gms.internal.ads;

public enum mm1 {
    CUI_NAME_SDKINIT_ADAPTERINIT
}
