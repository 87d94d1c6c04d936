/*
 * Drives the sign-in screen before a live class. onCreate sets the layout, lets the subclass bind
 * its views, and adds a sign-in view chosen by live type. It then starts the presenter's pomelo
 * handling and arrival. Presenter callbacks feed group or partner data into that view and run a
 * lateness check. If the class has already started, a 10-second countdown enters the class on its
 * own. Head-pick results fan out to whichever sign-in view exists. Entering the class goes through
 * onGotoClass, which may first play the assembly animation, and then on to the subclass's
 * gotoClassRoom.
 */
package com.garrora.xol.newclass.business.signin.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.model.logics.ReportDevicePermissionLogic;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.base.view.BaseBusinessActivity;
import com.garrora.xol.newclass.business.classroom.submodules.classassembly.view.ClassAssemblyFragment;
import com.tormetra.lele.basic_business.online.signal.model.XStudentInfoModel;
import com.garrora.xol.newclass.business.signin.model.logics.SignInTrackLogic;
import com.garrora.xol.newclass.business.signin.presenter.SignInPresenter;
import com.garrora.xol.newclass.business.signin.presenter.SignInPresenterable;
import com.garrora.xol.newclass.business.signin.submodel.headpick.view.HeadPickFragment;
import com.garrora.xol.newclass.business.signin.view.subview.SignInGroupListViewModel;
import com.garrora.xol.newclass.business.signin.view.subview.SignInGroupView;
import com.garrora.xol.newclass.business.signin.view.subview.SignInXView;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到Base类
 */
public abstract class SignInBaseActivity extends BaseBusinessActivity<SignInPresenterable> implements SignInViewable {

    /**
     * Set on create and cleared only in processLate, when the class has not started and the user
     * has no avatar.
     */
    private boolean mIsFirstEnter = true;
    protected LinearLayout mLinearLayoutTitleContainer;
    protected TextView mTitle;
    protected ImageView mBack;
    protected TextView mCountDown;
    protected FrameLayout mFrameLayout;
    protected ClassAssemblyFragment classAssembleFragment;
    protected HeadPickFragment mHeadPickFragment;
    /**
     * Only one of these two views is set for a given live type: the group view for GROUP_CLASS,
     * the X view for SMALL_CLASS and X_CLASS; every use null-checks them.
     */
    private SignInGroupView mSignInGroupView;
    private SignInXView mSignInXView;

    private SignInPresenterable mSignInPresenter;
    /**
     * The single pending countdown; closeTimer cancels it and clears it to null, so at most one
     * runs at a time.
     */
    private CountDownTimer Timer;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance finishes at once instead of rebuilding, so the fields below are
        // never assigned on that path.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        AliyunUploadManager.getInstance().getOssConfig(this, null);
        setContentView(getLayoutId());
        mIsFirstEnter = true;
        // This must come before initView and processClassType, since both use mSignInPresenter.
        mSignInPresenter = (SignInPresenterable) getPresenter();

        // initView relies on initViewFindById having set mTitle, classAssembleFragment and
        // mHeadPickFragment; a subclass that leaves one of them null makes this throw a
        // NullPointerException.
        initView();

