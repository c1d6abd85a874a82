package app;

import com.google.android.gms.common.api.ApiException;

/** Makes the exception that stands for a failed call's status (GMS ApiExceptionUtil shape). */
public final class ApiExceptionFactory {
    private ApiExceptionFactory() {
    }

    public static ApiException fromStatus(com.google.android.gms.common.api.Status status) {
        return new ApiException(status);
    }
}
