// Stands in for the app's backend server and its object storage (JDK HttpServer, state in memory, no image model).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;

public class BackendServer {
    static final String BUCKET = "app-uploads", P = "/apps/ai/video/";
    static final long DAY = 86400000L;
    // Processing paths and the kind each one stands for.
    static final Map<String, String> KINDS = Map.of(P + "image/process/repair", "老照片修复",
            P + "image/process/colorize", "黑白照上色", P + "image/process/enhance", "画质修复",
            P + "image/process/changeAgeOfPhoto", "年龄变化", P + "blt/test/task/remove/watermark", "去水印");

    static class User {
        String id, nickname;
        long expire;
        boolean forever;
        final List<JSONObject> records = new ArrayList<>(), tasks = new ArrayList<>();
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final JSONObject pay;
    private final JSONArray products;
    private final JSONObject examples;
    private final SecureRandom rnd = new SecureRandom();
    private final AtomicLong seq = new AtomicLong(10000);
    private final Map<String, User> logins = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>(), grants = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<Object, Long> doneAt = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>(), activations = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        JSONObject data = JSON.parseObject(new String(file("data.json"), StandardCharsets.UTF_8));
        pay = data.getJSONObject("pay");
        products = data.getJSONArray("products");
        // Example URLs in the file are relative to the server ("media/x").
        examples = JSON.parseObject(data.getJSONObject("examples").toJSONString().replace("\"media/", "\"" + url + "media/"));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The billing service's payment notification: marks the order paid and grants its membership. */
    public synchronized void payNotify(String orderNo) {
        JSONObject o = orders.get(orderNo);
        if (o == null || o.getBooleanValue("paid")) return;
        o.put("paid", true);
        User u = logins.get("id:" + o.getString("userId"));
        if (u == null) return;
        JSONObject p = product(o.getLongValue("productId"));
        if (p.getIntValue("vipCycle") == 5) u.forever = true;
        else u.expire = Math.max(u.expire, System.currentTimeMillis()) + p.getIntValue("vipDays") * DAY;
    }

    /** The SMS last sent to a phone (this stand-in has no SMS gateway); null if none is pending. */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BackendServer listening on " + s.url());
        Thread.currentThread().join();
    }

