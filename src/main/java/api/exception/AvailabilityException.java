/*
 * Exception holding a map from API key to ConnectionResult whose message is rebuilt on every
 * getMessage call rather than stored. Each entry becomes the key's zaa() string, a colon and the
 * result's string form; entries are joined with semicolons and preceded by a summary saying
 * whether any entry succeeded.
 */
package api.exception;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.Preconditions;

public class AvailabilityException extends Exception {

    private final ArrayMap<ApiKey<?>, ConnectionResult> availabilities;

    public AvailabilityException(ArrayMap<ApiKey<?>, ConnectionResult> availabilities) {
        this.availabilities = availabilities;
    }

    @Override
    public String getMessage() {
        ArrayList<String> details = new ArrayList();
        boolean allUnavailable = true;
        for (ApiKey<?> api : availabilities.keySet()) {
            // Preconditions.checkNotNull throws if a key maps to null, so such an entry makes
            // getMessage itself fail.
            ConnectionResult availability = Preconditions.checkNotNull(availabilities.get(api));
            // Stays true only if no entry is a success; an empty map also gives the "None" summary.
            allUnavailable &= !availability.isSuccess();

            String name = api.zaa();
            String errorMessage = String.valueOf(availability);
            // Capacity is the name length plus 2 for the separator plus the result text, so a
            // 5-character name and a 20-character result give 27.
            StringBuilder sb = new StringBuilder(((String.valueOf(name).length() + 2) + errorMessage.length()));
            sb.append(name);
            sb.append(": ");
            sb.append(errorMessage);
            details.add(sb.toString());
        }
        StringBuilder sb2 = new StringBuilder();
        // With two entries of which one succeeded, the "Some" prefix is chosen.
        sb2.append(allUnavailable ? "None of the queried APIs are available. " : "Some of the queried APIs are unavailable. ");
        sb2.append(TextUtils.join("; ", details));
        return sb2.toString();
    }

}
