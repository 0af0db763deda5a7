package com.iflytek.oauth.model;

import com.iflytek.oauth.db.annotation.DBField;
import com.iflytek.oauth.db.annotation.DBTable;

/**
 * One row of the local ticket store: the account, its ticket-granting ticket (stored encrypted by
 * LocalDataSource) and the time it was last saved. The login name is the primary key, so saving
 * the same account again replaces its row.
 */
@DBTable(tableName = "User")
public class User {
    @DBField(primaryKey = true)
    private String loginName;

    @DBField(dataSize = 512)
    private String tgt;

    private long updateTime;

    public User() {
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getTgt() {
        return tgt;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
