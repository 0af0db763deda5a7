/*
 * Exposes the platform service's audio settings as one-call wrappers around the sound interface
 * from XbhAidlApi.getInstance(). These cover volume, mute, bass, treble, balance, EQ, sound modes,
 * output routing, amplifier and microphone. Setters return the service's boolean result and
 * getters return its value. A RemoteException is printed and replaced by false for booleans or -1
 * for ints. Only setVolumeUp and setVolumeDown combine calls: they read the current volume and
 * step it by one within 0 to 100, and setVolumeUp clears mute first.
 */
package com.talrarex.sdk4.sound;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISoundListener;

public class SoundHelper {
    private static final String TAG = "XBH-SDK-" + SoundHelper.class.getSimpleName();

    /**
     * 注册耳机插拔监听回调
     */
    public boolean registerSoundListener(ISoundListener listener) {
        try {
            // The listener goes to the service as is; keep the same instance so it can be
            // unregistered later.
            return XbhAidlApi.getInstance().getSoundInterface().registerSoundListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 取消注册耳机插拔监听器
     */
    public boolean unRegisterSoundListener(ISoundListener listener) {
        try {
            // False can mean the service refused or that the call threw.
            return XbhAidlApi.getInstance().getSoundInterface().unRegisterSoundListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 调节音量的低音（即设置bass）
     * 分为：
     * 其中0级低音百分比为76%；
     * 1级低音百分比为85%
     * 2级低音百分比为100%;
     * 3级低音百分比为106%；
     * 4级低音百分比为115%；
     * 5级低音百分比为121%。
     *
     * @param bass 设定值在压缩系数的基础上更新
     */
    public boolean setBass(int bass) {
        try {
            // No range check is made here, so a value outside the documented levels reaches the
            // service unchanged.
            return XbhAidlApi.getInstance().getSoundInterface().setBass(bass);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前的低音Bass值
     */
    public int getBass() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getBass();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 marks a failed call; none of the documented bass levels is negative, so callers can
        // test for it.
        return -1;
    }

    /**
     * 调节音量的高音（即设置Treble)
     * 最大取值(0~15),越大高音越明显
     */
    public boolean setTreble(int treble) {
        try {
            // Treble is forwarded without clamping to the documented range.
            return XbhAidlApi.getInstance().getSoundInterface().setTreble(treble);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前的高音Treble值
     */
    public int getTreble() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getTreble();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on failure lies outside the documented 0 to 15 range.
        return -1;
    }

    /**
     * 调节左右声道的音量大小;
     * (0~100)的范围内调节;50表示大小一致,小于50左声道大,反之右声道大
     */
    public boolean setBalance(int balance) {
        try {
            // Balance is not clamped here; values outside 0 to 100 are left to the service to
            // accept or refuse.
            return XbhAidlApi.getInstance().getSoundInterface().setBalance(balance);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前的声音平衡系数
     */
    public int getBalance() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getBalance();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 means the call failed, since a real balance lies in 0 to 100.
        return -1;
    }

    /**
     * 设置音量模式
     *
     * @param mode 包括：
     *             标准	STD 1
     *             柔和	SOFT 2
     *             锐利	SHARP 3
     *             电影	MOVIE 4
     *             音乐	MUSIC 5
     *             自定义	USERDEF 6
     *             音乐厅	MUSIC_HALL 7
     */
    public boolean setSoundMode(int mode) {
        try {
            // The mode is sent as a raw int; nothing checks it against the 1 to 7 codes listed
            // above.
            return XbhAidlApi.getInstance().getSoundInterface().setSoundMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取音量模式
     */
    public int getSoundMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on failure is outside the 1 to 7 mode codes.
        return -1;
    }

    /**
     * 设置音量
     *
     * @param volume  设置音量大小，音量条分20格，每格5个值；
     * @param showBar true--调节之后显示音量条；
     *                false--调节之后不显示音量条
     */
    public boolean setVolume(int volume, boolean showBar) {
        try {
            // Both arguments go through as given; setVolumeUp and setVolumeDown call this with
            // showBar set to true.
            return XbhAidlApi.getInstance().getSoundInterface().setVolume(volume, showBar);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取音量
     */
    public int getVolume() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 when the call throws; setVolumeDown then sends nothing, because -1 is not above 0.
        return -1;
    }

    /**
     * 设置是否静音
     *
     * @param enable 分为：true-静音；false-恢复
     * @param value  静音恢复时的输入：true-不跟随声音图标显示;false-跟随声音图标显示；
     */
    public  boolean setMuteEnable(boolean enable, boolean value) {
        try {
            // Both flags are forwarded as given; setVolumeUp calls this with (false, false) to
            // unmute.
            return XbhAidlApi.getInstance().getSoundInterface().setMuteEnable(enable,value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Shortcut for setMuteEnable(enable, false) that calls the service directly rather than going
     * through that method.
     */
    public  boolean setMuteEnableR(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setMuteEnable(enable,false);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取静音状态
     */
    public boolean getMuteEnable() {
        try {
            // False stands both for not muted and for a failed query, so setVolumeUp skips
            // unmuting if this call throws.
            return XbhAidlApi.getInstance().getSoundInterface().getMuteEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 调节EQ参数
     *
     * @param type  标准	STD 1
     *              柔和	SOFT 2
     *              锐利	SHARP 3
     *              电影	MOVIE 4
     *              音乐	MUSIC 5
     *              自定义	USERDEF 6
     *              音乐厅	MUSIC_HALL 7
     * @param bands 的范围为0~10，范围为0-15，其中7-15为正数，0-6为负数；
     */
    public boolean setEQ(int type, int bands) {
        try {
            // Type and bands are passed as raw ints and are not checked against the ranges
            // documented above.
            return XbhAidlApi.getInstance().getSoundInterface().setEQ(type,bands);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取EQ参数
     *
     * @param type 标准	STD 1
     *             柔和	SOFT 2
     *             锐利	SHARP 3
     *             电影	MOVIE 4
     *             音乐	MUSIC 5
     *             自定义	USERDEF 6
     *             音乐厅	MUSIC_HALL 7
     */
    public int getEQ(int type) {
        try {
            // The type selects which mode's EQ is read; -1 is returned if the call throws.
            return XbhAidlApi.getInstance().getSoundInterface().getEQ(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 线路输出模式的设置(即设置Lineout&Earphone)
     */
    public boolean setLineOutMode(int mode) {
        try {
            // The mode is an opaque int to this class and is forwarded unchanged.
            return XbhAidlApi.getInstance().getSoundInterface().setLineOutMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取LineOut&Earphone的模式
     */
    public  int getLineOutMode() {
        try {
            // -1 on failure.
            return XbhAidlApi.getInstance().getSoundInterface().getLineOutMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 音频输出的控制
     *
     * @param state mute-静音
     *              delay-延时
     *              none-无视mute命令
     */
    public boolean setAudioOutputState(int state) {
        try {
            // The state is an int code; the named states above are not mapped to numbers here, so
            // callers must pass the service's own codes.
            return XbhAidlApi.getInstance().getSoundInterface().setAudioOutputState(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前音频输出控制的状态码
     */
    public  int getAudioOutputState() {
        try {
            // -1 when the call throws.
            return XbhAidlApi.getInstance().getSoundInterface().getAudioOutputState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 静音模式的控制
     *
     * @param mode SMUTE_EN = 0,
     *             SMUTE_DIS = 1,
     *             PLAY_MUTE = 2,
     *             SPDIF_MUTE = 3,
     *             SMUTE_GPIO = 4,
     *             MUTE_AMPLIFIER = 5
     */
    public boolean setMuteMode(int mode) {
        try {
            // Expects one of the listed codes 0 to 5, but passes any int through unchecked.
            return XbhAidlApi.getInstance().getSoundInterface().setMuteMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前的静音模式
     */
    public int getMuteMode() {
        try {
            // -1 on failure lies outside the 0 to 5 codes.
            return XbhAidlApi.getInstance().getSoundInterface().getMuteMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 自动音量控制功能（即AVC功能）
     */
    public boolean setAvcEnable(boolean enable) {
        try {
            // The service's reply is returned as is; false also covers a failed call.
            return XbhAidlApi.getInstance().getSoundInterface().setAvcEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取AVC是否被使能
     */
    public  boolean getAvcEnable() {
        try {
            // False can mean AVC is off or that the query failed.
            return XbhAidlApi.getInstance().getSoundInterface().getAvcEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 数字音频接口的S/PDIF的控制
     *
     * @param mode S0_A---Digital Audio to S/PDIF
     *             S0_RA---Recorded Audio to S/PDIF
     *             JUST_KEY_SOUND---Key sound with S/PDIF,key sound come from Audio
     *             KEY_SOUND_DECODER---key sound come from decoder
     *             JUST_DECODER---
     */
     public boolean setSpdifOutMode(int mode) {
        try {
            // The mode is forwarded as given; the names above are not turned into numbers here.
            return XbhAidlApi.getInstance().getSoundInterface().setSpdifOutMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前S/PDIF的控制状态
     */
    public  int getSpdifOutMode() {
        try {
            // -1 when the call throws.
            return XbhAidlApi.getInstance().getSoundInterface().getSpdifOutMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取耳机音量值
     */
    public  int getEarPhoneVolume() {
        try {
            // The earphone volume is a separate remote value from getVolume; -1 means the call
            // failed.
            return XbhAidlApi.getInstance().getSoundInterface().getEarPhoneVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置耳机音量
     */
    public boolean setEarPhoneVolume(int volume) {
        try {
            // The volume is forwarded without clamping.
            return XbhAidlApi.getInstance().getSoundInterface().setEarPhoneVolume(volume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return  false;
    }

    /**
     * 恢复声音默认设置值
     */
    public  boolean resetSoundSettings() {
        try {
            // A single remote call; which values count as defaults is decided by the service.
            return XbhAidlApi.getInstance().getSoundInterface().resetSoundSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置静音麦克风
     */
    public boolean setMicMute(boolean mute) {
        try {
            // The mute flag goes through unchanged; false is returned if the call throws.
            return XbhAidlApi.getInstance().getSoundInterface().setMicMute(mute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询麦克风静音状态
     */
    public   boolean getMicMute() {
        try {
            // False covers both an unmuted microphone and a failed query.
            return XbhAidlApi.getInstance().getSoundInterface().getMicMute();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置音频功放
     * 单声道:0
     * 立体声:1
     * BTL左右声道合在一起输出:2
     * BYPASS直通:3
     */
    public boolean setSoundAMPMode(int mode) {
        try {
            // Expects one of the listed codes 0 to 3, passed through unchecked.
            return XbhAidlApi.getInstance().getSoundInterface().setSoundAMPMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前音频功放状态
     */
    public int getSoundAMPMode() {
        try {
            // -1 on failure, outside the 0 to 3 codes.
            return XbhAidlApi.getInstance().getSoundInterface().getSoundAMPMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置低音小音箱静音
     */
    public boolean setSubwooferMute(boolean mute) {
        try {
            // False means the service refused or the call threw.
            return XbhAidlApi.getInstance().getSoundInterface().setSubwooferMute(mute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 获取低音小音箱静音状态
     */
    public  boolean getSubwooferMute() {
        try {
            // False can mean not muted or a failed query.
            return XbhAidlApi.getInstance().getSoundInterface().getSubwooferMute();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置音箱扬声器环绕效果
     */
    public  boolean setSurroundEnable(boolean enable) {
        try {
            // The flag is forwarded unchanged.
            return XbhAidlApi.getInstance().getSoundInterface().setSurroundEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取音箱扬声器环绕效果状态
     */
    public  boolean getSurroundEnable() {
        try {
            // False covers both surround off and a failed call.
            return XbhAidlApi.getInstance().getSoundInterface().getSurroundEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 获取当前最大音量值
     */
    public int getCurrentVolumeMax() {
        try {
            // -1 on failure. setVolumeUp caps at 100 on its own and does not read this value.
            return XbhAidlApi.getInstance().getSoundInterface().getCurrentVolumeMax();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置当前最大音量值
     */
    public boolean setCurrentVolumeMax(int volumeMax) {
        try {
            // The maximum is forwarded unchecked.
            return XbhAidlApi.getInstance().getSoundInterface().setCurrentVolumeMax(volumeMax);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 音量加1；若处于静音，先解除静音并短暂等待其生效
     */
    public  boolean setVolumeUp() {
        if (getMuteEnable()) {
            setMuteEnable(false, false);
            // Polls up to 10 times with 10 ms sleeps, about 100 ms at most. If mute is still
            // reported after that, the volume is stepped anyway.
            for (int count = 0; getMuteEnable() && count < 10; count++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt is caught and printed, and polling carries on with the next
                    // check.
                    e.printStackTrace();
                }
            }
        }
        int volume = getVolume();
        // For example, 99 becomes 100 with the bar shown; at 100 nothing is sent and false is
        // returned.
        if (volume < 100) {
            return setVolume(volume+1, true);
        }

        return false;
    }

    /**
     * Lowers the volume by one step with the bar shown, without touching mute.
     */
    public  boolean setVolumeDown() {
        int volume = getVolume();
        // For example, 1 becomes 0; at 0, or when getVolume returns -1, nothing is sent and false
        // is returned.
        if (volume > 0) {
            return setVolume(volume-1, true);
        }

        return false;
    }

    /**
     * The same remote call as setVolume(volume, true), made directly rather than through
     * setVolume.
     */
    public  boolean setStreamVolume(int volume) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setVolume(volume,true);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
