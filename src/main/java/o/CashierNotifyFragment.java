package o;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class CashierNotifyFragment extends BaseFragment implements NotifyCallListener, View.OnClickListener, DateSelection.Listener, ResultListener, InputHandler.Listener, ValueFormatter.Listener {
    // Counters that are advanced on several code paths.
    private static int branchCounter;
    private static int branchState = 1;
    private static int[] cipherKey = {};
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private static int charOffset = 156;
    // the decoder's table: not in the source, so it decodes nothing
    private static char[] charTable = {};

    int currentStep;
    ArrayAdapter<java.lang.String> userAdapter;
    ArrayList<java.lang.String> userNames;
    Map<java.lang.String, UserEntry> usersById;
    Boolean refreshRequested;
    CashierScreen screen;

    static final class StatsRow {
        java.lang.String name;
        Double amount;
        Date date;
        int count;
        long timestamp;
        public int type;
        public java.lang.String description;
    }

    public static final class SummaryItem {
        public int id;
        public java.lang.String name;
        public java.lang.String code;
        public double amount;
        public double price;
        public double tax;
        public java.lang.String unit;
        public double quantity;
        public java.lang.String description;
        public java.lang.String note;
        public double discount;
        public double total;
    }

    public static final class PaymentItem {
        public int id;
        public double fee;
        public double amount;
        public java.lang.String name;
        public java.lang.String code;
        public java.lang.String description;
    }

    public static final class UserEntry {
        public java.lang.String first;
        private java.lang.String second;

        UserEntry(java.lang.String str, java.lang.String str2) {
            this.first = str;
            this.second = str2;
        }

        public final java.lang.String getFirst() {
            return this.first;
        }

        public final java.lang.String getSecond() {
            return this.second;
        }
    }

    /** The report step shown (a report code): the users' list is shown anew for it. */
    final void showStep(int step) {
        this.currentStep = step;
        this.refreshRequested = Boolean.FALSE;
        refreshUsers(null);
    }

    /** The cloud's answer for the screen: shown as a message. */
    private void handlePayload(java.lang.String payload) {
        if (this.screen != null && !AppUtils.isEmpty(payload)) {
            this.screen.showMessage(payload);
        }
    }

    /** The users' list shows the users again (those whose name holds the filter, when given). */
    private void refreshUsers(java.lang.String filter) {
        if (this.userAdapter == null || this.userNames == null) {
            return;
        }
        this.userAdapter.clear();
        for (java.lang.String name : this.userNames) {
            if (AppUtils.isEmpty(filter) || name.contains(filter)) {
                this.userAdapter.add(name);
            }
        }
        this.userAdapter.notifyDataSetChanged();
    }

    /** A task of the screen ended: the step is shown again. */
    @Override
    public void onResult(Object result) {
        showStep(this.currentStep);
    }

    /** A tap shows the step again. */
    @Override
    public void onClick(View view) {
        showStep(this.currentStep);
    }

    @Override
    public final void notifyCall(int i, java.lang.String str, java.lang.String str2, java.lang.String str3) {
        AppUtils.log(true, decryptString(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 36).intern(), "notifyCall: ".concat(java.lang.String.valueOf(str)));
        if (i != -1 || str == null) {
            return;
        }
        try {
            int branch;
            switch (str.hashCode()) {
                case -2038512785: {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    branch = str.equals(decryptString(new int[]{}, 11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern()) ? 2 : -1;
                    break;
                }
                case -1684412557:
                    if (str.equals(decodeString(null, null, new byte[]{}, 127 - Color.green(0)).intern())) {
                        int i2 = branchCounter + 27;
                        branchState = i2 % 128;
                        branch = i2 % 2 == 0 ? 3 : 5;
                    } else {
                        branch = -1;
                    }
                    break;
                case -985827801: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    branch = str.equals(decryptString(new int[]{}, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7).intern()) ? 4 : -1;
                    break;
                }
                case 1300381332:
                    branch = str.equals(decryptString(new int[]{}, 17 - Color.argb(0, 0, 0, 0)).intern()) ? 6 : -1;
                    break;
                case 1404991267:
                    if (str.equals(decodeString(null, null, new byte[]{}, 127 - Color.argb(0, 0, 0, 0)).intern())) {
                        int i2 = branchState + 59;
                        branchCounter = i2 % 128;
                        branch = 0;
                    } else {
                        branch = -1;
                    }
                    break;
                case 1782858290:
                    branch = str.equals(decryptString(new int[]{}, 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) ? 3 : -1;
                    break;
                case 1800136516:
                    if (str.equals(decryptString(new int[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16).intern())) {
                        int i2 = branchCounter + 41;
                        branchState = i2 % 128;
                        branch = 1;
                    } else {
                        branch = -1;
                    }
                    break;
                case 1836371519:
                    branch = str.equals(decryptString(new int[]{}, android.os.Process.getGidForName("") + 23).intern()) ? 7 : -1;
                    break;
                default:
                    branch = -1;
                    break;
            }
            switch (branch) {
                case 0:
                    handlePayload(str2);
                    return;
                case 1:
                    if (this.currentStep == 7) {
                        showStep(this.currentStep);
                    }
                    return;
                case 2:
                    this.refreshRequested = Boolean.TRUE;
                    showStep(this.currentStep);
                    return;
                case 3:
                    if (this.currentStep == 23 || this.currentStep == 24) {
                        showStep(this.currentStep);
                    }
                    return;
                case 4: {
                    if (AppUtils.isEmpty(str2)) {
                        return;
                    }
                    int i3 = branchState + 9;
                    branchCounter = i3 % 128;
                    if (!AppUtils.isFailure(str2)) {
                        this.screen.showMessage(str2);
                    }
                    return;
                }
                case 5:
                    break;
                case 6:
                    if (this.currentStep == 0) {
                        showStep(this.currentStep);
                    }
                    return;
                case 7: {
                    if (!str2.equals("SUCCESS")) {
                        return;
                    }
                    this.usersById.clear();
                    this.userNames.clear();
                    java.lang.String string = getHostContext().getString(2131820969);
                    this.usersById.put(string, new UserEntry("", ""));
                    this.userNames.add(string);
                    for (User user : Session.getUsers()) {
                        this.usersById.put(user.mId, new UserEntry(user.mUser, user.mFriendlyName));
                        if (!user.mPermissions.equals("0")) {
                            this.userNames.add(user.mUser);
                        }
                    }
                    if (this.userAdapter != null) {
                        int i3 = branchState + 33;
                        branchCounter = i3 % 128;
                        this.userAdapter.notifyDataSetChanged();
                    }
                    if (this.currentStep == 4) {
                        refreshUsers((java.lang.String) null);
                    }
                    return;
                }
                default:
                    return;
            }
        } catch (Exception e) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            AppUtils.log(true, decryptString(new int[]{}, 37 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), "Notify exception ".concat(java.lang.String.valueOf(e.getMessage())));
            return;
        }

        // Key codes from the keypad: digits, '.', delete, escape and '*'.
        int keyCode;
        CashierScreen screen;
        java.lang.String text;
        try {
            keyCode = Integer.parseInt(str2);
            screen = this.screen;
            long uptimeMillis = SystemClock.uptimeMillis();
            AppUtils.log(true, CashierScreen.decodeChars(new char[]{}, uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern(), "doSearch");
            text = AppUtils.getText(screen.binding.searchInput);
        } catch (Exception e) {
            return;
        }
        try {
            if (keyCode >= 7) {
                int i3 = branchCounter + 97;
                branchState = i3 % 128;
                if (i3 % 2 == 0 ? keyCode <= 23 : keyCode <= 16) {
                    screen.binding.searchInput.setText(text + (char) (keyCode + 41));
                    return;
                }
            }
            if (keyCode == 56) {
                screen.binding.searchInput.setText(text + '.');
            } else if (keyCode == 67) {
                if (!AppUtils.isEmpty(text)) {
                    screen.binding.searchInput.setText(text.substring(0, text.length() - 1));
                }
            } else if (keyCode == 111) {
                screen.binding.searchInput.setText("");
                AppUtils.focusInput(screen.fragment.getHostActivity(), screen.binding.searchInput);
                CashierNotifyFragment fragment = screen.fragment;
                fragment.showStep(fragment.currentStep);
            } else if (keyCode == 155) {
                screen.binding.searchInput.setText(text + '*');
            }
        } catch (Exception e) {
        }
    }

    // Decodes an obfuscated string through charTable.
    static java.lang.String decodeString(int[] iArr, char[] cArr, byte[] bArr, int i) {
        char[] cArr2;
        synchronized (CharTableState.lock) {
            char[] cArr3 = charTable;
            int i2 = charOffset;
            if (decodeFromBytes) {
                int length = bArr.length;
                CharTableState.length = length;
                cArr2 = new char[length];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    cArr2[CharTableState.index] = (char) (cArr3[(bArr[(CharTableState.length - 1) - CharTableState.index] + i)] - i2);
                    CharTableState.index++;
                }
                return new java.lang.String(cArr2);
            }
            if (decodeFromChars) {
                int length2 = cArr.length;
                CharTableState.length = length2;
                cArr2 = new char[length2];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    cArr2[CharTableState.index] = (char) (cArr3[(cArr[(CharTableState.length - 1) - CharTableState.index] - i)] - i2);
                    CharTableState.index++;
                }
                return new java.lang.String(cArr2);
            }
            int length3 = iArr.length;
            CharTableState.length = length3;
            cArr2 = new char[length3];
            CharTableState.index = 0;
            while (CharTableState.index < CharTableState.length) {
                cArr2[CharTableState.index] = (char) (cArr3[(iArr[(CharTableState.length - 1) - CharTableState.index] - i)] - i2);
                CharTableState.index++;
            }
            return new java.lang.String(cArr2);
        }
    }

    // Decodes an obfuscated string with a Feistel block cipher keyed by cipherKey.
    static java.lang.String decryptString(int[] iArr, int i) {
        synchronized (BlockCipherState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2 = (int[]) cipherKey.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < iArr.length) {
                cArr[0] = (char) (iArr[BlockCipherState.index] >> 16);
                cArr[1] = (char) ((iArr[BlockCipherState.index] << 16) >> 16);
                cArr[2] = (char) (iArr[BlockCipherState.index + 1] >> 16);
                cArr[3] = (char) ((iArr[BlockCipherState.index + 1] << 16) >> 16);
                BlockCipherState.left = (cArr[0] << 16) + cArr[1];
                BlockCipherState.right = (cArr[2] << 16) + cArr[3];
                BlockCipherState.prepareKeys(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= iArr2[i2]) ^ BlockCipherState.right;
                    int i3 = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = i3;
                }
                int i4 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = i4;
                BlockCipherState.right = i4 ^ iArr2[16];
                BlockCipherState.left ^= iArr2[17];
                int i5 = BlockCipherState.left;
                int i6 = BlockCipherState.right;
                cArr[0] = (char) (BlockCipherState.left >>> 16);
                cArr[1] = (char) BlockCipherState.left;
                cArr[2] = (char) (BlockCipherState.right >>> 16);
                cArr[3] = (char) BlockCipherState.right;
                BlockCipherState.prepareKeys(iArr2);
                cArr2[BlockCipherState.index << 1] = cArr[0];
                cArr2[(BlockCipherState.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipherState.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipherState.index << 1) + 3] = cArr[3];
                BlockCipherState.index += 2;
            }
            return new java.lang.String(cArr2, 0, i);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
