package clearingstub;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the clearing host that the clearing library logs in to (o.LoginService). Not the
 * real host: terminals are opened here with their user and password, and a login is accepted only
 * for a terminal opened with that user and password.
 */
public final class ClearingHost {
    private static final Map<String, String[]> terminals = new HashMap<>();

    private ClearingHost() {
    }

    /** Opens a terminal number for a user. */
    public static synchronized void openTerminal(String terminal, String userName, String password) {
        terminals.put(terminal, new String[]{userName, password});
    }

    /** True when the terminal was opened for this user with this password. */
    public static synchronized boolean login(String userName, String password, String terminal) {
        String[] account = terminal == null ? null : terminals.get(terminal);
        return account != null && account[0].equals(userName) && account[1].equals(password);
    }
}
