/*
 * Keeps the account id, uid, teacher flag and the user info (as JSON) in one preferences file
 * through PreferenceHelper. A user counts as signed in only when the stored account id is positive
 * and non-empty user info is stored. Binding user info posts change events on the default EventBus
 * so screens can refresh. Logout clears the whole file and posts one of those events.
 */
package com.zenterio.kxb;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenterio.kxb.activity.LoginActivity;
import com.zenterio.kxb.event.AccountEvent;
import com.zenterio.kxb.event.UserInfoEvent;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.manager.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

/** The signed-in account, kept in its own preferences file so it survives restarts. */
public class UserSession {
    private static final String PREFS = "user_session";
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_UID = "uid";
    private static final String KEY_TEACHER = "is_teacher";
    private static final String KEY_USER_INFO = "user_info";

    public static boolean isLogin() {
        // Both parts are required: a stored id alone, for example before bindUserInfo has been
        // called, still counts as signed out.
        return getLocalAccountId() > 0 && loadUserInfo() != null;
    }

    /** Opens the login screen when nobody is signed in. */
    public static boolean isLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /** The signed-in account id, 0 when nobody is signed in. */
    public static int getAccountId() {
        // Unlike getLocalAccountId, this hides the stored id until the user counts as signed in.
        return isLogin() ? getLocalAccountId() : 0;
    }

    /** The stored account id, also while sign-up is not finished yet. */
    public static int getLocalAccountId() {
        // The stored Object is cast, so the key must have been saved as an int.
        return (int) PreferenceHelper.getData(PREFS, KEY_ACCOUNT_ID, 0);
    }

    public static void setAccountId(int accountId) {
        PreferenceHelper.saveData(PREFS, KEY_ACCOUNT_ID, accountId);
    }

    public static int getUid() {
        return (int) PreferenceHelper.getData(PREFS, KEY_UID, 0);
    }

    public static void setUid(int uid) {
        PreferenceHelper.saveData(PREFS, KEY_UID, uid);
    }

    public static boolean getIsTeacher() {
        return (boolean) PreferenceHelper.getData(PREFS, KEY_TEACHER, false);
    }

    public static void setIsTeacher(boolean isTeacher) {
        PreferenceHelper.saveData(PREFS, KEY_TEACHER, isTeacher);
    }

    public static void bindUserInfo(Context context, UserInfo info) {
        // A null info stores an empty string, which isLogin then reads as signed out. Both events
        // are posted in either case.
        PreferenceHelper.saveData(PREFS, KEY_USER_INFO, info == null ? "" : JSON.toJSONString(info));
        EventBus.getDefault().post(new AccountEvent.UserInfoChanged());
        EventBus.getDefault().post(new UserInfoEvent.Updated());
    }

    public static UserInfo getUserInfo(Context context) {
        // Parsed again from preferences on every call, so changes made to the returned object are
        // not kept unless passed back through bindUserInfo.
        return loadUserInfo();
    }

    public static void logout(Context context) {
        // Clears the account id, uid, teacher flag and user info together. Only
        // AccountEvent.UserInfoChanged is posted, not UserInfoEvent.Updated.
        PreferenceHelper.clear(PREFS);
        EventBus.getDefault().post(new AccountEvent.UserInfoChanged());
    }

    private static UserInfo loadUserInfo() {
        String json = (String) PreferenceHelper.getData(PREFS, KEY_USER_INFO, "");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserInfo.class);
    }
}
