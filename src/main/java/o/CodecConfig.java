package o;

/** The settings of a scan codec (ScanCodec.getConfig); the codecs keep none beyond their name. */
public class CodecConfig {
}
