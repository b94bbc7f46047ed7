/*
 * Response listing a count of teaching hours for each date, one bean per date.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Teaching hours by date.
 */
public class WKeshiInfoListResp extends RESTResult {
    private List<KeshiinfosBean> keshiinfos;

    public List<KeshiinfosBean> getKeshiinfos() {
        return keshiinfos;
    }

    public void setKeshiinfos(List<KeshiinfosBean> keshiinfos) {
        this.keshiinfos = keshiinfos;
    }

    /**
     * Teaching hours of one date.
     */
    public static class KeshiinfosBean {
        /**
         * The date is kept as the string received, and nothing here parses it.
         */
        private String datetime;
        /**
         * Whole-number count that reads 0 when absent.
         */
        private int keshi;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public int getKeshi() {
            return keshi;
        }

        public void setKeshi(int keshi) {
            this.keshi = keshi;
        }
    }
}
