package app;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Message;

/**
 * A mail folder: its name, whether it is open, and the listeners told when one of its messages
 * changes (write(type, message)).
 */
public abstract class Folder {
    /** Told of a changed message: the change's type and the message. */
    public interface ChangeListener {
        void onMessageChanged(int type, Message message);
    }

    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();

    public abstract java.lang.String getFolderName();

    public abstract void setOpen(boolean open);

    public abstract boolean isOpen();

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    /** Tells every listener that the message changed. */
    public void write(int type, Message message) {
        for (ChangeListener listener : listeners) {
            listener.onMessageChanged(type, message);
        }
    }
}
