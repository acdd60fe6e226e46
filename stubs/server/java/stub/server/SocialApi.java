// Replacement for the app's backend, for tests and tries; relations between users: follow, fans,
// remarks, black list, position and nearby users, hot users.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import stub.server.ReplacementServer.Fail;
import stub.server.ReplacementServer.Handler;
import stub.server.Store.Follow;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Views.o;

final class SocialApi {
    private SocialApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("FollowUser", r -> {
            User me = r.me();
            User u = r.user("user_token");
            if (u == me) {
                throw new Fail(8004, "不能关注自己");
            }
            if (r.st.blocked(u, me)) {
                throw new Fail(8004, "对方已将你拉黑，无法关注");
            }
            if (r.st.follow(me, u) == null) {
                Follow f = new Follow();
                f.from = me;
                f.to = u;
                f.time = System.currentTimeMillis();
                r.st.follows.add(f);
                String key = "everfollowed:" + me.token + ":" + u.token;
                if (r.st.counter(key) == 0) {
                    r.st.bump(key);
                    r.st.award(me, 2);
                }
            }
            return "";
        });
        m.put("UnFollowUser", r -> {
            r.st.follows.remove(r.st.follow(r.me(), r.user("user_token")));
            return "";
        });
        m.put("GetFavoritesList", r -> {
            User owner = r.me();
            List<Object> list = new ArrayList<>();
            for (int i = r.st.follows.size() - 1; i >= 0; i--) {
                Follow f = r.st.follows.get(i);
                if (f.from == owner) {
                    list.add(Views.people(r.st, f.to, owner));
                }
            }
            return o("count", list.size(), "favorites_list", r.page(list));
        });
        m.put("GetFansList", r -> {
            User owner = r.me();
            List<Object> list = new ArrayList<>();
            for (int i = r.st.follows.size() - 1; i >= 0; i--) {
                Follow f = r.st.follows.get(i);
                if (f.to == owner) {
                    JSONObject p = Views.people(r.st, f.from, owner);
                    p.put("is_guanzhu", r.st.follows(owner, f.from) ? "2" : "1");
                    p.put("createtime", Store.fmt(f.time));
                    list.add(p);
                }
            }
            owner.seenFans = System.currentTimeMillis();
            return o("count", list.size(), "fans_list", r.page(list));
        });
        m.put("SetNameAlias", r -> {
            Follow f = r.st.follow(r.me(), r.user("user_token"));
            if (f == null) {
                throw new Fail(8004, "只能给关注的人设置备注");
            }
            f.alias = r.s("alias_name");
            return "";
        });
        m.put("SetBlackUser", r -> {
            User me = r.me();
            User u = r.user("user_token");
            if (u == me) {
                throw new Fail(8004, "不能拉黑自己");
            }
            if (!r.st.blocked(me, u)) {
                r.st.blocks.add(new User[]{me, u});
            }
            return "";
        });
        m.put("MoveFromBlackList", r -> {
            User me = r.me();
            User u = r.user("user_token");
            r.st.blocks.removeIf(b -> b[0] == me && b[1] == u);
            return "";
        });
        m.put("GetBlackUserList", r -> {
            User me = r.me();
            List<Object> list = new ArrayList<>();
            for (User[] b : r.st.blocks) {
                if (b[0] == me) {
                    list.add(Views.people(r.st, b[1], me));
                }
            }
            return r.page(list);
        });
        m.put("UserUploadPosition", r -> {
            User me = r.me();
            if (Double.isNaN(r.d("lat", Double.NaN)) || Double.isNaN(r.d("lng", Double.NaN))) {
                throw new Fail(8002, "位置参数错误");
            }
            me.lat = r.s("lat");
            me.lng = r.s("lng");
            return "";
        });
        m.put("GetNearUsers", r -> {
            User me = r.me();
            double lat = r.d("lat", parse(me.lat));
            double lng = r.d("lng", parse(me.lng));
            List<Object[]> near = new ArrayList<>();
            for (User u : r.st.users) {
                if (u != me && !r.st.blocked(me, u) && !Double.isNaN(lat) && !Double.isNaN(parse(u.lat))) {
                    near.add(new Object[]{u, distance(lat, lng, parse(u.lat), parse(u.lng))});
                }
            }
            near.sort(Comparator.comparingDouble(x -> (Double) x[1]));
            List<Object> out = new ArrayList<>();
            for (Object[] x : near) {
                JSONObject p = Views.people(r.st, (User) x[0], me);
                p.put("distance", String.valueOf(Math.round((Double) x[1])));
                out.add(p);
            }
            return r.page(out);
        });
        Handler hot = r -> {
            User me = r.me();
            List<User> list = new ArrayList<>();
            for (User u : r.st.users) {
                if (u != me && !r.st.blocked(me, u) && !u.nickname.isEmpty()) {
                    list.add(u);
                }
            }
            list.sort(Comparator.comparingInt((User u) -> -fans(r.st, u)).thenComparingInt(u -> -r.st.totalScore(u)));
            List<Object> out = new ArrayList<>();
            for (User u : r.page(list)) {
                JSONObject p = Views.people(r.st, u, me);
                p.put("is_guanzhu", r.st.follows(me, u));
                p.put("gender", String.valueOf(u.gender));
                out.add(p);
            }
            return out;
        };
        m.put("getHotUserList", hot);
        m.put("getRecomentUserList", hot);
    }

    private static int fans(Store st, User u) {
        int n = 0;
        for (Follow f : st.follows) {
            if (f.to == u) {
                n++;
            }
        }
        return n;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
