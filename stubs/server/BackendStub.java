/*
 * Stand-in for the app's backend (app-server.example, update-server.example, api-test.example),
 * which is not reachable here. The app reaches it as an HTTP proxy (http.proxyHost/proxyPort), so
 * requests arrive in absolute form, and for https as a CONNECT proxy (https.proxyHost/proxyPort)
 * that tunnels to a TLS listener with a certificate made here by keytool for the three hosts; the
 * client trust store holding it is written to the given path. It answers by path, from the
 * records of backend-data.txt, form-encoded bodies in and JSON out; app-server.example's /api/
 * only over TLS. The users' pictures (url_image) are PNGs drawn here, one solid colour each.
 * JDK only: java stubs/server/BackendStub.java <http proxy port> <https proxy port> <trust store>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendStub {

    static final String APK_PATH = "/download/app_update.apk";
    static final int APK_SIZE = 256 * 1024;
    static final List<String> HOSTS = List.of("app-server.example", "update-server.example", "api-test.example");
    static final char[] STORE_PASSWORD = "backend-stub".toCharArray();

    final List<Map<String, String>> users = new ArrayList<>();
    final Map<String, String> version = new LinkedHashMap<>();
    final List<Map<String, String>> infos = new ArrayList<>();
    /** The users' pictures by the path of their url_image, drawn before the server listens. */
    final Map<String, byte[]> pictures = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Path.of(System.getProperty("backend.data", "stubs/server/backend-data.txt"));
        BackendStub stub = new BackendStub();
        stub.load(data);
        HttpsServer tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext(Path.of(args[2]))));
        tls.createContext("/", stub::handle);
        tls.start();
        ServerSocket proxy = new ServerSocket(Integer.parseInt(args[1]), 50, InetAddress.getLoopbackAddress());
        new Thread(() -> tunnels(proxy, tls.getAddress().getPort())).start();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        System.out.println("backend stand-in listening on 127.0.0.1:" + port + ", https proxy on " + args[1]);
    }

    /** A key and certificate for the three hosts, made by keytool; its certificate goes into the clients' trust store. */
    static SSLContext tlsContext(Path trustStore) throws IOException {
        Path dir = Files.createTempDirectory("backend-stub");
        Path keys = dir.resolve("server.p12");
        Path cert = dir.resolve("server.cer");
        Files.deleteIfExists(trustStore);
        keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=app-server.example", "-ext", "SAN=dns:" + String.join(",dns:", HOSTS),
                "-keystore", keys.toString(), "-storetype", "PKCS12");
        keytool("-exportcert", "-alias", "backend", "-keystore", keys.toString(), "-file", cert.toString());
        keytool("-importcert", "-noprompt", "-alias", "backend", "-file", cert.toString(),
                "-keystore", trustStore.toString(), "-storetype", "PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, STORE_PASSWORD);
            for (Path made : List.of(keys, cert, dir)) {
                Files.delete(made);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(store, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static void keytool(String... args) throws IOException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        command.addAll(List.of(args));
        command.addAll(List.of("-storepass", new String(STORE_PASSWORD)));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("keytool " + args[0] + ": " + output);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** The https proxy: a CONNECT to one of the three hosts is tunnelled to the TLS listener, others refused. */
    static void tunnels(ServerSocket proxy, int tlsPort) {
        while (true) {
            try {
                Socket client = proxy.accept();
                new Thread(() -> tunnel(client, tlsPort)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    static void tunnel(Socket client, int tlsPort) {
        try (client) {
            InputStream in = client.getInputStream();
            String[] request = line(in).split(" ");
            while (!line(in).isEmpty()) {
                // headers
            }
            OutputStream out = client.getOutputStream();
            String host = request.length > 1 && "CONNECT".equals(request[0]) ? request[1].replaceFirst(":\\d+$", "") : "";
            if (!HOSTS.contains(host)) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), tlsPort)) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread up = new Thread(() -> {
                    try {
                        in.transferTo(server.getOutputStream());
                        server.shutdownOutput();
                    } catch (IOException ignored) {
                        // the tunnel is closed
                    }
                });
                up.start();
                server.getInputStream().transferTo(out);
            }
        } catch (IOException ignored) {
            // the tunnel is closed
        }
    }

    /** One line of the proxy request, read byte by byte so that nothing of the tunnel is taken. */
    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.US_ASCII);
    }

    void load(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t");
            switch (f[0]) {
                case "user":
                    users.add(record(new String[]{"id", "username", "password", "pet_name", "school_id",
                            "school_name", "mobilephone", "url_image"}, f));
                    String picture = URI.create(f[8]).getPath();
                    pictures.put(picture, picture(picture));
                    break;
                case "version":
                    version.putAll(record(new String[]{"version_code", "client_version", "update_desc",
                            "update_method"}, f));
                    break;
                case "info":
                    infos.add(record(new String[]{"id", "type", "name"}, f));
                    break;
                default:
                    break;
            }
        }
    }

    static Map<String, String> record(String[] names, String[] fields) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            map.put(names[i], fields[i + 1]);
        }
        return map;
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            boolean secure = exchange instanceof HttpsExchange;
            String host = secure ? exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "")
                    : exchange.getRequestURI().getHost();
            if (APK_PATH.equals(path)) {
                sendApk(exchange);
                return;
            }
            byte[] picture = pictures.get(path);
            if (picture != null) {
                sendFile(exchange, "image/png", picture);
                return;
            }
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String json;
            if ("/index.php".equals(path) && query != null && query.contains("r=app-teacher-two/app-get-version")) {
                json = version(exchange);
            } else {
                // app-server.example's API is served over TLS alone.
                json = secure || !"app-server.example".equals(host) ? answer(path, form) : null;
            }
            int status = json == null ? 404 : 200;
            if (json == null) {
                json = result("404", "接口不存在", null);
            }
            System.out.println(exchange.getRequestMethod() + " " + (secure ? "https://" + host : "") + exchange.getRequestURI()
                    + " -> " + status + " " + json);
            send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    String answer(String path, Map<String, String> form) {
        switch (path) {
            case "/api/login":
                return login(form);
            case "/api/get-user-list":
                return userList(form);
            case "/api/user-verify":
                return verify(form);
            case "/api/mobile-sign":
                return mobileSign(form);
            case "/api/app-user-logout":
                return result("200", "退出成功", null);
            case "/api/info":
                return info(form);
            default:
                return null;
        }
    }

    String login(Map<String, String> form) {
        for (Map<String, String> user : users) {
            if (user.get("username").equals(form.get("username")) && user.get("password").equals(form.get("password"))) {
                Map<String, String> data = new LinkedHashMap<>(user);
                data.remove("password");
                return result("200", "登录成功", object(data));
            }
        }
        return result("400", "账号或密码错误", "{}");
    }

    String userList(Map<String, String> form) {
        List<String> list = new ArrayList<>();
        for (Map<String, String> user : users) {
            if (user.get("school_id").equals(form.get("school_id"))) {
                Map<String, String> item = new LinkedHashMap<>();
                for (String key : new String[]{"id", "pet_name", "url_image", "password", "school_id"}) {
                    item.put(key, user.get(key));
                }
                list.add(object(item));
            }
        }
        if (list.isEmpty()) {
            return result("404", "暂无数据", "[]");
        }
        return result("200", "获取成功", "[" + String.join(",", list) + "]");
    }

    String verify(Map<String, String> form) {
        Map<String, String> user = user(form.get("user_id"));
        boolean member = user != null && user.get("school_id").equals(form.get("school_id"));
        boolean located = !isEmpty(form.get("longitude")) && !isEmpty(form.get("latitude"));
        String msg = !member ? "该用户不属于本校" : !located ? "未获取到定位信息" : "验证通过";
        return "{\"code\":\"200\",\"msg\":" + quote(msg) + ",\"status\":\"" + (member && located) + "\"}";
    }

    String mobileSign(Map<String, String> form) {
        if (isEmpty(form.get("token"))) {
            return result("401", "二维码已失效，请刷新后重试", null);
        }
        if (user(form.get("uid")) == null) {
            return result("404", "用户不存在", null);
        }
        return result("200", "电脑端登录成功", null);
    }

    String info(Map<String, String> form) {
        for (Map<String, String> info : infos) {
            if (info.get("id").equals(form.get("id")) && info.get("type").equals(form.get("type"))) {
                return result("200", "获取成功", object(info));
            }
        }
        return result("404", "暂无数据", null);
    }

    String version(HttpExchange exchange) {
        Map<String, String> data = new LinkedHashMap<>(version);
        String host = exchange.getRequestURI().getHost() == null ? "update-server.example" : exchange.getRequestURI().getHost();
        data.put("apk_url", "http://" + host + APK_PATH);
        return result("200", "获取成功", object(data));
    }

    Map<String, String> user(String id) {
        for (Map<String, String> user : users) {
            if (user.get("id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    void sendApk(HttpExchange exchange) throws IOException {
        byte[] apk = new byte[APK_SIZE];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        sendFile(exchange, "application/vnd.android.package-archive", apk);
    }

    static void sendFile(HttpExchange exchange, String type, byte[] body) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + body.length + " bytes");
        send(exchange, 200, type, body);
    }

    /** A small square of one colour, its hue spread from the path's hash, so that users are told apart. */
    static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor(((path.hashCode() * 0x9E3779B9) >>> 24) / 256f, 0.6f, 0.8f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String result(String code, String msg, String data) {
        return "{\"code\":" + quote(code) + ",\"msg\":" + quote(msg) + (data == null ? "" : ",\"data\":" + data) + "}";
    }

    static String object(Map<String, String> map) {
        List<String> fields = new ArrayList<>();
        for (Map.Entry<String, String> e : map.entrySet()) {
            fields.add(quote(e.getKey()) + ":" + quote(e.getValue()));
        }
        return "{" + String.join(",", fields) + "}";
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
