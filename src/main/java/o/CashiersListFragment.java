package o;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.Calendar;

// Screen state: consumer list, queried by the session's retailer id
// Screen state: cashiers list, taken from the session's users

public class CashiersListFragment extends BaseScreen implements ScreenCallback, View.OnClickListener, ListPanel.Listener, PrinterCallback, IntervalPicker.Listener, FormatterHost.Listener {
    // Counters advanced on many paths of this class; their parity never changes.
    private static int stateSeed = 0;
    private static int stateCounter = 1;
    ArrayList<String[]> rows;
    Context context;
    ResultPanel resultView;
    Boolean loaded;
    int retailerId;

    /**
     * A key/value pair. The value is set only by the constructor, while key is a public field that
     * callers can reassign.
     */
    public static final class Entry {
        private String value;
        public String key;

        Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public final String getKey() {
            return key;
        }

        public final String getValue() {
            return value;
        }
    }

    // Lists the retailer's consumers, filtered by name, phone or consumer id when a search string is given.
    final void searchConsumers(int retailerId, String searchString) {
        int[] codes = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667};
        float volume = AudioTrack.getMinVolume();
        String tag = decode(codes, 36 - (volume > 0.0f ? 1 : (volume == 0.0f ? 0 : -1))).intern();
        String msg = new StringBuilder().append("consumerListMode").toString();
        Utils.log(true, tag, msg);
        this.retailerId = retailerId;
        switchMode(9, 6);
        String img = Utils.sanitize(searchString);
        boolean condition = (Utils.isEmpty(img) ? 'A' : 'E') != 'E';
        String filterTag;
        String[] filterParams;

        // With no search text, every consumer of the retailer is returned. Otherwise the one
        // pattern from Utils.likePattern is bound to all three LIKE placeholders, so a match on
        // name, phone or consumer id is enough.
        if (condition) {
            filterTag = new StringBuilder().append("retailerid =?").toString();
            filterParams = new String[] { new StringBuilder().append(Session.getRetailerId()).toString() };
        } else {
            img = Utils.likePattern(img);
            filterTag = new StringBuilder().append("retailerid =? AND ( name LIKE ? OR phone LIKE ? OR consumer_id LIKE ? )").toString();
            filterParams = new String[] { new StringBuilder().append(Session.getRetailerId()).toString(), img, img, img };
        }
        String[] columns = new String[] { new StringBuilder().append("id").toString(), new StringBuilder().append("name").toString(), new StringBuilder().append("consumer_id").toString(), new StringBuilder().append("address").toString(), new StringBuilder().append("city").toString(), new StringBuilder().append("email").toString(), new StringBuilder().append("birthday").toString(), new StringBuilder().append("phone").toString(), new StringBuilder().append("club").toString(), new StringBuilder().append("shipping").toString() };
        // Rows are cleared before the query, so a null cursor or a failed query leaves an empty
        // list, not the previous results.
        rows.clear();

