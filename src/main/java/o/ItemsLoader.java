/*
 * Runs a catalog item lookup off the main thread. The Bundle passed to execute reaches
 * doInBackground, and query reads its "SearchText" string and builds a selection on the catalog
 * content URI limited to the session's retailer. The resulting Cursor goes to the ResultListener
 * in onPostExecute. query also stores searchText, prefix and suffix in fields, so the listener
 * learns how the input was split along with the rows. Inputs of 10 or more characters starting
 * with '2' are matched by LIKE unless exactMatch is set, and all other inputs are matched by
 * equality.
 */
package o;

import kotlin.text.StringsKt;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;

public final class ItemsLoader extends AsyncTask {
  public ItemsLoader(Context context, boolean exactMatch,
      ResultListener result) {
    super();
    RuntimeChecks.checkNotNullParameter(result, "listener");
    this.context = context;
    this.pageSize = 52;
    this.exactMatch = exactMatch;
    this.resultListener = result;
    this.searchText = "";
    this.prefix = "";
    this.suffix = "";
    // The cursor handed to the listener carries these columns in this order.
    this.projection = new String[]{"_id", "id", "shopid", "name", "price", "attribute", "discount", "picture", "code"};
  }

  private final Context context;
  private final int pageSize;
  private final boolean exactMatch;
  private final ItemsLoader.ResultListener resultListener;
  /**
   * Written by query on the worker thread and read by onPostExecute on the main thread, where
   * AsyncTask runs it after doInBackground has returned.
   */
  private String searchText;
  private String prefix;
  private String suffix;
  private final String[] projection;

  @Override
  public final Object doInBackground(Object[] params) {
    return this.query((Bundle[])params);
  }

  @Override
  public final void onPostExecute(Object result) {
    Cursor cursor = (Cursor)result;
    Utils.log(true,  "ItemsLoaderDAO", "onPostExecute");
    // The cursor is closed as soon as the listener returns, so the listener must copy what it
    // needs and not keep the cursor. It may also be null.
    this.resultListener.onItemsLoaded(this.searchText, this.prefix, this.suffix, cursor);

    if (cursor != null) {
      cursor.close();
    }

  }

