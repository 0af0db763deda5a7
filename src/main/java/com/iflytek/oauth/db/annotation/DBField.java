package com.iflytek.oauth.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Column settings of an entity field, read by DBSqlFactory.getCreateTableSql and EntityReflect.
 * Empty columnName means the field name; empty dataType means the type follows the field's class;
 * dataSize 0 lets a String column default to VARCHAR(64).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBField {
    String columnName() default "";

    String dataType() default "";

    int dataSize() default 0;

    String defaultValue() default "";

    boolean primaryKey() default false;

    boolean isAutoCreamed() default false;

    boolean canBeNull() default true;

    boolean unique() default false;
}
