// Stand-in for the tutoring REST server: the home, match-home and study pages (ads, notices, offers and hot
// courses, classes, schools, orgs, matches and news of the city) and the search by keyword over their names.
package tutoringserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class HomeEndpoints {
    private final TutoringServer s;

    HomeEndpoints(TutoringServer s) {
        this.s = s;
        s.handle("WNewHomepageRequest", this::homePage);
        s.handle("WGetMatchHomePageRequest", this::matchHomePage);
        s.handle("WGetClassHomePageRequest", this::studyPage);
        s.handle("WirelessSearchRequest", this::search);
        s.handle("WirelessSearchListRequest", this::searchList);
    }

    // greeting, today, the account's paid sign-ups and lessons today, its latest notices, current discount and group-buy courses
    private JSONObject homePage(TutoringServer.Req r) {
        int accId = r.num("accId");
        JSONObject o = TutoringServer.ok();
        o.put("accountname", accId == 0 ? "" : s.account(r).getString("nickName"));
        o.put("nowdate", new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA).format(new Date()));
        o.put("matchcount", signUps(accId, "match").size());
        o.put("lessoncount", signUps(accId, "course").size());
        o.put("keci", lessonsToday(accId));
        List<JSONObject> notices = MatchEndpoints.notices(s, accId);
        notices.sort(Comparator.comparing((JSONObject n) -> n.getString("createtime")).reversed());
        o.put("WMatchNoticLists", new JSONArray(new ArrayList<Object>(notices.subList(0, Math.min(3, notices.size())))));
        o.put("jianjiatehui", offers(r, 1));
        o.put("pintuantehui", offers(r, 2));
        return o;
    }

    private JSONObject matchHomePage(TutoringServer.Req r) {
        JSONObject o = TutoringServer.ok();
        o.put("adInfoLists", ads(r));
        List<JSONObject> news = new ArrayList<>();
        for (JSONObject n : s.table("news").values()) {
            JSONObject i = new JSONObject();
            i.put("newsId", n.getIntValue("id"));
            i.put("title", n.getString("title"));
            i.put("newsPhoto", s.url(n.getString("photo")));
            i.put("createTime", n.getString("createTime"));
            news.add(i);
        }
        news.sort(Comparator.comparing((JSONObject n) -> n.getString("createTime")).reversed());
        o.put("WGetMatchNewsLists", TutoringServer.page(news, r).get("item"));
        List<JSONObject> orgs = new ArrayList<>();
        for (JSONObject org : nearest(ofCity("orgs", r), r)) {
            orgs.add(org(org, r));
        }
        o.put("WGetOrgLists", TutoringServer.page(orgs, r).get("item"));
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject m : hottest(ofCity("matches", r), "match")) {
            matches.add(MatchEndpoints.matchItem(s, m));
        }
        o.put("WGetMatchLists", TutoringServer.page(matches, r).get("item"));
        return o;
    }

    private JSONObject studyPage(TutoringServer.Req r) {
        JSONObject o = TutoringServer.ok();
        o.put("adInfoLists", ads(r));
        List<JSONObject> courses = new ArrayList<>();
        for (JSONObject c : hottest(ofCity("courses", r), "course")) {
            courses.add(course(c, r));
        }
        o.put("wZhaoXueLessonGetLists", TutoringServer.page(courses, r).get("item"));
        List<JSONObject> classes = new ArrayList<>();
        for (JSONObject c : byStar(ofCity("classes", r))) {
            classes.add(trialClass(c, r));
        }
        o.put("WClassGetLists", TutoringServer.page(classes, r).get("item"));
        List<JSONObject> campuses = new ArrayList<>();
        for (JSONObject c : nearest(ofCity("campuses", r), r)) {
            campuses.add(item(c, r, "id", "commentCount", "name", "adress", "star", "lable"));
        }
        o.put("WCampusGetLists", TutoringServer.page(campuses, r).get("item"));
        return o;
    }

    // suggestions of every kind whose name holds the title; the kind label picks the detail screen
    private JSONObject search(TutoringServer.Req r) {
        String title = r.str("title").trim();
        JSONArray infos = new JSONArray();
        String[][] kinds = {{"matches", "matchName", "赛事"}, {"orgs", "orgName", "赛事协会"}, {"classes", "name", "体验课"},
                {"campuses", "name", "培训机构"}, {"courses", "name", "课程"}};
        for (String[] kind : kinds) {
            for (JSONObject c : named(kind[0], kind[1], title)) {
                JSONObject i = new JSONObject();
                i.put("id", c.getIntValue("id"));
                i.put("searchType", kind[2]);
                i.put("title", c.getString(kind[1]));
                infos.add(i);
            }
        }
        JSONObject o = TutoringServer.ok();
        o.put("searchInfos", new JSONArray(infos.subList(0, Math.min(10, infos.size()))));
        return o;
    }

    // searchType 1 matches, 2 courses, 3 orgs, 4 trial classes; a page of those whose name holds the title
    private JSONObject searchList(TutoringServer.Req r) {
        String title = r.str("title").trim();
        List<JSONObject> items = new ArrayList<>();
        String key;
        switch (r.num("searchType")) {
            case 1:
                key = "matchLists";
                for (JSONObject m : named("matches", "matchName", title)) {
                    JSONObject i = MatchEndpoints.matchItem(s, m);
                    i.put("zhubanFang", m.getString("zhubanfang"));
                    items.add(i);
                }
                break;
            case 2:
                key = "lessonLists";
                for (JSONObject c : named("courses", "name", title)) {
                    items.add(course(c, r));
                }
                break;
            case 3:
                key = "orgLists";
                for (JSONObject c : named("orgs", "orgName", title)) {
                    items.add(org(c, r));
                }
                break;
            case 4:
                key = "courseInfoslist";
                for (JSONObject c : named("classes", "name", title)) {
                    items.add(trialClass(c, r));
                }
                break;
            default:
                throw TutoringServer.fail("未知的搜索类型");
        }
        JSONObject o = TutoringServer.ok();
        o.put(key, TutoringServer.page(items, r).get("item"));
        return o;
    }

    // an empty title names nothing
    private List<JSONObject> named(String kind, String nameKey, String title) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.table(kind).values()) {
            String name = c.getString(nameKey);
            if (!title.isEmpty() && name != null && name.toLowerCase().contains(title.toLowerCase())) {
                list.add(c);
            }
        }
        return list;
    }

    // records of the asked city; cityId 0 on either side means every city
    private List<JSONObject> ofCity(String kind, TutoringServer.Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.table(kind).values()) {
            if (r.num("cityId") == 0 || c.getIntValue("cityId") == 0 || c.getIntValue("cityId") == r.num("cityId")) {
                list.add(c);
            }
        }
        return list;
    }

    private JSONArray ads(TutoringServer.Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject ad : ofCity("ads", r)) {
            if (ad.getIntValue("adType") == r.num("adType")) {
                JSONObject i = new JSONObject();
                i.put("adPhoto", s.url(ad.getString("photo")));
                i.put("link", ad.getString("link"));
                list.add(i);
            }
        }
        return list;
    }

    // discounts (1) and group buys (2) of the city whose offer has not ended
    private JSONArray offers(TutoringServer.Req r, int activitytype) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONArray list = new JSONArray();
        for (JSONObject c : ofCity("courses", r)) {
            if (c.getIntValue("activitytype") == activitytype && now.compareTo(c.getString("endtime")) < 0) {
                list.add(course(c, r));
            }
        }
        return list;
    }

    private JSONObject course(JSONObject c, TutoringServer.Req r) {
        JSONObject i = item(c, r, "id", "activitytype", "name", "photo", "typeName", "classtype", "fitpeople", "jichu",
                "address", "label", "endtime", "salescost", "saleout", "originalcost");
        return i;
    }

    private JSONObject trialClass(JSONObject c, TutoringServer.Req r) {
        return item(c, r, "id", "commentCount", "name", "photo", "typeName", "address", "liping", "star");
    }

    private JSONObject org(JSONObject c, TutoringServer.Req r) {
        JSONObject i = item(c, r, "orgName", "orgLogo", "orgAdress", "orgDescrible", "lat");
        i.put("orgId", c.getIntValue("id"));
        i.put("orgLogo", s.url(c.getString("orgLogo")));
        return i;
    }

    // a list row: the given fields of the record, its photo as a URL and the distance from the asker, when located
    private JSONObject item(JSONObject c, TutoringServer.Req r, String... keys) {
        JSONObject i = new JSONObject();
        for (String key : keys) {
            if (c.containsKey(key)) {
                i.put(key, c.get(key));
            }
        }
        if (c.containsKey("photo")) {
            i.put("photo", s.url(c.getString("photo")));
        }
        double km = km(r, c);
        i.put("distance", km < 0 ? "" : km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
        return i;
    }

    private List<JSONObject> nearest(List<JSONObject> list, TutoringServer.Req r) {
        list.sort(Comparator.comparingDouble((JSONObject c) -> km(r, c)));
        return list;
    }

    private static List<JSONObject> byStar(List<JSONObject> list) {
        list.sort(Comparator.comparingDouble((JSONObject c) -> c.getDoubleValue("star")).reversed());
        return list;
    }

    // most paid orders first, then the best rated
    private List<JSONObject> hottest(List<JSONObject> list, String kind) {
        byStar(list);
        list.sort(Comparator.comparingInt((JSONObject c) -> -orders(kind, c.getIntValue("id"))));
        return list;
    }

    private int orders(String kind, int refId) {
        int n = 0;
        for (JSONObject o : s.table("orders").values()) {
            if (kind.equals(o.getString("kind")) && o.getIntValue("refId") == refId && o.getIntValue("status") == 1) {
                n++;
            }
        }
        return n;
    }

    // the account's paid sign-ups of a kind, as its "signed up" lists count them (stage fees left out)
    private List<JSONObject> signUps(int accId, String kind) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : s.table("orders").values()) {
            if (o.getIntValue("accId") == accId && kind.equals(o.getString("kind")) && o.getIntValue("status") == 1
                    && o.getIntValue("sid") == 0) {
                list.add(o);
            }
        }
        return list;
    }

    // lessons (keci) today of the classes the account's paid course orders put a student in
    private int lessonsToday(int accId) {
        List<Integer> orders = new ArrayList<>();
        for (JSONObject o : signUps(accId, "course")) {
            orders.add(o.getIntValue("id"));
        }
        int n = 0;
        for (JSONObject k : s.table("keci").values()) {
            if (TeacherEndpoints.date(k).equals(TeacherEndpoints.today())
                    && TeacherEndpoints.students(s, k).stream().anyMatch(st -> orders.contains(st.getIntValue("orderid")))) {
                n++;
            }
        }
        return n;
    }

    // kilometres from the asker's lat/lng to the record's, or -1 when the asker is not located
    private static double km(TutoringServer.Req r, JSONObject c) {
        Double lat = TypeUtils.castToDouble(r.body.get("lat"));
        Double lng = TypeUtils.castToDouble(r.body.get("lng"));
        if (lat == null || lng == null || lat == 0 && lng == 0) {
            return -1;
        }
        double dLat = Math.toRadians(c.getDoubleValue("lat") - lat);
        double dLng = Math.toRadians(c.getDoubleValue("lng") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.getDoubleValue("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
