/*
 * Groups four independent lists for the match home page reply: ads, plus news, organiser and match
 * entries whose nested types reuse the item beans of the matching list replies by subclassing.
 * Only the organiser type adds behaviour, reporting a fixed item type for a multi-item adapter.
 */
package com.zenterio.kxb.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Match home page: ads, news, organisers and matches.
 */
public class WGetMatchHomePageResp extends RESTResult {
    /**
     * Every list here is null until its setter runs, and each setter keeps the caller's list
     * rather than a copy.
     */
    private List<AdInfoListsBean> adInfoLists;
    /**
     * These field names start with two upper-case letters, so bean introspection keeps
     * getWGetMatchNewsLists as property WGetMatchNewsLists unchanged instead of lower-casing the
     * first letter, which matches the field.
     */
    private List<WGetMatchNewsListsBean> WGetMatchNewsLists;
    private List<WGetOrgListsBean> WGetOrgLists;
    private List<WGetMatchListsBean> WGetMatchLists;

    public List<AdInfoListsBean> getAdInfoLists() {
        return adInfoLists;
    }

    public void setAdInfoLists(List<AdInfoListsBean> adInfoLists) {
        this.adInfoLists = adInfoLists;
    }

    public List<WGetMatchNewsListsBean> getWGetMatchNewsLists() {
        return WGetMatchNewsLists;
    }

    public void setWGetMatchNewsLists(List<WGetMatchNewsListsBean> WGetMatchNewsLists) {
        this.WGetMatchNewsLists = WGetMatchNewsLists;
    }

    public List<WGetOrgListsBean> getWGetOrgLists() {
        return WGetOrgLists;
    }

    public void setWGetOrgLists(List<WGetOrgListsBean> WGetOrgLists) {
        this.WGetOrgLists = WGetOrgLists;
    }

    public List<WGetMatchListsBean> getWGetMatchLists() {
        return WGetMatchLists;
    }

    public void setWGetMatchLists(List<WGetMatchListsBean> WGetMatchLists) {
        this.WGetMatchLists = WGetMatchLists;
    }

    /**
     * An ad: image and link.
     */
    public static class AdInfoListsBean {
        /**
         * Both ad fields are raw Strings; no URL or image check is made.
         */
        private String adPhoto;
        private String link;

        public String getAdPhoto() {
            return adPhoto;
        }

        public void setAdPhoto(String adPhoto) {
            this.adPhoto = adPhoto;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * A news item.
     */
    public static class WGetMatchNewsListsBean extends WGetMatchNewsListResp.ItemBean {
    }

    /**
     * An organiser.
     */
    public static class WGetOrgListsBean extends WGetOrgListResp.ItemBean implements MultiItemEntity {
        /**
         * Always returns 1, so every organiser entry asks a multi-item adapter for the view type
         * registered under 1.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * A match.
     */
    public static class WGetMatchListsBean extends WGetMatchListResp.ItemBean {
    }
}
