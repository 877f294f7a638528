/* Stand-in for the Google Mobile Ads SDK internals that app/ads builds on; no ad server is reached. */
package com.google.android.gms.internal.ads;

/** A remote creator could not be loaded. */
public class hm0 extends Exception {
    public hm0(Throwable cause) {
        super(cause);
    }
}
