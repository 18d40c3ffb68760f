package backend;

import cn.zenrerio.padbottelepresence.admin.TeleAdminConstants;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement of the app's backend server, on loopback only. One HTTP server serves:
 * the app's API under /cloud/ (form POSTs whose "sign" is checked as the app computes it), the map
 * images under /cloud/indoormap/image/, the upgrade download under /cloud/download/, the OSS STS
 * endpoint at /sts, OSS object PUT/GET for head photos at the root, and the push channel at
 * /websync.ashx for the fm.websync stand-in client. For the OSS endpoint "localhost" (which counts as
 * an IP address where names resolve) the OSS SDK sends "//KEY" with the Host header the app's
 * configuration gives (ipWithHeader).
 * Start: java -cp CLASSES_AND_JARS backend.BackendServer [port [apk-file version]]
 * and give the app the -D settings it prints.
 */
public final class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Store store;

    private BackendServer(HttpServer http) throws IOException {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort();
        this.store = new Store(base, ossEndpoint());
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
    }

    /** Starts the server on a loopback port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer server = new BackendServer(http);
        http.createContext("/cloud/", server::cloud);
        http.createContext("/sts", ex -> sendJson(ex, server.store.issueSts()));
        http.createContext("/websync.ashx", server::websync);
        http.createContext("/", server::oss);
        http.setExecutor(server.pool);
        http.start();
        Store.log("serving on " + server.base);
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String baseUrl() {
        return base;
    }

    /** Value for padbot.server.ip (BaseConstants.SERVER_IP). */
    public String serverIp() {
        return base + "/cloud/";
    }

    /** Value for padbot.websync.url (BaseConstants.WEB_SYNC_SERVER_IP). */
    public String webSyncUrl() {
        return base + "/websync.ashx";
    }

    /** Value for padbot.oss.endpoint (BaseConstants.ALIYUN_OSS_END_POINT). */
    public String ossEndpoint() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** Value for padbot.oss.sts (BaseConstants.ALIYUN_OSS_STS_SERVER). */
    public String stsServer() {
        return base + "/sts";
    }

    /** The last verification code sent to a phone number, or null. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /**
     * Pushes {"id","type","content"} to every WebSync client bound under the user name and returns
     * how many there were (0: the user has no bound session now).
     */
    public int push(String userName, String type, String content) {
        return store.push(userName, type, content);
    }

    /** The robot's latest call: "calling", or its last state and who reported it ("ended by user1001"); null if none. */
    public String lastCall(String robotUserName) {
        return store.lastCall(robotUserName);
    }

    /** Makes this version the latest one; older apps are offered the APK. */
    public void publishRelease(String version, String notes, byte[] apk) {
        store.publishRelease(version, notes, apk);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9080);
        if (args.length > 2) {
            server.publishRelease(args[2], "Version " + args[2], Files.readAllBytes(Paths.get(args[1])));
        }
        System.out.println("Start the app with: -Dpadbot.server.ip=" + server.serverIp()
                + " -Dpadbot.websync.url=" + server.webSyncUrl()
                + " -Dpadbot.oss.endpoint=" + server.ossEndpoint()
                + " -Dpadbot.oss.sts=" + server.stsServer() + " -Dpadbot.ping.host=127.0.0.1");
    }

    private void cloud(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/cloud/".length());
        if ("GET".equals(ex.getRequestMethod())) {
            boolean apk = path.startsWith("download/");
            byte[] body = apk ? store.apk(path.substring("download/".length()))
                    : path.startsWith("indoormap/image/") ? store.mapImage(path.substring("indoormap/image/".length())) : null;
            send(ex, body == null ? 404 : 200, apk ? "application/vnd.android.package-archive" : "image/png", body);
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(read(ex), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String system = form.remove("system");
        if (signed(form, system)) {
            sendJson(ex, store.handle(path, form));
        } else {
            Store.log(path + " -> 10004 (bad sign)");
            sendJson(ex, Store.envelope(10004));
        }
    }

    /** The app's sign: MD5 of the sorted "name:value," fields, then time, apptype, appversion, appkey and the token. */
    private static boolean signed(Map<String, String> form, String system) {
        try {
            JsonObject s = Store.GSON.fromJson(system, JsonObject.class);
            StringBuilder src = new StringBuilder();
            for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
                src.append(e.getKey()).append(':').append(e.getValue()).append(',');
            }
            for (String key : new String[]{"time", "apptype", "appversion", "appkey"}) {
                JsonElement v = s.get(key);
                src.append(key).append(':').append(v == null || v.isJsonNull() ? "null" : v.getAsString()).append(',');
            }
            src.append("apptoken:").append(TeleAdminConstants.APP_TOKEN);
            return Store.md5(src.toString().getBytes(StandardCharsets.UTF_8)).equals(s.get("sign").getAsString());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void websync(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject body = Store.GSON.fromJson(new String(read(ex), StandardCharsets.UTF_8), JsonObject.class);
        try {
            sendJson(ex, store.sync(String.valueOf(query.get("op")), query.get("clientId"), body));
        } catch (InterruptedException e) {
            ex.close();
        }
    }

    /** OSS objects: PUT needs a security token issued by /sts and an Authorization with its key id. */
    private void oss(HttpExchange ex) throws IOException {
        // Raw: "//KEY" would parse as an authority.
        String key = URLDecoder.decode(ex.getRequestURI().toString().replaceFirst("^/+", "").replaceFirst("\\?.*", ""), "UTF-8");
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] data = read(ex);
            if (!store.ossAuthorized(ex.getRequestHeaders().getFirst("x-oss-security-token"),
                    ex.getRequestHeaders().getFirst("Authorization"))) {
                ossError(ex, 403, "InvalidAccessKeyId", "The security token or access key id was not issued here.");
                return;
            }
            ex.getResponseHeaders().set("ETag", "\"" + store.putObject(key, ex.getRequestHeaders().getFirst("Content-Type"), data) + "\"");
            send(ex, 200, null, new byte[0]);
        } else {
            Object[] object = store.object(key);
            if (object == null) {
                ossError(ex, 404, "NoSuchKey", "The specified key does not exist.");
            } else {
                send(ex, 200, (String) object[0], (byte[]) object[1]);
            }
        }
    }

    private static void ossError(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, JsonObject json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        byte[] bytes = body == null ? new byte[0] : body;
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
