/*
 * Binds student reviews: a star rating, avatar, name, optional text with an audit marker, time,
 * tag chips, a course or teacher line, an optional teacher reply and a divider. setmList supplies
 * the list and setPageFrom supplies the page-source bits. Both are read on every bind, so setting
 * the source before rows are drawn keeps all rows alike. The source bits decide which name fills
 * the course line, whether replies appear, and whether comment text is clamped to two lines.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentListBean;

import java.util.List;

/**
 * 课程详情-学生评论
 */
public class StudentCommentAdapter extends RecyclerView.Adapter<StudentCommentAdapter.CommentHolder> {

    private List<StudentCommentListBean> mList;
    private Context mContext;
    /**
     * Starts at 0, with no source bit set. In that state comments are clamped to two lines, the
     * course line shows claName, and replies are shown.
     */
    private int mPageFrom = 0;
    /**
     * The source flags are distinct bits combined by setPageFrom. onBindViewHolder tests each one
     * with a mask.
     */
    public final static int PAGE_FROM_TEACHER = 0x01;
    public final static int PAGE_FROM_PKG = 0x10;
    public final static int PAGE_FROM_PKG_NEW = 0x08;
    public final static int PAGE_FROM_PT = 0x04;
    /**
     * 默认
     */
    public final static int PAGE_FROM_DEFAULT = 0x20;

    public StudentCommentAdapter(Context context) {
        mContext = context;
    }

    /**
     * Bits are only added, never cleared. Calling with PAGE_FROM_PT and then PAGE_FROM_TEACHER
     * leaves both set, giving 0x05.
     */
    public void setPageFrom(int pageFrom) {
        // 来源标记按位叠加
        this.mPageFrom = this.mPageFrom | pageFrom;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_comment, parent, false);
        return new CommentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        final StudentCommentListBean bean = mList.get(position);

        holder.mStar.setClickable(false);
        try {
            // The parsed starNum is halved before display, so "8" gives 4 stars. Null or
            // non-numeric text throws, which is caught here and shown as 0 stars.
            holder.mStar.setStar(Float.parseFloat(bean.starNum) / 2);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mStar.setStar(0);
        }

        // Reset to visible because holders are recycled. The last row hides it again at the end of
        // binding.
        holder.mLine.setVisibility(View.VISIBLE);

        holder.mTvName.setText(bean.stuName);

        ImageLoaderManager.getInstance().loadCircleImage(bean.stuLogo, R.mipmap.xesapp_unknow_sex_default_avatar, holder.mIvAvator);

        String content = bean.evaluateContent;
        String intoDesc = null;
        // The marker is added only when isAudit is exactly "Y". It is the string resource's text
        // wrapped in # signs.
        if ("Y".equals(bean.isAudit)) {
            intoDesc = "#" + mContext.getResources().getString(R.string.service_center_evaluate_into) + "#";
        }

