// Replacement for the app's backend, for tests and tries; news (zixun), highlight collections
// (jijin) with their albums, teaching categories and albums, and the videos of both: lists,
// details, likes, comments and view counts.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stub.server.ReplacementServer.Fail;
import stub.server.ReplacementServer.Handler;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Views.o;

final class MediaApi {
    private MediaApi() {
    }

    static void register(Map<String, Handler> m) {
        // news
        m.put("GetInfoList", r -> {
            List<Object> out = new ArrayList<>();
            for (JSONObject n : sorted(r.st, "news", "create_time", true)) {
                out.add(news(r.st, n, r.viewer(), false));
            }
            return r.page(out);
        });
        m.put("GetInfoDetail", r -> {
            JSONObject n = need(r, "news", "zixun_id", "资讯不存在");
            r.st.bump("see:news:" + n.getString("id"));
            return news(r.st, n, r.viewer(), true);
        });
        m.put("CommendZiXun", r -> like(r, "zixun", need(r, "news", "zixun_id", "资讯不存在")));
        m.put("CancelZixunZan", r -> unlike(r, "zixun", need(r, "news", "zixun_id", "资讯不存在")));
        m.put("GetZiXunZanList", r -> PostApi.likers(r, "zixun", need(r, "news", "zixun_id", "资讯不存在").getString("id")));
        m.put("ReplyZiXun", r -> {
            PostApi.addComment(r, "zixun", need(r, "news", "zixun_id", "资讯不存在").getString("id"), null);
            return "";
        });
        m.put("GetZiXunReplyList", r -> topComments(r, "zixun", need(r, "news", "zixun_id", "资讯不存在")));
        m.put("GetZiXunReplyerList", PostApi::replies);

        // highlight collections
        m.put("GetJijinList", r -> {
            List<Object> out = new ArrayList<>();
            for (JSONObject j : sorted(r.st, "jijins", "create_time", true)) {
                out.add(jijin(r.st, j, r.viewer()));
            }
            return r.page(out);
        });
        m.put("GetJiJinDetail", r -> jijin(r.st, need(r, "jijins", "jijin_id", "集锦不存在"), r.viewer()));
        m.put("GetJiJinZhuanji", r -> {
            String id = need(r, "jijins", "jijin_id", "集锦不存在").getString("id");
            List<Object> out = new ArrayList<>();
            for (JSONObject a : sorted(r.st, "jijin_albums", "id", false)) {
                if (a.getString("jijin_id").equals(id)) {
                    out.add(jijinAlbum(r.st, a, r.viewer()));
                }
            }
            return r.page(out);
        });
        m.put("GetJiJinZuanjiList", r -> {
            JSONObject a = album(r, "jijin_albums");
            return r.page(videos(r.st, a.getString("id"), r.viewer()));
        });
        m.put("AddLookCountJiJinZhuanji", r -> {
            String id = r.need("zhuanji_id");
            if (r.st.find("videos", id) != null) {
                r.st.bump("look:video:" + id);
            } else if (r.st.find("jijin_albums", id) != null) {
                r.st.bump("look:album:" + id);
            } else {
                throw new Fail(8003, "专辑不存在");
            }
            return "";
        });

        // teaching
        m.put("GetVideoCatList", r -> sorted(r.st, "video_categories", "order_no", false));
        m.put("GetZhuanJiListByCat", r -> {
            String cat = r.need("cat_id");
            List<Object> out = new ArrayList<>();
            for (JSONObject a : sorted(r.st, "teach_albums", "sort", false)) {
                if (a.getString("cat_id").equals(cat)) {
                    out.add(teachAlbum(r.st, a, r.viewer()));
                }
            }
            return r.page(out);
        });
        m.put("GetJiJinVideoList", r -> {
            JSONObject a = album(r, "teach_albums");
            JSONObject j = teachAlbum(r.st, a, r.viewer());
            j.put("data", r.page(videos(r.st, a.getString("id"), r.viewer())));
            return j;
        });
        m.put("AddLookCountJiJinVideo", r -> {
            r.st.bump("look:video:" + need(r, "videos", "video_id", "视频不存在").getString("id"));
            return "";
        });

        // videos of both kinds
        Handler likeVideo = r -> like(r, "video", need(r, "videos", "video_id", "视频不存在"));
        m.put("CommendVideo", likeVideo);
        m.put("VideoFab", likeVideo);
        m.put("CancelVideoZan", r -> unlike(r, "video", need(r, "videos", "video_id", "视频不存在")));
        Handler likers = r -> PostApi.likers(r, "video", need(r, "videos", "video_id", "视频不存在").getString("id"));
        m.put("GetVideoZanList", likers);
        m.put("teachVideoZanList", likers);
        Handler comments = r -> topComments(r, "video", need(r, "videos", "video_id", "视频不存在"));
        m.put("GetVideoReplyList", comments);
        m.put("teachVideoCommentList", comments);
        m.put("teachVideoReplyerList", PostApi::replies);
        Handler reply = r -> {
            PostApi.addComment(r, "video", need(r, "videos", "video_id", "视频不存在").getString("id"), null);
            return "";
        };
        m.put("ZixunjijinReplyVideo", reply);
        m.put("VideoComment", reply);
        m.put("videoCommentReply", reply);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static JSONObject need(Req r, String list, String param, String msg) {
        JSONObject j = r.st.find(list, r.need(param));
        if (j == null) {
            throw new Fail(8003, msg);
        }
        return j;
    }

    /** The album named by jijin_id; a video id (as some screens send) stands for its album. */
    private static JSONObject album(Req r, String list) {
        String id = r.need("jijin_id");
        JSONObject v = r.st.find("videos", id);
        JSONObject a = r.st.find(list, v != null ? v.getString("album_id") : id);
        if (a == null) {
            throw new Fail(8003, "专辑不存在");
        }
        return a;
    }

    /** Operator list sorted by a field (numbers compared as numbers). */
    private static List<JSONObject> sorted(Store st, String list, String field, boolean desc) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : st.list(list)) {
            out.add((JSONObject) x);
        }
        Comparator<JSONObject> c = (a, b) -> {
            String x = a.getString(field);
            String y = b.getString(field);
            return x.matches("\\d+") && y.matches("\\d+") ? Long.compare(Long.parseLong(x), Long.parseLong(y)) : x.compareTo(y);
        };
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    private static Object like(Req r, String kind, JSONObject obj) {
        User u = r.me();
        if (r.st.addLike(kind, obj.getString("id"), u)) {
            r.st.award(u, 5);
        }
        return "";
    }

