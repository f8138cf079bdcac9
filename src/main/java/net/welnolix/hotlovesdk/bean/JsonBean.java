/*
 * Holds a province name and its cities, each read back only through getters.
 */
package net.welnolix.hotlovesdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A province and its cities (province.json).
 */
public class JsonBean {
    private String name;
    /**
     * Starts empty, so a bean given no cities returns an empty list rather than null.
     */
    private List<CityBean> city = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
