/*
 * Collects static helpers used across the central-control app. Subnet masks come either from
 * NetworkInterface prefix lengths, converted by calcMaskByPrefixLength, or from ifconfig output
 * parsed line by line through getLineMask. MQTT publish and subscribe calls go through the client
 * held by CentralControlApplication and do nothing while it is null. Shutdown and system
 * properties are reached by reflection on hidden platform classes, and screen locking goes through
 * the application's dataManagerService. install28 chains createSession, copyInstallFile and
 * execInstallCommand, which waits for a result that a broadcast receiver hands over through a
 * static SynchronousQueue.
 */
package com.edu.wx.centralcontrol.util;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.obnetec.system.service.aidl.DataInfo;
import com.edu.centralcontrol.library.mqtt.entity.MqttMsgProtocol;
import com.edu.centralcontrol.library.mqtt.entity.SenderInfo;
import com.edu.centralcontrol.library.mqtt.utils.MqttClient;
import com.edu.wx.centralcontrol.CentralControlApplication;
import com.edu.wx.centralcontrol.R;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {


    /**
     * Returned as the mask whenever none can be determined.
     */
    private static final String defaultIP = "0.0.0.0";
    /**
     * Run by getWlan0Mask and getEth0Mask, whose parsing expects a header line per interface
     * followed by an "inet addr:... Mask:..." line.
     */
    private static final String command = "ifconfig";


    public static final String RESTORE_ACTION = "com.obnetec.intent.action.RESTORE_WINDOW_SYSTEM";


    /**
     * Returns the mask of the first IPv4 address on the first interface, loopback aside, that is up
     * or named eth0, in enumeration order, so with several active interfaces the result depends on
     * that order.
     */
    public static String getIpAddressMaskForInterfaces() {
        try {
            //遍历所用的网络接口
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                //得到每一个网络接口的InterfaceAddresses
                NetworkInterface iface = en.nextElement();
                if (!iface.isLoopback() && (iface.isUp() || "eth0".equals(iface.getDisplayName()))) {
                    for (InterfaceAddress address : iface.getInterfaceAddresses()) {
                        if (address.getAddress() instanceof Inet4Address) {
                            return calcMaskByPrefixLength(address.getNetworkPrefixLength());
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Also reached when enumeration throws or no interface qualifies.
        return defaultIP;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScWidth(){
        // Returns whatever the application object stored in screenWidth; nothing is measured here.
        return  CentralControlApplication.getMyApplication().screenWidth;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScHeight(){
        return CentralControlApplication.getMyApplication().screenHeight;
    }
    private static String calcMaskByPrefixLength(int length){
        int mask = 0xffffffff << (32 - length);
        int partsNum = 4;
        int bitsOfPart = 8;
        int[] maskParts = new int[partsNum];
        int selector = 0x000000ff;

        for(int i = 0; i < maskParts.length; i++) {
            // Fills from the end, so i = 0 puts the lowest byte into maskParts[3].
            int pos = maskParts.length-1-i;
            // The shift is arithmetic, but the 0xff selector keeps only eight bits, so sign
            // extension never reaches a part.
            maskParts[pos] = (mask>>(i*bitsOfPart)) & selector;
        }

        String result = "" + maskParts[0];
        for(int i = 1; i < maskParts.length; i++){
            result = result + "." + maskParts[i];
        }
        return result;
    }

    /**
     * Scans ifconfig output, resetting on the wlan0 header, keeping the latest mask from any
     * matching address line, and returning when the p2p0 header appears. The result is the last
     * mask seen before p2p0, which is wlan0's when p2p0 directly follows it; with no p2p0 line,
     * the last mask in the whole output is returned.
     */
    public static String getWlan0Mask(){
        String maskIP = defaultIP;
        try {
            Process process = Runtime.getRuntime().exec(new String[]{command});
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = bufferedReader.readLine()) != null; ) {
                // Header lines carry the interface name padded with spaces to ten columns, so the
                // padding in the prefix keeps names such as "wlan01" from matching.
                if(line.startsWith("wlan0     ")){
                    maskIP = defaultIP;
                }
                // getLineMask returns an empty string for every line that is not an IPv4 address
                // line, so only such lines change maskIP.
                if(!getLineMask(line).equals("")){
                    maskIP = getLineMask(line);
                }
                if (line.startsWith("p2p0      ")) {
                    return maskIP;
                }
            }
            // Reached when the output ends without the terminating header; maskIP then holds the
            // last mask seen.
            Log.d("lanky","test: line is null");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return maskIP;
    }

    /**
     * Same scan as getWlan0Mask, starting at the eth0 header and stopping at the lo header.
     */
    public static String getEth0Mask(){
        String maskIP = defaultIP;
        try {
            Process process = Runtime.getRuntime().exec(new String[]{command});
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = bufferedReader.readLine()) != null; ) {
                if(line.startsWith("eth0      ")){
                    maskIP = defaultIP;
                }
                if(!getLineMask(line).equals("")){
                    maskIP = getLineMask(line);
                }
                if (line.startsWith("lo        ")) {
                    return maskIP;
                }
            }
            Log.d("lanky","test: line is null");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return maskIP;
    }


    /**
     * Like the no-argument version, but netCardName supplies the name test, which is only
     * consulted for interfaces that are down and not loopback.
     */
    public static String getIpAddressMaskForInterfaces(String netCardName) {
        try {
            //遍历所用的网络接口
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                //得到每一个网络接口的InterfaceAddresses
                NetworkInterface iface = en.nextElement();
                // Loopback is skipped. A down interface is only accepted when its name matches; any
                // other interface that is up wins regardless of name, so this may return another
                // card's mask.
                if (!iface.isLoopback() && (iface.isUp() || netCardName.equals(iface.getDisplayName()))) {
                    for (InterfaceAddress address : iface.getInterfaceAddresses()) {
                        if (address.getAddress() instanceof Inet4Address) {
                            return calcMaskByPrefixLength(address.getNetworkPrefixLength());
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return defaultIP;
    }

    private static String getLineMask(String line){
        line = line.trim();
        String maskIP = "";
        boolean bl = line.matches("inet addr:(\\d{1,3}\\.){3}\\d{1,3}( ){2}(Bcast:(\\d{1,3}\\.){3}\\d{1,3}( ){2}){0,1}Mask:(\\d{1,3}\\.){3}\\d{1,3}");
        if (bl) {
            String[] strArray = line.trim().split("( ){2}");
            for (String str : strArray) {
                if(str.length()==0)
                    continue;
                // IPv4 values hold no colon, so split[1] is the whole value.
                String[] split = str.split(":");
                String key = split[0];
                String value = split[1];
                if(key.startsWith("inet addr")){
                    Log.d("mask", "----ipAddr: " + value);
                }else if(key.startsWith("Bcast")){
                    Log.d("mask", "----Bcast: " + value);
                }else if(key.startsWith("Mask")){
                    Log.d("mask", "----mask: " + value);
                    maskIP= value;
                }
            }
        }
        return maskIP;
    }

    /**
     * 适配8.0的服务启动方式
     *
     * @param context 上下文对象
     * @param intent intent
     */
    public static void startService(final Context context, final Intent intent) {
        // From Android O a background app may not start a service with startService, and a service
        // started in the foreground way must call startForeground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 发布mqtt消息
     * @param topic
     * @param methodEnum
     * @param fromclientid
     * @param toclientid
     * @param senderInfo
     * @param msg
     * @param qos
     * @param retained
     */
    public static void sendMqttMsg(String topic, String methodEnum, String fromclientid, String toclientid, SenderInfo senderInfo, Object msg, int qos, boolean retained){
        // The protocol message is built even when no client exists, and is then dropped without
        // error.
        MqttClient mqttClient = CentralControlApplication.getMyApplication().getMqttClient();
        // toclientid goes last in the protocol constructor, after msg, unlike this method's
        // parameter order.
        MqttMsgProtocol mqttMsgProtocol = new MqttMsgProtocol(methodEnum,fromclientid,senderInfo,msg,toclientid);
        if(mqttClient!=null){
            mqttClient.publish(topic,mqttMsgProtocol.toJson(),qos,retained);
        }
    }

    /**
     * 订阅话题
     * @param topic
     * @param qos
     */
    public static void subscribeTopic(String topic, int qos){
        // With no client the subscription is neither made nor remembered for later.
        if(CentralControlApplication.getMyApplication().getMqttClient()!=null)
            CentralControlApplication.getMyApplication().getMqttClient().subscribeTopic(topic,qos);
    }

    /**
     * 取消订阅话题
     * @param topic
     */
    public static void unSubscribeTopic(String topic){
            // Like subscribeTopic, this does nothing when the client does not exist.
            if(CentralControlApplication.getMyApplication().getMqttClient()!=null)
                CentralControlApplication.getMyApplication().getMqttClient().unSubscribeTopic(topic);
    }

    /**
     * 获取状态栏高度
     *
     * @param view 任意View
     * @return 状态栏高度px
     */
    public static int getStatusBarHeight(View view) {
        //获取全局视图位置
        int[] location = new int[2];
        // The window's position in its own coordinates and its position on screen differ by the
        // window's vertical offset, which is returned as the status bar height; a window placed at
        // the screen top gives 0.
        view.getLocationInWindow(location);
        //获取全局可视区域
        int[] location1 = new int[2];
        view.getLocationOnScreen(location1);

        Log.d("zqh", "getStatusBarHeight = " + (location1[1] - location[1]));
        //状态栏高度
        return location1[1] - location[1];
    }
    /**
     * 关机
     */
    public static void closeOff() {
        try {
            // Reflective chain: fetch the power service binder from the hidden ServiceManager,
            // wrap it with IPowerManager.Stub.asInterface, then call shutdown. Any failure along
            // the way, such as a missing hidden method or a refused call, ends in the catch and is
            // only logged.
            Method method = Class.forName("android.os.ServiceManager").getMethod("getService", new Class[]{java.lang.String.class});
            Object getService = method.invoke(null, new Object[]{"power"});
            method = Class.forName("android.os.IPowerManager$Stub").getMethod("asInterface", new Class[]{IBinder.class});
            Object powerManager = method.invoke(null, new Object[]{getService});
            method = powerManager.getClass().getMethod("shutdown", boolean.class, java.lang.String.class, boolean.class);
            // The three arguments are confirm, reason and wait: no confirmation dialog, no reason
            // string, and wait for completion.
            method.invoke(powerManager, new Object[] { false, null, true});
        } catch (Exception e) {

            Log.e("sun", "关机异常==" + e);
            // The exception itself is printed, since its cause may be null.
            e.printStackTrace();
        }
    }

    /**
     * 设置音量
     * @param context
     * @param voice 音量
     */
    public static void setStreamVolume(Context context,int voice){
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // voice is an absolute index on the music stream, valid from 0 to
        // AudioManager.getStreamMaxVolume; FLAG_SHOW_UI shows the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,voice, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 十进制透明度转十六进制Alpha
     * @param alphaPro 透明度百分比
     * @return 十六进制Alpha
     */
    public static String getAlpha(int alphaPro ){
        //十进制透明度转十六进制
        String hex = Integer.toHexString(Math.round(alphaPro*255*1.0f/100));
        //补齐两位后转大写
        if (hex.length()<2){
            // Example: 50 percent gives 127.5, rounded to 128, which is "80"; 5 percent gives 13,
            // which is "d", padded to "0d" and returned as "0D". Inputs from 0 to 100 fit in two
            // digits.
            hex="0"+hex;
        }
        return hex.toUpperCase();
    }

    /**
     * 把svg设置成想要的颜色
     * @param context
     * @param color
     * @param imageView
     */
    public static void setLockSvgColor(Context context, int color, ImageView imageView){
        //处理svg颜色
        VectorDrawableCompat vector = VectorDrawableCompat.create(context.getResources(), R.drawable.svg_lock_view, context.getTheme());
        // color is a color resource id resolved here, not an ARGB value, and the tint recolors the
        // whole vector.
        vector.setTint(context.getResources().getColor(color)); // 给svg矢量图着色
        imageView.setImageDrawable(vector);
    }

    /**
     * 生成定时开关闹钟，时间格式 10:10
     * @param times
     * @param relayNum
     * @param weeks
     */
    public static void setTimerPower(List<String> times,int relayNum, List<Integer> weeks){
        for(int i=0;i<times.size();i++){
            String itemTime = times.get(i);
            // Each entry must read hours, colon, minutes. A missing colon throws
            // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException,
            // either of which stops the remaining entries.
            String[] strings = itemTime.split(":");
            Log.e("setTimerPower", "setTimerPower==" + itemTime + "==");
            int hours = Integer.parseInt(strings[0]);
            int minute = Integer.parseInt(strings[1]);
            getCurrentWeeks();
            // Every entry goes to the same relayNum with its own hour and minute.
            ControlUtils.setTimerPowerOn(relayNum, hours, minute);
        }
    }



    /**
     * 定时开
     * @param weekday
     * @param hours
     * @param minute
     * @param weeks
     */
    private static void setNoSameTimerOn(int weekday, int hours, int minute, List<Integer> weeks) {
        // Uses the first listed day after weekday, so weeks must be sorted ascending for this to be
        // the next day. When none is later, it wraps to the first day in the list.
        int largeWeek = getLargeWeek(weekday, weeks);
        // getLargeWeek returns -1 when no listed day is later, so this test sends the wrap-around
        // case to setNextWeekTimeOn.
        if (largeWeek > 0) {
            ControlUtils.setTimerPowerOn(largeWeek, hours, minute);
        } else {
            setNextWeekTimeOn(hours, minute, weeks);
        }
    }

    /**
     * Mirrors setNoSameTimerOn for the power-off timer.
     */
    private static void setNoSameTimerOff(int weekday, int hours, int minute, List<Integer> weeks) {
        int largeWeek = getLargeWeek(weekday, weeks);
        if (largeWeek > 0) {
            ControlUtils.setTimerPowerOff(largeWeek, hours, minute);
        } else {
            setNextWeekTimeOff(hours, minute, weeks);
        }
    }

    /**
     * 周定时开
     *
     * @param hours
     * @param minute
     * @param remindCodeIdList
     */
    private static void setNextWeekTimeOn(int hours, int minute, List<Integer> remindCodeIdList) {
        // Takes the first listed day; an empty list throws IndexOutOfBoundsException.
        ControlUtils.setTimerPowerOn(remindCodeIdList.get(0), hours, minute);
    }

    /**
     * 周定时关
     *
     * @param hours
     * @param minute
     * @param remindCodeIdList
     */
    private static void setNextWeekTimeOff(int hours, int minute, List<Integer> remindCodeIdList) {
        ControlUtils.setTimerPowerOff(remindCodeIdList.get(0), hours, minute);
    }

    /**
     * 获取两个时间的时间差
     * @param weekDay
     * @param hours
     * @param minute
     */
    private static int getInterval(int weekDay, int hours, int minute) {
        // Returns the milliseconds from now to the given day and time in the current week, in
        // GMT+8; a moment already past yields a negative value. The gap stays within a week, about
        // 604,800,000 ms, which fits in an int.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.DAY_OF_WEEK, weekDay);
        calendar.set(Calendar.HOUR, hours);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        long nextTime = calendar.getTimeInMillis();
        long currentMillis = System.currentTimeMillis();
        return (int) (nextTime - currentMillis);
    }

    /**
     * 获取包含更新的星期
     *
     * @param weekday
     * @param weeks
     */
    public static int getSameWeek(int weekday, List<Integer> weeks) {
        // Returns weekday itself when the list contains it, otherwise -1.
        for (int i = 0; i < weeks.size(); i++) {
            if (weekday == weeks.get(i)) {
                return weeks.get(i);
            }
        }
        return -1;
    }

    /**
     * Picks the first element, in list order, that exceeds weekday; Calendar day numbers run from
     * 1 to 7, so -1 is never a real day.
     */
    public static int getLargeWeek(int weekday, List<Integer> weeks) {
        for (int i = 0; i < weeks.size(); i++) {
            if (weeks.get(i) > weekday) {
                return weeks.get(i);
            }
        }
        return -1;
    }

    /**
     * 获取当前星期
     */
    public static int getCurrentWeeks() {
        int weekday = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, and the modulo maps Saturday to 0.
        // Each case returns the day before today: Wednesday, 4, gives TUESDAY, 3, and Saturday
        // gives FRIDAY. Every remainder is covered, so 0 is never returned.
        switch (calendar.get(Calendar.DAY_OF_WEEK) % 7) {
            case 0:
                weekday = Calendar.FRIDAY;
                break;
            case Calendar.SUNDAY:
                weekday = Calendar.SATURDAY;
                break;
            case Calendar.MONDAY:
                weekday = Calendar.SUNDAY;
                break;
            case Calendar.TUESDAY:
                weekday = Calendar.MONDAY;
                break;
            case Calendar.WEDNESDAY:
                weekday = Calendar.TUESDAY;
                break;
            case Calendar.THURSDAY :
                weekday = Calendar.WEDNESDAY;
                break;
            case Calendar.FRIDAY :
                weekday = Calendar.THURSDAY;
                break;
            default:
                break;
        }
        return weekday;
    }

    /**
     * 将星期位掩码转为以逗号分隔的星期数字
     *
     * @param weeks
     */
    public static String getWeekday(int weeks) {
        // Bit 0 stands for Sunday up to bit 6 for Saturday, each emitted as its Calendar number in
        // ascending order. Example: 42 has bits 2, 8 and 32 set and gives "2,4,6"; 0 gives "" and
        // bits above 64 are ignored.
        String weekStr = "";
        if ((weeks & 1) == 1) {
            weekStr += "" + Calendar.SUNDAY;
        }
        if ((weeks & 2) == 2) {
            if (!weekStr.isEmpty()) {
                weekStr += ",";
            }
            weekStr += "" + Calendar.MONDAY;
        }
        if ((weeks & 4) == 4) {
            if (!weekStr.isEmpty()) {
                weekStr += ",";
            }
            weekStr += "" + Calendar.TUESDAY;
        }
        if ((weeks & 8) == 8) {
            if (!weekStr.isEmpty()) {
                weekStr += ",";
            }
            weekStr += "" + Calendar.WEDNESDAY;
        }
        if ((weeks & 16) == 16) {
            if (!weekStr.isEmpty()) {
                weekStr += ",";
            }
            weekStr += "" + Calendar.THURSDAY;
        }
        if ((weeks & 32) == 32) {
            if (!weekStr.isEmpty()) {
                weekStr += ",";
            }
            weekStr += "" + Calendar.FRIDAY;
        }
        if ((weeks & 64) == 64) {
            if (!weekStr.isEmpty()) {
                weekStr += ",";
            }
            weekStr += "" + Calendar.SATURDAY;
        }
        return weekStr;
    }

    /**
     * 过滤掉特殊字符串
     * @param replaceStr
     */
    public static String stringFilter(String replaceStr){
        //只允许字母、数字和下划线
        String   regEx  =  "[^a-zA-Z0-9_]";
        Pattern p= Pattern.compile(regEx);
        Matcher m = p.matcher(replaceStr);
        // Example: "a-b c_1" becomes "abc_1"; spaces are removed along with the other characters.
        return m.replaceAll("").trim();
    }


    /**
     * A SynchronousQueue has no capacity: the receiver's offer succeeds only while a thread is
     * blocked in poll, and otherwise the result is dropped. Being static, it is shared by every
     * install call.
     */
    private static final SynchronousQueue<Intent> mInstallResults = new SynchronousQueue<Intent>();
    /**
     * Used both by the receiver filter and by the PendingIntent handed to the session.
     */
    private static final String ACTION = "wait.install.result";

    /**
     * 安装应用
     *
     * @param context
     * @param filePath apk路径
     */
    public static void install28(Context context, String filePath) {
        // Runs the full install and stops silently if the session cannot be created or the copy
        // fails. execInstallCommand blocks for up to 60 seconds while the result broadcast is
        // delivered on the main thread, so this must run off the main thread, or the wait just
        // times out.
        File apkFile = new File(filePath);
        PackageManager pm = context.getPackageManager();
        PackageInstaller packageInstaller = pm.getPackageInstaller();
        PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        // Declaring the size lets the installer check for space before data is written.
        sessionParams.setSize(apkFile.length());
        int sessionId = createSession(packageInstaller, sessionParams);
        if (sessionId != -1) {
            boolean copySuccess = copyInstallFile(packageInstaller, sessionId, filePath);
            if (copySuccess) {
                execInstallCommand(context, packageInstaller, sessionId);
            }
        }
    }

    private static int createSession(PackageInstaller packageInstaller, PackageInstaller.SessionParams sessionParams) {
        // -1 marks a failed createSession; install28 tests for it.
        int sessionId = -1;
        try {
            sessionId = packageInstaller.createSession(sessionParams);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sessionId;
    }

    private static boolean copyInstallFile(PackageInstaller packageInstaller, int sessionId, String filePath) {
        InputStream in = null;
        OutputStream out = null;
        PackageInstaller.Session session = null;
        boolean success = false;
        try {
            File f = new File(filePath);
            session = packageInstaller.openSession(sessionId);
            // Writes the whole file as the session's base.apk, starting at offset 0 with the
            // file's known length.
            out = session.openWrite("base.apk", 0, f.length());
            in = new FileInputStream(f);
            byte[] buffer = new byte[65536];
            int c;
            while ((c = in.read(buffer)) != -1) {
                out.write(buffer, 0, c);
            }
            // fsync forces the written bytes to storage before the session is committed.
            session.fsync(out);
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            // Closing the session object does not abandon it; execInstallCommand reopens the same
            // id to commit.
            closeQuietly(session);
        }
        return success;
    }

    private static void execInstallCommand(Context context, PackageInstaller packageInstaller, int sessionId) {
        PackageInstaller.Session session = null;
        BroadcastReceiver resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent result) {
                mInstallResults.offer(result);
            }
        };
        // Registered before commit so that a fast result cannot arrive while no receiver is in
        // place.
        context.registerReceiver(resultReceiver, new IntentFilter(ACTION));
        try {
            session = packageInstaller.openSession(sessionId);
            Intent intent = new Intent();
            intent.setAction(ACTION);
            // The fixed request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on
            // every call.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            IntentSender statusReceiver = pendingIntent.getIntentSender();
            session.commit(statusReceiver);
            // Blocks up to 60 seconds; null means the result did not arrive in time, and nothing
            // is logged.
            Intent installResult = mInstallResults.poll(60, TimeUnit.SECONDS);
            if (installResult != null) {
                // A result without a status extra counts as failure.
                int status = installResult.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                if (status != PackageInstaller.STATUS_SUCCESS) {
                    String msg = installResult.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                    Log.e("", msg);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Unregistered in finally so the receiver is removed even after an exception.
            context.unregisterReceiver(resultReceiver);
            closeQuietly(session);
        }
    }


    /**
     * Accepts null. An IOException from close is printed rather than thrown, while other
     * exceptions propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    /**
     * Calls the hidden SystemProperties.get with "unknown" as its default, so an unset key yields
     * "unknown"; def is returned only when the reflective call fails.
     */
    public static String getProp(String key,String def){
        try {
            try {
                Class<?> systemPropertries = Class.forName("android.os.SystemProperties");
                Method method = systemPropertries.getMethod("get", String.class, String.class);
                // get is static, so the first invoke argument is ignored.
                return (String) method.invoke(systemPropertries,key,"unknown");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Throwable e){
        }
        return def;
    }
    /**
     * Writes through the hidden SystemProperties.set; any failure, including a refused write, is
     * caught and printed.
     */
    public static void setProp(String key, String value){
        try {
            Class<?> systemPropertries = Class.forName("android.os.SystemProperties");
            Method method = systemPropertries.getMethod("set",String.class,String.class);
            method.invoke(systemPropertries,key,value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 982锁屏
     * @param context
     */
    public static void xs982DzLock(Context context) {
        // Requests a screen lock by sending a DataInfo built from "screen" with action
        // "screenLock" to the application's dataManagerService. The service must be bound first,
        // since a null field throws a NullPointerException that is not caught.
        DataInfo info = new DataInfo("screen");
        info.action = "screenLock";
        try {
            CentralControlApplication.dataManagerService.setDataInfo(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 982解锁屏
     * @param context
     */
    public static void xs982DzUnlock(Context context){
        // Same request as xs982DzLock, with action "screenUnlock".
        DataInfo info = new DataInfo("screen");
        info.action = "screenUnlock";
        try {
            CentralControlApplication.dataManagerService.setDataInfo(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 982锁屏状态
     */
    public static String getXs982DzLockState(){
        DataInfo info = new DataInfo("screen");
        info.action = "screenLockState";
        try {
           // On RemoteException info stays the request object, so its own result field is
           // returned.
           info = CentralControlApplication.dataManagerService.getDataInfo(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return info.result;
    }


    /**
     * 获取Webrtc SDP 服务api
     * @param host
     * @param stream
     */
    public static String getWebrtcSdpApi(String host,String stream){
        // Joins protocol, address and port from the library Constants, then the API path, host,
        // and "&stream=" plus stream, so the API constant must end where the host value starts.
        // The values reflect any change made by setWebRtcServerAndPort.
        return com.edu.centralcontrol.library.util.Constants.WEBRTC_SERVER_PROTOCOL+"://"
                +com.edu.centralcontrol.library.util.Constants.WEBRTC_SERVER_ADDR+":"
                +com.edu.centralcontrol.library.util.Constants.WEBRTC_SERVER_PORT
                +com.edu.centralcontrol.library.util.Constants.WEBRTC_SERVER_API+host+"&stream="+stream;
    }

    /**
     * 获取Webrtc 检测srs服务地址是否可用
     * @param serAddr srs服务地址
     * @param serPort srs服务端口
     */
    public static String getCheckSrsApi(String serAddr,String serPort){
        // Takes the protocol from the library Constants but the path suffix from the Constants
        // class in this package.
        return com.edu.centralcontrol.library.util.Constants.WEBRTC_SERVER_PROTOCOL+"://"+serAddr+":"+serPort+ Constants.CHECK_SRSADDR_USABLE;
    }

    /**
     * 修改网路协议、ip以及端口
     * @param protocol 协议
     * @param serAddr srs服务地址
     * @param serPort srs服务端口
     */
    public static void setWebRtcServerAndPort(String protocol,String serAddr,String serPort){
        // Overwrites shared static fields without checks; later URLs from getWebrtcSdpApi use the
        // new values.
        com.edu.centralcontrol.library.util.Constants.WEBRTC_SERVER_PROTOCOL = protocol;
        com.edu.centralcontrol.library.util.Constants.WEBRTC_SERVER_ADDR = serAddr;
        com.edu.centralcontrol.library.util.Constants.WEBRTC_SERVER_PORT = serPort;
    }

    /**
     * 静默卸载
     */
    public static void unInstallPkg(Context context, String pckName){
        Process proc = null;
        DataOutputStream out = null;
        try {
            // Needs an su binary; without one, exec throws an IOException, which is caught and
            // printed.
            proc = Runtime.getRuntime().exec("su");
            out = new DataOutputStream(proc.getOutputStream());
            //静默卸载需要root权限，包名加引号防止被当作shell命令执行
            out.writeBytes("pm uninstall '" + String.valueOf(pckName).replace("'", "'\\''") + "'\n");
            // 提交命令 刷新数据到执行脚本中
            out.flush();
            // 退出shell，否则命令不会结束
            out.writeBytes("exit\n");
            // The waitFor below blocks the calling thread until the shell has run both commands
            // and exited.
            out.flush();
            //拿到运行结果 阻塞线程
            proc.waitFor();

        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

}
