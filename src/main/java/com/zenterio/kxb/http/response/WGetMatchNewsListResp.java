/*
 * Holds one page of news as a list of ItemBean records. The home page reply's
 * WGetMatchNewsListsBean subclasses ItemBean unchanged, so this class defines the news item shape
 * in both replies.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Page of news.
 */
public class WGetMatchNewsListResp {
    /**
     * Null until setItem; the list is stored by reference.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A news item.
     */
    public static class ItemBean {
        /**
         * newsId reads 0 when unset; title, newsPhoto, orgName and createTime stay null, and
         * createTime is text, not a parsed date.
         */
        private int newsId;
        private String title;
        private String newsPhoto;
        private String orgName;
        private String createTime;

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNewsPhoto() {
            return newsPhoto;
        }

        public void setNewsPhoto(String newsPhoto) {
            this.newsPhoto = newsPhoto;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
