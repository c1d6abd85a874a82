/*
 * Reads promotion rules for the items on the current order from the app's content provider tables
 * and hands them to a RulePolicy, which applies them to an order line. watch registers one
 * OrderWatcher on the current order; on each change it finds the lines whose item or quantity
 * changed and calls loadRules for each. loadRules starts a RulesTask, which queries through
 * readSalesRules in the background and then calls postSalesRules on the main thread. loadTypeRule
 * does the same through ItemRuleTask and readSalesRulesByType. Both task types share the static
 * busy flag: a task waits for it before querying and clears it after posting, so their
 * query-and-post cycles normally run one after another. decryptString separately rebuilds strings
 * from slices of keyChars under DecryptState.lock.
 */
package app;
import o.Settings;
import o.DecryptState;
import o.AppLog;
import o.CurrentOrder;
import o.OrderStore;
import o.DbContract;
import o.PromotionRule;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

final class SalesRulesHandler {
    /**
     * Table that decryptString copies slices from; each call takes params[1] characters starting
     * at params[0], so offset plus length must stay within these twelve entries or the copy
     * throws.
     */
    private static char[] keyChars
            = {':', 'c', 'd', 'k', 'g', 'k', 'n', '[', 'Z', 'k', 'd', 'f'};

    /**
     * Shared by every handler and both task types. It is created by the first doInBackground that
     * finds it null, is set true when a task wins the wait loop, and is set false in onPostExecute
     * or when a wait times out.
     */
    static AtomicBoolean busy;

    /**
     * Created by PolicyFactory the first time a rule is posted or a type 12 price needs its
     * discount rate, then reused, so entries and the line it holds stay on one object.
     */
    RulePolicy policy;

    /**
     * The most recent rules task started by loadRules; starting a new one replaces the reference
     * without stopping the earlier task.
     */
    AsyncTask<String, Void, ArrayList<SalesRule>> rulesTask;

    /**
     * The most recent task started by loadTypeRule, replaced the same way as rulesTask.
     */
    AsyncTask<Integer, Void, SalesRule> typeTask;

    /**
     * Set by postSalesRules to the RuleEntry it builds for a type 12 rule.
     */
    RulePolicy.Entry pendingEntry;
 
    /**
     * Application context used for every content resolver query; watch replaces it on each call.
     */
    Context context;
    
    SalesRulesHandler(Context appContext) {
        rulesTask = null;
        typeTask = null;
        policy = null;
        pendingEntry = null;
        context = appContext;
    }

    /**
     * One per process: created and registered on the current order by the first watch call only.
     */
    static OrderWatcher watcher;

    /** The order line whose rules are read (OrderWatcher) or posted (RulesTask): they land on it. */
    CurrentOrder.Line line;

    /**
     * The rules run on the current order from the sale screen's start: each time a line is added or
     * its quantity changes, its item's rules are read and applied (loadRules).
     */
    static void watch(Context context) {
        // Registering only when no watcher exists keeps repeated watch calls from adding more
        // listeners to the order.
        if (watcher == null) {
            watcher = new OrderWatcher(new SalesRulesHandler(context.getApplicationContext()));
            OrderStore.getCurrentOrder().register(watcher);
        }
        // Runs on every call, so the shared handler always queries through the application context
        // of the latest caller.
        watcher.handler.context = context.getApplicationContext();
    }

    /**
     * Hears the order's changes. A line that is new, or whose item or quantity changed, gets its
     * rules; a change the rules make (a discount or a price) does not start them again.
     */
    static final class OrderWatcher implements CurrentOrder.OrderListener {
        /**
         * One handler serves every change. Its line field is overwritten before each loadRules,
         * and RulesTask copies that field when it is built, so a later overwrite does not change
         * which line a running task posts to.
         */
        final SalesRulesHandler handler;
        /**
         * Keys of the form itemId/quantity from the previous pass, in line order; they are
         * compared position by position with the current lines.
         */
        private ArrayList<String> seen = new ArrayList<>();

        OrderWatcher(SalesRulesHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onDataChanged() {
            // Keys gathered in this pass; they replace seen at the end.
            ArrayList<String> now = new ArrayList<>();
            for (CurrentOrder.Line line : OrderStore.getCurrentOrder().lines) {
                // A line counts as changed when its position is past the end of seen or its key
                // differs from the key at that position. Example: seen is [A/1, B/2] and the lines
                // are A x1, B x3, C x1. A matches, B gives B/3 and is loaded, and C sits at
                // position 2, which is not less than size 2, so it is loaded too. A price or
                // discount change keeps the key the same, so it loads nothing.
                String key = line.itemId + "/" + line.quantity;
                // an amount typed on the keypad is no catalog item: no rule is its
                if ((now.size() >= seen.size() || !seen.get(now.size()).equals(key)) && !AppLog.isEmpty(line.itemId)) {
                    // Set before loadRules so the new RulesTask captures this line.
                    handler.line = line;
                    handler.loadRules(line.itemId, line.code, "");
                }
                now.add(key);
            }
            // Every key is added whether or not it was loaded, so the next pass only reacts to
            // what changes after this one.
            seen = now;
        }
    }

