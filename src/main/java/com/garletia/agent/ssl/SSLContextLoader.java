/*
 * Builds key and trust manager factories from keystore files and uses them to initialise an
 * SSLContext the caller supplies. The Builder reads a key store with loadKeyStore and, with
 * loadTrustStore, either a trust store or nothing. build then captures both factories in a loader
 * whose fields cannot change. init takes the managers from those factories on each call and pairs
 * them with a new SecureRandom. loadKeyStore must run before init is used, because init reads the
 * key managers without a null check.
 */
package com.garletia.agent.ssl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SSLContextLoader {

    private final KeyManagerFactory kmf;
    private final TrustManagerFactory tmf;

    private SSLContextLoader(KeyManagerFactory kmf, TrustManagerFactory tmf) {
        this.kmf = kmf;
        this.tmf = tmf;
    }

    /**
     * One loader can initialise several contexts. If the builder never loaded a key store, kmf is
     * null here and this throws NullPointerException.
     */
    public void init(SSLContext sslContext) throws KeyManagementException {
        KeyManager[] keyManagers = kmf.getKeyManagers();
        SecureRandom secureRandom = new SecureRandom();
        TrustManager[] trustManagers = null;
        // Without a trust manager factory the JVM's default trust store is used
        if (tmf != null) {
            trustManagers = tmf.getTrustManagers();
        }
        sslContext.init(keyManagers, trustManagers, secureRandom);
    }

    public static class Builder {

        /**
         * When true, loadTrustStore ignores its file and password and leaves tmf null.
         */
        private boolean publicTrustStore;
        private KeyManagerFactory kmf;
        private KeyStore keyStore;
        private TrustManagerFactory tmf;
        /**
         * Used as the store type for both the key store file and the trust store file.
         */
        private String keystoreType;

        public Builder(boolean publicTrustStore, String keystoreType) {
            this.publicTrustStore = publicTrustStore;
            this.keystoreType = keystoreType;
        }

        /**
         * password unlocks the store file and keyPassword the private keys inside it. Calling this
         * again replaces the earlier factory.
         */
        public Builder loadKeyStore(String filename, char[] password, char[] keyPassword)
                throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException,
                UnrecoverableKeyException {
            File keyStoreFile = new File(filename);
            keyStore = KeyStore.getInstance(keystoreType);
            // try-with-resources closes the file even when load throws.
            try (FileInputStream keyStoreStream = new FileInputStream(keyStoreFile)) {
                keyStore.load(keyStoreStream, password);
            }
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, keyPassword);

            return this;
        }

        public Builder loadTrustStore(String filename, char[] password) throws IOException, NoSuchAlgorithmException,
                CertificateException, KeyStoreException {
            if (publicTrustStore) {
                // This also discards any trust factory loaded earlier.
                this.tmf = null;
            } else {
                KeyStore trustStore = KeyStore.getInstance(keystoreType);
                File trustStoreFile = new File(filename);

                try (FileInputStream trustStoreStream = new FileInputStream(trustStoreFile)) {
                    trustStore.load(trustStoreStream, password);
                }

                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());

                factory.init(trustStore);
                this.tmf = factory;
            }

            return this;
        }

        /**
         * Does no validation, so a factory that was never loaded is passed on as null.
         */
        public SSLContextLoader build() {
            return new SSLContextLoader(kmf, tmf);
        }

    }

}
