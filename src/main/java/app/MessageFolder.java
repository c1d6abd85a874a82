/*
 * Represents a folder that never counts as open: opening it always fails and asking whether it is
 * open always gives false, while the name and message writes behave as in the base folder.
 */
package app;

import javax.mail.Message;

public final class MessageFolder extends Folder {

    private java.lang.String name;
    private MessageCache messageCacheDebug;

    private volatile boolean save = false;

    @Override public java.lang.String getFolderName() {
        return name;
    }

    // This folder can never be opened.
    @Override public void setOpen(boolean open) {
        synchronized (this) {
            // Both true and false end here, so nothing can open this folder.
            throw new IllegalStateException("Folder is not Open");
        }
    }

    @Override public boolean isOpen() {
        // The empty block waits for any thread holding this folder's lock before answering.
        synchronized (this) {}
        return false;
    }

    @Override
    public void finalize() throws Throwable {
        // The flag is read but its value is not used.
        boolean debug = messageCacheDebug != null && messageCacheDebug.debug;
        super.finalize();
    }

    @Override public void write(int type, Message msg) {
        super.write(type, msg);
    }
}
