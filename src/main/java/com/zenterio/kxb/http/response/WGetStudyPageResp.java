package com.zenterio.kxb.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Study home page: ads, courses, classes and campuses.
 */
public class WGetStudyPageResp extends RESTResult {
    private List<AdInfoListsBean> adInfoLists;
    private List<WZhaoXueLessonGetListsBean> wZhaoXueLessonGetLists;
    private List<WClassGetListsBean> WClassGetLists;
    private List<WCampusGetListsBean> WCampusGetLists;

    public List<AdInfoListsBean> getAdInfoLists() {
        return adInfoLists;
    }

    public void setAdInfoLists(List<AdInfoListsBean> adInfoLists) {
        this.adInfoLists = adInfoLists;
    }

    public List<WZhaoXueLessonGetListsBean> getwZhaoXueLessonGetLists() {
        return wZhaoXueLessonGetLists;
    }

    public void setwZhaoXueLessonGetLists(List<WZhaoXueLessonGetListsBean> wZhaoXueLessonGetLists) {
        this.wZhaoXueLessonGetLists = wZhaoXueLessonGetLists;
    }

    public List<WClassGetListsBean> getWClassGetLists() {
        return WClassGetLists;
    }

    public void setWClassGetLists(List<WClassGetListsBean> WClassGetLists) {
        this.WClassGetLists = WClassGetLists;
    }

    public List<WCampusGetListsBean> getWCampusGetLists() {
        return WCampusGetLists;
    }

    public void setWCampusGetLists(List<WCampusGetListsBean> WCampusGetLists) {
        this.WCampusGetLists = WCampusGetLists;
    }

    /**
     * An ad image.
     */
    public static class AdInfoListsBean {
        private String adPhoto;

        public String getAdPhoto() {
            return adPhoto;
        }

        public void setAdPhoto(String adPhoto) {
            this.adPhoto = adPhoto;
        }
    }

    /**
     * A course.
     */
    public static class WZhaoXueLessonGetListsBean implements MultiItemEntity {
        private int id;
        private String name;
        private String photo;
        private String typeName;
        private String classtype;
        private String fitpeople;
        private String jichu;
        private String distance;
        private float originalcost;
        private float salescost;

        @Override
        public int getItemType() {
            return 1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getClasstype() {
            return classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype;
        }

        public String getFitpeople() {
            return fitpeople;
        }

        public void setFitpeople(String fitpeople) {
            this.fitpeople = fitpeople;
        }

        public String getJichu() {
            return jichu;
        }

        public void setJichu(String jichu) {
            this.jichu = jichu;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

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
    }

    /**
     * A trial class.
     */
    public static class WClassGetListsBean implements MultiItemEntity {
        private int id;
        private int commentCount;
        private String name;
        private String photo;
        private String typeName;
        private String distance;
        private String star;

        @Override
        public int getItemType() {
            return 1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }
    }

    /**
     * A campus.
     */
    public static class WCampusGetListsBean {
        private int id;
        private int commentCount;
        private String name;
        private String photo;
        private String adress;
        private String distance;
        private String star;
        private ArrayList<String> lable;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public ArrayList<String> getLable() {
            return lable;
        }

        public void setLable(ArrayList<String> lable) {
            this.lable = lable;
        }
    }
}
