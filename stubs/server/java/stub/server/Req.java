// Replacement for the app's backend, for tests and tries; one API request: its query parameters,
// the caller resolved from `token`, the server's own address for file URLs, and the pageno/pagesize
// paging helper.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import stub.server.ReplacementServer.Fail;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Req {
    final Store st;
    final Map<String, String> p;
    /** The server's own address, ending in "/". */
    final String base;

    Req(Store st, Map<String, String> p, String base) {
        this.st = st;
        this.p = p;
        this.base = base;
    }

    /** Operator object `o` with its stored file key in `field` turned into the URL this server serves it at. */
    JSONObject withFileUrl(Object o, String field) {
        JSONObject j = ((JSONObject) o).clone();
        j.put(field, base + "file/" + j.getString(field));
        return j;
    }

    /** Parameter value, "" when absent. */
    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    boolean has(String k) {
        return !s(k).isEmpty();
    }

    int i(String k, int def) {
        try {
            return Integer.parseInt(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k, double def) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Required non-empty parameter. */
    String need(String k) {
        String v = s(k);
        if (v.isEmpty()) {
            throw new Fail(8002, "缺少参数 " + k);
        }
        return v;
    }

    /** The signed-in caller (by `token`); refuses the call without a valid token. */
    User me() {
        User u = st.userByToken(s("token"));
        if (u == null) {
            throw new Fail(8001, "请先登录");
        }
        return u;
    }

    /** The caller if the token is valid, else null (for reads that only personalise flags). */
    User viewer() {
        return st.userByToken(s("token"));
    }

    /** A user named by token in parameter k; fails when unknown. */
    User user(String k) {
        User u = st.userByToken(need(k));
        if (u == null) {
            throw new Fail(8003, "用户不存在");
        }
        return u;
    }

    /** One page of the list (pageno from 0, pagesize default 10); the whole list without pageno. */
    <T> List<T> page(List<T> all) {
        if (!p.containsKey("pageno")) {
            return all;
        }
        int size = Math.max(1, i("pagesize", 10));
        int from = Math.max(0, i("pageno", 0)) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Track lists: page from 1, `limit` per page. */
    <T> List<T> page1(List<T> all) {
        int size = Math.max(1, i("limit", 20));
        int from = (Math.max(1, i("page", 1)) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
