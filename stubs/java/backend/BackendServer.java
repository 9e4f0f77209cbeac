/*
 * Stand-in for the app's REST backend, which cannot be had here: a small in-memory server that
 * serves every endpoint of app.data.remote.api.ApiService (device registration, OTP, tokens,
 * profile, vehicle types, POIs, anomalies, trips, earnings, redeem, scratch cards), the telemetry
 * anomaly search, the upload URLs it hands out in its metadata, the stored profile photos, the
 * terms page, and the WordPress posts API.
 * It runs on a loopback port; the app reaches it through the setting read by
 * app.data.remote.api.ServerUrls (system property "intents.server"). Requests are dispatched by
 * their "method" query parameter (the php endpoints) or by their path. Seed data: stubs/backend-seed.json.
 */
package backend;

import com.google.gson.Gson;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** A caller's session: what its token stands for. */
    static final class Session {
        String deviceId;
        String phone;
        long expiresAt;
        /** Ended by the backend (for instance a blocked account): answered 403 with success 5. */
        boolean ended;
    }

    /** A request, with its form, query, multipart and header values. */
    static final class Req {
        String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        byte[] body = new byte[0];
        Session session;
        String header(HttpExchange ex, String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
        String get(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }
        double num(String name) {
            String v = get(name);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        }
    }

    static final class Failure extends RuntimeException {
        final int status;
        final int success;
        Failure(int status, String message) {
            this(status, message, 0);
        }
        Failure(int status, String message, int success) {
            super(message);
            this.status = status;
            this.success = success;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Random random = new Random();
    private HttpServer http;
    /** How long a token lives. Tests may shorten it. */
    public long tokenLifetimeMillis = 24L * 60 * 60 * 1000;

    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    /** Phone number to {verification id, code}: the SMS network's view, read by tests. */
    public final Map<String, String[]> otps = new ConcurrentHashMap<>();
    final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
    public final Map<String, byte[]> profileImages = new ConcurrentHashMap<>();
    public final Map<String, String> vehicleTypes = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> pois = new ArrayList<>();
    public final List<JsonObject> anomalies = new ArrayList<>();
    public final List<JsonObject> locations = new ArrayList<>();
    public final List<Map<String, String>> fixReports = new ArrayList<>();
    public final Map<String, Map<String, Object>> trips = new LinkedHashMap<>();
    public final List<Map<String, Object>> scratchCards = new ArrayList<>();
    public final List<String> pushTokens = new ArrayList<>();
    /** Device id to what the device sent when it registered (model, language, OS level ...). */
    public final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    public final List<double[]> driverLocations = new ArrayList<>();
    public int rewardsStatus = -1;
    /** The app version the backend publishes, and whether updating to it is mandatory. */
    public String appVersion = "1.15";
    public boolean updateMandatory;

    public BackendServer() throws IOException {
        File file = new File(System.getProperty("intents.seed", "stubs/backend-seed.json"));
        seed = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement anomaly : seed.getAsJsonArray("anomalies")) {
            anomalies.add(anomaly.getAsJsonObject());
        }
    }

    /** Starts on a free loopback port (or the given one) and points the app's setting at it. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty("intents.server", base);
        return base;
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("intents.server");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/profile/") || path.endsWith("/terms")) {
            servePage(ex, path);
            return;
        }
        int status = 200;
        Object result;
        try {
            synchronized (this) {
                result = dispatch(ex, parse(ex));
            }
        } catch (Failure f) {
            status = f.status;
            result = response(f.success, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            result = response(0, String.valueOf(e), null);
        }
        byte[] out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The stored profile photos, at the URLs that the profile and the earnings hand out, and the terms page. */
    private void servePage(HttpExchange ex, String path) throws IOException {
        boolean terms = path.endsWith("/terms");
        byte[] out = terms ? seed.get("terms_page").getAsString().getBytes(StandardCharsets.UTF_8)
                : profileImages.get(path.substring("/profile/".length(), path.length() - ".jpg".length()));
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().add("Content-Type", terms ? "text/html; charset=utf-8" : "image/jpeg");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath();
        decodeForm(ex.getRequestURI().getRawQuery(), req.query);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            req.body = buf.toByteArray();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(req.body, StandardCharsets.UTF_8), req.form);
        } else if (type.startsWith("multipart/")) {
            decodeMultipart(req, type.substring(type.indexOf("boundary=") + 9));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            req.session = sessions.get(auth.substring(7));
        }
        return req;
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void decodeMultipart(Req req, String boundary) {
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int n = headers.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=\"")) {
                req.files.put(req.files.containsKey(name) ? name + "#" + req.files.size() : name, bytes);
            } else {
                req.form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static Map<String, Object> response(int success, String info, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("success", success);
        map.put("info", info);
        if (data != null) {
            map.put("data", data);
        }
        return map;
    }

    private Session session(Req req) {
        if (req.session != null && req.session.ended) {
            throw new Failure(403, "Session ended, please register again", 5);
        }
        if (req.session == null || req.session.expiresAt < System.currentTimeMillis()) {
            throw new Failure(401, "Unauthorized");
        }
        return req.session;
    }

    private String issueToken(Session session) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        session.expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        sessions.put(token, session);
        return token;
    }

    /** Makes every token expire now, as time passing would. */
    public synchronized void expireTokens() {
        for (Session s : sessions.values()) {
            s.expiresAt = 0;
        }
    }

    /** Ends every session, as the backend does when it blocks an account. */
    public synchronized void endSessions() {
        for (Session s : sessions.values()) {
            s.ended = true;
        }
    }

    private String user(Session session) {
        return session.phone != null ? session.phone : session.deviceId;
    }

    private Object dispatch(HttpExchange ex, Req req) {
        String method = req.query.get("method");
        if (method == null) {
            if (req.path.endsWith("/anomaly/search")) {
                return searchAnomalies(req);
            }
            if (req.path.endsWith("/wp/v2/posts")) {
                return posts(ex, req);
            }
            if (req.path.endsWith("/upload/anomalies")) {
                return uploadAnomalies(ex, req);
            }
            if (req.path.endsWith("/upload/locations")) {
                return uploadLocations(ex, req);
            }
            if (req.path.endsWith("/upload/fix")) {
                return fixAnomaly(ex, req);
            }
            throw new Failure(404, "Not found: " + req.path);
        }
        switch (method) {
            case "DEVICEREGISTER": return registerDevice(req);
            case "TOKENUPDATE": return refreshToken(req);
            case "REGISTEROTP": return registerOtp(req);
            case "VERIFYOTP": return verifyOtp(req);
            default:
        }
        Session session = session(req);
        switch (method) {
            case "UPDATEDRIVERLOCATION":
                driverLocations.add(new double[]{req.num("latitude"), req.num("longitude")});
                return response(1, "Location updated", null);
            case "REWARDSMAINT":
                rewardsStatus = (int) req.num("status");
                return response(1, "Status updated", null);
            case "UPDATEPUSHTOKEN":
                pushTokens.add(req.get("push_token"));
                return response(1, "Push token updated", null);
            case "GETPROFILEDETAILS": return profile(session);
            case "UPDATEPROFILE": return updateProfile(req, session);
            case "STOREVEHICLETYPE": return storeVehicleType(req, session);
            case "ADDTRIPS": return startTrip(session);
            case "ENDTRIPS": return endTrip(ex, req);
            case "GETPOIV2LIST": return poiList(req);
            case "REDEEMDETAILS": return redeemDetails(session);
            case "SCRATCHREQDRIVING": return redeemScratch(req, session);
            case "POIIMAGESTORE": return addPoi(req, session);
            case "POISEARCH": return searchPoi(req);
            case "POIANOMALYSEARCH": return searchNearest(req);
            case "GETVEHICLETYPE": return vehicleList(req);
            case "DASHBOARDDETAILS": return dashboard(session);
            default: throw new Failure(404, "Unknown method " + method);
        }
    }

    private Object registerDevice(Req req) {
        String deviceId = req.get("device_id");
        if (deviceId == null || deviceId.isEmpty()) {
            return response(0, "Device id is required", null);
        }
        // a device the server cannot push to is not registered
        String pushToken = req.get("push_token");
        if (pushToken == null || pushToken.isEmpty()) {
            return response(0, "Push token is required", null);
        }
        boolean known = deviceTokens.containsKey(deviceId);
        Session session = new Session();
        session.deviceId = deviceId;
        String token = issueToken(session);
        deviceTokens.put(deviceId, token);
        devices.put(deviceId, new HashMap<>(req.form));
        if (req.get("push_token") != null) {
            pushTokens.add(req.get("push_token"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", token);
        data.put("insert_update", known ? "update" : "insert");
        return response(1, "Device registered", data);
    }

    private Object refreshToken(Req req) {
        String deviceId = req.get("device_id");
        Session old = null;
        for (Session s : sessions.values()) {
            // a session of the verified phone, if the device has one, keeps the phone
            if (s.deviceId != null && s.deviceId.equals(deviceId) && (old == null || s.phone != null)) {
                old = s;
            }
        }
        if (old == null) {
            throw new Failure(403, "Unknown device");
        }
        Session session = new Session();
        session.deviceId = deviceId;
        session.phone = old.phone;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", issueToken(session));
        return response(1, "Token updated", data);
    }

    private Object registerOtp(Req req) {
        String phone = req.get("phone_number");
        if (phone == null || !phone.matches("\\+91[6-9][0-9]{9}")) {
            return response(0, "Invalid phone number", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        String captcha = req.get("response");
        if (captcha == null || captcha.isEmpty()) {
            // No reCAPTCHA token yet: ask the app to run the check and send it.
            data.put("enable", 1);
            data.put("verification_id", "");
            return response(1, "Verify reCAPTCHA", data);
        }
        String verificationId = "v" + Long.toHexString(random.nextLong());
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        otps.put(phone, new String[]{verificationId, code});
        data.put("enable", 0);
        data.put("verification_id", verificationId);
        return response(1, "OTP sent", data);
    }

    private Object verifyOtp(Req req) {
        String phone = req.get("phone_number");
        String[] otp = otps.get(phone);
        if (otp == null || !otp[0].equals(req.get("verification_id")) || !otp[1].equals(req.get("otp_code"))) {
            return response(0, "Invalid OTP", null);
        }
        otps.remove(phone);
        Session session = req.session != null ? req.session : new Session();
        Session verified = new Session();
        verified.deviceId = session.deviceId;
        verified.phone = phone;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", issueToken(verified));
        data.put("profile_type", profiles.containsKey(phone) ? profiles.get(phone).get("profile_type") : null);
        return response(1, "Phone verified", data);
    }

    private JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    private Object profile(Session session) {
        Map<String, String> p = profiles.get(user(session));
        Map<String, Object> data = new LinkedHashMap<>();
        if (p != null) {
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("name", p.get("name"));
            details.put("paytm_mobile_number", p.get("paytm_mobile_number"));
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("file_name", profileImages.containsKey(user(session)) ? baseUrl() + "profile/" + user(session) + ".jpg" : null);
            details.put("profile_image", image);
            data.put("user_details", details);
            Map<String, Object> additional = new LinkedHashMap<>(p);
            additional.put("vehicle_drive_type", p.get("vehicle_drive_type") == null ? null : Integer.valueOf(p.get("vehicle_drive_type")));
            additional.put("make", idOnly(p.get("make_id")));
            additional.put("model", idOnly(p.get("model_id")));
            data.put("user_additional_details", additional);
        }
        data.put("trucksize_details", seedList("truck_sizes"));
        data.put("tonnage_details", seedList("tonnages"));
        data.put("axletype_details", seedList("axle_types"));
        data.put("bedtype_details", seedList("bed_types"));
        data.put("make_model_list", seedList("makes"));
        return response(1, p == null ? "No profile" : "Profile details", data);
    }

    private static Map<String, Object> idOnly(String id) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        return map;
    }

    private Object updateProfile(Req req, Session session) {
        if (session.phone == null) {
            return response(0, "Verify your phone number first", null);
        }
        Map<String, String> p = new LinkedHashMap<>(req.form);
        p.put("profile_type", "1");
        profiles.put(session.phone, p);
        byte[] image = req.files.get("profile_image");
        if (image != null) {
            profileImages.put(session.phone, image);
        }
        Session updated = new Session();
        updated.deviceId = session.deviceId;
        updated.phone = session.phone;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", issueToken(updated));
        data.put("profile_type", "1");
        return response(1, "Profile updated", data);
    }

    private Object storeVehicleType(Req req, Session session) {
        String id = req.get("vehicle_type_id");
        boolean known = false;
        for (JsonElement lang : seed.getAsJsonObject("vehicle_types").entrySet().iterator().next().getValue().getAsJsonArray()) {
            known |= lang.getAsJsonObject().get("id").getAsString().equals(id);
        }
        if (!known) {
            return response(0, "Unknown vehicle type", null);
        }
        vehicleTypes.put(user(session), id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_company_auto_id", id);
        return response(1, "Vehicle type stored", data);
    }

    private JsonArray vehicleTypes(String language) {
        JsonObject byLanguage = seed.getAsJsonObject("vehicle_types");
        return language != null && byLanguage.has(language) ? byLanguage.getAsJsonArray(language) : byLanguage.getAsJsonArray("en");
    }

    private Object vehicleList(Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vehicle_details", vehicleTypes(req.get("language_code")));
        return response(1, "Vehicle types", data);
    }

    /** The common name of the driver's vehicle type, in the device's language, as the app stores it. */
    private String vehicleName(Session session) {
        Map<String, String> device = devices.get(session.deviceId);
        for (JsonElement type : vehicleTypes(device == null ? null : device.get("language"))) {
            if (type.getAsJsonObject().get("id").getAsString().equals(vehicleTypes.get(user(session)))) {
                return type.getAsJsonObject().get("vehicle_common_name").getAsString();
            }
        }
        return null;
    }

    private Object startTrip(Session session) {
        String token = "trip-" + Long.toHexString(random.nextLong());
        Map<String, Object> trip = new LinkedHashMap<>();
        trip.put("trip_token", token);
        trip.put("trip_id", String.valueOf(trips.size() + 1));
        trip.put("CreatedAt", System.currentTimeMillis());
        trip.put("user", user(session));
        trips.put(token, trip);
        return response(1, "Trip started", trip);
    }

    private Map<String, Object> trip(HttpExchange ex) {
        Map<String, Object> trip = trips.get(ex.getRequestHeaders().getFirst("trip-token"));
        if (trip == null) {
            throw new Failure(400, "Unknown trip");
        }
        return trip;
    }

    private Object endTrip(HttpExchange ex, Req req) {
        Map<String, Object> trip = trip(ex);
        double distance = req.num("distance");
        trip.put("distance", distance);
        trip.put("ended", true);
        double perKm = seed.get("scratch_amount_per_km").getAsDouble();
        if (distance >= 1000) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("scratch_id", String.valueOf(scratchCards.size() + 1));
            card.put("amount", String.valueOf((int) Math.ceil(distance / 1000 * perKm)));
            card.put("type", "1");
            card.put("user", trip.get("user"));
            card.put("claimed", false);
            scratchCards.add(card);
        }
        return response(1, "Trip ended", null);
    }

    private JsonArray uploadBody(Req req) {
        return JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private Object uploadAnomalies(HttpExchange ex, Req req) {
        trip(ex);
        List<Map<String, Object>> result = new ArrayList<>();
        int index = 0;
        for (JsonElement e : uploadBody(req)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject anomaly = new JsonObject();
            anomaly.addProperty("_id", "a" + (anomalies.size() + 1));
            anomaly.addProperty("type", a.has("type") ? a.get("type").getAsString() : "speed_bump");
            anomaly.addProperty("status", "active");
            anomaly.addProperty("lat", a.get("lat").getAsDouble());
            anomaly.addProperty("lng", a.get("lng").getAsDouble());
            anomaly.addProperty("dir", a.has("dir") ? a.get("dir").getAsString() : "");
            anomalies.add(anomaly);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("resp", idOnly(anomaly.get("_id").getAsString()));
            r.put("index", index++);
            result.add(r);
        }
        return result;
    }

    private Object uploadLocations(HttpExchange ex, Req req) {
        trip(ex);
        long last = 0;
        for (JsonElement e : uploadBody(req)) {
            locations.add(e.getAsJsonObject());
            if (e.getAsJsonObject().has("t")) {
                last = Math.max(last, e.getAsJsonObject().get("t").getAsLong());
            }
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", 200);
        map.put("message", "Synced");
        map.put("data", Map.of("t", last));
        return map;
    }

    private Object fixAnomaly(HttpExchange ex, Req req) {
        trip(ex);
        Map<String, String> report = new LinkedHashMap<>();
        report.put("_id", req.get("_id"));
        report.put("type", req.get("type"));
        report.put("vehicle", req.get("vehicle"));
        fixReports.add(report);
        for (JsonObject anomaly : anomalies) {
            if (anomaly.get("_id").getAsString().equals(req.get("_id"))) {
                anomaly.addProperty("status", "fixed");
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("resp", idOnly(req.get("_id")));
        r.put("index", 0);
        return List.of(r);
    }

    /** Distance in metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private List<JsonObject> anomaliesWithin(double lat, double lng, double radius, String statuses) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : anomalies) {
            boolean statusOk = statuses == null || statuses.isEmpty() || statuses.contains(a.get("status").getAsString());
            if (statusOk && distance(lat, lng, a.get("lat").getAsDouble(), a.get("lng").getAsDouble()) <= radius) {
                JsonObject out = new JsonObject();
                out.addProperty("_id", a.get("_id").getAsString());
                out.addProperty("type", a.get("type").getAsString());
                out.addProperty("dir", a.get("dir").getAsString());
                out.addProperty("status", a.get("status").getAsString());
                out.addProperty("intencity", a.has("intencity") ? a.get("intencity").getAsInt() : 1);
                out.addProperty("street", a.has("street") ? a.get("street").getAsString() : "");
                JsonObject point = new JsonObject();
                point.addProperty("type", "Point");
                JsonArray coordinates = new JsonArray();
                coordinates.add(a.get("lng").getAsDouble());
                coordinates.add(a.get("lat").getAsDouble());
                point.add("coordinates", coordinates);
                out.add("l", point);
                found.add(out);
            }
        }
        return found;
    }

    private Object searchAnomalies(Req req) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", 200);
        map.put("message", "OK");
        map.put("data", anomaliesWithin(req.num("lat"), req.num("lng"), req.num("radius"), req.get("statuses")));
        return map;
    }

    private List<Map<String, Object>> poisWithin(Req req) {
        List<Map<String, Object>> found = new ArrayList<>();
        String key = req.get("key");
        String value = req.get("value");
        for (Map<String, Object> poi : pois) {
            boolean match = (key == null || key.isEmpty() || key.equals(poi.get("key")))
                    && (value == null || value.isEmpty() || value.equals(poi.get("value")));
            if (match && distance(req.num("lat"), req.num("lon"), (Double) poi.get("lat"), (Double) poi.get("lon")) <= req.num("radius")) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("name", poi.get("name"));
                out.put("lat", poi.get("lat"));
                out.put("lon", poi.get("lon"));
                out.put("image_url", poi.get("image_url"));
                out.put("formatted_address", String.format(Locale.US, "%.5f, %.5f", poi.get("lat"), poi.get("lon")));
                out.put("poi_refer_id", poi.get("id"));
                out.put("categories_key", poi.get("key"));
                out.put("categories_value", poi.get("value"));
                out.put("street", poi.containsKey("street") ? poi.get("street") : "");
                found.add(out);
            }
        }
        return found;
    }

    private Object searchPoi(Req req) {
        return response(1, "POIs", poisWithin(req));
    }

    private Object searchNearest(Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("poi_data", poisWithin(req));
        data.put("anomaly_data", anomaliesWithin(req.num("lat"), req.num("lon"), req.num("radius"), req.get("statuses")));
        return response(1, "Nearest", data);
    }

    private JsonObject category(String id) {
        for (String type : new String[]{"poi", "incident"}) {
            for (JsonElement e : poiCategories("en").getAsJsonArray(type)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject poiCategories(String language) {
        JsonObject byLanguage = seed.getAsJsonObject("poi_categories");
        return byLanguage.has(language) ? byLanguage.getAsJsonObject(language) : byLanguage.getAsJsonObject("en");
    }

    private Object poiList(Req req) {
        if (req.get("language_code") == null || req.get("language_code").isEmpty()) {
            return response(0, "Language code is required", null);
        }
        JsonObject categories = poiCategories(req.get("language_code"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("poi", categories.getAsJsonArray("poi"));
        data.put("incident", categories.getAsJsonArray("incident"));
        return response(1, "POI types", data);
    }

    private Object addPoi(Req req, Session session) {
        JsonObject category = category(req.get("poi_type_id"));
        if (category == null) {
            return response(0, "Unknown POI type", null);
        }
        List<byte[]> images = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
            if (file.getKey().startsWith("image")) {
                images.add(file.getValue());
            }
        }
        if (images.isEmpty()) {
            return response(0, "At least one image is required", null);
        }
        // one place of a kind is kept once: another of the same kind within 50 m is refused
        for (Map<String, Object> other : pois) {
            if (category.get("value").getAsString().equals(other.get("value"))
                    && distance(req.num("latitude"), req.num("longitude"), (Double) other.get("lat"), (Double) other.get("lon")) <= 50) {
                return response(0, "This place was already added", null);
            }
        }
        Map<String, Object> poi = new LinkedHashMap<>();
        poi.put("id", String.valueOf(pois.size() + 1));
        poi.put("user", user(session));
        poi.put("name", category.get("name").getAsString());
        poi.put("key", req.get("key"));
        poi.put("value", req.get("value"));
        poi.put("lat", req.num("latitude"));
        poi.put("lon", req.num("longitude"));
        poi.put("accuracy", req.num("location_accuracy"));
        poi.put("vehicle_id", req.get("vehicle_id"));
        poi.put("wifidata", req.get("wifidata"));
        poi.put("images", images);
        poi.put("image_url", baseUrl() + "poi/" + poi.get("id") + ".jpg");
        poi.put("rate", category.get("redemption_rate").getAsDouble());
        poi.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        pois.add(poi);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("poiid", poi.get("id"));
        data.put("redemptionrate", category.get("redemption_rate").getAsString());
        return response(1, "POI added", data);
    }

    /** Earnings computed from the caller's stored POIs, trips and claimed scratch cards. */
    private Map<String, Object> earnings(Session session) {
        String user = user(session);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        int todays = 0;
        int all = 0;
        double poiEarnings = 0;
        for (Map<String, Object> poi : pois) {
            if (user.equals(poi.get("user"))) {
                all++;
                poiEarnings += (Double) poi.get("rate");
                if (today.equals(poi.get("date"))) {
                    todays++;
                }
            }
        }
        double driving = 0;
        for (Map<String, Object> card : scratchCards) {
            if (user.equals(card.get("user")) && Boolean.TRUE.equals(card.get("claimed"))) {
                driving += Double.parseDouble((String) card.get("amount"));
            }
        }
        JsonObject targets = seed.getAsJsonObject("targets");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Todaysaddedpoi", todays);
        d.put("Todaysapprovedpoi", todays);
        d.put("OverallPendingPOI", 0);
        d.put("OverallDisapprovedPOI", 0);
        // how much of the month's targets is reached, in per cent
        d.put("MonthlyTargetpoi", Math.min(100, all * 100 / targets.get("monthly_poi").getAsInt()));
        d.put("MonthlyTargetdriving", Math.min(100, (int) driving * 100 / targets.get("monthly_driving").getAsInt()));
        d.put("MonthlyEarningspoi", (int) poiEarnings);
        d.put("MonthlyEarningsdriving", (int) driving);
        d.put("OverallEarningspoi", (int) poiEarnings);
        d.put("OverallEarningsdriving", (int) driving);
        d.put("POIMonthlyTarget", targets.get("monthly_poi").getAsInt());
        d.put("POIMonthlyReached", all);
        // the places still to add today for the bonus, 0 once it is earned
        d.put("TodaysTargetpoi", Math.max(0, targets.get("daily_poi").getAsInt() - todays));
        d.put("TodaysTargetpoiBonus", targets.get("daily_bonus").getAsInt());
        Map<String, String> p = profiles.get(user);
        d.put("Name", p == null ? null : p.get("name"));
        d.put("ProfileUrl", profileImages.containsKey(user) ? baseUrl() + "profile/" + user + ".jpg" : null);
        return d;
    }

    private Object dashboard(Session session) {
        return response(1, "Dashboard", earnings(session));
    }

    private Object redeemDetails(Session session) {
        String user = user(session);
        Map<String, Object> e = earnings(session);
        double total = ((Integer) e.get("OverallEarningspoi")) + ((Integer) e.get("OverallEarningsdriving"));
        Map<String, Object> redeem = new LinkedHashMap<>();
        redeem.put("adding_places_amount", ((Integer) e.get("OverallEarningspoi")).doubleValue());
        redeem.put("total_amount", total);
        redeem.put("total_amount_pending", total);
        redeem.put("estimated_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 7L * 86400000)));
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, String> p = profiles.get(user);
        data.put("paytm_number", p == null ? null : p.get("paytm_mobile_number"));
        data.put("redeem_details", redeem);
        data.put("dashboard", e);
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("location_url", List.of(Map.of("url", baseUrl() + "upload/locations")));
        metadata.put("poiimagecount", 3);
        metadata.put("batch_size", 40);
        metadata.put("anomaly_radius", 500);
        metadata.put("anomaly_fix_url", baseUrl() + "upload/fix");
        metadata.put("speedbump_url", baseUrl() + "upload/anomalies");
        metadata.put("poi_radius", 200);
        metadata.put("location", false);
        metadata.put("speed_history", List.of(5, 10));
        metadata.put("standard_deviation_history", List.of(5, 10));
        metadata.put("speed_future", 5);
        data.put("metadata_details", metadata);
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("apk_size", 0);
        app.put("current_app_version", appVersion);
        app.put("poi_radius", 200);
        app.put("update_mandatory", updateMandatory);
        data.put("app_details", app);
        data.put("user_vehicle", vehicleName(session));
        for (Map<String, Object> card : scratchCards) {
            if (user.equals(card.get("user")) && !Boolean.TRUE.equals(card.get("claimed"))) {
                Map<String, Object> scratch = new LinkedHashMap<>(card);
                scratch.remove("user");
                scratch.remove("claimed");
                data.put("scratch", scratch);
                break;
            }
        }
        return response(1, "Redeem details", data);
    }

    private Object redeemScratch(Req req, Session session) {
        for (Map<String, Object> card : scratchCards) {
            Object owner = card.get("user");
            if (card.get("scratch_id").equals(req.get("scratch_id")) && (owner.equals(session.deviceId) || owner.equals(session.phone))) {
                // A card won before the driver had a profile is paid out, to the profile, once it exists.
                boolean profile = session.phone != null && profiles.containsKey(session.phone);
                if (Boolean.TRUE.equals(card.get("claimed")) && (!profile || Boolean.TRUE.equals(card.get("paid")))) {
                    return response(0, "Scratch card already claimed", null);
                }
                card.put("claimed", true);
                card.put("paid", profile);
                card.put("user", user(session));
                return response(1, "You won Rs. " + card.get("amount"), null);
            }
        }
        return response(0, "Unknown scratch card", null);
    }

    /** WordPress posts of a category, paged with page / per_page or offset as the WordPress API pages them. */
    private Object posts(HttpExchange ex, Req req) {
        JsonArray all = new JsonArray();
        // a repeated categories parameter reaches PHP as its last value
        String category = req.query.get("categories");
        for (JsonElement post : seedList("posts")) {
            if (category == null || post.getAsJsonObject().getAsJsonArray("categories").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(category)))) {
                all.add(post);
            }
        }
        int perPage = req.query.containsKey("per_page") ? Integer.parseInt(req.query.get("per_page")) : 10;
        int page = req.query.containsKey("page") ? Integer.parseInt(req.query.get("page")) : 1;
        int pages = Math.max(1, (all.size() + perPage - 1) / perPage);
        if (page < 1 || page > pages) {
            throw new Failure(400, "Invalid page number");
        }
        ex.getResponseHeaders().add("X-WP-Total", String.valueOf(all.size()));
        ex.getResponseHeaders().add("X-WP-TotalPages", String.valueOf(pages));
        // an offset, when given, overrides the page
        int from = req.query.containsKey("offset") ? Integer.parseInt(req.query.get("offset")) : (page - 1) * perPage;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
