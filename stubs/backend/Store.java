/*
 * Keeps the whole backend state in memory and answers each app action from it through handle,
 * which wraps a result with mc 10000 and an empty msg, or returns only the code of a thrown Fail
 * and logs its reason. Users, invitations, acceptances and calls all take their ids from one
 * counter that starts at 1000. The synchronized methods share the Store's lock, while sync is not
 * synchronized, so a poll waiting up to five seconds on a client's queue does not hold it; a login
 * or bind queues a type "1" push to a session whose login key was replaced.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * In-memory state of the backend replacement and the work behind each endpoint: users (created by
 * SMS-code or third-party login), login keys, verification codes, robots seeded from robots.json and
 * their owners, video invitations with their codes, acceptances, calls, OSS objects with the STS
 * credentials that may write them, the latest release, and the push queues of the WebSync clients.
 * Answers use the app's envelope: "mc" 10000 on success, otherwise a code the app knows, with an
 * empty "msg" so that the app shows its own text for the code.
 */
final class Store {

    static final Gson GSON = new Gson();
    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;

    private final String base;
    private final String ossBase;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Robot> robots = new LinkedHashMap<>();
    private final Map<String, Invite> invites = new LinkedHashMap<>();
    private final Map<String, Accept> accepts = new LinkedHashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> resetVerified = new HashMap<>();
    private final Map<String, Object[]> stsTokens = new HashMap<>();
    private final Map<String, Object[]> objects = new HashMap<>();
    private final Map<String, SyncClient> syncClients = new ConcurrentHashMap<>();
    private int seq = 1000;
    private String releaseVersion;
    private String releaseNotes;
    private byte[] releaseApk;

    static final class User {
        String id, un, hn, lu, ca = "", pn = "", nn = "", pu = "", pw, pf, pfUser, cid;
    }

    /** A seeded robot; owner, st and et are its current use-right. */
    static final class Robot {
        String ru, sn, nn, hx, rh = "", qr;
        int eq, sp, nt, cm, em, buyType, days;
        long qrValidUntil;
        List<JsonObject> maps = new ArrayList<>();
        List<JsonObject> points = new ArrayList<>();
        transient String owner;
        transient long st, et;
    }

    static final class Invite {
        String id, in, rm, vc, qr, iu, ru;
        long st, et, ct;
        int cl, used;
        boolean ia;
    }

    static final class Accept {
        String id, un, ii;
        boolean deleted;
    }

    static final class Call {
        String ci, iu, ru, state, by;
        long end;
    }

    static final class Code {
        String code;
        long expires, windowStart;
        int count;
        boolean used;
    }

    static final class SyncClient {
        final String id = uuid();
        final BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        volatile String key, lu;
        volatile long seen = System.currentTimeMillis();
    }

    /** A failed request: the code the app gets, and the reason the log gets. */
    static final class Fail extends RuntimeException {
        final int mc;

        Fail(int mc, String why) {
            super(why, null, false, false);
            this.mc = mc;
        }
    }

