// Stand-in for AMap search 7.9.0 (whose POI search calls the map maker's servers): searches the POI data file
// by keyword, category and city, within the bound's radius (nearest first when asked), a page at a time.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int range, boolean distanceSort) {
            this.center = center;
            this.range = range;
            this.distanceSort = distanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Page numbers start at 1; 0 is taken as the first page too. */
    public void searchPOIAsyn() {
        // The whole search runs on the calling thread here, unlike AMap, which searches off it;
        // only the result is posted to the main thread.
        List<PoiItem> found = new ArrayList<>();
        for (JSONObject poi : PoiStore.all()) {
            // The city always limits the results here, while AMap, unless the query's city limit
            // is set, only favours that city and may return places elsewhere.
            if (!PoiStore.matchesKeyword(poi, query.getQueryString()) || !PoiStore.inCategory(poi, query.getCategory())
                    || !PoiStore.inCity(poi, query.getCity())) {
                continue;
            }
            PoiItem item = new PoiItem(PoiStore.point(poi), poi.optString("name"));
            if (bound != null) {
                item.setDistance(PoiStore.distance(bound.getCenter(), item.getLatLonPoint()));
                if (item.getDistance() > bound.getRange()) {
                    continue;
                }
            }
            found.add(item);
        }
        if (bound != null && bound.isDistanceSort()) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return a.getDistance() - b.getDistance();
                }
            });
        }
        int size = Math.max(1, query.getPageSize());
        int from = Math.min(found.size(), Math.max(0, query.getPageNum() - 1) * size);
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        final OnPoiSearchListener l = listener;
        PoiStore.deliver(new Runnable() {
            @Override
            public void run() {
                l.onPoiSearched(result, PoiStore.SUCCESS);
            }
        });
    }
}
