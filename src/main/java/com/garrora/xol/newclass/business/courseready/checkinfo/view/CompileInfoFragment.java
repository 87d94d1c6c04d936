/*
 * Shows an in-place panel that lets the student set a nickname, an avatar, or both in sequence,
 * and forwards the edits to CompileInfoPresenter. showFragment picks the mode, setDetail lays out
 * the nickname or avatar step, and confirm validates input and calls the presenter. The
 * presenter's callbacks then show a toast, ask the CompileInfoListener to refresh, and hide the
 * panel or, after a nickname in the combined mode, switch to the avatar step. Image picking goes
 * through ImageHeadPick, which gets this fragment's activity and permission results forwarded to
 * it. A text watcher keeps confirm disabled until a new valid nickname is typed.
 */
package com.garrora.xol.newclass.business.courseready.checkinfo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.mvp.View.BaseMVPFragment;
import com.garrora.xol.base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.courseready.CompileInfoEnum;
import com.garrora.xol.newclass.business.courseready.checkinfo.presenter.CompileInfoPresenter;
import com.garrora.xol.newclass.business.courseready.checkinfo.presenter.ICompileInfoPresenter;
import com.garrora.xol.newclass.business.courseready.view.dialog.CourseReadyTakePhotoDialog;
import com.garrora.xol.newclass.business.signin.submodel.headpick.ImageHeadPick;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.HashMap;

public class CompileInfoFragment extends BaseMVPFragment<ICompileInfoPresenter> implements ICompileInfoView, ImageHeadPick.ImagePickResult, View.OnClickListener, TextWatcher {
    private ViewGroup mRootView;
    private ImageHeadPick mImageHeadPick;

    private TextView mTitle;
    private TextView mMessage;
    private EditText mEditNickname;
    private Button mBtnConfirm;
    private Button mBtnCancel;
    private ImageView mImgAvatarUpdate;
    private ImageView mImgAvatar;


    /**
     * Absolute path of the last picked image; empty until onPickImage runs, and the avatar confirm
     * refuses to upload without it.
     */
    private String avatarPath;
    /**
     * Current step, set by setDetail; NICKNAME and ALL both lay out the nickname step, and only
     * onUpdateNickNameComplete tells them apart afterwards.
     */
    private CompileInfoEnum compileInfoEnum;
    /**
     * True when the panel was opened for ALL; used only to tag the avatar confirm click as "2"
     * instead of "1".
     */
    public Boolean isCompileAllInfo = false;

    private CompileInfoListener compileInfoListener;


    /**
     * Created on the first showLoading and reused after that.
     */
    private LoadingDialogBlack loadingDialog;

