// Stand-in for the tutoring REST server: sign-up contacts, orders of matches, stages, courses and trial classes, payment.
package tutoringserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Kinds: "contacts" (accId, name, sex 1 male/2 female, idcard, cardType, birthday, phone, countryCode, photos) and
 * "orders" (accId, kind match/course/class, refId, groupId, sid of a stage fee, contacts [{contactsId,
 * contactsName}], price, status 0 unpaid/1 paid). No payment channel is reachable, so an order stays unpaid unless
 * it costs nothing or a test marks it paid through markPaid.
 */
public class OrderEndpoints {
    private final TutoringServer s;

    /** Registers the handlers on the server; tests make one on TestSupport.server() to reach markPaid. */
    public OrderEndpoints(TutoringServer s) {
        this.s = s;
        s.handle("WGetContactsListRequest", this::contactList);
        s.handle("WAddContactsRequest", this::addContact);
        s.handle("WDeleteContactsRequest", this::deleteContact);
        s.handle("OrderCreateRequest", this::createOrder);
        s.handle("OrderCreateScheduleRequest", this::createStageOrder);
        s.handle("WisstartoldyouhuiRequest", this::oldStudent);
        s.handle("WZhaoXueGetRoomPlanInfoRequest", this::roomPlan);
        s.handle("OrderPaymentV2Request", this::payment);
        s.handle("WGetOrderPayDataRequest", r -> {
            order(r.num("orderId"));
            return TutoringServer.ok();
        });
        s.handle("UnionPaySearchOrderRequest", this::payState);
    }

    /** What a payment channel's notice would do: the order becomes paid. */
    public void markPaid(int orderId) {
        synchronized (s) {
            order(orderId).put("status", 1);
        }
    }

    // ---- contacts ----

