/*
 * Response with search suggestions, each tagging an id and a title with its kind.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Search suggestions.
 */
public class WirelessSearchResp extends RESTResult {
    private List<SearchInfosBean> searchInfos;

    public List<SearchInfosBean> getSearchInfos() {
        return searchInfos;
    }

    public void setSearchInfos(List<SearchInfosBean> searchInfos) {
        this.searchInfos = searchInfos;
    }

    /**
     * A suggestion: its kind, id and title.
     */
    public static class SearchInfosBean {
        /**
         * Reads 0 when absent.
         */
        private int id;
        /**
         * The id identifies an item only together with this string, because ids of different kinds
         * are not kept apart here.
         */
        private String searchType;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSearchType() {
            return searchType;
        }

        public void setSearchType(String searchType) {
            this.searchType = searchType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
