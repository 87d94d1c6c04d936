/*
 * Hosts a one-to-one chat screen. A subclass supplies the layout and the MessageFragment. onCreate
 * reads the chat account and the adviser flag from the intent, wires the title view and installs
 * the fragment. Activity results and back presses are forwarded to that fragment, which gets the
 * first say on back.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.fragment.BaseMessageFragment;
import com.garrora.xes.plugin.classgroup.business.personchat.fragment.MessageFragment;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 单聊界面
 */
public abstract class BaseMessageActivity extends BaseActionBarActivity {

    /**
     * Chat account taken from the "account" intent extra; it is null if the extra is absent.
     */
    protected String sessionId;

    private MessageFragment messageFragment;

    protected boolean isHomeAdviser = false;
    protected ImCommonTitleView imCommonTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        hideActionBar();

        // This runs before initView, which hands sessionId to the title view, and before
        // fragment(), so a subclass can build its fragment from sessionId and isHomeAdviser.
        getIntentData();
        initView();
        // The cast holds because switchContent returns the very fragment it was given, and
        // fragment() returns a MessageFragment.
        messageFragment = (MessageFragment) switchContent(fragment(), false);


    }

    protected abstract MessageFragment fragment();

    /**
     * The returned layout must contain R.id.im_commontileview, or initView fails when it calls
     * methods on the title view.
     */
    protected abstract int getContentViewId();

    private void initView() {

        imCommonTitleView = findViewById(R.id.im_commontileview);

        imCommonTitleView.setSessionId(sessionId);

        imCommonTitleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // While the tracking switch is on, the click is only recorded and does not go
                // back.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                onBackPressed();
            }
        });
    }

    protected void setMsgTitle(String str) {
        imCommonTitleView.setMiddleTitle(str);
    }



    private void getIntentData()
    {
        sessionId = getIntent().getStringExtra("account");
        isHomeAdviser = getIntent().getBooleanExtra("/imlib/isadviser", false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity handles the press normally only when the fragment does not consume it
        // (returns false).
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Replaces whatever is in the fragment's own container. commitAllowingStateLoss lets the
     * switch go through even after state has been saved. Any other exception is printed and
     * swallowed, so the fragment is returned even if the commit failed.
     */
    protected BaseMessageFragment switchContent(BaseMessageFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(fragment.getContainerId(), fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        try {
            //会出现当前状态已保存异常；
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }
}
