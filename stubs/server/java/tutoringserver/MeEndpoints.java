// Stand-in for the tutoring REST server: a parent's sign-ups calendar, course progress, one lesson of a student, the lesson calendar, and the verified students list.
package tutoringserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the shared kinds: "orders" (paid sign-ups of the account; a course order's student is the "students" record
 * with its orderid), the teacher side's "sections", "keci", "kaoqin" and "worknotes", "teachers" (phone added here),
 * and "cansai" (signed match codes). Lesson status for a student: 1 present, 2 absent, 3 and 4 leave, 0 no roll call.
 */
class MeEndpoints {
    private static final String NO_DATE = "2000-01-01";
    private final TutoringServer s;

    MeEndpoints(TutoringServer s) {
        this.s = s;
        s.handle("WGetMyCalendarRequest", this::calendar);
        s.handle("WshangkejinduListRequest", this::progress);
        s.handle("WkeciInfobystudentRequest", this::lesson);
        s.handle("WGetMyLessonCalendarRequest", this::lessonCalendar);
        s.handle("WVerificationListRequest", this::verified);
    }

    /** Orders of the account waiting for payment; for WMyAccountRequest's paidCount (the wait-pay badge). */
    static int unpaidOrders(TutoringServer s, int accId) {
        int n = 0;
        for (JSONObject o : s.table("orders").values()) {
            n += o.getIntValue("accId") == accId && o.getIntValue("status") == 0 ? 1 : 0;
        }
        return n;
    }

    // ---- lessons of a student ----

    private JSONObject student(int orderid) {
        for (JSONObject st : s.table("students").values()) {
            if (st.getIntValue("orderid") == orderid) {
                return st;
            }
        }
        return null;
    }

    private JSONObject record(JSONObject keci, JSONObject student) {
        return s.table("kaoqin").get(TeacherEndpoints.kid(keci.getIntValue("id"), student.getIntValue("id")));
    }

