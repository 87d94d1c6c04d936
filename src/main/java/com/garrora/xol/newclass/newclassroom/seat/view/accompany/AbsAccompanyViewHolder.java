/*
 * Owns the accompany teacher view in study-room mode and keeps its visibility in step with two
 * LiveData streams from the activity-scoped SeatViewModel: private chat and temporary leave from
 * the classroom. Outside study rooms nothing is created and no observers are registered.
 * isMyPrivateChat records that the current user is the one in private chat; teacherBusyShow
 * records that this holder marked the teacher busy. The view is shown again only when neither the
 * leave state nor the user's own private chat keeps it hidden.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.accompany;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

public abstract class AbsAccompanyViewHolder {
    private static final String TAG = "AbsAccompanyViewHolder";
    protected ViewGroup mRootView;
    protected FragmentActivity mActivity;
    private AbsAccompanyTeacherView absAccompanyTeacherView;
    private SeatViewModel seatViewModel;
    private boolean isMyPrivateChat;
    private boolean teacherBusyShow;

    public AbsAccompanyViewHolder(FragmentActivity mActivity, ViewGroup mRootView) {
        this.mActivity = mActivity;
        this.mRootView = mRootView;
    }

    public void init() {
        // 只在学习模式展示宫格视图
        if (AppGlobal.getInstance().isStudyRoom()) {
            // The view is created first because initLiveData uses it directly when it shows and
            // adds it.
            addAccompanyTeacherView();
            initLiveData();
        }
    }

    protected abstract AbsAccompanyTeacherView createAccompanyTeacherView(Context context);

    private void initLiveData() {
        // The activity-scoped provider returns the same SeatViewModel that other components of
        // this activity use.
        seatViewModel = ViewModelProviders.of(mActivity).get(SeatViewModel.class);
        // 私聊
        seatViewModel.liveDatas().getPrivateChatLiveData().observe(mActivity, this::changePrivateChatView);
        //临时离开教室
        seatViewModel.liveDatas().getTakeOverClassRoomData().observe(mActivity, aBoolean -> {
            if (absAccompanyTeacherView != null) {
                changeTakeOverClassView(aBoolean);
            }
        });
        // Shows the tile with the current teacher item and then adds it to the root container.
        absAccompanyTeacherView.showAccompanyView(seatViewModel.getVmHelper().getTeacherItemVM());
        mRootView.addView(absAccompanyTeacherView);
    }

    /**
     * 设置 临时离开教室 是否将宫格视图 隐藏
     *
     * @param aBoolean 是否临时离开
     */
    private void changeTakeOverClassView(boolean aBoolean) {
        // Leaving always hides the tile. On return it is shown again only if the user is not in
        // their own private chat.
        if (aBoolean) {
            absAccompanyTeacherView.hideView();
        } else if (!isMyPrivateChat) {
            // 如果当前不是自己处于私聊中的情况，则恢复大班视频展示
            absAccompanyTeacherView.showAccompanyView(seatViewModel.getVmHelper().getTeacherItemVM());
        }
    }

    private void recoverStudyRoomView() {
        // A null value (leave state never set) counts as not away, so the tile is shown again.
        Boolean value = seatViewModel.liveDatas().getTakeOverClassRoomData().getValue();
        if (!Boolean.TRUE.equals(value)) {
            absAccompanyTeacherView.showAccompanyView(seatViewModel.getVmHelper().getTeacherItemVM());
        }
    }

    private void changePrivateChatView(ClassStateMessage.PrivateChat pullPrivateChat) {
        if (absAccompanyTeacherView == null) { // 坚决防止空指针
            return;
        }
        if (pullPrivateChat != null && pullPrivateChat.isHasPrivateChat()) {
            String uid = "";
            // Only the first student in the list is checked. The id goes through Number.intValue,
            // so a parsed value of 12345.0 becomes the text "12345".
            if (pullPrivateChat.isHasPrivateChat() && pullPrivateChat.getStuList() != null && pullPrivateChat.getStuList().size() >= 1) {
                uid += ((Number) pullPrivateChat.getStuList().get(0)).intValue();
                // If another student is in private chat, the teacher is shown as busy; if it is
                // the current user, the tile is hidden.
                if (!seatViewModel.isMy(uid)) { // 老师处于私聊状态
                    teacherBusyShow = true;
                    absAccompanyTeacherView.changeAccompanyStatus(true);
                } else {
                    isMyPrivateChat = true;
                    absAccompanyTeacherView.hideView();
                }
            }
        } else { // 私聊已解除
            // Busy is cleared only if this holder set it, which avoids a needless status update.
            if (teacherBusyShow) {
                teacherBusyShow = false;
                absAccompanyTeacherView.changeAccompanyStatus(false);
            }
            isMyPrivateChat = false;
            // Shows the tile again unless the user is temporarily away from the classroom.
            recoverStudyRoomView();
        }
    }

    private void addAccompanyTeacherView() {
        // The subclass factory decides the concrete view type.
        absAccompanyTeacherView = createAccompanyTeacherView(mActivity);
    }

}
