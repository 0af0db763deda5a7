package com.edu.classroom.edulibrary.weather.entity;

import java.util.List;

/**
 * 城市数据（assets/_city.json）：省 -> 市 -> 区县，区县带天气城市码
 */
public class CityEntity {
    private List<ZoneBeanXX> zone;

    public List<ZoneBeanXX> getZone() {
        return zone;
    }

    /**
     * 省
     */
    public static class ZoneBeanXX {
        private String name;
        private List<ZoneBeanX> zone;

        public String getName() {
            return name;
        }

        public List<ZoneBeanX> getZone() {
            return zone;
        }

        /**
         * 市
         */
        public static class ZoneBeanX {
            private String name;
            private List<ZoneBean> zone;

            public String getName() {
                return name;
            }

            public List<ZoneBean> getZone() {
                return zone;
            }

            /**
             * 区县
             */
            public static class ZoneBean {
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
