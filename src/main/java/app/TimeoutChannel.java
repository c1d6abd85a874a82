package app;

/** A Channel that is given app.PrinterDriver's timeout before each read; images go to it as GS v 0 in chunks. */
public abstract class TimeoutChannel extends Channel {
}
