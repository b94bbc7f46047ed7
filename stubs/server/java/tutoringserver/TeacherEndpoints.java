// Stand-in for the tutoring REST server: the teacher's side (home, timetable, classes, lessons, roll call, lesson notes, rescheduling).
package tutoringserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Kinds: "teachers" (a teacher at one school: uid of the app account, cid, name), "rooms" (cid, roomname),
 * "sections" (a class: cid, lessonid = course id, sectionname, tid, roomid), "keci" (one lesson of a class:
 * sectionid, day = offset from today until "lessontime" is set, timezonestart/end, keshi, done = roll call
 * taken with everyone present, optional tid/roomid overriding the class's), "students" (sectionid, contactname,
 * contactphone, contactid, orderid, totalkeshi) and "kaoqin" (roll-call records by kid = workid * 1000 + student
 * id: status 1 present, 2 absent, 3 leave, 4 leave by proxy, reason, and the make-up fields of BukeEndpoints).
 */
class TeacherEndpoints {
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private final TutoringServer s;

    TeacherEndpoints(TutoringServer s) {
        this.s = s;
        s.handle("WjiaowuHomePageRequest", this::homePage);
        s.handle("WjiaoshikebiaoListRequest", this::timetable);
        s.handle("WsectionInfoRequest", this::sectionInfo);
        s.handle("WshangkeReprotListRequest", this::reportList);
        s.handle("WkeshiInfoRequest", this::keshiInfo);
        s.handle("WkeciInfoRequest", this::keciInfo);
        s.handle("ZhaoXueKaoqinOpreateRequest", this::rollCall);
        s.handle("WWorklessonCommentRequest", this::addNote);
        s.handle("WWorklessonCommentListRequest", this::notes);
        s.handle("WjiaoshitiaokeRequest", this::reschedule);
        s.handle("ZhaoXueTeacherSearchListRequest", this::teacherChoices);
        s.handle("ZhaoXueRoomSearchtListRequest", this::roomChoices);
    }

    // ---- shared with BukeEndpoints ----

    /** The lesson's day (yyyy-MM-dd), fixed from its offset on first use. */
    static String date(JSONObject keci) {
        if (!keci.containsKey("lessontime")) {
            keci.put("lessontime", LocalDate.now().plusDays(keci.getIntValue("day")).toString());
        }
        return keci.getString("lessontime");
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String week(String date) {
        return WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1];
    }

    static JSONObject keci(TutoringServer s, int workid) {
        JSONObject keci = s.table("keci").get(workid);
        if (keci == null) {
            throw TutoringServer.fail("课次不存在");
        }
        return keci;
    }

    static JSONObject section(TutoringServer s, JSONObject keci) {
        return s.table("sections").get(keci.getIntValue("sectionid"));
    }

    static int tid(TutoringServer s, JSONObject keci) {
        return keci.containsKey("tid") ? keci.getIntValue("tid") : section(s, keci).getIntValue("tid");
    }

    static JSONObject room(TutoringServer s, JSONObject keci) {
        return s.table("rooms").get(keci.containsKey("roomid") ? keci.getIntValue("roomid") : section(s, keci).getIntValue("roomid"));
    }

    static String name(TutoringServer s, String kind, int id) {
        JSONObject o = s.table(kind).get(id);
        return o == null ? "" : o.getString("name");
    }

    static int kid(int workid, int studentId) {
        return workid * 1000 + studentId;
    }

