/*
 * Stand-in of the FreshSale shop server for tests and the start command (see ShopServer).
 * ShopApi: the endpoints the app calls (http/service/*.java and the upload in
 * BaseUploadPresenter), each answering from ShopState in the envelope {code, msg, time, data}:
 * 200 with data, 401 when a user endpoint has no known authmark, 400 with a msg for refused input.
 */
package stub.shopserver;

import static stub.shopserver.ShopState.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoints are lambdas stored by path in two maps: open ones run for any caller, user ones need a
 * token that resolves to a user. Each one reads its request through Req's checked getters, changes
 * the ShopState given to the constructor, and returns a plain value that handle wraps. A Refused
 * thrown anywhere below becomes an error envelope.
 */
final class ShopApi {
    /**
     * Every path under this prefix goes to upload, whatever follows it; upload uses the rest of
     * the path as the storage module name.
     */
    private static final String UPLOAD = "shop/api/upload/";
    /**
     * One brace-delimited object with no braces nested inside; psJson reads each match as one
     * item.
     */
    private static final Pattern ITEM = Pattern.compile("\\{([^{}]*)\\}");
    /**
     * A word key and an integer value, each quoted or not, so both pid:12 and "amount":"2" give a
     * pair; a value that does not start with digits gives no pair.
     */
    private static final Pattern FIELD = Pattern.compile("\"?(\\w+)\"?\\s*:\\s*\"?(-?\\d+)\"?");

    interface Endpoint {
        /**
         * Throwing Refused is the only way an endpoint reports refused input; handle turns it into
         * an envelope.
         */
        Object call(Req r) throws Refused;
    }

    /**
     * Carries the envelope code with its message: bad() makes every 400, and handle throws the
     * only 401.
     */
    static final class Refused extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One API request: its form and query fields, its uploaded files and its user (or null). */
    static final class Req {
        final String path;
        final Map<String, String> params;
        /**
         * Files of a multipart request by field name; upload copes with this being null.
         */
        final Map<String, Upload> files;
        /**
         * Null when the token resolves to no user; open endpoints still receive the request.
         */
        final JsonObject user;
        /**
         * Kept as sent so logout and login/refresh can act on the token itself.
         */
        final String token;

        Req(String path, Map<String, String> params, Map<String, Upload> files, JsonObject user, String token) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.user = user;
            this.token = token;
        }

        /**
         * Values are trimmed, so " 12 " reads as "12"; an absent key gives null.
         */
        String p(String k) {
            String v = params.get(k);
            return v == null ? null : v.trim();
        }

        /**
         * True for an absent, empty or whitespace-only value.
         */
        boolean blank(String k) {
            String v = p(k);
            return v == null || v.isEmpty();
        }

        String need(String k) throws Refused {
            check(!blank(k), "缺少参数 " + k);
            return p(k);
        }

        /**
         * A non-number such as "12a" becomes a 400 here rather than an exception escaping handle;
         * a digit string too long for a long fails the same way.
         */
        long id(String k) throws Refused {
            try {
                return Long.parseLong(need(k));
            } catch (NumberFormatException e) {
                throw bad("参数 " + k + " 格式错误");
            }
        }

        /**
         * Narrows id's long to int: 3000000000 parses as a long but changes under the (int) cast
         * and is refused.
         */
        int num(String k) throws Refused {
            long v = id(k);
            check(v == (int) v, "参数 " + k + " 超出范围");
            return (int) v;
        }

        /**
         * Exactly 11 digits starting with 1, compared after trimming; nothing else is normalised.
         */
        String phone(String k) throws Refused {
            String v = need(k);
            check(v.matches("1\\d{10}"), "手机号格式不正确");
            return v;
        }

        /**
         * The trimmed value must equal one allowed string exactly, so case and spelling matter.
         */
        String oneOf(String k, String... allowed) throws Refused {
            check(Arrays.asList(allowed).contains(need(k)), "参数 " + k + " 取值错误");
            return p(k);
        }

