/*
 * Certificate pin that keeps a caller-supplied encoding beside the certificate and returns that
 * same array from getEncoded instead of asking the certificate.
 */
package o;

import java.security.cert.X509Certificate;

public final class EncodedCertificate extends CertificatePin {
    private final byte[] encoded;

    public EncodedCertificate(X509Certificate cert, byte[] encoded) {
        super(cert);
        this.encoded = encoded;
    }

    @Override
    public final byte[] getEncoded() {
        return encoded;
    }
}
