/*
 * Models one province of the region data; each province holds its cities, and each city holds its
 * area names as plain strings.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * A province of assets/province.json: {"name", "city": [{"name", "area": [...]}]}. The region
 * picker shows getPickerViewText().
 */
public class JsonBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The picker's label is the province name, the same value getName returns.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
