/*
 * Carries the home page reply: greeting text, three counters and three item lists. The notice
 * entries reuse WMatchNoticListResponse.ItemBean, and both offer lists reuse the course item bean
 * through JianjiatehuiBean, which adds originalcost and a fixed multi-item type; PintuantehuiBean
 * inherits all of that unchanged.
 */
package com.zenterio.kxb.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Home page: greeting, counts, notices and offers.
 */
public class WGetNewHomePageResp extends RESTResult {
    private String accountname;
    private String nowdate;
    /**
     * matchcount, lessoncount and keci are ints that read 0 when never set.
     */
    private int matchcount;
    private int lessoncount;
    private int keci;
    /**
     * The three lists are null until set and are stored by reference.
     */
    private List<WMatchNoticListsBean> WMatchNoticLists;
    private List<JianjiatehuiBean> jianjiatehui;
    private List<PintuantehuiBean> pintuantehui;

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getNowdate() {
        return nowdate;
    }

    public void setNowdate(String nowdate) {
        this.nowdate = nowdate;
    }

    public int getMatchcount() {
        return matchcount;
    }

    public void setMatchcount(int matchcount) {
        this.matchcount = matchcount;
    }

    public int getLessoncount() {
        return lessoncount;
    }

    public void setLessoncount(int lessoncount) {
        this.lessoncount = lessoncount;
    }

    public int getKeci() {
        return keci;
    }

    public void setKeci(int keci) {
        this.keci = keci;
    }

    public List<WMatchNoticListsBean> getWMatchNoticLists() {
        return WMatchNoticLists;
    }

    public void setWMatchNoticLists(List<WMatchNoticListsBean> WMatchNoticLists) {
        this.WMatchNoticLists = WMatchNoticLists;
    }

    public List<JianjiatehuiBean> getJianjiatehui() {
        return jianjiatehui;
    }

    public void setJianjiatehui(List<JianjiatehuiBean> jianjiatehui) {
        this.jianjiatehui = jianjiatehui;
    }

    public List<PintuantehuiBean> getPintuantehui() {
        return pintuantehui;
    }

    public void setPintuantehui(List<PintuantehuiBean> pintuantehui) {
        this.pintuantehui = pintuantehui;
    }

    /**
     * A match notice, shaped as the notice list's items.
     */
    public static class WMatchNoticListsBean extends WMatchNoticListResponse.ItemBean {
    }

    /**
     * A discounted course.
     */
    public static class JianjiatehuiBean extends WGetCourseListResp.ItemBean implements MultiItemEntity {
        /**
         * originalcost is a String while the inherited salescost is a float, so comparing the two
         * prices means parsing originalcost first, e.g. Float.parseFloat("99.0") gives 99.0f, and
         * non-numeric text throws NumberFormatException.
         */
        private String originalcost;

        /**
         * Always 1, and PintuantehuiBean inherits this, so discount and group-buy entries report
         * the same item type to a multi-item adapter; telling them apart by type takes an override
         * in PintuantehuiBean.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        public String getOriginalcost() {
            return originalcost;
        }

        public void setOriginalcost(String originalcost) {
            this.originalcost = originalcost;
        }
    }

    /**
     * A group-buy course.
     */
    public static class PintuantehuiBean extends JianjiatehuiBean {
    }
}