    private static Object unlike(Req r, String kind, JSONObject obj) {
        r.st.removeLike(kind, obj.getString("id"), r.me());
        return "";
    }

    private static Object topComments(Req r, String kind, JSONObject obj) {
        return Views.comments(r.st, r.page(r.st.commentsOf(kind, obj.getString("id"), true)), r.viewer(), true);
    }

    private static List<Object> videos(Store st, String albumId, User viewer) {
        List<Object> out = new ArrayList<>();
        for (JSONObject v : sorted(st, "videos", "sort", false)) {
            if (v.getString("album_id").equals(albumId)) {
                out.add(video(st, v, viewer));
            }
        }
        return out;
    }

    private static int albumLooks(Store st, String albumId) {
        int n = st.counter("look:album:" + albumId);
        for (Object x : st.list("videos")) {
            JSONObject v = (JSONObject) x;
            if (v.getString("album_id").equals(albumId)) {
                n += st.counter("look:video:" + v.getString("id"));
            }
        }
        return n;
    }

    // ---- views -------------------------------------------------------------------------------

    static JSONObject video(Store st, JSONObject v, User viewer) {
        String id = v.getString("id");
        int type = "jijin".equals(v.getString("family")) ? 5 : 3;
        String album = v.getString("album_id");
        boolean collected = st.collect(viewer, 3, id) != null || st.collect(viewer, 5, id) != null;
        return o("id", id, "parent_id", album, "jijin_id", album, "zuanji_id", album, "name", v.getString("name"),
                "jijin_title", v.getString("name"), "thumb_url", v.getString("thumb_url"),
                "video_url", v.getString("video_url"), "video_length", v.getString("video_length"),
                "look_count", String.valueOf(st.counter("look:video:" + id)),
                "love_count", String.valueOf(st.likeCount("video", id)),
                "comment_count", String.valueOf(st.commentsOf("video", id, false).size()),
                "collection_count", String.valueOf(st.collectCount(type, id)), "desc", v.getString("desc"),
                "author_img", v.getString("author_img"), "author_name", v.getString("author_name"),
                "nickname", v.getString("author_name"), "avatar", v.getString("author_img"),
                "is_zan", st.like("video", id, viewer) != null, "is_collection", collected, "is_collected", collected,
                "is_guanzhu", false, "gender", "1", "age", "0", "money", "0", "sort", v.getString("sort"),
                "seq", v.getString("sort"), "level", "2", "status", "1", "tuijian", v.getString("tuijian"),
                "user_token", "", "user_info", new JSONObject(), "create_time", v.getString("create_time"),
                "update_time", v.getString("create_time"), "type_code", type);
    }

