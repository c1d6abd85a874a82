/*
 * Carries fingerprint feature comparison, format conversion and identification over Android Binder
 * between a client and a service. On the client side, Stub.asInterface returns either the local
 * object or a Proxy. Proxy packs each call's arguments into a Parcel with the interface token
 * first and sends it under a fixed transaction code. The service's Stub.onTransact checks the
 * token, reads the arguments back in the same order, calls the implementation and writes a
 * no-exception marker followed by the result. If transact returns false, Proxy can hand the call
 * to a fallback stored once through setDefaultImpl; Default is a do-nothing implementation that
 * returns 0 or null.
 */
package com.meltatia.fingerprint.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * IFPHelper 提供软件层的特征匹配,判断特征数据是否跟被验证的特征是否匹配
 */
public interface IFPHelper extends IInterface {
    /**
     * 同一个版本的指纹模块验证
     *
     * @param fmd1 被验证指纹特征
     * @param fmd2 被验证指纹特征
     * @return 0~100, 表示相似度
     * @throws RemoteException
     */
    public int compare(byte[] fmd1, byte[] fmd2) throws RemoteException;

    /**
     * 用于同一个模块不一致格式的指纹特征验证
     *
     * @param fmd1    被验证指纹特征
     * @param format1 指纹特征fmd1的格式
     * @param fmd2    被验证指纹特征
     * @param format2 指纹特征fmd2的格式
     * @return 0~100, 表示相似度
     * @throws RemoteException 调用异常
     */
    public int compareByFormat(byte[] fmd1, int format1,
                               byte[] fmd2, int format2) throws RemoteException;

    /**
     * 转换算法相关的指纹特征，不同类型的模块输出的指纹特征不一样，这里
     * 需要进行转换
     *
     * @param inputFmd 输入的指纹特征
     * @param fmd1     指纹模块算法类型：0、标准(ANSI,ISO)；100、合众模块；200、精精模块
     *                 1、ANSI FMD格式
     *                 2、ISO FMD 格式
     *                 4、合众模块mini1.0内部指纹特征
     *                 5、合众模块mini2.0内部指纹特征
     *                 6、精精模块内部指纹特征
     *                 7、中正模块内部指纹特征
     * @param fmd2     输入模块算法类型：0、标准(ANSI,ISO)；100、合众模块；200、精精模块
     *                 1、ANSI FMD格式
     *                 2、ISO FMD 格式
     *                 4、合众模块mini1.0内部指纹特征
     *                 5、合众模块mini2.0内部指纹特征
     *                 6、精精模块内部指纹特征
     *                 7、中正模块内部指纹特征
     * @return 转换输出的指纹特征
     * @throws RemoteException
     */
    public byte[] convertFormat(byte[] inputFmd, int fmd1, int fmd2) throws RemoteException;

    /**
     * 用于多用户指纹特征验证
     * 输入指纹特征，在指定的用户特征库里面找出匹配的指纹
     *
     * @param fmd         被匹配的指纹特征数据
     * @param userIDList  用于匹配的指纹特征库列表(String)
     * @param FMRnumerato FMR分子
     * @param FMRdenomina FMR分母
     * @return xx-yy xx表示用户的id，yy表示比较指纹的
     * @throws RemoteException
     */
    public int[] identifyFmds(byte[] fmd, List userIDList, int FMRnumerato, int FMRdenomina) throws RemoteException;

