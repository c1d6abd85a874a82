/*
 * Builds a checkout ticket as a list of TicketDocument items and prints it through TicketPrinter
 * in a single call to start. The constructors fix the mode, total and timestamp, and counts may be
 * set afterwards to add a denomination section. start returns early unless StoreSettings enables
 * ticket printing and the prefBluetoothEnable preference is true. It catches and logs every
 * exception, and it records the print time only after a successful print.
 */
package app;
import o.AppUtils;
import o.PreferenceHelper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

final public class TicketPrintStarter
{
  /**
   * Mode 4 is the default and stays unchanged when the Double constructor is used. Mode 4 and any
   * other value pick different title and total labels, and only mode 5 can add the paid line.
   */
  private int mode = 4;
  private PrinterConfig printerInfo;
  private TicketDocument ticket;
  private int valueAlign;
  private int defaultAlign;
  /**
   * While this stays null, the whole denomination section of the ticket is skipped.
   */
  Counts counts = null;
  Double total = Double.valueOf(0.0D);
  private long timestamp = 0L;
  
  public TicketPrintStarter(Double paramDouble, long paramLong)
  {
    this.total = paramDouble;
    this.timestamp = paramLong;
  }
  
  /**
   * Here total keeps its default of 0.0, so the total line prints a zero amount.
   */
  public TicketPrintStarter(int paramInt, long paramLong)
  {
    this.timestamp = paramLong;
    this.mode = paramInt;
  }
  
