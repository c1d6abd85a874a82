/*
 * Base class for device implementations that supplies shared argument and state checks, error
 * translation and result delivery. Most checks throw DeviceException through sneakyThrow, so
 * callers need not declare it. throwsExceptionByErrorResult turns a native error code into a
 * DeviceException, using the ERROR_INFOS and ERROR_HARD_INFOS message tables. The handle*Result
 * methods clear a pair of run and wait flags under the instance lock, then call the listener on a
 * new thread. Blocking waits use the separate lock held in object, paired with notifyForWait.
 */
package com.meltatia.sdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;

import com.meltatia.Device;
import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.OperationResult;
import com.meltatia.sdk.common.Common;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.ErrorCode;

public abstract class AbstractDevice implements Device {
    /**
     * Carries one listener and result to a fresh thread, so the caller of handleResult is not
     * blocked while the listener runs.
     */
    protected class HandleResultThread extends Thread {
        OperationListener listener;
        OperationResult result;

        public HandleResultThread(OperationListener listener,
                                  OperationResult result) {
            this.listener = listener;
            this.result = result;
        }

        public void run() {
            this.listener.handleResult(this.result);
        }

    }

    /**
     * Public and not final, so it stays null until assigned elsewhere. The hardware branch checks
     * it for null before each lookup. Lookups pass the negated hardware code as the key.
     */
    public static SparseArray<String> ERROR_HARD_INFOS;
    /**
     * Built with an instance initializer on an anonymous subclass. Keys run from 1 to 124 and are
     * the positive form of negative codes: a soft code of -2 is looked up as key 2.
     */
    protected static final SparseArray<String> ERROR_INFOS = new SparseArray<String>() {
        {
            put(1, "Operation not permitted.");
            put(2, "No such file or directory.");
            put(3, "No such process.");
            put(4, "Interrupted system call.");
            put(5, "I/O error.");
            put(6, "No such device or address.");
            put(7, "Arg list too long.");
            put(8, "Exec format error.");
            put(9, "Bad file number.");
            put(10, "No child processes.");
            put(11, "Try again.");
            put(12, "Out of memory.");
            put(13, "Permission denied.");
            put(14, "Bad address.");
            put(15, "Block device required.");
            put(16, "Device or resource busy.");
            put(17, "File exists.");
            put(18, "Cross-device link.");
            put(19, "No such device.");
            put(20, "Not a directory.");
            put(21, "Is a directory.");
            put(22, "Invalid argument.");
            put(23, "File table overflow.");
            put(24, "Too many open files.");
            put(25, "Not a typewriter.");
            put(26, "Text file busy.");
            put(27, "File too large.");
            put(28, "No space left on device.");
            put(29, "Illegal seek.");
            put(30, "Read-only file system.");
            put(31, "Too many links.");
            put(32, "Broken pipe.");
            put(33, "Math argument out of domain of func.");
            put(34, "Math result not representable.");
            put(35, "Resource deadlock would occur.");
            put(36, "File name too long.");
            put(37, "No record locks available.");
            put(38, "Function not implemented.");
            put(39, "Directory not empty.");
            put(40, "Too many symbolic links encountered.");
            put(41, " Operation would block.");
            put(42, "No message of desired type.");
            put(43, "Identifier removed.");
            put(44, "Channel number out of range.");
            put(45, "Level 2 not synchronized.");
            put(46, "Level 3 halted.");
            put(47, "Level 3 reset.");
            put(48, "Link number out of range.");
            put(49, "Protocol driver not attached.");
            put(50, "No CSI structure available.");
            put(51, "Level 2 halted.");
            put(52, "Invalid exchange.");
            put(53, "Invalid request descriptor.");
            put(54, "Exchange full.");
            put(55, "No anode.");
            put(56, "Invalid request code.");
            put(57, "Invalid slot.");
            put(58, "Dead lock.");
            put(59, "Bad font file format.");
            put(60, "Device not a stream.");
            put(61, "No data available.");
            put(62, "Timer expired.");
            put(63, "Out of streams resources.");
            put(64, "Machine is not on the network.");
            put(65, "Package not installed.");
            put(66, "Object is remote.");
            put(67, "Link has been severed.");
            put(68, "Advertise error.");
            put(69, "Srmount error.");
            put(70, "Communication error on send.");
            put(71, "Protocol error.");
            put(72, "Multihop attempted.");
            put(73, "RFS specific error.");
            put(74, "Not a data message.");
            put(75, "Value too large for defined data type.");
            put(76, "Name not unique on network.");
            put(77, "File descriptor in bad state.");
            put(78, "Remote address changed.");
            put(79, "Can not access a needed shared library.");
            put(80, "Accessing a corrupted shared library.");
            put(81, ".lib section in a.out corrupted.");
            put(82,
                    "Attempting to link in too many shared libraries.");
            put(83, "Cannot exec a shared library directly.");
            put(84, "Illegal byte sequence.");
            put(85, "Interrupted system call should be restarted.");
            put(86, "Streams pipe error.");
            put(87, "Too many users.");
            put(88, "Socket operation on non-socket.");
            put(89, "Destination address required.");
            put(90, "Message too long.");
            put(91, "Protocol wrong type for socket.");
            put(92, "Protocol not available.");
            put(93, "Protocol not supported.");
            put(94, "Socket type not supported.");
            put(95,
                    "Operation not supported on transport endpoint.");
            put(96, "Protocol family not supported.");
            put(97,
                    "Address family not supported by protocol.");
            put(98, "Address already in use.");
            put(99, "Cannot assign requested address.");
            put(100, "Network is down.");
            put(101, "Network is unreachable.");
            put(102,
                    "Network dropped connection because of reset.");
            put(103, "Software caused connection abort.");
            put(104, "Connection reset by peer.");
            put(105, "No buffer space available.");
            put(106,
                    "Transport endpoint is already connected.");
            put(107,
                    "Transport endpoint is not connected.");
            put(108,
                    "Cannot send after transport endpoint shutdown.");
            put(109, "Too many references: cannot splice.");
            put(110, "Connection timed out.");
            put(111, "Connection refused.");
            put(112, "Host is down.");
            put(113, "No route to host.");
            put(114, "Operation already in progress.");
            put(115, "Operation now in progress.");
            put(116, "Stale NFS file handle.");
            put(117, "Structure needs cleaning.");
            put(118, "Not a XENIX named type file.");
            put(119, "No XENIX semaphores available.");
            put(120, "Is a named type file.");
            put(121, "Remote I/O error.");
            put(122, "Quota exceeded.");
            put(123, "No medium found.");
            put(124, "Wrong medium type.");
        }
    };
    /**
     * checkDefaultID accepts only this value.
     */
    public static final int DEFAULT_ID = 0;
    public static final int ERR_TIME_OUT = -8;
    public static final int ERR_CANCEL = -9;
    public static final int ERR_NO_INFO = -10;
    /**
     * isOpened and isRun are the state read by the checks below. Each of the three handle*Result
     * methods clears its own pair of run and waiting flags.
     */
    public boolean isOpened = false;
    public boolean isRun = false;
    public boolean isWaiting = false;

