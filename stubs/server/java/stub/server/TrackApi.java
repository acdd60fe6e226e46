// Replacement for the app's backend, for tests and tries; skating records: devices, device point
// sets (updateData/getData), saved trails, per-period sums and lists, and the monthly ranking.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stub.server.ReplacementServer.Fail;
import stub.server.ReplacementServer.Handler;
import stub.server.Store.Device;
import stub.server.Store.Trail;
import stub.server.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stub.server.Views.o;

/**
 * Serves the skating-record calls as handlers registered by name in one map, and each handler
 * reads and writes the shared Store through the request object. Devices are matched by chip id,
 * ignoring case. Point sets posted by updateData are kept under a random id, which getData and
 * uploadData look up. Saved trails hold their times in milliseconds, and any value below 1e11 is
 * scaled up from seconds. The list, sum and ranking handlers group trails by day, Monday-start
 * week, month or year keys, formatted in the default time zone. The ranking covers the current
 * month and is ordered by mileage, with likes keyed by user token and month.
 */
final class TrackApi {
    private TrackApi() {
    }

    static void register(Map<String, Handler> m) {
        // devices
        m.put("addEquipment", r -> {
            User me = r.me();
            String chip = r.need("chip_id").toUpperCase(Locale.ROOT);
            Device d = device(r.st, chip);
            if (d != null) {
                throw new Fail(8013, d.owner == me ? "设备已绑定" : "该设备已被其他用户绑定");
            }
            d = new Device();
            d.id = r.st.newId();
            d.owner = me;
            d.chipId = chip;
            d.created = System.currentTimeMillis();
            r.st.devices.add(d);
            return "";
        });
        m.put("GetEquipmentList", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (Device d : r.st.devices) {
                if (d.owner == me) {
                    out.add(o("id", String.valueOf(d.id), "chip_id", d.chipId, "remarks_name", d.remark,
                            "createtime", Store.fmt(d.created), "recordCount", trails(r.st, me, d.chipId).size(), "state", 1));
                }
            }
            return r.page(out);
        });
        m.put("remarkEquipment", r -> {
            ownDevice(r).remark = r.s("remark_name");
            return "";
        });
        m.put("untieEquipment", r -> {
            r.st.devices.remove(ownDevice(r));
            return "";
        });
        m.put("updateData", r -> {
            r.me();
            String chip = r.need("equipment_id");
            JSONArray pts;
            try {
                pts = JSON.parseArray(r.need("latlngStr"));
            } catch (RuntimeException e) {
                throw new Fail(8002, "轨迹数据格式错误");
            }
            if (pts == null || pts.isEmpty()) {
                throw new Fail(8002, "轨迹数据为空");
            }
            JSONArray clean = new JSONArray();
            for (Object x : pts) {
                JSONObject p = (JSONObject) x;
                clean.add(o("lat", p.getDoubleValue("lat"), "lng", p.getDoubleValue("lng")));
            }
            String id = Store.randomHex(10);
            r.st.pointSets.put(id, o("chip_id", chip, "points", clean));
            return id;
        });
        m.put("getData", r -> {
            r.me();
            JSONObject set = r.st.pointSets.get(r.need("unionstr"));
            if (set == null) {
                throw new Fail(8003, "轨迹数据不存在");
            }
            return set.getJSONArray("points");
        });

        // trails
        m.put("CreateUserTrail", r -> saveTrail(r, false));
        m.put("uploadData", r -> saveTrail(r, true));
        m.put("getUserTrailDetail", r -> {
            User me = r.me();
            for (Trail t : r.st.trails) {
                if (String.valueOf(t.id).equals(r.s("id")) && t.user == me) {
                    JSONArray a = new JSONArray();
                    a.add(trail(t));
                    return a;
                }
            }
            throw new Fail(8003, "记录不存在");
        });
        m.put("getUserTrailList", r -> trailList(r, null));
        m.put("getEquipmentTrailList", r -> trailList(r, r.need("chip_id")));
        m.put("getUserTrailSum", r -> sums(r, trails(r.st, r.me(), null)));
        m.put("getEquipmentTrailSum", r -> sums(r, trails(r.st, r.me(), r.need("chip_id"))));

