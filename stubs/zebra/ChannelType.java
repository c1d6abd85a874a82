package zebra;

/** Stand-in for the Zebra SDK's channels of a printer: the printing channel and the status channel. */
public enum ChannelType {
    PRINTING_CHANNEL, STATUS_CHANNEL
}
