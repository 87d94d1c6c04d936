/*
 * A drop-down popup that lists albums in a vertical RecyclerView, slides in and out with its own
 * animations and can lay a dim layer over either a given ViewGroup or the activity's root view
 * while open. Showing runs handleBackgroundDim and then starts the show animation. Dismissing
 * removes the dim, plays the hide animation and only closes the window for real when that
 * animation ends. A tap on an album goes through the adapter callback to the listener set with
 * setOnAlbumClicked, and then the popup dismisses itself.
 */
package com.garrora.xes.app.picker.album.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.model.AlbumInfo;
import com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew;
import com.garrora.xes.app.picker.album.ui.adapter.PickerAlbumAdapterNew;

import java.util.List;

public class AlbumPopWindow extends PopupWindow implements PickerAlbumAdapterNew.OnAlbumClicked {

    private Context mContext;
    private View mContentView;
    private List<AlbumInfo> mAlbumInfos;
    private Animation animationShow;
    private Animation animationHide;
    private ViewGroup mDimView;
    private boolean isBackgroundDim;
    /**
     * Estimated pixel height of the whole album list, filled in by initRv and read by setHeight to
     * decide whether the list must be capped.
     */
    private int mRvHeight;
    private final float DEFAULT_DIM = 0.8f;
    private int mDimColor = Color.parseColor("#80000000"); // 默认灰色
    /**
     * Fraction of 255 used as the dim drawable's alpha, so 0.8 gives 204.
     */
    private float mDimValue = DEFAULT_DIM;

    private OnAlbumClicked mOnAlbumClicked;

    public AlbumPopWindow(Context context, List<AlbumInfo> albumInfos) {
        super(context);
        mContext = context;
        mAlbumInfos = albumInfos;
        initView(context);
    }

    /**
     * Passing a dim target here switches dimming on, while the two-argument constructor leaves it
     * off until isBackgroundDim(true) is called.
     */
    public AlbumPopWindow(Context context, List<AlbumInfo> albumInfos, ViewGroup dimView) {
        super(context);
        mContext = context;
        mAlbumInfos = albumInfos;
        isBackgroundDim = true;
        mDimView = dimView;
        initView(context);
    }

    /**
     * Builder-style setters take effect only on the next show or dismiss, since the dim is applied
     * and cleared there.
     */
    public AlbumPopWindow setDimView(ViewGroup dimView) {
        mDimView = dimView;
        return this;
    }

    public AlbumPopWindow isBackgroundDim(boolean backgroundDim) {
        isBackgroundDim = backgroundDim;
        return this;
    }

