/*
 * A SmartRefreshLayout ClassicsFooter that replaces the pull arrow with a no-more message once no
 * more data remains. setNoMoreData fixes the footer height at 100 dp, switches text and arrow only
 * when the flag changes, and makes the footer visible one second after no-more is set.
 * onStateChanged steps text and arrow rotation through the load states while data remains, and
 * after mNoMoreData is set it applies the no-more look on every state change.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SmartLoadMoreFooter extends ClassicsFooter {

    public SmartLoadMoreFooter(Context context) {
        super(context);
    }

    public SmartLoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartLoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        Log.e("---- ", mNoMoreData + " " + noMoreData);
        // Set on every call, even when the flag is unchanged; it relies on the footer already
        // having layout params from its parent.
        getLayoutParams().height = ScreenUtil.dip2px(getContext(), 100);
        // Only a real change of the flag updates text and arrow; repeating the same value touches
        // just the height.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(getContext().getString(R.string.nomore_loading));
                arrowView.setVisibility(View.GONE);
                // Waits 1000 ms on the io scheduler, then makes the footer visible on the main
                // thread.
                Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    setVisibility(VISIBLE);
                });
            } else {
                mTitleText.setText(mTextPulling);
                arrowView.setVisibility(View.VISIBLE);
            }
        }
        // Returns true on every call, whether or not the flag changed.
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        final View arrowView = this.mArrowView;
        if (!mNoMoreData) {
            switch (newState) {
                // None has no break: the arrow is made visible, then the PullUpToLoad text and the
                // 180 degree rotation apply too.
                case None:
                    arrowView.setVisibility(View.VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(mTextPulling);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                // Loading and LoadReleased share the hidden arrow and loading text.
                case LoadReleased:
                    arrowView.setVisibility(View.GONE);
                    mTitleText.setText(mTextLoading);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(mTextRelease);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(mTextRefreshing);
                    arrowView.setVisibility(View.GONE);
                    break;
            }
        } else {
            // With no more data, every state change reapplies the message and hidden arrow,
            // ignoring newState.
            setVisibility(VISIBLE);
            mTitleText.setText(getContext().getString(R.string.nomore_loading));
            arrowView.setVisibility(View.GONE);
        }
    }
}
