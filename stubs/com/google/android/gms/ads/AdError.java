/* Stand-in for the Google Mobile Ads SDK: no ad server is reached. */
package com.google.android.gms.ads;

/** An ad error; the stand-in never fails, so none is made. */
public class AdError {
}
