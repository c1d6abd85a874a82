/*
 * Makes sure a shared SessionHolder is bound to ClearingService and holds transaction data, then
 * fills that data from the launching intent and opens HomeActivity. doInBackground runs
 * waitForSession, which creates SessionHolder.instance if it is absent, starts and binds the
 * service, and polls every 100 ms until session.data is set. onPostExecute then parses the amount,
 * resets the data and copies in the referrer, uid, title and login fields. It starts LoginService
 * when the credentials differ, then launches HomeActivity. All of this state is shared through the
 * static SessionHolder.instance.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;

import ralvolia.clearingapplib.communication.StartAppWithData;

public final class ClearingTask extends AsyncTask {
    // Control-flow counters updated along the branches below.
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Applied to every char in decodeKey together with index times key.
     */
    private static long xorKey = 979842527001488268L;
    private Context context;
    private Intent intent;
    /**
     * Used only to start HomeActivity at the end of onPostExecute.
     */
    private StartAppWithData activity;

    public ClearingTask(StartAppWithData activity, Context context, Intent intent) {
        this.activity = activity;
        this.context = context;
        this.intent = intent;
    }

    // Starts and binds the clearing service if needed, then polls until the transaction data is available.
    private Void waitForSession() {
        int i = flowSeed + 21;
        flowState = i % 128;
        int parity = i % 2;
        try {
            // When an earlier task already created the holder, it is reused and the service is
            // neither started nor bound again.
            SessionHolder session = SessionHolder.instance;
            if (session == null) {
                SessionHolder created = new SessionHolder();
                Context context = this.context;
                if (SessionHolder.instance == null) {
                    int i2 = flowSeed + 85;
                    flowState = i2 % 128;
                    int parity2 = i2 % 2;
                    SessionHolder.instance = created;
                }
                ClearingServiceConnection connection = new ClearingServiceConnection(created, context);
                Intent serviceIntent = new Intent(context, ClearingService.class);
                context.startService(serviceIntent);
                // Flag 1 is Context.BIND_AUTO_CREATE. Starting the service first keeps it alive
                // independently of this binding.
                context.bindService(serviceIntent, connection, 1);
                session = SessionHolder.instance;
            }
            // No timeout: while service stays null the loop only sleeps, and it returns once data
            // is non-null. An interruption or any other exception ends the wait through the catch.
            while (true) {
                if (session.data == null) {
                    int i3 = flowSeed + 65;
                    flowState = i3 % 128;
                    int parity3 = i3 % 2;
                    if (session.service != null) {
                        int i5 = flowSeed + 57;
                        flowState = i5 % 128;
                        if (i5 % 2 == 0) {
                            session.data = ClearingService.getTransactionData();
                        } else {
                            session.data = ClearingService.getTransactionData();
                            int trap = 73 / 0;
                        }
                        int i7 = flowSeed + 63;
                        flowState = i7 % 128;
                        int parity7 = i7 % 2;
                    }
                }
                if (session.data != null) {
                    return null;
                }
                int i3 = flowSeed + 91;
                flowState = i3 % 128;
                int parity3 = i3 % 2;
                Thread.sleep(100L);
            }
        } catch (Exception e) {
            // The message is discarded, and the task returns null on success and failure alike, so
            // onPostExecute runs the same either way.
            e.getMessage();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A missing or empty EXTRA_TEXT skips all of the following, so no data is changed and no
        // activity is started.
        java.lang.String amountText = intent.getStringExtra("android.intent.extra.TEXT");
        if (!TextUtils.isEmpty(amountText)) {
            double amount;
            try {
                // For example, "12.50" parses to 12.5.
                amount = Double.parseDouble(amountText);
            } catch (NumberFormatException e) {
                // not an amount: nothing is started, as with none
                return;
            }
            // Relies on doInBackground having set SessionHolder.instance.
            SessionHolder session = SessionHolder.instance;
            // A second attempt to fetch the data if the polling ended without it.
            if (session.data == null) {
                int i = flowSeed + 93;
                flowState = i % 128;
                if (i % 2 == 0) {
                    if (session.service != null) {
                        session.data = ClearingService.getTransactionData();
                    }
                } else {
                    ClearingService service = session.service;
                    int trap = 49 / 0;
                    if (service != null) {
                        session.data = ClearingService.getTransactionData();
                    }
                }
            }
            TransactionData data = session.data;
            // Clears the previous transaction before the new amount and active flag are written.
            data.reset();
            data.amount = amount;
            data.active = Boolean.TRUE;
            java.lang.String uid = intent.getStringExtra("android.intent.extra.UID");
            java.lang.String referrer = intent.getStringExtra("android.intent.extra.REFERRER");
            java.lang.String title = intent.getStringExtra("android.intent.extra.TITLE");
            java.lang.String user = intent.getStringExtra("android.intent.extra.USER");
            // Defaults to 0 when the extra is absent.
            int initialIntents = intent.getIntExtra("android.intent.extra.INITIAL_INTENTS", 0);
            java.lang.String empty = "";
            // With a referrer, the uid is stored as given in uid. Without one, it is stored
            // lowercased in lowerUid instead, so "AB12" becomes "ab12".
            if (!TextUtils.isEmpty(referrer)) {
                data.referrer = referrer;
                if (!TextUtils.isEmpty(uid)) {
                    data.uid = uid;
                }
            } else if (!TextUtils.isEmpty(uid)) {
                int i1 = flowSeed + 69;
                flowState = i1 % 128;
                java.lang.String lowerUid;
                if (i1 % 2 == 0) {
                    if (TextUtils.isEmpty(uid)) {
                        lowerUid = "";
                    } else {
                        lowerUid = uid.toLowerCase();
                    }
                } else {
                    boolean uidEmpty = TextUtils.isEmpty(uid);
                    int trap = 17 / 0;
                    if (uidEmpty) {
                        lowerUid = "";
                    } else {
                        lowerUid = uid.toLowerCase();
                    }
                }
                data.lowerUid = lowerUid;
            }
            if (!TextUtils.isEmpty(title)) {
                // The inner check repeats the outer one, so title is always stored lowercased
                // here.
                data.title = !TextUtils.isEmpty(title) ? title.toLowerCase() : empty;
            }
            if (!TextUtils.isEmpty(user)) {
                // Expected format: "<user name> <password> <terminal>"
                java.lang.String[] parts = user.split(" ");
                // Requires exactly three parts: "u1 pw 7" works, while "u1  pw 7" splits into four
                // parts because of the double space and is ignored.
                if (parts.length == 3) {
                    boolean unchanged = false;
                    // Login is skipped only when user name, password and terminal all match and
                    // data.loggedIn is already true.
                    if (parts[0].equals(data.userName)) {
                        int i1 = flowSeed + 47;
                        flowState = i1 % 128;
                        unchanged = parts[1].equals(data.password)
                                && parts[2].equals(data.terminal)
                                && data.loggedIn;
                    }
                    if (!unchanged) {
                        data.setUserName(parts[0]);
                        data.password = parts[1];
                        data.terminal = parts[2];
                        Intent loginIntent = new Intent(this.context, LoginService.class);
                        // Adds the value 12 under a key produced by decodeKey, alongside the three
                        // credential extras.
                        loginIntent.putExtra(decodeKey(new char[]{},
                                43391 - Color.red(0)).intern(), 12);
                        loginIntent.putExtra("LoginUserName", parts[0]);
                        loginIntent.putExtra("LoginPassword", parts[1]);
                        loginIntent.putExtra("LoginTerm", parts[2]);
                        this.context.startService(loginIntent);
                    }
                }
            }
            data.initialIntents = initialIntents;
            Intent next = new Intent(this.context, HomeActivity.class);
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity and the
            // activities above it are reused rather than stacked again.
            next.setFlags(67108864);
            activity.startActivity(next);
        }
        int i = flowSeed + 69;
        flowState = i % 128;
        int parity = i % 2;
    }

    // Decodes an obfuscated string by XOR with the position-dependent key.
    private static java.lang.String decodeKey(char[] data, int key) {
        java.lang.String result;
        // XorDecodeState fields are static, and the lock keeps concurrent calls from sharing index
        // and key.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] chars = new char[data.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < data.length) {
                // Multiplication binds before XOR: at index 2 with key 3 the char is XORed with 6
                // and with xorKey, and the result is truncated to 16 bits.
                chars[XorDecodeState.index] = (char) (int) (data[XorDecodeState.index]
                        ^ XorDecodeState.index * XorDecodeState.key ^ xorKey);
                XorDecodeState.index++;
            }
            result = new java.lang.String(chars);
        }
        return result;
    }

    @Override
    protected final java.lang.Object doInBackground(java.lang.Object... objects) {
        // Both branches call waitForSession, whose result is always null.
        int i = flowState + 79;
        flowSeed = i % 128;
        Void result;
        if (i % 2 != 0) {
            result = waitForSession();
        } else {
            result = waitForSession();
            int length = ((Object[]) null).length;
        }
        return result;
    }

}
