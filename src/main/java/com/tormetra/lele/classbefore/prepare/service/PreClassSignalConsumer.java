/*
 * Sends "preClassAvatar" signals on channel "2" to the AuthViewModel of the authentication
 * fragment, passing the raw JSON on to onJudgeResult.
 */
package com.tormetra.lele.classbefore.prepare.service;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.classbefore.prepare.fragment.AuthenticationFragment;
import com.tormetra.lele.classbefore.prepare.viewModel.AuthViewModel;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class PreClassSignalConsumer extends AbsSignalMessageConsumer {


    private AuthViewModel authViewModel;

    /**
     * ViewModelProviders.of needs the fragment to be attached. It returns the same view model
     * instance that the fragment gets, so results reach the fragment's observers.
     */
    public PreClassSignalConsumer(AuthenticationFragment fragment) {
        authViewModel = ViewModelProviders.of(fragment).get(AuthViewModel.class);
    }

    @Override
    public String[] configSignalChannels() {
        return new String[]{"2"};
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"preClassAvatar"};
    }

    @Override
    public void consumeMessage(JSONObject signalMessage, String signalType, String channelSource) {
        if (authViewModel != null)
            authViewModel.onJudgeResult(signalMessage);
    }

}
