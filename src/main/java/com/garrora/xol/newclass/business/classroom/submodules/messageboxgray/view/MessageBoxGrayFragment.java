/*
 * Forwards every chat-box call from the presenter layer to a MessageBoxSmallClassImpl, which it
 * creates when the base fragment asks for the phone or pad implementation through
 * getFragmentPhoneImpl or getFragmentPadImpl. Until one of those runs, mFragmentImpl is null, so
 * each forwarded call does nothing and getToggleBagIsVisible reports false. The fragment keeps no
 * chat state of its own. It builds its presenter in createPresenter and narrows the base presenter
 * type in getPresenter.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.view;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.base.view.BaseMvpAdapterFragment;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.presenter.MessageBoxGrayPresenter;
import com.garrora.xol.newclass.online.ui.messagebox.MessageBoxView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;

import java.util.List;

public class MessageBoxGrayFragment extends BaseMvpAdapterFragment<MessageBoxGrayPresenter> implements IMessageBoxGray {
    /**
     * Single delegate shared by all the forwarded calls; each call to an implementation getter
     * replaces it with a new instance rather than reusing the old one.
     */
    private AbstractMessageBox mFragmentImpl;

    @Override
    public void initMessageBoxData() {
        if (mFragmentImpl != null) {
            LogUtil.e("MessageBoxGrayFragment", () -> "initMessageBoxData");
            mFragmentImpl.initMessageBoxData();
        }
    }

    @Override
    public void enterAnswerMode(boolean mode) {
        if (mFragmentImpl != null) {
            mFragmentImpl.enterAnswerMode(mode);
        }
    }

    @Override
    public void refreshMessage(IMessage msg) {
        if (mFragmentImpl != null) {
            // Moves to the UI thread before touching the delegate. The delegate's own
            // refreshMessage also posts to the main looper, so the chat box update runs on a later
            // main-thread turn.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mFragmentImpl.refreshMessage(msg);
                }
            });
        }
    }

    @Override
    public void insertNewMessage(IMessage msg) {
        if (mFragmentImpl != null) {
            mFragmentImpl.insertNewMessage(msg);
        }
    }

    @Override
    public void onHistoryMessages(String lastMsgSendTime, List<IMessage> messageBundleList, boolean hasMore) {
        if (mFragmentImpl != null) {
            mFragmentImpl.onHistoryMessages(lastMsgSendTime, messageBundleList, hasMore);
        }
    }

    @Override
    public void onLoadErr(String err) {
        if (mFragmentImpl != null) {
            mFragmentImpl.onLoadErr(err);
        }
    }

    @Override
    public void onChangeInputMode(boolean classInputState, String hint, String toast) {
        if (mFragmentImpl != null) {
            mFragmentImpl.onChangeInputMode(classInputState, hint, toast);
        }
    }

    @Override
    public void clearInputMessage(MessageBoxView.ICheckMessage iCheckMessage) {
        if (mFragmentImpl != null) {
            mFragmentImpl.clearInputMessage(iCheckMessage);
        }
    }

    @Override
    public void hideKeyboard() {
        if (mFragmentImpl != null) {
            mFragmentImpl.hideKeyboard();
        }
    }

    @Override
    public void showToast(String msg) {
        if (mFragmentImpl != null) {
            mFragmentImpl.showToast(msg);
        }
    }

    @Override
    public void onConnectionSucc() {
        if (mFragmentImpl != null) {
            mFragmentImpl.onConnectionSucc();
        }
    }

    @Override
    public void onConnectionFail() {
        if (mFragmentImpl != null) {
            mFragmentImpl.onConnectionFail();
        }
    }

    @Override
    protected MessageBoxGrayPresenter createPresenter() {
        return new MessageBoxGrayPresenter();
    }

    @Override
    public MessageBoxGrayPresenter getPresenter() {
        // The cast holds as long as the presenter kept by the base class is the one built in
        // createPresenter.
        return (MessageBoxGrayPresenter) super.getPresenter();
    }

    @Override
    public AbstractFragmentInf getFragmentPhoneImpl() {
        // Phone and pad both get the same small-class implementation. The field is set here so
        // that later forwarded calls reach this instance.
        mFragmentImpl = new MessageBoxSmallClassImpl();
        return mFragmentImpl;
    }

    @Override
    public AbstractFragmentInf getFragmentPadImpl() {
        mFragmentImpl = new MessageBoxSmallClassImpl();
        return mFragmentImpl;
    }

    public boolean getToggleBagIsVisible() {
        if (mFragmentImpl != null) {
            // Falls back to false when no implementation exists yet, so callers never see the
            // toggle bag as visible before the view is built.
            return mFragmentImpl.getToggleBagIsVisible();
        }
        return false;
    }
}
