/*
 * An IntentService that sets up APN handling. start() asks ServiceGate.isReady(): on false it
 * starts the service at once and resets the wait clock; on true it reposts itself on the main
 * looper until five minutes have passed since the first such attempt, then stops trying.
 * onHandleIntent initialises the ApnInfo singleton, creates a session, queues an ApnInfoUpdater on
 * its executor and attaches a callback bound to this service. decode builds the worker name and
 * log tags from the static CHARS table.
 */
package o;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Date;

public class CardService extends IntentService {
    private static int slot;

    /**
     * Holds the wall-clock milliseconds of the first attempt that found the gate ready, or -1 when
     * no wait is running. A successful start resets it, so a later wait opens a fresh window.
     */
    private static long startTime = -1L;
    private static int mode = 1;
    private static char[] CHARS = {};

    public CardService() {
        // The worker-thread name handed to IntentService is produced by decode.
        super(decode(true, new int[]{}, new byte[]{}).intern());
    }

    public static void start(Context context) {
        // The parity of slot+103 only chooses whether decode reverses its output; both branches
        // query the gate the same way.
        int next = slot + 103;
        mode = next % 128;
        boolean blocked;
        if (next % 2 == 0) {
            Logger.log(true, decode(false, new int[]{}, new byte[]{}).intern(), "Init");
            blocked = ServiceGate.isReady();
        } else {
            Logger.log(true, decode(true, new int[]{}, new byte[]{}).intern(), "Init");
            blocked = ServiceGate.isReady();
        }
        if (!blocked) {
            startTime = -1L;
            context.startService(new Intent(context, CardService.class));
            return;
        }
        // While blocked, retry once a second for up to five minutes from the first attempt.
        if (startTime < 0L) {
            startTime = new Date().getTime();
            int retry = mode + 109;
            slot = retry % 128;
            boolean flag = retry % 2 != 0;
        }
        // The window is measured on the wall clock, so a clock change can stretch or shorten it.
        // Once it expires, startTime stays set, so every later call that finds the gate ready
        // gives up at once until a start succeeds and resets it. For example, with the first
        // attempt at T, a call at T+299999 still posts a retry and a call at T+300000 does not.
        if (new Date().getTime() - startTime < 300000L) {
            // The retry is posted to the main looper, so repeated start calls run on the main
            // thread whatever thread made the first call; the runnable keeps a reference to
            // context until it runs.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                private static int KEY_A = -560777682;
                private static int KEY_B = 1517234476;
                private static short[] shortTable;
                private static int seq;
                private static int step = 1;
                private static int base = 48;
                private static byte[] byteTable = {};

                @Override
                public final void run() {
                    int next = step + 5;
                    seq = next % 128;
                    boolean flag = next % 2 == 0;
                    Logger.log(true, decodeRun(560777752 - KeyEvent.getDeadChar(0, 0), (byte) (6 - (ViewConfiguration.getTouchSlop() >> 8)), (short) (-125 - (ViewConfiguration.getEdgeSlop() >> 16)), -1517234476 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (android.os.Process.getThreadPriority(0) + 20 >> 6) - 49).intern(), "delay Init");
                    // Calling start again rechecks the gate and may post the next retry, so each
                    // chain has at most one pending runnable at a time.
                    start(context);
                    int done = step + 119;
                    seq = done % 128;
                    boolean flag3 = done % 2 == 0;
                }

                // Decodes an obfuscated string as a chain of deltas read backwards from the table.
                private static java.lang.String decodeRun(int first, byte key, short delta, int offset, int count) {
                    // The length is count plus base; exactly -1 means it is read from the table at
                    // KEY_B+offset instead. The first character is first+KEY_A, and each later one
                    // is the previous character plus ((entry + delta) XOR key), reading entries
                    // backwards from pos. byteTable is used when non-null, otherwise shortTable.
                    java.lang.String decoded;
                    synchronized (ChainState.lock) {
                        StringBuilder stringBuilder = new StringBuilder();
                        int length = count + base;
                        boolean stored = length == -1;
                        if (stored) {
                            if (byteTable != null) {
                                length = (byte) (byteTable[KEY_B + offset] + base);
                            } else {
                                length = (short) (shortTable[KEY_B + offset] + base);
                            }
                        }
                        // A length of zero or less appends no characters.
                        if (length > 0) {
                            // Reading starts at the last entry of the run and moves down one entry
                            // per character; a table-supplied length moves the start one place
                            // further.
                            ChainState.pos = offset + length - 2 + KEY_B + (stored ? 1 : 0);
                            ChainState.key = key;
                            ChainState.current = (char) (first + KEY_A);
                            stringBuilder.append(ChainState.current);
                            ChainState.previous = ChainState.current;
                            ChainState.index = 1;
                            while (ChainState.index < length) {
                                if (byteTable != null) {
                                    byte b = byteTable[ChainState.pos--];
                                    ChainState.current = (char) (ChainState.previous + ((byte) (b + delta) ^ ChainState.key));
                                } else {
                                    short value = shortTable[ChainState.pos--];
                                    ChainState.current = (char) (ChainState.previous + ((short) (value + delta) ^ ChainState.key));
                                }
                                stringBuilder.append(ChainState.current);
                                ChainState.previous = ChainState.current;
                                ChainState.index++;
                            }
                        }
                        decoded = stringBuilder.toString();
                    }
                    return decoded;
                }
            }, 1000L);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.log(true, decode(true, new int[]{}, new byte[]{}).intern(), "onHandleIntent");
        try {
            // The ApnInfo provider is initialised before a session is created from it; the updater
            // is then queued on the provider's executor with a false flag and runs independently
            // of the callback attached next.
            ApnInfo apnProvider = ApnInfo.getInstance();
            apnProvider.init();
            ApnSession apnSession = apnProvider.createSession();
            apnProvider.executor.execute(new ApnInfoUpdater(apnProvider, false));
            apnSession.attach(new ApnCallback(this));
        } catch (Exception e) {
            // Any exception while setting up the provider, session, updater or callback is logged
            // with its message, and handling stops there.
            Logger.logError(true, decode(true, new int[]{}, new byte[]{}).intern(), new StringBuilder().append("onCreate exception ").append(e.getMessage()).toString());
            return;
        }
        int next = slot + 77;
        mode = next % 128;
        if (next % 2 == 0) {
            ((CardService) null).superHashCode();
        }
    }

    // Decodes an obfuscated string: unpack, rotate, optionally reverse, then shift.
    static java.lang.String decode(boolean reverse, int[] ints, byte[] bytes) {
        // ints must hold at least four values: start, length, shift and rotation. length
        // characters are copied from CHARS at start; bytes, when non-null, needs at least length
        // flags. Each character is then doubled, plus one where its flag is 1, minus the previous
        // result: chars {5, 7} with flags {1, 0} give 11, then 14-11=3.
        java.lang.String str;
        synchronized (CounterState.LOCK) {
            int start = ints[0];
            int length = ints[1];
            int shift = ints[2];
            int rotation = ints[3];
            char[] table = CHARS;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bytes != null) {
                char[] unpacked = new char[length];
                CounterState.index = 0;
                char c = 0;
                while (CounterState.index < length) {
                    if (bytes[CounterState.index] == 1) {
                        unpacked[CounterState.index] = (char) (((chars[CounterState.index] << 1) + 1) - c);
                    } else {
                        unpacked[CounterState.index] = (char) ((chars[CounterState.index] << 1) - c);
                    }
                    c = unpacked[CounterState.index];
                    CounterState.index++;
                }
                chars = unpacked;
            }
            // Rotates left by rotation: with length 4 and rotation 1, "abcd" becomes "bcda", since
            // the first rotation characters move to the end.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CounterState.index = 0;
                while (CounterState.index < length) {
                    reversed[CounterState.index] = chars[(length - CounterState.index) - 1];
                    CounterState.index++;
                }
                chars = reversed;
            }
            // Runs last, after any reversal, and subtracts shift from every character.
            if (shift > 0) {
                CounterState.index = 0;
                while (CounterState.index < length) {
                    chars[CounterState.index] = (char) (chars[CounterState.index] - ints[2]);
                    CounterState.index++;
                }
            }
            str = new java.lang.String(chars);
        }
        return str;
    }

    @Override
    public void attachBaseContext(Context context) {
        int next = mode + 19;
        slot = next % 128;
        boolean flag = next % 2 != 0;
        super.attachBaseContext(context);
        int after = mode + 17;
        slot = after % 128;
        if (after % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public Context getApplicationContext() {
        int next = slot + 115;
        mode = next % 128;
        boolean flag = next % 2 != 0;
        Context applicationContext = super.getApplicationContext();
        int after = slot + 111;
        mode = after % 128;
        if (after % 2 != 0) {
            return applicationContext;
        }
        int length = ((Object[]) null).length;
        return applicationContext;
    }

    @Override
    public Context getBaseContext() {
        int next = mode + 119;
        slot = next % 128;
        Context baseContext;
        if (next % 2 != 0) {
            baseContext = super.getBaseContext();
            int length = ((Object[]) null).length;
        } else {
            baseContext = super.getBaseContext();
        }
        int after = slot + 119;
        mode = after % 128;
        if (after % 2 == 0) {
            ((CardService) null).superHashCode();
        }
        return baseContext;
    }

    @Override
    public Resources getResources() {
        int next = mode + 45;
        slot = next % 128;
        Resources resources;
        if (next % 2 != 0) {
            resources = super.getResources();
            ((CardService) null).superHashCode();
        } else {
            resources = super.getResources();
        }
        return resources;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
