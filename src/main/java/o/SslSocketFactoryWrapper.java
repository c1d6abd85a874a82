/*
 * An SSLSocketFactory that delegates every socket creation to another factory, by default the
 * platform's default HTTPS factory. Each resulting SSLSocket is wrapped in an SslSocketWrapper
 * that also receives this factory. Cipher-suite queries pass straight through to the delegate.
 */
package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class SslSocketFactoryWrapper extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    /**
     * The default factory is captured once at construction; later changes to HttpsURLConnection's
     * default do not affect this instance.
     */
    SslSocketFactoryWrapper() {
        this(HttpsURLConnection.getDefaultSSLSocketFactory());
    }

    private SslSocketFactoryWrapper(final SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Socket createSocket(final Socket socket, final java.lang.String s, final int n, final boolean b) throws IOException {
        // The cast requires the delegate to return SSLSocket instances; any other Socket type
        // would throw ClassCastException.
        return this.wrap((SSLSocket)this.delegate.createSocket(socket, s, n, b));
    }

    @Override
    public final java.lang.String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final java.lang.String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(final java.lang.String s, final int n) throws IOException {
        return this.wrap((SSLSocket)this.delegate.createSocket(s, n));
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int n) throws IOException {
        return this.wrap((SSLSocket)this.delegate.createSocket(inetAddress, n));
    }

    @Override
    public final Socket createSocket(final java.lang.String s, final int n, final InetAddress inetAddress, final int n2) throws IOException {
        return this.wrap((SSLSocket)this.delegate.createSocket(s, n, inetAddress, n2));
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int n, final InetAddress inetAddress2, final int n2) throws IOException {
        return this.wrap((SSLSocket)this.delegate.createSocket(inetAddress, n, inetAddress2, n2));
    }

    /**
     * Unconnected sockets are wrapped too, so sockets connected later still go through
     * SslSocketWrapper.
     */
    @Override
    public final Socket createSocket() throws IOException {
        return this.wrap((SSLSocket)this.delegate.createSocket());
    }

    /**
     * Each call creates a new wrapper, which receives this factory alongside the delegate's
     * socket.
     */
    private SSLSocket wrap(final SSLSocket sslSocket) {
        return new SslSocketWrapper(this, sslSocket);
    }
}
