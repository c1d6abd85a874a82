package app;

/** Turns a failed call's status into the exception its task fails with (GMS StatusExceptionMapper shape). */
public interface ExceptionMapper {
    Exception toException(com.google.android.gms.common.api.Status status);
}
