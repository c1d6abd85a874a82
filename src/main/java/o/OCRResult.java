/*
 * Holds only static fields: int and char fields that start at zero, and lock objects, one copy of
 * each for the whole process.
 */
package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself.
 */
public final class OCRResult {
    public static int IconCompatParcelizer;
    public static final Object LOCK = new Object();
    public static int RemoteActionCompatParcelizer;
    public static int access$001;
    /**
     * A monitor separate from LOCK and decodeLock.
     */
    public static final Object addContentView = new Object();
    public static int addOnContextAvailableListener;
    public static int col1;
    public static int col2;
    public static int decodeIndex;
    /**
     * A third monitor, distinct from LOCK and addContentView.
     */
    public static final Object decodeLock = new Object();
    public static int ensureViewModelStore;
    public static char first;
    public static int firstChar;
    public static int firstCol;
    public static int firstColumn;
    public static int firstRow;
    public static int index;
    /**
     * Refers to LOCK itself, so synchronizing on either name uses the same monitor.
     */
    public static final Object lock = LOCK;
    public static int pos;
    public static int read;
    public static int row1;
    public static int row2;
    public static char second;
    public static int secondChar;
    public static int secondCol;
    public static int secondColumn;
    public static int secondRow;
    public static int write;
}
