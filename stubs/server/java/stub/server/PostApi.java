// Replacement for the app's backend, for tests and tries; posts (dongtai): create, detail, delete,
// pin, forward, the feeds, comments and likes on posts and comments, and collections.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stub.server.ReplacementServer.Fail;
import stub.server.ReplacementServer.Handler;
import stub.server.Store.Collect;
import stub.server.Store.Comment;
import stub.server.Store.Forward;
import stub.server.Store.Post;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Views.o;

final class PostApi {
    private PostApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("CreateDongTai", PostApi::create);
        m.put("GetDongTaiDetail", r -> detail(r, find(r, r.need("dongtai_id"))));
        m.put("GetDongTaiDetailByUniqueId", r -> {
            String id = r.need("dongtai_id");
            for (Post p : r.st.posts) {
                if (p.uniqueId.equals(id)) {
                    return detail(r, p);
                }
            }
            return detail(r, find(r, id));
        });
        m.put("DeleteDongTai", r -> {
            Post p = own(r);
            String id = String.valueOf(p.id);
            r.st.posts.remove(p);
            r.st.comments.removeIf(c -> c.kind.equals("post") && c.target.equals(id));
            r.st.likes.removeIf(l -> l.kind.equals("post") && l.target.equals(id));
            r.st.collects.removeIf(c -> c.typeCode == 1 && c.objId.equals(id));
            r.st.mentions.removeIf(x -> id.equals(x.postId));
            return "";
        });
        m.put("ZhiDingDongTai", r -> {
            own(r).ding = 1;
            return "";
        });
        m.put("CancelZhiDing", r -> {
            own(r).ding = 0;
            return "";
        });
        m.put("ZhuanDongTai", PostApi::forward);
        m.put("DongTaiZhuanFaUserList", r -> {
            Post p = find(r, r.need("dongtai_id"));
            List<Object> out = new ArrayList<>();
            for (int i = r.st.forwards.size() - 1; i >= 0; i--) {
                Forward f = r.st.forwards.get(i);
                if (f.postId == p.id) {
                    JSONObject u = Views.people(r.st, f.user, r.viewer());
                    u.put("createtime", Store.fmt(f.time));
                    out.add(u);
                }
            }
            return r.page(out);
        });
        m.put("GetUserDongTaiList", PostApi::userPosts);
        m.put("getRecomentDongtaiList", r -> {
            User v = r.me();
            List<Post> list = r.st.visiblePosts(v);
            list.sort(Comparator.comparingInt((Post p) -> -hot(r.st, p)));
            return Views.posts(r.st, r.page(list), v);
        });
        m.put("GetDongTaiList", r -> {
            User v = r.me();
            List<Post> list = r.st.visiblePosts(v);
            if ("2".equals(r.s("order_type"))) {
                list.sort(Comparator.comparingLong((Post p) -> -p.lastReply));
            }
            return Views.posts(r.st, r.page(list), v);
        });
        m.put("VideoTui", r -> {
            User v = r.me();
            List<Post> list = new ArrayList<>();
            for (Post p : r.st.visiblePosts(v)) {
                if (!p.videoUrl.isEmpty()) {
                    list.add(p);
                }
            }
            list.sort(Comparator.comparingInt((Post p) -> -hot(r.st, p)));
            return Views.posts(r.st, r.page(list), v);
        });
        m.put("GetRelationDongTaiList", r -> {
            User v = r.me();
            JSONArray heads = new JSONArray();
            List<User> followed = new ArrayList<>();
            for (Store.Follow f : r.st.follows) {
                if (f.from == v) {
                    followed.add(f.to);
                    heads.add(o("id", String.valueOf(f.to.id), "token", f.to.token, "user_token", f.to.token,
                            "nickname", f.alias.isEmpty() ? f.to.nickname : f.alias, "avatar", f.to.avatar));
                }
            }
            List<Post> list = new ArrayList<>();
            for (Post p : r.st.visiblePosts(v)) {
                if (r.has("appoint_token") ? p.author.token.equals(r.s("appoint_token")) : followed.contains(p.author)) {
                    list.add(p);
                }
            }
            return o("user", heads, "dongtai", Views.posts(r.st, r.page(list), v));
        });
        m.put("area_dongtai", r -> {
            User v = r.me();
            JSONArray heads = new JSONArray();
            List<String> ids = new ArrayList<>();
            for (String[] f : r.st.areaFollows) {
                JSONObject a = TopicAreaApi.area(r.st, f[1]);
                if (f[0].equals(v.token) && a != null) {
                    ids.add(f[1]);
                    heads.add(o("id", f[1], "name", a.getString("name"), "picture", a.getString("picture")));
                }
            }
            List<Post> list = new ArrayList<>();
            for (Post p : r.st.visiblePosts(v)) {
                if (r.has("data_id") ? p.dataId.equals(r.s("data_id")) : ids.contains(p.dataId)) {
                    list.add(p);
                }
            }
            return o("user", heads, "dongtai", Views.posts(r.st, r.page(list), v));
        });
        m.put("getAllTopicUserPosition", r -> {
            int shown = Math.min(10, r.st.visiblePosts(r.viewer()).size());
            List<Object> out = new ArrayList<>();
            for (Object x : r.st.list("topic_positions")) {
                if (((JSONObject) x).getIntValue("position") < shown) {
                    out.add(x);
                }
            }
            return out;
        });
        m.put("ReplyDongTai", r -> {
            Post p = find(r, r.need("dongtai_id"));
            addComment(r, "post", String.valueOf(p.id), p.author);
            p.lastReply = System.currentTimeMillis();
            return "";
        });
        m.put("GetDongTaiReplyList", r -> {
            Post p = find(r, r.need("dongtai_id"));
            return Views.comments(r.st, r.page(r.st.commentsOf("post", String.valueOf(p.id), true)), r.viewer(), true);
        });
        m.put("GetDongTaiReplyerList", PostApi::replies);
        m.put("CommendDongTai", r -> {
            User u = r.me();
            Post p = find(r, r.need("dongtai_id"));
            if (r.st.addLike("post", String.valueOf(p.id), u)) {
                r.st.award(u, 5);
            }
            return "";
        });
        m.put("CancelZanDongTai", r -> {
            r.st.removeLike("post", String.valueOf(find(r, r.need("dongtai_id")).id), r.me());
            return "";
        });
        m.put("GetDongTaiZanList", r -> likers(r, "post", String.valueOf(find(r, r.need("dongtai_id")).id)));
        m.put("CommendZan", r -> {
            User u = r.me();
            Comment c = commentParam(r);
            if (r.st.addLike("comment", String.valueOf(c.id), u)) {
                r.st.award(u, 5);
            }
            return "";
        });
        m.put("CancleCommenZan", r -> {
            r.st.removeLike("comment", String.valueOf(commentParam(r).id), r.me());
            return "";
        });
        m.put("AddCollection", r -> {
            User u = r.me();
            int type = r.i("type_code", 0);
            String obj = r.need("obj_id");
            if (collectable(r.st, type, obj, u) == null) {
                throw new Fail(8003, "收藏的内容不存在");
            }
            if (r.st.collect(u, type, obj) == null) {
                Collect c = new Collect();
                c.id = r.st.newId();
                c.user = u;
                c.typeCode = type;
                c.objId = obj;
                c.time = System.currentTimeMillis();
                r.st.collects.add(c);
            }
            return "";
        });
        m.put("CancelCollection", r -> {
            r.st.collects.remove(r.st.collect(r.me(), r.i("type_code", 0), r.need("obj_id")));
            return "";
        });
        m.put("GetCollectionList", r -> {
            User u = r.me();
            List<Collect> mine = new ArrayList<>();
            for (int i = r.st.collects.size() - 1; i >= 0; i--) {
                Collect c = r.st.collects.get(i);
                if (c.user == u && collectable(r.st, c.typeCode, c.objId, u) != null) {
                    mine.add(c);
                }
            }
            mine.sort(Comparator.comparingInt((Collect c) -> -c.ding));
            JSONArray out = new JSONArray();
            for (Collect c : r.page(mine)) {
                JSONObject j = collectable(r.st, c.typeCode, c.objId, u);
                j.put("type_code", c.typeCode);
                j.put("collection_id", String.valueOf(c.id));
                j.put("obj_id", c.objId);
                j.put("ding", c.ding);
                j.put("is_collected", true);
                j.put("is_collection", true);
                out.add(j);
            }
            return out;
        });
        m.put("SetTopCollection", r -> pinCollection(r, 1));
        m.put("CancelTopCollection", r -> pinCollection(r, 0));
    }

    // ---- posts -------------------------------------------------------------------------------

    static Post find(Req r, String id) {
        Post p = r.st.post(id);
        if (p == null) {
            throw new Fail(8003, "动态不存在或已删除");
        }
        return p;
    }

    private static Post own(Req r) {
        User u = r.me();
        Post p = find(r, r.need("dongtai_id"));
        if (p.author != u) {
            throw new Fail(8004, "只能操作自己的动态");
        }
        return p;
    }

    private static Object detail(Req r, Post p) {
        r.st.bump("see:post:" + p.id);
        return Views.post(r.st, p, r.viewer());
    }

    /** Ranking for the recommend feeds: likes, comments, forwards and the featured flag. */
    private static int hot(Store st, Post p) {
        String id = String.valueOf(p.id);
        return st.likeCount("post", id) * 2 + st.commentsOf("post", id, false).size() + st.forwardCount(p.id) * 3
                + p.tuijian * 10;
    }

    /** A JSON array text of keys; a single key is wrapped. */
    private static String keyArray(String v) {
        if (v.isEmpty()) {
            return "[]";
        }
        try {
            return JSON.parseArray(v).toJSONString();
        } catch (RuntimeException e) {
            JSONArray a = new JSONArray();
            a.add(v);
            return a.toJSONString();
        }
    }

    private static Object create(Req r) {
        User u = r.me();
        Post p = new Post();
        p.type = r.has("dongtai_type") ? r.s("dongtai_type") : "1";
        p.content = r.s("content");
        p.title = r.s("article_title");
        p.remark = r.s("article_remark");
        p.background = r.s("article_backgroud");
        p.des = r.s("article_des");
        p.videoUrl = r.s("video_url");
        p.picUrls = p.videoUrl.isEmpty() ? keyArray(r.s("pic_urls")) : "[]";
        if (p.type.equals("4") || p.type.equals("3")) {
            if (p.title.isEmpty()) {
                throw new Fail(8002, "请填写标题");
            }
        } else if (p.content.isEmpty() && p.videoUrl.isEmpty() && p.picUrls.equals("[]")) {
            throw new Fail(8002, "内容不能为空");
        }
        p.topicId = r.has("topic_id") && !r.s("topic_id").equals("0") ? r.s("topic_id") : "0";
        if (!p.topicId.equals("0") && r.st.find("topics", p.topicId) == null) {
            throw new Fail(8003, "话题不存在");
        }
        p.dataId = r.s("data_id");
        if (!p.dataId.isEmpty() && TopicAreaApi.area(r.st, p.dataId) == null) {
            throw new Fail(8003, "版块不存在");
        }
        p.sectionType = r.s("section_type");
        p.city = r.s("city_name");
        p.lat = r.s("lat");
        p.lng = r.s("lng");
        p.poi = r.s("poi_name");
        return publish(r.st, u, p);
    }

    private static JSONObject publish(Store st, User u, Post p) {
        p.id = st.newId();
        p.uniqueId = Store.randomHex(8);
        p.author = u;
        p.created = p.lastReply = System.currentTimeMillis();
        st.posts.add(p);
        st.award(u, 3);
        return o("dongtai_id", String.valueOf(p.id));
    }

    private static Object forward(Req r) {
        User u = r.me();
        Post orig = find(r, r.need("dongtai_id"));
        if (!"0".equals(orig.relayId) && r.st.post(orig.relayId) != null) {
            orig = r.st.post(orig.relayId);
        }
        Forward f = new Forward();
        f.postId = orig.id;
        f.user = u;
        f.time = System.currentTimeMillis();
        r.st.forwards.add(f);
        Post p = new Post();
        p.relayId = String.valueOf(orig.id);
        p.zhuanContent = r.has("content") ? r.s("content") : "转发动态";
        p.content = p.zhuanContent;
        publish(r.st, u, p);
        r.st.award(u, 4);
        return "";
    }

    private static Object userPosts(Req r) {
        User v = r.me();
        User owner = r.has("user_token") ? r.user("user_token") : v;
        String type = r.s("type");
        String kw = r.s("keywords");
        List<Post> list = new ArrayList<>();
        for (Post p : r.st.visiblePosts(v)) {
            if (p.author != owner || (!kw.isEmpty() && !(p.content + " " + p.title).contains(kw))) {
                continue;
            }
            boolean pics = !p.picUrls.equals("[]");
            boolean video = !p.videoUrl.isEmpty();
            boolean article = p.type.equals("3") || p.type.equals("4");
            boolean ok = switch (type) {
                case "1" -> !pics && !video && !article;
                case "2" -> pics && !article;
                case "3" -> video;
                case "4" -> article;
                default -> true;
            };
            if (ok) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingInt((Post p) -> -p.ding));
        return Views.posts(r.st, r.page(list), v);
    }

    // ---- comments and likes (shared by posts, news and videos) ---------------------------------

    /**
     * Adds a comment on (kind, target) from the caller: reply_id "" = top-level (to `owner`),
     * else a reply to that comment; returns it.
     */
    static Comment addComment(Req r, String kind, String target, User owner) {
        User u = r.me();
        String content = r.need("content");
        Comment c = new Comment();
        c.kind = kind;
        c.target = target;
        c.author = u;
        c.content = content;
        c.toUser = owner;
        if (r.has("reply_id") && !r.s("reply_id").equals("0")) {
            Comment parent = r.st.comment(r.s("reply_id"));
            if (parent == null || !parent.kind.equals(kind) || !parent.target.equals(target)) {
                throw new Fail(8003, "评论不存在");
            }
            c.parentId = String.valueOf(parent.id);
            c.rootId = parent.level == 1 ? c.parentId : parent.rootId;
            c.level = parent.level == 1 ? 2 : 3;
            c.toUser = parent.author;
        }
        c.id = r.st.newId();
        c.created = System.currentTimeMillis();
        r.st.comments.add(c);
        r.st.award(u, 6);
        return c;
    }

    /** Replies under the top-level comment named by reply_id (or under its root). */
    static Object replies(Req r) {
        Comment c = r.st.comment(r.need("reply_id"));
        if (c == null) {
            throw new Fail(8003, "评论不存在");
        }
        Comment root = c.level == 1 ? c : r.st.comment(c.rootId);
        return Views.comments(r.st, r.page(r.st.repliesOf(root == null ? c : root)), r.viewer(), false);
    }

    static Comment commentParam(Req r) {
        String id = r.has("reply_id") ? r.s("reply_id") : r.has("comment_id") ? r.s("comment_id") : r.need("id");
        Comment c = r.st.comment(id);
        if (c == null) {
            throw new Fail(8003, "评论不存在");
        }
        return c;
    }

    /** Users who liked (kind, target), newest first, createtime = like time. */
    static Object likers(Req r, String kind, String target) {
        List<Object> out = new ArrayList<>();
        for (Store.Like l : r.st.likesOf(kind, target)) {
            JSONObject u = Views.people(r.st, l.user, r.viewer());
            u.put("createtime", Store.fmt(l.time));
            out.add(u);
        }
        return r.page(out);
    }

    // ---- collections -------------------------------------------------------------------------

    /** The collected object's view for type_code 1..7, or null when it does not exist. */
    static JSONObject collectable(Store st, int type, String id, User viewer) {
        switch (type) {
            case 1:
                Post p = st.post(id);
                return p == null ? null : Views.post(st, p, viewer);
            case 2:
                JSONObject a = st.find("teach_albums", id);
                return a == null ? null : MediaApi.teachAlbum(st, a, viewer);
            case 3:
            case 5:
                JSONObject v = st.find("videos", id);
                return v == null ? null : MediaApi.video(st, v, viewer);
            case 4:
                JSONObject j = st.find("jijins", id);
                return j == null ? null : MediaApi.jijin(st, j, viewer);
            case 6:
                JSONObject n = st.find("news", id);
                return n == null ? null : MediaApi.news(st, n, viewer, false);
            case 7:
                JSONObject t = st.find("topics", id);
                return t == null ? null : TopicAreaApi.topic(st, t, viewer);
            default:
                return null;
        }
    }

    private static Object pinCollection(Req r, int ding) {
        User u = r.me();
        String id = r.need("collection_id");
        for (Collect c : r.st.collects) {
            if (c.user == u && String.valueOf(c.id).equals(id)) {
                c.ding = ding;
                return "";
            }
        }
        throw new Fail(8003, "收藏不存在");
    }
}
