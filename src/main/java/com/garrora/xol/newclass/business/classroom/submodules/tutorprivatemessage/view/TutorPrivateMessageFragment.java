package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.garrora.xol.base.business.mvp.View.BaseMVPFragment;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.presenter.TutorPrivateMessagePresenter;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.MessageAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessageBoxView;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessageInputView;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessgeBoxPreView;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ChatVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.EmojiMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.NormalMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.IUser;

import java.util.List;

/**
 * 助教私聊: the private chat with the tutor, as a fragment the classroom's layout holds. Its layout
 * (setLayoutId) holds two stubs: the chat box (a ChatMessageBoxView) and the preview that shows the
 * tutor's newest message while the box is closed. The box's sends go to the presenter, the
 * presenter's replies and the tutor's messages come back through ITutorPrivateMessageFragment.
 * A subclass finds the views (initChatMsgPreView, initChatMsgBoxView) in its own layout.
 */
public abstract class TutorPrivateMessageFragment extends BaseMVPFragment<TutorPrivateMessagePresenter>
        implements ITutorPrivateMessageFragment {

    protected View contentView;
    protected ChatMessageBoxView mChatMessageBoxView;
    protected ChatMessgeBoxPreView mChatMessgeBoxPreView;
    protected ChatMessageInputView chatMessageInputView;
    protected View llChatMessageEmpty;

    private int mUnreadMessageCount;
    private OnUnreadMessageChangedListener mOnUnreadMessageChangedListener;
    private boolean mHistoryRequested;

    /** Told the number of the tutor's messages that came while the box was closed. */
    public interface OnUnreadMessageChangedListener {
        void onUnreadMessageChanged(int unreadMessageCount);
    }

    public abstract int setLayoutId();

    /** Finds the preview (mChatMessgeBoxPreView) in contentView. */
    protected abstract void initChatMsgPreView();

    /** Finds the box (mChatMessageBoxView), its input and its empty view in contentView. */
    protected abstract void initChatMsgBoxView();

    @Override
    protected TutorPrivateMessagePresenter createPresenter() {
        return new TutorPrivateMessagePresenter();
    }

    private TutorPrivateMessagePresenter presenter() {
        return (TutorPrivateMessagePresenter) getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(setLayoutId(), container, false);
        inflateStub(R.id.tutor_private_chat_msg_box);
        inflateStub(R.id.tutor_private_chat_msg_pre);
        initChatMsgPreView();
        initChatMsgBoxView();
        initView();
        presenter().start();
        return contentView;
    }

    private void inflateStub(int id) {
        View stub = contentView.findViewById(id);
        if (stub instanceof ViewStub) {
            ((ViewStub) stub).inflate();
        }
    }

    private void initView() {
        // Both start closed: the box opens from the navigation's tutor button (show), the preview
        // when a message comes while the box is closed.
        mChatMessageBoxView.setVisibility(View.GONE);
        mChatMessgeBoxPreView.setVisibility(View.GONE);
        mChatMessgeBoxPreView.setPreViewCloseListener(() -> mChatMessgeBoxPreView.setVisibility(View.GONE));
        mChatMessageBoxView.setMessageBoxCallback(this::sendToTutor);
        mChatMessageBoxView.setMessageRefreshListener(firstSuccessMessage -> presenter().getHistoryMessage(firstSuccessMessage));
        mChatMessageBoxView.setMessageListener(new MessageAdapter.MessageListener() {
            @Override
            public void headClickListener(View headView, IUser user) {
            }

            @Override
            public void reSendListener(IMessageBundle messageBundle) {
                // A resend goes out again under its own id; the presenter shows it loading at once.
                messageBundle.setTag("resend");
                sendToTutor(messageBundle);
            }

            @Override
            public void itemClickListener(IMessageBundle bundle) {
                if (bundle instanceof ChatVoiceMessageBundle) {
                    presenter().playVoice((ChatVoiceMessageBundle) bundle);
                }
            }
        });
    }

    /** A message the learner wrote (or the classroom sent for them) goes to the tutor by its kind. */
    private void sendToTutor(IMessageBundle message) {
        if (llChatMessageEmpty != null) {
            llChatMessageEmpty.setVisibility(View.GONE);
        }
        if (message instanceof ChatVoiceMessageBundle) {
            presenter().sendVoiceMessage((ChatVoiceMessageBundle) message);
        } else if (message instanceof EmojiMessageBundle) {
            presenter().sendEmojiMessage((EmojiMessageBundle) message);
        } else if (message instanceof NormalMessageBundle) {
            presenter().sendTextMessage(message);
        }
    }

    /**
     * Sends content as the learner's message of the given kind without their typing it: an ask for
     * help or a reply to a pat (TutorMsgModel on the bus "send_tutor_private_message").
     */
    public void sendMessageBySystem(MESSAGEBOXTYP msgType, String content) {
        if (mChatMessageBoxView == null) {
            return;
        }
        if (msgType == MESSAGEBOXTYP.MESSAGEBOXTYPE_ASK_HELP) {
            mChatMessageBoxView.sendAskHelpMessage(content);
        } else if (msgType == MESSAGEBOXTYP.MESSAGEBOXTYPE_PAT_REPLY) {
            mChatMessageBoxView.sendPatReplyMessage(content);
        }
    }

    /** Opens the box under anchorView (the navigation's tutor button), or closes it when it is open. */
    public void show(View anchorView) {
        if (mChatMessageBoxView == null) {
            return;
        }
        mChatMessgeBoxPreView.hide();
        mChatMessageBoxView.show(anchorView);
        if (isShow()) {
            setUnreadMessageCount(0);
            // The first opening loads the newest page of the history.
            if (!mHistoryRequested) {
                mHistoryRequested = true;
                presenter().getHistoryMessage(null);
            }
        } else {
            presenter().stopPlayVoice();
        }
    }

    public void hide() {
        if (mChatMessageBoxView == null) {
            return;
        }
        mChatMessageBoxView.hideInputMethod();
        mChatMessageBoxView.setVisibility(View.GONE);
        mChatMessgeBoxPreView.hide();
        presenter().stopPlayVoice();
    }

    public boolean isShow() {
        return mChatMessageBoxView != null && mChatMessageBoxView.getVisibility() == View.VISIBLE;
    }

    public void setOnUnreadMessageChangedListener(OnUnreadMessageChangedListener listener) {
        mOnUnreadMessageChangedListener = listener;
    }

    /** The navigation's tutor button, under which the preview's caret points. */
    public void setTutorChatImageView(View chatImageView) {
        if (mChatMessgeBoxPreView != null) {
            mChatMessgeBoxPreView.setTutorChatImageView(chatImageView);
        }
    }

    private void setUnreadMessageCount(int count) {
        mUnreadMessageCount = count;
        if (mOnUnreadMessageChangedListener != null) {
            mOnUnreadMessageChangedListener.onUnreadMessageChanged(count);
        }
    }

    @Override
    public void onMessageReceive(IMessageBundle messageBundle) {
        if (llChatMessageEmpty != null) {
            llChatMessageEmpty.setVisibility(View.GONE);
        }
        mChatMessageBoxView.addMessage(true, false, messageBundle);
        if (!isShow()) {
            setUnreadMessageCount(mUnreadMessageCount + 1);
            mChatMessgeBoxPreView.setVisibility(View.VISIBLE);
            mChatMessgeBoxPreView.addMessage(messageBundle);
        }
    }

    @Override
    public void onMessageSending(IMessageBundle messageBundle) {
        mChatMessageBoxView.updateMessageStatus(messageBundle);
    }

    @Override
    public void onMessageSuccess(IMessageBundle messageBundle) {
        mChatMessageBoxView.updateMessageStatus(messageBundle);
        presenter().dealSendMessageResult(messageBundle, true);
    }

    @Override
    public void onMessageErr(IMessageBundle messageBundle) {
        mChatMessageBoxView.updateMessageStatus(messageBundle);
        presenter().dealSendMessageResult(messageBundle, false);
    }

    @Override
    public void onMessageTimeout(IMessageBundle messageBundle) {
        mChatMessageBoxView.updateMessageStatus(messageBundle);
        presenter().dealSendMessageResult(messageBundle, false);
    }

    @Override
    public void onPlayStateUpdate(IVoiceMessageBundle voiceMessageBundle) {
        mChatMessageBoxView.updateMessageStatus(voiceMessageBundle);
    }

    @Override
    public void onHistoryMessages(List<IMessageBundle> messageBundles) {
        if (llChatMessageEmpty != null) {
            llChatMessageEmpty.setVisibility(View.GONE);
        }
        // Each message goes in at the top, so the page is walked from its end: a page in time
        // order stays in time order above what is shown (order chosen: the history logic keeps the
        // server's order, which nothing in the tree states).
        for (int i = messageBundles.size() - 1; i >= 0; i--) {
            mChatMessageBoxView.addMessage(false, false, messageBundles.get(i));
        }
        mChatMessageBoxView.loadHistorySuccess(true);
    }

    @Override
    public void onHistoryNoMore() {
        mChatMessageBoxView.loadHistorySuccess(false);
    }

    @Override
    public void onLoadErr(String err) {
        mChatMessageBoxView.loadMessageError(err);
    }

    @Override
    public void onDestroyView() {
        if (getPresenter() != null) {
            presenter().destroy();
        }
        super.onDestroyView();
    }
}
