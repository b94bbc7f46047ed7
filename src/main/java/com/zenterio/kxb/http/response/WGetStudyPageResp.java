/*
 * Response for the study home page, holding four lists that the page shows in separate sections.
 * Each list's element type is a subclass of an item type from another response, so the same fields
 * are read the same way across screens. The course and class items also implement MultiItemEntity
 * and report type 1, which lets a BaseRecyclerViewAdapterHelper multi-type adapter choose their
 * layout. The campus and ad items add nothing to their parents.
 */
package com.zenterio.kxb.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Study home page: ads, courses, classes and campuses.
 */
public class WGetStudyPageResp extends RESTResult {
    /**
     * None of the four lists is initialised, so each getter returns null until its setter runs.
     */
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
    public static class AdInfoListsBean extends WGetMatchHomePageResp.AdInfoListsBean {
    }

    /**
     * A course.
     */
    public static class WZhaoXueLessonGetListsBean extends WGetCourseListResp.ItemBean implements MultiItemEntity {
        /**
         * Extra float on top of the inherited course fields; it reads 0.0 when never set.
         */
        private float originalcost;

        @Override
        public int getItemType() {
            // Constant 1, the same value WClassGetListsBean returns, so in one adapter both map to
            // the same layout.
            return 1;
        }

        public float getOriginalcost() {
            return originalcost;
        }

        public void setOriginalcost(float originalcost) {
            this.originalcost = originalcost;
        }
    }

    /**
     * A trial class.
     */
    public static class WClassGetListsBean extends WGetClassListResp.ItemBean implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * A campus.
     */
    public static class WCampusGetListsBean extends WGetSchoolListResp.ItemBean {
    }
}
