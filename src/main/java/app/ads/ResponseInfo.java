package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * What an ad response says about itself.
 */
public interface ResponseInfo extends IInterface {
    String getResponseId();

    String getAdapterClassName();

    /**
     * A raw List declares no element type, so each element needs a cast where it is used.
     */
    List getAdapterResponses();

    AdapterResponseInfo getLoadedAdapterResponseInfo();

    Bundle getResponseExtras();
}
