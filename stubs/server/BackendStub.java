/*
 * Stand-in for the app's backend (app-server.example, update-server.example, api-test.example),
 * which is not reachable here. The app reaches it as an HTTP proxy (http.proxyHost/proxyPort), so
 * requests arrive in absolute form; it answers by path, from the records of backend-data.txt,
 * form-encoded bodies in and JSON out; the users' pictures (url_image) are PNGs drawn here, one
 * solid colour each. JDK only: java stubs/server/BackendStub.java <port>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendStub {

    static final String APK_PATH = "/download/app_update.apk";
    static final int APK_SIZE = 256 * 1024;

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
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        System.out.println("backend stand-in listening on 127.0.0.1:" + port);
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
                json = answer(path, form);
            }
            int status = json == null ? 404 : 200;
            if (json == null) {
                json = result("404", "接口不存在", null);
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status + " " + json);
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
