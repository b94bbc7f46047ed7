/*
 * Carries the teacher home page reply as a list of XuexiaosBean entries, each holding int ids and
 * counts, display Strings and two nested lists of KebiaosBean and ShoukekeshisBean. Data only
 * flows down through getters; no method computes, sorts or validates anything, so any ordering,
 * totals or formatting of the String fields is left to the caller. Every list is stored by
 * reference and starts null.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Teacher home page: one entry per school.
 */
public class WGetJiaoWuHomePageResp extends RESTResult {
    /**
     * Null until set; setXuexiaos stores the given list itself, so the reply and the caller share
     * one list.
     */
    private List<XuexiaosBean> xuexiaos;

    public List<XuexiaosBean> getXuexiaos() {
        return xuexiaos;
    }

    public void setXuexiaos(List<XuexiaosBean> xuexiaos) {
        this.xuexiaos = xuexiaos;
    }

    /**
     * A school with its lessons and monthly teaching hours.
     */
    public static class XuexiaosBean {
        /**
         * cid, tid and dianmingcount are ints that read 0 when never set, so a 0 here may mean
         * missing as well as a real value.
         */
        private int cid;
        private int tid;
        private int dianmingcount;
        private String cname;
        private String teachername;
        /**
         * currenttime and currentweek are plain Strings; nothing parses them, so their format is
         * whatever was stored.
         */
        private String currenttime;
        private String currentweek;
        /**
         * Both nested lists start null, not empty; iterating a null list throws
         * NullPointerException, so callers check getKebiaos and getShoukekeshis for null first.
         */
        private List<KebiaosBean> kebiaos;
        private List<ShoukekeshisBean> shoukekeshis;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getDianmingcount() {
            return dianmingcount;
        }

        public void setDianmingcount(int dianmingcount) {
            this.dianmingcount = dianmingcount;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }

        public String getCurrenttime() {
            return currenttime;
        }

        public void setCurrenttime(String currenttime) {
            this.currenttime = currenttime;
        }

        public String getCurrentweek() {
            return currentweek;
        }

        public void setCurrentweek(String currentweek) {
            this.currentweek = currentweek;
        }

        public List<KebiaosBean> getKebiaos() {
            return kebiaos;
        }

        public void setKebiaos(List<KebiaosBean> kebiaos) {
            this.kebiaos = kebiaos;
        }

        public List<ShoukekeshisBean> getShoukekeshis() {
            return shoukekeshis;
        }

        public void setShoukekeshis(List<ShoukekeshisBean> shoukekeshis) {
            this.shoukekeshis = shoukekeshis;
        }

        /**
         * A lesson of the day.
         */
        public static class KebiaosBean {
            /**
             * timestart and timeend are separate Strings with no check that the start comes before
             * the end.
             */
            private String timestart;
            private String timeend;
            private String sectionname;
            private String roomname;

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

            public String getSectionname() {
                return sectionname;
            }

            public void setSectionname(String sectionname) {
                this.sectionname = sectionname;
            }

            public String getRoomname() {
                return roomname;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
            }
        }

        /**
         * Teaching hours of one month.
         */
        public static class ShoukekeshisBean {
            /**
             * yuefen is text and keshi an int; nothing prevents two entries with the same yuefen,
             * so a list may hold several numbers for one yuefen value.
             */
            private String yuefen;
            private int keshi;

            public String getYuefen() {
                return yuefen;
            }

            public void setYuefen(String yuefen) {
                this.yuefen = yuefen;
            }

            public int getKeshi() {
                return keshi;
            }

            public void setKeshi(int keshi) {
                this.keshi = keshi;
            }
        }
    }
}
