package core;

/** Stand-in for the built-in MSR head's command set: the command that arms the head for a swipe. */
public final class ReaderCommands {
    public final byte[] startCommand = {0x1b, 0x5d};
}
