/*
 * Stand-in for the app's backend and the other hosts its code names (app.service.example,
 * api.driver.example, updates.example, www.config-host.example, pay.finance.example), which can't be
 * had here: a small HTTPS server on this machine (port 443, at the address that the hosts file
 * gives app.service.example, 127.0.0.1 in stubs/backend/hosts) whose in-memory state is seeded from
 * stubs/backend/seed.json and kept for the run; Routes does the work of each path. It also stands in
 * for the SMS gateway: every code it sends is printed on its output.
 * A setting of the run points the host names here and trusts the certificate that the first start
 * makes with the JDK's keytool under target/backend:
 *   -Djdk.net.hosts.file=stubs/backend/hosts
 *   -Djavax.net.ssl.trustStore=target/backend/backend.p12 -Djavax.net.ssl.trustStorePassword=changeit
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String HOSTS = "app.service.example,api.driver.example,updates.example,"
            + "www.config-host.example,pay.finance.example";
    private static final char[] PASSWORD = "changeit".toCharArray();

    private BackendServer() {
    }

    /**
     * Starts the server once per JVM. Robolectric loads this class again in each sandbox, so the
     * flag that it runs is a system property, which every class loader sees.
     */
    public static synchronized void start() {
        if (System.getProperty("backend.started") != null) {
            return;
        }
        try {
            final Routes routes = new Routes(new File(System.getProperty("backend.seed", "stubs/backend/seed.json")));
            final HttpsServer server = HttpsServer.create(
                    new InetSocketAddress(InetAddress.getByName("app.service.example"), 443), 0);
            SSLContext tls = SSLContext.getInstance("TLS");
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore(), PASSWORD);
            tls.init(keys.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend");
                thread.setDaemon(true);
                return thread;
            }));
            server.createContext("/", exchange -> handle(routes, exchange));
            // the dispatcher thread takes the daemon flag of the thread that starts it, so the
            // server never keeps a finished test run alive
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("backend.started", "true");
            // the one way to renew a driver's rent and insurance, or to approve his documents: a
            // test's own call (Routes.renew, Routes.approve)
            System.getProperties().put("backend.renew", (java.util.function.Consumer<String>) routes::renew);
            System.getProperties().put("backend.approve", (java.util.function.Consumer<String>) routes::approve);
            System.out.println("[backend] listening on " + server.getAddress() + " for " + HOSTS);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** The server's key and self-signed certificate for every host name, made on the first start. */
    private static KeyStore keyStore() throws Exception {
        File file = new File(System.getProperty("backend.keystore", "target/backend/backend.p12"));
        if (!file.isFile()) {
            file.getParentFile().mkdirs();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=app.service.example",
                    "-ext", "SAN=dns:" + HOSTS.replace(",", ",dns:") + ",ip:127.0.0.1",
                    "-keystore", file.getPath(), "-storetype", "PKCS12",
                    "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                    .inheritIO().start();
            if (process.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    private static void handle(Routes routes, HttpExchange exchange) {
        try (HttpExchange ex = exchange) {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                parseForm(body, params);
            }
            String path = ex.getRequestURI().getPath();
            int status = 200;
            Object reply;
            try {
                reply = routes.answer(path, params);
            } catch (Routes.Fail fail) {
                status = fail.code == 404 ? 404 : 200;
                reply = Routes.envelope(fail.code, fail.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                reply = Routes.envelope(500, String.valueOf(e), null);
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> "
                    + (reply instanceof JsonObject && ((JsonObject) reply).has("code") ? ((JsonObject) reply).get("code") : status));
            // a file (an image, the update package) goes out as it is, everything else as JSON
            byte[] bytes = reply instanceof byte[] ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", !(reply instanceof byte[]) ? "application/json; charset=utf-8"
                    : path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g") ? "image/jpeg"
                    : "application/vnd.android.package-archive");
            // a HEAD request gets the headers alone
            if (ex.getRequestMethod().equals("HEAD")) {
                ex.sendResponseHeaders(status, -1);
                return;
            }
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
