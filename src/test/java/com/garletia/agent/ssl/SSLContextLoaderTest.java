/*
 * Tests SSLContextLoader and SecurityConfiguration against real JKS stores that the JDK's keytool
 * creates once in a temporary folder. The main check is a TLS handshake over loopback in which one
 * context acts as both server and client. It succeeds only if the key store supplies the key and
 * the trust store trusts that key's certificate. Other tests cover default store names in the
 * configured folder, the public trust store switch and wrong passwords. The folder property is
 * cleared after each test.
 */
package com.garletia.agent.ssl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garletia.agent.configuration.common.SecurityConfiguration;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SSLContextLoaderTest {

    /**
     * The system property naming the folder where SecurityConfiguration resolves store file names.
     */
    private static final String FOLDER_PROPERTY = "mule.agent.configuration.folder";

    @TempDir
    static Path folder;

    /** A key store with a self-signed key whose password differs from the store's, and a trust store with its certificate. */
    @BeforeAll
    static void makeStores() throws Exception {
        // A self-signed RSA key for localhost, valid 2 days, whose key password differs from its
        // store password, so the loader must apply each one in the right place.
        keytool("-genkeypair", "-alias", "agent", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-validity", "2", "-keystore", "mule-agent.jks", "-storepass", "storepass", "-keypass", "keypass");
        // Exports the certificate so that it can be imported as a trusted entry.
        keytool("-exportcert", "-alias", "agent", "-keystore", "mule-agent.jks", "-storepass", "storepass",
                "-file", "agent.cer");
        keytool("-importcert", "-noprompt", "-alias", "agent", "-file", "agent.cer", "-keystore", "truststore.jks",
                "-storepass", "trustpass");
    }

    @AfterEach
    void clearFolderProperty() {
        System.clearProperty(FOLDER_PROPERTY);
    }

    @Test
    void storesNamedByTheConfigurationSetUpAWorkingContext() throws Exception {
        System.setProperty(FOLDER_PROPERTY, folder.toString());
        // No file names are given, so the default names resolve in the folder and match the files
        // keytool wrote.
        SecurityConfiguration configuration = new SecurityConfiguration("storepass", "agent", "keypass", null, null);
        SSLContext context = SSLContext.getInstance("TLS");

        // The first argument is false here, so the trust store file is used; the public trust test
        // passes true.
        new SSLContextLoader.Builder(false, "JKS")
                .loadKeyStore(configuration.getKeyStoreFile(), configuration.getKeyStorePassword().toCharArray(),
                        configuration.getKeyStoreAliasPassword().toCharArray())
                .loadTrustStore(configuration.getTrustStoreFile(), "trustpass".toCharArray())
                .build()
                .init(context);

        // Succeeds only if the context both presents and trusts the generated key.
        handshake(context);
    }

    @Test
    void securityConfigurationResolvesGivenOrDefaultNamesInTheFolder() {
        // A fictitious folder: names are only resolved here, never opened.
        System.setProperty(FOLDER_PROPERTY, "/conf");

        SecurityConfiguration defaults = new SecurityConfiguration(null, null, null, null, null);
        SecurityConfiguration named = new SecurityConfiguration(null, null, null, "keys.jks", "trust.jks");

        // The default key store name, joined to the folder with the platform separator.
        assertEquals("/conf" + File.separator + "mule-agent.jks", defaults.getKeyStoreFile());
        assertEquals("/conf" + File.separator + "truststore.jks", defaults.getTrustStoreFile());
        assertEquals("/conf" + File.separator + "keys.jks", named.getKeyStoreFile());
        assertEquals("/conf" + File.separator + "trust.jks", named.getTrustStoreFile());
    }

    @Test
    void publicTrustStoreIgnoresTheFileAndUsesTheJvmDefault() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");

        // With true, the trust store file and its null password are ignored, so a missing file
        // does not fail the build.
        new SSLContextLoader.Builder(true, "JKS")
                .loadKeyStore(store("mule-agent.jks"), "storepass".toCharArray(), "keypass".toCharArray())
                .loadTrustStore(store("missing.jks"), null)
                .build()
                .init(context);

        // The JVM's default trust store does not trust the self-signed test key.
        assertThrows(SSLHandshakeException.class, () -> handshake(context));
    }

    @Test
    void wrongStorePasswordFails() {
        SSLContextLoader.Builder builder = new SSLContextLoader.Builder(false, "JKS");

        // A wrong store password makes loading fail with IOException, for key and trust stores
        // alike.
        assertThrows(IOException.class,
                () -> builder.loadKeyStore(store("mule-agent.jks"), "wrong".toCharArray(), "keypass".toCharArray()));
        assertThrows(IOException.class, () -> builder.loadTrustStore(store("truststore.jks"), "wrong".toCharArray()));
    }

    private static String store(String name) {
        // The absolute path of a file in the shared temporary folder.
        return folder.resolve(name).toString();
    }

    /** A TLS handshake on loopback between a server and a client that both use the context. */
    private static void handshake(SSLContext context) throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 picks a free port, with a backlog of 1, bound to loopback only.
        try (SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(0, 1, loopback)) {
            // These timeouts keep a failed handshake from blocking the test.
            server.setSoTimeout(10_000);
            // The server accepts on another thread because accept and the client's connect must
            // overlap.
            CompletableFuture<Void> accepted = CompletableFuture.runAsync(() -> {
                try (SSLSocket socket = (SSLSocket) server.accept()) {
                    socket.startHandshake();
                } catch (IOException e) {
                    // The client reports the failure.
                }
            });
            try (SSLSocket client = (SSLSocket) context.getSocketFactory().createSocket(loopback, server.getLocalPort())) {
                client.setSoTimeout(10_000);
                // Throws SSLHandshakeException when the server's certificate is not trusted.
                client.startHandshake();
            }
            // Waits for the server side, so that its handshake ends before the server socket
            // closes.
            accepted.get(10, TimeUnit.SECONDS);
        }
    }

    private static void keytool(String... arguments) throws Exception {
        List<String> command = new ArrayList<>();
        // Runs the keytool of the running JDK, not whichever one is on the path.
        command.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(List.of(arguments));
        // Forces the JKS type, since recent JDKs' keytool creates PKCS12 stores by default.
        command.addAll(List.of("-storetype", "JKS"));
        // Runs in the temporary folder so the relative file names land there, and merges stderr so
        // that the output can explain a failure.
        Process process = new ProcessBuilder(command).directory(folder.toFile()).redirectErrorStream(true).start();
        // Reading all output before waitFor keeps a full pipe from blocking the process.
        String output = new String(process.getInputStream().readAllBytes());
        // Requires exit code 0 and uses the captured output as the failure message.
        assertEquals(0, process.waitFor(), output);
    }
}
