// Stand-in for the tutoring REST server: course, trial-class, school and org lists, an org's home page and the user's sign-ups.
package tutoringserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

class ListEndpoints {
    private final TutoringServer s;

    ListEndpoints(TutoringServer s) {
        this.s = s;
        s.handle("WZhaoXueLessonGetListRequest", this::courseList);
        s.handle("WClassGetListRequest", this::classList);
        s.handle("WCampusGetListRequest", this::schoolList);
        s.handle("WGetOrgListRequest", this::orgList);
        s.handle("WOrgHomePageInfoRequest", this::orgHomePage);
        s.handle("WGetMyBaomingRequest", this::myBaoming);
    }

    // activitytype 0 lists every course, 1 only discounts, 2 only group buys
    private JSONObject courseList(TutoringServer.Req r) {
        int type = r.num("activitytype");
        return list("courses", "photo", r, r.num("sortType"),
                c -> ofClassType(c, r) && (type == 0 || c.getIntValue("activitytype") == type));
    }

    private JSONObject classList(TutoringServer.Req r) {
        return list("classes", "photo", r, r.num("sortType"), c -> ofClassType(c, r));
    }

    private JSONObject schoolList(TutoringServer.Req r) {
        return list("campuses", "photo", r, r.num("sortType"), c -> true);
    }

    // nearest first
    private JSONObject orgList(TutoringServer.Req r) {
        JSONObject o = list("orgs", "orgLogo", r, 2, c -> true);
        for (Object item : o.getJSONObject("data").getJSONArray("item")) {
            ((JSONObject) item).put("orgId", ((JSONObject) item).getIntValue("id"));
        }
        return o;
    }

    // filters 0 mean any: campus (cid) and the three levels of assets/selectRank.json
    private static boolean ofClassType(JSONObject c, TutoringServer.Req r) {
        for (String key : new String[]{"cid", "typeone", "typetwo", "typethree"}) {
            if (r.num(key) != 0 && c.getIntValue(key) != r.num(key)) {
                return false;
            }
        }
        return true;
    }

    // records of the city (any when cityId is 0), sorted: 0 as entered, 1 rating high-low, 2 distance near-far
    private JSONObject list(String kind, String photoKey, TutoringServer.Req r, int sortType, Predicate<JSONObject> match) {
        double lat = coordinate(r, "lat");
        double lng = coordinate(r, "lng");
        boolean located = lat != 0 || lng != 0;
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject c : s.table(kind).values()) {
            if ((r.num("cityId") == 0 || c.getIntValue("cityId") == r.num("cityId")) && match.test(c)) {
                JSONObject item = (JSONObject) c.clone();
                item.put(photoKey, s.url(c.getString(photoKey)));
                double km = km(lat, lng, c.getDoubleValue("lat"), c.getDoubleValue("lng"));
                item.put("distance", !located ? "" : km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
                items.add(item);
            }
        }
        if (sortType == 1) {
            items.sort(Comparator.comparingDouble((JSONObject c) -> c.getDoubleValue("star")).reversed());
        } else if (sortType == 2 && located) {
            items.sort(Comparator.comparingDouble((JSONObject c) -> km(lat, lng, c.getDoubleValue("lat"), c.getDoubleValue("lng"))));
        }
        return TutoringServer.data(TutoringServer.page(items, r));
    }

    private static double coordinate(TutoringServer.Req r, String key) {
        Double v = TypeUtils.castToDouble(r.body.get(key));
        return v == null ? 0 : v;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // an org (uid is its id) and a page of the matches it organises
    private JSONObject orgHomePage(TutoringServer.Req r) {
        JSONObject org = s.table("orgs").get(r.num("uid"));
        if (org == null) {
            throw TutoringServer.fail("协会不存在");
        }
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject m : s.table("matches").values()) {
            if (m.getIntValue("orgId") == org.getIntValue("id")) {
                JSONObject item = MatchEndpoints.matchItem(s, m);
                item.put("saishiphoto", s.url(m.getJSONArray("photos").getString(0)));
                matches.add(item);
            }
        }
        JSONObject o = TutoringServer.ok();
        o.put("orgName", org.getString("orgName"));
        o.put("orgLogo", s.url(org.getString("orgLogo")));
        o.put("orgDescrible", org.getString("orgDescrible"));
        o.put("orgMatchLists", TutoringServer.page(matches, r).get("item"));
        return o;
    }

