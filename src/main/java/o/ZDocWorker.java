package o;

import android.database.Cursor;

import java.util.Calendar;
import java.util.Locale;

final class ZDocWorker extends Thread {
    private static int seedG;
    private static int seedH = 1;
    private static char[] chars = {};
    private ZDocData owner;

    ZDocWorker(ZDocData zDocData) {
        this.owner = zDocData;
    }

    @Override
    public final void run() {
        ZDocData.setRetailerId(this.owner, AppConfig.getRetailerId());
        ZDocData.setCashierId(this.owner, AppConfig.getCashierId());
        ZDocData.setSiteNumber(this.owner, AppConfig.getSiteNumber());
        int terminalNumber = AppConfig.getTerminalNumber();
        ZDocData.setNumber(this.owner, java.lang.String.format(Locale.ENGLISH, "", Integer.valueOf(terminalNumber), Long.valueOf(ZDocData.getLastZDocIndex(this.owner) + 1L)));
        java.lang.String[] projection = new java.lang.String[]{"Invoices.id", "Invoices.number", "Invoices.price", "Invoices.discount", "Invoices.tax", "Invoices.type", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other"};
        Calendar now = Calendar.getInstance();
        java.lang.String nowText = Utils.getDateFormat().format(Long.valueOf(now.getTimeInMillis()));
        java.lang.String selection;
        java.lang.String[] selectionArgs;
        if (!Utils.isEmpty(ZDocData.getConsumerPhone(this.owner))) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(Utils.getDateFormat().parse(ZDocData.getConsumerPhone(this.owner)));
                selectionArgs = new java.lang.String[]{java.lang.String.valueOf(AppConfig.getRetailerId()), ZDocData.getSiteNumber(this.owner), Utils.getDateFormat().format(Long.valueOf(calendar.getTimeInMillis())), nowText};
                selection = "Invoices.retailerid =? AND Invoices.site_number =? AND Invoices.date BETWEEN ? AND ?";
            }
            catch (Exception exception) {
                StringBuilder stringBuilder = new StringBuilder("getZData exception ").append(exception.getMessage());
                Utils.logError(true, decodeSeq(true, new int[]{}, new byte[]{}).intern(), stringBuilder.toString());
                selectionArgs = new java.lang.String[]{java.lang.String.valueOf(AppConfig.getRetailerId()), ZDocData.getSiteNumber(this.owner)};
                selection = "retailerid =? AND site_number =? ";
            }
        } else {
            selectionArgs = new java.lang.String[]{java.lang.String.valueOf(AppConfig.getRetailerId()), ZDocData.getSiteNumber(this.owner)};
            selection = "Invoices.retailerid =? AND Invoices.site_number =? ";
        }
        Cursor cursor = ZDocData.getContext(this.owner).getContentResolver().query(DbContract.Invoices.CONTENT_URI, projection, selection, selectionArgs, "number");
        int count = 0;
        Exception failure = null;
        boolean hasRows = false;
        try {
            hasRows = cursor != null && cursor.moveToFirst();
        }
        catch (Exception exception) {
            failure = exception;
        }
        while (hasRows) {
            int type;
            boolean otherType = false;
            try {
                type = cursor.getInt(cursor.getColumnIndex("type")) & 0xf;
                if (type == 12) {
                    ++count;
                    ZDocData.setRefundOther(this.owner, Double.valueOf(ZDocData.getRefundOther(this.owner).doubleValue() - cursor.getDouble(cursor.getColumnIndex("price"))));
                } else if (type == 5) {
                    ++count;
                    ZDocData.setRefundPrice(this.owner, ZDocData.getRefundPrice(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("price")));
                    ZDocData.setBlankAmount(this.owner, Double.valueOf(ZDocData.getBlankAmount(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex(""))));
                    ZDocData.setRefundCash(this.owner, ZDocData.getRefundCash(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_cash")));
                    ZDocData.setRefundCheck(this.owner, ZDocData.getRefundCheck(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_check")));
                    ZDocData.setRefundCredit(this.owner, ZDocData.getRefundCredit(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_credit")));
                    ZDocData.setRefundOther(this.owner, Double.valueOf(ZDocData.getRefundOther(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_other"))));
                } else if (type == 4) {
                    ++count;
                    ZDocData.setReceivedCash(this.owner, ZDocData.getReceivedCash(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_cash")));
                    ZDocData.setReceivedCheck(this.owner, ZDocData.getReceivedCheck(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_check")));
                    ZDocData.setReceivedCredit(this.owner, ZDocData.getReceivedCredit(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_credit")));
                    ZDocData.setReceivedOther(this.owner, ZDocData.getReceivedOther(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_other")));
                } else if (type == 0 || type == 3) {
                    ++count;
                    ZDocData.setPrice(this.owner, ZDocData.getPrice(this.owner).doubleValue() + (cursor.getDouble(cursor.getColumnIndex("price")) - cursor.getDouble(cursor.getColumnIndex("discount"))));
                    ZDocData.setReceivedCash(this.owner, ZDocData.getReceivedCash(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_cash")));
                    ZDocData.setReceivedCheck(this.owner, ZDocData.getReceivedCheck(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_check")));
                    ZDocData.setReceivedCredit(this.owner, ZDocData.getReceivedCredit(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_credit")));
                    ZDocData.setReceivedOther(this.owner, ZDocData.getReceivedOther(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_other")));
                    ZDocData.setBlankAmount(this.owner, Double.valueOf(ZDocData.getBlankAmount(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex(""))));
                } else {
                    otherType = true;
                }
            }
            catch (Exception exception) {
                failure = exception;
                break;
            }
            if (otherType) {
                int n = seedH + 75;
                seedG = n % 128;
                int parity = n % 2;
                if (type != 6) {
                    int n2 = seedG + 83;
                    seedH = n2 % 128;
                    if (n2 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                } else {
                    try {
                        // Type 6 invoices count as sales only when enabled in the configuration.
                        if (AppConfig.includeTypeSix().booleanValue()) {
                            ++count;
                            ZDocData.setPrice(this.owner, ZDocData.getPrice(this.owner).doubleValue() + (cursor.getDouble(cursor.getColumnIndex("price")) - cursor.getDouble(cursor.getColumnIndex("discount"))));
                            ZDocData.setReceivedCash(this.owner, ZDocData.getReceivedCash(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_cash")));
                            ZDocData.setReceivedCheck(this.owner, ZDocData.getReceivedCheck(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_check")));
                            ZDocData.setReceivedCredit(this.owner, ZDocData.getReceivedCredit(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_credit")));
                            ZDocData.setReceivedOther(this.owner, ZDocData.getReceivedOther(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex("received_other")));
                            ZDocData.setBlankAmount(this.owner, Double.valueOf(ZDocData.getBlankAmount(this.owner).doubleValue() + cursor.getDouble(cursor.getColumnIndex(""))));
                        }
                    }
                    catch (Exception exception) {
                        failure = exception;
                        break;
                    }
                }
            }
            try {
                hasRows = cursor.moveToNext();
            }
            catch (Exception exception) {
                failure = exception;
                break;
            }
            if (!hasRows) {
                int n7 = seedG + 45;
                seedH = n7 % 128;
                try {
                    cursor.close();
                }
                catch (Exception exception) {
                    failure = exception;
                    break;
                }
                if (n7 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                if (count > 0) {
                    boolean sendDirect;
                    try {
                        sendDirect = ZDocData.getSendDirect(this.owner);
                        if (sendDirect) {
                            ZDocData.showReportInfo(this.owner);
                            new StatusReporter(ZDocData.getContext(this.owner)).send(decodeSeq(true, new int[]{}, new byte[]{}).intern(), "---", null);
                        }
                    }
                    catch (Exception exception) {
                        failure = exception;
                        break;
                    }
                    if (!sendDirect) {
                        int n8 = seedH + 91;
                        seedG = n8 % 128;
                        try {
                            ZDocData.submitInfo(this.owner, nowText);
                        }
                        catch (Exception exception) {
                            failure = exception;
                            break;
                        }
                        if (n8 % 2 != 0) {
                            int crash = 65 / 0;
                        }
                    }
                }
            }
        }
        if (failure == null) {
            try {
                if (count == 0) {
                    if (ZDocData.getSendDirect(this.owner)) {
                        ZDocData.noData(this.owner);
                    } else if (!ZDocData.getShowPrompt(this.owner)) {
                        ZDocData.noData(this.owner);
                    } else {
                        ZDocData.submitInfo(this.owner, nowText);
                    }
                }
                ZDocData.syncPaymentDevice(this.owner);
                return;
            }
            catch (Exception exception) {
                failure = exception;
            }
        }
        StringBuilder stringBuilder = new StringBuilder("getZData query exception at:  ").append(ZDocData.getConsumerPhone(this.owner)).append(" with: ").append(failure.getMessage());
        Utils.logError(true, decodeSeq(true, new int[]{}, new byte[]{}).intern(), stringBuilder.toString());
        ZDocData.noData(this.owner);
        int n11 = seedH + 47;
        seedG = n11 % 128;
        int n12 = n11 % 2;
    }

    private static java.lang.String decodeSeq(boolean reverse, int[] params, byte[] bits) {
        synchronized (CounterState.lock) {
            // the hidden text is not in the source: a missing parameter reads as 0
            int start = params.length > 0 ? params[0] : 0;
            int length = params.length > 1 ? params[1] : 0;
            int shift = params.length > 2 ? params[2] : 0;
            int rotation = params.length > 3 ? params[3] : 0;
            char[] source = chars;
            char[] decoded = new char[length];
            System.arraycopy(source, start, decoded, 0, length);
            if (bits != null) {
                char[] unpacked = new char[length];
                CounterState.index = 0;
                char previous = '\u0000';
                while (CounterState.index < length) {
                    if (bits[CounterState.index] == 1) {
                        unpacked[CounterState.index] = (char)((decoded[CounterState.index] << 1) + 1 - previous);
                    } else {
                        unpacked[CounterState.index] = (char)((decoded[CounterState.index] << 1) - previous);
                    }
                    previous = unpacked[CounterState.index];
                    CounterState.index++;
                }
                decoded = unpacked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CounterState.index = 0;
                while (CounterState.index < length) {
                    reversed[CounterState.index] = decoded[length - CounterState.index - 1];
                    CounterState.index++;
                }
                decoded = reversed;
            }
            if (shift > 0) {
                CounterState.index = 0;
                while (CounterState.index < length) {
                    decoded[CounterState.index] = (char)(decoded[CounterState.index] - shift);
                    CounterState.index++;
                }
            }
            return new java.lang.String(decoded);
        }
    }
}
