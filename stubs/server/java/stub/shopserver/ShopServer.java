/*
 * Stand-in of the FreshSale shop server, for tests and the start command.
 *
 * It answers the app's own URLs on 127.0.0.1, port 80 (http) and 443 (https, the self-signed
 * certificate in shopserver.p12): shop.example and shop-site.example serve the API
 * (POST shop/api/...) and the web pages (shop/html/...), upload.example takes uploads
 * (shop/api/upload/<module>), images.example serves the product placeholders (img/*.png) and the
 * uploads. Clients reach it through stubs/hosts (-Djdk.net.hosts.file) and trust it through
 * -Djavax.net.ssl.trustStore=stubs/server/shopserver.p12 -Djavax.net.ssl.trustStorePassword=freshsale.
 * Files are read from the directory in the system property shopserver.dir (default stubs/server).
 *
 * Start: main() (keeps running), or ensureStarted() once per JVM from tests. The static helpers
 * (reset, lastCode, put, ship, feedback) reach the running instance even from another classloader
 * (Robolectric's sandbox), through a platform MXBean named stub.shopserver:type=ShopServer.
 */
package stub.shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.management.ManagementFactory;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MXBean;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ShopServer {
    /** The keystore password, also the trustStore password for clients. */
    public static final String KEYSTORE_PASSWORD = "freshsale";
    private static final int MAX_BODY = 16 * 1024 * 1024;
    private static final Pattern PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();
    private static ShopApi api;

    /** How the static helpers reach the running instance, from any classloader: a platform MXBean. */
    @MXBean
    public interface Control {
        String call(String op, String arg);
    }

    private ShopServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM. When this JVM already runs one (maybe loaded by another
     * classloader), or another process holds ports 80/443, that one is left running.
     */
    public static synchronized void ensureStarted() {
        Exception[] failure = new Exception[1];
        // started from a daemon thread, the server's own threads are daemons and let a test JVM end
        Thread starter = new Thread(() -> {
            try {
                if (!ManagementFactory.getPlatformMBeanServer().isRegistered(name())) {
                    start();
                }
            } catch (BindException e) {
                log("ports 80/443 are taken; leaving the server that holds them running");
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "shop-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("the shop server stand-in did not start", failure[0]);
        }
    }

    /** Reseeds the state (catalogue, users, tokens, codes, uploads) from the data file. */
    public static void reset() {
        control("reset", null);
    }

    /** The code last sent by SMS to this phone, as the user would read it; null if none. */
    public static String lastCode(String phone) {
        return control("lastCode", phone);
    }

    /** Replaces one entry of the seed data in the running state (e.g. "version", "settings.delivery"), as the shop's staff would. */
    public static void put(String key, String json) {
        control("put", key + "=" + json);
    }

    /** The feedback the server keeps, a line "mobile: content" each, oldest first. */
    public static String feedback() {
        return control("feedback", null);
    }

    /** Ships a paid order (status 11 to 20; pick-up orders become ready, 422). */
    public static boolean ship(long orderId) {
        return Boolean.parseBoolean(control("ship", String.valueOf(orderId)));
    }

    private static String control(String op, String arg) {
        try {
            return (String) ManagementFactory.getPlatformMBeanServer().invoke(name(), "call", new Object[] {op, arg},
                    new String[] {String.class.getName(), String.class.getName()});
        } catch (InstanceNotFoundException e) {
            throw new IllegalStateException("no shop server stand-in runs in this JVM"
                    + " (not started, or ports 80/443 belong to another process)", e);
        } catch (JMException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ObjectName name() throws MalformedObjectNameException {
        return new ObjectName("stub.shopserver:type=ShopServer");
    }

    private static String local(String op, String arg) {
        synchronized (LOCK) {
            switch (op) {
                case "reset":
                    try {
                        api = new ShopApi(new ShopState(file("shop-data.json")));
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                    log("state reseeded from " + file("shop-data.json"));
                    return null;
                case "lastCode":
                    return api.st.lastCodes.get(arg);
                case "put":
                    int eq = arg.indexOf('=');
                    JsonObject into = api.st.data;
                    String key = arg.substring(0, eq);
                    for (int dot = key.indexOf('.'); dot > 0; dot = key.indexOf('.')) {
                        into = into.getAsJsonObject(key.substring(0, dot));
                        key = key.substring(dot + 1);
                    }
                    into.add(key, new JsonParser().parse(arg.substring(eq + 1)));
                    return null;
                case "feedback":
                    StringBuilder lines = new StringBuilder();
                    for (JsonObject u : ShopState.list(api.st.users)) {
                        for (JsonObject f : ShopState.list(ShopState.arr(u, "_feedback"))) {
                            lines.append(lines.length() == 0 ? "" : "\n").append(ShopState.s(f, "_mobile")).append(": ").append(ShopState.s(f, "content"));
                        }
                    }
                    return lines.toString();
                default:
                    return String.valueOf(api.ship(Long.parseLong(arg)));
            }
        }
    }

    private static void start() throws IOException, GeneralSecurityException, JMException {
        ShopApi fresh = new ShopApi(new ShopState(file("shop-data.json")));
        SSLContext tls = tls();
        // where the JVM's hosts file (-Djdk.net.hosts.file) puts the shop: 127.0.0.1 in stubs/hosts
        InetAddress loopback = InetAddress.getByName("shop.example");
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 50);
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress(loopback, 443), 50);
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        synchronized (LOCK) {
            api = fresh;
        }
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", ShopServer::exchange);
            server.setExecutor(pool);
            server.start();
        }
        Control control = ShopServer::local;
        ManagementFactory.getPlatformMBeanServer().registerMBean(control, name());
        log("FreshSale shop server stand-in on http://" + loopback.getHostAddress() + ":80 and https://"
                + loopback.getHostAddress() + ":443, data from " + file(""));
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException {
        char[] password = KEYSTORE_PASSWORD.toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file("shopserver.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf;
        SSLContext tls;
        try {
            kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            tls = SSLContext.getInstance("TLS", "SunJSSE");
        } catch (GeneralSecurityException e) {
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            tls = SSLContext.getInstance("TLS");
        }
        kmf.init(keys, password);
        tls.init(kmf.getKeyManagers(), null, null);
        // JSSE sets up its named groups once per JVM, with the first provider of EC parameters; a
        // Conscrypt put first (Robolectric) refuses some of the curves, so they are set up without it
        Provider conscrypt = Security.getProvider("Conscrypt");
        int at = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
        Security.removeProvider("Conscrypt");
        try {
            tls.createSSLEngine();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, at);
            }
        }
        return tls;
    }

    static File file(String name) {
        return new File(System.getProperty("shopserver.dir", "stubs/server"), name);
    }

    static void log(String line) {
        System.out.println("[shop-server] " + line);
    }

    // ---- HTTP ----

    private static void exchange(HttpExchange ex) {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
            URI uri = ex.getRequestURI();
            // "//shop/html/..." (the invite link) parses as an authority "shop" and a path "/html/..."
            String authority = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "";
            String path = (authority + (uri.getRawPath() == null ? "" : uri.getRawPath())).replaceAll("/{2,}", "/");
            Map<String, String> query = new LinkedHashMap<>();
            form(uri.getRawQuery(), query);
            if ("images.example".equals(host)) {
                image(ex, path);
            } else if (path.startsWith("/shop/api/") && (!"upload.example".equals(host) || path.startsWith("/shop/api/upload/"))) {
                api(ex, path.substring(1), query);
            } else if (path.startsWith("/shop/html/") && !"upload.example".equals(host)) {
                String html;
                synchronized (LOCK) {
                    html = api.html(path.substring("/shop/html/".length()), query);
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", utf8(html == null ? "not found" : html));
            } else {
                text(ex, 404, "not found");
            }
        } catch (IOException | RuntimeException e) {
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + " failed: " + e);
            try {
                text(ex, 500, "stand-in error: " + e);
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String path, Map<String, String> params) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            text(ex, 405, "POST only");
            return;
        }
        byte[] body = body(ex);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, ShopState.Upload> files = new HashMap<>();
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            multipart(body, type, params, files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        JsonObject answer;
        synchronized (LOCK) {
            answer = api.handle(path, params, files, ex.getRequestHeaders().getFirst("authmark"));
        }
        if (answer == null) {
            text(ex, 404, "no such endpoint");
            return;
        }
        log("POST " + path + " -> " + answer.get("code") + (answer.has("data") ? "" : " " + answer.get("msg")));
        send(ex, 200, "application/json; charset=utf-8", utf8(GSON.toJson(answer)));
    }

    private static void image(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        String type = "image/png";
        if (path.matches("/shop/img/[\\w-]+\\.png")) {
            File f = file("img/" + path.substring("/shop/img/".length()));
            bytes = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } else if (path.startsWith("/shop/upload/")) {
            synchronized (LOCK) {
                ShopState.Upload u = api.st.uploads.get(path.substring("/shop/upload/".length()));
                bytes = u == null ? null : u.bytes;
                type = u == null ? type : u.type;
            }
        }
        if (bytes == null) {
            text(ex, 404, "not found");
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void text(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "text/plain; charset=utf-8", utf8(text));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n = in.read(buf); n > 0; n = in.read(buf)) {
                out.write(buf, 0, n);
                if (out.size() > MAX_BODY) {
                    throw new IOException("request body too large");
                }
            }
        }
        return out.toByteArray();
    }

    /** Decodes an application/x-www-form-urlencoded string (a body or a query) into params. */
    private static void form(String text, Map<String, String> params) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!k.isEmpty()) {
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart/form-data body: file parts go to files, the others to params. */
    private static void multipart(byte[] body, String type, Map<String, String> params, Map<String, ShopState.Upload> files) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : boundary.find() ? text.split(Pattern.quote("--" + boundary.group(1))) : new String[0]) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Map<String, String> disposition = new HashMap<>();
            for (Matcher m = PARAM.matcher(head); m.find(); ) {
                disposition.put(m.group(1).toLowerCase(Locale.ROOT), m.group(2));
            }
            Matcher partType = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String name = disposition.get("name");
            if (name != null && disposition.containsKey("filename")) {
                files.put(name, new ShopState.Upload(disposition.get("filename"), partType.find() ? partType.group(1) : null, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
