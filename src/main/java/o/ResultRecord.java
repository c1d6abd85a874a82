package o;

import com.google.android.gms.common.ConnectionResult;

/** A Play services connection failure waiting for its resolution: the result and the failing client's id (o.PrintoutRequestTask). */
public final class ResultRecord {
    private final ConnectionResult result;
    private final int clientId;

    public ResultRecord(ConnectionResult result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }

    public ConnectionResult getResult() {
        return result;
    }

    /** The failing client's id. */
    public int write() {
        return clientId;
    }
}
