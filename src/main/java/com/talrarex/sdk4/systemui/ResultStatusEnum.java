/*
 * Status values for helper calls that report success, failure or no support.
 */
package com.talrarex.sdk4.systemui;

public enum ResultStatusEnum {
    /**
     * 不支持这个功能
     */
    UNSUPPORTED,
    /**
     * 操作成功
     */
    SUCCESS,
    /**
     * 操作失败
     */
    FAIL
}
