package com.talrarex.sdk4.multiuser;

import android.os.RemoteException;
import android.os.UserHandle;

import com.talrarex.middleware.sdkprovider.multiuser.XbhUserInfo;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;

import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IUserListener;

/**
 * Thin wrapper over the user interface from XbhAidlApi. On RemoteException, int methods return -1,
 * boolean methods return false and object methods return null, matching each method's failure
 * value.
 */
public class UserHelper {
    private static final String TAG = "XBH-SDK-" + UserHelper.class.getSimpleName();

    /**
     * Register user listener
     *
     * @param listener user listener
     * @return true: success
     *         false: fail
     */
    public boolean registerUserListener(IUserListener listener) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().registerUserListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unregister user listener
     *
     * @param listener user listener
     * @return true: success
     *         false: fail
     */
    public boolean unRegisterUserListener(IUserListener listener) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().unRegisterUserListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Create user
     *
     * @param userInfo user info to be created
     * @return >= 0: success
     *         <  0: fail
     */
    public int createUser(XbhUserInfo userInfo) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().createUser(userInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 falls within the documented "< 0: fail" range, so a lost remote call reads the same
        // as a rejected creation.
        return -1;
    }

    /**
     * Remove user by user id
     *
     * @param userId user id
     * @return >= 0: success
     *         <  0: fail
     */
    public int removeUser(int userId) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().removeUser(userId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is returned after a RemoteException, inside the "< 0: fail" range.
        return -1;
    }

    /**
     * Update user info
     *
     * @param userInfo user info
     * @return >= 0: success
     *         <  0: fail
     */
    public int updateUser(XbhUserInfo userInfo) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().updateUser(userInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get user info
     *
     * @param userId user id
     * @return user info
     */
    public XbhUserInfo getUser(int userId) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().getUser(userId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null is returned only after a RemoteException here; whatever the service returns
        // otherwise is passed through as is, so callers should check for null.
        return null;
    }

    /**
     * Get all users
     *
     * @return user info list array
     */
    public List<XbhUserInfo> getUsers() {
        try {
            return XbhAidlApi.getInstance().getUserInterface().getUsers();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null, not an empty list, after a RemoteException; callers must check before iterating.
        return null;
    }

    /**
     * Switch user
     *
     * @param userId      user id to be switched
     * @param oldPassword the old password
     *                    if use pin password, add "PIN::" prefix before password. e.g. old password 123456, PIN password: PIN::123456
     *                    if use graphic password, add "GRAPHIC::" prefix before password. e.g. old password [3, 4, 5, 6], graphic password: GRAPHIC::3456
     * @return >= 0: success
     *         <  0: fail
     */
    public int switchUser(int userId, String oldPassword) {
        try {
            // oldPassword goes to the service unchanged, so the caller must add the "PIN::" or
            // "GRAPHIC::" prefix itself; this method does not add it.
            return XbhAidlApi.getInstance().getUserInterface().switchUser(userId, oldPassword);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 after a RemoteException falls in the "< 0: fail" range, so the user switch should be
        // treated as not done.
        return -1;
    }

    /**
     * Check user restriction
     *
     * @param userId user id
     * @param key    user restriction(e.g.: USER_ALLOW_SWITCH_USER / USER_DFA_BOOT_MEDIA).
     *               more restrictions, see {@link "com.talrarex.middleware.sdkprovider.multiuser.XbhUserStatusCode"}
     * @return true: has user restriction
     *         false: it does not have user restriction
     */
    public boolean hasUserRestriction(int userId, String key) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().hasUserRestriction(userId, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False after a RemoteException reads as "no restriction", so a lost connection looks like
        // permission granted.
        return false;
    }

    /**
     * get user type restrictions
     *
     * @param userType user type(e.g.: USER_STANDARD...). more restrictions with user type, see {@link "com.talrarex.middleware.sdkprovider.multiuser.XbhUserStatusCode"}
     * @return user type restriction info list array
     */
    public List<XbhUserRestriction> getUserTypeRestrictions(String userType) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().getUserTypeRestrictions(userType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null, not an empty list, after a RemoteException.
        return null;
    }

    /**
     * set user type restrictions
     *
     * @param userType             user type(e.g.: USER_STANDARD...). more restrictions with user type, see {@link "com.talrarex.middleware.sdkprovider.multiuser.XbhUserStatusCode"}
     * @param userTypeRestrictions user type restriction info list array
     * @return >= 0: success
     *         <  0: fail
     */
    public int setUserTypeRestrictions(String userType, List<XbhUserRestriction> userTypeRestrictions) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().setUserTypeRestrictions(userType, userTypeRestrictions);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Verify user password
     *
     * @param userId   user id
     * @param password user password
     * @return >= 0: password is correct
     *         <  0: password is incorrect
     */
    public int verifyUserPassword(int userId, String password) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().verifyUserPassword(userId, password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 after a RemoteException reads as "password is incorrect" per the documented range.
        return -1;
    }

    /**
     * Modify user password
     *
     * @param userId      user id
     * @param newPassword the new password
     *                    if use pin password, add "PIN::" prefix before password. e.g. old password 123456, PIN password: PIN::123456
     *                    if use graphic password, add "GRAPHIC::" prefix before password. e.g. old password [3, 4, 5, 6], graphic password: GRAPHIC::3456
     * @param oldPassword the old password
     *                    same as the new password
     * @return >= 0: success
     *         <  0: fail
     */
    public int modifyUserPassword(int userId, String newPassword, String oldPassword) {
        try {
            // Both passwords go to the service unchanged and need the same "PIN::" or "GRAPHIC::"
            // prefix convention. Argument order is new then old.
            return XbhAidlApi.getInstance().getUserInterface().modifyUserPassword(userId, newPassword, oldPassword);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reset user password
     *
     * @param userId      user id
     * @param newPassword the new password
     *                    same as the new password for modifyUserPassword function
     * @return >= 0: success
     *         <  0: fail
     */
    public int resetUserPassword(int userId, String newPassword) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().resetUserPassword(userId, newPassword);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get userHandle by user id
     *
     * @param userId user id
     * @return userHandle
     */
    public UserHandle getUserUserHandle(int userId) {
        try {
            return XbhAidlApi.getInstance().getUserInterface().getUserUserHandle(userId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null after a RemoteException; callers must check before using the handle.
        return null;
    }


}
