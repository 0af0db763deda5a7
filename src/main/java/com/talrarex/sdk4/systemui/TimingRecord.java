/*
 * Holds one scheduled boot/shutdown entry: an id, separate boot and shutdown enable flags, a boot
 * time and a shutdown time as hour-minute-second triples, and a set of repeat values.
 * SystemUIHelper builds it from, and flattens it into, a string map for the remote service. The
 * Parcelable code writes and reads the fields in one fixed order so the record can be sent in a
 * Parcel. Fields are public and also reachable through getters and setters, and none of them
 * validate values.
 */
package com.talrarex.sdk4.systemui;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 开关机定时记录对象
 */
public class TimingRecord implements Parcelable {
    /**
     * getTimingRecordById and clearBootTimeAndShutdownTimeById select entries by this value.
     */
    public int id;
    /**
     * The enable flags are independent of the time parts, so a record can carry a time whose flag
     * is false.
     */
    public boolean bootEnabled;
    public boolean shutdownEnabled;
    /**
     * May be null, as after the no-argument constructor; the helper then leaves out the matching
     * keys when sending.
     */
    public BootTimingRecord bootTimingRecord;
    public ShutdownTimingRecord shutdownTimingRecord;
    /**
     * Also null by default, but the helper's setter needs it set before sending.
     */
    public WeeklyRecord weeklyRecord;

    /**
     * 设置开关机条目id
     *
     * @param id 条目id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 设置开机使能
     *
     * @param bootEnabled 默认false
     */
    public void setBootEnabled(boolean bootEnabled) {
        this.bootEnabled = bootEnabled;
    }

    /**
     * 设置关机使能
     *
     * @param shutdownEnabled 默认false
     */
    public void setShutdownEnabled(boolean shutdownEnabled) {
        this.shutdownEnabled = shutdownEnabled;
    }

    /**
     * 设置开机时间
     *
     * @param bootTimingRecord 开机定时信息时间对象
     */
    public void setBootTimingRecord(BootTimingRecord bootTimingRecord) {
        // Stores the reference given, so later changes to that object show through this record.
        this.bootTimingRecord = bootTimingRecord;
    }

    /**
     * 设置关机时间
     *
     * @param shutdownTimingRecord 关机定时信息时间对象
     */
    public void setShutdownTimingRecord(ShutdownTimingRecord shutdownTimingRecord) {
        this.shutdownTimingRecord = shutdownTimingRecord;
    }

    /**
     * 设置开关机重复模式
     *
     * @param weeklyRecord 由开关机定时信息周期对象组成
     */
    public void setWeeklyRecord(WeeklyRecord weeklyRecord) {
        this.weeklyRecord = weeklyRecord;
    }

    /**
     * 获取开关机模式id
     *
     * @return 当前开关机id
     */
    public int getId() {
        return this.id;
    }

    /**
     * 获取开机使能
     *
     * @return 当前id对应的开机是否可用
     */
    public boolean isBootEnabled() {
        return this.bootEnabled;
    }

    /**
     * 获取关机使能
     *
     * @return 当前id对应的关机是否可用
     */
    public boolean isShutdownEnabled() {
        return this.shutdownEnabled;
    }


    /**
     * 获取开机时间
     *
     * @return 返回 BootTimingRecord
     */
    public BootTimingRecord getBootTimingRecord() {
        return bootTimingRecord;
    }

    /**
     * 获取关机时间
     *
     * @return 返回 ShutdownTimingRecord
     */
    public ShutdownTimingRecord getShutdownTimingRecord() {
        return shutdownTimingRecord;
    }

    /**
     * 获取重复周期
     *
     * @return 返回 WeeklyRecord
     */
    public WeeklyRecord getWeeklyRecord() {
        return weeklyRecord;
    }

    /**
     * 构造函数
     *
     * @param id                   条目id
     * @param bootTimingRecord     开机定时信息
     * @param shutdownTimingRecord 关机定时信息
     * @param bootEnabled          开机是否可用
     * @param shutdownEnabled      关机是否可用
     * @param weeklyRecord         周期重复信息
     */
    public TimingRecord(int id, BootTimingRecord bootTimingRecord, ShutdownTimingRecord shutdownTimingRecord, boolean bootEnabled, boolean shutdownEnabled, WeeklyRecord weeklyRecord) {
        // Stores all arguments as given, with no null or range checks.
        this.id = id;
        this.bootTimingRecord = bootTimingRecord;
        this.shutdownTimingRecord = shutdownTimingRecord;
        this.bootEnabled = bootEnabled;
        this.shutdownEnabled = shutdownEnabled;
        this.weeklyRecord = weeklyRecord;
    }

    /**
     * Leaves id at 0, both flags false and every sub-record null; the helper fills a fresh
     * instance through the setters.
     */
    public TimingRecord() {
    }

