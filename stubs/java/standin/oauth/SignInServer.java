/*
 * Stand-in for the sign-in (SSO passport) server that com.iflytek.oauth and edulibrary's
 * iflytek.sdk call through Constant.PASSPORT. Not the real service: a plain local HTTP server on
 * 127.0.0.1 with its own accounts and tickets, answering the paths of
 * com.iflytek.oauth.api.RemoteDataSource and the H5 login page that AuthActivity loads.
 */
package standin.oauth;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts are added with addAccount. The H5 page (GET /sso-oauth/client/login) is a form; a right
 * name and password (POST to the same path) issue a ticket-granting ticket bound to the page's
 * deviceId and answer a page that hands name and ticket to the app's "oauthCall" bridge.
 * refreshTgt and validateTgt accept only a live ticket from the same deviceId (validateTgt also
 * only the server's appkey) and answer {"code":1,...}; anything else gets {"code":0,...}.
 * logout ends the ticket.
 */
public class SignInServer {
    private static final String BASE = "/sso-oauth/client";

    private final String appKey;
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>(); // name -> {password, openId}
    private final Map<String, String[]> tickets = new ConcurrentHashMap<>();  // tgt -> {name, deviceId}
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private HttpServer server;

    public SignInServer(String appKey) {
        this.appKey = appKey;
    }

    public void addAccount(String loginName, String password, String openId) {
        accounts.put(loginName, new String[]{password, openId});
    }

    /** Binds 127.0.0.1 on a free port. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext(BASE + "/login", this::login);
        server.createContext(BASE + "/refreshTgt", this::refreshTgt);
        server.createContext(BASE + "/validateTgt", this::validateTgt);
        server.createContext(BASE + "/logout", this::logout);
        server.start();
    }

    /** The value for Constant.PASSPORT (EduOauth.registInstance's passport). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void login(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod())) {
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            sendHtml(ex, 200, loginForm(q.get("deviceId"), ""));
            return;
        }
        Map<String, String> form = parse(readBody(ex));
        String name = form.get("loginName");
        String deviceId = form.get("deviceId");
        String[] account = name == null ? null : accounts.get(name);
        if (account == null || !account[0].equals(form.get("password")) || isEmpty(deviceId)) {
            sendHtml(ex, 401, loginForm(deviceId, "账号或密码错误"));
            return;
        }
        String tgt = newTicket();
        tickets.put(tgt, new String[]{name, deviceId});
        sendHtml(ex, 200, "<html><body><script>window.oauthCall.loginSuccess("
                + gson.toJson(name) + "," + gson.toJson(tgt) + ");</script></body></html>");
    }

    private void refreshTgt(HttpExchange ex) throws IOException {
        Map<String, String> form = parse(readBody(ex));
        String[] ticket = liveTicket(form.get("tgt"), form.get("deviceId"));
        if (ticket == null) {
            sendJson(ex, result(0, "tgt invalid"));
            return;
        }
        JsonObject ok = result(1, "ok");
        ok.addProperty("data", form.get("tgt"));
        sendJson(ex, ok);
    }

    private void validateTgt(HttpExchange ex) throws IOException {
        Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
        if (!appKey.equals(q.get("appkey"))) {
            sendJson(ex, result(0, "appkey invalid"));
            return;
        }
        String[] ticket = liveTicket(q.get("tgt"), q.get("deviceId"));
        if (ticket == null) {
            sendJson(ex, result(0, "tgt invalid"));
            return;
        }
        JsonObject ok = result(1, "ok");
        ok.addProperty("data", accounts.get(ticket[0])[1]);
        ok.addProperty("loginName", ticket[0]);
        sendJson(ex, ok);
    }

    private void logout(HttpExchange ex) throws IOException {
        Map<String, String> form = parse(readBody(ex));
        String tgt = form.get("tgt");
        if (tgt != null) {
            tickets.remove(tgt);
        }
        sendJson(ex, result(1, "ok"));
    }

    private String[] liveTicket(String tgt, String deviceId) {
        String[] ticket = tgt == null ? null : tickets.get(tgt);
        if (ticket == null || !ticket[1].equals(deviceId)) {
            return null;
        }
        return ticket;
    }

    private String newTicket() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder("TGT-");
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String loginForm(String deviceId, String error) {
        String d = deviceId == null ? "" : deviceId.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
        return "<html><head><meta charset=\"utf-8\"></head><body>"
                + "<p>" + error + "</p>"
                + "<form method=\"post\" action=\"" + BASE + "/login\">"
                + "<input name=\"loginName\"/><input name=\"password\" type=\"password\"/>"
                + "<input name=\"deviceId\" type=\"hidden\" value=\"" + d + "\"/>"
                + "<button type=\"submit\">登录</button></form></body></html>";
    }

    private static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
                        URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void sendJson(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(body));
    }

    private static void sendHtml(HttpExchange ex, int status, String html) throws IOException {
        send(ex, status, "text/html;charset=utf-8", html);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
