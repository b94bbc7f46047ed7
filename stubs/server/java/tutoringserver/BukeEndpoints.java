// Stand-in for the tutoring REST server: missed lessons and their make-up (kaoqin records of TeacherEndpoints), and QR sign-in at matches.
package tutoringserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A missed lesson is a "kaoqin" record with status 2..4; its "bukestatus" is 待安排, 已安排 (bukesectionid,
 * bukeworkid: the make-up lesson, where the student then takes part in the roll call), 标记已补 (biaojimark) or
 * 不可补课; an arranged one reads 已补课 once the student is marked present at the make-up lesson.
 * "cansai": sign-up codes of matches (code, mid, gid, name, idcard, signed).
 */
class BukeEndpoints {
    static final List<String> STATES = Arrays.asList("待安排", "已安排", "已补课", "标记已补", "不可补课");
    static final int CODE_SIGNED = 343000;
    static final int CODE_CLOSED = 343001;
    private final TutoringServer s;

    BukeEndpoints(TutoringServer s) {
        this.s = s;
        s.handle("WquekemanageListRequest", this::missedList);
        s.handle("ZhaoXueBukeSectionListRequest", this::sections);
        s.handle("ZhaoXueBukeXuanzeKeciListRequest", this::lessons);
        s.handle("ZhaoXueBukeOpreateRequest", this::operate);
        s.handle("ScavengingverificationRequest", this::scanInfo);
        s.handle("ScavengingverificationVerifyRequest", this::scanSign);
    }

    private String state(JSONObject rec) {
        String state = rec.getString("bukestatus") == null ? "待安排" : rec.getString("bukestatus");
        if (state.equals("已安排")) {
            JSONObject buke = s.table("keci").get(rec.getIntValue("bukeworkid"));
            if (TeacherEndpoints.status(s, buke, rec.getIntValue("id") % 1000) == 1) {
                return "已补课";
            }
        }
        return state;
    }

    private JSONObject missed(int kid) {
        JSONObject rec = s.table("kaoqin").get(kid);
        if (rec == null || rec.getIntValue("status") < 2) {
            throw TutoringServer.fail("缺课记录不存在");
        }
        return rec;
    }

