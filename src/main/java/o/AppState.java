package o;

import android.content.Context;

import java.util.List;

/** The app state under the name the screens of the back office use: hands on to Session. */
public final class AppState {
    /** A running sync the user screen shows while it is open. */
    public interface SyncTask {
        void start(Context context, String message);

        void stop(Context context);
    }

    private static final AppState INSTANCE = new AppState();
    /** Set by the sync service while it runs. */
    static volatile SyncTask syncTask;
    /** A retailer is known on this terminal. */
    public volatile boolean ready;

    private AppState() {
    }

    public static AppState getInstance() {
        INSTANCE.ready = isReady();
        return INSTANCE;
    }

    public static boolean isReady() {
        return Session.isCloudEnabled();
    }

    /** Reads the state again (the cashier list). */
    public static void update() {
        Session.loadUsers();
        INSTANCE.ready = isReady();
    }

    public static int getRetailerId() {
        return Session.getRetailerId();
    }

    public static boolean isSyncMode() {
        return Session.isSyncEnabled();
    }

    public static SyncTask getSyncTask() {
        return syncTask;
    }

    public static List<User> getUsers() {
        return Session.getUsers();
    }

    public static String currentUserId() {
        return Session.cashierId();
    }

    public static boolean hasPermission(int n) {
        return Session.hasPermission(n).booleanValue();
    }

    public static boolean hasFeature(int n) {
        return Session.checkState(n) != 0;
    }

    public static boolean isExtendedMode() {
        return Session.isExtendedMode().booleanValue();
    }

    public static boolean isTaxExempt() {
        return Session.isVatExempt();
    }

    public static Boolean isDetailedInvoice() {
        return Boolean.valueOf(Session.flag("prefSessionDetailedInvoice"));
    }

    public static boolean isSecondaryMode() {
        return Session.flag("prefSessionSecondaryMode");
    }

    public static boolean isRecordShown() {
        return Session.flag("prefSessionRecordShown");
    }

    public static boolean isFeeDisabled() {
        return Session.flag("prefSessionNoFee");
    }

    public static boolean shouldShowNotice() {
        return Session.flag("prefSessionCloudNotice");
    }

    public static boolean canShowNotice() {
        return Session.isCloudEnabled();
    }
}
