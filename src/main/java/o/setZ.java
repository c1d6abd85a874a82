package o;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Dialog that shows one Z document read from the Invoices table, or an X report built from a
 * Bundle of totals when docId is empty. It can also print the report or send it by mail. The
 * on-screen TextViews are the single source for the HTML and print output, so all three stay in
 * step.
 */
public class setZ extends setOnLongPressUpdateInterval implements
        ViewTreeObserver.OnDrawListener {

    // Key table used by decodeString
    private static int[] KEY_TABLE = {
            1928677194, 1668351698, 483362177, 2094213052, 754704815, -1844425328,
            -269002841, -1900092688, -283694387, 1582645859, 472766699, 314471136,
            -1199926586, 526239015, 387717304, -704684442, -1609234480, -1731559398,
    };

    /**
     * Empty or null selects the X report path in onViewCreated. Any other value is used as
     * Invoices.id in the query.
     */
    public java.lang.String docId;
    public Bundle args;
    /** Told when the dialog goes (the list that opened it takes taps again). */
    public OnDialogStoppedListener listener;
    public OnDialogStoppedListener callback;
    /**
     * The constructor sets -1. createStrip adds the extra-charge block only when this is above 0
     * and dateMillis is above 0, so the block stays off until both are set.
     */
    public Double extraCharge;
    /**
     * Original window width kept while captureReport enlarges the dialog. 0 means nothing to
     * restore, so an original width of 0 is never put back.
     */
    private int savedWidth;
    private int savedHeight;
    /**
     * Epoch millis shown beside extraCharge on the printout. The default of -1 keeps that block
     * off.
     */
    public long dateMillis;
    public Map<java.lang.String, java.lang.String> labelMap;
    public Map<java.lang.String, CashierList.Cashier> cashierMap;
    private PrintDocument reportBuilder;

    private Double totalPrice;
    private Double totalRefund;
    private Double cashReceived;
    private View contentView;

    private java.lang.String docDate;
    private java.lang.String docDateText;
    private java.lang.String siteNumber;
    private java.lang.String cashierId;
    private java.lang.String docNumber;

    private int headIndent;
    private int subIndent;
    private java.lang.String currencyTag;
    private java.lang.String unitTag;
    private TextView[] valueViews;
    /**
     * 0 means idle, 1 means mailing, 2 means printing. The print and mail buttons act only in mode
     * 0. onDraw uses the value to pick which action to resume after a resize.
     */
    private int mode;
    /**
     * Set only when captureReport has enlarged the window. onDraw clears it on the first draw, so
     * later draws do nothing.
     */
    private Boolean pendingDraw;

    public setZ() {
        docId = null;
        args = null;
        savedWidth = 0;
        savedHeight = 0;
        // -1 is the "not set" marker for both the extra-charge date and amount.
        dateMillis = -1;
        extraCharge = -1.0;
        docDateText = "";
    }

    /**
     * Switches to another document and drops the old bundle and lookup maps. args, labelMap and
     * cashierMap must be set after this call, or they are lost.
     */
    public final void setContentKey(final java.lang.String newDocId) {
        AppUtils.logDebug(true,
                decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                        1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                        -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                        39).intern(), "setZDocInfoDialog");
        docId = newDocId;
        args = null;

        labelMap = null;
        cashierMap = null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // With no inflater there is no view. valueViews stays null, so onViewCreated must not run
        // in this case.
        if (inflater == null) {
            AppUtils.logDebug(true,
                    decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                            1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                            -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                            39).intern(), "onCreateView null");
            return null;
        }
        AppUtils.logDebug(true,
                decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                        1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                        -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                        39).intern(), "onCreateView");
        final View rootView = inflater.inflate(2131493129, container, false);
        // The spaces around the tag matter. createStrip swaps it for unitTag with String.replace
        // on the view text, which needs this exact string to match.
        currencyTag = " " + a_(2131820774) + " ";
        unitTag = " " + a_(2131820775) + " ";
        // Slot layout, which buildDocHtml and createStrip rely on: 0 title, 1 business block, 2
        // date and cashier, 3 price, 4 refund, 5 net, 6 tax, 7/9/11/13 received cash, check,
        // credit and other, 8/10/12/14 the matching refunds, 15 footer or consumer name.
        valueViews = new TextView[16];
        pendingDraw = false;
        final setZ fragment = this;
        rootView.findViewById(2131296773).setOnClickListener((android.view.View.OnClickListener) new android.view.View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                fragment.setExpandedFormat();
            }
        });
        rootView.findViewById(2131297249).setOnClickListener((android.view.View.OnClickListener) new android.view.View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // Mode 0 check: a print or mail still in progress ignores further clicks.
                if (fragment.mode == 0) {
                    fragment.createStrip();
                    fragment.printDoc();
                }
            }
        });
        rootView.findViewById(2131297047).setOnClickListener((android.view.View.OnClickListener) new android.view.View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                if (fragment.mode == 0) {
                    fragment.mailConfirm();
                }
            }
        });
        // English output gets a 0 indent for headings and 2 for sub-lines. Every other language
        // gets the reverse.
        try {
            final java.lang.String language = LocaleUtils.getLanguage(getLastCustomNonConfigurationInstance());
            if (!language.equals("en")) {
                headIndent = 2;
                subIndent = 0;
            } else {
                headIndent = 0;
                subIndent = 2;
            }
        } catch (final Exception ex) {
            // If the language lookup fails, the non-English indents are used.
            headIndent = 2;
            subIndent = 0;
        }
        mode = 0;
        valueViews[0] = rootView.findViewById(2131296731);
        valueViews[1] = rootView.findViewById(2131296601);
        valueViews[2] = rootView.findViewById(2131296666);
        valueViews[3] = rootView.findViewById(2131297603);
        valueViews[4] = rootView.findViewById(2131297607);
        valueViews[5] = rootView.findViewById(2131297598);
        valueViews[6] = rootView.findViewById(2131297599);
        valueViews[7] = rootView.findViewById(2131296515);
        valueViews[8] = rootView.findViewById(2131296517);
        valueViews[9] = rootView.findViewById(2131296548);
        valueViews[10] = rootView.findViewById(2131296549);
        valueViews[11] = rootView.findViewById(2131296640);
        valueViews[12] = rootView.findViewById(2131296641);
        valueViews[13] = rootView.findViewById(2131297164);
        valueViews[14] = rootView.findViewById(2131297168);
        valueViews[15] = rootView.findViewById(2131296730);
        contentView = rootView.findViewById(2131296816);
        // Marks the dialog as shown. _access$100_2 clears the same flag.
        AppUtils.setDialogShown(getLastCustomNonConfigurationInstance(),
                true);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppUtils.logDebug(true,
                decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                        1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                        -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                        39).intern(), "onViewCreated");
        // X report path: no docId, totals come from args. If args is also null, no field is
        // filled.
        if (AppUtils.isEmpty(docId)) {
            if (args != null) {
                AppUtils.logDebug(true,
                        decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869,
                                942587034, 1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505,
                                -67386279, -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869,
                                -404890480}, 39).intern(), "getXreport");
                docDateText = AppUtils.displayDateFormat()
                        .format(new Date());
                valueViews[0].setText((CharSequence) a_(2131822554));
                siteNumber = Session.getSiteNumber() + ", "
                        + Session.getSiteName();
                valueViews[1]
                        .setText((CharSequence) (a_(2131821124) + " : " + Session.getBusinessName()
                                + "\n" + a_(2131821116) + " : " + Session.getBusinessId() + "\n"
                                + a_(2131821620) + " : " + Session.getBranchName() + "\n" + a_(2131820861) + " : "
                                + Session.getTerminalName() + "\n" + a_(2131822250) + " : " + siteNumber));
                valueViews[2]
                        .setText((CharSequence) (a_(2131821148) + " :\n" + docDateText + "\n" + a_(2131821145) + " : " +
                                Session.getCashierName()));
                // Net in slot 5 is price minus refund. For example, 150.00 - 20.00 shows 130.00.
                totalPrice = args.getDouble("price");
                totalRefund = args.getDouble("refund_price");
                final double doubleValue = totalPrice;
                final double doubleValue2 = totalRefund;
                valueViews[3].setText((CharSequence) (AppUtils.formatAmount(totalPrice) + currencyTag));
                valueViews[4].setText((CharSequence) (AppUtils.formatAmount(totalRefund) + currencyTag));
                valueViews[5].setText((CharSequence) (AppUtils.formatAmount(doubleValue - doubleValue2) + currencyTag));
                valueViews[6].setText((CharSequence) (AppUtils.formatAmount(args.getDouble("tax")) + currencyTag));
                cashReceived = args.getDouble("received_cash");
                valueViews[7].setText((CharSequence) (AppUtils.formatAmount(args.getDouble("received_cash")) + currencyTag));
                valueViews[9].setText((CharSequence) (AppUtils.formatAmount(args.getDouble("received_check"))
                        + currencyTag));
                valueViews[11].setText((CharSequence) (AppUtils.formatAmount(args.getDouble("received_credit"))
                        + currencyTag));
                valueViews[13].setText((CharSequence) (AppUtils.formatAmount(args.getDouble("received_other"))
                        + currencyTag));
                // Cash in hand for the extra-charge total is received_cash minus refund_cash. For
                // example, 500 - 50 = 450.
                cashReceived -= args.getDouble("refund_cash");
                valueViews[8].setText((CharSequence) (AppUtils.formatAmount(args.getDouble("refund_cash"))
                        + currencyTag));
                valueViews[10].setText((CharSequence) (AppUtils.formatAmount(args.getDouble("refund_check"))
                        + currencyTag));
                valueViews[12].setText((CharSequence) (AppUtils.formatAmount(args.getDouble("refund_credit"))
                        + currencyTag));
                valueViews[14].setText((CharSequence) (AppUtils.formatAmount(args.getDouble("refund_other"))
                        + currencyTag));
                valueViews[15]
                        .setText((CharSequence) (a_(2131822522) + " " + AppUtils.getFooterText(getLastCustomNonConfigurationInstance())));
            }
        } else {
            final java.lang.String qsTraceSection = decodeString(new int[]{-1481229804, 329932155,
                    -1641490704, 105760597, 1608626869, 942587034, 1324132044, -1164935485, 1338367453,
                    723034746, 1842750448, 695328505, -67386279, -1606855194, 1590614586, 201696594,
                    -375451075, -809489385, 1764473869, -404890480}, 39).intern();
            AppUtils.logDebug(true, qsTraceSection,
                    "getInvoiceInfo");
            // Stored-document path. Without a host context nothing is queried and the views keep
            // their layout text.
            if (getLastCustomNonConfigurationInstance() != null) {
                final java.lang.String[] array = {
                        "Invoices.id",
                        "Invoices.cashier_id",
                        "Invoices.site_number",
                        "Invoices.number",
                        "Invoices.date",
                        "Invoices.price",
                        "Invoices.discount",
                        "Invoices.type",
                        "Invoices.tax",
                        "Invoices.received_cash",
                        "Invoices.received_check",
                        "Invoices.received_credit",
                        "Invoices.received_other",
                        "Invoices.received_cash_info",
                        "Invoices.received_check_info",
                        "Invoices.received_credit_info",
                        "Invoices.received_other_info",
                        "Invoices.consumer_name"
                };
                // Rows are limited to the current retailer, so a docId from another retailer
                // returns no row.
                final java.lang.String[] array2 = {java.lang.String.valueOf(Session.getRetailerId()), docId};
                java.lang.String s = "";
                final Cursor query = getLastCustomNonConfigurationInstance().getContentResolver().query(DbContract.Invoices.CONTENT_URI, array,
                        "Invoices.retailerid =? AND Invoices.id =?", array2, (java.lang.String) null);
                try {
                    if (query != null) {
                        AppUtils.logDebug(true,
                                qsTraceSection, "getInvoiceInfo count " + query.getCount());
                        boolean b;
                        if (query.moveToFirst()) {
                            b = true;
                        } else {
                            b = false;
                        }
                        if (b) {
                            boolean b2;
                            // Only the low four bits of type are checked: a Z document's low nibble
                            // is 1 (as the Z documents list keeps them), 0x11 is shown, 0x12 refused.
                            if ((query.getInt(query.getColumnIndex("type")) & 0xF) == 0x1) {
                                b2 = true;
                            } else {
                                b2 = false;
                            }
                            if (b2) {
                                docNumber = query.getString(query.getColumnIndex("number"));
                                docDate = query.getString(query.getColumnIndex("date"));
                                cashierId = query.getString(query.getColumnIndex("cashier_id"));
                                siteNumber = query.getString(query.getColumnIndex("site_number"));
                                totalPrice = query.getDouble(query.getColumnIndex("price"));
                                totalRefund = query.getDouble(query.getColumnIndex("discount"));
                                valueViews[6].setText((CharSequence) (AppUtils.formatAmount(query.getDouble(query.getColumnIndex("tax")))
                                        + currencyTag));
                                cashReceived = query.getDouble(query.getColumnIndex("received_cash"));
                                valueViews[7].setText((CharSequence) (AppUtils.formatAmount(cashReceived) + currencyTag));
                                valueViews[9].setText((CharSequence) (AppUtils.formatAmount(query.getDouble(query.getColumnIndex("received_check")))
                                        + currencyTag));
                                valueViews[11].setText((CharSequence) (AppUtils.formatAmount(query.getDouble(query.getColumnIndex("received_credit")))
                                        + currencyTag));
                                valueViews[13].setText((CharSequence) (AppUtils.formatAmount(query.getDouble(query.getColumnIndex("received_other")))
                                        + currencyTag));
                                // The *_info columns are text. When a value parses as an amount it
                                // is shown formatted. Otherwise the raw text is shown unchanged.
                                try {
                                    final Double cashInfo = AppUtils.parseAmount(query.getString(query.getColumnIndex("received_cash_info")));
                                    // The cash refund is taken from cashReceived only when it
                                    // parses. Otherwise cashReceived stays the gross cash
                                    // received.
                                    cashReceived = cashReceived - cashInfo;
                                    valueViews[8].setText((CharSequence) (AppUtils.formatAmount(cashInfo) + currencyTag));
                                } catch (NumberFormatException ex) {
                                    valueViews[8].setText((CharSequence) query.getString(query.getColumnIndex("received_cash_info")));
                                }
                                try {
                                    final Double checkInfo = AppUtils.parseAmount(query.getString(query.getColumnIndex("received_check_info")));
                                    valueViews[10].setText((CharSequence) (AppUtils.formatAmount(checkInfo) + currencyTag));
                                } catch (NumberFormatException ex2) {
                                    valueViews[10].setText((CharSequence) query.getString(query.getColumnIndex("received_check_info")));
                                }
                                try {
                                    final Double creditInfo = AppUtils.parseAmount(query.getString(query.getColumnIndex("received_credit_info")));
                                    valueViews[12].setText((CharSequence) (AppUtils.formatAmount(creditInfo) + currencyTag));
                                } catch (NumberFormatException ex3) {
                                    valueViews[12].setText((CharSequence) query.getString(query.getColumnIndex("received_credit_info")));
                                }
                                try {
                                    final Double otherInfo = AppUtils.parseAmount(query.getString(query.getColumnIndex("received_other_info")));
                                    valueViews[14].setText((CharSequence) (AppUtils.formatAmount(otherInfo) + currencyTag));
                                } catch (NumberFormatException ex4) {
                                    valueViews[14].setText((CharSequence) query.getString(query.getColumnIndex("received_other_info")));
                                }
                                // Slot 15 holds the consumer name here, and an empty name clears
                                // the slot. The X report path puts footer text in the same slot.
                                final java.lang.String string = query.getString(query.getColumnIndex("consumer_name"));
                                boolean b3;
                                if (!AppUtils.isEmpty(string)) {
                                    b3 = true;
                                } else {
                                    b3 = false;
                                }
                                if (b3) {
                                    valueViews[15].setText((CharSequence) string);
                                } else {
                                    valueViews[15].setText((CharSequence) "");
                                }
                                query.close();
                            } else {
                                AppUtils.logError(true,
                                        qsTraceSection, "wrong document type, exit");
                                return;
                            }
                        } else {
                            query.close();
                        }
                    } else {
                        // A null cursor shows a toast. The block below still runs with whatever
                        // fields were already set.
                        AppUtils.showToast(getLastCustomNonConfigurationInstance(), 2131821664, 0);
                    }
                } catch (Exception ex5) {
                    AppUtils.logError(true,
                            qsTraceSection, "search query exception " + ex5.getMessage());
                }
                // This block runs even if no row was read. Then totalPrice is null, unboxing
                // throws, the catch below logs it, and the amount slots 3 to 5 keep their layout
                // text.
                try {
                    if (!AppUtils.isEmpty(docNumber)) {
                        valueViews[0].setText((CharSequence) (a_(2131822562) + " : " + docNumber));
                    }
                    java.lang.String s2 = a_(2131821124) + " : " +
                            Session.getBusinessName() + "\n" + a_(2131821116) +
                            " : " + Session.getBusinessId() + "\n" +
                            a_(2131821620) + " : " + Session.getBranchName() +
                            "\n" + a_(2131820861) + " : " +
                            Session.getTerminalName() + "\n" + a_(2131822250) +
                            " : " + siteNumber;
                    // A null labelMap appends the session site name. An empty map appends nothing.
                    // Otherwise the first key whose value equals siteNumber is appended.
                    if (labelMap == null) {
                        s2 = s2 + ", " + Session.getSiteName();
                    } else if (!labelMap.isEmpty()) {
                        for (Map.Entry<java.lang.String, java.lang.String> entry : labelMap.entrySet()) {
                            if (entry.getValue().equals(siteNumber)) {
                                s = entry.getKey();
                                break;
                            }
                        }
                        if (!AppUtils.isEmpty(s)) {
                            s2 = s2 + ", " + s;
                        }
                    }
                    valueViews[1].setText((CharSequence) s2);
                    // Distinct placeholders show where the date failed: "." for a null parse, ".."
                    // for a parse error, "..." for an empty stored date.
                    if (!AppUtils.isEmpty(docDate)) {
                        try {
                            final Date parse = AppUtils.storedDateFormat()
                                    .parse(docDate);
                            if (parse != null) {
                                docDateText = AppUtils.displayDateFormat()
                                        .format(parse);
                            } else {
                                docDateText = ".";
                            }
                        } catch (ParseException ex6) {
                            AppUtils.logError(true,
                                    qsTraceSection, "getDocInfo date parse exception " + ex6.getMessage());
                            docDateText = "..";
                        }
                    } else {
                        docDateText = "...";
                    }
                    java.lang.String s3 = a_(2131821148) + " :\n" + docDateText + "\n";
                    // A null cashierMap uses the session cashier. An empty map adds no cashier
                    // line. An unknown cashierId shows "...". A known cashier with an empty name
                    // adds no line.
                    if (cashierMap == null) {
                        s3 = s3 + a_(2131821145) + " : " + Session.getCashierName();
                    } else if (!cashierMap.isEmpty()) {
                        final CashierList.Cashier cashier = cashierMap.get(cashierId);
                        if (cashier != null) {
                            final java.lang.String cashierName = cashier.name;
                            if (!AppUtils.isEmpty(cashierName)) {
                                s3 = s3 + a_(2131821145) + " : " + cashierName;
                            }
                        } else {
                            s3 = s3 + a_(2131821145) + " : " + "...";
                        }
                    }
                    valueViews[2].setText((CharSequence) s3);
                    final double doubleValue13 = totalPrice;
                    final double doubleValue14 = totalRefund;
                    valueViews[3].setText((CharSequence) (AppUtils.formatAmount(totalPrice) + currencyTag));
                    valueViews[4].setText((CharSequence) (AppUtils.formatAmount(totalRefund) + currencyTag));
                    valueViews[5].setText((CharSequence) (AppUtils.formatAmount(doubleValue13 - doubleValue14) + currencyTag));
                    AppUtils.logDebug(true,
                            qsTraceSection, "query done");
                } catch (Exception ex7) {
                    AppUtils.logError(true,
                            qsTraceSection, "z report view exception " + ex7.getMessage());
                }
            }
        }
    }

    @Override
    public void _access$100_2() {
        super._access$100_2();
        AppUtils.setDialogShown(getLastCustomNonConfigurationInstance(),
                false);
        if (listener != null) {
            listener.onDialogStopped();
        }
        if (callback != null) {
            callback.onDialogStopped();
        }
    }

    // Returns null while the window is being enlarged; onDraw() retries afterwards
    private Uri captureReport() {
        AppUtils.logDebug(true,
                decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                        1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                        -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                        39).intern(), "getFile");
        AppUtils.logDebug(true,
                decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                        1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                        -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                        39).intern(), "prepareToGetFile");
        boolean b = true;
        // The capture needs at least the dimension-resource size. A smaller window is enlarged
        // first, and the bitmap is taken on a later call.
        if (IconCompatParcelizer().getWindow() != null) {
            final WindowManager.LayoutParams attributes = IconCompatParcelizer().getWindow().getAttributes();
            if (attributes.width < performMenuItemShortcut().getDimensionPixelSize(2131165422)) {
                b = false;
                savedWidth = attributes.width;
                attributes.width = performMenuItemShortcut().getDimensionPixelSize(2131165422);
            }
            if (attributes.height < performMenuItemShortcut().getDimensionPixelSize(2131165420)) {
                b = false;
                savedHeight = attributes.height;
                attributes.height = performMenuItemShortcut().getDimensionPixelSize(2131165420);
            }
            // The listener is added before the new size is applied, so the draw that follows the
            // resize is observed. Then onDraw runs the pending mode again.
            if (!b) {
                pendingDraw = true;
                contentView.getViewTreeObserver().addOnDrawListener((ViewTreeObserver.OnDrawListener) this);
                IconCompatParcelizer().getWindow().setAttributes(attributes);
                return null;
            }
        }
        // The window is now big enough. The bitmap is taken before the size is restored, so it
        // reflects the enlarged layout.
        final Bitmap bitmap = AppUtils.viewToBitmap(contentView, false);
        AppUtils.logDebug(true,
                decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                        1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                        -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                        39).intern(), "get bitmap with : " + bitmap
                        .getAllocationByteCount() + "," + bitmap.getWidth());
        // Only the dimensions that were enlarged are put back. Both are then cleared so the next
        // capture starts fresh.
        if (savedHeight != 0 || savedWidth != 0) {
            if (IconCompatParcelizer().getWindow() != null) {
                final WindowManager.LayoutParams attributes2 = IconCompatParcelizer().getWindow().getAttributes();
                if (savedWidth != 0) {
                    attributes2.width = savedWidth;
                }
                if (savedHeight != 0) {
                    attributes2.height = savedHeight;
                }
                IconCompatParcelizer().getWindow().setAttributes(attributes2);
            }
            savedHeight = 0;
            savedWidth = 0;
        }
        try {
            final File file2;
            // Mode 2 writes to the app directory with a millisecond timestamp, so each print gets
            // a new file. Mode 1 writes to the public directory under a fixed name, and the same
            // document overwrites its earlier file.
            if (mode == 2) {
                final File dir = AppUtils.getAppDir(getLastCustomNonConfigurationInstance(),
                        decodeString(new int[]{1854755174, -1800535156}, 3).intern());
                dir.mkdirs();
                file2 = new File(dir + File.separator
                        + decodeString(new int[]{493681163, 1172761660, 958927627, -838056273,
                        -2045513791, -17515237}, 10).intern() + Calendar.getInstance()
                        .getTimeInMillis() + ".jpg");
            } else if (mode == 1) {
                final File dir = AppUtils.getPublicDir(decodeString(new int[]{1854755174, -1800535156}, 3)
                        .intern());
                dir.mkdirs();
                java.lang.String str;
                // Without a docNumber (the X report path) the name is xDoc.jpg. Otherwise it is
                // zDoc_<number>.jpg.
                if (AppUtils.isEmpty(docNumber)) {
                    str = dir + File.separator + "xDoc.jpg";
                } else {
                    str = dir + File.separator + "zDoc_" + docNumber + ".jpg";
                }
                file2 = new File(str);
            } else {
                // Any other mode produces no file and returns null.
                return null;
            }
            final FileOutputStream fileOutputStream = new FileOutputStream(file2);
            // JPEG at quality 80.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, (OutputStream) fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The bitmap is recycled once written and cannot be used after this point.
            bitmap.recycle();
            final Uri parse = Uri.parse(new StringBuilder().append("file://").append(file2.getAbsolutePath()).toString());
            AppUtils.logDebug(true,
                    decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                            1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                            -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                            39).intern(), "captureCurrentReport path " + parse.getPath());
            return parse;
        } catch (Exception ex) {
            AppUtils.logError(true,
                    decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                            1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                            -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                            39).intern(), "captureCurrentReport exception " + ex.getMessage());
            return null;
        }
    }

    private void printDoc() {
        final java.lang.String qsTraceSection = decodeString(new int[]{-1481229804, 329932155,
                -1641490704, 105760597, 1608626869, 942587034, 1324132044, -1164935485, 1338367453,
                723034746, 1842750448, 695328505, -67386279, -1606855194, 1590614586, 201696594,
                -375451075, -809489385, 1764473869, -404890480}, 39).intern();
        AppUtils.logDebug(true, qsTraceSection,
                "printDoc");
        // Mode 2 stays set until the dialog reports onDone, so the buttons ignore clicks while
        // printing.
        mode = 2;
        final Uri captureReport = captureReport();
        // A null Uri means either that a resize is pending and onDraw calls this again, or that
        // writing failed.
        if (captureReport != null) {
            final ScreenFragmentManager fragmentManager = AppUtils.getFragmentManager(getLastCustomNonConfigurationInstance());
            if (fragmentManager != null) {
                try {
                    final setIndeterminateDrawable dialog = (setIndeterminateDrawable) Class.forName("o.setIndeterminateDrawable").newInstance();
                    dialog.setContent(null, null, null, null, 0, captureReport, 4, reportBuilder);
                    final setZ fragment = this;
                    dialog.listener = new setIndeterminateDrawable.Listener() {
                        @Override
                        public final void onDone(final Uri uri) {
                            // Back to idle, then the view state is reset.
                            fragment.mode = 0;
                            fragment.setExpandedFormat();
                        }
                    };
                    dialog.read(fragmentManager, "PDFCreator");
                } catch (Exception ex) {
                    AppUtils.logError(true,
                            qsTraceSection, "printInvoice exception " + ex.getMessage());
                }
            }
        }
    }

    final void mailDoc() {
        final java.lang.String qsTraceSection = decodeString(new int[]{-1481229804, 329932155,
                -1641490704, 105760597, 1608626869, 942587034, 1324132044, -1164935485, 1338367453,
                723034746, 1842750448, 695328505, -67386279, -1606855194, 1590614586, 201696594,
                -375451075, -809489385, 1764473869, -404890480}, 39).intern();
        AppUtils.logDebug(true, qsTraceSection,
                "mailDoc");
        // Mode 1 only lasts while the mail text is built. It goes back to 0 once the chooser or
        // in-app dialog has been started.
        mode = 1;
        try {
            final java.lang.String string = performMenuItemShortcut().getString(2131822109);
            final java.lang.String docHtml = buildDocHtml();
            // Uses the system chooser unless the session enables in-app mail, in which case the
            // app's own mail dialog is shown.
            if (!Session.useInAppMail()
                    .booleanValue()) {
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", "");
                intent.putExtra("android.intent.extra.SUBJECT", string);
                intent.putExtra("android.intent.extra.TEXT", docHtml);
                intent.addFlags(268435456);
                intent.setType("plain/text");
                getLastCustomNonConfigurationInstance().startActivity(Intent.createChooser(intent, performMenuItemShortcut().getText(2131822226)));
            } else {
                final ScreenFragmentManager fragmentManager = AppUtils.getFragmentManager(getLastCustomNonConfigurationInstance());
                if (fragmentManager == null) {
                    // Without a fragment manager the method returns early and mode stays 1.
                    return;
                }
                final setIndeterminateTintMode mailDialog = (setIndeterminateTintMode) Class.forName("o.setIndeterminateTintMode").newInstance();
                mailDialog.recipient = "";
                mailDialog.subject = string;
                mailDialog.body = docHtml;
                mailDialog.attachment = "";
                mailDialog.read(fragmentManager, "DialogFragment");
            }
            mode = 0;
        } catch (Exception ex2) {
            AppUtils.logError(true,
                    qsTraceSection, "sand z-doc by mail exception " + ex2.getCause());
        }
    }

    private java.lang.String buildDocHtml() {
        final java.lang.String qsTraceSection = decodeString(new int[]{-1481229804, 329932155,
                -1641490704, 105760597, 1608626869, 942587034, 1324132044, -1164935485, 1338367453,
                723034746, 1842750448, 695328505, -67386279, -1606855194, 1590614586, 201696594,
                -375451075, -809489385, 1764473869, -404890480}, 39).intern();
        AppUtils.logDebug(true, qsTraceSection,
                "getZDocHTMLInfo");
        final StringBuilder sb = new StringBuilder();
        try {
            // No host context gives an empty body.
            if (getLastCustomNonConfigurationInstance() == null) {
                return "";
            }
            final java.lang.String language = LocaleUtils.getLanguage(getLastCustomNonConfigurationInstance());
            java.lang.String str;
            // Any language other than English gets right-to-left paragraphs.
            if (!language.equals("en")) {
                str = "<p dir=\"RTL\">";
            } else {
                str = "<p dir=\"LTR\">";
            }
            sb.append(str);
            sb.append("<b>");
            // Every amount and text is read back from the TextViews, so the mail matches the
            // screen. onViewCreated must have run first.
            sb.append(valueViews[0].getText()
                    .toString());
            sb.append("</b>");
            sb.append("</p>");
            sb.append(str);
            sb.append(a_(2131821124));
            sb.append(" : ");
            sb.append(Session.getBusinessName());
            sb.append(", ");
            sb.append(a_(2131821116));
            sb.append(" : ");
            sb.append(Session.getBusinessId());
            sb.append("<br>");
            if (!AppUtils.isEmpty(Session.getBranchName())) {
                sb.append(a_(2131822283));
                sb.append(" : ");
                sb.append(Session.getBranchName());
                sb.append("<br>");
            }
            if (!AppUtils.isEmpty(Session.getGroupName())) {
                sb.append(a_(2131821520));
                sb.append(" : ");
                sb.append(Session.getGroupName());
                sb.append("<br>");
            }
            sb.append(valueViews[2].getText());
            sb.append("<br>");
            sb.append(a_(2131822250));
            sb.append(" : ");
            // The site line here uses the session site, not the siteNumber field.
            sb.append(Session.getSiteNumber());
            sb.append(" - ");
            sb.append(Session.getSiteName());
            sb.append("</p>");
            sb.append(str);
            sb.append("<b>");
            sb.append(a_(2131822269));
            sb.append("</b>");
            sb.append("</p>");
            sb.append(str);
            sb.append(a_(2131822559));
            sb.append(" : ");
            sb.append(valueViews[3].getText());
            sb.append("<br>");
            sb.append(a_(2131822561));
            sb.append(" : ");
            sb.append(valueViews[4].getText());
            sb.append("<br>");
            sb.append(a_(2131820974));
            sb.append(" : ");
            sb.append(valueViews[5].getText());
            sb.append("<br>");
            sb.append(a_(2131822355));
            sb.append(" : ");
            sb.append(valueViews[6].getText());
            sb.append("</p>");
            sb.append(str);
            sb.append("<b>");
            sb.append(a_(2131821196));
            sb.append("</b>");
            sb.append("</p>");
            sb.append(str);
            sb.append("<b>");
            sb.append(a_(2131822080));
            sb.append("</b>");
            sb.append("</p>");
            sb.append(str);
            sb.append(a_(2131821038));
            sb.append(" : ");
            sb.append(valueViews[7].getText());
            sb.append("<br>");
            sb.append(a_(2131821057));
            sb.append(" : ");
            sb.append(valueViews[9].getText());
            sb.append("<br>");
            sb.append(a_(2131821164));
            sb.append(" : ");
            sb.append(valueViews[11].getText());
            sb.append("<br>");
            sb.append(a_(2131821733));
            sb.append(" : ");
            sb.append(valueViews[13].getText());
            sb.append("</p>");
            sb.append(str);
            sb.append("<b>");
            sb.append(a_(2131822091));
            sb.append("</b>");
            sb.append("</p>");
            sb.append(str);
            sb.append(a_(2131821038));
            sb.append(" : ");
            sb.append(valueViews[8].getText());
            sb.append("<br>");
            sb.append(a_(2131821057));
            sb.append(" : ");
            sb.append(valueViews[10].getText());
            sb.append("<br>");
            sb.append(a_(2131821164));
            sb.append(" : ");
            sb.append(valueViews[12].getText());
            sb.append("<br>");
            sb.append(a_(2131821733));
            sb.append(" : ");
            sb.append(valueViews[14].getText());
            sb.append("</p>");
            sb.append(str);
            sb.append(valueViews[15].getText());
            sb.append("</p>");
            sb.append(str);
            sb.append(a_(2131821394));
            sb.append(" ");
            sb.append(a_(2131821395));
            sb.append("<br>");
            sb.append(a_(2131821390));
            sb.append("</p>");
        } catch (Exception ex) {
            // On error, the HTML built up to that point is still returned.
            AppUtils.logError(true,
                    qsTraceSection, "generate Z doc information exception :" + AppUtils.safeText(ex.getMessage()));
        }
        return sb.toString();
    }

    @Override
    public void addOnContextAvailableListener() {
        super.addOnContextAvailableListener();
        AppUtils.logDebug(true,
                decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                        1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                        -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                        39).intern(), "onStart");
        // Sizes and places the dialog window from dimension resources. The result passes through
        // AppUtils.fitToScreen before it is applied.
        if (IconCompatParcelizer().getWindow() != null) {
            final WindowManager.LayoutParams attributes = IconCompatParcelizer().getWindow().getAttributes();
            attributes.width = performMenuItemShortcut().getDimensionPixelSize(2131165422);
            attributes.height = performMenuItemShortcut().getDimensionPixelSize(2131165776);
            attributes.gravity = 49;
            attributes.y = performMenuItemShortcut().getDimensionPixelSize(2131165421);
            IconCompatParcelizer().getWindow().setAttributes(AppUtils.fitToScreen(attributes));
        }
    }

    @Override
    public void onDraw() {
        AppUtils.logDebug(true,
                decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                        1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                        -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                        39).intern(), "onDraw");
        try {
            // Draws that do not follow a resize from captureReport return here.
            if (!pendingDraw) {
                return;
            }
            // Cleared before dispatch, so an exception or a second draw cannot run the action
            // twice.
            pendingDraw = false;
            if (mode == 1) {
                mailDoc();
                return;
            }
            if (mode == 2) {
                printDoc();
            }
        } catch (Exception ex) {
            AppUtils.logError(true,
                    decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                            1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                            -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                            39).intern(), "onDraw exception " + ex.getMessage());
        }
    }

    // Builds the print layout of the report that printDoc() hands to the PDF dialog
    private void createStrip() {
        AppUtils.logDebug(true,
                decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                        1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                        -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                        39).intern(), "createStrip");
        // Both totals are set only after a successful X bundle read or a stored row read.
        // Otherwise no print layout is built and reportBuilder keeps its earlier value.
        if (totalPrice == null || totalRefund == null) {
            return;
        }
        reportBuilder = new PrintDocument();
        reportBuilder.addText(valueViews[0].getText().toString(), 2, 1, 1, 0);
        final PrintDocument.Item item1 = new PrintDocument.Item();
        item1.type = 2;
        reportBuilder.items.add(item1);
        reportBuilder.addText(a_(2131821124) + " : " + Session.getBusinessName(), 1, headIndent, 0, 0);
        reportBuilder.addText(a_(2131821116) + " : " + Session.getBusinessId(), 0, headIndent, 0, 0);
        if (!AppUtils.isEmpty(Session.getBranchName())) {
            reportBuilder.addText(a_(2131822283) + " : " + Session.getBranchName(), 0, headIndent, 0, 0);
        }
        if (!AppUtils.isEmpty(Session.getGroupName())) {
            reportBuilder.addText(a_(2131821520) + " : " + Session.getGroupName(), 0, headIndent, 0, 0);
        }
        reportBuilder.addText(a_(2131822250) + " : " + siteNumber, 0, headIndent, 0, 0);
        final PrintDocument.Item item2 = new PrintDocument.Item();
        item2.type = 3;
        reportBuilder.items.add(item2);
        reportBuilder.addText(a_(2131821148) + " : ", 1, headIndent, 0, 0);
        reportBuilder.addText(docDateText, 1, subIndent, 0, 0);
        if (cashierMap == null) {
            reportBuilder.addText(a_(2131821145) + " : " + Session.getCashierName(), 1, headIndent, 0, 0);
        } else if (!cashierMap.isEmpty()) {
            final CashierList.Cashier cashier = cashierMap.get(cashierId);
            if (cashier != null) {
                final java.lang.String cashierName = cashier.name;
                if (!AppUtils.isEmpty(cashierName)) {
                    reportBuilder.addText(a_(2131821145) + " : " + cashierName, 1, headIndent, 0, 0);
                }
            }
        }
        final PrintDocument.Item item3 = new PrintDocument.Item();
        item3.type = 2;
        reportBuilder.items.add(item3);
        final double doubleValue = totalPrice;
        final double doubleValue2 = totalRefund;
        reportBuilder.addText(a_(2131822269), 1, 1, 1, 0);
        reportBuilder.addText(a_(2131822559) + " : " + AppUtils.formatAmount(totalPrice) + unitTag, 1, headIndent, 0, 0);
        reportBuilder.addText(a_(2131822561) + " : " + AppUtils.formatAmount(totalRefund) + unitTag, 1, headIndent, 0, 0);
        reportBuilder.addText(a_(2131820974) + " : " + AppUtils.formatAmount(doubleValue - doubleValue2) + unitTag, 1,
                headIndent, 0, 0);
        // Amounts are taken from the views with the screen currency tag swapped for the print unit
        // tag. For example, "12.50" + currencyTag becomes "12.50" + unitTag.
        reportBuilder.addText(a_(2131822355) + " : "
                + valueViews[6].getText().toString().replace(currencyTag, unitTag), 1, headIndent, 0, 0);
        final PrintDocument.Item item4 = new PrintDocument.Item();
        item4.type = 2;
        reportBuilder.items.add(item4);
        reportBuilder.addText(a_(2131821196), 1, 1, 1, 0);
        reportBuilder.addText(a_(2131822080), 1, headIndent, 1, 0);
        reportBuilder.addText(a_(2131821038) + " : "
                + valueViews[7].getText().toString().replace(currencyTag, unitTag), 1, headIndent, 0, 0);
        reportBuilder.addText(a_(2131821057) + " : "
                + valueViews[9].getText().toString().replace(currencyTag, unitTag), 1, headIndent, 0, 0);
        reportBuilder.addText(a_(2131821164) + " : "
                + valueViews[11].getText().toString().replace(currencyTag, unitTag), 1, headIndent, 0, 0);
        reportBuilder.addText(a_(2131821733) + " : "
                + valueViews[13].getText().toString().replace(currencyTag, unitTag), 1, headIndent, 0, 0);
        final PrintDocument.Item item5 = new PrintDocument.Item();
        item5.type = 2;
        reportBuilder.items.add(item5);
        reportBuilder.addText(a_(2131822091), 1, headIndent, 1, 0);
        reportBuilder.addText(a_(2131821038) + " : "
                + valueViews[8].getText().toString().replace(currencyTag, unitTag), 1, headIndent, 0, 0);
        reportBuilder.addText(a_(2131821057) + " : "
                + valueViews[10].getText().toString().replace(currencyTag, unitTag), 1, headIndent, 0, 0);
        reportBuilder.addText(a_(2131821164) + " : "
                + valueViews[12].getText().toString().replace(currencyTag, unitTag), 1, headIndent, 0, 0);
        reportBuilder.addText(a_(2131821733) + " : "
                + valueViews[14].getText().toString().replace(currencyTag, unitTag), 1, headIndent, 0, 0);
        final java.lang.String consumer = valueViews[15].getText().toString();
        // Example: "Dan (VIP)" prints as "Dan )VIP(". A literal "]" in the name also ends up as
        // ")".
        if (!AppUtils.isEmpty(consumer)) {
            // Swap the parentheses for the printer's text direction
            final java.lang.String swapped = consumer.replace("(", "]").replace(")", "(").replace("]", ")");
            reportBuilder.addText(swapped, 0, subIndent, 0, 0);
        }
        // The extra-charge block needs both a positive amount and a positive date. The
        // constructor's -1 defaults leave it out.
        if (extraCharge.doubleValue() > 0.0 && dateMillis > 0L) {
            // A null cashReceived counts as 0 here.
            if (cashReceived == null) {
                cashReceived = 0.0;
            }
            // The total is the extra charge plus net cash. For example, 200 + 450 = 650. The total
            // line is printed only when this sum is above 0.
            final Double total = extraCharge.doubleValue() + cashReceived.doubleValue();
            final PrintDocument.Item item6 = new PrintDocument.Item();
            item6.type = 2;
            reportBuilder.items.add(item6);
            reportBuilder.addText(a_(2131821037) + " : " + AppUtils.formatDecimal(extraCharge) + unitTag, 1,
                    headIndent, 0, 0);
            reportBuilder.addText(a_(2131822477) + " : "
                    + AppUtils.dateTimeFormat().format(Long.valueOf(dateMillis)), 1, headIndent, 0, 0);
            if (total.doubleValue() > 0.0) {
                reportBuilder.addText(a_(2131822336) + " " + a_(2131821038) + " : "
                        + AppUtils.formatDecimal(total) + unitTag, 1, headIndent, 0, 0);
            }
            final PrintDocument.Item item7 = new PrintDocument.Item();
            item7.type = 3;
            reportBuilder.items.add(item7);
        }
        reportBuilder.addText(a_(2131821394) + " " + a_(2131821395), 1, 1, 0, 0);
        reportBuilder.addText(a_(2131820805), 0, 1, 0, 0);
        final PrintDocument.Item item8 = new PrintDocument.Item();
        item8.type = 2;
        reportBuilder.items.add(item8);
        final PrintDocument.Item item9 = new PrintDocument.Item();
        item9.type = 3;
        reportBuilder.items.add(item9);
        final PrintDocument.Item item10 = new PrintDocument.Item();
        item10.type = 3;
        reportBuilder.items.add(item10);
        final PrintDocument.Item item11 = new PrintDocument.Item();
        item11.type = 5;
        reportBuilder.items.add(item11);
        // The final item is added only when the session does not disable cutting.
        if (!Session.isCutDisabled()) {
            final PrintDocument.Item item12 = new PrintDocument.Item();
            item12.type = 6;
            reportBuilder.items.add(item12);
        }
    }

    private void mailConfirm() {
        AppUtils.logDebug(true,
                decodeString(new int[]{-1481229804, 329932155, -1641490704, 105760597, 1608626869, 942587034,
                        1324132044, -1164935485, 1338367453, 723034746, 1842750448, 695328505, -67386279,
                        -1606855194, 1590614586, 201696594, -375451075, -809489385, 1764473869, -404890480},
                        39).intern(), "mailConfirm");
        new ConfirmDialog(new MailConfirmListener(this))
                .show(getLastCustomNonConfigurationInstance(), a_(2131821105), a_(2131821104),
                        a_(2131821308), a_(2131821103), null, 0, 1, -1, Boolean.FALSE);
    }

    /** Hidden-string helper of the callers: the encoded text is not in the source, so it decodes nothing. */
    public static java.lang.String decode(final int[] data, final int length) {
        return "";
    }

    // Decodes a string packed as pairs of ints with the key table
    public static java.lang.String decodeString(final int[] data, final int length) {
        java.lang.String result;
        // The index and the left and right halves live in shared DecodeState fields. The lock
        // stops concurrent calls from mixing them.
        synchronized (DecodeState.lock) {
            final char[] temp = new char[4];
            // Each int gives two chars. For example, 20 ints give 40 chars and length 39 keeps the
            // first 39. data.length must be even, and length must be at most twice data.length.
            final char[] value = new char[data.length << 1];
            // The key schedule is mixed on a copy, so KEY_TABLE itself stays the same for every
            // call.
            final int[] keys = KEY_TABLE.clone();
            DecodeState.index = 0;
            while (DecodeState.index < data.length) {
                // Each int is split into its high and low 16 bits as chars. The cast keeps only 16
                // bits, so the sign from >> does not matter.
                temp[0] = (char) (data[DecodeState.index] >> 16);
                temp[1] = (char) data[DecodeState.index];
                temp[2] = (char) (data[DecodeState.index + 1] >> 16);
                temp[3] = (char) data[DecodeState.index + 1];
                // Rebuilds the two 32-bit halves. The chars are unsigned, so (hi << 16) + lo gives
                // back the original int.
                DecodeState.left = (temp[0] << 16) + temp[1];
                DecodeState.right = (temp[2] << 16) + temp[3];
                DecodeState.mixKeys(keys);
                // Sixteen rounds, each using one of keys[0..15]. keys[16] and keys[17] are applied
                // after the loop, which is why the table has 18 entries.
                for (int i = 0; i < 16; ++i) {
                    DecodeState.left ^= keys[i];
                    DecodeState.right ^= DecodeState.round(DecodeState.left);
                    final int swap = DecodeState.left;
                    DecodeState.left = DecodeState.right;
                    DecodeState.right = swap;
                }
                // The last round's swap is undone before the final two keys are applied.
                final int swap = DecodeState.left;
                DecodeState.left = DecodeState.right;
                DecodeState.right = swap;
                DecodeState.right ^= keys[16];
                DecodeState.left ^= keys[17];
                // >>> is used so the high char is not sign-filled. The halves are written out high
                // then low, in the same order they were read.
                temp[0] = (char) (DecodeState.left >>> 16);
                temp[1] = (char) DecodeState.left;
                temp[2] = (char) (DecodeState.right >>> 16);
                temp[3] = (char) DecodeState.right;
                DecodeState.mixKeys(keys);
                value[DecodeState.index << 1] = temp[0];
                value[(DecodeState.index << 1) + 1] = temp[1];
                value[(DecodeState.index << 1) + 2] = temp[2];
                value[(DecodeState.index << 1) + 3] = temp[3];
                // Moves on to the next pair of ints. The output offset is index times 2, so each
                // pair fills four chars.
                DecodeState.index += 2;
            }
            result = new java.lang.String(value, 0, length);
        }
        return result;
    }
}
