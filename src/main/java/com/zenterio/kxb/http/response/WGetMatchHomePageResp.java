package com.zenterio.kxb.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Match home page: ads, news, organisers and matches.
 */
public class WGetMatchHomePageResp extends RESTResult {
    private List<AdInfoListsBean> adInfoLists;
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
    public static class WGetMatchNewsListsBean {
        private int newsId;
        private String title;
        private String newsPhoto;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * An organiser.
     */
    public static class WGetOrgListsBean implements MultiItemEntity {
        private int orgId;
        private String orgName;
        private String orgLogo;
        private String orgAdress;

        @Override
        public int getItemType() {
            return 1;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgLogo() {
            return orgLogo;
        }

        public void setOrgLogo(String orgLogo) {
            this.orgLogo = orgLogo;
        }

        public String getOrgAdress() {
            return orgAdress;
        }

        public void setOrgAdress(String orgAdress) {
            this.orgAdress = orgAdress;
        }
    }

    /**
     * A match.
     */
    public static class WGetMatchListsBean {
        private int mid;
        private String matchName;
        private String matchTypeName;
        private String matchPhotos;
        private String matchCost;
        private String matchTime;
        private String locationName;
        private String saishiStatus;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public String getMatchTypeName() {
            return matchTypeName;
        }

        public void setMatchTypeName(String matchTypeName) {
            this.matchTypeName = matchTypeName;
        }

        public String getMatchPhotos() {
            return matchPhotos;
        }

        public void setMatchPhotos(String matchPhotos) {
            this.matchPhotos = matchPhotos;
        }

        public String getMatchCost() {
            return matchCost;
        }

        public void setMatchCost(String matchCost) {
            this.matchCost = matchCost;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public String getSaishiStatus() {
            return saishiStatus;
        }

        public void setSaishiStatus(String saishiStatus) {
            this.saishiStatus = saishiStatus;
        }
    }
}
