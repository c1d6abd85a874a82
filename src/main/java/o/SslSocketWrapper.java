/*
 * Wraps a platform SSLSocket and forwards each overridden call unchanged to it, so callers can use
 * the wrapper wherever an SSLSocket is expected. All socket and TLS state lives in the delegate: a
 * getter here returns what the delegate reports, including changes made to the delegate directly.
 * Handshake, TLS configuration and socket options pass through one for one, and the delegate's
 * exceptions propagate as thrown. Socket methods not overridden here act on the wrapper's own base
 * socket, which is never connected, not on the delegate.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/** A TLS socket made by SslSocketFactoryWrapper: every call goes to the platform's socket it wraps. */
final class SslSocketWrapper extends SSLSocket {
    private final SslSocketFactoryWrapper factory;
    /**
     * The socket every overridden method forwards to; it must be non-null, because no method
     * checks it before use.
     */
    private final SSLSocket delegate;

    /**
     * Takes the delegate as it is, without connecting, handshaking or copying its settings, so a
     * new wrapper's state is exactly the delegate's.
     */
    SslSocketWrapper(SslSocketFactoryWrapper factory, SSLSocket delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override public String[] getSupportedCipherSuites() { return delegate.getSupportedCipherSuites(); }
    @Override public String[] getEnabledCipherSuites() { return delegate.getEnabledCipherSuites(); }
    /**
     * Enabled suites and protocols are a subset of the supported ones and are what a handshake
     * offers; the delegate rejects unsupported names with IllegalArgumentException.
     */
    @Override public void setEnabledCipherSuites(String[] suites) { delegate.setEnabledCipherSuites(suites); }
    @Override public String[] getSupportedProtocols() { return delegate.getSupportedProtocols(); }
    @Override public String[] getEnabledProtocols() { return delegate.getEnabledProtocols(); }
    @Override public void setEnabledProtocols(String[] protocols) { delegate.setEnabledProtocols(protocols); }
    /**
     * As on any SSLSocket, this may block while it runs the initial handshake, and it returns an
     * invalid session if that handshake fails.
     */
    @Override public SSLSession getSession() { return delegate.getSession(); }
    @Override public void addHandshakeCompletedListener(HandshakeCompletedListener listener) { delegate.addHandshakeCompletedListener(listener); }
    @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) { delegate.removeHandshakeCompletedListener(listener); }
    /**
     * If this is never called, the first read or write on the delegate's streams starts the
     * handshake.
     */
    @Override public void startHandshake() throws IOException { delegate.startHandshake(); }
    /**
     * Client mode must be set before the first handshake; the delegate throws
     * IllegalArgumentException if it is changed afterwards.
     */
    @Override public void setUseClientMode(boolean mode) { delegate.setUseClientMode(mode); }
    @Override public boolean getUseClientMode() { return delegate.getUseClientMode(); }
    /**
     * In the delegate, need and want client authentication replace each other: setting one clears
     * the other.
     */
    @Override public void setNeedClientAuth(boolean need) { delegate.setNeedClientAuth(need); }
    @Override public boolean getNeedClientAuth() { return delegate.getNeedClientAuth(); }
    @Override public void setWantClientAuth(boolean want) { delegate.setWantClientAuth(want); }
    @Override public boolean getWantClientAuth() { return delegate.getWantClientAuth(); }
    @Override public void setEnableSessionCreation(boolean flag) { delegate.setEnableSessionCreation(flag); }
    @Override public boolean getEnableSessionCreation() { return delegate.getEnableSessionCreation(); }
    @Override public SSLParameters getSSLParameters() { return delegate.getSSLParameters(); }
    /**
     * Sets suites, protocols and client-auth flags in one call, overriding what the individual
     * setters above set.
     */
    @Override public void setSSLParameters(SSLParameters params) { delegate.setSSLParameters(params); }

    /**
     * Connecting and binding act on the delegate, so the address and port getters below report the
     * delegate's endpoints; a timeout of 0 waits without limit.
     */
    @Override public void connect(SocketAddress endpoint) throws IOException { delegate.connect(endpoint); }
    @Override public void connect(SocketAddress endpoint, int timeout) throws IOException { delegate.connect(endpoint, timeout); }
    @Override public void bind(SocketAddress bindpoint) throws IOException { delegate.bind(bindpoint); }
    @Override public InetAddress getInetAddress() { return delegate.getInetAddress(); }
    @Override public InetAddress getLocalAddress() { return delegate.getLocalAddress(); }
    @Override public int getPort() { return delegate.getPort(); }
    @Override public int getLocalPort() { return delegate.getLocalPort(); }
    @Override public SocketAddress getRemoteSocketAddress() { return delegate.getRemoteSocketAddress(); }
    @Override public SocketAddress getLocalSocketAddress() { return delegate.getLocalSocketAddress(); }
    /**
     * These are the delegate's TLS streams; reading or writing them starts the handshake if none
     * has run yet.
     */
    @Override public InputStream getInputStream() throws IOException { return delegate.getInputStream(); }
    @Override public OutputStream getOutputStream() throws IOException { return delegate.getOutputStream(); }
    @Override public void setTcpNoDelay(boolean on) throws SocketException { delegate.setTcpNoDelay(on); }
    @Override public boolean getTcpNoDelay() throws SocketException { return delegate.getTcpNoDelay(); }
    @Override public void setSoLinger(boolean on, int linger) throws SocketException { delegate.setSoLinger(on, linger); }
    @Override public int getSoLinger() throws SocketException { return delegate.getSoLinger(); }
    /**
     * A read timeout in milliseconds; 0 waits without limit, and a read that times out throws
     * SocketTimeoutException from the delegate's stream.
     */
    @Override public void setSoTimeout(int timeout) throws SocketException { delegate.setSoTimeout(timeout); }
    @Override public int getSoTimeout() throws SocketException { return delegate.getSoTimeout(); }
    @Override public void setKeepAlive(boolean on) throws SocketException { delegate.setKeepAlive(on); }
    @Override public boolean getKeepAlive() throws SocketException { return delegate.getKeepAlive(); }
    /**
     * Closing the delegate also closes its streams; the wrapper holds no resources of its own to
     * release.
     */
    @Override public void close() throws IOException { delegate.close(); }
    @Override public void shutdownInput() throws IOException { delegate.shutdownInput(); }
    @Override public void shutdownOutput() throws IOException { delegate.shutdownOutput(); }
    @Override public boolean isConnected() { return delegate.isConnected(); }
    @Override public boolean isBound() { return delegate.isBound(); }
    @Override public boolean isClosed() { return delegate.isClosed(); }
    @Override public boolean isInputShutdown() { return delegate.isInputShutdown(); }
    @Override public boolean isOutputShutdown() { return delegate.isOutputShutdown(); }
    /**
     * Returns the delegate's description, so logs show the underlying socket and its addresses
     * rather than this class.
     */
    @Override public String toString() { return delegate.toString(); }
}
