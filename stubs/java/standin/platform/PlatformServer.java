// Stand-in for the school platform (a server that commands other machines); see the class comment.
package standin.platform;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the school platform's HTTP server (a host outside this project). It answers, on
 * 127.0.0.1, the endpoints of com.edu.wx.centralcontrol.util.Constants that the setup screen and
 * the background service call, in the JSON shapes the app parses, from a data file (schools with
 * their code and tenant, buildings, floors and rooms, users, sizes, types, stream servers, the
 * MQTT broker, app updates). Each bind is recorded, so the device info it returns afterwards is
 * that device's. Paths are served with and without the "/gateway" prefix that EnHttpUtil adds.
 * It also answers edulibrary's EduHttpUtil calls (organisation login, password change, weather),
 * whose success code is 200, and the public IP lookup that WeatherUtils names (reached through
 * the JVM's HTTP proxy setting), with the caller's own address.
 *
 * Rules it keeps: the answer's "code" is 1 on success; a wrong account gives code 0; an unknown
 * device id gives code 1 with null data; endpoints outside "/hero/" and "/user/" want the login
 * token in "Authorization" and the matching tenant in "tenant-id" (HTTP 401 otherwise). The
 * organisation login knows a user by "openId" (code 1004 otherwise); a password change wants that
 * user's token in "access_token" (code 403 otherwise) and the right old password (code 1002).
 *
 * System properties: platform.port (default 8099), platform.data (default
 * stubs/platform-data.json, relative to the working directory), platform.files (folder served
 * under /files/, default stubs/platform-files).
 */
public class PlatformServer {
    public static final int DEFAULT_PORT = 8099;
    private static final String GATEWAY = "/gateway";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final JsonObject data;
    private final File filesDir;
    /** Update packages for the app's downloader, on their own port (see PackageFileServer). */
    private final PackageFileServer packageFiles;
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final Map<String, byte[]> frames = new ConcurrentHashMap<>();
    private final AtomicInteger nextDeviceId = new AtomicInteger(10001);

    private PlatformServer(int port, File dataFile, File filesDir) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        this.filesDir = filesDir;
        packageFiles = PackageFileServer.start(filesDir);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the data file of the properties. */
    public static PlatformServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("platform.data", "stubs/platform-data.json")));
    }

    public static PlatformServer start(int port, File dataFile) throws IOException {
        return new PlatformServer(port, dataFile, new File(System.getProperty("platform.files", "stubs/platform-files")));
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("platform.port", String.valueOf(DEFAULT_PORT)));
        PlatformServer platform = start(port);
        System.out.println("school platform stand-in on " + platform.getAddress());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address to type as the private platform address in the app's settings. */
    public String getAddress() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The last frame image uploaded for a device serial number, or null. */
    public byte[] lastFrame(String sn) {
        return frames.get(sn);
    }

    public void stop() {
        packageFiles.stop();
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(GATEWAY + "/")) {
                path = path.substring(GATEWAY.length());
            }
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (path.equals("/index/api/getThreadsLoad")) {
                // A stream server whose internal HTTP port is "platform" is this stand-in.
                send(exchange, 200, reply(0, "success", new com.google.gson.JsonArray()));
                return;
            }
            if (path.equals("/cityjson")) {
                String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
                sendText(exchange, "var returnCitySN = {\"cip\": \"" + ip + "\"};");
                return;
            }
            JsonObject school = schoolOfTenant(exchange.getRequestHeaders().getFirst("tenant-id"));
            if (!path.contains("/hero/") && !path.endsWith("/record/login") && !path.startsWith("/user/")
                    && !authorized(exchange, school)) {
                send(exchange, 401, reply(401, "token invalid", null));
                return;
            }
            send(exchange, 200, answer(path, query, body, exchange, school));
        } catch (RuntimeException e) {
            send(exchange, 500, reply(500, String.valueOf(e), null));
        }
    }

    private JsonObject answer(String path, Map<String, String> query, byte[] body, HttpExchange exchange, JsonObject school) {
        switch (path) {
            case "/device/base/login/v1/hero/test":
                return reply(1, "success", null);
            case "/device/base/system/tenant/school/hero/get/school/info/by/code":
                return schoolInfo(query.get("code"));
            case "/device/base/login/v1/record/login":
                return login(parseJson(body), exchange.getRequestHeaders().getFirst("tenant-id"));
            case "/device/base/device/v1/getDevSize":
                return reply(1, "success", data.getAsJsonArray("sizes"));
            case "/device/base/device/v1/getDevType":
                return reply(1, "success", data.getAsJsonArray("types"));
            case "/device/base/dict/data/v1/hero/serverManagerList":
                return reply(1, "success", data.getAsJsonArray("streamServers"));
            case "/device/base/dict/data/v1/building/list":
                return reply(1, "success", strip(school.getAsJsonArray("buildings"), "floors"));
            case "/device/base/dict/data/v1/building/floor/list": {
                JsonObject building = find(school.getAsJsonArray("buildings"), "buildingId", query.get("buildingId"));
                return building == null ? reply(0, "building not found", null)
                        : reply(1, "success", strip(building.getAsJsonArray("floors"), "rooms"));
            }
            case "/device/base/dict/data/v1/classroom/list": {
                JsonObject floor = findFloor(school, query.get("buildingFloorId"));
                return floor == null ? reply(0, "floor not found", null)
                        : reply(1, "success", floor.getAsJsonArray("rooms"));
            }
            case "/device/base/large/screen/v1/pushLargescreen":
                return bind(parseJson(body), school);
            case "/device/base/large/screen/v1/getInfoById":
                return deviceInfo(query.get("id"), school);
            case "/device/base/device/v1/hero/devPushFrame":
                return pushFrame(exchange, body);
            case "/device/app/control/devmanager/hero/v1/getupdate":
                return update(query.get("appid"));
            case "/user/edu/cloud/organ/login":
                return organLogin(string(parseJson(body), "openId", null));
            case "/user/user/updatePassword":
                return updatePassword(parseJson(body), exchange.getRequestHeaders().getFirst("access_token"));
            case "/basic/weather/hero/getAddress":
                return weather("addresses", query.get("ip"));
            case "/basic/weather/hero/weatherreport":
                return weather("reports", query.get("cityCode"));
            default:
                return reply(404, "no such endpoint: " + path, null);
        }
    }

    private JsonObject schoolInfo(String code) {
        for (JsonElement element : data.getAsJsonArray("schools")) {
            JsonObject school = element.getAsJsonObject();
            if (school.get("code").getAsString().equals(code)) {
                JsonObject info = new JsonObject();
                info.addProperty("id", school.get("tenantId").getAsString());
                info.addProperty("code", code);
                info.addProperty("name", school.get("name").getAsString());
                return reply(1, "success", info);
            }
        }
        return reply(0, "school not found", null);
    }

    private JsonObject login(JsonObject request, String headerTenant) {
        String tenant = string(request, "tenant-id", headerTenant);
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("username").getAsString().equals(string(request, "username", null))
                    && user.get("password").getAsString().equals(string(request, "password", null))
                    && user.get("tenantId").getAsString().equals(tenant)) {
                JsonObject token = new JsonObject();
                token.addProperty("tokenValue", tokenOf(user));
                JsonObject result = new JsonObject();
                result.add("customToken", token);
                return reply(1, "success", result);
            }
        }
        return reply(0, "wrong account or password", null);
    }

    private JsonObject organLogin(String openId) {
        JsonObject user = find(data.getAsJsonArray("users"), "openId", openId);
        if (user == null) {
            return reply(1004, "no account for this organisation sign-in", null);
        }
        JsonObject result = new JsonObject();
        for (String key : new String[]{"uuid", "username", "realName", "organName", "tenantId"}) {
            result.addProperty(key, string(user, key, ""));
        }
        result.addProperty("accessToken", tokenOf(user));
        return reply(200, "success", result);
    }

    private JsonObject updatePassword(JsonObject request, String token) {
        JsonObject user = find(data.getAsJsonArray("users"), "uuid", string(request, "uuid", null));
        if (user == null || !tokenOf(user).equals(token)) {
            return reply(403, "token invalid", null);
        }
        if (!user.get("password").getAsString().equals(string(request, "oldPassword", null))) {
            return reply(1002, "old password wrong", null);
        }
        user.addProperty("password", string(request, "newPassword", ""));
        return reply(200, "success", null);
    }

    /** An entry of the data file's weather table: an IP's address or a city code's report. */
    private JsonObject weather(String table, String key) {
        JsonObject entries = data.getAsJsonObject("weather").getAsJsonObject(table);
        return key != null && entries.has(key) ? reply(200, "success", entries.get(key))
                : reply(404, "nothing for " + key, null);
    }

    /** Records the bind: a given id is kept, a known MAC keeps its device, otherwise a new id. */
    private JsonObject bind(JsonObject request, JsonObject school) {
        String tenant = school.get("tenantId").getAsString();
        if (findRoom(school, string(request, "roomId", null)) == null) {
            return reply(0, "classroom not found", null);
        }
        if (find(data.getAsJsonArray("streamServers"), "id", string(request, "serverMangerId", null)) == null) {
            return reply(0, "stream server not found", null);
        }
        String id = string(request, "id", null);
        if (id == null || id.isEmpty()) {
            for (JsonObject device : devices.values()) {
                if (tenant.equals(device.get("tenantId").getAsString())
                        && device.get("macaddr").getAsString().equals(string(request, "macaddr", ""))) {
                    id = device.get("id").getAsString();
                }
            }
        }
        if (id == null || id.isEmpty()) {
            id = String.valueOf(nextDeviceId.getAndIncrement());
        }
        JsonObject device = request.deepCopy();
        device.addProperty("id", id);
        device.addProperty("tenantId", tenant);
        devices.put(id, device);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        return reply(1, "success", result);
    }

    /** The bound device's record; code 1 with null data when the tenant has no such device. */
    private JsonObject deviceInfo(String id, JsonObject school) {
        JsonObject device = id == null ? null : devices.get(id);
        if (device == null || !device.get("tenantId").getAsString().equals(school.get("tenantId").getAsString())) {
            return reply(1, "success", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("mac", string(device, "macaddr", ""));
        info.addProperty("ip", string(device, "ipaddr", ""));
        info.addProperty("name", string(device, "name", ""));
        info.addProperty("computName", string(device, "computName", ""));
        info.addProperty("anV", string(device, "anV", ""));
        info.addProperty("firV", string(device, "firV", ""));
        info.addProperty("systemType", device.has("systemType") ? device.get("systemType").getAsInt() : 0);
        String roomId = string(device, "roomId", null);
        info.addProperty("roomId", roomId);
        info.addProperty("roomName", findRoom(school, roomId).get("classroomName").getAsString());
        String sizeId = string(device, "sizeId", null);
        JsonObject size = find(data.getAsJsonArray("sizes"), "id", sizeId);
        info.addProperty("sizeId", sizeId);
        info.addProperty("size", size == null ? null : size.get("showName").getAsString());
        String typeId = string(device, "typeId", null);
        JsonObject type = find(data.getAsJsonArray("types"), "id", typeId);
        info.addProperty("typeId", typeId);
        info.addProperty("type", type == null ? null : type.get("typeName").getAsString());
        String serverId = string(device, "serverMangerId", null);
        info.addProperty("serverMangerId", serverId);
        JsonObject stream = find(data.getAsJsonArray("streamServers"), "id", serverId);
        for (String key : new String[]{"protocol", "internalIp", "internalHttpPort", "internalPushPort",
                "internalPlayPort", "externalIp", "externalHttpPort", "externalPushPort", "externalPlayPort"}) {
            String value = string(stream, key, null);
            info.addProperty(key, "platform".equals(value) ? String.valueOf(getPort()) : value);
        }
        info.addProperty("externalMediaIp", string(stream, "externalIp", null));
        JsonObject mqtt = data.getAsJsonObject("mqtt");
        info.addProperty("mqttAddress", mqtt.get("address").getAsString());
        info.addProperty("mqttUserName", mqtt.get("userName").getAsString());
        info.addProperty("mqttPassWord", mqtt.get("passWord").getAsString());
        info.addProperty("onlineStatus", 0);
        return reply(1, "success", info);
    }

    private JsonObject pushFrame(HttpExchange exchange, byte[] body) {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = parseMultipart(body, contentType);
        byte[] sn = parts.get("sn");
        byte[] file = parts.get("file");
        if (sn == null || file == null) {
            return reply(0, "sn and file are required", null);
        }
        frames.put(new String(sn, StandardCharsets.UTF_8), file);
        return reply(1, "success", null);
    }

    private JsonObject update(String appId) {
        JsonObject result = new JsonObject();
        JsonArray apps = data.has("apps") ? data.getAsJsonArray("apps") : new JsonArray();
        JsonObject app = find(apps, "appid", appId);
        result.addProperty("hasUpdate", app != null);
        if (app != null) {
            for (Map.Entry<String, JsonElement> entry : app.entrySet()) {
                result.add(entry.getKey(), entry.getValue());
            }
            String appPath = string(app, "appPath", "");
            if (appPath.startsWith("/")) {
                result.addProperty("appPath", (appPath.startsWith("/files/") ? packageFiles.getAddress() : getAddress()) + appPath);
            }
        }
        return reply(1, "success", result);
    }

    private boolean authorized(HttpExchange exchange, JsonObject school) {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (school == null || token == null) {
            return false;
        }
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("tenantId").getAsString().equals(school.get("tenantId").getAsString())
                    && tokenOf(user).equals(token)) {
                return true;
            }
        }
        return false;
    }

    /** A user's token: a digest of the account, so it stays valid while the account is unchanged. */
    private static String tokenOf(JsonObject user) {
        try {
            String source = user.get("username").getAsString() + ":" + user.get("password").getAsString()
                    + ":" + user.get("tenantId").getAsString();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject schoolOfTenant(String tenant) {
        return tenant == null ? null : find(data.getAsJsonArray("schools"), "tenantId", tenant);
    }

    private static JsonObject findFloor(JsonObject school, String floorId) {
        for (JsonElement building : school.getAsJsonArray("buildings")) {
            JsonObject floor = find(building.getAsJsonObject().getAsJsonArray("floors"), "floorId", floorId);
            if (floor != null) {
                return floor;
            }
        }
        return null;
    }

    private static JsonObject findRoom(JsonObject school, String roomId) {
        for (JsonElement building : school.getAsJsonArray("buildings")) {
            for (JsonElement floor : building.getAsJsonObject().getAsJsonArray("floors")) {
                JsonObject room = find(floor.getAsJsonObject().getAsJsonArray("rooms"), "classroomId", roomId);
                if (room != null) {
                    return room;
                }
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (array == null || value == null) {
            return null;
        }
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** A copy of the list without the nested children the list endpoints do not return. */
    private static JsonArray strip(JsonArray array, String childKey) {
        JsonArray copy = new JsonArray();
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject().deepCopy();
            object.remove(childKey);
            copy.add(object);
        }
        return copy;
    }

    private static String string(JsonObject object, String key, String fallback) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return fallback;
        }
        return object.get(key).getAsString();
    }

    private static JsonObject reply(int code, String msg, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", payload);
        return reply;
    }

    private static JsonObject parseJson(byte[] body) {
        try {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
        return query;
    }

    /** The parts of a multipart/form-data body, by field name. */
    private static Map<String, byte[]> parseMultipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    int contentStart = headerEnd + 4;
                    int contentEnd = next - 2;
                    byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
                    System.arraycopy(body, contentStart, content, 0, content.length);
                    parts.put(name, content);
                }
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(filesDir, name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, reply(404, "no such file", null));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static void sendText(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