    private ICompileInfoPresenter mPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Phone and pad inflate different layouts; both must hold every view id that init looks
        // up.
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            mRootView = (ViewGroup) inflater.inflate(R.layout.online_xolsc_phone_fragment_course_ready_compile_info, container, false);
        } else {
            mRootView = (ViewGroup) inflater.inflate(R.layout.online_xolsc_pad_fragment_course_ready_compile_info, container, false);
        }
        init();
        return mRootView;
    }

    private void init() {
        // The panel stays hidden until showFragment is called.
        mRootView.setVisibility(View.GONE);
        mTitle = mRootView.findViewById(R.id.tv_title);
        mMessage = mRootView.findViewById(R.id.tv_message);
        mEditNickname = mRootView.findViewById(R.id.edit_nickname);
        mBtnConfirm = mRootView.findViewById(R.id.btn_confirm);
        mBtnCancel = mRootView.findViewById(R.id.btn_cancel);
        mImgAvatarUpdate = mRootView.findViewById(R.id.img_avatar_update);
        mImgAvatar = mRootView.findViewById(R.id.img_avatar);

        mRootView.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mImgAvatarUpdate.setOnClickListener(this);
        // The watcher is added only if the layout shows the nickname field at this point;
        // setDetail changes visibility later but never adds the watcher.
        if (mEditNickname.getVisibility() == View.VISIBLE) {
            mEditNickname.addTextChangedListener(this);
        }

        //以时间戳作为标记
        String time = String.valueOf(System.currentTimeMillis());
        // The picker is given this fragment, so its camera, album and permission results come back
        // through the overrides further down.
        mImageHeadPick = new ImageHeadPick(time, this, true);
        mImageHeadPick.setImageResultListener(this);
        // The presenter is cast to the interface once here and reused for every confirm.
        mPresenter = (ICompileInfoPresenter) getPresenter();
    }

    public void showFragment(final CompileInfoEnum compileInfoEnum) {
        mRootView.setVisibility(View.VISIBLE);
        // Must run after onCreateView, since setDetail uses the views found in init.
        isCompileAllInfo = (compileInfoEnum == CompileInfoEnum.ALL);
        setDetail(compileInfoEnum);

    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When the tracking switch is on, the click is only recorded and none of the panel's
        // actions run.
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (compileInfoEnum == CompileInfoEnum.AVATAR) {
                // In the avatar step confirm stays hidden until an image is picked, so this toast
                // covers a confirm without a stored path.
                if (TextUtils.isEmpty(avatarPath)) {
                    Toasty.showToast(OnlineApplication.APPLICATION, "请重新选择头像");
                    return;
                }
                mPresenter.updateAvatar(avatarPath);
                HashMap<String, String> params = new HashMap<>();
                // The tracking value is "1" for an avatar-only panel and "2" when the avatar step
                // follows the nickname in the combined flow.
                params.put("value", !isCompileAllInfo ? "1" : "2");
                TrackManager.clickTrackNew("click_pretest_pic_confirm", params, null, false);
            } else {
                String nickName = mEditNickname.getText().toString();
                // Names shorter than two characters are dropped here without a message; the
                // watcher has normally disabled the button already.
                if (TextUtils.isEmpty(nickName) || nickName.length() < 2) {
                    return;
                }
                KeyBoardUtils.hintKeyBoard(getActivity());
                mPresenter.updateNickname(nickName);
                HashMap<String, String> params = new HashMap<>();
                // Here the value is "1" only for NICKNAME, so ALL is tagged "2".
                params.put("value", compileInfoEnum == CompileInfoEnum.NICKNAME ? "1" : "2");
                TrackManager.clickTrackNew("click_pretest_name_confirm", params, null, false);
            }
        } else if (id == R.id.btn_cancel) {
            KeyBoardUtils.hintKeyBoard(getActivity());
            // Cancel only hides the panel; it does not clear the picked path or call the
            // presenter.
            mRootView.setVisibility(View.GONE);
        } else if (id == R.id.img_avatar_update) {
            // Offers camera or album; each choice starts the picker and closes the dialog, and the
            // result later arrives in onPickImage or onPickErr.
            CourseReadyTakePhotoDialog readyTakePhotoDialog = new CourseReadyTakePhotoDialog(getActivity());
            readyTakePhotoDialog.show();
            readyTakePhotoDialog.setiTakePhoto(() -> {
                mImageHeadPick.openCamera();
                readyTakePhotoDialog.dismiss();
            });
            readyTakePhotoDialog.setiAblum(() -> {
                mImageHeadPick.openPhotoAlbum();
                readyTakePhotoDialog.dismiss();
            });
            readyTakePhotoDialog.show();
        }
    }

    /**
     * 填充数据并显示弹窗配置
     *
     * @param compileInfoEnum
     */
    public void setDetail(CompileInfoEnum compileInfoEnum) {
        this.compileInfoEnum = compileInfoEnum;
        // AVATAR hides confirm until an image is picked; every other value, including ALL, lays
        // out the nickname step with the keyboard opened.
        if (compileInfoEnum == CompileInfoEnum.AVATAR) {
            mEditNickname.setVisibility(View.GONE);
            mImgAvatar.setVisibility(View.VISIBLE);
            mImgAvatarUpdate.setVisibility(View.VISIBLE);
            mBtnConfirm.setVisibility(View.GONE);
            mTitle.setText(getString(R.string.online_xolsc_course_ready_compile_info_set_avatar));
            mMessage.setText(getString(R.string.online_xolsc_course_ready_compile_info_avatar_desc));
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setTextColor(getActivity().getColor(R.color.online_xolsc_F09000));
        } else {
            requestFocus();
            mEditNickname.setVisibility(View.VISIBLE);
            mImgAvatar.setVisibility(View.GONE);
            mImgAvatarUpdate.setVisibility(View.GONE);
            mTitle.setText(getString(R.string.online_xolsc_course_ready_compile_info_set_nickname));
            mMessage.setText(getString(R.string.online_xolsc_course_ready_compile_info_nickname_desc));
            mBtnConfirm.setVisibility(View.VISIBLE);
        }
        // Clearing and refilling with the stored name runs the watcher when it is registered,
        // which disables confirm because the text equals that name; with "Tom" stored, confirm
        // stays off until the text changes to something else of two or more characters.
        mEditNickname.setText("");
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        mEditNickname.setHint("请输入昵称");
        mEditNickname.setText(userInfo.userName);
        // Puts the cursor after the prefilled name.
        mEditNickname.setSelection(mEditNickname.getText().toString().length());
        // The stored avatar loads in both steps, with the default head drawable as placeholder.
        ImageManager.getInstance(getActivity()).showImage(mImgAvatar, userInfo.avatar, R.drawable.online_image_head_icon_default_rect);

    }

    private void requestFocus() {
        mEditNickname.setFocusable(true);
        mEditNickname.requestFocus();
        // Opens the soft keyboard on the nickname field; getActivity must be non-null here.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditNickname, 0);
    }

    @Override
    public void onPermissionDeny() {
        // Skips the toast when the fragment is no longer attached to an activity.
        if (getActivity() != null)
            Toasty.showToast(getActivity(), "请开启对应权限");
    }

    @Override
    public void onPickImage(File stateImg1) {
        // The picked file is shown at once but is uploaded only when confirm is pressed.
        ImageManager.getInstance(getActivity()).showImage(mImgAvatar, stateImg1.getAbsolutePath(), R.drawable.online_image_head_icon_default_rect);

        mTitle.setText(getString(R.string.online_xolsc_course_ready_compile_info_title));
        mMessage.setText(getString(R.string.online_xolsc_course_ready_compile_info_avatar_desc));
        // Reveals and enables confirm, which setDetail hid for the avatar step.
        mBtnConfirm.setVisibility(View.VISIBLE);
        mBtnConfirm.setEnabled(true);
        mBtnConfirm.setTextColor(getActivity().getColor(R.color.online_xolsc_F09000));
        avatarPath = stateImg1.getAbsolutePath();
    }

    @Override
    public void onPickErr(String err) {
        // The picker's error text is not shown; the user sees a fixed message instead.
        Toasty.showToast(OnlineApplication.APPLICATION, "设置头像功能异常，请反馈到技术支持");
    }

    @Override
    public void onUploadAvatarSuccess(String avatarUrl) {
        // After the toast, the listener is asked to refresh the avatar before the panel closes.
        Toasty.showToast(OnlineApplication.APPLICATION, "头像已提交，正在审核", R.drawable.online_handup_tips);
        if (compileInfoListener != null) {
            compileInfoListener.onRefreshUserInfo(CompileInfoEnum.AVATAR);
        }
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public void onUpdateNicknameSuccess(String nickname) {
        Toasty.showToast(OnlineApplication.APPLICATION, "昵称设置成功", R.drawable.online_handup_tips);
        if (compileInfoListener != null) {
            compileInfoListener.onRefreshUserInfo(CompileInfoEnum.NICKNAME);
        }
        // Reuses the completion path so the combined flow moves on to the avatar step.
        onUpdateNickNameComplete();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void onUpdateNickNameComplete() {
        // NICKNAME ends the panel; ALL and any other value continue with the avatar step, which
        // also happens after a failed nickname change.
        if (compileInfoEnum == CompileInfoEnum.NICKNAME) {
            mRootView.setVisibility(View.GONE);
        } else {
            setDetail(CompileInfoEnum.AVATAR);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String nickName = mEditNickname.getText().toString();
        // Confirm is off for empty text, a single character, or the current stored name; with
        // "Tom" stored, "T" and "Tom" disable it and "Tim" enables it.
        if (TextUtils.isEmpty(nickName) || nickName.length() < 2 || AppGlobal.getInstance().getUserInfo().userName.equals(nickName)) {
            mBtnConfirm.setTextColor(getActivity().getColor(R.color.online_xolsc_FBEDCF));
            mBtnConfirm.setEnabled(false);
        } else {
            mBtnConfirm.setTextColor(getActivity().getColor(R.color.online_xolsc_F09000));
            mBtnConfirm.setEnabled(true);
        }
    }

    /**
     * May stay null; both success callbacks check it before asking for a refresh.
     */
    public void setCompileInfoListener(CompileInfoListener listener) {
        compileInfoListener = listener;
    }

    public interface CompileInfoListener {
        void onRefreshUserInfo(CompileInfoEnum compileInfoEnum);
    }

    @Override
    protected ICompileInfoPresenter createPresenter() {
        return new CompileInfoPresenter();
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // A dialog cannot be shown on a missing, finishing or destroyed activity, so those cases
        // skip it.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogBlack(getActivity(), R.style.dialogStyle);
        }
        // Not cancelable, so the back key cannot close it while a request runs.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Applies the same activity checks as showLoading before dismissing.
        if (loadingDialog != null && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mImageHeadPick != null) {
            // Camera and album results return to the fragment and are passed on so the picker can
            // produce onPickImage.
            mImageHeadPick.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mImageHeadPick != null) {
            // Permission results are forwarded to the picker in the same way.
            mImageHeadPick.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mImageHeadPick != null) {
            // Releases the picker along with the views; init creates a new one if the view is
            // built again.
            mImageHeadPick.release();
        }
    }
}
