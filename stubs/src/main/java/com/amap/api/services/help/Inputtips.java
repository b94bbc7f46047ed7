// Stand-in for AMap search 7.9.0 (whose input tips call the map maker's servers): tips are the places of the
// POI data file whose name or address holds the keyword, within the query's city when it is limited to it.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.PoiStore;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {
    private InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        final InputtipsListener l = listener;
        final List<Tip> tips = new ArrayList<>();
        // The matching runs on the calling thread, unlike AMap, which does its searching off that
        // thread; only the answer is posted to the main thread.
        for (JSONObject poi : PoiStore.all()) {
            if (PoiStore.matchesKeyword(poi, q.getKeyword()) && (!q.getCityLimit() || PoiStore.inCity(poi, q.getCity()))) {
                Tip tip = new Tip();
                tip.setName(poi.optString("name"));
                tip.setAddress(poi.optString("address"));
                tip.setPostion(PoiStore.point(poi));
                tips.add(tip);
            }
        }
        PoiStore.deliver(new Runnable() {
            @Override
            public void run() {
                l.onGetInputtips(tips, PoiStore.SUCCESS);
            }
        });
    }
}
