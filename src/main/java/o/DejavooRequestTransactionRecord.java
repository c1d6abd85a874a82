package o;

import java.io.IOException;

/**
 * A message's bytes could not be parsed (o.AuraInternalTerminal$showOptions$1). Not
 * com.welrador.dejapay.models.requests.DejavooRequestTransactionRecord, the terminal's records request.
 */
public class DejavooRequestTransactionRecord extends IOException {
}
