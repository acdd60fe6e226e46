// Replacement for the app's backend, for tests and tries; account and profile methods: phone check,
// codes, sign-up/in, password reset, profile, member info, settings, start images, version,
// check-in and scores, talent/star applications, feedback and reports.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stub.server.ReplacementServer.Fail;
import stub.server.ReplacementServer.Handler;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Views.o;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("CheckMobile", r -> {
            String mobile = mobile(r);
            if (r.st.userByMobile(mobile) != null) {
                throw new Fail(8020, "该手机号已注册");
            }
            return "";
        });
        m.put("SendVericode", AccountApi::sendCode);
        m.put("SignUp", AccountApi::signUp);
        m.put("SignIn", AccountApi::signIn);
        m.put("ResetPassword", r -> {
            String mobile = mobile(r);
            User u = r.st.userByMobile(mobile);
            if (u == null) {
                throw new Fail(8003, "该手机号未注册");
            }
            checkCode(r, mobile, "2");
            String pw = r.need("password");
            if (r.has("password2") && !pw.equals(r.s("password2"))) {
                throw new Fail(8002, "两次输入的密码不一致");
            }
            u.password = pw;
            return "";
        });
        m.put("PerfectUser", AccountApi::perfectUser);
        m.put("GetMemberInfo", r -> {
            User u = r.user("token");
            User viewer = r.has("selft_token") ? r.st.userByToken(r.s("selft_token")) : u;
            return Views.memberInfo(r.st, u, viewer);
        });
        m.put("GetUserInfoByNickname", r -> {
            String name = r.need("nickname");
            for (User u : r.st.users) {
                if (u.nickname.equals(name)) {
                    return Views.memberInfo(r.st, u, r.viewer());
                }
            }
            throw new Fail(8003, "用户不存在");
        });
        m.put("GetAppSettings", r -> r.st.data.getJSONObject("settings"));
        m.put("StartImage", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object x : r.st.list("start_images")) {
                JSONObject j = (JSONObject) x;
                if (!r.has("type") || r.s("type").equals(j.getString("type"))) {
                    out.add(j);
                }
            }
            out.sort((a, b) -> Integer.compare(a.getIntValue("orderno"), b.getIntValue("orderno")));
            return r.page(out);
        });
        m.put("HeadlinesList", m.get("StartImage"));
        m.put("GetLastVersion", r -> {
            String platform = r.has("platform") ? r.s("platform") : "android";
            for (Object x : r.st.list("versions")) {
                if (platform.equals(((JSONObject) x).getString("platform"))) {
                    return r.withFileUrl(x, "download_url");
                }
            }
            throw new Fail(8003, "暂无版本信息");
        });
        m.put("QianDao", r -> {
            User u = r.me();
            long now = System.currentTimeMillis();
            if (r.st.signedOn(u, Store.day(now))) {
                throw new Fail(8010, "今天已经签到过了");
            }
            int score = r.st.award(u, 1);
            if (!r.st.signedOn(u, Store.day(now))) {
                r.st.scoreLog.add(new String[]{u.token, "1", Store.day(now), "0"});
            }
            return o("qiandao_time", Store.fmt(now), "score", String.valueOf(score));
        });
        m.put("GetUserScoreRules", r -> {
            User u = r.me();
            JSONArray out = new JSONArray();
            for (Object x : r.st.list("score_rules")) {
                JSONObject j = ((JSONObject) x).clone();
                int id = j.getIntValue("id");
                boolean done;
                if (id == 1) {
                    done = r.st.signedOn(u, Store.day(System.currentTimeMillis()));
                } else if (id == 7) {
                    done = u.profileAwarded.size() >= 5;
                } else {
                    int limit = j.getIntValue("score_daylimit");
                    done = limit > 0 && r.st.pointsToday(u, id) + j.getIntValue("give_score") > limit;
                }
                j.put("state", done ? 1 : 0);
                out.add(j);
            }
            return out;
        });
        m.put("UserAuthCondition", r -> {
            JSONArray darens = new JSONArray();
            JSONArray stars = new JSONArray();
            for (Object x : r.st.list("auth_conditions")) {
                JSONObject j = (JSONObject) x;
                ("2".equals(j.getString("auth_type")) ? stars : darens).add(j);
            }
            return o("darens", darens, "stars", stars);
        });
        m.put("UserAuth", r -> {
            User u = r.me();
            String type = r.need("auth_type");
            if (!type.equals("1") && !type.equals("2")) {
                throw new Fail(8002, "认证类型错误");
            }
            if (r.need("truename").isEmpty() || r.need("phone_num").isEmpty()) {
                throw new Fail(8002, "请填写完整信息");
            }
            JSONObject app = new JSONObject(true);
            app.putAll(r.p);
            app.remove("token");
            app.put("user_token", u.token);
            app.put("status", "0");
            app.put("create_time", Store.fmt(System.currentTimeMillis()));
            r.st.authApplications.add(app);
            u.authType = type;
            u.authStatus = "0";
            return "";
        });
        m.put("FeedBack", r -> {
            User u = r.viewer();
            if (!"login".equals(r.s("typecode")) && u == null) {
                throw new Fail(8001, "请先登录");
            }
            if (!r.has("breif_desc")) {
                throw new Fail(8002, "请填写反馈内容");
            }
            long now = System.currentTimeMillis();
            r.st.feedbacks.add(o("id", String.valueOf(r.st.newId()), "user_id", u == null ? "" : String.valueOf(u.id),
                    "create_time", Store.fmt(now), "avatar", u == null ? "" : u.avatar,
                    "nickname", u == null ? "" : u.nickname, "reason_name", r.s("reason_name"),
                    "breif_desc", r.s("breif_desc"), "phone", r.s("phone"), "platform", r.s("platform"),
                    "remark", "", "status", "0", "result", "", "excete_time", "", "type_code", r.s("typecode")));
            return "";
        });
        m.put("GetFeedBackList", r -> {
            User u = r.me();
            List<JSONObject> mine = new ArrayList<>();
            for (int i = r.st.feedbacks.size() - 1; i >= 0; i--) {
                JSONObject f = r.st.feedbacks.get(i);
                if (f.getString("user_id").equals(String.valueOf(u.id))) {
                    mine.add(f);
                }
            }
            return r.page(mine);
        });
        m.put("GetJuBaoReason", r -> reasons(r, "0"));
        m.put("GetJuBaoReasonDetial", r -> reasons(r, r.need("topid")));
        m.put("JuBao", r -> {
            User u = r.me();
            String type = r.need("type_code");
            if (!List.of("dongtai", "comment", "person").contains(type)) {
                throw new Fail(8002, "举报类型错误");
            }
            JSONObject rep = new JSONObject(true);
            rep.putAll(r.p);
            rep.remove("token");
            rep.put("reporter", u.token);
            rep.put("create_time", Store.fmt(System.currentTimeMillis()));
            r.st.reports.add(rep);
            return "";
        });
    }

    private static List<Object> reasons(Req r, String parent) {
        List<Object> out = new ArrayList<>();
        for (Object x : r.st.list("report_reasons")) {
            if (parent.equals(((JSONObject) x).getString("parent_id"))) {
                out.add(x);
            }
        }
        return out;
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("\\d{5,15}")) {
            throw new Fail(8002, "手机号格式不正确");
        }
        return mobile;
    }

    private static Object sendCode(Req r) {
        String mobile = mobile(r);
        String type = r.need("typeid");
        boolean known = r.st.userByMobile(mobile) != null;
        if (type.equals("1") && known) {
            throw new Fail(8020, "该手机号已注册");
        }
        if ((type.equals("2") || type.equals("6")) && !known) {
            throw new Fail(8003, "该手机号未注册");
        }
        String code = String.format("%04d", Store.RND.nextInt(10000));
        r.st.codes.put(mobile + "|" + type, code);
        return o("vericode", code);
    }

    private static void checkCode(Req r, String mobile, String type) {
        String code = r.st.codes.get(mobile + "|" + type);
        if (code == null || !code.equals(r.s("vericode"))) {
            throw new Fail(8011, "验证码错误");
        }
    }

    private static Object signUp(Req r) {
        String mobile = mobile(r);
        if (r.st.userByMobile(mobile) != null) {
            throw new Fail(8020, "该手机号已注册");
        }
        checkCode(r, mobile, "1");
        User u = new User();
        u.password = r.need("password");
        u.id = r.st.users.size() + 1;
        u.token = Store.randomHex(16);
        u.mobile = mobile;
        u.region = r.has("region") ? r.s("region") : "0";
        u.created = u.lastLogin = System.currentTimeMillis();
        r.st.codes.remove(mobile + "|1");
        r.st.users.add(u);
        return o("token", u.token);
    }

    private static Object signIn(Req r) {
        String mobile = mobile(r);
        User u = r.st.userByMobile(mobile);
        if (u == null) {
            throw new Fail(8003, "该手机号未注册");
        }
        if ("2".equals(r.s("sign_type"))) {
            checkCode(r, mobile, "6");
        } else if (!u.password.equals(r.s("password"))) {
            throw new Fail(8021, "密码错误");
        }
        u.lastLogin = System.currentTimeMillis();
        return Views.login(r.st, u);
    }

    private static Object perfectUser(Req r) {
        User u = r.me();
        if (r.p.containsKey("nickname")) {
            String n = r.s("nickname");
            if (n.isEmpty()) {
                throw new Fail(8002, "请填写昵称");
            }
            for (User x : r.st.users) {
                if (x != u && x.nickname.equals(n)) {
                    throw new Fail(8012, "昵称已被使用");
                }
            }
            u.nickname = n;
        }
        if (r.has("photo_key")) {
            u.avatar = r.s("photo_key");
        }
        if (r.has("gender")) {
            u.gender = "0".equals(r.s("gender")) ? 0 : r.i("gender", 1);
        }
        if (r.p.containsKey("birthday")) {
            u.birthday = r.s("birthday");
        }
        if (r.p.containsKey("citys")) {
            u.citys = r.s("citys");
        }
        if (r.p.containsKey("hobby_ids")) {
            u.hobbyIds = r.s("hobby_ids");
        }
        if (r.p.containsKey("sign")) {
            u.sign = r.s("sign");
        }
        String[][] fields = {{"avatar", u.avatar}, {"nickname", u.nickname}, {"gender", r.s("gender")},
                {"birthday", u.birthday}, {"citys", u.citys}};
        for (String[] f : fields) {
            if (!f[1].isEmpty() && u.profileAwarded.add(f[0])) {
                r.st.award(u, 7);
            }
        }
        return "";
    }
}
