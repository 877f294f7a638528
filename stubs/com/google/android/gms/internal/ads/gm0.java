/* Stand-in for the Google Mobile Ads SDK internals that app/ads builds on; no ad server is reached. */
package com.google.android.gms.internal.ads;

/** Turns a remote binder into its interface. */
public interface gm0 {
    Object a(Object binder);
}
