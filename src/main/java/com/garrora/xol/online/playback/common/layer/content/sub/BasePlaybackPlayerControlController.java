/*
 * Connects a playback control bar, supplied by the subclass, to the player-control view model.
 * When the view is created, it fetches the bar and wires its buttons, so each tap becomes a
 * PlaybackToolButton posted to the view model's click LiveData. The view model's speed LiveData is
 * shown back on the bar.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackControlView;

public abstract class BasePlaybackPlayerControlController<O extends BasePlaybackPlayerControlViewModel, V extends ViewBinding>
        extends ViewController<O, V> {

    private static final String TAG = "BasePlaybackPlayerControlController";

    private BasePlaybackControlView mPlaybackControlView;


    public BasePlaybackPlayerControlController(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    protected void onCreatedView(View view) {
        // The subclass may return null; the button wiring is then skipped, but the speed observer
        // is still registered.
        mPlaybackControlView = getPlaybackControlView();
        initListener();
    }

    protected void initListener() {
        if (mPlaybackControlView != null) {
            // Each callback posts a fixed button code with postValue, so it may run off the main
            // thread; several posts made before dispatch reach observers as only the last one.
            mPlaybackControlView.setPlaybackPlayControlCallback(new BasePlaybackControlView.PlaybackPlayControlCallback() {
                @Override
                public void onPlay() {
                    ((BasePlaybackPlayerControlViewModel) mViewModel).getPlayerControlLayerClickLiveData()
                            .postValue(new PlaybackToolButton(9));
                }

                @Override
                public void onSpeed() {
                    ((BasePlaybackPlayerControlViewModel) mViewModel).getPlayerControlLayerClickLiveData()
                            .postValue(new PlaybackToolButton(8));
                }

                @Override
                public void onMarkList() {
                    ((BasePlaybackPlayerControlViewModel) mViewModel).getPlayerControlLayerClickLiveData()
                            .postValue(new PlaybackToolButton(6));
                }

                @Override
                public void onKeynoteList() {
                    ((BasePlaybackPlayerControlViewModel) mViewModel).getPlayerControlLayerClickLiveData()
                            .postValue(new PlaybackToolButton(7));
                }

                @Override
                public void onDefination() {

                }

            });
        }

        //观察是否改变速度
        ((BasePlaybackPlayerControlViewModel) getViewModel()).getSpeed().observe(mLifecycleOwner, aFloat -> {
            if (mPlaybackControlView != null) {
                // The speed is shown as the float's text plus X, so 1.5f becomes 1.5X and 1.0f
                // becomes 1.0X.
                mPlaybackControlView.setSpeedName(aFloat + "X");
            }
        });
    }

    protected abstract BasePlaybackControlView getPlaybackControlView();

    /**
     * Returns the bar captured in onCreatedView, or null before the view is created.
     */
    public BasePlaybackControlView getmPlaybackControlView() {
        return mPlaybackControlView;
    }
}
