package app;
import o.AppPreferences;
import o.AppSession;
import o.CatalogContract;
import o.CipherState;
import o.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CashIncomeThread extends Thread {
    // Counters stepped on every run; they decide which branch the cursor handling takes.
    private static int flowCounter = 1;
    private static int flowIndex;
    private static char[] cipherTable = {};
    private static char cipherWidth = '\u0005';
    private CashIncomeScreen screen;

    CashIncomeThread(CashIncomeScreen screen) {
        this.screen = screen;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        int step = flowCounter + 9;
        flowIndex = step % 128;
        int stepParity = step % 2;
        String fromDate = AppPreferences.get(screen.getHostContext())
                .getString(screen.getStringResource(2131822027), "");
        String[] projection = {"Invoices.id", "Invoices.type", "Invoices.received_cash"};
        Calendar calendar = Calendar.getInstance();
        String currentTime = Utils.getDBTimeFormat().format(Long.valueOf(calendar.getTimeInMillis()));
        String[] selectionArgs;
        String selection;
        if (Utils.isEmpty(fromDate)) {
            selectionArgs = new String[]{String.valueOf(AppSession.getRetailerId()), AppSession.getSiteNumber()};
            selection = "Invoices.retailerid =? AND Invoices.site_number =? ";
        } else {
            try {
                Calendar fromCalendar = Calendar.getInstance();
                DateFormat format = Utils.getDBTimeFormat();
                Date parsed = format.parse(fromDate);
                if (parsed == null) {
                    fromCalendar.setTime(new Date());
                } else {
                    fromCalendar.setTime(parsed);
                }
                selectionArgs = new String[]{String.valueOf(AppSession.getRetailerId()), AppSession.getSiteNumber(),
                        Utils.getDBTimeFormat().format(Long.valueOf(fromCalendar.getTimeInMillis())), currentTime};
                selection = "Invoices.retailerid =? AND Invoices.site_number =? AND Invoices.date BETWEEN ? AND ?";
            } catch (Exception e) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Utils.log(true,
                        decode((byte) (4 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), new char[]{},
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 58).intern(),
                        "get current cash exception " + e.getMessage());
                selectionArgs = new String[]{String.valueOf(AppSession.getRetailerId()), AppSession.getSiteNumber()};
                selection = "retailerid =? AND site_number =? ";
            }
        }
        Context context = screen.getHostContext();
        ContentResolver resolver;
        Cursor cursor;
        if (context != null && (resolver = context.getContentResolver()) != null) {
            cursor = resolver.query(CatalogContract.Invoices.CONTENT_URI, projection, selection, selectionArgs, "number");
        } else {
            cursor = null;
        }
        double total = 0.0d;
        if (cursor != null) {
            int cursorStep = flowIndex + 7;
            flowCounter = cursorStep % 128;
            int cursorParity = cursorStep % 2;
            try {
                boolean hasRows = cursor.moveToFirst();
                if (cursorParity == 0) {
                    // The counters keep this parity odd, so this call on null is not reached.
                    ((CashIncomeThread) null).superHashCode();
                }
                if (hasRows) {
                    int counted = 0;
                    do {
                        int type = cursor.getInt(cursor.getColumnIndex("type")) & 0xf;
                        boolean include;
                        if (type == 0 || type == 3 || type == 4) {
                            include = true;
                        } else {
                            int typeStep = flowIndex + 109;
                            flowCounter = typeStep % 128;
                            int typeParity = typeStep % 2;
                            if (type == 5) {
                                include = true;
                            } else if (type == 6) {
                                include = AppSession.isType6CashIncluded();
                            } else {
                                include = false;
                            }
                        }
                        if (include) {
                            counted++;
                            total += cursor.getDouble(cursor.getColumnIndex("received_cash"));
                        }
                    } while (cursor.moveToNext());
                    if (counted > 0) {
                        CashIncomeScreen.setCashIncome(screen, total);
                    }
                }
                cursor.close();
            } catch (Exception e) {
                Utils.log(true,
                        decode((byte) (android.os.Process.getGidForName("") + 5), new char[]{},
                                Drawable.resolveOpacity(0, 0) + 58).intern(),
                        new StringBuilder("get current cash income query exception at: ").append(fromDate)
                                .append("  with: ").append(e.getMessage()).toString());
            }
        }
    }

    // Decodes a string enciphered pairwise over a square character table.
    private static String decode(byte offset, char[] encoded, int length) {
        String result;
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            char width = cipherWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - offset);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.first = encoded[CipherState.index];
                    CipherState.second = encoded[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        decoded[CipherState.index] = (char) (CipherState.first - offset);
                        decoded[CipherState.index + 1] = (char) (CipherState.second - offset);
                    } else {
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstColumn = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondColumn = CipherState.second % width;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
                            CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
                            int firstPosition = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.secondColumn;
                            decoded[CipherState.index] = table[firstPosition];
                            decoded[CipherState.index + 1] = table[secondPosition];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width;
                            CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width;
                            int firstPosition = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.secondColumn;
                            decoded[CipherState.index] = table[firstPosition];
                            decoded[CipherState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = CipherState.firstRow * width + CipherState.secondColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.firstColumn;
                            decoded[CipherState.index] = table[firstPosition];
                            decoded[CipherState.index + 1] = table[secondPosition];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
