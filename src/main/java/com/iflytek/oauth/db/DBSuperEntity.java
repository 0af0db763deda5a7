/*
 * Lets an entity supply its own column values in place of reflection.
 */
package com.iflytek.oauth.db;

import android.content.ContentValues;

import java.util.Map;

public interface DBSuperEntity {

	public ContentValues getFieldsMap();
	public void setFieldsMap(Map<String,Object> fields);
}