    /**
     * itemCode is matched against Sales_Items.item_id and itemKey against Sales_Rules.rule_code.
     * The task captures handler.line at construction, so line must be set before this call.
     */
    final void loadRules(String itemCode, String itemKey, String activeSaleCode) {
        RulesTask task = new RulesTask(this);

        rulesTask = task;

        task.execute(itemCode, itemKey, activeSaleCode);
    }

    /**
     * Passes only the type and the quantity, so ItemRuleTask uses a priceDrop of 0.
     */
    final void loadTypeRule(int type, int itemQuantity) {
        ItemRuleTask itemRuleTask = new ItemRuleTask(this);

        typeTask = itemRuleTask;

        itemRuleTask.execute(type, itemQuantity);
    }

    /**
     * Reads the rules for one item in the background and posts them to the line that was current
     * when the task was built.
     */
    static final class RulesTask extends AsyncTask<String, Void, ArrayList<SalesRule>> {
        private SalesRulesHandler handler;
        private final CurrentOrder.Line line;

        RulesTask(SalesRulesHandler iHand) {
            super();
            handler = iHand;
            // Captured now because handler.line can be reassigned by later order changes while
            // this task runs.
            line = iHand.line;
        }

        @Override
        protected final ArrayList<SalesRule> doInBackground(String... params) {

            AppLog.debug(true, "Sales Rules Handler", "getRules task");

            try {
                if (SalesRulesHandler.busy == null) {
                    SalesRulesHandler.busy = new AtomicBoolean(false);
                }

                // The loop sleeps 100 ms for each value of timeout from 50 down to 0, which is 51
                // sleeps or about 5.1 seconds, before timeout reaches -1 and the wait gives up.
                int timeout = 50;
                while (SalesRulesHandler.busy != null && !SalesRulesHandler.busy.compareAndSet(false, true) && timeout >= 0) {
                    Thread.sleep(100);
                    timeout--;
                }
                // Guards against busy being null after the loop; the query is skipped in that
                // case.
                if (SalesRulesHandler.busy == null) {
                    return null;
                }
                // On a timeout the task returns null, so onPostExecute posts nothing and clears
                // the flag again.
                if (timeout < 0) {
                    AppLog.debug(true, "Sales Rules Handler", "Sales_Rules timeout");
                    SalesRulesHandler.busy.set(false);
                    return null;
                }
            } catch (Exception e) {
                AppLog.error(true, "Sales Rules Handler", "Sales_Rules exception " + e.getMessage());
            }

            // An exception thrown while waiting is only logged, and the rules are still read.
            return handler.readSalesRules(params[0], params[1]);
        }

        @Override
        protected final void onPostExecute(ArrayList<SalesRule> result) {
            AppLog.debug(true, "Sales Rules Handler", "getRules task onPost");

            try {
                // Restores the captured line so postSalesRules and policy.line target the line
                // this task was built for, not the line set by a later event.
                handler.line = line;
                // The list arrives highest priority first. A single rule is posted alone. If the
                // second rule is a category rule (8 or 9), it goes first and up to two others
                // follow. Example: [type 4, type 8] becomes postSalesRules(8, 4), so the category
                // rule is applied and then the type 4 rule. If the first rule is 4, 7, 8 or 9, it
                // leads and is followed by up to two others. In every other case only the top rule
                // is posted. Elements after index 2 are never used.
                if (result != null && result.size() > 0 && result.get(0) != null) {
                    if (result.size() == 1) {
                        handler.postSalesRules(result.get(0));
                    }
                    else if (result.get(1).mRuleType == 8 || result.get(1).mRuleType == 9) {
                        if (result.size() == 2) {
                            handler.postSalesRules(result.get(1), result.get(0));
                        }
                        else {
                            handler.postSalesRules(result.get(1), result.get(0), result.get(2));
                        }
                    }
                    else if (result.get(0).mRuleType == 4 || result.get(0).mRuleType == 7 ||
                            result.get(0).mRuleType == 8 || result.get(0).mRuleType == 9) {
                        if (result.size() == 2) {
                            handler.postSalesRules(result.get(0), result.get(1));
                        }
                        else {
                            handler.postSalesRules(result.get(0), result.get(1), result.get(2));
                        }
                    }
                    else {
                        handler.postSalesRules(result.get(0));
                    }
                }

                // Clears the flag after posting, whether or not any rule was found. postSalesRules
                // catches its own exceptions, so this line is reached after it returns.
                if (SalesRulesHandler.busy != null) {
                    SalesRulesHandler.busy.set(false);
                }
            } catch (Exception e) {
                AppLog.error(true, "Sales Rules Handler", "getRules task onPost exception " + e.getMessage());
            }
        }
    }

