package o;

/** One NTP server entry of NtpServerParam. */
public final class NtpServer {
    public final java.lang.String address;

    public NtpServer(java.lang.String address) {
        this.address = address;
    }
}
