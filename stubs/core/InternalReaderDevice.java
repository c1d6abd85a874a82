package core;

/** Stand-in for the terminal's internal MSR head on a slot. */
public abstract class InternalReaderDevice extends ReaderDevice {
}
