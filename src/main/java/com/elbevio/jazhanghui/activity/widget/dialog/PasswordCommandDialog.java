/*
 * An Activity shown as a dialog for an entry described by a ContentCommendBean. It reads the bean
 * from its launch intent, shows the bean's picture and title, and on the go button routes the user
 * to the bean's app path. onCreate binds the views and then runs getData, initView and setListener
 * in that order, because the last two read the fields that getData fills. The go button either
 * opens the route directly, sends a guest to login with the bean attached, or turns away a
 * logged-in user whose id does not match. The back key is swallowed, so only the two buttons close
 * the popup.
 */
package com.elbevio.jazhanghui.activity.widget.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.model.ContentCommendBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.PasswordCommend;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.update.model.UpdateStatus;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;
import com.elbevio.jazhanghui.activity.widget.CustomRoundAngleImageView;

/**
 * 口令码弹框
 */
public class PasswordCommandDialog extends Activity {

    CustomRoundAngleImageView ivPasswordCommend;
    ImageView ivClose;
    TextView tvPasswordCommend;
    TextView tvPasswordCommendBody;
    TextView tvGoInfoActivity;

    private String imageUrl;//图片链接
    private String bodySting;//内容
    private String arouterUrl;//跳转路由
    private boolean needToLogIn;//是否需要登录
    private boolean needCheckUser;//是否需要校验当前登录用户
    private String uid;//用户id
    private String userName;//用户名称

    private ContentCommendBean contentCommendBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.widget.dialog.PasswordCommandDialog", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password_commend);

        ivPasswordCommend = findViewById(R.id.iv_password_commend);
        ivClose = findViewById(R.id.iv_close);
        tvPasswordCommend = findViewById(R.id.tv_password_commend);
        tvPasswordCommendBody = findViewById(R.id.tv_password_commend_body);
        tvGoInfoActivity = findViewById(R.id.tv_go_info_activity);
        // Touches outside the window do not finish the activity, matching the popup's refusal of
        // the back key.
        setFinishOnTouchOutside(false);
        // Resets the process field of the shared UpdateStatus instance to 0 each time this popup
        // is created.
        UpdateStatus.getInstance().process = 0;
        getData();
        initView();
        setListener();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.widget.dialog.PasswordCommandDialog", "onCreate", false);
    }

    public void initView() {
        //app-口令码-浏览
        TrackUtil.track("11-001-064$0.0.5");

        // Without an image URL the picture view is removed from the layout. Otherwise the image is
        // loaded through ImageLoaderManager, with a default mipmap resource passed alongside.
        if (!TextUtils.isEmpty(imageUrl)) {
            ivPasswordCommend.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadImage(imageUrl, R.mipmap.xesapp_kouling_moren_icon_commend, ivPasswordCommend);
        } else {
            ivPasswordCommend.setVisibility(View.GONE);
        }
        // An empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(bodySting)) {
            tvPasswordCommendBody.setText(bodySting);
        }
    }

    private void getData() {
        // Until isAppSafePolicyAgreed returns true, this returns before reading the intent. Every
        // field then stays null or false: no image, no route, and the go button only closes the
        // popup.
        if (!XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) XesApplicationUtil.application.getSystemService(CLIPBOARD_SERVICE);
        if (cm != null) {
            // Replaces the clipboard contents with an empty plain-text clip before the intent data
            // is read.
            cm.setPrimaryClip(ClipData.newPlainText(null, ""));
            if (cm.hasPrimaryClip()) {
                cm.getPrimaryClip().getItemAt(0).getText();
            }
        }
        contentCommendBean = (ContentCommendBean) getIntent().getSerializableExtra("contentCommendBean");
        if (contentCommendBean != null) {
            imageUrl = contentCommendBean.popUpPicture;
            bodySting = contentCommendBean.title;
            arouterUrl = contentCommendBean.appPath;
            // Each flag is true only when the bean's field is exactly the string "1". Any other
            // value, including null, gives false.
            needToLogIn = "1".equals(contentCommendBean.needToLogIn);
            needCheckUser = "1".equals(contentCommendBean.needCheckUser);
            // A missing user name falls back to a fixed placeholder word, which is what the
            // mismatch toast then shows.
            userName = TextUtils.isEmpty(contentCommendBean.userName) ? "正确" : contentCommendBean.userName;
            uid = contentCommendBean.uid;
            LogUtil.d("[口令码]", "口令请求数据：\n" + "needToLogIn:" + needToLogIn +
                    "\n" + "needCheckUser:" + needCheckUser + "\n" + "uid:" + uid + "\n" +
                    "userName:" + userName + "\n" + "arouterUrl:" + arouterUrl);
        }
    }

    protected void setListener() {
        // Examples of the route chosen: needToLogIn false opens arouterUrl directly, and
        // needToLogIn true for a guest goes to LoginActivity. With needToLogIn and needCheckUser
        // both true, a bean uid "a" against a stored uid "b" shows a toast and closes without
        // navigating.
        tvGoInfoActivity.setOnClickListener((v) -> {
            MethodAgent.onViewClicked(v);

            TrackUtil.track("11-001-065$0.0.5");

            if (!TextUtils.isEmpty(arouterUrl)) {
                if (needToLogIn) {
                    if (GuestBean.isGuest()) { // 当前是游客身份
                        // The bean is stored both in the PasswordCommend singleton and in the
                        // login intent's extra, under the same key this activity reads.
                        PasswordCommend.getInstance().contentCommendBean = contentCommendBean;
                        Intent intent = new Intent(PasswordCommandDialog.this, LoginActivity.class);
                        intent.putExtra("contentCommendBean", contentCommendBean);
                        startActivity(intent);
                    } else {//用户已登录
                        if (needCheckUser) {//需要校验用户
                            String lastUid = PreferenceUtil.getStr("uid");
                            LogUtil.d("[口令码]", "当前登录学员：" + uid);
                            // TextUtils.equals treats two nulls as equal, so a bean without a uid
                            // passes when no uid is stored.
                            if (!TextUtils.equals(uid, lastUid)) {//用户不匹配，退出弹框
                                // Inside the lambda, this refers to the enclosing activity, which
                                // serves as the toast's context.
                                ToastUtil.show(this, "请切换" + userName + "学员账号进行查看");
                                finish();
                                return;
                            }
                        }
                        SchemeManagerActivity.startScheme(PasswordCommandDialog.this, arouterUrl,
                                "", "PasswordCommandDialog");
                    }
                } else {
                    SchemeManagerActivity.startScheme(PasswordCommandDialog.this, arouterUrl,
                            "", "PasswordCommandDialog");
                }

            }

            // Reached on every path except the mismatch branch, which has already finished. An
            // empty route just closes the popup.
            finish();
        });

        ivClose.setOnClickListener((v) -> {
            MethodAgent.onViewClicked(v);
            finish();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it cannot close the popup. Every other key returns false
        // without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }


    @Override
    public void onRestart() {
        // Each lifecycle override brackets its superclass call with ActivityAgent start and end
        // traces. onCreate, onStart, onResume and onWindowFocusChanged also pass MethodAgent a
        // different stage number.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.widget.dialog.PasswordCommandDialog", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.widget.dialog.PasswordCommandDialog", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.widget.dialog.PasswordCommandDialog", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.widget.dialog.PasswordCommandDialog", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.widget.dialog.PasswordCommandDialog", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.widget.dialog.PasswordCommandDialog", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.widget.dialog.PasswordCommandDialog", "onWindowFocusChanged",
                true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
