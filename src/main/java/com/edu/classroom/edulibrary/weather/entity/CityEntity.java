package com.edu.classroom.edulibrary.weather.entity;

import java.util.List;

/**
 * 城市数据（assets/_city.json）：省 -> 市 -> 区县，区县带天气城市码
 */
public class CityEntity {
    private List<Province> zone;

    public List<Province> getZone() {
        return zone;
    }

    /**
     * 省
     */
    public static class Province {
        private String name;
        private List<City> zone;

        public String getName() {
            return name;
        }

        public List<City> getZone() {
            return zone;
        }

        /**
         * 市
         */
        public static class City {
            private String name;
            private List<District> zone;

            public String getName() {
                return name;
            }

            public List<District> getZone() {
                return zone;
            }

            /**
             * 区县
             */
            public static class District {
                private String name;
                private String code;

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }
            }
        }
    }
}
