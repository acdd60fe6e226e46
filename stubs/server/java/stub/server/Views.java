// Replacement for the app's backend, for tests and tries; turns stored records into the JSON shapes
// the app's beans read (user, member info, login, post, comment, video, topic).
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stub.server.Store.Comment;
import stub.server.Store.Post;
import stub.server.Store.User;

import java.util.Calendar;
import java.util.List;

final class Views {
    private Views() {
    }

    /** Builds an ordered JSON object from key, value pairs. */
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return j;
    }

    static int age(User u) {
        try {
            return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(u.birthday.substring(0, 4));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** "2" mutual follow, "1" one direction, "0" none. */
    static String relation(Store st, User viewer, User u) {
        boolean a = st.follows(viewer, u);
        boolean b = st.follows(u, viewer);
        return a && b ? "2" : a || b ? "1" : "0";
    }

    /** A user in lists (PeopleBean). */
    static JSONObject people(Store st, User u, User viewer) {
        return o("id", String.valueOf(u.id), "user_id", String.valueOf(u.id), "token", u.token, "user_token", u.token,
                "unique_id", String.valueOf(u.id), "nickname", u.nickname, "alias_name", st.alias(viewer, u),
                "avatar", u.avatar, "sign", u.sign, "birthday", u.birthday, "gender", u.gender, "age", age(u),
                "levels", st.level(u)[0], "citys", u.citys, "lat", u.lat, "lng", u.lng, "distance", "",
                "hobby_ids", u.hobbyIds, "auth_type", u.authType, "user_auth_status", u.authStatus,
                "is_guanzhu", relation(st, viewer, u), "createtime", Store.fmt(u.created), "isonline", "1",
                "status", "0", "is_v_user", "0", "tuijian", "0", "god_icons", new JSONArray());
    }

    static JSONObject login(Store st, User u) {
        return o("id", String.valueOf(u.id), "token", u.token, "mobile", u.mobile, "nickname", u.nickname,
                "avatar", u.avatar, "gender", String.valueOf(u.gender), "birthday", u.birthday, "citys", u.citys,
                "signature", u.sign, "status", "0", "createtime", Store.fmt(u.created),
                "last_login_time", Store.fmt(u.lastLogin), "is_auth", "1".equals(u.authStatus) ? 1 : 0,
                "access_token", u.token, "device", "android", "market_channel", "", "isonline", "1",
                "view_type", "0", "is_v_user", "0", "is_sign_yx", "0", "is_sign_hx", "0", "password", "");
    }

    static JSONObject memberInfo(Store st, User u, User viewer) {
        int[] lv = st.level(u);
        int fans = 0;
        int favorites = 0;
        int newFans = 0;
        for (Store.Follow f : st.follows) {
            if (f.to == u) {
                fans++;
                if (f.time > u.seenFans) {
                    newFans++;
                }
            }
            if (f.from == u) {
                favorites++;
            }
        }
        int posts = 0;
        for (Post p : st.posts) {
            if (p.author == u) {
                posts++;
            }
        }
        int[] unread = MessageApi.unread(st, u);
        JSONObject notLook = o("net_look_count_friends", unread[0], "not_look_count_reply", unread[1],
                "not_look_count_zan", unread[2], "total", unread[0] + unread[1] + unread[2]);
        String today = Store.day(System.currentTimeMillis());
        return o("id", String.valueOf(u.id), "user_id", String.valueOf(u.id), "token", u.token,
                "nickname", u.nickname, "avatar", u.avatar, "cover_image", u.cover, "gender", u.gender,
                "birthday", u.birthday, "citys", u.citys, "hobby_ids", u.hobbyIds, "sign", u.sign,
                "signature", u.sign, "mobile", viewer == u ? u.mobile : "", "lat", u.lat, "lng", u.lng,
                "auth_type", u.authType, "user_auth_status", u.authStatus,
                "is_guanzhu", st.follows(viewer, u) ? 1 : 0, "is_lahei", st.blocked(viewer, u),
                "levels", lv[0], "total_scores", st.totalScore(u), "nextlevel_score", lv[1],
                "signState", st.signedOn(u, today), "sginDays", st.signDays(u),
                "favorites_count", favorites, "fans_count", fans, "dongtais_count", posts,
                "fans_new_add_count", newFans, "not_look_count", notLook,
                "createtime", Store.fmt(u.created), "update_time", Store.fmt(u.lastLogin),
                "last_login_time", Store.fmt(u.lastLogin), "status", "0", "isonline", "1", "view_type", "0",
                "is_v_user", "0", "is_auth", "1".equals(u.authStatus) ? "1" : "0", "device", "android",
                "is_sign_yx", "0", "is_sign_hx", "0", "access_token", u.token);
    }

    /** First two comments shown under a post in feeds. */
    static JSONArray replyArr(Store st, Post p) {
        JSONArray a = new JSONArray();
        for (Comment c : st.commentsOf("post", String.valueOf(p.id), true)) {
            if (a.size() == 2) {
                break;
            }
            a.add(o("nickname", c.author.nickname, "content", c.content, "avatar", c.author.avatar));
        }
        return a;
    }

    static String topicName(Store st, String topicId) {
        JSONObject t = st.find("topics", topicId);
        return t == null ? "" : t.getString("name");
    }

    static String areaName(Store st, String areaId) {
        JSONObject a = TopicAreaApi.area(st, areaId);
        return a == null ? "" : a.getString("name");
    }

    /** A post (dongtai) as in feeds and details. */
    static JSONObject post(Store st, Post p, User viewer) {
        String id = String.valueOf(p.id);
        User a = p.author;
        Post relay = "0".equals(p.relayId) ? null : st.post(p.relayId);
        JSONObject j = o("id", id, "unique_id", p.uniqueId, "user_token", a.token, "user_id", String.valueOf(a.id),
                "user_info", people(st, a, viewer), "nickname", a.nickname, "avatar", a.avatar,
                "alias_name", st.alias(viewer, a), "auth_type", a.authType, "user_auth_status", a.authStatus,
                "levels", st.level(a)[0], "gender", a.gender, "dongtai_type", p.type, "content", p.content,
                "article_title", p.title, "article_remark", p.remark, "article_backgroud", p.background,
                "article_des", p.des, "pic_urls", p.picUrls, "video_url", p.videoUrl, "topic_id", p.topicId,
                "topic_name", topicName(st, p.topicId), "data_id", p.dataId, "data_name", areaName(st, p.dataId),
                "section_type", p.sectionType, "city_name", p.city, "lat", p.lat, "lng", p.lng, "poi_name", p.poi,
                "love_count", st.likeCount("post", id), "comment_count", st.commentsOf("post", id, false).size(),
                "zhuan_count", st.forwardCount(p.id), "is_zan", st.like("post", id, viewer) != null,
                "is_collected", st.collect(viewer, 1, id) != null, "is_guanzhu", st.follows(viewer, a),
                "ding", p.ding, "tuijian", String.valueOf(p.tuijian), "type_code", 1,
                "create_time", Store.fmt(p.created), "update_time", Store.fmt(p.lastReply),
                "reply_time", Store.fmt(p.lastReply), "status", "0", "thumb_url", "", "relay_id", p.relayId,
                "zhuan_content", p.zhuanContent, "reply_arr", replyArr(st, p),
                "reply_comment_count", st.commentsOf("post", id, false).size(), "type", 1,
                "see_count", String.valueOf(st.counter("see:post:" + id)));
        if (relay != null) {
            j.put("zhuanfa", post(st, relay, viewer));
        }
        return j;
    }

    static JSONArray posts(Store st, List<Post> list, User viewer) {
        JSONArray a = new JSONArray();
        for (Post p : list) {
            a.add(post(st, p, viewer));
        }
        return a;
    }

    /** A comment; withReplies adds `reply` (all replies under a top-level comment). */
    static JSONObject comment(Store st, Comment c, User viewer, boolean withReplies) {
        String id = String.valueOf(c.id);
        User a = c.author;
        User to = c.toUser;
        List<Comment> replies = c.level == 1 ? st.repliesOf(c) : List.of();
        JSONObject j = o("id", id, "reply_id", c.parentId, "replyer_id", String.valueOf(a.id),
                "replyer_token", a.token, "replyer_nickname", a.nickname, "replyer_avatar", a.avatar,
                "replyer_gender", String.valueOf(a.gender), "replyer_age", age(a),
                "to_user_id", to == null ? "" : String.valueOf(to.id), "to_user_token", to == null ? "" : to.token,
                "to_user_nickname", to == null ? "" : to.nickname, "content", c.content,
                "create_time", Store.fmt(c.created), "update_time", Store.fmt(c.created),
                "love_count", st.likeCount("comment", id), "is_zan", st.like("comment", id, viewer) != null,
                "comment_count", String.valueOf(replies.size()), "auth_type", a.authType,
                "user_auth_status", a.authStatus, "status", "0", "pic_urls", "[]", "url_count", "0", "money", "0",
                "reply_level", c.level);
        j.put(c.kind.equals("post") ? "dongtai_id" : c.kind + "_id", c.target);
        if (withReplies) {
            JSONArray r = new JSONArray();
            for (Comment x : replies) {
                r.add(comment(st, x, viewer, false));
            }
            j.put("reply", r);
        }
        return j;
    }

    static JSONArray comments(Store st, List<Comment> list, User viewer, boolean withReplies) {
        JSONArray a = new JSONArray();
        for (Comment c : list) {
            a.add(comment(st, c, viewer, withReplies));
        }
        return a;
    }
}
