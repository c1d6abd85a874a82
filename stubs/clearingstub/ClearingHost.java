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

    /**
     * Charges a card on a terminal (a negative amount refunds it): an unknown terminal is refused
     * ("E1001"), a card number that fails the Luhn check or a zero amount is declined ("E1002"); else
     * the deal is approved with a "003" code and its approval number.
     */
    public static synchronized String charge(String terminal, String cardNumber, double amount) {
        if (terminal == null || !terminals.containsKey(terminal)) {
            return "E1001 terminal not logged in";
        }
        String digits = cardNumber == null ? "" : cardNumber.replaceAll("[^0-9]", "");
        if (amount == 0 || digits.length() < 8 || !luhn(digits)) {
            return "E1002 declined";
        }
        return "00300 approved " + Math.abs((digits + amount).hashCode() % 1000000);
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** True when the terminal was opened for this user with this password. */
    public static synchronized boolean login(String userName, String password, String terminal) {
        String[] account = terminal == null ? null : terminals.get(terminal);
        return account != null && account[0].equals(userName) && account[1].equals(password);
    }
}
