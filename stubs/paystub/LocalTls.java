/*
 * On the first call, runs keytool to make a self-signed RSA key in a new temporary PKCS12 store
 * and builds a TLS context that uses that store as both key and trust material; later calls return
 * the cached context.
 */
package paystub;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS for the payment hosts' stand-ins (the gateways the app reaches over https): a self-signed
 * certificate for localhost and 127.0.0.1, made once with the JDK's keytool. The same key store
 * serves the stand-ins and, as a trust store, the runs that call them.
 */
public final class LocalTls {
    private static final char[] PASSWORD = "standin".toCharArray();
    private static SSLContext context;

    private LocalTls() {
    }

    public static synchronized SSLContext context() throws IOException {
        if (context != null) {
            return context;
        }
        try {
            File dir = Files.createTempDirectory("paystub-tls").toFile();
            File store = new File(dir, "standin.p12");
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(PASSWORD),
                    "-keypass", new String(PASSWORD)).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                ks.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            context = ssl;
            return ssl;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