    /**
     * Reads one rule chosen by rule type and quantity in the background and posts it to the
     * handler's current line.
     */
    static final class ItemRuleTask extends AsyncTask<Integer, Void, SalesRule> {
        private SalesRulesHandler handler;

        ItemRuleTask(SalesRulesHandler iHand) {
            super();
            handler = iHand;
        }

        @Override
        protected final SalesRule doInBackground(Integer... params) {

            AppLog.debug(true, "Sales Rules Handler", "getCustomerRules task");

            try {
                if (SalesRulesHandler.busy == null) {
                    SalesRulesHandler.busy = new AtomicBoolean(false);
                }

                // Uses the same wait of about 5.1 seconds as RulesTask, on the same flag.
                int timeout = 50;
                while (SalesRulesHandler.busy != null && !SalesRulesHandler.busy.compareAndSet(false, true) && timeout >= 0) {
                    Thread.sleep(100);
                    timeout--;
                }
                if (SalesRulesHandler.busy == null) {
                    return null;
                }
                if (timeout < 0) {
                    AppLog.debug(true, "Sales Rules Handler", "Sales_Rules timeout");
                    SalesRulesHandler.busy.set(false);
                    return null;
                }
            } catch (Exception e) {
                AppLog.error(true, "Sales Rules Handler", "Sales_Rules exception (type)" + e.getMessage());
            }

            // Each early return below leaves busy set; it is cleared only when onPostExecute runs.
            if (params == null) {
                return null;
            }
            if (params.length < 2) {
                return null;
            }
            if (handler == null) {
                return null;
            }

            // The optional third parameter is a fixed price for type 12 items; when it is missing
            // or not positive, the catalog price is used.
            int priceDrop = 0;
            if (params.length > 2) {
                priceDrop = params[2];
            }

            return handler.readSalesRulesByType(params[0], params[1], priceDrop);
        }

        @Override
        protected final void onPostExecute(SalesRule result) {
            AppLog.debug(true, "Sales Rules Handler", "getCustomerRules task onPost");

            try {
                // A null result, from a failed guard, a timeout or no matching rule, posts
                // nothing.
                if (handler != null && result != null) {
                    handler.postSalesRules(result);
                }
                // Clears the flag that this task's doInBackground claimed.
                if (SalesRulesHandler.busy != null) {
                    SalesRulesHandler.busy.set(false);
                }
            } catch (Exception ignored) { }
        }
    }

