package com.zenterio.kxb.event;

import com.zenterio.kxb.bean.GlobalCity;

/** A home city choice. */
public class ChooseCityEvent {
    private final GlobalCity city;

    public ChooseCityEvent(GlobalCity city) {
        this.city = city;
    }

    public GlobalCity getCity() {
        return city;
    }
}
