// Stand-in for the app's backend server (not the real one): see the class comment.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (the real server is not available): a small working replacement
 * with in-memory state, serving only the endpoints the app calls. It listens
 * on ports 80 (http) and 443 (https, key from target/stub.jks) of the address to which the hosts
 * file in stubs/ maps every *.example host, and requests are routed by Host header + path.
 */
public class BackendServer {

    static final String ADMIN_SHOP = "admin.shop.example";
    static final String APK_URL = "https://admin.example/app/download/bbx.apk";
    static final String UPLOAD_BASE = "https://upload.example";
    static final String NOT_LOGGED_IN = "登录失效,请重新登录";

    private static BackendServer instance;

    // ---- settings (tests read and set these directly) ----
    public volatile String agreementText = "步步薪用户协议\n\n欢迎使用步步薪。使用本应用即表示您同意遵守本协议。\n"
            + "1. 步数兑换的金币仅用于本应用内的活动。\n2. 请勿使用任何作弊手段获取金币。";
    public volatile String privacyText = "步步薪隐私政策\n\n我们仅收集提供服务所需的信息:设备标识、步数和微信公开信息。\n"
            + "我们不会向第三方出售您的个人信息。";
    public volatile String aboutUsText = "步步薪是一款走路赚钱的应用,每天走路即可兑换金币,金币可以提现。";
    public volatile String qqGroup = "123456789";
    public volatile String moneySelect = "0.3,3000;1,10000;5,50000";
    /**
     * hasOpen flags of server.example/api/bbx (null: left out of the answer), api.example/app and
     * api.stepcounter.example/step.
     */
    public volatile String splashHasOpen = "0";
    public volatile String payHasOpen = "0";
    public volatile String stepHasOpen = "0";
    public volatile double newestVersion = 1;
    public volatile String updateContent = "1. 修复已知问题\n2. 优化步数统计";
    public volatile byte[] apkBytes = "PK\u0003\u0004 bbx stand-in apk".getBytes(StandardCharsets.ISO_8859_1);
    /** Task list of api.example/app/getListInfo: one task of each type 1..7. */
    public volatile List<Map<String, String>> tasks = new CopyOnWriteArrayList<>(Arrays.asList(
            task("1", "100", "看视频领金币", "观看完整视频即可获得金币", "去观看", ""),
            task("2", "50", "玩游戏", "试玩小游戏", "去玩", "http://games.example/index.html"),
            task("3", "50", "看小说", "阅读精彩小说", "去阅读", "http://novels.example/s/start"),
            task("4", "30", "浏览游戏页", "浏览游戏页面", "去浏览", "http://games.example/index.html"),
            task("5", "30", "浏览小说页", "浏览小说页面", "去浏览", "http://novels.example/s/start"),
            task("6", "3000", "邀请好友", "好友填写邀请码", "去邀请", ""),
            task("7", "200", "分享赚钱", "分享给微信好友", "去分享", "")));

    // ---- state (readable by tests) ----
    /** SMS gateway stand-in: the last code "sent" to each phone. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final List<Feedback> feedback = new CopyOnWriteArrayList<>();
    public final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Account> tokens = new ConcurrentHashMap<>();
    /** Host and path of the services that are down: they answer 503. */
    public final Set<String> down = ConcurrentHashMap.newKeySet();
    /** Uploaded and generated files by path on upload.example. */
    private final Map<String, Blob> files = new ConcurrentHashMap<>();
    /** "user:<id>" or "device:<appUniqueMark>" -> {epoch day, steps exchanged that day}. */
    private final Map<String, long[]> exchangedSteps = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1001;
    private long nextFile = 1;

    public static class Account {
        public long id;
        public String openId, userName, avatar, inviteCode, qrCode, phone;
        public String sex = "0", autograph = "", appUniqueMark, appPhoneName;
        public int balance, totalEarned;
        public Long inviterId;
        public long inviteDate;
        /** {time ms, gold} of each goldAdd. */
        public final List<long[]> exchanges = new CopyOnWriteArrayList<>();
        public final List<Withdrawal> withdrawals = new CopyOnWriteArrayList<>();
    }

