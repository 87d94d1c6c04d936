/*
 * Shows a list of reply entries, each bound from one ReplayMineBean.DataEntity in the list given
 * to the constructor. The flag picks the mode at bind time. In selection mode the check image is
 * shown and a tap on the whole row goes to OnItemClickListener. Otherwise the image is hidden and
 * only the title view forwards taps, to OnItemClick. Entries of type "2" show an evaluation block
 * that folds to one line, and its open or folded state lives on the entity so it survives
 * rebinding. setOnItemClick has to be called before any click reaches these listeners, because
 * they call it without a null check.
 */
package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.message.model.ReplayMineBean;
import com.elbevio.jazhanghui.activity.utils.TextConvertUtil;

import java.util.List;

public class ReplayMineAdapter extends RecyclerView.Adapter<ReplayMineAdapter.ReplayMineHolder>{

    private Context context;
    private OnItemClick onItemClick;
    private List<ReplayMineBean.DataEntity> rows;
    /**
     * Selection mode switch. It is only read in onBindViewHolder.
     */
    private boolean flag;
    /**
     * Does not notify the adapter, so the caller must refresh the list for the new mode to appear.
     */
    public void setFlag(boolean flag){
        this.flag =flag;
    }
    public ReplayMineAdapter(Context context, List<ReplayMineBean.DataEntity> rows) {
        this.context = context;
        this.rows = rows;

    }

    /**
     * Writes the given checked value onto every row and redraws everything. rows must be non-null
     * here, unlike in getItemCount.
     */
    public void setAllChecked (boolean  ischeck){
        for (int i = 0; i <rows.size() ; i++) {
            rows.get(i).setChecked(ischeck);
        }
        notifyDataSetChanged();
    }

    /**
     * Same body as setAllChecked: the argument, not the method name, decides the resulting state.
     */
    public void setAllNoChecked (boolean  ischeck){
        for (int i = 0; i <rows.size() ; i++) {
            rows.get(i).setChecked(ischeck);
        }
        notifyDataSetChanged();
    }


