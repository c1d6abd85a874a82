package com.meltatia.fingerprint;

import android.os.RemoteException;

import com.meltatia.Device;
import com.meltatia.DeviceException;
import com.meltatia.OperationListener;

import java.util.List;

/**
 * FingerprintDevice interface is used to operate thet fingerprint device.
 * 指纹设备接口
 */
public interface FingerprintDevice extends Device {
    /**
     * The constant representing the fingerprint image data
     * 指示指纹图像类型，指纹设备的指纹图像类型
     */
    public static final int FINGERPRINT = 0;
    /**
     * The constant representing the ISO FMD
     * 指示指纹图像类型，是iso格式
     */
    public static final int ISO_FINGERPRINT = 1;
    /**
     * The constant representing the ANSI FMD
     * 指示指纹图像类型，是ansi格式
     */
    public static final int ANSI_FINGERPRINT = 2;

    /**
     * Opens the biometric device. If the device is already opened or the argument is invalid, an exception is thrown.
     * The argument is an index value. For most platform, the biometric device
     * is located at slot 0.
     * <p>
     * 打开指纹模块. <br>
     *
     * @param deviceIndex 所打开的指纹模块的索引号.默认值是{@link meltatia.DeviceFactory#SAME_AS_APP}.
     */
    public void open(int deviceIndex);

    /**
     * Listens to the fingerprint input for sometime.
     * 等待并且监听指纹输入.若超时返回{@link meltatia.Constant.Result#ERR_TIMEOUT}
     * 收集到的数据通过listener返回
     *
     * @param listener The callback listener of the operation.
     * @param timeout  the timeout value of the listen
     */
    public void listenForFingerprint(OperationListener listener, int timeout);

    /**
     * Listens to the fingerprint input for sometime and starts a light to emphasize. If timeout, the caller shall invoke the
     * {@link com.meltatia.fingerprint.FingerprintDevice#listenForFingerprint(OperationListener, int)} method again. <br>
     * 等待并且监听指纹输入.若超时返回{@link meltatia.Constant.Result#ERR_TIMEOUT}
     * 收集到的数据通过listener返回
     *
     * @param listener The callback listener of the operation.
     * @param timeout  the timeout value of the listen
     */
    public void listenForEnroll(OperationListener listener, int timeout);

    /**
     * Listens to the fingerprint input for sometime and starts a light to emphasize. This method has a blocking
     * return mechanism. If timeout, the caller shall invoke the
     * {@link com.meltatia.fingerprint.FingerprintDevice#waitForFingerprint(int)} method again. <br>
     * 同步方式获取指纹数据信息
     *
     * @param timeout of the 秒 waiting for fingerprints.
     * @return FingerprintOperationResult including all the information collected from input.
     */
    public FingerprintOperationResult waitForFingerprint(int timeout);

    /**
     * 同步方式获取指纹信息，输入超时返回{@link meltatia.Constant.Result#ERR_TIMEOUT}
     *
     * @param format the format of the fingerprint image data
     * @return the fingerprint collected from input.
     */
    public Fingerprint getFingerprint(int format) throws DeviceException;

    /**
     * Match two fingerprints image data with the built-in fingerprint comparing algorithm.
     * 使用内置的指纹匹配算法，匹配特征数据，返回匹配的分数
     *
     * @param fingerprint1 The fingerprint image data 1
     * @param fingerprint2 The fingerprint image data 2
     * @return the matching result returned by the built-in algorithm.
     * The return value is from 0 to 100.
     */
    public int match(Fingerprint fingerprint1, Fingerprint fingerprint2);


    /**
     * Gets a fingerprint from input in the given format, waiting up to the given time.
     *
     * @param format  the format of the fingerprint data
     * @param timeout the timeout value of the wait
     * @return Fingerprint
     * @throws meltatia.DeviceException
     */
    public Fingerprint getFingerprint(int format, int timeout) throws DeviceException;

    /**
     * Convert the format of fingerprints format to <br>
     * {@link com.meltatia.fingerprint.FingerprintDevice#ISO_FINGERPRINT} or <br>
     * {@link com.meltatia.fingerprint.FingerprintDevice#ANSI_FINGERPRINT} format
     * <p>
     * 特征转换
     *
     * @param srcFmt        the format of source
     * @param dstFmt        the format of destination
     * @param srcFingerprints      source of fingerprints
     * @param desFingerprints fingerprints in standard formats
     * @return the count of fingerprints in desFmt
     */
    public int convertFormat(Fingerprint srcFingerprints, int srcFmt,
                             Fingerprint desFingerprints, int dstFmt) throws DeviceException;