  public final void start(Context paramContext)
  {
    AppUtils.log(true, "POSCheckoutTicketPrint", "start");
    try
    {
      if (!StoreSettings.isTicketPrintEnabled()) {
        return;
      }
      SharedPreferences preferences = PreferenceHelper.getPreferences(paramContext);
      // An unset preference counts as enabled, so printing goes ahead unless it was explicitly
      // turned off.
      if (!preferences.getBoolean("prefBluetoothEnable", true)) {
        return;
      }
      this.ticket = new TicketDocument();
      this.printerInfo = new PrinterConfig(paramContext);
      // The printer's layout direction decides which side labels and values align to
      if (this.printerInfo.rightToLeft)
      {
        // The date line uses valueAlign and most other lines use defaultAlign, so they land on
        // opposite sides: 0 and 2 here, swapped when the layout is not right-to-left.
        this.defaultAlign = 0;
        this.valueAlign = 2;
      }
      else
      {
        this.defaultAlign = 2;
        this.valueAlign = 0;
      }
      java.lang.String title;
      // Every label lookup checks the printer context for null first and yields an empty string
      // rather than throwing when no context is held.
      if (this.mode == 4) {
        title = this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131821037);
      } else {
        title = this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131822383);
      }
      this.ticket.addText(title, 2, 1, 1, 0);
      TicketDocument.Item item = new TicketDocument.Item();
      item.type = 3;
      this.ticket.items.add(item);
      this.ticket.addText(AppUtils.getDateFormat().format(Long.valueOf(this.timestamp)), 1, this.valueAlign, 0, 0);
      this.ticket.addText(StoreSettings.getHeaderText(), 0, this.defaultAlign, 0, 0);
      if (!StoreSettings.useAlternateIdLabel())
      {
        this.ticket.addText((this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131822135)) + ": " + StoreSettings.getIdValue(), 0, this.defaultAlign, 0, 0);
      }
      else
      {
        this.ticket.addText((this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131822136)) + ": " + StoreSettings.getIdValue(), 0, this.defaultAlign, 0, 0);
      }
      // The session name falls back to StoreSettings. If both are empty, the name line is left out
      // rather than printed with a blank value.
      java.lang.String name = SessionInfo.getName();
      if (AppUtils.isEmpty(name)) {
        name = StoreSettings.getFallbackName();
      }
      if (!AppUtils.isEmpty(name)) {
        this.ticket.addText((this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131822461)) + " " + name, 0, this.defaultAlign, 0, 0);
      }
      java.lang.String footerLine = (this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131822469)) + " " + StoreSettings.getTerminalText();
      this.ticket.addText(footerLine, 0, this.defaultAlign, 0, 0);
      item = new TicketDocument.Item();
      item.type = 2;
      this.ticket.items.add(item);
      item = new TicketDocument.Item();
      item.type = 3;
      this.ticket.items.add(item);
      java.lang.String totalLabel;
      if (this.mode == 4) {
        totalLabel = this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131821037);
      } else {
        totalLabel = (this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131822353)) + " " + (this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131821038));
      }
      // For example, a total of 12.5 prints as the label, " : ", the amount formatted by AppUtils,
      // two spaces and the currency label.
      java.lang.String totalLine = totalLabel + " : " + AppUtils.formatAmount(this.total) + "  " + (this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131820775));
      this.ticket.addText(totalLine, 2, this.defaultAlign, 0, 0);
      item = new TicketDocument.Item();
      item.type = 3;
      this.ticket.items.add(item);
      if (this.counts != null)
      {
        java.lang.String centsLabel = this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131820868);
        java.lang.String currencyLabel = this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131820775);
        java.lang.String coinLabel = this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131821076);
        java.lang.String billLabel = this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131821004);
        this.ticket.addText(this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131821196), 1, 1, 2, 0);
        // Each denomination gets one line with the quantity first. The A-suffixed 10 and 50 counts
        // use the cents label and the B-suffixed ones use the currency label, so 3 in count10A
        // reads as 3, coin label, " - 10 ", cents label.
        this.ticket.addText(this.counts.count10A + " " + coinLabel + " - 10 " + centsLabel, 1, this.defaultAlign, 0, 0);
        this.ticket.addText(this.counts.count50A + " " + coinLabel + " - 50 " + centsLabel, 1, this.defaultAlign, 0, 0);
        this.ticket.addText(this.counts.count1 + " " + coinLabel + " - 1 " + currencyLabel, 1, this.defaultAlign, 0, 0);
        this.ticket.addText(this.counts.count2 + " " + coinLabel + " - 2 " + currencyLabel, 1, this.defaultAlign, 0, 0);
        this.ticket.addText(this.counts.count5 + " " + coinLabel + " - 5 " + currencyLabel, 1, this.defaultAlign, 0, 0);
        this.ticket.addText(this.counts.count10B + " " + coinLabel + " - 10 " + currencyLabel, 1, this.defaultAlign, 0, 0);
        this.ticket.addText(this.counts.count20 + " " + billLabel + " - 20 " + currencyLabel, 1, this.defaultAlign, 0, 0);
        this.ticket.addText(this.counts.count50B + " " + billLabel + " - 50 " + currencyLabel, 1, this.defaultAlign, 0, 0);
        this.ticket.addText(this.counts.count100 + " " + billLabel + " - 100 " + currencyLabel, 1, this.defaultAlign, 0, 0);
        this.ticket.addText(this.counts.count200 + " " + billLabel + " - 200 " + currencyLabel, 1, this.defaultAlign, 0, 0);
        item = new TicketDocument.Item();
        item.type = 3;
        this.ticket.items.add(item);
        // The paid amount prints only in mode 5 and only when it is above zero. An amount of 0.0
        // adds neither the line nor its trailing separator.
        if ((this.mode == 5) && (this.counts.amount.doubleValue() > 0.0D))
        {
          java.lang.String paidLabel = this.printerInfo.context == null ? "" : this.printerInfo.context.getString(2131821056);
          java.lang.String paidLine = paidLabel + " : " + AppUtils.formatAmount(this.counts.amount) + "  " + (this.printerInfo.context != null ? this.printerInfo.context.getString(2131820775) : "");
          this.ticket.addText(paidLine, 2, this.defaultAlign, 0, 0);
          item = new TicketDocument.Item();
          item.type = 3;
          this.ticket.items.add(item);
        }
      }
      // These closing items are appended whether or not the denomination section was printed.
      item = new TicketDocument.Item();
      item.type = 3;
      this.ticket.items.add(item);
      item = new TicketDocument.Item();
      item.type = 2;
      this.ticket.items.add(item);
      item = new TicketDocument.Item();
      item.type = 5;
      this.ticket.items.add(item);
      item = new TicketDocument.Item();
      item.type = 6;
      this.ticket.items.add(item);
      TicketPrinter printer = new TicketPrinter(paramContext, this.ticket);
      printer.printNow = Boolean.TRUE;
      // When print returns false, start simply ends and the stored print time stays unchanged.
      if (printer.print())
      {
        // The stored value is the current time at printing, not the ticket's own timestamp, and
        // apply writes it without blocking the caller.
        preferences.edit().putLong("lastPOSCheckoutTimePrint", new Date().getTime()).apply();
        return;
      }
    }
    catch (Exception exception)
    {
      // Any exception, whether raised while building text or while printing, ends the attempt here
      // with only a logged message and is not rethrown.
      AppUtils.logError(true, "POSCheckoutTicketPrint", "start exception " + exception.getMessage());
    }
  }
  
  /**
   * Plain holder of quantities per coin and bill plus an amount. start reads amount only for the
   * mode 5 paid line.
   */
  public static final class Counts
  {
    Double amount = Double.valueOf(0.0D);
    int count1 = 0;
    int count10A = 0;
    int count10B = 0;
    int count100 = 0;
    int count2 = 0;
    int count20 = 0;
    int count200 = 0;
    int count5 = 0;
    int count50A = 0;
    int count50B = 0;
    Double subtotal = Double.valueOf(0.0D);
  }
}
