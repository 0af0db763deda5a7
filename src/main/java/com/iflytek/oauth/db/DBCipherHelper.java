/*
 * Maps plain Java objects to SQLite tables by reflection and keeps one shared helper for the
 * process. The schema comes from a list of versioned SQL scripts read by DBSqlFactory: onCreate
 * runs the first script and then passes the rest to onUpgrade. Each data method resolves a table
 * name from the class, checks that the table exists and turns the object into ContentValues,
 * through DBSuperEntity's map or EntityReflect. It then builds a condition with DBSqlFactory and
 * calls the database, and reads turn cursor rows back into new instances or maps. registInstance
 * must run before getInstance, and every call stores the database it opened in the shared tempDB
 * field.
 */
package com.iflytek.oauth.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.iflytek.oauth.db.annotation.DBField;
import com.iflytek.oauth.db.annotation.DBTable;
import com.iflytek.oauth.db.datatype.DBTypeFactory;
import com.iflytek.oauth.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DBCipherHelper extends SQLiteOpenHelper {
    /**
     * Name of the database file, which backupMySqlite also copies; init replaces this default in
     * every constructor.
     */
    private String dbName = "db_default";
    /**
     * Target schema version, kept so onCreate can hand it to onUpgrade as the upper bound.
     */
    private int newVersion;
    /**
     * Application context, so the process-wide singleton holds no activity; it is used to read the
     * script list and the package name.
     */
    private Context context;
    public DBCipherHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,  int version) {
        super(context, name, factory, version);
        init(name, context, version);
    }

    public DBCipherHelper(Context context, String name, int version) {
        this(context, name, null, version);
        init(name, context, version);
    }

    private void init(String name, Context context, int version){
        this.context = context.getApplicationContext();
        this.newVersion = version;
        this.dbName = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the first entry of the script list is used here, and only if its version is 1 or
        // lower (a missing version reads as 0 through optInt). If that entry has no sql, nothing
        // runs, not even the later versions.
        List<JSONObject> list = DBSqlFactory.getDBStructFromCfg(context);
        if(list != null && list.size() > 0){
            JSONObject jsonObject = list.get(0);
            int version = jsonObject.optInt("version");
            if(version <= 1){
                String sqlStr = jsonObject.optString("sql");
                if(!TextUtils.isEmpty(sqlStr)){
                    // The script is split on semicolons: "A;B;" gives A, B and an empty piece, and
                    // the empty piece is skipped below.
                    String[] sqls = sqlStr.split(";");
                    db.beginTransaction();
                    for(String sql:sqls){
                        if(!TextUtils.isEmpty(sql)) {
                            try{
                                db.execSQL(sql);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs the scripts for versions 2 through newVersion inside the transaction
                    // opened above, since onUpgrade treats entries with a version greater than
                    // oldVersion (1) as pending. onUpgrade commits and ends its own nested
                    // transaction, and the one opened above is closed here.
                    // An entry with version 1 is only run by the block above.
                    onUpgrade(db, 1, newVersion);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The transaction opens before the early return so both paths end it the same way; when
        // reached from onCreate it nests inside that transaction.
        db.beginTransaction();
        if(newVersion <= oldVersion){
            db.setTransactionSuccessful();
            db.endTransaction();
            return;
        }
        List<JSONObject> list = DBSqlFactory.getDBStructFromCfg(context);
        // Entries run in list order for versions in (oldVersion, newVersion]. Example: oldVersion
        // 2, newVersion 4 and entries 1 to 5 run 3 and 4, and the loop stops at 5. Because of the
        // break, no entry after the first one above newVersion is looked at.
        for(int i = 0; i < list.size(); i++){
            JSONObject jsonObject = list.get(i);
            int version = jsonObject.optInt("version");
            if(oldVersion < version){
                if(version > newVersion){
                    break;
                } else {
                    String sqlStr = jsonObject.optString("sql");
                    if(!TextUtils.isEmpty(sqlStr)){
                        String[] sqls = sqlStr.split(";");
                        for(String sql:sqls){
                            if(!TextUtils.isEmpty(sql)) {
                                try{
                                    db.execSQL(sql);
                                } catch (SQLException e) {
                                    // As in onCreate, a failed statement is printed, the rest run,
                                    // and the whole upgrade is still committed.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * 判断表是否存在
     *
     * @param cls
     * @return
     */
    public boolean isTableExist(Class<?> cls) {
        // The factory's existence query counts matching tables; a first column above zero means
        // present, while no row or any exception gives false.
        boolean result = false;
        Cursor c = null;
        try {
            tempDB = getReadableDatabase();
            c = tempDB.rawQuery(DBSqlFactory.getTableExistSql(cls), null);
            if (c.moveToNext() && c.getInt(0) > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * 创建表
     *
     * @param cls
     */
    public void createTableIfNotExist(Class<?> cls) throws SQLException{
        // Runs the factory's create statement on the writable database; an SQLException reaches
        // the caller.
        execSql(DBSqlFactory.getCreateTableSql(cls));
    }

    /**
     * 删除表
     *
     * @param cls
     */
    public void dropTable(Class<?> cls) {
        // Returns without doing anything when the table is absent.
        if (!isTableExist(cls)) {
            return;
        }
        execSql(DBSqlFactory.getDropTableSql(cls));
    }

    /**
     * 插入或更新数据库
     *
     * @param t
     * @return
     */
    public long insertOrUpdate(Object t) {
        // Creates the table on first use, then writes through replace, which checks existence
        // again and opens the writable database.
        Class<?> cls = t.getClass();
        if (!isTableExist(cls)) {
            createTableIfNotExist(cls);
        }
        return replace(t);
    }

    public long insertOrUpdateList(List list){
        // Returns -1 for a null or empty list or a null first element; every element is written to
        // the table of the first element's class.
        if(list == null || list.size() <= 0 || list.get(0) == null) {
            return -1;
        }
        Class<?> cls = list.get(0).getClass();
        if (!isTableExist(cls)) {
            createTableIfNotExist(cls);
        }
        // The table name is the class's simple name unless @DBTable gives a non-empty tableName;
        // every method below resolves it the same way.
        String tableName = cls.getSimpleName();
        DBTable table = (DBTable) cls.getAnnotation(DBTable.class);
        if (table != null && !TextUtils.isEmpty(table.tableName())) {
            tableName = table.tableName();
        }
        long result = -1;
        tempDB = getWritableDatabase();
        // All rows go in one transaction: if replaceOrThrow throws, setTransactionSuccessful is
        // skipped, endTransaction rolls back every row and the exception propagates.
        tempDB.beginTransaction();
        try {
            for (Object t : list) {
                ContentValues values ;
                if(t instanceof DBSuperEntity) {
                    values = ((DBSuperEntity)t).getFieldsMap();
                } else {
                    values = EntityReflect.getContentValues(t);
                }
                values = checkContentValues(values);
                result = tempDB.replaceOrThrow(tableName, null, values);
            }
            tempDB.setTransactionSuccessful();
        } finally {
            tempDB.endTransaction();
        }
        // Holds the row id of the last replace only.
        return result;
    }

    /**
     * 插入或更新数据
     *
     * @param t
     * @return
     */
    private long replace(Object t) {
        // Returns -1 without writing when the table is missing; a failed replace throws
        // SQLException instead of returning -1.
        Class<?> cls = t.getClass();
        if (!isTableExist(cls)) {
            return -1;
        }
        String tableName = cls.getSimpleName();
        DBTable table = cls.getAnnotation(DBTable.class);
        if (table != null && !TextUtils.isEmpty(table.tableName())) {
            tableName = table.tableName();
        }
        ContentValues values ;
        if(t instanceof DBSuperEntity) {
            values = ((DBSuperEntity)t).getFieldsMap();
        } else {
            values = EntityReflect.getContentValues(t);
        }
        // Zero, empty and null fields are dropped, so those columns get their default value in the
        // replaced row.
        values = checkContentValues(values);
        tempDB = getWritableDatabase();
        return tempDB.replaceOrThrow(tableName, null, values);
    }

    /**
     * 插入数据
     *
     * @param t
     * @return
     */
    public long insert(Object t) {
        Class<?> cls = t.getClass();
        if (!isTableExist(cls)) {
            return -1;
        }
        String tableName = cls.getSimpleName();
        DBTable table = cls.getAnnotation(DBTable.class);
        if (table != null && !TextUtils.isEmpty(table.tableName())) {
            tableName = table.tableName();
        }
        ContentValues values ;
        if(t instanceof DBSuperEntity) {
            values = ((DBSuperEntity)t).getFieldsMap();
        } else {
            values = EntityReflect.getContentValues(t);
        }
        values = checkContentValues(values);
        tempDB = getWritableDatabase();
        // insertOrThrow throws on a constraint conflict such as an existing key, while replace
        // would overwrite that row.
        return tempDB.insertOrThrow(tableName, null, values);
    }

    /**
     * 数据库全字段匹配更新，不匹配字段不更新
     *
     * @param t
     * @param where
     * @return
     */
    public int update(Object t, Object where) {
        // Both objects become column maps: t gives the new values and where gives the match
        // conditions, built with rebuild true, while the ContentValues overload passes false.
        ContentValues cvT;
        if (t instanceof DBSuperEntity) {
            cvT = ((DBSuperEntity) t).getFieldsMap();
        } else {
            cvT = EntityReflect.getContentValues(t);
        }

        ContentValues cvWhere;
        if (where instanceof DBSuperEntity) {
            cvWhere = ((DBSuperEntity) where).getFieldsMap();
        } else {
            cvWhere = EntityReflect.getContentValues(where);
        }
        return update(t.getClass(), cvT, cvWhere, true);
    }

    /**
     * 数据库全字段匹配更新，不匹配字段不更新
     *
     * @param cls
     * @param tValues
     * @param whereValues
     * @return
     */
    public int update(Class<?> cls, ContentValues tValues, ContentValues whereValues) {
        return update(cls, tValues, whereValues, false);
    }

    /**
     * 更新表中某一列
     *
     * @param cls
     * @param tValues
     * @param whereValues
     * @param rebuild
     * @return
     */
    private int update(Class<?> cls, ContentValues tValues, ContentValues whereValues, boolean rebuild) {
        // Returns -1 when the table is missing, otherwise the number of rows changed.
        if (!isTableExist(cls)) {
            return -1;
        }
        String tableName = cls.getSimpleName();
        DBTable table = cls.getAnnotation(DBTable.class);
        if (table != null && !TextUtils.isEmpty(table.tableName())) {
            tableName = table.tableName();
        }
        // Only the new values pass through checkContentValues, so zero, empty and null fields of t
        // are left out of SET and those columns keep their stored value; the where map is used as
        // given.
        tValues = checkContentValues(tValues);
        tempDB = getWritableDatabase();
        return tempDB.update(tableName, tValues, DBSqlFactory.parseMapConditions(whereValues, rebuild), null);
    }

    /**
     * Copies the map, removes null values, numbers whose text is only zeros and dots (0, 0.0) and
     * empty strings, and stores booleans as 1 or 0. Example: {id=0, name="", age=10, ok=true}
     * becomes {age=10, ok=1}; 10 stays because its text contains a 1. The loop reads the input map
     * and edits only the copy, so removing keys during it is allowed.
     */
    private ContentValues checkContentValues(ContentValues contentValues) {
        ContentValues cvTemp = new ContentValues();
        cvTemp.putAll(contentValues);
        for (String key : contentValues.keySet()) {
            Object ob = contentValues.get(key);
            Pattern pattern = Pattern.compile("[0\\.]+");
            if ((ob == null || ob instanceof Number && pattern.matcher(String.valueOf(ob)).matches()) ||
                    (ob instanceof String && TextUtils.isEmpty(((String) ob)))) {
                cvTemp.remove(key);
            } else if(ob instanceof Boolean){
                cvTemp.put(key, ((Boolean)ob)?1:0);
            }
        }
        return cvTemp;
    }

    /**
     * 根据实体对象删除数据
     *
     * @param t
     * @return
     */
    public int delete(Object t) {
        // Deletes rows matching the object's column map with rebuild true; the ContentValues
        // overload passes false.
        ContentValues cv;
        if (t instanceof DBSuperEntity) {
            cv = ((DBSuperEntity) t).getFieldsMap();
        } else {
            cv = EntityReflect.getContentValues(t);
        }
        return delete(t.getClass(), cv, true);
    }

    /**
     * 根据条件删除数据 只有但表键值对完全一样的时候才删除，多表上无效 多表适用(deletebylist)
     *
     * @param cls
     * @param cv
     * @return
     */
    public int delete(Class<?> cls, ContentValues cv) {
        return delete(cls, cv, false);
    }

    /**
     * 删除数据
     *
     * @param cls
     * @param cv
     * @param rebuild
     * @return
     */
    private int delete(Class<?> cls, ContentValues cv, boolean rebuild) {
        // Returns 0 when the table is missing, while deleteList returns -1 in that case; otherwise
        // the number of rows deleted.
        if (!isTableExist(cls)) {
            return 0;
        }
        String tableName = cls.getSimpleName();
        DBTable table = cls.getAnnotation(DBTable.class);
        if (table != null && !TextUtils.isEmpty(table.tableName())) {
            tableName = table.tableName();
        }
        tempDB = getWritableDatabase();
        return tempDB.delete(tableName, DBSqlFactory.parseMapConditions(cv, rebuild), null);
    }

    /**
     * 多条件删除 多表使用（table，列值对）
     *
     * @param mList   必须是链且包含root为table的列值对
     * @return
     */
    public int deleteList(List<?> mList) {
        int result = -1;
        // The first element's class picks the table; a null or empty list or a null first element
        // gives -1.
        if (mList != null && mList.size() > 0 && mList.get(0) != null) {
            result = deleteList(mList.get(0).getClass(), mList);
        }
        return  result;
    }

    /**
     *
     * @param cls
     * @param mMapList
     * @return
     */
    public int deleteList(Class<?> cls, List<?> mMapList) {
        if (!isTableExist(cls)) {
            return -1;
        }
        String tableName = cls.getSimpleName();
        DBTable table = cls.getAnnotation(DBTable.class);
        if (table != null && !TextUtils.isEmpty(table.tableName())) {
            tableName = table.tableName();
        }
        tempDB = getWritableDatabase();
        // One condition for the whole list is built by parseListConditions, with no selection
        // arguments.
        return tempDB.delete(tableName, DBSqlFactory.parseListConditions(mMapList), null);
    }

    /**
     * 执行sql语句不带返回值
     *
     * @param sql
     */
    public void execSql(String sql) {
        // Opens the writable database and runs the statement; errors reach the caller as
        // SQLException.
        tempDB = getWritableDatabase();
        tempDB.execSQL(sql);
    }

    /**
     * 查找整张表
     *
     * @param t
     * @param <T>
     * @return
     */
    public <T> List<T> query(T t) {
        return query(t, null, null, null);
    }

    /**
     * 查找整张表
     *
     * @param cls
     * @param cv
     * @param <T>
     * @return
     */
    public <T> List<T> query(Class<?> cls, ContentValues cv) {
        return query(cls, cv, null, null, null);
    }

    /**
     * 分页查找整张表
     *
     * @param t
     * @param groupBy
     * @param orderAsc
     * @param pageIndex
     * @param pageSize
     * @param <T>
     * @return
     */
    public <T> List<T> query(T t, String[] groupBy, String[] orderAsc, boolean[] isDESC, int pageIndex, int pageSize) {
        // getConstaints returns order-by in slot 0, limit in slot 1 and group-by in slot 2, and
        // slot 2 ends up in the groupBy position of SQLiteDatabase.query.
        String[] argus = DBSqlFactory.getConstaints(groupBy, orderAsc, isDESC, pageIndex, pageSize);
        return query(t, argus[2], argus[0], argus[1]);
    }

    /**
     * 分页查找整张表
     *
     * @param cls
     * @param groupBy
     * @param orderAsc
     * @param pageIndex
     * @param pageSize
     * @param <T>
     * @return
     */
    public <T> List<T> query(Class<?> cls, ContentValues cv, String[] groupBy, String[] orderAsc, boolean[] isDESC, int pageIndex, int pageSize) {
        String[] argus = DBSqlFactory.getConstaints(groupBy, orderAsc, isDESC, pageIndex, pageSize);
        return query(cls, cv, argus[2], argus[0], argus[1]);
    }


    /**
     * @param t
     * @param whereClause
     * @param orderBy
     * @param limit       分页查询参数 limit startoffset, pageSize
     * @param <T>
     * @return
     */
    public <T> List<T> query(T t, String whereClause, String orderBy, String limit) {
        // The probe object's own column map becomes the selection, so its non-default fields act
        // as equality filters through parseMapConditions.
        Class<?> cls = t.getClass();
        ContentValues cv;
        if (t instanceof DBSuperEntity) {
            cv = ((DBSuperEntity) t).getFieldsMap();
        } else {
            cv = EntityReflect.getContentValues(t);
        }
        return query(cls, cv, whereClause, orderBy, limit);
    }

    /**
     * 查找整张表
     *
     * @param cls
     * @param whereClause
     * @param orderBy
     * @param limit       分页查询参数 limit startoffset, pageSize
     * @param <T>
     * @return
     */
    public <T> List<T> query(Class<?> cls, ContentValues cv, String whereClause, String orderBy, String limit) {
        // Returns an empty list when the table is missing.
        if (!isTableExist(cls)) {
            return new ArrayList<T>();
        }
        String tableName = cls.getSimpleName();
        DBTable table = cls.getAnnotation(DBTable.class);
        if (table != null && !TextUtils.isEmpty(table.tableName())) {
            tableName = table.tableName();
        }
        Cursor cursor = null;

        tempDB = getReadableDatabase();
        // Rows are filtered only through cv; the whereClause argument goes into the groupBy
        // position, with no selection arguments and no having clause.
        cursor =  tempDB.query(tableName, null, DBSqlFactory.parseMapConditions(cv, true),
                null, whereClause, null, orderBy, limit);
        return (List<T>) parseCursor(cursor, cls);
    }

    public <T> List<T> queryList(List<T> mMapList) {
        return queryList(mMapList, null, null, null);
    }

    public <T> List<T> queryList(Class<T> cls, List<ContentValues> mMapList) {
        return queryList(cls, mMapList, null, null, null);
    }

    /**
     * 多条件链表查询，多表使用
     *
     * @param mMapList
     * @param groupBy
     * @param orderAsc
     * @param pageIndex
     * @param pageSize
     * @param <T>
     * @return
     */
    public <T> List<T> queryList(List<T> mMapList, String[] groupBy, String[] orderAsc, boolean[] isDESC, int pageIndex, int pageSize) {
        String[] args = DBSqlFactory.getConstaints(groupBy, orderAsc, isDESC, pageIndex, pageSize);
        return queryList(mMapList, args[2], args[0], args[1]);
    }

    /**
     * 多条件链表查询，多表使用
     *
     * @param cls
     * @param mMapList
     * @param groupBy
     * @param orderAsc
     * @param pageIndex
     * @param pageSize
     * @param <T>
     * @return
     */
    public <T> List<T> queryList(Class<T> cls, List<ContentValues> mMapList, String[] groupBy, String[] orderAsc, boolean[] isDESC, int pageIndex, int pageSize) {
        String[] args = DBSqlFactory.getConstaints(groupBy, orderAsc, isDESC, pageIndex, pageSize);
        return queryList(cls, mMapList, args[2], args[0], args[1]);
    }

    /**
     * 多条件链表查询，多表使用
     *
     * @param mMapList
     * @param whereList
     * @param orderBy
     * @param limit     分页查询参数 limit startoffset, pageSize
     * @param <T>
     * @return
     */
    public <T> List<T> queryList(List<T> mMapList, String whereList, String orderBy, String limit) {
        // Returns an empty list for null or empty input or a null first element; otherwise the
        // first element's class picks the table and the whole list builds the selection.
        List<T> result = new ArrayList<T>();
        if (mMapList != null && mMapList.size() > 0 && mMapList.get(0) != null) {
            Class<?> cls = mMapList.get(0).getClass();
            if (!isTableExist(cls)) {
                return new ArrayList<T>();
            }
            String tableName = cls.getSimpleName();
            DBTable table = (DBTable) cls.getAnnotation(DBTable.class);
            if (table != null && !TextUtils.isEmpty(table.tableName())) {
                tableName = table.tableName();
            }
            Cursor cursor = null;

            tempDB = getReadableDatabase();
            cursor = tempDB.query(tableName, null, DBSqlFactory.parseListConditions(mMapList),
                    null, whereList, null, orderBy, limit);
            result = (List<T>) parseCursor(cursor, cls);
        }
        return result;
    }

    /**
     * 多条件链表查询，多表使用
     *
     * @param cls
     * @param mMapList
     * @param whereList
     * @param orderBy
     * @param limit     分页查询参数 limit startoffset, pageSize
     * @param <T>
     * @return
     */
    public <T> List<T> queryList(Class<T> cls, List<ContentValues> mMapList, String whereList, String orderBy, String limit) {
        List<T> result = new ArrayList<T>();
        if (mMapList != null && mMapList.size() > 0 && mMapList.get(0) != null) {
            // Here cls picks the table and the list holds ContentValues; the same empty-input and
            // missing-table rules give an empty list.
            if (!isTableExist(cls)) {
                return new ArrayList<T>();
            }
            String tableName = cls.getSimpleName();
            DBTable table = (DBTable) cls.getAnnotation(DBTable.class);
            if (table != null && !TextUtils.isEmpty(table.tableName())) {
                tableName = table.tableName();
            }
            Cursor cursor = null;

            tempDB = getReadableDatabase();
            cursor = tempDB.query(tableName, null, DBSqlFactory.parseListConditions(mMapList),
                    null, whereList, null, orderBy, limit);
            result = (List<T>) parseCursor(cursor, cls);
        }
        return result;
    }

    /**
     * Builds one new instance per row through the no-argument constructor; if that fails, the
     * exception is printed and t stays null.
     */
    private <T> List<T> parseCursor(Cursor cursor, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        if(cursor == null){
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                Map<String, Object> cvList = new HashMap<String, Object>();
                T t = null;
                try {
                    t = cls.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Only fields declared on cls itself are read, with static and final ones skipped.
                // Each column is found by the @DBField columnName or the field name, and
                // DBTypeFactory reads it according to the field's type; getColumnIndex gives -1
                // for a column absent from the result.
                for (Field f : cls.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                        continue;
                    }
                    String columnName = f.getName();
                    DBField field = f.getAnnotation(DBField.class);
                    if (field != null && !TextUtils.isEmpty(field.columnName())) {
                        columnName = field.columnName();
                    }
                    Class<?> classType = f.getType();
                    int columnIndex = cursor.getColumnIndex(columnName);
                    DBTypeFactory factory = new DBTypeFactory(classType, cursor, columnIndex);
                    cvList.put(columnName, factory.getValue());
                }
                // Values go through setFieldsMap for DBSuperEntity and through EntityReflect for
                // other classes.
                if (t instanceof DBSuperEntity) {
                    ((DBSuperEntity) t).setFieldsMap(cvList);
                } else {
                    EntityReflect.setContentValues(t, cvList);
                }
                list.add(t);
            }
        }finally {
            // The cursor is closed even when a row throws.
            cursor.close();
        }
        return list;
    }

    /**
     * Runs the query DBSqlFactory builds from the two objects and returns each row as a map.
     */
    public List<Map<String, Object>> query(Object left, Object right) {
        return rawQuery(DBSqlFactory.getQueryMultiSql(left, right), null);
    }

    /**
     * selectionArgs fill the ? placeholders in sql; each row comes back as a map from column name
     * to a value typed by DBTypeFactory from the cursor alone.
     */
    public List<Map<String, Object>> rawQuery(String sql, String[] selectionArgs){
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        tempDB = getReadableDatabase();
        Cursor cursor = tempDB.rawQuery(sql, selectionArgs);
        if(cursor == null){
            return list;
        }
        return parseCursor(cursor);
    }

    private List<Map<String, Object>> parseCursor(Cursor cursor) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        try {
            while (cursor.moveToNext()) {
                Map<String, Object> cvList = new HashMap<String, Object>();
                int index = 0;
                while(index < cursor.getColumnCount()) {
                    String columnName = cursor.getColumnName(index);
                    DBTypeFactory factory = new DBTypeFactory(cursor, index);
                    // If two result columns share a name, the later one overwrites the earlier one
                    // in the map.
                    cvList.put(columnName, factory.getValue());
                    index++;
                }
                list.add(cvList);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 获取某张表的行数
     * @param cls
     */
    public int getTableRowsCount(Class<?> cls) {
        // Returns 0 when the table is missing or the cursor is null; an error while reading the
        // count is printed and also leaves 0.
        if(!isTableExist(cls)){
            return 0;
        }
        String tableName = cls.getSimpleName();
        DBTable table = (DBTable) cls.getAnnotation(DBTable.class);
        if(table != null && !TextUtils.isEmpty(table.tableName())){
            tableName = table.tableName();
        }
        int count =0;
        tempDB = getReadableDatabase();
        // The table name comes from the class or its annotation and is concatenated into the
        // statement, which has no arguments.
        Cursor cursor = tempDB.rawQuery("SELECT count(*) FROM "+tableName, null);
        if(cursor == null){
            return 0;
        }
        try {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    private static final String PASSWORD = "DB_PASSWORD_PLACEHOLDER";

    /**
     * Copies the database file from the app's databases directory under /data/data to path/dbName,
     * deleting any earlier copy first. Returns true only when the copy finishes without an
     * IOException, and a missing source file gives false.
     */
    public  boolean backupMySqlite(String path) {
        String prefix = "/"+context.getPackageName()+"/databases/";
        File dbFile = new File("/data/data" + prefix +dbName);
        File destDir = new File(path+"/"+dbName);
        if (destDir.exists()) {
            destDir.delete();
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        boolean result = false;
        FileOutputStream out = null;
        FileInputStream in = null;
        try {
            destDir.getParentFile().mkdirs();
            destDir.createNewFile();
            out = new FileOutputStream(destDir);
            outChannel = out.getChannel();
            in = new FileInputStream(dbFile);
            inChannel = in.getChannel();
            // One transferTo call copies from offset 0 for the file's full length at this moment.
            inChannel.transferTo(0, dbFile.length(), outChannel);
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;

    }

    /**
     * Last database handle opened by any method, shared by all calls and closed by
     * releaseInstance.
     */
    private SQLiteDatabase tempDB;
    /**
     * Process-wide helper created by registInstance and cleared by releaseInstance.
     */
    private static DBCipherHelper dbHelper;

    /**
     * Returns null, after logging a message, until registInstance has run.
     */
    public static DBCipherHelper getInstance() {
        if (dbHelper == null) {
            Logger.log("please initialize the instance first");
        }
        return dbHelper;
    }

    /**
     * Double-checked locking: only the first call creates the helper, so a later call's name and
     * version are ignored and the existing instance is returned.
     */
    public static DBCipherHelper registInstance(Context context,String dbName, int newVersion) {
        if (dbHelper == null) {
            synchronized (DBCipherHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new DBCipherHelper(context, dbName, null, newVersion);
                }
            }
        }
        return dbHelper;
    }

    /**
     * Closes the cached handle and drops the singleton, so the next registInstance builds a new
     * helper with its own name and version.
     */
    public static void releaseInstance() {
        if (dbHelper != null) {
            if (dbHelper.tempDB != null) {
                dbHelper.tempDB.close();
                dbHelper.tempDB.releaseReference();
            }
            dbHelper = null;
        }
    }


}
