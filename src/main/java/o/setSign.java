package o;

/** The decode registers that a message schema's byte-array merge (o.AuraInternalTerminal$showOptions$1) is handed. */
public final class setSign {
}
