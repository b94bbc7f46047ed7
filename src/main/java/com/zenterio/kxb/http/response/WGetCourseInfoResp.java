/*
 * Carries one reply from the server as a tree of plain beans. The outer class holds prices,
 * counts, text fields and flags. Four static nested classes hold the rest: the campus record with
 * its own nested FuwuBean, the lesson packages, the sections and the TuaninfosBean entries. No
 * method computes or checks anything: each getter returns its field as stored and each setter
 * overwrites it, so any relation between values is kept only by whoever fills the object. The
 * outer class and every nested class implement Serializable, so the whole tree can pass through
 * Java object serialization together.
 */
package com.zenterio.kxb.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */
public class WGetCourseInfoResp extends RESTResult implements Serializable {

    /**
     * campusInfo : {"adress":"","lat":"","lng":"","contactTel":"","describle":"","fuwu":{"fuwu":"","jiaoxue":"","shizi":""},"lable":[""]}
     * classintroduce : ""
     * classtype : ""
     * endtime : ""
     * fitPeople : ""
     * isshoucang : true
     * jiChu : ""
     * lable : [""]
     * oldpeopleyouhuijianjia : 0.0f
     * originalcost : 0.0f
     * photos : [""]
     * salescost : 0.0f
     * saletype : 0
     * totalclass : 0
     * typeName : ""
     * zhekou : 0
     */
    private boolean isstartoldyouhui;
    /**
     * Money-like amounts here are float, which keeps only about seven significant decimal digits;
     * 123456.78f is actually stored as 123456.78125, so sums or equality checks on these values
     * need rounding or a tolerance.
     */
    private float oldpeopleyouhuijianjia;
    private float jianjia;
    private String endtime;
    /**
     * Unset primitive fields keep Java defaults (0 for int, 0.0f for float, false for boolean), so
     * through these getters a key the reply never filled reads the same as an explicit 0 or false.
     */
    private int baomingsetting;
    private int saletype;
    private String classtype;
    private String typeName;
    private String className;
    private float originalcost;
    private float salescost;
    private String fitPeople;
    private String jiChu;
    private String classTime;
    private int totalclass;
    /**
     * campusInfo and every list field stay null until their setter runs; callers must null-check
     * before walking them.
     */
    private CampusInfoBean campusInfo;
    private String classintroduce;
    private boolean isshoucang;
    /**
     * getPhotos, getLable and the other list getters return the stored list itself, not a copy, so
     * adding to or clearing the returned list changes this object as well.
     */
    private List<String> photos;
    private List<String> lable;
    private List<TuaninfosBean> tuaninfos;
    private List<LessonpackagesBean> lessonpackages;
    private int zhekou;
    private List<SectioninfosBean> sectioninfos;

    /**
     * Named as "is" plus the capitalized field, so bean introspection reports the property as
     * isstartoldyouhui; renaming either the field or the accessor changes that reported name.
     */
    public boolean isIsstartoldyouhui() {
        return isstartoldyouhui;
    }

    public void setIsstartoldyouhui(boolean isstartoldyouhui) {
        this.isstartoldyouhui = isstartoldyouhui;
    }

    public float getOldpeopleyouhuijianjia() {
        return oldpeopleyouhuijianjia;
    }

    public void setOldpeopleyouhuijianjia(float oldpeopleyouhuijianjia) {
        this.oldpeopleyouhuijianjia = oldpeopleyouhuijianjia;
    }

    public float getJianjia() {
        return jianjia;
    }

    public void setJianjia(float jianjia) {
        this.jianjia = jianjia;
    }

    public List<TuaninfosBean> getTuaninfos() {
        return tuaninfos;
    }

    public void setTuaninfos(List<TuaninfosBean> tuaninfos) {
        this.tuaninfos = tuaninfos;
    }

    public int getZhekou() {
        return zhekou;
    }

