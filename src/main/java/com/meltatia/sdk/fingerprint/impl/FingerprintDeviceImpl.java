/*
 * Wraps a fingerprint reader as a single shared device object with two native backends, chosen by
 * the logical id given to open: id 0 goes through FingerPrintInterface, and ids 1 and 2 go through
 * IsoFingerPrintInterface and also bind a helper service over AIDL. Capture runs either blocking
 * (waitForFingerprint) or on a worker thread that reports to an OperationListener, and both paths
 * share waitForFingerprintBody and the operationResult field it fills. The isRun, isWaiting and
 * isCancel flags are shared between caller threads and those workers. open must come first, and
 * most ISO-only calls also need id 1 or 2. close cancels a running operation, stops and unbinds
 * the helper service, resets the flags and closes the native backend.
 */
package com.meltatia.sdk.fingerprint.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.fingerprint.Fingerprint;
import com.meltatia.fingerprint.FingerprintDevice;
import com.meltatia.fingerprint.FingerprintNoneOperationResult;
import com.meltatia.fingerprint.FingerprintOperationResult;
import com.meltatia.fingerprint.FingerprintPressOperationResult;
import com.meltatia.fingerprint.FingerprintRemoveOperationResult;
import com.meltatia.fingerprint.FingerprintTimeoutOperationResult;
import com.meltatia.fingerprint.aidl.IFPHelper;
import com.meltatia.jniinterface.FingerPrintInterface;
import com.meltatia.jniinterface.IsoFingerPrintInterface;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.SystemUtil;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class FingerprintDeviceImpl extends AbstractDevice implements FingerprintDevice {
    /**
     * Created lazily by getInstance, so every caller shares one device and its flags.
     */
    private static FingerprintDevice instance = null;
    /**
     * Replaced with a new object at the start of each waitForFingerprintBody run, and read
     * afterwards by waitForFingerprint and ListenForFingerprintThread.
     */
    private FingerprintOperationResultImpl operationResult = null;
    /**
     * Written only by open for ids 0, 1 and 2. Every backend dispatch reads it, and it keeps its
     * value after close until the next successful id is given. Before any open it is 0.
     */
    private int openLogicalID;
    /**
     * Set by cancelRequest and read by dealWithDeviceException, where it forces result code 2
     * whatever the error was. open, close and each capture start reset it to false.
     */
    private boolean isCancel = false;
    protected FingerprintDeviceImpl() {
    }

    /**
     * Synchronized so that two threads racing on the first call still end up with one instance.
     */
    public static synchronized FingerprintDevice getInstance() {
        if (instance == null) {
            instance = new FingerprintDeviceImpl();
        }
        return instance;
    }

    /**
     * Sets isCancel before asking the native backend to cancel. A worker blocked in capture that
     * then fails already sees the flag and reports code 2, not an error code. If openLogicalID is
     * not 0, 1 or 2, no backend is called and ret keeps -999, which goes to the error handler.
     */
    @Override
    public void cancelRequest() {
        Debug.debug("<<<<<fingerprint cancelRequest,isRun=" + this.isRun + ", id = " + this.openLogicalID);
        checkNotOpened();
        checkNotRun();
        this.isCancel = true;
        int ret = -999;
        if (this.openLogicalID == 0) {
            ret = FingerPrintInterface.cancel();
        } else if (this.openLogicalID == 1 || this.openLogicalID == 2) {
            ret = IsoFingerPrintInterface.cancel();
        }
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint cancelRequest>>>>>");
    }

    @Override
    public void close() {
        synchronized (FingerprintDeviceImpl.this) {
            Debug.debug("<<<<<fingerprint close");
            checkNotOpened();
            // A running operation is cancelled first, while the lock is held, before the service
            // and native device are torn down.
            if (this.isRun) {
                this.cancelRequest();
            }

            /**
             * stop and unbind FP service
             */
            Context context = POSTerminalImpl.getAndoridContext();
            // The service is stopped only when a binder was obtained. Unbinding below depends only
            // on the connection object existing, which is the case even if the 3 second wait in
            // bindFpAidl ran out.
            if (mFpService != null) {
                Intent intent = new Intent();
                intent.setClassName(PACKAGE_NAME, SERVICE_NAME);
                context.stopService(intent);
            }

            if(conn != null){
                context.unbindService(conn);
            }

            // All state is cleared before the native close result is checked. A failing native
            // close therefore still leaves the object marked as not opened.
            this.conn = null;
            this.mFpService = null;
            this.isOpened = false;
            this.isWaiting = false;
            this.isRun = false;
            this.isCancel = false;

            int ret = -999;
            // Closes whichever backend open chose, using the id kept from open.
            if (this.openLogicalID == 0) {
                ret = FingerPrintInterface.close();
            } else if (this.openLogicalID == 1  || this.openLogicalID == 2) {
                ret = IsoFingerPrintInterface.close();
            }
            if (ret < 0) {
                throwsExceptionByErrorResult(ret);
            }
             Debug.debug("fingerprint close openLogicalID = " + openLogicalID + ">>>>>");
        }
    }

    @Override
    public void open() {
        open(0);
    }

    /**
     * Only ids 0, 1 and 2 select a backend and update openLogicalID. Any other id leaves ret at
     * -999, so the error path is taken and isOpened stays false.
     */
    @Override
    public void open(int id) {
        synchronized (FingerprintDeviceImpl.this) {
            Debug.debug("<<<<<fingerprint openLogicalID = " + openLogicalID);
            checkOpened();
            int ret = -999;
            if (id == 0) {
                this.openLogicalID = id;
                ret = FingerPrintInterface.open();
            } else if (id == 1 || id == 2) {
                this.openLogicalID = id;
                ret = IsoFingerPrintInterface.open();
            }
            if (ret < 0) {
                throwsExceptionByErrorResult(ret);
            } else {
                this.isOpened = true;
                this.isCancel = false;
                this.isRun = false;
                // Opening resets the per-session state so that flags left over from an earlier
                // session do not carry into this one.
                this.currentID = 0;
                // Only the ISO backends bind the helper service. That step can wait up to 3
                // seconds and refuses the main thread when the helper's version code is 81 or
                // more, so ISO opens are meant to be made off the main thread.
                if (this.openLogicalID == 1 || this.openLogicalID == 2)
                    this.bindFpAidl();
            }
            Debug.debug("fingerprint open >>>>>");
        }
    }

    /**
     * Passes both feature arrays with their lengths to the backend chosen at open. A non-negative
     * native result is returned unchanged as the match value, and a negative one goes to the error
     * handler.
     */
    @Override
    public int match(Fingerprint fingerprint1, Fingerprint fingerprint2) {
        synchronized (FingerprintDeviceImpl.this) {
            int ret = -999;
            Debug.debug("<<<<<fingerprint match");
            checkNotOpened();
            checkPending();
            checkNull(fingerprint1);
            checkNull(fingerprint2);
            if(this.openLogicalID == 0) {
                ret = FingerPrintInterface.match(fingerprint1.getFeature(), fingerprint1.getFeature().length,fingerprint2.getFeature(), fingerprint2.getFeature().length);
            } else if (this.openLogicalID == 1 || this.openLogicalID == 2) {
                ret = IsoFingerPrintInterface.match(fingerprint1.getFeature(), fingerprint1.getFeature().length,fingerprint2.getFeature(), fingerprint2.getFeature().length);
            }
            if (ret < 0) {
                throwsExceptionByErrorResult(ret);
            }
            Debug.debug("fingerprint match>>>>>");
            return ret;
        }
    }

    @Override
    public void listenForEnroll(final OperationListener listener, int timeout) {
        synchronized (FingerprintDeviceImpl.this) {
            checkNotOpened();
            checkPending();
            checkNull(listener);

            // The checked value, not the raw argument, is what reaches the enroll thread.
            final int checkedTimeout = checkAndTransferTimeout(timeout);

            // The flags are set under the lock before the thread starts, so they already hold when
            // this method returns. Only isRun is set here, while the worker later clears both
            // isRun and isWaiting.
            this.isRun = true;
            this.isCancel = false;
            new ListenForEnrollThread(listener, checkedTimeout).start();
        }
    }

    /**
     * Only the checks and flag setup hold the lock. The capture body runs outside it, so other
     * threads can call cancelRequest during a long capture. The return value of
     * checkAndTransferTimeout is not used here, and the body receives the caller's timeout as
     * given.
     */
    @Override
    public FingerprintOperationResult waitForFingerprint(int timeout) {
        Debug.debug("<<<<<fingerprint waitForFingerprint");
        synchronized (FingerprintDeviceImpl.this) {
            checkNotOpened();
            checkPending();
            checkAndTransferTimeout(timeout);

            this.isRun = true;
            this.isWaiting = true;
            this.isCancel = false;
        }
        waitForFingerprintBody(timeout);
        this.isWaiting = false;
        this.isRun = false;
        Debug.debug("fingerprint waitForFingerprint>>>>>");
        // Returns the shared field that waitForFingerprintBody has just filled, with either a
        // fingerprint and code 1 or an error code set by dealWithDeviceException.
        return this.operationResult;
    }

    @Override
    public void listenForFingerprint(final OperationListener listener, int timeout) {
        synchronized (FingerprintDeviceImpl.this) {
            Debug.debug("<<<<<fingerprint listenForFingerprint");
            checkNotOpened();
            checkPending();
            checkNull(listener);

            checkAndTransferTimeout(timeout);

            this.isRun = true;
            this.isWaiting = true;
            this.isCancel = false;
            // The raw timeout goes to the thread. The worker runs the same body as
            // waitForFingerprint and then hands the result to the listener.
            new ListenForFingerprintThread(listener, timeout).start();
            Debug.debug("fingerprint listenForFingerprint>>>>>");
        }
    }

    /**
     * Runs on ListenForEnrollThread and always uses IsoFingerPrintInterface, whatever backend was
     * opened. Status events arrive through the callback while enroll blocks, and a single final
     * result is then sent according to enroll's return value.
     */
    private void listenForEnrollBody(OperationListener listener, int timeout) {
        // Status callbacks are enabled and the listener is registered before enroll starts, so
        // press and remove events during enrollment reach ejfl.
        IsoFingerPrintInterface.setStatusCallback();
        IsoJNIFingerprintListener ejfl = new IsoJNIFingerprintListener() {
            @Override
            public void callbackStatus(final int info) {
                Debug.debug("fingerprint callbackStatus = " + info+",isRun" +isRun);
                // Maps status 2 to a remove result, 1 to a press result and 0 to a none result,
                // each with result code 0 and the status as enroll info. Other status values are
                // not passed to the listener.
                if (info == 2) {
                    handleResult(listener, new FingerprintRemoveOperationResult() {
                        @Override
                        public int getEnrollInfo() {
                            return info;
                        }

                        @Override
                        public int getResultCode() {
                            return 0;
                        }
                    });
                } else if (info == 1) {
                    handleResult(listener, new FingerprintPressOperationResult() {
                        @Override
                        public int getEnrollInfo() {
                            return info;
                        }

                        @Override
                        public int getResultCode() {
                            return 0;
                        }
                    });

                } else if (info == 0) {
                    handleResult(listener, new FingerprintNoneOperationResult() {
                        @Override
                        public int getEnrollInfo() {
                            return info;
                        }

                        @Override
                        public int getResultCode() {
                            return 0;
                        }
                    });
                }
            }
        };
        Debug.debug("fingerprint setFingerListener +++");
        IsoFingerPrintInterface.setFingerListener(ejfl);
        Debug.debug("fingerprint setFingerListener ---");
        Debug.debug("fingerprint enroll +++ isRun=" + this.isRun);
        // Enrolls with id -1. A positive return is kept as the key later given to getUserFeature.
        final int enrollResult = IsoFingerPrintInterface.enroll(-1, timeout);
        Debug.debug("fingerprint enroll --- isRun=" + this.isRun+",enrollResult=" + enrollResult);
        Debug.debug("fingerprint fingerprintEnrollOperationResult +++");
        // This exact return value is reported as a timeout result, with the value itself as the
        // result code.
        if (enrollResult == -2162798) {
            handleResult(listener, new FingerprintTimeoutOperationResult() {
                @Override
                public int getResultCode() {
                    return enrollResult;
                }
            });
        } else if (enrollResult > 0) {
            // The template and images are not read here. They are fetched from the device only
            // when the listener calls getFingerprint, whose id and type arguments are ignored in
            // favour of enrollResult and the open id.
            handleResult(listener, new FingerprintOperationResult() {
                @Override
                public Fingerprint getFingerprint(int id, int type) {
                        Fingerprint fingerPrint = new Fingerprint();
                        try {
                            byte[] FingerData = new byte[8192];
                            // The library type follows the open id. For example, id 1 gives 1, and
                            // id 2 (or any other value) gives 5.
                            int libType = FingerprintDeviceImpl.this.openLogicalID == 1 ? 1 : 5;
                            int featureByte = IsoFingerPrintInterface
                                    .getUserFeature(
                                            enrollResult,
                                            FingerData,
                                            libType);
                            // featureByte is the number of template bytes written into the
                            // 8192-byte buffer. A negative value is an error code.
                            if (featureByte < 0) {
                                throwsExceptionByErrorResult(featureByte);
                            }
                            // Image type 0 and WSQ type 4 are read after the template, from the
                            // capture that enroll just finished.
                            Bitmap fingerprintBitmap = FingerprintDeviceImpl.this.getIsoImage(0);
                            byte[] fingerprintWsqImage = FingerprintDeviceImpl.this.getWsqImage(4);

                            // Copies just the written bytes. For example, featureByte 512 gives a
                            // 512-byte template taken from the front of FingerData.
                            byte[] fingerMould = new byte[featureByte];
                            System.arraycopy(FingerData, 0, fingerMould, 0, featureByte);
                            fingerPrint.setFeature(fingerMould);
                            fingerPrint.setImage(fingerprintBitmap);
                            fingerPrint.setWsqImage(fingerprintWsqImage);
                        }
                        catch (DeviceException e){
                            // A DeviceException is rethrown unchanged to whoever called
                            // getFingerprint on the result.
                            throw e;
                        }
                        return fingerPrint;
                }

                @Override
                public int getResultCode() {
                    return 0;
                }
            });
        } else {
            // Zero and any negative return other than the timeout value end here, reported as a
            // none result whose enroll info is enrollResult and whose result code is 0.
            handleResult(listener, new FingerprintNoneOperationResult() {
                @Override
                public int getEnrollInfo() {
                    return enrollResult;
                }

                @Override
                public int getResultCode() {
                    return 0;
                }

            });
        }
        Debug.debug("fingerprint fingerprintEnrollOperationResult ---");
    }

    private void waitForFingerprintBody(int timeout) {
        Debug.debug("<<<<<fingerprint waitForFingerprintBody");
        // A fresh result is created before anything can fail, so the caller always gets an object
        // whose code is set either by the success path or by dealWithDeviceException.
        operationResult = new FingerprintOperationResultImpl();
        try {
            // These checks sit inside the try, so a DeviceException they throw becomes a result
            // code instead of reaching the caller.
            checkTimeoutBefore(timeout);
            checkNotWaiting();
            Bitmap fingerprintBitmap;
            byte[] fingerprintMould = null;
            byte[] fingerprintWsqImage;
            // Backend 0 yields the template and the last image, with no WSQ. Backends 1 and 2
            // yield the template (library type 1 or 5), image type 0 and WSQ type 4. Any other id
            // leaves all three null.
            if (this.openLogicalID == 0) {
                Debug.debug("<<<<<fingerprint waitForFingerprintBody  getFeature");
                fingerprintMould = getFeature(timeout);
                Debug.debug(
                        "fingerprint waitForFingerprintBody  getFeature>>>>>");
                fingerprintBitmap = getImage();
                fingerprintWsqImage = null;
                Debug.debug("fingerprintBitmap:" + fingerprintBitmap);

            } else if (this.openLogicalID == 1 || this.openLogicalID == 2) {
                Debug.debug(
                        "<<<<<fingerprint waitForFingerprintBody  getIsoFeature");
                fingerprintMould = getIsoFeature(timeout, this.openLogicalID == 1 ? 1 : 5);
                Debug.debug(
                        "fingerprint waitForFingerprintBody  getIsoFeature>>>>>");
                fingerprintBitmap = getIsoImage(0);
                fingerprintWsqImage = getWsqImage(4);
                Debug.debug("fingerprintBitmap:" + fingerprintBitmap);
                Debug.debug("fingerprintWsqImage:" + fingerprintWsqImage);
            } else {
                fingerprintBitmap = null;
                fingerprintWsqImage = null;
            }

            Fingerprint fingerPrint = new Fingerprint();
            fingerPrint.setFeature(fingerprintMould);
            fingerPrint.setImage(fingerprintBitmap);
            fingerPrint.setWsqImage(fingerprintWsqImage);
            operationResult.setFingerprint(fingerPrint);
            // Code 1 is set only after every read returned without an exception.
            operationResult.setResultCode(1);
        } catch (DeviceException e) {
            dealWithDeviceException(e);
        }
        Debug.debug("fingerprint waitForFingerprintBody>>>>>");
    }

    /**
     * Reads the last captured image from backend 0 into a 102400-byte buffer. The native call
     * reports the image size and dimensions through one-element arrays, and imageSize[0] bytes are
     * decoded.
     */
    private Bitmap getImage() {
        byte[] fpData = new byte[102400];
        int[] realWidth = new int[1];
        int[] realHeight = new int[1];
        int[] imageSize = new int[1];
        int ret = FingerPrintInterface.getLastImage(fpData,
                102400, imageSize, realWidth, realHeight);
        Bitmap fingerprintBitmap;
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
            // null is what the method returns if the error call returns instead of throwing.
            fingerprintBitmap = null;
        } else {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.outWidth = realWidth[0];
            opts.outHeight = realHeight[0];
            fingerprintBitmap = BitmapFactory.decodeByteArray(fpData, 0,
                    imageSize[0], opts);
        }
        return fingerprintBitmap;
    }

    /**
     * Captures a template from backend 0 into a 4096-byte buffer. The buffer and the length
     * reported in fmdLen[0] are handed to subByteArray to form the returned template.
     */
    private byte[] getFeature(int timeout) {
        int[] fmdLen = new int[1];
        byte[] fmd = new byte[4096];
        byte[] fingerprintMould;
        int ret = FingerPrintInterface.getFea(fmd, 4096, fmdLen, timeout);
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        fingerprintMould = ByteConvert2.subByteArray(fmd, fmdLen[0]);
        return fingerprintMould;
    }

    /**
     * Converts a capture failure into a result code. A set isCancel gives 2 in every case.
     * Otherwise error -4 gives 2, -3 gives -4, and any other code gives -3. For example, an
     * uncancelled error -7 yields -3, while the same error after cancelRequest yields 2.
     */
    private void dealWithDeviceException(DeviceException e) {
        Debug.debug("dealWithDeviceException: isCancel = " + this.isCancel);
        if (this.isCancel) {
            this.operationResult.setResultCode(2);
        } else {
            switch (e.getCode()) {
            case -4:
                this.operationResult.setResultCode(2);
                break;
            case -3:
                this.operationResult.setResultCode(-4);
                break;
            default:
                this.operationResult.setResultCode(-3);
                break;
            }
        }
    }

    /**
     * Used by the ISO-only methods to refuse backend 0, which is also the value before any open,
     * with error -2.
     */
    private void checkOpenedIsoDevice() throws DeviceException {
        if (this.openLogicalID == 0) {
            throw new DeviceException(-2);
        }
    }

    /**
     * Exposes the inherited check as a public method, with the behaviour left to the superclass.
     */
    @Override
    public void checkNotOpened() {
        super.checkNotOpened();
    }

    /**
     * Runs listenForEnrollBody and clears the busy flags only after the body and every
     * handleResult call inside it have returned.
     */
    class ListenForEnrollThread extends Thread {
        private int timeout;
        private OperationListener listener;

        public ListenForEnrollThread(OperationListener listener, int timeout) {
            this.timeout = timeout;
            this.listener = listener;
        }

        @Override
        public void run() {
            listenForEnrollBody(this.listener, this.timeout);
            FingerprintDeviceImpl.this.isRun = false;
            FingerprintDeviceImpl.this.isWaiting = false;
        }
    }

    /**
     * Fills operationResult through the shared body and passes it to the listener. The flags are
     * cleared only after the listener returns, so isRun is still true during the callback.
     */
    class ListenForFingerprintThread extends Thread {
        OperationListener listener;
        int timeout;

        public ListenForFingerprintThread(OperationListener listener,
                int timeout) {
            this.listener = listener;
            this.timeout = timeout;
        }

        @Override
        public void run() {
            waitForFingerprintBody(this.timeout);
            FingerprintDeviceImpl.this.handleResult(this.listener,
                    operationResult);
            FingerprintDeviceImpl.this.isRun = false;
            FingerprintDeviceImpl.this.isWaiting = false;
        }
    }

    /********************************************************************************************************
     *   Fingerprint algorithm
     ********************************************************************************************************/
    @Override
    public int enroll(int id, int timeout) throws DeviceException {
        // The ISO calls that block use the same pattern. The busy flags are raised around the
        // native call and cleared before the error check, so a failure does not leave them set. A
        // non-negative result is returned as is.
        Debug.debug("<<<<<fingerprint enroll");
        int ret;

        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(id);
        checkNull(timeout);
        isRun = true;
        isWaiting = true;
        ret = IsoFingerPrintInterface.enroll(id, timeout);
        isWaiting = false;
        isRun = false;
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint enroll>>>>>");
        return ret;
    }

    @Override
    public int verifyAll(int timeout) throws DeviceException {

        // Same pattern as enroll: a blocking native call between busy flags, with a non-negative
        // result returned.
        Debug.debug("<<<<<fingerprint verifyAll");
        int ret;

        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(timeout);

        isRun = true;
        isWaiting = true;

        ret = IsoFingerPrintInterface.verifyAll(timeout);

        isWaiting = false;
        isRun = false;

        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint verifyAll>>>>>");
        return ret;
    }

    @Override
    public int delAllFingers() throws DeviceException {

        // No busy flags are raised around this call, unlike the blocking capture calls.
        Debug.debug("<<<<<fingerprint delAllFingers");
        int ret;

        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();

        ret = IsoFingerPrintInterface.delAllFingers();

        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint delAllFingers>>>>>");
        return ret;
    }

    @Override
    public int delFinger(int iduser) throws DeviceException {

        // Passes the user id straight to the native delete. A negative result goes to the error
        // handler.
        Debug.debug("<<<<<fingerprint delFinger");
        int ret;

        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(iduser);

        ret = IsoFingerPrintInterface.delFinger(iduser);

        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint delFinger>>>>>");
        return ret;
    }

    @Override
    public int verifyAgainstUserId(int accountNO, int timeout)
            throws DeviceException {

        // Blocks in native verification against the given user id, with the busy flags raised for
        // the duration.
        Debug.debug("<<<<<fingerprint verifyAgainstUserId");
        int ret;

        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(accountNO);
        checkNull(timeout);
        isRun = true;
        isWaiting = true;
        ret = IsoFingerPrintInterface.verifyAgainstUserId(accountNO, timeout);
        isWaiting = false;
        isRun = false;
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint verifyAgainstUserId>>>>>");
        return ret;
    }

    @Override
    public int verifyAgainstFingerprint(Fingerprint fingerprint, int timeout)
            throws DeviceException {

        // Only the template bytes of the given fingerprint are sent. Its image and WSQ data are
        // not used.
        Debug.debug("<<<<<fingerprint verifyAgainstFingerprint");
        int ret;

        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(fingerprint);
        checkNull(timeout);
        isRun = true;
        isWaiting = true;

        ret = IsoFingerPrintInterface.verifyAgainstFeature(
                fingerprint.getFeature(), timeout);

        isWaiting = false;
        isRun = false;

        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint verifyAgainstFingerprint>>>>>");
        return ret;
    }

    @Override
    public int[] listAllFingersStatus() throws DeviceException {
        // The native call fills a fixed 100-slot array. Its return value is used only for the
        // error check, so the caller always receives all 100 entries.
        Debug.debug("<<<<<fingerprint listAllFingersStatus");
        int ret;

        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        int[] status = new int[100];
        ret = IsoFingerPrintInterface.listAllFingersStatus(status);

        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint listAllFingersStatus>>>>>");
        return status;
    }

    @Override
    public int storeFeature(int userID, Fingerprint fingFeature)
            throws DeviceException {
        // Stores only the feature bytes of fingFeature under userID.
        Debug.debug("<<<<<fingerprint storeFeature,userID = " + userID);
        int ret;
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(userID);
        checkNull(fingFeature);
        ret = IsoFingerPrintInterface.storeFeature(userID,
                                                                        fingFeature.getFeature());
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint storeFeature>>>>>");
        return ret;
    }

    /**
     * The default size is 256 by 360. One model property value switches it to 300 by 400, and both
     * fit the buffer: 92160 and 120000 bytes, against 153600. The native return is used as the
     * number of bytes to decode.
     */
    private Bitmap getIsoImage(int type) {
        Debug.debug("<<<<<fingerprint getIsoImage,type = " + type);
        Bitmap fingerprintBitmap;
        int width = 256;
        int height = 360;
        byte[] fpData = new byte[153600];
        if(SystemUtil.getProperty("wp.fingerprint.model").equals("next")){
            width = 300;
            height = 400;
        }
        int ret = IsoFingerPrintInterface.getImage(fpData, width,height, type);
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
            fingerprintBitmap = null;
        } else {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.outWidth = width;
            opts.outHeight = height;
            fingerprintBitmap = BitmapFactory.decodeByteArray(fpData, 0, ret,
                    opts);
        }
        Debug.debug("fingerprint getIsoImage , result = " + ret +">>>>>");
        return fingerprintBitmap;
    }
    private byte[] getWsqImage(int type) {
        Debug.debug("<<<<<fingerprint getWsqImage,type = " + type);
        byte[] wsqData;
        // For two model property values the method returns null before touching the device.
        // Callers must therefore accept a null WSQ image.
        if(SystemUtil.getProperty("wp.fingerprint.model").equals("aratek") || SystemUtil.getProperty("wp.fingerprint.model").equals("next")){
            Debug.debug("fingerprint getWsqImage  is aratek,return null>>>>>");
            return null;
        }
        // Always requests 256 by 360 and copies exactly ret bytes. For example, ret 20000 yields a
        // 20000-byte array.
        byte[] fpData = new byte[102400];
        int ret = IsoFingerPrintInterface.getImage(fpData, 256, 360, type);
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
            return null;
        }
        wsqData = new byte[ret];
        System.arraycopy(fpData, 0, wsqData, 0, ret);
        Debug.debug("fingerprint getWsqImage>>>>>");
        return wsqData;
    }

    /**
     * getFeaExt returns the template length, or a negative error. For example, 700 means the first
     * 700 bytes of the 8192-byte buffer form the template.
     */
    private byte[] getIsoFeature(int timeout, int type) {
        Debug.debug("<<<<<fingerprint getIsoFeature,type = " + type);
        byte[] fmd = new byte[8192];
        byte[] retByte;
        int ret = IsoFingerPrintInterface.getFeaExt(fmd, timeout, type);
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        retByte = ByteConvert2.subByteArray(fmd, ret);
        Debug.debug("fingerprint getIsoFeature , getFeaExt result = " + ret + ">>>>>");
        return retByte;
    }

    /**
     * accountNO is only checked and plays no part in the capture. The template uses timeout -1,
     * the image uses the caller's type, and the WSQ always uses type 4, exactly as the
     * single-argument overload does.
     */
    @Override
    public Fingerprint getFingerprint(int accountNO, int type)
            throws DeviceException {
        Debug.debug("<<<<<fingerprint getFingerprint for userID, type = " + type);
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(accountNO);
        checkNull(type);
        Fingerprint fingerPrint = new Fingerprint();
        fingerPrint.setFeature(getIsoFeature(-1, type));
        fingerPrint.setImage(getIsoImage(type));
        fingerPrint.setWsqImage(getWsqImage(4));
        Debug.debug("fingerprint getFingerprint for userID, type>>>>>");
        return fingerPrint;
    }

    /**
     * Captures with timeout -1, then reads the image of the same type and a type 4 WSQ. Any read
     * that fails stops the method before the object is returned.
     */
    @Override
    public Fingerprint getFingerprint(int type) throws DeviceException {
        Debug.debug("<<<<<fingerprint getFingerprint for type = " + type);
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(type);
        Fingerprint fingerPrint = new Fingerprint();
        fingerPrint.setFeature(getIsoFeature(-1, type));
        fingerPrint.setImage(getIsoImage(type));
        fingerPrint.setWsqImage(getWsqImage(4));
        Debug.debug("fingerprint getFingerprint for type>>>>>");
        return fingerPrint;
    }

    @Override
    public int convertFormat(
                                      Fingerprint fingerprintTemplate_before,
                                      int fingerprintTemplateType_before,
                                      Fingerprint fingerprintTemplate_after,
                                      int fingerprintTemplateType_after)
            throws DeviceException {
        Debug.debug("<<<<<fingerprint convertFormat");
        int ret;
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(fingerprintTemplate_before);
        checkNull(fingerprintTemplateType_before);
        checkNull(fingerprintTemplate_after);
        checkNull(fingerprintTemplateType_after);
        // Both feature arrays go to the native call. Its non-negative result is returned to the
        // caller.
        ret = IsoFingerPrintInterface.convertFormat(
                fingerprintTemplate_before.getFeature(),
                fingerprintTemplateType_before,
                fingerprintTemplate_after.getFeature(),
                fingerprintTemplateType_after);
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint convertFormat>>>>>");
        return ret;
    }

    @Override
    public int getId() throws DeviceException {
        Debug.debug("<<<<<fingerprint getId");
        int ret;
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        // The native id is returned when it is non-negative. A negative value goes to the error
        // handler.
        ret = IsoFingerPrintInterface.getId();
        if (ret < 0) {
            throwsExceptionByErrorResult(ret);
        }
        Debug.debug("fingerprint getId>>>>>");
        return ret;
    }


    /********************************************************************************************************
     *   FpService  Fingerprint algorithm
     ********************************************************************************************************/
    private ServiceConnection conn;
    /**
     * Package and service names used both to start the helper service and to stop it in close.
     */
    private final String PACKAGE_NAME = "com.wizarpos.wizarviewagentassistant";
    private final String SERVICE_NAME = "com.wizarpos.wizarviewagentassistant.FPHelperService";
    /**
     * Set by the connection callback and cleared by close. The four helper-backed methods below
     * throw error -2 while it is null.
     */
    private IFPHelper mFpService;

    private void bindFpAidl(){
        try {
            Debug.debug("<<<<<fingerprint bindFpAidl");
            Context context = POSTerminalImpl.getAndoridContext();
            // Binding happens only when the helper app's version code is at least 81. Otherwise
            // open finishes without a service, and the helper-backed methods then fail with -2.
            int ver = SystemUtil.getAPPVersionCodeFromAPP(context,PACKAGE_NAME);
            if (ver >= 81){
                // The connection callback is delivered on the main thread, so waiting for it there
                // would block that thread through the whole wait. The call is refused with error
                // -2 instead.
                if (isMainThread())
                {
                    throw new DeviceException(-2, "The exception that is thrown when an application attempts to perform a Time-consuming operation on its main thread.");
                }
                Intent intent = new Intent();
                intent.setClassName(PACKAGE_NAME, SERVICE_NAME);
                // The service is started as well as bound, and close stops it to match.
                context.startService(intent);
                // Starts with zero permits, so the wait below lasts until onServiceConnected
                // releases one or 3 seconds pass.
                final Semaphore semaphore = new Semaphore(0);
                conn = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                        Debug.debug("<<<<<fingerprint FpConnection onServiceConnected");
                        mFpService = IFPHelper.Stub.asInterface(binder);
                        semaphore.release();
                        Debug.debug( "fingerprint onServiceConnected FpService = " + mFpService +">>>>>");
                    }
                    // The disconnect callback does nothing, so mFpService keeps its last value
                    // after a disconnect.
                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                };
                try{
                    context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
                    // The outcome of the wait is not checked. If 3 seconds pass, open returns with
                    // mFpService still null, and a later connection still sets it because the
                    // callback stays registered.
                    semaphore.tryAcquire(3, TimeUnit.SECONDS);
                } catch (InterruptedException e){

                }
            }else {
                Debug.debug("The version of the system app is too low, the mFpService aidl api is not supported.(current system version code is "+ ver+")");
            }
            Debug.debug("fingerprint bindFpAidl>>>>>");
        } catch (Throwable t) {
            // Rethrows whatever was raised, including the main-thread DeviceException, unchanged
            // to the caller of open.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and performs no runtime check. At the call site T is inferred as
        // RuntimeException, so any throwable passes through without a throws clause.
        throw (T) thrown;
    }

    public boolean isMainThread() {
    	// A thread with no Looper gets null from myLooper, which never equals the main Looper.
    	return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Compares two templates through the helper service. The result is not checked for negative
     * values and is returned as is, and a RemoteException reaches the caller.
     */
    @Override
    public int compare(byte[] modelData1, byte[] modelData2) throws RemoteException, DeviceException {
        Debug.debug("<<<<<fingerprint compare");
        int ret;
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(modelData1);
        checkNull(modelData2);
        if (mFpService == null){
            throw new DeviceException(-2);
        }
        ret = mFpService.compare(modelData1, modelData2);
        Debug.debug("fingerprint compare result = " + ret +">>>>>");
        return ret;
    }

    @Override
    public int[] identify(byte[] modelData, List modelDataList, int timeout) throws RemoteException, DeviceException{
        Debug.debug("<<<<<fingerprint identify");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(modelData);
        checkNull(modelDataList);
        checkNull(timeout);
        if (mFpService == null){
            throw new DeviceException(-2);
        }
        // Passes the probe template, the candidate list, a fixed 21474 argument and the timeout to
        // the helper. Its array is returned unchanged.
        int[] ret = mFpService.identifyFmds(modelData, modelDataList, 21474, timeout);
        Debug.debug("fingerprint identify result = " + ret.length +" >>>>>");
        return ret;
    }

    /**
     * Converts the template through the helper service and returns the new bytes. Unlike the
     * native overload, this one returns the converted data itself.
     */
    @Override
    public byte[] convertFormat(byte[] fingerprintTemplate_before,int fingerprintTemplateType_before,int fingerprintTemplateType_after) throws RemoteException, DeviceException{
        Debug.debug("<<<<<fingerprint convertFormat");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(fingerprintTemplate_before);
        if (mFpService == null){
            throw new DeviceException(-2);
        }
        byte[] ret = mFpService.convertFormat(fingerprintTemplate_before, fingerprintTemplateType_before, fingerprintTemplateType_after);
        Debug.debug("fingerprint convertFormat result = " + ret.length +" >>>>>");
        return ret;
    }
    /**
     * Compares two templates, each with its own format, through the helper service. The helper's
     * result is returned without an error check.
     */
    @Override
    public int compareByFormat(byte[] fingerprintTemplate1, int fingerprintTemplate1Format, byte[] fingerprintTemplate2, int fingerprintTemplate2Format) throws RemoteException, DeviceException {
        Debug.debug("<<<<<fingerprint compareByFormat");
        checkNotOpened();
        checkOpenedIsoDevice();
        checkPending();
        checkNull(fingerprintTemplate1);
        checkNull(fingerprintTemplate2);
        if (mFpService == null){
            throw new DeviceException(-2);
        }
        int ret = mFpService.compareByFormat(fingerprintTemplate1, fingerprintTemplate1Format, fingerprintTemplate2, fingerprintTemplate2Format);
        Debug.debug("fingerprint compareByFormat result = " + ret +" >>>>>");
        return ret;
    }
}