    /**
     * 默认实现，所有方法返回 0 或 null
     */
    public static class Default implements IFPHelper {
        /**
         * Returning null means a Default instance has no binder to send to another process, so it
         * is only usable in-process, for example as the fallback accepted by Stub.setDefaultImpl.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int compare(byte[] fmd1, byte[] fmd2) {
            return 0;
        }

        @Override
        public int compareByFormat(byte[] fmd1, int format1, byte[] fmd2, int format2) {
            return 0;
        }

        @Override
        public byte[] convertFormat(byte[] inputFmd, int fmd1, int fmd2) {
            return null;
        }

        @Override
        public int[] identifyFmds(byte[] fmd, List userIDList, int FMRnumerato, int FMRdenomina) {
            return null;
        }
    }

    /**
     * 服务端基类，负责解包远程调用
     */
    public static abstract class Stub extends Binder implements IFPHelper {
        /**
         * Proxy writes this token first in every call and onTransact checks it with
         * enforceInterface. It is also the key for queryLocalInterface, so both sides must use
         * exactly the same string.
         */
        private static final String DESCRIPTOR = "com.meltatia.fingerprint.aidl.IFPHelper";
        /**
         * The codes do not follow declaration order (compare 1, identifyFmds 2, convertFormat 3,
         * compareByFormat 4). Stub and Proxy only need to agree, but changing a value breaks
         * clients built against the old numbering.
         */
        static final int TRANSACTION_compare = 1;
        static final int TRANSACTION_compareByFormat = 4;
        static final int TRANSACTION_convertFormat = 3;
        static final int TRANSACTION_identifyFmds = 2;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in the same
            // process return it directly instead of going through a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder from the same process yields the local
         * implementation, whose calls run directly without parcelling. Any other binder is wrapped
         * in a new Proxy.
         */
        public static IFPHelper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && localInterface instanceof IFPHelper) {
                return (IFPHelper) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returning true tells Binder the code was handled. Each case must read fields in exactly
         * the order the matching Proxy method wrote them, or values are taken from the wrong
         * positions.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_compare: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first createByteArray becomes
                    // fmd1 and the second fmd2, matching Proxy.compare.
                    int result = compare(data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_identifyFmds: {
                    data.enforceInterface(DESCRIPTOR);
                    // The list is read with this class's loader, and then the two ints are read in
                    // order: numerator first, then denominator.
                    int[] result = identifyFmds(data.createByteArray(),
                            data.readArrayList(getClass().getClassLoader()),
                            data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeIntArray(result);
                    return true;
                }
                case TRANSACTION_convertFormat: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = convertFormat(data.createByteArray(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_compareByFormat: {
                    data.enforceInterface(DESCRIPTOR);
                    // Array and int reads alternate here (fmd1, format1, fmd2, format2) because
                    // Proxy.compareByFormat writes them in that interleaved order.
                    int result = compareByFormat(data.createByteArray(), data.readInt(),
                            data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The descriptor query needs no token check; it simply reports which interface
                // this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder's own handling, which typically returns false; on
                    // the client side that is the case in which the default implementation is
                    // used.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The fallback can be set only once: the call succeeds only while none is stored and impl
         * is non-null, and every later call returns false. The value lives in a static field, so
         * all Proxy instances share it.
         */
        public static boolean setDefaultImpl(IFPHelper impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IFPHelper getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * 客户端代理，负责打包远程调用
         */
        static class Proxy implements IFPHelper {
            public static IFPHelper sDefaultImpl;
            /**
             * This is the remote binder that all calls go through; asBinder returns it so the
             * proxy can be passed on again.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int compare(byte[] fmd1, byte[] fmd2) throws RemoteException {
                // The Parcels come from a shared pool, and the finally block returns both to it
                // whether the call returns normally or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(fmd1);
                    data.writeByteArray(fmd2);
                    // When transact returns false and a fallback is stored, the result comes from
                    // the fallback and the reply is never read. Otherwise the reply is decoded,
                    // even after a false return when no fallback is set.
                    if (!mRemote.transact(TRANSACTION_compare, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().compare(fmd1, fmd2);
                    } else {
                        // readException rethrows any exception the service wrote in place of a
                        // result. It must come first because onTransact writes the no-exception
                        // marker before the result.
                        reply.readException();
                        result = reply.readInt();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int[] identifyFmds(byte[] fmd, List userIDList, int FMRnumerato, int FMRdenomina)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int[] result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(fmd);
                    // The list goes through writeList, so its elements must be types that Parcel
                    // can write. The ints then follow in the order that onTransact reads them.
                    data.writeList(userIDList);
                    data.writeInt(FMRnumerato);
                    data.writeInt(FMRdenomina);
                    if (!mRemote.transact(TRANSACTION_identifyFmds, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().identifyFmds(fmd, userIDList, FMRnumerato, FMRdenomina);
                    } else {
                        reply.readException();
                        // A null array written by the service (for example, from a Default-like
                        // implementation) arrives here as null, so callers must handle a null
                        // result.
                        result = reply.createIntArray();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public byte[] convertFormat(byte[] inputFmd, int fmd1, int fmd2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(inputFmd);
                    data.writeInt(fmd1);
                    data.writeInt(fmd2);
                    if (!mRemote.transact(TRANSACTION_convertFormat, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().convertFormat(inputFmd, fmd1, fmd2);
                    } else {
                        reply.readException();
                        // As in identifyFmds, a null array from the service comes back as null
                        // rather than as an empty array.
                        result = reply.createByteArray();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int compareByFormat(byte[] fmd1, int format1, byte[] fmd2, int format2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(fmd1);
                    data.writeInt(format1);
                    data.writeByteArray(fmd2);
                    data.writeInt(format2);
                    // The fallback receives the original arguments unchanged, so it sees the same
                    // values the service would have received.
                    if (!mRemote.transact(TRANSACTION_compareByFormat, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().compareByFormat(fmd1, format1, fmd2, format2);
                    } else {
                        reply.readException();
                        result = reply.readInt();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
