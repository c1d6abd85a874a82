package app;

import java.util.ArrayList;

/** The items of the report's text table (app.ReportBuilder). */
public class ItemProvider {
  public interface Listener { }

  static int mode;

  public ArrayList<Item> items = new ArrayList<>();

  public static int currentMode() { return mode; }

  /** The items, all of them when verbose, else those with a quantity. */
  public ArrayList<Item> load(boolean verbose) {
    ArrayList<Item> list = new ArrayList<>();
    for (Item item : items)
      if (verbose || (item.value != null && item.value.doubleValue() != 0))
        list.add(item);
    return list;
  }
}
