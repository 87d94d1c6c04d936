/*
 * Base layout for a slide-in chat panel: subclasses bind the child views in initView, and
 * initListener wires taps and a shared "show_im_fragment" bus key so the panel can be closed from
 * several places. show() makes the panel visible and slides its content in from the right edge
 * over 300 ms. hide() slides it back out and sets the whole panel GONE when that animation ends or
 * is cancelled. Close taps call hide() and also post false on the bus, and any false seen on that
 * key calls hide().
 */
package com.garrora.xol.online.playback.common.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.online.playback.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class BaseAccompanyChatView extends ConstraintLayout {
    public BaseAccompanyChatView(@NonNull Context context) {
        super(context);
        // initView must run before initListener, which dereferences the fields it assigns. Because
        // this runs before a subclass's own field initializers, those initializers run afterwards
        // and can overwrite whatever initView stored in subclass fields.
        initView();
        initListener();
    }

    public BaseAccompanyChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListener();
    }

    public BaseAccompanyChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    protected View rootView;
    protected View viewContent;
    protected View viewTouchClose;
    protected View commonContainer;
    protected View nimFragment;
    protected View nimTopTitleArea;
    protected View nimBottomInputArea;

    /**
     * Must assign viewContent, viewTouchClose, commonContainer, nimFragment, nimTopTitleArea and
     * nimBottomInputArea, and nimFragment must contain R.id.iv_chat_close, or initListener throws
     * a NullPointerException.
     */
    protected abstract void initView();

    public void initListener() {
        // 拦截点击，避免穿透到关闭区域
        viewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
            }
        });
        viewTouchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While MethodAgent.trackSwitch is true the tap is only tracked and the panel
                // stays open; the other two close targets use the same guard.
                if(MethodAgent.trackSwitch){
                    return;
                }
                hide();
                // Posting false lets other observers of the key learn the panel closed, and this
                // view's own observer on the same key also reacts to it.
                LiveDataBus.get().with("show_im_fragment").postValue(false);
            }
        });
        commonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if(MethodAgent.trackSwitch){
                    return;
                }
                hide();
                LiveDataBus.get().with("show_im_fragment").postValue(false);
            }
        });
        // The title and input areas, like viewContent, get handlers that only track, so taps on
        // them are consumed instead of reaching the close targets behind them.
        nimTopTitleArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
            }
        });
        nimBottomInputArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
            }
        });

        nimFragment.findViewById(R.id.iv_chat_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if(MethodAgent.trackSwitch){
                    return;
                }
                hide();
                LiveDataBus.get().with("show_im_fragment").postValue(false);
            }
        });

        // The context must be a LifecycleOwner or the cast throws. Only false triggers hide();
        // true is ignored here, so opening is left to callers of show().
        LiveDataBus.get().with("show_im_fragment",Boolean.class).observe((LifecycleOwner) getContext(),showIMFragment->{
            if(!showIMFragment){
                hide();
            }
        });
    }

    public ObjectAnimator startAnim;
    public ObjectAnimator closeAnim;

    public void show() {
        // end() jumps a running slide-in to its final position, so the new slide-in starts from a
        // settled state.
        if(startAnim!=null&&startAnim.isStarted()){
            startAnim.end();
        }
        // A running slide-out is cancelled before the panel is made visible again.
        if(closeAnim!=null&&closeAnim.isStarted()){
            closeAnim.cancel();
        }
        // Must follow the cancel above, since cancelling closeAnim runs its onAnimationCancel,
        // which sets the panel GONE.
        setVisibility(View.VISIBLE);
        // INVISIBLE keeps the content in layout so it has a measured width, but it is not drawn at
        // its resting spot before the slide starts.
        viewContent.setVisibility(INVISIBLE);
        // Posted so getWidth() is read after the pending layout pass. For example, content 360 px
        // wide starts at translationX 360, fully off the right edge, and moves to 0.
        viewContent.post(new Runnable() {
            @Override
            public void run() {
                startAnim = new ObjectAnimator().ofFloat(viewContent, "translationX", viewContent.getWidth(), 0);
                startAnim.setDuration(300);
                startAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        viewContent.setVisibility(VISIBLE);
                        viewTouchClose.setVisibility(VISIBLE);
                    }
                });
                startAnim.start();
            }
        });
    }

    public void hide() {
        // Only an already-started close blocks a new one; calls made before a posted runnable runs
        // each create their own animator.
        if(closeAnim!=null&&closeAnim.isStarted()){
            return;
        }
        viewContent.post(new Runnable() {
            @Override
            public void run() {
                // Uses the current width, so the content ends exactly one width to the right
                // before the panel is set GONE.
                closeAnim = new ObjectAnimator().ofFloat(viewContent, "translationX", 0, viewContent.getWidth());
                closeAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        // Cancelling also hides the panel, which is why show() cancels before it
                        // calls setVisibility(VISIBLE).
                        setVisibility(GONE);
                    }
                });
                closeAnim.setDuration(300);
                closeAnim.start();
            }
        });
    }
}
