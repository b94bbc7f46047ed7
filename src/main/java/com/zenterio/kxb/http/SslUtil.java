/*
 * Builds the socket factory and trust manager pair that OkHttp takes together. With certificates
 * it trusts exactly those; otherwise it uses the platform default. A BKS stream adds a client key.
 * Any failure comes back as one unchecked exception.
 */
package com.zenterio.kxb.http;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings for OkHttp: trusts the given certificates, or the platform's CAs when none are given.
 */
public class SslUtil {

    public static class SslSettings {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * bksFile/password: optional client key store (BKS) for client authentication.
     */
    public static SslSettings getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore is what makes the factory fall back to the platform's default CA
            // set.
            trustManagerFactory.init(certificates == null ? null : certificateStore(certificates));
            KeyManager[] keyManagers = null;
            // The client key is set up only when a BKS stream is given. password must then be
            // non-null, because the same chars both load the store and unlock its keys.
            if (bksFile != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                clientStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(clientStore, password.toCharArray());
                keyManagers = keyManagerFactory.getKeyManagers();
            }
            SslSettings settings = new SslSettings();
            // The first trust manager is cast to X509TrustManager and kept, so the instance
            // returned to callers is the one inside the context.
            settings.trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers when bksFile is null means no client certificate is offered; a null
            // SecureRandom selects the default source.
            sslContext.init(keyManagers, new TrustManager[]{settings.trustManager}, null);
            settings.socketFactory = sslContext.getSocketFactory();
            return settings;
        } catch (GeneralSecurityException | IOException e) {
            // Callers never get half-filled settings: either both fields are set or an
            // IllegalStateException wrapping the cause propagates.
            throw new IllegalStateException(e);
        }
    }

    /**
     * load(null, null) initialises an empty in-memory store of the platform default type. Each
     * stream then becomes one trusted entry, aliased ca0, ca1 and so on in array order; for a
     * two-element array that gives ca0 and ca1.
     */
    private static KeyStore certificateStore(InputStream[] certificates) throws GeneralSecurityException, IOException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        for (int i = 0; i < certificates.length; i++) {
            // Reads one X.509 certificate from each stream. Streams are not closed here, so the
            // caller still owns them.
            keyStore.setCertificateEntry("ca" + i, certificateFactory.generateCertificate(certificates[i]));
        }
        return keyStore;
    }
}
