package com.edu.classroom.edulibrary.weather.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 天气预报：data."1d" 为当天按时段的预报，data."7d" 为七天预报
 */
public class WeatherEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("1d")
        private List<PeriodForecast> todayForecasts;
        @SerializedName("7d")
        private List<DayForecast> weekForecasts;

        public List<PeriodForecast> getTodayForecasts() {
            return todayForecasts;
        }

        public List<DayForecast> getWeekForecasts() {
            return weekForecasts;
        }

        public static class PeriodForecast {
            private String sky;
            private String temperature;
            private String windDirection;
            private String windPower;

            public String getSky() {
                return sky;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getWindDirection() {
                return windDirection;
            }

            public String getWindPower() {
                return windPower;
            }
        }

        public static class DayForecast {
            private String lowTemperature;
            private String highTemperature;

            public String getLowTemperature() {
                return lowTemperature;
            }

            public String getHighTemperature() {
                return highTemperature;
            }
        }
    }
}
