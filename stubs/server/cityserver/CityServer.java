// Stand-in for the city's servers (token, traffic, ISPARK, Isbike, pharmacy, weather, data service): a small loopback HTTP server for tests and runs.
package cityserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

/**
 * Serves every endpoint the app calls from the data files in stubs/server/data (on the test
 * class path as cityserver/data/), checks the bearer tokens it issued, and keeps what is posted
 * in memory.
 */
public final class CityServer {

    private static final ZoneId ISTANBUL = ZoneId.of("Europe/Istanbul");
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService executor;
    private final long startMillis = System.currentTimeMillis();

    // data it ships
    private final JsonArray accounts = loadArray("accounts.json");
    private final JsonArray cameras = loadArray("cameras.json");
    private final JsonArray junctions = loadArray("junctions.json");
    private final JsonArray havaIst = loadArray("havaist.json");
    private final JsonArray chargingStations = loadArray("charging-stations.json");
    private final JsonArray parks = loadArray("ispark.json");
    private final JsonArray bikeStations = loadArray("isbike.json");
    private final JsonArray pharmacies = loadArray("pharmacies.json");
    private final JsonArray weather = loadArray("weather.json");
    private final JsonArray announcements = loadArray("announcements.json");
    private final JsonArray bridges = loadArray("bridges.json");
    private final JsonObject trafficIndex = load("traffic-index.json").getAsJsonObject();
    private volatile int activeIconId = load("active-icon.json").getAsJsonObject().get("iconId").getAsInt();

    // what it holds from posts
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private final Map<Integer, JsonObject> devices = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> members = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> savedUsers = new ConcurrentHashMap<>();
    private final Map<Integer, JsonArray> appLists = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final List<JsonObject> locations = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> junctionFailures = new ArrayList<>();