    public void setZhekou(int zhekou) {
        this.zhekou = zhekou;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getBaomingsetting() {
        return baomingsetting;
    }

    public void setBaomingsetting(int baomingsetting) {
        this.baomingsetting = baomingsetting;
    }

    public List<LessonpackagesBean> getLessonpackages() {
        return lessonpackages;
    }

    public void setLessonpackages(List<LessonpackagesBean> lessonpackages) {
        this.lessonpackages = lessonpackages;
    }

    public int getSaletype() {
        return saletype;
    }

    public void setSaletype(int saletype) {
        this.saletype = saletype;
    }

    public String getClasstype() {
        return classtype;
    }

    public void setClasstype(String classtype) {
        this.classtype = classtype;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Returns the stored value only; nothing in this class derives salescost from originalcost,
     * zhekou or jianjia, so a caller that needs them consistent has to check that itself.
     */
    public float getOriginalcost() {
        return originalcost;
    }

    public void setOriginalcost(float originalcost) {
        this.originalcost = originalcost;
    }

    public float getSalescost() {
        return salescost;
    }

    public void setSalescost(float salescost) {
        this.salescost = salescost;
    }

    public String getFitPeople() {
        return fitPeople;
    }

    public void setFitPeople(String fitPeople) {
        this.fitPeople = fitPeople;
    }

    public String getJiChu() {
        return jiChu;
    }

    public void setJiChu(String jiChu) {
        this.jiChu = jiChu;
    }

    public String getClassTime() {
        return classTime;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    /**
     * This course-level totalclass is a separate field from SectioninfosBean.totalclass; nothing
     * here keeps them equal or sums one from the other.
     */
    public int getTotalclass() {
        return totalclass;
    }

    public void setTotalclass(int totalclass) {
        this.totalclass = totalclass;
    }

    public CampusInfoBean getCampusInfo() {
        return campusInfo;
    }

    public void setCampusInfo(CampusInfoBean campusInfo) {
        this.campusInfo = campusInfo;
    }

    public String getClassintroduce() {
        return classintroduce;
    }

    public void setClassintroduce(String classintroduce) {
        this.classintroduce = classintroduce;
    }

    public boolean isIsshoucang() {
        return isshoucang;
    }

    public void setIsshoucang(boolean isshoucang) {
        this.isshoucang = isshoucang;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<String> getLable() {
        return lable;
    }

    public void setLable(List<String> lable) {
        this.lable = lable;
    }

    public List<SectioninfosBean> getSectioninfos() {
        return sectioninfos;
    }

    public void setSectioninfos(List<SectioninfosBean> sectioninfos) {
        this.sectioninfos = sectioninfos;
    }

    /**
     * Static, so it can be created with new CampusInfoBean() without an outer instance; its
     * javadoc sample lists adress through lable, but the class also holds cid, campusName and
     * star.
     */
    public static class CampusInfoBean implements Serializable {
        /**
         * adress :
         * lat :
         * lng :
         * contactTel :
         * describle :
         * fuwu : {"fuwu":"","jiaoxue":"","shizi":""}
         * lable : [""]
         */

        private int cid;
        private String campusName;
        private String star;
        private String adress;
        /**
         * lat and lng are Strings here, unlike the double lat and lng in WGetMatchInfoResp, so
         * code that needs numbers must parse them and handle text that is not numeric.
         */
        private String lat;
        private String lng;
        private String contactTel;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        /**
         * Fields declared after methods are still ordinary instance fields; their position in the
         * class body changes nothing about access or defaults.
         */
        private String describle;
        private FuwuBean fuwu;
        private List<String> lable;

        public FuwuBean getFuwu() {
            return fuwu;
        }

        public void setFuwu(FuwuBean fuwu) {
            this.fuwu = fuwu;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getDescrible() {
            return describle;
        }

        public void setDescrible(String describle) {
            this.describle = describle;
        }

        public List<String> getLable() {
            return lable;
        }

        public void setLable(List<String> lable) {
            this.lable = lable;
        }

        /**
         * Its String field fuwu shares its name with the CampusInfoBean field that holds this
         * bean, so CampusInfoBean.getFuwu() returns a FuwuBean while getFuwu() here returns a
         * String.
         */
        public static class FuwuBean implements Serializable {
            /**
             * fuwu :
             * jiaoxue :
             * shizi :
             */

            private String fuwu;
            private String jiaoxue;
            private String shizi;

            public String getShizi() {
                return shizi;
            }

            public void setShizi(String shizi) {
                this.shizi = shizi;
            }

            public String getJiaoxue() {
                return jiaoxue;
            }

            public void setJiaoxue(String jiaoxue) {
                this.jiaoxue = jiaoxue;
            }

            public String getFuwu() {
                return fuwu;
            }

            public void setFuwu(String fuwu) {
                this.fuwu = fuwu;
            }
        }
    }

    /**
     * price and totalprice are stored separately; no code here multiplies price by keshi, so
     * totalprice is whatever value was set, not a derived sum.
     */
    public static class LessonpackagesBean implements Serializable {
        /**
         * id : 0
         * keshi : 0
         * price : 0.0f
         */

        private int id;
        private int keshi;
        private float price;
        private float totalprice;

        public float getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(float totalprice) {
            this.totalprice = totalprice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getKeshi() {
            return keshi;
        }

        public void setKeshi(int keshi) {
            this.keshi = keshi;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }
    }

    /**
     * Each section keeps its own prices, counts and flags; the javadoc sample lists eight keys,
     * but the class also holds the boolean flags, roomid, sid, totalclass and teachername.
     */
    public static class SectioninfosBean implements Serializable {
        private boolean ishidepackage;
        /**
         * goukecount : 0
         * orderprice : 0.0f
         * schooltime :
         * sectionname :
         * surplusquota : 0
         * timeend :
         * timestart :
         * totalprice : 0.0f
         */
        private boolean isEnable;
        private int roomid;
        private int goukecount;
        /**
         * totalprice and orderprice are two independent floats; neither is computed from the other
         * or from goukecount here.
         */
        private float totalprice;
        private float orderprice;
        private int sid;
        private int totalclass;
        private String teachername;

        private String sectionname;
        private String schooltime;
        private int surplusquota;
        private String timestart;
        private String timeend;

        /**
         * ispaizuo is declared below its accessors; Java resolves fields by class and not by
         * textual position, so this getter reads the field declared further down.
         */
        public boolean isIspaizuo() {
            return ispaizuo;
        }

        public void setIspaizuo(boolean ispaizuo) {
            this.ispaizuo = ispaizuo;
        }

        private boolean ispaizuo;

        public int getRoomid() {
            return roomid;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public int getGoukecount() {
            return goukecount;
        }

        public void setGoukecount(int goukecount) {
            this.goukecount = goukecount;
        }


        public float getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(float totalprice) {
            this.totalprice = totalprice;
        }

        public float getOrderprice() {
            return orderprice;
        }

        public void setOrderprice(float orderprice) {
            this.orderprice = orderprice;
        }

        private boolean iszhongtubaoming;

        public boolean isIszhongtubaoming() {
            return iszhongtubaoming;
        }

        public void setIszhongtubaoming(boolean iszhongtubaoming) {
            this.iszhongtubaoming = iszhongtubaoming;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }

        public boolean isIshidepackage() {
            return ishidepackage;
        }

        public void setIshidepackage(boolean ishidepackage) {
            this.ishidepackage = ishidepackage;
        }

        /**
         * The field isEnable is exposed through isEnable() and setEnable(), so bean introspection
         * names the property enable while field reflection sees isEnable; code that binds by one
         * of these names won't find the other.
         */
        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getTotalclass() {
            return totalclass;
        }

        public void setTotalclass(int totalclass) {
            this.totalclass = totalclass;
        }

        public String getSectionname() {
            return sectionname;
        }

        public void setSectionname(String sectionname) {
            this.sectionname = sectionname;
        }

        public String getSchooltime() {
            return schooltime;
        }

        public void setSchooltime(String schooltime) {
            this.schooltime = schooltime;
        }

        /**
         * surplusquota and goukecount are independent ints; no method here decrements one when the
         * other changes or keeps either from going below zero.
         */
        public int getSurplusquota() {
            return surplusquota;
        }

        public void setSurplusquota(int surplusquota) {
            this.surplusquota = surplusquota;
        }

        public String getTimestart() {
            return timestart;
        }

        public void setTimestart(String timestart) {
            this.timestart = timestart;
        }

        public String getTimeend() {
            return timeend;
        }

        public void setTimeend(String timeend) {
            this.timeend = timeend;
        }
    }

    /**
     * Each entry pairs renshu and keshi with one float price; the outer class exposes these
     * entries as a list that stays null until setTuaninfos is called.
     */
    public static class TuaninfosBean implements Serializable {
        private int id;
        private int renshu;
        private int keshi;
        private float price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getKeshi() {
            return keshi;
        }

        public void setKeshi(int keshi) {
            this.keshi = keshi;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getRenshu() {
            return renshu;
        }

        public void setRenshu(int renshu) {
            this.renshu = renshu;
        }
    }
}
