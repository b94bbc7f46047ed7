/*
 * Plain list response, not a RESTResult; each element pairs an int id with its display name.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Sections a make-up lesson can go to.
 */
public class WbukeSectionListResp {
    /**
     * Null until set.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A section.
     */
    public static class ItemBean {
        /**
         * Reads 0 when absent.
         */
        private int sectionid;
        private String sectionname;

        public int getSectionid() {
            return sectionid;
        }

        public void setSectionid(int sectionid) {
            this.sectionid = sectionid;
        }

        public String getSectionname() {
            return sectionname;
        }

        public void setSectionname(String sectionname) {
            this.sectionname = sectionname;
        }
    }
}