        processClassType();
        // These run after the sign-in view is added, so their callbacks find it in place.
        mSignInPresenter.processPomelo();
        mSignInPresenter.arrive();
    }

    @Override
    public SignInPresenterable createPresenter() {
        return new SignInPresenter();
    }

    private void initView() {
        initViewFindById();

        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            mTitle.setText(AppGlobal.getInstance().getmLiveInfo().liveName);
        }

        classAssembleFragment.setShouldAnswerPomelo(false);

        // Both outcomes end the avatar update on the views: success first pushes the new URL, and
        // failure first shows a toast.
        mHeadPickFragment.setHeadPickListener(new HeadPickFragment.HeadPickListener() {
            @Override
            public void startUpdateAvatar() {
                startHeadPick();
            }

            @Override
            public void onSuccess(String newUrl) {
                setHeadPick(newUrl);
                endHeadPick();
            }

            @Override
            public void onErr(String err) {
                Toasty.showToast(SignInBaseActivity.this, "头像上传失败");
                endHeadPick();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so a picked image reaches the head-pick fragment.
        if (mHeadPickFragment != null) {
            mHeadPickFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 是否是选择图片/或者是上传图片
     */
    @Override
    public boolean isPickImage() {
        if (mHeadPickFragment != null)
            return mHeadPickFragment.isShowPick();

        return false;
    }

    /**
     * 开始头像选择
     */
    private void startHeadPick() {
        // Both views are checked because only the one matching the live type exists.
        if (mSignInXView != null) {
            mSignInXView.startUpdateAvatar();
        }
        if (mSignInGroupView != null) {
            mSignInGroupView.startUpdateAvatar();
        }
    }

    /**
     * 结束头像选择
     */
    private void endHeadPick() {
        if (mSignInXView != null) {
            mSignInXView.endUpdateAvatar();
        }
        if (mSignInGroupView != null) {
            mSignInGroupView.endUpdateAvatar();
        }
    }

    private void setHeadPick(String newUrl) {
        if (mSignInXView != null) {
            mSignInXView.updateUserAvatar(newUrl);
        }
        if (mSignInGroupView != null) {
            mSignInGroupView.updateUserAvatar(newUrl);
        }
    }

    private void dealClassLate() {
        if (mSignInXView != null) {
            mSignInXView.dealClassLate();
        }
    }

    /**
     * 获得SignInView
     */
    protected abstract SignInGroupView getSignInGroupView();

    protected abstract SignInXView getSignInXView();

    @Override
    public View getBackPressView() {
        return mBack;
    }

    private void processClassType() {
        // When live info or its type is missing, no sign-in view is added, and later callbacks
        // only touch the countdown text.
        if (AppGlobal.getInstance().getmLiveInfo() != null && AppGlobal.getInstance().getmLiveInfo().getLiveType() != null) {
            switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                case SMALL_CLASS:
                    initSignInView();
                    break;
                // Same setup as the small class, plus a self-shield report to the presenter.
                case X_CLASS:
                    initSignInView();
                    mSignInPresenter.reportSelfShield();
                    break;
                // Group classes use the group view, whose enter and change-group clicks go
                // straight to the presenter.
                case GROUP_CLASS:
                    //小组课的头部背景资源
                    mLinearLayoutTitleContainer.setBackgroundResource(R.drawable.online_business_image_signin_x_background);

                    mSignInGroupView = getSignInGroupView();
                    mSignInGroupView.setCallBack(new SignInGroupView.ClickCallBack() {
                        @Override
                        public void onGotoClassClick() {
                            mSignInPresenter.gotoClass(false);
                        }

                        @Override
                        public void onChangeGroup(int fromGroupId, int targetGroupId, boolean isPartner) {
                            mSignInPresenter.changeGroup(fromGroupId, targetGroupId, isPartner);
                        }
                    });
                    mFrameLayout.addView(mSignInGroupView);
                    break;
            }
        }
    }

    private void initSignInView() {
        mLinearLayoutTitleContainer.setBackgroundResource(R.drawable.online_business_image_signin_x_background);

        mSignInXView = getSignInXView();
        mFrameLayout.addView(mSignInXView);

        // A manual enter passes false, the same as the countdown's automatic entry.
        mSignInXView.setGoToClassListener(view -> {
            MethodAgent.onViewClicked(view);
            mSignInPresenter.gotoClass(false);
        });

        // The picker opens only if the fragment exists, and the current head type is tracked with
        // each open.
        mSignInXView.setOnHeadClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (mHeadPickFragment != null) {
                mHeadPickFragment.showHeadPick();
                SignInTrackLogic.pickHead(mHeadPickFragment.getCurrentHeadType());
            }
        });
    }

    /**
     * With liveStatus "not_start" the countdown is hidden. Any other non-empty status starts the
     * 10 s countdown, marks the view late and shows a toast. A missing or empty status does
     * nothing.
     */
    private void processLate() {
        if (AppGlobal.getInstance().getClassStatus() != null &&
                AppGlobal.getInstance().getClassStatus().classStatus != null &&
                !TextUtils.isEmpty(AppGlobal.getInstance().getClassStatus().classStatus.liveStatus)) {
            if (TextUtils.equals(AppGlobal.getInstance().getClassStatus().classStatus.liveStatus, "not_start")) {
                // Keeps the "cannot choose group" message from onGroupsType visible instead of
                // hiding it.
                if (!TextUtils.equals("当前学习不能进行选组", mCountDown.getText())) {
                    mCountDown.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(AppGlobal.getInstance().getUserInfo().avatar) && mIsFirstEnter) {
                        mIsFirstEnter = false;
                    }
                }
            } else {
                startTimer();

                dealClassLate();

                Toasty.showToast(this, "已经迟到了，10s后将自动进入学习");
            }
        }
    }

    @Override
    public void onGroupsList(List<SignInGroupListViewModel.GroupInfoViewModel> list) {
        // The list must be non-null, since toString is called on it.
        aliyunLog("onGroupsList", list.toString());
        LogUtil.d("signin_debug", list::toString);
        if (mSignInGroupView != null) {
            mSignInGroupView.setData(list);
        }

        // The lateness check runs after the group data is set.
        processLate();
    }

    @Override
    public void onGroupsType() {
        aliyunLog("onGroupsType", "");

        if (mSignInGroupView != null) {
            mSignInGroupView.setIsPreGroup(true);
        }
        mCountDown.setVisibility(View.VISIBLE);
        mCountDown.setText("当前学习不能进行选组");
    }

    @Override
    public void onXClassInfoList(String name, String avatar, List<XStudentInfoModel> ownerModelList) {
        aliyunLog("onXClassInfoList", ownerModelList.toString());
        // Here the lateness check runs before the view gets its data, unlike in onGroupsList.
        processLate();
        if (mSignInXView != null) {
            mSignInXView.setMyInfo(name, avatar);
            mSignInXView.setPartners(ownerModelList);
        }
    }

    @Override
    public void onXClassInfoList(List<XStudentInfoModel> ownerModelList) {
        aliyunLog("onXClassInfoList", ownerModelList.toString());
        if (mSignInXView != null) {
            mSignInXView.setPartners(ownerModelList);
        }
    }

    @Override
    public void onGotoClassMessage() {
        if (mHeadPickFragment != null) {
            mHeadPickFragment.receiveClassMessage();
        }
    }

    @Override
    public void onGotoClass(boolean isStart) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isStart", isStart);
            aliyunLog("onGotoClass", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When true, the classroom opens after the assembly animation ends; when false, it opens
        // at once.
        if (isStart) {
            // The listener is set before start so the end callback is in place when the animation
            // finishes.
            classAssembleFragment.setmAnimateEndListener(new ClassAssemblyFragment.AnimateEndListener() {
                @Override
                public void onAnimateEnd() {
                    gotoClassRoom();
                }
            });
            classAssembleFragment.start();
        } else {
            gotoClassRoom();
        }
    }

    @Override
    public void showPomeloKickDialog() {
        // The dialog cannot be cancelled or dismissed by an outside touch, so the user must pick
        // exit or re-login.
        getCustomDialogBuilder()
                .setTitle("我们发现你的帐号在其他设备上登录，请重新登录")
                .setNegativeButton("退出学习", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mSignInPresenter.reconnectPomelo();
                ReportDevicePermissionLogic.reportDevicePermissionLogic();
            }
        }).setCanceledOnTouchOutside(false).setCancelable(false).create().show();
    }

    /**
     * 进入课堂
     */
    protected abstract void gotoClassRoom();

    /**
     * 启用定时器
     */
    private void startTimer() {
        // Example: a 10000 ms timer ticking every 1000 ms, where the text uses integer division,
        // so 9500 ms left shows "9s".
        if (mSignInGroupView != null) {
            mSignInGroupView.setIsLate(true);
        }
        mCountDown.setVisibility(View.VISIBLE);
        // Cancels any earlier countdown, so repeated lateness checks do not stack timers.
        closeTimer();
        Timer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mCountDown != null) {
                    mCountDown.setText(millisUntilFinished / 1000 + "s后自动进入学习");
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the class is entered without animation, as with a
                // manual click.
                mSignInPresenter.gotoClass(false);
                closeTimer();
            }
        }.start();
    }

    /**
     * 关闭定时器
     */
    private void closeTimer() {
        // Safe to call repeatedly; a second call finds Timer null.
        if (Timer != null) {
            Timer.cancel();
            Timer = null;
        }
    }

    /**
     * 初始化View
     */
    protected abstract void initViewFindById();

    protected abstract int getLayoutId();

    protected abstract CustomDialog.Builder getCustomDialogBuilder();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a countdown from calling gotoClass after destroy.
        closeTimer();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The presenter is null when onCreate returned early for a restored instance.
        if (mSignInPresenter != null) {
            mSignInPresenter.removePomeloCallBack();
        }
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // Created once on first use and reused for later loads.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setTitle("加载中..");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void aliyunLog(String subModule, String content) {
        // Every entry is tagged with main module "SignInActivity" and the caller's sub module.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "SignInActivity";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
