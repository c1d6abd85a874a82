package app;

import java.util.ArrayList;
import java.util.Date;

/** The summary of the report being written: its heading texts and flags (the current one), its entries. */
public class Summary {
  public interface Listener { }

  static boolean single;
  static boolean hidden;
  static boolean footer;
  static boolean underlined;
  static String title;
  static String subtitle;
  static String value;
  static String label;
  static String extra;
  static String note;
  static String name;
  public static int mode;

  public String typeName;
  /** The document is a kept copy, not the original (app.InvoiceStatusFormatter's labels). */
  public boolean retained;
  public Date date;
  public Double balance;
  public ArrayList<Entry> entries = new ArrayList<>();

  public static boolean isSingle() { return single; }
  public static boolean isHidden() { return hidden; }
  public static boolean hasFooter() { return footer; }
  public static boolean isUnderlined() { return underlined; }
  public static String title() { return title; }
  public static String subtitle() { return subtitle; }
  public static String value() { return value; }
  public static String label() { return label; }
  public static String extra() { return extra; }
  public static String note() { return note; }
  public static String getTitle() { return title; }
  public static String getName() { return name; }
  public static int getFlags() { return mode; }

  public int entryCount() { return entries.size(); }

  public ArrayList<Entry> getEntries() { return entries; }

  /** A copy of the entries (all of them, or only those counted when onlyCounted). */
  public ArrayList<Entry> snapshot(boolean onlyCounted) {
    ArrayList<Entry> copy = new ArrayList<>();
    for (Entry entry : entries)
      if (!onlyCounted || (entry.amount != null && entry.amount.doubleValue() != 0))
        copy.add(entry);
    return copy;
  }
}
