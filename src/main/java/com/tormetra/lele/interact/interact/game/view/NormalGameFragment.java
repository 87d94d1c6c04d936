/*
 * Fragment that the normal game and star rain services both register for their events. The base
 * game fragment drives it through `start`, `finish` and `revert`, and each override calls the base
 * method first. `finish` removes the fragment. `revert` restarts the game unless the restored
 * message shows that it was stopped.
 */
package com.tormetra.lele.interact.interact.game.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.databinding.LeleInteractFragmentNormalGameBinding;
import com.tormetra.lele.interact.interact.base.game.BaseGameFragment;
import com.tormetra.lele.interact.interact.game.NormalGameLog;
import com.tormetra.lele.interact.interact.game.vm.NormalGameVM;

import java.util.Map;

public class NormalGameFragment extends BaseGameFragment<LeleInteractFragmentNormalGameBinding, NormalGameVM> {
    private static final String TAG = "NormalGameFragment";
    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(NormalGameVM.class);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected LeleInteractFragmentNormalGameBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without a parent container, so the base fragment is left to place the root
        // view.
        return LeleInteractFragmentNormalGameBinding.inflate(inflater);
    }


    @Override
    protected void start(InteractModel model) {
        super.start(model);
        // Only the start is sent to the server log; finish and revert are logged locally at debug
        // level.
        NormalGameLog.serverLog(TAG, "start interactModel:" + model.toString());
    }

    @Override
    protected void finish(InteractModel model) {
        super.finish(model);
        NormalGameLog.logD(TAG, "finish interactModel:" + model.toString());
        // Runs after `super.finish`, so the base class handles the finish before the fragment is
        // removed.
        removeFragment();
    }

    @Override
    protected void revert(InteractModel model) {
        super.revert(model);
        NormalGameLog.logD(TAG, "revert interactModel:" + model.toString());

        RevertInteractMessage revertMsg = model.getRevertInteractMessage();
        // STOP 的话不恢复游戏
        if (revertMsg.downMessage != null) {
            // The game counts as stopped only when `downMessage` holds a `STOP` map whose own
            // `STOP` value is non-null. For example, {"STOP":{"STOP":1}} returns without a
            // restart, while {"STOP":{}} falls through to `revertStartGame`.
            Map stopMap = (Map) revertMsg.downMessage.get("STOP");
            if (stopMap != null) {
                Object stopValue = stopMap.get("STOP");
                if (stopValue != null) {
                    return;
                }
            }
        }
        revertStartGame(model);
    }
}
