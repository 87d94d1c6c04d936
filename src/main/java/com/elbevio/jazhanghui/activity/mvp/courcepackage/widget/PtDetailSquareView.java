/*
 * Group-buy square section showing the participant count, a marquee of open groups and a button
 * that opens the full list in a dialog. setData binds the list to a PtSquareMarqeeAdapter and, for
 * a non-empty list, starts a once-per-second loop on the main thread: CountTimer hands the list to
 * PtDetailConvertUtils.startChangeTimer and messages mHandler, which refreshes the adapter and
 * reposts the timer until PtDetailConvertUtils.hasNoFinished returns false. Join requests from the
 * marquee or the dialog reach OnDoGroupListener only for groups not marked ended. release cancels
 * the pending tick and drops the handler.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartSquareResponseBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.PtSquareMarqeeAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.PtSquareDialog;
import com.elbevio.jazhanghui.activity.utils.PtDetailConvertUtils;
import com.elbevio.jazhanghui.activity.widget.marqueeview.XMarqueeView;

import java.util.List;

public class PtDetailSquareView extends LinearLayout implements View.OnClickListener {

    private TextView        mTvTakePartCount;
    private XMarqueeView    mXMarqueeView;
    private TextView        mTvFindAll;
    /**
     * Created anew by each setData with a non-empty list and set to null by release, which the
     * tick code checks before reposting or removing.
     */
    private Handler         mHandler;
    private CountTimer      countTimer;
    /**
     * The same list object given to the marquee adapter, so each tick refreshes the adapter rather
     * than rebuilding it.
     */
    private List<TakePartBean>       mData;
    private OnDoGroupListener mOnDoGroupListener;

    public PtDetailSquareView(Context context) {
        super(context);
        init(context);
    }

    public PtDetailSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PtDetailSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_pt_detail_square, this);
        mTvTakePartCount = findViewById(R.id.tv_pt_detail_square_take_part_count);
        mXMarqueeView = findViewById(R.id.xmv_pt_detail_root);
        mTvFindAll = findViewById(R.id.tv_pt_detail_square_find_all);
        mTvFindAll.setOnClickListener(this);
    }

    /**
     * 设置数据
     *
     * @param data 课次包-拼团详情广场数据
     */
    public void setData(TakePartSquareResponseBean data) {
        // Cancels a pending tick from an earlier call before a new timer and handler replace them.
        if(null != countTimer) {
            if(null != mHandler) {
                mHandler.removeCallbacks(countTimer);
            }
        }
        mData = data.take_part;
        // Counts above 30 are shown with the number, so 31 is formatted into
        // take_part_current_count, while 30 or fewer show the fixed take_part_current_less text.
        if (data.all_take_part_num > 30) {
            String takePartCount = String.format(getContext().getString(R.string.take_part_current_count), data.all_take_part_num);
            mTvTakePartCount.setText(takePartCount);
        } else {
            mTvTakePartCount.setText(getContext().getString(R.string.take_part_current_less));
        }
        PtSquareMarqeeAdapter marqeeAdapter = new PtSquareMarqeeAdapter(getContext(), data.take_part);
        marqeeAdapter.setOnDoGroupClickListener(takePart -> {
            if (!takePart.isEnd && null != mOnDoGroupListener) {
                mOnDoGroupListener.doGroup(takePart);
            }
        });
        // The marquee shows one row for a single group and two rows otherwise, an empty list
        // included; the find-all button appears only with three or more groups.
        if (data.take_part.size() <= 2) {
            if (data.take_part.size() == 1) {
                mXMarqueeView.setItemCount(1);
            } else {
                mXMarqueeView.setItemCount(2);
            }
            mTvFindAll.setVisibility(GONE);
        } else {
            mXMarqueeView.setItemCount(2);
            mTvFindAll.setVisibility(VISIBLE);
        }

        if (data.take_part.size() > 0) {
            countTimer = new CountTimer();
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Keeps ticking once per second while hasNoFinished reports an unfinished
                    // item; otherwise it removes the timer and the loop ends.
                    if (PtDetailConvertUtils.hasNoFinished(mData)) {
                        marqeeAdapter.notifyDataChanged();
                        if (null != mHandler) {
                            mHandler.postDelayed(countTimer, 1000);
                        }
                    } else {
                        if (null != mHandler) {
                            mHandler.removeCallbacks(countTimer);
                        }
                    }
                }
            };
            mHandler.post(countTimer);
        }
        mXMarqueeView.setAdapter(marqeeAdapter);
    }

    class CountTimer implements Runnable {
        @Override
        public void run() {
            // An empty list ends the loop, because no message is sent to schedule the next tick.
            if (mData.isEmpty()) {
                return;
            }
            PtDetailConvertUtils.startChangeTimer(mData);
            mHandler.sendEmptyMessage(0);
        }
    }

    public void release(){
        if(null!=mHandler&&null!=countTimer){
            mHandler.removeCallbacks(countTimer);
            mHandler = null;
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_pt_detail_square_find_all) {
            // The dialog receives the full list, and a join request for a group not ended
            // dismisses it before being forwarded.
            PtSquareDialog ptSquareDialog = new PtSquareDialog(getContext(), mData);
            ptSquareDialog.setOnDoGroupListener(new OnDoGroupListener() {
                @Override
                public void doGroup(TakePartBean takePart) {
                    if (!takePart.isEnd && null != mOnDoGroupListener) {
                        ptSquareDialog.dismiss();
                        mOnDoGroupListener.doGroup(takePart);
                    }
                }
            });
            ptSquareDialog.show();
        }
    }

    public void setOnDoGroupListener(OnDoGroupListener listener) {
        this.mOnDoGroupListener = listener;
    }


    public interface OnDoGroupListener {
        void doGroup(TakePartBean takePart);
    }
}
