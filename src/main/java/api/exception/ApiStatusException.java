package api.exception;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {

    @Deprecated
    protected final Status status;

    public ApiStatusException(Status status) {
        // Message is the status code, ": ", then the status message, or an empty string when it is null.
        super(
                status.getStatusCode()
                        + ": "
                        + (status.getStatusMessage() != null ? status.getStatusMessage() : "")
        );
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }

}