    private CityServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "city-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on loopback; port 0 takes a free port. */
    public static CityServer start(int port) {
        try {
            CityServer server = new CityServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("city server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The locations posted so far (AndroidLoc and SaveLocation), oldest first. */
    public List<JsonObject> locations() {
        synchronized (locations) { return new ArrayList<>(locations); }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The feedback reports it stored (form fields as posted). */
    public List<JsonObject> feedback() {
        synchronized (feedback) { return new ArrayList<>(feedback); }
    }

    /** The junction failure reports it stored (bodies as posted). */
    public List<JsonObject> junctionFailures() {
        synchronized (junctionFailures) { return new ArrayList<>(junctionFailures); }
    }

    /** What the device posted at registration under this user id; else null. */
    public JsonObject device(int userId) {
        return devices.get(userId);
    }

    /** What was posted at sign-up for this user, while the user is a member; else null. */
    public JsonObject member(int userId) {
        return members.get(userId);
    }

    public static void main(String[] args) {
        CityServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/")) path = path.substring(1);
            route(ex, method, path);
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", json(error(String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path) throws IOException {
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");

        // no token needed
        if (post && path.equals("web/token")) { token(ex); return; }
        if (get && path.equals("web/api/TrafficData/v1/TrafficIndex")) { trafficIndex(ex, false); return; }
        if (get && path.equals("web/api/TrafficData/v1/TrafficIndex_Sc1_Cont")) { trafficIndex(ex, true); return; }
        if (post && path.equals("DebtApi/bike/GetStationStatus")) { bikeStation(ex); return; }
        if (post && path.equals("Operations/Getparks")) { parks(ex); return; }
        if (post && path.equals("Operations/Getparksdetails")) { parkDetails(ex); return; }
        if (get && path.equals("Services/Eczane/EczaneGetir")) { pharmacies(ex); return; }
        if (get && path.equals("ceptrafik/weather")) { sendJson(ex, 200, weather); return; }
        if (get && path.startsWith("video/")) { video(ex, path); return; }
        if (get && path.startsWith("camera-images/")) { cameraImage(ex, path); return; }
        if (get && path.equals("splash.jpg")) { splashImage(ex); return; }
        if (get && path.matches("ceptrafik/about/[a-z_]+\\.html")) { page(ex, path.substring("ceptrafik/".length())); return; }

        boolean known = path.startsWith("web/api/") || path.equals("ispark-bike/GetAllStationStatus");
        if (!known) { sendJson(ex, 404, error("no such endpoint: " + method + " " + path)); return; }
        if (!authorized(ex)) { sendJson(ex, 401, error("Authorization has been denied for this request.")); return; }

        switch (method + " " + path) {
            case "POST web/api/Mobile/v1/AndroidConfiguration": androidConfiguration(ex); return;
            case "POST web/api/Mobile/v1/AndroidLoc": location(ex, "userId"); return;
            case "POST web/api/MobileExtensions/v1/DetailedUsersInformationInsert": signUp(ex); return;
            case "POST web/api/MobileExtensions/v1/DetailedUsersInformationDelete": deleteUser(ex); return;
            case "GET web/api/CepTrafik/ElectChargeStations/v1/ElectChargeStations": sendJson(ex, 200, chargingStations); return;
            case "GET web/api/VmsData/v1/BridgesStatusForMobile": sendJson(ex, 200, bridges); return;
            case "GET web/api/Announcement/v1/Current": announcements(ex); return;
            case "GET web/api/CepTrafik/HavaIstStations/v1/HavaIstStations": sendJson(ex, 200, havaIst); return;
            case "GET web/api/Camera/v1/All": cameras(ex); return;
            case "POST web/api/Junction/v1/InsertFailure": junctionFailure(ex); return;
            case "GET web/api/CepTrafik/Junction/v1/All": sendJson(ex, 200, junctions); return;
            case "POST web/api/Mobile/v1/SaveSession/Login": sessionLogin(ex); return;
            case "POST web/api/Mobile/v1/SaveSession/Logout": sessionLogout(ex); return;
            case "GET ispark-bike/GetAllStationStatus": bikeStations(ex); return;
            case "POST web/api/MobileExtensions/v1/InsertFeedback": feedback(ex); return;
            case "POST web/api/MobileExtensions/v1/SaveUser": saveUser(ex); return;
            case "GET web/api/MobileExtensions/v1/ActiveIcon": activeIcon(ex); return;
            case "POST web/api/MobileExtensions/v1/ActiveIcon": setActiveIcon(ex); return;
            case "POST web/api/MobileExtensions/v1/SaveAndroidUserAppList": saveAppList(ex); return;
            case "POST web/api/MobileExtensions/v1/SaveLocation": location(ex, "MobileUserId"); return;
            default:
        }
        if (get && path.startsWith("web/api/Camera/v1/GetCamera/")) { cameraPictures(ex, path); return; }
        sendJson(ex, 404, error("no such endpoint: " + method + " " + path));
    }

    // ---------------------------------------------------------------- token

    private void token(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex);
        String user = form.getOrDefault("username", "");
        String password = form.getOrDefault("password", "");
        boolean known = false;
        for (JsonElement a : accounts) {
            JsonObject o = a.getAsJsonObject();
            known |= o.get("username").getAsString().equals(user) && o.get("password").getAsString().equals(password);
        }
        if (!"password".equals(form.get("grant_type")) || !known) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_grant");
            e.addProperty("error_description", "The user name or password is incorrect.");
            sendJson(ex, 400, e);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        // The answer gives the token a lifetime, but this server never drops a token, so it stays
        // valid until the server stops.
        o.addProperty("expires_in", 86399);
        sendJson(ex, 200, o);
    }

    private boolean authorized(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") && tokens.contains(h.substring(7).trim());
    }

    // ---------------------------------------------------------------- device, user, session

    private void androidConfiguration(HttpExchange ex) throws IOException {
        JsonObject req = body(ex).getAsJsonObject();
        int userId = nextUserId.incrementAndGet();
        devices.put(userId, req);
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        sendJson(ex, 200, o);
    }

    /** A location of a known device; AndroidLoc names the user userId, SaveLocation MobileUserId. */
    private void location(HttpExchange ex, String userIdKey) throws IOException {
        JsonObject req = body(ex).getAsJsonObject();
        boolean known = devices.containsKey(intOf(req, userIdKey));
        if (known) {
            synchronized (locations) { locations.add(req); }
        }
        sendJson(ex, 200, result(known ? 1 : 0));
    }

    private void signUp(HttpExchange ex) throws IOException {
        JsonObject req = body(ex).getAsJsonObject();
        int userId = intOf(req, "mobileUserId");
        boolean known = devices.containsKey(userId);
        if (known) members.put(userId, req);
        sendJson(ex, 200, result(known ? 1 : 0));
    }

    private void deleteUser(HttpExchange ex) throws IOException {
        JsonObject req = body(ex).getAsJsonObject();
        int userId = intOf(req, "MobileUserId");
        boolean removed = members.remove(userId) != null;
        savedUsers.remove(userId);
        appLists.remove(userId);
        sendJson(ex, 200, result(removed ? 1 : 0));
    }

    private void sessionLogin(HttpExchange ex) throws IOException {
        JsonObject req = body(ex).getAsJsonObject();
        if (!devices.containsKey(intOf(req, "UserID"))) {
            sendJson(ex, 400, error("unknown user"));
            return;
        }
        String connectionId = UUID.randomUUID().toString();
        req.addProperty("LoginTime", now());
        sessions.put(connectionId, req);
        JsonObject o = new JsonObject();
        o.addProperty("Result", connectionId);
        sendJson(ex, 200, o);
    }

    private void sessionLogout(HttpExchange ex) throws IOException {
        JsonObject req = body(ex).getAsJsonObject();
        JsonObject session = sessions.get(req.has("LoginID") ? req.get("LoginID").getAsString() : "");
        if (session == null || session.has("LogoutTime")) {
            sendJson(ex, 400, error("unknown or closed session"));
            return;
        }
        session.addProperty("LogoutX", req.get("LogoutX").getAsDouble());
        session.addProperty("LogoutY", req.get("LogoutY").getAsDouble());
        session.addProperty("LogoutTime", now());
        sendJson(ex, 200, result(1));
    }

    private void feedback(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex);
        JsonObject o = new JsonObject();
        form.forEach(o::addProperty);
        boolean ok = !form.getOrDefault("Description", "").isEmpty();
        if (ok) {
            synchronized (feedback) { feedback.add(o); }
        }
        JsonObject r = new JsonObject();
        r.addProperty("Result", ok ? 1 : 0);
        sendJson(ex, 200, r);
    }

    private void saveUser(HttpExchange ex) throws IOException {
        JsonObject req = body(ex).getAsJsonObject();
        int userId = intOf(req, "MobileUserId");
        boolean known = devices.containsKey(userId);
        if (known) savedUsers.put(userId, req);
        sendJson(ex, 200, result(known ? 1 : 0));
    }

    private void saveAppList(HttpExchange ex) throws IOException {
        JsonObject req = body(ex).getAsJsonObject();
        int userId = intOf(req, "MobileUserId");
        boolean known = devices.containsKey(userId) && req.has("AppList");
        if (known) appLists.put(userId, req.getAsJsonArray("AppList"));
        sendJson(ex, 200, result(known ? 1 : 0));
    }

    private void activeIcon(HttpExchange ex) throws IOException {
        JsonArray a = new JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("iconId", activeIconId);
        a.add(o);
        sendJson(ex, 200, a);
    }

    private void setActiveIcon(HttpExchange ex) throws IOException {
        activeIconId = intOf(body(ex).getAsJsonObject(), "iconId");
        activeIcon(ex);
    }

    // ---------------------------------------------------------------- layers

    private void cameras(HttpExchange ex) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : cameras) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            // a camera whose data names no video (VideoURL "") shows pictures only
            if (!c.has("VideoURL")) c.addProperty("VideoURL", baseUrl() + "video/" + c.get("ID").getAsInt() + "/");
            c.addProperty("Favourite", 0);
            out.add(c);
        }
        sendJson(ex, 200, out);
    }

    private JsonObject camera(int id) {
        for (JsonElement e : cameras) {
            if (e.getAsJsonObject().get("ID").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private void cameraPictures(HttpExchange ex, String path) throws IOException {
        String id = path.substring("web/api/Camera/v1/GetCamera/".length());
        JsonObject c = id.matches("\\d+") ? camera(Integer.parseInt(id)) : null;
        if (c == null) { sendJson(ex, 404, error("no camera " + id)); return; }
        JsonObject o = new JsonObject();
        for (int n = 1; n <= 3; n++) {
            o.addProperty("Image" + n, baseUrl() + "camera-images/" + id + "/" + n + ".jpg");
        }
        sendJson(ex, 200, o);
    }

    /** HLS: video/ID/ is the master playlist whose 4th line names the media playlist. */
    private void video(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        JsonObject c = p.length >= 2 && p[1].matches("\\d+") ? camera(Integer.parseInt(p[1])) : null;
        if (c == null) { sendJson(ex, 404, error("no camera")); return; }
        String body;
        if (p.length == 2) {
            body = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360\nchunklist.m3u8\n";
        } else if (p.length == 3 && p[2].equals("chunklist.m3u8")) {
            // The media playlist carries only its header and a sequence number that grows by one
            // every 10 seconds; it lists no segments, unlike a live HLS stream, so a player finds
            // nothing to play.
            long seq = (System.currentTimeMillis() - startMillis) / 10000;
            body = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n";
        } else {
            sendJson(ex, 404, error("no such video file"));
            return;
        }
        send(ex, 200, "application/vnd.apple.mpegurl", body.getBytes(StandardCharsets.UTF_8));
    }

    /** The splash picture that Remote Config names (splash_image_url): the app's name on blue. */
    private void splashImage(HttpExchange ex) throws IOException {
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(21, 101, 192));
        g.fillRect(0, 0, 360, 640);
        g.setColor(Color.WHITE);
        g.drawString("Cep Trafik", 150, 320);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        send(ex, 200, "image/jpeg", out.toByteArray());
    }

    /** A page of the about screen from data/about/. */
    private void page(HttpExchange ex, String name) throws IOException {
        try (InputStream in = CityServer.class.getResourceAsStream("data/" + name)) {
            if (in == null) { sendJson(ex, 404, error("no such page: " + name)); return; }
            send(ex, 200, "text/html; charset=utf-8", in.readAllBytes());
        }
    }

    /** A still picture of the camera: its name and the time, drawn on grey. */
    private void cameraImage(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        JsonObject c = p.length == 3 && p[1].matches("\\d+") ? camera(Integer.parseInt(p[1])) : null;
        if (c == null || !p[2].matches("[123]\\.jpg")) { sendJson(ex, 404, error("no such picture")); return; }
        // Each picture is drawn anew on every request, showing the camera's name and the current
        // Istanbul time on grey, so it is never a real camera frame.
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(90, 90, 90));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.drawString(c.get("Name").getAsString(), 10, 20);
        g.drawString(now() + " #" + p[2].charAt(0), 10, 170);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        send(ex, 200, "image/jpeg", out.toByteArray());
    }

    private void junctionFailure(HttpExchange ex) throws IOException {
        JsonObject req = body(ex).getAsJsonObject();
        boolean known = false;
        if (req.has("junctionNo") && !req.get("junctionNo").isJsonNull()) {
            int no = req.get("junctionNo").getAsInt();
            for (JsonElement e : junctions) known |= e.getAsJsonObject().get("JunctionNo").getAsInt() == no;
        }
        if (known) {
            synchronized (junctionFailures) { junctionFailures.add(req); }
        }
        JsonObject r = new JsonObject();
        r.addProperty("Result", known ? 1 : 0);
        sendJson(ex, 200, r);
    }

    private void announcements(HttpExchange ex) throws IOException {
        int minutesUp = (int) ((System.currentTimeMillis() - startMillis) / 60000);
        JsonArray out = new JsonArray();
        for (JsonElement e : announcements) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("timeDiff", a.remove("ageMinutes").getAsInt() + minutesUp);
            out.add(a);
        }
        sendJson(ex, 200, out);
    }

    private void trafficIndex(HttpExchange ex, boolean bothSides) throws IOException {
        // The value comes from a fixed table indexed by the current Istanbul hour (0 to 23), so it
        // changes only on the hour.
        int hour = LocalDateTime.now(ISTANBUL).getHour();
        JsonObject o = new JsonObject();
        o.addProperty("TI", trafficIndex.getAsJsonArray("TI").get(hour).getAsInt());
        if (bothSides) {
            o.addProperty("TI_An", trafficIndex.getAsJsonArray("TI_An").get(hour).getAsInt());
            o.addProperty("TI_Av", trafficIndex.getAsJsonArray("TI_Av").get(hour).getAsInt());
        }
        sendJson(ex, 200, o);
    }

    private JsonObject bikeStation(JsonObject s) {
        JsonObject o = s.deepCopy();
        // The last-connection time is always now and the distance is always 0, whatever the
        // station data holds.
        o.addProperty("sonBaglanti", now());
        o.addProperty("mesafe", 0.0);
        o.addProperty("Favourite", 0);
        return o;
    }

    private void bikeStations(HttpExchange ex) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : bikeStations) list.add(bikeStation(e.getAsJsonObject()));
        sendJson(ex, 200, bikeAnswer(list));
    }

    private void bikeStation(HttpExchange ex) throws IOException {
        JsonElement body = body(ex);
        int guid = body.isJsonObject() ? intOf(body.getAsJsonObject(), "guid") : 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : bikeStations) {
            if (e.getAsJsonObject().get("guid").getAsInt() == guid) list.add(bikeStation(e.getAsJsonObject()));
        }
        sendJson(ex, 200, bikeAnswer(list));
    }

    private static JsonObject bikeAnswer(JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("serviceCode", list.isEmpty() ? 1 : 0);
        o.addProperty("serviceDesc", list.isEmpty() ? "Istasyon bulunamadi" : "Basarili");
        o.add("dataList", list);
        return o;
    }

    private static final String[] PARK_LAYER = {"parkID", "parkName", "capacity", "emptyCapacity", "workHours", "parkType", "freeTime", "district", "isOpen"};

    private void parks(HttpExchange ex) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : parks) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : PARK_LAYER) o.add(k, p.get(k));
            o.addProperty("lat", p.get("lat").getAsString());
            o.addProperty("lng", p.get("lng").getAsString());
            out.add(o);
        }
        sendJson(ex, 200, out);
    }

    private void parkDetails(HttpExchange ex) throws IOException {
        int parkId = intOf(body(ex).getAsJsonObject(), "parkID");
        JsonArray out = new JsonArray();
        for (JsonElement e : parks) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("parkID").getAsInt() != parkId) continue;
            JsonObject o = p.deepCopy();
            o.remove("isOpen");
            o.addProperty("Ilce", p.get("district").getAsString());
            o.addProperty("updateDate", now());
            o.addProperty("areaPolyGon", "");
            o.addProperty("Favourite", 0);
            out.add(o);
        }
        sendJson(ex, 200, out);
    }

    private static final String[] PHARMACY_FIELDS = {"ADI", "ADRES", "ILCEADI", "ILCEID", "LAT", "LON", "MESAFE", "TELEFON"};

    private void pharmacies(HttpExchange ex) throws IOException {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<EczaneGetirResult>\n  <ArrayOfAramaList>\n");
        for (JsonElement e : pharmacies) {
            JsonObject p = e.getAsJsonObject();
            x.append("    <AramaList>");
            for (String k : PHARMACY_FIELDS) {
                if (!p.has(k)) continue;
                String v = p.get(k).getAsString();
                x.append('<').append(k).append('>').append(escapeXml(v)).append("</").append(k).append('>');
            }
            x.append("</AramaList>\n");
        }
        x.append("  </ArrayOfAramaList>\n</EczaneGetirResult>\n");
        send(ex, 200, "text/xml; charset=utf-8", x.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private static String escapeXml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String now() {
        return LocalDateTime.now(ISTANBUL).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static JsonObject result(int value) {
        JsonObject o = new JsonObject();
        o.addProperty("result", value);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        return o;
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static JsonElement body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement e = s.isBlank() ? new JsonObject() : JsonParser.parseString(s);
            return e.isJsonNull() ? new JsonObject() : e;
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return query(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] json(JsonElement e) {
        return GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement e) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json(e));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonElement load(String name) {
        InputStream in = CityServer.class.getResourceAsStream("data/" + name);
        if (in == null) throw new IllegalStateException("missing data file cityserver/data/" + name);
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray loadArray(String name) {
        return load(name).getAsJsonArray();
    }
}