  private Cursor query(Bundle... params) {
    try {
      RuntimeChecks.checkNotNullParameter(params, "params");
      Utils.log(true,  "ItemsLoaderDAO", "doInBackground");
      // Only the first Bundle is used. A null Bundle or blank text throws, and sneakyThrow
      // rethrows the exception out of doInBackground.
      Bundle args = params[0];
      if (args == null) {
        throw new Exception("Args cannot be empty");
      }
      String text = args.getString("SearchText");
      String extraCode = "";
      if (text == null) {
        text = "";
      }
      if (Utils.isEmpty(text)) {
        throw new Exception("Search text cannot be empty");
      }
      this.suffix = "";
      Boolean comaxClient = Session.isComaxClient();
      RuntimeChecks.checkNotNullExpressionValue(comaxClient, "isComaxClient()");
      String code;
      // For such clients a leading '0' is dropped from searchText, so "0123" becomes "123". The
      // length and '2' tests below still look at the unstripped text.
      if (comaxClient && StringsKt.startsWith((CharSequence)text, '0', false)) {
        code = text.substring(1);
        RuntimeChecks.checkNotNullExpressionValue(code, "this as java.lang.String).substring(startIndex)");
      } else {
        code = text;
      }
      this.searchText = code;
      String selection;
      String[] selectionArgs;
      // codes of 10 or more characters starting with '2' are split into prefix and suffix and matched with LIKE
      if (text.length() >= 10 && !this.exactMatch && StringsKt.startsWith((CharSequence)text, '2', false)) {
        // An 18-character code is split into its last 5 characters as suffix and its first 13 as
        // prefix, and the prefix is formatted with "%" for the LIKE match.
        if (text.length() == 18) {
          String suffixPart = text.substring(text.length() - 5);
          RuntimeChecks.checkNotNullExpressionValue(suffixPart, "this as java.lang.String).substring(startIndex)");
          this.suffix = suffixPart;
          String prefixPart = text.substring(0, text.length() - 5);
          RuntimeChecks.checkNotNullExpressionValue(prefixPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
          this.prefix = prefixPart;
          text = RuntimeChecks.format(prefixPart, (Object)"%");
        } else if (text.length() == 13) {
          if (Utils.isNumeric(text)) {
            // For a numeric 13-character code such as "2000123456789", prefix is "2000123" and
            // suffix is "45678". The final character, at index 12, is in neither part.
            String suffixPart = text.substring(7, 12);
            RuntimeChecks.checkNotNullExpressionValue(suffixPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            this.suffix = suffixPart;
            String prefixPart = text.substring(0, 7);
            RuntimeChecks.checkNotNullExpressionValue(prefixPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            this.prefix = prefixPart;
            if (Session.isComaxClient() & StringsKt.startsWith(this.prefix, "2", false)) {
              if (RuntimeChecks.isValidNumber(Utils.parseNumber(this.prefix))) {
                // Continuing the example, 2000123 - 2000000 = 123. Since 123 < 1000, extraCode
                // becomes "123_", where '_' matches any single character in LIKE. text becomes
                // "123" with no '%'.
                int number = (int)Utils.parseNumber(this.prefix).doubleValue() - 2000000;
                if (number < 1000) {
                  extraCode = (new StringBuilder()).append(number).append('_').toString();
                }

                text = String.valueOf(number);
                this.prefix = text;
              } else {
                text = RuntimeChecks.format(this.prefix, (Object)"%");
              }
            } else {
              text = RuntimeChecks.format(this.prefix, (Object)"%");
            }
          } else {
            // A non-numeric 13-character text keeps the whole input as the LIKE pattern, with no
            // wildcard added.
            this.prefix = "";
            this.suffix = "";
          }
        } else {
          // All other lengths from 10 up split after the 7th character.
          String suffixPart = text.substring(7);
          RuntimeChecks.checkNotNullExpressionValue(suffixPart, "this as java.lang.String).substring(startIndex)");
          this.suffix = suffixPart;
          String prefixPart = text.substring(0, 7);
          RuntimeChecks.checkNotNullExpressionValue(prefixPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
          this.prefix = prefixPart;
          text = RuntimeChecks.format(prefixPart, (Object)"%");
        }

        if (Utils.isEmpty(text)) {
          throw new Exception("Search cannot be empty");
        }

        if (Utils.isEmpty(extraCode)) {
          selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), text, text};
          selection = "retailerid =? AND (shopid LIKE ? OR code LIKE ? ) AND (deleted != 1 OR deleted IS NULL )";
        } else {
          // The two extra arguments also match shopid or code values made of the number plus one
          // character.
          selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), text, text, extraCode, extraCode};
          selection = "retailerid =? AND (shopid LIKE ? OR code LIKE ? OR shopid LIKE ? OR code LIKE ? ) AND (deleted != 1 OR deleted IS NULL )";
        }
      } else {
        // Equality path that uses searchText, with any leading '0' already removed.
        selectionArgs = new String[3];
        selectionArgs[0] = String.valueOf(Session.getRetailerId());
        selectionArgs[1] = this.searchText;
        selectionArgs[2] = this.searchText;
        this.prefix = "";
        selection = "retailerid =? AND (shopid = ? OR code = ? ) AND (deleted != 1 OR deleted IS NULL )";
      }

      Cursor cursor;
      try {
        Context loaderContext = this.context;
        // A null context or resolver yields a null cursor. A failing query is logged and also
        // yields null.
        if (loaderContext != null) {
          ContentResolver resolver = loaderContext.getContentResolver();
          if (resolver != null) {
            cursor = resolver.query(DbContract.CatalogItems.CONTENT_URI, this.projection, selection, selectionArgs, "");
          } else {
            cursor = null;
          }
        } else {
          cursor = null;
        }

        return cursor;
      } catch (Exception e) {
        Utils.logError(true, "ItemsLoaderDAO", RuntimeChecks.format("Loader exception ", (Object)e.getMessage()));
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, the cast never fails, so checked exceptions pass through unwrapped.
    throw (T) thrown;
  }

  public interface ResultListener {
    void onItemsLoaded(String searchText, String prefix, String suffix, Cursor cursor);
  }

  public static final class CancelRunnable implements Runnable {
    public LoaderTask task;

    public CancelRunnable(LoaderTask task) {
      this.task = task;
    }

    private CancelRunnable() {
    }

    @Override
    public final void run() {
      // Calls cancel(true) on the task's future field.
      this.task.future.cancel(true);
    }
  }
}
