package com.zenterio.kxb.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Campus detail.
 */
public class WGetSchoolInfoResp extends RESTResult {
    private List<CampusPhotosBean> campusPhotos;

    public List<CampusPhotosBean> getCampusPhotos() {
        return campusPhotos;
    }

    public void setCampusPhotos(List<CampusPhotosBean> campusPhotos) {
        this.campusPhotos = campusPhotos;
    }

    /**
     * A campus photo album.
     */
    public static class CampusPhotosBean implements MultiItemEntity, Serializable {
        private String describle;
        private List<PhotosBean> photos;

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
