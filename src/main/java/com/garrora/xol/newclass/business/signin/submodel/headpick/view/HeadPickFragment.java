/*
 * Hosts the avatar picker panel: a five-column grid of camera, file and avatar cells, a preview
 * image, the user name, and close and confirm buttons. showHeadPick has the presenter rebuild the
 * grid and makes the panel visible; grid taps and camera or album results update a PickData record
 * and the preview. Confirming hides the panel and, if a different avatar was picked, uploads the
 * file or sends the URL through the presenter. The result is published on the event bus, stored in
 * the global user info and forwarded to HeadPickListener, with tracking calls reporting change
 * type and avatar index along the way.
 */
package com.garrora.xol.newclass.business.signin.submodel.headpick.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.mvp.View.BaseMVPFragment;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TextUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.signin.model.logics.SignInTrackLogic;
import com.garrora.xol.newclass.business.signin.submodel.headpick.IImageHeadPick;
import com.garrora.xol.newclass.business.signin.submodel.headpick.ImageHeadPick;
import com.garrora.xol.newclass.business.signin.submodel.headpick.mode.HeadPickMode;
import com.garrora.xol.newclass.business.signin.submodel.headpick.presenter.HeadPickPresenter;
import com.garrora.xol.newclass.business.signin.submodel.headpick.presenter.IHeadPickPresenter;
import com.garrora.xol.newclass.business.signin.submodel.headpick.view.adapter.HeadPickAdapter;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.widget.GridItemTRDecoration;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.bean.EventBusBean;
import com.elbevio.cloudlearning.bcmpt.utils.Rx2Bus;

import java.io.File;
import java.util.List;

