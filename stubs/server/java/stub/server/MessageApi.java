// Replacement for the app's backend, for tests and tries; notifications: replies to me, likes on my
// posts, @-mentions (SetLetMe / GetLetMe), system messages and the unread counters.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import stub.server.ReplacementServer.Fail;
import stub.server.ReplacementServer.Handler;
import stub.server.Store.Comment;
import stub.server.Store.Like;
import stub.server.Store.Mention;
import stub.server.Store.Post;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Views.o;

final class MessageApi {
    private MessageApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("AboutMeReply", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (Comment c : replies(r.st, me)) {
                Post p = r.st.post(c.target);
                JSONObject j = Views.comment(r.st, c, me, false);
                j.put("dongtaicontent", p.content);
                j.put("is_zan", String.valueOf(j.getBooleanValue("is_zan")));
                j.put("dongtai", preview(p));
                out.add(j);
            }
            me.seenReply = System.currentTimeMillis();
            return r.page(out);
        });
        m.put("AboutMeZan", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (Like l : likes(r.st, me)) {
                Post p = r.st.post(l.target);
                out.add(o("create_time", Store.fmt(l.time), "dongtai_id", l.target, "zan_avatar", l.user.avatar,
                        "zan_nickname", l.user.nickname, "zan_token", l.user.token, "to_user_nickname", me.nickname,
                        "auth_type", l.user.authType, "user_auth_status", l.user.authStatus, "dongtai", preview(p)));
            }
            me.seenZan = System.currentTimeMillis();
            return r.page(out);
        });
        m.put("SetLetMe", r -> {
            User from = r.st.userByToken(r.s("from_token"));
            if (from == null) {
                throw new Fail(8001, "请先登录");
            }
            User to = r.user("token");
            PostApi.find(r, r.need("dongtai_id"));
            Mention x = new Mention();
            x.from = from;
            x.to = to;
            x.postId = r.s("dongtai_id");
            x.content = r.s("content");
            x.time = System.currentTimeMillis();
            r.st.mentions.add(x);
            return "";
        });
        m.put("GetLetMe", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (Mention x : mentions(r.st, me)) {
                out.add(o("content", x.content, "create_time", Store.fmt(x.time), "from_token", x.from.token,
                        "from_avatar", x.from.avatar, "from_nickname", x.from.nickname, "nickname", me.nickname,
                        "auth_type", x.from.authType, "user_auth_status", x.from.authStatus, "dongtai_id", x.postId,
                        "dongtai", preview(r.st.post(x.postId))));
            }
            me.seenAt = System.currentTimeMillis();
            return r.page(out);
        });
        m.put("GetSystemMsg", r -> {
            r.me();
            List<Object> out = new ArrayList<>();
            for (int i = r.st.list("system_messages").size() - 1; i >= 0; i--) {
                out.add(r.st.list("system_messages").get(i));
            }
            return r.page(out);
        });
    }

    /** The eight post fields shown in message rows. */
    private static JSONObject preview(Post p) {
        return o("content", p.content, "nickname", p.author.nickname, "pic_urls", p.picUrls,
                "article_backgroud", p.background, "article_title", p.title, "zhuan_content", p.zhuanContent,
                "dongtai_type", p.type, "video_url", p.videoUrl);
    }

    /** Comments by others on my posts or answering me, newest first. */
    private static List<Comment> replies(Store st, User me) {
        List<Comment> out = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            Comment c = st.comments.get(i);
            Post p = c.kind.equals("post") ? st.post(c.target) : null;
            if (p != null && c.author != me && (c.toUser == me || p.author == me)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Likes by others on my posts, newest first. */
    private static List<Like> likes(Store st, User me) {
        List<Like> out = new ArrayList<>();
        for (int i = st.likes.size() - 1; i >= 0; i--) {
            Like l = st.likes.get(i);
            Post p = l.kind.equals("post") ? st.post(l.target) : null;
            if (p != null && p.author == me && l.user != me) {
                out.add(l);
            }
        }
        return out;
    }

    private static List<Mention> mentions(Store st, User me) {
        List<Mention> out = new ArrayList<>();
        for (int i = st.mentions.size() - 1; i >= 0; i--) {
            Mention x = st.mentions.get(i);
            if (x.to == me && st.post(x.postId) != null) {
                out.add(x);
            }
        }
        return out;
    }

    /** Unread [mentions, replies, likes] since the user last opened each list. */
    static int[] unread(Store st, User u) {
        int[] n = new int[3];
        for (Mention x : mentions(st, u)) {
            n[0] += x.time > u.seenAt ? 1 : 0;
        }
        for (Comment c : replies(st, u)) {
            n[1] += c.created > u.seenReply ? 1 : 0;
        }
        for (Like l : likes(st, u)) {
            n[2] += l.time > u.seenZan ? 1 : 0;
        }
        return n;
    }
}
