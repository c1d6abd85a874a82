package app;

/** app.SheetPanel's indeterminate tint (no member called). */
public class IndeterminateTint {
}
