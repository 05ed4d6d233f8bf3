/*
 * Stand-in of the FreshSale shop server for tests and the start command (see ShopServer).
 * ShopState: the in-memory state of one start, seeded from shop-data.json (catalogue, settings,
 * seeded users), plus users, tokens, SMS codes and uploads, and the small JSON helpers the
 * endpoints share. Entities are Gson JsonObjects keyed as the app reads them; keys that start
 * with "_" are internal and never leave the server.
 */
package stub.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShopState {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** One uploaded file, kept in memory and served on images.example. */
    static final class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    final JsonObject data;
    final JsonObject settings;
    final JsonArray users = new JsonArray();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Long> seqs = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    ShopState(File file) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        settings = obj(data, "settings");
        for (JsonElement e : arr(data, "products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject first = null;
            long ord = 0;
            for (JsonElement se : arr(p, "sku_list")) {
                JsonObject sku = se.getAsJsonObject();
                put(sku, "product_id", l(p, "id"));
                put(sku, "sku_ord", ++ord);
                if (!sku.has("sku_image")) {
                    put(sku, "sku_image", s(p, "cover_image"));
                }
                first = first == null ? sku : first;
            }
            prices(p, first);
            put(p, "spec_desc", s(first, "sku_name"));
            put(p, "product_no", "P" + l(p, "id"));
            put(p, "status", 1);
            put(p, "freight_template_id", 1);
        }
        for (JsonElement e : arr(data, "users")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject u = register(s(seed, "mobile"));
            for (String k : new String[] {"name", "sex", "role_id", "role_date"}) {
                if (seed.has(k)) {
                    u.add(k, seed.get(k));
                }
            }
            put(u, "_password", md5(s(seed, "password")));
            put(u, "pay_pass", md5(s(seed, "pay_password")));
            credit(u, d(seed, "money") - d(u, "money"), "recharge", "初始余额", null);
            points(u, i(seed, "point") - i(u, "point"), "seed", "初始积分");
            for (JsonElement c : arr(seed, "coupons")) {
                put(claim(u, byId(arr(data, "coupons"), l(c.getAsJsonObject(), "coupon_id"))), "status", i(c.getAsJsonObject(), "status"));
            }
        }
    }

    // ---- users, tokens and codes ----

    JsonObject register(String mobile) {
        JsonObject fresh = obj(settings, "new_user");
        long id = next("user", 10001);
        String now = now();
        JsonObject u = obj("id", id, "mobile", mobile, "username", mobile, "name", "鲜友" + mobile.substring(7),
                "img", s(fresh, "img"), "status", "1", "money", 0, "gift", 0, "point", 0, "create_at", now, "update_time", now,
                "login_num", 0, "create_by", "app", "exp", 0, "level", "1", "sex", "0", "role_id", "common", "is_deleted", false);
        users.add(u);
        credit(u, d(fresh, "money"), "recharge", "新用户赠送", null);
        points(u, i(fresh, "point"), "register", "注册赠送");
        for (JsonElement m : arr(data, "messages")) {
            JsonObject src = m.getAsJsonObject();
            message(u, s(src, "title"), s(src, "content"), s(src, "type"), s(src, "type_name"));
        }
        ShopServer.log("registered user " + id + " for " + mobile);
        return u;
    }

    JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(users, id);
    }

    /** Logs the user in with a new token and returns the ResLogin shape. */
    JsonObject login(JsonObject u) {
        put(u, "login_num", l(u, "login_num") + 1);
        put(u, "login_at", now());
        String token = hex(16);
        tokens.put(token, l(u, "id"));
        return loginView(u, token);
    }

    JsonObject loginView(JsonObject u, String token) {
        return obj("authmark", token, "has_signed", signedToday(u) ? 1 : 0, "has_status_menu", 0, "user", userView(u));
    }

    JsonObject userView(JsonObject u) {
        JsonObject v = (JsonObject) out(u);
        if (!isVip(u)) {
            put(v, "role_id", "common");
        }
        return v;
    }

    boolean isVip(JsonObject u) {
        String date = s(u, "role_date");
        return "vip".equalsIgnoreCase(s(u, "role_id")) && date != null && date.compareTo(now()) > 0;
    }

    boolean signedToday(JsonObject u) {
        return today().equals(s(u, "_signed"));
    }

    String issueCode(String mobile, String type) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile + "/" + type, code);
        lastCodes.put(mobile, code);
        ShopServer.log("SMS to " + mobile + " (type " + type + "): verification code " + code);
        return code;
    }

    /** True, and the code is used up, when it is the one last sent to this phone for this type. */
    boolean useCode(String mobile, String type, String code) {
        String key = mobile + "/" + type;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    // ---- money, points and messages ----

    void credit(JsonObject u, double money, String type, String typeName, String orderNo) {
        if (money == 0) {
            return;
        }
        put(u, "money", round(d(u, "money") + money));
        arr(u, "_money").add(obj("id", next("money", 1), "userid", l(u, "id"), "type", type, "type_name", typeName,
                "order_no", orderNo, "money", round(money), "create_time", now(), "create_userid", String.valueOf(l(u, "id"))));
    }

    void points(JsonObject u, int point, String type, String typeName) {
        if (point == 0) {
            return;
        }
        put(u, "point", i(u, "point") + point);
        arr(u, "_points").add(obj("id", next("point", 1), "userid", l(u, "id"), "type", type, "type_name", typeName,
                "point", point, "create_time", now(), "source", 1));
    }

    /** The user's own copy of a coupon, unused, as claiming it makes it. */
    JsonObject claim(JsonObject u, JsonObject c) {
        JsonObject held = obj("id", next("userCoupon", 1), "coupon_id", l(c, "id"), "userid", l(u, "id"),
                "start_date", s(c, "start_date"), "end_date", s(c, "end_date"), "create_time", now(), "create_userid", l(u, "id"),
                "update_time", now(), "coupon_name", s(c, "name"), "face_value", i(c, "face_value"), "status", 0, "amount", 1,
                "got", 1, "use_desc", s(c, "use_desc"), "require_price", d(c, "require_price"));
        arr(u, "_coupons").add(held);
        return held;
    }

    void message(JsonObject u, String title, String content, String type, String typeName) {
        arr(u, "_messages").add(obj("id", next("message", 1), "title", title, "content", content, "type", type,
                "type_name", typeName, "create_time", now(), "create_userid", 0, "to_userid", l(u, "id")));
    }

    // ---- catalogue ----

    JsonObject product(long id) {
        return byId(arr(data, "products"), id);
    }

    boolean inPreSale(JsonObject p) {
        String from = s(p, "pre_time1");
        String to = s(p, "pre_time2");
        String now = now();
        return from != null && to != null && from.compareTo(now) <= 0 && now.compareTo(to) < 0;
    }

    JsonObject productView(JsonObject p) {
        JsonObject v = (JsonObject) out(p);
        long stock = 0;
        for (JsonElement e : arr(p, "sku_list")) {
            stock += l(e.getAsJsonObject(), "sku_stock");
        }
        put(v, "stock", stock);
        return v;
    }

    /** The product as a cart or order line shows it: its prices and sku_list are those of the chosen SKU. */
    JsonObject lineProduct(JsonObject p, JsonObject sku) {
        JsonObject v = productView(p);
        prices(v, sku);
        put(v, "stock", l(sku, "sku_stock"));
        JsonArray skus = new JsonArray();
        skus.add(out(sku));
        v.add("sku_list", skus);
        return v;
    }

    /** The product-level prices, weight and spec, taken from one SKU. */
    private static void prices(JsonObject p, JsonObject sku) {
        String[][] pairs = {{"price", "sku_price"}, {"product_price", "sku_price"}, {"market_price", "sku_market_price"},
            {"product_market_price", "sku_market_price"}, {"vip_price", "sku_vip_price"}, {"product_pre_price", "sku_pre_price"},
            {"weight", "sku_weight"}, {"spec", "sku_name"}};
        for (String[] pair : pairs) {
            p.add(pair[0], sku.get(pair[1]));
        }
    }

    // ---- helpers ----

    long next(String name, long start) {
        Long v = seqs.get(name);
        long n = v == null ? start : v + 1;
        seqs.put(name, n);
        return n;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDateTime.now().format(DAY);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String md5(String s) {
        if (s == null) {
            return null;
        }
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** A deep copy without the internal "_" keys. */
    static JsonElement out(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(out(x));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (!x.getKey().startsWith("_")) {
                    o.add(x.getKey(), out(x.getValue()));
                }
            }
            return o;
        }
        return e;
    }

    static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    /** A copy of base (see out) with the given keys and values put on it. */
    static JsonObject with(JsonObject base, Object... kv) {
        JsonObject o = (JsonObject) out(base);
        for (int n = 0; n < kv.length; n += 2) {
            put(o, (String) kv[n], kv[n + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        o.add(k, json(v));
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The array under k, created empty when absent. */
    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(k, e);
        }
        return e.getAsJsonArray();
    }

    private static JsonElement get(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonObject o, String k) {
        return get(o, k) == null ? null : get(o, k).getAsString();
    }

    static double d(JsonObject o, String k) {
        return get(o, k) == null ? 0 : get(o, k).getAsDouble();
    }

    static long l(JsonObject o, String k) {
        return get(o, k) == null ? 0 : get(o, k).getAsLong();
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static JsonObject byId(JsonArray a, long id) {
        return find(a, "id", String.valueOf(id));
    }

    static JsonObject find(JsonArray a, String k, String value) {
        for (JsonElement e : a) {
            if (value != null && value.equals(s(e.getAsJsonObject(), k))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) {
            r.add(e.getAsJsonObject());
        }
        return r;
    }

    static void remove(JsonArray a, JsonObject o) {
        for (int n = 0; n < a.size(); n++) {
            if (a.get(n) == o) {
                a.remove(n);
                return;
            }
        }
    }

    /** The page shape of ResBaseList: the app never pages, so everything is one page. */
    static JsonObject page(List<JsonObject> items) {
        return obj("pageNumber", 1, "pageSize", items.size(), "totalPage", 1, "totalRow", items.size(),
                "firstPage", true, "lastPage", true, "list", outAll(items));
    }

    static JsonArray outAll(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(out(o));
        }
        return a;
    }
}
