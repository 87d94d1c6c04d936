/*
 * Shows a student's learning marks as rows on a timeline, each with a rounded courseware
 * screenshot, an hh:mm:ss time label and a delete button. Each mark carries a class status, and
 * the adapter adds the durations of the phases before that status, given in milliseconds and
 * divided by 1000, to the mark's time in seconds. Tapping a screenshot works out a seek offset and
 * posts it as a sticky value on the data bus. Tapping delete opens a confirmation dialog; after
 * the server reports success, the mark leaves the list, the rows redraw and the remaining count is
 * posted.
 */
package com.garrora.xol.online.playback.common.video.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.LearningMarkNetLogic;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.MarkListBean;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.PlayBackVideoTimeConvertUtil;
import com.garrora.xol.online.playback.common.view.PlayBackCustomDialog;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class BaseMarkListAdapter extends RecyclerView.Adapter<BaseMarkListAdapter.ViewHolder> {
    /**
     * The list passed to the constructor is kept as is, so deleting a mark here also removes it
     * from the caller's list.
     */
    protected List<MarkListBean.StudentLearningMarkDTOSBean> markList;
    protected Context context;
    protected PlayBackCustomDialog dialog;
    /**
     * Pre-class phase length in milliseconds; it is divided by 1000 wherever it is added to the
     * second-based mark times.
     */
    private long mClassBeforeDuration = 0;
    private long mClassMidDuration = 0;

    public BaseMarkListAdapter(List<MarkListBean.StudentLearningMarkDTOSBean> data, Context context, long classBeforeDuration, long classMidDuration) {
        this.markList = data;
        this.context = context;
        mClassBeforeDuration = classBeforeDuration;
        mClassMidDuration = classMidDuration;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_xolsc_view_mark_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MarkListBean.StudentLearningMarkDTOSBean markItemBean = markList.get(position);
        // A positive calculated mark time wins over the raw mark time. For example, classAfter
        // with calculated time 30, a 120000 ms pre-class phase and a 600000 ms mid phase gives 30
        // + 720 = 750, shown as 00:12:30.
        if (markItemBean.getCalculatedMarkTime() > 0) {
            long calculatedTime = 0;
            switch (markItemBean.getClassStatus()) {
                case "classBefore":
                    calculatedTime = markItemBean.getCalculatedMarkTime();
                    break;
                case "classAfter":
                    calculatedTime = markItemBean.getCalculatedMarkTime() + (mClassBeforeDuration + mClassMidDuration) / 1000;
                    break;
                case "classMid":
                // Any status other than classBefore or classAfter, classMid included, is shifted
                // by the pre-class phase only.
                default:
                    calculatedTime = markItemBean.getCalculatedMarkTime() + mClassBeforeDuration / 1000;
                    break;
            }
            holder.tvTimeLabel.setText(convertTimeFormat(calculatedTime));
        } else {
            long markTimeTemp = 0;
            switch (markItemBean.getClassStatus()) {
                case "classBefore":
                    markTimeTemp = markItemBean.getMarkTime();
                    break;
                case "classAfter":
                    markTimeTemp = markItemBean.getMarkTime() + (mClassBeforeDuration + mClassMidDuration) / 1000;
                    break;
                case "classMid":
                default:
                    markTimeTemp = markItemBean.getMarkTime() + mClassBeforeDuration / 1000;
                    break;
            }
            holder.tvTimeLabel.setText(convertTimeFormat(markTimeTemp));
        }
        Glide.with(context).load(markItemBean.getCoursewareScreenshotUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(holder.ivSnapshot);
        holder.tvLecturePageNo.setText("讲义" + markItemBean.getPaperPage() + "页");
        //页码暂不需要显示
        holder.tvLecturePageNo.setVisibility(View.GONE);
        // The first row hides the upper timeline segment, so the line starts at the first mark.
        if (position == 0) {
            holder.ivTimeLineUp.setVisibility(View.GONE);
        } else {
            holder.ivTimeLineUp.setVisibility(View.VISIBLE);
        }
        //删除标记
        holder.ivMarkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // While the tracking switch is on, the click is only reported to the agent and the
                // delete is skipped.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // The position captured at bind time stays valid, because a deletion rebinds every
                // row through notifyDataSetChanged.
                showDeleteMarkDialog(position);
            }
        });
        //跳转到标记位置
        holder.ivSnapshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Same phase offsets as the label, kept in seconds without the mark's own time.
                long beforeOffsetDuration = 0;
                switch (markItemBean.getClassStatus()) {
                    case "classBefore":
                        beforeOffsetDuration = 0;
                        break;
                    case "classAfter":
                        beforeOffsetDuration = (mClassBeforeDuration + mClassMidDuration) / 1000;
                        break;
                    case "classMid":
                    default:
                        beforeOffsetDuration = mClassBeforeDuration / 1000;
                        break;
                }
                // Built from the calculated mark time and handed to the converter in milliseconds.
                long lecOffset = markItemBean.getCalculatedMarkTime() + beforeOffsetDuration;

                long finishOffset = PlayBackVideoTimeConvertUtil.getFinishOffsetInInteraction(lecOffset * 1000);
                LogUtil.e("BSLog", () -> "finishOffset:" + finishOffset);
                // When an interaction finish offset is found, playback goes to the real position
                // one second after it, converted to milliseconds and back to seconds. Otherwise it
                // falls back to phase offset plus raw mark time; for example, classMid with a
                // 120000 ms pre-class phase and mark time 45 gives 165.
                long offset = finishOffset != -1 ? PlayBackVideoTimeConvertUtil.getRealCurrentPosition((finishOffset + 1) * 1000) / 1000
                        : beforeOffsetDuration + markItemBean.getMarkTime();
                // Sticky, so an observer that subscribes later still receives the last jump
                // offset.
                LiveDataBus.get().withSticky("learning_mark_and_course_keypiont_video_jump", long.class).postValue(offset);
                TrackManager.clickTrackNew("click_TagPlay", null, null, false);
            }
        });
    }

    /**
     * Splits seconds into zero-padded parts: 3725 gives hour 1, minute 2, second 5, so "01:02:05".
     * Hours of 100 or more print with three digits.
     */
    private String convertTimeFormat(long time) {
        long second = time % 60;  //秒
        long minute = time / 60 % 60;  //分钟
        long hour = time / 60 / 60;  //小时
        String second_text = second < 10 ? "0" + second + "" : second + "";
        String minute_text = minute < 10 ? "0" + minute + "" : minute + "";
        String hour_text = hour < 10 ? "0" + hour + "" : hour + "";
        return hour_text + ":" + minute_text + ":" + second_text;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of an exception.
        return markList == null ? 0 : markList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets their
     * contents.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSnapshot;
        TextView tvTimeLabel;
        TextView tvLecturePageNo;
        ImageView ivTimeLineUp;
        ImageView ivMarkDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSnapshot = itemView.findViewById(R.id.iv_snapshot);
            tvTimeLabel = itemView.findViewById(R.id.tv_time_label);
            tvLecturePageNo = itemView.findViewById(R.id.tv_lecture_page_no);
            ivTimeLineUp = itemView.findViewById(R.id.iv_timeline_line_part1);
            ivMarkDelete = itemView.findViewById(R.id.iv_mark_delete);
        }
    }

    private void showDeleteMarkDialog(int position) {
        // The dialog cannot be dismissed by touching outside or by Back. Cancel's listener is
        // empty, and only Confirm starts the deletion.
        dialog = (PlayBackCustomDialog) new PlayBackCustomDialog.Builder(context)
                .setTitle("确定删除该标记吗？")
                .setNegativeButton("取消", (dialog1, which) -> {
                })
                .setPositiveButton("确定", (dialog1, which) -> {
                    deleteMarkItem(position);
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create();
        dialog.show();
    }

    private void deleteMarkItem(int position) {
        // The mark is read before the request, and an out-of-range position or null list ends the
        // call without contacting the server. It is held in a one-element array that the callback
        // reads.
        final MarkListBean.StudentLearningMarkDTOSBean[] currentMark = {markList != null && markList.size() > position ? markList.get(position) : null};
        if (currentMark[0] == null) return;
        LearningMarkNetLogic.deleteMarkItem(new LearningMarkNetLogic.LearningMarkCallBack<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                LogUtil.e("BaoSen", () -> "删除成功...");
                if (markList != null) {
                    // Removal is by object rather than by index, so the mark that was requested is
                    // the one removed even if the list changed while the request was in flight.
                    markList.remove(currentMark[0]);
                }
                notifyDataSetChanged();
                if (markList != null) {
                    // Posts the remaining mark count after the refresh, so listeners can update
                    // totals or empty states.
                    LiveDataBus.get().with("learning_mark_deleted", int.class).postValue(markList.size());
                }
            }

            // On failure the list and rows stay unchanged, and the user gets no message.
            @Override
            public void onError(String reason) {
            }
        }, currentMark[0].getId());
    }

}
