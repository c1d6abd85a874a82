package o;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

/** Turns a failed status into the exception a Play services API task fails with: resolvable when it has a resolution. */
final class ErrorMapper implements SignatureDevice {
    @Override
    public Exception toException(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
