/*
 * Login screen that restores the last user name, validates the fields, posts the credentials and,
 * on success, fetches configuration and opens the main screen. The intent can ask it to start an
 * update download and to log in straight away with an action to forward to the main screen. Only
 * accounts of principal type 1 or 4 are let through. In run mode 0 a host switcher is shown, and
 * the chosen server is kept in the "config" preferences.
 */
package com.dorvorix.logistics.warehouse.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pgyersdk.update.UpdateManagerListener;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.config.Config;
import com.dorvorix.logistics.warehouse.config.model.ConfigInfo;
import com.dorvorix.logistics.warehouse.home.MainActivity_;
import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.ACache;
import com.dorvorix.logistics.warehouse.util.CommonUtil;
import com.dorvorix.logistics.warehouse.util.ConfigUtil;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.RunModeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.logistics.warehouse.views.DeleteAutoCompleteEditText;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends SPBaseActivity implements View.OnClickListener {

  TextView title;
  Button actionBarLeftBtn;
  DeleteAutoCompleteEditText userName;
  DeleteEditText password;
  TextView bottomTv;
  Button loginBtn;
  Button changeHostBtn;
  TextView tvVersion;  //版本信息

  /**
   * Set in initViews; used as the context for version lookup and for the update download.
   */
  private Activity mActivity;

  private List<String> autoCompleteUserNameList;
  private Map<String, String> autoCompletePassWordMap;
  /**
   * Both autoLogin and action come from the launching intent, and they are cleared when a login
   * fails or the role check rejects the action.
   */
  private boolean autoLogin = false;
  private String action;   // autoLogin为true时，所需要跳转的action的值

  @Override
  protected void initData() {
    super.initData();
  }

  @Override
  protected void initContentView() {
    setTheme(R.style.AppTheme);
    setContentView(R.layout.activity_login);
  }

  @Override
  protected void initViews() {
    // Must run first, because every view field is null until these lookups bind them.
    getView();
    mActivity = this;
    title.setText("星河仓库作业移动终端登录");
    actionBarLeftBtn.setVisibility(View.GONE);
    userName.setShowDeleteIcon(true);
    password.setShowDeleteIcon(true);
    setLoginInfo();
    setDebugModeView();
    tvVersion.setText("Version " + UserUtil.getVersionName(mActivity));

    Intent intent = getIntent();
    // The download branch and the auto-login extras are read independently, so one intent can
    // trigger both an update download and a login.
    if (intent != null) {
      boolean download = intent.getBooleanExtra("download_update", false);
      if (download) {
        final String updateApkUrl = intent.getStringExtra("download_url");
        if (updateApkUrl != null) {
          progressShow("正在下载更新，请耐心等待...");
          new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(String s) {
            }

            @Override
            public void onNoUpdateAvailable() {
            }
          };
          // Starts the download with the URL taken from the intent; the progress dialog shown
          // above stays up while it runs.
          UpdateManagerListener.startDownloadTask(mActivity, updateApkUrl);
        } else {
          ToastUtils.show(mContext, "更新文件下载地址异常");
        }
      }
      autoLogin = intent.getBooleanExtra("autoLogin", false);
      action = intent.getStringExtra("action");
    }
    // Runs the same validation as a button press, so it only proceeds when both fields already
    // hold text.
    if (autoLogin) {
      login();
    }
  }

  private void getView() {
    title = (TextView) getView(R.id.action_bar);
    actionBarLeftBtn = (Button) getView(R.id.action_bar_left_btn);
    userName = (DeleteAutoCompleteEditText) getView(R.id.editName);
    password = (DeleteEditText) getView(R.id.editPassword);
    bottomTv = (TextView) getView(R.id.bottom_tv);
    tvVersion = (TextView) getView(R.id.tv_version);
    loginBtn = (Button) getViewSetClickLsn(R.id.loginButton, this);
    changeHostBtn = (Button) getViewSetClickLsn(R.id.change_host_btn, this);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.loginButton:
        login();
        break;
      case R.id.change_host_btn:
        changeHostUrl();
        break;
      default:
        break;
    }
  }

  private void login() {
    // Only the length is checked, so a name or password made of spaces passes and is sent as
    // typed.
    if (userName.getText().toString().length() < 1) {
      ToastUtils.show(mContext, "账号不能为空");
    } else if (password.getText().toString().length() < 1) {
      ToastUtils.show(mContext, "密码不能为空");
    } else {
      JSONObject obj = new JSONObject();
      try {
        obj.put("loginName", userName.getText().toString());
        obj.put("password", password.getText().toString());
        // Every login carries the fixed pdaType value 1 alongside the entered credentials.
        obj.put("pdaType", 1);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      progressShow("正在登陆...");
      // 发起登录请求
      mCommonHttpUtil.doPostRequest(SpApiInfo.SP_LOGIN, obj.toString(), new CommonRequestListener() {
        @Override
        protected void onTokenUpdate(String token) {
          super.onTokenUpdate(token);
          // The refreshed token is kept on the user singleton as its cookie for later requests.
          UserUtil.getInstance().cookie = token;
        }

        @Override
        protected void onSuccess(CommonResultDO commonResultDO) {
          progressDismiss();
          UserInfo userInfo = (UserInfo) CommonHttpUtil.castResultDo(commonResultDO);
          // If the result cannot be cast to user info, nothing is shown; the progress dialog was
          // already dismissed above.
          if (userInfo == null) {
            return;
          }

          // 校验账户是否是分拣仓账户
          if (1 != userInfo.getData().principalType && 4 != userInfo.getData().principalType) {
            ToastUtils.show(mContext, "请使用物流仓库人员账号登录");
            return;
          }

          UserUtil.getInstance().login(userInfo);

          // 保存本地账户信息
          ACache mCache = ACache.get(mContext);
          String userNameString = userName.getText().toString();
          mCache.put("NAME", userNameString);
          // Adds the name to the cached autocomplete list only if it is not already there.
          setAutoCompleteString(mCache, "AUTOCOMPLETENAME", userNameString);
          if (mCache.getAsObject("AUTOCOMPLETEPWD") == null) {
            autoCompletePassWordMap = new HashMap<>();
          } else {
            autoCompletePassWordMap = (Map<String, String>) mCache.getAsObject("AUTOCOMPLETEPWD");
          }
          Intent nIntent = new Intent(mContext, MainActivity_.class);
          // With a forwarded action, the account role must match it; on a mismatch the user is
          // logged out, the auto-login state is cleared and the screen stays open.
          if (autoLogin && action != null) {
            if (!Api.checkActionRoleType(action)) {
              autoLogin = false;
              action = null;
              UserUtil.getInstance().logout();
              ToastUtils.show(mContext, "当前账号角色与希望查看的功能不符，请重新登录对应角色的账号");
              return;
            }
            nIntent.putExtra("autoLogin", true);
            nIntent.putExtra("action", action);
          }
          // The config request is asynchronous, so the main screen starts without waiting for it;
          // on failure the default configuration remains in use.
          getConfig();
          startActivity(nIntent);
          ToastUtils.show(mContext, "欢迎使用，" + userInfo.getData().userName + "\n您将进入" + DataValidator.emptyStringConverter(userInfo.getData().userWarehouseName) + "分拣仓");
          finish();
        }

        @Override
        protected void onFail(int code, String message) {
          // Clearing these stops a later manual login from forwarding the action that came with
          // the intent.
          autoLogin = false;
          action = null;
          progressDismiss();
          ToastUtils.show(DataValidator.emptyStringConverter(message));
        }
      });
    }
  }

  private void getConfig() {
    progressShow("正在获取配置信息...");

    Map<String, Object> params = new HashMap<>();
    // Falls back to "ALL" when the app's version name cannot be read.
    String version = "ALL";
    try {
      version = CommonUtil.getVersionName(mContext);
    } catch (Exception e) {
      e.printStackTrace();
    }
    params.put("version", version);

    // 获取配置信息
    mCommonHttpUtil.doGetRequest(SpApiInfo.SP_GET_CONFIG, params, new CommonRequestListener() {
      @Override
      protected void onSuccess(CommonResultDO commonResultDO) {
        progressDismiss();
        ConfigInfo configInfo = (ConfigInfo) CommonHttpUtil.castResultDo(commonResultDO);
        ConfigUtil configUtil = ConfigUtil.getInstance();
        configUtil.setConfigValues(configInfo);
      }

      @Override
      protected void onFail(int code, String message) {
        ToastUtils.show("获取配置信息失败，将使用默认配置");
        progressDismiss();
      }
    });
  }

  private void changeHostUrl() {
    final SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("选择服务器地址");
    // Both arrays follow the iteration order of HOST_MAP. The saved host_index points into that
    // order, so it picks the same host again only while the map's order stays the same.
    final String[] hostNameArray = new String[Config.HOST_MAP.size()];
    final String[] hostUrlArray = new String[Config.HOST_MAP.size()];

    int i = 0;
    for (Map.Entry<String, String> entry : Config.HOST_MAP.entrySet()) {
      hostNameArray[i] = entry.getKey();
      hostUrlArray[i] = entry.getValue();
      i++;
    }
    // Preselects the previously saved index, or the first entry when nothing has been saved yet.
    builder.setSingleChoiceItems(hostNameArray, sp.getInt("host_index", 0), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Updates the live host at once and also persists it, so setDebugModeView restores it on
        // the next launch.
        Config.HOST = hostUrlArray[which];
        Config.HOST_NAME = hostNameArray[which];

        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("host", Config.HOST);
        editor.putString("host_name", Config.HOST_NAME);
        editor.putInt("host_index", which);
        // commit writes synchronously, so the values are on disk before the dialog closes.
        editor.commit();

        bottomTv.setText(UserUtil.getVersionName(mContext));
        tvVersion.setText("Version " + UserUtil.getVersionName(mContext));
        dialog.dismiss();
      }
    });
    builder.show();
  }

  private void setLoginInfo() {
    ACache mCache = ACache.get(mContext);
    String userNameString = mCache.getAsString("NAME");
    mCache.getAsString("PWD");
    // Fills in the last user name that logged in successfully, if one was cached.
    if (userNameString != null) {
      userName.setText(userNameString);
    }
    if (mCache.getAsObject("AUTOCOMPLETENAME") != null) {
      autoCompleteUserNameList = (List<String>) mCache.getAsObject("AUTOCOMPLETENAME");
    }
    if (mCache.getAsObject("AUTOCOMPLETEPWD") != null) {
      autoCompletePassWordMap = (Map<String, String>) mCache.getAsObject("AUTOCOMPLETEPWD");
    }
    // The dropdown adapter is attached only when at least one earlier user name exists.
    if (autoCompleteUserNameList != null && autoCompleteUserNameList.size() > 0) {
      userName.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, autoCompleteUserNameList));
    }
  }

  private void setDebugModeView() {
    if (RunModeUtil.RUN_MODE == 0) {
      SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
      Config.HOST = sp.getString("host", Config.HOST);
      Config.HOST_NAME = sp.getString("host_name", Config.HOST_NAME);
      bottomTv.setText(UserUtil.getVersionName(this));
      changeHostBtn.setVisibility(View.VISIBLE);
    } else {
      bottomTv.setText("Copyright ©" + " 2013-" + Calendar.getInstance().get(Calendar.YEAR) + " 远山版权所有");
    }
  }

  /**
   * Reads the cached list, or starts an empty one, and appends the value only when it is absent.
   * The whole list is then written back, so names stay in first-use order without duplicates.
   */
  private void setAutoCompleteString(ACache mCache, String chcheListName, String value) {
    List<String> stringList;
    if (mCache.getAsObject(chcheListName) != null) {
      stringList = (List<String>) mCache.getAsObject(chcheListName);
    } else {
      stringList = new ArrayList<String>();
    }
    if (stringList != null) {
      if (!stringList.contains(value)) {
        stringList.add(value);
      }
      mCache.put(chcheListName, (Serializable) stringList);
    }
  }

}
