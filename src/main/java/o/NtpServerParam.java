/*
 * Copies the first three array entries into primary, secondary and tertiary fields; shorter arrays
 * throw.
 */
package o;

public final class NtpServerParam {
    final NtpServer primary;
    final NtpServer secondary;
    final NtpServer tertiary;
    
    public NtpServerParam(NtpServer[] servers) {
        this.primary = servers[0];
        this.secondary = servers[1];
        this.tertiary = servers[2];
    }
}
