package o;

public final class SmartCardReaderDeviceSpec {
    public final SecondaryDisplayDevice<StringToByteArray.Entry, ?> device;
    public final Runnable runnable;
    public final SerialPortOperationResult<StringToByteArray.Entry, ?> result;

    /**
     * All three fields are stored as given, with no null checks; device and result share the
     * StringToByteArray.Entry key type.
     */
    public SmartCardReaderDeviceSpec(final SecondaryDisplayDevice<StringToByteArray.Entry, ?> device, final SerialPortOperationResult<StringToByteArray.Entry, ?> result, final Runnable runnable) {
        this.device = device;
        this.result = result;
        this.runnable = runnable;
    }
}
