/*
 * Carries one campus detail reply: descriptive Strings, a fuwu object typed as
 * WGetCourseInfoResp.CampusInfoBean.FuwuBean, lable and photos String lists, the isshoucang flag
 * and two CourseBean lists. CampusPhotosBean groups PhotosBean entries under a describle text and
 * serves as a multi-item adapter entry; it and PhotosBean are both Serializable so albums can go
 * through Java serialization. Every accessor stores or returns its value unchanged.
 */
package com.zenterio.kxb.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Campus detail.
 */
public class WGetSchoolInfoResp extends RESTResult {
    /**
     * campusPhotos holds albums, each with its own PhotosBean list, while photos below is a flat
     * String list; the two are set separately and nothing keeps them in step.
     */
    private List<CampusPhotosBean> campusPhotos;
    private String campusName;
    private String orgName;
    private String logo;
    /**
     * star is text, not a number, so it is never range-checked here.
     */
    private String star;
    private String adress;
    /**
     * lat and lng are Strings here, unlike the double lat of the organiser list, so map use needs
     * Double.parseDouble, which throws NumberFormatException on non-numeric text.
     */
    private String lat;
    private String lng;
    private String contactTel;
    private String describle;
    /**
     * Reuses a nested type of WGetCourseInfoResp, so a change to that class also changes this
     * reply's shape.
     */
    private WGetCourseInfoResp.CampusInfoBean.FuwuBean fuwu;
    private List<String> lable;
    private List<String> photos;
    /**
     * With a boolean field named isshoucang the getter becomes isIsshoucang; introspection strips
     * the is-prefix and lower-cases the rest, giving property isshoucang, which matches the field.
     */
    private boolean isshoucang;
    /**
     * courses and classes share CourseBean, so the same four fields describe both lists and only
     * the list an entry sits in tells them apart.
     */
    private List<CourseBean> courses;
    private List<CourseBean> classes;

    public List<CampusPhotosBean> getCampusPhotos() {
        return campusPhotos;
    }

    public void setCampusPhotos(List<CampusPhotosBean> campusPhotos) {
        this.campusPhotos = campusPhotos;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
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

    public WGetCourseInfoResp.CampusInfoBean.FuwuBean getFuwu() {
        return fuwu;
    }

    public void setFuwu(WGetCourseInfoResp.CampusInfoBean.FuwuBean fuwu) {
        this.fuwu = fuwu;
    }

    public List<String> getLable() {
        return lable;
    }

    public void setLable(List<String> lable) {
        this.lable = lable;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public boolean isIsshoucang() {
        return isshoucang;
    }

    public void setIsshoucang(boolean isshoucang) {
        this.isshoucang = isshoucang;
    }

    public List<CourseBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseBean> courses) {
        this.courses = courses;
    }

    public List<CourseBean> getClasses() {
        return classes;
    }

    public void setClasses(List<CourseBean> classes) {
        this.classes = classes;
    }

    /**
     * A course or trial class given at the campus.
     */
    public static class CourseBean {
        private int id;
        private String name;
        private String typeName;
        private int activitytype;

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

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getActivitytype() {
            return activitytype;
        }

        public void setActivitytype(int activitytype) {
            this.activitytype = activitytype;
        }
    }

    /**
     * A campus photo album.
     */
    public static class CampusPhotosBean implements MultiItemEntity, Serializable {
        /**
         * No serialVersionUID is declared, so Java derives one from the class structure and
         * changing fields here or in PhotosBean makes earlier serialized forms fail to load;
         * serializing the photos list also needs the list's runtime class to be Serializable, as
         * ArrayList is.
         */
        private String describle;
        private List<PhotosBean> photos;

        /**
         * Always 1, so every album asks the adapter for the same item type.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        public String getDescrible() {
            return describle;
        }

        public void setDescrible(String describle) {
            this.describle = describle;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public void setPhotos(List<PhotosBean> photos) {
            this.photos = photos;
        }

        /**
         * A photo.
         */
        public static class PhotosBean implements Serializable {
            /**
             * url is stored as given, with no format check.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