    private JSONObject contactList(TutoringServer.Req r) {
        int accId = s.account(r).getIntValue("accId");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject c : s.table("contacts").values()) {
            if (c.getIntValue("accId") == accId) {
                JSONObject i = new JSONObject();
                i.put("contactsId", c.getIntValue("id"));
                i.put("contactName", c.getString("name"));
                i.put("countryCode", c.getString("countryCode"));
                i.put("phone", c.getString("phone"));
                i.put("cardNumber", c.getString("idcard"));
                i.put("cardType", c.getIntValue("cardType"));
                i.put("sex", c.getIntValue("sex"));
                i.put("photos", c.getJSONArray("photos"));
                items.add(i);
            }
        }
        return TutoringServer.data(TutoringServer.page(items, r));
    }

    private JSONObject addContact(TutoringServer.Req r) {
        int accId = s.account(r).getIntValue("accId");
        String name = r.str("contactName").trim();
        String idcard = r.str("cardNumber").trim();
        if (name.isEmpty()) {
            throw TutoringServer.fail("请输入姓名");
        }
        if (!idcard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw TutoringServer.fail("请输入正确的证件号码");
        }
        if (r.str("phone").trim().isEmpty()) {
            throw TutoringServer.fail("请输入手机号");
        }
        JSONObject c;
        if (r.num("contactsId") != 0) {
            c = s.table("contacts").get(r.num("contactsId"));
            if (c == null || c.getIntValue("accId") != accId) {
                throw TutoringServer.fail("报名人不存在");
            }
        } else {
            for (JSONObject other : s.table("contacts").values()) {
                if (other.getIntValue("accId") == accId && idcard.equalsIgnoreCase(other.getString("idcard"))) {
                    throw TutoringServer.fail("该证件号码的报名人已存在");
                }
            }
            c = new JSONObject();
            c.put("id", s.nextId());
            c.put("accId", accId);
            c.put("photos", new JSONArray());
            s.table("contacts").put(c.getIntValue("id"), c);
        }
        c.put("name", name);
        c.put("idcard", idcard);
        c.put("cardType", r.num("cardType"));
        c.put("sex", r.num("sex"));
        String birth = idcard.length() == 15 ? "19" + idcard.substring(6, 12) : idcard.substring(6, 14);
        c.put("birthday", birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8));
        c.put("phone", r.str("phone").trim());
        c.put("countryCode", r.str("countryCode").isEmpty() ? "+86" : r.str("countryCode"));
        if (!r.str("photos").isEmpty()) {
            JSONArray photos = new JSONArray();
            photos.add(r.str("photos"));
            c.put("photos", photos);
        }
        return TutoringServer.ok();
    }

    private JSONObject deleteContact(TutoringServer.Req r) {
        if (s.table("contacts").remove(r.num("contactsId")) == null) {
            throw TutoringServer.fail("报名人不存在");
        }
        return TutoringServer.ok();
    }

    private JSONObject contact(int accId, int id) {
        JSONObject c = s.table("contacts").get(id);
        if (c == null || c.getIntValue("accId") != accId) {
            throw TutoringServer.fail("报名人不存在");
        }
        return c;
    }

    private static int age(JSONObject contact) {
        String[] ymd = contact.getString("birthday").split("-");
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(ymd[0]);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        if (month < Integer.parseInt(ymd[1]) || month == Integer.parseInt(ymd[1]) && day < Integer.parseInt(ymd[2])) {
            age--;
        }
        return age;
    }

    // ---- orders ----

    private JSONObject order(int id) {
        JSONObject o = s.table("orders").get(id);
        if (o == null) {
            throw TutoringServer.fail("订单不存在");
        }
        return o;
    }

    private JSONObject createOrder(TutoringServer.Req r) {
        int accId = s.account(r).getIntValue("accId");
        JSONArray people = new JSONArray();
        List<JSONObject> contacts = new ArrayList<>();
        Object given = r.body.get("baomingContacts");
        for (Object p : given instanceof JSONArray ? (JSONArray) given : new JSONArray()) {
            JSONObject c = contact(accId, ((JSONObject) p).getIntValue("contactsId"));
            contacts.add(c);
            JSONObject person = new JSONObject();
            person.put("contactsId", c.getIntValue("id"));
            person.put("contactsName", c.getString("name"));
            people.add(person);
        }
        JSONObject o = new JSONObject();
        BigDecimal price;
        switch (r.num("orderType")) {
            case 1:
                price = matchOrder(r, accId, contacts, o);
                break;
            case 2:
                price = classOrder(r, accId, o);
                break;
            case 3:
                price = courseOrder(r, contacts, o);
                break;
            default:
                throw TutoringServer.fail("订单类型错误");
        }
        o.put("id", s.nextId());
        o.put("accId", accId);
        o.put("refId", r.num("productId"));
        o.put("productName", r.str("productName"));
        o.put("orderType", r.num("orderType"));
        o.put("contacts", people);
        o.put("quantity", Math.max(1, people.size()));
        o.put("price", price);
        o.put("status", price.signum() == 0 ? 1 : 0);
        o.put("sid", 0);
        o.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.table("orders").put(o.getIntValue("id"), o);
        JSONObject reply = TutoringServer.ok();
        reply.put("orderId", o.getIntValue("id"));
        return reply;
    }

    // A group of an open match, its number of entrants, each within its sex and age rule, the fields the match asks for.
    private BigDecimal matchOrder(TutoringServer.Req r, int accId, List<JSONObject> contacts, JSONObject o) {
        JSONObject m = MatchEndpoints.match(s, r.num("productId"));
        if (!"报名中".equals(m.getString("saishiStatus"))) {
            throw TutoringServer.fail("未报名".equals(m.getString("saishiStatus")) ? "报名未开始" : "报名结束");
        }
        JSONObject g = s.table("matchgroups").get(r.num("gId"));
        if (g == null || g.getIntValue("mid") != m.getIntValue("id")) {
            throw TutoringServer.fail("组别不存在");
        }
        if (contacts.isEmpty()) {
            throw TutoringServer.fail("请添加报名人");
        }
        if (contacts.size() != g.getIntValue("cansaiNumber")) {
            throw TutoringServer.fail("该组别为 " + g.getIntValue("cansaiNumber") + " 人报名");
        }
        JSONArray limits = m.getJSONArray("limitList") == null ? new JSONArray() : m.getJSONArray("limitList");
        String ageRule = g.getString("ageRule") == null ? "" : g.getString("ageRule");
        for (JSONObject c : contacts) {
            int sexRule = g.getIntValue("sexRule");
            if (sexRule != 0 && c.getIntValue("sex") != sexRule) {
                throw TutoringServer.fail(c.getString("name") + " 性别不符合");
            }
            if (ageRule.matches("\\d+-\\d+岁") && !"0-0岁".equals(ageRule)) {
                String[] range = ageRule.substring(0, ageRule.length() - 1).split("-");
                int age = age(c);
                if (age < Integer.parseInt(range[0]) || age > Integer.parseInt(range[1])) {
                    throw TutoringServer.fail(c.getString("name") + " 年龄不符合");
                }
            }
            if (limits.contains("face") && c.getJSONArray("photos").isEmpty()) {
                throw TutoringServer.fail(c.getString("name") + " 学员照片未上传");
            }
        }
        String[][] fields = {{"region", "locationName", "请选择所在地区"}, {"school", "school", "请输入学校名称"},
                {"grade", "grade", "请输入年级名称"}, {"class", "classes", "请输入班级名称"}, {"teacher", "teacher", "请输入老师名称"}};
        for (String[] f : fields) {
            if (limits.contains(f[0]) && r.str(f[1]).trim().isEmpty()) {
                throw TutoringServer.fail(f[2]);
            }
            o.put(f[1], r.str(f[1]));
        }
        int taken = g.getIntValue("theNumber");
        for (JSONObject other : s.table("orders").values()) {
            if ("match".equals(other.getString("kind")) && other.getIntValue("groupId") == g.getIntValue("id")
                    && other.getIntValue("sid") == 0 && other.getIntValue("status") == 1) {
                taken += other.getJSONArray("contacts").size();
                for (Object p : other.getJSONArray("contacts")) {
                    for (JSONObject c : contacts) {
                        if (((JSONObject) p).getIntValue("contactsId") == c.getIntValue("id")) {
                            throw TutoringServer.fail(c.getString("name") + " 已报名该组别");
                        }
                    }
                }
            }
        }
        if (g.getIntValue("numberRule") > 0 && taken + contacts.size() > g.getIntValue("numberRule")) {
            throw TutoringServer.fail("名额已满");
        }
        o.put("kind", "match");
        o.put("groupId", g.getIntValue("id"));
        o.put("groupName", g.getString("groupName"));
        return g.getBigDecimal("matchCost").multiply(BigDecimal.valueOf(contacts.size()));
    }

    // A trial class, booked once per account; free unless the class has a price.
    private BigDecimal classOrder(TutoringServer.Req r, int accId, JSONObject o) {
        JSONObject cl = s.table("classes").get(r.num("productId"));
        if (cl == null) {
            throw TutoringServer.fail("体验课不存在");
        }
        for (JSONObject other : s.table("orders").values()) {
            if (other.getIntValue("accId") == accId && "class".equals(other.getString("kind"))
                    && other.getIntValue("refId") == cl.getIntValue("id")) {
                throw TutoringServer.fail("已预约该体验课");
            }
        }
        o.put("kind", "class");
        return cl.containsKey("price") ? cl.getBigDecimal("price") : BigDecimal.ZERO;
    }

    // Each student pays the lessons bought (group-buy tier, lesson package, the remaining lessons when joining midway,
    // the class, or the course), less the merchant's cut and, for a former student, the old-student discount.
    private BigDecimal courseOrder(TutoringServer.Req r, List<JSONObject> contacts, JSONObject o) {
        JSONObject c = s.table("courses").get(r.num("productId"));
        if (c == null) {
            throw TutoringServer.fail("课程不存在");
        }
        if (contacts.isEmpty()) {
            throw TutoringServer.fail("请添加报名人");
        }
        JSONObject section = byId(c.getJSONArray("sectioninfos"), "sid", r.num("gId"));
        if (section == null && c.getJSONArray("sectioninfos") != null && !c.getJSONArray("sectioninfos").isEmpty()) {
            throw TutoringServer.fail("请选择班级");
        }
        if (section != null && section.getIntValue("surplusquota") < contacts.size()) {
            throw TutoringServer.fail("名额不足");
        }
        BigDecimal unit;
        if (r.num("tuanId") != 0) {
            JSONObject tier = byId(c.getJSONArray("tuaninfos"), "id", r.num("tuanId"));
            if (tier == null) {
                throw TutoringServer.fail("拼团不存在");
            }
            unit = tier.getBigDecimal("price");
        } else if (r.num("packageId") != 0) {
            JSONObject pack = byId(c.getJSONArray("lessonpackages"), "id", r.num("packageId"));
            if (pack == null || section == null || section.getBooleanValue("ishidepackage")) {
                throw TutoringServer.fail("课时包不存在");
            }
            unit = pack.getBigDecimal("totalprice");
        } else if (section == null) {
            unit = c.getBigDecimal(c.getFloatValue("originalcost") > 0 ? "originalcost" : "salescost");
        } else if (section.getBooleanValue("iszhongtubaoming")) {
            unit = section.getBigDecimal("orderprice").multiply(BigDecimal.valueOf(section.getIntValue("goukecount")));
        } else {
            unit = section.getBigDecimal("totalprice");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject contact : contacts) {
            BigDecimal each = unit.subtract(decimal(c, "jianjia"));
            if (c.getBooleanValue("isstartoldyouhui") && formerStudent(contact.getIntValue("id"))) {
                each = each.subtract(decimal(c, "oldpeopleyouhuijianjia"));
            }
            total = total.add(each.max(BigDecimal.ZERO));
        }
        o.put("kind", "course");
        o.put("groupId", r.num("gId"));
        o.put("groupName", r.str("groupName"));
        o.put("tuanId", r.num("tuanId"));
        o.put("packageId", r.num("packageId"));
        return total;
    }

    private static BigDecimal decimal(JSONObject o, String key) {
        return o.containsKey(key) ? o.getBigDecimal(key) : BigDecimal.ZERO;
    }

    private static JSONObject byId(JSONArray list, String key, int id) {
        for (Object e : list == null ? new JSONArray() : list) {
            if (((JSONObject) e).getIntValue(key) == id) {
                return (JSONObject) e;
            }
        }
        return null;
    }

    // The fee of a further stage of a paid sign-up, due by its notice's deadline: the group's cost per entrant.
    private JSONObject createStageOrder(TutoringServer.Req r) {
        int accId = s.account(r).getIntValue("accId");
        JSONObject signUp = order(r.num("orderId"));
        if (signUp.getIntValue("accId") != accId || signUp.getIntValue("status") != 1) {
            throw TutoringServer.fail("订单不存在");
        }
        JSONObject notice = null;
        for (JSONObject n : MatchEndpoints.notices(s, accId)) {
            if (n.getIntValue("orderid") == signUp.getIntValue("id") && n.getIntValue("sid") == r.num("sid") && n.getBooleanValue("needPay")) {
                notice = n;
            }
        }
        if (notice == null) {
            throw TutoringServer.fail("赛程不存在");
        }
        if (new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()).compareTo(notice.getString("jiezhitime")) > 0) {
            throw TutoringServer.fail("已过最晚缴费时间");
        }
        JSONObject g = s.table("matchgroups").get(r.num("gId"));
        if (g == null) {
            throw TutoringServer.fail("组别不存在");
        }
        JSONObject o = null;
        for (JSONObject other : s.table("orders").values()) {
            if (other.getIntValue("accId") == accId && other.getIntValue("sid") == r.num("sid")) {
                if (other.getIntValue("status") == 1) {
                    throw TutoringServer.fail("该赛程已缴费");
                }
                o = other;
            }
        }
        int quantity = signUp.getJSONArray("contacts").size();
        if (o == null) {
            o = new JSONObject();
            o.put("id", s.nextId());
            o.put("accId", accId);
            o.put("kind", "match");
            o.put("refId", r.num("productId"));
            o.put("groupId", g.getIntValue("id"));
            o.put("sid", r.num("sid"));
            o.put("parentId", signUp.getIntValue("id"));
            o.put("productName", r.str("productName"));
            o.put("orderType", 1);
            o.put("contacts", signUp.getJSONArray("contacts"));
            o.put("quantity", quantity);
            o.put("price", g.getBigDecimal("matchCost").multiply(BigDecimal.valueOf(quantity)));
            o.put("status", 0);
            s.table("orders").put(o.getIntValue("id"), o);
        }
        JSONObject reply = TutoringServer.ok();
        reply.put("orderId", o.getIntValue("id"));
        reply.put("price", g.getBigDecimal("matchCost"));
        reply.put("quantity", quantity);
        return reply;
    }

    private boolean formerStudent(int contactId) {
        for (JSONObject o : s.table("orders").values()) {
            if ("course".equals(o.getString("kind")) && o.getIntValue("status") == 1) {
                for (Object p : o.getJSONArray("contacts")) {
                    if (((JSONObject) p).getIntValue("contactsId") == contactId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private JSONObject oldStudent(TutoringServer.Req r) {
        if (!s.table("contacts").containsKey(r.num("contactid"))) {
            throw TutoringServer.fail("报名人不存在");
        }
        JSONObject o = TutoringServer.ok();
        o.put("isstartoldyouhui", formerStudent(r.num("contactid")));
        return o;
    }

    private JSONObject roomPlan(TutoringServer.Req r) {
        if (!s.table("rooms").containsKey(r.num("roomid"))) {
            throw TutoringServer.fail("教室不存在");
        }
        return TutoringServer.ok();
    }

    // ---- payment: the request for the pay channel; the channel never answers here ----

    private JSONObject payment(TutoringServer.Req r) {
        JSONObject o = order(r.num("orderId"));
        if (o.getIntValue("status") == 1) {
            throw TutoringServer.fail("订单已支付");
        }
        String type = r.str("paymentType");
        JSONObject pay = new JSONObject();
        String tradeNo = "KXB" + o.getIntValue("id") + System.currentTimeMillis();
        if ("Wechat".equalsIgnoreCase(type)) {
            pay.put("appid", "wx-standin");
            pay.put("partnerid", "standin");
            pay.put("prepayid", tradeNo);
            pay.put("noncestr", Long.toHexString(System.nanoTime()));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is only the hex hash code of the trade number, and the prepayid is that
            // same locally made trade number; a real WeChat Pay app request carries a prepay id
            // issued by WeChat and a signature computed over its parameters with the merchant key,
            // so the WeChat SDK cannot complete a payment with these values.
            pay.put("sign", Integer.toHexString(tradeNo.hashCode()));
        } else if ("AliPay".equalsIgnoreCase(type)) {
            // The QR code is a link back to this server rather than one issued by Alipay, so
            // scanning it starts no real payment.
            pay.put("qrCode", s.url("pay/" + tradeNo));
        } else {
            throw TutoringServer.fail("支付方式错误");
        }
        o.put("paymentType", type);
        o.put("tradeNo", tradeNo);
        JSONObject reply = TutoringServer.ok();
        reply.put("appPayRequest", pay);
        return reply;
    }

    private JSONObject payState(TutoringServer.Req r) {
        JSONObject o = order(r.num("orderId"));
        JSONObject reply = TutoringServer.ok();
        reply.put("status", o.getIntValue("status") == 1 ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
        return reply;
    }
}
