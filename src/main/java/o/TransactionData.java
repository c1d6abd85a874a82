package o;

/**
 * The clearing transaction that the starting intent asks for (o.ClearingTask fills it): the amount,
 * who asked (referrer, uid, title), the clearing login and the screen to open first.
 */
public final class TransactionData {
    public double amount;
    public Boolean active = Boolean.FALSE;
    public java.lang.String referrer;
    public java.lang.String uid;
    public java.lang.String lowerUid;
    public java.lang.String title;
    public java.lang.String userName;
    public java.lang.String password;
    public java.lang.String terminal;
    public boolean loggedIn;
    public int initialIntents;

    /** Clears the request's fields; the login stays. */
    public void reset() {
        amount = 0.0;
        active = Boolean.FALSE;
        referrer = null;
        uid = null;
        lowerUid = null;
        title = null;
        initialIntents = 0;
    }

    /** A new user name ends the previous login. */
    public void setUserName(java.lang.String userName) {
        if (this.userName == null || !this.userName.equals(userName)) {
            loggedIn = false;
        }
        this.userName = userName;
    }
}
