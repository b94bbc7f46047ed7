package com.zenterio.kxb.event;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;

/** A place picked for the school list: type 1 carries a PoiItem, type 2 an input Tip. */
public class PoiTipEvent {
    private final int type;
    private PoiItem poi;
    private Tip tip;

    public PoiTipEvent(PoiItem poi, int type) {
        this.poi = poi;
        this.type = type;
    }

    public PoiTipEvent(Tip tip, int type) {
        this.tip = tip;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public PoiItem getPoi() {
        return poi;
    }

    public Tip getTip() {
        return tip;
    }
}
