/*
 * Mutable holder of budget figures. Static fields hold values shared by all instances and are read
 * through static getters. Instance fields are set directly by the code that fills them, and count
 * and total also have getters.
 */
package app;

/** The figures of the report's budget block that app.ReportWriter writes (the current report's). */
public class Metrics {
  public interface Listener { }

  static String defaultName;
  static int typeCode;
  static String currentValue;

  public double rawValue;
  public String unitName;
  public String altName;
  public boolean hasUnit;
  public double maxValue;
  public double baseValue;
  public double ratio;
  public Double amount;
  public double total;
  public int count;

  public static String defaultName() { return defaultName; }

  public static int typeCode() { return typeCode; }

  public static String currentValue() { return currentValue; }

  public int count() { return count; }

  public double total() { return total; }
}
