/*
 * Holds the address tree in three levels, province, city and area, each with an id and a name. A
 * province lists its cities, and each city lists its areas. Only the province level gives the
 * picker wheel its text.
 */
package com.zenterio.kxb.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** A province of the address tree (asset selectAddress.json) with its cities and their areas. */
public class Address implements IPickerViewData {
    private int id;
    private String name;
    /**
     * The province's cities, each holding its own area list; the getter returns the stored list
     * itself.
     */
    private List<City> city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Unlike the province, City and Area supply no picker text of their own, so callers read
     * getName.
     */
    public static class City {
        private int id;
        private String name;
        private List<Area> area;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Area> getArea() {
            return area;
        }

        public void setArea(List<Area> area) {
            this.area = area;
        }
    }

    public static class Area {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
