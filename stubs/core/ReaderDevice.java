package core;

/** Stand-in for an MSR head on a slot of its own: its status and data reads. */
public abstract class ReaderDevice {
    public abstract int readStatus(byte[] status);

    public abstract int readData(byte[] buffer);
}
