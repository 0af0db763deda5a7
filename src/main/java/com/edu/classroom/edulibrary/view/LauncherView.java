/*
 * A home-screen layout that shows a caller-supplied first page followed by pages of installed
 * apps, at most 18 per page, in a ViewPager with one indicator dot per page. Construction inflates
 * the layout, picks a background by launcher type, builds the pages, and starts a handler loop.
 * Every 30 minutes that loop looks up the public IP, resolves it to a city code, then requests
 * weather. A successful weather result is cached in "UserInfo" preferences and pushed to the
 * OnWeatherListener, and a failure replays the cached values instead. onDestroy stops the weather
 * loop and closes the tool icon.
 */
package com.edu.classroom.edulibrary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.edu.classroom.edulibrary.R;
import com.edu.classroom.edulibrary.adapter.ViewPagerAdapter;
import com.edu.classroom.edulibrary.apps.AllInstallApps;
import com.edu.classroom.edulibrary.apps.AppView;
import com.edu.classroom.edulibrary.apps.entity.AppInfo;
import com.edu.classroom.edulibrary.listener.OnStartOtherAppListener;
import com.edu.classroom.edulibrary.net.EduHttpUtil;
import com.edu.classroom.edulibrary.net.callback.StringCallback;
import com.edu.classroom.edulibrary.net.listener.SimpleHttpListener;
import com.edu.classroom.edulibrary.slidetool.ToolIconView;
import com.edu.classroom.edulibrary.slidetool.ToolListView;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.classroom.edulibrary.util.SharedPrefUtil;
import com.edu.classroom.edulibrary.weather.GetIpListener;
import com.edu.classroom.edulibrary.weather.WeatherUtils;
import com.edu.classroom.edulibrary.weather.entity.WeatherEntity;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LauncherView extends RelativeLayout implements View.OnClickListener{

    /**
     * 学生端ui
     */
    public static final int STUDENT_TYPE = 0;
    /**
     * 教师端ui
     */
    public static final int TEACHER_TYPE = 1;
    /**
     * 桌面最大行数
     */
    public static final int MAX_LINE_NUM = 6;
    /**
     * 每页最大个数 6*3
     */
    private static final int MAX_APP_NUM = 18;
    /**
     * Minimum gap in milliseconds between two clicks that onClick accepts.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;// 快速点击间隔

    private View fragmentView;
    private Context context;
    private int launcherType;
    private LinearLayout llPageNum;
    private ViewPager vpHomePage;
    // 记录viewpage下标
    private int viewPosition = 0;
    // 页数集合
    private ArrayList<View> pageViewList;
    private View firstView;

    /**
     * 除第一页其他页的数据
     */
    private ArrayList<AppInfo> androidAppData = null;
    // 需要几页显示
    private int appPageNum = 0;

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, the delay between weather refreshes.
     */
    private static final long GET_WEATHER_TIME = 30 * 60 * 1000;
    private static final int GET_WEATHER_WHAT = 100;

    private OnStartOtherAppListener onStartOtherAppListener;

    /**
     * Each GET_WEATHER_WHAT message starts the IP, city, weather chain and queues the next
     * message. The loop therefore keeps running until onDestroy removes the pending message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_WEATHER_WHAT) {
                WeatherUtils.getNetIp(new GetIpListener() {
                    @Override
                    public void onSucceed(String ip) {
                        getCity(ip);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
                // The next refresh is queued whether or not the IP lookup succeeds, so a failed
                // lookup is simply retried one cycle later.
                handler.sendEmptyMessageDelayed(GET_WEATHER_WHAT, GET_WEATHER_TIME);
            }
        }
    };

    /**
     * With no app list supplied, updateAppData loads the installed apps itself on a background
     * task.
     */
    public LauncherView(Context context, View view, int launcherType, OnStartOtherAppListener onStartOtherAppListener) {
        super(context);
        init(context, view, launcherType, null, onStartOtherAppListener);
    }

    public LauncherView(Context context, View view, int launcherType, ArrayList<AppInfo> androidAppData, OnStartOtherAppListener onStartOtherAppListener) {
        super(context);
        init(context, view, launcherType, androidAppData, onStartOtherAppListener);
    }

    /**
     * The fields must be assigned before initView, which reads firstView, launcherType and
     * androidAppData. The first weather message is sent only after the pages exist.
     */
    private void init(Context context, View view, int launcherType, ArrayList<AppInfo> androidAppData, OnStartOtherAppListener onStartOtherAppListener) {
        this.context = context;
        this.firstView = view;
        this.onStartOtherAppListener = onStartOtherAppListener;
        this.launcherType = launcherType;
        this.androidAppData = androidAppData;
        // The layout is inflated without a parent and then added as this view's only child, so
        // later lookups find its widgets.
        fragmentView = LayoutInflater.from(context).inflate(R.layout.view_launcher, null);
        addView(fragmentView);

        // 设置背景
        if (launcherType == STUDENT_TYPE) {
            fragmentView.setBackground(context.getDrawable(R.mipmap.bg_launcher_stu));
        } else {
            fragmentView.setBackground(context.getDrawable(R.mipmap.bg_launcher_tea));
        }

        initView();
        handler.sendEmptyMessage(GET_WEATHER_WHAT);
    }

    private void initView() {
        llPageNum = (LinearLayout) fragmentView.findViewById(R.id.ll_page_num);
        // This lookup goes through this view rather than fragmentView, which works because
        // fragmentView has already been added as a child.
        vpHomePage = findViewById(R.id.vp_home_page);

        pageViewList = new ArrayList<>();
        addPage(firstView);
        // Marks dot 0 as current before any app pages are added.
        showPageTpe();
        vpHomePage.setCurrentItem(0);
        setVpListener();

        // 填充应用页
        updateAppData();

        ToolIconView.getInstance().createToolIcon(context, launcherType);
        // Forwards the tool list's "start other app" event to the listener passed into the
        // constructor.
        ToolListView.getInstance().setOnStartOtherAppListener(new OnStartOtherAppListener() {
            @Override
            public void onStartOthers() {
                if (onStartOtherAppListener != null) {
                    onStartOtherAppListener.onStartOthers();
                }
            }
        });
    }

    /**
     * Call this when the host is torn down; otherwise the self-rescheduling weather message keeps
     * firing.
     */
    public void onDestroy() {
        ToolIconView.getInstance().closeIcon();
        handler.removeMessages(GET_WEATHER_WHAT);
    }

    /**
     * 更新app数据
     */
    private void updateAppData() {
        Log.i("LauncherView", (androidAppData == null ? 0 : androidAppData.size()) + ",,");

        // The page count rounds up. For example, 40 apps give 40 / 18 = 2 with remainder 4, so 3
        // pages.
        if (androidAppData != null && androidAppData.size() > 0) {
            appPageNum = androidAppData.size() / MAX_APP_NUM;
            if (androidAppData.size() % MAX_APP_NUM != 0) appPageNum++;
            getAppSuccess();
        } else {
            // The app query and page count run off the main thread. Pages are added in
            // onPostExecute, back on the main thread, because that step touches views.
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... voids) {
                    androidAppData = AllInstallApps.getAppData(context);
                    appPageNum = androidAppData.size() / MAX_APP_NUM;
                    if (androidAppData.size() % MAX_APP_NUM != 0) appPageNum++;
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    getAppSuccess();
                }
            }.execute();
        }
    }

    /**
     * 获取应用完毕返回数据
     */
    private void getAppSuccess() {
        // n is the size of the next slice and m its start. Trace with 40 apps and 3 pages: slices
        // are 0 to 18 and 18 to 36; on k = 1 (the second-to-last page) n becomes 40 - 36 = 4,
        // giving slice 36 to 40. With a single page, n is the whole size. With zero pages the loop
        // does not run.
        int n = appPageNum > 1 ? MAX_APP_NUM : androidAppData.size();
        for (int k = 0, m = 0; k < appPageNum; k++) {
            PublicUtils.print("循环加view", "m= " + m + " ,,n= " + n);
            List<AppInfo> appViewList = androidAppData.subList(m, n + m);
            // Each AppView gets its own ArrayList copy rather than a subList view backed by
            // androidAppData.
            ArrayList<AppInfo> appLists = new ArrayList<>();
            appLists.addAll(appViewList);
            addPage(new AppView(context, appLists, onStartOtherAppListener));
            m += appViewList.size();
            n = k == appPageNum - 2 ? androidAppData.size() - m : MAX_APP_NUM;
        }
    }

    /**
     * 动态添加页
     *
     * @param view
     */
    public void addPage(View view) {
        Log.i("LauncherView", "addPage");
        pageViewList.add(view);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(context, pageViewList);
        vpHomePage.setAdapter(viewPagerAdapter);

        // 动态添加页标记view
        View pageNumView = LayoutInflater.from(context).inflate(R.layout.view_page_num, null);
        llPageNum.addView(pageNumView);
    }

    private void setVpListener() {
        vpHomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Stores the selected index before redrawing, because showPageTpe compares each
                // dot against viewPosition.
                viewPosition = arg0;
                showPageTpe();
            }
        });
    }

    //显示第几页的点
    private void showPageTpe() {
        // The dot for the current page is the only one disabled; every other dot is re-enabled on
        // each call.
        for (int i = 0; i < llPageNum.getChildCount(); i++) {
            ImageView imvPageNum = (ImageView) llPageNum.getChildAt(i).findViewById(R.id.imv_page_num);
            imvPageNum.setEnabled(true);
            if (viewPosition == i)
                imvPageNum.setEnabled(false);
        }
    }

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // 快速点击屏蔽
        if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Sends the IP and expects JSON with "code" and a "data" object holding province, city and
     * district. WeatherUtils.getCityCode maps these to a code array, and element 3 is used for the
     * weather request.
     */
    private void getCity(String netIp) {
        PublicUtils.print("lh获取外网ip", netIp + "。");
        Map<String, String[]> param = new HashMap<>();
        param.put("ip", new String[]{netIp});
        EduHttpUtil.getRequest("/basic/weather/hero/getAddress", param, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.getString("code");
                    String data = jsonObject.getString("data");
                    // "data" is parsed before "code" is checked, so a body without a data string
                    // throws and falls back to the cached weather.
                    JSONObject jsonObject1 = new JSONObject(data);
                    if ("200".equals(code)) {
                        String province = jsonObject1.getString("province");
                        String city = jsonObject1.getString("city");
                        String district = jsonObject1.getString("district");
                        String[] cityCodes = WeatherUtils.getCityCode(context, province, city, district);
                        getWeather(cityCodes[3]);
                    }
                } catch (JSONException e) {
                    showHasNet(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                showHasNet(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetWorkError() {
                showHasNet(false);
            }
        }));
    }

    /**
     * Requests the report for the city code. The code then takes today's forecast slot for the
     * current hour, and the first week forecast entry for the low and high temperatures.
     */
    private void getWeather(String cityCode) {
        Map<String, String[]> param = new HashMap<>();
        param.put("cityCode", new String[]{cityCode});
        EduHttpUtil.getRequest("/basic/weather/hero/weatherreport", param, new StringCallback(context, new SimpleHttpListener<String>() {
            @Override
            public void onSucceed(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String code = jsonObject.getString("code");
                    if ("200".equals(code)) {
                        showHasNet(true);
                        Gson gson = new Gson();
                        WeatherEntity weatherEntity = gson.fromJson(response.body(), WeatherEntity.class);
                        int hourByStamp = WeatherUtils.getHourByTimeStamp();
                        int position = WeatherUtils.getTimePosition(hourByStamp);
                        String sky = weatherEntity.getData().getTodayForecasts().get(position).getSky();
                        String temperature = weatherEntity.getData().getTodayForecasts().get(position).getTemperature();
                        String windDirection = weatherEntity.getData().getTodayForecasts().get(position).getWindDirection();
                        String windPower = weatherEntity.getData().getTodayForecasts().get(position).getWindPower();
                        String lowTemperature = weatherEntity.getData().getWeekForecasts().get(0).getLowTemperature();
                        String highTemperature = weatherEntity.getData().getWeekForecasts().get(0).getHighTemperature();
                        Drawable[] dayNight = WeatherUtils.getWeatherDrawable(context, sky);

                        // Caches the values under the keys that showHasNet reads back when a later
                        // request fails.
                        SharedPrefUtil prefUtil = new SharedPrefUtil(context, "UserInfo");
                        prefUtil.putString("sky", sky);
                        prefUtil.putString("temper", temperature);
                        prefUtil.putString("windDir", windDirection);
                        prefUtil.putString("windPower", windPower);
                        prefUtil.putString("lowTemper", lowTemperature);
                        prefUtil.putString("highTemper", highTemperature);
                        prefUtil.commit();

                        // The listener is read when the response arrives, so one set after
                        // construction still receives results.
                        if (onWeatherListener != null) {
                            onWeatherListener.getNowWeather(dayNight[0], dayNight[1], sky, temperature, lowTemperature, highTemperature, windDirection, windPower);
                        }
                    } else {
                        showHasNet(false);
                    }
                } catch (JSONException e) {
                    showHasNet(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                showHasNet(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetWorkError() {
                showHasNet(false);
            }
        }));
    }

    private void clearPage() {
        // 有待处理
    }

    /**
     * Only the offline case acts. Cached weather is replayed when a sky value was stored; with no
     * sky cached, nothing is sent to the listener.
     */
    private void showHasNet(boolean hasNet) {
        if (!hasNet) {
            SharedPrefUtil prefUtil = new SharedPrefUtil(context, "UserInfo");
            String sky = prefUtil.getString("sky", "");
            String temperature = prefUtil.getString("temper", "");
            String windDirection = prefUtil.getString("windDir", "");
            String windPower = prefUtil.getString("windPower", "");
            String lowTemperature = prefUtil.getString("lowTemper", "");
            String highTemperature = prefUtil.getString("highTemper", "");
            if (!TextUtils.isEmpty(sky)) {
                Drawable[] dayNight = WeatherUtils.getWeatherDrawable(context, sky);

                if (onWeatherListener != null) {
                    onWeatherListener.getNowWeather(dayNight[0], dayNight[1], sky, temperature, lowTemperature, highTemperature, windDirection, windPower);
                }
            }
        }
    }

    public void doResume() {

    }

    /**
     * Receives day and night icons for the sky value plus the current and daily weather strings.
     */
    public interface OnWeatherListener {
        void getNowWeather(Drawable day, Drawable night, String sky, String temper, String lowTemper, String highTemper, String windDir, String windPower);
    }

    private OnWeatherListener onWeatherListener;

    public void setOnWeatherListener(OnWeatherListener onWeatherListener) {
        this.onWeatherListener = onWeatherListener;
    }
}
