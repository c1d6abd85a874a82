package o;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cloud job: the screens enqueue an intent with a command code (an int extra) and its data (a
 * Bundle extra); the job calls the cloud and answers by a broadcast inside the app (ACTION_RESULT
 * with the command, status, error and result as JSON text). The extras' names are the callers'
 * own, so the job takes the first int extra as the command and the first Bundle as its data.
 */
public class onGenericMotionEvent extends getPivotX implements app.ExpirationChecker {
    public static final int JOB_ID = 1011;
    public static final String ACTION_RESULT = "com.cydeno.mcr.cloud.RESULT";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_RESULT = "result";
    /** The cashier list the last command 28 fetched, as a JSON array of the cloud's rows. */
    public static final String PREF_CASHIERS = "prefCloudCashiers";
    public static final int DOC_SYNC = 11;
    public static final int Z_SUBMIT = 16;
    public static final int ITEM_UPDATE = 17;
    public static final int SAVE_CASHIER = 21;
    public static final int RETAILER_UPDATE = 22;
    /** The cashier form's name check (UserManagementFragment.checkCashiersName): is the name or e-mail taken. */
    public static final int CHECK_CASHIER_NAME = 24;
    public static final int ADD_SITE = 25;
    public static final int SITE_LIST = 27;
    public static final int CASHIERS = 28;
    public static final int DELETE_SALES_RULE = 35;
    public static final int DELETE_SALES_RULE_ITEM = 36;
    public static final int ONLINE = 40;
    public static final int IMPORT_DONE = 52;
    public static final int IMPORT_ITEM = 53;
    public static final int IMPORT_CONSUMER = 54;
    public static final int NEWS = 60;
    /** The key of the account's reports (StatusReporter): SUCCESS is not sent, ACTIVE, EXPIRED or FAIL (extra "error"). */
    public static final String ACCOUNT = "account";
    private static final String TAG = "cloudjob";

    public static void enqueue(Context context, Intent work) {
        enqueueWork(context, onGenericMotionEvent.class, JOB_ID, work);
    }

    public static void start(Context context, Intent work) {
        enqueue(context, work);
    }

    public static void startJob(Context context, Intent work) {
        enqueue(context, work);
    }

    public static void startWork(Context context, Intent work) {
        enqueue(context, work);
    }

    public static void startScreen(Context context, Intent work) {
        enqueue(context, work);
    }

    public static void enqueueWork(Context context, Intent work) {
        enqueue(context, work);
    }

