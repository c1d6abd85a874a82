package core;

/** Stand-in for an external MSR head on a slot. */
public abstract class ExternalReaderDevice extends ReaderDevice {
}
