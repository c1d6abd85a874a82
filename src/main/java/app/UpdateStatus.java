package app;

/** An install state of the in-app update: its status (2 downloading, 11 downloaded, 3 installing, 4 installed, 5 failed) and error code. */
public final class UpdateStatus {
    private final int status;
    private final int code;

    public UpdateStatus(int status, int code) {
        this.status = status;
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }
}