    /**
     * Returns the usable rules linked to the item id or whose code equals itemType, highest
     * priority first. Each row must be active, inside its date range and meant for the active
     * retailer, and its type must pass the switch below. A second pass then adds item lists or
     * prices that depend on the type.
     */
    private ArrayList<SalesRule> readSalesRules(String item, String itemType) {
        AppLog.debug(true, "Sales Rules Handler", "readSalesRules " + item);

        ArrayList<SalesRule> list = new ArrayList<>();

        String[] selection = {
                "Sales_Rules.id",
                "Sales_Rules.rule_type",
                "Sales_Rules.rule_code",
                "Sales_Rules.rule_name",
                "Sales_Rules.rule_attributes",
                "Sales_Rules.rule_priority",
                "Sales_Rules.start_date",
                "Sales_Rules.stop_date",
                "Sales_Rules.action_value",
                "Sales_Rules.action_start",
                "Sales_Rules.action_stop",
                "Sales_Rules.action_minimum",
                "Sales_Rules.action_item",
                "Sales_Items.item_code"
        };

        // item fills the item_id placeholder and itemType fills rule_code. Sorting by descending
        // priority sets the list order that RulesTask relies on.
        String[] args = {String.valueOf(Settings.retailerId()), item, itemType};

        Cursor c = context.getContentResolver().query(DbContract.SalesRules.ITEMS_URI, selection,
                "Sales_Items.retailerid =? AND ( Sales_Items.item_id =? OR Sales_Rules.rule_code =? )",
                args, "rule_priority DESC");

        try {
            if (c == null) {
                AppLog.debug(true, "Sales Rules Handler", "No applicable rule found");
            }
            else {
                AppLog.debug(true, "Sales Rules Handler", "readSalesRules count: " +  c.getCount());
                if (!c.moveToFirst()) {
                    AppLog.debug(true, "Sales Rules Handler", "No applicable rule found");
                }
                else {
                    SalesRule r;

                    do {
                        // Bits above bit 0 hold a retailer id, read by shifting right by one.
                        // Example: attributes 10 have bit 0 clear, so the rule is active, and 10
                        // >> 1 gives retailer id 5.
                        int attr = c.getInt(c.getColumnIndex("rule_attributes"));
                        String startDate = c.getString(c.getColumnIndex("start_date"));
                        String stopDate = c.getString(c.getColumnIndex("stop_date"));

                        Boolean isValid = false;

                        // bit 0 marks an inactive rule
                        if ((attr & 1) == 0) {
                            if (isValidDates(startDate, stopDate)) {
                                if (isRetailerRule(attr >> 1)) {
                                    int type = c.getInt(c.getColumnIndex("rule_type"));

                                    r = new SalesRule();

                                    r.mRuleAttributes = attr;
                                    r.mRuleType = type;

                                    r.mId = c.getString(c.getColumnIndex("id"));
                                    r.mRuleName = c.getString(c.getColumnIndex("rule_name"));
                                    r.mActionValue = c.getDouble(c.getColumnIndex("action_value"));
                                    r.mActionStart = c.getDouble(c.getColumnIndex("action_start"));
                                    r.mActionStop = c.getDouble(c.getColumnIndex("action_stop"));
                                    r.mRuleCode = c.getString(c.getColumnIndex("rule_code"));
                                    r.mActionItem = c.getString(c.getColumnIndex("action_item"));

                                    r.mRulePriority = c.getInt(c.getColumnIndex("rule_priority"));

                                    // Types 0, 1 and 3 are always kept, and types 4 and 7 also
                                    // read their minimum. In both cases action_item is replaced by
                                    // the queried item. Type 6 is kept only when its rule code
                                    // equals itemType. Types 8 and 9 are kept only when their
                                    // action_item list contains the current item code or category
                                    // id as a whole token.
                                    switch (type) {
                                        case 0:
                                        case 1:
                                        case 3:
                                            isValid = true;
                                            r.mActionItem = item;
                                            break;
                                        case 4:
                                        case 7:
                                            r.mActionMinimum = c.getDouble(c.getColumnIndex("action_minimum"));
                                            r.mActionItem = item;
                                            isValid = true;
                                            break;
                                        case 6:
                                            if (r.mRuleCode.equals(itemType)) {
                                                isValid = true;
                                            }
                                            break;
                                        case 8:
                                            // The token must be bounded by the start or end of the
                                            // text, whitespace or a dot. Pattern.quote makes the
                                            // code match literally. Example: code 12 matches 3.12
                                            // 7 but not 123.
                                            String categoryTest = "(^|\\s|\\.)" + Pattern.quote(Settings.itemCode()) + "(\\.|\\s|$)";
                                            Pattern categoryPattern = Pattern.compile(categoryTest);
                                            if (categoryPattern.matcher(r.mActionItem).find()) {
                                                r.mActionItem = item;
                                                isValid = true;
                                            }
                                            break;
                                        case 9:
                                            // A category id of zero or less keeps no type 9 rule.
                                            int categoryId = RulePolicy.currentCategoryId();
                                            if (categoryId > 0) {
                                                String test = "(^|\\s|\\.)" + Pattern.quote(String.valueOf(categoryId)) + "(\\.|\\s|$)";
                                                Pattern pattern = Pattern.compile(test);

                                                if (pattern.matcher(r.mActionItem).find()) {
                                                    r.mActionItem = item;
                                                    isValid = true;
                                                }
                                            }
                                            break;
                                        default:
                                            AppLog.debug(true, "Sales Rules Handler", "wrong RULES_CODE");
                                            break;
                                    }
                                    if (isValid) {
                                        list.add(r);
                                    }
                                }
                            }
                        }
                    }
                    while (c.moveToNext());
                }

                // Closed only after the whole cursor has been read.
                c.close();
            }
        } catch (Exception e) {
            // On an exception, the rules already added stay in the list and are still enriched
            // below.
            AppLog.debug(true, "Sales Rules Handler", "updateSalesRules exception " + e.getMessage());
            if (c != null) {
                c.close();
            }
        }

        // Second pass, done after the first cursor is closed. Types 4, 6 and 7 get their linked
        // item ids, and types 8 and 9 get a price for this item.
        Iterator<SalesRule> it = list.iterator();
        while (it.hasNext()) {
            SalesRule r = it.next();
            if (r.mRuleType == 4 || r.mRuleType == 6 || r.mRuleType == 7) {

                String[] innerSelection = {
                        "id",
                        "item_id"
                };

                String[] innerArgs = {String.valueOf(Settings.retailerId()), r.mId};

                String[] mSelectionClause = {"retailerid =? AND rule_id =? "};

                Cursor itemCursor = context.getContentResolver().query(DbContract.SalesRules.RULE_ITEMS_URI, innerSelection,
                        mSelectionClause[0], innerArgs, null);

                if (itemCursor != null) {
                    try {
                        // The list is created only when the cursor is not null. A type 4 or 7 rule
                        // left with null ids is dropped later by postSalesRules.
                        r.ruleItemIds = new ArrayList<>();
                        if (itemCursor.moveToFirst()) {
                            do {
                                r.ruleItemIds.add(itemCursor.getString(itemCursor.getColumnIndex("item_id")));
                            }
                            while (itemCursor.moveToNext());
                        }
                        itemCursor.close();
                    }
                    catch (Exception e) {
                        AppLog.debug(true, "Sales Rules Handler", "loadRuleItems exception " + e.getMessage());
                    }
                }

                // Each linked id is looked up in the catalog. An id with no catalog row adds
                // nothing, so shopItems can be shorter than ruleItemIds or empty.
                if (r.mRuleType == 6 && r.ruleItemIds != null) {
                    r.shopItems = new ArrayList<>();

                    String[] itemSelection = {
                            "id",
                            "shopid",
                            "name",
                            "price",
                            "attribute",
                            "discount",
                    };

                    for (String id : r.ruleItemIds) {

                        String[] itemArgs = {String.valueOf(Settings.retailerId()), id};

                        String[] itemMSelectionClause = {"retailerid =? AND id =? "};

                        itemCursor = context.getContentResolver().query(DbContract.CatalogItems.CONTENT_URI, itemSelection,
                                itemMSelectionClause[0], itemArgs, null);

                        if (itemCursor != null) {
                            try {
                                if (itemCursor.moveToFirst()) {
                                    ShopItem shopItem;

                                    do {
                                        shopItem = new ShopItem();
                                        shopItem.id = id;
                                        shopItem.shopId = itemCursor.getString(itemCursor.getColumnIndex("shopid"));
                                        shopItem.name = itemCursor.getString(itemCursor.getColumnIndex("name"));
                                        shopItem.price = itemCursor.getDouble(itemCursor.getColumnIndex("price"));
                                        shopItem.attribute = itemCursor.getInt(itemCursor.getColumnIndex("attribute"));
                                        shopItem.discount = itemCursor.getDouble(itemCursor.getColumnIndex("discount"));
                                        r.shopItems.add(shopItem);
                                    }
                                    while (itemCursor.moveToNext());
                                }
                                itemCursor.close();
                            }
                            catch (Exception e) {
                                AppLog.debug(true, "Sales Rules Handler", "loadRuleItems bundle items exception " + e.getMessage());
                            }
                        }
                    }
                }
            }
            else if (r.mRuleType == 8 || r.mRuleType == 9) {
                String[] innerSelection = {
                        "id",
                        "item_id",
                        "item_price"
                };

                // Filters by this item as well, so the price read is the one this rule sets for
                // the queried item.
                String[] innerArgs = {String.valueOf(Settings.retailerId()), r.mId, item};

                String[] mSelectionClause = {"retailerid =? AND rule_id =? AND item_id =? "};

                Cursor cItem = context.getContentResolver().query(DbContract.SalesRules.RULE_ITEMS_URI, innerSelection,
                        mSelectionClause[0], innerArgs, null);

                if (cItem != null) {
                    try {
                        if (cItem.moveToFirst()) {
                            // Replaces action_value only when a matching row exists; otherwise the
                            // rule keeps its own action_value.
                            r.mActionValue = cItem.getDouble(cItem.getColumnIndex("item_price"));
                        }
                        cItem.close();
                    }
                    catch (Exception e) {
                        AppLog.debug(true, "Sales Rules Handler", "loadRuleItems item exception " + e.getMessage());
                    }
                }
            }
        }

        return list;
    }

