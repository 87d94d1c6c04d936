/*
 * A variant of AudioListDialog that lists TimerBean options instead of tracks. It keeps the
 * parent's window setup and listener but replaces initView. The title is hidden, and the list gets
 * a 10 dp top margin and no bottom margin. Each row shows a name, a divider on every row except
 * the last, and a selected state from isIsflag. A tap reports the position and closes the dialog,
 * which is 438 dp tall.
 */
package com.elbevio.jazhanghui.activity.widget.audiodialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.player.model.TimerBean;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

import java.util.List;

public class AudioTimerListDialog extends AudioListDialog {

    private List<TimerBean> timerBeans;

    /**
     * initView reads timerBeans, so rows appear only if initView runs after this assignment.
     */
    public AudioTimerListDialog(Context context, List<TimerBean> timerBeans) {
        super(context);
        this.timerBeans = timerBeans;
    }

    @Override
    public void initView() {
        mAudioListName = findViewById(R.id.tv_list_name);
        mAudioList = findViewById(R.id.rv_audio_list);
        mClose = findViewById(R.id.tv_close);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mAudioListName.setVisibility(View.GONE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mAudioList.setLayoutManager(mLayoutManager);
        // The cast requires the RecyclerView's parent to give it margin-aware layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mAudioList.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.dip2px(context, 10);
        layoutParams.bottomMargin = 0;
        mAudioList.setLayoutParams(layoutParams);

        CommonAdapter<TimerBean> mAudioAdapter = new CommonAdapter<TimerBean>(getContext(), R.layout.dialog_timer_list_item_layout, timerBeans) {
            @Override
            protected void convert(ViewHolder holder, TimerBean timerBean, int position) {
                holder.setText(R.id.tv_timer_item, timerBean.getName());
                // Hides the divider on the last row only; with 4 items, position 3 has none.
                if (position == (getItemCount() - 1)) {
                    holder.setVisible(R.id.v_divider, false);
                } else {
                    holder.setVisible(R.id.v_divider, true);
                }
                // Set in both branches because recycled rows keep their previous selection.
                if (timerBean.isIsflag()) {
                    holder.getView(R.id.tv_timer_item).setSelected(true);
                } else {
                    holder.getView(R.id.tv_timer_item).setSelected(false);
                }
                // mItemClickListener must be set before a row is tapped, as it is called without a
                // null check, and no network check is made here.
                holder.getView(R.id.tv_timer_item).setOnClickListener(view -> {
                    mItemClickListener.onItemClick(position);
                    dismiss();
                });
            }
        };
        mAudioList.setAdapter(mAudioAdapter);
        mAudioAdapter.notifyDataSetChanged();
        mClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dismiss();
        });
    }

    @Override
    public int getLayoutHeight() {
        // 438 dp converted to pixels; it replaces the parent's 534 dp as the window height.
        return ScreenUtil.dip2px(context, 438);
    }
}
