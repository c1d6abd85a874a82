/*
 * Drives a serial customer display through one lazily created shared instance. getInstance reads
 * the hardware type from preferences and decides whether lines are 20 or 16 characters wide. It
 * then starts a thread that opens the serial printer at 9600 baud, sends setup bytes, reads the UI
 * language and selects a code page. writeText, PrinterInitTask and PrinterCloseTask each run on
 * their own thread and share the static running flag. Each one waits for that flag inside a lock
 * on the class, checking up to 20 times at 100 ms, and sets it while it owns the display.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

public final class CustomerDisplay {
    static CustomerDisplay instance = null;
    /**
     * volatile because waiting threads poll it while other threads set and clear it outside the
     * class lock.
     */
    static volatile boolean running = false;
    public SerialDevices.Printer printer = null;
    /**
     * Passed as the second argument to every sendText call: "iso8859-6" when no language was
     * found, empty otherwise.
     */
    private static java.lang.String lastText = "";
    /**
     * True for wide or built-in displays, which selects a 20-character line instead of 16.
     */
    private static Boolean hasFlag = Boolean.FALSE;
    private static java.lang.String language = "";
    /**
     * Bits 24 to 31 of the hardware type carry a code page, and 0 there means none is given.
     */
    private static long deviceHwType = 0;

    static java.lang.String setLastText(java.lang.String s) {
        lastText = s;
        return s;
    }

    public static CustomerDisplay getInstance(Context appContext, int tag) {
        Util.trace();
        Util.setTag(tag);
        // Cleared on every call; the setup thread sets it again while it configures the display.
        running = false;
        CustomerDisplay instance2 = instance;
        // Only the object is reused; the hardware type, the width flag and the setup thread are
        // all redone on every call.
        if (instance2 == null) {
            Util.trace();
            instance = new CustomerDisplay();
        }

        ((DeviceInfo.Hardware) null).hwType = deviceHwType = Prefs.get(appContext).getLong("preferenceDeviceHwType", 0);
        boolean z = false;
        // The non-short-circuit | evaluates both checks, and either one being true gives the wide
        // layout.
        if (((DeviceInfo.Hardware) null).hasWideDisplay() | ((DeviceInfo.Hardware) null).hasBuiltInDisplay()) {
            z = true;
        }
        hasFlag = Boolean.valueOf(z);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Util.trace();
                try {
                    CustomerDisplay.running = true;
                    SerialPort.Speed baudRate = SerialPort.Speed.valueOf("BAUD_9600");
                    if (((DeviceInfo.Hardware) null).hasBuiltInDisplay()) {
                        CustomerDisplay.instance.printer = new SerialDevices.Printer("", baudRate);
                    } else {
                        CustomerDisplay.instance.printer = new SerialDevices.Printer("", baudRate);
                    }
                    // ESC @: reset the display
                    CustomerDisplay.instance.printer.sendBytes(new byte[]{27, 64});
                    CustomerDisplay.instance.printer.sendBytes(new byte[]{2, 5, 82, 49, 3});
                    CustomerDisplay.instance.printer.sendBytes(new byte[]{});
                    // The locale API differs by SDK: from 24 the first entry of the locale list is
                    // used, before that the single configuration locale.
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 24) {
                        LocaleList locales = appContext.getResources().getConfiguration().getLocales();
                        CustomerDisplay.language = locales.get(0).getLanguage();
                    } else {
                        CustomerDisplay.language = appContext.getResources().getConfiguration().locale.getLanguage();
                    }
                    // A non-zero hardware code page wins; otherwise it is 4, or 6 when the
                    // language is empty. For example, hwType 0x05000000 gives 5, and hwType 0 with
                    // language "en" gives 4.
                    byte codePage = 4;
                    byte hwCodePage = (byte) ((CustomerDisplay.deviceHwType >> 24) & 255);
                    if (hwCodePage == 0) {
                        if (CustomerDisplay.language.equals("")) {
                            codePage = 6;
                        }
                    } else {
                        codePage = hwCodePage;
                    }
                    if (!CustomerDisplay.language.equals("")) {
                        CustomerDisplay.setLastText("");
                    } else {
                        CustomerDisplay.setLastText("iso8859-6");
                    }
                    // ESC t n: select the character code table
                    CustomerDisplay.instance.printer.sendBytes(new byte[]{27, 116, (byte) Integer.parseInt(Integer.toHexString(codePage), 16)});
                } catch (Exception e) {
                    // A setup failure is only logged; running is still cleared afterwards, so
                    // writers are not blocked.
                    Util.log(true, "WinTech_IDT_Display", "newInstance exception " + e.getMessage());
                }
                CustomerDisplay.running = false;
            }
        });
        thread.start();
        return instance;
    }

    /**
     * Does nothing until the setup thread has created the printer, or when the text is null or
     * empty. Each write runs on a new thread, so the call returns at once and the order between
     * separate calls is not fixed.
     */
    public final void writeText(int alignment, int lineFeed, java.lang.String s) {
        if (this.printer != null) {
            if (s != null && !s.isEmpty()) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int i;
                        Util.trace();
                        if (CustomerDisplay.hasFlag.booleanValue()) {
                            i = 20;
                        } else {
                            i = 16;
                        }
                        try {
                            synchronized (CustomerDisplay.class) {
                                int retryCounter = 20;
                                // Waits at most 20 × 100 ms (about 2 s) while holding the class
                                // lock, so other waiters queue behind this one.
                                while (CustomerDisplay.running && retryCounter > 0) {
                                    Thread.sleep(100);
                                    retryCounter--;
                                }
                                // Another task still holds the display; leave its flag alone.
                                if (retryCounter <= 0) {
                                    return;
                                }
                                CustomerDisplay.running = true;
                            }
                            Util.trace();
                            // Alignments 0 and 1 differ only in the first byte, followed by the
                            // same two control bytes. Any other value sends nothing before the
                            // text.
                            if (alignment == 0) {
                                CustomerDisplay.this.printer.sendBytes(new byte[]{});
                                CustomerDisplay.this.printer.sendBytes(new byte[]{24});
                                CustomerDisplay.this.printer.sendBytes(new byte[]{13});
                            } else if (alignment == 1) {
                                CustomerDisplay.this.printer.sendBytes(new byte[]{10});
                                CustomerDisplay.this.printer.sendBytes(new byte[]{24});
                                CustomerDisplay.this.printer.sendBytes(new byte[]{13});
                            }
                            java.lang.String trimmed = s.trim();
                            // Text longer than a line is cut and gets no padding: 25 characters on
                            // a 20-character display keep the first 20.
                            if (trimmed.length() > i) {
                                CustomerDisplay.this.printer.sendText(Util.prepareText(trimmed.substring(0, i), CustomerDisplay.language), CustomerDisplay.lastText);
                            } else {
                                if (lineFeed == 0) {
                                    // lineFeed 0 centres the text by sending half the free columns
                                    // as byte 9: 10 characters on 16 columns gives (16-10)/2 = 3.
                                    // lineFeed 1 sends all 6 free columns, but only when a
                                    // language is set.
                                    int subLength = (i - trimmed.length()) / 2;
                                    for (int lineLength = 0; lineLength < subLength; lineLength++) {
                                        CustomerDisplay.this.printer.sendBytes(new byte[]{9});
                                    }
                                } else if (lineFeed == 1 && !CustomerDisplay.language.equals("")) {
                                    for (int lineLength = 0; lineLength < i - trimmed.length(); lineLength++) {
                                        CustomerDisplay.this.printer.sendBytes(new byte[]{9});
                                    }
                                }
                                CustomerDisplay.this.printer.sendText(Util.prepareText(trimmed, CustomerDisplay.language), CustomerDisplay.lastText);
                            }
                        } catch (Exception e) {
                        }
                        // Reached after a successful write and after any swallowed exception,
                        // which frees the display for the next waiter.
                        CustomerDisplay.running = false;
                    }
                });
                thread.start();
            }
        }
    }

}
