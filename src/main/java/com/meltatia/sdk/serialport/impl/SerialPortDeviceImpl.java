/*
 * Drives one serial port through the native SerialPortInterface, as a singleton created on first
 * use. open(logicID) turns a logical ID and the terminal type into a port name, opens it, and
 * resets the cached baud rate and cancel flag. The setters pass values to the native layer and
 * cache them only on success, so the matching getters can return them later. Reads run through
 * waitForReadBody, either on the caller's thread (waitForRead) or on a ListenForReadThread
 * (listenForRead) that hands the outcome to a listener. Both paths fill the shared operationResult
 * field, and the inherited isOpened, isRun and isWaiting flags plus isCancel coordinate open,
 * read, cancel and close.
 */
package com.meltatia.sdk.serialport.impl;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.jniinterface.SerialPortInterface;
import com.meltatia.sdk.helper.TerminalHelper;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;
import com.meltatia.serialport.SerialPortDevice;
import com.meltatia.serialport.SerialPortOperationResult;

public class SerialPortDeviceImpl extends AbstractDevice implements SerialPortDevice {
    private static SerialPortDevice instance;
    /**
     * 0 means no baud rate has been set since the last open, and getBaudRate throws code -1 in
     * that case.
     */
    private int baudrate = 0;
    /**
     * Stays -1 until changeFlowControlMode succeeds, and open does not reset it.
     */
    private int flowControlMode = -1;
    /**
     * Set by cancelRequest and cleared by open or once waitForReadBody has reported it. While set,
     * waitForReadBody reports result code 2.
     */
    private boolean isCancel = false;
    /**
     * Holds the outcome of the latest read and is replaced at the start of each waitForReadBody.
     * waitForRead returns this same object, and the listener thread passes it to handleResult.
     */
    SerialPortOperationResultImpl operationResult;

    private static final String PORT_NAME_DEFAULT = "DB9";

    private static final int BAUDRATE_NONE = 0;
    private static final String PORT_NAME_Q1_DEFAULT = "WIZARHANDQ1";

    private static final String PORT_NAME_W1_USB_1 = "GS0_Q1";
    private static final String PORT_NAME_W1_USB_2 = "PRINTER_WARNING_2";

    private static final String PORT_NAME_Q1_USB_1 = "Q1_USB_SERIAL";
    private static final String PORT_NAME_Q2_HOST = "USB_HOST_SERIAL";
    private static final String PORT_NAME_Q2_SLAVE = "USB_SLAVE_SERIAL";
    private static final String PORT_NAME_SERIAL_EXT = "SERIAL_EXT";
    private static final String PORT_NAME_USB_CDC = "USB_CDC";
    private static final int USB_1 = 1;
    private static final int USB_2 = 2;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SerialPortDevice getInstance() {
        if (instance == null) {
            instance = new SerialPortDeviceImpl();
        }
        return instance;
    }

    /**
     * Maps the logical ID and terminal type to a port name. For example, ID 1 gives
     * PORT_NAME_W1_USB_1 on type 0, PORT_NAME_Q1_USB_1 on type 1 and PORT_NAME_Q2_HOST on any
     * other type. IDs outside 0 to 3 keep PORT_NAME_DEFAULT.
     */
    private String getSerialPortName(int currentID) {
        String portName = PORT_NAME_DEFAULT;
        int type = TerminalHelper.getTerminalType();
        if (currentID == 0) {
            if (type == 1)
                portName = PORT_NAME_Q1_DEFAULT;
            else if (type == 0)
                portName = PORT_NAME_DEFAULT;
            else
                portName = PORT_NAME_Q2_SLAVE;
        }
        else if (currentID == 1) {
            if (type == 1)
                portName = PORT_NAME_Q1_USB_1;
            else if (type == 0) {
                portName = PORT_NAME_W1_USB_1;
            }
            else
                portName = PORT_NAME_Q2_HOST;
        }
        else if (currentID == 2)
        {
            if (type == 0)
                portName = PORT_NAME_W1_USB_2;
            else
                portName = PORT_NAME_SERIAL_EXT;
        } else if (currentID == 3) {
            portName = PORT_NAME_USB_CDC;
        }

        return portName;
    }

    public void open()
    {
        open(0);
    }

    public void close()
    {
        synchronized (this) {
            Debug.debug("<<<<<serial close");
            checkNotOpened();
            // If a read is pending, a cancel is requested and the reading thread gets 200 ms
            // before the flags are cleared and the native port is closed.
            if (isWaiting) {
                cancelRequest();
                sleep(200L);
            }
            isOpened = false;
            isRun = false;
            isWaiting = false;
            // The flags are already cleared at this point, so a negative native result still
            // leaves the object marked closed when the exception is raised.
            int result = SerialPortInterface.close();
            if (result < 0)
                throwsExceptionByErrorResult(result);
            Debug.debug("serial close>>>>>");
        }
    }

    /**
     * This only sets the flag and does not interrupt a native read in progress. waitForReadBody
     * looks at the flag only after read returns.
     */
    public void cancelRequest() {
        Debug.debug("<<<<<serial cancelRequest");
        checkNotOpened();
        checkNotRun();
        checkNotWaiting();
        isCancel = true;
        Debug.debug("serial cancelRequest>>>>>");
    }

