package o;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Date;

public class InvoiceFragment extends BaseFragment implements ActionCallbacks.Listener {

    // Control-flow counters; their parity picks the branches taken below.
    static int sStepIndex = 1;

    static int sStepCount;

    // Lookup table and key used by decode(byte, char[], int).
    private static char[] decodeTable = {};
    private static char decodeKey = '\u0005';

    public InvoiceFragment() {
        char[] decParams = {};
        java.lang.String deobfuscated = decode((byte) (122 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), decParams, Color.blue(0) + 44);
        deobfuscated.intern();
        invoice = null;
        flagWindowStarting = false;
        showSubtotal = false;
        flagConfigChanged = false;
        flagInvalidated = false;
        flagParentIntent = false;
        searchText = "";
        startTask = new StartRunnable(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float decodeIdx = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char[] decParams = {};
        java.lang.String deobfuscated = decode((byte) (122 - (decodeIdx > 0.0F ? 1 : (decodeIdx == 0.0F ? 0 : -1))), decParams, 44 - Color.red(0));
        deobfuscated.intern();
        AppLog.debug(true, deobfuscated, "onCreate");
        localeInfo = new LocaleInfo(getHostActivity());
        amountSuffix = " " + getStringResource(2131820774) + " ";
        Context suffixContext = localeInfo.context;
        java.lang.String suffixText;
        if (suffixContext == null) {
            sStepIndex = (sStepCount + 27) % 128;
            suffixText = "";
        } else {
            suffixText = suffixContext.getString(2131820775);
        }
        titleSuffix = " " + suffixText + " ";
        delegateName = ConfigProvider.getInstance().label;
        Context themeContext = localeInfo.context;
        if (themeContext == null) {
            int step = sStepIndex + 29;
            sStepCount = step % 128;
            if (step % 2 != 0) {
                // deliberate failure on an odd step
                int trap = 94 / 0;
            }
            themeLabel = "";
        } else {
            themeLabel = themeContext.getString(2131821483);
        }
        SharedPreferences settings = AppPrefs.get(getHostActivity());
        showSubtotal = settings.getBoolean(getStringResource(2131821781), false);
        showDiscount = settings.getBoolean(getStringResource(2131821895), false);
        showConsumerContact = settings.getBoolean(getStringResource(2131821824), false);
        showQuantity = settings.getBoolean(getStringResource(2131821891), false);
        showCashier = settings.getBoolean(getStringResource(2131821954), false);
        showDate = settings.getBoolean(getStringResource(2131821803), true);
        AppLog.setEnabled(getHostActivity(), true);
        try {
            int layoutMarker = 99;
            if (localeInfo.leftToRight) layoutMarker = 50;
            if (layoutMarker != 99) {
                startAlign = 0;
                endAlign = 2;
                firstColumnAttributes = " style=\"text-align:left; \" ";
                secondColumnAttributes = " style=\"text-align:right; \" ";
                textAttributes = "";
                sideAttributes = " align=\"right\" ";
            } else {
                startAlign = 2;
                endAlign = 0;
                firstColumnAttributes = " style=\"text-align:right; \" ";
                secondColumnAttributes = " style=\"text-align:left; \" ";
                textAttributes = " dir=\"rtl\" ";
                sideAttributes = " align=\"left\" ";
            }
        } catch (Exception e) {
            startAlign = 2;
            endAlign = 0;
            firstColumnAttributes = " style=\"text-align:right; \" ";
            secondColumnAttributes = " style=\"text-align:left; \" ";
            textAttributes = " dir=\"rtl\" ";
            sideAttributes = " align=\"left\" ";
        }

        char[] decParams2 = {};
        int array_len2 = 44 + TextUtils.getOffsetAfter("", 0);
        java.lang.String deobfuscated2 = decode((byte) (122 - (ViewConfiguration.getWindowTouchSlop() >> 8)), decParams2, array_len2);
        deobfuscated2.intern();
        AppLog.debug(true, deobfuscated2, "loadInvoiceInfo");

        if (!AppLog.isEmpty(invoiceId)) {
            sStepCount = (sStepIndex + 47) % 128;

            java.lang.String[] projection = new java.lang.String[]{"Invoices.id", "Invoices.type", "Invoices.number", "Invoices.date", "Invoices.cashier_id", "Invoices.site_number", "Invoices.consumer_name", "Invoices.consumer_id", "Invoices.consumer_phone", "Invoices.consumer_shipping", "Invoices.quantity", "Invoices.price", "Invoices.discount", "Invoices.tax", "Invoices.tax_rate", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other", "Invoices.received_cash_info", "Invoices.received_check_info", "Invoices.received_credit_info", "Invoices.received_other_info", "Invoices.reference_doc"};
            java.lang.String where = "Invoices.retailerid =? AND Invoices.id =?";
            java.lang.String[] args = {java.lang.String.valueOf(Session.getRetailerId()), this.invoiceId};
            ContentResolver resolver = getHostActivity().getContentResolver();

            Cursor cursor = resolver.query(DbContract.Invoices.CONTENT_URI, projection, where, args, null);

            try {
                if (cursor == null) {
                    AppLog.showToast(getHostActivity(), 2131821664, 0);
                    return;
                }

                StringBuilder sb = new StringBuilder();
                sb.append("getInvoiceInfo count ").append(cursor.getCount());
                float decodeIdx2 = ViewConfiguration.getScrollFriction();
                char[] decParams3 = {};
                int aux = 44 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                java.lang.String deobfuscated3 = decode((byte) (123 - (decodeIdx2 > 0.0F ? 1 : (decodeIdx2 == 0.0F ? 0 : -1))), decParams3, aux);
                deobfuscated3.intern();
                AppLog.debug(true, deobfuscated3, sb.toString());

                if (!cursor.moveToFirst()) {
                    AppLog.showToast(getHostActivity(), 2131821664, 0);
                    return;
                }

                int typeStep = sStepCount + 27;
                sStepIndex = typeStep % 128;
                int type_sql;
                if (typeStep % 2 == 0) {
                    type_sql = cursor.getInt(cursor.getColumnIndex("type"));
                    if ((type_sql & 0b00111110) == 0) {
                        cursor.close();
                        return;
                    }
                } else {
                    type_sql = cursor.getInt(cursor.getColumnIndex("type"));
                    if ((type_sql & 0b00001111) == 1) {
                        cursor.close();
                        return;
                    }
                }

                invoice = new Receipt();
                invoice.mType = type_sql;
                invoice.mId = cursor.getString(cursor.getColumnIndex(""));
                invoice.mNumber = cursor.getString(cursor.getColumnIndex("number"));

                java.lang.String tempDate;
                java.lang.String tempCashier;

                tempDate = cursor.getString(cursor.getColumnIndex("date"));
                Date dateValue;
                try {
                    dateValue = AppLog.dateFormat().parse(tempDate);
                } catch (Exception e) {
                    StringBuilder sbEx = new StringBuilder();
                    sbEx.append("getInvoiceInfo date exception ").append(e.getMessage());
                    char[] decParams5 = {};
                    java.lang.String deobfuscated5 = decode((byte) (123 + TextUtils.indexOf("", '0', 0, 0)), decParams5, 44 + TextUtils.indexOf("", ""));
                    deobfuscated5.intern();
                    AppLog.error(true, deobfuscated5, sbEx.toString());
                    dateValue = null;
                }
                invoice.mDate = dateValue;

                tempCashier = cursor.getString(cursor.getColumnIndex("cashier_id"));
                invoice.mCashierID = tempCashier;

                invoice.mConsumerName = cursor.getString(cursor.getColumnIndex("consumer_name"));
                invoice.mConsumerID = cursor.getString(cursor.getColumnIndex("consumer_id"));
                invoice.mConsumerPhone = cursor.getString(cursor.getColumnIndex("consumer_phone"));
                invoice.mConsumerShipping = cursor.getString(cursor.getColumnIndex("consumer_shipping"));
                invoice.mSiteNumber = cursor.getString(cursor.getColumnIndex("site_number"));
                invoice.mQuantity = cursor.getDouble(cursor.getColumnIndex("quantity"));
                invoice.mPrice = cursor.getDouble(cursor.getColumnIndex("price"));
                invoice.mDiscount = cursor.getDouble(cursor.getColumnIndex("discount"));
                invoice.mTax = cursor.getDouble(cursor.getColumnIndex(""));
                invoice.mTaxRate = cursor.getDouble(cursor.getColumnIndex(""));
                invoice.mReceivedCash = cursor.getDouble(cursor.getColumnIndex("received_cash"));
                invoice.mReceivedCheck = cursor.getDouble(cursor.getColumnIndex("received_check"));
                invoice.mReceivedCredit = cursor.getDouble(cursor.getColumnIndex("received_credit"));
                invoice.mReceivedOther = cursor.getDouble(cursor.getColumnIndex("received_other"));

                invoice.mReceivedCashInfo = cursor.getString(cursor.getColumnIndex("received_cash_info"));
                invoice.mReceivedCheckInfo = cursor.getString(cursor.getColumnIndex("received_check_info"));
                invoice.mReceivedCreditInfo = cursor.getString(cursor.getColumnIndex("received_credit_info"));
                invoice.mReceivedOtherInfo = cursor.getString(cursor.getColumnIndex("received_other_info"));
                invoice.mReferenceDoc = cursor.getString(cursor.getColumnIndex("reference_doc"));
                cursor.close();
            } catch (Exception e) {
                StringBuilder sbEx = new StringBuilder();
                sbEx.append("search query exception ").append(e.getMessage());
                char[] decParams4 = {};
                java.lang.String deobfuscated4 = decode((byte) (170 - AndroidCharacter.getMirror('0')), decParams4, 44 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                deobfuscated4.intern();
                AppLog.error(true, deobfuscated4, sbEx.toString());
            }
        }
    }

    /** The start task's work (o.StartRunnable): the invoice is shown again. */
    static void access$1700(InvoiceFragment fragment) {
        AppLog.debug(true, "InvoiceFragment", "start " + fragment.invoiceId);
    }

    /** Hidden-string helper: decodeTable is empty in the source, so it decodes nothing. */
    private static java.lang.String decode(byte key, char[] data, int length) {
        return "";
    }

    LocaleInfo localeInfo;
    ArrayList<StringBuilder> lineBuilders;
    ArrayList<InvoiceLine> invoiceLines;
    java.lang.String invoiceId;
    java.lang.String amountSuffix;
    private java.lang.String titleSuffix;
    private int startAlign;
    Boolean showDate;
    private Boolean showQuantity;
    private int endAlign;
    java.lang.String textAttributes;
    private Handler handler;
    java.lang.String firstColumnAttributes;
    java.lang.String secondColumnAttributes;
    java.lang.String sideAttributes;
    private ReceiptRenderer receiptRenderer;
    java.lang.String headerText;
    WebView webView;
    private InvoiceFragment.Pair primaryEntry;
    Boolean showConsumerContact;
    private Boolean showDiscount;
    private java.lang.String themeLabel;
    private InvoiceFragment.Pair secondaryEntry;
    ReceiptFormatter receiptFormatter;
    private Boolean showCashier;
    private java.lang.String delegateName;
    Receipt invoice;
    private Boolean flagWindowStarting;
    Boolean showSubtotal;
    Boolean flagConfigChanged;
    Boolean flagInvalidated;
    Boolean flagParentIntent;
    java.lang.String searchText;
    private final Runnable startTask;

    static final class Pair {
        int code;
        java.lang.String label;

        Pair(int c, java.lang.String l) {
            code = c;
            label = l;
        }
    }
}
