// Stand-in for the tutoring REST server: detail of a course, trial class and campus, other campuses, favourites.
package tutoringserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class DetailEndpoints {
    private final TutoringServer s;

    DetailEndpoints(TutoringServer s) {
        this.s = s;
        s.handle("WZhaoXueLessonGetInfoRequest", r -> lesson(r, "courses", "课程不存在"));
        s.handle("WClassGetInfoRequest", r -> lesson(r, "classes", "体验课不存在"));
        s.handle("WCampusGetInfoRequest", this::campus);
        s.handle("WCampusMapRequest", this::campusMap);
        s.handle("WShoucangOpreateRequest", this::collect);
    }

    private JSONObject record(String kind, int id, String missing) {
        JSONObject rec = s.table(kind).get(id);
        if (rec == null) {
            throw TutoringServer.fail(missing);
        }
        return rec;
    }

    private JSONArray urls(JSONArray paths) {
        JSONArray out = new JSONArray();
        for (Object p : paths == null ? new JSONArray() : paths) {
            out.add(s.url(String.valueOf(p)));
        }
        return out;
    }

    private static JSONArray list(JSONObject rec, String key) {
        JSONArray a = rec.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    // A course or a trial class: the record's fields, its campus, its favourite state for the account.
    private JSONObject lesson(TutoringServer.Req r, String kind, String missing) {
        JSONObject rec = record(kind, r.num("id"), missing);
        JSONObject c = record("campuses", rec.getIntValue("cid"), "校区不存在");
        JSONObject o = TutoringServer.ok();
        o.putAll(rec);
        o.put("className", rec.getString("name"));
        o.put("fitPeople", rec.getString("fitpeople"));
        o.put("jiChu", rec.getString("jichu"));
        o.put("photos", urls(rec.getJSONArray("photos")));
        for (String key : new String[]{"lable", "sectioninfos", "lessonpackages", "tuaninfos"}) {
            o.put(key, list(rec, key));
        }
        JSONObject campus = new JSONObject();
        campus.put("cid", c.getIntValue("id"));
        campus.put("campusName", c.getString("name"));
        for (String key : new String[]{"star", "adress", "lat", "lng", "contactTel", "describle", "fuwu"}) {
            campus.put(key, c.get(key));
        }
        campus.put("lable", list(c, "lable"));
        o.put("campusInfo", campus);
        o.put("isshoucang", favourite(r.num("accId"), CommentEndpoints.COURSE, rec.getIntValue("id")) != null);
        return o;
    }

    private JSONObject campus(TutoringServer.Req r) {
        JSONObject c = record("campuses", r.num("id"), "校区不存在");
        int id = c.getIntValue("id");
        JSONObject o = TutoringServer.ok();
        o.put("campusName", c.getString("name"));
        o.put("orgName", c.getString("brand"));
        for (String key : new String[]{"star", "adress", "lat", "lng", "contactTel", "describle", "fuwu"}) {
            o.put(key, c.get(key));
        }
        o.put("logo", s.url(c.getString("logo")));
        o.put("lable", list(c, "lable"));
        JSONArray photos = new JSONArray();
        JSONArray albums = new JSONArray();
        for (Object a : list(c, "campusPhotos")) {
            JSONObject album = new JSONObject();
            album.put("describle", ((JSONObject) a).getString("describle"));
            JSONArray pics = new JSONArray();
            for (Object url : urls(((JSONObject) a).getJSONArray("photos"))) {
                JSONObject pic = new JSONObject();
                pic.put("url", url);
                pics.add(pic);
                photos.add(url);
            }
            album.put("photos", pics);
            albums.add(album);
        }
        o.put("photos", photos);
        o.put("campusPhotos", albums);
        o.put("courses", taught("courses", id));
        o.put("classes", taught("classes", id));
        o.put("isshoucang", favourite(r.num("accId"), CommentEndpoints.CAMPUS, id) != null);
        return o;
    }

    private JSONArray taught(String kind, int cid) {
        JSONArray out = new JSONArray();
        for (JSONObject rec : s.table(kind).values()) {
            if (rec.getIntValue("cid") == cid) {
                JSONObject item = new JSONObject();
                for (String key : new String[]{"id", "name", "typeName", "activitytype"}) {
                    item.put(key, rec.get(key));
                }
                out.add(item);
            }
        }
        return out;
    }

    // The other campuses of the campus's brand.
    private JSONObject campusMap(TutoringServer.Req r) {
        JSONObject c = record("campuses", r.num("cid"), "校区不存在");
        JSONArray out = new JSONArray();
        for (JSONObject other : s.table("campuses").values()) {
            if (other != c && c.getString("brand").equals(other.getString("brand"))) {
                JSONObject item = new JSONObject();
                item.put("cid", other.getIntValue("id"));
                item.put("campusName", other.getString("name"));
                item.put("lat", other.getDoubleValue("lat"));
                item.put("lng", other.getDoubleValue("lng"));
                out.add(item);
            }
        }
        JSONObject o = TutoringServer.ok();
        o.put("campusMapInfos", out);
        return o;
    }

    private Map.Entry<Integer, JSONObject> favourite(int accId, int type, int refId) {
        for (Map.Entry<Integer, JSONObject> e : s.table("favourites").entrySet()) {
            JSONObject f = e.getValue();
            if (f.getIntValue("accId") == accId && f.getIntValue("type") == type && f.getIntValue("refId") == refId) {
                return e;
            }
        }
        return null;
    }

    // Toggles the account's favourite of the object and answers the new state.
    private JSONObject collect(TutoringServer.Req r) {
        int accId = s.account(r).getIntValue("accId");
        int type = r.num("type");
        int refId = r.num("objectid");
        CommentEndpoints.object(s, type, refId);
        Map.Entry<Integer, JSONObject> old = favourite(accId, type, refId);
        if (old != null) {
            s.table("favourites").remove(old.getKey());
        } else {
            JSONObject f = new JSONObject();
            int id = s.nextId();
            f.put("id", id);
            f.put("accId", accId);
            f.put("type", type);
            f.put("refId", refId);
            s.table("favourites").put(id, f);
        }
        JSONObject o = TutoringServer.ok();
        o.put("isshoucang", old == null);
        return o;
    }
}
