/*
 * Helpers for a weather view: an asynchronous public-IP lookup, clock hour and minute extraction,
 * a region-code lookup from province, city and district names, and a mapping from a weather
 * description to an icon and a background. getNetIp stores its listener in a static field, fetches
 * on a new thread and posts the outcome through a static Handler, whose handleMessage calls that
 * listener. getCityCode reads a bundled JSON catalog through getCityEntity on every call. The hour
 * and minute helpers format through timeStampToDate and cut fixed positions from its text, and
 * getTimePosition turns an hour into a slot index.
 */
package com.edu.classroom.edulibrary.weather;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.weather.entity.CityEntity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherUtils {
    /**
     * Message codes that tell handleMessage which outcome a posted message carries.
     */
    private static final int GET_IP_SUCCESS = 1234;
    private static final int GET_IP_FAIL = 4321;

    /**
     * Shared by every getNetIp call: a later call replaces the listener, so a request still in
     * flight reports to the newest listener.
     */
    private static GetIpListener getIpListener;
    /**
     * Built in the static initializer with no Looper argument, so it binds to the Looper of the
     * thread that loads WeatherUtils. That thread must have a Looper, and every listener callback
     * runs on it rather than on the network thread.
     */
    private static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case GET_IP_SUCCESS:
                    if (getIpListener != null){
                        // The IP text may be null when the reply's JSON failed to parse.
                        String cip = (String) msg.obj;
                        getIpListener.onSucceed(cip);
                    }
                    break;
                case GET_IP_FAIL:
                    if (getIpListener != null){
                        getIpListener.onFailed();
                    }
                    break;
            }
        }
    };

    public static void getNetIp(GetIpListener l){
        getIpListener = l;
        // Blocking network I/O runs on this separate thread, and its outcome reaches the listener
        // only through handler; each handled path posts exactly one message.
        new Thread(){
            @Override
            public void run() {
                try {
                    URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    int responseCode = connection.getResponseCode();
                    // Any status other than 200 reports a failure to the listener.
                    if(responseCode == 200){
                        InputStream is = connection.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is,"utf-8"));
                        StringBuilder sb = new StringBuilder();
                        String temp = null;
                        // Lines are rejoined with newlines, but only the brace span is used
                        // afterwards, so the separators do not matter.
                        while((temp = br.readLine() )!= null){
                            sb.append(temp+"\n");
                        }
                        is.close();

                        // Keeps only the first "{...}" span of the reply, so the JSON object must
                        // not contain a nested "}"; if either brace is missing or they are out of
                        // order, a failure is reported instead.
                        int start = sb.indexOf("{");
                        int end = sb.indexOf("}");
                        if (start < 0 || end < start) {
                            handler.sendEmptyMessage(GET_IP_FAIL);
                            return;
                        }
                        String obj = sb.substring(start, end+1);
                        String result = null;
                        if(obj!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(obj);
                                // optString returns an empty string when "cip" is absent. A
                                // JSONException leaves result null, and success is still posted
                                // carrying that null.
                                result = jsonObject.optString("cip");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Message msg = new Message();
                        msg.what = GET_IP_SUCCESS;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(GET_IP_FAIL);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(GET_IP_FAIL);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(GET_IP_FAIL);
                }
            }
        }.start();
    }


    /**
     * 获取当前时间的小时
     * @return  0 - 23
     */
    public static int getHourByTimeStamp(){
        long sysTime = System.currentTimeMillis();
        int hour = getHourByTimeStamp(sysTime);
        return hour;
    }

    /**
     * 根据时间戳获取小时
     * @return 0-23
     */
    public static int getHourByTimeStamp(long tempTime){
        String dateStr = timeStampToDate(tempTime);
        // Positions 11 and 12 of the "yyyy-MM-dd HH:mm:ss" text hold the two-digit hour, so the
        // value follows the device's default time zone.
        return Integer.parseInt(dateStr.substring(11,13));
    }

    public static int getMinuteByTimeStamp(long tempTime){
        String dateStr = timeStampToDate(tempTime);
        // Positions 14 and 15 of the same text hold the minute, giving 0 to 59.
        return Integer.parseInt(dateStr.substring(14,16));
    }

    /**
     * 时间戳转时间
     */
    public static String timeStampToDate(long timeStamp){
        Date date = new Date(timeStamp);
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe; it
        // uses the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 对比省，市，区 的名称，返回 {省, 市, 区, city码}；找不到时退回到列表中的第一项
     */
    public static String[] getCityCode(Context context, String province, String shi, String county) {
        // Stays as four empty strings when the catalog cannot be read.
        String[] result = new String[]{"", "", "", ""};
        List<CityEntity.Province.City> tempShiList = new ArrayList<>();
        List<CityEntity.Province.City.District> tempQuList = new ArrayList<>();
        CityEntity cityEntity = getCityEntity(context);
        String tempProv = "";
        String tempShi = "";
        String tempQu = "";
        String tempCode = "";
        if (cityEntity != null) {
            List<CityEntity.Province> provlist = cityEntity.getZone();
            // The first province is the fallback name. The loop then picks the first catalog
            // province whose name appears inside the given text, e.g. input "广东省" matches an entry
            // named "广东". province, shi and county must be non-null, and the fallbacks need
            // non-empty catalog lists.
            tempProv = provlist.get(0).getName();
                for (int i = 0; i < provlist.size(); i++) {
                    if (province.contains(provlist.get(i).getName())) {
                        tempProv = provlist.get(i).getName();
                        tempShiList = provlist.get(i).getZone();
                        break;
                    }
                }

            // No province matched, or the matched one has no cities: the first province's cities
            // are used, while tempProv keeps whichever name was set.
            if (tempShiList.size() == 0){
                tempShiList = provlist.get(0).getZone();
            }


            for (int i = 0; i < tempShiList.size(); i++) {
                if (shi.contains(tempShiList.get(i).getName())) {
                    tempShi = tempShiList.get(i).getName();
                    tempQuList = tempShiList.get(i).getZone();

                    break;
                }
            }
            // No city matched: districts come from the first city, but tempShi stays empty, so
            // result[1] is "" in that case.
            if (tempQuList.size() == 0){
                tempQuList = tempShiList.get(0).getZone();
            }
            for (int i = 0; i < tempQuList.size(); i++) {
                if (county.contains(tempQuList.get(i).getName())) {
                    tempQu = tempQuList.get(i).getName();
                    tempCode = tempQuList.get(i).getCode();
                    break;
                }
            }
            // No district matched: the first district of the chosen list supplies both the name
            // and the code.
            if (TextUtils.isEmpty(tempCode)){
                tempQu = tempQuList.get(0).getName();
                tempCode = tempQuList.get(0).getCode();
            }
        }
        result[0] = tempProv;
        result[1] = tempShi;
        result[2] = tempQu;
        result[3] = tempCode;
        return result;
    }

    /**
     * Reads the asset "_city.json" on every call, joining its lines without separators, and lets
     * Gson map the text into CityEntity. Any exception, such as a missing asset or malformed JSON,
     * is printed and yields null, which getCityCode turns into four empty strings.
     */
    private static CityEntity getCityEntity(Context context){
        CityEntity entity = null;
        try {
            InputStream is = context.getAssets().open("_city.json");
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line = "";
            StringBuffer buffer = new StringBuffer("");
            while ((line = br.readLine() )!= null) {
                buffer.append( line);
            }
            isr.close();
            br.close();
            String json = buffer.toString();
            Gson gson = new Gson();
            entity = gson.fromJson(json, CityEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * 根据天气描述获取对应的图片
     */
    public static Drawable[] getWeatherDrawable(Context context, String state){
        // Index 0 is the weather icon and index 1 the background. The background starts as the
        // rain image, and only the sunny, cloudy and fallback branches switch it to the sun image.
        Drawable[] result = new Drawable[2];
        result[1] = context.getResources().getDrawable(R.mipmap.weather_bg_rain);
        // Branches are tested in order and the first match wins, so broad contains checks must
        // stay below the specific ones. For example, "小雨转多云" contains "转多云" and takes the cloud
        // branch with the sun background before the small-rain branch is reached. state must not
        // be null: the equals calls tolerate null, but the first contains call throws.
        if("晴".equals(state)){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_sunny);
            result[1] = context.getResources().getDrawable(R.mipmap.weather_bg_sun);
        }else
        if("晴转多云".equals(state) || "晴转阴".equals(state)){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_sun_to_cloud);
            result[1] = context.getResources().getDrawable(R.mipmap.weather_bg_sun);

        }else
        if("多云转晴".equals(state) || "阴转晴".equals(state)){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_cloud_to_sun);
            result[1] = context.getResources().getDrawable(R.mipmap.weather_bg_sun);

        }else
        if("多云".equals(state) || state.contains("转多云") || "阴".equals(state) || state.contains("转阴") || state.contains("浮尘")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_cloud);
            result[1] = context.getResources().getDrawable(R.mipmap.weather_bg_sun);

        }else
        if("雨夹雪".equals(state) || state.contains("转雨夹雪")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_rain_snow);

        }else
        if(state.equals("雷阵雨") || state.contains("转雷阵雨") || state.equals("雷雨") || state.contains("转雷雨")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_thunder_rain_times);

        }else
        if(state.equals("小雨") || state.contains("转小雨")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_rain_small);

        }else
        if(state.equals("中雨") || state.contains("转中雨")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_rain_middle);

        }else
        if(state.equals("大雨") || state.contains("转大雨") || state.equals("暴雨") || state.contains("转暴雨")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_rain_big);

        }else
        if(state.contains("冰雹")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_rain_ice);

        }else
        if(state.equals("阵雨") || state.contains("转阵雨")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_rain_times);

        }else
        if(state.equals("小雪") || state.contains("转小雪")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_snow_small);

        }else
        if(state.equals("中雪") || state.contains("转中雪")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_snow_middle);

        }else
        if(state.equals("大雪") || state.contains("转大雪") || state.equals("暴雪") || state.contains("转暴雪")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_snow_big);

        }else
        if(state.contains("多云")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_cloud);

        }else
        if(state.contains("风")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_wind);

        }else
        if(state.contains("沙尘暴") || state.contains("沙")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_storm);

        }else
        if(state.contains("雾")){
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_fog);

        }else {
            // Unrecognised text, including an empty string, falls back to the sunny icon and the
            // sun background.
            result[0] = context.getResources().getDrawable(R.drawable.weather_svg_sunny);
            result[1] = context.getResources().getDrawable(R.mipmap.weather_bg_sun);
        }
        return result;
    }

    /**
     * 根据小时获取对应时间段的 position
     * @param hour  当前的小时
     * @return      返回所对应的时间段的 position
     */
    public static int getTimePosition(int hour){
        // Hours fall into the slots 0–8, 9–11, 12–14, 15–17, 18–20 and 21–24; e.g. hour 13 gives
        // 2. Values outside 0–24 match no branch and keep the default 0.
        int result = 0;
        if (hour >=0 && hour <= 8) {
            result = 0;
        } else if (hour >= 9 && hour <= 11) {
            result = 1;
        } else if (hour >= 12 && hour <= 14) {
            result = 2;
        } else if (hour >= 15 && hour <= 17) {
            result = 3;
        } else if (hour >= 18 && hour <= 20) {
            result = 4;
        } else if (hour >= 21 && hour <= 24) {
            result = 5;
        }
        return result;
    }
}
