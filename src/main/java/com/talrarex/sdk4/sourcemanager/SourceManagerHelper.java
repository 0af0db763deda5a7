/*
 * Gives apps a synchronous front end to the platform's source-manager binder service. Most methods
 * fetch the service through XbhAidlApi.getInstance().getSourceManagerInterface() on every call,
 * pass their arguments through unchanged and return its answer. A RemoteException is usually
 * printed and turned into a fixed fallback value, so a failed call looks like an ordinary answer.
 * The helper keeps no state of its own beyond a log tag. getAllSourcesToJson,
 * getInputSrcPlugStateMap and getChannelMap build views of all sources from the id lists, and
 * previewChannel pairs a preview switch with handing a Surface to the service.
 */
package com.talrarex.sdk4.sourcemanager;

import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISourceManagerListener;

public class SourceManagerHelper {
    /**
     * Used only by previewChannel, which logs with it when the target surface has not been sized
     * yet.
     */
    private static final String TAG = "XBH-SDK-" + SourceManagerHelper.class.getSimpleName();

    /**
     * 注册监听
     *
     * @param listener 监听接口
     */
    public boolean registerSourceManagerListener(ISourceManagerListener listener) {
        try {
            // Failure pattern repeated by most wrappers below: the RemoteException is printed and
            // the method falls through to a fixed fallback, here false, so a binder failure cannot
            // be told apart from a genuine false from the service.
            return XbhAidlApi.getInstance().getSourceManagerInterface().registerSourceManagerListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 取消监听
     *
     * @param listener 监听接口
     */
    public boolean unRegisterSourceManagerListener(ISourceManagerListener listener) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().unRegisterSourceManagerListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前信息源ID，该API无法知道当前信息源厂商自定义名称，对应的sourceId应该项目自己维护，ID参考TvInputEnum.java
     *
     * @return
     */
    public int getCurSourceId() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSourceId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is the fallback for a failed binder call, here and in the other int getters that end
        // with return -1.
        return -1;
    }

    public String getCurPlatformSourceInputID(int sourceId) {
        try {
            // The SDK source id goes to the service unchanged and its string reply is returned;
            // null comes back when the binder call fails.
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurPlatformSourceInputID(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回之前信号源
     *
     * @return
     */
    public int getPreviousSource() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPreviousSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 开机信号源选择模式,参考XbhAudioSourceTypes
     * @return
     */
    public int getPowerOnChangeSourceType() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPowerOnChangeSourceType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 开机信号源选择模式,参考XbhAudioSourceTypes
     * @return
     */
    public boolean setPowerOnChangeSourceType(int type) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setPowerOnChangeSourceType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取开机信号源
     * @return
     */
    public int getAppointSourcePowerOn() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getAppointSourcePowerOn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置开机信号源
     * @return
     */
    public boolean setAppointSourcePowerOn(int sourceId) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setAppointSourcePowerOn(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前信号状态
     * @return// 0:有信号；1：无信号
     */
    public int getCurSignalStatus() {
        // The -1 fallback lies outside the 0 and 1 values the javadoc lists, so a failed read can
        // be recognised here.
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSignalStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 切换到指定信号源
     * @return
     */
    public boolean changeToSource(int sourceId) {
        try {
            boolean result = XbhAidlApi.getInstance().getSourceManagerInterface().changeToSource(sourceId);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 自由模式下改变信号源
     *
     * @param left 左边距，基于640*480
     * @param top 上边距，基于640*480
     * @param right 右边距，基于640*480
     * @param bottom 底边距，基于640*480
     * @param isCard0Display
     * @return
     */
    public boolean changeToSourceInFreedomMode(int sourceId, int left, int top, int right, int bottom, boolean isCard0Display) {
        try {
            // The rectangle values go to the service as given; no scaling to the 640*480 base and
            // no range check happen here.
            return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSourceInFreedomMode(sourceId, left, top, right, bottom, isCard0Display);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 预览已存在channel
     *
     * @param left 左边距，基于640*480
     * @param top 上边距，基于640*480
     * @param right 右边距，基于640*480
     * @param bottom 底边距，基于640*480
     * @param isCard0Display
     * @return
     */
    public boolean changePreViewSource(int sourceId, int left, int top, int right, int bottom, boolean isCard0Display, boolean mainaudio) {
        try {
            // previewChannel also calls this, always with an all-zero rectangle, and ignores the
            // boolean it returns.
            return XbhAidlApi.getInstance().getSourceManagerInterface().changePreViewSource(sourceId, left, top, right, bottom, isCard0Display, mainaudio);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 多窗模式下切换信号源
     *
     * @param videoWindow 1：排列模式 2：画中画模式
     * @return
     */
    public boolean changeToSourceInMultiWindowMode(int sourceId, int videoWindow) {
        try {
            // videoWindow is forwarded as is; nothing here checks that it is 1 or 2.
            return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSourceInMultiWindowMode(sourceId, videoWindow);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 当前信号源从信任列表中隐藏或恢复
     *
     * @param state 1：隐藏；0：恢复
     */
    public int deselectSource(int state){
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().deselectSource(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed call yields 0; the int otherwise comes straight from the service and is not
        // interpreted here.
        return 0;
    }

    /**
     * 获取信号源名称
     *
     * @return
     */
    public String getSourceName(int sourceID){
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceName(sourceID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * 设置信号源自定义名称
     *
     * @return
     */
    public boolean setCustomSourceName(int sourceid, String result){
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setCustomSourceName(sourceid, result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前信号源自定义名称
     *
     * @return
     */
    public String getCustomSourceName(int sourceid){
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCustomSourceName(sourceid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 设置信号源是否启用
     *
     * @return
     */
    public boolean setInputEnable(int sourceid, boolean state){
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setInputEnable(sourceid,state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

  /**
   * 获取信号源是否启用
   *
   * @return
   */
  public boolean getInputEnable(int sourceid){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getInputEnable(sourceid);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

    /**
     * 获取当前有信号的信号源列表
     *
     * @return
     */
    public List<Integer> getAvailSourceList() {
      try {
        List<String> list = XbhAidlApi.getInstance().getSourceManagerInterface().getAvailSourceList();
        // The service reports ids as strings and each one is parsed to an Integer in list order,
        // so a non-numeric entry throws NumberFormatException out of the method, which catches
        // only RemoteException. A binder failure returns null rather than a list.
        return list.stream().map(s -> Integer.parseInt(s)).collect(Collectors.toList());
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      return null;
    }

    /**
     * 获取当前所有信号源列表
     *
     * @return
     */
    public List<Integer> getAllSourceIdList() {
      try {
        List<String> list = XbhAidlApi.getInstance().getSourceManagerInterface().getAllSourceIdList();
        // Same conversion as getAvailSourceList; this full list drives getAllSourcesToJson,
        // getInputSrcPlugStateMap and getChannelMap, each of which returns an empty result when it
        // is null.
        return list.stream().map(s -> Integer.parseInt(s)).collect(Collectors.toList());
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      return null;
    }

  /**
   * 设置hdmi out状态
   * @param isEnabled
   *
   */
  public boolean setHdmiOutEnable(boolean isEnabled) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutEnable(isEnabled);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   *  hdmi out 是否开启，默认true
   * @return
   */
  public boolean getHdmiOutEnable(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 设置hdmi out分辨率，参考HdmiTimmingFormat
   * @param format
   *
   */
  public boolean setHdmiOutTimmingFormat(int format){
    try {
      // The format code is forwarded unchecked; getHdmiOutTimmingFormat reads it back and gives -1
      // on failure.
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutTimmingFormat(format);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 获取hdmi输出分辨率
   */
  public int getHdmiOutTimmingFormat(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutTimmingFormat();
    } catch (RemoteException e){
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * hdmi out hdcp开关
   *
   */
  public boolean setHdmiOutHdcpEnable(boolean isEnabled){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutHdcpEnable(isEnabled);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 获取hdmiout hdcp开关
   * @return
   */
  public boolean getHdmiOutHdcpEnable(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutHdcpEnable();
    } catch (RemoteException e){
      e.printStackTrace();
    }
    return false;
  }
  /**
   * hdmiout是否有连接设备
   * @return
   */
  public boolean isHdmiOutConnected(){
    try {
      // A failed call returns false, the same value as a disconnected output.
      return XbhAidlApi.getInstance().getSourceManagerInterface().isHdmiOutConnected();
    } catch (RemoteException e){
      e.printStackTrace();
    }
    return false;
  }

  /**
   * vga调试：自动调整
   */
  public boolean autoAdjust(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().autoAdjust();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * vga调试：设置hposition
   * @param position
   */
  public boolean setHPosition(int position){
    // The VGA tuning setters below pass their values through without range checks, and the
    // matching getters fall back to -1 when the binder call fails.
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHPosition(position);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * vga调试：获取hposition
   */
  public int getHPosition(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHPosition();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }
  /**
   * vga调试：设置vposition
   * @param position
   */
  public boolean setVPosition(int position){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setVPosition(position);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * vga调试：获取vposition
   */
  public int getVPosition(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getVPosition();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }
  /**
   * vga调试：设置clock
   * @param clock
   */
  public boolean setClock(int clock){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setClock(clock);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * vga调试：获取clock
   */
  public int getClock(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getClock();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }
  /**
   * vga调试：设置phase
   * @param phase
   */
  public boolean setPhase(int phase){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setPhase(phase);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * vga调试：获取phase
   */
  public int getPhase(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getPhase();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }
  /**
   * HDMI1 RX EDID设置，1：1.4EDID；2：2.0EDID
   */
  public boolean setHdmirxEdidType(int type){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmirxEdidType(type);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 获取HDMI1 RX EDID状态，1：1.4EDID；2：2.0EDID
   */
  public int getHdmirxEdidType(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmirxEdidType();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }
  /**
   * 是否开启无信号自动待机，默认false，关系功能–XbhSettingsDatabaseConstants.SCREEN_SAVE_TIME
   * @param isenable
   */
  public boolean setNoSignalStandbyEnable(boolean isenable){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setNoSignalStandbyEnable(isenable);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 是否开启无信号自动待机，默认false，关系功能–XbhSettingsDatabaseConstants.SCREEN_SAVE_TIME
   */
  public boolean getNoSignalStandbyEnable(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getNoSignalStandbyEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 无信号自动待机时间 设置时间, 秒
   */
  public boolean setNoSignalStandby(int time) {
    try {
      // The time, in seconds per the javadoc, is forwarded without validation; getNoSignalStandby
      // returns -1 if the read fails.
      return XbhAidlApi.getInstance().getSourceManagerInterface().setNoSignalStandby(time);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 无信号自动待机时间
   */
  public int getNoSignalStandby() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getNoSignalStandby();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * 是否开启自动切换信号源功能，及是否支持信号恢复提示UI效果
   * @param enable，是否开启自动切换信号源功能
   * @param autoRecover，是否支持信号恢复提示UI效果
   */
  public boolean setAutoSourceSwitch(boolean enable, boolean autoRecover) {
    try {
      // Both flags travel in a single service call, so they cannot be set independently through
      // this method.
      return XbhAidlApi.getInstance().getSourceManagerInterface().setAutoSourceSwitch(enable, autoRecover);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 是否开启自动切换信号源功能
   */
  public boolean getAutoSourceSwitch(){
    try {
      return (boolean) XbhAidlApi.getInstance().getSourceManagerInterface().getAutoSourceSwitch();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 是否支持无信号10秒后图标UI显示效果
   * @param isenable
   */
  public boolean setAutoSourceUiEnable(boolean isenable){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setAutoSourceUiEnable(isenable);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 是否支持无信号10秒后图标UI显示效果
   */
  public boolean getAutoSourceUiEnable() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getAutoSourceUiEnable();
    } catch (RemoteException e){
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 当前信号源高度
   * @return
   */
  public int getSourceHeight() {
    try {
      return (int) XbhAidlApi.getInstance().getSourceManagerInterface().getSourceHeight();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }
  /**
   * 当前信号源宽度
   * @return
   */
  public int getSourceWidth() {
    try {
      return (int) XbhAidlApi.getInstance().getSourceManagerInterface().getSourceWidth();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * 信号源是否是栅格（即多窗口的时候）
   * @param sourceId
   * @return
   */
  public boolean getCurrentSrcDet(int sourceId) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getCurrentSrcDet(sourceId);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 当前信号源Mute开关，不同与音频控制接口中单独针对某信号源Mute开关
   * @return
   */
    public boolean setCurrentSourceMute(boolean state) {
      try {
        return XbhAidlApi.getInstance().getSourceManagerInterface().setCurrentSourceMute(state);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      return false;
    }

  /**
   * usb side follow 开关实现动态添加到信源列表
   *  0：关闭
   *  0x1:: 个数为1 个 的 sideport
   *   -1：获取失败
   * @return 返回 当前的side端口
   */
  public int getUsbFollowPort() {
    try {
      // -1 is the fallback, matching the failure value the javadoc lists, and is distinct from 0
      // for the off state.
      return XbhAidlApi.getInstance().getSourceManagerInterface().getUsbFollowPort();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * usb side follow 开关实现动态添加到信源列表
   * @param state  0：关闭, 1：打开
   * @return 是否成功
   */
  public boolean setUsbFollowPort(int state) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setUsbFollowPort(state);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * ARC 设置接口
   * @param state  是否开启
   */
  public void setArcEnable(boolean state) {
    try {
       // The service's reply is discarded, so callers get no success signal, and a binder failure
       // is only printed.
       XbhAidlApi.getInstance().getSourceManagerInterface().setArcEnable(state);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * ARC 获取接口
   * @return 是否是ARC信源
   */
  public boolean getArcEnable(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getArcEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 锁机切换信号源
   * @param sourceId
   * @return
   */
  public boolean setScheduleSource(int sourceId){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setScheduleSource(sourceId);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 获取 锁机信号源
   * @return sourceId
   */
  public int getScheduleSource(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getScheduleSource();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    // The fallback here is 100 rather than the -1 used by the other int getters, so a caller
    // checking for -1 will not see the failure.
    return 100;
  }

  /**
   * 设置 hdmi out 声音是否开启
   * @param isEnabled
   * @return
   */
  public boolean setHdmiOutSoundEnable(boolean isEnabled){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutSoundEnable(isEnabled);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

  public boolean getHdmiOutSoundEnable() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutSoundEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 当前信号拔出后，是否切换到前置hdmi1
   * @return
   */
  public boolean getPlugOutSourceEnable(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getPlugOutSourceEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 设置当前信号拔出后是否自动切换信号源
   * @return
   */
  public boolean setPlugOutSourceEnable(boolean isEnable){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setPlugOutSourceEnable(isEnable);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 当前信号拔出后，是否切换到，0前置hdmi，1栅格
   * 前置：0
   * 栅格：1
   * @return
   */
  public int getPlugOutSourceMode(){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getPlugOutSourceMode();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    // A failed call yields 0, the same value the javadoc gives for the front-port mode, so failure
    // and that mode look alike to the caller.
    return 0;
  }

  /**
   * 当前信号拔出后，是否切换到，0前置hdmi，1栅格
   * 前置：0
   * 栅格：1
   * @return
   */
  public boolean setPlugOutSourceMode(int mode){
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setPlugOutSourceMode(mode);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 预览信号，会将现有信号切换
   * @return
   */
  public boolean previewChannel(int source,SurfaceView surfaceView,boolean isDisplay,boolean mainaudio){
    // The sequence is: check that the view's surface has a size, switch the chosen source into
    // preview through changePreViewSource, then hand this view's Surface to the service as the
    // video output.
    SurfaceHolder holder = surfaceView.getHolder();
    Surface surface = holder.getSurface();
    Rect rect = holder.getSurfaceFrame();
    // Bails out with false only when both right and bottom are 0, as for a surface not yet laid
    // out; a 1920x1080 frame has right=1920 and continues.
    if (rect.right == 0 && rect.bottom == 0) {
      Log.i(TAG,"the surfaceView not complete resume");
      return false;
    }else {
      // The preview rectangle is all zeros and its boolean result is dropped; only the
      // setVideoDisplay outcome decides what this method returns.
      changePreViewSource(source, 0,0,0,0,isDisplay,mainaudio);
      try {
        // setVideoDisplay signals success with 0, which maps to true; any other code gives false.
        return XbhAidlApi.getInstance().getSourceManagerInterface().setVideoDisplay(surface) == 0;
      } catch (RemoteException e) {
        // Here a binder failure is rethrown as an unchecked RuntimeException instead of being
        // printed and turned into false.
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * 设置hdmi edid 类型
   * @param devices 端口(hdmi1,hdmi2,hdmi3,hdmi4)
   * @param type 0 EDID1.4  1: EDID2.0
   * @return
   */
  public boolean setHdmiEdidType(int devices, int type) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiEdidType(devices, type);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 获取hdmi edid 类型
   * @param devices 端口(hdmi1,hdmi2,hdmi3,hdmi4)
   * @return 0 EDID1.4  1: EDID2.0
   */
  public int getHdmiEdidType(int devices) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiEdidType(devices);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * 将已知信号源ID映射为名称，转为JSON字符串
   */
  public String getAllSourcesToJson(){
    // A null id list after a binder failure gives an empty JSON array.
    List<SignalSource> signalSourceList = new ArrayList<>();
    // Labels come from the fixed switch below, not from getSourceName or a custom name, so
    // renaming a source does not change this JSON.
    List<Integer> sourcesIdList = getAllSourceIdList();
    for(int i = 0; sourcesIdList != null && i < sourcesIdList.size(); i++) {
      // Only seven ids have labels and any other id is skipped, so the array can be shorter than
      // the id list; for ids [9, 21, 42] it holds entries for HDMI1 with id 9 and Android with id
      // 21 only.
      switch (sourcesIdList.get(i)) {
        case 5: {
          signalSourceList.add(new SignalSource("VGA", sourcesIdList.get(i)));
          break;
        }
        case 15: {
          signalSourceList.add(new SignalSource("F-HDMI", sourcesIdList.get(i)));
          break;
        }
        case 30: {
          signalSourceList.add(new SignalSource("F-TYPEC", sourcesIdList.get(i)));
          break;
        }
        case 9: {
          signalSourceList.add(new SignalSource("HDMI1", sourcesIdList.get(i)));
          break;
        }
        case 10: {
          signalSourceList.add(new SignalSource("HDMI2", sourcesIdList.get(i)));
          break;
        }
        case 19: {
          signalSourceList.add(new SignalSource("OPS", sourcesIdList.get(i)));
          break;
        }
        case 21: {
          signalSourceList.add(new SignalSource("Android", sourcesIdList.get(i)));
          break;
        }
      }
    }
    // Gson reads the private name and id fields of each SignalSource; a new Gson instance is built
    // on every call.
    return new Gson().toJson(signalSourceList);
  }

  /**
   * Holds only what Gson should emit for one source; it has no getters, and as an inner class each
   * instance is tied to the helper that created it.
   */
  public class SignalSource {
    private String name;
    private int id;
    public SignalSource(String name, int id){
      this.name = name;
      this.id = id;
    }
  }

  /**
   * 各信号源名称及其插入状态（IN：有信号，OUT：无信号）
   */
  public Map<String, String> getInputSrcPlugStateMap() {
    Map<String, String> inputSrcMap = new HashMap<>();
    // Two service round trips fetch the full and the currently available id lists; each source
    // then costs one more getSourceName call.
    List<Integer> allSourcesList = getAllSourceIdList();
    List<Integer> availSourcesList = getAvailSourceList();
    if (allSourcesList != null) {
      for (int i = 0; i < allSourcesList.size(); i++) {
        boolean isInputSource = false;
        // Keys are display names, so two sources with the same name collapse into one entry and
        // the later one wins; a null name from a failed lookup becomes a null key, which HashMap
        // allows.
        String sourceName = getSourceName(allSourcesList.get(i));
        if(availSourcesList != null){
          // Membership is a linear scan with no early exit, and equals compares Integer values; if
          // the available list is null, every source is reported as OUT.
          for (int j = 0; j < availSourcesList.size(); j++) {
            if (allSourcesList.get(i).equals(availSourcesList.get(j))) {
              isInputSource = true;
            }
          }
        }

        // With all ids [9, 10] and available ids [10], the name for 9 maps to OUT and the name for
        // 10 maps to IN.
        if (isInputSource)
          inputSrcMap.put(sourceName, "IN");
        else
          inputSrcMap.put(sourceName, "OUT");
      }
    }
    // Stays empty when the full id list could not be fetched.
    return inputSrcMap;
  }


  /**
   * 以sourceId为键，获取所有信号源的通道信息
   */
  public Map<Integer, ChannelSourceInfo> getChannelMap() {
    List<Integer> sourceIds = getAllSourceIdList();

    Map<Integer, ChannelSourceInfo> chMap = new HashMap<>();

    if (sourceIds != null) {
      for (int i = 0; i < sourceIds.size(); i++) {
        try {
          // One getSourceEntity round trip per id returns a string map for that source; a
          // RemoteException is caught inside the loop, so only that id is skipped and the rest are
          // still read.
          Map<String,String> isEntityMap = XbhAidlApi.getInstance().getSourceManagerInterface().getSourceEntity(sourceIds.get(i));
          if(isEntityMap != null) {
            ChannelSourceInfo chInfo = new ChannelSourceInfo();

            String name = isEntityMap.get("name");
            chInfo.setName(name);
            // customName fills nickName; a key the service leaves out simply stores null through
            // the setter.
            String nickName = isEntityMap.get("customName");
            chInfo.setNickName(nickName);
            String show = isEntityMap.get("show");
            // Boolean.parseBoolean yields true only for "true", ignoring case, so a missing or
            // different show value gives false.
            chInfo.setSystemInputSource(Boolean.parseBoolean(show));
            String order = isEntityMap.get("serialNumber");
            // serialNumber, srcState and sourceId must be present decimal strings: parseInt throws
            // NumberFormatException on null or other text, and nothing here catches it, so the
            // whole method ends with that exception.
            chInfo.setOrder(Integer.parseInt(order));
            String srcState = isEntityMap.get("srcState");
            chInfo.setSrcState(Integer.parseInt(srcState));
            String sourceId = isEntityMap.get("sourceId");

            // The key is the entity's own sourceId entry, not sourceIds.get(i); if two entities
            // report the same id, the later one replaces the earlier.
            chMap.put(Integer.parseInt(sourceId), chInfo);
          }
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }

    // Can hold fewer entries than the id list, because null entities and failed binder calls add
    // nothing.
    return chMap;
  }
}