    @Override
    public String toString() {
        // String concatenation prints a null sub-record as "null".
        return "{" +
                "id=" + id +
                ", bootTimingRecord=" + bootTimingRecord +
                ", shutdownTimingRecord=" + shutdownTimingRecord +
                ", bootEnabled=" + bootEnabled +
                ", shutdownEnabled=" + shutdownEnabled +
                ", weeklyRecord=" + weeklyRecord +
                '}';
    }

    /**
     * Wraps the repeat values as integers; nothing here limits their range.
     */
    public static class WeeklyRecord implements Serializable {
        /**
         * Starts as an empty set, so a default instance is sent as "[]"; the setter and
         * constructor replace it with the caller's own set, not a copy.
         */
        private Set<Integer> weekly = new HashSet<>();

        public WeeklyRecord() {
        }

        public WeeklyRecord(Set<Integer> weekly) {
            this.weekly = weekly;
        }

        /**
         * Returns the live set, so adding to it changes this record.
         */
        public Set<Integer> getWeekly() {
            return weekly;
        }

        public void setWeekly(Set<Integer> weekly) {
            this.weekly = weekly;
        }

        @Override
        public String toString() {
            // Dereferences weekly, so it needs a non-null set.
            return "{" +
                    "weekly=" + weekly.toString() +
                    '}';
        }
    }

    /**
     * 开机定时时间对象
     */
    public static class BootTimingRecord implements Serializable {
        /**
         * Plain time parts with no range checks; the helper sends each as decimal text under
         * boot.hour, boot.minute and boot.second.
         */
        public int hour;
        public int minute;
        public int second;

        public BootTimingRecord() {
        }

        /**
         * 构造方法
         *
         * @param hour   小时
         * @param minute 分钟
         * @param second 秒
         */
        public BootTimingRecord(int hour, int minute, int second) {
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        @Override
        public String toString() {
            return "{" +
                    "hour=" + hour +
                    ", minute=" + minute +
                    ", second=" + second +
                    '}';
        }
    }

    /**
     * 关机定时时间对象
     */
    public static class ShutdownTimingRecord implements Serializable {
        /**
         * Same layout as BootTimingRecord; the helper maps it to the shutdown.* keys.
         */
        public int hour;
        public int minute;
        public int second;

        public ShutdownTimingRecord() {
        }

        /**
         * 构造方法
         *
         * @param hour   小时
         * @param minute 分钟
         * @param second 秒
         */
        public ShutdownTimingRecord(int hour, int minute, int second) {
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        @Override
        public String toString() {
            return "{" +
                    "hour=" + hour +
                    ", minute=" + minute +
                    ", second=" + second +
                    '}';
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////below init for parcelable/////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////

    protected TimingRecord(Parcel in) {
        // Fields are read back in the same order writeToParcel writes them.
        id = in.readInt();
        // readValue returns what writeValue stored at this position, including null, and the cast
        // must match the type written there.
        bootTimingRecord = (BootTimingRecord) in.readValue(BootTimingRecord.class.getClassLoader());
        shutdownTimingRecord = (ShutdownTimingRecord) in.readValue(ShutdownTimingRecord.class.getClassLoader());
        // Both write paths store an int, so reading an int works on every API level; any nonzero
        // value means true.
        bootEnabled = in.readInt() != 0;
        shutdownEnabled = in.readInt() != 0;
        weeklyRecord = (WeeklyRecord) in.readValue(WeeklyRecord.class.getClassLoader());

    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor: id, boot time, shutdown time,
        // boot flag, shutdown flag, weekly set.
        dest.writeInt(id);
        // writeValue on these nested types relies on Parcel's generic value writing; they
        // implement Serializable.
        dest.writeValue(bootTimingRecord);
        dest.writeValue(shutdownTimingRecord);

        // Parcel.writeBoolean exists only from API level 29 (Q); older releases write the same
        // int value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(bootEnabled);
        } else {
            dest.writeInt(bootEnabled ? 1 : 0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(shutdownEnabled);
        } else {
            dest.writeInt(shutdownEnabled ? 1 : 0);
        }
        // Written last, matching the final read in the Parcel constructor.
        dest.writeValue(weeklyRecord);

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android rebuilds Parcelable objects through this static CREATOR field, which delegates to
     * the Parcel constructor.
     */
    public static final Creator<TimingRecord> CREATOR = new Creator<TimingRecord>() {
        @Override
        public TimingRecord createFromParcel(Parcel in) {
            return new TimingRecord(in);
        }

        @Override
        public TimingRecord[] newArray(int size) {
            // Allocates an array of nulls for Parcel's typed-array reading.
            return new TimingRecord[size];
        }
    };
}
