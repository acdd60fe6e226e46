// Replacement for the app's backend, for tests and tries; topics (lists, search, detail, their
// posts), areas/sections (groups, detail with posts, follow) and the entrance tiles.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stub.server.ReplacementServer.Fail;
import stub.server.ReplacementServer.Handler;
import stub.server.Store.Post;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.Views.o;

final class TopicAreaApi {
    private TopicAreaApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("getTopicList", r -> r.page(topics(r, false, "")));
        m.put("getTopicSearchName", r -> r.page(topics(r, false, r.s("name"))));
        m.put("getRecommentTopicList", r -> r.page(topics(r, true, "")));
        m.put("getTopicDetailed", r -> {
            JSONObject t = r.st.find("topics", r.need("topic_id"));
            if (t == null) {
                throw new Fail(8003, "话题不存在");
            }
            JSONArray a = new JSONArray();
            a.add(topic(r.st, t, r.viewer()));
            return a;
        });
        m.put("getTopicDongtaiList", r -> {
            User v = r.me();
            String id = r.need("topic_id");
            List<Post> list = new ArrayList<>();
            for (Post p : r.st.visiblePosts(v)) {
                if (p.topicId.equals(id)) {
                    list.add(p);
                }
            }
            if ("0".equals(r.s("topic_type"))) {
                list.sort(Comparator.comparingInt((Post p) -> -r.st.likeCount("post", String.valueOf(p.id))
                        - r.st.commentsOf("post", String.valueOf(p.id), false).size()));
            }
            return Views.posts(r.st, r.page(list), v);
        });
        m.put("getAreaData", r -> areaGroups(r, ""));
        m.put("getAreaCategoryData", r -> areaGroups(r, r.s("sectionType")));
        m.put("getAreaDetail", r -> {
            User v = r.me();
            String id = r.need("data_id");
            JSONObject a = area(r.st, id);
            if (a == null) {
                throw new Fail(8003, "版块不存在");
            }
            List<Post> list = new ArrayList<>();
            for (Post p : r.st.visiblePosts(v)) {
                if (p.dataId.equals(id)) {
                    list.add(p);
                }
            }
            String sta = r.s("sta");
            if (sta.equals("2")) {
                list.sort(Comparator.comparingLong((Post p) -> -p.lastReply));
            } else if (sta.equals("3")) {
                list.removeIf(p -> p.tuijian == 0 && r.st.likeCount("post", String.valueOf(p.id)) == 0);
                list.sort(Comparator.comparingInt((Post p) -> -p.tuijian * 1000 - r.st.likeCount("post", String.valueOf(p.id))));
            }
            return o("data", Views.posts(r.st, r.page(list), v), "picture", a.getString("picture"),
                    "announcement", a.getString("announcement"), "is_follow", areaFollowed(r.st, v, id) ? 1 : 0);
        });
        m.put("followArea", r -> {
            User v = r.me();
            String id = r.need("area_id");
            if (area(r.st, id) == null) {
                throw new Fail(8003, "版块不存在");
            }
            if (!r.st.areaFollows.removeIf(f -> f[0].equals(v.token) && f[1].equals(id))) {
                r.st.areaFollows.add(new String[]{v.token, id});
            }
            return areaFollowed(r.st, v, id) ? "1" : "0";
        });
        m.put("getEntrance", r -> {
            JSONArray out = new JSONArray();
            for (Object x : r.st.list("entrances")) {
                out.add(r.withFileUrl(x, "url"));
            }
            return out;
        });
    }

    static JSONObject area(Store st, String id) {
        for (Object g : st.list("area_groups")) {
            for (Object a : ((JSONObject) g).getJSONArray("son")) {
                if (((JSONObject) a).getString("id").equals(id)) {
                    return (JSONObject) a;
                }
            }
        }
        return null;
    }

    private static boolean areaFollowed(Store st, User u, String id) {
        for (String[] f : st.areaFollows) {
            if (f[0].equals(u.token) && f[1].equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Area groups with their areas; sectionType filters the areas (groups left empty dropped). */
    private static Object areaGroups(Req r, String sectionType) {
        JSONArray out = new JSONArray();
        for (Object x : r.st.list("area_groups")) {
            JSONObject g = (JSONObject) x;
            JSONArray son = new JSONArray();
            for (Object a : g.getJSONArray("son")) {
                if (sectionType.isEmpty() || sectionType.equals(((JSONObject) a).getString("section_type"))) {
                    JSONObject j = ((JSONObject) a).clone();
                    j.put("is_follow", r.viewer() != null && areaFollowed(r.st, r.viewer(), j.getString("id")) ? 1 : 0);
                    son.add(j);
                }
            }
            if (!son.isEmpty()) {
                out.add(o("id", g.getString("id"), "name", g.getString("name"), "son", son));
            }
        }
        return out;
    }

    private static List<Object> topics(Req r, boolean recommended, String name) {
        List<JSONObject> list = new ArrayList<>();
        for (Object x : r.st.list("topics")) {
            JSONObject t = (JSONObject) x;
            if ((!recommended || t.getIntValue("recommended") == 1) && t.getString("name").contains(name)) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparingInt(t -> t.getIntValue("sort")));
        List<Object> out = new ArrayList<>();
        for (JSONObject t : list) {
            out.add(topic(r.st, t, r.viewer()));
        }
        return out;
    }

    /** A topic with its post and participant counts and the avatars of the latest participants. */
    static JSONObject topic(Store st, JSONObject t, User viewer) {
        String id = t.getString("id");
        int posts = 0;
        Set<User> people = new LinkedHashSet<>();
        for (Post p : st.visiblePosts(null)) {
            if (p.topicId.equals(id)) {
                posts++;
                people.add(p.author);
            }
        }
        JSONArray avatars = new JSONArray();
        for (User u : people) {
            if (avatars.size() < 4) {
                avatars.add(o("avatar", u.avatar));
            }
        }
        JSONObject j = t.clone();
        j.put("dongtai_number", String.valueOf(posts));
        j.put("partake_number", String.valueOf(people.size()));
        j.put("is_collected", st.collect(viewer, 7, id) != null);
        j.put("is_zan", false);
        j.put("love_count", 0);
        j.put("type_code", 7);
        j.put("topic_id", id);
        j.put("topic_name", t.getString("name"));
        j.put("member_avatars", avatars);
        return j;
    }
}
