/*
 * Single-method callback that is handed a PaidEventParcel describing a paid event.
 */
package app.ads;

import android.os.IInterface;

public interface PaidEventListener extends IInterface {
    void onPaidEvent(PaidEventParcel paidEventParcel);
}
