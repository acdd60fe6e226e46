// Replacement for the app's backend, for tests and tries; search over posts, users, news, albums,
// videos and topics (each hit tagged with `searchtype`), and the hot words.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import stub.server.ReplacementServer.Handler;
import stub.server.Store.Post;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SearchApi {
    private SearchApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("GetSearchHotWords", r -> r.st.list("hot_words"));
        m.put("GetSearch", r -> {
            User v = r.me();
            String kw = r.s("keywords");
            String type = r.s("type");
            Store st = r.st;
            List<Object> out = new ArrayList<>();
            if (wants(type, "dongtai")) {
                for (Post p : st.visiblePosts(v)) {
                    if ((p.content + " " + p.title).contains(kw)) {
                        out.add(hit(Views.post(st, p, v), "dongtai"));
                    }
                }
            }
            if (wants(type, "user")) {
                for (User u : st.users) {
                    if (u != v && !u.nickname.isEmpty() && u.nickname.contains(kw) && !st.blocked(v, u)) {
                        out.add(hit(Views.people(st, u, v), "user"));
                    }
                }
            }
            if (wants(type, "zixun")) {
                for (Object x : st.list("news")) {
                    JSONObject n = (JSONObject) x;
                    if ((n.getString("article_title") + n.getString("content")).contains(kw)) {
                        out.add(hit(MediaApi.news(st, n, v, false), "zixun"));
                    }
                }
            }
            if (wants(type, "jijinzhuanji")) {
                for (Object x : st.list("jijins")) {
                    JSONObject j = (JSONObject) x;
                    if ((j.getString("article_title") + j.getString("article_des")).contains(kw)) {
                        out.add(hit(MediaApi.jijin(st, j, v), "jijinzhuanji"));
                    }
                }
            }
            if (wants(type, "jiaoxiezhuanji")) {
                for (Object x : st.list("teach_albums")) {
                    JSONObject a = (JSONObject) x;
                    if ((a.getString("name") + a.getString("desc")).contains(kw)) {
                        out.add(hit(MediaApi.teachAlbum(st, a, v), "jiaoxiezhuanji"));
                    }
                }
            }
            for (String kind : new String[]{"jijinshipin", "kechengshipin"}) {
                if (wants(type, kind)) {
                    for (Object x : st.list("videos")) {
                        JSONObject vd = (JSONObject) x;
                        boolean family = vd.getString("family").equals(kind.equals("jijinshipin") ? "jijin" : "teach");
                        if (family && (vd.getString("name") + vd.getString("desc")).contains(kw)) {
                            JSONObject h = hit(MediaApi.video(st, vd, v), kind);
                            h.put("obj_id", vd.getString("id"));
                            out.add(h);
                        }
                    }
                }
            }
            if (wants(type, "topic")) {
                for (Object x : st.list("topics")) {
                    JSONObject t = (JSONObject) x;
                    if ((t.getString("name") + t.getString("describes")).contains(kw)) {
                        out.add(hit(TopicAreaApi.topic(st, t, v), "topic"));
                    }
                }
            }
            return r.page(out);
        });
    }

    private static boolean wants(String type, String kind) {
        return type.isEmpty() || type.equals(kind);
    }

    private static JSONObject hit(JSONObject j, String kind) {
        j.put("searchtype", kind);
        return j;
    }
}
