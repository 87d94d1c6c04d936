/*
 * Builds the playback top bar from a view supplied by the subclass and passes the view model's
 * show-skip flag on to it. It turns each bar button press into a PlaybackToolButton posted on the
 * view model's click LiveData. onCreatedView must fetch the bar before initListener runs, since
 * both the observer and the click listener depend on mTopNavigationView.
 */
package com.garrora.xol.online.playback.common.layer.system.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;
import com.garrora.xol.online.playback.common.video.view.BaseTopNavigationPlayBack;

public abstract class BasePlaybackNavigationController<O extends BasePlaybackNavigationViewModel,V extends ViewBinding> extends ViewController<O,V> {
    private static final String TAG = "BasePlaybackNavigationController";
    //顶部栏
    protected BaseTopNavigationPlayBack mTopNavigationView;

    public BasePlaybackNavigationController(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void onCreatedView(View root) {
        mTopNavigationView=getNavigationView();
        initListener();
    }


    private void initListener(){
        //显示跳过
        mViewModel.getShowSkip().observe(mLifecycleOwner, showSkip -> {
            // Null flags are dropped, and so are flags that arrive while no bar exists.
            if(showSkip!=null&&mTopNavigationView!=null){
                mTopNavigationView.showSkip(showSkip);
            }
        });
        //监听顶部栏点击
        if(mTopNavigationView!=null){
            mTopNavigationView.setmListener(new BaseTopNavigationPlayBack.TopNavigationListener() {
                @Override
                public void onMore(View view) {
                    // postValue delivers on the main thread later; if several posts land before
                    // that, observers see only the last one.
                    mViewModel.getNavigationLayerClickLiveData().postValue(new PlaybackToolButton(3));
                }

                @Override
                public void onActivityExit() {
                    // Exit also records a tracking click before its event is posted.
                    TrackManager.clickTrackNew("click_exitClass", null, null, false);
                    mViewModel.getNavigationLayerClickLiveData().postValue(new PlaybackToolButton(4));
                }

                @Override
                public void onAirdrop() {
                    mViewModel.getNavigationLayerClickLiveData().postValue(new PlaybackToolButton(5));
                }

                @Override
                public void onSkip() {
                    mViewModel.getNavigationLayerClickLiveData().postValue(new PlaybackToolButton(10));
                }
                @Override
                public void onCatalog() {
                    mViewModel.getNavigationLayerClickLiveData().postValue(new PlaybackToolButton(7));
                }
            });
        }
    }

    public void setTitleName(String title){
        // Does nothing before onCreatedView has fetched the bar, or when the subclass returned
        // null.
        if(mTopNavigationView !=null){
            this.mTopNavigationView.setTitle(title);
        }
    }

    protected abstract BaseTopNavigationPlayBack getNavigationView();


}
