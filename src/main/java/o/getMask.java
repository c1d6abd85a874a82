package o;

/** The extension registry that a message schema's merge from a reader (o.AuraInternalTerminal$showOptions$1) is handed. */
public class getMask {
}
