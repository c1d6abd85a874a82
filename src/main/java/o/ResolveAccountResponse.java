package o;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

/** The account resolution inside a SignInResponse: its result and the accessor of the signed-in account. */
public final class ResolveAccountResponse {
    private final ConnectionResult result;
    private final IAccountAccessor accountAccessor;

    public ResolveAccountResponse(ConnectionResult result, IAccountAccessor accountAccessor) {
        this.result = result;
        this.accountAccessor = accountAccessor;
    }

    public ConnectionResult getResult() {
        return result;
    }

    public IAccountAccessor getAccountAccessor() {
        return accountAccessor;
    }
}
