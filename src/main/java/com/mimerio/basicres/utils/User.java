/*
 * Stores the signed-in user's profile and some app-wide launch counters in the SPUtils default
 * preferences store, and reads them back. The class keeps no profile fields of its own, so every
 * getter reads the store on each call and sees the latest write. setUser writes the profile after
 * sign-in. isLogin and isInFoPerfect decide from those stored values. cleanInfo wipes the store
 * but carries a fixed set of keys across the wipe, and openApp counts launches and groups them
 * into sessions by time gap.
 */
package com.mimerio.basicres.utils;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mimerio.basicres.utils.commconstants.Constants_User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *   User 用户信息单例模式
 *
 */

public class User   {
    private static User user;
    //单例模式
    public static User getInstance(){
        // The outer check skips locking once the instance exists; the inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (user == null) {
            synchronized (User.class){
                if (user == null ){
                    user = new User();
                }
            }
        }
        return user;
    }

    //登录账号
    public String getName(){
        return SPUtils.getInstance().getString(Constants_User.user);
    }
    //昵称
    public String getNickName(){
        return SPUtils.getInstance().getString(Constants_User.pet_name);
    }

    //获取密码
    public String getPass(){
        return SPUtils.getInstance().getString(Constants_User.pass);
    }

    //获取token
    public String  getToken(){
        return SPUtils.getInstance().getString(Constants_User.token);
    }

    //获取用户id
    public String getUid(){

        return SPUtils.getInstance().getString(Constants_User.uid);
    }


    //获取登录时间
    public String getLogTime(){

        return SPUtils.getInstance().getString(Constants_User.info_time);
    }

    //信息id
    public String getInfoId(){

        return SPUtils.getInstance().getString(Constants_User.info_id);
    }


    /**
     * 获取用户头像
     */
    public String getUserImg(){
        return SPUtils.getInstance().getString(Constants_User.url_iamge);
    }

    /**
     * 角色
     */
    public String getRoter(){
        return SPUtils.getInstance().getString(Constants_User.login_user_status);
    }

    /**
     * 原id
     */
    public String getOld_id(){
        return SPUtils.getInstance().getString(Constants_User.user_old_id);
    }


    /**
     * 学校名称
     */
    public String getSchoolName(){
        return SPUtils.getInstance().getString(Constants_User.login_user_schoolname);
    }


    /**
     * 判断用户是否登录成功
     *
     */
    public boolean isLogin() {
        String userName = getName();
        String pass = getPass();
        String token = getToken();
         // The account must be non-empty, plus either the stored password digest or the token. For
         // example, account "a" with an empty pass and token "t" gives true, while an empty
         // account gives false whatever else is stored.
         return !TextUtils.isEmpty(userName) && (!TextUtils.isEmpty(pass) || !TextUtils.isEmpty(token));
    }


    /**
     * 判断信息是否完善
     *
     */
    public boolean isInFoPerfect() {
        String major = SPUtils.getInstance().getString(Constants_User.major_id, "");
        String name = SPUtils.getInstance().getString(Constants_User.pet_name, "");
        String type = SPUtils.getInstance().getString(Constants_User.type, "");
        // Only the exact stored type "userType.student" needs both a major and a nickname. Any
        // other type, including an empty one from a missing key (the default here is ""), counts
        // as complete.
        if (type.equals("userType.student")) {
            return !TextUtils.isEmpty(major) && !TextUtils.isEmpty(name);

        } else {
            return true;
        }

    }

    public List<Float> getChars() {
        return new ArrayList<>();
    }

    public String getSchoolId() {

        // The explicit "" default means callers get an empty string, not the library default, when
        // no school has been saved.
        return SPUtils.getInstance().getString(Constants_User.school_id, "");

    }


    /**
     * 清除数据，保留部分配置项
     */
    public void cleanInfo() {

        // Every value to keep is read before clear() runs, because clear() removes every key. A
        // key that was missing comes back as the getter's default and is written back with that
        // default, so it exists after cleanup.
        String putoken = SPUtils.getInstance().getString(Constants.push_token);
        String deviceId = SPUtils.getInstance().getString(Constants.device_id);
        String name = SPUtils.getInstance().getString(Constants_User.user);
        int aop_count = SPUtils.getInstance().getInt("aop_count");
        Set<String> aop_all_versions = SPUtils.getInstance().getStringSet("aop_all_versions");
        String aop_current_version = SPUtils.getInstance().getString("aop_current_version");
        long aop_current_time = SPUtils.getInstance().getLong("aop_current_time");
        boolean isYM = SPUtils.getInstance().getBoolean("isYM");
        String domainName = SPUtils.getInstance().getString("seachhome_domain_name");
        String updataDomainName = SPUtils.getInstance().getString("seachhome_domain_name_updata");
        boolean isFirst = SPUtils.getInstance().getBoolean("isFirstInApp");
        String search_history = SPUtils.getInstance().getString(Constants.search_history);
        boolean isSplashAct = SPUtils.getInstance().getBoolean("SplashAct");

        String  domainNameAgain  = SPUtils.getInstance().getString("seachhome_domain_name");
        String updataDomainNameAgain = SPUtils.getInstance().getString("seachhome_domain_name_updata");
        String domainName2 = SPUtils.getInstance().getString("seachhome_domain_name2");
        String address = SPUtils.getInstance().getString("address");
        String port = SPUtils.getInstance().getString("port");
        String RLSB = SPUtils.getInstance().getString("RLSB");
        String seachhome_id= SPUtils.getInstance().getString("seachhome_id","");
        // Password, token, uid and the other profile keys are not in the kept set, so they are
        // gone after this call. The account name under Constants_User.user survives.
        SPUtils.getInstance().clear();

        SPUtils.getInstance().put(Constants.push_token, putoken);
        SPUtils.getInstance().put(Constants.device_id, deviceId);
        SPUtils.getInstance().put(Constants_User.user, name);
        SPUtils.getInstance().put("aop_count", aop_count);
        SPUtils.getInstance().put("aop_all_versions", aop_all_versions);
        SPUtils.getInstance().put("aop_current_version", aop_current_version);
        SPUtils.getInstance().put("aop_current_time", aop_current_time);
        SPUtils.getInstance().put("isYM", isYM);
        SPUtils.getInstance().put("seachhome_domain_name", domainName);
        SPUtils.getInstance().put("seachhome_domain_name_updata", updataDomainName);
        SPUtils.getInstance().put("isFirstInApp", isFirst);
        SPUtils.getInstance().put(Constants.search_history, search_history);
        SPUtils.getInstance().put("SplashAct", isSplashAct);

        SPUtils.getInstance().put("seachhome_domain_name", domainNameAgain);
        SPUtils.getInstance().put("seachhome_domain_name_updata", updataDomainNameAgain);
        SPUtils.getInstance().put("seachhome_domain_name2", domainName2);
        SPUtils.getInstance().put("address", address);
        SPUtils.getInstance().put("port", port);
        SPUtils.getInstance().put("RLSB", RLSB);
        SPUtils.getInstance().put("seachhome_id", seachhome_id);

    }

    /**
     * 存储用户数据信息
     */

    public void setUser(String uid, String username, String id, String name, String phone, String type, String school_id, String department_id, String major_id, String account, String pass, String token, int login_time, String cn_name) {


        // Prefixing "" turns each argument into a String for the String overload of put. A null
        // argument is stored as the text null rather than being left empty.
        SPUtils.getInstance().put(Constants_User.uid, "" + uid);
        SPUtils.getInstance().put(Constants_User.username, "" + username);
        /**
         * 统一id
         */
        SPUtils.getInstance().put(Constants_User.id, "" + id);
        /**
         * 用户昵称
         */
        SPUtils.getInstance().put(Constants_User.pet_name, "" + name);
        SPUtils.getInstance().put(Constants_User.mobilephone, "" + phone);
        SPUtils.getInstance().put(Constants_User.type, "" + type);
        SPUtils.getInstance().put(Constants_User.school_id, "" + school_id);
        SPUtils.getInstance().put(Constants_User.department_id, "" + department_id);
        SPUtils.getInstance().put(Constants_User.major_id, "" + major_id);
        SPUtils.getInstance().put(Constants_User.token, "" + token);
        SPUtils.getInstance().put(Constants_User.user, "" + account);
        // Only a digest of the password is kept: isLogin needs no more than that it is there.
        SPUtils.getInstance().put(Constants_User.pass, EncryptUtils.encryptSHA256ToString(pass));
        // info_id gets the raw token, not a prefixed copy, so getInfoId and getToken read the same
        // text.
        SPUtils.getInstance().put(Constants_User.info_id, token);
        SPUtils.getInstance().put(Constants_User.info_time, "" + login_time);

        /**
         * 用户类型
         */
        SPUtils.getInstance().put(Constants_User.login_user_status, "" + type);

        /**
         * 用户所在学校名称
         */
        SPUtils.getInstance().put(Constants_User.login_user_schoolname, "" + cn_name);

    }

    /**
     * 打开App+1
     */
    public void openApp() {
        SPUtils spUtils = SPUtils.getInstance();
        // The time is kept in whole seconds, which the 30-minute gap test below relies on.
        long currentTime = System.currentTimeMillis() / 1000;
        int countSum = spUtils.getInt("aop_count", 0) + 1;
        Set<String> set = spUtils.getStringSet("aop_all_versions", new HashSet<>());
        String aopVersion = spUtils.getString("aop_current_version", "");
        // The first open after an install or after cleanInfo has no current session id. It starts
        // one named from the seconds value and the new count, e.g. "1700_1", and records it in the
        // set of all ids.
        if (TextUtils.isEmpty(aopVersion)) {
            aopVersion = currentTime + "_" + countSum;
            set.add(aopVersion);
        }

        long aop_time = spUtils.getLong("aop_current_time", 0);
        if (aop_time != 0) {
            // A new session id starts only when the previous open was more than 1800 seconds ago;
            // a gap of exactly 1800 keeps the current id. aop_current_time is rewritten on every
            // open, so the gap is measured from the last open, not from the start of the session.
            // For example, a last open at 1000 and a now of 2900 gives a gap of 1900, so with
            // count 5 the id becomes "2900_5".
            if ((currentTime - aop_time) > 30 * 60) {
                aopVersion = currentTime + "_" + countSum;
                set.add(aopVersion);
            }
        }

        // All four values are written back on each call, so the count and last-open time advance
        // even when the session id is unchanged.
        spUtils.put("aop_count", countSum);
        spUtils.put("aop_all_versions", set);
        spUtils.put("aop_current_version", aopVersion);
        spUtils.put("aop_current_time", currentTime);
        Log.i("aop", "aopMap aop_count = " + countSum + ",,aopVersions = " + set.size() + ",,appVersion = " + aopVersion);


    }


}
