/*
 * Turns work intents into actions on a card-payment bridge: starting it, paying, cancelling a
 * running payment, syncing a Z report, reading swipe tracks and ending it. Static fields hold the
 * bridge, the current Transaction, the transactionActive flag and one ResultSender, so each intent
 * sees what earlier intents left behind. A pay request is built from intent extras, run on the
 * bridge, and answered with an error code or a JSON summary; a stored last-document id lets a
 * repeated document be answered from the terminal's record instead of being charged again.
 * getSpiService sets up the device and waits for a timer task to supply the bridge. Until
 * ACTION_START or a first pay creates the bridge, the other actions only send errors or return.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public final class SpiPaymentsService
  extends WorkIntentService
{
  /**
   * Volatile so a read on another thread sees the latest value; handlePay sets it around
   * performTransaction, and ACTION_ESCAPE only cancels while it is true.
   */
  private static volatile boolean transactionActive;
  /**
   * Static, so the "modubridge" receiver is registered at most once per process, however many
   * times getSpiService runs.
   */
  private static boolean bridgeReceiverRegistered;
  /**
   * Filled by initCipher and read only by decode, together with cipherKey.
   */
  private static char[] cipherTable;
  /**
   * The transaction in progress; pay and swipe actions replace it, and escape cancels it through
   * its handle.
   */
  private static Transaction transaction;
  private static long cipherKey;
  /**
   * Created on the first onHandleWork call and reused; handlePay and the other helpers depend on
   * it already being set.
   */
  private static ResultSender sender;
  public static final Companion Companion;
  /**
   * Null means no service; setBridge, ACTION_START, handlePay and restartAndPay set it, and
   * handleEnd clears it. Callers copy it to a local first and use that copy for the rest of the
   * step.
   */
  private static volatile SpiBridge bridge;

  static
  {
    // Must run before any decode call, which reads the table and key it fills.
    initCipher();
    Companion = new Companion((byte) 0);
    bridge = null;
  }

  /**
   * Once a bridge is installed here, ACTION_START returns without building another.
   */
  public static final void setBridge(SpiBridge spiBridge)
  {
    bridge = spiBridge;
  }

  @Override
  public final void onHandleWork(Intent intent)
  {
    SpiLog.trace();
    // Built with this service as its context on first use; every later intent reuses the same
    // sender.
    if (sender == null) {
      sender = new ResultSender(this);
    }
    String action = intent.getAction();
    // An empty or missing action is ignored and nothing is sent back.
    if (SpiLog.isNullOrEmpty(action)) {
      return;
    }
    if (action == null) {
      return;
    }
    switch (action)
    {
    // Cancels only when a bridge and transaction exist and a pay is running; otherwise it answers
    // ERR_00. After a cancel it sends EMV_CREDIT_ERROR with an empty code, whatever result the
    // cancel call returned.
    case "com.cydeno.modularityspimodule.action.ACTION_ESCAPE":
      if (bridge != null && transaction != null)
      {
        SpiLog.trace();
        if (!transactionActive)
        {
          sender.send("EMV_CREDIT_ERROR", "ERR_00", null);
          return;
        }
        try
        {
          SpiBridge current = bridge;
          if (current != null)
          {
            Transaction active = transaction;
            SpiResult.fromCode(current.cancel(current.pointer, active.handle));
          }
          sender.send("EMV_CREDIT_ERROR", "", null);
        }
        catch (Exception e)
        {
          // Exceptions here are only logged, so the caller gets no answer for this escape.
          SpiLog.log(true, "SPIpaymentsService", Checks.concat("handle escape credit exception ", e.getMessage()));
        }
        return;
      }
      sender.send("EMV_CREDIT_ERROR", "ERR_00", null);
      return;
    // Asks the bridge to sync a new Z report; only an SPI_FAIL result is logged, and no message is
    // sent either way. Without a bridge nothing happens.
    case "com.cydeno.modularityspimodule.action.ACTION_SYNC":
      SpiLog.trace();
      if (bridge != null)
      {
        try
        {
          SpiResult result = null;
          SpiBridge current = bridge;
          if (current != null)
          {
            Report report = new Report(ReportType.Z);
            long pointer = current.pointer;
            System.out.println("il.co.elvevia.spi.Report.GetPtr():");
            result = SpiResult.fromCode(current.syncReport(pointer, report.pointer));
          }
          if (result == SpiResult.SPI_FAIL) {
            SpiLog.log(true, "SPIpaymentsService", "Sync failed");
          }
        }
        catch (Exception e)
        {
          SpiLog.log(true, "SPIpaymentsService", Checks.concat("handle sync exception ", e.getMessage()));
        }
      }
      return;
    case "com.cydeno.modularityspimodule.action.ACTION_END":
      handleEnd();
      return;
    case "com.cydeno.modularityspimodule.action.ACTION_PAY":
      handlePay(intent);
      return;
    // PARAM1 holds newline-separated track text; "T1\nT2" becomes the tracks ["T1", "T2"]. The
    // tracks are submitted with a timeout argument of 60000, the transaction is performed, and any
    // non-empty swipe data is sent as EMV_RESPOND_INFO.
    case "com.cydeno.modularityspimodule.action.ACTION_GET_MSR":
    {
      String swipeData = "";
      String extra = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM1");
      if (extra != null) {
        swipeData = extra;
      }
      SpiLog.trace();
      try
      {
        SpiBridge current = bridge;
        // Without a bridge, or with one that reports not ready, the request returns and sends
        // nothing.
        if (current == null || !current.isReady(current.pointer)) {
          return;
        }
        // Replaces the shared transaction, so this swipe-only transaction is what escape would
        // cancel next.
        transaction = new Transaction("MSR data only", Type.SwipeData);
        ArrayList<String> tracks = new ArrayList<>();
        Iterator iterator = Strings.split((CharSequence) swipeData, new String[] { "\n" }).iterator();
        while (iterator.hasNext()) {
          tracks.add((String) iterator.next());
        }
        Transaction swipe = transaction;
        if (swipe != null) {
          SpiResult.fromCode(swipe.submitTracks(swipe.handle, (short) 0, tracks, 60000L));
        }
        SpiBridge running = bridge;
        if (running != null)
        {
          Transaction pending = transaction;
          SpiResult.fromCode(running.performTransaction(running.pointer, pending.handle));
        }
        Transaction finished = transaction;
        String response;
        if (finished == null) {
          response = null;
        } else {
          response = finished.getSwipeData(finished.handle);
        }
        Checks.concat("handleGetMSR return ", response);
        SpiLog.trace();
        if (!SpiLog.isNullOrEmpty(response)) {
          sender.send("EMV_RESPOND_INFO", response, null);
        }
      }
      catch (Exception e)
      {
        SpiLog.log(true, "SPIpaymentsService", Checks.concat("handle sync exception ", e.getMessage()));
      }
      return;
    }
    // PARAM1 to PARAM3 become the three settings for getSpiService, with null extras turned into
    // "". An existing bridge is kept and the extras are ignored.
    case "com.cydeno.modularityspimodule.action.ACTION_START":
      SpiLog.trace();
      try
      {
        String first = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM1");
        String second = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM2");
        String third = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM3");
        if (bridge != null) {
          return;
        }
        if (first == null) {
          first = "";
        }
        bridge = getSpiService(first, second == null ? "" : second, third != null ? third : "");
      }
      catch (Exception e)
      {
        SpiLog.log(true, "SPIpaymentsService", Checks.concat("credit module starting exception ", e.getMessage()));
        // Setup exceptions are reported as ERR_00.
        sender.send("EMV_CREDIT_ERROR", "ERR_00", null);
      }
      return;
    default:
      return;
    }
  }

  /**
   * Reads the pay extras, makes sure a ready bridge exists, skips a document the terminal already
   * processed, builds and configures a Transaction, runs it, and reports the outcome. A failure
   * anywhere inside the try sends ERR_00.
   */
  private final void handlePay(Intent intent)
  {
    SpiLog.trace();
    // Unlike request.documentId, this copy stays null when PARAM8 is absent; it is used for the
    // duplicate check and for saveLastDocument.
    String documentId = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM8");
    try
    {
      // The "1" default for payments is overwritten with "" when PARAM2 is absent; the parse below
      // then fails and the count falls back to 1.
      PayRequest request = new PayRequest();
      String amount = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM1");
      if (amount == null) {
        amount = "";
      }
      request.amount = amount;
      String payments = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM2");
      if (payments == null) {
        payments = "";
      }
      request.payments = payments;
      String firstPayment = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM3");
      if (firstPayment == null) {
        firstPayment = "";
      }
      request.firstPayment = firstPayment;
      request.param5 = intent.getBooleanExtra("com.cydeno.mcr.emv_spi.extra.PARAM5", false);
      request.param6 = intent.getBooleanExtra("com.cydeno.mcr.emv_spi.extra.PARAM6", false);
      request.phoneDeal = intent.getBooleanExtra("com.cydeno.mcr.emv_spi.extra.PARAM7", false);
      String document = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM8");
      if (document == null) {
        document = "";
      }
      request.documentId = document;
      String param9 = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM9");
      if (param9 == null) {
        param9 = "";
      }
      request.param9 = param9;
      String param10 = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM10");
      if (param10 == null) {
        param10 = "";
      }
      request.param10 = param10;
      String param11 = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM11");
      if (param11 == null) {
        param11 = "";
      }
      request.param11 = param11;
      String param12 = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM12");
      if (param12 == null) {
        param12 = "";
      }
      request.param12 = param12;
      String param13 = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM13");
      if (param13 == null) {
        param13 = "";
      }
      request.param13 = param13;
      String param14 = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM14");
      if (param14 == null) {
        param14 = "";
      }
      request.param14 = param14;
      // Builds the bridge from PARAM9 to PARAM11, the same way ACTION_START uses PARAM1 to PARAM3.
      if (bridge == null) {
        bridge = getSpiService(request.param9, request.param10, request.param11);
      }

      SpiBridge current = bridge;
      // A missing bridge counts as SPI_ERROR; this status is only logged and does not stop the
      // payment.
      SpiStatus status;
      if (current == null) {
        status = null;
      } else {
        status = SpiStatus.fromCode(current.getStatus(current.pointer));
      }
      if (status == null) {
        status = SpiStatus.SPI_ERROR;
      }
      if (status != SpiStatus.SPI_READY) {
        SpiLog.log(true, "SPIpaymentsService", Checks.concat("handlePay SPI status is ", status));
      }

      current = bridge;
      // The real gate: a bridge that is not ready gets ERR_07, a Z report sync if its status is
      // SPI_NOT_READY, and a cleared transaction.
      if (current == null || !current.isReady(current.pointer))
      {
        SpiBridge notReady = bridge;
        SpiLog.log(true, "SPIpaymentsService", Checks.concat("spi service not ready for transaction ",
            notReady != null ? SpiStatus.fromCode(notReady.getStatus(notReady.pointer)) : null));
        sender.send("EMV_CREDIT_ERROR", "ERR_07", null);
        SpiBridge checked = bridge;
        if ((checked == null ? null : SpiStatus.fromCode(checked.getStatus(checked.pointer))) == SpiStatus.SPI_NOT_READY)
        {
          SpiBridge syncing = bridge;
          if (syncing != null)
          {
            Report report = new Report(ReportType.Z);
            long pointer = syncing.pointer;
            System.out.println("il.co.elvevia.spi.Report.GetPtr():");
            SpiResult.fromCode(syncing.syncReport(pointer, report.pointer));
          }
        }
        transaction = null;
        return;
      }

      // When the saved id equals this document and the terminal's last transaction has the same
      // vendor UID, isEqualToLastTxnSubmitted has already sent that stored result, so nothing is
      // charged.
      SharedPreferences preferences = Preferences.getDefault(this);
      String lastDocument = preferences.getString("LAST_DOC_EMV_PREF", "");
      if (Checks.areEqual(lastDocument == null ? "" : lastDocument, documentId) && isEqualToLastTxnSubmitted(documentId)) {
        return;
      }
      // A missing amount arrives as "" and parseDouble throws, which ends in ERR_00 below; an
      // amount of zero returns without sending anything.
      double total = Double.parseDouble(request.amount);
      if (total == 0.0) {
        return;
      }
      // The amount is sent in hundredths, rounded to the nearest one, so "25.50" becomes
      // 2550.
      transaction = new Transaction(Math.round(total * 100.0), request.documentId, Currency.SHEKEL);
      int paymentCount;
      // A count that is not a number, such as "", falls back to 1, so no installment settings are
      // applied.
      try
      {
        paymentCount = Integer.parseInt(request.payments);
      }
      catch (Exception e)
      {
        Checks.concat("handlePay payments exception ", e.getMessage());
        SpiLog.trace();
        paymentCount = 1;
      }
      // With PARAM6 set, only the count is passed on; otherwise the first payment is also sent in
      // hundredths, so payments "3" with first payment "10.00" gives count 3 and 1000. If the
      // first payment does not parse, the transaction goes on without installment settings.
      if (paymentCount > 1)
      {
        if (request.param6)
        {
          Transaction installments = transaction;
          if (installments != null) {
            SpiResult.fromCode(installments.setNumOfPayments(installments.handle, paymentCount));
          }
        }
        else
        {
          try
          {
            long first = Math.round(Double.parseDouble(request.firstPayment) * 100.0);
            Transaction installments = transaction;
            if (installments != null)
            {
              NotifyMode mode = NotifyMode.ToNone;
              SpiResult.fromCode(installments.requestFirstPayments(installments.handle, paymentCount, first, mode.value));
            }
          }
          catch (Exception e)
          {
            Checks.concat("handlePay first payments exception ", e.getMessage());
            SpiLog.trace();
          }
        }
      }

      // The phone-deal extras go to handlePreSwipe in the order PARAM12, PARAM14, PARAM13,
      // PARAM11, not in numeric order.
      if (request.phoneDeal)
      {
        Transaction phone = transaction;
        if (phone != null)
        {
          Terminal terminal = Terminal.CNP_Phone;
          SpiResult.fromCode(phone.handlePreSwipe(phone.handle, terminal.value, request.param12, request.param14,
              request.param13, request.param11, "", "", ""));
        }
      }
      if (request.param5)
      {
        Transaction selection = transaction;
        if (selection != null) {
          SpiResult.fromCode(selection.appSelection(selection.handle));
        }
      }

      // The document id is stored before the run; only the success path clears it, so a repeat of
      // a document whose run did not succeed is checked against the terminal first.
      saveLastDocument(documentId == null ? "" : documentId);
      Checks.concat("handlePay transaction info ", transaction);
      SpiLog.trace();
      // Escape can cancel only while this flag is true, that is, while performTransaction is
      // running.
      transactionActive = true;
      SpiBridge paying = bridge;
      Transaction pending = transaction;
      SpiResult.fromCode(paying.performTransaction(paying.pointer, pending.handle));
      transactionActive = false;
      Transaction completed = transaction;
      Number resultCode;
      if (completed == null)
      {
        resultCode = null;
      }
      else
      {
        System.out.println("il.co.elvevia.spi.Transaction.GetTransactionResultCode():");
        resultCode = completed.getTransactionResultCode(completed.handle);
      }
      // A transaction with no result code is reported as ERR_00.
      if (resultCode == null)
      {
        sender.send("EMV_CREDIT_ERROR", "ERR_00", null);
        transaction = null;
        return;
      }
      Checks.concat("handlePay return code: ", resultCode);
      SpiLog.trace();
      // Codes 920 and 921 tear down the bridge and run the payment again. Any other non-zero code
      // is sent as ERR_USER_MSG with the message and the code, so "Declined" with code 5 becomes
      // "Declined (5)"; with no message, nothing is sent.
      if (resultCode.shortValue() != 0)
      {
        SpiLog.log(true, "Credit", Checks.concat("handle credit error code: ", resultCode));
        short code = resultCode.shortValue();
        if (code == 920 || code == 921)
        {
          // these codes end the current service and retry the payment on a new one
          handleEnd();
          restartAndPay(intent);
        }
        else
        {
          Transaction failed = transaction;
          String message;
          if (failed == null)
          {
            message = null;
          }
          else
          {
            System.out.println("il.co.elvevia.spi.Transaction.GetTransactionResultMessage():");
            message = failed.getTransactionResultMessage(failed.handle);
          }
          if (message != null) {
            sender.send("EMV_CREDIT_ERROR", "ERR_USER_MSG",
                new StringBuilder().append(message).append(" (").append(resultCode).append(')').toString());
          }
        }
        transaction = null;
        return;
      }

      // The success summary; each enum field goes through fromCode and is stored as its code, or
      // as null when the code is unknown. isEqualToLastTxnSubmitted builds the same keys.
      JSONObject result = new JSONObject();
      Transaction forCardNumber = transaction;
      result.put("clientCardNumber", forCardNumber == null ? null : forCardNumber.getClientCardNumber(forCardNumber.handle));
      Transaction forVoucher = transaction;
      result.put("voucherNumber", forVoucher == null ? null : forVoucher.getVoucherNumber(forVoucher.handle));
      Transaction forCard = transaction;
      CardInfo cardInfo;
      Integer cardName;
      if (forCard != null && (cardInfo = CardInfo.fromCode(forCard.getCardName(forCard.handle))) != null) {
        cardName = cardInfo.code;
      } else {
        cardName = null;
      }
      result.put("cardName", cardName);
      Transaction forTerms = transaction;
      CreditTerms terms;
      Integer creditTerms;
      if (forTerms != null && (terms = CreditTerms.fromCode(forTerms.getCreditTerms(forTerms.handle))) != null) {
        creditTerms = terms.code;
      } else {
        creditTerms = null;
      }
      result.put("creditTerms", creditTerms);
      Transaction forEntry = transaction;
      Integer panEntryMode;
      if (forEntry == null)
      {
        panEntryMode = null;
      }
      else
      {
        PanEntryMode entryMode = PanEntryMode.fromCode(forEntry.getPanEntryMode(forEntry.handle));
        panEntryMode = entryMode != null ? entryMode.code : null;
      }
      result.put("panEntryMode", panEntryMode);
      Transaction forPayments = transaction;
      result.put("noPayments", forPayments != null ? forPayments.getNumOfPayments(forPayments.handle) : null);
      Transaction forFirst = transaction;
      result.put("firstPayment", forFirst == null ? null : Long.valueOf(forFirst.getFirstPayment(forFirst.handle)));
      Transaction forNotFirst = transaction;
      result.put("notFirstPayment", forNotFirst == null ? null : Long.valueOf(forNotFirst.getNotFirstPayment(forNotFirst.handle)));
      Transaction forType = transaction;
      TranType type;
      Integer tranType;
      if (forType != null && (type = TranType.fromCode(forType.getTranType(forType.handle))) != null) {
        tranType = type.code;
      } else {
        tranType = null;
      }
      result.put("tranType", tranType);
      Transaction forAmount = transaction;
      Long transAmount;
      if (forAmount == null)
      {
        transAmount = null;
      }
      else
      {
        System.out.println("il.co.elvevia.spi.Transaction.GetAmount():");
        transAmount = forAmount.getAmount(forAmount.handle);
      }
      result.put("transAmount", transAmount);
      ResultSender resultSender = sender;
      String json = result.toString();
      // The action name passed to send is computed at run time by decode from characters of app
      // resource strings, so changing those resources changes the name the receiver sees.
      resultSender.send(decode(getResources().getString(2131822165).substring(0, 2).codePointAt(0) - 20,
          getResources().getString(2131820773).substring(6, 8).codePointAt(0) - 108,
          (char) (getResources().getString(com.cydeno.mcr.R.string.E131).substring(8, 9).codePointAt(0) + 1195)).intern(),
          json, "");
      // An empty id makes saveLastDocument remove the stored key, so this document is no longer
      // recorded as pending.
      saveLastDocument("");
    }
    catch (Exception e)
    {
      // Any failure above, including a bad amount, is reported as ERR_00, and the transaction is
      // then cleared.
      SpiLog.log(true, "SPIpaymentsService", Checks.concat("payment exception ", e.getMessage()));
      sender.send("EMV_CREDIT_ERROR", "ERR_00", null);
    }
    transaction = null;
  }

  /**
   * Static, so it needs no instance. The bridge field is cleared even when end() throws, which
   * leaves the next pay or start to build a new bridge.
   */
  private static void handleEnd()
  {
    SpiLog.trace();
    try
    {
      SpiBridge current = bridge;
      if (current != null) {
        SpiResult.fromCode(current.end(current.pointer));
      }
    }
    catch (Exception e)
    {
      SpiLog.log(true, "SPIpaymentsService", Checks.concat("handle end exception ", e.getMessage()));
    }
    bridge = null;
  }

  /**
   * Polls at most 8 times, 10000 ms apart, so it waits up to 80 s on the worker thread (besides
   * getSpiService's own waits). Each pass rebuilds the bridge. If the service never leaves
   * SPI_NOT_ESTABLISHED, no result or error is sent.
   */
  private final void restartAndPay(Intent intent)
  {
    try
    {
      SpiLog.trace();
      int attempts = 0;
      while (attempts < 8)
      {
        attempts++;
        SpiBridge current = bridge;
        // A null bridge gives a null status, which is not SPI_NOT_ESTABLISHED. Because handleEnd
        // has just cleared the bridge, the first pass calls handlePay at once, and handlePay
        // builds a new bridge from PARAM9 to PARAM11.
        if ((current == null ? null : SpiStatus.fromCode(current.getStatus(current.pointer))) != SpiStatus.SPI_NOT_ESTABLISHED)
        {
          handlePay(intent);
          return;
        }
        // An interrupt during this sleep ends up in the catch below and is only logged.
        Thread.sleep(10000L);
        String param9 = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM9");
        String param10 = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM10");
        String param11 = intent.getStringExtra("com.cydeno.mcr.emv_spi.extra.PARAM11");
        if (param9 == null) {
          param9 = "";
        }
        if (param10 == null) {
          param10 = "";
        }
        if (param11 == null) {
          param11 = "";
        }
        bridge = getSpiService(param9, param10, param11);
      }
    }
    catch (Exception e)
    {
      SpiLog.log(true, "SPIpaymentsService", Checks.concat("handle spi restart exception ", e.getMessage()));
    }
  }

  /**
   * Sets up SpiDroid, copies certificates, chooses a comm type from the model and stored
   * preference, and starts the bridge service once. It then polls for the SPI service every 2000
   * ms on a daemon timer, and waits for the timer's passes (at most 8) to add it.
   */
  private final SpiBridge getSpiService(String firstSetting, String secondSetting, String thirdSetting)
  {
    try
    {
      SpiLog.trace();
      // Given to the timer task; whatever it holds when the wait loop ends is the returned bridge.
      Refs.ObjectHolder holder = new Refs.ObjectHolder<>();
      try
      {
        SpiDroid droid = SpiDroid.getInstance();
        Context applicationContext = getApplicationContext();
        // Shared context that the later preference reads, broadcasts and service start go through.
        SpiDroid.context = applicationContext;
        System.out.println("il.co.elvevia.spi.SPIDroid.Init():");
        // On a runtime whose vendor is not the Android project, all device setup is skipped, but
        // the timer below still starts.
        String vendor = System.getProperties().getProperty("java.vendor");
        init:
        {
          if (!vendor.equals("The Android Project"))
          {
            System.out.println("il.co.elvevia.spi.SPIDroid.Init(): not Android!!!");
            break init;
          }
          Properties properties = System.getProperties();
          // The manufacturer, model and serial are published as system properties for code that
          // reads them from there.
          properties.setProperty("manuf", Build.MANUFACTURER);
          properties.setProperty("model", Build.MODEL);
          properties.setProperty("serial", Build.SERIAL);
          System.setProperties(properties);
          // Builds /data/data/<package>/bin; failing to create it is only printed and setup goes
          // on.
          StringBuilder builder = new StringBuilder().append(File.separator).append("data")
              .append(File.separator).append("data").append(File.separator)
              .append(applicationContext.getPackageName()).append(File.separator)
              .append("bin");
          File binDir = new File(builder.toString());
          boolean binReady;
          if (binDir.exists()) {
            binReady = true;
          } else {
            binReady = binDir.mkdirs();
          }
          if (!binReady) {
            System.out.println("il.co.elvevia.spi.SPIDroid.Init(): Error dir bin");
          }
          try
          {
            // Points SQLite's temporary directory at the app cache; an ErrnoException is ignored.
            Os.setenv("SQLITE_TMPDIR", applicationContext.getCacheDir().getAbsolutePath(), true);
          }
          catch (ErrnoException ignored) {}
          String[] certificates = { "/cert/ABS/client.pem", "/cert/ABS/cacert.pem",
              "/cert/ABS/privatekey.key", "/cert/Ralvolia/client.pem",
              "/cert/Ralvolia/cacert.pem", "/cert/Ralvolia/privatekey.key",
              "/cert/CreditGuard/Test/client.pem", "/cert/CreditGuard/Test/cacert.pem",
              "/cert/CreditGuard/Test/privatekey.key", "/cert/CreditGuard/Prod/client.pem",
              "/cert/CreditGuard/Prod/cacert.pem", "/cert/CreditGuard/Prod/privatekey.key",
              "/cert/Tranzila/cacert.pem", "/cert/Tranzila/test/cacert.pem",
              "/cert/DTE/Nayax_CACert.pem", "/cert/EZCard/cacert.pem", "/cert/Arcom/cacert.pem",
              "/cert/ca.crt" };
          AssetManager assets = applicationContext.getAssets();
          // copy every bundled certificate into the app's files directory
          for (int index = 0; index < 18; index++)
          {
            String path = certificates[index];
            // Each path is tried as a class resource first, then as an asset named without the
            // leading slash, through a reflective call. A path found in neither place is skipped;
            // "/cert/ca.crt" is copied to <filesDir>/cert/ca.crt.
            InputStream stream = SpiResources.class.getResourceAsStream(path);
            if (stream == null)
            {
              try
              {
                String assetName = path.substring(1);
                try
                {
                  stream = (InputStream) ((Class) ClassDecoder.resolve((char) 42209, 0, 14))
                      .getMethod("access$001", AssetManager.class, String.class).invoke(null, assets, assetName);
                }
                catch (Throwable thrown)
                {
                  // Unwrapping the cause surfaces the callee's own exception, so an IOException
                  // from the asset lookup reaches the catch below; other exceptions go to the
                  // outer catch and are logged.
                  Throwable cause = thrown.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw thrown;
                }
              }
              catch (IOException e)
              {
                e.getMessage();
              }
            }
            if (stream != null)
            {
              // The copy result is only printed, so a failed copy does not stop setup.
              int copied = SpiDroid.copyToFile(stream, new StringBuilder().append(applicationContext.getFilesDir().getPath())
                  .append(path).toString());
              System.out.println(new StringBuilder().append("il.co.elvevia.spi.SPIDroid.Init(): ").append(path)
                  .append(" result=").append(copied).toString());
              try
              {
                stream.close();
              }
              catch (IOException ignored) {}
            }
          }

          // Lowercased model names that contain any listed substring set the device property and a
          // comm type. The blocks run in this order, and each match calls setCommType again.
          if (Build.MODEL.toLowerCase().contains("e500") || Build.MODEL.toLowerCase().contains("e800")
              || Build.MODEL.toLowerCase().contains("e600") || Build.MODEL.toLowerCase().contains("e700"))
          {
            System.out.println(new StringBuilder().append("il.co.elvevia.spi.SPIDroid.Init() runing on ")
                .append(Build.MODEL).toString());
            Properties paxProperties = System.getProperties();
            paxProperties.setProperty("device", "pax");
            System.setProperties(paxProperties);
            SpiDroid.setCommType("pax");
          }
          if (Build.MODEL.toLowerCase().contains("a920") || Build.MODEL.toLowerCase().contains("a910")
              || Build.MODEL.toLowerCase().contains("a80") || Build.MODEL.toLowerCase().contains("a30")
              || Build.MODEL.toLowerCase().contains("aries") || Build.MODEL.toLowerCase().contains("im30")
              || Build.MODEL.toLowerCase().contains("a77"))
          {
            System.out.println(new StringBuilder().append("il.co.elvevia.spi.SPIDroid.Init() runing on ")
                .append(Build.MODEL).toString());
            Properties paxProperties = System.getProperties();
            paxProperties.setProperty("device", "pax");
            System.setProperties(paxProperties);
            SpiDroid.setCommType("integrated_pax");
          }

          boolean wizDevice;
          // The String method used for this check is named by SpiDroid.decode from keyBytes; it is
          // called on "WPOS-MINI" with the lowercased model as its argument, and its result is
          // taken as the match.
          byte seed = (byte) (SpiDroid.keyBytes[13] - 1);
          byte shifted = (byte) (seed + 2);
          try
          {
            wizDevice = (Boolean) String.class.getMethod(SpiDroid.decode(seed, shifted, (byte) (shifted - 2)), String.class)
                .invoke("WPOS-MINI", Build.MODEL.toLowerCase());
          }
          catch (Throwable thrown)
          {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          // The same check against "WPOS-QT" runs only when the first one fails.
          if (!wizDevice)
          {
            byte qtSeed = (byte) (SpiDroid.keyBytes[13] - 1);
            byte qtShifted = (byte) (qtSeed + 2);
            try
            {
              wizDevice = (Boolean) String.class.getMethod(SpiDroid.decode(qtSeed, qtShifted, (byte) (qtShifted - 2)), String.class)
                  .invoke("WPOS-QT", Build.MODEL.toLowerCase());
            }
            catch (Throwable thrown)
            {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
          }
          if (wizDevice)
          {
            System.out.println(new StringBuilder().append("il.co.elvevia.spi.SPIDroid.Init() runing on ")
                .append(Build.MODEL).toString());
            Properties wizProperties = System.getProperties();
            wizProperties.setProperty("device", "pax");
            System.setProperties(wizProperties);
            SpiDroid.setCommType("integrated_wiz");
          }

          // Unlike the checks above, this one and the next match the model case-sensitively.
          if (Build.MODEL.contains("A8OVS"))
          {
            System.out.println(new StringBuilder().append("il.co.elvevia.spi.SPIDroid.Init() runing on ")
                .append(Build.MODEL).toString());
            Properties deviceProperties = System.getProperties();
            deviceProperties.setProperty("device", "pax");
            System.setProperties(deviceProperties);
            byte keySeed = (byte) (SpiDroid.keyBytes[13] - 1);
            byte keyValue = (byte) SpiDroid.keyBytes[13];
            SpiDroid.setCommType(SpiDroid.decode(keySeed, keyValue, (byte) keyValue));
          }
          if (Build.MODEL.contains("i9000S") || Build.MODEL.contains("i9100"))
          {
            System.out.println(new StringBuilder().append("il.co.elvevia.spi.SPIDroid.Init() runing on ")
                .append(Build.MODEL).toString());
            Properties deviceProperties = System.getProperties();
            deviceProperties.setProperty("device", "pax");
            System.setProperties(deviceProperties);
            byte keySeed = (byte) (SpiDroid.keyBytes[13] - 1);
            SpiDroid.setCommType(SpiDroid.decode(keySeed, (byte) keySeed, (byte) SpiDroid.keyBytes[13]));
          }

          // The stored "commtype" preference, "none" by default, is what selects the CommType
          // below.
          String commType = SpiDroid.context.getSharedPreferences(SpiDroid.prefsName, 0).getString("commtype", "none");
          // A bridge already started in this process skips receiver setup and the service start;
          // polling still follows.
          if (SpiDroid.bridgeStarted)
          {
            System.out.println("il.co.elvevia.spi.SPIDroid.StartModuBridge(): bridge already on");
            break init;
          }
          if (!bridgeReceiverRegistered)
          {
            LocalBroadcasts.getInstance(SpiDroid.context).registerReceiver(droid.receiver, new IntentFilter("modubridge"));
            bridgeReceiverRegistered = true;
          }
          // An unknown value, including the default "none", gives null: the bridge is marked
          // disabled and no service starts.
          CommType type;
          if (commType.equals("bluetooth"))
          {
            type = CommType.BT;
          }
          else if (commType.equals("usb"))
          {
            type = CommType.USB;
          }
          else if (commType.equals("pax"))
          {
            type = CommType.PAX;
          }
          else if (commType.equals("integrated_pax"))
          {
            type = CommType.INTEGRATED_PAX;
          }
          else if (commType.equals("integrated_wiz"))
          {
            type = CommType.INTEGRATED_WIZ;
          }
          else
          {
            byte landiSeed = (byte) (SpiDroid.keyBytes[13] - 1);
            byte landiValue = (byte) SpiDroid.keyBytes[13];
            if (commType.equals(SpiDroid.decode(landiSeed, landiValue, (byte) landiValue)))
            {
              type = CommType.INTEGRATED_LANDI;
            }
            else
            {
              byte urovoSeed = (byte) (SpiDroid.keyBytes[13] - 1);
              if (commType.equals(SpiDroid.decode(urovoSeed, (byte) urovoSeed, (byte) SpiDroid.keyBytes[13]))) {
                type = CommType.INTEGRATED_UROVO;
              } else {
                type = null;
              }
            }
          }
          // Integrated types also need the display, prompt, PIN and selection broadcasts; without
          // a listener, setup stops before the service starts.
          if (type == CommType.INTEGRATED_PAX || type == CommType.INTEGRATED_WIZ
              || type == CommType.INTEGRATED_UROVO || type == CommType.INTEGRATED_LANDI)
          {
            if (droid.listener == null)
            {
              Log.e("ContentValues", "Cannot start Integrated bridge without a listener");
              break init;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("il.co.elvevia.spi.display");
            filter.addAction("il.co.elvevia.spi.prompt");
            filter.addAction("il.co.elvevia.spi.startPIN");
            filter.addAction("il.co.elvevia.spi.progressPIN");
            filter.addAction("il.co.elvevia.spi.applicationSelect");
            LocalBroadcasts.getInstance(SpiDroid.context).registerReceiver(droid.receiver, filter);
          }
          // bridgeStarted stays true from here on, so later calls do not start BridgeService
          // again.
          if (type != null)
          {
            droid.bridgeDisabled = false;
            System.out.println(new StringBuilder()
                .append("il.co.elvevia.spi.SPIDroid.StartModuBridge(): starting ")
                .append(type).toString());
            Intent bridgeIntent = new Intent(SpiDroid.context, BridgeService.class);
            bridgeIntent.putExtra("CommType", type);
            SpiDroid.context.startService(bridgeIntent);
            SpiDroid.bridgeStarted = true;
          }
          else
          {
            droid.bridgeDisabled = true;
          }
        }
        // keeps polling until the service is available
        Timer timer = new Timer(true);
        // A daemon timer with a 2000 ms delay and period. The settings reach ConnectTask as first,
        // third, second, not in the order they arrive here.
        timer.schedule((TimerTask) new SpiPaymentsService$ConnectTask(this, firstSetting, holder, thirdSetting, secondSetting, timer),
            2000L, 2000L);
        // the caller uses the service at once, so wait for the pass that adds it
        for (int pass = 0; pass < 8 && holder.value == null; pass++)
        {
          Thread.sleep(2000L);
        }
      }
      catch (Exception e)
      {
        SpiLog.log(true, "SPIpaymentsService", Checks.concat("get SPI Service exception ", e.getMessage()));
      }
      // Null when no pass added the service within those waits (or setup threw).
      return (SpiBridge) holder.value;
    }
    catch (Throwable thrown)
    {
      // Errors that are not Exceptions pass through here unchanged, without being declared.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns true only when the bridge returns its last transaction and that transaction's vendor
   * UID equals documentId; in that case it also sends the stored summary. A missing bridge, a
   * failed retrieval or any exception gives false, and the payment goes ahead.
   */
  private final boolean isEqualToLastTxnSubmitted(String documentId)
  {
    Checks.concat("isEqualToLastTxnSubmitted ", documentId);
    SpiLog.trace();
    try
    {
      Transaction retrieved = new Transaction("RetrieveTransaction", Type.RetreiveTransaction);
      SpiBridge current = bridge;
      SpiResult retrieveResult;
      if (current != null) {
        // The empty string is passed as the retrieval argument, so the bridge decides which
        // transaction is returned.
        retrieveResult = SpiResult.fromCode(current.retrieveTransaction(current.pointer, retrieved.handle, ""));
      } else {
        retrieveResult = null;
      }
      if (retrieveResult != SpiResult.SPI_SUCCESS) {
        return false;
      }
      System.out.println("il.co.elvevia.spi.Transaction.GetVendorUID():");
      if (!Checks.areEqual(retrieved.getVendorUid(retrieved.handle), documentId)) {
        return false;
      }
      JSONObject result = new JSONObject();
      result.put("clientCardNumber", retrieved.getClientCardNumber(retrieved.handle));
      result.put("voucherNumber", retrieved.getVoucherNumber(retrieved.handle));
      CardInfo cardInfo = CardInfo.fromCode(retrieved.getCardName(retrieved.handle));
      Integer cardName;
      if (cardInfo != null) {
        cardName = cardInfo.code;
      } else {
        cardName = null;
      }
      result.put("cardName", cardName);
      CreditTerms terms = CreditTerms.fromCode(retrieved.getCreditTerms(retrieved.handle));
      result.put("creditTerms", terms == null ? null : Integer.valueOf(terms.code));
      PanEntryMode entryMode = PanEntryMode.fromCode(retrieved.getPanEntryMode(retrieved.handle));
      Integer panEntryMode;
      if (entryMode == null) {
        panEntryMode = null;
      } else {
        panEntryMode = entryMode.code;
      }
      result.put("panEntryMode", panEntryMode);
      result.put("noPayments", retrieved.getNumOfPayments(retrieved.handle));
      result.put("firstPayment", retrieved.getFirstPayment(retrieved.handle));
      result.put("notFirstPayment", retrieved.getNotFirstPayment(retrieved.handle));
      TranType type = TranType.fromCode(retrieved.getTranType(retrieved.handle));
      Integer tranType = null;
      if (type != null) {
        tranType = type.code;
      }
      result.put("tranType", tranType);
      System.out.println("il.co.elvevia.spi.Transaction.GetAmount():");
      result.put("transAmount", retrieved.getAmount(retrieved.handle));
      ResultSender resultSender = sender;
      // This action name is computed by decode from a resource character and the app's
      // targetSdkVersion, so changing either changes it.
      resultSender.send(decode(getResources().getString(com.cydeno.mcr.R.string.E067).substring(9, 10).codePointAt(0)
          - 10, getApplicationInfo().targetSdkVersion - 30,
          (char) (getApplicationInfo().targetSdkVersion + 1197)).intern(), result.toString(), "");
      return true;
    }
    catch (Exception e)
    {
      SpiLog.log(true, "SPIpaymentsService", Checks.concat("isEqual exception: ", e.getMessage()));
      return false;
    }
  }

  /**
   * A null or empty id removes the key instead of storing "". apply() updates the in-memory
   * preferences at once and writes to disk in the background.
   */
  private final void saveLastDocument(String documentId)
  {
    SharedPreferences preferences = Preferences.getDefault(this);
    if (SpiLog.isNullOrEmpty(documentId))
    {
      preferences.edit().remove("LAST_DOC_EMV_PREF").apply();
      return;
    }
    preferences.edit().putString("LAST_DOC_EMV_PREF", documentId).apply();
  }

  // decodes an obfuscated string from the cipher table
  private static String decode(int length, int offset, char key)
  {
    String decoded;
    synchronized (CipherState.lock)
    {
      char[] chars = new char[length];
      CipherState.index = 0;
      while (CipherState.index < length)
      {
        chars[CipherState.index] = (char) (int) (cipherTable[CipherState.index + offset]
            ^ CipherState.index * cipherKey ^ key);
        CipherState.index++;
      }
      decoded = new String(chars);
    }
    return decoded;
  }

  /**
   * Called from the static initialiser, so both fields are set before any decode call.
   */
  static void initCipher()
  {
    cipherKey = 5626802541302722142L;
    cipherTable = new char[] { '\u0498', '\u2ac5', '\u583e', '\u8f92', '\ubde1', '\ue358', '\u12bb', '\u4010',
        '\u766f', '\ua5da', '\ucb35', '\ufaa4', '\u28d0', '\u5e7d', '\u8d80', '\ub327', '\ue14f', '\u10aa',
        '\u4613', '\u7450', '\u9be7', '\uc91c' };
  }

  @Override
  public final void attachBaseContext(Context context)
  {
    super.attachBaseContext(context);
  }

  @Override
  public final Context getApplicationContext()
  {
    return super.getApplicationContext();
  }

  @Override
  public final Context getBaseContext()
  {
    return super.getBaseContext();
  }

  /**
   * Resource strings read through this method feed the decode arguments in handlePay.
   */
  @Override
  public final Resources getResources()
  {
    return super.getResources();
  }

  /**
   * The cast to T is erased, so a checked throwable is thrown without being declared; the
   * RuntimeException return type lets callers write "throw sneakyThrow(t)".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  public static final class Companion
  {
    private Companion() {}

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public Companion(byte marker)
    {
      this();
    }
  }

  /**
   * Holds the pay extras with "" defaults; each paramN field holds extra PARAMN, and the booleans
   * are false unless the intent sets them.
   */
  static final class PayRequest
  {
    boolean param6;
    boolean param5;
    boolean phoneDeal;
    String param9 = "";
    String param10 = "";
    String amount = "";
    String documentId = "";
    String payments = "1";
    String firstPayment = "";
    String param12 = "";
    String param14 = "";
    String param13 = "";
    String param11 = "";

    public PayRequest() {}
  }
}