public class HeadPickFragment extends BaseMVPFragment<IHeadPickPresenter> implements IHeadPickView,
        HeadPickAdapter.HeadPickListener, ImageHeadPick.ImagePickResult, View.OnClickListener {

    /**
     * Tracks the avatar the user has now, the one chosen in the panel, and the file behind a
     * camera or album pick; config picks leave the file null, which is how isFile separates
     * uploads from URL updates.
     */
    static class PickData {
        //当前的头像
        private String currentAvatar = "";
        //选中的头像
        private String pickAvatar = "";
        //选中的文件形式头像
        private File pickFile = null;

        void setCurrentAvatar(String currentAvatar) {
            this.currentAvatar = currentAvatar;
        }

        String getPickAvatar() {
            return pickAvatar;
        }

        void setPickAvatar(String pickAvatar) {
            this.pickAvatar = pickAvatar;
        }

        File getPickFile() {
            return pickFile;
        }

        void setPickFile(File pickFile) {
            this.pickFile = pickFile;
        }

        public boolean isPick() {
            // Example: current "" and pick "a.png" is a pick; current and pick both "a.png" is
            // not; an empty pick never is.
            return !TextUtils.equals(currentAvatar, pickAvatar) && !TextUtils.isEmpty(pickAvatar);
        }

        public boolean isFile() {
            return pickFile != null;
        }
    }

    /**
     * Notified when an avatar update starts, succeeds or fails, so the host can react to the
     * asynchronous result.
     */
    public interface HeadPickListener {
        void onSuccess(String url);

        void onErr(String err);

        void startUpdateAvatar();
    }

    private HeadPickListener mHeadPickListener;

    public void setHeadPickListener(HeadPickListener headPickListener) {
        mHeadPickListener = headPickListener;
    }

    private IImageHeadPick mImageHeadPick;
    private IHeadPickPresenter mPresenter;
    private ViewGroup mRootView;
    private PickData mPickData;
    private RecyclerView mRecyclerView;
    private ImageView mIvHead;
    private TextView mTvName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Phone and pad inflate different layouts, and both must contain the ids that init looks
        // up.
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            mRootView = (ViewGroup) inflater.inflate(R.layout.online_xolsc_phone_fragment_head_pick, container, false);
        } else {
            mRootView = (ViewGroup) inflater.inflate(R.layout.online_xolsc_pad_fragment_head_pick, container, false);
        }
        init();
        return mRootView;
    }

    /**
     * Camera and album results come back to the fragment and are forwarded so ImageHeadPick can
     * finish the pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mImageHeadPick != null) {
            mImageHeadPick.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mImageHeadPick != null) {
            mImageHeadPick.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void init() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.rl_content);
        // The decoration is built with the same five columns as the grid layout manager, with 16dp
        // spacing.
        GridItemTRDecoration gridItemTRDecoration = new GridItemTRDecoration(DensityUtil.dip2px(OnlineApplication.APPLICATION, 16.0F), DensityUtil.dip2px(OnlineApplication.APPLICATION, 16.0F), 5);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        mRecyclerView.addItemDecoration(gridItemTRDecoration);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mIvHead = (ImageView) mRootView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) mRootView.findViewById(R.id.tv_name);
        mRootView.findViewById(R.id.iv_head_pick_close).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_head_pick_comfirm).setOnClickListener(this);
        // The root takes clicks itself, so taps on the panel background are consumed; onClick
        // ignores them because the id matches neither button.
        mRootView.setOnClickListener(this);
        // Hidden until showHeadPick is called.
        mRootView.setVisibility(View.GONE);
        mImageHeadPick = new ImageHeadPick("online_photo", this);
        mImageHeadPick.setImageResultListener(this);
        mPresenter = (IHeadPickPresenter) getPresenter();
    }

    /**
     * Classifies the current avatar for tracking: "0" when the user has no avatar, "2" when it is
     * a configured avatar, "1" for any other, and "" when PickData is unset or the config chain is
     * missing.
     */
    public String getCurrentHeadType() {
        String type = "";
        if (mPickData != null) {
            try {
                type = "1";
                List<String> imgList = AppGlobal.getInstance().getServerConfig().mClassConfig.appConfigAvatar.data;
                if (imgList.contains(mPickData.currentAvatar)) {
                    type = "2";
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                type = "";
            }
        }
        try {
            if (TextUtils.isEmpty(AppGlobal.getInstance().getUserInfo().avatar)) {
                type = "0";
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * Returns the 1-based position of value in the configured list as text, e.g. the third entry
     * gives "3"; a value not in the list gives "0", as does a missing config.
     */
    public String getConfigIndex(String value) {
        String index = "0";
        try {
            List<String> imgList = AppGlobal.getInstance().getServerConfig().mClassConfig.appConfigAvatar.data;
            index = "" + (imgList.indexOf(value) + 1);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return index;
    }

    public void showHeadPick() {
        // The grid and PickData are rebuilt on each showing, which discards any earlier
        // unconfirmed pick.
        mPresenter.start();
        mRootView.setVisibility(View.VISIBLE);
    }

    public boolean isShowPick() {
        return mRootView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showPickView(List<HeadPickMode> dataModel) {
        HeadPickAdapter headPickAdapter = new HeadPickAdapter(dataModel);
        // The adapter reports taps back to this fragment as its listener.
        headPickAdapter.setHasStableIds(true);
        headPickAdapter.setHeadPickListener(this);
        mRecyclerView.setAdapter(headPickAdapter);
        String name = "";
        try {
            name = AppGlobal.getInstance().getUserInfo().userName;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The user name is shortened for display with a limit of 12.
        name = TextUtil.handleTextShowLength(name, 12);
        mTvName.setText(name);
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When the tracking switch is on, the click is only recorded and the panel does nothing.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.iv_head_pick_close) {
            SignInTrackLogic.clickClosePickHead(getChangeType(), getHeadId());
            //关闭
            mRootView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.btn_head_pick_comfirm) {
            //确定
            dealCloseEvent();
            SignInTrackLogic.clickUsePickHead(getChangeType(), getHeadId());
        }

    }

    /**
     * "1" when a different avatar is pending, otherwise "0".
     */
    private String getChangeType() {
        return mPickData != null && mPickData.isPick() ? "1" : "0";
    }

    /**
     * "0" for a pending file pick; otherwise the configured index of the pending avatar, or of the
     * current one when nothing is pending; "" without PickData.
     */
    private String getHeadId() {
        String headId = "";
        if (mPickData != null && mPickData.isPick()) {
            headId = mPickData.isFile() ? "0" : getConfigIndex(mPickData.getPickAvatar());
        } else if (mPickData != null) {
            if (mPickData.currentAvatar != null) {
                String currentAvatar = mPickData.currentAvatar;
                headId = getConfigIndex(currentAvatar);
            }
        }
        return headId;
    }

    /**
     * Hides the panel in every case; a request is made only for a real pick, uploading a file
     * first or sending a config URL directly, and startUpdateAvatar fires before either.
     */
    private void dealCloseEvent() {
        mRootView.setVisibility(View.GONE);
        if (mPickData != null && mPickData.isPick()) {
            //选中的头像不是当前的头像
            if (mHeadPickListener != null) {
                mHeadPickListener.startUpdateAvatar();
            }
            if (mPickData.isFile()) {
                mPresenter.uploadImage(mPickData.getPickFile());
            } else {
                mPresenter.updateImage(mPickData.getPickAvatar());
            }
        }
    }

    //学生进入教室的时候，提示的消息
    public void receiveClassMessage() {
        // After three seconds the pending pick is applied as if confirmed, and any camera or album
        // screen opened by ImageHeadPick is closed.
        Toasty.showToast(OnlineApplication.APPLICATION, "开始了，3s后自动进入学习");
        // Created lazily on the main looper and kept in a field so onDestroyView can cancel the
        // delayed close.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.postDelayed(() -> {
            dealCloseEvent();
            if (getActivity() != null && mImageHeadPick != null && mImageHeadPick.getCurrentRequestCode() != -1) {
                getActivity().finishActivity(mImageHeadPick.getCurrentRequestCode());
            }
        }, 3 * 1000);
    }

    private Handler mHandler;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mImageHeadPick != null) {
            mImageHeadPick.release();
        }
        if (mHandler != null) {
            // Removing all callbacks stops a pending delayed close from running after the views
            // are destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void showPickAvatar(boolean isPickConfig, String url) {
        // A config preselection becomes the pending pick with no current avatar; otherwise the URL
        // becomes the current avatar and nothing is pending.
        mPickData = new PickData();
        if (isPickConfig) {
            mPickData.setPickAvatar(url);
        } else {
            mPickData.setCurrentAvatar(url);
        }
        ImageManager
                .getInstance(getActivity())
                .showImage(mIvHead, url, R.drawable.online_image_head_icon_default_rect);
    }

    @Override
    protected IHeadPickPresenter createPresenter() {
        return new HeadPickPresenter();
    }

    @Override
    public void onOpenCamera() {
        mImageHeadPick.openCamera();
        SignInTrackLogic.pickHeadFromCamera(getCurrentHeadType());
    }

    @Override
    public void onOpenFile() {
        mImageHeadPick.openPhotoAlbum();
        SignInTrackLogic.pickHeadFromFile(getCurrentHeadType());
    }

    @Override
    public void onSelectedConfig(String url) {
        ImageManager
                .getInstance(getActivity())
                .showImage(mIvHead, url, R.drawable.online_image_head_icon_default_rect);
        // A config avatar clears any earlier file, so confirming sends a URL instead of uploading.
        setPickData(url, null);
        SignInTrackLogic.clickPreHead(getConfigIndex(url));
    }

    @Override
    public void onSuccess(String url) {
        LogUtil.d("devuser", () -> {
            return url;
        });
        EventBusBean message = new EventBusBean();
        // The new URL is broadcast on Rx2Bus, stored in the global user info and made the current
        // avatar, so confirming the same avatar again is no longer a pick.
        message.setCode(1121);
        message.setTips(url);
        Rx2Bus.getInstance().post(message);
        AppGlobal.getInstance().getUserInfo().avatar = url;
        if (mPickData != null) {
            mPickData.setCurrentAvatar(url);
        }
        if (mHeadPickListener != null) {
            mHeadPickListener.onSuccess(url);
        }

    }

    @Override
    public void onErr(String err) {
        if (mHeadPickListener != null) {
            mHeadPickListener.onErr(err);
        }
        LogUtil.d("devuser", () -> {
            return err;
        });
        AliyunLogManager.logger().addMainModule("HeadPickFragment")
                .addSubModule("onErr")
                .addObjContent(err)
                .log();

    }

    @Override
    public void onPermissionDeny() {
        if (getActivity() != null) {
            Toasty.showToast(getActivity(), "请开启对应权限");
        }
    }

    @Override
    public void onPickImage(File file) {
        ImageManager.getInstance(getActivity())
                .showImage(mIvHead, file.getAbsolutePath(), R.drawable.online_image_head_icon_default_rect);
        // The file path becomes the pick so isPick compares it with the current avatar, and the
        // file marks it for upload.
        setPickData(file.getAbsolutePath(), file);
    }

    private void setPickData(String pickUrl, File file) {
        // Ignored until showPickAvatar has created PickData.
        if (mPickData != null) {
            mPickData.setPickAvatar(pickUrl);
            mPickData.setPickFile(file);
        }
    }

    @Override
    public void onPickErr(String err) {
        Toasty.showToast(OnlineApplication.APPLICATION, "形象选择功能异常，请反馈到技术支持");
        AliyunLogManager.logger().addMainModule("HeadPickFragment")
                .addSubModule("onPickErr")
                .addObjContent(err)
                .log();
    }
}
