package api.exception;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import l5.o_2;

public class AvailabilityException extends Exception {

    private final r.a_2<k5.b_2<?>, i5.b_2> availabilities;

    public AvailabilityException(r.a_2<k5.b_2<?>, i5.b_2> availabilities) {
        this.availabilities = availabilities;
    }

    @Override
    public String getMessage() {
        ArrayList<String> details = new ArrayList();
        boolean allUnavailable = true;
        for (k5.b_2<?> api : availabilities.keySet()) {
            i5.b_2 availability = o_2.i(availabilities.get(api));
            // Stays true only if no entry returns l(); an empty map also gives the "None" summary.
            allUnavailable &= !availability.l();

            String name = api.b();
            String errorMessage = String.valueOf(availability);
            StringBuilder sb = new StringBuilder(((String.valueOf(name).length() + 2) + errorMessage.length()));
            sb.append(name);
            sb.append(": ");
            sb.append(errorMessage);
            details.add(sb.toString());
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(allUnavailable ? "None of the queried APIs are available. " : "Some of the queried APIs are unavailable. ");
        sb2.append(TextUtils.join("; ", details));
        return sb2.toString();
    }

}