    protected SerialPortDeviceImpl()
    {
    }

    public void open(int logicID)
    {
        synchronized (this) {
            Debug.debug("<<<<<serial open:" + logicID);
            checkOpened();
            // Only IDs 0, 1 and 2 pass this check; any other ID throws code -7 before the native
            // open is tried.
            checkLogicalID(logicID);
            int result = SerialPortInterface.open(getSerialPortName(logicID));
            // On a negative native result none of the state below changes, so the device is not
            // marked open.
            if (result < 0) {
                throwsExceptionByErrorResult(result);
            } else {
                isOpened = true;
                currentID = logicID;
                isCancel = false;
                // Clearing the cached rate makes getBaudRate throw until changeSerialPortParams
                // succeeds on this opening.
                baudrate = 0;
            }
            Debug.debug("serial open>>>>>");
        }
    }

    public int getBaudRate() throws DeviceException
    {
        Debug.debug("<<<<<serial getBaudRate");
        checkNotOpened();
        checkPending();
        if (baudrate == 0) {
            throw new DeviceException(-1);
        }
        Debug.debug("serial getBaudRate>>>>>");
        return baudrate;
    }

    public int getDataBits()
    {
        checkNotOpened();
        checkPending();
        // Returns a constant 3, the only data-bits value changeSerialPortParams accepts; likewise
        // stop bits and parity report 0, their only accepted value.
        return 3;
    }

    public int getStopBits()
    {
        checkNotOpened();
        checkPending();
        return 0;
    }

    public int getParity()
    {
        checkNotOpened();
        checkPending();
        return 0;
    }

    public void changeRTS(boolean on) throws DeviceException
    {
        // RTS and CTS access is unsupported, and all three methods always throw code -2.
        throw new DeviceException(-2);
    }
    public boolean retrieveRTS() throws DeviceException {
        throw new DeviceException(-2);
    }

    public boolean retrieveCTS() throws DeviceException {
        throw new DeviceException(-2);
    }

    public void changeFlowControlMode(int mode) throws DeviceException {
        Debug.debug("<<<<<serial changeFlowControlMode");
        checkNotOpened();
        checkPending();
        // Only modes 0 and 3 are accepted. Mode 3 becomes 1 before the native call, so after
        // changeFlowControlMode(3), getFlowControlMode returns 1.
        if ((mode != 0) && (mode != 3)) {
            throw new DeviceException(-7);
        }
        if (mode == 3) {
            mode = 1;
        }
        int result = SerialPortInterface.setFlowControl(mode);
        if (result < 0)
            throwsExceptionByErrorResult(result);
        else {
            flowControlMode = mode;
        }
        Debug.debug("serial changeFlowControlMode>>>>>");
    }

    public int getFlowControlMode() throws DeviceException {
        Debug.debug("<<<<<serial getFlowControlMode");
        checkNotOpened();
        checkPending();
        if (flowControlMode == -1) {
            throw new DeviceException(-1);
        }
        Debug.debug("serial getFlowControlMode>>>>>");
        return flowControlMode;
    }

    public void changeSerialPortParams(int proposedBaudRate, int proposedDataBits, int proposedStopBits, int proposedParity)
            throws DeviceException
    {
        Debug.debug("<<<<<serial changeSerialPortParams");
        checkNotOpened();
        checkPending();
        checkIntLess0(proposedBaudRate);
        // Data bits, stop bits and parity are each range-checked first, then must equal the one
        // supported value. For example, dataBits 5 throws -7 but dataBits 2 throws -2. Only the
        // baud rate reaches the native layer.
        if ((proposedDataBits != 0) && (proposedDataBits != 1) && (proposedDataBits != 2) && (proposedDataBits != 3)) {
            throw new DeviceException(-7);
        }if (proposedDataBits != 3)
            throw new DeviceException(-2);
        if ((proposedStopBits != 0) && (proposedStopBits != 2) && (proposedStopBits != 1))
            throw new DeviceException(-7);
        if (proposedStopBits != 0)
            throw new DeviceException(-2);
        if ((proposedParity != 2) && (proposedParity != 1) && (proposedParity != 0)) {
            throw new DeviceException(-7);
        }if (proposedParity != 0)
            throw new DeviceException(-2);
        int result = SerialPortInterface.setBaudrate(proposedBaudRate);
        if (result < 0)
            throwsExceptionByErrorResult(result);
        else {
            baudrate = proposedBaudRate;
        }
        Debug.debug("serial changeSerialPortParams>>>>>");
    }