    public boolean isRunPresent = false;
    public boolean isRunAbsent = false;

    public boolean isWaitingPresent = false;
    public boolean isWaitingAbsent = false;
    /**
     * Monitor used only by the wait and notify helpers. It is separate from the instance lock
     * taken in the handle*Result methods, so a thread blocked in a wait does not hold the device
     * lock.
     */
    public Object object = new Object();

    /**
     * Starts at -1. Nothing in this class reads or changes it.
     */
    public int currentID = -1;

    /**
     * These codes are compared both with the raw error code and with its translated soft code in
     * throwsExceptionByErrorResult.
     */
    protected static final int DEVICE_HAS_OPENED_CODE = -254;

    protected static final int DEVICE_NOT_OPENED_CODE = -255;

    protected static final int DEVICE_TYPE_Q1 = 1;
    protected static final int DEVICE_TYPE_W1 = 2;
    protected static final int DEVICE_TYPE_PAD1 = 3;
    protected static final int DEVICE_TYPE_Q2 = 4;
    protected static final int DEVICE_TYPE_Q3 = 5;
    protected static final int INVALID_ARGUMENT_CODE = -252;
    protected static final int NO_IMPLEMENT_CODE = -253;
    protected static final int PERMISSION_CODE = -13;

    protected static final int TIMEOUT_CODE = -110;

    protected static final int TIMEOUT_CODE_2 = -202;

    protected static final int ARGUMENT_CODE = -22;

    protected static final int INTERRUPTED_CODE = -4;

