/*
 * Stand-in for the app's backend (Constants.getBaseURL(), setting_base_url): an HTTP server on 127.0.0.1.
 * Its data are tables of JSON objects, loaded from stubs/backend/seed.json (relative to the working directory)
 * and kept in memory. Each path under /app/ is one handler computing its answer from the tables and the request;
 * /app/images/... and /mobster/... serve an uploaded file or a generated placeholder PNG. /fcm/send stands in for the
 * push service's send (Constants.getFcmURL()).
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
            TeenPattiRounds.restart(running);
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
        // lucky wheel
        paths.put("Luckywheel/joingame.php", this::joingame);
        paths.put("Luckywheel/spin.php", this::spin);
        // lucky bags
        paths.put("Luckybag/sendbag.php", this::sendbag);
        paths.put("Luckybag/checkgift.php", this::checkgift);
        // gifts
        paths.put("User/giftsendnew.php", this::giftsendnew);
        paths.put("User/giftsendlucky.php", this::giftsendlucky);
        // games
        paths.put("Teenpatti/addtogame.php", this::addtogame);
        paths.put("Teenpatti/updateuser.php", this::updateuser);
        paths.put("Teenpatti/gethistory.php", this::gethistory);
        paths.put("Teenpatti/getranking.php", this::getranking);
        // people
        paths.put("Friend/getfollows.php", this::getfollows);
        paths.put("Friend/getfriendscommon.php", this::getfriendscommon);
        paths.put("Friend/getfriend.php", this::getfriend);
        paths.put("Block/getblockedusers.php", this::getblockedusers);
        paths.put("Block/unblockuser.php", this::unblockuser);
        paths.put("Gifting/getreceivergifting.php", this::getreceivergifting);
        paths.put("Singlelive/getsingleuserstreams.php", this::getsingleuserstreams);
        paths.put("User/getrichest.php", this::getrichest);
        // live room
        paths.put("Singlelive/getviewers.php", this::getviewers);
        paths.put("Singlelive/createmylive.php", this::createmylive);
        paths.put("Singlelive/updatetime.php", this::updatetime);
        paths.put("Singlelive/endlive.php", this::endlive);
        // money: income and targets, exchange, cash-out, VIP
        paths.put("Targets/gettarget.php", this::gettarget);
        paths.put("Exchange/createexchange.php", this::createexchange);
        paths.put("Cashout/createcashout.php", this::createcashout);
        paths.put("Cashout/getmyrequests.php", this::getmyrequests);
        paths.put("Vip/createvip.php", this::createvip);
        // chats and push
        paths.put("Album/addphoto.php", this::addphoto);
        paths.put("Album/addvoice.php", this::addvoice);
        paths.put("Notification/createnotification.php", this::createnotification);
        paths.put("Friend/unfriend.php", this::unfriend);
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
        server.createContext("/fcm/send", this::fcmsend);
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
        thismonth();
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

    // GET ?coin=&seat=&streamid=&gameid=&uid= : uid's first bet of the open Teen Patti round on seat (a, b or c);
    // the coins leave the user's balance. A later bet on the seat before the answer adds to it. Refused without
    // the headers api (the user's own apikey) and Authorization (the device id), as the app sends them.
    private JSONObject addtogame(Map<String, String> p) throws JSONException {
        return bet(p, false);
    }

    // GET, as addtogame: raises uid's bet on a seat of the open round that uid has bet on.
    private JSONObject updateuser(Map<String, String> p) throws JSONException {
        return bet(p, true);
    }

    private JSONObject bet(Map<String, String> p, boolean raise) throws JSONException {
        JSONObject user = find("users", "uid", p.get("uid"));
        if (user == null || !user.getString("apikey").equals(p.get("header:api")) || p.getOrDefault("header:Authorization", "").isEmpty()) {
            return error("Not authorized");
        }
        if (find("teenpattigames", "gameid", p.get("gameid"), "winner", "live") == null
                || !String.valueOf(p.get("seat")).matches("[abc]") || !String.valueOf(p.get("coin")).matches("[1-9]\\d{0,8}")) {
            return error("No open round for this bet");
        }
        long coin = Long.parseLong(p.get("coin"));
        if (coin > user.getLong("coin")) {
            return error("Low coins");
        }
        JSONObject bet = find("teenpattibets", "gameid", p.get("gameid"), "uid", p.get("uid"), "seat", p.get("seat"));
        if (bet == null && raise) {
            return error("No bet on this seat");
        }
        if (bet == null) {
            bet = new JSONObject().put("gameid", p.get("gameid")).put("streamid", p.get("streamid")).put("uid", p.get("uid"))
                    .put("seat", p.get("seat")).put("coin", 0);
            table("teenpattibets").put(bet);
        }
        bet.put("coin", bet.getLong("coin") + coin);
        user.put("coin", String.valueOf(user.getLong("coin") - coin));
        return new JSONObject().put("error", false);
    }

    // GET ?streamid= : the winning seats of the Teen Patti rounds, newest first, the open round's "live"; one
    // table of rounds (TeenPattiRounds) serves every room.
    private JSONObject gethistory(Map<String, String> p) throws JSONException {
        List<JSONObject> games = rows("teenpattigames");
        JSONArray records = new JSONArray();
        for (int i = games.size() - 1; i >= 0; i--) {
            records.put(new JSONObject().put("gameid", games.get(i).getString("gameid")).put("winner", games.get(i).getString("winner")));
        }
        return new JSONObject().put("error", false).put("records", new JSONObject().put("records", records));
    }

    // ?ranking=<seconds> : the users who won Teen Patti rounds settled in the last <seconds>, most coins won
    // first; coin is what they won (three times their winning bets), count the rounds they won.
    private JSONObject getranking(Map<String, String> p) throws JSONException {
        long since = System.currentTimeMillis() / 1000 - Long.parseLong(p.getOrDefault("ranking", "0"));
        Map<String, long[]> won = new HashMap<>();
        for (JSONObject game : rows("teenpattigames")) {
            if (game.getString("winner").equals("live") || game.getLong("time") < since) {
                continue;
            }
            for (JSONObject bet : rows("teenpattibets", "gameid", game.getString("gameid"), "seat", game.getString("winner"))) {
                long[] w = won.computeIfAbsent(bet.getString("uid"), k -> new long[2]);
                w[0] += 3 * bet.getLong("coin");
                w[1]++;
            }
        }
        List<String> uids = new ArrayList<>(won.keySet());
        uids.sort((a, b) -> Long.compare(won.get(b)[0], won.get(a)[0]));
        JSONArray records = new JSONArray();
        for (String uid : uids) {
            records.put(open(find("users", "uid", uid)).put("coin", String.valueOf(won.get(uid)[0])).put("count", won.get(uid)[1]));
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // For TeenPattiRounds: opens a round, "live" until settled, and gives its gameid. The seed's rounds are dated
    // by "ago", the seconds before the data were loaded that they were settled.
    synchronized String openround() throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        for (JSONObject game : rows("teenpattigames")) {
            if (game.has("ago")) {
                game.put("time", now - game.getLong("ago")).remove("ago");
            }
        }
        String gameid = String.valueOf(table("teenpattigames").length() + 1);
        table("teenpattigames").put(new JSONObject().put("gameid", gameid).put("winner", "live").put("time", now));
        return gameid;
    }

    // For TeenPattiRounds: seat won the round; each bet on it is paid three times its coins.
    synchronized void settle(String gameid, String seat) throws JSONException {
        find("teenpattigames", "gameid", gameid).put("winner", seat).put("time", System.currentTimeMillis() / 1000);
        for (JSONObject bet : rows("teenpattibets", "gameid", gameid, "seat", seat)) {
            JSONObject user = find("users", "uid", bet.getString("uid"));
            user.put("coin", String.valueOf(user.getLong("coin") + 3 * bet.getLong("coin")));
        }
    }

    // GET ?uid= : the users who follow uid and whom uid does not follow back (those to follow back).
    private JSONObject getfollows(Map<String, String> p) throws JSONException {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject f : rows("follows", "friendsuid", p.get("uid"))) {
            if (find("follows", "uid", p.get("uid"), "friendsuid", f.getString("uid")) == null) {
                users.add(find("users", "uid", f.getString("uid")));
            }
        }
        return people(users);
    }

    // GET ?uid= : uid's friends, the users uid follows who follow uid too.
    private JSONObject getfriendscommon(Map<String, String> p) throws JSONException {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject f : rows("follows", "uid", p.get("uid"))) {
            if (find("follows", "uid", f.getString("friendsuid"), "friendsuid", p.get("uid")) != null) {
                users.add(find("users", "uid", f.getString("friendsuid")));
            }
        }
        return people(users);
    }

    // GET ?uid= : the users uid follows.
    private JSONObject getfriend(Map<String, String> p) throws JSONException {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject f : rows("follows", "uid", p.get("uid"))) {
            users.add(find("users", "uid", f.getString("friendsuid")));
        }
        return people(users);
    }

    // The users that still exist, as {error: none, records: {records: [...]}}.
    private static JSONObject people(List<JSONObject> users) throws JSONException {
        JSONArray records = new JSONArray();
        for (JSONObject user : users) {
            if (user != null) {
                records.put(open(user));
            }
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // ?uid= : the users uid blocked (table blocks {uid, blockeduid}), each with age ("" if unknown) and
    // isfriend, whether uid follows them.
    private JSONObject getblockedusers(Map<String, String> p) throws JSONException {
        JSONArray records = new JSONArray();
        for (JSONObject block : rows("blocks", "uid", p.get("uid"))) {
            JSONObject user = find("users", "uid", block.getString("blockeduid"));
            if (user != null) {
                records.put(open(user).put("age", user.optString("age"))
                        .put("isfriend", find("follows", "uid", p.get("uid"), "friendsuid", user.getString("uid")) != null));
            }
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // GET ?uid=&buid= : uid unblocks buid.
    private JSONObject unblockuser(Map<String, String> p) throws JSONException {
        JSONObject block = find("blocks", "uid", p.get("uid"), "blockeduid", p.get("buid"));
        if (block == null) {
            return error("Not blocked");
        }
        JSONArray blocks = table("blocks");
        for (int i = 0; i < blocks.length(); i++) {
            if (blocks.get(i) == block) {
                blocks.remove(i);
            }
        }
        return new JSONObject().put("error", false);
    }

    // GET ?uid= : the gifts uid received (table gifting, one row per gift sent: giftid, gift (its name),
    // coins, time (as Date.toString() writes it), type, uid (sender), receiver), each with the sender's
    // name, thumb, level and uniqid. A user who received none gets an empty list.
    private JSONObject getreceivergifting(Map<String, String> p) throws JSONException {
        if (find("users", "uid", p.get("uid")) == null) {
            return error("User not found");
        }
        JSONArray records = new JSONArray();
        for (JSONObject gift : rows("gifting", "receiver", p.get("uid"))) {
            JSONObject sender = find("users", "uid", gift.getString("uid"));
            if (sender != null) {
                records.put(new JSONObject(gift.toString()).put("name", sender.getString("firstname")).put("thumb", sender.getString("thumb"))
                        .put("level", String.valueOf(sender.get("level"))).put("uniqid", sender.getString("uniqid")));
            }
        }
        return new JSONObject().put("error", false).put("records", new JSONObject().put("records", records));
    }

    // GET ?uid= : uid's ended streams; with none, an error that still holds an empty list (read first).
    private JSONObject getsingleuserstreams(Map<String, String> p) throws JSONException {
        JSONArray records = new JSONArray();
        for (JSONObject live : rows("lives", "uid", p.get("uid"), "status", "end")) {
            records.put(live);
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // GET : the users who sent gifts, most coins spent first, each with coin, the coins they spent.
    private JSONObject getrichest(Map<String, String> p) throws JSONException {
        Map<String, Long> spent = new HashMap<>();
        for (JSONObject gift : rows("gifting")) {
            spent.merge(gift.getString("uid"), Long.parseLong(gift.getString("coins")), Long::sum);
        }
        List<String> uids = new ArrayList<>(spent.keySet());
        uids.sort((a, b) -> Long.compare(spent.get(b), spent.get(a)));
        JSONArray records = new JSONArray();
        for (String uid : uids) {
            JSONObject user = find("users", "uid", uid);
            if (user != null) {
                records.put(open(user).put("coin", String.valueOf(spent.get(uid))));
            }
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // ?uid=&vi=<ids, comma-separated> : the users with those uids (empty entries and unknown uids left out),
    // each with isfriend, whether uid follows them, and age ("" when not given).
    private JSONObject getviewers(Map<String, String> p) throws JSONException {
        JSONArray records = new JSONArray();
        for (String id : p.getOrDefault("vi", "").split(",")) {
            JSONObject user = find("users", "uid", id);
            if (user != null) {
                records.put(open(user).put("age", user.optString("age"))
                        .put("isfriend", find("follows", "uid", p.get("uid"), "friendsuid", id) != null));
            }
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // POST uid, stream: uid goes on a seat of the live room stream; a new record of that time on the seat
    // (table mylives), whose id the answer gives.
    private JSONObject createmylive(Map<String, String> p) throws JSONException {
        if (find("users", "uid", p.get("uid")) == null || find("lives", "streamid", p.get("stream"), "status", "live") == null) {
            return error("Live not created");
        }
        String id = String.valueOf(table("mylives").length() + 1);
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        table("mylives").put(new JSONObject().put("id", id).put("uid", p.get("uid")).put("stream", p.get("stream"))
                .put("starttime", now).put("endtime", now).put("earning", "0").put("viewers", "0").put("status", "live"));
        return new JSONObject().put("error", false).put("id", id);
    }

    // GET ?earn=&id=&viewers= : the seat record id, while live, is still going: its end time, earning and viewers now.
    private JSONObject updatetime(Map<String, String> p) throws JSONException {
        JSONObject live = find("mylives", "id", p.get("id"), "status", "live");
        if (live == null) {
            return error("Live not found");
        }
        live.put("endtime", String.valueOf(System.currentTimeMillis() / 1000)).put("earning", p.get("earn")).put("viewers", p.get("viewers"));
        return new JSONObject().put("error", false);
    }

    // GET ?earn=&id=&uid= : uid leaves the seat of the live record id; the record ends with that earning.
    private JSONObject endlive(Map<String, String> p) throws JSONException {
        JSONObject live = find("mylives", "id", p.get("id"), "uid", p.get("uid"), "status", "live");
        if (live == null) {
            return error("Live not found");
        }
        live.put("endtime", String.valueOf(System.currentTimeMillis() / 1000)).put("earning", p.get("earn")).put("status", "end");
        return new JSONObject().put("error", false);
    }

    // Seeded lives with "inmonth" (seconds after the start of this month) and "length" (seconds) are
    // given their times in the month the data are loaded in.
    private void thismonth() throws JSONException {
        for (JSONObject live : rows("lives")) {
            if (live.has("inmonth")) {
                long start = monthstart(0) + live.getLong("inmonth");
                live.put("starttime", "" + start).put("endtime", "" + (start + live.getLong("length")));
            }
        }
    }

    // Epoch seconds at the start of this month plus months.
    private static long monthstart(int months) {
        return java.time.LocalDate.now().withDayOfMonth(1).plusMonths(months).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    // GET ?uid= : the host's lives this month, the target tiers by ascending diamonds, the name of the agency
    // the host is in and the diamonds they exchanged this month (each null without one).
    private JSONObject gettarget(Map<String, String> p) throws JSONException {
        if (find("users", "uid", p.get("uid")) == null) {
            return error("User not found");
        }
        JSONArray lives = new JSONArray();
        for (JSONObject live : rows("lives", "uid", p.get("uid"))) {
            long start = Long.parseLong(live.getString("starttime"));
            if (start >= monthstart(0) && start < monthstart(1)) {
                lives.put(new JSONObject().put("starttime", live.get("starttime")).put("endtime", live.get("endtime")).put("earning", live.get("earning")));
            }
        }
        List<JSONObject> tiers = rows("targets");
        tiers.sort(java.util.Comparator.comparingLong(t -> Long.parseLong(t.optString("diamonds"))));
        JSONObject member = find("agencyhosts", "uid", p.get("uid"), "status", "accepted");
        JSONObject agency = member == null ? null : find("agencies", "id", member.getString("agencyid"));
        Long exchanged = null;
        for (JSONObject exchange : rows("exchanges", "uid", p.get("uid"))) {
            if (exchange.getLong("time") >= monthstart(0)) {
                exchanged = (exchanged == null ? 0 : exchanged) + exchange.getLong("diamonds");
            }
        }
        return new JSONObject().put("error", false).put("records", new JSONObject().put("records", lives).put("targets", new JSONArray(tiers)))
                .put("agency", agency == null ? JSONObject.NULL : agency.getString("name"))
                .put("exchanges", exchanged == null ? JSONObject.NULL : "" + exchanged);
    }

    // GET ?uid=&diamonds= : the user turns that many of their diamonds into twice as many coins; the
    // exchange is kept for the month's income.
    private JSONObject createexchange(Map<String, String> p) throws JSONException {
        JSONObject user = find("users", "uid", p.get("uid"));
        long diamonds = amount(p.get("diamonds"));
        if (user == null || diamonds <= 0 || diamonds > Long.parseLong(user.getString("diamonds"))) {
            return error("Not enough diamonds");
        }
        user.put("diamonds", "" + (Long.parseLong(user.getString("diamonds")) - diamonds))
                .put("coin", "" + (Long.parseLong(user.getString("coin")) + diamonds * 2));
        table("exchanges").put(new JSONObject().put("uid", p.get("uid")).put("diamonds", diamonds).put("coins", diamonds * 2)
                .put("time", System.currentTimeMillis() / 1000));
        return new JSONObject().put("error", false);
    }

    // A whole number, or 0 for anything else.
    private static long amount(String s) {
        return s != null && s.matches("[0-9]{1,15}") ? Long.parseLong(s) : 0;
    }

    // GET ?uid=&dimonds= : a host asks to be paid for those diamonds, more than 15000 and no more than they
    // have; the request is kept as pending and the diamonds leave the balance.
    private JSONObject createcashout(Map<String, String> p) throws JSONException {
        JSONObject user = find("users", "uid", p.get("uid"));
        long diamonds = amount(p.get("dimonds"));
        if (user == null || !user.getString("type").endsWith("host") || diamonds <= 15000
                || diamonds > Long.parseLong(user.getString("diamonds"))) {
            return error("Cash-out refused");
        }
        user.put("diamonds", "" + (Long.parseLong(user.getString("diamonds")) - diamonds));
        JSONArray cashouts = table("cashouts");
        cashouts.put(new JSONObject().put("id", "" + (cashouts.length() + 1)).put("uid", p.get("uid")).put("dimonds", "" + diamonds)
                .put("time", System.currentTimeMillis() / 1000).put("status", "pending"));
        return new JSONObject().put("error", false);
    }

    // GET ?uid= : the user's cash-out requests, newest first; error when there are none.
    private JSONObject getmyrequests(Map<String, String> p) throws JSONException {
        JSONArray records = new JSONArray();
        List<JSONObject> mine = rows("cashouts", "uid", p.get("uid"));
        for (int i = mine.size() - 1; i >= 0; i--) {
            records.put(mine.get(i));
        }
        return new JSONObject().put("error", records.length() == 0).put("records", new JSONObject().put("records", records));
    }

    // GET ?uid=&name= with the app's Apikey and a device id as Authorization: the user buys the VIP tier
    // name for its coins; the tier's name goes before the user's type.
    private JSONObject createvip(Map<String, String> p) throws JSONException {
        JSONObject user = find("users", "uid", p.get("uid"));
        JSONObject tier = find("viptiers", "name", p.get("name"));
        if (find("apikeys", "apikey", p.get("header:Apikey")) == null || p.getOrDefault("header:Authorization", "").isEmpty()) {
            return error("Not authorized");
        }
        if (user == null || tier == null || Long.parseLong(user.getString("coin")) < tier.getLong("coin")) {
            return error("Not enough coins");
        }
        user.put("coin", "" + (Long.parseLong(user.getString("coin")) - tier.getLong("coin"))).put("type", p.get("name") + user.getString("type"));
        return new JSONObject().put("error", false);
    }

    // POST uid, photo (base64): keeps the photo of a chat message; answers with its URL as thumb.
    private JSONObject addphoto(Map<String, String> p) throws JSONException {
        String url = upload(p.get("uid"), p.get("photo"), "images/chat/", ".jpg");
        return url == null ? error("Photo not uploaded") : new JSONObject().put("error", false).put("thumb", url);
    }

    // POST uid, uploadedfile (base64): keeps a voice note; answers with its URL.
    private JSONObject addvoice(Map<String, String> p) throws JSONException {
        String url = upload(p.get("uid"), p.get("uploadedfile"), "images/voice/", ".mp3");
        return url == null ? error("Voice note not uploaded") : new JSONObject().put("error", false).put("url", url);
    }

    // A user's upload, kept as app/<dir><uid>_<n><ext> (n counts the user's uploads, table uploads) and served
    // there; its URL, or null without such a user or without data.
    private String upload(String uid, String data, String dir, String ext) throws JSONException {
        if (find("users", "uid", uid) == null || data == null || data.isEmpty()) {
            return null;
        }
        String path = "app/" + dir + uid + "_" + (rows("uploads", "uid", uid).size() + 1) + ext;
        files.put(path, java.util.Base64.getMimeDecoder().decode(data));
        table("uploads").put(new JSONObject().put("uid", uid).put("path", path));
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    // POST senderuid, receiveruid, name, thumb: a friend request, kept in the table notifications; refused for
    // an unknown receiver or when the sender's request to them is already there.
    private JSONObject createnotification(Map<String, String> p) throws JSONException {
        if (find("users", "uid", p.get("receiveruid")) == null) {
            return error("User not found");
        }
        if (find("notifications", "senderuid", p.get("senderuid"), "receiveruid", p.get("receiveruid")) != null) {
            return error("Request already sent");
        }
        table("notifications").put(new JSONObject().put("senderuid", p.get("senderuid")).put("receiveruid", p.get("receiveruid"))
                .put("name", p.get("name")).put("thumb", p.get("thumb")));
        return new JSONObject().put("error", false);
    }

    // GET ?uid=&fid= : uid and fid no longer follow each other; an error if neither followed the other.
    private JSONObject unfriend(Map<String, String> p) throws JSONException {
        JSONArray follows = table("follows");
        int before = follows.length();
        for (int i = follows.length() - 1; i >= 0; i--) {
            JSONObject f = follows.getJSONObject(i);
            if (f.optString("uid").equals(p.get("uid")) && f.optString("friendsuid").equals(p.get("fid"))
                    || f.optString("uid").equals(p.get("fid")) && f.optString("friendsuid").equals(p.get("uid"))) {
                follows.remove(i);
            }
        }
        return follows.length() == before ? error("Not friends") : new JSONObject().put("error", false);
    }

    // The push send (Constants.getFcmURL(), in place of the push service's fixed address): a JSON message
    // {"to": a topic or device, "data": {...}} with the header Authorization: <setting_server_key> is kept in the
    // table pushes; any other key is refused with 401.
    private void fcmsend(HttpExchange ex) throws IOException {
        int code = 401;
        String answer = "{\"error\":\"InvalidKey\"}";
        String settings = new String(Files.readAllBytes(Paths.get("src/main/res/values/settings.xml")), UTF_8);
        java.util.regex.Matcher key = java.util.regex.Pattern.compile("name=\"setting_server_key\"[^>]*>([^<]*)<").matcher(settings);
        try {
            if (key.find() && key.group(1).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                JSONObject message = new JSONObject(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                synchronized (this) {
                    table("pushes").put(new JSONObject().put("to", message.getString("to")).put("data", message.getJSONObject("data")));
                    answer = new JSONObject().put("message_id", table("pushes").length()).toString();
                }
                code = 200;
            }
        } catch (JSONException e) {
            code = 400;
            answer = "{\"error\":\"InvalidJson\"}";
        }
        byte[] body = answer.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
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

    // GET ?uid=&host= : uid joins the lucky wheel of host's live room; answers the wheel's prizes as records (table
    // luckywheel, one a segment in the wheel's order) and the spins uid made there.
    private JSONObject joingame(Map<String, String> p) throws JSONException {
        if (find("users", "uid", p.get("uid")) == null || find("lives", "uid", p.get("host"), "status", "live") == null) {
            return error("Wait For Next Game");
        }
        if (find("wheelplayers", "uid", p.get("uid"), "host", p.get("host")) == null) {
            table("wheelplayers").put(new JSONObject().put("uid", p.get("uid")).put("host", p.get("host")));
        }
        JSONArray prizes = new JSONArray();
        for (JSONObject segment : rows("luckywheel")) {
            prizes.put(segment.getLong("prize"));
        }
        return new JSONObject().put("error", false).put("records", prizes)
                .put("spins", rows("wheelspins", "uid", p.get("uid"), "host", p.get("host")).size());
    }

    // GET ?uid=&host=&coin= : a spin of host's wheel by uid, who joined it, for coin coins: they leave uid's
    // balance, a segment is drawn (seeded with uid, host and the spin's number, so every run draws alike) and its
    // prize is credited. Answers the segment's index, its prize, uid's coins after it and uid's spins there.
    private JSONObject spin(Map<String, String> p) throws JSONException {
        JSONObject user = find("users", "uid", p.get("uid"));
        if (user == null || find("wheelplayers", "uid", p.get("uid"), "host", p.get("host")) == null
                || !String.valueOf(p.get("coin")).matches("[1-9]\\d{0,8}")) {
            return error("Wait For Next Game");
        }
        long coin = Long.parseLong(p.get("coin"));
        if (coin > user.getLong("coin")) {
            return error("Not enough coins");
        }
        List<JSONObject> segments = rows("luckywheel");
        int spins = rows("wheelspins", "uid", p.get("uid"), "host", p.get("host")).size();
        String seed = p.get("uid") + "/" + p.get("host") + "/" + spins;
        int index = new java.util.SplittableRandom(seed.hashCode()).nextInt(segments.size());
        long prize = segments.get(index).getLong("prize");
        user.put("coin", String.valueOf(user.getLong("coin") - coin + prize));
        table("wheelspins").put(new JSONObject().put("uid", p.get("uid")).put("host", p.get("host"))
                .put("coin", coin).put("prize", prize));
        return new JSONObject().put("error", false).put("index", index).put("prize", prize)
                .put("coin", user.getLong("coin")).put("spins", spins + 1);
    }

    // GET ?uid=&coins=&persons=&stm= : uid puts a lucky bag of coins for persons into the live stm (table
    // luckybags); the coins leave uid's balance. The answer gives the bag's id.
    private JSONObject sendbag(Map<String, String> p) throws JSONException {
        JSONObject user = find("users", "uid", p.get("uid"));
        if (user == null || !String.valueOf(p.get("coins")).matches("[1-9]\\d{0,8}") || !String.valueOf(p.get("persons")).matches("[1-9]\\d{0,3}")
                || Long.parseLong(p.get("coins")) < Long.parseLong(p.get("persons"))) {
            return error("Bag not sent");
        }
        long coins = Long.parseLong(p.get("coins"));
        if (coins > user.getLong("coin")) {
            return error("Low coins");
        }
        user.put("coin", String.valueOf(user.getLong("coin") - coins));
        String id = String.valueOf(table("luckybags").length() + 1);
        table("luckybags").put(new JSONObject().put("id", id).put("uid", p.get("uid")).put("stm", p.get("stm")).put("coins", coins)
                .put("persons", Integer.parseInt(p.get("persons"))).put("left", coins).put("leftpersons", Integer.parseInt(p.get("persons"))));
        return new JSONObject().put("error", false).put("id", id);
    }

    // GET ?id=&uid= : uid grabs a share of bag id, once (table luckybaggets): a random part of what is left, at
    // least a coin each and at most twice the even share, the last person taking the rest; the coins go to
    // uid's balance. A bag whose persons are served is empty.
    private JSONObject checkgift(Map<String, String> p) throws JSONException {
        JSONObject bag = find("luckybags", "id", p.get("id"));
        JSONObject user = find("users", "uid", p.get("uid"));
        if (bag == null || user == null || bag.getInt("leftpersons") == 0) {
            return error("Empty");
        }
        if (find("luckybaggets", "bagid", p.get("id"), "uid", p.get("uid")) != null) {
            return error("Already taken");
        }
        long left = bag.getLong("left");
        int persons = bag.getInt("leftpersons");
        long share = persons == 1 ? left : 1 + java.util.concurrent.ThreadLocalRandom.current().nextLong(Math.max(1, 2 * left / persons - 1));
        bag.put("left", left - share).put("leftpersons", persons - 1);
        user.put("coin", String.valueOf(user.getLong("coin") + share));
        table("luckybaggets").put(new JSONObject().put("bagid", p.get("id")).put("uid", p.get("uid")).put("coins", share));
        return new JSONObject().put("error", false).put("coins", share);
    }

    // GET ?uid=&gift=&stm=&talent=<uids, comma-separated>&count=&combo= : in the live room whose id is stm, uid
    // sends the gift combo times to each of the talent; see sendgift.
    private JSONObject giftsendnew(Map<String, String> p) throws JSONException {
        JSONObject sent = sendgift(p, "live", 1);
        return sent.getBoolean("error") ? sent : new JSONObject().put("error", false);
    }

    // GET as giftsendnew, for a lucky gift: each receiver gets a tenth of its coins as diamonds; every second lucky
    // send of a user wins nbr = 5: five times the coins it cost go back to the sender (nbr 0 and coins 0 otherwise).
    private JSONObject giftsendlucky(Map<String, String> p) throws JSONException {
        JSONObject sent = sendgift(p, "lucky", 0.1);
        if (sent.getBoolean("error")) {
            return sent;
        }
        JSONArray sends = table("luckysends");
        long nbr = rows("luckysends", "uid", p.get("uid")).size() % 2 == 1 ? 5 : 0;
        long coins = nbr * sent.getLong("total");
        sends.put(new JSONObject().put("uid", p.get("uid")).put("gift", p.get("gift")).put("coins", sent.getLong("total")).put("nbr", nbr));
        JSONObject user = find("users", "uid", p.get("uid"));
        user.put("coin", String.valueOf(Long.parseLong(user.getString("coin")) + coins));
        return new JSONObject().put("error", false).put("nbr", nbr).put("coins", coins);
    }

    // The gift's price (table giftprices) times combo goes from the sender's coins (and onto their level's limit) to
    // each receiver, as that many diamonds times share, and is recorded in gifting once per receiver; the answer
    // holds total, the coins it cost. Refused: an unknown sender, gift or receiver, a room not live, too few coins.
    private JSONObject sendgift(Map<String, String> p, String type, double share) throws JSONException {
        JSONObject user = find("users", "uid", p.get("uid"));
        JSONObject price = find("giftprices", "gift", p.get("gift"));
        String combo = String.valueOf(p.get("combo"));
        if (user == null || price == null || !combo.matches("[1-9]\\d{0,4}")) {
            return error("Gift not sent");
        }
        if (find("lives", "id", p.get("stm"), "status", "live") == null) {
            return error("Host is not live");
        }
        List<JSONObject> receivers = new ArrayList<>();
        for (String id : String.valueOf(p.get("talent")).split(",")) {
            if (!id.isEmpty()) {
                receivers.add(find("users", "uid", id));
            }
        }
        long each = price.getLong("coins") * Long.parseLong(combo);
        long total = each * receivers.size();
        if (receivers.isEmpty() || receivers.contains(null)) {
            return error("Receiver not found");
        }
        if (total > Long.parseLong(user.getString("coin"))) {
            return error("Not enough coins");
        }
        user.put("coin", String.valueOf(Long.parseLong(user.getString("coin")) - total)).put("limit", user.getLong("limit") + total);
        JSONArray gifting = table("gifting");
        for (JSONObject receiver : receivers) {
            receiver.put("diamonds", String.valueOf(Long.parseLong(receiver.getString("diamonds")) + (long) (each * share)));
            gifting.put(new JSONObject().put("giftid", "g" + (gifting.length() + 1)).put("gift", p.get("gift")).put("coins", String.valueOf(each))
                    .put("time", new java.util.Date().toString()).put("type", type).put("uid", p.get("uid")).put("receiver", receiver.getString("uid")));
        }
        return new JSONObject().put("error", false).put("total", total);
    }

    /** First row of the table whose fields equal the given key, value pairs, or null. */
    public JSONObject find(String name, String... keyValues) {
        List<JSONObject> found = rows(name, keyValues);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The rows of the table whose fields equal the given key, value pairs. */
    private List<JSONObject> rows(String name, String... keyValues) {
        JSONArray rows = table(name);
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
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
                type = path.endsWith(".mp3") ? "audio/mpeg" : "image/png";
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
        // The headers some requests carry their keys in, as "header:<name>".
        for (String name : new String[] {"Authorization", "Apikey", "api"}) {
            if (ex.getRequestHeaders().getFirst(name) != null) {
                p.put("header:" + name, ex.getRequestHeaders().getFirst(name));
            }
        }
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