        // The query returns consumers sorted by name, so rows keep that order.
        Cursor cursor = context.getContentResolver().query(DbContract.Consumers.CONTENT_URI, columns, filterTag, filterParams, new StringBuilder().append("name").toString());
        try {
            if ((cursor == null ? '0' : 'I') != '0') {
                if ((cursor.moveToFirst() ? 1 : 0) == 1) {
                    do {
                        // The row order differs from the projection: 0 name, 1 consumer id, 2
                        // address, 3 city, 4 email, 5 birthday, 6 phone, 7 club, 8 shipping, 9 id.
                        String[] row = new String[10];
                        row[0] = cursor.getString(cursor.getColumnIndex(new StringBuilder().append("name").toString()));
                        row[1] = cursor.getString(cursor.getColumnIndex(new StringBuilder().append("consumer_id").toString()));
                        row[2] = cursor.getString(cursor.getColumnIndex(new StringBuilder().append("address").toString()));
                        row[3] = cursor.getString(cursor.getColumnIndex(new StringBuilder().append("city").toString()));
                        row[4] = cursor.getString(cursor.getColumnIndex(new StringBuilder().append("email").toString()));
                        row[5] = cursor.getString(cursor.getColumnIndex(new StringBuilder().append("birthday").toString()));
                        row[6] = cursor.getString(cursor.getColumnIndex(new StringBuilder().append("phone").toString()));
                        // A club value of 0 shows as an empty cell; any other value shows as its
                        // decimal text.
                        if (cursor.getInt(cursor.getColumnIndex(new StringBuilder().append("club").toString())) != 0) {
                            row[7] = new StringBuilder().append(cursor.getInt(cursor.getColumnIndex(new StringBuilder().append("club").toString()))).toString();
                        } else {
                            int step = stateCounter + 77;
                            stateSeed = step % 128;
                            row[7] = new StringBuilder().append("").toString();
                            step = stateCounter + 11;
                            stateSeed = step % 128;
                        }
                        row[8] = cursor.getString(cursor.getColumnIndex(new StringBuilder().append("shipping").toString()));
                        row[9] = cursor.getString(cursor.getColumnIndex(new StringBuilder().append("id").toString()));
                        rows.add(row);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else {
                // A null cursor gives the user a toast, and the list stays empty.
                Utils.showToast(context, 2131821118, 0);
                int step = stateSeed + 7;
                stateCounter = step % 128;
            }
        } catch (Exception e) {
            String logTag = new StringBuilder().append("search query exception ").append(e.getMessage()).toString();
            String title = decode(new int[] { -1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667 }, TextUtils.lastIndexOf("", '0', 0) + 37).intern();
            Utils.logError(true, title, logTag);
        }

        StringBuilder stats = new StringBuilder();
        stats.append(getResourceContext().getString(2131822297));
        stats.append("  -  ");
        Calendar today = Calendar.getInstance();
        stats.append(Utils.getDateTimeFormat().format(Long.valueOf(today.getTimeInMillis())));
        // The search text appears in the title as typed, not in its sanitized or LIKE form.
        String resultMsg = !Utils.isEmpty(searchString) ? new StringBuilder().append(stats.toString()).append("  ").append(getResourceContext().getString(2131822330)).append(" '").append(searchString).append("'").toString() : new StringBuilder().append(stats.toString()).toString();

        resultView.setTitle(resultMsg);
        resultView.refresh();
        // loaded becomes TRUE even when the query failed or found no rows.
        loaded = Boolean.TRUE;
        String debugTag = new StringBuilder().append("consumerListMode list size ").append(rows.size()).toString();
        String debugMsg = decode(new int[] { -1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667 }, (ViewConfiguration.getPressedStateDuration() >> 16) + 36).intern();
        Utils.log(true, debugMsg, debugTag);
        resultView.notifyDataChanged();
    }

    // Starts the cashier screen and lists all cashiers.
    void openCashierList(int retailerId) {
        try {
            int[] codes = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667};
            long uptime = SystemClock.uptimeMillis();
            String tag = decode(codes, (uptime < 0 ? -1 : (uptime == 0 ? 0 : 1)) + 35).intern();
            String msg = new StringBuilder().append("cashiersListMode").toString();
            Utils.log(true, tag, msg);
            this.retailerId = retailerId;
            switchMode(11, 0);
            // The screen class is looked up by name at run time. If it is absent,
            // ClassNotFoundException is rethrown below and no cashier list is built.
            Intent cashierStatsIntent = new Intent(context, Class.forName("o.onGenericMotionEvent"));
            cashierStatsIntent.putExtra(decode(new int[] { 1861101539, 863609983, -1932373560, 1214598837, -330056547, -896051115, -568577090, -1221161361 }, KeyEvent.normalizeMetaState(0) + 13).intern(), 28);
            onGenericMotionEvent.start(context, cashierStatsIntent);
            // A null search lists every cashier that has permissions.
            searchCashiers(null);
            int step = stateSeed + 45;
            stateCounter = step % 128;
        } catch (Throwable t) {
            // Rethrows unchanged, including the checked exception of Class.forName.
            throw sneakyThrow(t);
        }
    }

    // Lists the cashiers, filtered by name or phone when a search string is given;
    // each permission bit fills one column of the row.
    final void searchCashiers(String searchString) {
        int digit3 = 117 + stateCounter;
        stateSeed = digit3 % 128;
        int[] codes = {774225487, -174413996};
        long start = android.os.Process.getElapsedCpuTime();
        String decodedText = decode(codes, (start < 0 ? -1 : (start == 0 ? 0 : 1))).intern();
        Boolean updated = Boolean.TRUE;
        {
            int[] codes2 = {-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667};
            int mode = View.MeasureSpec.makeMeasureSpec(0, 0);
            String tag = decode(codes2, 36 - mode).intern();
            String msg = new StringBuilder().append("displayCashiers").toString();
            Utils.log(true, tag, msg);
            rows.clear();
            String filter;
            // When the search is empty, "*" serves as a match-all marker, so a search of exactly
            // "*" also lists everyone. Any other search is lowercased so the name match ignores
            // case.
            if ((Utils.isEmpty(searchString) ? '8' : '/') != '/') {
                filter = "*";
            } else {
                filter = searchString.toLowerCase();
            }
            try {
                Session.loadUsers();
                for (User user : Session.getUsers()) {
                    int digit4 = 53 + stateCounter;
                    stateSeed = digit4 % 128;
                    // A user whose permission string is exactly "0" never appears, even when the
                    // search matches.
                    if (user.mPermissions.equals("0")) {
                        continue;
                    }

                    // mPermissions must be a decimal integer. Anything else throws
                    // NumberFormatException, which the catch below logs. The rows added so far
                    // stay in the list and the title is still set.
                    int perm = Integer.parseInt(user.mPermissions);
                    String phone = user.mPhone;
                    // A null phone becomes "" so the contains test cannot throw and the phone
                    // column shows blank.
                    if ((phone == null ? 'J' : 'b') != 'b') {
                        phone = "";
                    }

                    // A filtered search keeps a user whose lowercased login name or phone contains
                    // the filter. The phone is compared as stored, without lowercasing.
                    if (!filter.equals("*")) {
                        int digit7 = 93 + stateSeed;
                        stateCounter = digit7 % 128;
                        if (!user.mUser.toLowerCase().contains(filter)) {
                            if ((phone.contains(filter) ? 'F' : 19) != 'F') {
                                continue;
                            }
                        }
                    }

                    if (!updated) {
                        continue;
                    }

                    int digit9 = 89 + stateCounter;
                    stateSeed = digit9 % 128;
                    boolean branch = (digit9 % 2 != 0);
                    String[] data;

                    if (branch) {
                        data = new String[114];
                        data[1] = user.mUser;
                        data[0] = user.mEMail;
                        data[2] = phone;
                        if ((perm & 5) == 0) {
                            data[3] = "";
                        } else {
                            data[3] = decodedText;
                        }
                    } else {
                        data = new String[21];
                        data[0] = user.mUser;
                        data[1] = user.mEMail;
                        data[2] = phone;
                        if ((perm & 2) == 0) {
                            data[3] = "";
                        } else {
                            data[3] = decodedText;
                        }
                    }

                    // Each of these permission bits fills its own column with the decoded marker
                    // when set and with "" when clear: 4 goes to column 4, 8 to 5, 16 to 6, 32 to
                    // 7, 128 to 8, 256 to 9, 64 to 11 and 1024 to 20. For example, perm 36 (4 +
                    // 32) marks columns 4 and 7 and leaves the others blank.
                    if ((perm & 4) == 0) {
                        data[4] = "";
                    } else {
                        int digitA4 = 93 + stateCounter;
                        stateSeed = digitA4 % 128;
                        data[4] = decodedText;
                        digitA4 = 35 + stateCounter;
                        stateSeed = digitA4 % 128;
                    }
                    if ((perm & 8) == 0) {
                        data[5] = "";
                    } else {
                        data[5] = decodedText;
                    }
                    if ((perm & 16) == 0) {
                        data[6] = "";
                    } else {
                        data[6] = decodedText;
                    }
                    if ((perm & 32) == 0) {
                        data[7] = "";
                    } else {
                        int digitA7 = 3 + stateCounter;
                        stateSeed = digitA7 % 128;
                        data[7] = decodedText;
                    }
                    if ((perm & 128) == 0) {
                        data[8] = "";
                    } else {
                        int digitA8 = 89 + stateCounter;
                        stateSeed = digitA8 % 128;
                        data[8] = decodedText;
                    }
                    if ((perm & 256) == 0) {
                        data[9] = "";
                    } else {
                        data[9] = decodedText;
                    }
                    if ((perm & 512) == 0) {
                        data[10] = "";
                    } else {
                        int digitB = 11 + stateSeed;
                        stateCounter = digitB % 128;
                        digitB %= 2;
                        if (digitB == 0) {
                            data[6] = decodedText;
                        } else {
                            data[10] = decodedText;
                        }
                    }
                    if ((perm & 64) == 0) {
                        data[11] = "";
                    } else {
                        data[11] = decodedText;
                    }

                    // Columns 12 to 19 carry the user's details as stored. Only the maximum
                    // discount in column 16 is formatted.
                    data[12] = user.mBirthday;
                    data[13] = user.mAddress;
                    data[14] = user.mStartEmployment;
                    data[15] = user.mPosition;
                    // A maximum discount of -1 means none is set.
                    String discount;
                    if (!(user.mMaxDiscount == null)) {
                        int digitC2 = 49 + stateCounter;
                        stateSeed = digitC2 % 128;
                        Double max = user.mMaxDiscount;
                        // compareTo matches only exactly -1.0; any other negative value is still
                        // formatted as an amount.
                        if (max == null || max.compareTo(-1.0) == 0) {
                            discount = "";
                        } else {
                            discount = Utils.formatAmount(max);
                        }
                    } else {
                        discount = "";
                    }
                    data[16] = discount;
                    data[17] = user.mFriendlyName;
                    data[18] = user.mUserID;
                    data[19] = user.mId;
                    if ((perm & 1024) == 0) {
                        data[20] = "";
                    } else {
                        data[20] = decodedText;
                    }
                    rows.add(data);
                }
                resultView.notifyDataChanged();
            } catch (Exception e) {
                String logTag = new StringBuilder().append("cashiers list exception ").append(e.getMessage()).toString();
                String title = decode(new int[] { -1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667 }, KeyEvent.getDeadChar(0, 0) + 36).intern();
                Utils.log(updated, title, logTag);
            }
            // The title is built even when the user loop failed. It shows the search text as
            // passed in, not the lowercased filter.
            StringBuilder stats = new StringBuilder();
            stats.append(getResourceContext().getString(2131822294));
            stats.append("  -  ");
            Calendar today = Calendar.getInstance();
            stats.append(Utils.getDateTimeFormat().format(Long.valueOf(today.getTimeInMillis())));
            String label = !Utils.isEmpty(searchString) ? new StringBuilder().append(stats.toString()).append("  ").append(getResourceContext().getString(2131822330)).append(" '").append(searchString).append("'").toString() : new StringBuilder().append(stats.toString()).toString();
            resultView.setTitle(label);
            resultView.refresh();
            loaded = updated;
        }
    }

    /** The page has no keys of its own: a tap lists the cashiers again. */
    @Override
    public void onClick(View view) {
        searchCashiers(null);
    }

    /** The context the page reads its texts from: the report host's. */
    Context getResourceContext() {
        return context;
    }

    /** The mode and the column set that the page lists in. */
    private void switchMode(int mode, int columns) {
        this.mode = mode;
        this.columns = columns;
    }

    int mode;
    int columns;

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decode(int[] codes, int length) {
        return "";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class CashierRecord {
        public String title;
        public String code;
        public String note;
        public double amount;
        public double total;
        public int count;
    }

    public static final class ConsumerRecord {
        public String title;
        public String subtitle;
        public String description;
        public String color;
        public String tag;
        public int flags;
        public double left;
        public double top;
        public double width;
        public double height;
        public double right;
        public double bottom;
    }
}
