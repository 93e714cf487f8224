/*
 * Stand-in for the app's backend (Constants.getBaseURL(), setting_base_url): an HTTP server on 127.0.0.1.
 * Its data are tables of JSON objects, loaded from stubs/backend/seed.json (relative to the working directory)
 * and kept in memory. Each path under /app/ is one handler computing its answer from the tables and the request;
 * /app/images/... and /mobster/... serve an uploaded file or a generated placeholder PNG.
 */
package com.alvanex.bicoliveparty.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {

    interface Handler {
        JSONObject handle(Map<String, String> p) throws JSONException;
    }

    private static Backend running;
    private static byte[] placeholder;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, JSONArray> tables = new HashMap<>();
    private final Map<String, Handler> paths = new HashMap<>();
    // Uploaded files by request path, e.g. "app/images/album/u1001_thumb.png".
    private final Map<String, byte[]> files = new HashMap<>();

    /** Starts serving from a fresh copy of the seed; if already running here, resets the data and returns it. */
    public static synchronized Backend start(int port) {
        try {
            if (running == null) {
                running = new Backend(port);
            }
            running.reset();
            return running;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("backend: " + e, e);
        }
    }

    public static void main(String[] args) {
        start(8089);
    }

    private Backend(int port) throws IOException {
        paths.put("Album/addalbum.php", this::addalbum);
        paths.put("User/updateprofile.php", this::updateprofile);
        paths.put("User/getsplashsingle.php", this::getsplashsingle);
        paths.put("Singlelive/getsinglelive.php", this::getsinglelive);
        paths.put("User/login.php", this::login);
        paths.put("Singlelive/getalllive.php", this::getalllive);
        paths.put("User/getallusers.php", this::getallusers);
        paths.put("User/report.php", this::report);
        paths.put("Friend/countfriends.php", this::countfriends);
        paths.put("Family/getmyfamily.php", this::getmyfamily);
        paths.put("User/getsingleuser.php", this::getsingleuser);
        paths.put("Friend/createfriend.php", this::createfriend);
        // families and agencies
        paths.put("Family/getallfamilies.php", this::getallfamilies);
        paths.put("Family/getfamilyhost.php", this::getfamilyhost);
        paths.put("Family/createhostrequest.php", this::createhostrequest);
        paths.put("Family/rejecthostrequest.php", this::rejecthostrequest);
        paths.put("Family/getpendingrequests.php", this::getpendingrequests);
        paths.put("Family/accepthostrequest.php", this::accepthostrequest);
        paths.put("Family/createfamily.php", this::createfamily);
        paths.put("Family/updatefamily.php", this::updatefamily);
        paths.put("Agency/getadminagencies.php", this::getadminagencies);
        paths.put("EarningRequest/getagencyhost.php", this::getagencyhost);
        paths.put("EarningRequest/getmyrequest.php", this::getmyrequest);
        paths.put("EarningRequest/createrequest.php", this::createrequest);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        synchronized (Backend.class) {
            server.stop(0);
            executor.shutdown();
            running = null;
        }
    }

    /** The live table (created empty if new): change it as another user of the app would. */
    public synchronized JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    private synchronized void reset() throws IOException, JSONException {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), UTF_8));
        tables.clear();
        files.clear();
        flags();
        for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
            String name = it.next();
            tables.put(name, seed.getJSONArray(name));
        }
    }

    // GET ?uid= : the user with that uid, with the app id and token the live screens use.
    private JSONObject getsplashsingle(Map<String, String> p) throws JSONException {
        JSONObject user = find("users", "uid", p.get("uid"));
        return user == null ? error("User not found") : account(user);
    }

    // POST phone, password: the user with that phone number and password, as getsplashsingle gives it.
    private JSONObject login(Map<String, String> p) throws JSONException {
        JSONObject user = find("users", "phone", p.get("phone"), "password", p.get("password"));
        return user == null ? error("Wrong phone number or password") : account(user);
    }

    private JSONObject account(JSONObject user) throws JSONException {
        JSONObject config = table("config").getJSONObject(0);
        return new JSONObject().put("error", false).put("appid", config.getString("appid"))
                .put("token", config.getString("token")).put("records", open(user));
    }

    // The user's fields that others may read: all but the password.
    private static JSONObject open(JSONObject user) throws JSONException {
        JSONObject copy = new JSONObject(user.toString());
        copy.remove("password");
        return copy;
    }

    // GET ?id= : the room whose streamid (the invite link's PARAMETER) is id, while it is live.
    private JSONObject getsinglelive(Map<String, String> p) throws JSONException {
        JSONObject live = find("lives", "streamid", p.get("id"), "status", "live");
        return live == null ? error("Host is not live") : new JSONObject().put("error", false).put("records", live);
    }

    // GET ?uid= : the rooms that are live, each with isfollow, whether uid follows its host.
    private JSONObject getalllive(Map<String, String> p) throws JSONException {
        JSONArray records = new JSONArray();
        for (JSONObject live : rows("lives", "status", "live")) {
            records.put(new JSONObject(live.toString()).put("isfollow", find("follows", "uid", p.get("uid"), "friendsuid", live.getString("uid")) != null));
        }
        return new JSONObject().put("error", records.length() == 0).put("records", records);
    }

    // GET ?uid= : the other users, blocked accounts left out.
    private JSONObject getallusers(Map<String, String> p) throws JSONException {
        JSONArray records = new JSONArray();
        for (JSONObject user : rows("users")) {
            if (!user.getString("uid").equals(p.get("uid")) && !user.getString("type").equals("block")) {
                records.put(open(user));
            }
        }
        return new JSONObject().put("error", records.length() == 0).put("records", records);
    }

    // GET ?uid=&user=&reason= : uid reports user.
    private JSONObject report(Map<String, String> p) throws JSONException {
        if (find("users", "uid", p.get("user")) == null) {
            return error("User not found");
        }
        table("reports").put(new JSONObject().put("uid", p.get("uid")).put("user", p.get("user")).put("reason", p.get("reason")));
        return new JSONObject().put("error", false);
    }

    // ?uid= : followers (follows), the users uid follows (following), and those both ways (friends).
    private JSONObject countfriends(Map<String, String> p) throws JSONException {
        List<JSONObject> following = rows("follows", "uid", p.get("uid"));
        int friends = 0;
        for (JSONObject f : following) {
            friends += find("follows", "uid", f.getString("friendsuid"), "friendsuid", p.get("uid")) == null ? 0 : 1;
        }
        return new JSONObject().put("error", false).put("follows", rows("follows", "friendsuid", p.get("uid")).size())
                .put("friends", friends).put("following", following.size());
    }

    // GET ?uid=&muid= : the user uid as another user, muid, sees them: whether muid follows them (isfriend),
    // their family's name and picture ("" without one), and their diamonds also as "diamond".
    private JSONObject getsingleuser(Map<String, String> p) throws JSONException {
        JSONObject user = find("users", "uid", p.get("uid"));
        if (user == null) {
            return error("User not found");
        }
        JSONObject member = find("familyhosts", "uid", p.get("uid"), "status", "accepted");
        JSONObject family = member == null ? null : find("families", "id", member.getString("familyid"));
        JSONObject records = open(user).put("diamond", user.getString("diamonds"))
                .put("isfriend", find("follows", "uid", p.get("muid"), "friendsuid", p.get("uid")) != null)
                .put("family", family == null ? "" : family.getString("name")).put("familyimg", family == null ? "" : family.getString("pic"));
        return new JSONObject().put("error", false).put("records", records);
    }

    // GET ?uid=&friendsuid= : uid follows friendsuid, or stops following them if they did.
    private JSONObject createfriend(Map<String, String> p) throws JSONException {
        if (find("users", "uid", p.get("friendsuid")) == null) {
            return error("User not found");
        }
        JSONObject follow = find("follows", "uid", p.get("uid"), "friendsuid", p.get("friendsuid"));
        JSONArray follows = table("follows");
        if (follow == null) {
            follows.put(new JSONObject().put("uid", p.get("uid")).put("friendsuid", p.get("friendsuid")));
        } else {
            for (int i = 0; i < follows.length(); i++) {
                if (follows.get(i) == follow) {
                    follows.remove(i);
                }
            }
        }
        return new JSONObject().put("error", false);
    }

    // GET ?uid= : the family uid is an accepted member of, with its member count.
    private JSONObject getmyfamily(Map<String, String> p) throws JSONException {
        JSONObject member = find("familyhosts", "uid", p.get("uid"), "status", "accepted");
        if (member == null) {
            return error("No family");
        }
        JSONObject family = new JSONObject(find("families", "id", member.getString("familyid")).toString());
        family.put("members", rows("familyhosts", "familyid", member.getString("familyid"), "status", "accepted").size());
        return new JSONObject().put("error", false).put("records", new JSONObject().put("records", new JSONArray().put(family)));
    }

    // POST uid, no (1 to 6), photo (base64): the photo becomes album slot no's image and thumb,
    // images/album/<uid><no>.png and <uid><no>_thumb.png.
    private JSONObject addalbum(Map<String, String> p) throws JSONException {
        if (find("users", "uid", p.get("uid")) == null || !String.valueOf(p.get("no")).matches("[1-6]")
                || p.getOrDefault("photo", "").isEmpty()) {
            return error("Album not updated");
        }
        byte[] photo = java.util.Base64.getMimeDecoder().decode(p.get("photo"));
        files.put("app/images/album/" + p.get("uid") + p.get("no") + ".png", photo);
        files.put("app/images/album/" + p.get("uid") + p.get("no") + "_thumb.png", photo);
        return new JSONObject().put("error", false);
    }

    // POST uid, firstname, photo (base64, or "" to keep the picture): renames the user; a photo
    // replaces the files the user's image and thumb URLs name. Answers with those URLs.
    private JSONObject updateprofile(Map<String, String> p) throws JSONException {
        JSONObject user = find("users", "uid", p.get("uid"));
        if (user == null || p.getOrDefault("firstname", "").trim().isEmpty()) {
            return error("Profile not updated");
        }
        user.put("firstname", p.get("firstname"));
        if (!p.getOrDefault("photo", "").isEmpty()) {
            byte[] photo = java.util.Base64.getMimeDecoder().decode(p.get("photo"));
            files.put(java.net.URI.create(user.getString("image")).getPath().substring(1), photo);
            files.put(java.net.URI.create(user.getString("thumb")).getPath().substring(1), photo);
        }
        return new JSONObject().put("error", false).put("image", user.getString("image")).put("thumb", user.getString("thumb"));
    }

    // The flag images, mobster/img<country code in upper case>.png: a plain green square for every code.
    private void flags() throws IOException {
        byte[] flag = square(0x2E7D32);
        for (String code : java.util.Locale.getISOCountries()) {
            files.put("mobster/img" + code + ".png", flag);
        }
    }

    // A 64x64 square of one colour, as PNG.
    private static byte[] square(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // GET : every family with its member count, the highest level first; the list screens read
    // "records" even when error is true.
    private JSONObject getallfamilies(Map<String, String> p) throws JSONException {
        List<JSONObject> families = new ArrayList<>();
        for (JSONObject family : rows("families")) {
            families.add(new JSONObject(family.toString())
                    .put("members", rows("familyhosts", "familyid", family.getString("id"), "status", "accepted").size()));
        }
        families.sort((a, b) -> b.optInt("level") - a.optInt("level"));
        return new JSONObject().put("error", families.isEmpty()).put("records", new JSONObject().put("records", new JSONArray(families)));
    }

    // GET ?uid=&id= : the accepted members of family id, each with its membership's id and
    // whether uid follows them (isfriend).
    private JSONObject getfamilyhost(Map<String, String> p) throws JSONException {
        JSONArray records = new JSONArray();
        for (JSONObject member : rows("familyhosts", "familyid", p.get("id"), "status", "accepted")) {
            JSONObject user = find("users", "uid", member.getString("uid"));
            records.put(new JSONObject().put("id", member.getString("id")).put("Username", user.getString("firstname"))
                    .put("image", user.getString("image")).put("thumb", user.getString("thumb")).put("level", user.getLong("level"))
                    .put("gender", user.getString("gender")).put("type", user.getString("type")).put("uniqid", user.getString("uniqid"))
                    .put("country", user.getString("country")).put("uid", user.getString("uid"))
                    .put("isfriend", find("follows", "uid", p.get("uid"), "friendsuid", user.getString("uid")) != null));
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // GET ?uid=&fid= : uid asks to join family fid, unless they are in a family or asked it before.
    private JSONObject createhostrequest(Map<String, String> p) throws JSONException {
        if (find("families", "id", p.get("fid")) == null || find("users", "uid", p.get("uid")) == null) {
            return error("Family not found");
        }
        if (find("familyhosts", "uid", p.get("uid"), "status", "accepted") != null || find("familyhosts", "uid", p.get("uid"), "familyid", p.get("fid")) != null) {
            return error("Already requested");
        }
        table("familyhosts").put(new JSONObject().put("id", nextId("familyhosts")).put("familyid", Integer.parseInt(p.get("fid")))
                .put("uid", p.get("uid")).put("status", "pending"));
        return new JSONObject().put("error", false);
    }

    // GET ?uid=&id= : removes membership or request id, when uid is its user (leaving) or the family's admin (rejecting).
    private JSONObject rejecthostrequest(Map<String, String> p) throws JSONException {
        JSONObject member = find("familyhosts", "id", p.get("id"));
        if (member == null || !(member.getString("uid").equals(p.get("uid"))
                || find("families", "id", member.getString("familyid"), "admin", p.get("uid")) != null)) {
            return error("Request not found");
        }
        JSONArray members = table("familyhosts");
        for (int i = members.length() - 1; i >= 0; i--) {
            if (members.get(i) == member) {
                members.remove(i);
            }
        }
        return new JSONObject().put("error", false);
    }

    // GET ?id= : the users asking to join family id, each with the request's id.
    private JSONObject getpendingrequests(Map<String, String> p) throws JSONException {
        JSONArray records = new JSONArray();
        for (JSONObject member : rows("familyhosts", "familyid", p.get("id"), "status", "pending")) {
            JSONObject user = find("users", "uid", member.getString("uid"));
            records.put(new JSONObject().put("id", member.getString("id")).put("Username", user.getString("firstname"))
                    .put("thumb", user.getString("thumb")).put("uniqid", user.getString("uniqid")).put("uid", user.getString("uid")));
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // GET ?id= : request id's user becomes a member, unless they joined a family meanwhile.
    private JSONObject accepthostrequest(Map<String, String> p) throws JSONException {
        JSONObject member = find("familyhosts", "id", p.get("id"), "status", "pending");
        if (member == null || find("familyhosts", "uid", member.getString("uid"), "status", "accepted") != null) {
            return error("Request not found");
        }
        member.put("status", "accepted");
        return new JSONObject().put("error", false);
    }

    // POST uid, name, bio, country, pic (base64), email, phone: a new family of level 1 whose admin
    // and first member is uid, unless uid is in a family already.
    private JSONObject createfamily(Map<String, String> p) throws JSONException {
        if (find("users", "uid", p.get("uid")) == null || p.getOrDefault("name", "").trim().isEmpty()
                || find("familyhosts", "uid", p.get("uid"), "status", "accepted") != null) {
            return error("Family not created");
        }
        int id = nextId("families");
        String images = "http://127.0.0.1:" + server.getAddress().getPort() + "/app/images/family/" + id;
        JSONObject family = new JSONObject().put("id", id).put("level", 1).put("name", p.get("name")).put("bio", p.get("bio"))
                .put("pic", images + ".png").put("bg", images + "_bg.png").put("country", p.get("country")).put("admin", p.get("uid"))
                .put("email", p.get("email")).put("phone", p.get("phone"));
        table("families").put(family);
        picture(family, p.get("pic"));
        table("familyhosts").put(new JSONObject().put("id", nextId("familyhosts")).put("familyid", id).put("uid", p.get("uid")).put("status", "accepted"));
        return new JSONObject().put("error", false);
    }

    // POST uid, id, name, bio, country, pic (base64, or "" to keep it): family id's admin edits it.
    private JSONObject updatefamily(Map<String, String> p) throws JSONException {
        JSONObject family = find("families", "id", p.get("id"), "admin", p.get("uid"));
        if (family == null || p.getOrDefault("name", "").trim().isEmpty()) {
            return error("Family not updated");
        }
        family.put("name", p.get("name")).put("bio", p.get("bio")).put("country", p.get("country"));
        picture(family, p.get("pic"));
        return new JSONObject().put("error", false);
    }

    // A sent picture replaces the file the family's pic URL names.
    private void picture(JSONObject family, String photo) throws JSONException {
        if (photo != null && !photo.isEmpty()) {
            files.put(java.net.URI.create(family.getString("pic")).getPath().substring(1), java.util.Base64.getMimeDecoder().decode(photo));
        }
    }

    private int nextId(String name) throws JSONException {
        int id = 0;
        for (JSONObject row : rows(name)) {
            id = Math.max(id, row.getInt("id"));
        }
        return id + 1;
    }

    // GET ?code= : the agencies registered under the admin whose uniqid is code, with their owner's
    // and admin's names.
    private JSONObject getadminagencies(Map<String, String> p) throws JSONException {
        JSONObject admin = find("users", "uniqid", p.get("code"));
        JSONArray records = new JSONArray();
        for (JSONObject agency : admin == null ? new ArrayList<JSONObject>() : rows("agencies", "admincode", p.get("code"))) {
            JSONObject owner = find("users", "uid", agency.getString("uid"));
            records.put(new JSONObject(agency.toString()).put("ownername", owner.getString("firstname") + " " + owner.getString("lastname"))
                    .put("adminname", admin.getString("firstname")));
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // GET ?code= : the requests to host under agency code, with each user's thumb, name and coins.
    private JSONObject getagencyhost(Map<String, String> p) throws JSONException {
        JSONArray records = new JSONArray();
        for (JSONObject request : rows("earningrequests", "agency", p.get("code"))) {
            JSONObject user = find("users", "uid", request.getString("uid"));
            records.put(new JSONObject(request.toString()).put("thumb", user.getString("thumb"))
                    .put("username", user.getString("firstname")).put("coin", user.getString("coin")));
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // GET ?uid= : uid's request to host, if any.
    private JSONObject getmyrequest(Map<String, String> p) throws JSONException {
        JSONObject request = find("earningrequests", "uid", p.get("uid"));
        return request == null ? error("No request") : new JSONObject().put("error", false).put("records", request);
    }

    // POST uid, name, email, whatsapp, country, gender, agency, bankname, accountname, iban, idcardimg
    // (base64): a pending request to host under an accepted agency's code; the ID card is kept as
    // images/idcard/<id>.png. One request per user.
    private JSONObject createrequest(Map<String, String> p) throws JSONException {
        String[] fields = {"name", "email", "whatsapp", "country", "gender", "agency", "bankname", "accountname", "iban", "idcardimg"};
        for (String field : fields) {
            if (p.getOrDefault(field, "").trim().isEmpty()) {
                return error("Fill all the fields");
            }
        }
        if (find("users", "uid", p.get("uid")) == null || find("agencies", "code", p.get("agency"), "status", "accepted") == null
                || find("earningrequests", "uid", p.get("uid")) != null) {
            return error("Request not submitted");
        }
        String id = String.valueOf(nextId("earningrequests"));
        String card = "app/images/idcard/" + id + ".png";
        files.put(card, java.util.Base64.getMimeDecoder().decode(p.get("idcardimg")));
        JSONObject request = new JSONObject().put("id", id).put("uid", p.get("uid"));
        for (String field : fields) {
            request.put(field, p.get(field));
        }
        request.put("idcardimg", "http://127.0.0.1:" + server.getAddress().getPort() + "/" + card).put("status", "pending");
        table("earningrequests").put(request);
        return new JSONObject().put("error", false).put("records", request);
    }

    /** First row of the table whose fields equal the given key, value pairs, or null. */
    private JSONObject find(String name, String... keyValues) throws JSONException {
        List<JSONObject> found = rows(name, keyValues);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The rows of the table whose fields equal the given key, value pairs. */
    private List<JSONObject> rows(String name, String... keyValues) throws JSONException {
        JSONArray rows = table(name);
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            boolean match = true;
            for (int k = 0; k < keyValues.length; k += 2) {
                match &= row.optString(keyValues[k]).equals(keyValues[k + 1]);
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("error", true).put("message", message);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("app/images/") || path.startsWith("mobster/")) {
                type = "image/png";
                synchronized (this) {
                    body = files.get(path);
                }
                if (body == null) {
                    body = placeholder();
                }
            } else {
                Handler handler = path.startsWith("app/") ? paths.get(path.substring(4)) : null;
                Map<String, String> params = params(ex);
                String answer;
                if (handler == null) {
                    System.err.println("backend: no handler for /" + path);
                    code = 404;
                    answer = error("No such path").toString();
                } else {
                    synchronized (this) {
                        answer = handler.handle(params).toString();
                    }
                }
                body = answer.getBytes(UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = ("{\"error\":true,\"message\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    // Query string for GET, plus a form body for POST.
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
        }
        return p;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            p.put(URLDecoder.decode(key, UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    // A 64x64 grey square.
    private static synchronized byte[] placeholder() throws IOException {
        if (placeholder == null) {
            placeholder = square(0x9E9E9E);
        }
        return placeholder;
    }
}
