package o;

import com.google.android.gms.common.api.Status;

/** Turns a failed status of a Play services API call into the exception its task fails with. */
public interface SignatureDevice {
    Exception toException(Status status);
}
