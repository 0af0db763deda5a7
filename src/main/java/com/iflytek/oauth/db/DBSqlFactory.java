/*
 * Builds SQLite statement strings from entity classes and objects through reflection and the
 * DBTable and DBField annotations: CREATE TABLE, DROP TABLE, a table-existence count and an INNER
 * JOIN between two entities' tables. Each builder takes the table name from DBTable, or the simple
 * class name when that name is absent or empty. Entity objects become ContentValues through
 * DBSuperEntity.getFieldsMap or EntityReflect.getContentValues. Those values become WHERE
 * fragments, with equalities joined by AND inside each item and items joined by OR. getConstaints
 * assembles the ORDER BY, LIMIT and GROUP BY fragments, and getDBStructFromCfg reads a JSON asset
 * of versions sorted by version number.
 */
package com.iflytek.oauth.db;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.iflytek.oauth.db.annotation.DBField;
import com.iflytek.oauth.db.annotation.DBTable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBSqlFactory {
	
	/**
	 * 获取创建表单的sql
	 * 
	 * @param cls
	 * @return
	 */
	public static String getCreateTableSql(Class<?> cls) {
		StringBuffer sql = new StringBuffer();
		String tableName = null;
		// 取表注解
		DBTable dbTable = (DBTable) cls.getAnnotation(DBTable.class);
		// An empty tableName falls back to the class name, so an unnamed class Account gives
		// CREATE TABLE IF NOT EXISTS Account (...).
		if (dbTable == null || TextUtils.isEmpty(dbTable.tableName())) {
			tableName = cls.getSimpleName();
		} else {
			tableName = dbTable.tableName();
		}
		sql.append("CREATE TABLE IF NOT EXISTS ");
		sql.append(tableName);
		sql.append(" (");
		// 取属性变量
		Field[] fields = cls.getDeclaredFields();
		boolean hasPrimaryKey = false;
		for (Field field : fields) {
			// Static and final fields are not columns; EntityReflect applies the same filter, so
			// the table and the stored values cover the same fields.
			if (Modifier.isStatic(field.getModifiers())
					|| Modifier.isFinal(field.getModifiers())) {
				continue;
			}
			String columnName = field.getName();
			DBField dbField = (DBField) field.getAnnotation(DBField.class);
			// 默认列名字和属性名字相同
			int size = 0;
			String type = "";
			String defaultValue = "";
			boolean canBeNull = true;
			boolean isPrimaryKey = false;
			boolean isAutoincrement = false;
			boolean unique = false;
			// 如果标示了表注解
			if (dbField != null) {
				// 提取表相关注解
				if (!TextUtils.isEmpty(dbField.columnName().trim())) {
					// A blank or whitespace-only columnName keeps the field name.
					columnName = dbField.columnName().trim();
				}
				size = dbField.dataSize();
				type = dbField.dataType();
				defaultValue = dbField.defaultValue();
				isPrimaryKey = dbField.primaryKey();
				isAutoincrement = dbField.isAutoCreamed();
				canBeNull = dbField.canBeNull();
				unique = dbField.unique();
			}
			// 未指定数据类型时根据属性类型推断
			if (TextUtils.isEmpty(type)) {
				Class<?> fieldCls = field.getType();
				// 根据文件的android类型或获取相应的jdbc类型
				if (fieldCls == String.class) {
					// A String with no declared size defaults to 64, and a size of 200 or more
					// switches to TEXT, e.g. dataSize 0 gives VARCHAR(64) while dataSize 500 gives
					// TEXT with no length suffix.
					if (size <= 0) {
						size = 64;
					}
					if (size < 200) {
						type = "VARCHAR";
					} else {
						type = "TEXT";
					}
				} else if (fieldCls == Boolean.class
						|| fieldCls == boolean.class) {
					type = "NUMERIC";
				} else if (fieldCls == Integer.class || fieldCls == int.class
						|| fieldCls == Long.class || fieldCls == long.class) {
					type = "INTEGER";
				} else if (fieldCls == Double.class || fieldCls == double.class
						|| fieldCls == float.class || fieldCls == Float.class) {
					type = "REAL";
				} else if (fieldCls == Array.class) {
					type = "BLOB";
				} else {
					type = "TEXT";
				}
			}

			// 变量名称
			sql.append(columnName + " ");
			// 变量数据类型
			sql.append(type);
			// 变量数据长度
			if (size > 0 && size < 200) {
				sql.append("(" + size + ")");
			}
			// 定义主键
			if (hasPrimaryKey == false && isPrimaryKey == true) {
				sql.append(" PRIMARY KEY");
				if (isAutoincrement == true
						|| "INTEGER".equals(type)) {
					sql.append(" AUTOINCREMENT");
				}
				hasPrimaryKey = true;
			}
			// 是否设置默认值
			if (!TextUtils.isEmpty(defaultValue)) {
				// The default is written in single quotes, e.g. defaultValue 1 gives DEFAULT '1'.
				sql.append(" DEFAULT ");
				if (defaultValue instanceof String) {
					sql.append("'");
					sql.append(defaultValue);
					sql.append("'");
				} else {
					sql.append(defaultValue);
				}
			}
			// 是否为空
			if (!canBeNull) {
				sql.append(" NOT NULL");
			}
			// 是否唯一
			if (unique) {
				sql.append(" UNIQUE");
			}
			sql.append(",");
		}
		// Each column ends with a comma, and the last one is removed here; with no eligible fields
		// the text ends in "(", so nothing is removed and the result is an empty column list.
		if (sql.charAt(sql.length() - 1) == ',') {
			sql.deleteCharAt(sql.length() - 1);
		}
		sql.append(") ");
		return sql.toString();
	}
	
	/**
	 * 获取删除表的语句
	 * @param cls
	 * @return
	 */
	public static String getDropTableSql(Class<?> cls){
		StringBuffer sql = new StringBuffer();
		String tableName = null;
		// 取表注解
		DBTable dbTable = (DBTable) cls.getAnnotation(DBTable.class);
		if (dbTable == null || TextUtils.isEmpty(dbTable.tableName())) {
			tableName = cls.getSimpleName();
		} else {
			tableName = dbTable.tableName();
		}
		// There is no IF EXISTS clause, so the table must exist when this runs.
		sql.append("DROP TABLE ").append(tableName);
		return sql.toString();
	}
	
	
	/**
	 * 获取判断表是否存在的sql
	 * 
	 * @param cls
	 * @return
	 */
	public static String getTableExistSql(Class<?> cls) {
		StringBuffer sql = new StringBuffer();
		String tableName = null;
		// 取表注解
		DBTable dbTable = (DBTable) cls.getAnnotation(DBTable.class);
		if (dbTable == null || TextUtils.isEmpty(dbTable.tableName())) {
			tableName = cls.getSimpleName();
		} else {
			tableName = dbTable.tableName();
		}
		// The query returns one row whose column c is 1 when a table with this name exists and 0
		// otherwise.
		sql.append("select count(*) as c from sqlite_master where type ='table' and ");
		sql.append("name ='").append(tableName.trim()).append("'");
		return sql.toString();
	}

	/**
	 * 获取连表查询的语句
	 * @param a
	 * @param b
	 * @return
	 */
	public static String getQueryMultiSql(Object a,Object b){
		StringBuffer sql = new StringBuffer();
		String tableAname = null;
		String tableBname = null;
		// 取表注解
		Class<?> classA = a.getClass();
		DBTable dbTablea = (DBTable) classA.getAnnotation(DBTable.class);
		if (dbTablea == null || TextUtils.isEmpty(dbTablea.tableName())) {
			tableAname = classA.getSimpleName();
		} else {
			tableAname = dbTablea.tableName();
		}
		// 取表注解
		Class<?> classB = b.getClass();
		DBTable dbTableb = (DBTable) classB.getAnnotation(DBTable.class);
		if (dbTableb == null || TextUtils.isEmpty(dbTableb.tableName())) {
			tableBname = classB.getSimpleName();
		} else {
			tableBname = dbTableb.tableName();
		}
		// Produces, e.g., SELECT * FROM TA INNER JOIN TB ON TA.x=TB.y, where x and y are the first
		// non-empty keys of a and b.
		sql.append("SELECT * FROM ").append(tableAname);
		sql.append(" INNER JOIN ").append(tableBname);
		sql.append(" ON ");
		// 获取a和b各自的非空属性（id）
		String keya = getNonullKey(a);
		String keyb = getNonullKey(b);
		sql.append(tableAname).append('.').append(keya).append('=').append(tableBname).append('.').append(keyb);
		return sql.toString();
	}
	
	/**
	 * 获取一个实体中的非空属性名
	 * @param a
	 * @return
	 */
	private static String getNonullKey(Object a){
		String keya = "";
		ContentValues values;
		if(a instanceof DBSuperEntity){
			values = ((DBSuperEntity)a).getFieldsMap();
		}else{
			values = EntityReflect.getContentValues(a);
		}
		// Returns the first key whose value is neither null nor an empty string; a numeric 0
		// counts as non-empty. If no key qualifies, the last key visited is returned, and an empty
		// map gives "".
		Iterator<String> iter = values.keySet().iterator();
		while(iter.hasNext()){
			keya = iter.next();
			if(values.get(keya)!=null&&!values.get(keya).equals("")){
				break;
			}
		}
		return keya;
	}
	
	/**
	 * 解析List中的筛选条件
	 * 
	 * @param list
	 * @return
	 */
	public static String parseListConditions(List<?> list) {
		StringBuffer conditions = new StringBuffer();
		// Each non-null element becomes one parenthesised AND group, and groups are joined by OR,
		// e.g. (a=1 AND b='x') OR (a=2).
		for (int j = 0; j < list.size(); j++) {
			Object obj = list.get(j);
			// 解析不为空
			if (obj != null) {
				ContentValues map = null;
				boolean isTrim = true;
				// Raw ContentValues are used untrimmed, so their zero and empty entries become
				// conditions; entity values are trimmed.
				if (obj instanceof ContentValues) {
					map = (ContentValues) obj;
					isTrim = false;
				} else if (obj instanceof DBSuperEntity) {
					map = ((DBSuperEntity) obj).getFieldsMap();
				} else {
					map = EntityReflect.getContentValues(obj);
				}
				String parsed = map != null ? parseMapConditions(map, isTrim) : "";
				if (parsed.length() > 0) {
					conditions.append("(");
					conditions.append(parsed);
					conditions.append(") OR ");
				}
			}
		}
		// Strips the final separator; an empty or all-null list yields "".
		if (conditions.lastIndexOf(" OR ") == conditions.length() - 4) {
			conditions.delete(conditions.length() - 4, conditions.length());
		}
		return conditions.toString();
	}

	/**
	 * 解析Map中的筛选条件
	 * 
	 * @param values
	 * @param isTrim 是否忽略空值
	 * @return
	 */
	public static String parseMapConditions(ContentValues values, boolean isTrim) {
		StringBuffer conditions = new StringBuffer();
		if (values == null) {
			return conditions.toString();
		}
		Iterator<String> iter = values.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			Object tmp = values.get(key);
			Pattern pat = Pattern.compile("[0\\.]+");
			// 忽略null、零值和空字符串
			if (isTrim
					&& (tmp == null
							|| (tmp instanceof Number && pat
									.matcher(String.valueOf(tmp)).matches())
							|| (tmp instanceof String && TextUtils
									.isEmpty((String) tmp)))) {
				continue;
			}
			// Blob values from byte-array fields are left out of the conditions.
			if (tmp instanceof byte[]) {
				continue;
			}
			if (tmp instanceof Boolean) {
				tmp = ((Boolean)tmp) ? 1 : 0;
			}
			conditions.append(key);
			conditions.append('=');
			// Embedded single quotes are doubled, so it's becomes 'it''s'. Dates become epoch
			// milliseconds, true and false have become 1 and 0, and other values are appended as
			// their text.
			if (tmp instanceof String) {
				conditions.append("'");
				// 转义单引号
				conditions.append(((String) tmp).replace("'", "''"));
				conditions.append("'");
			} else if (tmp instanceof Date) {
				conditions.append(((Date) tmp).getTime());
			} else {
				conditions.append(tmp);
			}
			conditions.append(" AND ");
		}
		// If every key is trimmed the result is "", and a map yielding "" is skipped by
		// parseListConditions.
		if (conditions.lastIndexOf(" AND ") == conditions.length() - 5) {
			conditions.delete(conditions.length() - 5, conditions.length());
		}
		return conditions.toString();
	}


	/**
	 * 获取查询表时的约束条件
	 * 
	 * @param groupBy
	 * @param orderBy
	 * @param isASC
	 * @param startIndex
	 * @param limit
	 * @return String[0]:orderby;String[1]:limit;String[2]:groupby;
	 */
	public static String[] getConstaints(String[] groupBy, String[] orderBy,
			boolean[] isASC, int startIndex, int limit) {
		// 查询组合条件
		StringBuffer group = new StringBuffer();
		// Null groupBy entries are skipped, and a null or empty array gives an empty group string.
		if (groupBy != null) {
			for (String column : groupBy) {
				if (column != null) {
					group.append(column);
					group.append(',');
				}
			}
			if (group.length() > 0 && group.charAt(group.length() - 1) == ',') {
				group.deleteCharAt(group.length() - 1);
			}
		}
		// 查询排序条件
		StringBuffer order = new StringBuffer();
		// orderBy must not be null. A column gets DESC only when its isASC entry is false; a
		// missing entry or a null isASC gives ASC, e.g. {"a","b"} with {false} gives a DESC,b ASC.
		for (int j = 0; j < orderBy.length; j++) {
			String tmp = orderBy[j];
			if (tmp != null) {
				order.append(tmp);
				if (isASC != null && isASC.length > j) {
					if (!isASC[j]) {
						order.append(" DESC");
					} else {
						order.append(" ASC");
					}
				} else {
					order.append(" ASC");
				}
				order.append(",");
			}
		}
		if (order.length() > 0 && order.charAt(order.length() - 1) == ',') {
			order.deleteCharAt(order.length() - 1);
		}
		// 分页条件
		StringBuffer page = new StringBuffer();
		// Uses SQLite's offset,count form: startIndex 20 and limit 10 give 20,10, startIndex 0
		// gives 10, and a limit of 0 or less gives "".
		if (limit > 0) {
			if (startIndex > 0) {
				page.append(startIndex);
				page.append(',');
			}
			page.append(limit);
		}
		return new String[] { order.toString(), page.toString(),
				group.toString() };
	}
	
	/**
	 * 从配置文件中获取数据库更新文件
	 * @param context
	 * @return
	 */
	public static List<JSONObject> getDBStructFromCfg(Context context) {
		// Lines are joined without newlines before the comment strip; the pattern removes each
		// block from "<!--" to the nearest following "-->".
		String data = getFromAssets(context, "db/db_struct.cfg").replaceAll("<!--([\\w\\W]*?)-->", "");
		List<JSONObject> list = new ArrayList<JSONObject>();
		try {
			// Invalid JSON is only logged, and the list comes back empty.
			JSONObject obj = new JSONObject(data);
			JSONArray array = obj.optJSONArray("versions");
			for(int i=0; i<array.length(); i++){
				JSONObject tmp = array.optJSONObject(i);
				list.add(tmp);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Collections.sort(list, new Comparator<JSONObject>(){
			@Override
			public int compare(JSONObject lhs, JSONObject rhs)
			{
				// Ascending by version, and a missing version counts as 0.
				return lhs.optInt("version") - rhs.optInt("version");
			}});
		return list;
	}
	
	/**
	 * 从Assets中读取数据
	 * @param context
	 * @param configFilepath
	 * @return
	 */
	private static String getFromAssets(Context context, String configFilepath) {
		StringBuffer ret = new StringBuffer();
		try {
			// 默认为utf-8编码
			InputStreamReader inputReader = new InputStreamReader(context
					.getResources().getAssets().open(configFilepath));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				// A read error is logged and the text read so far is returned, or "" if the asset
				// cannot be opened.
				ret.append(line);
			}
			bufReader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret.toString();
	}
}
