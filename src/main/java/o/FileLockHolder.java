/*
 * Opens a named file in the app's files directory and takes an exclusive lock on the whole
 * channel, returning both together so the lock can later be released. If opening, locking or
 * building the holder fails, the error is logged, whatever was obtained is released and closed,
 * and null is returned instead of throwing.
 */
package o;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * 文件锁持有者
 */
final class FileLockHolder {
    /**
     * Channel that owns the lock; closing it also releases the lock.
     */
    final FileChannel channel;
    final FileLock lock;

    private FileLockHolder(FileChannel fileChannel, FileLock fileLock) {
        this.channel = fileChannel;
        this.lock = fileLock;
    }

    /**
     * lock() blocks until granted. OverlappingFileLockException is caught because this JVM may
     * already hold a lock on the same file.
     */
    static FileLockHolder acquire(Context context, String str) {
        FileChannel fileChannel;
        FileLock fileLock;
        Throwable error;
        try {
            FileChannel openedChannel = new RandomAccessFile(new File(context.getFilesDir(), str), "rw").getChannel();
            try {
                FileLock acquiredLock = openedChannel.lock();
                try {
                    return new FileLockHolder(openedChannel, acquiredLock);
                } catch (Error | OverlappingFileLockException e) {
                    // Locking succeeded but building the holder failed, so both the lock and the
                    // channel are freed below.
                    fileChannel = openedChannel;
                    fileLock = acquiredLock;
                    error = e;
                }
            } catch (IOException | Error | OverlappingFileLockException e) {
                fileChannel = openedChannel;
                fileLock = null;
                error = e;
            }
        } catch (IOException | Error | OverlappingFileLockException e) {
            fileLock = null;
            fileChannel = null;
            error = e;
        }
        // Errors during cleanup are swallowed; a null result means no lock is held.
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ignored) {
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }
}
