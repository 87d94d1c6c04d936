/*
 * Phone version of the tutor private-message box. It inflates the phone layout and binds the
 * preview, input, message box and empty-state views. It records the soft-keyboard height in SpUtil
 * under "mKeyBoardHeight" whenever the keyboard reports a new height, and resizeMsgView reads that
 * stored value to decide how far to raise the message box. show and hide reset the box offset and
 * post the current isShow() state to the activity's LiveClassVM, so other components of the same
 * activity can follow whether the box is open.
 */
package com.garrora.online_new_phone.newclassroom.tutorprivatemessage.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.ldclassroom.LiveClassVM;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.view.ITutorPrivateMessageFragment;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.view.TutorPrivateMessageFragment;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessageBoxView;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessageInputView;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessgeBoxPreView;

/********
 *
 * Describe: 私信消息盒子
 *
 */
public class TutorPrivateMessagePhoneFragment extends TutorPrivateMessageFragment implements ITutorPrivateMessageFragment {

    @Override
    public int setLayoutId() {
        return R.layout.online_xolsc_phone_fragment_message_box_chat;
    }

    /**
     * Last keyboard height the listener reported. It is 0 until the keyboard first shows, and
     * resizeMsgView uses it as the fallback when SpUtil holds no stored value.
     */
    private int mKeyBoardHeight = 0;

    /**
     * Example: box height 400px with 30dp equal to 60px gives layoutBottom 460. A screen of 2000px
     * plus 0 supplement gives remainScreen 1540. A stored keyboard height of 1600 then gives an
     * offset of -60, which raises the box 60px. A keyboard height of 900 leaves the box in place.
     */
    private void resizeMsgView(boolean show) {
        if (show) {
            ViewGroup.LayoutParams layoutParams = mChatMessageBoxView.getLayoutParams();
            int layoutBottom = layoutParams.height + DensityUtil.dip2px(getActivity(), 30);
            int screenHeight = DensityUtil.getScreenHeight(getActivity()) + DensityUtil.getMiSupplementHeight(getActivity());
            int remainScreen = screenHeight - layoutBottom;
            int keyBoardHeight = SpUtil.getInstance(getActivity()).getIntValue("mKeyBoardHeight", mKeyBoardHeight);
            if (remainScreen < keyBoardHeight) {
                int offset = remainScreen - keyBoardHeight;
                mChatMessageBoxView.setTranslationY(offset);
            }
            mChatMessageBoxView.resize();
        } else if (mChatMessageBoxView.isShowEmotionView() == false) {
            mChatMessageBoxView.setTranslationY(0);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (getActivity() != null) {
            // This is posted after super.hide, so isShow() reports the state after hiding.
            // postValue hands the value to the main thread later rather than setting it at once.
            // The null check skips the post once the fragment has lost its activity.
            ViewModelProviders.of(getActivity()).get(LiveClassVM.class).getTutorIsShow().postValue(isShow());
        }
    }

    @Override
    protected void initChatMsgPreView() {
        mChatMessgeBoxPreView = (ChatMessgeBoxPreView) contentView.findViewById(R.id.v_chat_message_box_pre);
    }

    @Override
    protected void initChatMsgBoxView() {
        chatMessageInputView = (ChatMessageInputView) contentView.findViewById(R.id.input_message_box_chat);
        mChatMessageBoxView = (ChatMessageBoxView) contentView.findViewById(R.id.v_chat_message_box);
        llChatMessageEmpty = contentView.findViewById(R.id.ll_chat_message_empty);
        // The listener is registered on the activity. Only keyBoardShow acts, and it writes to
        // SpUtil only when the height differs from the last one seen, so the stored value follows
        // the most recent keyboard height.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (mKeyBoardHeight != height) {
                    mKeyBoardHeight = height;
                    SpUtil.getInstance(getActivity()).putIntValue("mKeyBoardHeight", mKeyBoardHeight);
                }
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        // Clears any leftover offset once the box view is bound.
        mChatMessageBoxView.setTranslationY(0);
    }

    @Override
    public void show(View anchorView) {
        super.show(anchorView);
        if (mChatMessageBoxView != null) {
            // The box is null-checked because show can run before initChatMsgBoxView has bound it.
            // Each show starts the box at its normal position.
            mChatMessageBoxView.setTranslationY(0);
        }
        if (getActivity() != null) {
            ViewModelProviders.of(getActivity()).get(LiveClassVM.class).getTutorIsShow().postValue(isShow());
        }
    }
}