    public void write(byte[] data, int offset, int length)
            throws DeviceException
    {
        Debug.debug("<<<<<serial write");
        checkNotOpened();
        checkNull(data);
        checkIntLess0(offset);
        checkIntLess0(length);
        if (offset >= length) {
            throw new DeviceException(-7);
        }
        // Offset and length go to the native write unchanged, and any negative result becomes an
        // exception.
        int result = SerialPortInterface.write(data, offset, length);
        if (result < 0) {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("serial write>>>>>");
    }

    /**
     * Does the checks and marks the device running and waiting under the lock, then returns at
     * once. The started thread performs the read and delivers the result to the listener.
     */
    public void listenForRead(int bufferLength, OperationListener listener, int timeout) throws DeviceException
    {
        synchronized (this) {
            Debug.debug("<<<<<serial listenForRead");
            checkNotOpened();
            checkPending();
            checkIntLessFrom0(bufferLength);
            checkNull(listener);
            // The converted timeout from checkAndTransferTimeout is the value that the read and
            // its timeout checks use.
            int wholetimeout = checkAndTransferTimeout(timeout);

            isRun = true;
            isWaiting = true;
            new ListenForReadThread(bufferLength, listener, wholetimeout).start();
            Debug.debug("serial listenForRead>>>>>");
        }
    }

    public SerialPortOperationResult waitForRead(int expectedLength, int timeout) throws DeviceException
    {
        Debug.debug("<<<<<serial waitForRead");
        int wholetimeout;
        // Only the checks and flag updates hold the lock. The blocking read runs outside it, so
        // close can take the lock while a read is pending.
        synchronized (this) {
            checkNotOpened();
            checkPending();
            checkIntLessFrom0(expectedLength);
            wholetimeout = checkAndTransferTimeout(timeout);
            isRun = true;
            isWaiting = true;
        }
        waitForReadBody(expectedLength, wholetimeout);
        // The flags are cleared once the body returns, whether the read succeeded, failed or was
        // cancelled.
        isWaiting = false;
        isRun = false;
        Debug.debug("serial waitForRead>>>>>");
        return operationResult;
    }

    /**
     * Creates a fresh result, checks the timeout, times the native read, and then checks the
     * elapsed time against the timeout. Success sets code 1 with the data. Any DeviceException
     * along the way is translated by dealWithDeviceException.
     */
    private void waitForReadBody(int expectedLength, int timeout)
    {
        Debug.debug("<<<<<serial waitForReadBody");
        operationResult = new SerialPortOperationResultImpl();
        // data is non-null only if read returned, so only a failure raised by checkTimeout after
        // the read carries bytes.
        byte[] data = null;
        try
        {
            checkTimeoutBefore(timeout);

            long startTime = System.currentTimeMillis();

            checkNotWaiting();
            data = read(expectedLength, timeout);

            long endTime = System.currentTimeMillis();

            checkTimeout(startTime, endTime, timeout);

            operationResult.setResultCode(1);
            operationResult.setData(data);
        } catch (DeviceException e) {
            dealWithDeviceException(e, data);
        }

        // A pending cancel overrides any code, success included. Clearing the flag keeps it from
        // affecting the next read.
        if (isCancel) {
            operationResult.setResultCode(2);
            isCancel = false;
        }

        Debug.debug("serial waitForReadBody>>>>>");
    }

    /**
     * The buffer is sized to expectedLength, and the native call returns the count actually read.
     * For example, expectedLength 64 with a result of 10 yields a 10-byte array. A zero or
     * negative count is passed to throwsExceptionByErrorResult.
     */
    private byte[] read(int expectedLength, int timeout)
    {
        Debug.debug("<<<<<serial read");
        byte[] data = new byte[expectedLength];
        int result = SerialPortInterface.read(data, expectedLength, timeout);
        if (result > 0) {
            data = ByteConvert2.subByteArray(data, result);
        } else {
            throwsExceptionByErrorResult(result);
        }
        Debug.debug("serial read>>>>>");
        return data;
    }

    private void dealWithDeviceException(DeviceException e, byte[] data)
    {
        // Translates exception codes into result codes: -9 becomes 2, -8 becomes -4 and keeps any
        // data already read, -5 becomes -2, and everything else becomes -3.
        switch (e.getCode()) {
            case -9:
                operationResult.setResultCode(2);
                break;
            case -8:
                operationResult.setData(data);
                operationResult.setResultCode(-4);
                break;
            case -5:
                operationResult.setResultCode(-2);
                break;
            default:
                operationResult.setResultCode(-3);
        }
    }

    private void checkLogicalID(int logicID)
    {
        if ((logicID != 0) && (logicID != 1) && (logicID != 2)) {
            throw sneakyThrow(new DeviceException(-7));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the checked exception propagates unchanged. The
        // RuntimeException return type lets callers write throw so the compiler treats the path as
        // ending.
        throw (T) thrown;
    }

    /**
     * Carries the listenForRead arguments so the read can run off the caller's thread.
     */
    class ListenForReadThread extends Thread
    {
        private int length;
        private int timeout;
        private OperationListener listener;

        public ListenForReadThread(int bufferLength, OperationListener listener, int timeout)
        {
            length = bufferLength;
            this.timeout = timeout;
            this.listener = listener;
        }

        public void run()
        {
            // Runs the same read body as waitForRead, then passes the shared operationResult to
            // the inherited handleResult for the listener.
            SerialPortDeviceImpl.this.waitForReadBody(length, timeout);
            handleResult(listener, operationResult);
        }
    }
}
