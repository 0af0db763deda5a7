package com.edu.wx.centralcontrol.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's database implementation for AppDataBase (version 1, one table TimingInfo), in the form
 * room-compiler 2.2.5 generates; Room.databaseBuilder finds it by the "_Impl" name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
    private volatile TimingInfoDao _timingInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TimingInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` INTEGER NOT NULL, `pushId` INTEGER NOT NULL, `title` TEXT, `loopType` INTEGER NOT NULL, `task` TEXT, `dataObject` TEXT, `status` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6c1d5269d7d45e2df2d921a97350f82')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `TimingInfo`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Checks the table found on disk against the entity, column by column.
                final HashMap<String, TableInfo.Column> _columnsTimingInfo = new HashMap<String, TableInfo.Column>(8);
                _columnsTimingInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimingInfo.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimingInfo.put("pushId", new TableInfo.Column("pushId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimingInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimingInfo.put("loopType", new TableInfo.Column("loopType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimingInfo.put("task", new TableInfo.Column("task", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimingInfo.put("dataObject", new TableInfo.Column("dataObject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimingInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimingInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTimingInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimingInfo = new TableInfo("TimingInfo", _columnsTimingInfo, _foreignKeysTimingInfo, _indicesTimingInfo);
                final TableInfo _existingTimingInfo = TableInfo.read(_db, "TimingInfo");
                if (! _infoTimingInfo.equals(_existingTimingInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "TimingInfo(com.edu.wx.centralcontrol.db.TimingInfo).\n"
                            + " Expected:\n" + _infoTimingInfo + "\n"
                            + " Found:\n" + _existingTimingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e6c1d5269d7d45e2df2d921a97350f82");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TimingInfo");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `TimingInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TimingInfoDao getTimingDao() {
        if (_timingInfoDao != null) {
            return _timingInfoDao;
        } else {
            synchronized (this) {
                if (_timingInfoDao == null) {
                    _timingInfoDao = new TimingInfoDao_Impl(this);
                }
                return _timingInfoDao;
            }
        }
    }
}
