/*
 * Maps a code at or above 10000 down by 10000 and appends a matching label: 10005 reads as 5 with
 * "(3203)", while 42 stays 42 with "(3202)".
 */
package o;

public final class GatewayConfig extends DhcpConfig {

    @Override // o.DhcpConfig
    protected final int read(int i) {
        if (i < 10000) {
            return i;
        }
        return i - 10000;
    }

    @Override // o.DhcpConfig
    protected final void appendCode(StringBuilder sb, int i) {
        if (i < 10000) {
            sb.append("(3202)");
        } else {
            sb.append("(3203)");
        }
    }

    public GatewayConfig(ConfigContext config) {
        super(config);
    }
}