    /** The lessons of the student's class and those it was put into as a make-up, by day and hour. */
    private List<JSONObject> lessons(JSONObject student) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject k : s.table("keci").values()) {
            if (TeacherEndpoints.students(s, k).contains(student)) {
                list.add(k);
            }
        }
        list.sort(Comparator.comparing((JSONObject k) -> TeacherEndpoints.date(k) + k.getString("timezonestart")));
        return list;
    }

    /** Held for the student: the roll call has it, or the day is past. */
    private boolean held(JSONObject keci, JSONObject student) {
        return TeacherEndpoints.status(s, keci, student.getIntValue("id")) != 0
                || TeacherEndpoints.date(keci).compareTo(TeacherEndpoints.today()) < 0;
    }

    private static String statusText(int status) {
        switch (status) {
            case 1:
                return "到课";
            case 2:
                return "旷课";
            case 3:
            case 4:
                return "请假";
            default:
                return "未点名";
        }
    }

    private String teacherName(JSONObject keci) {
        JSONObject t = s.table("teachers").get(TeacherEndpoints.tid(s, keci));
        return t == null ? "" : t.getString("name");
    }

    private String teacherPhone(JSONObject keci) {
        JSONObject t = s.table("teachers").get(TeacherEndpoints.tid(s, keci));
        return t == null ? "" : t.getString("phone");
    }

    private String courseName(JSONObject keci) {
        return TeacherEndpoints.name(s, "courses", TeacherEndpoints.section(s, keci).getIntValue("lessonid"));
    }

    private static String day(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("y-M-d")).toString();
        } catch (RuntimeException e) {
            throw TutoringServer.fail("日期格式错误");
        }
    }

    // ---- endpoints ----

    // The account's paid sign-ups, newest first: 1 matches, 2 trial classes, 3 courses. With startTime/endTime (the
    // calendar) only those on a day of the range, a course once a lesson day of its student; otherwise paged.
    private JSONObject calendar(TutoringServer.Req r) {
        int accId = s.account(r).getIntValue("accId");
        boolean range = !r.str("startTime").isEmpty() && !r.str("endTime").isEmpty();
        String from = range ? day(r.str("startTime")) : "";
        String to = range ? day(r.str("endTime")) : "";
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject order : s.table("orders").values()) {
            if (order.getIntValue("accId") != accId || order.getIntValue("status") != 1 || order.getIntValue("sid") != 0) {
                continue;
            }
            List<JSONObject> entries = new ArrayList<>();
            JSONObject b = signUp(order);
            JSONObject st = "course".equals(order.getString("kind")) ? student(order.getIntValue("id")) : null;
            if (range && st != null) {
                for (JSONObject k : lessons(st)) {
                    JSONObject e = signUp(order);
                    e.put("matchStartTime", TeacherEndpoints.date(k));
                    e.put("matchEndTime", TeacherEndpoints.date(k));
                    entries.add(e);
                }
            } else {
                entries.add(b);
            }
            for (JSONObject e : entries) {
                if (!range || e.getString("matchStartTime").compareTo(to) <= 0 && e.getString("matchEndTime").compareTo(from) >= 0) {
                    items.add(0, e);
                }
            }
        }
        JSONObject o = TutoringServer.ok();
        o.put("myCalendars", TutoringServer.page(items, r).get("item"));
        return o;
    }

    private JSONObject signUp(JSONObject order) {
        JSONObject b = new JSONObject();
        int refId = order.getIntValue("refId");
        b.put("orderId", order.getIntValue("id"));
        b.put("mid", refId);
        b.put("gid", order.getIntValue("groupId"));
        JSONArray infos = new JSONArray();
        List<String> names = new ArrayList<>();
        for (Object c : order.getJSONArray("contacts")) {
            JSONObject given = (JSONObject) c;
            JSONObject info = new JSONObject();
            info.put("cid", given.getIntValue("contactsId"));
            info.put("cname", given.getString("contactsName"));
            infos.add(info);
            names.add(given.getString("contactsName"));
        }
        b.put("contactsinfos", infos);
        b.put("contacts", String.join("、", names));
        String kind = order.getString("kind");
        if ("match".equals(kind)) {
            JSONObject m = s.table("matches").getOrDefault(refId, new JSONObject());
            String time = m.getString("matchTime") == null ? NO_DATE : m.getString("matchTime").substring(0, 10);
            b.put("orderType", 1);
            b.put("productName", m.getString("matchName"));
            b.put("matchAdress", m.getString("matchAddress"));
            b.put("matchStartTime", time);
            b.put("matchEndTime", time);
            b.put("iscansaizheng", "true");
            ListEndpoints.stage(s, order, b);
        } else if ("class".equals(kind)) {
            JSONObject c = s.table("classes").getOrDefault(refId, new JSONObject());
            String time = c.getString("classTime") == null ? NO_DATE : c.getString("classTime").substring(0, 10);
            b.put("orderType", 2);
            b.put("productName", c.getString("name"));
            b.put("schoolName", TeacherEndpoints.name(s, "campuses", c.getIntValue("cid")));
            b.put("matchAdress", c.getString("address"));
            b.put("matchStartTime", time);
            b.put("matchEndTime", time);
        } else {
            JSONObject c = s.table("courses").getOrDefault(refId, new JSONObject());
            b.put("orderType", 3);
            b.put("productName", c.getString("name"));
            b.put("schoolName", TeacherEndpoints.name(s, "campuses", c.getIntValue("cid")));
            b.put("jiekestatus", order.getString("jiekestatus") == null ? "在读" : order.getString("jiekestatus"));
            // the counts the order holds, else those of its student's lessons; the period from the lessons, else the
            // order's ("yyyy-MM-dd 至 yyyy-MM-dd")
            JSONObject st = student(order.getIntValue("id"));
            List<JSONObject> lessons = st == null ? new ArrayList<>() : lessons(st);
            int done = 0;
            for (JSONObject k : lessons) {
                done += held(k, st) ? 1 : 0;
            }
            String period = order.getString("matchTime") == null ? NO_DATE + " 至 " + NO_DATE : order.getString("matchTime");
            b.put("yishangkecount", order.containsKey("yishangkecount") ? order.getIntValue("yishangkecount") : done);
            b.put("totalkeshicount", order.containsKey("totalkeshicount") ? order.getIntValue("totalkeshicount") : lessons.size());
            b.put("matchStartTime", lessons.isEmpty() ? period.substring(0, 10) : TeacherEndpoints.date(lessons.get(0)));
            b.put("matchEndTime", lessons.isEmpty() ? period.substring(period.length() - 10)
                    : TeacherEndpoints.date(lessons.get(lessons.size() - 1)));
        }
        return b;
    }

    // The course's student, hours and lessons: held ones (isshangke) with attendance counts, or those to come.
    private JSONObject progress(TutoringServer.Req r) {
        JSONObject order = s.table("orders").get(r.num("orderid"));
        if (order == null || !"course".equals(order.getString("kind"))) {
            throw TutoringServer.fail("订单不存在");
        }
        JSONObject course = s.table("courses").getOrDefault(order.getIntValue("refId"), new JSONObject());
        JSONObject st = student(order.getIntValue("id"));
        List<JSONObject> lessons = st == null ? new ArrayList<>() : lessons(st);
        JSONArray items = new JSONArray();
        int[] counts = new int[5];
        int held = 0;
        int used = 0;
        for (JSONObject k : lessons) {
            int status = TeacherEndpoints.status(s, k, st.getIntValue("id"));
            used += status == 1 || status == 2 ? k.getIntValue("keshi") : 0;
            boolean isHeld = held(k, st);
            held += isHeld ? 1 : 0;
            if (isHeld != r.flag("isshangke")) {
                continue;
            }
            counts[status]++;
            JSONObject rec = record(k, st);
            JSONObject i = new JSONObject();
            i.put("kid", TeacherEndpoints.kid(k.getIntValue("id"), st.getIntValue("id")));
            i.put("workid", k.getIntValue("id"));
            i.put("lessontime", TeacherEndpoints.date(k));
            i.put("lessonweek", TeacherEndpoints.week(TeacherEndpoints.date(k)));
            i.put("timezonestart", k.getString("timezonestart"));
            i.put("timezoneend", k.getString("timezoneend"));
            i.put("sectionname", TeacherEndpoints.section(s, k).getString("sectionname"));
            i.put("teachername", teacherName(k));
            i.put("teacherphone", teacherPhone(k));
            i.put("roomname", TeacherEndpoints.room(s, k).getString("roomname"));
            i.put("kaoqingstatus", statusText(status));
            i.put("bukestatus", status >= 2 ? (rec == null || rec.getString("bukestatus") == null ? "待安排" : rec.getString("bukestatus")) : "");
            items.add(i);
        }
        JSONObject jindu = new JSONObject();
        jindu.put("total", items.size());
        jindu.put("daoke", counts[1]);
        jindu.put("kuangke", counts[2]);
        jindu.put("qingjia", counts[3] + counts[4]);
        jindu.put("weidianming", counts[0]);
        jindu.put("keciinfos", items);
        int total = st == null ? order.getIntValue("totalkeshicount") : st.getIntValue("totalkeshi");
        JSONObject o = TutoringServer.ok();
        o.put("jiekestatus", order.getString("jiekestatus") == null ? "在读" : order.getString("jiekestatus"));
        o.put("lessonname", course.getString("name"));
        o.put("totalkeshi", total);
        o.put("kexiaokeshi", total - used);
        o.put("contactname", order.getJSONArray("contacts").getJSONObject(0).getString("contactsName"));
        JSONObject contact = s.table("contacts").get(order.getJSONArray("contacts").getJSONObject(0).getIntValue("contactsId"));
        JSONArray photos = contact == null || contact.getJSONArray("photos") == null ? new JSONArray() : contact.getJSONArray("photos");
        o.put("contactphoto", photos.isEmpty() ? "" : s.url(photos.getString(0)));
        o.put("yishangkeci", held);
        o.put("weishangkeci", lessons.size() - held);
        o.put("saletype", course.getIntValue("saletype"));
        o.put("timestart", lessons.isEmpty() ? "" : TeacherEndpoints.date(lessons.get(0)));
        o.put("timeend", lessons.isEmpty() ? "" : TeacherEndpoints.date(lessons.get(lessons.size() - 1)));
        o.put("jinduinfos", jindu);
        return o;
    }

    // One lesson of one student (kid = workid * 1000 + student id), with the make-up lesson arranged for a missed one.
    private JSONObject lesson(TutoringServer.Req r) {
        JSONObject k = TeacherEndpoints.keci(s, r.num("workid"));
        JSONObject st = s.table("students").get(r.num("kid") % 1000);
        if (r.num("kid") / 1000 != k.getIntValue("id") || st == null || !TeacherEndpoints.students(s, k).contains(st)) {
            throw TutoringServer.fail("该学员不在本节课");
        }
        JSONObject sec = TeacherEndpoints.section(s, k);
        int status = TeacherEndpoints.status(s, k, st.getIntValue("id"));
        JSONObject rec = record(k, st);
        JSONObject o = TutoringServer.ok();
        o.put("lessontime", TeacherEndpoints.date(k));
        o.put("lessonweek", TeacherEndpoints.week(TeacherEndpoints.date(k)));
        o.put("lessonname", courseName(k));
        o.put("schoolname", TeacherEndpoints.name(s, "campuses", sec.getIntValue("cid")));
        o.put("timezonestart", k.getString("timezonestart"));
        o.put("timezoneend", k.getString("timezoneend"));
        o.put("sectionname", sec.getString("sectionname"));
        o.put("teachername", teacherName(k));
        o.put("teacherphone", teacherPhone(k));
        o.put("roomname", TeacherEndpoints.room(s, k).getString("roomname"));
        o.put("kaoqingstatus", held(k, st) ? statusText(status) : "未上课");
        o.put("kaoqingreason", rec == null ? "" : rec.getString("reason"));
        o.put("bukestatus", status >= 2 ? (rec == null || rec.getString("bukestatus") == null ? "待安排" : rec.getString("bukestatus")) : "");
        if (rec != null && "已安排".equals(rec.getString("bukestatus"))) {
            JSONObject makeUp = TeacherEndpoints.keci(s, rec.getIntValue("bukeworkid"));
            o.put("chabanbanji", TeacherEndpoints.section(s, makeUp).getString("sectionname"));
            o.put("chabanshangketime", TeacherEndpoints.date(makeUp));
            o.put("chabanweek", TeacherEndpoints.week(TeacherEndpoints.date(makeUp)));
            o.put("chabantimestart", makeUp.getString("timezonestart"));
            o.put("chabantimeend", makeUp.getString("timezoneend"));
            o.put("chabanteacher", teacherName(makeUp));
            o.put("chabanroom", TeacherEndpoints.room(s, makeUp).getString("roomname"));
        }
        if (rec != null && rec.containsKey("biaojimark")) {
            o.put("chabanbiaojimark", rec.getString("biaojimark"));
        }
        boolean noted = false;
        for (JSONObject n : s.table("worknotes").values()) {
            noted |= n.getIntValue("workid") == k.getIntValue("id");
        }
        o.put("isdianping", noted);
        return o;
    }

    // Lessons of the account's students (those of its paid course orders) from startTime to endTime.
    private JSONObject lessonCalendar(TutoringServer.Req r) {
        int accId = s.account(r).getIntValue("accId");
        String from = r.str("startTime").isEmpty() ? "" : day(r.str("startTime"));
        String to = r.str("endTime").isEmpty() ? "9999" : day(r.str("endTime"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject order : s.table("orders").values()) {
            JSONObject st = student(order.getIntValue("id"));
            if (order.getIntValue("accId") != accId || order.getIntValue("status") != 1 || st == null) {
                continue;
            }
            for (JSONObject k : lessons(st)) {
                String date = TeacherEndpoints.date(k);
                if (date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                    continue;
                }
                int lessonid = TeacherEndpoints.section(s, k).getIntValue("lessonid");
                JSONObject i = new JSONObject();
                i.put("kid", TeacherEndpoints.kid(k.getIntValue("id"), st.getIntValue("id")));
                i.put("workid", k.getIntValue("id"));
                i.put("contactname", st.getString("contactname"));
                i.put("timeZoneStart", k.getString("timezonestart"));
                i.put("timeZoneEnd", k.getString("timezoneend"));
                i.put("lessonid", lessonid);
                i.put("lessonname", courseName(k));
                i.put("typename", s.table("courses").getOrDefault(lessonid, new JSONObject()).getString("typeName"));
                i.put("schoolname", TeacherEndpoints.name(s, "campuses", TeacherEndpoints.section(s, k).getIntValue("cid")));
                i.put("kaoqinstatus", held(k, st) ? statusText(TeacherEndpoints.status(s, k, st.getIntValue("id"))) : "未上课");
                i.put("lessontime", date);
                i.put("weekday", TeacherEndpoints.week(date));
                items.add(i);
            }
        }
        items.sort(Comparator.comparing((JSONObject i) -> i.getString("lessontime") + i.getString("timeZoneStart")));
        JSONObject o = TutoringServer.ok();
        o.put("myLessonCalendars", items);
        return o;
    }

    // Match entrants whose code was checked in by scan or typed code, latest first.
    private JSONObject verified(TutoringServer.Req r) {
        s.account(r);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject c : s.table("cansai").values()) {
            if (c.getBooleanValue("signed")) {
                JSONObject i = new JSONObject();
                i.put("name", c.getString("name"));
                i.put("idCode", c.getString("code"));
                i.put("matchName", s.table("matches").getOrDefault(c.getIntValue("mid"), new JSONObject()).getString("matchName"));
                i.put("groupName", s.table("matchgroups").getOrDefault(c.getIntValue("gid"), new JSONObject()).getString("groupName"));
                i.put("signtime", c.getString("signtime") == null ? "" : c.getString("signtime"));
                items.add(i);
            }
        }
        items.sort(Comparator.comparing((JSONObject i) -> i.getString("signtime")).reversed());
        return TutoringServer.data(TutoringServer.page(items, r));
    }
}
