package o;

import java.util.List;
import java.util.Map;

public final class CipherKeyHolder {
    public final Map<Class<?>, Converter<?, ?>> converters = new ConverterMap<>();
    public final UserKeyConfig.Options userKey = new UserKeyConfig.Options();
    public List<IDCardReaderDeviceImpl$ListenForCardPresentThread<Object>> cardPresentThreads;
    public PrinterDevice printer;
    public PrinterDevice secondaryPrinter;
    public PrinterDevice auxPrinter;
    public ParameterReader parameter;
    public ParameterWriter parameterSetter;
    public BlinkHandler blink;
    public BitmapPool allowByPass;
    public com.bumptech.glide.Glide.RemoteActionCompatParcelizer glideFactory;
    public PINPadExtendDevice.Extension extensionProvider;
    public int bufferSize;
    public TerminalTypeResolver.Factory terminalType;
    public SessionKeyCheck sessionKeyCheck;
    public FingerprintOperationResultImpl fingerprint;

    {
        bufferSize = 4;
        glideFactory = new IdCardProvider();
    }

    public static final class Key {
    }

    public static final class Slot {
        Slot() {
        }
    }

    public static final class Builder {
        private Builder() {
        }
    }
}