    public static class Withdrawal {
        public long time;
        public int gold;
        public double money;
        public String qrCode;
        public int treatWith;
    }

    public static class Feedback {
        public Long userId;
        public String contact, context;
        public long time;
    }

    static class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static class Part {
        String name, filename;
        byte[] bytes;
    }

    public static Map<String, String> task(String type, String goldNumber, String bigTitle, String smallTitle,
                                           String btnInfo, String url) {
        Map<String, String> t = new LinkedHashMap<>();
        t.put("goldNumber", goldNumber);
        t.put("hasShow", "1");
        t.put("bigTitle", bigTitle);
        t.put("smallTitle", smallTitle);
        t.put("url", url);
        t.put("type", type);
        t.put("btnInfo", btnInfo);
        t.put("soft", type);
        return t;
    }

    public static synchronized BackendServer start() {
        if (instance == null) {
            BackendServer server = new BackendServer();
            server.listen();
            instance = server;
        }
        return instance;
    }

    /** Binds from a daemon thread: the servers' dispatcher threads inherit it and never keep a JVM alive. */
    private void listen() {
        Exception[] error = new Exception[1];
        Thread starter = new Thread(() -> {
            try {
                InetAddress address = InetAddress.getByName(ADMIN_SHOP);
                HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
                SSLContext ssl = sslContext();
                // set up the JDK's TLS now, before Robolectric puts Conscrypt first among the providers
                ssl.createSSLEngine();
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                for (HttpServer server : new HttpServer[]{http, https}) {
                    server.createContext("/", this::handle);
                    server.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "backend");
                        t.setDaemon(true);
                        return t;
                    }));
                    server.start();
                }
            } catch (Exception e) {
                error[0] = e;
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (error[0] != null) {
            throw new IllegalStateException("backend stand-in could not start", error[0]);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream("target/stub.jks")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        System.out.println("[backend] " + ex.getRequestMethod() + " " + host + " " + path + (query == null ? "" : " " + query));
        byte[] body = ex.getRequestBody().readAllBytes();
        if (down.contains(host + path)) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        Object reply;
        int status = 200;
        try {
            Map<String, String> params = parseQuery(query);
            Map<String, Part> parts = new HashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parts = parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
                for (Part part : parts.values()) {
                    if (part.filename == null) {
                        params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                    }
                }
            }
            synchronized (this) {
                reply = route(host, path, params, parts);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Blob("text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            status = 500;
        }
        if (reply == null) {
            reply = new Blob("text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            status = 404;
        }
        Blob out = reply instanceof Blob ? (Blob) reply : new Blob("application/json;charset=UTF-8",
                JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(status, out.bytes.length == 0 ? -1 : out.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.bytes);
        }
    }

    private Object route(String host, String path, Map<String, String> p, Map<String, Part> parts) {
        switch (host + path) {
            case "server.example/api/bbx/hasOpen":
                return ok(splashHasOpen == null ? map() : map("hasOpen", splashHasOpen));
            case "api.example/app/hasOpen":
                return ok(map("hasOpen", payHasOpen));
            case "api.stepcounter.example/step/hasOpen":
                return ok(map("hasOpen", stepHasOpen));
            case "api.example/app/getListInfo":
                return ok(new ArrayList<>(tasks));
            case "api.stepcounter.example/step/getExchangeStep":
                return exchangeStep(p);
            case "api.example/shop/bbx/sendPhoneCode":
                return sendPhoneCode(p);
            case "api.example/shop/bbx/checkPhoneCode":
                return checkPhoneCode(p);
            case "upload.example/app/uploadQrCode":
                return uploadQrCode(p, parts.get("file"));
            case "admin.example/app/getApkNewVersion":
                return apkVersion(p.get("version"));
            case "admin.example/app/download/bbx.apk":
                return new Blob("application/vnd.android.package-archive", apkBytes);
            default:
                break;
        }
        if (host.equals("upload.example")) {
            return files.get(path);
        }
        if (host.equals(ADMIN_SHOP) && path.startsWith("/app/")) {
            return api(path.substring("/app/".length()), p);
        }
        return null;
    }

    /** Retrofit endpoints under http://admin.shop.example/app/. */
    private Object api(String name, Map<String, String> p) {
        switch (name) {
            case "getAgreementExplain":
                return ok(agreementText);
            case "getPrivacyExplain":
                return ok(privacyText);
            case "getAboutUs":
                return ok(aboutUsText);
            case "getQQ":
                return ok(qqGroup);
            case "getMoneySelectList":
                return ok(map("moneySelect", moneySelect));
            case "getApkNewVersion":
                return apkVersion(p.get("version"));
            case "oauth/weChatLogin":
                return weChatLogin(p.get("code"));
            case "oauth/weChatLoginOut":
                if (p.get("token") != null) {
                    tokens.remove(p.get("token"));
                }
                return ok("退出登录成功");
            case "ideaAppeal":
                return ideaAppeal(p);
            case "getUserInfo":
            case "selectUserInfo":
            case "editUserInfo":
            case "goldAdd":
            case "getMyWallet":
            case "getAccountInfo":
            case "getExchangeDays":
            case "getMoney":
            case "getMoneyLog":
            case "receiveRedPacket":
            case "getFriendsList":
                Account a = p.get("token") == null ? null : tokens.get(p.get("token"));
                if (a == null) {
                    return reply(10001, NOT_LOGGED_IN, null);
                }
                return userApi(name, a, p);
            default:
                return null;
        }
    }

    private Object userApi(String name, Account a, Map<String, String> p) {
        long now = System.currentTimeMillis();
        switch (name) {
            case "getUserInfo":
                if (p.get("appUniqueMark") != null) {
                    a.appUniqueMark = p.get("appUniqueMark");
                }
                return ok(userInfo(a));
            case "selectUserInfo":
                return ok(map("accountBalance", String.valueOf(a.balance)));
            case "editUserInfo":
                if (notEmpty(p.get("autograph"))) {
                    a.autograph = p.get("autograph");
                }
                if (notEmpty(p.get("sex"))) {
                    a.sex = p.get("sex");
                }
                return ok("修改成功");
            case "goldAdd": {
                int gold = toInt(p.get("goldNumber"));
                if (gold <= 0) {
                    return reply(500, "金币数量错误", null);
                }
                a.appUniqueMark = p.get("appUniqueMark");
                a.appPhoneName = p.get("appPhoneName");
                a.balance += gold;
                a.totalEarned += gold;
                a.exchanges.add(new long[]{now, gold});
                return ok("成功领取" + gold + "金币");
            }
            case "getMyWallet":
                return ok(map("myGlod", a.balance, "todayGlod", todayGold(a), "totalEarnGlod", a.totalEarned,
                        "myGlodMoney", a.balance / 10000.0));
            case "getAccountInfo": {
                List<Object> list = new ArrayList<>();
                for (int i = a.exchanges.size() - 1; i >= 0; i--) {
                    long[] e = a.exchanges.get(i);
                    list.add(map("reason", "领取金币", "tradeMoney", e[1], "tradeDates", e[0]));
                }
                return ok(list);
            }
            case "getExchangeDays": {
                Map<LocalDate, Long> days = new LinkedHashMap<>();
                for (int i = a.exchanges.size() - 1; i >= 0; i--) {
                    long[] e = a.exchanges.get(i);
                    days.merge(day(e[0]), e[1], Long::sum);
                }
                List<Object> list = new ArrayList<>();
                days.forEach((d, gold) -> list.add(map("day", d.toString(), "goldNumber", gold)));
                return ok(list);
            }
            case "getMoney": {
                int gold = toInt(p.get("goldNumber"));
                if (gold <= 0) {
                    return reply(500, "请选择提现金额", null);
                }
                if (gold > a.balance) {
                    return reply(500, "金币不足,无法提现", null);
                }
                a.balance -= gold;
                Withdrawal w = new Withdrawal();
                w.time = now;
                w.gold = gold;
                w.money = gold / 10000.0;
                w.qrCode = a.qrCode;
                a.withdrawals.add(w);
                return ok("提现申请成功");
            }
            case "getMoneyLog": {
                List<Object> list = new ArrayList<>();
                for (int i = a.withdrawals.size() - 1; i >= 0; i--) {
                    Withdrawal w = a.withdrawals.get(i);
                    list.add(map("createTime", w.time, "getMoney", w.money, "getMoneyDates", w.time,
                            "qrCode", w.qrCode, "treatWith", w.treatWith));
                }
                return ok(list);
            }
            case "receiveRedPacket": {
                String code = p.get("inviteCode") == null ? "" : p.get("inviteCode").trim();
                if (code.isEmpty()) {
                    return reply(500, "请输入邀请码", null);
                }
                if (a.inviterId != null) {
                    return reply(500, "您已经填写过邀请码", null);
                }
                if (code.equalsIgnoreCase(a.inviteCode)) {
                    return reply(500, "不能填写自己的邀请码", null);
                }
                for (Account inviter : accounts.values()) {
                    if (code.equalsIgnoreCase(inviter.inviteCode)) {
                        a.inviterId = inviter.id;
                        a.inviteDate = now;
                        return ok("填写邀请码成功");
                    }
                }
                return reply(500, "邀请码不存在", null);
            }
            case "getFriendsList": {
                List<Account> friends = new ArrayList<>();
                for (Account f : accounts.values()) {
                    if (f.inviterId != null && f.inviterId == a.id) {
                        friends.add(f);
                    }
                }
                friends.sort((x, y) -> Long.compare(y.inviteDate, x.inviteDate));
                List<Object> list = new ArrayList<>();
                for (Account f : friends) {
                    list.add(map("avatar2", f.avatar, "inviteDate", f.inviteDate, "userName2", f.userName));
                }
                return ok(list);
            }
            default:
                return null;
        }
    }

    private Object weChatLogin(String code) {
        if (!notEmpty(code)) {
            return reply(500, "授权码不能为空", null);
        }
        String openId = "o" + sha256(code).substring(0, 27);
        Account a = null;
        for (Account each : accounts.values()) {
            if (each.openId.equals(openId)) {
                a = each;
            }
        }
        if (a == null) {
            a = new Account();
            a.id = nextId++;
            a.openId = openId;
            a.userName = "微信用户" + a.id;
            a.inviteCode = newInviteCode();
            String path = "/files/avatar-" + a.id + ".png";
            files.put(path, new Blob("image/png", avatarPng(openId.hashCode())));
            a.avatar = UPLOAD_BASE + path;
            accounts.put(a.id, a);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return ok(map("access_token", token, "openid", a.openId, "nickname", a.userName, "headimgurl", a.avatar));
    }

    private Map<String, Object> userInfo(Account a) {
        Account inviter = a.inviterId == null ? null : accounts.get(a.inviterId);
        return map("id", a.id, "userName", a.userName, "loginName", a.openId, "openId", a.openId,
                "avatar", a.avatar, "sex", a.sex, "autograph", a.autograph, "phone", a.phone,
                "inviteCode", a.inviteCode, "inviter", inviter == null ? null : inviter.inviteCode,
                "accountBalance", a.balance, "totalEarnGlod", a.totalEarned, "accountRed", 0.0,
                "lockBalance", 0.0, "accountStatus", 0, "accountAlipay", "", "accountWechat", "",
                "inviteSurplusProfit", "0", "appUniqueMark", a.appUniqueMark, "appPhoneName", a.appPhoneName,
                "qrCode", a.qrCode);
    }

    private Object ideaAppeal(Map<String, String> p) {
        if (!notEmpty(p.get("context"))) {
            return reply(500, "请填写反馈内容", null);
        }
        Account a = p.get("token") == null ? null : tokens.get(p.get("token"));
        Feedback f = new Feedback();
        f.userId = a == null ? null : a.id;
        f.contact = p.get("contact");
        f.context = p.get("context");
        f.time = System.currentTimeMillis();
        feedback.add(f);
        return ok("提交成功,感谢您的反馈");
    }

    private Object apkVersion(String version) {
        double current;
        try {
            current = Double.parseDouble(version);
        } catch (NullPointerException | NumberFormatException e) {
            return reply(500, "版本号错误", null);
        }
        if (newestVersion > current) {
            return reply(0, "apk检查更新成功,有新版本",
                    map("version", newestVersion, "url", APK_URL, "content", updateContent));
        }
        return reply(0, "apk检查更新成功,已是最新版本", "当前已是最新版本");
    }

    private Object exchangeStep(Map<String, String> p) {
        String userId = p.get("userId");
        String key = userId == null || userId.isEmpty() || userId.equals("null")
                ? "device:" + p.get("appUniqueMark") : "user:" + userId;
        long today = LocalDate.now().toEpochDay();
        long[] steps = exchangedSteps.get(key);
        if (steps == null || steps[0] != today) {
            steps = new long[]{today, 0};
            exchangedSteps.put(key, steps);
        }
        if (notEmpty(p.get("exchangeStep"))) {
            int add = toInt(p.get("exchangeStep"));
            if (add < 0) {
                return reply(500, "步数错误", null);
            }
            steps[1] += add;
        }
        return ok(map("step", steps[1]));
    }

    private Object sendPhoneCode(Map<String, String> p) {
        Account a = accountById(p.get("userId"));
        if (a == null) {
            return map("code", "10001", "msg", "请先登录");
        }
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return map("code", "500", "msg", "手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] sms to " + phone + ": 验证码 " + code);
        return map("code", "0", "msg", "验证码已发送");
    }

    private Object checkPhoneCode(Map<String, String> p) {
        Account a = accountById(p.get("userId"));
        if (a == null) {
            return map("code", "10001", "msg", "请先登录");
        }
        String phone = p.get("phone");
        String code = phone == null ? null : smsCodes.get(phone);
        if (code == null || !code.equals(p.get("code"))) {
            return map("code", "500", "msg", "验证码错误");
        }
        smsCodes.remove(phone);
        a.phone = phone;
        return map("code", "0", "msg", "绑定成功");
    }

    private Object uploadQrCode(Map<String, String> p, Part file) {
        Account a = p.get("token") == null ? null : tokens.get(p.get("token"));
        if (a == null) {
            return map("code", "10001", "msg", NOT_LOGGED_IN, "data", "");
        }
        if (file == null || file.filename == null || file.bytes.length == 0) {
            return map("code", "500", "msg", "请选择图片", "data", "");
        }
        Matcher m = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher(file.filename);
        String path = "/files/qr-" + a.id + "-" + (nextFile++) + (m.find() ? m.group() : "");
        String type = URLConnection.guessContentTypeFromName(file.filename);
        files.put(path, new Blob(type == null ? "application/octet-stream" : type, file.bytes));
        a.qrCode = UPLOAD_BASE + path;
        return map("code", "0", "msg", "上传成功", "data", a.qrCode);
    }

    // ---- helpers ----

    private Account accountById(String id) {
        try {
            return accounts.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private int todayGold(Account a) {
        int gold = 0;
        for (long[] e : a.exchanges) {
            if (day(e[0]).equals(LocalDate.now())) {
                gold += e[1];
            }
        }
        return gold;
    }

    private String newInviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(chars.charAt(random.nextInt(chars.length())));
            }
            boolean used = false;
            for (Account a : accounts.values()) {
                used |= code.toString().equals(a.inviteCode);
            }
            if (!used) {
                return code.toString();
            }
        }
    }

    /** A plain one-colour square as the WeChat head image. */
    private static byte[] avatarPng(int seed) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x406080 | (seed & 0x3F3F3F);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return -1;
        }
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> ok(Object data) {
        return reply(0, "成功", data);
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** multipart/form-data: parts between "--boundary" lines, each with headers, a blank line and the content. */
    private static Map<String, Part> parseMultipart(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        byte[] dashBoundary = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int first = indexOf(body, dashBoundary, 0);
        int start = first < 0 ? -1 : first + dashBoundary.length;
        // each boundary line ends in CRLF, the closing one in "--"
        while (start >= 0 && start + 1 < body.length && !(body[start] == '-' && body[start + 1] == '-')) {
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blankLine, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                }
            }
            part.bytes = Arrays.copyOfRange(body, headerEnd + blankLine.length, next);
            if (part.name != null) {
                parts.put(part.name, part);
            }
            start = next + delimiter.length;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        Matcher m = Pattern.compile(";\\s*" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