    // the account's paid orders, newest first: baomingtype 1 matches, 2 courses; an order of a stage (sid) is that stage's fee
    private JSONObject myBaoming(TutoringServer.Req r) {
        String kind = r.num("baomingtype") == 1 ? "match" : "course";
        List<JSONObject> signUps = new ArrayList<>();
        for (JSONObject order : s.table("orders").values()) {
            if (order.getIntValue("accId") == r.num("accId") && kind.equals(order.getString("kind"))
                    && order.getIntValue("status") == 1 && order.getIntValue("sid") == 0) {
                signUps.add(0, signUp(order));
            }
        }
        JSONObject page = TutoringServer.page(signUps, r);
        JSONObject o = TutoringServer.ok();
        o.put("total", page.get("total"));
        o.put("mybaomings", page.get("item"));
        return o;
    }

    private JSONObject signUp(JSONObject order) {
        JSONObject b = new JSONObject();
        for (String key : new String[]{"matchTime", "yishangkecount", "totalkeshicount", "jiekestatus"}) {
            if (order.containsKey(key)) {
                b.put(key, order.get(key));
            }
        }
        int refId = order.getIntValue("refId");
        b.put("orderId", order.getIntValue("id"));
        b.put("mid", refId);
        b.put("gid", order.getIntValue("groupId"));
        b.put("paymoney", order.getIntValue("price"));
        JSONArray infos = new JSONArray();
        List<String> names = new ArrayList<>();
        for (Object c : order.getJSONArray("contacts")) {
            JSONObject info = new JSONObject();
            info.put("cid", ((JSONObject) c).getIntValue("contactsId"));
            info.put("cname", ((JSONObject) c).getString("contactsName"));
            infos.add(info);
            names.add(info.getString("cname"));
        }
        b.put("contactsinfos", infos);
        b.put("contacts", String.join("、", names));
        b.put("isTeam", names.size() > 1);
        if ("match".equals(order.getString("kind"))) {
            JSONObject m = s.table("matches").getOrDefault(refId, new JSONObject());
            b.put("orderType", 1);
            b.put("productName", m.getString("matchName"));
            b.put("matchTime", m.getString("matchTime"));
            b.put("matchStartTime", m.getString("matchTime"));
            b.put("matchAdress", m.getString("matchAddress"));
            b.put("lat", m.getString("lat"));
            b.put("lng", m.getString("lng"));
            b.put("iscansaizheng", true);
            stage(s, order, b);
        } else {
            JSONObject c = s.table("courses").getOrDefault(refId, new JSONObject());
            JSONObject campus = s.table("campuses").getOrDefault(c.getIntValue("cid"), new JSONObject());
            b.put("orderType", 2);
            b.put("productName", c.getString("name"));
            b.put("schoolName", campus.getString("name"));
            b.putIfAbsent("totalkeshicount", c.getIntValue("totalclass"));
            b.putIfAbsent("jiekestatus", "在读");
        }
        return b;
    }

    // A promotion notice of the order (sid != 0) opens a further stage, whose fee is paid once an order of the
    // account for that sid is paid; the latest one is the stage shown.
    static void stage(TutoringServer s, JSONObject order, JSONObject b) {
        int stages = 1;
        String payStatus = "已支付";
        for (JSONObject n : MatchEndpoints.notices(s, order.getIntValue("accId"))) {
            if (n.getIntValue("orderid") == order.getIntValue("id") && n.getIntValue("sid") != 0) {
                stages++;
                b.put("sid", n.getIntValue("sid"));
                b.put("sname", n.getString("gname"));
                b.put("jiezhitime", n.getString("jiezhitime"));
                payStatus = !n.getBooleanValue("needPay") || paid(s, order.getIntValue("accId"), n.getIntValue("sid")) ? "已支付"
                        : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()).compareTo(n.getString("jiezhitime")) > 0
                        ? "已过最晚缴费时间" : "待支付";
            }
        }
        b.put("schedulecount", stages);
        b.put("paystatus", payStatus);
    }

    private static boolean paid(TutoringServer s, int accId, int sid) {
        for (JSONObject o : s.table("orders").values()) {
            if (o.getIntValue("accId") == accId && o.getIntValue("sid") == sid && o.getIntValue("status") == 1) {
                return true;
            }
        }
        return false;
    }
}
