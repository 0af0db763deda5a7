/*
 * Declares the queries on the TimingInfo table, each one keyed by recordId. They insert or replace
 * a row, delete rows, set or read a status, and read a whole row.
 */
package com.edu.wx.centralcontrol.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface TimingInfoDao {

    final String TABLE_NAME = "TimingInfo";

    /**
     * With REPLACE, an insert that clashes with an existing unique key overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTimingInfo(TimingInfo timingEntity);


    @Query("DELETE FROM "+TABLE_NAME+" WHERE recordId == :recordId")
    void deleteTimingInfo(long recordId);


    @Query("UPDATE "+TABLE_NAME+" set status = :status WHERE recordId == :recordId")
    void setTimingInfoStatus(long recordId,int status);

    /**
     * When no row matches, the implementation returns 0.
     */
    @Query("SELECT status FROM "+TABLE_NAME+" WHERE recordId == :recordId")
    int getTimingStatus(long recordId);

    @Query("SELECT * FROM "+TABLE_NAME+" WHERE recordId == :recordId")
    TimingInfo selectTimingInfo(long recordId);

}