    /**
     * Throws code -1 when the device is not open, so it passes only after isOpened has been set.
     */
    public void checkNotOpened() {
        try {
            if (!this.isOpened) {
                throw new DeviceException(-1);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void checkTimeout(long beginTime, long currentTime, int timeout) throws DeviceException {
        // Throws as soon as elapsed time reaches the limit. With begin 1000, current 1500 and
        // timeout 500, the elapsed 500 is not below 500, so it throws.
        if (currentTime - beginTime >= timeout) {
            throw new DeviceException(ERR_TIME_OUT);
        }
    }


    public void checkTimeoutBefore(int timeout) throws DeviceException {
        // A zero timeout fails at once, before any work starts. Negative values pass this check.
        if (timeout == 0) {
            throw new DeviceException(ERR_TIME_OUT);
        }
    }

    public final void checkOpened() {
        try {
            // The reverse of checkNotOpened: it throws -1 when the device is already open.
            if (this.isOpened) {
                throw new DeviceException(-1);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected void checkPending() {
        try {
            // Rejects a new operation with code -3 while isRun marks another as running.
            if (isRun) {
                throw new DeviceException(-3);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected void checkNotRun() {
        try {
            // Throws the interrupted code when isRun is already false, for example after a result
            // handler has cleared it.
            if (!isRun) {
                throw new DeviceException(INTERRUPTED_CODE);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void handleResult(OperationListener listener,
                             OperationResult result) {
        // The flags are cleared before start, so the listener thread sees the device idle. A
        // listener that starts another operation will then pass checkPending.
        synchronized (this) {
            HandleResultThread ht = new HandleResultThread(listener, result);
            this.isWaiting = false;
            isRun = false;
            ht.start();
        }
    }

    public void handlePresentResult(OperationListener listener,
                                    OperationResult result) {
        // Same as handleResult, but it clears only the present flags and leaves isRun and
        // isWaiting unchanged.
        synchronized (this) {
            HandleResultThread ht = new HandleResultThread(listener, result);
            this.isWaitingPresent = false;
            isRunPresent = false;
            ht.start();
        }

    }

    public void handleAbsentResult(OperationListener listener,
                                   OperationResult result) {
        // Same as handleResult, but it clears only the absent flags.
        synchronized (this) {
            HandleResultThread ht = new HandleResultThread(listener, result);
            this.isWaitingAbsent = false;
            isRunAbsent = false;
            ht.start();
        }
    }

    /**
     * Always throws; it never returns normally. Specific raw codes are matched first, then the
     * code is translated to a soft code, and a soft code of 0 is treated as a hardware error.
     */
    public final void throwsExceptionByErrorResult(int errorResult) {
        try {
            Debug.debug("<<<<<  AbstractDevice throwsExceptionByErrorResult"
                    + errorResult);
            int softCode = ErrorCode.transfer2SoftWareErrorCode(errorResult);
            int hardCode = 0;
            // These raw codes are matched before any translation, so the translated codes cannot
            // override their messages.
            if (errorResult == -251)
                throw new DeviceException(-6,
                        "Error from JNI! Error normal.");
            if (errorResult == INVALID_ARGUMENT_CODE)
                throw new DeviceException(-7,
                        "Error from JNI! Invalid argument.");
            if (errorResult == NO_IMPLEMENT_CODE)
                throw new DeviceException(-6,
                        "Error from JNI! Method not implement.");
            if (errorResult == DEVICE_HAS_OPENED_CODE)
                throw new DeviceException(-6, "Error from JNI! Device has opened.");
            if (errorResult == DEVICE_NOT_OPENED_CODE)
                throw new DeviceException(-6, "Error from JNI! Device not open.");
            if (errorResult == -76800) {
                throw new DeviceException(-8, "Error from JNI! Duplicate user key.");
            }

            // Zero means the raw code did not translate to a soft code, so the hardware
            // translation is tried. If that is also 0, the message carries the raw code itself.
            if (softCode == 0) {
                hardCode = ErrorCode.transfer2HardWareErrorCode(errorResult);
                if (hardCode == 0) {
                    Debug.debug("AbstractDevice throwsExceptionByErrorResult>>>>>");
                    throw new DeviceException("Operation error! Hard Error code = "
                            + errorResult);
                } else if (ERROR_HARD_INFOS != null
                        && ERROR_HARD_INFOS.get(-hardCode) != null) {
                    throw new DeviceException(
                            String.format(
                                    "Operation error! Hard Error code = %s, Hard Error message = %s",
                                    hardCode, ERROR_HARD_INFOS.get(-hardCode)));
                } else
                    throw new DeviceException("Operation error! Hard Error code = "
                            + hardCode);
            }
            // A permission failure maps to code -5 and a missing implementation to -2. The
            // remaining checks map soft codes onto the SDK's own exception codes.
            if (softCode == PERMISSION_CODE) {
                throw new DeviceException(-5);
            }
            if (softCode == NO_IMPLEMENT_CODE) {
                throw new DeviceException(-2);
            }

            // Both timeout codes produce the same exception: code -6 with the message "time out".
            if (softCode == TIMEOUT_CODE || softCode == TIMEOUT_CODE_2) {
                throw new DeviceException(-6, "time out");
            }

            if (softCode == INTERRUPTED_CODE)
                throw new DeviceException(INTERRUPTED_CODE);
            if (softCode == DEVICE_HAS_OPENED_CODE
                    || softCode == DEVICE_NOT_OPENED_CODE) {
                throw new DeviceException(-1);
            }
            if (softCode == INVALID_ARGUMENT_CODE || softCode == ARGUMENT_CODE) {
                throw new DeviceException(-7);
            }
            // Fallback lookup. A soft code of -2 matches none of the checks above, so it yields
            // "Operation error! Error code = -2, Error message = No such file or directory." An
            // unknown code reports the raw errorResult, not softCode.
            if (ERROR_INFOS.get(-softCode) != null)
                throw new DeviceException(String.format(
                        "Operation error! Error code = %s, Error message = %s",
                        softCode, ERROR_INFOS.get(-softCode)));
            else {
                throw new DeviceException("Operation error! Error code = "
                        + errorResult);
            }
        } catch (Throwable t) {
            // The DeviceException thrown above lands here and is rethrown unchanged. This lets the
            // method throw it without a throws clause.
            throw sneakyThrow(t);
        }
    }

    protected void checkNotWaiting() {
        try {
            // Throws -1 unless an operation is marked as waiting.
            if (!isWaiting)
                throw new DeviceException(-1);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The parameter hides the field of the same name, so the caller's value decides. The check
     * passes when either the waiting flag or that argument is true.
     */
    protected void checkNotWaiting(boolean isOpened) throws DeviceException {
        if (isWaiting || isOpened)
            return;
        else {
            throw new DeviceException(-1);
        }
    }

    public final int checkAndTransferTimeout(int timeout) {
        try {
            Debug.debug("<<<<<AbstractDevice checkAndTransferTimeout " + timeout);
            // Only -1 and values of zero or more are accepted. -1 becomes Integer.MAX_VALUE
            // (2147483647), so it acts as an unlimited wait, and other values come back unchanged;
            // -2 throws code -7.
            if (timeout < -1) {
                throw new DeviceException(-7);
            }
            timeout = timeout == -1 ? Integer.MAX_VALUE : timeout;
            Debug.debug("AbstractDevice checkAndTransferTimeout>>>>>");
            return timeout;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void checkNull(Object o) {
        try {
            // A null argument throws code -7.
            if ((o == null) || o.equals(null))
                throw new DeviceException(-7);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void requestAlertWindowPermission(Context context) {
        // The overlay permission exists only from Android M. On a missing permission the context
        // is cast to Activity, so it must be one, or a ClassCastException follows. The result
        // arrives with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                ((Activity) context).startActivityForResult(intent, 1);
            }
        }
    }

    protected void checkDefaultID(int id) {
        try {
            // Only DEFAULT_ID (0) is accepted. Any other id throws -7.
            if (id != DEFAULT_ID) {
                throw new DeviceException(-7);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected void checkIntLessFrom0(int i) throws DeviceException {
        // Rejects zero as well as negative values, so only positive counts pass.
        if (i <= 0) {
            throw new DeviceException(-7);
        }
    }

    protected void checkLongLessFrom0(long i) throws DeviceException {
        // Long version of the same rule: values of zero or less throw -7.
        if (i <= 0) {
            throw new DeviceException(-7);
        }
    }

    protected void checkIntLess0(int i) {
        try {
            // Unlike checkIntLessFrom0, this accepts zero and rejects only negative values.
            if (i < 0) {
                throw new DeviceException(-7);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected void checkMasterKeyLength(byte[] masterKey) throws DeviceException {
        Debug.debug("<<<<<AbstractDevice checkMasterKeyLength ");
        // A null key throws NullPointerException here, not DeviceException. Valid lengths are 8,
        // 16 or 24 bytes; anything else throws -7.
        int len = masterKey.length;
        if (len == 8 || len == 16 || len == 24) {
            Debug.debug("AbstractDevice checkMasterKeyLength>>>>>");
        } else {
            throw new DeviceException(-7);
        }
    }

    protected byte[] string2ByteArray(String str) {
        // Null maps to null. Other strings are encoded with the platform default charset.
        if (str == null) {
            return null;
        }
        return str.getBytes();
    }

    protected int getArryLength(byte[] arry) {
        // Null and empty arrays both give 0, so callers can pass a null buffer.
        if (arry == null || arry.length == 0) {
            return 0;
        }
        return arry.length;
    }

    /**
     * Always throws. A permission failure becomes code -5, and any other code becomes a generic
     * open error that carries the raw code.
     */
    public void dealWithErrorResultInOpen(int error_code) throws DeviceException {
        Debug.debug("<<<<<AbstractDevice dealWithErrorResultInOpen ");
        if (ErrorCode.transfer2SoftWareErrorCode(error_code) == PERMISSION_CODE) {
            throw new DeviceException(-5);
        }
        Debug.debug("AbstractDevice dealWithErrorResultInOpen>>>>>");
        throw new DeviceException("open error! Error code = " + error_code);
    }

    public int getDeviceType() {
        Debug.debug("<<<<<AbstractDevice getDeviceType");
        // Any model not named below falls through to the W1 type, which is also the starting
        // value.
        int type = DEVICE_TYPE_W1;
        String model = Common.getModel();
        if (model.equals("WIZARHAND_Q1") || model.equals("MSM8610") || model.equals("WIZARHAND_Q0") || model.equals("FARS72_W_KK") || model.equals("WIZARHAND_M0")) {
            // Within the first group, only these three models map to Q1. The other two stay W1.
            if (model.equals("WIZARHAND_Q1") || model.equals("MSM8610") || model.equals("WIZARHAND_Q0")) {
                type = DEVICE_TYPE_Q1;
            } else {
                type = DEVICE_TYPE_W1;
            }
        } else if (model.equals("WIZARPOS_1") || model.equals("WIZARPOS1")) {
            type = DEVICE_TYPE_W1;
        } else if (model.equals("WIZARPOS_Q2") || model.equals("WIZARPOSQ2")) {
            type = DEVICE_TYPE_Q2;
        } else if (model.equals("WIZARPOS_Q3") || model.equals("WIZARPOSQ3")) {
            type = DEVICE_TYPE_Q3;
        } else {
            type = DEVICE_TYPE_W1;
        }
        Debug.debug("AbstractDevice getDeviceType>>>>>");
        return type;
    }

    /**
     * Blocks until {@link #notifyForWait()} is called.
     */
    protected void waitUntilNotify() throws DeviceException {
        try {
            synchronized (this.object) {
                // Returns after notifyForWait, or on a spurious wakeup, which Object.wait allows.
                // Interruption becomes a DeviceException.
                this.object.wait();
            }
        } catch (InterruptedException e) {
            throw new DeviceException("opertation(wait) is interrupted!");
        }

    }

    /**
     * Blocks until {@link #notifyForWait()} is called or the given milliseconds elapse.
     */
    protected void waitUntilNotifyOrTimeout(int msec) throws DeviceException {
        try {
            synchronized (this.object) {
                // Returns normally on both a notify and a timeout, so the caller cannot tell which
                // one happened. A value of 0 waits with no limit, as Object.wait(0) does, and a
                // negative value makes Object.wait throw IllegalArgumentException.
                this.object.wait(msec);
            }
        } catch (InterruptedException e) {
            throw new DeviceException("opertation(wait) is interrupted!");
        }
    }

    /**
     * Wakes up one thread blocked in a wait method.
     */
    protected void notifyForWait() {
        synchronized (this.object) {
            // Wakes at most one waiter. If no thread is waiting yet, the notification is lost, and
            // a later wait blocks until the next notify or timeout.
            this.object.notify();
        }
    }

    protected void sleep(long msec) {
        try {
            try {
                Thread.sleep(msec);
            } catch (InterruptedException e) {
                // Thread.sleep clears the interrupt status when it throws. The DeviceException
                // raised in its place does not restore it.
                throw new DeviceException("opertation(sleep) is interrupted!");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public long getUsageCount() {
        // Default for subclasses that do not track usage.
        return 0;
    }

    @Override
    public long getFailCount() {
        // Default for subclasses that do not track failures.
        return 0;
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler asks for no throws
        // clause. The cast is unchecked and does nothing at run time, so the original throwable
        // propagates as it is. The RuntimeException return type lets callers write throw
        // sneakyThrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }
}
