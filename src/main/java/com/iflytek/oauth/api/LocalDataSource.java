/*
 * Stores and reads User rows in the encrypted database, keeping the ticket field AES-encrypted at
 * rest. An empty account means the most recently updated row, and a missing row yields a new empty
 * User.
 */
package com.iflytek.oauth.api;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.iflytek.oauth.db.DBCipherHelper;
import com.iflytek.oauth.model.User;
import com.iflytek.oauth.utils.AESEncryptor;
import com.iflytek.oauth.utils.DeviceUtil;

import java.util.Date;
import java.util.List;

public class LocalDataSource {
    /**
     * 保存tgt信息
     * @param account
     * @param tgt
     */
    public static void saveTGT(Context context,String account, String tgt) {
        User oauthUser = new User();
        oauthUser.setLoginName(account);
        oauthUser.setTgt(tgt);
        // An empty ticket is stored as is. If encryption throws, the plain ticket already set
        // above is stored instead.
        if (!TextUtils.isEmpty(tgt)) {
            try {
                // The key argument is DeviceUtil's MD5 of a fixed seed string, the same as in
                // readTGT, so both sides derive one value.
                String encrypt = AESEncryptor.encrypt(context, DeviceUtil.md5("com.iflytek.oauth.encrypt.seeder"), tgt);
                oauthUser.setTgt(encrypt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every save refreshes updateTime, which the "updateTime desc" order in readTGT uses to
        // pick the most recent user.
        oauthUser.setUpdateTime(new Date().getTime());
        DBCipherHelper.getInstance().insertOrUpdate(oauthUser);
    }

    /**
     * 读取tgt信息
     * @param account 为空时读取最近一个tgt
     * @return
     */
    public static User readTGT(Context context,String account) {
        ContentValues values = null;
        // With values left null the query has no loginName filter, so the first row is the latest
        // across all users.
        if (!TextUtils.isEmpty(account)){
            values = new ContentValues();
            values.put("loginName", account);
        }

        List oauthUsers = DBCipherHelper.getInstance().query(User.class, values, "", "updateTime desc","");
        if (oauthUsers != null && oauthUsers.size() > 0) {
            User oauthUser = (User) oauthUsers.get(0);
            String tgt = oauthUser.getTgt();
            oauthUser.setTgt(tgt);
            if (!TextUtils.isEmpty(tgt)) {
                try {
                    // If decryption throws, the stored value is returned unchanged.
                    String decrypt = AESEncryptor.decrypt(context, DeviceUtil.md5("com.iflytek.oauth.encrypt.seeder"), tgt);
                    oauthUser.setTgt(decrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return oauthUser;
        } else {
            return new User();
        }
    }


    /**
     * 从本地删除所有账号
     * @param context
     */
    public static void deleteUser(Context context) {
        // Removes the whole User table rather than deleting individual rows.
        DBCipherHelper.getInstance().dropTable(User.class);
    }
}