    /**
     * Returns the highest priority usable rule of the given type, or null when none qualifies. One
     * SalesRule object is refilled row by row, and the loop stops at the first match, so the
     * object holds only the winning row's values.
     */
    private SalesRule readSalesRulesByType(int type, int quantity, int priceDrop) {
        AppLog.debug(true, "Sales Rules Handler", "readSalesRulesByType " + type);

        SalesRule r = new SalesRule();

        String[] itemSelection = {
                "id",
                "rule_type",
                "rule_code",
                "rule_name",
                "rule_attributes",
                "rule_priority",
                "start_date",
                "stop_date",
                "action_value",
                "action_start",
                "action_stop",
                "action_minimum",
                "action_item"
        };

        boolean match = false;

        try {
            String[] args;
            String where;
            // For types 2 and 10 only rows whose minimum equals the quantity, formatted by
            // AppLog.formatNumber, or equals 99.0 are read.
            if (type == 2 || type == 10) {
                String amount = AppLog.formatNumber((double)quantity);
                args = new String[]{String.valueOf(Settings.retailerId()), String.valueOf(type), amount};
                where = "retailerid =? AND rule_type =? AND ( action_minimum =? OR action_minimum = 99.0 )";
            }
            else {
                args = new String[]{String.valueOf(Settings.retailerId()), String.valueOf(type)};
                where = "retailerid =? AND rule_type =? ";
            }

            Cursor c = context.getContentResolver().query(DbContract.SalesRules.CONTENT_URI, itemSelection, where,
                    args, "rule_priority DESC");

            if (c == null) {
                AppLog.debug(true, "Sales Rules Handler", "No applicable type rule found");
            }
            else {
                AppLog.debug(true, "Sales Rules Handler", "readSalesRulesByType count: " + c.getCount());
                if (!c.moveToFirst()) {
                    AppLog.debug(true, "Sales Rules Handler", "No applicable type rule found");
                }
                else {
                    do {
                        // Written for every row read. Because the loop ends on the first match,
                        // the attributes returned belong to the matching row.
                        r.mRuleAttributes = c.getInt(c.getColumnIndex("rule_attributes"));
                        String startDate = c.getString(c.getColumnIndex("start_date"));
                        String stopDate = c.getString(c.getColumnIndex("stop_date"));

                        if ((r.mRuleAttributes & 1) == 0) {
                            if (isValidDates(startDate, stopDate)) {
                                if (isRetailerRule(r.mRuleAttributes >> 1)) {
                                    int ruleType = c.getInt(c.getColumnIndex("rule_type"));
                                    // Types 2, 5, 10 and 11 accept the first row that passes the
                                    // checks. Type 12 also needs the rule code to equal the
                                    // quantity written in decimal, so quantity 7 matches rule code
                                    // 7. Other types leave match false.
                                    switch (ruleType) {
                                        case 2:
                                        case 5:
                                        case 10:
                                        case 11:
                                            r.mRuleType = c.getInt(c.getColumnIndex("rule_type"));
                                            r.mActionValue = c.getDouble(c.getColumnIndex("action_value"));
                                            r.mActionMinimum = c.getDouble(c.getColumnIndex("action_minimum"));
                                            r.mActionStart = c.getDouble(c.getColumnIndex("action_start"));
                                            r.mActionStop = c.getDouble(c.getColumnIndex("action_stop"));
                                            r.mId = c.getString(c.getColumnIndex("id"));
                                            r.mRuleName = c.getString(c.getColumnIndex("rule_name"));
                                            r.mRuleCode = c.getString(c.getColumnIndex("rule_code"));
                                            r.mActionItem = c.getString(c.getColumnIndex("action_item"));
                                            match = true;
                                            break;
                                        case 12:
                                            String code = c.getString(c.getColumnIndex("rule_code"));
                                            if (String.valueOf(quantity).equals(code)) {
                                                r.mRuleType = c.getInt(c.getColumnIndex("rule_type"));
                                                r.mActionValue = c.getDouble(c.getColumnIndex("action_value"));
                                                r.mActionMinimum = c.getDouble(c.getColumnIndex("action_minimum"));
                                                r.mActionStart = c.getDouble(c.getColumnIndex("action_start"));
                                                r.mActionStop = c.getDouble(c.getColumnIndex("action_stop"));
                                                r.mId = c.getString(c.getColumnIndex("id"));
                                                r.mRuleName = c.getString(c.getColumnIndex("rule_name"));
                                                r.mRuleCode = c.getString(c.getColumnIndex("rule_code"));
                                                r.mActionItem = c.getString(c.getColumnIndex("action_item"));
                                                match = true;
                                            }
                                            break;
                                        default:
                                            AppLog.debug(true, "Sales Rules Handler", "wrong type");
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    while (c.moveToNext() && !match);
                }

                c.close();

                // For types 11 and 12, action_item holds a shopid. The first catalog row with that
                // shopid that is not marked deleted becomes the rule's only shop item.
                if (match && (type == 11 || type == 12)) {
                    String[] innerSelection = {
                            "id",
                            "shopid",
                            "name",
                            "price",
                            "attribute",
                            "discount",
                    };

                    String[] innerArgs = {String.valueOf(Settings.retailerId()), r.mActionItem};
                    String[] mSelectionClause = {"retailerid =? AND shopid =? AND (deleted != 1 OR deleted IS NULL )"};

                    Cursor cItems = context.getContentResolver().query(DbContract.CatalogItems.CONTENT_URI, innerSelection,
                            mSelectionClause[0], innerArgs, null);

                    if (cItems != null) {
                        try {
                            if (cItems.moveToFirst()) {
                                ShopItem item = new ShopItem();

                                item.id = cItems.getString(cItems.getColumnIndex("id"));
                                item.shopId = cItems.getString(cItems.getColumnIndex("shopid"));
                                item.name = cItems.getString(cItems.getColumnIndex("name"));
                                item.attribute = cItems.getInt(cItems.getColumnIndex("attribute"));
                                item.discount = cItems.getDouble(cItems.getColumnIndex("discount"));
                                item.ruleId = r.mId;

                                // Type 12 uses priceDrop when it is positive. Otherwise it takes
                                // the catalog price, raised by the policy's discountRate percent
                                // when attribute bit 0 is clear. Example: price 10.0 with
                                // discountRate 20 gives 10.0 * (0.2 + 1.0) = 12.0. Its factor is
                                // always 1.
                                if (type == 12) {
                                    item.factor = 1.0;

                                    if (priceDrop > 0) {
                                        item.price = (double)priceDrop;
                                    }
                                    else {
                                        item.price = cItems.getDouble(cItems.getColumnIndex("price"));
                                        if ((item.attribute & 1) == 0) {
                                            if (policy == null) {
                                                policy = PolicyFactory.create();
                                            }
                                            item.price = item.price * (policy.discountRate / 100.0 + 1.0);
                                        }
                                    }
                                }
                                else {
                                    // Type 11 keeps the catalog price and uses the quantity as its
                                    // factor.
                                    item.price = cItems.getDouble(cItems.getColumnIndex("price"));
                                    item.factor = (double)quantity;
                                }

                                // The list is created only together with its one item, so a
                                // shopItems that is not null always has an element at index 0.
                                r.shopItems = new ArrayList<>();
                                r.shopItems.add(item);
                            }
                            cItems.close();
                        } catch (Exception e) {
                            AppLog.debug(true, "Sales Rules Handler", "loadRuleItems items selection exception " + e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.debug(true, "Sales Rules Handler", "updateSalesRules type exception " + e.getMessage());
        }

        // With no match, the partly filled object is discarded.
        if (!match) {
            return null;
        }
        return r;
    }

    /**
     * Applies rules[0] by its type. Later rules are used only when the first rule is type 4, 7, 8
     * or 9. Every exception is logged and swallowed, so callers always get control back.
     */
    private void postSalesRules(SalesRule... rules) {
        if (rules == null) {
            return;
        }

        try {
            if (rules[0] == null) {
                return;
            }

            AppLog.debug(true, "Sales Rules Handler", "postSalesRules ");

            if (policy == null) {
                policy = PolicyFactory.create();
            }
            // Points the policy at the line this post belongs to, as set by RulesTask or left by
            // the watcher.
            policy.line = line;

            SalesRule r;

            r = rules[0];

            RulePolicy.Entry entry;

            switch (r.mRuleType) {
                case 0:
                case 1:
                case 3:
                    policy.applyRule(r);
                    break;
                case 2:
                    policy.addEntry(r);
                    break;
                case 4:
                case 7:
                    // A type 4 or 7 rule without an id list, because its item query gave no
                    // cursor, is not applied.
                    if (r.ruleItemIds == null) {
                        return;
                    }
                    // A following rule is tried only when the previous applyItemRule returned
                    // false, up to three rules in total. The following rules are passed as they
                    // are, whatever their type.
                    boolean single = policy.applyItemRule(r, r.ruleItemIds);
                    if (rules.length >= 2 && !single) {
                        single = policy.applyItemRule(rules[1], rules[1].ruleItemIds);
                        if (rules.length >= 3 && !single) {
                            policy.applyItemRule(rules[2], rules[2].ruleItemIds);
                        }
                    }
                    break;
                case 5:
                    policy.applyDiscountRule(r);
                    break;
                case 6:
                    if (r.shopItems == null) {
                        return;
                    }
                    policy.applyBundleRule(r, r.shopItems);
                    break;
                // After the category rule, the remaining rules are posted again, so each is
                // handled by its own type's case, including the 4 and 7 fallback chain.
                case 8:
                case 9:
                    policy.applyCategoryRule(r);
                    if (rules.length == 2) {
                        postSalesRules(rules[1]);
                    }
                    else if (rules.length == 3) {
                        postSalesRules(rules[1], rules[2]);
                    }
                    break;
                case 10:
                    policy.applyAmountRule(r);
                    break;
                case 11:
                    if (r.shopItems == null) {
                        return;
                    }
                    // shopItems is not empty here, because readSalesRulesByType only creates it
                    // with one item in it.
                    policy.addShop(r, r.shopItems.get(0));
                    break;
                case 12:
                    if (r.shopItems == null) {
                        return;
                    }
                    // Builds an entry from the policy's parameters and the single shop item, and
                    // adds it only when the policy's entries do not already contain it.
                    String[] parameters = policy.getEntryParameters();
                    ShopItem sItem = r.shopItems.get(0);
                    entry = new RuleEntry(this, parameters, sItem);
                    pendingEntry = entry;
                    if (!policy.entries.contains(entry)) {
                        policy.entries.add(entry);
                    }

                    // For type 12 the rule code equals the quantity that selected it, so quantity
                    // 8 sets entry mode 4 and quantity 7 sets mode 1. Any other code leaves the
                    // mode unchanged.
                    if (r.mRuleCode.equals("8")) {
                        policy.setEntryMode(4);
                    }
                    else if (r.mRuleCode.equals("7")) {
                        policy.setEntryMode(1);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppLog.error(true, "Sales Rules Handler", "postSalesRules exception " + e.getMessage());
        }
    }

    /**
     * Both dates are required: an empty start or stop makes the rule invalid. A date that parses
     * to time 0 counts as an open bound. The rule fails if it has not started yet, has already
     * stopped, or starts after it stops. A parse error also returns false. Example: a start
     * yesterday and a stop tomorrow return true.
     */
    private static Boolean isValidDates(String key, String value) {
        if (!AppLog.isEmpty(key) && !AppLog.isEmpty(value)) {

            try {
                long keyD = AppLog.dateFormat().parse(key).getTime();
                long valueD = AppLog.dateFormat().parse(value).getTime();

                if (keyD != 0 || valueD != 0) {
                    Calendar c = Calendar.getInstance();
                    long currentDate = c.getTimeInMillis();
                    if (keyD != 0 && keyD > currentDate) {
                        return false;
                    }
                    if (valueD != 0 && valueD < currentDate) {
                        return false;
                    }
                    if (keyD != 0 && valueD != 0) {
                        if (keyD > valueD) {
                            return false;
                        }
                    }
                }
                // Also reached when both dates parse to 0, which leaves both bounds open.
                return true;
            } catch (Exception e) {
                AppLog.debug(true, "Sales Rules Handler", "isValidDates exception " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Retailer id 0 applies to every retailer. A nonzero id applies when no retailer is active
     * (the active id is 0) or when it equals the active retailer id.
     */
    private static boolean isRetailerRule(int retailerId) {
        // retailer rule, set for another retailer
        if (retailerId != 0) {
            if (Settings.activeRetailerId() == 0) {
                return true;
            }
            else if (retailerId != Settings.activeRetailerId()) {
                return false;
            }
        }

        return true;
    }

    // Decodes a string from a slice of the shared character table.
    static String decryptString(boolean reverse, int[] params, byte[] bits) {
        // DecryptState.index is a shared counter used by every loop below, so the whole decode
        // holds the lock. Steps run in a fixed order: bit decode, rotation, reversal, then shift.
        synchronized(DecryptState.lock) {
            // params holds the offset, length, shift and rotation, in that order.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = keyChars;
            char[] slice = new char[length];
            System.arraycopy(table, offset, slice, 0, length);
            char[] chars;
            // Each output char is twice the slice char plus its bit, minus the previous output
            // char, which starts at 0. Example with slice codes 50 and 60 and bits 1 and 0: the
            // first is 2*50+1-0 = 101, the second 2*60-101 = 19.
            if (bits != null) {
                char[] decoded = new char[length];
                char previous = 0;
                DecryptState.index = 0;

                while(DecryptState.index < length) {
                    if (bits[DecryptState.index] == 1) {
                        decoded[DecryptState.index] = (char)(slice[DecryptState.index] * 2 + 1 - previous);
                    } else {
                        decoded[DecryptState.index] = (char)(slice[DecryptState.index] * 2 - previous);
                    }

                    previous = decoded[DecryptState.index];
                    DecryptState.index++;
                }

                chars = decoded;
            } else {
                chars = slice;
            }

            // Left rotation by rotation places: the chars from index rotation onward move to the
            // front and the first rotation chars move to the end. Example: length 5 and rotation 2
            // turn abcde into cdeab. rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }

            // Reverses after the rotation, so the two steps do not commute.
            if (reverse) {
                char[] reversed = new char[length];
                DecryptState.index = 0;

                while(DecryptState.index < length) {
                    reversed[DecryptState.index] = chars[length - DecryptState.index - 1];
                    DecryptState.index++;
                }

                chars = reversed;
            }

            // Subtracts the shift from every char; params[2] is the same value as shift.
            if (shift > 0) {
                DecryptState.index = 0;

                while(DecryptState.index < length) {
                    chars[DecryptState.index] = (char)(chars[DecryptState.index] - params[2]);
                    DecryptState.index++;
                }
            }

            return new String(chars);
        }
    }

    /**
     * Adds the linked item ids (filled for types 4, 6 and 7) and catalog items (filled for types
     * 6, 11 and 12) to PromotionRule. The private constructor limits creation to the enclosing
     * class.
     */
    static final class SalesRule extends PromotionRule {
        ArrayList<String> ruleItemIds;

        ArrayList<ShopItem> shopItems;

        private SalesRule() {}
    }
}
