/* Stand-in for the Google Mobile Ads SDK internals that app/ads builds on; no ad server is reached. */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Remote ad overlay creator. */
public interface cf0 extends IInterface {
    IBinder zze(IObjectWrapper activity) throws RemoteException;
}