        /**
         * Optional: blank gives null so callers can skip a distance; a present value must parse
         * and lie within plus or minus 180, the same bound for latitude and longitude, and NaN
         * fails that test.
         */
        Double coord(String k) throws Refused {
            try {
                Double v = blank(k) ? null : Double.valueOf(p(k));
                check(v == null || Math.abs(v) <= 180, "坐标格式错误");
                return v;
            } catch (NumberFormatException e) {
                throw bad("坐标格式错误");
            }
        }
    }

    final ShopState st;
    /**
     * Keys carry the "shop/api/" prefix that open() and user() add, matching the paths handle
     * receives.
     */
    private final Map<String, Endpoint> open = new HashMap<>();
    private final Map<String, Endpoint> user = new HashMap<>();

    /**
     * Each helper below only fills the two maps; a path put in both maps would be answered by its
     * user endpoint, since handle checks that map first.
     */
    ShopApi(ShopState st) {
        this.st = st;
        accounts();
        catalogue();
        addresses();
        carts();
        orders();
    }

    static Refused bad(String msg) {
        return new Refused(400, msg);
    }

    static void check(boolean ok, String msg) throws Refused {
        if (!ok) {
            throw bad(msg);
        }
    }

    private void open(String path, Endpoint e) {
        open.put("shop/api/" + path, e);
    }

    /**
     * Endpoints registered here never see a null r.user, because handle refuses such requests
     * before calling them.
     */
    private void user(String path, Endpoint e) {
        user.put("shop/api/" + path, e);
    }

    /** The envelope for an API path, or null when the app has no such endpoint. */
    JsonObject handle(String path, Map<String, String> params, Map<String, Upload> files, String token) {
        // Lookup order: the upload prefix overrides both maps, a user endpoint wins over an open
        // one, and a path found nowhere gives null to the caller rather than an envelope.
        Endpoint e = user.get(path);
        boolean needsUser = e != null;
        if (path.startsWith(UPLOAD)) {
            e = this::upload;
            needsUser = true;
        } else if (e == null) {
            e = open.get(path);
        }
        if (e == null) {
            return null;
        }
        // The user is resolved for every request, so open endpoints such as coupon can tailor
        // their answer when a valid token comes along.
        Req r = new Req(path, params, files, st.userByToken(token), token);
        try {
            // Inside the try so the login refusal comes back as an envelope like any other
            // refusal.
            if (needsUser && r.user == null) {
                throw new Refused(401, "请先登录");
            }
            Object data = e.call(r);
            return obj("code", 200, "msg", "ok", "time", System.currentTimeMillis(), "data", out(json(data)));
        } catch (Refused x) {
            // No data key on refusals; an unchecked exception from an endpoint is not caught here.
            return obj("code", x.code, "msg", x.getMessage(), "time", System.currentTimeMillis());
        }
    }

    // ---- accounts, profile, points, balance, messages ----

    private void accounts() {
        // Type must be 1 to 4; login, binding and password resets later consume type 1 codes and
        // the pay password type 4.
        open("valicode/send", r -> {
            st.issueCode(r.phone("mobile"), r.oneOf("type", "1", "2", "3", "4"));
            return "验证码已发送";
        });
        // A code login registers an unknown mobile on the spot; a password login needs an existing
        // user. When both are sent the code wins and the password is never looked at.
        open("login", r -> {
            String mobile = r.phone("username");
            JsonObject u = find(st.users, "mobile", mobile);
            if (!r.blank("valicode")) {
                // The code is checked before register, so a wrong code creates no account.
                code(mobile, "1", r.p("valicode"));
                u = u == null ? st.register(mobile) : u;
            } else if (!r.blank("password")) {
                check(u != null && md5(r.p("password")).equals(s(u, "_password")), "手机号或密码错误");
            } else {
                throw bad("请输入验证码或密码");
            }
            return st.login(u);
        });
        // Only open_type wx is accepted, and the openid must already have been bound through
        // user/bind.
        open("login/open", r -> {
            r.oneOf("open_type", "wx");
            JsonObject u = find(st.users, "openid", r.need("openid"));
            check(u != null, "该微信尚未绑定手机号");
            return st.login(u);
        });
        // An openid bound to a different mobile is refused, but binding it again to the same
        // mobile passes. The code is checked before any user is created or changed, and a blank
        // nickname or img keeps the current value.
        open("user/bind", r -> {
            String openid = r.need("openid");
            String mobile = r.phone("mobile");
            JsonObject other = find(st.users, "openid", openid);
            check(other == null || mobile.equals(s(other, "mobile")), "该微信已绑定其他手机号");
            code(mobile, "1", r.need("valicode"));
            JsonObject u = find(st.users, "mobile", mobile);
            u = u == null ? st.register(mobile) : u;
            put(u, "openid", openid);
            put(u, "open_type", "wx");
            put(u, "name", r.blank("nickname") ? s(u, "name") : r.p("nickname"));
            put(u, "img", r.blank("img") ? s(u, "img") : r.p("img"));
            return st.login(u);
        });
        // Open, so a missing or unknown token still gets the success answer.
        open("login/logout", r -> {
            if (r.token != null) {
                st.tokens.remove(r.token);
            }
            return "已退出登录";
        });
        user("login/refresh", r -> st.loginView(r.user, r.token));
        // Both share password(); they differ only in which parameter carries the phone number.
        open("user/findPass", r -> password(r, "username", "密码已重置"));
        open("user/changeLoginPass", r -> password(r, "mobile", "登录密码已修改"));
        // The mobile must be the logged-in user's and the code of type 4; order/pay compares its
        // hash with this stored one.
        user("user/changePayPass", r -> {
            String mobile = r.phone("mobile");
            check(mobile.equals(s(r.user, "mobile")), "手机号与当前账号不符");
            String pass = r.need("password");
            check(pass.matches("\\d{6}"), "支付密码须为 6 位数字");
            code(mobile, "4", r.need("valicode"));
            put(r.user, "pay_pass", md5(pass));
            return "支付密码已设置";
        });
        open("vipChargeType", r -> arr(st.data, "vip_plans"));
        // Exactly one of the four fields per call, so name and sex together are refused. Presence
        // is tested with p(), so an empty value counts as sent and then fails need() with a
        // missing-parameter message.
        user("user/update", r -> {
            String field = null;
            for (String k : new String[] {"birthday", "img", "name", "sex"}) {
                if (r.p(k) != null) {
                    check(field == null, "一次只能修改一项");
                    field = k;
                }
            }
            check(field != null, "没有要修改的内容");
            String v = r.need(field);
            check(!"name".equals(field) || v.length() <= 20, "昵称不能超过 20 个字");
            check(!"sex".equals(field) || v.matches("[01]"), "性别参数错误");
            // A path starting with a slash and free of whitespace, as upload returns.
            check(!"img".equals(field) || v.matches("/\\S+"), "头像地址错误");
            check(!"birthday".equals(field) || v.matches("\\d{4}-\\d{2}-\\d{2}"), "生日格式应为 yyyy-MM-dd");
            put(r.user, field, v);
            put(r.user, "update_time", now());
            return obj("id", l(r.user, "id"), field, v, "update_time", s(r.user, "update_time"));
        });
        user("user/profile", r -> obj("point", i(r.user, "point"), "has_signed", st.signedToday(r.user) ? 1 : 0,
                "id", l(r.user, "id"), "roleId", st.isVip(r.user) ? "vip" : "common", "roleDate", s(r.user, "role_date")));
        // Every listed message without a read_time gets one on this call, so unReadNum counts none
        // of them afterwards; a message already read keeps its first read time.
        user("sysMessage", r -> {
            List<JsonObject> ms = newestFirst(arr(r.user, "_messages"));
            JsonObject page = page(ms);
            for (JsonObject m : ms) {
                if (s(m, "read_time") == null) {
                    put(m, "read_time", now());
                }
            }
            return page;
        });
        user("sysMessage/unReadNum", r -> where(arr(r.user, "_messages"), m -> s(m, "read_time") == null).size());
        // One sign-in per day through signedToday; the reward comes from the points.sign setting
        // and is also the response data.
        user("userPoint/sign", r -> {
            check(!st.signedToday(r.user), "今天已经签到过了");
            int points = i(obj(st.settings, "points"), "sign");
            put(r.user, "_signed", today());
            st.points(r.user, points, "sign", "每日签到");
            return points;
        });
        user("userPoint", r -> page(newestFirst(arr(r.user, "_points"))));
        user("userMoney", r -> page(newestFirst(arr(r.user, "_money"))));
        user("userCenter/money", r -> d(r.user, "money"));
        // The counters use listed() with the same codes as order/v2, so they agree with the order
        // list filters; coupons counts only those couponStatus reports as 0, so expired ones drop
        // out.
        user("userCenter/info", r -> {
            JsonArray orders = arr(r.user, "_orders");
            return obj("wait_pay", where(orders, o -> listed(o, 0)).size(), "wait_receive", where(orders, o -> listed(o, 1)).size(),
                    "wait_station", where(orders, o -> listed(o, 4)).size(), "wait_comment", where(orders, o -> listed(o, 2)).size(),
                    "coupons", where(arr(r.user, "_coupons"), c -> couponStatus(c) == 0).size(),
                    "point", i(r.user, "point"), "money", d(r.user, "money"));
        });
        // The mobile is validated and kept under _mobile; content is required and at most 500
        // characters, so blank or 501-character text is refused.
        user("feedback/add", r -> {
            String mobile = r.phone("mobile");
            String content = r.blank("content") ? "" : r.p("content");
            check(!content.isEmpty() && content.length() <= 500, "请填写 500 字以内的反馈内容");
            JsonObject f = obj("id", st.next("feedback", 1), "userid", String.valueOf(l(r.user, "id")), "content", content,
                    "create_time", now(), "_mobile", mobile);
            arr(r.user, "_feedback").add(f);
            return f;
        });
    }

    /**
     * Every verification-code check goes through here; one message covers both a wrong and an
     * expired code.
     */
    private void code(String mobile, String type, String code) throws Refused {
        check(st.useCode(mobile, type, code), "验证码错误或已失效");
    }

    /**
     * Checks run as format, then registration, then the code, so an unregistered number is refused
     * before its code is checked.
     */
    private Object password(Req r, String phoneKey, String done) throws Refused {
        String mobile = r.phone(phoneKey);
        String pass = r.need("password");
        check(pass.length() >= 6 && pass.length() <= 20, "密码须为 6-20 位");
        JsonObject u = find(st.users, "mobile", mobile);
        check(u != null, "该手机号尚未注册");
        code(mobile, "1", r.need("valicode"));
        put(u, "_password", md5(pass));
        put(u, "update_time", now());
        return done;
    }

    // ---- catalogue, stations, areas ----

    private void catalogue() {
        // Groups come in group_ord order, each with its product_ids turned into product views; ids
        // that no longer resolve are dropped by products().
        open("index/top/group", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : sorted(list(arr(st.data, "groups")), "group_ord")) {
                groups.add(with(g, "productlist", products(arr(g, "product_ids"))));
            }
            return obj("top_groups", groups, "top_products", products(arr(st.data, "top_products")));
        });
        open("marquee", r -> arr(st.data, "marquee"));
        // Ordered by the hot counter, highest first; product searches raise that counter.
        open("searchHot", r -> {
            List<JsonObject> words = list(arr(st.data, "hot_words"));
            words.sort(Comparator.comparingLong((JsonObject w) -> l(w, "hot")).reversed());
            return words;
        });
        // Root categories (parent_id 0) that carry a top_time key, in category_ord order.
        open("index/top/category", r -> sorted(where(arr(st.data, "categories"),
                c -> l(c, "parent_id") == 0 && c.has("top_time")), "category_ord"));
        // Two levels only: roots and their direct children.
        open("category", r -> {
            JsonArray tree = new JsonArray();
            for (JsonObject c : categories(0)) {
                tree.add(with(c, "sublist", categories(l(c, "id"))));
            }
            return tree;
        });
        open("version/android", r -> obj(st.data, "version"));
        open("global/view", r -> obj(st.settings, "min_order"));
        // Only a keyword equal to a listed hot word raises its counter; any keyword still
        // searches, and none at all lists every product.
        open("product", r -> {
            JsonObject hot = find(arr(st.data, "hot_words"), "keyword", r.p("keyword"));
            if (hot != null) {
                put(hot, "hot", l(hot, "hot") + 1);
            }
            return page(search(r.p("keyword"), null));
        });
        // Searches the chosen category and its direct children only, since categories(id) returns
        // one level. Sort 1 or blank keeps data order, 2 puts best sellers first, 3 highest price
        // first, 4 lowest price first.
        open("product/queryByCat", r -> {
            Set<Long> cats = null;
            // the category page sends "0" while no category is chosen: all products
            if (!r.blank("category_id") && !"0".equals(r.p("category_id"))) {
                long id = r.id("category_id");
                check(byId(arr(st.data, "categories"), id) != null, "分类不存在");
                cats = new HashSet<>();
                cats.add(id);
                for (JsonObject c : categories(id)) {
                    cats.add(l(c, "id"));
                }
            }
            List<JsonObject> found = search(r.p("keyword"), cats);
            String sort = r.blank("sort") ? "1" : r.oneOf("sort", "1", "2", "3", "4");
            if ("2".equals(sort)) {
                found.sort(Comparator.comparingLong((JsonObject p) -> l(p, "sales")).reversed());
            } else if ("3".equals(sort)) {
                found.sort(Comparator.comparingDouble((JsonObject p) -> d(p, "price")).reversed());
            } else if ("4".equals(sort)) {
                found.sort(Comparator.comparingDouble((JsonObject p) -> d(p, "price")));
            }
            return page(found);
        });
        // Both image lists hold one image from cover_image whose id is the product id times 10
        // plus 1 (product 7 gives 71); deepCopy gives the second list its own element.
        open("product/view", r -> {
            JsonObject p = product(r.id("id"));
            JsonObject v = st.productView(p);
            JsonArray images = new JsonArray();
            images.add(obj("id", l(p, "id") * 10 + 1, "ord", 1, "product_id", l(p, "id"), "url", s(p, "cover_image"),
                    "type", 1, "width", "64", "height", "64"));
            v.add("detail_images", images);
            v.add("product_images", images.deepCopy());
            List<JsonObject> comments = comments(l(p, "id"));
            int good = 0;
            // Four or five stars count as praise and the rate rounds down: 2 good of 3 gives 66%,
            // while no comments shows 100%.
            for (JsonObject c : comments) {
                good += i(c, "star") >= 4 ? 1 : 0;
            }
            // comments() puts the newest first, so the single comment shown is the latest one.
            return obj("product", v, "comments", comments.size(),
                    "praise_rate", (comments.isEmpty() ? 100 : good * 100 / comments.size()) + "%",
                    "comment", comments.isEmpty() ? null : comments.get(0), "station_info", arr(st.data, "stations"));
        });
        open("group/view", r -> {
            JsonObject g = byId(arr(st.data, "groups"), r.id("id"));
            check(g != null, "专区不存在");
            return with(g, "productlist", page(products(arr(g, "product_ids"))));
        });
        open("product/comment", r -> page(comments(l(product(r.id("productId")), "id"))));
        // far is the distance from (xlng, xlat); distance is measured from (lng, lat) or, without
        // that pair, equals far. With neither pair both are 0 and the stable sort keeps data
        // order. The keyword must appear in the name or the detail, case-sensitive.
        open("station", r -> {
            Double lng = r.coord("lng");
            Double lat = r.coord("lat");
            Double xlng = r.coord("xlng");
            Double xlat = r.coord("xlat");
            String keyword = r.blank("keyword") ? null : r.p("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : list(arr(st.data, "stations"))) {
                if (keyword != null && !s(s, "station_name").contains(keyword) && !s(s, "station_detail").contains(keyword)) {
                    continue;
                }
                double far = xlng != null && xlat != null ? metres(s, xlng, xlat) : 0;
                found.add(with(s, "far", far, "distance", lng != null && lat != null ? metres(s, lng, lat) : far));
            }
            found.sort(Comparator.comparingDouble((JsonObject v) -> d(v, "distance")));
            return found;
        });
        open("rechargeType", r -> arr(st.data, "recharge_types"));
        // Each of level, parentId and status filters only when sent, compared as text with the
        // stored value, so level=3&parentId=5 gives the districts under area 5.
        open("area", r -> {
            String[][] keys = {{"level", "level"}, {"parentId", "parent_id"}, {"status", "status"}};
            return where(arr(st.data, "areas"), a -> Arrays.stream(keys).allMatch(k -> r.blank(k[0]) || r.p(k[0]).equals(s(a, k[1]))));
        });
        // Finds a district (level 3) by its own name and its parent city's name; when names repeat
        // the first match is returned.
        open("area/query", r -> {
            String city = r.need("s2");
            String district = r.need("s3");
            JsonArray areas = arr(st.data, "areas");
            List<JsonObject> found = where(areas, a -> i(a, "level") == 3 && district.equals(s(a, "name"))
                    && city.equals(s(byId(areas, l(a, "parent_id")), "name")));
            check(!found.isEmpty(), "未找到该地区");
            return found.get(0);
        });
        // Lists coupons whose end_date is today or later, compared as text with today(), and marks
        // those the caller already holds; without a valid token got and userid are both 0.
        open("coupon", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : where(arr(st.data, "coupons"), c -> s(c, "end_date").compareTo(today()) >= 0)) {
                boolean got = r.user != null && find(arr(r.user, "_coupons"), "coupon_id", s(c, "id")) != null;
                found.add(with(c, "got", got ? 1 : 0, "userid", r.user == null ? 0 : l(r.user, "id")));
            }
            return found;
        });
    }

    /**
     * Direct children of one parent in category_ord order; parent 0 gives the roots.
     */
    private List<JsonObject> categories(long parent) {
        return sorted(where(arr(st.data, "categories"), c -> l(c, "parent_id") == parent), "category_ord");
    }

    /**
     * Ids that no longer resolve to a product are skipped without a refusal.
     */
    private List<JsonObject> products(JsonArray ids) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject p = st.product(id.getAsLong());
            if (p != null) {
                found.add(st.productView(p));
            }
        }
        return found;
    }

    /**
     * Case-insensitive substring match on the name and title joined by a space; a null or blank
     * keyword matches every product, and cats null means no category filter.
     */
    private List<JsonObject> search(String keyword, Set<Long> cats) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : where(arr(st.data, "products"), p -> (s(p, "product_name") + " " + s(p, "title"))
                .toLowerCase(Locale.ROOT).contains(k) && (cats == null || cats.contains(l(p, "category_id"))))) {
            found.add(st.productView(p));
        }
        return found;
    }

    /**
     * Reversed so the newest comment, appended last by order/comment, comes first.
     */
    private List<JsonObject> comments(long productId) {
        List<JsonObject> found = where(arr(st.data, "comments"), c -> l(c, "product_id") == productId);
        Collections.reverse(found);
        return found;
    }

    /**
     * Haversine distance on a sphere of radius 6371000 m, rounded to whole metres: 0.01 degree of
     * latitude gives about 1112. The min(1, ...) keeps asin defined when rounding pushes the root
     * a hair above 1.
     */
    private static double metres(JsonObject station, double lng, double lat) {
        double la1 = Math.toRadians(lat);
        double la2 = Math.toRadians(d(station, "station_lat"));
        double dLa = la2 - la1;
        double dLo = Math.toRadians(d(station, "station_lng") - lng);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /**
     * Sorts the given list in place and returns that same list.
     */
    private static List<JsonObject> sorted(List<JsonObject> items, String key) {
        items.sort(Comparator.comparingLong((JsonObject o) -> l(o, key)));
        return items;
    }

    /**
     * A new list in array order; the objects in it are the stored ones, so changes through it
     * reach the state.
     */
    private static List<JsonObject> where(JsonArray a, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list(a)) {
            if (test.test(o)) {
                found.add(o);
            }
        }
        return found;
    }

    /**
     * Relies on records being appended in time order, so reversal puts the latest first.
     */
    private static List<JsonObject> newestFirst(JsonArray a) {
        List<JsonObject> items = list(a);
        Collections.reverse(items);
        return items;
    }

    // ---- addresses ----

    private void addresses() {
        user("address", r -> arr(r.user, "_addresses"));
        // The first address always becomes the default; a later one only with is_default=1, and
        // setDefault then clears the old default.
        user("address/add", r -> {
            JsonArray all = arr(r.user, "_addresses");
            JsonObject a = obj("id", st.next("address", 1), "create_userid", l(r.user, "id"), "create_time", now());
            fillAddress(r, a);
            boolean first = all.size() == 0;
            all.add(a);
            setDefault(all, a, first || "1".equals(r.p("is_default")));
            return all;
        });
        // Keeps id, creator and default flag, and overwrites every field fillAddress sets.
        user("address/edit", r -> {
            fillAddress(r, address(r));
            return arr(r.user, "_addresses");
        });
        // Deleting the default promotes the first remaining address, so a non-empty list keeps one
        // default.
        user("address/del", r -> {
            JsonObject a = address(r);
            JsonArray all = arr(r.user, "_addresses");
            remove(all, a);
            if (i(a, "is_default") == 1 && all.size() > 0) {
                setDefault(all, all.get(0).getAsJsonObject(), true);
            }
            return all;
        });
        // is_default=0 clears only this address, which can leave the list with no default.
        user("address/setDefault", r -> {
            JsonObject a = address(r);
            setDefault(arr(r.user, "_addresses"), a, r.oneOf("is_default", "0", "1").equals("1"));
            return arr(r.user, "_addresses");
        });
    }

    private JsonObject address(Req r) throws Refused {
        JsonObject a = byId(arr(r.user, "_addresses"), r.id("id"));
        check(a != null, "收货地址不存在");
        return a;
    }

    /**
     * Every check runs before anything is written, so a refused edit leaves the address unchanged.
     * The district is optional but must belong to the city, the province is the city's parent, and
     * each fill resets street_id to 0 and lng and lat to empty.
     */
    private void fillAddress(Req r, JsonObject a) throws Refused {
        String receiver = r.need("receiver");
        String tel = r.need("tel");
        String detail = r.need("detail");
        check(tel.matches("[0-9-]{7,20}"), "联系电话格式不正确");
        JsonObject city = byId(arr(st.data, "areas"), r.id("city_id"));
        check(city != null && i(city, "level") == 2, "城市不存在");
        JsonObject district = r.blank("district_id") ? null : byId(arr(st.data, "areas"), r.id("district_id"));
        check(r.blank("district_id") || district != null && l(district, "parent_id") == l(city, "id"), "区县不存在");
        JsonObject province = byId(arr(st.data, "areas"), l(city, "parent_id"));
        JsonObject fields = obj("receiver", receiver, "tel", tel, "detail", detail, "street_id", 0, "lng", "", "lat", "",
                "province_id", l(province, "id"), "province_name", s(province, "name"), "province", s(province, "name"),
                "city_id", l(city, "id"), "city_name", s(city, "name"), "city", s(city, "name"),
                "district_id", l(district, "id"), "district_name", s(district, "name"), "district", s(district, "name"));
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            a.add(field.getKey(), field.getValue());
        }
    }

    /**
     * With on, a becomes the only default and all others 0; with off, only a is cleared and the
     * rest keep their flags. Compared by identity because a is the stored element.
     */
    private static void setDefault(JsonArray all, JsonObject a, boolean on) {
        for (JsonObject x : list(all)) {
            put(x, "is_default", on ? (x == a ? 1 : 0) : (x == a ? 0 : i(x, "is_default")));
        }
    }

    // ---- cart ----

    private void carts() {
        user("cart", r -> cart(r.user));
        // A line is keyed by product and sku, and adding again merges into the last matching line;
        // a blank skuId picks the product's first sku.
        user("cart/add", r -> {
            JsonObject p = product(r.id("pid"));
            JsonObject sku = sku(p, r.blank("skuId") ? 0 : r.id("skuId"));
            int amount = r.num("amount");
            check(amount >= 1, "数量至少为 1");
            JsonObject line = null;
            for (JsonObject x : list(arr(r.user, "_cart"))) {
                line = l(x, "product_id") == l(p, "id") && l(x, "_sku") == l(sku, "id") ? x : line;
            }
            // The stock check covers the merged total: 3 already in the cart plus 2 more against a
            // stock of 4 is refused.
            long total = (line == null ? 0 : l(line, "amount")) + amount;
            check(total <= l(sku, "sku_stock"), s(p, "product_name") + " 库存不足");
            if (line == null) {
                line = obj("id", st.next("cart", 1), "create_time", now(), "create_userid", String.valueOf(l(r.user, "id")),
                        "product_id", l(p, "id"), "_sku", l(sku, "id"));
                arr(r.user, "_cart").add(line);
            }
            put(line, "amount", total);
            return cart(r.user);
        });
        // pid is tried first as a product id, then as a cart line id; one unit goes, and a line
        // that falls below 1 is removed.
        user("cart/reduce", r -> {
            JsonArray lines = arr(r.user, "_cart");
            JsonObject line = find(lines, "product_id", String.valueOf(r.id("pid")));
            line = line == null ? byId(lines, r.id("pid")) : line;
            check(line != null, "购物车中没有该商品");
            put(line, "amount", l(line, "amount") - 1);
            if (l(line, "amount") < 1) {
                remove(lines, line);
            }
            return cart(r.user);
        });
        // Sets an absolute amount, which must lie between 1 and the stock of the line's sku.
        user("cart/edit", r -> {
            JsonObject line = byId(arr(r.user, "_cart"), r.id("id"));
            check(line != null, "购物车中没有该商品");
            int amount = r.num("amount");
            JsonObject sku = sku(product(l(line, "product_id")), l(line, "_sku"));
            check(amount >= 1 && amount <= l(sku, "sku_stock"), amount < 1 ? "数量至少为 1" : "库存不足");
            put(line, "amount", amount);
            return cart(r.user);
        });
        // id is a comma list of line ids such as "4,7", and the single value "-1" clears the whole
        // cart. Every id is checked before any line is removed, so one unknown id leaves the cart
        // unchanged.
        user("cart/del", r -> {
            JsonArray lines = arr(r.user, "_cart");
            String ids = r.need("id");
            List<JsonObject> gone = new ArrayList<>();
            for (String id : ids.split(",")) {
                JsonObject line;
                try {
                    line = byId(lines, Long.parseLong(id.trim()));
                } catch (NumberFormatException e) {
                    throw bad("参数 id 格式错误");
                }
                check(line != null || "-1".equals(ids), "购物车中没有该商品");
                gone.add(line);
            }
            gone = "-1".equals(ids) ? list(lines) : gone;
            for (JsonObject line : gone) {
                remove(lines, line);
            }
            return cart(r.user);
        });
        // Prices each psJson item with the sku of the cart line holding that product, else its
        // first sku, using the pre-sale price during pre-sale, then lists coupons whose threshold
        // the rounded total reaches.
        user("cart/getCoupons", r -> {
            double goods = 0;
            for (Map<String, Long> it : psJson(r.need("psJson"))) {
                JsonObject p = product(it.get("pid"));
                JsonObject line = find(arr(r.user, "_cart"), "product_id", s(p, "id"));
                JsonObject sku = sku(p, line == null ? 0 : l(line, "_sku"));
                goods += d(sku, st.inPreSale(p) ? "sku_pre_price" : "sku_price") * get(it, "amount");
            }
            return usableCoupons(r.user, round(goods));
        });
    }

    /**
     * A product or sku that no longer resolves refuses the whole call rather than dropping that
     * line.
     */
    private JsonObject cart(JsonObject u) throws Refused {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject x : list(arr(u, "_cart"))) {
            JsonObject p = product(l(x, "product_id"));
            lines.add(with(x, "product", st.lineProduct(p, sku(p, l(x, "_sku")))));
        }
        return page(lines);
    }

    private JsonObject product(long id) throws Refused {
        JsonObject p = st.product(id);
        check(p != null, "商品不存在");
        return p;
    }

    /**
     * skuId 0 means the product's first sku; a product without skus, or an id not among them, is
     * refused.
     */
    private static JsonObject sku(JsonObject p, long skuId) throws Refused {
        JsonArray skus = arr(p, "sku_list");
        JsonObject sku = skuId != 0 ? byId(skus, skuId) : skus.size() > 0 ? skus.get(0).getAsJsonObject() : null;
        check(sku != null, "商品规格不存在");
        return sku;
    }

    /** Reads the app's psJson, which is not strict JSON: [{pid:12,amount:2,cartId:34,skuId:56}]. */
    private static List<Map<String, Long>> psJson(String text) throws Refused {
        List<Map<String, Long>> items = new ArrayList<>();
        Matcher m = ITEM.matcher(text);
        while (m.find()) {
            Map<String, Long> item = new HashMap<>();
            Matcher f = FIELD.matcher(m.group(1));
            while (f.find()) {
                try {
                    item.put(f.group(1), Long.parseLong(f.group(2)));
                } catch (NumberFormatException e) {
                    throw bad("psJson 格式错误");
                }
            }
            check(item.containsKey("pid"), "psJson 格式错误");
            items.add(item);
        }
        check(!items.isEmpty(), "请选择商品");
        return items;
    }

    /**
     * A missing field reads as 0, so an item without amount has amount 0, which confirm refuses.
     */
    private static long get(Map<String, Long> item, String k) {
        Long v = item.get(k);
        return v == null ? 0 : v;
    }

    // ---- coupons, orders, payment ----

    private int couponStatus(JsonObject c) {
        return i(c, "status") == 0 && s(c, "end_date").compareTo(today()) < 0 ? 3 : i(c, "status");
    }

    /**
     * Must read as status 0, have started, and have require_price at most the goods total: a
     * threshold of 50 accepts goods of exactly 50.
     */
    private List<JsonObject> usableCoupons(JsonObject u, double goods) {
        return where(arr(u, "_coupons"), c -> couponStatus(c) == 0 && s(c, "start_date").compareTo(today()) <= 0
                && d(c, "require_price") <= goods);
    }

    private void orders() {
        user("userCoupon", r -> {
            JsonArray found = new JsonArray();
            // Stored coupons stay unchanged; only the copy sent back carries the computed status.
            newestFirst(arr(r.user, "_coupons")).forEach(c -> found.add(with(c, "status", couponStatus(c))));
            return found;
        });
        // Checks run in order (exists and unexpired, not held, some left) and the remaining amount
        // drops only after all pass.
        user("userCoupon/save", r -> {
            JsonObject c = byId(arr(st.data, "coupons"), r.id("couponId"));
            check(c != null && s(c, "end_date").compareTo(today()) >= 0, "优惠券不存在或已过期");
            check(find(arr(r.user, "_coupons"), "coupon_id", s(c, "id")) == null, "您已经领取过该优惠券");
            check(l(c, "amount") > 0, "优惠券已领完");
            put(c, "amount", l(c, "amount") - 1);
            st.claim(r.user, c);
            return "领取成功";
        });
        user("order/v2/ack", r -> confirm(r, "stationId"));
        user("order/v2/add", this::submit);
        user("order/view", r -> order(r, "id"));
        // Without status every order not deleted is listed; codes 0 to 4 use listed(). Newest
        // first.
        user("order/v2", r -> {
            int filter = r.blank("status") ? -1 : r.num("status");
            check(filter >= -1 && filter <= 4, "订单状态参数错误");
            List<JsonObject> found = where(arr(r.user, "_orders"), o -> filter == -1 ? !o.has("_deleted") : listed(o, filter));
            Collections.reverse(found);
            return page(found);
        });
        // Only received (21) orders not yet commented; is_comment covers the whole order, so one
        // comment is allowed per order, not per item. product_id defaults to the first item.
        user("order/comment", r -> {
            JsonObject o = order(r, "id");
            check(i(o, "order_status") == 21 && i(o, "is_comment") == 0, "该订单不能评价");
            int star = r.num("star");
            check(star >= 1 && star <= 5, "评分须为 1-5 星");
            String product = r.blank("product_id") ? s(arr(o, "itemlist").get(0).getAsJsonObject(), "product_id") : "" + r.id("product_id");
            check(find(arr(o, "itemlist"), "product_id", product) != null, "该商品不在订单中");
            String images = r.blank("images") ? "" : r.p("images");
            check(images.isEmpty() || images.matches("/[^,\\s]+(,/[^,\\s]+)*"), "图片地址错误");
            boolean anon = "1".equals(r.p("is_anon"));
            arr(st.data, "comments").add(obj("id", st.next("comment", 1001), "product_id", Long.parseLong(product), "order_id", l(o, "id"),
                    "comment_userid", s(r.user, "id"), "comment_username", anon ? "匿名用户" : s(r.user, "name"),
                    "comment_usermobile", mask(s(r.user, "mobile")), "mobile", mask(s(r.user, "mobile")),
                    "comment_content", r.blank("content") ? "" : r.p("content"), "comment_status", 1, "comment_images", images,
                    "is_anon", anon ? "1" : "0", "star", star, "create_time", now()));
            put(o, "is_comment", 1);
            return "评价成功";
        });
        // Only unpaid (10) orders: stock goes back, the spent coupon returns to status 0, and
        // cost_point is credited back through st.points.
        user("order/cancel", r -> {
            JsonObject o = order(r, "id");
            check(i(o, "order_status") == 10, "只有待付款的订单可以取消");
            status(o, 30);
            restock(o);
            JsonObject coupon = find(arr(r.user, "_coupons"), "id", s(o, "cost_coupon_id"));
            if (coupon != null) {
                put(coupon, "status", 0);
            }
            st.points(r.user, i(o, "cost_point"), "order_cancel", "取消订单退还");
            return i(o, "order_status");
        });
        // Only statuses 21, 30, 31, 32, 41 and 42 may be deleted, matched on the status text; the
        // order stays stored with _deleted, which order() and listed() treat as gone.
        user("order/del", r -> {
            JsonObject o = order(r, "id");
            check(Pattern.matches("21|30|31|32|41|42", s(o, "order_status")), "该订单不能删除");
            put(o, "_deleted", true);
            put(o, "delete_time", now());
            put(o, "delete_userid", l(r.user, "id"));
            return 1;
        });
        // 20 becomes 21; a pick-up order also gets station_status 421.
        user("order/receive", r -> {
            JsonObject o = order(r, "id");
            check(i(o, "order_status") == 20, "该订单不能确认收货");
            status(o, 21);
            if (pickUp(o)) {
                put(o, "station_status", 421);
            }
            return i(o, "order_status");
        });
        // Only paid orders not yet shipped (11) may ask for a refund; they move to 40.
        user("order/applyRefund", r -> {
            JsonObject o = order(r, "id");
            check(i(o, "order_status") == 11, "该订单不能申请退款");
            status(o, 40);
            return "退款申请已提交";
        });
        // payType 0 pays from the balance; 1 and 2 only return a request built by billing and
        // leave the order at 10. The balance path needs a pay password, its matching hash and
        // enough money, then debits, marks the order paid (11) and raises each product's sales.
        user("order/pay", r -> {
            JsonObject o = order(r, "orderId");
            String type = r.oneOf("payType", "0", "1", "2");
            check(i(o, "order_status") == 10, "该订单不是待付款状态");
            double total = d(o, "total_amount");
            if (!"0".equals(type)) {
                return billing(type, l(o, "id"), s(o, "order_no"), total, "宜鲜生订单");
            }
            JsonObject u = r.user;
            check(s(u, "pay_pass") != null, "请先设置支付密码");
            check(s(u, "pay_pass").equalsIgnoreCase(md5(r.need("payPass"))), "支付密码错误");
            check(d(u, "money") >= total, "余额不足");
            st.credit(u, -total, "order_pay", "订单支付", s(o, "order_no"));
            status(o, 11);
            put(o, "pay_type", "account");
            put(o, "pay_time", now());
            put(o, "pay_amount", total);
            if (pickUp(o)) {
                put(o, "station_status", 411);
            }
            for (JsonObject item : list(arr(o, "itemlist"))) {
                JsonObject p = st.product(l(item, "product_id"));
                put(p, "sales", l(p, "sales") + l(item, "amount"));
            }
            st.message(u, "订单支付成功", "订单 " + s(o, "order_no") + " 已用余额支付 ¥" + total + "，我们会尽快为您备货。",
                    "message", "订单消息");
            return obj("pay_type", 0, "order_id", l(o, "id"), "pay_info", 1);
        });
        // An unknown order id reads 0 rather than being refused.
        user("order/queryStatus", r -> {
            JsonObject o = byId(arr(r.user, "_orders"), r.id("orderId"));
            return o != null && s(o, "pay_time") != null ? 1 : 0;
        });
        // chargeType picks the plan list: VIP plans are priced by require_money, recharge types by
        // money. The record starts as unpaid and nothing in this class marks it paid.
        user("recharge/pay", r -> {
            String kind = r.blank("chargeType") ? "charge" : r.oneOf("chargeType", "charge", "vip");
            String type = r.oneOf("payType", "1", "2");
            boolean vip = "vip".equals(kind);
            JsonObject plan = byId(arr(st.data, vip ? "vip_plans" : "recharge_types"), r.id("rechargeTypeId"));
            check(plan != null, "充值项目不存在");
            double amount = d(plan, vip ? "require_money" : "money");
            long id = st.next("recharge", 900001);
            arr(r.user, "_recharges").add(obj("id", id, "kind", kind, "plan", l(plan, "id"), "amount", amount,
                    "status", "unpaid", "create_time", now()));
            return billing(type, id, "R" + id, amount, vip ? "宜鲜生高级会员" : "宜鲜生余额充值");
        });
    }

    /**
     * Deleted orders count as missing, so every action on them is refused.
     */
    private JsonObject order(Req r, String key) throws Refused {
        JsonObject o = byId(arr(r.user, "_orders"), r.id(key));
        check(o != null && !o.has("_deleted"), "订单不存在");
        return o;
    }

    /** Whether an order is in the list of an order/v2 filter code: 0 to pay, 1 to receive, 2 to comment, 3 cancelled, 4 to pick up. */
    private static boolean listed(JsonObject o, int filter) {
        int s = o.has("_deleted") ? 0 : i(o, "order_status");
        boolean pick = pickUp(o);
        return new boolean[] {s == 10, s == 20 && !pick, s == 21 && i(o, "is_comment") == 0, s == 30, pick && (s == 11 || s == 20)}[filter];
    }

    /**
     * submit sets station_contact to the contact phone for station orders and to empty text for
     * delivery orders.
     */
    private static boolean pickUp(JsonObject o) {
        String contact = s(o, "station_contact");
        return contact != null && !contact.isEmpty();
    }

    private static void status(JsonObject o, int status) {
        put(o, "order_status", status);
        put(o, "update_time", now());
    }

    /**
     * Returns each item's amount to the sku it was taken from, found by sku_id.
     */
    private void restock(JsonObject o) {
        for (JsonObject item : list(arr(o, "itemlist"))) {
            JsonObject sku = byId(arr(st.product(l(item, "product_id")), "sku_list"), l(item, "sku_id"));
            put(sku, "sku_stock", l(sku, "sku_stock") + l(item, "amount"));
        }
    }

    /** Prices an order form as order/v2/ack answers it (ResOrderConfirm); "_" keys carry what submit needs. */
    private JsonObject confirm(Req r, String stationKey) throws Refused {
        JsonObject u = r.user;
        JsonObject station = null;
        if (!r.blank(stationKey)) {
            station = byId(arr(st.data, "stations"), r.id(stationKey));
            check(station != null, "自提点不存在");
        }
        JsonObject address = null;
        if (!r.blank("addressId")) {
            address = byId(arr(u, "_addresses"), r.id("addressId"));
            check(address != null, "收货地址不存在");
        } else if (station == null) {
            address = find(arr(u, "_addresses"), "is_default", "1");
        }
        boolean vip = st.isVip(u);
        double goods = 0;
        double vipGoods = 0;
        int preSale = 0;
        JsonArray lines = new JsonArray();
        List<Map<String, Long>> items = psJson(r.need("psJson"));
        for (Map<String, Long> it : items) {
            JsonObject p = product(get(it, "pid"));
            JsonObject sku = sku(p, get(it, "skuId"));
            long amount = get(it, "amount");
            check(amount >= 1 && amount <= l(sku, "sku_stock"), amount < 1 ? "商品数量错误" : s(p, "product_name") + " 库存不足");
            boolean pre = st.inPreSale(p);
            preSale += pre ? 1 : 0;
            // Pre-sale items use sku_pre_price for everyone; otherwise VIPs pay sku_vip_price. Two
            // units at 10 (VIP 8) give orderPrice 20, totalVipAmount 16 and reduceAmount 4, and a
            // VIP pays 16.
            double unit = d(sku, pre ? "sku_pre_price" : "sku_price");
            double vipUnit = pre ? unit : d(sku, "sku_vip_price");
            goods += unit * amount;
            vipGoods += vipUnit * amount;
            JsonObject product = st.lineProduct(p, sku);
            lines.add(obj("cartId", get(it, "cartId"), "pid", l(p, "id"), "amount", amount, "skuId", l(sku, "id"),
                    "product", product, "sku_list", product.get("sku_list"), "_unit", vip ? vipUnit : unit));
        }
        // An order holds either only pre-sale products or none.
        check(preSale == 0 || preSale == items.size(), "有预售商品，需要单独下订单");
        goods = round(goods);
        vipGoods = round(vipGoods);
        double pay = vip ? vipGoods : goods;
        // Coupon eligibility uses the non-VIP goods total, even for VIPs.
        List<JsonObject> usable = usableCoupons(u, goods);
        JsonObject coupon = null;
        if (!r.blank("couponId")) {
            coupon = byId(arr(u, "_coupons"), r.id("couponId"));
            check(coupon != null && usable.contains(coupon), "该优惠券不可用");
        }
        int couponValue = i(coupon, "face_value");
        JsonObject freight = obj(st.settings, "freight");
        // Station orders pay the station fee; delivery is free once the payable before coupon
        // reaches free_over, else it costs fee. Pay 16, coupon 5, fee 6 give a total of 17, and a
        // coupon larger than the payable stops at 0.
        double fee = station != null ? d(station, "station_fee") : pay >= d(freight, "free_over") ? 0 : d(freight, "fee");
        return obj("totalAmount", round(Math.max(0, pay - couponValue) + fee), "reduceAmount", round(goods - vipGoods),
                "orderPrice", goods, "totalVipAmount", vipGoods, "freight", fee, "point", i(u, "point"),
                "couponNum", usable.size(), "coupon", couponValue, "address", address, "is_vip", vip ? 1 : 0,
                "is_station", station == null ? 0 : 1, "station_time", s(station, "station_desc"), "station_info", station,
                "productList", lines, "deliverList", deliverList(), "_coupon", coupon, "_station", station);
    }

    /**
     * Every slot for the configured number of days from today, except today's slots whose start
     * hour is not after the current hour: at 14:30 a slot starting at 14 is dropped and one at 16
     * kept.
     */
    private JsonArray deliverList() {
        JsonObject delivery = obj(st.settings, "delivery");
        LocalDateTime now = LocalDateTime.now();
        JsonArray slots = new JsonArray();
        for (int n = 0; n < i(delivery, "days"); n++) {
            for (JsonObject slot : list(arr(delivery, "slots"))) {
                if (n > 0 || Integer.parseInt(s(slot, "timeStart")) > now.getHour()) {
                    slots.add(obj("date", now.toLocalDate().plusDays(n).format(DAY),
                            "timeStart", s(slot, "timeStart"), "timeEnd", s(slot, "timeEnd")));
                }
            }
        }
        return slots;
    }

    /**
     * Reprices the form through confirm, which reads no price from the request. A delivery order
     * needs an addressId and a slot equal, in all three fields, to one deliverList offers right
     * now.
     */
    private JsonObject submit(Req r) throws Refused {
        JsonObject u = r.user;
        JsonObject c = confirm(r, "station.stationId");
        JsonObject station = obj(c, "_station");
        JsonObject address = obj(c, "address");
        String tel = null;
        if (station != null) {
            tel = r.phone("station.contactTel");
        } else {
            check(!r.blank("addressId"), "请选择收货地址");
            JsonObject slot = obj("date", r.p("deliver.date"), "timeStart", r.p("deliver.timeStart"), "timeEnd", r.p("deliver.timeEnd"));
            check(deliverList().contains(slot), "请选择有效的配送时间");
        }
        JsonObject rule = obj(st.settings, "points");
        int usePoint = r.blank("usePoint") ? 0 : r.num("usePoint");
        int pointMoney = usePoint == 0 ? 0 : i(rule, "worth");
        // usePoint is 0 or exactly the rule's use amount, which buys worth yuan, and the total
        // must exceed twice worth: with worth 1 the total must be above 2.
        check(usePoint == 0 || usePoint == i(rule, "use"), "积分抵扣参数错误");
        check(usePoint <= i(u, "point"), "积分不足");
        check(usePoint == 0 || d(c, "totalAmount") > 2 * pointMoney, "订单金额需大于 " + 2 * pointMoney + " 元才能使用积分");
        // Every check, here and in confirm, is done before stock, cart, coupon or points change.
        long id = st.next("order", 100001);
        String now = now();
        JsonArray items = new JsonArray();
        for (JsonObject line : list(arr(c, "productList"))) {
            JsonObject p = st.product(l(line, "pid"));
            JsonObject sku = byId(arr(p, "sku_list"), l(line, "skuId"));
            // Stock is taken at order time; order/cancel gives it back through restock.
            put(sku, "sku_stock", l(sku, "sku_stock") - l(line, "amount"));
            items.add(obj("id", st.next("item", 1), "order_id", id, "product_id", l(p, "id"), "product_image", s(p, "cover_image"),
                    "product_name", s(p, "product_name"), "product_no", s(p, "product_no"), "sku_id", l(sku, "id"),
                    "sku_name", s(sku, "sku_name"), "product_price", d(line, "_unit"), "product_spec", s(sku, "sku_name"),
                    "product_spec_unit", s(p, "spec_unit"), "product_spec_desc", s(sku, "sku_name"),
                    "product_gift_point", i(p, "gift_point"), "amount", l(line, "amount"), "product_weight", d(sku, "sku_weight"),
                    "freight_template_id", 1, "create_time", now, "update_time", now));
            // A cartId that matches no line leaves the cart alone, so items bought outside the
            // cart pass through.
            JsonObject cartLine = byId(arr(u, "_cart"), l(line, "cartId"));
            if (cartLine != null) {
                remove(arr(u, "_cart"), cartLine);
            }
        }
        JsonObject coupon = obj(c, "_coupon");
        if (coupon != null) {
            put(coupon, "status", 1);
            put(coupon, "update_time", now);
        }
        // A debit of usePoint, which is 0 when no points are used.
        st.points(u, -usePoint, "order", "下单抵扣");
        // The point worth comes off after freight and coupon: 17 less 1 gives 16.
        double total = round(d(c, "totalAmount") - pointMoney);
        // order_no is the digits of now() followed by the order id.
        JsonObject o = obj("id", id, "order_date", System.currentTimeMillis(), "order_no", now.replaceAll("\\D", "") + id,
                "order_userid", l(u, "id"), "order_username", s(u, "name"), "create_username", s(u, "name"), "order_memo", r.p("memo"),
                "order_price", d(c, "orderPrice"), "freight", d(c, "freight"), "reduce_amount", i(c, "is_vip") == 1 ? d(c, "reduceAmount") : 0,
                "total_amount", total, "cost_coupon_id", coupon == null ? null : s(coupon, "id"), "cost_coupon_value", i(coupon, "face_value"),
                "cost_point", usePoint, "use_point", pointMoney, "cost_money", String.valueOf(total), "pay_amount", 0,
                "order_type", 1, "order_status", 10, "is_comment", 0, "create_time", now, "update_time", now,
                "mobile", station != null ? tel : s(address, "tel"), "station_contact", station != null ? tel : "", "itemlist", items);
        // Station orders carry the station and station_status 0; delivery orders carry the
        // address, one address line and the chosen slot.
        if (station != null) {
            o = with(o, "station", with(station, "station_status", 1), "station_id", l(station, "id"),
                    "station_no", s(station, "station_no"), "station_time", s(station, "station_desc"), "station_status", 0);
        } else {
            String district = s(address, "district_name");
            o = with(o, "address", out(address), "order_address_id", l(address, "id"), "order_address", s(address, "province_name")
                    + s(address, "city_name") + (district == null ? "" : district) + s(address, "detail"),
                    "delivery", obj("id", id, "userid", l(u, "id"), "order_id", String.valueOf(id), "date", r.p("deliver.date"),
                    "time_start", r.p("deliver.timeStart"), "time_end", r.p("deliver.timeEnd"), "express", "宜鲜生配送", "express_no", ""));
        }
        arr(u, "_orders").add(o);
        return o;
    }

    /** What a billing stand-in answers to a WeChat or Alipay pay request: a valid request, never a payment. */
    private JsonObject billing(String payType, long id, String tradeNo, double amount, String subject) {
        JsonObject b = obj(st.settings, "billing");
        String price = String.format(Locale.ROOT, "%.2f", amount);
        ShopServer.log("billing stand-in: " + ("1".equals(payType) ? "WeChat" : "Alipay") + " pay request for " + tradeNo
                + " (" + price + " yuan); it stays unpaid");
        if ("1".equals(payType)) {
            JsonObject info = obj("appid", s(b, "wx_appid"), "partnerid", s(b, "wx_partnerid"), "prepayid", "wx" + st.hex(14),
                    "noncestr", st.hex(16), "package", "Sign=WXPay", "timestamp", System.currentTimeMillis() / 1000);
            // The sign is the upper-case MD5 of the object as it stands before sign is added.
            put(info, "sign", md5(info.toString()).toUpperCase(Locale.ROOT));
            return obj("pay_type", 1, "order_id", id, "pay_info", info);
        }
        JsonObject biz = obj("out_trade_no", tradeNo, "total_amount", price, "subject", subject, "product_code", "QUICK_MSECURITY_PAY");
        // Each value is URL-encoded, and the sign is the MD5 of this already-encoded string.
        String info = "app_id=" + enc(s(b, "alipay_appid")) + "&biz_content=" + enc(biz.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
        return obj("pay_type", 2, "order_id", id, "pay_info", info + "&sign=" + enc(md5(info)));
    }

    /**
     * UTF-8 is always supported by the Java platform, so the catch only satisfies the checked
     * exception.
     */
    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- upload, admin steps, pages ----

    private Object upload(Req r) throws Refused {
        // The rest of the path names the module and must be 1 to 32 word characters.
        String module = r.path.substring(UPLOAD.length());
        check(module.matches("\\w{1,32}"), "上传模块错误");
        // Field "file" is preferred, then "file_1".
        Upload f = r.files == null ? null : r.files.containsKey("file") ? r.files.get("file") : r.files.get("file_1");
        check(f != null && f.bytes.length > 0, "请选择要上传的文件");
        String name = f.name == null ? "" : f.name.toLowerCase(Locale.ROOT);
        // The extension comes from the file name, else from the MIME type: "photo.JPG" gives jpg,
        // stored as image/jpeg; a name without one but type image/png gives png.
        String ext = name.matches(".*\\.(png|jpg|jpeg|gif|webp)") ? name.substring(name.lastIndexOf('.') + 1)
                : f.type != null && f.type.matches("image/(png|jpeg|gif|webp)") ? f.type.substring(6) : null;
        check(ext != null, "只能上传图片");
        long id = st.next("upload", 1);
        String key = module + "/" + id + "." + ext;
        String type = "image/" + ("jpg".equals(ext) ? "jpeg" : ext);
        // Stored under module/id.ext with the normalised type, so the key alone is enough to find
        // the image again.
        st.uploads.put(key, new Upload(f.name, type, f.bytes));
        // as the app's ImageUtils takes images: a path under http://images.example/shop
        String url = "/upload/" + key;
        JsonArray files = new JsonArray();
        files.add(obj("contenttype", type, "filename", id + "." + ext, "originalfilename", f.name, "filepath", "/shop/upload/" + key,
                "url", url, "createuserid", String.valueOf(l(r.user, "id")), "createtime", now(), "filesize", f.bytes.length,
                "ids", String.valueOf(id), "miniurl", url));
        return files;
    }

    /** Moves a paid order on as the shop would: shipped (20), or ready for pick-up (20 with 422). */
    boolean ship(long orderId) {
        for (JsonObject u : list(st.users)) {
            JsonObject o = byId(arr(u, "_orders"), orderId);
            if (o != null && i(o, "order_status") == 11) {
                status(o, 20);
                put(o, "deliver_time", now());
                if (pickUp(o)) {
                    put(o, "station_status", 422);
                } else {
                    put(obj(o, "delivery"), "express_no", "XS" + orderId);
                }
                st.message(u, "订单已发货", "订单 " + s(o, "order_no") + (pickUp(o) ? " 已到自提点，请及时提货。" : " 已发货，请注意查收。"),
                        "message", "订单消息");
                return true;
            }
        }
        return false;
    }

    /** A web page of the data file (shop/html/<name>) as HTML, or null. */
    String html(String name, Map<String, String> query) {
        JsonObject pg = obj(obj(st.data, "pages"), name);
        if (pg == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(s(pg, "title"))).append("</title></head><body><h1>").append(esc(s(pg, "title"))).append("</h1>");
        if ("register/index.html".equals(name)) {
            JsonObject inviter = find(st.users, "id", query.get("ids"));
            html.append("<p>").append(inviter == null ? "邀请链接无效，您仍可直接注册。"
                    : esc("您的好友 " + s(inviter, "name") + "（" + mask(s(inviter, "mobile")) + "）邀请您加入宜鲜生。")).append("</p>");
        }
        // Each paragraph is escaped, so markup in the data file shows as text.
        for (JsonElement p : arr(pg, "paragraphs")) {
            html.append("<p>").append(esc(p.getAsString())).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /**
     * & is replaced first so the entities added after it are not escaped again.
     */
    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