    Store(String base, String ossBase) throws IOException {
        this.base = base;
        this.ossBase = ossBase;
        InputStream in = Store.class.getResourceAsStream("robots.json");
        try (Reader r = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get("stubs", "backend", "robots.json"), StandardCharsets.UTF_8)) {
            List<Robot> seed = GSON.fromJson(r, new TypeToken<List<Robot>>() { }.getType());
            for (Robot robot : seed) {
                robots.put(robot.ru, robot);
            }
        }
    }

    synchronized JsonObject handle(String action, Map<String, String> p) {
        JsonObject r;
        try {
            switch (action) {
                case "cloudserver/checkVersionUpdate.action": r = checkVersionUpdate(p); break;
                case "service/sendLoginVerificationCode.action": r = sendCode("login", p); break;
                case "service/loginRemoteByVerificationCode.action": r = loginByCode(p); break;
                case "service/loginRemoteByPassword.action": r = loginByPassword(p); break;
                case "service/loginRemoteByThirdPartPlatform.action": r = loginByPlatform(p); break;
                case "service/validateUserLogin.action": r = validateUserLogin(p); break;
                case "service/saveGeTuiClientId.action": r = saveGeTuiClientId(p); break;
                case "service/saveRemoteUserBaseInfo.action": r = saveRemoteUserBaseInfo(p); break;
                case "service/saveUserNickname.action": user(p, "un").nn = need(p, "nn"); r = new JsonObject(); break;
                case "service/saveUserHeadPhoto.action": r = saveUserHeadPhoto(p); break;
                case "service/sendModifyPhoneNumberVerificationCode.action": r = sendModifyPhoneNumberCode(p); break;
                case "service/savePhoneNumber.action": r = savePhoneNumber(p); break;
                case "service/sendModifyPasswordVerificationCode.action": r = sendModifyPasswordCode(p); break;
                case "service/submitVerificationCodeForUpdatePassword.action": r = submitPasswordCode(p); break;
                case "service/savePassword.action": r = savePassword(p); break;
                case "service/scanQrcode.action": r = scanQrcode(p); break;
                case "service/loadRobotAndVideoInviteAccept.action": r = loadRobotAndVideoInviteAccept(p); break;
                case "service/deleteRobotRelation.action": r = deleteRobotRelation(p); break;
                case "service/saveVideoInvite.action": r = saveVideoInvite(p); break;
                case "service/loadRobotVideoInviteList.action": r = loadRobotVideoInviteList(p); break;
                case "service/loadVideoInviteById.action": r = obj("vi", inviteJson(invite(p))); break;
                case "service/abandonVideoInvite.action": invite(p).ia = true; r = new JsonObject(); break;
                case "service/deleteVideoInvite.action": invites.remove(invite(p).id); r = new JsonObject(); break;
                case "service/acceptVideoInviteByVideoCode.action": r = acceptByVideoCode(p); break;
                case "service/acceptVideoInvite.action": r = acceptById(p); break;
                case "service/loadVideoInviteAcceptById.action": r = obj("vi", acceptJson(accept(p))); break;
                case "service/deleteVideoInviteAccept.action": accept(p).deleted = true; r = new JsonObject(); break;
                case "service/sendVideoCallByRobot.action": r = sendVideoCallByRobot(p); break;
                case "service/sendVideoCallByInvite.action": r = sendVideoCallByInvite(p); break;
                case "service/agreeVideoCall.action": r = endCall(p, "talking"); break;
                case "service/rejectVideoCall.action": r = endCall(p, "rejected"); break;
                case "service/hangUpVideoCall.action": r = endCall(p, "ended"); break;
                case "service/loadRobotConfig.action": r = loadRobotConfig(p); break;
                case "indoormap/loadMapAndTargetPointBySerialNumber.action": r = loadMapAndTargetPoint(p); break;
                default: throw new Fail(10004, "no such action");
            }
        } catch (Fail f) {
            log(action + " -> " + f.mc + " (" + f.getMessage() + ")");
            return envelope(f.mc);
        }
        r.addProperty("mc", 10000);
        r.addProperty("msg", "");
        return r;
    }

    static JsonObject envelope(int mc) {
        return obj("mc", mc, "msg", "");
    }

    // ---- account ----

    private JsonObject sendCode(String purpose, Map<String, String> p) {
        String ca = need(p, "ca");
        String pn = need(p, "pn");
        long now = System.currentTimeMillis();
        Code c = codes.get(purpose + pn);
        if (c == null || now - c.windowStart > 10 * MINUTE) {
            c = new Code();
            c.windowStart = now;
            codes.put(purpose + pn, c);
        } else if (c.count >= 5) {
            throw new Fail(20101, "five codes within ten minutes");
        }
        c.count++;
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expires = now + 5 * MINUTE;
        c.used = false;
        lastCodes.put(pn, c.code);
        log("verification code (" + purpose + ") for +" + ca + " " + pn + ": " + c.code);
        return new JsonObject();
    }

    private void checkCode(String purpose, String pn, String vc) {
        Code c = codes.get(purpose + pn);
        if (c == null || c.used) {
            throw new Fail(20202, "no code pending");
        }
        if (System.currentTimeMillis() > c.expires) {
            throw new Fail(20203, "code expired");
        }
        if (!c.code.equals(vc.trim())) {
            throw new Fail(20100, "wrong code");
        }
        c.used = true;
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    private JsonObject loginByCode(Map<String, String> p) {
        String ca = need(p, "ca").replace("+", "");
        String pn = need(p, "pn");
        checkCode("login", pn, need(p, "vc"));
        User u = byPhone(pn);
        if (u == null) {
            u = newUser();
            u.ca = ca;
            u.pn = pn;
        }
        return login(u);
    }

    private JsonObject loginByPassword(Map<String, String> p) {
        need(p, "ca");
        User u = byPhone(need(p, "pn"));
        if (u == null) {
            throw new Fail(20200, "phone not registered");
        }
        if (u.pw == null || !u.pw.equals(need(p, "pw"))) {
            throw new Fail(20201, "wrong password");
        }
        return login(u);
    }

    private JsonObject loginByPlatform(Map<String, String> p) {
        String pf = need(p, "pf");
        String pu = need(p, "pu");
        for (User u : users.values()) {
            if (pf.equals(u.pf) && pu.equals(u.pfUser)) {
                return login(u);
            }
        }
        User u = newUser();
        u.pf = pf;
        u.pfUser = pu;
        u.nn = opt(p, "nn");
        return login(u);
    }

    private User newUser() {
        User u = new User();
        u.id = String.valueOf(++seq);
        u.un = "user" + u.id;
        u.hn = u.un;
        users.put(u.un, u);
        return u;
    }

    /** A new login key; sessions still bound under the old one are told they were logged in elsewhere. */
    private JsonObject login(User u) {
        u.lu = uuid();
        for (SyncClient s : syncClients.values()) {
            if (u.un.equals(s.key) && !u.lu.equals(s.lu)) {
                s.queue.add(pushJson("1", s.lu));
            }
        }
        return userJson(u);
    }

    private JsonObject validateUserLogin(Map<String, String> p) {
        User u = users.get(need(p, "un"));
        if (u == null || !need(p, "lu").equals(u.lu)) {
            throw new Fail(10004, "login key not current");
        }
        return userJson(u);
    }

    private JsonObject saveGeTuiClientId(Map<String, String> p) {
        String ui = need(p, "ui");
        for (User u : users.values()) {
            if (ui.equals(u.id)) {
                u.cid = need(p, "ci");
                return new JsonObject();
            }
        }
        throw new Fail(10004, "no user " + ui);
    }

    private JsonObject saveRemoteUserBaseInfo(Map<String, String> p) {
        User u = user(p, "un");
        String nn = need(p, "nn");
        u.pw = need(p, "pw");
        u.nn = nn;
        return new JsonObject();
    }

    private JsonObject saveUserHeadPhoto(Map<String, String> p) {
        User u = user(p, "un");
        String key = "head-photo/" + need(p, "fn");
        if (object(key) == null) {
            throw new Fail(10002, "no uploaded object " + key);
        }
        u.pu = ossBase + "/" + key;
        return new JsonObject();
    }

    private JsonObject sendModifyPhoneNumberCode(Map<String, String> p) {
        if (byPhone(need(p, "pn")) != null) {
            throw new Fail(20500, "phone bound to a user");
        }
        return sendCode("phone", p);
    }

    private JsonObject savePhoneNumber(Map<String, String> p) {
        String ca = need(p, "ca");
        String pn = need(p, "pn");
        User u = user(p, "un");
        if (byPhone(pn) != null) {
            throw new Fail(20500, "phone bound to a user");
        }
        checkCode("phone", pn, need(p, "vc"));
        u.ca = ca.replace("+", "");
        u.pn = pn;
        return new JsonObject();
    }

    private JsonObject sendModifyPasswordCode(Map<String, String> p) {
        if (byPhone(need(p, "pn")) == null) {
            throw new Fail(20200, "phone not registered");
        }
        return sendCode("password", p);
    }

    private JsonObject submitPasswordCode(Map<String, String> p) {
        String pn = need(p, "pn");
        checkCode("password", pn, need(p, "vc"));
        resetVerified.put(pn, System.currentTimeMillis() + 10 * MINUTE);
        return new JsonObject();
    }

    private JsonObject savePassword(Map<String, String> p) {
        String pn = need(p, "pn");
        String pw = need(p, "pw");
        User u = byPhone(pn);
        if (u == null) {
            throw new Fail(20200, "phone not registered");
        }
        Long until = resetVerified.remove(pn);
        if (until == null || System.currentTimeMillis() > until) {
            throw new Fail(20202, "no verified code for a new password");
        }
        u.pw = pw;
        return new JsonObject();
    }

    private JsonObject userJson(User u) {
        return obj("id", u.id, "un", u.un, "hn", u.hn, "lu", u.lu, "ca", u.ca, "pn", u.pn, "nn", u.nn,
                "pu", u.pu, "hp", u.pw != null);
    }

    // ---- robots, invitations, acceptances ----

    private JsonObject scanQrcode(Map<String, String> p) {
        User u = user(p, "un");
        String qc = need(p, "qc").trim();
        for (Invite i : invites.values()) {
            if (qc.equals(i.qr)) {
                return obj("at", "svi", "vi", acceptJson(accept(u, i, false)));
            }
        }
        for (Robot r : robots.values()) {
            if (qc.equals(r.qr)) {
                long now = System.currentTimeMillis();
                if (r.qrValidUntil != 0 && now > r.qrValidUntil) {
                    throw new Fail(20300, "robot QR expired");
                }
                if (!u.un.equals(r.owner) || !rightValid(r)) {
                    if (r.owner != null && rightValid(r)) {
                        throw new Fail(20301, "robot held by " + r.owner);
                    }
                    release(r);
                    r.owner = u.un;
                    r.st = now;
                    r.et = r.days == 0 ? 0 : now + r.days * DAY;
                }
                return obj("at", "up5", "ur", obj("buyType", r.buyType));
            }
        }
        throw new Fail(20302, "unknown QR");
    }

    /** Takes a robot from its owner; the owner's invitations for it are abandoned. */
    private void release(Robot r) {
        for (Invite i : invites.values()) {
            if (r.ru.equals(i.ru) && i.iu.equals(r.owner)) {
                i.ia = true;
            }
        }
        r.owner = null;
    }

    private static boolean rightValid(Robot r) {
        return r.et == 0 || System.currentTimeMillis() <= r.et;
    }

    private JsonObject loadRobotAndVideoInviteAccept(Map<String, String> p) {
        User u = user(p, "un");
        JsonArray ril = new JsonArray();
        for (Robot r : robots.values()) {
            if (u.un.equals(r.owner)) {
                ril.add(obj("ru", robotJson(r)));
            }
        }
        List<Accept> mine = new ArrayList<>();
        for (Accept a : accepts.values()) {
            if (a.un.equals(u.un) && !a.deleted && invites.containsKey(a.ii)) {
                mine.add(a);
            }
        }
        Collections.reverse(mine);
        for (Accept a : mine) {
            ril.add(obj("vi", acceptJson(a)));
        }
        return obj("ril", ril);
    }

    private JsonObject robotJson(Robot r) {
        return obj("ru", r.ru, "sn", r.sn, "nn", r.nn, "st", r.st, "et", r.et, "hx", r.hx,
                "cd", System.currentTimeMillis(), "rh", r.rh, "eq", r.eq, "sp", r.sp, "nt", r.nt, "iv", rightValid(r));
    }

    private Robot ownedRobot(User u, Map<String, String> p) {
        Robot r = robots.get(need(p, "ru"));
        if (r == null || !u.un.equals(r.owner) || !rightValid(r)) {
            throw new Fail(20408, "no valid use-right on " + p.get("ru"));
        }
        return r;
    }

    private JsonObject deleteRobotRelation(Map<String, String> p) {
        Robot r = robots.get(need(p, "ru"));
        if (r == null || !need(p, "mu").equals(r.owner)) {
            throw new Fail(10002, "robot not held by " + p.get("mu"));
        }
        release(r);
        return new JsonObject();
    }

    private JsonObject saveVideoInvite(Map<String, String> p) {
        User u = user(p, "mu");
        Robot r = ownedRobot(u, p);
        Invite i = new Invite();
        try {
            JsonObject j = GSON.fromJson(need(p, "ij"), JsonObject.class);
            i.in = j.has("in") ? j.get("in").getAsString().trim() : "";
            i.rm = j.has("rm") ? j.get("rm").getAsString() : "";
            i.cl = j.has("cl") ? j.get("cl").getAsInt() : -1;
            i.st = j.has("st") ? j.get("st").getAsLong() : 0;
            i.et = j.has("et") ? j.get("et").getAsLong() : 0;
        } catch (RuntimeException e) {
            throw new Fail(10005, "ij is not an invitation: " + e);
        }
        if (i.in.isEmpty() || i.st == 0) {
            throw new Fail(10001, "name or start missing");
        }
        if ((i.cl < 1 && i.cl != -1) || (i.et != 0 && i.et < i.st)) {
            throw new Fail(10005, "bad count or period");
        }
        if (r.et != 0 && (i.et == 0 || i.et > r.et)) {
            throw new Fail(20409, "invitation ends after the use-right");
        }
        i.id = String.valueOf(++seq);
        do {
            i.vc = String.format("%06d", random.nextInt(1_000_000));
        } while (inviteByCode(i.vc) != null);
        i.qr = base + "/share?view=acceptVideoInvite&ii=" + i.id;
        i.iu = u.un;
        i.ru = r.ru;
        i.ct = System.currentTimeMillis();
        invites.put(i.id, i);
        return obj("vi", inviteJson(i));
    }

    private Invite inviteByCode(String vc) {
        for (Invite i : invites.values()) {
            if (i.vc.equals(vc)) {
                return i;
            }
        }
        return null;
    }

    private JsonObject loadRobotVideoInviteList(Map<String, String> p) {
        String ru = need(p, "ru");
        String mu = need(p, "mu");
        List<JsonObject> list = new ArrayList<>();
        for (Invite i : invites.values()) {
            if (ru.equals(i.ru) && mu.equals(i.iu)) {
                list.add(0, inviteJson(i));
            }
        }
        return obj("il", list);
    }

    private static boolean expired(Invite i) {
        return i.et != 0 && System.currentTimeMillis() > i.et;
    }

    private JsonObject inviteJson(Invite i) {
        return obj("id", i.id, "in", i.in, "st", i.st, "et", i.et, "ct", i.ct, "rm", i.rm, "cl", i.cl, "vc", i.vc,
                "sn", robots.get(i.ru).sn, "ru", i.ru, "iu", i.iu, "qr", i.qr, "ik", users.get(i.iu).nn,
                "iv", !i.ia && !expired(i) && (i.cl == -1 || i.used < i.cl), "ia", i.ia,
                "ip", System.currentTimeMillis() < i.st);
    }

    private Invite invite(Map<String, String> p) {
        Invite i = invites.get(need(p, "ii"));
        if (i == null) {
            throw new Fail(10002, "no invitation " + p.get("ii"));
        }
        return i;
    }

    private JsonObject acceptByVideoCode(Map<String, String> p) {
        User u = user(p, "un");
        Invite i = inviteByCode(need(p, "vc").trim());
        if (i == null) {
            throw new Fail(20403, "no invitation with that code");
        }
        return obj("vi", acceptJson(accept(u, i, true)));
    }

    private JsonObject acceptById(Map<String, String> p) {
        User u = user(p, "un");
        Invite i = invites.get(need(p, "ii"));
        if (i == null) {
            throw new Fail(20403, "no invitation " + p.get("ii"));
        }
        return obj("vi", acceptJson(accept(u, i, false)));
    }

    /** The user's acceptance of an invitation: the earlier one if any, else a new one that uses a count. */
    private Accept accept(User u, Invite i, boolean byCode) {
        if (i.ia) {
            throw new Fail(20406, "invitation abandoned");
        }
        if (expired(i)) {
            throw new Fail(byCode ? 20404 : 20401, "invitation expired");
        }
        if (u.un.equals(i.iu)) {
            throw new Fail(20405, "own invitation");
        }
        for (Accept a : accepts.values()) {
            if (a.un.equals(u.un) && a.ii.equals(i.id)) {
                a.deleted = false;
                return a;
            }
        }
        if (i.cl != -1 && i.used >= i.cl) {
            throw new Fail(20402, "use count spent");
        }
        i.used++;
        Accept a = new Accept();
        a.id = String.valueOf(++seq);
        a.un = u.un;
        a.ii = i.id;
        accepts.put(a.id, a);
        return a;
    }

    private Accept accept(Map<String, String> p) {
        Accept a = accepts.get(need(p, "ai"));
        if (a == null || !invites.containsKey(a.ii)) {
            throw new Fail(10002, "no acceptance " + p.get("ai"));
        }
        return a;
    }

    private JsonObject acceptJson(Accept a) {
        Invite i = invites.get(a.ii);
        Robot r = robots.get(i.ru);
        User inviter = users.get(i.iu);
        long now = System.currentTimeMillis();
        return obj("id", a.id, "ou", i.iu, "ct", i.ct, "in", i.in, "st", i.st, "et", i.et, "rm", i.rm, "cl", i.cl,
                "sn", r.sn, "ru", r.ru, "hx", r.hx, "iv", !i.ia && !expired(i), "ic", inviter.nn, "cd", now,
                "ia", i.ia, "ih", inviter.pu, "rc", r.nn, "ip", now < i.st, "nt", r.nt);
    }

    // ---- calls ----

    private JsonObject sendVideoCallByRobot(Map<String, String> p) {
        User u = user(p, "mu");
        return newCall(u, ownedRobot(u, p));
    }

    private JsonObject sendVideoCallByInvite(Map<String, String> p) {
        User u = user(p, "mu");
        Accept a = accept(p);
        if (!a.un.equals(u.un) || a.deleted) {
            throw new Fail(10002, "acceptance not held by " + u.un);
        }
        Invite i = invites.get(a.ii);
        Robot r = robots.get(i.ru);
        if (i.ia) {
            throw new Fail(20406, "invitation abandoned");
        }
        if (System.currentTimeMillis() < i.st) {
            throw new Fail(20407, "invitation not started");
        }
        if (expired(i)) {
            throw new Fail(20401, "invitation expired");
        }
        if (!i.iu.equals(r.owner) || !rightValid(r)) {
            throw new Fail(20408, "inviter's use-right is gone");
        }
        return newCall(u, r);
    }

    private JsonObject newCall(User u, Robot r) {
        for (Call c : calls.values()) {
            if (c.ru.equals(r.ru) && c.end == 0) {
                if (!c.iu.equals(u.un)) {
                    throw new Fail(20400, "robot in call " + c.ci);
                }
                // The caller has left that call (the robot did not answer it): it is over.
                log("call " + c.ci + " left by " + u.un);
                c.state = "left";
                c.by = u.un;
                c.end = System.currentTimeMillis();
            }
        }
        Call c = new Call();
        c.ci = String.valueOf(++seq);
        c.iu = u.un;
        c.ru = r.ru;
        calls.put(c.ci, c);
        return obj("vc", obj("ci", c.ci, "iu", u.un, "in", u.nn, "ru", r.ru, "rn", r.nn, "iv", 0, "rv", 0));
    }

    private JsonObject endCall(Map<String, String> p, String state) {
        String un = need(p, "un");
        Call c = calls.get(need(p, "ci"));
        if (c == null || c.end != 0) {
            throw new Fail(10002, "no open call " + p.get("ci"));
        }
        if (!un.equals(c.iu) && !un.equals(c.ru)) {
            throw new Fail(10005, un + " is not in call " + c.ci);
        }
        log("call " + c.ci + " " + state + " by " + un);
        c.state = state;
        c.by = un;
        if (!"talking".equals(state)) {
            c.end = System.currentTimeMillis();
        }
        return new JsonObject();
    }

    /** The robot's latest call: "calling", or its last state and who reported it ("ended by user1001"); null if none. */
    synchronized String lastCall(String ru) {
        Call last = null;
        for (Call c : calls.values()) {
            if (c.ru.equals(ru) && (last == null || Integer.parseInt(c.ci) > Integer.parseInt(last.ci))) {
                last = c;
            }
        }
        return last == null ? null : last.state == null ? "calling" : last.state + " by " + last.by;
    }

    // ---- robot data, maps, release ----

    private JsonObject loadRobotConfig(Map<String, String> p) {
        Robot r = robots.get(need(p, "ru"));
        if (r == null) {
            throw new Fail(10002, "no robot " + p.get("ru"));
        }
        return obj("ru", r.ru, "sn", r.sn, "sp", r.sp, "cm", r.cm, "em", r.em);
    }

    private JsonObject loadMapAndTargetPoint(Map<String, String> p) {
        String sn = need(p, "sn");
        for (Robot r : robots.values()) {
            JsonArray ml = new JsonArray();
            boolean hasDefault = false;
            for (JsonObject m : r.sn.equals(sn) ? r.maps : Collections.<JsonObject>emptyList()) {
                JsonObject copy = m.deepCopy();
                copy.addProperty("in", base + "/cloud/indoormap/image/" + sn + "-" + m.get("id").getAsString() + ".png");
                ml.add(copy);
                hasDefault |= m.get("dm").getAsBoolean();
            }
            if (hasDefault) {
                return obj("ml", ml, "tl", r.points);
            }
        }
        throw new Fail(10002, "no default map for " + sn);
    }

    /** The PNG of a seeded map ("SN-ID.png": the app keeps map images by file name): a grid of the map's size with its target points (y up). */
    synchronized byte[] mapImage(String path) throws IOException {
        for (Robot r : robots.values()) {
            for (JsonObject m : r.maps) {
                if (path.equals(r.sn + "-" + m.get("id").getAsString() + ".png")) {
                    BufferedImage image = new BufferedImage(m.get("wd").getAsInt(), m.get("hg").getAsInt(), BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = image.createGraphics();
                    g.setColor(Color.WHITE);
                    g.fillRect(0, 0, image.getWidth(), image.getHeight());
                    g.setColor(Color.LIGHT_GRAY);
                    for (int x = 0; x < image.getWidth(); x += 20) {
                        g.drawLine(x, 0, x, image.getHeight());
                    }
                    for (int y = 0; y < image.getHeight(); y += 20) {
                        g.drawLine(0, y, image.getWidth(), y);
                    }
                    g.setColor(Color.BLUE);
                    for (JsonObject t : r.points) {
                        g.fillOval(t.get("cx").getAsInt() - 4, image.getHeight() - t.get("cy").getAsInt() - 4, 8, 8);
                    }
                    g.dispose();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", out);
                    return out.toByteArray();
                }
            }
        }
        return null;
    }

    synchronized void publishRelease(String version, String notes, byte[] apk) {
        releaseVersion = version;
        releaseNotes = notes;
        releaseApk = apk;
    }

    private String apkName() {
        return "telepresence-" + releaseVersion + ".apk";
    }

    synchronized byte[] apk(String name) {
        return releaseApk != null && name.equals(apkName()) ? releaseApk : null;
    }

    private JsonObject checkVersionUpdate(Map<String, String> p) {
        String cv = need(p, "cv");
        if (releaseVersion == null || compareVersions(releaseVersion, cv) <= 0) {
            return obj("nu", false);
        }
        return obj("nu", true, "lv", releaseVersion, "uu", base + "/cloud/download/" + apkName(),
                "md", md5(releaseApk), "ps", releaseApk.length, "uc", releaseNotes);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Integer.compare(k < x.length ? Integer.parseInt(x[k].replaceAll("\\D", "0")) : 0,
                    k < y.length ? Integer.parseInt(y[k].replaceAll("\\D", "0")) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    // ---- OSS and STS ----

    synchronized JsonObject issueSts() {
        String ak = "STS." + uuid().substring(0, 16);
        String token = uuid() + uuid();
        long expires = System.currentTimeMillis() + 60 * MINUTE;
        stsTokens.put(token, new Object[]{ak, expires});
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return obj("AccessKeyId", ak, "AccessKeySecret", uuid(), "SecurityToken", token,
                "Expiration", utc.format(new Date(expires)));
    }

    /** True when the token is one issued here and still valid, and the request is signed with its key id. */
    synchronized boolean ossAuthorized(String token, String authorization) {
        Object[] issued = token == null ? null : stsTokens.get(token);
        // Only the key id prefix of the Authorization header is compared, and the signature after
        // the colon is not checked; real OSS rejects a request whose signature does not match the
        // access key secret. Here the secret issued by issueSts is a fresh random value that is
        // never stored, so it could not be checked.
        return issued != null && System.currentTimeMillis() < (Long) issued[1]
                && authorization != null && authorization.startsWith("OSS " + issued[0] + ":");
    }

    /** Stores an object and returns its ETag (the upper-case hex MD5, as OSS gives it). */
    synchronized String putObject(String key, String type, byte[] data) {
        objects.put(key, new Object[]{type, data});
        return md5(data).toUpperCase();
    }

    /** {content type, bytes}, or null. */
    synchronized Object[] object(String key) {
        return objects.get(key);
    }

    // ---- push channel (WebSync stand-in protocol) ----

    /**
     * One WebSync operation: connect gives a client id; bind registers the user (key) and the login key
     * found in the bound value; poll waits up to 5 s for messages; disconnect forgets the client.
     */
    JsonObject sync(String op, String clientId, JsonObject body) throws InterruptedException {
        long now = System.currentTimeMillis();
        if ("connect".equals(op)) {
            syncClients.values().removeIf(s -> now - s.seen > MINUTE);
            SyncClient s = new SyncClient();
            syncClients.put(s.id, s);
            return obj("clientId", s.id);
        }
        SyncClient s = clientId == null ? null : syncClients.get(clientId);
        if (s == null) {
            return obj("error", "unknown client");
        }
        s.seen = now;
        switch (op) {
            case "bind":
                return bind(s, body);
            case "poll":
                List<String> messages = new ArrayList<>();
                String first = s.queue.poll(5, TimeUnit.SECONDS);
                if (first != null) {
                    messages.add(first);
                    s.queue.drainTo(messages);
                }
                s.seen = System.currentTimeMillis();
                return obj("messages", messages);
            case "disconnect":
                syncClients.remove(s.id);
                return new JsonObject();
            default:
                return obj("error", "unknown operation " + op);
        }
    }

    private synchronized JsonObject bind(SyncClient s, JsonObject body) {
        try {
            String value = body.get("value").getAsString();
            JsonElement lu = GSON.fromJson(value, JsonObject.class).get("loginUuid");
            s.lu = lu == null ? null : lu.getAsString();
            s.key = body.get("key").getAsString();
        } catch (RuntimeException e) {
            return obj("error", "bad bind: " + e);
        }
        User u = users.get(s.key);
        log("websync client " + s.id + " bound to " + s.key);
        // A session that binds with a replaced login key has been logged in elsewhere meanwhile.
        if (u != null && u.lu != null && !u.lu.equals(s.lu)) {
            s.queue.add(pushJson("1", s.lu));
        }
        return new JsonObject();
    }

    /** Queues a push to every client bound under the user name; returns how many got it. */
    int push(String userName, String type, String content) {
        int count = 0;
        for (SyncClient s : syncClients.values()) {
            if (userName.equals(s.key)) {
                s.queue.add(pushJson(type, content));
                count++;
            }
        }
        return count;
    }

    private static String pushJson(String type, String content) {
        return obj("id", uuid(), "type", type, "content", content).toString();
    }

    // ---- helpers ----

    private User user(Map<String, String> p, String key) {
        User u = users.get(need(p, key));
        if (u == null) {
            throw new Fail(10004, "no user " + p.get(key));
        }
        return u;
    }

    private User byPhone(String pn) {
        for (User u : users.values()) {
            if (pn.equals(u.pn)) {
                return u;
            }
        }
        return null;
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(10001, "missing " + key);
        }
        return v;
    }

    private static String opt(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
