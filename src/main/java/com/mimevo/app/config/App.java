/*
 * Keeps process-wide session state for the app and sets up libraries at launch. attachBaseContext
 * installs MultiDex. In the main process only, onCreate then records the static instance,
 * initialises Utils and configures Bugly. Account info, project base and gateway ids are held in
 * fields and written as JSON files by their setters, while the selected project and house ids are
 * written to SharedPreferences. The matching getters reload lazily from that store while the field
 * is empty. Channel id, IMEI, Wi-Fi password and tuyaToken live only in memory.
 */
package com.mimevo.app.config;

import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.google.gson.Gson;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.mimevo.app.config.bean.login.AccountInfo;
import com.mimevo.app.config.bean.project.ProjectBase;
import com.mimevo.app.config.utils.FileCacheUtil;
import com.mimevo.app.config.utils.GsonUtils;
import com.mimevo.app.config.utils.SharedPreferencesUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Application singleton holding session state. instance is assigned in onCreate only after ProcessUtils.isMainProcess()
 * returns true, so getInstance() stays null before that and whenever that check fails.
 */
public class App extends Application {

    /**
     * Passed to Bugly.init as its debug flag; it is a separate constant from BuildConfig.DEBUG.
     */
    public static final boolean DEBUG = false;

    /**
     * Null until set or loaded from the account cache file by getAccountInfo; assigning this
     * public field directly skips the file write that setAccountInfo performs.
     */
    public AccountInfo accountInfo;
    public ProjectBase projectBase;

    /**
     * Unlike curProjectId and curHouseId, this field, curImei, curWifiPwd and tuyaToken are held
     * only in memory and are lost when the process ends.
     */
    public long curChannelId;
    /**
     * A value of 0 means no selection: getCurProjectId and getCurHouseId go back to
     * SharedPreferences for as long as the field is 0.
     */
    public long curProjectId;
    public long curHouseId;
    public String curImei;
    public String curWifiPwd;
    public String tuyaToken;

    public List<Long> gatewayIds;

    public static App instance;

    public int jgSequence;

    public static App getInstance() {
        return instance;
    }

    public App() {
        super();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate runs, so classes in secondary dex files can be loaded by the
        // time application code starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Other processes of the app also create this Application; returning here leaves them
        // without Utils or Bugly set up.
        if(!ProcessUtils.isMainProcess()){
            return;
        }
        instance = this;
        Utils.init(this);
        initBugly();
    }


    public AccountInfo getAccountInfo() {
        if(accountInfo == null){
            // If the cache file is missing or empty, the field stays null and the next call reads
            // the file again.
            String result = FileIOUtils.readFile2String(FileCacheUtil.ACCOUNT_INFO_CACHE);
            if(!TextUtils.isEmpty(result)){
                accountInfo = new Gson().fromJson(result,AccountInfo.class);
            }
        }
        return accountInfo;
    }

    public long getCurChannelId() {
        return curChannelId;
    }

    public long getCurHouseId() {
        if(curHouseId == 0){
            // Example: with no stored key, 0 is returned, and the lookup repeats on every call
            // until setCurHouseId stores a non-zero id.
            curHouseId = SharedPreferencesUtils.getLong(this,"selected_house_id",0L);
        }
        return curHouseId;
    }

    public String getCurImei() {
        return curImei;
    }

    public long getCurProjectId() {
        if(curProjectId == 0){
            curProjectId = SharedPreferencesUtils.getLong(this,"selected_project_id",0L);
        }
        return curProjectId;
    }

    public String getCurWifiPwd() {
        return curWifiPwd;
    }

    public List<Long> getGatewayIds() {
        if(gatewayIds == null){
            String result = FileIOUtils.readFile2String(FileCacheUtil.GATEWAY_IDS_CACHE);
            if(!TextUtils.isEmpty(result)){
                // Gson needs a Type to build a generic list, so one for Long elements is obtained
                // from GsonUtils.
                Type type = GsonUtils.getInstance().getType(Long.class);
                gatewayIds = new Gson().fromJson(result,type);
            }
        }
        return gatewayIds;
    }

    public ProjectBase getProjectBase() {
        if(projectBase == null){
            String result = FileIOUtils.readFile2String(FileCacheUtil.PROJECT_BASE_CACHE);
            if(!TextUtils.isEmpty(result)){
                projectBase = new Gson().fromJson(result,ProjectBase.class);
            }
        }
        return projectBase;
    }

    public String getTuyaToken() {
        return tuyaToken;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        // Gson writes a null argument as the text null, which reads back as a null object, so
        // clearing the field also clears the cache.
        String result = new Gson().toJson(accountInfo);
        FileIOUtils.writeFileFromString(FileCacheUtil.ACCOUNT_INFO_CACHE, result);
    }

    public void setCurChannelId(long curChannelId) {
        this.curChannelId = curChannelId;
    }

    public void setCurHouseId(long curHouseId) {
        this.curHouseId = curHouseId;
        // Storing 0 here makes later getCurHouseId calls treat the house as unselected.
        SharedPreferencesUtils.putLong(this,"selected_house_id",curHouseId);
    }

    public void setCurImei(String curImei) {
        this.curImei = curImei;
    }

    public void setCurProjectId(long curProjectId) {
        this.curProjectId = curProjectId;
        SharedPreferencesUtils.putLong(this,"selected_project_id",curProjectId);
    }

    public void setCurWifiPwd(String curWifiPwd) {
        this.curWifiPwd = curWifiPwd;
    }

    public void setGatewayIds(List<Long> gatewayIds) {
        this.gatewayIds = gatewayIds;
        String result = new Gson().toJson(gatewayIds);
        FileIOUtils.writeFileFromString(FileCacheUtil.GATEWAY_IDS_CACHE, result);
    }

    public void setProjectBase(ProjectBase projectBase) {
        this.projectBase = projectBase;
        String result = new Gson().toJson(projectBase);
        FileIOUtils.writeFileFromString(FileCacheUtil.PROJECT_BASE_CACHE, result);
    }

    public void setTuyaToken(String tuyaToken) {
        this.tuyaToken = tuyaToken;
    }

    private void initBugly() {
        // Both flags are set before Bugly.init reads them; with automatic upgrade checks off, the
        // check is left to MainActivity, which calls Beta.checkUpgrade once storage permission is
        // granted.
        Beta.autoInit = true;

        Beta.autoCheckUpgrade = false;

        Bugly.init(this, "YOUR_BUGLY_APP_ID", DEBUG);

    }
}
