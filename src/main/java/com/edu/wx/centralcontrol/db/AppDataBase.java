/*
 * Provides one shared Room database holding the TimingInfo table. It is built on the first request
 * and reused after that, and callers reach the table through the DAO it returns.
 */
package com.edu.wx.centralcontrol.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {TimingInfo.class},version = 1,exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public abstract TimingInfoDao getTimingDao();

    private static volatile AppDataBase mInstance = null;

    public static AppDataBase getDataBase(Context context){
        if (mInstance==null){
            synchronized (AppDataBase.class){
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a database.
                if (mInstance==null){
                    // Building from the application context keeps the singleton from holding an
                    // activity. Main-thread queries are allowed, and a schema version change drops
                    // and recreates the tables instead of migrating them.
                    mInstance = Room.databaseBuilder(context.getApplicationContext(),AppDataBase.class,"android_database")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }

        return mInstance;
    }
}
