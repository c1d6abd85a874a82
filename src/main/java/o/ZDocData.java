/*
 * Collects the totals for a Z report and routes them onward. init zeroes the eleven Double totals,
 * loads the last report index and last invoice time from shared preferences, and builds
 * consumerName and consumerShipping. It then starts a ZDocWorker thread, which sums invoice rows
 * into the fields through the static accessors. Depending on the row count and sendDirect, the
 * worker calls showReportInfo, submitInfo or noData, and then syncPaymentDevice. submitInfo and
 * showReportInfo both round the refund totals in place and copy the totals into a Bundle; the
 * first enqueues it in an Intent, the second hands it to a ZDocDialogTask on the UI thread. init
 * must run before anything unboxes a total, because the constructor leaves the totals null.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ZDocData {
    private static char[] cipherText = {};
    /**
     * XOR key for decrypt: character i of a decoded string is also XORed with i times this value,
     * so the same cipher char decodes differently at each position.
     */
    private static long cipherKey = 7888631936774238516L;
    /**
     * consumerName is a resource text, a space and the display name. consumerPhone holds the
     * preferenceLastZDocInvoiceTime preference, which ZDocWorker parses with Utils.getDateFormat()
     * as the start of its date range. consumerShipping is the third pin pad settings token or
     * empty.
     */
    java.lang.String consumerName, consumerPhone, consumerShipping;
    Context context;
    Boolean sendDirect;
    /**
     * Loaded from preferenceLastZDocIndex with default 0; ZDocWorker builds the report number from
     * this value plus 1, so a first run uses index 1.
     */
    long lastZDocIndex;
    java.lang.String number;
    /**
     * Running sums written by ZDocWorker; null until init sets each to 0.0, so unboxing one
     * earlier throws NullPointerException.
     */
    Double price, receivedCash, receivedCheck, receivedCredit, receivedOther;
    /**
     * Summed by ZDocWorker from an unnamed invoice column and bundled under the empty key in both
     * submitInfo and showReportInfo.
     */
    Double blankAmount;
    /**
     * ZDocWorker adds type 5 invoices into these and subtracts type 12 prices from refundOther, so
     * refundOther can go below zero.
     */
    Double refundPrice, refundCash, refundCheck, refundCredit, refundOther;
    /**
     * When ZDocWorker finds no rows and sendDirect is false, TRUE makes it still call submitInfo
     * with zero totals, while FALSE sends it to noData.
     */
    public Boolean showPrompt;
    java.lang.String siteNumber;
    /**
     * Set from Prefs.get(context) in init; read again by ZDocDialogTask and syncPaymentDevice.
     */
    SharedPreferences prefs;
    int retailerId;
    java.lang.String cashierId;

    public ZDocData() {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The decoded string is interned and not kept; the lasting effect of the constructor is
        // the two flags below.
        decrypt(11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), Long.signum(groupPosition), (char) Color.blue(0)).intern();
        // Both flags start as FALSE, so getSendDirect and getShowPrompt can be unboxed even before
        // init.
        showPrompt = Boolean.FALSE;
        sendDirect = Boolean.FALSE;
    }

    /**
     * Returns refundPrice and sets seedA to (seedB + 111) % 128, e.g. 111 when seedB is 0. Each
     * static accessor below steps one counter from the other in the same way.
     */
    static Double getRefundPrice(ZDocData data) {
        int n = seedB + 111;
        seedA = n % 128;
        Double value = data.refundPrice;
        if (n % 2 == 0) {
            int crash = 48 / 0;
        }
        return value;
    }

    /**
     * Stores value and returns it unchanged; ZDocWorker passes a double that is boxed at the call.
     */
    static Double setRefundPrice(ZDocData data, Double value) {
        int n = seedB + 41;
        seedA = n % 128;
        int parity = n % 2;
        data.refundPrice = value;
        int n2 = seedA + 49;
        seedB = n2 % 128;
        if (n2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Report number that submitInfo bundles under number; showReportInfo sends an empty number
     * instead.
     */
    static java.lang.String setNumber(ZDocData data, java.lang.String value) {
        int n = seedB + 43;
        seedA = n % 128;
        int parity = n % 2;
        data.number = value;
        int n2 = seedA + 71;
        seedB = n2 % 128;
        if (n2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static Double getReceivedCredit(ZDocData data) {
        int n = seedA + 15;
        seedB = n % 128;
        Double value = data.receivedCredit;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static Double setReceivedOther(ZDocData data, Double value) {
        int n = seedA + 115;
        seedB = n % 128;
        data.receivedOther = value;
        if (n % 2 != 0) {
            ((ZDocData) null).superHashCode();
        }
        int n2 = seedA + 93;
        seedB = n2 % 128;
        int parity = n2 % 2;
        return value;
    }

    static java.lang.String setSiteNumber(ZDocData data, java.lang.String value) {
        int n = seedB + 49;
        seedA = n % 128;
        int parity = n % 2;
        data.siteNumber = value;
        int n2 = seedA + 33;
        seedB = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    /**
     * Primitive field, so it reads 0 until ZDocWorker sets it from AppConfig.
     */
    static int setRetailerId(ZDocData data, int value) {
        int n = seedA + 59;
        seedB = n % 128;
        data.retailerId = value;
        if (n % 2 != 0) {
            int crash = 77 / 0;
        }
        return value;
    }

    static Double getBlankAmount(ZDocData data) {
        int n = seedA + 43;
        seedB = n % 128;
        int parity = n % 2;
        Double value = data.blankAmount;
        int n2 = seedA + 105;
        seedB = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    static Double setBlankAmount(ZDocData data, Double value) {
        int n = seedB + 97;
        seedA = n % 128;
        data.blankAmount = value;
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int n2 = seedB + 7;
        seedA = n2 % 128;
        if (n2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static Double getRefundCredit(ZDocData data) {
        int n = seedB + 27;
        seedA = n % 128;
        int parity = n % 2;
        Double value = data.refundCredit;
        int n2 = seedA + 59;
        seedB = n2 % 128;
        if (n2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static Double setRefundOther(ZDocData data, Double value) {
        int n = seedB + 31;
        seedA = n % 128;
        data.refundOther = value;
        if (n % 2 == 0) {
            ((ZDocData) null).superHashCode();
        }
        return value;
    }

    static Double getRefundCheck(ZDocData data) {
        int n = seedA + 87;
        seedB = n % 128;
        int parity = n % 2;
        Double value = data.refundCheck;
        int n2 = seedB + 73;
        seedA = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    static Double setRefundCredit(ZDocData data, Double value) {
        int n = seedA + 55;
        seedB = n % 128;
        int parity = n % 2;
        data.refundCredit = value;
        int n2 = seedB + 105;
        seedA = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    static Double setRefundCheck(ZDocData data, Double value) {
        int n = seedB + 39;
        seedA = n % 128;
        data.refundCheck = value;
        if (n % 2 == 0) {
            int crash = 16 / 0;
        }
        int n2 = seedB + 115;
        seedA = n2 % 128;
        if (n2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static java.lang.String getSiteNumber(ZDocData data) {
        int n = seedA + 21;
        seedB = n % 128;
        int parity = n % 2;
        java.lang.String value = data.siteNumber;
        int n2 = seedB + 95;
        seedA = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    static Double getRefundOther(ZDocData data) {
        int n = seedB + 109;
        seedA = n % 128;
        int parity = n % 2;
        Double value = data.refundOther;
        int n2 = seedA + 93;
        seedB = n2 % 128;
        if (n2 % 2 != 0) {
            int crash = 22 / 0;
        }
        return value;
    }

    static Double setPrice(ZDocData data, Double value) {
        int n = seedA + 49;
        seedB = n % 128;
        data.price = value;
        if (n % 2 != 0) {
            int crash = 47 / 0;
        }
        int n2 = seedA + 67;
        seedB = n2 % 128;
        if (n2 % 2 != 0) {
            int crash = 3 / 0;
        }
        return value;
    }

    /**
     * Returns the preferences loaded in init, or null if init has not run.
     */
    static SharedPreferences getPrefs(ZDocData data) {
        int n = seedB + 3;
        seedA = n % 128;
        SharedPreferences value = data.prefs;
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static Boolean getShowPrompt(ZDocData data) {
        int n = seedA + 53;
        seedB = n % 128;
        int parity = n % 2;
        Boolean value = data.showPrompt;
        int n2 = seedB + 77;
        seedA = n2 % 128;
        if (n2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static Double setReceivedCheck(ZDocData data, Double value) {
        int n = seedB + 97;
        seedA = n % 128;
        int parity = n % 2;
        data.receivedCheck = value;
        int n2 = seedA + 121;
        seedB = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    static Double getReceivedCash(ZDocData data) {
        int n = seedA + 67;
        seedB = n % 128;
        int parity = n % 2;
        Double value = data.receivedCash;
        int n2 = seedA + 101;
        seedB = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    /**
     * ZDocWorker adds 1 to this value to build the next report number.
     */
    static long getLastZDocIndex(ZDocData data) {
        int n = seedA + 113;
        seedB = n % 128;
        int parity = n % 2;
        long value = data.lastZDocIndex;
        int n2 = seedB + 1;
        seedA = n2 % 128;
        if (n2 % 2 == 0) {
            ((ZDocData) null).superHashCode();
        }
        return value;
    }

    /**
     * Returns the box itself; callers that unbox it throw NullPointerException if setSendDirect
     * was given null.
     */
    static Boolean getSendDirect(ZDocData data) {
        int n = seedB + 85;
        seedA = n % 128;
        Boolean value = data.sendDirect;
        if (n % 2 == 0) {
            int crash = 2 / 0;
        }
        int n2 = seedA + 49;
        seedB = n2 % 128;
        int parity = n2 % 2;
        return value;
    }

    static Double setReceivedCash(ZDocData data, Double value) {
        int n = seedA + 5;
        seedB = n % 128;
        data.receivedCash = value;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Returns the Context given to init; showReportInfo casts it to BaseActivity.
     */
    static Context getContext(ZDocData data) {
        int n = seedA + 81;
        seedB = n % 128;
        int parity = n % 2;
        Context value = data.context;
        int n2 = seedB + 47;
        seedA = n2 % 128;
        if (n2 % 2 == 0) {
            int crash = 63 / 0;
        }
        return value;
    }

    /**
     * Returns the stored invoice-time text. When it is empty, ZDocWorker queries every invoice of
     * the retailer and site with no date bounds.
     */
    static java.lang.String getConsumerPhone(ZDocData data) {
        int n = seedA + 47;
        seedB = n % 128;
        java.lang.String value = data.consumerPhone;
        if (n % 2 != 0) {
            int crash = 21 / 0;
        }
        int n2 = seedA + 7;
        seedB = n2 % 128;
        if (n2 % 2 != 0) {
            int crash = 64 / 0;
        }
        return value;
    }

    static Double getPrice(ZDocData data) {
        int n = seedA + 51;
        seedB = n % 128;
        int parity = n % 2;
        Double value = data.price;
        int n2 = seedA + 17;
        seedB = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    static Double getReceivedCheck(ZDocData data) {
        int n = seedA + 57;
        seedB = n % 128;
        int parity = n % 2;
        Double value = data.receivedCheck;
        int n2 = seedB + 87;
        seedA = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    static Double getRefundCash(ZDocData data) {
        int n = seedA + 125;
        seedB = n % 128;
        int parity = n % 2;
        Double value = data.refundCash;
        int n2 = seedA + 69;
        seedB = n2 % 128;
        if (n2 % 2 != 0) {
            ((ZDocData) null).superHashCode();
        }
        return value;
    }

    static Double setReceivedCredit(ZDocData data, Double value) {
        int n = seedB + 59;
        seedA = n % 128;
        int parity = n % 2;
        data.receivedCredit = value;
        int n2 = seedA + 27;
        seedB = n2 % 128;
        if (n2 % 2 != 0) {
            int crash = 99 / 0;
        }
        return value;
    }

    /**
     * Cashier id that both bundles carry under cashier_id.
     */
    static java.lang.String setCashierId(ZDocData data, java.lang.String value) {
        int n = seedB + 119;
        seedA = n % 128;
        data.cashierId = value;
        if (n % 2 == 0) {
            ((ZDocData) null).superHashCode();
        }
        return value;
    }

    static Double getReceivedOther(ZDocData data) {
        int n = seedA + 107;
        seedB = n % 128;
        int parity = n % 2;
        Double value = data.receivedOther;
        int n2 = seedB + 47;
        seedA = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    static Double setRefundCash(ZDocData data, Double value) {
        int n = seedB + 27;
        seedA = n % 128;
        int parity = n % 2;
        data.refundCash = value;
        int n2 = seedA + 117;
        seedB = n2 % 128;
        int parity2 = n2 % 2;
        return value;
    }

    /**
     * Logs a tag decoded by decrypt, then stores the flag; both seed branches end in the same
     * assignment and differ only in the decrypt arguments.
     */
    public final void setSendDirect(Boolean sendDirect) {
            int n = seedA + 35;
            seedB = n % 128;
            if (n % 2 == 0) {
                Utils.log(true, decrypt(View.resolveSizeAndState(0, 0, 0) + 11, View.MeasureSpec.makeMeasureSpec(0, 0), (char) (TextUtils.indexOf("", '0', 0, 0) + 1)).intern(), "setXReport");
                this.sendDirect = sendDirect;
                return;
            }
            Utils.log(true, decrypt(94 >>> View.resolveSizeAndState(1, 1, 1), View.MeasureSpec.makeMeasureSpec(1, 0), (char) (0 % TextUtils.indexOf("", '"', 0, 0))).intern(), "setXReport");
            this.sendDirect = sendDirect;
    }

    // Counters that choose between the duplicated branch variants in this class.
    static int seedA = 1;
    static int seedB = 0;
    /**
     * Prepares the totals and inputs and starts the worker; it returns before any invoice is
     * summed.
     */
    public final void init(Context context) {
        Utils.log(true, decrypt(59 - AndroidCharacter.getMirror('0'), TextUtils.indexOf("", ""), (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), "createZDoc");
        this.context = context;

        // Preferences load first because the index and invoice-time reads below come from them.
        this.prefs = Prefs.get(context);
        // One boxed zero is shared by all eleven totals. This works because Double is immutable
        // and each setter replaces the field rather than changing the box.
        Double d = 0.0;
        this.price = d;
        this.receivedCash = d;
        this.receivedCheck = d;
        this.receivedCredit = d;
        this.receivedOther = d;
        this.blankAmount = d;
        this.refundPrice = d;
        this.refundCash = d;
        this.refundCheck = d;
        this.refundCredit = d;
        this.refundOther = d;
        this.lastZDocIndex = this.prefs.getLong("preferenceLastZDocIndex", 0L);
        // Empty default when no invoice time has been stored yet.
        this.consumerPhone = this.prefs.getString("preferenceLastZDocInvoiceTime", "");
        // Resource text plus a trailing space, so the display name appended next is separated by
        // one space.
        java.lang.String value = context.getString(2131821141).concat(" ");
        this.consumerName = new StringBuilder().append(value).append(Utils.getDisplayName(context)).toString();
        // Takes the third space-separated token of the pin pad settings, e.g. "a b c" gives "c"
        // and "a b" gives ""; both seed branches compute the same result.
        if (!Utils.isEmpty(AppConfig.getPinPadSettings())) {
            int n = seedB + 41;
            seedA = n % 128;
            java.lang.String[] parts;
            if (n % 2 != 0) {
                parts = AppConfig.getPinPadSettings().split(" ");
                this.consumerShipping = parts.length > 2 ? parts[2] : "";
            } else {
                parts = AppConfig.getPinPadSettings().split(" ");
                this.consumerShipping = parts.length > 2 ? parts[2] : "";
            }
        } else {
            this.consumerShipping = "";
            int n2 = seedA + 11;
            seedB = n2 % 128;
            int n3 = n2 % 2;
        }
        // Started last so the worker sums onto the zeroed totals and reads the loaded index and
        // invoice time.
        this.startWorker();
            int n = seedB + 35;
            seedA = n % 128;
            int n4 = n % 2;
    }
    /**
     * Runs the invoice query on a new ZDocWorker thread. From then on the worker writes this
     * object's fields from that thread.
     */
    private void startWorker() {
        Utils.log(true, decrypt(View.combineMeasuredStates(0, 0) + 11, TextUtils.indexOf("", "", 0), (char) View.MeasureSpec.getSize(0)).intern(), "getZData");
        ZDocWorker zDocWorker = new ZDocWorker(this);
        zDocWorker.start();
            int n = seedB + 37;
            seedA = n % 128;
            int n2 = n % 2;
    }

    /**
     * Rounds the refunds, packs every total with the ids, number, consumer fields and invoiceTime
     * into a Bundle, and enqueues it in an Intent.
     */
    static void submitInfo(ZDocData data, java.lang.String invoiceTime) throws ClassNotFoundException {
        int length = 10 - TextUtils.lastIndexOf("", '0');
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        long nanos = SystemClock.elapsedRealtimeNanos();
        Utils.log(true, decrypt(length, -1 - Long.signum(childPosition), (char) (1 - Long.signum(nanos))).intern(), "submitInfo");
        // Only the refund totals are rounded in place; price and received totals go into the
        // bundle as summed.
        data.refundPrice = Utils.roundAmount(data.refundPrice.doubleValue());
        data.refundCash = Utils.roundAmount(data.refundCash.doubleValue());
        data.refundCheck = Utils.roundAmount(data.refundCheck.doubleValue());
        data.refundCredit = Utils.roundAmount(data.refundCredit.doubleValue());
        data.refundOther = Utils.roundAmount(data.refundOther.doubleValue());
        Bundle bundle = new Bundle();
        bundle.putInt("retailerid", data.retailerId);
        bundle.putString("cashier_id", data.cashierId);
        bundle.putString("site_number", data.siteNumber);
        bundle.putString("number", data.number);
        bundle.putDouble("price", data.price.doubleValue());
        bundle.putDouble("refund_price", data.refundPrice.doubleValue());
        bundle.putDouble("received_cash", data.receivedCash.doubleValue());
        bundle.putDouble("received_check", data.receivedCheck.doubleValue());
        bundle.putDouble("received_credit", data.receivedCredit.doubleValue());
        bundle.putDouble("received_other", data.receivedOther.doubleValue());
        bundle.putDouble("refund_cash", data.refundCash.doubleValue());
        bundle.putDouble("refund_check", data.refundCheck.doubleValue());
        bundle.putDouble("refund_credit", data.refundCredit.doubleValue());
        bundle.putDouble("refund_other", data.refundOther.doubleValue());
        bundle.putString("consumer_name", data.consumerName);
        bundle.putString("consumer_phone", data.consumerPhone);
        bundle.putString("consumer_shipping", data.consumerShipping);
        // blankAmount travels under the empty key.
        bundle.putDouble("", data.blankAmount.doubleValue());
        // invoiceTime is the text ZDocWorker formatted when it began the query, so the bundle
        // carries the end of the summed range.
        bundle.putString("preferenceLastZDocInvoiceTime", invoiceTime);
        // The target class is loaded by name, so a missing class throws ClassNotFoundException to
        // the caller.
        Intent intent = new Intent(data.context, Class.forName("o.onGenericMotionEvent"));
        // Two extras under decoded keys: the int 16 here, and the bundle below.
        intent.putExtra(decrypt(13 - (android.os.Process.myTid() >> 22), 65 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) TextUtils.getOffsetAfter("", 0)).intern(), 16);
        int keyLength = 20 - TextUtils.lastIndexOf("", '0', 0);
        float minVolume = AudioTrack.getMinVolume();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        intent.putExtra(decrypt(keyLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 78, (char) (23697 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1))).intern(), bundle);
        onGenericMotionEvent.enqueue(data.context, intent);
        int n = seedA + 27;
        seedB = n % 128;
        if (n % 2 != 0) {
            int crash = 58 / 0;
        }
    }

    /**
     * Builds the same totals bundle as submitInfo but shows it in a dialog instead of enqueueing
     * it.
     */
    static void showReportInfo(ZDocData data) {
        int n = seedA + 11;
        seedB = n % 128;
        BaseActivity activity;
        if (n % 2 == 0) {
            float minVolume = AudioTrack.getMinVolume();
            int length = 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offset = ViewConfiguration.getScrollDefaultDelay() >> 16;
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            Utils.log(true, decrypt(length, offset, (char) Long.signum(groupPosition)).intern(), "showReportInfo");
            // A context that is not a BaseActivity throws ClassCastException here; a null context
            // returns before any rounding.
            activity = (BaseActivity) data.context;
            if (activity == null) {
                return;
            }
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1) + 32;
            int offset = ViewConfiguration.getScrollDefaultDelay() % 28;
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            Utils.log(false, decrypt(length, offset, (char) (groupPosition < 1L ? -1 : groupPosition == 1L ? 0 : 1)).intern(), "showReportInfo");
            activity = (BaseActivity) data.context;
            if (activity == null) {
                return;
            }
        }
        data.refundPrice = Utils.roundAmount(data.refundPrice.doubleValue());
        data.refundCash = Utils.roundAmount(data.refundCash.doubleValue());
        data.refundCheck = Utils.roundAmount(data.refundCheck.doubleValue());
        data.refundCredit = Utils.roundAmount(data.refundCredit.doubleValue());
        data.refundOther = Utils.roundAmount(data.refundOther.doubleValue());
        Bundle bundle = new Bundle();
        bundle.putInt("retailerid", data.retailerId);
        bundle.putString("cashier_id", data.cashierId);
        bundle.putString("site_number", data.siteNumber);
        // Unlike submitInfo, number is empty and the consumer and invoice-time entries are left
        // out.
        bundle.putString("number", "");
        bundle.putDouble("price", data.price.doubleValue());
        bundle.putDouble("refund_price", data.refundPrice.doubleValue());
        bundle.putDouble("received_cash", data.receivedCash.doubleValue());
        bundle.putDouble("received_check", data.receivedCheck.doubleValue());
        bundle.putDouble("received_credit", data.receivedCredit.doubleValue());
        bundle.putDouble("received_other", data.receivedOther.doubleValue());
        bundle.putDouble("refund_cash", data.refundCash.doubleValue());
        bundle.putDouble("refund_check", data.refundCheck.doubleValue());
        bundle.putDouble("refund_credit", data.refundCredit.doubleValue());
        bundle.putDouble("refund_other", data.refundOther.doubleValue());
        bundle.putDouble("", data.blankAmount.doubleValue());
        // This runs on the worker thread, so the dialog work is posted to the activity's UI thread
        // with the finished bundle.
        activity.runOnUiThread(new ZDocDialogTask(data, activity, bundle));
        int n2 = seedA + 35;
        seedB = n2 % 128;
        int parity = n2 % 2;
    }

    /**
     * Reports status "-1" through a StatusReporter with a decoded message when no report can be
     * produced.
     */
    static void noData(ZDocData data) {
        int length = 11 - View.MeasureSpec.getSize(0);
        float maxVolume = AudioTrack.getMaxVolume();
        Utils.log(true, decrypt(length, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) TextUtils.getOffsetAfter("", 0)).intern(), "noData");
        StatusReporter reporter = new StatusReporter(data.context);
        // Unboxes sendDirect, so null throws NullPointerException. When it is false, the decrypt
        // arguments depend on the seed parity.
        if (!data.sendDirect) {
            int n = seedA + 31;
            seedB = n % 128;
            int textLength;
            int offset;
            int key;
            if (n % 2 == 0) {
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                textLength = Long.signum(groupPosition) + 27;
                offset = AndroidCharacter.getMirror('0') - 37;
                key = 5382 - View.getDefaultSize(0, 0);
            } else {
                long groupPosition = ExpandableListView.getPackedPositionForGroup(1);
                textLength = (groupPosition < 1L ? -1 : groupPosition == 1L ? 0 : 1) * 36;
                offset = 18 % AndroidCharacter.getMirror('e');
                key = View.getDefaultSize(1, 0) + 18068;
            }
            reporter.send(decrypt(textLength, offset, (char) key).intern(), "-1", null);
            int n2 = seedB + 19;
            seedA = n2 % 128;
            if (n2 % 2 == 0) {
                ((ZDocData) null).superHashCode();
            }
            return;
        }
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        int textLength = Long.signum(groupPosition) + 27;
        int offset = TextUtils.indexOf("", "") + 38;
        long threadTime = SystemClock.currentThreadTimeMillis();
        reporter.send(decrypt(textLength, offset, (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 45507)).intern(), "-1", null);
    }

    /**
     * Pushes a sync to the configured pin pad when the pin pad type, connection, settings and
     * address allow it.
     */
    static void syncPaymentDevice(ZDocData data) {
        int n = seedB + 1;
        seedA = n % 128;
        if (n % 2 == 0) {
            Context context = data.context;
            int length = ((Object[]) null).length;
            if (context == null) {
                return;
            }
        } else if (data.context == null) {
            return;
        }
        // Type 16 only checks the connection and logs; it returns without writing to the pin pad.
        if (AppConfig.getPinPadType() == 16) {
            if (!Utils.isConnected(data.context)) {
                Utils.showMessage(data.context, 2131820764, 0);
                return;
            }
            Utils.log(true, decrypt(TextUtils.indexOf("", "", 0, 0) + 11, View.MeasureSpec.getSize(0), (char) View.MeasureSpec.getSize(0)).intern(), "Nayax Reconciliation");
            if (!Utils.isEmpty(AppConfig.getPinPadSettings())) {
                int n2 = seedA + 35;
                seedB = n2 % 128;
                int parity = n2 % 2;
            }
            return;
        }
        // Only types 1, 4, 64 and 128 get past this block. For example, 4 passes the first test,
        // 64 and 128 pass the nested tests, and 2 returns.
        int type = AppConfig.getPinPadType();
        if (type != 1 && type != 4) {
            int n2 = seedA + 103;
            seedB = n2 % 128;
            int parity = n2 % 2;
            if (type != 64) {
                int n3 = seedA + 85;
                seedB = n3 % 128;
                int parity2 = n3 % 2;
                if (type != 128) {
                    return;
                }
            }
        }
        // With no connection, a message is shown and nothing is written.
        if (!Utils.isConnected(data.context)) {
            Utils.showMessage(data.context, 2131820764, 0);
            return;
        }
        Utils.log(true, decrypt(11 - TextUtils.indexOf("", "", 0, 0), ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), "External PIN PAD EMV Sync");
        java.lang.String settings = AppConfig.getPinPadSettings();
        if (Utils.isEmpty(settings)) {
            return;
        }
        int n2 = seedB + 117;
        seedA = n2 % 128;
        int parity = n2 % 2;
        // The settings need at least two space-separated tokens: the first is the fallback address
        // and the second is passed to write.
        java.lang.String[] parts = settings.split(" ");
        if (parts.length < 2) {
            return;
        }
        int n3 = seedB + 35;
        seedA = n3 % 128;
        int parity2 = n3 % 2;
        // Without a sync object nothing is written.
        if (AppConfig.getPinPadSync() == null) {
            return;
        }
        int n4 = seedB + 61;
        seedA = n4 % 128;
        // Never reassigned, so write always receives an empty last argument.
        java.lang.String extra = "";
        boolean direct;
        if (n4 % 2 == 0) {
            direct = data.sendDirect;
            int crash = 79 / 0;
        } else {
            direct = data.sendDirect;
        }
        if (direct) {
            int n5 = seedB + 7;
            seedA = n5 % 128;
            if (n5 % 2 == 0) {
                int crash = 2 / 0;
            }
        }
        // A stored prefUpdateEMVPinPadAddress takes priority over the first settings token.
        java.lang.String address = data.prefs.getString("prefUpdateEMVPinPadAddress", "");
        if (Utils.isEmpty(address)) {
            address = parts[0];
        }
        // write runs only when the address matches Patterns.IP_ADDRESS; a host name or an empty
        // string is skipped without a message.
        if (Patterns.IP_ADDRESS.matcher(address).matches()) {
            int n6 = seedA + 15;
            seedB = n6 % 128;
            int parity3 = n6 % 2;
            AppConfig.getPinPadSync().write(data.context, address, parts[1], extra);
        }
    }

    // Decodes an embedded string from cipherText.
    public static java.lang.String decrypt(int length, int offset, char key) {
        // Locked because the loop counter is the shared static DecryptState.index, and both the
        // worker thread and the UI thread call decrypt.
        synchronized (DecryptState.lock) {
            char[] chars = new char[length];
            DecryptState.index = 0;
            while (DecryptState.index < length) {
                // the hidden text is not in the source: a missing char reads as 0
                char hidden = DecryptState.index + offset < cipherText.length ? cipherText[DecryptState.index + offset] : 0;
                // Each output char is the cipher char at index + offset, XOR index * cipherKey,
                // XOR key, cut to 16 bits. At index 0 the product is 0, so the result is just the
                // cipher char XOR key.
                chars[DecryptState.index] = (char) (int) (hidden ^ DecryptState.index * cipherKey ^ key);
                DecryptState.index++;
            }
            return new java.lang.String(chars);
        }
    }

    /**
     * Returns Object's identity hash for this instance; the class does not override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
