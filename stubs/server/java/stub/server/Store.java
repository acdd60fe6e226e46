// Replacement for the app's backend, for tests and tries; the in-memory store: users, posts,
// comments, likes, follows and the other records, plus the operator content from data.json.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    public static class User {
        public int id;
        public String token, mobile, password, region = "0";
        public String nickname = "", avatar = "", birthday = "", citys = "", hobbyIds = "", sign = "";
        public String cover = "", lat = "", lng = "", authType = "0", authStatus = "0";
        public int gender = 1;
        public long created, lastLogin;
        /** Times the user last opened the reply / like / mention / fans lists (unread counters). */
        public long seenReply, seenZan, seenAt, seenFans;
        final Set<String> profileAwarded = new HashSet<>();
    }

    public static class Post {
        public int id;
        public String uniqueId, type = "1", content = "", title = "", remark = "", background = "", des = "";
        public String picUrls = "[]", videoUrl = "", topicId = "0", dataId = "", sectionType = "";
        public String city = "", lat = "", lng = "", poi = "", relayId = "0", zhuanContent = "";
        public User author;
        public int ding, tuijian;
        public long created, lastReply;
    }

    public static class Comment {
        public int id, level = 1;
        /** "post", "zixun" or "video"; target is the id of that object. */
        public String kind, target, parentId = "0", rootId = "0", content = "";
        public User author, toUser;
        public long created;
    }

    public static class Like {
        /** "post", "zixun", "video", "comment" or "rank" (target = user token + "@" + month). */
        public String kind, target;
        public User user;
        public long time;
    }

    public static class Follow {
        public User from, to;
        public String alias = "";
        public long time;
    }

    public static class Collect {
        public int id, typeCode, ding;
        public String objId;
        public User user;
        public long time;
    }

    public static class Mention {
        public User from, to;
        public String postId, content;
        public long time;
    }

    public static class Forward {
        public int postId;
        public User user;
        public long time;
    }

    public static class Device {
        public int id;
        public User owner;
        public String chipId, remark = "";
        public long created;
    }

    public static class Trail {
        public int id;
        public User user;
        public String chipId = "", unionstr = "", mileage = "0", speed = "", useTime = "0", kcal = "0";
        public String serviceId = "", entityName = "", img = "";
        public long start, end;
    }

    public static class StoredFile {
        public final byte[] bytes;
        public final String type;

        StoredFile(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static final SecureRandom RND = new SecureRandom();

    /** Operator content read from /stub/server/data.json. */
    JSONObject data;
    int nextId;
    final List<User> users = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    final List<Post> posts = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Like> likes = new ArrayList<>();
    final List<Follow> follows = new ArrayList<>();
    final List<User[]> blocks = new ArrayList<>();
    final List<Collect> collects = new ArrayList<>();
    final List<Mention> mentions = new ArrayList<>();
    final List<Forward> forwards = new ArrayList<>();
    final List<JSONObject> feedbacks = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    final List<JSONObject> authApplications = new ArrayList<>();
    final List<String[]> scoreLog = new ArrayList<>();
    final List<String[]> areaFollows = new ArrayList<>();
    final List<Device> devices = new ArrayList<>();
    final Map<String, JSONObject> pointSets = new LinkedHashMap<>();
    final List<Trail> trails = new ArrayList<>();
    final Map<String, Integer> counters = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();

    Store() {
        reset();
    }

    /** The code last sent to a phone for a purpose (typeid), as the phone receives it by SMS. */
    public String sentCode(String mobile, String type) {
        synchronized (this) {
            return codes.get(mobile + "|" + type);
        }
    }

    void reset() {
        users.clear();
        codes.clear();
        posts.clear();
        comments.clear();
        likes.clear();
        follows.clear();
        blocks.clear();
        collects.clear();
        mentions.clear();
        forwards.clear();
        feedbacks.clear();
        reports.clear();
        authApplications.clear();
        scoreLog.clear();
        areaFollows.clear();
        devices.clear();
        pointSets.clear();
        trails.clear();
        counters.clear();
        files.clear();
        nextId = 1000;
        try (InputStream in = Store.class.getResourceAsStream("/stub/server/data.json")) {
            if (in == null) {
                throw new IllegalStateException("/stub/server/data.json not on the class path");
            }
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JSONObject f = data.getJSONObject("files");
        if (f != null) {
            for (String key : f.keySet()) {
                files.put(key, new StoredFile(Base64.getDecoder().decode(f.getString(key)), Uploads.typeOf(key)));
            }
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    int newId() {
        return ++nextId;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** Operator list by name ([] when the data file has none). */
    JSONArray list(String name) {
        JSONArray a = data.getJSONArray(name);
        return a == null ? new JSONArray() : a;
    }

    /** Operator object in list `name` with the given id, or null. */
    JSONObject find(String name, String id) {
        for (Object o : list(name)) {
            JSONObject j = (JSONObject) o;
            if (j.getString("id").equals(id)) {
                return j;
            }
        }
        return null;
    }

    int counter(String key) {
        return counters.getOrDefault(key, 0);
    }

    void bump(String key) {
        counters.merge(key, 1, Integer::sum);
    }

    // ---- users -------------------------------------------------------------------------------

    User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    User userById(String id) {
        for (User u : users) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    Follow follow(User from, User to) {
        if (from == null || to == null) {
            return null;
        }
        for (Follow f : follows) {
            if (f.from == from && f.to == to) {
                return f;
            }
        }
        return null;
    }

    boolean follows(User from, User to) {
        return follow(from, to) != null;
    }

    boolean blocked(User from, User to) {
        for (User[] b : blocks) {
            if (b[0] == from && b[1] == to) {
                return true;
            }
        }
        return false;
    }

    /** The viewer's remark for u, "" when none. */
    String alias(User viewer, User u) {
        Follow f = follow(viewer, u);
        return f == null ? "" : f.alias;
    }

    // ---- likes, posts, comments ----------------------------------------------------------------

    Like like(String kind, String target, User u) {
        for (Like l : likes) {
            if (l.kind.equals(kind) && l.target.equals(target) && l.user == u) {
                return l;
            }
        }
        return null;
    }

    /** Adds the like once; returns false when it already existed. */
    boolean addLike(String kind, String target, User u) {
        if (like(kind, target, u) != null) {
            return false;
        }
        Like l = new Like();
        l.kind = kind;
        l.target = target;
        l.user = u;
        l.time = System.currentTimeMillis();
        likes.add(l);
        return true;
    }

    void removeLike(String kind, String target, User u) {
        likes.remove(like(kind, target, u));
    }

    int likeCount(String kind, String target) {
        int n = 0;
        for (Like l : likes) {
            if (l.kind.equals(kind) && l.target.equals(target)) {
                n++;
            }
        }
        return n;
    }

    List<Like> likesOf(String kind, String target) {
        List<Like> out = new ArrayList<>();
        for (int i = likes.size() - 1; i >= 0; i--) {
            Like l = likes.get(i);
            if (l.kind.equals(kind) && l.target.equals(target)) {
                out.add(l);
            }
        }
        return out;
    }

    Post post(String id) {
        for (Post p : posts) {
            if (String.valueOf(p.id).equals(id)) {
                return p;
            }
        }
        return null;
    }

    Comment comment(String id) {
        for (Comment c : comments) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Comments on one object; top = only level 1 (newest first). */
    List<Comment> commentsOf(String kind, String target, boolean top) {
        List<Comment> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.kind.equals(kind) && c.target.equals(target) && (!top || c.level == 1)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Replies below a top-level comment, oldest first. */
    List<Comment> repliesOf(Comment root) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) {
            if (c.rootId.equals(String.valueOf(root.id))) {
                out.add(c);
            }
        }
        return out;
    }

    int forwardCount(int postId) {
        int n = 0;
        for (Forward f : forwards) {
            if (f.postId == postId) {
                n++;
            }
        }
        return n;
    }

    Collect collect(User u, int typeCode, String objId) {
        for (Collect c : collects) {
            if (c.user == u && c.typeCode == typeCode && c.objId.equals(objId)) {
                return c;
            }
        }
        return null;
    }

    int collectCount(int typeCode, String objId) {
        int n = 0;
        for (Collect c : collects) {
            if (c.typeCode == typeCode && c.objId.equals(objId)) {
                n++;
            }
        }
        return n;
    }

    /** Posts the viewer may see (not by users the viewer blocked), newest first. */
    List<Post> visiblePosts(User viewer) {
        List<Post> out = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (viewer == null || !blocked(viewer, p.author)) {
                out.add(p);
            }
        }
        return out;
    }

    // ---- scores and levels -------------------------------------------------------------------

    JSONObject rule(int id) {
        return find("score_rules", String.valueOf(id));
    }

    int pointsToday(User u, int ruleId) {
        String today = day(System.currentTimeMillis());
        int n = 0;
        for (String[] s : scoreLog) {
            if (s[0].equals(u.token) && s[1].equals(String.valueOf(ruleId)) && s[2].equals(today)) {
                n += Integer.parseInt(s[3]);
            }
        }
        return n;
    }

    /** Gives the rule's points unless today's limit is reached; returns the points given. */
    int award(User u, int ruleId) {
        JSONObject r = rule(ruleId);
        if (r == null) {
            return 0;
        }
        int give = r.getIntValue("give_score");
        int limit = r.getIntValue("score_daylimit");
        if (limit > 0 && pointsToday(u, ruleId) + give > limit) {
            return 0;
        }
        scoreLog.add(new String[]{u.token, String.valueOf(ruleId), day(System.currentTimeMillis()), String.valueOf(give)});
        return give;
    }

    int totalScore(User u) {
        int n = 0;
        for (String[] s : scoreLog) {
            if (s[0].equals(u.token)) {
                n += Integer.parseInt(s[3]);
            }
        }
        return n;
    }

    /** Level 1.. from the thresholds in level_scores; [level, score needed for the next level]. */
    int[] level(User u) {
        int total = totalScore(u);
        JSONArray th = list("level_scores");
        int level = 0;
        int next = total;
        for (int i = 0; i < th.size(); i++) {
            if (total >= th.getIntValue(i)) {
                level = i + 1;
            } else {
                next = th.getIntValue(i);
                break;
            }
        }
        return new int[]{Math.max(1, level), Math.max(next, total)};
    }

    boolean signedOn(User u, String day) {
        for (String[] s : scoreLog) {
            if (s[0].equals(u.token) && s[1].equals("1") && s[2].equals(day)) {
                return true;
            }
        }
        return false;
    }

    /** Consecutive check-in days ending today (or yesterday when not yet signed today). */
    int signDays(User u) {
        long dayMs = 24L * 3600 * 1000;
        long t = System.currentTimeMillis();
        if (!signedOn(u, day(t))) {
            t -= dayMs;
        }
        int n = 0;
        while (signedOn(u, day(t))) {
            n++;
            t -= dayMs;
        }
        return n;
    }
}
