/*
 * Main host screen: it shows the home fragment in a radio-tab container, swaps fragments when
 * another tab is checked, asks the Pgyer SDK for a newer build on start, and, when launched with
 * autoLogin, forwards straight to the screen mapped from the intent's action. The update path
 * offers a dialog whose update button logs out, exits the tracked activities and restarts at
 * LoginActivity with the download URL; in one run mode that dialog cannot be postponed. The back
 * key is intercepted in this activity to ask before exiting.
 */
package com.dorvorix.logistics.warehouse.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActivity;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.login.LoginActivity;
import com.dorvorix.logistics.warehouse.util.ActivityManager;
import com.dorvorix.logistics.warehouse.util.CommonUtil;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.RunModeUtil;
import com.dorvorix.logistics.warehouse.util.UserUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    @ViewById(R.id.main_radio)
    RadioGroup radioGroup;

    /**
     * Starts at the home tab id and follows each tab change; showFragment receives these same
     * radio button ids.
     */
    private int currentFragmentId = R.id.main_home;
    /**
     * Kept so the SDK update callback can check isFinishing() and inflate the dialog with this
     * activity.
     */
    private Activity mActivity;
    private boolean autoLogin = false;
    private String action;

    @AfterViews
    void init() {
        mActivity = this;
        showFragment(R.id.main_fragment, R.id.main_home);
        ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);
        // Attached only after the first button is checked, so that initial check does not fire
        // onCheckedChanged and show the home fragment a second time.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                currentFragmentId = checkedId;
                showFragment(R.id.main_fragment, checkedId);
            }
        });

        checkUpdate();

        // When the extras are absent, autoLogin defaults to false and action to null; with
        // autoLogin false the action is ignored.
        Intent intent = getIntent();
        if(intent != null) {
            autoLogin = intent.getBooleanExtra("autoLogin", false);
            action = intent.getStringExtra("action");
        }
        if(autoLogin) {
            // When Api.getIntentByAction returns null nothing is started and the user stays on the
            // home tab.
            Intent nIntent = Api.getIntentByAction(mContext, action);
            if(nIntent != null)         {
                startActivity(nIntent);
            }
        }
    }

    /**
     * Registers with the Pgyer update manager using the file-provider authority string from
     * resources; only onUpdateAvailable acts, comparing version codes and showing the update
     * dialog.
     */
    private void checkUpdate() {
        PgyUpdateManager.register(this, getResources().getString(R.string.BUILD_FILE_PROVIDER), new UpdateManagerListener() {
            @Override
            public void onNoUpdateAvailable() {
                //没有更新
            }

            @Override
            public void onUpdateAvailable(final String result) {
                progressDismiss();
                final AppBean appBean = getAppBeanFromString(result);
                String currentVersionName = "";
                int currentVersionCode = 0;
                // If reading the installed version fails, the name stays empty and the code stays
                // 0, so any remote code above 0 still triggers the dialog.
                try {
                    currentVersionName = CommonUtil.getVersionName(mContext);
                    currentVersionCode = CommonUtil.getVersionCode(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only a strictly greater remote code prompts: installed 12 against remote "13"
                // shows the dialog, while remote "12" does not.
                if (currentVersionCode < DataValidator.convertStringToInteger(appBean.getVersionCode())) {
                    // Skips the dialog once this activity is finishing, since showing a dialog
                    // needs the activity's live window.
                    if(mActivity != null && !mActivity.isFinishing()) {
                        final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
                        View contentView = mActivity.getLayoutInflater().inflate(R.layout.dialog_express, null);
                        TextView titleTv = (TextView) contentView
                                .findViewById(R.id.title);
                        TextView messageTv = (TextView) contentView
                                .findViewById(R.id.message);
                        // Scrolling lets a long release note be read inside the fixed-size message
                        // view.
                        messageTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                        Button positiveBtn = (Button) contentView
                                .findViewById(R.id.positive_btn);
                        Button negativeBtn = (Button) contentView
                                .findViewById(R.id.negative_btn);

                        titleTv.setText("更新");
                        String msg = "当前版本：" + currentVersionName;
                        msg += "\n" + "最新版本：" + appBean.getVersionName();
                        msg += "\n" + "更新内容：" + "\n" + appBean.getReleaseNote();
                        messageTv.setText(msg);
                        positiveBtn.setText("更新");
                        positiveBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The session is cleared and the tracked activities are exited
                                // before LoginActivity is started with the download flag and URL,
                                // so the download begins from a fresh login screen rather than
                                // from this stack.
                                UserUtil.getInstance().logout();
                                ActivityManager.getActivityManager(mContext).exit();
                                Intent updateIntent = new Intent(mContext, LoginActivity.class);
                                updateIntent.putExtra("download_update", true);
                                updateIntent.putExtra("download_url", appBean.getDownloadURL());
                                startActivity(updateIntent);
                                dialog.dismiss();
                            }
                        });

                        // 该运行模式下不允许稍后更新
                        if (RunModeUtil.RUN_MODE == 1) {
                            negativeBtn.setVisibility(View.GONE);
                        } else {
                            negativeBtn.setVisibility(View.VISIBLE);
                            negativeBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }

                        dialog.setContentView(contentView);
                        // Neither back nor an outside tap closes this dialog, so its buttons are
                        // the only way out; with the negative button hidden, update is the only
                        // choice.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Consumes only the back key; other keys get default handling. Back opens the
     * exit confirmation instead of finishing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built from the same dialog_express layout as the update dialog but left cancelable, so back
     * simply closes it and keeps the app running.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_express, null);
        TextView titleTv = (TextView) contentView
                .findViewById(R.id.title);
        TextView messageTv = (TextView) contentView
                .findViewById(R.id.message);
        Button positiveBtn = (Button) contentView
                .findViewById(R.id.positive_btn);
        Button negativeBtn = (Button) contentView
                .findViewById(R.id.negative_btn);

        titleTv.setText("退出提示");
        messageTv.setText("确定要退出应用吗？");
        positiveBtn.setText("退出");
        // Confirming delegates to the inherited exit(); the cancel button only dismisses, leaving
        // the activity as it was.
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
                dialog.dismiss();
            }
        });
        negativeBtn.setText("取消");
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

}
