package o;

/** A printer command that o.PrinterUtil parses (the SDK's command type; no member is called). */
public class getCmdGsLNlNh {
}