    private void initView(Context context) {
        setAnimationStyle(R.style.photo_dialog_default_style);
        animationShow = AnimationUtils.loadAnimation(context, R.anim.photo_album_pop_show_anim);
        animationHide = AnimationUtils.loadAnimation(context, R.anim.photo_album_pop_hiden_anim);
        mContentView = View.inflate(context, R.layout.photo_album_pop_window_layout, null);
        setContentView(mContentView);
        RecyclerView rv_album = mContentView.findViewById(R.id.rvAlbum);
        setOutsideTouchable(true);
        setFocusable(true);
        // initRv has to run before setHeight below, because setHeight depends on the mRvHeight
        // that initRv computes.
        initRv(rv_album);
        setWidth(0);
        setHeight(0);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setWidth(int width) {
        // The argument is ignored, so the popup always spans the full width.
        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setHeight(int height) {
        // The argument is ignored. For example, 10 albums at 80dp on a density-3 screen give
        // 2400px, and against a 2000px screen the cap of 1400px wins; with 3 albums (720px) the
        // popup wraps its content instead.
        int screenHeight = (int) (ScreenUtil.getScreenHeight(mContext) * 0.7);
        if (mRvHeight > screenHeight) {
            super.setHeight(screenHeight);
        } else {
            super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initRv(RecyclerView rv) {
        PickerAlbumAdapterNew adapter = new PickerAlbumAdapterNew(mContext, mAlbumInfos);
        adapter.setOnAlbumClicked(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        // This assumes every row is 80dp tall, and it is computed once, so later changes to the
        // list do not update it.
        mRvHeight = mAlbumInfos.size() * ScreenUtil.dip2px(mContext, 80);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (mContentView != null && animationHide != null) {
            // Keeps a running hide animation from closing the window once it is cancelled.
            animationHide.setAnimationListener(null);
            mContentView.clearAnimation();
        }
        handleBackgroundDim();
        super.showAsDropDown(anchor, xoff, yoff);
        // The animation is restarted after the window is attached, so the show animation plays on
        // the visible content.
        if (mContentView != null && animationShow != null) {
            mContentView.clearAnimation();
            mContentView.startAnimation(animationShow);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        handleBackgroundDim();
        super.showAsDropDown(anchor);
        if (mContentView != null && animationShow != null) {
            mContentView.clearAnimation();
            mContentView.startAnimation(animationShow);
        }
    }

    @Override
    public void dismiss() {
        clearBackgroundDim();

        if (mContentView != null && animationHide != null) {
            // super.dismiss is deferred to the hide animation's end, so the window stays on screen
            // until the slide-out finishes.
            mContentView.clearAnimation();
            mContentView.startAnimation(animationHide);
            animationHide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AlbumPopWindow.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // This runs right away, before the hide animation has finished.
        if (mContext instanceof PickerAlbumActivityNew) {
            ((PickerAlbumActivityNew) mContext).setTvDraw();
        }
    }

    @Override
    public void onAlbumClicked(AlbumInfo albumInfo) {
        // With no listener set, a tap neither reports the album nor closes the popup.
        if (mOnAlbumClicked != null) {
            mOnAlbumClicked.onAlbumClick(albumInfo);
            dismiss();
        }
    }


    private void handleBackgroundDim() {
        if (isBackgroundDim) {
            // An explicit dim view takes precedence; otherwise the content view's context is cast
            // to an Activity and its root view is dimmed.
            if (mDimView != null) {
                applyDim(mDimView);
            } else if (getContentView() != null) {
                Activity activity = (Activity) getContentView().getContext();
                if (activity != null) {
                    applyDim(activity);
                }
            }
        }
    }

    /**
     * 取得window的decorView对象，获得根部view，利用ViewOverlay蒙层处理。
     *
     * @param activity：传入activity
     */
    private void applyDim(Activity activity) {
        // The bounds are read at call time, so a root that has not yet been laid out gets a
        // zero-size dim.
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        Drawable dim = new ColorDrawable(mDimColor);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        // ColorDrawable combines this alpha with the half-transparent alpha of mDimColor, so the
        // result is lighter than either value alone.
        dim.setAlpha((int) (255 * mDimValue));
        parent.getOverlay().add(dim);
    }

    /**
     * view-overlay添加蒙层
     *
     * @param viewGroup：传入窗口对象
     */
    private void applyDim(ViewGroup viewGroup) {
        Drawable dim = new ColorDrawable(mDimColor);
        dim.setBounds(0, 0, viewGroup.getWidth(), viewGroup.getHeight());
        dim.setAlpha((int) (255 * mDimValue));
        viewGroup.getOverlay().add(dim);
    }

    private void clearBackgroundDim() {
        if (isBackgroundDim) {
            if (mDimView != null) {
                clearDim(mDimView);
            } else if (getContentView() != null) {
                Activity activity = (Activity) getContentView().getContext();
                if (activity != null) {
                    clearDim(activity);
                }
            }
        }
    }

    /**
     * 清除蒙层效果
     *
     * @param activity
     */
    private void clearDim(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        ViewOverlay overlay = parent.getOverlay();
        // clear removes every drawable in the root overlay, including any added by other code, not
        // only the dim added by applyDim.
        overlay.clear();
    }

    /**
     * view-overlay清除蒙层
     *
     * @param viewGroup：传入窗口对象
     */
    private void clearDim(ViewGroup viewGroup) {
        // This also removes every overlay drawable on the view group, which keeps repeated shows
        // from stacking dims.
        ViewOverlay overlay = viewGroup.getOverlay();
        overlay.clear();
    }

    public void setOnAlbumClicked(OnAlbumClicked onAlbumClicked) {
        mOnAlbumClicked = onAlbumClicked;
    }

    /**
     * It is separate from the adapter's callback interface, and the popup converts adapter clicks
     * into calls on it.
     */
    public interface OnAlbumClicked {
        void onAlbumClick(AlbumInfo albumInfo);
    }

}