        // ranking
        m.put("getUserTrailRanking", TrackApi::ranking);
        m.put("zanUserTrailRanking", r -> {
            User me = r.me();
            User u = r.user("zan_token");
            String target = u.token + "@" + month(System.currentTimeMillis());
            if (r.st.like("rank", target, me) != null) {
                r.st.removeLike("rank", target, me);
            } else {
                r.st.addLike("rank", target, me);
            }
            return o("zan", r.st.likeCount("rank", target), "isZanUser", r.st.like("rank", target, me) != null ? 1 : 0);
        });
    }

    // ---- devices -----------------------------------------------------------------------------

    private static Device device(Store st, String chip) {
        for (Device d : st.devices) {
            if (d.chipId.equalsIgnoreCase(chip)) {
                return d;
            }
        }
        return null;
    }

    private static Device ownDevice(Req r) {
        Device d = device(r.st, r.need("chip_id"));
        if (d == null || d.owner != r.me()) {
            throw new Fail(8003, "设备未绑定");
        }
        return d;
    }

    // ---- trails ------------------------------------------------------------------------------

    private static Object saveTrail(Req r, boolean device) {
        User me = r.me();
        Trail t = new Trail();
        t.mileage = number(r, "mileage");
        t.useTime = String.valueOf((long) Double.parseDouble(number(r, "use_time")));
        t.kcal = r.has("kilocalorie") ? number(r, "kilocalorie") : "0";
        t.speed = r.s("speed");
        t.start = (long) r.d("startTime", 0);
        t.end = (long) r.d("endTime", 0);
        if (t.start <= 0) {
            t.start = System.currentTimeMillis();
        }
        if (t.start < 100000000000L) {
            t.start *= 1000;
        }
        if (t.end > 0 && t.end < 100000000000L) {
            t.end *= 1000;
        }
        t.serviceId = r.s("serviceId");
        t.entityName = r.s("entityName");
        t.img = r.s("trail_img");
        if (device) {
            t.unionstr = r.need("unionstr");
            t.chipId = r.need("chip_id").toUpperCase(Locale.ROOT);
            if (!r.st.pointSets.containsKey(t.unionstr)) {
                throw new Fail(8003, "轨迹数据不存在");
            }
        }
        t.id = r.st.newId();
        t.user = me;
        r.st.trails.add(t);
        return o("id", String.valueOf(t.id));
    }

    private static String number(Req r, String k) {
        String v = r.need(k);
        try {
            if (Double.parseDouble(v) < 0) {
                throw new NumberFormatException();
            }
            return v;
        } catch (NumberFormatException e) {
            throw new Fail(8002, "参数 " + k + " 格式错误");
        }
    }

    /** The user's trails (of one device when chip is given), newest first. */
    private static List<Trail> trails(Store st, User u, String chip) {
        List<Trail> out = new ArrayList<>();
        for (int i = st.trails.size() - 1; i >= 0; i--) {
            Trail t = st.trails.get(i);
            if (t.user == u && (chip == null || t.chipId.equalsIgnoreCase(chip))) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparingLong((Trail t) -> -t.start));
        return out;
    }

    private static String f(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    private static String month(long ms) {
        return f("yyyy-MM", ms);
    }

    /** Monday of the week holding ms, as yyyy-MM-dd; it is also the week's key. */
    private static String weekStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(ms);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return f("yyyy-MM-dd", c.getTimeInMillis());
    }

    private static String weekEnd(long ms) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(ms);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return f("yyyy-MM-dd", c.getTimeInMillis());
    }

    /** The period key of a time for a list/sum type. */
    private static String key(String type, long ms) {
        switch (type) {
            case "day":
                return f("yyyy-MM-dd", ms);
            case "week":
                return weekStart(ms);
            case "month":
                return month(ms);
            case "year":
                return f("yyyy", ms);
            default:
                return "all";
        }
    }

    /** Start and end go back in epoch seconds, as the app sends them and its trace queries take them. */
    static JSONObject trail(Trail t) {
        return o("id", String.valueOf(t.id), "user_token", t.user.token, "mileage", t.mileage, "speed", t.speed,
                "use_time", t.useTime, "kilocalorie", t.kcal, "day", f("yyyy-MM-dd", t.start),
                "week", weekStart(t.start), "week_start", weekStart(t.start), "week_end", weekEnd(t.start),
                "month", f("MM", t.start), "year", f("yyyy", t.start), "begin_time", f("HH:mm", t.start),
                "trail_img", t.img, "entityName", t.entityName, "serviceId", t.serviceId,
                "startTime", String.valueOf(t.start / 1000), "endTime", String.valueOf(t.end / 1000), "chip_id", t.chipId,
                "unionstr", t.unionstr);
    }

    private static double mileage(List<Trail> list) {
        double km = 0;
        for (Trail t : list) {
            km += Double.parseDouble(t.mileage);
        }
        return km;
    }

    private static long useTime(List<Trail> list) {
        long s = 0;
        for (Trail t : list) {
            s += Long.parseLong(t.useTime);
        }
        return s;
    }

    private static String kcal(List<Trail> list) {
        double k = 0;
        for (Trail t : list) {
            k += Double.parseDouble(t.kcal);
        }
        return String.format(Locale.ROOT, "%.2f", k);
    }

    /** Trails of the selected period (type + day/week/month/year), grouped by day, paged by day. */
    private static Object trailList(Req r, String chip) {
        String type = r.s("type");
        String want = switch (type) {
            case "day" -> r.s("day");
            case "week" -> r.s("week");
            case "month" -> r.s("month");
            case "year" -> r.s("year");
            default -> "all";
        };
        Map<String, List<Trail>> days = new LinkedHashMap<>();
        for (Trail t : trails(r.st, r.me(), chip)) {
            if (key(type, t.start).equals(want)) {
                days.computeIfAbsent(f("yyyy-MM-dd", t.start), k -> new ArrayList<>()).add(t);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Trail>> e : days.entrySet()) {
            List<Trail> list = e.getValue();
            JSONArray items = new JSONArray();
            for (Trail t : list) {
                items.add(trail(t));
            }
            long secs = useTime(list);
            String[] d = e.getKey().split("-");
            out.add(o("day", e.getKey(), "format_day", d[1] + "." + d[2], "year", d[0], "month", d[1],
                    "all_count", String.valueOf(list.size()),
                    "all_mileage", String.format(Locale.ROOT, "%.2f", mileage(list)), "all_use_time", String.valueOf(secs),
                    "all_kilocalorie", kcal(list), "format_all_time", Math.max(secs / 60, secs > 0 ? 1 : 0) + "分钟",
                    "listData", items));
        }
        return r.page1(out);
    }

    /** One sum for type all, else a contiguous series of periods ending with the current one. */
    private static Object sums(Req r, List<Trail> all) {
        String type = r.has("type") ? r.s("type") : "all";
        List<Long> starts = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        int steps = switch (type) {
            case "day" -> 30;
            case "week", "month" -> 12;
            case "year" -> 5;
            default -> 1;
        };
        for (int i = steps - 1; i >= 0; i--) {
            Calendar x = (Calendar) c.clone();
            switch (type) {
                case "day" -> x.add(Calendar.DAY_OF_MONTH, -i);
                case "week" -> x.add(Calendar.WEEK_OF_YEAR, -i);
                case "month" -> {
                    x.set(Calendar.DAY_OF_MONTH, 1);
                    x.add(Calendar.MONTH, -i);
                }
                case "year" -> x.add(Calendar.YEAR, -i);
                default -> {
                }
            }
            starts.add(x.getTimeInMillis());
        }
        JSONArray out = new JSONArray();
        for (long ms : starts) {
            List<Trail> in = new ArrayList<>();
            Set<String> days = new LinkedHashSet<>();
            for (Trail t : all) {
                if (key(type, t.start).equals(key(type, ms))) {
                    in.add(t);
                    days.add(f("yyyy-MM-dd", t.start));
                }
            }
            boolean w = type.equals("week");
            out.add(o("all_count", in.size(), "isStar", 0, "year", f("yyyy", ms), "all_use_time", useTime(in),
                    "all_mileage", String.format(Locale.ROOT, "%.2f", mileage(in)), "all_kilocalorie", kcal(in),
                    "all_day", String.valueOf(days.size()), "day", type.equals("day") ? f("yyyy-MM-dd", ms) : "",
                    "week", w ? weekStart(ms) : "", "week_start", w ? weekStart(ms) : "", "week_end", w ? weekEnd(ms) : "",
                    "month", f("MM", ms), "year_month", month(ms)));
        }
        return out;
    }

    // ---- ranking -----------------------------------------------------------------------------

    private static Object ranking(Req r) {
        User me = r.me();
        long now = System.currentTimeMillis();
        String mon = month(now);
        List<User> candidates = new ArrayList<>();
        for (User u : r.st.users) {
            boolean inPeriod = false;
            for (Trail t : r.st.trails) {
                inPeriod |= t.user == u && month(t.start).equals(mon);
            }
            if ("favorites".equals(r.s("type")) ? u == me || r.st.follows(me, u) : inPeriod || u == me) {
                candidates.add(u);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (User u : candidates) {
            List<Trail> in = new ArrayList<>();
            for (Trail t : r.st.trails) {
                if (t.user == u && month(t.start).equals(mon)) {
                    in.add(t);
                }
            }
            String target = u.token + "@" + mon;
            rows.add(o("user_token", u.token, "nickname", u.nickname, "avatar", u.avatar, "auth_type", u.authType,
                    "all_mileage", String.format(Locale.ROOT, "%.2f", mileage(in)), "all_count", String.valueOf(in.size()),
                    "all_use_time", useTime(in), "rank", 0, "zan", r.st.likeCount("rank", target),
                    "isZanUser", r.st.like("rank", target, me) != null ? 1 : 0, "year", f("yyyy", now),
                    "month", f("MM", now), "week", weekStart(now), "week_start", weekStart(now),
                    "week_end", weekEnd(now), "day", f("yyyy-MM-dd", now)));
        }
        rows.sort(Comparator.comparingDouble((JSONObject j) -> -j.getDoubleValue("all_mileage")));
        JSONArray list = new JSONArray();
        JSONArray self = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
            if (rows.get(i).getString("user_token").equals(me.token)) {
                self.add(rows.get(i));
            }
        }
        list.addAll(r.p.containsKey("page") ? r.page1(rows) : rows);
        return o("list", list, "self", self);
    }
}
