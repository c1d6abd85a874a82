package o;

/** The length and digest of the data an o.BaseRequest sends (Azure storage StreamMd5AndLength); no member of it is read here. */
public final class ProtocolLayer {
}
