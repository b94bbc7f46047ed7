// Stand-in for the tutoring REST server: comments on matches, news, courses, classes and campuses (list, publish, like).
package tutoringserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class CommentEndpoints {
    // Comment and favourite types: the app's match (1) and news (2) screens, the course and trial class
    // screens (3) and the campus screen (4); favourites of news and of the old match screen come as 0.
    static final int MATCH = 1;
    static final int NEWS = 2;
    static final int COURSE = 3;
    static final int CAMPUS = 4;

    private final TutoringServer s;

    CommentEndpoints(TutoringServer s) {
        this.s = s;
        s.handle("WGetCommentListRequest", this::list);
        s.handle("WPublishCommentRequest", this::publish);
        s.handle("WClassCommentGiveupRequest", this::like);
    }

    /** Fails unless the object of that type exists. */
    static void object(TutoringServer s, int type, int id) {
        String[] kinds = type == MATCH ? new String[]{"matches"} : type == NEWS ? new String[]{"news"}
                : type == COURSE ? new String[]{"courses", "classes"} : type == CAMPUS ? new String[]{"campuses"}
                : type == 0 ? new String[]{"matches", "news"} : new String[0];
        for (String kind : kinds) {
            if (s.table(kind).containsKey(id)) {
                return;
            }
        }
        throw TutoringServer.fail(kinds.length == 0 ? "类型错误" : "对象不存在");
    }

    private JSONObject list(TutoringServer.Req r) {
        int type = r.num("commentType");
        int refId = r.num("objectId");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject c : s.table("comments").values()) {
            if (c.getIntValue("type") == type && c.getIntValue("refId") == refId) {
                JSONArray likes = c.getJSONArray("likes");
                JSONObject content = new JSONObject();
                content.put("content", c.getString("content"));
                content.put("image", photos(c.getJSONArray("photos")));
                JSONObject item = new JSONObject();
                item.put("id", c.getIntValue("id"));
                item.put("nickName", c.getString("nickName"));
                item.put("headImg", s.url(c.getString("headImg")));
                item.put("commentTime", c.getString("time"));
                item.put("contentBean", content);
                item.put("star", c.getIntValue("score"));
                for (String key : new String[]{"shizi", "jiaoxue", "fuwu"}) {
                    item.put(key, c.getIntValue(key));
                }
                item.put("shotcount", likes.size());
                item.put("isdianzan", likes.contains(r.num("accId")));
                items.add(0, item);
            }
        }
        return TutoringServer.data(TutoringServer.page(items, r));
    }

    private JSONArray photos(JSONArray paths) {
        JSONArray out = new JSONArray();
        for (Object p : paths) {
            out.add(s.url(String.valueOf(p)));
        }
        return out;
    }

    // The content comes as the JSON of {content, image}; V2 adds labels and scores.
    private JSONObject publish(TutoringServer.Req r) {
        JSONObject a = s.account(r);
        int type = r.num("commentType");
        int refId = r.num("objectId");
        object(s, type, refId);
        String raw = r.str("content");
        JSONObject content = raw.startsWith("{") ? JSON.parseObject(raw) : new JSONObject();
        if (!raw.startsWith("{")) {
            content.put("content", raw);
        }
        String text = content.getString("content") == null ? "" : content.getString("content").trim();
        JSONArray photos = content.getJSONArray("image") == null ? new JSONArray() : content.getJSONArray("image");
        Object lable = r.body.get("lable");
        JSONArray labels = lable instanceof JSONArray ? (JSONArray) lable : new JSONArray();
        if (text.isEmpty() && photos.isEmpty() && labels.isEmpty()) {
            throw TutoringServer.fail("请填写评论");
        }
        int id = s.nextId();
        JSONObject c = new JSONObject();
        c.put("id", id);
        c.put("refId", refId);
        c.put("type", type);
        c.put("pid", r.num("pid"));
        c.put("accId", a.getIntValue("accId"));
        c.put("nickName", a.getString("nickName"));
        c.put("headImg", a.getString("headImg"));
        c.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        c.put("content", text);
        c.put("photos", photos);
        c.put("lable", labels);
        c.put("score", r.num("star"));
        for (String key : new String[]{"shizi", "jiaoxue", "fuwu"}) {
            c.put(key, r.num(key));
        }
        c.put("likes", new JSONArray());
        s.table("comments").put(id, c);
        return TutoringServer.ok();
    }

    // Likes the comment for the account, or takes the like back.
    private JSONObject like(TutoringServer.Req r) {
        int accId = s.account(r).getIntValue("accId");
        JSONObject c = s.table("comments").get(r.num("commentid"));
        if (c == null) {
            throw TutoringServer.fail("评论不存在");
        }
        JSONArray likes = c.getJSONArray("likes");
        if (!likes.remove((Object) accId)) {
            likes.add(accId);
        }
        return TutoringServer.ok();
    }
}