        // Empty text with no marker hides the view. Empty text with a marker shows the marker
        // alone. Otherwise the text is shown, followed by the marker when there is one.
        if (TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(intoDesc)) {
                holder.mTvComment.setText(getSpannableStringBuilder(content, intoDesc));
                holder.mTvComment.setVisibility(View.VISIBLE);
            } else {
                holder.mTvComment.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(intoDesc)) {
                holder.mTvComment.setText(getSpannableStringBuilder(content, intoDesc));
            } else {
                holder.mTvComment.setText(content);
            }
            holder.mTvComment.setVisibility(View.VISIBLE);
        }

        String time = bean.evaluateTime;
        if (!TextUtils.isEmpty(time)) {
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mTvTime.setText(time);
        } else {
            holder.mTvTime.setVisibility(View.GONE);
        }
        // Chips are rebuilt each bind after removeAllViews, so a recycled row never keeps another
        // review's tags. Each chip is a centred TextView, 25dp high, with 15dp side padding, 10dp
        // top and right margins, and starts unselected.
        if (bean.tags != null && bean.tags.size() > 0) {
            holder.mTagLayout.setVisibility(View.VISIBLE);
            holder.mTagLayout.removeAllViews();
            for (String tag : bean.tags) {
                TextView textView = new TextView(mContext);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(mContext, 25));
                layoutParams.setMargins(0, ScreenUtil.dip2px(mContext, 10), ScreenUtil.dip2px(mContext, 10), 0);
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                textView.setPadding(ScreenUtil.dip2px(mContext, 15), 0, ScreenUtil.dip2px(mContext, 15), 0);
                textView.setText(tag);
                textView.setTextColor(mContext.getResources().getColorStateList(R.color.selector_student_comment_tag_select_color));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_comment_tag_selector));
                textView.setSelected(false);
                holder.mTagLayout.addView(textView);
            }
        } else {
            holder.mTagLayout.setVisibility(View.GONE);
        }

        // When the PAGE_FROM_PKG_NEW bit is set, the line shows teacherName. Otherwise it shows
        // claName.
        if ((mPageFrom & PAGE_FROM_PKG_NEW) == PAGE_FROM_PKG_NEW) {
            holder.mTvCourse.setText(bean.teacherName);
        } else {
            holder.mTvCourse.setText(bean.claName);
        }

        // A reply is shown only when the PAGE_FROM_PT bit is absent and reply is non-empty. The
        // reply title string is placed in front of it.
        if ((mPageFrom & PAGE_FROM_PT) != PAGE_FROM_PT && !TextUtils.isEmpty(bean.reply)) {
            holder.mTeacherReply.setVisibility(View.VISIBLE);
            String teacherReply = mContext.getResources().getString(R.string.hk_teacher_replay_title) + bean.reply;
            holder.mTeacherReply.setText(teacherReply);
        } else {
            holder.mTeacherReply.setVisibility(View.GONE);
        }

        // Two-line clamping applies unless PAGE_FROM_TEACHER or PAGE_FROM_DEFAULT is set. The
        // source bits are adapter-wide, so every row gets the same setting.
        if ((mPageFrom & PAGE_FROM_TEACHER) != PAGE_FROM_TEACHER
                && (mPageFrom & PAGE_FROM_DEFAULT) != PAGE_FROM_DEFAULT) {
            holder.mTvComment.setMaxLines(2);
            holder.mTvComment.setEllipsize(TextUtils.TruncateAt.END);
        }

        // The last row drops its divider.
        if (position == mList.size() - 1) {
            holder.mLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Stores the caller's list itself. getItemCount treats a null or empty list as zero rows.
     */
    public void setmList(List<StudentCommentListBean> list) {
        mList = list;
    }

    class CommentHolder extends RecyclerView.ViewHolder {

        ImageView mIvAvator;
        TextView mTvName;
        TextView mTvCourse;
        TextView mTvTime;
        TextView mTvComment;
        StarBar mStar;
        View mLine;
        FlowLayout mTagLayout;
        TextView mTeacherReply;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);

            mIvAvator = itemView.findViewById(R.id.student_icon);
            mTvName = itemView.findViewById(R.id.student_name);
            mTvCourse = itemView.findViewById(R.id.course_type);
            mTvTime = itemView.findViewById(R.id.comment_time);
            mTvComment = itemView.findViewById(R.id.comment_content);
            mStar = itemView.findViewById(R.id.ratingbar);
            mLine = itemView.findViewById(R.id.view_line);
            mTagLayout = itemView.findViewById(R.id.student_comment_tag_layout);
            mTeacherReply = itemView.findViewById(R.id.student_comment_teacher_reply);
        }
    }

    /**
     * Builds the content, two spaces, then desc. The content gets a 16dip size in the first color;
     * everything after it, spaces included, gets 13dip in the second. For "Good" and "#X#" the
     * text is "Good  #X#", with indexes 0-4 large and 4-9 small. Empty content becomes "", so the
     * first two spans cover nothing and desc alone is styled small.
     */
    private SpannableStringBuilder getSpannableStringBuilder(String content, String desc) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        AbsoluteSizeSpan disSizeSpan = new AbsoluteSizeSpan(13, true);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.COLOR_33333));
        ForegroundColorSpan disColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.COLOR_A1A6B3));

        if (TextUtils.isEmpty(content)) {
            content = "";
            spannableStringBuilder.append(desc);
        } else {
            spannableStringBuilder.append(content).append("  ").append(desc);
        }

        spannableStringBuilder.setSpan(sizeSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(disSizeSpan, content.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(disColorSpan, content.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }
}
