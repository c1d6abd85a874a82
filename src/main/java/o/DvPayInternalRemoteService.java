package o;

/**
 * The field reader that a message schema merges from (o.AuraInternalTerminal$showOptions$1). Not
 * com.welrador.dejapay.terminals.DvPayInternalRemoteService, the DvPay terminal's service binding.
 */
public interface DvPayInternalRemoteService {
}
