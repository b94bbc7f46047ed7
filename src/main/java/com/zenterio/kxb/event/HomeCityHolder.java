/*
 * Immutable event carrying one GlobalCity; it has the same shape as CityHolder but is a separate
 * type.
 */
package com.zenterio.kxb.event;

import com.zenterio.kxb.bean.GlobalCity;

/** The home city the user picked. */
public class HomeCityHolder {
    private final GlobalCity city;

    public HomeCityHolder(GlobalCity city) {
        this.city = city;
    }

    public GlobalCity getCity() {
        return city;
    }
}
