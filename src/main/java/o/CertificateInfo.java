package o;

/** The kind of certificate that a method marked UpdateTarget updates. */
public final class CertificateInfo {
    public enum Type {
    }
}