    /** The class's students, then those put into this lesson as a make-up. */
    static List<JSONObject> students(TutoringServer s, JSONObject keci) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject st : s.table("students").values()) {
            if (st.getIntValue("sectionid") == keci.getIntValue("sectionid")) {
                list.add(st);
            }
        }
        for (JSONObject k : s.table("kaoqin").values()) {
            if ("已安排".equals(k.getString("bukestatus")) && k.getIntValue("bukeworkid") == keci.getIntValue("id")) {
                list.add(s.table("students").get(k.getIntValue("id") % 1000));
            }
        }
        return list;
    }

    static int status(TutoringServer s, JSONObject keci, int studentId) {
        JSONObject k = s.table("kaoqin").get(kid(keci.getIntValue("id"), studentId));
        return k != null ? k.getIntValue("status") : keci.getBooleanValue("done") ? 1 : 0;
    }

    /** Roll call taken: every student has a status. */
    static boolean held(TutoringServer s, JSONObject keci) {
        List<JSONObject> students = students(s, keci);
        for (JSONObject st : students) {
            if (status(s, keci, st.getIntValue("id")) == 0) {
                return false;
            }
        }
        return !students.isEmpty();
    }

    static int count(TutoringServer s, JSONObject keci, int status) {
        int n = 0;
        for (JSONObject st : students(s, keci)) {
            n += status(s, keci, st.getIntValue("id")) == status ? 1 : 0;
        }
        return n;
    }

    /** Lessons of a teacher at a school, by day and start time. */
    List<JSONObject> lessonsOf(int cid, int tid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject k : s.table("keci").values()) {
            if (section(s, k).getIntValue("cid") == cid && tid(s, k) == tid) {
                list.add(k);
            }
        }
        list.sort(Comparator.comparing((JSONObject k) -> date(k) + k.getString("timezonestart")));
        return list;
    }

    private JSONObject teacherOfSchool(int uid, int cid) {
        for (JSONObject t : s.table("teachers").values()) {
            if (t.getIntValue("uid") == uid && uid != 0 && t.getIntValue("cid") == cid) {
                return t;
            }
        }
        throw TutoringServer.fail("没有这所学校的教师权限");
    }

    private static String normDate(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("y-M-d")).toString();
        } catch (RuntimeException e) {
            throw TutoringServer.fail("日期格式错误");
        }
    }

    // ---- endpoints ----

    private JSONObject homePage(TutoringServer.Req r) {
        JSONArray schools = new JSONArray();
        for (JSONObject t : s.table("teachers").values()) {
            if (t.getIntValue("uid") != r.num("uid") || r.num("uid") == 0) {
                continue;
            }
            int cid = t.getIntValue("cid");
            List<JSONObject> lessons = lessonsOf(cid, t.getIntValue("id"));
            JSONObject o = new JSONObject();
            o.put("cid", cid);
            o.put("tid", t.getIntValue("id"));
            o.put("cname", name(s, "campuses", cid));
            o.put("teachername", t.getString("name"));
            o.put("currenttime", today());
            o.put("currentweek", week(today()));
            int roll = 0;
            JSONArray todays = new JSONArray();
            for (JSONObject k : lessons) {
                roll += date(k).compareTo(today()) <= 0 && !held(s, k) ? 1 : 0;
                if (date(k).equals(today())) {
                    JSONObject item = new JSONObject();
                    item.put("timestart", k.getString("timezonestart"));
                    item.put("timeend", k.getString("timezoneend"));
                    item.put("sectionname", section(s, k).getString("sectionname"));
                    item.put("roomname", room(s, k).getString("roomname"));
                    todays.add(item);
                }
            }
            o.put("dianmingcount", roll);
            o.put("kebiaos", todays);
            // hours taught per month, from the month of the first lesson here, at most the last six months
            Map<String, Integer> hours = new TreeMap<>();
            LocalDate month = LocalDate.now().withDayOfMonth(1);
            LocalDate first = lessons.isEmpty() ? month : LocalDate.parse(date(lessons.get(0))).withDayOfMonth(1);
            for (int i = 0; i < 6 && !month.isBefore(first); i++, month = month.minusMonths(1)) {
                hours.put(month.toString().substring(0, 7), 0);
            }
            for (JSONObject k : lessons) {
                String key = date(k).substring(0, 7);
                if (hours.containsKey(key) && held(s, k)) {
                    hours.put(key, hours.get(key) + k.getIntValue("keshi"));
                }
            }
            JSONArray months = new JSONArray();
            for (Map.Entry<String, Integer> e : hours.entrySet()) {
                JSONObject m = new JSONObject();
                m.put("yuefen", String.valueOf(Integer.parseInt(e.getKey().substring(5))));
                m.put("keshi", e.getValue());
                months.add(m);
            }
            o.put("shoukekeshis", months);
            schools.add(o);
        }
        if (schools.isEmpty()) {
            throw TutoringServer.fail("不是教师账号");
        }
        JSONObject o = TutoringServer.ok();
        o.put("xuexiaos", schools);
        return o;
    }

    private JSONObject timetable(TutoringServer.Req r) {
        String from = r.str("startTime").isEmpty() ? "" : normDate(r.str("startTime"));
        String to = r.str("endTime").isEmpty() ? "9999" : normDate(r.str("endTime"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject k : lessonsOf(r.num("cid"), r.num("tid"))) {
            if (date(k).compareTo(from) >= 0 && date(k).compareTo(to) <= 0) {
                JSONObject sec = section(s, k);
                JSONObject o = new JSONObject();
                o.put("workid", k.getIntValue("id"));
                o.put("sectionid", sec.getIntValue("id"));
                o.put("sectionname", sec.getString("sectionname"));
                o.put("lessontime", date(k));
                o.put("timezonestart", k.getString("timezonestart"));
                o.put("timezoneend", k.getString("timezoneend"));
                o.put("lessonname", name(s, "courses", sec.getIntValue("lessonid")));
                o.put("SchoolName", name(s, "campuses", sec.getIntValue("cid")));
                o.put("roomname", room(s, k).getString("roomname"));
                items.add(o);
            }
        }
        return TutoringServer.data(TutoringServer.page(items, r));
    }

    private JSONObject report(JSONObject k) {
        JSONObject sec = section(s, k);
        JSONObject o = new JSONObject();
        o.put("workid", k.getIntValue("id"));
        o.put("sectionid", sec.getIntValue("id"));
        o.put("sectionname", sec.getString("sectionname"));
        o.put("lessonname", name(s, "courses", sec.getIntValue("lessonid")));
        o.put("lessontime", date(k));
        o.put("timezonestart", k.getString("timezonestart"));
        o.put("timezoneend", k.getString("timezoneend"));
        o.put("yingdaocount", students(s, k).size());
        o.put("shidaocount", count(s, k, 1));
        o.put("shoukekeshi", k.getIntValue("keshi"));
        o.put("isqiandao", held(s, k));
        return o;
    }

    /** Held lessons newest first, the others soonest first. */
    private List<JSONObject> reports(List<JSONObject> lessons, boolean held) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject k : lessons) {
            if (held(s, k) == held) {
                items.add(held ? 0 : items.size(), report(k));
            }
        }
        return items;
    }

    private JSONObject sectionInfo(TutoringServer.Req r) {
        JSONObject sec = s.table("sections").get(r.num("sectionid"));
        if (sec == null || sec.getIntValue("cid") != r.num("cid")) {
            throw TutoringServer.fail("班级不存在");
        }
        List<JSONObject> lessons = new ArrayList<>();
        for (JSONObject k : s.table("keci").values()) {
            if (k.getIntValue("sectionid") == sec.getIntValue("id")) {
                lessons.add(k);
            }
        }
        lessons.sort(Comparator.comparing((JSONObject k) -> date(k) + k.getString("timezonestart")));
        List<JSONObject> held = reports(lessons, true);
        JSONObject o = TutoringServer.ok();
        o.put("sectionname", sec.getString("sectionname"));
        o.put("lessonname", name(s, "courses", sec.getIntValue("lessonid")));
        o.put("schoolname", name(s, "campuses", sec.getIntValue("cid")));
        o.put("yishangcount", held.size());
        o.put("weishangcount", lessons.size() - held.size());
        o.put("shangkereport", r.flag("isshangke") ? held : reports(lessons, false));
        return o;
    }

    private JSONObject reportList(TutoringServer.Req r) {
        return TutoringServer.data(TutoringServer.page(reports(lessonsOf(r.num("cid"), r.num("tid")), r.flag("isshangke")), r));
    }

    private JSONObject keshiInfo(TutoringServer.Req r) {
        Map<String, Integer> hours = new TreeMap<>(Comparator.reverseOrder());
        for (JSONObject k : lessonsOf(r.num("cid"), r.num("tid"))) {
            if (held(s, k)) {
                hours.merge(date(k).substring(0, 7), k.getIntValue("keshi"), Integer::sum);
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Integer> e : hours.entrySet()) {
            JSONObject o = new JSONObject();
            o.put("datetime", e.getKey());
            o.put("keshi", e.getValue());
            list.add(o);
        }
        JSONObject o = TutoringServer.ok();
        o.put("keshiinfos", list);
        return o;
    }

    /** Hours a student has used up: lessons attended or skipped. */
    private int used(int studentId) {
        int n = 0;
        for (JSONObject k : s.table("keci").values()) {
            int st = status(s, k, studentId);
            if ((st == 1 || st == 2) && students(s, k).contains(s.table("students").get(studentId))) {
                n += k.getIntValue("keshi");
            }
        }
        return n;
    }

    private JSONObject keciInfo(TutoringServer.Req r) {
        JSONObject k = keci(s, r.num("workid"));
        JSONObject sec = section(s, k);
        JSONObject room = room(s, k);
        JSONArray people = new JSONArray();
        for (JSONObject st : students(s, k)) {
            JSONObject rec = s.table("kaoqin").get(kid(k.getIntValue("id"), st.getIntValue("id")));
            int used = used(st.getIntValue("id"));
            JSONObject p = new JSONObject();
            p.put("kid", kid(k.getIntValue("id"), st.getIntValue("id")));
            p.put("orderid", st.getIntValue("orderid"));
            p.put("contactid", st.getIntValue("contactid"));
            p.put("contactname", st.getString("contactname"));
            p.put("contactphone", st.getString("contactphone"));
            p.put("kaoqinstatus", status(s, k, st.getIntValue("id")));
            p.put("kexiaocount", "已消" + used + "课时");
            p.put("shenyucount", "剩余" + (st.getIntValue("totalkeshi") - used) + "课时");
            p.put("peoplestatus", 0);
            p.put("reason", rec == null ? "" : rec.getString("reason"));
            people.add(p);
        }
        boolean noted = false;
        for (JSONObject n : s.table("worknotes").values()) {
            noted |= n.getIntValue("workid") == k.getIntValue("id");
        }
        JSONObject o = TutoringServer.ok();
        o.put("roomid", room.getIntValue("id"));
        o.put("roomname", room.getString("roomname"));
        o.put("schoolroom", name(s, "campuses", sec.getIntValue("cid")) + " " + room.getString("roomname"));
        o.put("ispaizuo", false);
        o.put("isdianping", noted);
        o.put("lessonid", sec.getIntValue("lessonid"));
        o.put("lessontime", date(k));
        o.put("timezonestart", k.getString("timezonestart"));
        o.put("timezoneend", k.getString("timezoneend"));
        o.put("sectionname", sec.getString("sectionname"));
        o.put("yingdaocount", people.size());
        o.put("daokecount", count(s, k, 1));
        o.put("kuankecount", count(s, k, 2));
        o.put("qingjiacount", count(s, k, 3) + count(s, k, 4));
        o.put("weichulicount", count(s, k, 0));
        o.put("kaoqinpeoples", people);
        return o;
    }

    private JSONObject rollCall(TutoringServer.Req r) {
        JSONObject k = keci(s, r.num("workid"));
        teacherOfSchool(r.num("uid"), section(s, k).getIntValue("cid"));
        if (date(k).compareTo(today()) > 0) {
            throw TutoringServer.fail("课程还未开始，不能点名");
        }
        int kid = r.num("kid");
        JSONObject student = s.table("students").get(kid % 1000);
        if (kid / 1000 != k.getIntValue("id") || student == null || !students(s, k).contains(student)) {
            throw TutoringServer.fail("该学员不在本节课");
        }
        int status = r.num("OperateStatus");
        if (status < 0 || status > 4) {
            throw TutoringServer.fail("考勤状态错误");
        }
        JSONObject rec = s.table("kaoqin").computeIfAbsent(kid, id -> new JSONObject());
        rec.put("id", kid);
        rec.put("workid", k.getIntValue("id"));
        rec.put("status", status);
        rec.put("reason", r.str("Reason"));
        return TutoringServer.ok();
    }

    private JSONObject addNote(TutoringServer.Req r) {
        JSONObject k = keci(s, r.num("workid"));
        JSONObject teacher = teacherOfSchool(r.num("uid"), section(s, k).getIntValue("cid"));
        if (r.str("content").trim().isEmpty()) {
            throw TutoringServer.fail("请输入点评内容");
        }
        JSONObject note = new JSONObject();
        note.put("id", s.nextId());
        note.put("workid", k.getIntValue("id"));
        note.put("name", teacher.getString("name"));
        note.put("headImg", teacher.getString("headImg"));
        note.put("content", r.str("content").trim());
        note.put("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        s.table("worknotes").put(note.getIntValue("id"), note);
        return TutoringServer.ok();
    }

    private JSONObject notes(TutoringServer.Req r) {
        keci(s, r.num("workid"));
        JSONArray list = new JSONArray();
        for (JSONObject n : s.table("worknotes").values()) {
            if (n.getIntValue("workid") == r.num("workid")) {
                JSONObject content = new JSONObject();
                content.put("content", n.getString("content"));
                content.put("image", new JSONArray());
                JSONObject o = new JSONObject();
                o.put("nickName", n.getString("name"));
                o.put("headImg", s.url(n.getString("headImg")));
                o.put("commentTime", n.getString("time"));
                o.put("contentBean", content);
                o.put("replycount", 0);
                list.add(0, o);
            }
        }
        JSONObject o = TutoringServer.ok();
        o.put("commentInfolist", list);
        return o;
    }

    /** Whether another lesson on that day overlaps this lesson's hours with the same value of field. */
    private boolean busy(JSONObject keci, String day, boolean teacher, int id) {
        for (JSONObject k : s.table("keci").values()) {
            if (k != keci && date(k).equals(day) && (teacher ? tid(s, k) : room(s, k).getIntValue("id")) == id
                    && k.getString("timezonestart").compareTo(keci.getString("timezoneend")) < 0
                    && keci.getString("timezonestart").compareTo(k.getString("timezoneend")) < 0) {
                return true;
            }
        }
        return false;
    }

    private JSONObject choices(TutoringServer.Req r, String kind) {
        JSONObject k = keci(s, r.num("workid"));
        String day = normDate(r.str("lessontime"));
        boolean teacher = kind.equals("teachers");
        int current = teacher ? tid(s, k) : room(s, k).getIntValue("id");
        JSONArray items = new JSONArray();
        for (JSONObject t : s.table(kind).values()) {
            if (t.getIntValue("cid") == r.num("cid")) {
                JSONObject o = new JSONObject();
                if (teacher) {
                    o.put("tid", t.getIntValue("id"));
                    o.put("name", t.getString("name"));
                    o.put("sex", t.getString("sex"));
                    o.put("subject", t.getString("subject"));
                } else {
                    o.put("roomid", t.getIntValue("id"));
                    o.put("roomname", t.getString("roomname"));
                }
                o.put("isfree", !busy(k, day, teacher, t.getIntValue("id")));
                o.put("ischoose", t.getIntValue("id") == current);
                items.add(o);
            }
        }
        JSONObject page = new JSONObject();
        page.put("item", items);
        return TutoringServer.data(page);
    }

    private JSONObject teacherChoices(TutoringServer.Req r) {
        return choices(r, "teachers");
    }

    private JSONObject roomChoices(TutoringServer.Req r) {
        return choices(r, "rooms");
    }

    private JSONObject reschedule(TutoringServer.Req r) {
        JSONObject k = keci(s, r.num("workid"));
        int cid = section(s, k).getIntValue("cid");
        teacherOfSchool(r.num("uid"), cid);
        String day = normDate(r.str("lessontime"));
        JSONObject teacher = s.table("teachers").get(r.num("tid"));
        JSONObject room = s.table("rooms").get(r.num("roomid"));
        if (held(s, k)) {
            throw TutoringServer.fail("已点名的课不能调课");
        }
        if (day.compareTo(today()) < 0) {
            throw TutoringServer.fail("不能调到今天以前");
        }
        if (teacher == null || teacher.getIntValue("cid") != cid || room == null || room.getIntValue("cid") != cid) {
            throw TutoringServer.fail("请选择本校的老师和教室");
        }
        if (busy(k, day, true, teacher.getIntValue("id"))) {
            throw TutoringServer.fail("该老师这个时间已有课");
        }
        if (busy(k, day, false, room.getIntValue("id"))) {
            throw TutoringServer.fail("该教室这个时间已被占用");
        }
        k.put("lessontime", day);
        k.put("tid", teacher.getIntValue("id"));
        k.put("roomid", room.getIntValue("id"));
        return TutoringServer.ok();
    }
}