    private JSONObject missedList(TutoringServer.Req r) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject rec : s.table("kaoqin").values()) {
            if (rec.getIntValue("status") < 2) {
                continue;
            }
            JSONObject k = s.table("keci").get(rec.getIntValue("workid"));
            JSONObject sec = TeacherEndpoints.section(s, k);
            JSONObject st = s.table("students").get(rec.getIntValue("id") % 1000);
            String state = state(rec);
            if (sec.getIntValue("cid") != r.num("cid") || TeacherEndpoints.tid(s, k) != r.num("tid")
                    || !r.str("bukestatus").isEmpty() && !String.valueOf(STATES.indexOf(state)).equals(r.str("bukestatus"))
                    || !st.getString("contactname").contains(r.str("contactname"))) {
                continue;
            }
            JSONObject o = new JSONObject();
            o.put("id", rec.getIntValue("id"));
            o.put("lessontime", TeacherEndpoints.date(k));
            o.put("lessonweek", TeacherEndpoints.week(TeacherEndpoints.date(k)));
            o.put("timestart", k.getString("timezonestart"));
            o.put("timeend", k.getString("timezoneend"));
            o.put("contactname", st.getString("contactname"));
            o.put("contactphone", st.getString("contactphone"));
            o.put("kaoqinstatus", rec.getIntValue("status") == 2 ? 1 : 2);
            o.put("sectionname", sec.getString("sectionname"));
            o.put("lessonname", TeacherEndpoints.name(s, "courses", sec.getIntValue("lessonid")));
            o.put("lessonid", sec.getIntValue("lessonid"));
            o.put("bukestatus", state);
            o.put("reason", state.equals("标记已补") ? rec.getString("biaojimark") : rec.getString("reason"));
            o.put("sectionid", sec.getIntValue("id"));
            o.put("workid", k.getIntValue("id"));
            o.put("orderid", st.getIntValue("orderid"));
            o.put("contactid", st.getIntValue("contactid"));
            items.add(o);
        }
        items.sort(Comparator.comparing((JSONObject o) -> o.getString("lessontime")).reversed());
        return TutoringServer.data(TutoringServer.page(items, r));
    }

    /** Other classes of the same course at the same school. */
    private JSONObject sections(TutoringServer.Req r) {
        JSONObject own = s.table("sections").get(r.num("sectionid"));
        if (own == null) {
            throw TutoringServer.fail("班级不存在");
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject sec : s.table("sections").values()) {
            if (sec != own && sec.getIntValue("lessonid") == r.num("lessonid") && sec.getIntValue("cid") == own.getIntValue("cid")) {
                JSONObject o = new JSONObject();
                o.put("sectionid", sec.getIntValue("id"));
                o.put("sectionname", sec.getString("sectionname"));
                items.add(o);
            }
        }
        JSONObject page = new JSONObject();
        page.put("item", items);
        return TutoringServer.data(page);
    }

    /** Coming lessons of a class. */
    private JSONObject lessons(TutoringServer.Req r) {
        if (!s.table("sections").containsKey(r.num("sectionid"))) {
            throw TutoringServer.fail("班级不存在");
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject k : s.table("keci").values()) {
            if (k.getIntValue("sectionid") == r.num("sectionid") && TeacherEndpoints.date(k).compareTo(TeacherEndpoints.today()) >= 0) {
                JSONObject o = new JSONObject();
                o.put("ischoose", false);
                o.put("workid", k.getIntValue("id"));
                o.put("teachername", TeacherEndpoints.name(s, "teachers", TeacherEndpoints.tid(s, k)));
                o.put("lessontime", TeacherEndpoints.date(k));
                o.put("lessonweek", TeacherEndpoints.week(TeacherEndpoints.date(k)));
                o.put("timestart", k.getString("timezonestart"));
                o.put("timeend", k.getString("timezoneend"));
                o.put("roomname", TeacherEndpoints.room(s, k).getString("roomname"));
                o.put("yingdaocount", TeacherEndpoints.students(s, k).size());
                o.put("shidaocount", TeacherEndpoints.count(s, k, 1));
                items.add(o);
            }
        }
        items.sort(Comparator.comparing((JSONObject o) -> o.getString("lessontime") + o.getString("timestart")));
        return TutoringServer.data(TutoringServer.page(items, r));
    }

    /** OperateStatus 1 arrange a make-up lesson, 2 mark made up, 3 undo the mark, 4 undo the arrangement. */
    private JSONObject operate(TutoringServer.Req r) {
        JSONObject rec = missed(r.num("kid"));
        String state = state(rec);
        int op = r.num("OperateStatus");
        if (op == 1 || op == 2) {
            if (!state.equals("待安排")) {
                throw TutoringServer.fail("该缺课当前为" + state + "，不能再处理");
            }
            if (op == 1) {
                JSONObject k = s.table("keci").get(r.num("workid"));
                if (k == null || k.getIntValue("sectionid") != r.num("sectionid")
                        || TeacherEndpoints.date(k).compareTo(TeacherEndpoints.today()) < 0) {
                    throw TutoringServer.fail("请选择补课课次");
                }
                rec.put("bukesectionid", k.getIntValue("sectionid"));
                rec.put("bukeworkid", k.getIntValue("id"));
            } else {
                if (r.str("biaojimark").trim().isEmpty()) {
                    throw TutoringServer.fail("请填写补课说明");
                }
                rec.put("biaojimark", r.str("biaojimark").trim());
            }
            rec.put("bukestatus", op == 1 ? "已安排" : "标记已补");
        } else if (op == 3 || op == 4) {
            if (!state.equals(op == 3 ? "标记已补" : "已安排")) {
                throw TutoringServer.fail("该缺课当前为" + state + "，不能取消");
            }
            rec.remove("bukesectionid");
            rec.remove("bukeworkid");
            rec.remove("biaojimark");
            rec.put("bukestatus", "待安排");
        } else {
            throw TutoringServer.fail("操作类型错误");
        }
        return TutoringServer.ok();
    }

    private JSONObject code(TutoringServer.Req r) {
        for (JSONObject c : s.table("cansai").values()) {
            if (c.getString("code").equalsIgnoreCase(r.str("cansaiCode").trim())) {
                return c;
            }
        }
        throw TutoringServer.fail("参赛码不存在");
    }

    private boolean closed(JSONObject code) {
        JSONObject match = s.table("matches").get(code.getIntValue("mid"));
        return match.getString("matchTime").substring(0, 10).compareTo(TeacherEndpoints.today()) < 0;
    }

    private static JSONObject status(int code, String message) {
        JSONObject status = new JSONObject();
        status.put("code", code);
        status.put("message", message);
        JSONObject o = TutoringServer.ok();
        o.put("responseStatus", status);
        return o;
    }

    private JSONObject scanInfo(TutoringServer.Req r) {
        s.account(r);
        JSONObject c = code(r);
        if (c.getBooleanValue("signed")) {
            return status(CODE_SIGNED, "该参赛码已签到");
        }
        if (closed(c)) {
            return status(CODE_CLOSED, "比赛已结束，不能签到");
        }
        JSONObject o = TutoringServer.ok();
        o.put("matchName", s.table("matches").get(c.getIntValue("mid")).getString("matchName"));
        o.put("groupName", s.table("matchgroups").get(c.getIntValue("gid")).getString("groupName"));
        o.put("idCode", c.getString("code"));
        o.put("cansaiName", c.getString("name"));
        o.put("cardNo", c.getString("idcard"));
        return o;
    }

    private JSONObject scanSign(TutoringServer.Req r) {
        JSONObject c = code(r);
        if (closed(c)) {
            throw TutoringServer.fail("比赛已结束，不能签到");
        }
        if (c.getBooleanValue("signed")) {
            return status(CODE_SIGNED, "该参赛码已签到");
        }
        c.put("signed", true);
        c.put("signtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        return status(TutoringServer.OK, "签到成功");
    }
}
