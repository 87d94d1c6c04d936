package com.garrora.xol.newclass.business.classroom.submodules.classassembly.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.base.view.TransactionFragment;
import com.garrora.xol.newclass.databinding.OnlineXolscBusinessLayoutGroupAssemblyBinding;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;

/**
 * The class assembly: when the class starts, the learner's group gathers (its flag, name and the
 * members' places) before the classroom opens. start() plays the gathering; at its end the
 * listener is told (the sign-in page then opens the classroom) and the fragment closes itself.
 */
public class ClassAssemblyFragment extends TransactionFragment {
    private static final String TAG = "ClassAssemblyFragment";
    private static final long MEMBER_DURATION = 300;

    public interface AnimateEndListener {
        void onAnimateEnd();
    }

    private OnlineXolscBusinessLayoutGroupAssemblyBinding mBinding;
    private AnimateEndListener mAnimateEndListener;
    private boolean mStarted;
    //是否响应信令里的集合消息（签到页自己开始集合，不响应）
    private boolean mShouldAnswerPomelo = true;

    public void setShouldAnswerPomelo(boolean shouldAnswerPomelo) {
        this.mShouldAnswerPomelo = shouldAnswerPomelo;
    }

    public void setmAnimateEndListener(AnimateEndListener animateEndListener) {
        this.mAnimateEndListener = animateEndListener;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = OnlineXolscBusinessLayoutGroupAssemblyBinding.inflate(inflater, container, false);
        showGroup();
        if (mStarted) {
            playAssembly();
        }
        return mBinding.getRoot();
    }

    /** The group's name and flag from the class's group info; the members wait hidden. */
    private void showGroup() {
        GroupInfo groupInfo = AppGlobal.getInstance().getmGroupInfo();
        if (groupInfo != null) {
            mBinding.tvGroupName.setText(groupInfo.mGroupName);
            int[] flags = AppGlobal.getInstance().getTeamFlag();
            try {
                int flag = Integer.parseInt(groupInfo.teamFlag);
                if (flag >= 0 && flag < flags.length) {
                    mBinding.ivFlag.setImageResource(flags[flag]);
                }
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, () -> "teamFlag " + groupInfo.teamFlag);
            }
        }
        for (ImageView member : members()) {
            member.setAlpha(0f);
        }
    }

    private ImageView[] members() {
        return new ImageView[]{mBinding.ivMem1, mBinding.ivMem2, mBinding.ivMem3, mBinding.ivMem4, mBinding.ivMem5};
    }

    /**
     * Starts the gathering; before the view exists it plays as soon as the view is made.
     */
    public void start() {
        LogUtil.d(TAG, () -> "start");
        mStarted = true;
        if (mBinding != null) {
            playAssembly();
        }
    }

    /** The members come in one after another; the last one's end ends the assembly. */
    private void playAssembly() {
        ImageView[] members = members();
        for (int i = 0; i < members.length; i++) {
            boolean last = i == members.length - 1;
            members[i].animate().alpha(1f).setStartDelay(i * MEMBER_DURATION).setDuration(MEMBER_DURATION)
                    .setListener(last ? new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            onAssemblyEnd();
                        }
                    } : null).start();
        }
    }

    private void onAssemblyEnd() {
        if (mAnimateEndListener != null) {
            mAnimateEndListener.onAnimateEnd();
        }
        removeFragment();
    }
}
