/*
 * Fragment form that links an existing student account using its account name and password.
 * TextChangeUtil watches both fields to style the add button. A throttled click RSA-encrypts both
 * fields and sends them through the presenter's addHaveStudent, and addHaveStudentInfo reports the
 * outcome and closes the host activity with result code 1 on success. A separate addStudentInfo
 * callback makes the presenter fetch user info with the stored token, and userInfo passes the
 * returned bean to LoginIn. The parent-info callbacks do nothing here.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.JNIUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ecryption.RSA;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.util.TextChangeUtil;
import com.garrora.xes.xeslogin.widget.EmptyEdittext;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddStudentBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.NewStudentInfoBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddStudentContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddStudentPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddHaveStudentFragment extends MvpFragment<AddStudentPresenter> implements AddStudentContract.View {

    private boolean complete = false;
    XesEditText mTvAccount;
    XesEditText mTvPwd;
    Button mBtnAdd;
    private TextChangeUtil textChangeUtil;

    /**
     * The arguments bundle is empty, so the fragment needs no input from its caller.
     */
    public static AddHaveStudentFragment newInstance() {
        Bundle args = new Bundle();
        AddHaveStudentFragment fragment = new AddHaveStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have_student;
    }

    @Override
    protected void initEventAndData() {
        mTvAccount = getView().findViewById(R.id.xes_account_edittext);
        mTvPwd = getView().findViewById(R.id.xes_pwd_edittext);
        mBtnAdd = getView().findViewById(R.id.add_have_btn);

        ArrayList<EditText> mViewList = new ArrayList<>();
        mViewList.add(mTvAccount);
        mViewList.add(mTvPwd);
        // Both fields and the button go to TextChangeUtil with two background drawables and two
        // text colours, which are both white here, in EDIT_VIEW mode.
        textChangeUtil = new TextChangeUtil(mViewList, mBtnAdd, R.drawable.xeslogin_bg_radius_24_33ff4b4b, R.drawable.xeslogin_bg_radius_24_ccff4b4b, ContextCompat.getColor(mContext, R.color.COLOR_FFFFFF), ContextCompat.getColor(mContext, R.color.COLOR_FFFFFF), TextChangeUtil.TYPE.EDIT_VIEW);
        // The space-blocking setup is applied to the password field only, not to the account
        // field.
        EmptyEdittext.setEditTextInhibitInputSpace(mTvPwd);
        // The clear icon on the account field also empties the password, so a password is never
        // left paired with a different account.
        mTvAccount.setRightPicOnclickListener(()->{
            mTvAccount.setText("");
            mTvPwd.setText("");
        });

        // The same watcher is added to both fields so the button state can reflect both of them.
        mTvAccount.addTextChangedListener(textChangeUtil);
        mTvPwd.addTextChangedListener(textChangeUtil);

        setListener();
    }

    public void setListener() {
        // Taps within 1000 ms of an accepted one are dropped. Errors are passed to LogUtil::e, so
        // an exception does not reach RxJava's default error handling. The loading dialog is shown
        // before the request is built.
        RxView.clicks(mBtnAdd)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    showLoadingDialog();
                    addStudent();

                    HashMap<String, Object> params = new HashMap<>();
                    // Tags the click event with the type of add performed.
                    params.put("add_type","添加已有学员");
                    TrackUtil.track("14-014-004$0.0.2",params);

                },LogUtil::e);

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }

    @Override
    public void saveHKParentInfoSucceed() {

    }

    @Override
    public void saveHKParentInfoFailed(BaseResponse response) {

    }

    /**
     * The response is ignored; on this callback the fragment only asks the presenter to reload
     * user info with the stored token.
     */
    @Override
    public void addStudentInfo(BaseResponse<NewStudentInfoBean> response) {
        if (mPresenter != null) {
            mPresenter.getUserInfo(PrefKey.getToken());
        }
    }

    private void addStudent() {
        // The public key from JNIUtil is set before every encryption so that both calls below use
        // it. The raw field text, untrimmed, is encrypted.
        RSA.setRsaPublicKey(JNIUtil.getRsaKey());
        AddStudentBean bean = new AddStudentBean();
        bean.targetLoginName = RSA.encryptByPublic(mTvAccount.getText().toString());
        bean.targetPass = RSA.encryptByPublic(mTvPwd.getText().toString());

        mPresenter.addHaveStudent(bean);
    }

    @Override
    public void addHaveStudentInfo(BaseResponse<UserBean> response) {
        // Only status "0" with non-null data shows a toast; a null response, null data or any
        // other status returns with no message.
        if (response == null) {
            return;
        }
        if ("0".equals(response.getStatus())) {
            if (response.getData() == null) {
                return;
            }

            // An info value of "0" is treated as failure; any other value, including null, counts
            // as success.
            if ("0".equals(response.getData().getInfo()))
                ToastUtil.show(getContext(), getString(R.string.add_have_student_error));
            else {
                ToastUtil.show(getContext(), getContext().getString(R.string.add_success));
                if (getActivity() != null) {
                    // The host gets result code 1 with an empty intent, then closes.
                    getActivity().setResult(1, new Intent());
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void userInfo(UserBean bean) {
        // Passes the refreshed bean and context to LoginIn.changeUserInfo.
        LoginIn.changeUserInfo(bean,mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 1 for request code 0 resubmits the add with the current field contents,
        // showing the loading dialog again.
        if (requestCode == 0 && resultCode == 1) {
            complete = true;
            showLoadingDialog();
            addStudent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