    @Override
    public ReplayMineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the parent supplies layout params while RecyclerView
        // does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.replay_mine_item,parent,false);
        return new ReplayMineHolder(view);
    }

    @Override
    public void onBindViewHolder( final ReplayMineHolder holder,  final int position) {

        // Both branches set or clear both listeners because holders are recycled. A holder last
        // bound in the other mode would otherwise keep its old click target.
        if(flag){
            holder.replaySelect.setVisibility(View.VISIBLE);
            holder.yuanWenTitle.setOnClickListener(null);
            holder.yuanWenTitle.setClickable(false);
            // The lambda captures the bind-time position, and that index is what the callback
            // receives.
            holder.itemView.setOnClickListener(view -> {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When MethodAgent.trackSwitch is true the tap is only reported to MethodAgent and
                // never forwarded to onItemClick.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                onItemClick.OnItemClickListener(holder,position);
            });
        }else{
            holder.replaySelect.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.yuanWenTitle.setOnClickListener(view -> {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                onItemClick.OnItemClick(position);
            });
        }
        // The first row gets 15dp top padding, and its left, right and bottom padding are forced
        // to 0. Other rows restore the top padding saved when the holder was built, so a recycled
        // first-row holder loses the extra space.
        if(position==0){
            if(rows!=null&&rows.size()>0){
                holder.itemView.setPadding(0, ScreenUtil.dip2px(context,15),0,0);
            }
        } else {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), holder.mDefaultTopPadding,
                    holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        }
        // The check image reflects the entity's checked field in both modes; only its visibility
        // depends on flag.
        holder.replaySelect.setImageResource(rows.get(position).isChecked()?R.mipmap.xesapp_rdp_corner_checked:R.mipmap.xesapp_rdp_corner_uncheck);
        ImageLoaderManager.getInstance().loadCircleBorderTopImage(rows.get(position).getReply_avator(), R.mipmap.common_ktx_teacher_defalut_avatar,holder.repalyItemImage,1,0);
        holder.replayContent.setText(rows.get(position).getReply_comment());
        holder.replayTime.setText(rows.get(position).getCreate_time());
        // Only the last row hides its divider. INVISIBLE keeps the row height unchanged, e.g. with
        // 5 rows only position 4 has no visible line.
        if (position == rows.size() - 1) {
            holder.viewCutline.setVisibility(View.INVISIBLE);
        } else {
            holder.viewCutline.setVisibility(View.VISIBLE);
        }
        // Only a type equal to the string "2" shows the evaluation block. Null, empty or any other
        // value shows the headline with the title instead.
        String type = rows.get(position).getType();
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            String replyName = rows.get(position).getReply_name();
            // An empty reply name leaves just the teacher_replay string. Otherwise that string is
            // appended to the name.
            if (TextUtils.isEmpty(replyName)){
            replyName = context.getResources().getString(R.string.teacher_replay);}
            else{
                replyName = replyName +context.getResources().getString(R.string.teacher_replay);
            }
            holder.mReplayTeacherName.setText(replyName);
            holder.mHeadLineLl.setVisibility(View.GONE);
            holder.mAppraiseCl.setVisibility(View.VISIBLE);
            // With no commented content the block shows only the title string, with no arrow and
            // no tap handler. The listener is cleared so a recycled holder cannot keep an old
            // toggle.
            if (TextUtils.isEmpty(rows.get(position).getCommented_content())) {
                holder.mTeacherReplayContentTv.setText(context.getResources().getString(R.string.replay_mine_appraise_content_title));
                holder.mArrowImg.setVisibility(View.GONE);
                holder.mAppraiseCl.setOnClickListener(null);
            } else {
                setTeacherReplay(holder, rows.get(position));
            }
        } else {
            String repalyTeacherName = context.getResources().getString(R.string.teacher_replay);
            holder.mReplayTeacherName.setText(repalyTeacherName);
            holder.mHeadLineLl.setVisibility(View.VISIBLE);
            holder.mAppraiseCl.setVisibility(View.GONE);
            holder.yuanWenTitle.setText(rows.get(position).getTitle());
        }
    }

    /**
     * Sets the text to the title followed by the commented content, with an initial line limit
     * from entity.isClick(): unlimited when open, 1 when folded. After layout it decides whether
     * the arrow and toggle are needed at all.
     */
    private void setTeacherReplay(ReplayMineHolder holder, ReplayMineBean.DataEntity entity) {
        String title = context.getResources().getString(R.string.replay_mine_appraise_content_title);
        String replyTeacherTitle = String.format("%s%s", title, entity.getCommented_content());
        holder.mArrowImg.setVisibility(View.VISIBLE);
        //初始化箭头状态
        if (!entity.isClick()) {
            holder.mArrowImg.setImageResource(R.mipmap.xesapp_arrow_down_replay);
        } else {
            holder.mArrowImg.setImageResource(R.mipmap.xesapp_arrow_up_replay);
        }


        holder.mTeacherReplayContentTv.setMaxLines(entity.isClick() ? Integer.MAX_VALUE : 1);
        holder.mTeacherReplayContentTv.setText(TextConvertUtil.toDBC(replyTeacherTitle));
        // The toggle flips the entity's click flag and updates the line limit and arrow in place
        // without a rebind. Because the flag is on the entity, the next bind restores the same
        // state.
        View.OnClickListener appraiseClick = view -> {
            if (entity.isClick()) {
                holder.mTeacherReplayContentTv.setMaxLines(1);
                holder.mArrowImg.setImageResource(R.mipmap.xesapp_arrow_down_replay);
                entity.setClick(false);

            } else {
                entity.setClick(true);
                holder.mTeacherReplayContentTv.setMaxLines(Integer.MAX_VALUE);
                holder.mArrowImg.setImageResource(R.mipmap.xesapp_arrow_up_replay);
            }

        };
        // Posted so it runs after the TextView has laid out the text just set. If getLayout is
        // still null nothing changes, and the state set above stays.
        holder.mTeacherReplayContentTv.post(() -> {
            Layout layout = holder.mTeacherReplayContentTv.getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();
                if (lineCount > 0) {
                    // While folded the limit is 1 line, so an ellipsis on the last line means the
                    // text was cut. That shows the down arrow and toggle; zero means it fits and
                    // both are removed.
                    int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                    if (!entity.isClick()) {
                        if (ellipsisCount <= 0) {
                            holder.mTeacherReplayContentTv.setMaxLines(1);
                            holder.mArrowImg.setVisibility(View.GONE);
                            holder.mAppraiseCl.setOnClickListener(null);

                        } else {
                            holder.mTeacherReplayContentTv.setMaxLines(1);
                            holder.mArrowImg.setImageResource(R.mipmap.xesapp_arrow_down_replay);
                            holder.mArrowImg.setVisibility(View.VISIBLE);
                            holder.mAppraiseCl.setOnClickListener(appraiseClick);
                        }
                    } else {
                        // While open, more than one line or any ellipsis means there is something
                        // to fold, e.g. 3 lines keeps the up arrow and toggle. A single unclipped
                        // line folds back to 1 line with no arrow.
                        if (ellipsisCount > 0 || lineCount > 1) {
                            holder.mTeacherReplayContentTv.setMaxLines(Integer.MAX_VALUE);
                            //箭头
                            holder.mArrowImg.setImageResource(R.mipmap.xesapp_arrow_up_replay);
                            holder.mArrowImg.setVisibility(View.VISIBLE);
                            holder.mAppraiseCl.setOnClickListener(appraiseClick);
                        } else {
                            holder.mTeacherReplayContentTv.setMaxLines(1);
                            holder.mArrowImg.setVisibility(View.GONE);
                            holder.mAppraiseCl.setOnClickListener(null);
                        }
                    }

                }

            }

        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return rows==null?0:rows.size();
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    /**
     * OnItemClickListener receives the holder and position for whole-row taps in selection mode.
     * OnItemClick receives the position for title taps in normal mode.
     */
    public interface  OnItemClick {
        void OnItemClickListener(ReplayMineHolder holder,  int position);
        void OnItemClick(int position);
    }

    public class ReplayMineHolder  extends RecyclerView.ViewHolder{
        public ImageView repalyItemImage;
        public TextView replayContent;
        public TextView yuanWenTitle;
        public TextView replayTime;
        public ImageView replaySelect;
        public View viewCutline;
        public TextView mReplayTeacherName;
        public TextView mTeacherReplayContentTv;
        private ConstraintLayout mAppraiseCl;
        private LinearLayout mHeadLineLl;
        private ImageView mArrowImg;
        private int mDefaultTopPadding;

        public ReplayMineHolder(View itemView) {
            super(itemView);
            // Read before any bind changes padding, so it holds the layout's own top padding.
            // onBindViewHolder puts this value back for rows other than the first.
            mDefaultTopPadding = itemView.getPaddingTop();
            repalyItemImage = itemView.findViewById(R.id.repalyItemImage);
            replayContent = itemView.findViewById(R.id.replayContent);
            yuanWenTitle = itemView.findViewById(R.id.yuanWenTitle);
            replayTime = itemView.findViewById(R.id.replayTime);
            replaySelect = itemView.findViewById(R.id.replaySelect);
            viewCutline = itemView.findViewById(R.id.view_cutline);
            mTeacherReplayContentTv = itemView.findViewById(R.id.class_appraise_content_tv);
            mHeadLineLl = itemView.findViewById(R.id.headLinell);
            mArrowImg = itemView.findViewById(R.id.replay_mine_appraise_arrow_img);
            mAppraiseCl = itemView.findViewById(R.id.replay_mine_appraise_cl);
            mReplayTeacherName  = itemView.findViewById(R.id.replay_name_teacher);
        }
    }
}
