/*
 * Provides a task that, when run, appends the item of its dispatcher's current entry to that
 * dispatcher's queue, plus two static byte helpers. readAssetBytes opens a named asset through a
 * method found by reflection, reads the whole stream in chunks, closes both streams and returns
 * the bytes. It returns null when opening or reading fails with an IOException, or when nothing
 * was read. copyOfRange copies a half-open index range into a new array. Two static counters are
 * shared by all calls to readAssetBytes.
 */
package app;

import o.ClassLoaderHelper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class EnqueueTask implements Runnable {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * The no-arg constructor leaves this null, so it must be assigned before run is called.
     */
    public Dispatcher dispatcher;

    public EnqueueTask(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        Dispatcher dispatcher = this.dispatcher;
        Dispatcher.Item item = dispatcher.current.item;
        dispatcher.queue.items.add(item);
    }

    public EnqueueTask() {
    }

    /**
     * Checked exception pairing a message with its cause.
     */
    public static final class AssetReadException extends Exception {
        public AssetReadException(java.lang.String str, Throwable th) {
            super(str, th);
        }
    }

    /**
     * Copies indices i up to but not including i2; for a source of length 5, i=1 and i2=3 give a
     * new 2-byte array holding source[1] and source[2]. A start below 0 or past the length throws
     * ArrayIndexOutOfBoundsException, and a start after the end throws IllegalArgumentException.
     */
    public static byte[] copyOfRange(byte[] bArr, int i, int i2) {
        if (bArr != null) {
            int length = bArr.length;
            if (i < 0 || i > length) {
                throw new ArrayIndexOutOfBoundsException();
            } else if (i <= i2) {
                byte[] bArr2 = new byte[(i2 - i)];
                for (int i3 = i; i3 < i2; i3++) {
                    bArr2[i3 - i] = bArr[i3];
                }
                return bArr2;
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            // Throwing null raises a NullPointerException, so a null source fails here.
            throw null;
        }
    }

    public static byte[] readAssetBytes(Context context, java.lang.String str) {
        try {
            AssetManager assets = context.getAssets();
            InputStream inputStream;
            try {
                // Resolves a class at run time and invokes its static access$001 with the asset
                // manager and asset name, expecting an open InputStream back.
                inputStream = (InputStream) ((Class) ClassLoaderHelper.resolveClass((char) (42209 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), Color.red(0), TextUtils.getTrimmedLength("") + 14)).getMethod("access$001", AssetManager.class, java.lang.String.class).invoke(null, new Object[]{assets, str});
            } catch (Throwable th) {
                // A reflective call wraps the target's failure in a cause, so the cause is
                // rethrown to let an IOException from opening the asset become a null result; any
                // other throwable reaches the outer handler.
                try {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (IOException unused) {
                    return null;
                }
            }
            InputStream bufferedInputStream = new BufferedInputStream(inputStream);
            int available;
            try {
                // available() is only a hint; the stream is read until it ends.
                available = bufferedInputStream.available();
            } catch (IOException unused2) {
                try {
                    bufferedInputStream.close();
                } catch (IOException unused3) {
                }
                try {
                    inputStream.close();
                } catch (IOException unused4) {
                }
                return null;
            }
            // The buffer is at least 8192 bytes; if available reports 100, the chunk size is still
            // 8192.
            byte[] bArr = new byte[Math.max(available, 8192)];
            int read;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bArr.length);
                int n;
                // A read may fill only part of the buffer, so only the first n bytes of each chunk
                // are written.
                while ((n = bufferedInputStream.read(bArr)) != -1) {
                    byteArrayOutputStream.write(bArr, 0, n);
                }
                bArr = byteArrayOutputStream.toByteArray();
                read = bArr.length;
            } catch (IOException unused5) {
                try {
                    bufferedInputStream.close();
                } catch (IOException unused6) {
                }
                try {
                    inputStream.close();
                } catch (IOException unused7) {
                }
                return null;
            } catch (Throwable th2) {
                try {
                    bufferedInputStream.close();
                } catch (IOException unused8) {
                }
                try {
                    inputStream.close();
                } catch (IOException unused9) {
                }
                throw th2;
            }
            try {
                bufferedInputStream.close();
            } catch (IOException unused10) {
            }
            try {
                inputStream.close();
                // These counter updates do not touch the bytes read or the streams.
                int i = primaryCounter + 41;
                secondaryCounter = i % 128;
            } catch (IOException unused11) {
            }
            // Bytes are returned only if at least one was read. An empty asset gives null.
            if (read > 0) {
                int i2 = primaryCounter + 79;
                secondaryCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    // Opaque branch: primaryCounter always stays odd, so this is never reached
                    int unused12 = 43 / 0;
                }
                return bArr;
            }
            int i3 = secondaryCounter + 89;
            primaryCounter = i3 % 128;
            return null;
        } catch (Throwable th3) {
            // Any failure not turned into null above is rethrown as its own type, even though this
            // method declares no checked exceptions.
            throw sneakyThrow(th3);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
