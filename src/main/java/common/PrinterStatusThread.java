/*
 * Runs a single background Looper thread that polls a printer port and sends each result to the
 * handler given when the instance is created. getInstance builds the one instance. start() makes
 * run() create the looper and WorkerHandler, and sendCheck() then queues the poll, which loops
 * inside one message until it stops. enable() and disable() toggle a shared flag that makes the
 * poll skip its port exchange, and the shared lock keeps a flag change from overlapping an
 * exchange already under way. release() quits the looper and drops the instance.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import o.PrinterPort;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PrinterStatusThread extends Thread{

    /**
     * Set by run() and cleared by release(); it is null until the thread has started.
     */
    private static Looper looper;
    /**
     * True pauses the port exchange. It is set by enable() and disable() on other threads and read
     * by the worker thread.
     */
    private static boolean running = false;

    private static  Handler workerHandler;
    private static  Handler callbackHandler;

    private static final Lock lock = new ReentrantLock();

    /**
     * Stores the handler in a static field, so every report goes to the handler of whichever
     * instance was created last.
     */
    private  PrinterStatusThread(Handler callbackHandler) {
        PrinterStatusThread.callbackHandler = callbackHandler;
    }

    private static volatile PrinterStatusThread instance;

    /**
     * Double-checked locking on the volatile instance. Only the handler from the call that creates
     * the instance is kept; later handlers are ignored until release() clears the instance.
     */
    public static PrinterStatusThread getInstance(Handler handler) {
        if (instance == null) {
            synchronized (PrinterStatusThread.class) {
                if (instance == null) {
                    instance = new PrinterStatusThread(handler);
                }
            }
        }
        return instance;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void run() {
        Looper.prepare();
        looper = Looper.myLooper();
        // Created after Looper.prepare() on this thread, so its messages are handled here.
        workerHandler = new WorkerHandler();
        Looper.loop();
    }

    /**
     * The whole poll runs inside one handleMessage call, so other messages to this looper wait
     * until it returns.
     */
    static final class WorkerHandler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: {
                    int repeat = 0, ret, rtc;
                    byte[] icc_atr = {16, 4, 1};
                    byte[] res = {0};
                    // polls every two seconds until the write fails or three reads in a row fail
                    while (true) {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            return;
                        }

                        if (!running) {
                            try {
                                lock.lock();
                                // Rechecked under the lock because enable() may set the flag
                                // between the unlocked check and lock(); the continue still
                                // unlocks through finally.
                                if (running) {
                                    continue;
                                }
                                PrinterPort.flush();
                                ret = PrinterPort.write(icc_atr, 0, icc_atr.length);
                                rtc = PrinterPort.read(res, 1, 2000);
                            } finally {
                                lock.unlock();
                            }

                            // A short write sends one report with status 0 and value 0 and ends
                            // the poll.
                            if (ret != icc_atr.length) {
                                status = 0;
                                value = 0;
                                Message givenMessage = callbackHandler.obtainMessage(100200);
                                givenMessage.arg1 = status;
                                givenMessage.arg2 = value;
                                callbackHandler.sendMessage(givenMessage);

                                return;
                            }

                            // A read result of 1 means one byte arrived; its byte is sign-extended
                            // into arg2, so 0xFF is reported as -1. Resetting repeat makes only
                            // consecutive misses count.
                            if (rtc == 1) {
                                status = 1;
                                value = res[0];
                                repeat = 0;
                            } else {
                                repeat++;
                                status = 0;
                                value = 0;
                            }

                            Message givenMessage = callbackHandler.obtainMessage(100200);
                            givenMessage.arg1 = status;
                            givenMessage.arg2 = value;
                            callbackHandler.sendMessage(givenMessage);

                            // Three misses in a row end the poll, and each miss has already been
                            // reported as 0, 0.
                            if (repeat >= 3) {
                                return;
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * workerHandler is assigned only in run(), so start() must have run that far before this is
     * called.
     */
    public static void sendCheck() {
        Message msg = workerHandler.obtainMessage(1000);
        workerHandler.sendMessage(msg);
    }



    public static void enable() {
        running = true;
        // waits until a running exchange has released the lock
        try {
            lock.lock();
        } finally {
            lock.unlock();
        }
    }

    public static void disable() {
        running = false;
    }

    /**
     * Written by the worker thread and copied into each report as arg1 and arg2.
     */
    private static int status = 0, value = 0;

    /**
     * Quitting the looper ends run() once any poll inside handleMessage returns. Clearing instance
     * lets getInstance build a new thread, and any exception here is ignored.
     */
    public static void release() {
        try {
            if (looper != null) {
                looper.quit();
                looper = null;
            }
            instance = null;
        } catch (Exception ignored) {
        }
    }
}
