package o;

/** The error a storage service returns in its body (Azure StorageExtendedErrorInformation): its code and message. */
public final class ErrorResponse {
    public final java.lang.String code;
    public final java.lang.String message;

    public ErrorResponse(java.lang.String code, java.lang.String message) {
        this.code = code;
        this.message = message;
    }
}
