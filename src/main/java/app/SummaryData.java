package app;

/** The figures of the report's text summary (app.SummaryFormatter): amount, base, rate, deduction, balance. */
public class SummaryData {
  public interface Listener { }

  static int flags;

  public Double amount = 0.0;
  public Double baseAmount = 0.0;
  public Double rate = 0.0;
  public Double deduction = 0.0;
  public Double balance = 0.0;
  public int count;

  public static int getFlags() { return flags; }

  public int getCount() { return count; }

  public Double getBalance() { return balance; }
}
