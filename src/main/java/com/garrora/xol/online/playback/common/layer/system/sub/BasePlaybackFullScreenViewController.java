/*
 * Shows a full-screen review guide over the controller's root view when the sub view model's
 * review-guide LiveData first emits. It turns the guide's skip and close callbacks into a null
 * signal on the play-event LiveData. The guide view itself comes from the subclass through
 * createReviewGuideView.
 */
package com.garrora.xol.online.playback.common.layer.system.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackReviewGuideView;

/**
 * @Description 全屏引导层
 */
public abstract class BasePlaybackFullScreenViewController<O extends BasePlaybackFullScreenViewModel,V extends ViewBinding> extends ViewController<O,V> {
    //复习引导
    private BasePlaybackReviewGuideView guideView;

    public BasePlaybackFullScreenViewController(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void onCreatedView(View root) {
        initListener();
    }


    private void initListener(){
        //控制复习引导层
        getSubViewModel().getReviewGuideLiveData().observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Runs on every emission whatever the Boolean holds, but builds the guide only
                // once; later emissions find guideView set and do nothing.
                if(guideView==null){
                    guideView=createReviewGuideView();
                    // If the root is not a ViewGroup, the guide is still created and given its
                    // listener but is never attached or started.
                    if(getView()!=null&&getView() instanceof ViewGroup){
                        ViewGroup parentView=(ViewGroup) getView();
                        // A view that already has a parent cannot be added to another one, so it
                        // is detached first.
                        if(guideView.getParent()!=null){
                            ((ViewGroup)guideView.getParent()).removeView(guideView);
                        }
                        // -1 for both sides is MATCH_PARENT, so the guide covers the whole root.
                        parentView.addView(guideView,new ViewGroup.LayoutParams(-1,-1));
                        guideView.startReviewGuide();
                    }
                    guideView.setReviewGuideListener(new BasePlaybackReviewGuideView.OnReviewGuideListener() {
                        @Override
                        public void onSkip() {
                            //跳过
                            getSubViewModel().getPlayEventLD().setValue(null);
                        }

                        @Override
                        public void onClose() {
                            //关闭
                            getSubViewModel().getPlayEventLD().setValue(null);
                        }
                    });
                }
            }
        });
    }


    /**
     * 创建复习引导层
     */
    protected abstract BasePlaybackReviewGuideView createReviewGuideView();



}
