package com.iflytek.oauth.db.datatype;

import android.database.Cursor;

/**
 * Reads one column of the cursor's current row as a Java value: typed by the entity field's class
 * when one is given, otherwise by the column's SQLite type. A missing column (index -1) or an SQL
 * NULL gives null.
 */
public class DBTypeFactory {
    private final Object value;

    public DBTypeFactory(Cursor cursor, int columnIndex) {
        this(null, cursor, columnIndex);
    }

    public DBTypeFactory(Class<?> cls, Cursor cursor, int columnIndex) {
        if (cursor == null || columnIndex < 0 || cursor.isNull(columnIndex)) {
            value = null;
        } else if (cls == null) {
            value = byColumnType(cursor, columnIndex);
        } else {
            value = byClass(cls, cursor, columnIndex);
        }
    }

    private static Object byClass(Class<?> cls, Cursor cursor, int i) {
        if (cls == String.class) {
            return cursor.getString(i);
        } else if (cls == long.class || cls == Long.class) {
            return cursor.getLong(i);
        } else if (cls == int.class || cls == Integer.class) {
            return cursor.getInt(i);
        } else if (cls == boolean.class || cls == Boolean.class) {
            // Booleans are stored as 1/0 (DBCipherHelper.checkContentValues)
            return cursor.getInt(i) != 0;
        } else if (cls == float.class || cls == Float.class) {
            return cursor.getFloat(i);
        } else if (cls == double.class || cls == Double.class) {
            return cursor.getDouble(i);
        } else if (cls == byte[].class) {
            return cursor.getBlob(i);
        }
        return cursor.getString(i);
    }

    private static Object byColumnType(Cursor cursor, int i) {
        switch (cursor.getType(i)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(i);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(i);
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(i);
            default:
                return cursor.getString(i);
        }
    }

    public Object getValue() {
        return value;
    }
}
