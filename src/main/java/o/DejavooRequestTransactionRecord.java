package o;

import java.io.IOException;

/**
 * A message's bytes could not be parsed (o.AuraInternalTerminal$showOptions$1). Not
 * com.welrador.dejapay.models.requests.DejavooRequestTransactionRecord, the terminal's records request.
 */
public class DejavooRequestTransactionRecord extends IOException {
    public DejavooRequestTransactionRecord() {
    }

    public DejavooRequestTransactionRecord(String message) {
        super(message);
    }

    /** A tag of field number 0 or of an unknown wire type. */
    static DejavooRequestTransactionRecord invalidTag() {
        return new DejavooRequestTransactionRecord("The message holds an invalid tag.");
    }

    static DejavooRequestTransactionRecord negativeSize() {
        return new DejavooRequestTransactionRecord("A length in the message is negative.");
    }

    /** A length or field runs past the end of the data. */
    static DejavooRequestTransactionRecord truncatedMessage() {
        return new DejavooRequestTransactionRecord("The message ends in the middle of a field.");
    }

    static DejavooRequestTransactionRecord parseFailure() {
        return new DejavooRequestTransactionRecord("The message could not be parsed.");
    }

    static DejavooRequestTransactionRecord invalidUtf8() {
        return new DejavooRequestTransactionRecord("A string field is not valid UTF-8.");
    }
}
