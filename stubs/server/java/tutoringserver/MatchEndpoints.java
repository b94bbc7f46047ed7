// Stand-in for the tutoring REST server: matches (list, detail with groups), match news and match notices.
package tutoringserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class MatchEndpoints {
    private final TutoringServer s;

    MatchEndpoints(TutoringServer s) {
        this.s = s;
        s.handle("WGetMatchListRequest", this::matchList);
        s.handle("WGetMatchInfoRequest", this::matchInfo);
        s.handle("WGetMatchNewsListRequest", this::newsList);
        s.handle("WGetMatchNewsInfoRequest", this::newsInfo);
        s.handle("WMatchNoticListRequest", this::noticeList);
        s.handle("WMatchNoticeOpreateRequest", this::noticeRead);
    }

    private JSONObject matchList(TutoringServer.Req r) {
        int city = r.num("cityId");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject m : s.table("matches").values()) {
            if (city == 0 || m.getIntValue("cityId") == 0 || m.getIntValue("cityId") == city) {
                items.add(matchItem(s, m));
            }
        }
        return TutoringServer.data(TutoringServer.page(items, r));
    }

    private JSONObject matchInfo(TutoringServer.Req r) {
        JSONObject m = match(s, r.num("mid"));
        JSONObject o = TutoringServer.ok();
        for (String k : new String[]{"matchName", "matchTypeName", "saishiStatus", "baomingTime", "matchTime", "zhubanfang",
                "zhubanfangTel", "matchAddress", "refundRule", "refundRuleTime", "lat", "lng", "limitList"}) {
            o.put(k, m.get(k));
        }
        o.put("matchPhotos", urls(s, m.getJSONArray("photos")).toJSONString());
        o.put("matchMark", blocks(m.getJSONArray("marks")));
        o.put("isshoucang", collected(s, r.num("accId"), m.getIntValue("id")));
        JSONArray groups = new JSONArray();
        for (JSONObject g : groups(s, m.getIntValue("id"))) {
            JSONObject b = copy(g);
            b.remove("id");
            b.remove("mid");
            b.put("gid", g.getIntValue("id"));
            b.put("theNumber", taken(g));
            groups.add(b);
        }
        o.put("matchGroupList", groups);
        return o;
    }

    private JSONObject newsList(TutoringServer.Req r) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject n : newest(s.table("news").values(), "createTime")) {
            JSONObject i = new JSONObject();
            i.put("newsId", n.getIntValue("id"));
            i.put("title", n.getString("title"));
            i.put("newsPhoto", s.url(n.getString("photo")));
            i.put("orgName", org(n).getString("orgName"));
            i.put("createTime", n.getString("createTime"));
            items.add(i);
        }
        return TutoringServer.data(TutoringServer.page(items, r));
    }

    private JSONObject newsInfo(TutoringServer.Req r) {
        JSONObject n = s.table("news").get(r.num("newsid"));
        if (n == null) {
            throw TutoringServer.fail("报道不存在");
        }
        JSONObject o = TutoringServer.ok();
        o.put("uid", n.getIntValue("orgId"));
        o.put("orgName", org(n).getString("orgName"));
        o.put("orgLogo", s.url(org(n).getString("orgLogo")));
        o.put("title", n.getString("title"));
        o.put("createTime", n.getString("createTime"));
        o.put("contenet", blocks(n.getJSONArray("blocks")));
        return o;
    }

    private JSONObject noticeList(TutoringServer.Req r) {
        int accId = s.account(r).getIntValue("accId");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject n : newest(notices(s, accId), "createtime")) {
            JSONObject i = copy(n);
            i.remove("id");
            i.remove("accId");
            i.remove("read");
            i.remove("needPay");
            i.put("paystatus", payStatus(n));
            items.add(i);
        }
        return TutoringServer.data(TutoringServer.page(items, r));
    }

    private JSONObject noticeRead(TutoringServer.Req r) {
        for (JSONObject n : notices(s, s.account(r).getIntValue("accId"))) {
            n.put("read", true);
        }
        return TutoringServer.ok();
    }

    // A promotion's fee is paid once an order of the account for that stage (sid) is paid.
    private String payStatus(JSONObject n) {
        if (!n.getBooleanValue("needPay")) {
            return "已支付";
        }
        for (JSONObject o : s.table("orders").values()) {
            if (o.getIntValue("accId") == n.getIntValue("accId") && o.getIntValue("sid") == n.getIntValue("sid")
                    && o.getIntValue("status") == 1) {
                return "已支付";
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        return now.compareTo(n.getString("jiezhitime")) > 0 ? "已过最晚缴费时间" : "待支付";
    }

    // Places taken: the seeded count plus the entrants of paid orders for the group.
    private int taken(JSONObject g) {
        int n = g.getIntValue("theNumber");
        for (JSONObject o : s.table("orders").values()) {
            if ("match".equals(o.getString("kind")) && o.getIntValue("groupId") == g.getIntValue("id")
                    && o.getIntValue("status") == 1) {
                n += o.getJSONArray("contacts").size();
            }
        }
        return n;
    }

    private JSONObject org(JSONObject record) {
        JSONObject org = s.table("orgs").get(record.getIntValue("orgId"));
        return org == null ? new JSONObject() : org;
    }

    private String blocks(JSONArray list) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject b = copy(list.getJSONObject(i));
            b.put("image", s.url(b.getString("image")));
            out.add(b);
        }
        return out.toJSONString();
    }

    private static JSONObject copy(JSONObject o) {
        JSONObject c = new JSONObject();
        c.putAll(o);
        return c;
    }

    private static JSONArray urls(TutoringServer s, JSONArray paths) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < paths.size(); i++) {
            out.add(s.url(paths.getString(i)));
        }
        return out;
    }

    private static List<JSONObject> newest(Iterable<JSONObject> records, String timeKey) {
        List<JSONObject> list = new ArrayList<>();
        records.forEach(list::add);
        list.sort(Comparator.comparing((JSONObject n) -> n.getString(timeKey), Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed());
        return list;
    }

    // ---- for other groups (home page, search, org page, "me") ----

    static JSONObject match(TutoringServer s, int mid) {
        JSONObject m = s.table("matches").get(mid);
        if (m == null) {
            throw TutoringServer.fail("赛事不存在");
        }
        return m;
    }

    static List<JSONObject> groups(TutoringServer s, int mid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : s.table("matchgroups").values()) {
            if (g.getIntValue("mid") == mid) {
                list.add(g);
            }
        }
        return list;
    }

    /** A match as a list row (WGetMatchListResp.ItemBean, UserInfo's WGetMatchListsBean): the cost is the lowest group's. */
    static JSONObject matchItem(TutoringServer s, JSONObject m) {
        BigDecimal cost = null;
        for (JSONObject g : groups(s, m.getIntValue("id"))) {
            BigDecimal c = g.getBigDecimal("matchCost");
            cost = cost == null || c.compareTo(cost) < 0 ? c : cost;
        }
        JSONObject i = new JSONObject();
        i.put("mid", m.getIntValue("id"));
        i.put("matchName", m.getString("matchName"));
        i.put("matchTypeName", m.getString("matchTypeName"));
        i.put("matchPhotos", urls(s, m.getJSONArray("photos")).toJSONString());
        i.put("matchCost", cost == null ? "0" : cost.stripTrailingZeros().toPlainString());
        i.put("matchTime", m.getString("matchTime"));
        i.put("locationName", m.getString("locationName"));
        i.put("saishiStatus", m.getString("saishiStatus"));
        return i;
    }

    /** Matches the account collected (favourites of type 1), as rows; for WMyAccountRequest's shoucan.WGetMatchLists. */
    static JSONArray collectedMatches(TutoringServer s, int accId) {
        JSONArray list = new JSONArray();
        for (JSONObject f : s.table("favourites").values()) {
            if (f.getIntValue("accId") == accId && f.getIntValue("type") == 1 && s.table("matches").containsKey(f.getIntValue("refId"))) {
                list.add(matchItem(s, s.table("matches").get(f.getIntValue("refId"))));
            }
        }
        return list;
    }

    private static boolean collected(TutoringServer s, int accId, int mid) {
        for (JSONObject f : s.table("favourites").values()) {
            if (f.getIntValue("accId") == accId && f.getIntValue("type") == 1 && f.getIntValue("refId") == mid) {
                return true;
            }
        }
        return false;
    }

    static List<JSONObject> notices(TutoringServer s, int accId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject n : s.table("notices").values()) {
            if (n.getIntValue("accId") == accId) {
                list.add(n);
            }
        }
        return list;
    }

    /** Unread notices of the account; for WMyAccountRequest's noticcount. */
    static int unreadNotices(TutoringServer s, int accId) {
        int n = 0;
        for (JSONObject notice : notices(s, accId)) {
            n += notice.getBooleanValue("read") ? 0 : 1;
        }
        return n;
    }
}
