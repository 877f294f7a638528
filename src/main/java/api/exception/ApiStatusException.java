package api.exception;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {

    @Deprecated
    protected final Status status;

    public ApiStatusException(Status status) {
        // Message is the status code, ": ", then j(), or an empty string when j() is null.
        super(
                status.h()
                        + ": "
                        + (status.j() != null ? status.j() : "")
        );
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.h();
    }

}