    /**
     * To initialize fingerprints images from database to SAS
     * <p>
     * 储存一组指纹数据，由存储id和用户id和指纹数据组成
     *
     * @param id           the id of id
     * @param fingerprints your fingerprints
     * @return the result of initialization
     */
    public int storeFeature(int id, Fingerprint fingerprints) throws DeviceException;

    /**
     * Verify whether this fingerprint belongs to the user with id <br>
     * 通用指纹与模块存储的1:N对比,1:1用法
     *
     * @param userId       The user id who is to verify
     * @param fingerprints Fingerprints to be verified
     * @return id, if success <br> Error Code, otherwise
     */
    public int verifyAgainstFingerprint(Fingerprint fingerprints, int userId) throws DeviceException;

    /**
     * 输入指纹特征，在指定的用户特征库里面找出匹配的指纹
     *
     * @param feature 被匹配的指纹特征数据
     * @param userIds 特征库的id
     * @return 找到的对应用户的id
     */
    public int[] identify(byte[] feature, List userIds, int threshold) throws RemoteException, DeviceException;

    /**
     * Verify a user by the input user id and fingerprint index <br>
     * 指定存储id和指纹的位置索引进行验证
     *
     * @param userId    The user id who is to verify
     * @param fingerIdx Index to identify the fingerprint
     * @return id, if success <br> Error Code, otherwise
     */
    public int verifyAgainstUserId(int userId, int fingerIdx) throws DeviceException;

    /**
     * Verify all user by the fingerprint collected with the {@link com.meltatia.fingerprint.FingerprintDevice#listenForFingerprint(OperationListener, int)} method <br>
     * 1:N的查找适合用户id,目前没有使用
     *
     * @param userIds id list of users
     * @return the result of the verification
     */
    public int verifyAll(int userIds) throws DeviceException;

    /**
     * delete the fingerprint with storage id
     * 从模块存储的指纹集合删除指定的指纹
     *
     * @param userId the user id from device
     * @return the real id of deleted fingerprint
     */
    public int delFinger(int userId) throws DeviceException;

    /**
     * delete all the fingers from the fingerprint module
     * 删除所有的指纹
     *
     * @return from the device
     */
    public int delAllFingers() throws DeviceException;

    /**
     * get the IDs of all the fingerprints on the device
     * 获取所有存储在模块里面的指纹
     *
     * @return return the real id of devices
     */
    public int[] listAllFingersStatus() throws DeviceException;

    /**
     * Record fingerprint information to the device
     * 向指纹模块录入指纹特征
     * 指纹特征是从模块中采集的, 存储id是用户id
     *
     * @param storageId The fingerprint id in the device
     * @param userId    The user id of the user who is enrolling the fingerprint
     * @return the result of the enrollment
     */
    public int enroll(int storageId, int userId) throws DeviceException;


    /**
     * Gets the id of the device. <br>
     */
    public int getId() throws DeviceException;


    /**
     * Byte-level counterpart of convertFormat(Fingerprint, int, Fingerprint, int): it takes raw
     * feature data and returns the converted bytes instead of a count. Here fmd1 and fmd2 are
     * format codes, not feature data, unlike the byte arrays of the same names in compare and
     * compareByFormat; the codes are those listed on IFPHelper.convertFormat. The signature
     * matches that binder method and also declares RemoteException, so callers must handle a
     * failed remote call as well as DeviceException.
     */
    public byte[] convertFormat(byte[] inputFmd, int fmd1, int fmd2)
            throws RemoteException, DeviceException;


    /**
     * Scores two features that may be in different formats. format1 describes fmd1 and format2
     * describes fmd2, so swapping only one of the pairs compares data under the wrong format with
     * no error. IFPHelper documents the score as a similarity from 0 to 100.
     */
    public int compareByFormat(byte[] fmd1, int format1, byte[] fmd2,
                               int format2) throws RemoteException, DeviceException;

    /**
     * Takes no format codes, so both arrays must already be in the same format; convert one with
     * convertFormat first when they are not. Unlike match, which takes Fingerprint objects, this
     * works on raw feature bytes. IFPHelper.compare documents the score as a similarity from 0 to
     * 100.
     */
    public int compare(byte[] fmd1, byte[] fmd2) throws RemoteException,
            DeviceException;
}