    // A file beside this class: on the classpath, else under -Dstubserver.dir (default stubs/stubserver).
    static byte[] file(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in != null) return in.readAllBytes();
        }
        return Files.readAllBytes(Paths.get(System.getProperty("stubserver.dir", "stubs/stubserver"), name));
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath(), m = x.getRequestMethod();
            byte[] in = x.getRequestBody().readAllBytes();
            if (path.startsWith("/cos/")) {
                cos(x, m, path.substring(5), in);
            } else if (path.startsWith("/media/") && "GET".equals(m) && !path.contains("..")) {
                byte[] b = null;
                try {
                    b = file(path.substring(1));
                } catch (IOException ignored) {
                }
                send(x, b == null ? 404 : 200, b == null ? new byte[0] : b, type(path));
            } else if (!"POST".equals(m)) {
                send(x, 405, new byte[0], "text/plain");
            } else {
                JSONObject b = in.length == 0 ? null : JSON.parseObject(new String(in, StandardCharsets.UTF_8));
                String r;
                synchronized (this) {
                    JSONObject o = api(path, b == null ? new JSONObject() : b, x.getRequestHeaders().getFirst("JC-Authorization"));
                    r = o == null ? null : json(o);
                }
                send(x, r == null ? 404 : 200, r == null ? json(reply(404, "no such path", null)) : r);
            }
        } catch (Exception e) {
            send(x, 500, json(reply(500, String.valueOf(e), null)));
        } finally {
            x.close();
        }
    }

    private JSONObject api(String p, JSONObject b, String token) throws IOException {
        User u = token == null ? null : tokens.get(token);
        switch (p) {
            case "/user/public/loginByWechat":
                String code = b.getString("code");
                if (code == null || code.isEmpty()) return reply(1, "code为空", null);
                return login("wx:" + code, "微信用户");
            case "/public/getSmsCode":
                String phone = b.getString("phoneNumber");
                if (phone == null || !phone.matches("1\\d{10}")) return reply(1, "手机号格式错误", null);
                sms.put(phone, String.format("%06d", rnd.nextInt(1000000)));
                return reply(0, "发送成功", null);
            case "/user/public/loginBySMS":
                String ph = b.getString("phone"), sc = b.getString("smsCode");
                if (ph == null || sc == null || !sc.equals(sms.get(ph))) return reply(1, "验证码错误", null);
                sms.remove(ph);
                return login("ph:" + ph, "用户" + ph.substring(7));
            case "/public/getAppProductListV3":
                JSONArray list = new JSONArray();
                for (Object o : products) {
                    JSONObject pr = (JSONObject) o;
                    if (pr.getIntValue("productType") == b.getIntValue("productType")
                            && pr.getJSONArray("showPlaceSet").contains(b.getIntValue("showPlaceType"))) list.add(pr);
                }
                return reply(0, "success", list);
            case "/promote/douyin/public/reportActivate":
                activations.add(b);
                return reply(0, "success", null);
            case "/public/addUserFeedback":
                if (empty(b.getString("feedbackContent"))) return reply(1, "反馈内容为空", null);
                if (u != null) b.put("userId", u.id);
                b.put("createTime", now());
                feedback.add(b);
                return reply(0, "提交成功", null);
            case P + "public/example/list":
                return reply(0, "success", examples);
            case "/order/notify":
                if (!orders.containsKey(b.getString("orderNo"))) return reply(1, "订单不存在", null);
                payNotify(b.getString("orderNo"));
                return reply(0, "success", null);
        }
        if (u == null) return reply(401, "请先登录", null);
        switch (p) {
            case "/user/getUserInfo":
                return reply(0, "success", info(u));
            case "/user/logout":
                tokens.remove(token);
                return reply(0, "success", null);
            case "/user/cancelAccount":
                logins.values().removeIf(u::equals);
                tokens.values().removeIf(u::equals);
                return reply(0, "注销成功", null);
            case "/order/createPreOrder":
                JSONObject pr = product(b.getLongValue("productId"));
                if (pr == null) return reply(1, "商品不存在", null);
                JSONObject o = new JSONObject();
                o.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + seq.incrementAndGet());
                o.put("productId", pr.get("productId"));
                o.put("payPrice", pr.get("payPrice"));
                orders.put(o.getString("orderNo"), o);
                JSONObject d = (JSONObject) o.clone();
                o.put("userId", u.id);
                o.put("paid", false);
                return reply(0, "success", d);
            case "/order/wechat/payOrder":
            case "/order/alipay/payOrder":
                JSONObject ord = orders.get(b.getString("orderNo"));
                if (ord == null || !u.id.equals(ord.getString("userId"))) return reply(1, "订单不存在", null);
                if (ord.getBooleanValue("paid")) return reply(1, "订单已支付", null);
                JSONObject q = new JSONObject();
                if (p.contains("wechat")) {
                    q.put("appId", pay.getString("wechatAppId"));
                    q.put("partnerId", pay.getString("partnerId"));
                    q.put("prepayId", "wx" + ord.getString("orderNo"));
                    q.put("packageValue", "Sign=WXPay");
                    q.put("nonceStr", hex(16));
                    q.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    // The sign is random hex, whereas WeChat Pay computes it over the other fields
                    // with the merchant key.
                    q.put("sign", hex(32));
                } else {
                    // The sign here is random hex where Alipay expects an RSA signature over the
                    // parameters, and parameters Alipay requires, such as sign_type and timestamp,
                    // are left out.
                    q.put("body", "app_id=" + pay.getString("alipayAppId") + "&method=alipay.trade.app.pay&biz_content="
                            + URLEncoder.encode("{\"out_trade_no\":\"" + ord.getString("orderNo") + "\",\"total_amount\":\""
                            + ord.getIntValue("payPrice") / 100.0 + "\"}", StandardCharsets.UTF_8) + "&sign=" + hex(32));
                }
                return reply(0, "success", q);
            case "/public/getUploadTempKey":
                String key = "u" + u.id + "/" + seq.incrementAndGet() + "/" + b.getString("fileName");
                JSONObject k = new JSONObject();
                k.put("region", "ap-local");
                k.put("bucketName", BUCKET);
                k.put("key", key);
                k.put("tmpSecretId", hex(16));
                k.put("tmpSecretKey", hex(16));
                k.put("sessionToken", hex(24));
                k.put("currentUtcSeconds", System.currentTimeMillis() / 1000);
                grants.put(k.getString("sessionToken"), BUCKET + "/" + key);
                return reply(0, "success", k);
            case P + "transferToVideo/task/list":
                for (JSONObject t : u.tasks) {
                    if (t.getIntValue("taskStatus") != 4 && System.currentTimeMillis() >= doneAt.get(t.get("recordId"))) {
                        t.put("taskStatus", 4);
                        t.put("resultUrl", url + "cos/" + BUCKET + "/video/" + t.get("recordId") + ".mp4");
                    }
                }
                return reply(0, "success", page(u.tasks, b));
            case P + "image/process/records":
                return reply(0, "success", page(u.records, b));
            case P + "transferToVideo/task/remove":
                return remove(u.tasks, b);
            case P + "image/process/record/remove":
                return remove(u.records, b);
            default:
                String kind = KINDS.get(p);
                if (kind == null && !p.equals(P + "image/transferToVideo")) return null;
                if (!u.forever && u.expire <= System.currentTimeMillis()) return reply(1, "请先开通会员", null);
                byte[] src = object(b.getString("imageUrl"));
                if (src == null) return reply(1, "图片不存在", null);
                JSONObject r = new JSONObject();
                long id = seq.incrementAndGet();
                r.put("recordId", id);
                r.put("imageUrl", b.getString("imageUrl"));
                r.put("createTime", now());
                if (kind == null) {
                    // Photo to video: the preview is the photo, the clip a placeholder ready after stubserver.videoMs.
                    objects.put(BUCKET + "/video/" + id + ".mp4", file("media/clip.mp4"));
                    store(r, "video/" + id + ".jpg", src, "resultPreviewUrl");
                    r.put("taskStatus", 1);
                    doneAt.put(id, System.currentTimeMillis() + Long.getLong("stubserver.videoMs", 5000));
                    u.tasks.add(0, r);
                    return reply(0, "success", r);
                }
                r.put("imageProcessTypeStr", kind);
                store(r, "result/" + id + ".jpg", process(src, p.endsWith("Photo") ? (b.getBooleanValue("oldOrYoung") ? "old" : "young") : p.substring(p.lastIndexOf('/') + 1)), "resultUrl");
                u.records.add(0, r);
                return reply(0, "success", r.getString("resultUrl"));
        }
    }

    private JSONObject login(String login, String name) {
        User u = logins.get(login);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(seq.incrementAndGet());
            u.nickname = name + (name.startsWith("用户") ? "" : u.id);
            logins.put(login, u);
            logins.put("id:" + u.id, u);
        }
        String jwt = "stub." + u.id + "." + hex(16);
        tokens.put(jwt, u);
        JSONObject d = new JSONObject();
        d.put("jwt", jwt);
        d.put("userId", u.id);
        return reply(0, "登录成功", d);
    }

    private JSONObject info(User u) {
        JSONObject d = new JSONObject();
        d.put("userId", u.id);
        d.put("nickname", u.nickname);
        d.put("avatar", url + "media/avatar.jpg");
        d.put("memberStatusStr", u.forever || u.expire > System.currentTimeMillis() ? "已开通" : u.expire == 0 ? "未开通" : "已过期");
        d.put("memberExpireTime", u.expire);
        d.put("isForeverVip", u.forever);
        return d;
    }

    private JSONObject product(long id) {
        for (Object o : products) if (((JSONObject) o).getLongValue("productId") == id) return (JSONObject) o;
        return null;
    }

    private static List<JSONObject> page(List<JSONObject> l, JSONObject b) {
        int n = b.getIntValue("pageSize") > 0 ? b.getIntValue("pageSize") : 10, from = Math.max(0, b.getIntValue("pageNum")) * n;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + n));
    }

    private static JSONObject remove(List<JSONObject> l, JSONObject b) {
        return l.removeIf(r -> r.getString("recordId").equals(b.getString("id"))) ? reply(0, "删除成功", null) : reply(1, "记录不存在", null);
    }

    // Object storage: PUT needs the session token issued for exactly that bucket/key; GET is open.
    private void cos(HttpExchange x, String m, String path, byte[] in) throws IOException {
        if ("PUT".equals(m)) {
            String tok = x.getRequestHeaders().getFirst("x-cos-security-token");
            boolean ok;
            synchronized (this) {
                // Only the token's match with the granted bucket/key is checked; real COS also
                // checks a request signature made with the temporary secret id and key, and the
                // credentials' expiry.
                ok = tok != null && path.equals(grants.get(tok));
                if (ok) objects.put(path, in);
            }
            send(x, ok ? 200 : 403, ok ? new byte[0] : "AccessDenied".getBytes(), "text/plain");
        } else {
            byte[] b;
            synchronized (this) {
                b = objects.get(path);
            }
            send(x, b == null ? 404 : 200, b == null ? new byte[0] : b, type(path));
        }
    }

    private byte[] object(String u) {
        try {
            String p = URI.create(u).getPath();
            return p.startsWith("/cos/") ? objects.get(p.substring(5)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void store(JSONObject r, String key, byte[] img, String field) {
        objects.put(BUCKET + "/" + key, img);
        r.put(field, url + "cos/" + BUCKET + "/" + key);
        try {
            BufferedImage i = ImageIO.read(new ByteArrayInputStream(img));
            r.put("width", i.getWidth());
            r.put("height", i.getHeight());
        } catch (Exception ignored) {
        }
    }

    // A plain pixel transform standing in for the model; bytes that aren't an image are copied.
    static byte[] process(byte[] src, String kind) {
        try {
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(src));
            if (in == null || kind.equals("watermark")) return src;
            BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < in.getHeight(); y++) {
                for (int x = 0; x < in.getWidth(); x++) {
                    int c = in.getRGB(x, y), r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255, l = (r * 3 + g * 6 + b) / 10;
                    switch (kind) {
                        case "colorize": r = l + 40; g = l + 10; b = l - 25; break;
                        case "enhance": r = (r - 128) * 5 / 4 + 128; g = (g - 128) * 5 / 4 + 128; b = (b - 128) * 5 / 4 + 128; break;
                        case "old": r = (r + l) / 2 - 20; g = (g + l) / 2 - 20; b = (b + l) / 2 - 20; break;
                        default: r = r * 9 / 10 + 25; g = g * 9 / 10 + 25; b = b * 9 / 10 + 25; break;
                    }
                    out.setRGB(x, y, clamp(r) << 16 | clamp(g) << 8 | clamp(b));
                }
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(out, "jpg", bos);
            return bos.toByteArray();
        } catch (Exception e) {
            return src;
        }
    }

    static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    static JSONObject reply(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String hex(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(Integer.toHexString(rnd.nextInt(16)));
        return s.toString();
    }

    static String type(String p) {
        return p.endsWith(".mp4") ? "video/mp4" : p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    static String json(JSONObject o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue);
    }

    private static void send(HttpExchange x, int code, String json) throws IOException {
        send(x, code, json.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static void send(HttpExchange x, int code, byte[] b, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
    }
}
