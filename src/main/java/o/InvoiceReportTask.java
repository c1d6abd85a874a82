/*
 * Builds, on a worker thread, a fixed-width export of the invoices in a date range. It queries
 * invoice lines, groups them into invoices and line items, and writes a data file, an INI.TXT
 * summary and two HTML pages into a new folder, then zips that folder. createReport does the work
 * after startOpenFormatDoc registers the local receiver and fills the static cashierNames map;
 * when that map is empty it starts a job and polls while notifyCall refills it. Progress reaches
 * onProgressUpdate as toasts, and onPostExecute unregisters the receiver and opens a results
 * dialog for the folder path, or shows an error toast on null.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydeno.mcr.home.MainActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * An AsyncTask whose params are a Context, a start Calendar and an end Calendar, in that order.
 * Its result is the report folder path, or null on failure. It implements NotifyCallListener and
 * passes itself to the CallBroadcastReceiver it registers, so notifyCall runs when that receiver
 * reports back.
 */
public final class InvoiceReportTask extends AsyncTask
  implements NotifyCallListener
{
  // State of the opaque branch checks spread through the class
  private static int flowIndex;
  private static int flowCounter = 1;
  // Field widths of the fixed-width records of the report
  private static final int[] HEADER_FIELD_WIDTHS;
  /**
   * Each count line of INI.TXT is two fields padded to widths 4 and 15. Five such lines follow the
   * header record, one each for invoices, items, payments, stock items and a fixed 1.
   */
  private static final int[] SUMMARY_FIELD_WIDTHS;
  private static final int[] OPENING_FIELD_WIDTHS;
  private static final int[] DOCUMENT_FIELD_WIDTHS;
  private static final int[] ITEM_FIELD_WIDTHS;
  private static final int[] PAYMENT_FIELD_WIDTHS;
  private static final int[] ACCOUNT_FIELD_WIDTHS;
  private static final int[] STOCK_FIELD_WIDTHS;
  private static final int[] CLOSING_FIELD_WIDTHS;
  // Cashier id -> cashier user
  private static final Map<java.lang.String, java.lang.String> cashierNames;
  // Keys of the string cipher
  private static char cipherKey3;
  private static char cipherKey2;
  private static char cipherKey0;
  private static char cipherKey1;
  /**
   * Set by createReport from params[0]. Every other method reads the Context through get(), so
   * this field alone does not keep the Context alive. onPostExecute, updateCashiersList and
   * getItemNameByShopID dereference the field itself, so they assume createReport has already run.
   */
  private WeakReference<Context> contextRef;
  /**
   * Non-null only from registration in startOpenFormatDoc to unregistration in onPostExecute. The
   * null check in startOpenFormatDoc keeps a repeated call from registering a second receiver with
   * LocalBroadcastManager.
   */
  private CallBroadcastReceiver receiver;

  /**
   * The cipher keys are set first because the constructor and every logging call decode their tags
   * through decodeString, which reads those keys. The width tables and the shared cashier map are
   * created here, once per class load.
   */
  static
  {
    initDecodeKeys();
    HEADER_FIELD_WIDTHS = new int[]{};
    SUMMARY_FIELD_WIDTHS = new int[]{4, 15};
    OPENING_FIELD_WIDTHS = new int[]{};
    DOCUMENT_FIELD_WIDTHS = new int[]{};
    ITEM_FIELD_WIDTHS = new int[]{};
    PAYMENT_FIELD_WIDTHS = new int[]{};
    ACCOUNT_FIELD_WIDTHS = new int[]{};
    STOCK_FIELD_WIDTHS = new int[]{};
    CLOSING_FIELD_WIDTHS = new int[]{};
    cashierNames = new HashMap<>();
    int i = flowCounter + 5;
    flowIndex = i % 128;
    if (i % 2 != 0) {
      int i1 = 58 / 0;
    }
  }

  /**
   * The receiver starts unregistered. contextRef stays null until createReport runs, so no method
   * that reads it may be called before execute() has reached the worker thread.
   */
  public InvoiceReportTask()
  {
    decodeString(new char[]{}, 17 - TextUtils.indexOf("", "")).intern();
    this.receiver = null;
  }

  /**
   * Passes params straight to createReport. Its folder path, or null, becomes the task result that
   * AsyncTask delivers to onPostExecute on the main thread.
   */
  @Override
  protected final Object doInBackground(Object[] params)
  {
    int i = flowIndex + 83;
    flowCounter = i % 128;
    java.lang.String result;
    if (i % 2 != 0) {
      result = createReport(params);
    } else {
      result = createReport(params);
      int i1 = 20 / 0;
    }
    int i1 = flowIndex + 91;
    flowCounter = i1 % 128;
    if (i1 % 2 == 0) {
      ((InvoiceReportTask) null).superHashCode();
      return result;
    }
    return result;
  }

  /**
   * Runs on the main thread once createReport returns. The receiver is unregistered first, when
   * both it and the Context still exist, so later broadcasts no longer reach a finished task. The
   * field is then cleared in every case, so a task that lost its Context does not keep the
   * reference.
   */
  @Override
  protected final void onPostExecute(Object resultObject)
  {
    int i = flowCounter + 59;
    flowIndex = i % 128;
    int i1 = i % 2;
    java.lang.String result = (java.lang.String) resultObject;
    super.onPostExecute(result);
    ReportUtils.log(true,
        decodeString(new char[]{}, 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
        "onPostExecute");
    if (this.receiver != null && this.contextRef.get() != null) {
      LocalBroadcastManager.getInstance(this.contextRef.get()).unregisterReceiver(this.receiver);
    }
    this.receiver = null;
    // createReport returns null when the cursor is null, the query loop throws, folder creation
    // fails or zipping fails. That outcome gets a short toast (duration 0) from a string resource
    // id, and no dialog is opened.
    if (ReportUtils.isEmpty(result)) {
      ReportUtils.showToast(this.contextRef.get(), 2131821664, 0);
      return;
    }
    // DialogHost.of needs the Context to be a HostActivity, and the cast throws if it is some
    // other kind of Context. A null host skips the dialog silently.
    DialogHost dialogHost = DialogHost.of((HostActivity) this.contextRef.get());
    if (dialogHost != null) {
      try
      {
        // The dialog class is loaded by name and created reflectively. Any failure here, including
        // the MainActivity cast below, lands in the catch and is only logged, so the user sees
        // nothing.
        setHovered resultsDialog = (setHovered) Class.forName("o.setHovered").newInstance();
        java.lang.String summaryUrl = new StringBuilder().append("file://").append(result).append(File.separator)
            .append("summary.html").toString();
        java.lang.String infoUrl = new StringBuilder().append("file://").append(result).append(File.separator)
            .append("info.html").toString();
        java.lang.String zipPath = new StringBuilder().append(result).append(".zip").toString();
        resultsDialog.summaryUrl = summaryUrl;
        resultsDialog.infoUrl = infoUrl;
        resultsDialog.zipPath = zipPath;
        resultsDialog.mainActivity = (MainActivity) this.contextRef.get();
        resultsDialog.showDialog(dialogHost, "OpenFormatResultsDialogFragment");
      }
      catch (Exception e)
      {
        StringBuilder builder = new StringBuilder().append("onPostExecute exception ").append(e.getMessage());
        ReportUtils.logError(true, decodeString(new char[]{}, Color.red(0) + 17).intern(), builder.toString());
        int i2 = flowCounter + 33;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return;
      }
      int i2 = flowCounter + 43;
      flowIndex = i2 % 128;
      if (i2 % 2 == 0) {
        return;
      }
      int i3 = 48 / 0;
      return;
    }
    int i2 = flowCounter + 33;
    flowIndex = i2 % 128;
    int i3 = i2 % 2;
  }

  /**
   * Receives the single value of each publishProgress call in createReport: 0 once the query
   * returns, then 25, 50 and 75 before the item, payment and totals sections. Value 0 shows a
   * fixed start message. Any other value shows a message with the number and a percent sign
   * appended, so 50 ends in "50%". Nothing is shown once the Context has been collected.
   */
  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    Integer[] progress = (Integer[]) values;
    StringBuilder builder = new StringBuilder().append("onProgressUpdate: ").append(progress[0]);
    java.lang.String tag = decodeString(new char[]{}, 17 - (android.os.Process.myPid() >> 22)).intern();
    ReportUtils.log(true, tag, builder.toString());
    Context context = this.contextRef.get();
    if (context != null) {
      int i1 = flowIndex + 3;
      flowCounter = i1 % 128;
      if (progress[0].intValue() == 0) {
        Toast.makeText(context,
            "\u05d4\u05e4\u05e7\u05ea \u05d3\u05d5\u05d7 \u05d3\u05d9\u05d5\u05d5\u05d7 \u05d4\u05d5\u05e4\u05e2\u05dc\u05d4",
            0).show();
        return;
      }
      Toast.makeText(context,
          new StringBuilder()
              .append("\u05d4\u05e4\u05e7\u05ea \u05d3\u05d5\"\u05d7 \u05d1\u05ea\u05d4\u05dc\u05d9\u05da,")
              .append(" ").append(java.lang.String.valueOf(progress[0])).append("%").toString(), 0).show();
      int i2 = flowIndex + 15;
      flowCounter = i2 % 128;
      int i3 = i2 % 2;
    }
  }

  /**
   * Prepares the cashier lookup. It registers the local receiver for the filtered action in the
   * DEFAULT category, once per task, then rebuilds cashierNames from the session's current
   * cashiers. Clearing first stops cashiers from an earlier run from lingering. If the session has
   * none, the map stays empty and createReport starts the loading job.
   */
  private void startOpenFormatDoc()
  {
    char[] encoded = {};
    long elapsedRealtime = SystemClock.elapsedRealtime();
    ReportUtils.log(true,
        decodeString(encoded, 18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(),
        "startOpenFormatDoc");
    if (this.receiver == null) {
      IntentFilter filter = new IntentFilter(
          decodeString(new char[]{}, 26 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
      filter.addCategory("android.intent.category.DEFAULT");
      this.receiver = new CallBroadcastReceiver(this);
      LocalBroadcastManager.getInstance(this.contextRef.get()).registerReceiver(this.receiver, filter);
    }
    cashierNames.clear();
    Iterator<User> iterator = Session.getCashiers().iterator();
    int i = flowIndex + 59;
    flowCounter = i % 128;
    int i1 = i % 2;
    while (iterator.hasNext()) {
      int i2 = flowIndex + 1;
      flowCounter = i2 % 128;
      int i3 = i2 % 2;
      User cashier = iterator.next();
      // Keyed by cashier id. When two cashiers share an id, the later one's user name overwrites
      // the earlier.
      cashierNames.put(cashier.mId, cashier.mUser);
    }
  }

  /**
   * Does all the building. It waits for cashier names, queries and groups invoice lines, then
   * writes the data file in this order: an opening record, one record per invoice, one per
   * reported line, one per payment, one account record, one per distinct item, and a closing
   * record. INI.TXT and the two HTML pages follow. Record numbers run on across all sections. It
   * returns the folder path only after a successful zip, otherwise null.
   */
  private java.lang.String createReport(Object... params)
  {
    java.lang.String tag = decodeString(new char[]{}, 17 - ExpandableListView.getPackedPositionGroup(0L)).intern();
    ReportUtils.log(true, tag, "doInBackground start");
    // params[0] is read twice. The weak field serves the other methods. The strong local keeps the
    // Context reachable for the whole build, so the later resource and asset reads here cannot
    // find it collected.
    Context context = (Context) params[0];
    this.contextRef = new WeakReference<>(context);
    Context reportContext = (Context) params[0];
    Random random = new Random();
    java.lang.String reportId = "";
    // The report id is nine random values in 0..99 concatenated without padding, so its length
    // varies from 9 to 18 digits. For example, 7, 42 and 0 start the id as "7420". The same id
    // goes into the opening record, the closing record and the INI header.
    for (int i = 0; i < 9; i++) {
      int nextInt = random.nextInt(100);
      reportId = new StringBuilder().append(reportId).append(java.lang.String.valueOf(nextInt)).toString();
    }
    // params[1] and params[2] bound the range and are used as given. Callers therefore set the
    // times of day that the BETWEEN test compares against.
    Calendar fromDate = (Calendar) params[1];
    Calendar toDate = (Calendar) params[2];
    // Must run before the wait below. It registers the receiver that lets notifyCall refill
    // cashierNames while this thread sleeps.
    startOpenFormatDoc();
    if (cashierNames.isEmpty()) {
      updateCashiersList();
    }
    // Polls at most 20 times, 500 ms apart, about ten seconds in all, for cashierNames to be
    // filled from another thread. An interrupt skips the decrement, so that pass does not count
    // toward the 20. If the map is still empty afterwards, the report goes on and invoice records
    // fall back to the session cashier name.
    int retries = 20;
    while (cashierNames.isEmpty() && retries > 0) {
      int i1 = flowCounter + 55;
      flowIndex = i1 % 128;
      int i2 = i1 % 2;
      try
      {
        ReportUtils.log(true, tag, "doInBackground cashiersList empty");
        Thread.sleep(500L);
        retries--;
      }
      catch (InterruptedException e)
      {
        ReportUtils.logError(true, tag,
            new StringBuilder().append("doInBackground cashiersList exception ").append(e.getMessage())
                .toString());
      }
    }
    ReportUtils.log(true, tag, "doInBackground cashiersList ready");
    java.lang.String businessId = Session.getBusinessId();
    // Left-pads the business id with zeros to eight characters, and a missing id becomes eight
    // zeros. For example, "12345" gets three zeros and becomes "00012345". Longer ids are kept
    // whole, but only their first eight characters go into the folder name.
    if (ReportUtils.isEmpty(businessId)) {
      businessId = "00000000";
    }
    if (businessId.length() < 8) {
      java.lang.String zeros = "";
      for (int i1 = 0; i1 < 8 - businessId.length(); i1++) {
        zeros = new StringBuilder().append(zeros).append("0").toString();
      }
      businessId = new StringBuilder().append(zeros).append(businessId).toString();
    }
    // Lines whose line shopID starts with this prefix are not reported as items. Their total
    // prices are summed per invoice number into surcharges and later folded into the invoice
    // amounts.
    java.lang.String surchargePrefix = ItemSettings.getInstance().getSurchargePrefix();
    // Positions matter. The loop reads some values by index: 6 is Invoices.price, 19 is
    // OrderedItems.price, 20 is OrderedItems.total_price, 21 is OrderedItems.shopID and 23 is
    // catalogtableitems.shopid. Inserting or reordering names would silently shift those reads.
    java.lang.String[] columns = {"Invoices.number", "Invoices.date", "Invoices.consumer_name", "Invoices.consumer_id",
        "Invoices.cashier_id", "Invoices.quantity", "Invoices.price", "Invoices.tax_rate", "Invoices.discount",
        "Invoices.type", "Invoices.tax", "Invoices.received_cash", "Invoices.received_check",
        "Invoices.received_credit", "Invoices.received_other", "Invoices.received_check_info",
        "Invoices.received_credit_info", "Invoices.received_other_info", "OrderedItems.quantity",
        "OrderedItems.price", "OrderedItems.total_price", "OrderedItems.shopID", "OrderedItems.alternate_name",
        "catalogtableitems.shopid", "catalogtableitems.name", "catalogtableitems.inventory",
        "catalogtableitems.department", "catalogtableitems.attribute"};
    // Binds the retailer id and both ends of the range, formatted with the shared date format, to
    // the three placeholders. SQL BETWEEN includes both ends.
    java.lang.String[] selectionArgs = {java.lang.String.valueOf(StoreSettings.getRetailerId()),
        ReportUtils.getDateFormat().format(Long.valueOf(fromDate.getTimeInMillis())),
        ReportUtils.getDateFormat().format(Long.valueOf(toDate.getTimeInMillis()))};
    // Sorting by invoice number and then line ordinal means each invoice's lines arrive in ordinal
    // order. That is the order in which the lineCount increments below number them.
    Cursor cursor = reportContext.getContentResolver()
        .query(DbContract.InvoiceItems.CONTENT_URI, columns,
            "Invoices.retailerid =? AND Invoices.date BETWEEN ? AND ?", selectionArgs,
            "Invoices.number ASC, OrderedItems.ordinal ASC");
    // items gets one OrderedItem per reported line. invoices gets one Invoice per distinct number
    // in first-seen order. surcharges maps an invoice number to the summed total_price of its
    // surcharge lines.
    ArrayList items = new ArrayList<>();
    Map surcharges = new HashMap<>();
    ArrayList invoices = new ArrayList<>();
    ReportUtils.log(true, tag, "doInBackground query ready");
    publishProgress(new Integer[]{0});
    // A null cursor ends the task with a null result, which onPostExecute reports with its error
    // toast.
    if (cursor == null) {
      return null;
    }
    try
    {
      ReportUtils.log(true, tag,
          new StringBuilder().append("getInvoiceInfo query count ").append(cursor.getCount()).toString());
      // An empty result skips the loop. The report is still written, with only the opening,
      // account and closing records in the data file.
      if (cursor.moveToFirst()) {
        do {
          int type = cursor.getInt(cursor.getColumnIndex("type"));
          // Rows of unsupported document kinds are dropped before any grouping. Their invoice then
          // never appears in any section or total.
          if (!isSupportedDocumentType(type)) {
            continue;
          }
          // Items with the surcharge prefix are added to their invoice total
          if (cursor.getString(21).startsWith(surchargePrefix)) {
            java.lang.String number = cursor.getString(cursor.getColumnIndex("number"));
            // For example, surcharge lines of 5.00 and 2.50 on invoice "1001" leave
            // surcharges["1001"] = 7.50. An invoice with only surcharge lines gets no Invoice
            // object, so its surcharge is never written.
            if (surcharges.containsKey(number)) {
              surcharges.put(number, ((Double) surcharges.get(number)).doubleValue() + cursor.getDouble(20));
            } else {
              surcharges.put(number, cursor.getDouble(20));
            }
            continue;
          }
          OrderedItem item = new OrderedItem();
          java.lang.String invoiceNumber = cursor.getString(cursor.getColumnIndex("number"));
          // A linear search over the invoices seen so far. When found, index is the 0-based
          // position of the match; known tells the two cases apart for the numbering and creation
          // steps below.
          int index = 0;
          boolean known;
          while (true) {
            if (index >= invoices.size()) {
              known = false;
              break;
            }
            if (((Invoice) invoices.get(index)).getNumber().equals(invoiceNumber)) {
              known = true;
              break;
            }
            index++;
          }
          item.type = type;
          java.lang.String shopId = cursor.getString(21);
          // An empty shopID on the ordered line falls back to the catalog item's shopid from the
          // joined row.
          if (ReportUtils.isEmpty(shopId)) {
            shopId = cursor.getString(23);
          }
          item.setShopID(shopId);
          // The name comes from the first non-empty source: the line's alternate name, the catalog
          // name, then a separate catalog lookup by shop id. If all are empty it becomes an empty
          // string, so item.name is never null.
          java.lang.String name = cursor.getString(cursor.getColumnIndex("alternate_name"));
          if (ReportUtils.isEmpty(name)) {
            int i3 = flowCounter + 21;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
            name = cursor.getString(cursor.getColumnIndex("name"));
            if (i4 != 0) {
              int i5 = 48 / 0;
            }
          }
          if (ReportUtils.isEmpty(name)) {
            name = getItemNameByShopID(shopId);
          }
          if (ReportUtils.isEmpty(name)) {
            name = "";
          }
          item.name = name;
          item.attributes = cursor.getInt(cursor.getColumnIndex("attribute"));
          // Bit 1 of attributes is also set when the invoice has a nonzero price but zero tax. For
          // lines with the bit set, the rate is derived from the invoice as
          // tax*100/(price-discount); otherwise the stored tax_rate is used. For example, a
          // catalog item already marked, on an invoice with tax 17, price 117 and discount 17,
          // gets 17*100/100 = 17. Lines marked by the zero-tax rule get 0 when price and discount
          // differ.
          if (cursor.getDouble(cursor.getColumnIndex("tax")) == 0.0 && cursor.getDouble(6) != 0.0) {
            item.attributes |= 1;
          }
          if ((item.attributes & 1) == 0) {
            item.taxRate = cursor.getDouble(cursor.getColumnIndex("tax_rate"));
          } else {
            item.taxRate = cursor.getDouble(cursor.getColumnIndex("tax")) * 100.0
                / (cursor.getDouble(6) - cursor.getDouble(cursor.getColumnIndex("discount")));
          }
          item.invoiceNumber = invoiceNumber;
          java.lang.String itemDate = cursor.getString(cursor.getColumnIndex("date"));
          // A date that fails to parse is logged and leaves item.date unset. The item and stock
          // sections later read item.date.
          if (!ReportUtils.isEmpty(itemDate)) {
            try
            {
              item.date = ReportUtils.getDateFormat().parse(itemDate);
            }
            catch (ParseException e)
            {
              ReportUtils.logError(true, tag,
                  new StringBuilder().append("doInBackground date exception ").append(e.getMessage()).toString());
            }
          }
          // A first line takes lineNumber 1 and the 1-based position its invoice is about to
          // receive. A later line increments its invoice's lineCount and takes the new count, and
          // index+1 turns the 0-based search result into the same 1-based numbering. For example,
          // the third line of the second invoice gets lineNumber 3 and invoiceIndex 2.
          if (!known) {
            item.lineNumber = 1;
            item.invoiceIndex = invoices.size() + 1;
          } else {
            ((Invoice) invoices.get(index)).lineCount++;
            item.lineNumber = ((Invoice) invoices.get(index)).lineCount;
            index++;
            item.invoiceIndex = index;
          }
          item.setPrice(cursor.getDouble(19));
          item.setQuantity(cursor.getDouble(cursor.getColumnIndex("quantity")));
          item.setTotalPrice(cursor.getDouble(cursor.getColumnIndex("total_price")));
          item.inventory = cursor.getDouble(cursor.getColumnIndex("inventory"));
          item.department = cursor.getString(cursor.getColumnIndex("department"));
          // Lines with no shop id in either column are kept out of items and the stock section.
          // Their invoice is still created just below, so only the line is lost.
          if (!ReportUtils.isEmpty(item.getShopID())) {
            items.add(item);
          }
          // Only the first line of each invoice number builds the Invoice. Invoice-level columns
          // on later rows of the same number are not read again.
          if (!known) {
            Invoice invoice = new Invoice();
            invoice.setNumber(invoiceNumber);
            invoice.setType(type);
            invoice.lineCount = 1;
            invoice.index = invoices.size() + 1;
            java.lang.String invoiceDate = cursor.getString(cursor.getColumnIndex("date"));
            if (!ReportUtils.isEmpty(invoiceDate)) {
              try
              {
                invoice.setDate(ReportUtils.getDateFormat().parse(invoiceDate));
              }
              catch (ParseException e)
              {
                ReportUtils.logError(true, tag,
                    new StringBuilder().append("doInBackground date exception ").append(e.getMessage()).toString());
              }
            }
            invoice.setConsumerName(cursor.getString(cursor.getColumnIndex("consumer_name")));
            invoice.setConsumerID(cursor.getString(cursor.getColumnIndex("consumer_id")));
            invoice.setCashierID(cursor.getString(cursor.getColumnIndex("cashier_id")));
            invoice.setQuantity(cursor.getDouble(cursor.getColumnIndex("quantity")));
            invoice.setPrice(cursor.getDouble(6));
            // The invoice takes the first line's rate. The invoice record's VAT split uses that
            // rate.
            invoice.taxRate = item.taxRate;
            invoice.setDiscount(cursor.getDouble(cursor.getColumnIndex("discount")));
            invoice.setTax(cursor.getDouble(cursor.getColumnIndex("tax")));
            invoice.setReceivedCash(cursor.getDouble(cursor.getColumnIndex("received_cash")));
            invoice.setReceivedCheck(cursor.getDouble(cursor.getColumnIndex("received_check")));
            invoice.setReceivedCredit(cursor.getDouble(cursor.getColumnIndex("received_credit")));
            invoice.setReceivedOther(cursor.getDouble(cursor.getColumnIndex("received_other")));
            // Documents of kind 4 take their amounts from the payments. Price becomes the sum of
            // the four received amounts, discount becomes 0, and tax becomes the VAT part of that
            // gross price. For example, 117 received in total at rate 17 gives tax 117*0.17/1.17 =
            // 17.
            if ((type & 0xf) == 4) {
              invoice.setPrice(invoice.getReceivedCash() + invoice.getReceivedCheck() + invoice.getReceivedCredit()
                  + invoice.getReceivedOther());
              invoice.setDiscount(0.0);
              invoice.setTax(invoice.getPrice() * (invoice.taxRate.doubleValue() / 100.0)
                  / (invoice.taxRate.doubleValue() / 100.0 + 1.0));
            }
            invoice.setReceivedCheckInfo(cursor.getString(cursor.getColumnIndex("received_check_info")));
            invoice.setReceivedCreditInfo(cursor.getString(cursor.getColumnIndex("received_credit_info")));
            invoice.setReceivedOtherInfo(cursor.getString(cursor.getColumnIndex("received_other_info")));
            invoices.add(invoice);
          }
        } while (cursor.moveToNext());
      }
      cursor.close();
    }
    catch (Exception e)
    {
      // Any exception in the loop, for instance from a column missing from the cursor, abandons
      // the whole report with a null result.
      ReportUtils.logError(true, tag,
          new StringBuilder().append("search query exception ").append(e.getMessage()).toString());
      return null;
    }
    ReportUtils.log(true, tag, "doInBackground query done");
    Locale locale = new Locale("");
    java.text.Format folderTimeFormat = new SimpleDateFormat("", locale);
    Locale locale1 = new Locale("");
    java.text.Format yearFormat = new SimpleDateFormat("yy", locale1);
    Calendar folderTime = Calendar.getInstance();
    // The folder is OPENFRMT/<first eight characters of the business id>.<two-digit year of the
    // start date>/. For example, business id 00012345 and a range starting in 2024 give
    // OPENFRMT/00012345.24/.
    java.lang.String relativeDir = new StringBuilder().append("OPENFRMT").append(File.separator)
        .append(businessId.substring(0, 8)).append(".")
        .append(yearFormat.format(Long.valueOf(fromDate.getTimeInMillis()))).append(File.separator)
        .toString();
    File rootDir = ReportUtils.getDirectory(
        decodeString(new char[]{}, 3 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
    boolean created = false;
    File reportDir;
    // Names the report folder after the current time. If that folder already exists, the time
    // moves on one minute (Calendar field 12 is MINUTE) and the name is rebuilt until an unused
    // one is created. A failed mkdirs ends the task with null.
    do {
      java.lang.String path = new StringBuilder().append(rootDir).append(File.separator).append(relativeDir)
          .append(folderTimeFormat.format(Long.valueOf(folderTime.getTimeInMillis()))).toString();
      reportDir = new File(path);
      if (!reportDir.exists()) {
        created = reportDir.mkdirs();
        if (!created) {
          return null;
        }
      } else {
        folderTime.add(12, 1);
      }
    } while (!created);
    ReportUtils.log(true, tag,
        new StringBuilder().append("folder Created: ").append(reportDir.getPath()).toString());
    // dataBuilder collects the main data file, iniBuilder collects INI.TXT, and htmlBuilder is
    // reused for each HTML page.
    StringBuilder dataBuilder = new StringBuilder();
    StringBuilder iniBuilder = new StringBuilder();
    StringBuilder htmlBuilder = new StringBuilder();
    Locale locale2 = new Locale("");
    SimpleDateFormat dateFormat = new SimpleDateFormat("", locale2);
    Locale locale3 = new Locale("");
    java.text.Format timeFormat = new SimpleDateFormat("", locale3);

    // The opening record is record number 1 and carries the business id and the report id. Every
    // record in dataBuilder is its fields concatenated in order and ended by a newline.
    java.lang.String[] openingFields = new java.lang.String[6];
    openingFields[0] = ReportUtils.padText("", OPENING_FIELD_WIDTHS[0]);
    openingFields[1] = ReportUtils.padInt(1, OPENING_FIELD_WIDTHS[1]);
    openingFields[2] = ReportUtils.padNumber(businessId, OPENING_FIELD_WIDTHS[2]);
    openingFields[3] = ReportUtils.padText(reportId, OPENING_FIELD_WIDTHS[3]);
    openingFields[4] = ReportUtils.padText("", OPENING_FIELD_WIDTHS[4]);
    openingFields[5] = ReportUtils.padText("", OPENING_FIELD_WIDTHS[5]);
    for (int i1 = 0; i1 < 6; i1++) {
      dataBuilder.append(openingFields[i1]);
    }
    dataBuilder.append("\n");

    ReportUtils.log(true, tag, "doInBackground invoices start");
    // Starts at 2 because the opening record took 1. Invoice, item and payment records each
    // advance it, and the account record uses the final value without advancing it.
    int recordNumber = 2;
    int invoiceCount = 0;
    for (Invoice invoice : (ArrayList<Invoice>) invoices) {
      java.lang.String[] fields = new java.lang.String[33];
      java.lang.String number = invoice.getNumber();
      // The fraction of a gross amount that is VAT. At rate 17 it is 0.17/1.17, about 0.1453.
      double vatShare = invoice.taxRate.doubleValue() / 100.0
          / (invoice.taxRate.doubleValue() / 100.0 + 1.0);
      fields[0] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[0]);
      fields[1] = ReportUtils.padInt(recordNumber, DOCUMENT_FIELD_WIDTHS[1]);
      fields[2] = ReportUtils.padNumber(businessId, DOCUMENT_FIELD_WIDTHS[2]);
      fields[3] = ReportUtils.padText(getDocumentCode(invoice.getType()), DOCUMENT_FIELD_WIDTHS[3]);
      fields[4] = ReportUtils.padNumber(number, DOCUMENT_FIELD_WIDTHS[4]);
      fields[5] = ReportUtils.padText(dateFormat.format(Long.valueOf(invoice.getDate().getTime())),
          DOCUMENT_FIELD_WIDTHS[5]);
      fields[6] = ReportUtils.padText(timeFormat.format(Long.valueOf(invoice.getDate().getTime())),
          DOCUMENT_FIELD_WIDTHS[6]);
      // An invoice with no consumer name gets a fixed placeholder name in field 7.
      if (!ReportUtils.isEmpty(invoice.getConsumerName())) {
        fields[7] = ReportUtils.padText(invoice.getConsumerName(), DOCUMENT_FIELD_WIDTHS[7]);
      } else {
        fields[7] = ReportUtils.padText("\u05dc\u05e7\u05d5\u05d7 \u05de\u05d6\u05d3\u05de\u05df",
            DOCUMENT_FIELD_WIDTHS[7]);
      }
      fields[8] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[8]);
      fields[9] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[9]);
      fields[10] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[10]);
      fields[11] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[11]);
      fields[12] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[12]);
      fields[13] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[13]);
      fields[14] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[14]);
      // The consumer id goes into field 15 as a number when it parses. A non-numeric id is logged
      // and written as 0, while field 25 below still carries the raw text, or nine zeros when the
      // id is empty.
      Long consumerId = 0L;
      try
      {
        if (!ReportUtils.isEmpty(invoice.getConsumerID())) {
          consumerId = Long.parseLong(invoice.getConsumerID());
        }
      }
      catch (Exception e)
      {
        ReportUtils.logError(true, tag,
            new StringBuilder().append("not valid consumerID:").append(invoice.getConsumerID()).toString());
      }
      fields[15] = ReportUtils.padLong(consumerId, DOCUMENT_FIELD_WIDTHS[15]);
      fields[16] = ReportUtils.padText(dateFormat.format(Long.valueOf(invoice.getDate().getTime())),
          DOCUMENT_FIELD_WIDTHS[16]);
      fields[17] = ReportUtils.padAmount(Double.valueOf(0.0), DOCUMENT_FIELD_WIDTHS[17] - 2, 2);
      fields[18] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[18]);
      Number surcharge;
      if (surcharges.containsKey(number)) {
        surcharge = ReportUtils.round(((Double) surcharges.get(number)).doubleValue());
      } else {
        surcharge = 0.0;
      }
      // Field 19 is price + surcharge - tax - (surcharge + discount) * vatShare, with the
      // surcharge rounded by ReportUtils.round. For example, price 117, tax 17, discount 0 and
      // surcharge 11.70 at rate 17 give 117 + 11.70 - 17 - 11.70*0.1453, about 110.00.
      fields[19] = ReportUtils.padAmount(Double.valueOf(invoice.getPrice() + surcharge.doubleValue()
          - invoice.getTax() - (surcharge.doubleValue() + invoice.getDiscount()) * vatShare),
          DOCUMENT_FIELD_WIDTHS[19] - 2, 2);
      // Field 20 is the negated discount plus surcharge, without VAT. With the same numbers, -(0 +
      // 11.70)/1.17 = -10.00. Fields 21 to 23 then hold 117 - 0 - 17 = 100, the tax 17, and 117 -
      // 0 = 117.
      fields[20] = ReportUtils.padAmount(Double.valueOf(-((invoice.getDiscount() + surcharge.doubleValue())
          / (invoice.taxRate.doubleValue() / 100.0 + 1.0))), DOCUMENT_FIELD_WIDTHS[20] - 2, 2);
      fields[21] = ReportUtils.padAmount(Double.valueOf(invoice.getPrice() - invoice.getDiscount()
          - invoice.getTax()), DOCUMENT_FIELD_WIDTHS[21] - 2, 2);
      fields[22] = ReportUtils.padAmount(Double.valueOf(invoice.getTax()), DOCUMENT_FIELD_WIDTHS[22] - 2, 2);
      fields[23] = ReportUtils.padAmount(Double.valueOf(invoice.getPrice() - invoice.getDiscount()),
          DOCUMENT_FIELD_WIDTHS[23] - 2, 2);
      fields[24] = ReportUtils.padAmount(Double.valueOf(0.0), DOCUMENT_FIELD_WIDTHS[24] - 2, 2);
      if (!ReportUtils.isEmpty(invoice.getConsumerID())) {
        fields[25] = ReportUtils.padText(invoice.getConsumerID(), DOCUMENT_FIELD_WIDTHS[25]);
      } else {
        fields[25] = ReportUtils.padText("000000000", DOCUMENT_FIELD_WIDTHS[25]);
      }
      fields[26] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[26]);
      fields[27] = ReportUtils.padInt(0, DOCUMENT_FIELD_WIDTHS[27]);
      fields[28] = ReportUtils.padText(dateFormat.format(Long.valueOf(invoice.getDate().getTime())),
          DOCUMENT_FIELD_WIDTHS[28]);
      fields[29] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[29]);
      // When cashierNames is still empty after the wait, every invoice gets the current session
      // cashier's name. Otherwise the invoice's cashier id is looked up, and an id missing from
      // the map gives padText a null.
      if (cashierNames.isEmpty()) {
        fields[30] = ReportUtils.padText(Session.getCashierName(), DOCUMENT_FIELD_WIDTHS[30]);
      } else {
        fields[30] = ReportUtils.padText(cashierNames.get(invoice.getCashierID()), DOCUMENT_FIELD_WIDTHS[30]);
      }
      // The 1-based position in invoices. It matches the invoiceIndex of that invoice's lines and
      // field 18 of its payment records, which links records across sections.
      fields[31] = ReportUtils.padInt(invoice.index, DOCUMENT_FIELD_WIDTHS[31]);
      fields[32] = ReportUtils.padText("", DOCUMENT_FIELD_WIDTHS[32]);
      for (int i3 = 0; i3 < 33; i3++) {
        dataBuilder.append(fields[i3]);
      }
      dataBuilder.append("\n");
      recordNumber++;
      invoiceCount++;
    }

    ReportUtils.log(true, tag, "doInBackground orderedItems start");
    publishProgress(new Integer[]{25});
    int itemCount = 0;
    for (OrderedItem item : (ArrayList<OrderedItem>) items) {
      // Lines of kind 4 documents are left out of the item section. Their invoices still get
      // invoice and payment records.
      if ((item.type & 0xf) != 4) {
        java.lang.String[] fields = new java.lang.String[24];
        fields[0] = ReportUtils.padText("", ITEM_FIELD_WIDTHS[0]);
        fields[1] = ReportUtils.padInt(recordNumber, ITEM_FIELD_WIDTHS[1]);
        fields[2] = ReportUtils.padNumber(businessId, ITEM_FIELD_WIDTHS[2]);
        fields[3] = ReportUtils.padText(getDocumentCode(item.type), ITEM_FIELD_WIDTHS[3]);
        fields[4] = ReportUtils.padNumber(item.invoiceNumber, ITEM_FIELD_WIDTHS[4]);
        fields[5] = ReportUtils.padInt(item.lineNumber, ITEM_FIELD_WIDTHS[5]);
        fields[6] = ReportUtils.padInt(0, ITEM_FIELD_WIDTHS[6]);
        fields[7] = ReportUtils.padText("", ITEM_FIELD_WIDTHS[7]);
        fields[8] = ReportUtils.padText("3", ITEM_FIELD_WIDTHS[8]);
        fields[9] = ReportUtils.padText(item.getShopID(), ITEM_FIELD_WIDTHS[9]);
        fields[10] = ReportUtils.padText(item.name, ITEM_FIELD_WIDTHS[10]);
        fields[11] = ReportUtils.padText("", ITEM_FIELD_WIDTHS[11]);
        fields[12] = ReportUtils.padText("", ITEM_FIELD_WIDTHS[12]);
        fields[13] = ReportUtils.padText("", ITEM_FIELD_WIDTHS[13]);
        // Quantity is the one amount here formatted with 4 instead of 2 in both width arguments.
        fields[14] = ReportUtils.padAmount(Double.valueOf(item.getQuantity()), ITEM_FIELD_WIDTHS[14] - 4, 4);
        // Amounts are written without VAT, each divided by 1 + rate/100. For example, price 11.70,
        // quantity 2, total 20.00 at rate 17 give unit price 10.00, line discount (20.00 -
        // 23.40)/1.17, about -2.91, and net total 20.00/1.17, about 17.09. Field 18 is the rate
        // times 100 as an int, so 17 becomes 1700.
        fields[15] = ReportUtils.padAmount(Double.valueOf(item.getPrice()
            / (item.taxRate.doubleValue() / 100.0 + 1.0)), ITEM_FIELD_WIDTHS[15] - 2, 2);
        fields[16] = ReportUtils.padAmount(Double.valueOf((item.getTotalPrice()
            - item.getQuantity() * item.getPrice())
            / (item.taxRate.doubleValue() / 100.0 + 1.0)), ITEM_FIELD_WIDTHS[16] - 2, 2);
        fields[17] = ReportUtils.padAmount(Double.valueOf(item.getTotalPrice()
            / (item.taxRate.doubleValue() / 100.0 + 1.0)), ITEM_FIELD_WIDTHS[17] - 2, 2);
        fields[18] = ReportUtils.padInt((int) (item.taxRate.doubleValue() * 100.0), ITEM_FIELD_WIDTHS[18]);
        fields[19] = ReportUtils.padText("", ITEM_FIELD_WIDTHS[19]);
        fields[20] = ReportUtils.padText(dateFormat.format(Long.valueOf(item.date.getTime())),
            ITEM_FIELD_WIDTHS[20]);
        fields[21] = ReportUtils.padInt(item.invoiceIndex, ITEM_FIELD_WIDTHS[21]);
        fields[22] = ReportUtils.padText("", ITEM_FIELD_WIDTHS[22]);
        fields[23] = ReportUtils.padText("", ITEM_FIELD_WIDTHS[23]);
        for (int i4 = 0; i4 < 24; i4++) {
          dataBuilder.append(fields[i4]);
        }
        dataBuilder.append("\n");
        recordNumber++;
        itemCount++;
      }
    }

    ReportUtils.log(true, tag, "doInBackground orderedItems payments start");
    publishProgress(new Integer[]{50});
    int paymentCount = 0;
    // Only invoices with a positive price get payment records, so refunds and zero-value invoices
    // have none.
    for (Invoice invoice : (ArrayList<Invoice>) invoices) {
      if (invoice.getPrice() > 0.0) {
        int checkIndex;
        java.lang.String[] checkLines;
        // Check info holds one check per line. checkIndex starts at the last line and counts down,
        // so check records are written from the last line to the first. With no info, checkIndex
        // is -1 and checkLines is null.
        if (!ReportUtils.isEmpty(invoice.getReceivedCheckInfo())) {
          checkLines = invoice.getReceivedCheckInfo().split("\n");
          checkIndex = checkLines.length - 1;
        } else {
          checkLines = null;
          checkIndex = -1;
        }
        // 0 cash, 1 checks (one line each), 2 credit, 3 other
        int method = 0;
        int paymentLine = 0;
        // Each pass builds at most one payment record. method advances after each pass except for
        // checks, which stay at method 1 until checkIndex drops below 0, giving one pass per check
        // line. For example, three check lines give three passes. With no check info, the first
        // decrement makes -2 and leaves after one pass.
        while (method < 4) {
          java.lang.String[] fields = new java.lang.String[20];
          boolean skip;
          if (method != 0) {
            int i8 = flowIndex + 91;
            flowCounter = i8 % 128;
            if (method != 1) {
              if (method != 2) {
                if (method != 3) {
                  skip = false;
                } else if (invoice.getReceivedOther() == 0.0) {
                  skip = true;
                } else {
                  // Other payments are written as type 9 with the invoice's received-other total.
                  fields[6] = ReportUtils.padText("9", PAYMENT_FIELD_WIDTHS[6]);
                  fields[12] = ReportUtils.padAmount(Double.valueOf(invoice.getReceivedOther()),
                      PAYMENT_FIELD_WIDTHS[12] - 2, 2);
                  paymentLine++;
                  skip = false;
                }
              } else if (invoice.getReceivedCredit() == 0.0) {
                skip = true;
              } else {
                // Credit payments are written as type 3, dated by the invoice. When there is no
                // credit info, the issuer field 13 and the deal kind field 15 are zero and the
                // last-digits field 14 is blank.
                fields[6] = ReportUtils.padText("3", PAYMENT_FIELD_WIDTHS[6]);
                fields[11] = ReportUtils.padText(dateFormat.format(Long.valueOf(invoice.getDate().getTime())),
                    PAYMENT_FIELD_WIDTHS[11]);
                if (ReportUtils.isEmpty(invoice.getReceivedCreditInfo())) {
                  fields[13] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[13]);
                  fields[14] = ReportUtils.padText("", PAYMENT_FIELD_WIDTHS[14]);
                  fields[15] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[15]);
                } else {
                  java.lang.String creditInfo = invoice.getReceivedCreditInfo();
                  if (!ReportUtils.isEmpty(creditInfo)) {
                    // Card issuer
                    if (!creditInfo.contains("") && !creditInfo.contains("IsraCard")) {
                      // The issuer code is picked by testing the credit info text against a chain
                      // of names in turn. The first test that selects a branch sets field 13 to
                      // one of 1, 2, 3, 4 or 6, and text that selects none leaves the field blank.
                      if (!creditInfo.contains("")) {
                        int i9 = flowCounter + 59;
                        flowIndex = i9 % 128;
                        int i10 = i9 % 2;
                        if (!creditInfo.contains("")) {
                          if (!creditInfo.contains("") && !creditInfo.contains("Diners")) {
                            if (!creditInfo.contains("") && !creditInfo.contains("American")) {
                              if (!creditInfo.contains("") && !creditInfo.contains("Leumi Card")) {
                                fields[13] = ReportUtils.padText("", PAYMENT_FIELD_WIDTHS[13]);
                              } else {
                                fields[13] = ReportUtils.padText("6", PAYMENT_FIELD_WIDTHS[13]);
                              }
                            } else {
                              fields[13] = ReportUtils.padText("4", PAYMENT_FIELD_WIDTHS[13]);
                            }
                          } else {
                            fields[13] = ReportUtils.padText("3", PAYMENT_FIELD_WIDTHS[13]);
                          }
                        } else {
                          fields[13] = ReportUtils.padText("2", PAYMENT_FIELD_WIDTHS[13]);
                        }
                      } else {
                        fields[13] = ReportUtils.padText("2", PAYMENT_FIELD_WIDTHS[13]);
                      }
                    } else {
                      fields[13] = ReportUtils.padText("1", PAYMENT_FIELD_WIDTHS[13]);
                    }
                    // Kind of credit deal
                    if (!creditInfo.contains("") && !creditInfo.contains("Normal")) {
                      // Chosen the same way as the issuer: the first test that selects a branch
                      // sets field 15 to one of 1 to 5, and text matching none leaves it blank.
                      if (!creditInfo.contains("") && !creditInfo.contains("Payment")) {
                        if (!creditInfo.contains("")) {
                          int i9 = flowIndex + 105;
                          flowCounter = i9 % 128;
                          int i10 = i9 % 2;
                          if (!creditInfo.contains("Credit")) {
                            if (creditInfo.contains("")) {
                              fields[15] = ReportUtils.padText("4", PAYMENT_FIELD_WIDTHS[15]);
                            } else if (creditInfo.contains("")) {
                              fields[15] = ReportUtils.padText("5", PAYMENT_FIELD_WIDTHS[15]);
                            } else {
                              fields[15] = ReportUtils.padText("", PAYMENT_FIELD_WIDTHS[15]);
                            }
                          } else {
                            fields[15] = ReportUtils.padText("3", PAYMENT_FIELD_WIDTHS[15]);
                          }
                        } else {
                          fields[15] = ReportUtils.padText("3", PAYMENT_FIELD_WIDTHS[15]);
                        }
                      } else {
                        fields[15] = ReportUtils.padText("2", PAYMENT_FIELD_WIDTHS[15]);
                      }
                    } else {
                      fields[15] = ReportUtils.padText("1", PAYMENT_FIELD_WIDTHS[15]);
                    }
                    // When the info splits into more than one part, the first part that passes the
                    // last-digits test gives its final four characters to field 14. A part shorter
                    // than four characters throws inside the try; that is logged and leaves field
                    // 14 blank.
                    java.lang.String[] creditParts = creditInfo.split(
                        decodeString(new char[]{}, View.MeasureSpec.getSize(0) + 1).intern());
                    fields[14] = ReportUtils.padText("", PAYMENT_FIELD_WIDTHS[14]);
                    try
                    {
                      if (creditParts.length > 1) {
                        for (java.lang.String part : creditParts) {
                          if (part.contains("") || part.contains("4 digits")) {
                            fields[14] = ReportUtils.padText(part.substring(part.length() - 4),
                                PAYMENT_FIELD_WIDTHS[14]);
                            break;
                          }
                        }
                        fields[11] = ReportUtils.padText(dateFormat.format(invoice.getDate()),
                            PAYMENT_FIELD_WIDTHS[11]);
                      }
                    }
                    catch (Exception e)
                    {
                      ReportUtils.logError(true, tag,
                          new StringBuilder().append("get Credit info exception ").append(e.getMessage())
                              .toString());
                    }
                  } else {
                    fields[13] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[13]);
                    fields[15] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[15]);
                  }
                }
                fields[12] = ReportUtils.padAmount(Double.valueOf(invoice.getReceivedCredit()),
                    PAYMENT_FIELD_WIDTHS[12] - 2, 2);
                paymentLine++;
                skip = false;
              }
            } else if (invoice.getReceivedCheck() != 0.0) {
              // A check line splits on "/" into up to six parts. Part 0 goes to field 10, parts 1
              // to 3 go to fields 7 to 9 with a default of 1 each, part 4 is a dd.mm.yy date, and
              // part 5 is the amount. For example, "12345/10/20/300/05.03.24/250.00" gives field
              // 11 = "20240305" and an amount of 250.00.
              java.lang.String[] checkParts = checkLines == null ? new java.lang.String[0]
                  : checkLines[checkIndex].split("/");
              fields[6] = ReportUtils.padText("2", PAYMENT_FIELD_WIDTHS[6]);
              if (checkParts.length > 0) {
                fields[10] = ReportUtils.padNumber(checkParts[0], PAYMENT_FIELD_WIDTHS[10]);
              } else {
                fields[10] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[10]);
              }
              if (checkParts.length > 1) {
                fields[7] = ReportUtils.padNumber(checkParts[1], PAYMENT_FIELD_WIDTHS[7]);
              } else {
                fields[7] = ReportUtils.padNumber("1", PAYMENT_FIELD_WIDTHS[7]);
                int i9 = flowIndex + 51;
                flowCounter = i9 % 128;
                int i10 = i9 % 2;
              }
              if (checkParts.length > 2) {
                fields[8] = ReportUtils.padNumber(checkParts[2], PAYMENT_FIELD_WIDTHS[8]);
              } else {
                fields[8] = ReportUtils.padNumber("1", PAYMENT_FIELD_WIDTHS[8]);
              }
              if (checkParts.length > 3) {
                fields[9] = ReportUtils.padNumber(checkParts[3], PAYMENT_FIELD_WIDTHS[9]);
              } else {
                fields[9] = ReportUtils.padNumber("1", PAYMENT_FIELD_WIDTHS[9]);
              }
              java.lang.String[] dateParts;
              if (checkParts.length > 4 && (dateParts = checkParts[4].split("\\.")).length >= 3) {
                // The date is rebuilt as "20" + year + month + day with no padding. One-digit day
                // or month parts therefore shorten the field, and the date falls back to the
                // invoice date only when there are fewer than five parts or fewer than three date
                // pieces.
                fields[11] = new StringBuilder().append("20").append(dateParts[2]).append(dateParts[1])
                    .append(dateParts[0]).toString();
              } else {
                fields[11] = ReportUtils.padText(dateFormat.format(Long.valueOf(invoice.getDate().getTime())),
                    PAYMENT_FIELD_WIDTHS[11]);
              }
              if (checkParts.length > 5) {
                try
                {
                  // If part 5 does not parse, the amount falls back to the invoice's whole
                  // received-check total, as it also does when the line has fewer than six parts.
                  fields[12] = ReportUtils.padAmount(ReportUtils.parseAmount(checkParts[5]),
                      PAYMENT_FIELD_WIDTHS[12] - 2, 2);
                }
                catch (Exception e)
                {
                  fields[12] = ReportUtils.padAmount(Double.valueOf(invoice.getReceivedCheck()),
                      PAYMENT_FIELD_WIDTHS[12] - 2, 2);
                }
              } else {
                fields[12] = ReportUtils.padAmount(Double.valueOf(invoice.getReceivedCheck()),
                    PAYMENT_FIELD_WIDTHS[12] - 2, 2);
              }
              paymentLine++;
              skip = false;
            } else {
              skip = true;
            }
          } else {
            if (invoice.getReceivedCash() == 0.0) {
              skip = true;
            } else {
              // Cash is written as type 1 with the cash total. The amount field is filled even on
              // the skip path, but that array is discarded.
              fields[6] = ReportUtils.padText("1", PAYMENT_FIELD_WIDTHS[6]);
              paymentLine++;
              skip = false;
            }
            fields[12] = ReportUtils.padAmount(Double.valueOf(invoice.getReceivedCash()),
                PAYMENT_FIELD_WIDTHS[12] - 2, 2);
          }
          // Fields shared by every method are filled only for records that are written. Fields
          // belonging to other methods are zeroed or blanked here: check fields 7 to 10 for
          // everything but checks, the date in field 11 for cash and other (checks and credit set
          // their own), and card fields 13 to 15 for everything but credit.
          if (!skip) {
            int i8 = flowCounter + 3;
            flowIndex = i8 % 128;
            int i9 = i8 % 2;
            fields[0] = ReportUtils.padText("", PAYMENT_FIELD_WIDTHS[0]);
            fields[1] = ReportUtils.padInt(recordNumber, PAYMENT_FIELD_WIDTHS[1]);
            fields[2] = ReportUtils.padNumber(businessId, PAYMENT_FIELD_WIDTHS[2]);
            fields[3] = ReportUtils.padText(getDocumentCode(invoice.getType()), PAYMENT_FIELD_WIDTHS[3]);
            fields[4] = ReportUtils.padNumber(invoice.getNumber(), PAYMENT_FIELD_WIDTHS[4]);
            // paymentLine counts the records written so far for this invoice. It is 1-based and
            // runs across all four methods, so a cash record and two checks are numbered 1, 2 and
            // 3.
            fields[5] = ReportUtils.padInt(paymentLine, PAYMENT_FIELD_WIDTHS[5]);
            if (method != 1) {
              fields[7] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[7]);
              fields[8] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[8]);
              fields[9] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[9]);
              fields[10] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[10]);
            }
            if (method != 1 && method != 2) {
              fields[11] = ReportUtils.padText(dateFormat.format(Long.valueOf(invoice.getDate().getTime())),
                  PAYMENT_FIELD_WIDTHS[11]);
            }
            if (method != 2) {
              fields[13] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[13]);
              fields[14] = ReportUtils.padText("", PAYMENT_FIELD_WIDTHS[14]);
              fields[15] = ReportUtils.padInt(0, PAYMENT_FIELD_WIDTHS[15]);
            }
            fields[16] = ReportUtils.padText("", PAYMENT_FIELD_WIDTHS[16]);
            fields[17] = ReportUtils.padText(dateFormat.format(Long.valueOf(invoice.getDate().getTime())),
                PAYMENT_FIELD_WIDTHS[17]);
            fields[18] = ReportUtils.padInt(invoice.index, PAYMENT_FIELD_WIDTHS[18]);
            fields[19] = ReportUtils.padText("", PAYMENT_FIELD_WIDTHS[19]);
            for (int i10 = 0; i10 < 20; i10++) {
              dataBuilder.append(fields[i10]);
            }
            dataBuilder.append("\n");
            recordNumber++;
            paymentCount++;
          }
          if (method != 1 || --checkIndex < 0) {
            method++;
          }
        }
      }
    }

    ReportUtils.log(true, tag, "doInBackground B110 Creation start");
    publishProgress(new Integer[]{75});
    // salesTotal sums price minus discount over invoices with a positive price. refundTotal sums
    // the raw price of the others, so it is zero or negative. For example, invoices of 100, -30
    // and 0 give sales 100 and refunds -30.
    Double salesTotal = 0.0;
    int[] typeCounts = new int[7];
    Double[] typeTotals = new Double[7];
    Arrays.fill(typeCounts, 0);
    Arrays.fill(typeTotals, Double.valueOf(0.0));
    Iterator invoiceIterator = invoices.iterator();
    Double refundTotal = 0.0;
    while (invoiceIterator.hasNext()) {
      Receipt document = (Invoice) invoiceIterator.next();
      if (document.getPrice() > 0.0) {
        salesTotal = salesTotal.doubleValue() + (document.getPrice() - document.getDiscount());
      } else {
        refundTotal = refundTotal.doubleValue() + document.getPrice();
      }
      // Counts and totals go into one slot per document kind: kind 2 to slot 0, 6 to 1, 3 to 2, 0
      // to 3, 5 to 4, 4 to 5 and 7 to 6. Kind 4 totals use the received amounts and kind 5 the
      // price without discount; other kinds are logged and not counted. The slots feed the summary
      // page rows.
      int documentType = document.getType() & 0xf;
      if (documentType != 0) {
        switch (documentType) {
          case 2:
            typeCounts[0]++;
            typeTotals[0] = typeTotals[0].doubleValue() + (document.getPrice() - document.getDiscount());
            continue;
          case 3:
            typeCounts[2]++;
            typeTotals[2] = typeTotals[2].doubleValue() + (document.getPrice() - document.getDiscount());
            continue;
          case 4:
            typeCounts[5]++;
            typeTotals[5] = typeTotals[5].doubleValue() + (document.getReceivedCash()
                + document.getReceivedCheck() + document.getReceivedCredit()
                + document.getReceivedOther());
            continue;
          case 5:
            typeCounts[4]++;
            typeTotals[4] = typeTotals[4].doubleValue() + document.getPrice();
            continue;
          case 6:
            typeCounts[1]++;
            typeTotals[1] = typeTotals[1].doubleValue() + (document.getPrice() - document.getDiscount());
            continue;
          case 7:
            typeCounts[6]++;
            typeTotals[6] = typeTotals[6].doubleValue() + (document.getPrice() - document.getDiscount());
            continue;
          default:
            ReportUtils.logError(true, tag, "Unknown document type ...");
            continue;
        }
      }
      typeCounts[3]++;
      typeTotals[3] = typeTotals[3].doubleValue() + (document.getPrice() - document.getDiscount());
    }
    java.lang.String[] accountFields = new java.lang.String[23];
    accountFields[0] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[0]);
    // The account record takes the current recordNumber without advancing it. It carries fixed
    // texts, refundTotal in field 15 and salesTotal in field 16.
    accountFields[1] = ReportUtils.padInt(recordNumber, ACCOUNT_FIELD_WIDTHS[1]);
    accountFields[2] = ReportUtils.padNumber(businessId, ACCOUNT_FIELD_WIDTHS[2]);
    accountFields[3] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[3]);
    accountFields[4] = ReportUtils.padText("Mobile Cash Register Application", ACCOUNT_FIELD_WIDTHS[4]);
    accountFields[5] = ReportUtils.padText("310", ACCOUNT_FIELD_WIDTHS[5]);
    accountFields[6] = ReportUtils.padText("\u05e7\u05d5\u05e4\u05d4 \u05e0\u05d9\u05d9\u05d3\u05ea",
        ACCOUNT_FIELD_WIDTHS[6]);
    accountFields[7] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[7]);
    accountFields[8] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[8]);
    accountFields[9] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[9]);
    accountFields[10] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[10]);
    accountFields[11] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[11]);
    accountFields[12] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[12]);
    accountFields[13] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[13]);
    accountFields[14] = ReportUtils.padAmount(Double.valueOf(0.0), ACCOUNT_FIELD_WIDTHS[14] - 2, 2);
    accountFields[15] = ReportUtils.padAmount(refundTotal, ACCOUNT_FIELD_WIDTHS[15] - 2, 2);
    accountFields[16] = ReportUtils.padAmount(salesTotal, ACCOUNT_FIELD_WIDTHS[16] - 2, 2);
    accountFields[17] = ReportUtils.padInt(0, ACCOUNT_FIELD_WIDTHS[17]);
    accountFields[18] = ReportUtils.padInt(0, ACCOUNT_FIELD_WIDTHS[18]);
    accountFields[19] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[19]);
    accountFields[20] = ReportUtils.padAmount(Double.valueOf(0.0), ACCOUNT_FIELD_WIDTHS[20] - 2, 2);
    accountFields[21] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[21]);
    accountFields[22] = ReportUtils.padText("", ACCOUNT_FIELD_WIDTHS[22]);
    for (int i5 = 0; i5 < 23; i5++) {
      dataBuilder.append(accountFields[i5]);
    }
    dataBuilder.append("\n");

    // The account record used recordNumber without incrementing it, so the first stock record is
    // recordNumber + 1.
    int stockRecordNumber = recordNumber + 1;
    AbstractMap returnedQuantities = new HashMap<>();
    AbstractMap soldQuantities = new HashMap<>();
    AbstractMap itemsByShopId = new HashMap<>();
    for (OrderedItem item : (ArrayList<OrderedItem>) items) {
      // Positive quantities add to soldQuantities, and zero or negative ones, rounded, add to
      // returnedQuantities, so returns are kept as negative sums. For example, lines of +3 and -1
      // for one shop id give sold 3 and returned -1.
      if (item.getQuantity() > 0.0) {
        if (soldQuantities.containsKey(item.getShopID())) {
          soldQuantities.put(item.getShopID(),
              ((Double) soldQuantities.get(item.getShopID())).doubleValue() + item.getQuantity());
        } else {
          soldQuantities.put(item.getShopID(), item.getQuantity());
        }
      } else if (returnedQuantities.containsKey(item.getShopID())) {
        returnedQuantities.put(item.getShopID(),
            ((Double) returnedQuantities.get(item.getShopID())).doubleValue()
                + ReportUtils.round(item.getQuantity()));
      } else {
        returnedQuantities.put(item.getShopID(), ReportUtils.round(item.getQuantity()));
      }
      // The first line seen per shop id represents the item. A later line with an earlier date
      // hands its inventory to that representative, so the inventory comes from the earliest-dated
      // line.
      if (!itemsByShopId.containsKey(item.getShopID())) {
        itemsByShopId.put(item.getShopID(), item);
        continue;
      }
      OrderedItem firstItem = (OrderedItem) itemsByShopId.get(item.getShopID());
      if (firstItem.date.getTime() > item.date.getTime()) {
        firstItem.inventory = item.inventory;
      }
    }
    Iterator stockIterator = itemsByShopId.values().iterator();
    int stockCount = 0;
    while (stockIterator.hasNext()) {
      int i7 = flowCounter + 113;
      flowIndex = i7 % 128;
      int i8 = i7 % 2;
      OrderedItem item = (OrderedItem) stockIterator.next();
      java.lang.String[] fields = new java.lang.String[16];
      fields[0] = ReportUtils.padText("", STOCK_FIELD_WIDTHS[0]);
      fields[1] = ReportUtils.padInt(stockRecordNumber, STOCK_FIELD_WIDTHS[1]);
      fields[2] = ReportUtils.padNumber(businessId, STOCK_FIELD_WIDTHS[2]);
      fields[3] = ReportUtils.padText("", STOCK_FIELD_WIDTHS[3]);
      fields[4] = ReportUtils.padText("", STOCK_FIELD_WIDTHS[4]);
      fields[5] = ReportUtils.padText(item.getShopID(), STOCK_FIELD_WIDTHS[5]);
      fields[6] = ReportUtils.padText(item.name, STOCK_FIELD_WIDTHS[6]);
      fields[7] = ReportUtils.padText("", STOCK_FIELD_WIDTHS[7]);
      fields[8] = ReportUtils.padText(item.department, STOCK_FIELD_WIDTHS[8]);
      fields[9] = ReportUtils.padText("", STOCK_FIELD_WIDTHS[9]);
      Number returned = returnedQuantities.containsKey(item.getShopID())
          ? (Double) returnedQuantities.get(item.getShopID()) : Double.valueOf(0.0);
      Number sold = soldQuantities.containsKey(item.getShopID())
          ? (Double) soldQuantities.get(item.getShopID()) : Double.valueOf(0.0);
      // Field 10 is inventory - returned + sold. For example, inventory 10 with returned -1 and
      // sold 3 gives 10 + 1 + 3 = 14.
      fields[10] = ReportUtils.padAmount(Double.valueOf(item.inventory.doubleValue()
          - returned.doubleValue() + sold.doubleValue()), STOCK_FIELD_WIDTHS[10] - 2, 2);
      // Fields 11 and 12 pass the map value directly, which is null for a shop id with no returns
      // or no sales respectively.
      fields[11] = ReportUtils.padAmount((Double) returnedQuantities.get(item.getShopID()),
          STOCK_FIELD_WIDTHS[11] - 2, 2);
      fields[12] = ReportUtils.padAmount((Double) soldQuantities.get(item.getShopID()),
          STOCK_FIELD_WIDTHS[12] - 2, 2);
      fields[13] = ReportUtils.padInt(0, STOCK_FIELD_WIDTHS[13]);
      fields[14] = ReportUtils.padInt(0, STOCK_FIELD_WIDTHS[14]);
      fields[15] = ReportUtils.padText("", STOCK_FIELD_WIDTHS[15]);
      for (int i9 = 0; i9 < 16; i9++) {
        dataBuilder.append(fields[i9]);
      }
      dataBuilder.append("\n");
      stockRecordNumber++;
      stockCount++;
    }

    java.lang.String[] closingFields = new java.lang.String[7];
    closingFields[0] = ReportUtils.padText("", CLOSING_FIELD_WIDTHS[0]);
    // After the stock loop, stockRecordNumber is this closing record's number. Numbering runs
    // unbroken from 1, so that number is also the total count of records in the file, and field 5
    // repeats it.
    closingFields[1] = ReportUtils.padInt(stockRecordNumber, CLOSING_FIELD_WIDTHS[1]);
    closingFields[2] = ReportUtils.padNumber(businessId, CLOSING_FIELD_WIDTHS[2]);
    closingFields[3] = ReportUtils.padText(reportId, CLOSING_FIELD_WIDTHS[3]);
    closingFields[4] = ReportUtils.padText("", CLOSING_FIELD_WIDTHS[4]);
    closingFields[5] = ReportUtils.padInt(stockRecordNumber, CLOSING_FIELD_WIDTHS[5]);
    closingFields[6] = ReportUtils.padText("", CLOSING_FIELD_WIDTHS[6]);
    for (int i7 = 0; i7 < 7; i7++) {
      dataBuilder.append(closingFields[i7]);
    }
    StringBuilder dataContent = dataBuilder.append("\n");

    java.lang.String[] headerFields = new java.lang.String[34];
    java.lang.String[] summaryFields = new java.lang.String[2];
    headerFields[0] = ReportUtils.padText("", HEADER_FIELD_WIDTHS[0]);
    headerFields[1] = ReportUtils.padText("", HEADER_FIELD_WIDTHS[1]);
    // The INI header repeats the total record count, the business id and the report id. It also
    // carries the app version, a string resource, the report folder path, the business name and
    // address, the range dates, and the current date and time.
    headerFields[2] = ReportUtils.padInt(stockRecordNumber, HEADER_FIELD_WIDTHS[2]);
    headerFields[3] = ReportUtils.padNumber(businessId, HEADER_FIELD_WIDTHS[3]);
    headerFields[4] = ReportUtils.padText(reportId, HEADER_FIELD_WIDTHS[4]);
    headerFields[5] = ReportUtils.padText("", HEADER_FIELD_WIDTHS[5]);
    headerFields[6] = ReportUtils.padNumber("", HEADER_FIELD_WIDTHS[6]);
    headerFields[7] = ReportUtils.padText(
        "\u05e7\u05d5\u05e4\u05d4 \u05e8\u05d5\u05e9\u05de\u05ea \u05e0\u05d9\u05d9\u05d3\u05ea MCR",
        HEADER_FIELD_WIDTHS[7]);
    headerFields[8] = ReportUtils.padText(ReportUtils.getAppVersion(reportContext), HEADER_FIELD_WIDTHS[8]);
    headerFields[9] = ReportUtils.padNumber("", HEADER_FIELD_WIDTHS[9]);
    headerFields[10] = ReportUtils.padText(reportContext.getString(2131820805), HEADER_FIELD_WIDTHS[10]);
    headerFields[11] = ReportUtils.padText("2", HEADER_FIELD_WIDTHS[11]);
    headerFields[12] = ReportUtils.padText(reportDir.getPath(), HEADER_FIELD_WIDTHS[12]);
    headerFields[13] = ReportUtils.padText("0", HEADER_FIELD_WIDTHS[13]);
    headerFields[14] = ReportUtils.padText("", HEADER_FIELD_WIDTHS[14]);
    headerFields[15] = ReportUtils.padNumber(businessId, HEADER_FIELD_WIDTHS[15]);
    headerFields[16] = ReportUtils.padInt(0, HEADER_FIELD_WIDTHS[16]);
    headerFields[17] = ReportUtils.padText("", HEADER_FIELD_WIDTHS[17]);
    headerFields[18] = ReportUtils.padText(Session.getBusinessName(), HEADER_FIELD_WIDTHS[18]);
    headerFields[19] = ReportUtils.padText(StoreSettings.getBusinessAddress(), HEADER_FIELD_WIDTHS[19]);
    headerFields[20] = ReportUtils.padText("", HEADER_FIELD_WIDTHS[20]);
    headerFields[21] = ReportUtils.padText("", HEADER_FIELD_WIDTHS[21]);
    headerFields[22] = ReportUtils.padText("", HEADER_FIELD_WIDTHS[22]);
    headerFields[23] = ReportUtils.padInt(0, HEADER_FIELD_WIDTHS[23]);
    headerFields[24] = ReportUtils.padText(dateFormat.format(Long.valueOf(fromDate.getTimeInMillis())),
        HEADER_FIELD_WIDTHS[24]);
    headerFields[25] = ReportUtils.padText(dateFormat.format(Long.valueOf(toDate.getTimeInMillis())),
        HEADER_FIELD_WIDTHS[25]);
    headerFields[26] = ReportUtils.padText(dateFormat.format(Long.valueOf(Calendar.getInstance()
        .getTimeInMillis())), HEADER_FIELD_WIDTHS[26]);
    headerFields[27] = ReportUtils.padText(timeFormat.format(Long.valueOf(Calendar.getInstance()
        .getTimeInMillis())), HEADER_FIELD_WIDTHS[27]);
    headerFields[28] = ReportUtils.padText("0", HEADER_FIELD_WIDTHS[28]);
    headerFields[29] = ReportUtils.padText("1", HEADER_FIELD_WIDTHS[29]);
    headerFields[30] = ReportUtils.padText("zip", HEADER_FIELD_WIDTHS[30]);
    headerFields[31] = ReportUtils.padText("", HEADER_FIELD_WIDTHS[31]);
    headerFields[32] = ReportUtils.padText("0", HEADER_FIELD_WIDTHS[32]);
    headerFields[33] = ReportUtils.padText("", HEADER_FIELD_WIDTHS[33]);
    for (int i7 = 0; i7 < 34; i7++) {
      iniBuilder.append(headerFields[i7]);
    }
    iniBuilder.append("\n");
    // Five count lines follow, in this order: invoices, items, payments, distinct stock items and
    // a fixed 1. Each uses the same two widths and is ended by a newline.
    summaryFields[0] = ReportUtils.padText("", SUMMARY_FIELD_WIDTHS[0]);
    summaryFields[1] = ReportUtils.padInt(invoiceCount, SUMMARY_FIELD_WIDTHS[1]);
    for (int i7 = 0; i7 < 2; i7++) {
      iniBuilder.append(summaryFields[i7]);
    }
    iniBuilder.append("\n");
    summaryFields[0] = ReportUtils.padText("", SUMMARY_FIELD_WIDTHS[0]);
    summaryFields[1] = ReportUtils.padInt(itemCount, SUMMARY_FIELD_WIDTHS[1]);
    for (int i7 = 0; i7 < 2; i7++) {
      iniBuilder.append(summaryFields[i7]);
    }
    iniBuilder.append("\n");
    summaryFields[0] = ReportUtils.padText("", SUMMARY_FIELD_WIDTHS[0]);
    summaryFields[1] = ReportUtils.padInt(paymentCount, SUMMARY_FIELD_WIDTHS[1]);
    int i7 = 0;
    while (i7 < 2) {
      int i8 = flowCounter + 21;
      flowIndex = i8 % 128;
      if (i8 % 2 != 0) {
        iniBuilder.append(summaryFields[i7]);
        i7 += 73;
        continue;
      }
      iniBuilder.append(summaryFields[i7]);
      i7++;
    }
    iniBuilder.append("\n");
    summaryFields[0] = ReportUtils.padText("", SUMMARY_FIELD_WIDTHS[0]);
    summaryFields[1] = ReportUtils.padInt(stockCount, SUMMARY_FIELD_WIDTHS[1]);
    for (int i8 = 0; i8 < 2; i8++) {
      iniBuilder.append(summaryFields[i8]);
    }
    iniBuilder.append("\n");
    summaryFields[0] = ReportUtils.padText("", SUMMARY_FIELD_WIDTHS[0]);
    summaryFields[1] = ReportUtils.padInt(1, SUMMARY_FIELD_WIDTHS[1]);
    for (int i8 = 0; i8 < 2; i8++) {
      iniBuilder.append(summaryFields[i8]);
    }
    // INI.TXT is written before the data file. writeToFile encodes both as ISO-8859-8 because
    // neither name is one of the HTML pages.
    writeToFile(reportDir, "INI.TXT", iniBuilder.append("\n").toString());
    writeToFile(reportDir, "", dataContent.toString());
    try
    {
      InputStream stream = reportContext.getAssets().open("www/invoice_format.htm");
      InputStreamReader reader = new InputStreamReader(stream);
      BufferedReader lineReader = new BufferedReader(reader);
      while (true) {
        java.lang.String line = lineReader.readLine();
        if (line == null) {
          break;
        }
        htmlBuilder.append(line);
      }
    }
    catch (IOException e)
    {
      ReportUtils.logError(true, tag, new StringBuilder().append("Exception: ").append(e.getMessage()).toString());
    }
    // Taken once, so both pages show the same generation date and time.
    Calendar now = Calendar.getInstance();
    Locale locale4 = new Locale("");
    java.text.Format displayDateFormat = new SimpleDateFormat("dd/MM/yyyy", locale4);
    ReportUtils.log(true, tag, "doInBackground HTML Creation start");
    // Page 0 is the summary page, page 1 the info page
    for (int page = 0; page <= 1; page++) {
      // The builder is cleared and the template reread for each page, so both pages start from the
      // same asset text. A failed read is logged, and the page is then built from the appended
      // parts alone.
      htmlBuilder.setLength(0);
      try
      {
        InputStream stream = reportContext.getAssets().open("www/invoice_format.htm");
        InputStreamReader reader = new InputStreamReader(stream);
        BufferedReader lineReader = new BufferedReader(reader);
        while (true) {
          java.lang.String line = lineReader.readLine();
          if (line == null) {
            break;
          }
          htmlBuilder.append(line);
        }
      }
      catch (IOException e)
      {
        ReportUtils.logError(true, tag, new StringBuilder().append("Exception: ").append(e.toString()).toString());
      }
      htmlBuilder.append("<p dir=\"rtl\" align=\"right\"><b>");
      htmlBuilder.append("\u05d4\u05e4\u05e7\u05ea \u05e7\u05d1\u05e6\u05d9\u05dd \u05d1\u05de\u05d1\u05e0\u05d4 \u05d0\u05d7\u05d9\u05d3 \u05e2\u05d1\u05d5\u05e8 :");
      htmlBuilder.append("");
      htmlBuilder.append("<p dir=\"rtl\" align=\"right\">");
      htmlBuilder.append("* \u05de\u05e1\u05e4\u05e8 \u05e2\u05d5\u05e1\u05e7 \u05de\u05d5\u05e8\u05e9\u05d4 :");
      htmlBuilder.append(" ");
      htmlBuilder.append(businessId);
      htmlBuilder.append("");
      htmlBuilder.append("* \u05e9\u05dd \u05d1\u05d9\u05ea \u05d4\u05e2\u05e1\u05e7 :");
      htmlBuilder.append(" ");
      htmlBuilder.append(Session.getBusinessName());
      htmlBuilder.append("");
      htmlBuilder.append("<p dir=\"rtl\" align=\"right\">");
      htmlBuilder.append("* \u05d1\u05d9\u05e6\u05d5\u05e2 \u05de\u05de\u05e9\u05e7 \u05e4\u05ea\u05d5\u05d7 \u05d4\u05e1\u05ea\u05d9\u05d9\u05dd \u05d1\u05d4\u05e6\u05dc\u05d7\u05d4.");
      htmlBuilder.append("");
      htmlBuilder.append("<p dir=\"rtl\" align=\"right\">");
      htmlBuilder.append("* \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05e0\u05e9\u05de\u05e8\u05d5 \u05d1\u05e0\u05ea\u05d9\u05d1 \u05d4\u05d1\u05d0 :");
      htmlBuilder.append(" ");
      htmlBuilder.append(reportDir.getPath());
      htmlBuilder.append("");
      htmlBuilder.append("* \u05d8\u05d5\u05d5\u05d7 \u05ea\u05d0\u05e8\u05d9\u05db\u05d9\u05dd :");
      htmlBuilder.append(" ");
      htmlBuilder.append(displayDateFormat.format(Long.valueOf(fromDate.getTimeInMillis())));
      htmlBuilder.append(" ");
      htmlBuilder.append("\u05d5\u05e2\u05d3 \u05ea\u05d0\u05e8\u05d9\u05da");
      htmlBuilder.append(" ");
      htmlBuilder.append(displayDateFormat.format(Long.valueOf(toDate.getTimeInMillis())));
      htmlBuilder.append("");
      // The summary page lists one row per slot in the order 0, 6, 1, 2, 3, 4, 5. Each row shows a
      // count and a formatted total, and the slot 4 total is rounded before formatting.
      if (page == 0) {
        htmlBuilder.append("<p dir=\"rtl\" align=\"right\">");
        htmlBuilder.append("* \u05e4\u05d9\u05e8\u05d5\u05d8 \u05dc\u05e4\u05d9 \u05de\u05e1\u05e4\u05e8 \u05de\u05e1\u05de\u05da");
        htmlBuilder.append("");
        htmlBuilder.append("<p><table dir=\"rtl\" align=\"center\" BORDER=1 cellpadding=1 cellspacing=1 style=\"width: 100%\">");
        htmlBuilder.append("<col width=20%>");
        htmlBuilder.append("<col width=30%>");
        htmlBuilder.append("<col width=20%>");
        htmlBuilder.append("<col width=30%>");
        htmlBuilder.append("");
        htmlBuilder.append("\u05de\u05e1\u05e4\u05e8 \u05de\u05e1\u05de\u05da");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05e1\u05d5\u05d2 \u05de\u05e1\u05de\u05da");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05e1\u05d4\"\u05db \u05db\u05de\u05d5\u05ea\u05d9");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05e1\u05d4\"\u05db \u05db\u05e1\u05e4\u05d9 (\u05d1\u05e9\"\u05d7)");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(typeCounts[0]);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(ReportUtils.formatAmount(typeTotals[0]));
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05ea\u05e2\u05d5\u05d3\u05ea \u05de\u05e9\u05dc\u05d5\u05d7");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(typeCounts[6]);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(ReportUtils.formatAmount(typeTotals[6]));
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05d7\u05e9\u05d1\u05d5\u05e0\u05d9\u05ea/\u05d7\u05e9\u05d1\u05d5\u05e0\u05d9\u05ea \u05e2\u05e1\u05e7\u05d4");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(typeCounts[1]);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(ReportUtils.formatAmount(typeTotals[1]));
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05d7\u05e9\u05d1\u05d5\u05e0\u05d9\u05ea \u05de\u05e1");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(typeCounts[2]);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(ReportUtils.formatAmount(typeTotals[2]));
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05d7\u05e9\u05d1\u05d5\u05e0\u05d9\u05ea \u05de\u05e1 / \u05e7\u05d1\u05dc\u05d4");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(typeCounts[3]);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(ReportUtils.formatAmount(typeTotals[3]));
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05d7\u05e9\u05d1\u05d5\u05e0\u05d9\u05ea \u05de\u05e1 \u05d6\u05d9\u05db\u05d5\u05d9");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(typeCounts[4]);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(ReportUtils.formatAmount(Double.valueOf(ReportUtils.round(typeTotals[4].doubleValue()))));
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(typeCounts[5]);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(ReportUtils.formatAmount(typeTotals[5]));
        htmlBuilder.append("");
        htmlBuilder.append("</table></p>");
      } else {
        // The info page lists record counts: the literal 1, then invoiceCount, itemCount,
        // paymentCount and stockCount. The opening and closing rows get no count value.
        htmlBuilder.append("<p dir=\"rtl\" align=\"right\">");
        htmlBuilder.append("* \u05e4\u05d9\u05e8\u05d5\u05d8 \u05e1\u05da \u05e1\u05d5\u05d2\u05d9 \u05e8\u05e9\u05d5\u05de\u05d5\u05ea :");
        htmlBuilder.append("");
        htmlBuilder.append("<p><table dir=\"rtl\" align=\"center\" BORDER=1 cellpadding=1 cellspacing=1 style=\"width: 50%\">");
        htmlBuilder.append("<col width=25%>");
        htmlBuilder.append("<col width=50%>");
        htmlBuilder.append("<col width=25%>");
        htmlBuilder.append("");
        htmlBuilder.append("\u05e7\u05d5\u05d3 \u05e8\u05e9\u05d5\u05de\u05d4");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05ea\u05d9\u05d0\u05d5\u05e8 \u05e8\u05e9\u05d5\u05de\u05d4");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05e1\u05da \u05e8\u05e9\u05d5\u05de\u05d5\u05ea");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05e8\u05e9\u05d5\u05de\u05d4 \u05e4\u05ea\u05d9\u05d7\u05d4");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05d7\u05e9\u05d1\u05d5\u05df \u05d1\u05d4\u05e0\u05d4\u05dc\u05ea \u05d7\u05e9\u05d1\u05d5\u05e0\u05d5\u05ea");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(1);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05db\u05d5\u05ea\u05e8\u05ea \u05de\u05e1\u05de\u05da");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(invoiceCount);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05e4\u05e8\u05d8\u05d9 \u05de\u05e1\u05de\u05da");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(itemCount);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05e4\u05e8\u05d8\u05d9 \u05e7\u05d1\u05dc\u05d5\u05ea");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(paymentCount);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05e4\u05e8\u05d9\u05d8\u05d9\u05dd \u05d1\u05de\u05dc\u05d0\u05d9");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append(stockCount);
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("\u05e8\u05e9\u05d5\u05de\u05d5\u05ea \u05e1\u05d9\u05d5\u05dd");
        htmlBuilder.append("");
        htmlBuilder.append("");
        htmlBuilder.append("</table></p><br>");
      }
      htmlBuilder.append("<p dir=\"rtl\" align=\"right\">");
      htmlBuilder.append("* \u05e4\u05d9\u05e8\u05d5\u05d8 \u05ea\u05d5\u05db\u05e0\u05d4 \u05d5\u05ea\u05d0\u05e8\u05d9\u05da \u05d4\u05e4\u05e7\u05d4 : \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05d4\u05d5\u05e4\u05e7\u05d5 \u05d1\u05d0\u05de\u05e6\u05e2\u05d5\u05ea \u05ea\u05d5\u05db\u05e0\u05ea MCR , \u05de\u05e1\u05e4\u05e8 \u05ea\u05e2\u05d5\u05d3\u05ea \u05d4\u05e8\u05d9\u05e9\u05d5\u05dd :");
      htmlBuilder.append("");
      htmlBuilder.append(", ");
      htmlBuilder.append("");
      htmlBuilder.append(" ");
      htmlBuilder.append(displayDateFormat.format(Long.valueOf(now.getTimeInMillis())));
      htmlBuilder.append(" ");
      htmlBuilder.append("");
      htmlBuilder.append(" ");
      htmlBuilder.append(timeFormat.format(Long.valueOf(now.getTimeInMillis())));
      htmlBuilder.append("");
      htmlBuilder.append("</body> </html>");
      // The page names must stay summary.html and info.html. writeToFile picks UTF-8 for exactly
      // those names, compressFiles zips them, and onPostExecute builds their URLs.
      if (page == 0) {
        int i9 = flowCounter + 71;
        flowIndex = i9 % 128;
        int i10 = i9 % 2;
        writeToFile(reportDir, "summary.html", htmlBuilder.toString());
      } else {
        writeToFile(reportDir, "info.html", htmlBuilder.toString());
      }
    }
    // The folder path is returned only when the zip is written. Otherwise the files stay on disk
    // but the task result is null.
    if (compressFiles(reportDir.getPath())) {
      return reportDir.getPath();
    }
    return null;
  }

  /**
   * Writes content to dir/fileName, replacing any existing file. The two HTML pages are encoded as
   * UTF-8 and every other name as ISO-8859-8, whose getBytes replaces unmappable characters.
   * Encoding and I/O failures are only logged, and the caller is not told.
   */
  private static void writeToFile(File dir, java.lang.String fileName, java.lang.String content)
  {
    int i = flowIndex + 25;
    flowCounter = i % 128;
    int i1 = i % 2;
    ReportUtils.log(true,
        decodeString(new char[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17).intern(), "writeToFile");
    byte[] bytes;
    try
    {
      if (fileName.equals("info.html")) {
        bytes = content.getBytes("UTF-8");
      } else if (fileName.equals("summary.html")) {
        bytes = content.getBytes("UTF-8");
      } else {
        int i3 = flowCounter + 119;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        bytes = content.getBytes("ISO-8859-8");
        if (i4 != 0) {
          int length = ((Object[]) null).length;
        }
      }
    }
    catch (Exception e)
    {
      StringBuilder builder = new StringBuilder().append("writeToFile encoding exception ").append(e.getMessage());
      char[] encoded = {};
      float minVolume = AudioTrack.getMinVolume();
      ReportUtils.logError(true,
          decodeString(encoded, 17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
          builder.toString());
      return;
    }
    try
    {
      java.lang.String path = new StringBuilder().append(dir.getPath()).append(File.separator).append(fileName)
          .toString();
      new File(path).createNewFile();
      OutputStream stream = new FileOutputStream(path);
      stream.write(bytes);
      stream.close();
    }
    catch (Exception e)
    {
      StringBuilder builder = new StringBuilder().append("writeToFile exception ").append(e.getMessage());
      ReportUtils.logError(true,
          decodeString(new char[]{}, 17 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), builder.toString());
      return;
    }
    int i2 = flowIndex + 77;
    flowCounter = i2 % 128;
    int i3 = i2 % 2;
  }

  /**
   * Zips INI.TXT, the data file, info.html and summary.html from dirPath into the sibling file
   * dirPath.zip, in that order, each under its bare name. Returns FALSE when a file cannot be
   * opened, an entry fails or the archive fails to close, and TRUE otherwise.
   */
  private static Boolean compressFiles(java.lang.String dirPath)
  {
    java.lang.String tag = decodeString(new char[]{}, 17 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
    ReportUtils.log(true, tag, "compressFiles");
    File iniFile = new File(new StringBuilder().append(dirPath).append(File.separator).append("INI.TXT").toString());
    File dataFile = new File(new StringBuilder().append(dirPath).append(File.separator).append("").toString());
    File infoFile = new File(new StringBuilder().append(dirPath).append(File.separator).append("info.html").toString());
    File summaryFile = new File(new StringBuilder().append(dirPath).append(File.separator).append("summary.html")
        .toString());
    InputStream iniStream;
    InputStream dataStream;
    InputStream infoStream;
    InputStream summaryStream;
    ZipOutputStream zipStream;
    try
    {
      iniStream = new BufferedInputStream(new FileInputStream(iniFile));
      dataStream = new BufferedInputStream(new FileInputStream(dataFile));
      infoStream = new BufferedInputStream(new FileInputStream(infoFile));
      summaryStream = new BufferedInputStream(new FileInputStream(summaryFile));
      FileOutputStream fileStream = new FileOutputStream(new StringBuilder().append(dirPath).append(".zip").toString());
      BufferedOutputStream bufferedStream = new BufferedOutputStream(fileStream);
      zipStream = new ZipOutputStream(bufferedStream);
    }
    catch (Exception e)
    {
      ReportUtils.logError(true, tag,
          new StringBuilder().append("compressFiles FileOutputStream exception ").append(e.getMessage()).toString());
      return Boolean.FALSE;
    }
    try
    {
      zipStream.putNextEntry(new ZipEntry("INI.TXT"));
      // Each entry reads the whole file in one buffer sized from File.length(). The file sizes
      // must fit in an int.
      byte[] iniBytes = new byte[(int) iniFile.length()];
      iniStream.read(iniBytes, 0, (int) iniFile.length());
      zipStream.write(iniBytes);
      zipStream.closeEntry();
      iniStream.close();
      zipStream.putNextEntry(new ZipEntry(""));
      byte[] dataBytes = new byte[(int) dataFile.length()];
      dataStream.read(dataBytes, 0, (int) dataFile.length());
      zipStream.write(dataBytes);
      zipStream.closeEntry();
      dataStream.close();
      zipStream.putNextEntry(new ZipEntry("info.html"));
      byte[] infoBytes = new byte[(int) infoFile.length()];
      infoStream.read(infoBytes, 0, (int) infoFile.length());
      zipStream.write(infoBytes);
      zipStream.closeEntry();
      infoStream.close();
      zipStream.putNextEntry(new ZipEntry("summary.html"));
      byte[] summaryBytes = new byte[(int) summaryFile.length()];
      summaryStream.read(summaryBytes, 0, (int) summaryFile.length());
      zipStream.write(summaryBytes);
      zipStream.closeEntry();
      summaryStream.close();
    }
    catch (Exception e)
    {
      ReportUtils.logError(true, tag,
          new StringBuilder().append("compressFiles zipping exception ").append(e.getMessage()).toString());
      try
      {
        zipStream.close();
      }
      catch (Exception e1)
      {
        ReportUtils.logError(true, tag,
            new StringBuilder().append("compressFiles close zip exception ").append(e1.getMessage()).toString());
      }
      return Boolean.FALSE;
    }
    catch (Throwable e)
    {
      try
      {
        zipStream.close();
      }
      catch (Exception e1)
      {
        ReportUtils.logError(true, tag,
            new StringBuilder().append("compressFiles close zip exception ").append(e1.getMessage()).toString());
      }
      throw e;
    }
    try
    {
      zipStream.close();
    }
    catch (Exception e)
    {
      ReportUtils.logError(true, tag,
          new StringBuilder().append("compressFiles close zip exception ").append(e.getMessage()).toString());
      return Boolean.FALSE;
    }
    int i = flowIndex + 21;
    flowCounter = i % 128;
    int i1 = i % 2;
    return Boolean.TRUE;
  }

  /**
   * Turns a document type into the three-digit code written in field 3 of invoice, item and
   * payment records.
   */
  private static java.lang.String getDocumentCode(int type)
  {
    int i1 = flowCounter + 85;
    flowIndex = i1 % 128;
    int code;
    if (i1 % 2 == 0) {
      // Masking with 0xf keeps the low four bits. For example, type 0x15 gives kind 5 and code
      // "330".
      code = type & 0xf;
      if (code == 0) {
        return "320";
      }
    } else {
      code = type ^ 0x7f;
      if (code == 0) {
        return "320";
      }
    }
    // Kinds map to codes: 0 to "320", 2 to "100", 3 to "305", 4 to "400", 5 to "330", 6 to "300"
    // and 7 to "200". Any other kind is logged and gets "830".
    switch (code) {
      case 2:
        return "100";
      case 3:
        return "305";
      case 4:
        return "400";
      case 5:
        {
          int i3 = flowIndex + 89;
          flowCounter = i3 % 128;
          int i4 = i3 % 2;
          return "330";
        }
      case 6:
        return "300";
      case 7:
        return "200";
      default:
        ReportUtils.logError(true,
            decodeString(new char[]{}, 17 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
            "Unknown document type ...");
        return "830";
    }
  }

  /**
   * Starts the cashier loading job when cashierNames is still empty. It builds an Intent for the
   * job class carrying an int extra of 28 and passes it to onGenericMotionEvent.startJob. It
   * returns at once; the map is filled later when notifyCall receives the outcome.
   */
  private void updateCashiersList()
  {
    try
    {
      int i = flowCounter + 115;
      flowIndex = i % 128;
      if (i % 2 == 0) {
        ReportUtils.log(true,
            decodeString(new char[]{}, 17 - TextUtils.indexOf("", "", 0)).intern(), "updateCashiersList");
        if (!cashierNames.isEmpty()) {
          return;
        }
      } else {
        ReportUtils.log(false,
            decodeString(new char[]{}, 43 << TextUtils.indexOf("", "", 1)).intern(), "updateCashiersList");
        if (!cashierNames.isEmpty()) {
          return;
        }
      }
      Intent intent = new Intent(this.contextRef.get(), Class.forName("o.onGenericMotionEvent"));
      char[] encoded = {};
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      intent.putExtra(decodeString(encoded,
          (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12).intern(), 28);
      onGenericMotionEvent.startJob(this.contextRef.get(), intent);
      int i1 = flowIndex + 39;
      flowCounter = i1 % 128;
      int i2 = i1 % 2;
    }
    catch (Throwable undeclared)
    {
      // Class.forName throws a checked exception. sneakyThrow rethrows it unchanged without a
      // throws clause on this method.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Looks up the catalog name for a shop id under the current retailer and returns the first
   * matching row's name. An empty shop id, no match or a failed query leaves the name empty.
   */
  private java.lang.String getItemNameByShopID(java.lang.String shopId)
  {
    ReportUtils.log(true,
        decodeString(new char[]{}, 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(),
        "getItemNameByShopID");
    java.lang.String name = "";
    if (!ReportUtils.isEmpty(shopId)) {
      try
      {
        java.lang.String[] selectionArgs = new java.lang.String[2];
        java.lang.String retailerId = java.lang.String.valueOf(StoreSettings.getRetailerId());
        selectionArgs[0] = retailerId;
        selectionArgs[1] = shopId;
        java.lang.String[] columns = {"id", "name"};
        Cursor cursor = this.contextRef.get().getContentResolver()
            .query(DbContract.CatalogItems.CONTENT_URI, columns, "retailerid =? AND shopid =? ", selectionArgs,
                null);
        if (cursor != null) {
          int i2 = flowIndex + 47;
          flowCounter = i2 % 128;
          int i3 = i2 % 2;
          boolean found = cursor.moveToFirst();
          if (i3 == 0) {
            int length = ((Object[]) null).length;
          }
          if (found) {
            int i4 = flowIndex + 105;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            java.lang.String value = cursor.getString(cursor.getColumnIndex("name"));
            if (i5 == 0) {
              int length = ((Object[]) null).length;
            }
            name = value;
          }
          cursor.close();
        }
      }
      catch (Exception e)
      {
        // a failed lookup leaves the name empty
      }
      int i1 = flowIndex + 11;
      flowCounter = i1 % 128;
      if (i1 % 2 == 0) {
        int length = ((Object[]) null).length;
        return name;
      }
    }
    return name;
  }

  /**
   * The NotifyCallListener callback. It acts only on resultCode -1, the value of
   * Activity.RESULT_OK, with a call id equal to the expected decoded id and a status of exactly
   * "SUCCESS". In that case it rebuilds cashierNames from the session, which ends createReport's
   * polling wait. Anything else is logged and ignored.
   */
  @Override
  public final void notifyCall(int resultCode, java.lang.String callId, java.lang.String status,
      java.lang.String message)
  {
    StringBuilder builder = new StringBuilder().append("notifyCall ").append(callId);
    ReportUtils.log(true, decodeString(new char[]{}, Color.green(0) + 17).intern(), builder.toString());
    reloadCashiers:
    if (resultCode == -1) {
      int i1 = flowIndex + 1;
      flowCounter = i1 % 128;
      int i2 = i1 % 2;
      boolean success;
      int i4;
      try
      {
        if (ReportUtils.isEmpty(callId) || ReportUtils.isEmpty(status)) {
          break reloadCashiers;
        }
        if (!callId.equals(decodeString(new char[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22).intern())) {
          break reloadCashiers;
        }
        int i3 = flowCounter + 39;
        flowIndex = i3 % 128;
        i4 = i3 % 2;
        success = status.equals("SUCCESS");
      }
      catch (Exception e)
      {
        StringBuilder builder1 = new StringBuilder().append("notifyCall exception").append(e.getMessage());
        ReportUtils.log(true,
            decodeString(new char[]{}, 65 - AndroidCharacter.getMirror('0')).intern(), builder1.toString());
        break reloadCashiers;
      }
      if (i4 != 0) {
        ((InvoiceReportTask) null).superHashCode();
      }
      if (success) {
        try
        {
          // Clearing before refilling drops cashiers no longer in the session. An exception
          // partway through leaves the map partly filled and is logged.
          cashierNames.clear();
          for (User cashier : Session.getCashiers()) {
            cashierNames.put(cashier.mId, cashier.mUser);
          }
        }
        catch (Exception e)
        {
          StringBuilder builder1 = new StringBuilder().append("notifyCall exception ").append(e.getMessage());
          char[] encoded = {};
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          ReportUtils.logError(true,
              decodeString(encoded,
                  (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 16).intern(),
              builder1.toString());
          return;
        }
      }
    }
    int i1 = flowIndex + 125;
    flowCounter = i1 % 128;
    int i2 = i1 % 2;
  }

  // Decodes a string stored as encrypted character pairs
  private static java.lang.String decodeString(char[] encoded, int length)
  {
    java.lang.String result;
    synchronized (DecoderState.lock) {
      char[] decoded = new char[encoded.length];
      DecoderState.position = 0;
      char[] block = new char[2];
      while (DecoderState.position < encoded.length) {
        block[0] = encoded[DecoderState.position];
        block[1] = encoded[DecoderState.position + 1];
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          block[1] -= block[0] + sum ^ (block[0] << 4) + cipherKey0 ^ (block[0] >>> 5) + cipherKey1;
          block[0] -= block[1] + sum ^ (block[1] << 4) + cipherKey2
              ^ (block[1] >>> 5) + cipherKey3;
          sum -= 40503;
        }
        decoded[DecoderState.position] = block[0];
        decoded[DecoderState.position + 1] = block[1];
        DecoderState.position += 2;
      }
      result = new java.lang.String(decoded, 0, Math.min(length, decoded.length));
    }
    return result;
  }

  /**
   * Accepts the low-four-bit kinds 0 and 2 to 7 and rejects kind 1 and 8 to 15. For example, type
   * 0x21 has kind 1 and its rows are dropped from the report.
   */
  private static boolean isSupportedDocumentType(int type)
  {
    int i1 = flowIndex + 35;
    flowCounter = i1 % 128;
    int kind;
    if (i1 % 2 == 0) {
      kind = type & 0x70;
      if (kind == 0) {
        return true;
      }
    } else {
      kind = type & 0xf;
      if (kind == 0) {
        return true;
      }
    }
    int i3 = flowCounter + 43;
    flowIndex = i3 % 128;
    int i5 = i3 % 2;
    switch (kind) {
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        return true;
      default:
        return false;
    }
  }

  /**
   * Must run before any decodeString call. The static initializer calls it first, before the
   * constructor or any logging can decode a tag.
   */
  static void initDecodeKeys()
  {
    cipherKey3 = '\ue12f';
    cipherKey0 = '\u8718';
    cipherKey1 = '\ue567';
    cipherKey2 = '\ue69e';
  }

  /**
   * Casts to a type parameter inferred at the call site, so the checked Throwable needs no throws
   * clause and is thrown unchanged at run time. The RuntimeException return type lets a caller
   * write throw sneakyThrow(x).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
