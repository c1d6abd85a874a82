package o;

import java.util.Map;

/** A mailbox message as o.ImapFolder keeps it: its uid, mod-sequence, extra items and expunged flag. */
class BaseMessage {
    long uid = -1;
    long modSeq = -1;
    Map<java.lang.String, Object> items;
    private int messageNumber;
    private boolean expunged;

    int getMessageNumber() {
        return messageNumber;
    }

    void setExpunged(boolean expunged) {
        this.expunged = expunged;
    }

    boolean isExpunged() {
        return expunged;
    }
}
