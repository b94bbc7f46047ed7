/*
 * Immutable event carrying one GlobalCity, fixed in the constructor and possibly null.
 */
package com.zenterio.kxb.event;

import com.zenterio.kxb.bean.GlobalCity;

/** The study city the user picked. */
public class CityHolder {
    private final GlobalCity city;

    public CityHolder(GlobalCity city) {
        this.city = city;
    }

    public GlobalCity getCity() {
        return city;
    }
}