    static JSONObject teachAlbum(Store st, JSONObject a, User viewer) {
        String id = a.getString("id");
        int count = 0;
        for (Object x : st.list("videos")) {
            if (((JSONObject) x).getString("album_id").equals(id)) {
                count++;
            }
        }
        boolean collected = st.collect(viewer, 2, id) != null;
        JSONObject j = a.clone();
        j.put("video_count", String.valueOf(count));
        j.put("collection_count", String.valueOf(st.collectCount(2, id)));
        j.put("is_collection", collected);
        j.put("is_collected", collected);
        j.put("article_title", a.getString("name"));
        j.put("pic_urls", a.getString("pic"));
        j.put("look_count", String.valueOf(albumLooks(st, id)));
        j.put("type_code", 2);
        j.put("data", new JSONArray());
        return j;
    }

    static JSONObject jijin(Store st, JSONObject src, User viewer) {
        String id = src.getString("id");
        int series = 0;
        for (Object x : st.list("jijin_albums")) {
            if (((JSONObject) x).getString("jijin_id").equals(id)) {
                series++;
            }
        }
        boolean collected = st.collect(viewer, 4, id) != null;
        JSONObject j = src.clone();
        j.put("jijin_title", src.getString("article_title"));
        j.put("name", src.getString("article_title"));
        j.put("pic", src.getString("pic_urls"));
        j.put("thumb_url", src.getString("pic_urls"));
        j.put("collect_count", String.valueOf(st.collectCount(4, id)));
        j.put("collection_count", String.valueOf(st.collectCount(4, id)));
        j.put("is_collected", collected);
        j.put("is_collection", collected);
        j.put("series_count", String.valueOf(series));
        j.put("video_count", String.valueOf(series));
        j.put("update_time", src.getString("create_time"));
        j.put("type_code", 4);
        return j;
    }

    static JSONObject jijinAlbum(Store st, JSONObject a, User viewer) {
        String id = a.getString("id");
        JSONArray list = new JSONArray();
        list.addAll(videos(st, id, viewer));
        JSONObject jj = st.find("jijins", a.getString("jijin_id"));
        return o("id", id, "jijin_id", a.getString("jijin_id"), "parent_id", a.getString("jijin_id"),
                "name", a.getString("name"), "jijin_title", a.getString("name"), "thumb_url", a.getString("thumb_url"),
                "desc", a.getString("desc"), "look_count", String.valueOf(albumLooks(st, id)),
                "video_length", "", "collection_count", "0", "comment_count", "0", "love_count", "0",
                "level", "1", "seq", id, "status", "1", "tuijian", "0", "is_collection", false, "is_zan", false,
                "is_guanzhu", false, "author_img", jj == null ? "" : jj.getString("author_img"),
                "author_name", jj == null ? "" : jj.getString("author_name"), "create_time", a.getString("create_time"),
                "update_time", a.getString("create_time"), "jijin_list", list);
    }

    /**
     * A news item; the list shows pic_urls as one key, the detail as a JSON array text. The list
     * carries the content too: the article screen opened from the list shows the list's item.
     */
    static JSONObject news(Store st, JSONObject n, User viewer, boolean detail) {
        String id = n.getString("id");
        JSONArray pics = JSON.parseArray(n.getString("pic_urls"));
        String first = pics.isEmpty() ? "" : pics.getString(0);
        return o("id", id, "article_title", n.getString("article_title"), "jijin_title", n.getString("jijin_title"),
                "content", n.getString("content"), "article_author", n.getString("article_author"),
                "create_time", n.getString("create_time"), "pic_urls", detail ? pics.toJSONString() : first,
                "pic", first, "thumb_url", first, "video_url", n.getString("video_url"),
                "see_count", String.valueOf(st.counter("see:news:" + id)),
                "is_zan", st.like("zixun", id, viewer) != null, "is_collected", st.collect(viewer, 6, id) != null,
                "love_count", st.likeCount("zixun", id), "comment_count", st.commentsOf("zixun", id, false).size(),
                "collect_count", String.valueOf(st.collectCount(6, id)), "type_code", 6, "dongtai_type", "3");
    }
}
