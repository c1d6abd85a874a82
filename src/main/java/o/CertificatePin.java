package o;

import java.security.cert.X509Certificate;

/** A certificate whose encoded form is compared when pinning. */
public abstract class CertificatePin {
    protected final X509Certificate certificate;

    protected CertificatePin(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public abstract byte[] getEncoded();
}