    @Override
    protected void write(Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        int command = -1;
        Bundle data = new Bundle();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Integer && command < 0) {
                command = (Integer) value;
            } else if (value instanceof Bundle) {
                data = (Bundle) value;
            }
        }
        JSONObject answer;
        try {
            answer = run(command, data, extras);
        } catch (Exception e) {
            AppUtils.logError(true, TAG, "command " + command + " exception " + AppUtils.safeMessage(e.getMessage()));
            answer = new JSONObject();
            try {
                answer.put("status", "FAIL").put("error", String.valueOf(e.getMessage()));
            } catch (JSONException ignored) {
                // the answer stays empty
            }
        }
        Intent result = new Intent(ACTION_RESULT);
        result.setPackage(getPackageName());
        result.addCategory(Intent.CATEGORY_DEFAULT);
        result.putExtra(EXTRA_COMMAND, command);
        result.putExtra(EXTRA_STATUS, answer.optString("status", "FAIL"));
        result.putExtra(EXTRA_ERROR, answer.optString("error", null));
        result.putExtra(EXTRA_RESULT, answer.has("rows") ? answer.optJSONArray("rows").toString() : answer.toString());
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    private JSONObject run(int command, Bundle data, Bundle extras) throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int retailerId = prefs.getInt(SyncService.PREF_RETAILER_ID, 0);
        SyncClient cloud = new SyncClient(ApiClient.baseUrl(this), DatabaseHelper.get(this));
        switch (command) {
            case DOC_SYNC: {
                Bundle args = new Bundle();
                args.putBoolean(SyncService.EXTRA_FULL, firstBoolean(extras));
                SyncService.start(this, SyncService.TASK_REFRESH, args);
                return ok();
            }
            case ITEM_UPDATE:
                SyncService.start(this, SyncService.TASK_ITEM_UPDATE, data);
                return ok();
            case DELETE_SALES_RULE:
                SyncService.start(this, SyncService.TASK_DELETE_SALES_RULE, data);
                return ok();
            case DELETE_SALES_RULE_ITEM:
                SyncService.start(this, SyncService.TASK_DELETE_SALES_RULE_ITEM, data);
                return ok();
            case ONLINE:
                SyncService.start(this, SyncService.TASK_PING, null);
                SyncService.start(this, SyncService.TASK_PUSH, null);
                SyncService.start(this, SyncService.TASK_REFRESH, null);
                return ok();
            case SAVE_CASHIER:
                return (JSONObject) cloud.call("POST", "/api/newuser", withRetailer(data, retailerId).toString());
            case CHECK_CASHIER_NAME:
                return (JSONObject) cloud.call("POST", "/api/checkcashiersname", withRetailer(data, retailerId).toString());
            case Z_SUBMIT: {
                JSONObject answer = store(cloud, "ZDocs", withRetailer(data, retailerId));
                // the submitted Z follows the last one: the device and the cloud keep its number and last invoice time
                long zIndex = prefs.getLong("preferenceLastZDocIndex", 0L) + 1L;
                String invoiceTime = data.getString("preferenceLastZDocInvoiceTime");
                prefs.edit().putLong("preferenceLastZDocIndex", zIndex).putString("preferenceLastZDocInvoiceTime", invoiceTime).apply();
                new ZDocIndexPushTask(retailerId, AppUtils.getDeviceId(this), zIndex, invoiceTime).run();
                return answer;
            }
            case RETAILER_UPDATE:
                return updateRetailer(cloud, data, retailerId);
            case ADD_SITE:
                return store(cloud, "Sites", withRetailer(data, retailerId));
            case IMPORT_ITEM:
                return store(cloud, "CatalogTableItems", withRetailer(data, retailerId));
            case IMPORT_CONSUMER:
                return store(cloud, "consumers", withRetailer(data, retailerId));
            case IMPORT_DONE:
                SyncService.start(this, SyncService.TASK_REMOVE_DUPLICATES, null);
                return ok();
            case SITE_LIST:
                return list(cloud, "Sites", retailerId);
            case NEWS:
                return list(cloud, "News", retailerId);
            case CASHIERS: {
                JSONObject answer = list(cloud, "cashiers", retailerId);
                prefs.edit().putString(PREF_CASHIERS, answer.getJSONArray("rows").toString()).apply();
                return answer;
            }
            default:
                return new JSONObject().put("status", "FAIL").put("error", "unknown command " + command);
        }
    }

    /**
     * The retailer's details (the registration form, the store profile) go to its account; a terminal
     * with no account registers with them, or signs in to the account of their e-mail. Then the
     * account is loaded into the session and its expiration is checked (ExpirationCheckTask).
     */
    private JSONObject updateRetailer(SyncClient cloud, Bundle data, int retailerId) throws Exception {
        StatusReporter reporter = new StatusReporter(this);
        JSONObject answer = ok();
        try {
            if (retailerId <= 0) {
                answer = (JSONObject) cloud.call("POST", "/api/register", toJson(data).toString());
                retailerId = answer.optInt("retailerid");
            } else if (!data.isEmpty()) {
                JSONObject account = first(list(cloud, "Retailers", retailerId));
                JSONObject details = toJson(data);
                for (java.util.Iterator<String> keys = details.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    account.put(key, details.get(key));
                }
                answer = store(cloud, "Retailers", account.put("retailerid", retailerId));
            }
            if (!"SUCCESS".equals(answer.optString("status"))) {
                reporter.sendEvent(ACCOUNT, "FAIL", answer.optString("error"));
                return answer;
            }
            JSONObject account = first(list(cloud, "Retailers", retailerId));
            JSONObject site = first(list(cloud, "Sites", retailerId));
            Session.load(retailerId, ApiClient.read(account, app.RetailerAccount.class),
                    site.length() == 0 ? null : ApiClient.read(site, SiteInfo.class), AppUtils.getDeviceId(this));
        } catch (Exception e) {
            reporter.sendEvent(ACCOUNT, "FAIL", e.getMessage());
            throw e;
        }
        new app.ExpirationCheckTask(this, retailerId, Session.getSite() == null ? 0 : Session.getSite().mSiteID, 3,
                DeviceSettings.deviceIndex).run();
        return answer;
    }

    /**
     * The expiry check of the loaded account: type's bit 1 counts its expiration, bit 2 its temporary
     * expiration; the account runs while one that counts is today or later. Otherwise (or when the
     * check fails) the session is stopped and the screens are told EXPIRED.
     */
    @Override
    public void checkExpiration(int retailerId, int siteId, int type, int deviceIndex) throws Exception {
        boolean valid = false;
        try {
            app.RetailerAccount account = Session.getRetailer();
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
            valid = account != null && Session.getRetailerId() == retailerId
                    && ((type & 1) != 0 && notBefore(account.mExpiration, today)
                    || (type & 2) != 0 && notBefore(account.mTempExpiration, today));
            AppUtils.logInfo(true, TAG, "checkExpiration " + retailerId + " site " + siteId + " device " + deviceIndex + " " + valid);
        } finally {
            StatusReporter reporter = new StatusReporter(this);
            if (valid) {
                reporter.put(ACCOUNT, "ACTIVE", null);
                SyncService.start(this, SyncService.TASK_REFRESH, null);
            } else {
                Session.signOut();
                reporter.put(ACCOUNT, "EXPIRED", null);
            }
        }
    }

    /** Whether a date (yyyy-MM-dd, time after it ignored) is the given day or later. */
    private static boolean notBefore(String date, String day) {
        return date != null && date.length() >= 10 && date.substring(0, 10).compareTo(day) >= 0;
    }

    private static JSONObject first(JSONObject rows) throws JSONException {
        JSONArray list = rows.getJSONArray("rows");
        return list.length() == 0 ? new JSONObject() : list.getJSONObject(0);
    }

    private static JSONObject store(SyncClient cloud, String table, JSONObject row) throws Exception {
        JSONObject stored = (JSONObject) cloud.call("POST", "/tables/" + table, row.toString());
        return ok().put("token", stored.optString("id"));
    }

    private static JSONObject list(SyncClient cloud, String table, int retailerId) throws Exception {
        JSONArray rows = cloud.query(table, new QueryFilter().field("retailerid").equalTo(retailerId));
        return ok().put("rows", rows);
    }

    private static JSONObject withRetailer(Bundle data, int retailerId) throws JSONException {
        JSONObject row = toJson(data);
        if (!row.has("retailerid")) {
            row.put("retailerid", retailerId);
        }
        return row;
    }

    private static JSONObject toJson(Bundle data) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (key.isEmpty()) {
                // a hidden key: the callers put the row's id under it (modify a cashier)
                if (value instanceof String) {
                    json.put("id", value);
                }
                continue;
            }
            json.put(key, value == null ? JSONObject.NULL : value);
        }
        return json;
    }

    private static boolean firstBoolean(Bundle extras) {
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof Boolean) {
                return (Boolean) extras.get(key);
            }
        }
        return false;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "SUCCESS");
    }
}
