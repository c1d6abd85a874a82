package o;

import android.app.IntentService;
import android.content.Intent;

import clearingstub.ClearingHost;

/**
 * Logs the clearing terminal in (started by o.ClearingTask with LoginUserName, LoginPassword and
 * LoginTerm); the clearing transaction keeps whether the host accepted it.
 */
public class LoginService extends IntentService {
    public LoginService() {
        super("LoginService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        java.lang.String userName = intent.getStringExtra("LoginUserName");
        java.lang.String password = intent.getStringExtra("LoginPassword");
        java.lang.String terminal = intent.getStringExtra("LoginTerm");
        TransactionData data = ClearingService.getTransactionData();
        data.loggedIn = ClearingHost.login(userName, password, terminal);
    }
}
