package com.garrora.xol.online.playback.common.video.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.newclass.business.smallclassroom.submodules.coursekeypoint.CourseKeyPointListBean;
import com.garrora.xol.online.playback.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 * Lists course key points with their start times. Clicking an item posts its start offset so the
 * player can jump there.
 */
public class BaseCourseKeyPointListAdapter extends RecyclerView.Adapter<BaseCourseKeyPointListAdapter.ViewHolder> {

    protected List<CourseKeyPointListBean.CourseKeyPointBean> coursekeyPointList;
    protected Context context;

    public BaseCourseKeyPointListAdapter(List<CourseKeyPointListBean.CourseKeyPointBean> coursekeyPointList, Context context) {
        this.coursekeyPointList = coursekeyPointList;
        this.context = context;
    }

    /**
     * Returns the same list instance the adapter renders, not a copy.
     */
    public List<CourseKeyPointListBean.CourseKeyPointBean> getCoursekeyPointList() {
        return coursekeyPointList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_xolsc_view_course_keypoint_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseKeyPointListBean.CourseKeyPointBean itemBean = coursekeyPointList.get(position);
        // Level 1 gets the section icon; every other level gets the page icon.
        if(itemBean.getLevelIndex() == 1){
            holder.ivItemIcon.setImageResource(R.drawable.online_xolsc_course_keypoint_section_icon);
        }else{
            holder.ivItemIcon.setImageResource(R.drawable.online_xolsc_course_keypoint_page_icon);
        }
        holder.tvTitleContent.setText(itemBean.getName());
        holder.tvPlayTime.setText(convertTimeFormat(itemBean.getCalculatedStartOffset()));
        // Marks items tagged "selfMarking". Visibility is set on both branches because holders are
        // recycled.
        if(itemBean.getTagList() != null && itemBean.getTagList().contains("selfMarking")){
            holder.ivItemMyIcon.setVisibility(View.VISIBLE);
        }else{
            holder.ivItemMyIcon.setVisibility(View.GONE);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.ivItemIcon.getLayoutParams();
        // Children (parentId not 0) are indented by 20 dp. The margin is reset to 0 otherwise so a
        // recycled holder does not keep an old indent.
        if(itemBean.getParentId() != 0){
            layoutParams.leftMargin =  ScreenUtil.dip2px(context,20);
        }else{
            layoutParams.leftMargin =  ScreenUtil.dip2px(context,0);
        }
        holder.ivItemIcon.setLayoutParams(layoutParams);
        // 高亮状态使用橙色，否则使用白色
        if (itemBean.isHighlight()){
            holder.tvTitleContent.setTextColor(Color.parseColor("#FA9E00"));
            holder.tvPlayTime.setTextColor(Color.parseColor("#FA9E00"));
        }else{
            // ARGB white: E6 is about 90% opacity for the title, and 99 is about 60% for the time.
            holder.tvTitleContent.setTextColor(Color.parseColor("#E6FFFFFF"));
            holder.tvPlayTime.setTextColor(Color.parseColor("#99FFFFFF"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // The label shows the calculated start offset, while the jump posts the raw start
                // offset.
                LiveDataBus.get().withSticky("learning_mark_and_course_keypiont_video_jump",long.class).postValue(Long.parseLong(String.valueOf(itemBean.getStartOffset())));
                TrackManager.clickTrackNew("click_OutLineJump", null, null, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return coursekeyPointList == null ? 0 : coursekeyPointList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItemIcon;
        ImageView ivItemMyIcon;
        TextView tvTitleContent;
        TextView tvPlayTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivItemIcon = itemView.findViewById(R.id.iv_item_icon);
            ivItemMyIcon = itemView.findViewById(R.id.iv_item_my_icon);
            tvTitleContent = itemView.findViewById(R.id.tv_title_content);
            tvPlayTime = itemView.findViewById(R.id.tv_play_time);
        }
    }

    /**
     * 时_00:分_00:秒_00
     *
     * @param time 秒数
     * @return 格式化后的时间字符串
     */
    private String convertTimeFormat(long time) {
        // Hours are not wrapped at 24. Example: 3725 gives "01:02:05", and 360000 gives
        // "100:00:00".
        String timeStr = "";
        long second = 0;
        long minute = 0;
        long hour = 0;
        second = time % 60;
        minute = (time / 60) % 60;
        hour = (time / 60) / 60;
        String secondStr = "";
        String minuteStr = "";
        String hourStr = "";
        if (second < 10) {
            secondStr = "0" + second ;
        } else {
            secondStr = "" + second ;
        }
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }
        timeStr =  hourStr + ":" + minuteStr + ":" +secondStr;
        return timeStr;
    }

}
