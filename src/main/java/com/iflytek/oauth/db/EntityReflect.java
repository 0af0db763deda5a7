/*
 * Copies values between an object's instance fields and maps keyed by column name, through
 * reflection. The column name is DBField's columnName when it is non-empty, and the field name
 * otherwise. getContentValues reads each non-static, non-final field into ContentValues, and
 * setContentValues writes map values back into the same fields. Both go through getValue and
 * setValue, which open private fields and log failures instead of throwing.
 */
package com.iflytek.oauth.db;

import android.content.ContentValues;
import android.text.TextUtils;

import com.iflytek.oauth.db.annotation.DBField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class EntityReflect {

	/**
	 * 将实体属性转换为ContentValues
	 * 
	 * @param obj
	 * @return
	 */
	public static ContentValues getContentValues(Object obj) {
		ContentValues map = new ContentValues();
		Field[] fields = obj.getClass().getDeclaredFields();
		boolean hasPrimaryKey = false;
		for (Field field : fields) {
			if (Modifier.isStatic(field.getModifiers())
					|| Modifier.isFinal(field.getModifiers())) {
				continue;
			}
			Class<?> fieldCls = field.getType();
			String columnName = field.getName();
			DBField dbField = (DBField) field.getAnnotation(DBField.class);
			boolean isPrimaryKey = false;
			boolean isAutoincrement = false;
			if (dbField != null) {
				if (!TextUtils.isEmpty(dbField.columnName())) {
					columnName = dbField.columnName();
				}
				isPrimaryKey = dbField.primaryKey();
				isAutoincrement = dbField.isAutoCreamed();
			}
			Object value = getValue(obj, field.getName());
			// 如果是主键，并且自增长或值为0，则不保存主键
			if (hasPrimaryKey == false && isPrimaryKey == true) {
				hasPrimaryKey = true;
				if (isAutoincrement == true
						|| "0".equals(String.valueOf(value))) {
					continue;
				}
			}
			// Only String, long, int, boolean, float, double and byte[] fields are copied; fields
			// of any other type never appear in the map.
			if (fieldCls == String.class) {
				map.put(columnName, (String) value);
			} else if (fieldCls == long.class || fieldCls == Long.class) {
				map.put(columnName, (Long) value);
			} else if (fieldCls == boolean.class || fieldCls == Boolean.class) {
				map.put(columnName, (Boolean) value);
			} else if (fieldCls == int.class || fieldCls == Integer.class) {
				map.put(columnName, (Integer) value);
			} else if (fieldCls == float.class || fieldCls == Float.class) {
				map.put(columnName, (Float) value);
			} else if (fieldCls == double.class || fieldCls == Double.class) {
				map.put(columnName, (Double) value);
			} else if (fieldCls == byte[].class) {
				map.put(columnName, (byte[]) value);
			}
		}

		return map;
	}

	/**
	 * 设置Entity属性值
	 * 
	 * 
	 * @param obj
	 * @param values
	 */
	public static void setContentValues(Object obj,
			Map<String,Object> values) {
		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field field : fields) {
			if (Modifier.isStatic(field.getModifiers())
					|| Modifier.isFinal(field.getModifiers())) {
				continue;
			}
			String columnName = field.getName();
			DBField dbField = (DBField) field.getAnnotation(DBField.class);
			if (dbField != null
					&& !TextUtils.isEmpty(dbField.columnName())) {
				columnName = dbField.columnName();
			}
			// A column missing from the map gives null, which clears a reference field; on a
			// primitive field the set fails and is only logged.
			Object value = values.get(columnName);
			setValue(obj,field.getName(), value);
		}

	}

	/**
	 * 获取属性值
	 * 
	 * 
	 * @param obj
	 * @param name
	 * @return
	 */
	private static Object getValue(Object obj, String name) {
		try {
			Field field = obj.getClass().getDeclaredField(name);
			// A missing field or a failed access is logged and yields null.
			field.setAccessible(true);
			return field.get(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 设置属性值
	 * 
	 * 
	 * @param obj
	 * @param name
	 * @param value
	 */
	private static void setValue(Object obj, String name, Object value) {
		try {
			Field field = obj.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(obj, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
