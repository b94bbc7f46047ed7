/*
 * Serializable pair of a city id and name, so a picked city can be passed whole between screens,
 * for example in an Intent extra.
 */
package com.zenterio.kxb.bean;

import java.io.Serializable;

/** A city the app serves (asset supportCity.json): its id and name. */
public class GlobalCity implements Serializable {
    private int id;
    private String city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
