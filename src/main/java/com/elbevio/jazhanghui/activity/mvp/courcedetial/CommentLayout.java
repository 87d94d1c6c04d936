/*
 * Shows a course's student comment section, switching in setResponse between a server-error state
 * with a tappable retry link, an empty state, and a content state with a total count, a look-more
 * link, one row of evaluation tags and the comment list. Tag chips and the look-more link report
 * taps through IComment.comment with an id (0 from look-more), the last parsed total and the
 * shared tag list, while the retry link calls IComment.retry. mCommentTotalCount and mEvaluateTags
 * are written by setResponse and read later by the click handlers, so a tap before any content
 * response sends 0 and an empty list.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter.StudentCommentAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity;

import java.util.ArrayList;

public class CommentLayout extends LinearLayout {
    private Context mContext;
    View rootview;
    RecyclerView mRcycleComment;
    TextView mTvSize;
    LinearLayout mLlRoot, mLlContent, mLlNoComment;
    TextView mTvLookMore;
    ImageView mIvStatus;
    TextView mTvStatus;
    /**
     * Set only when totalCount parses as an integer. After a failed parse it keeps its earlier
     * value, which is 0 if no earlier parse succeeded.
     */
    int mCommentTotalCount = 0;
    public IComment mIComment;
    /**
     * The same list instance is passed to every comment callback and is cleared and refilled in
     * place, so a caller that keeps the reference sees later updates.
     */
    private ArrayList<StudentCommentBean.EvaluateTagBean> mEvaluateTags;
    FlowLayout commentFlowlayout;
    private BaseResponse<StudentCommentBean> response;

    public CommentLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();

    }

    private void init() {
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment, this);

        mLlRoot = rootview.findViewById(R.id.comment_root);
        mRcycleComment = rootview.findViewById(R.id.comment_recycle);
        mTvSize = rootview.findViewById(R.id.comment_size);
        mLlContent = rootview.findViewById(R.id.comment_content_layout);
        mLlNoComment = rootview.findViewById(R.id.no_comment_layout);
        mTvLookMore = rootview.findViewById(R.id.look_more);
        mIvStatus = rootview.findViewById(R.id.other_status_img);
        mTvStatus = rootview.findViewById(R.id.other_status_text);

        commentFlowlayout = rootview.findViewById(R.id.class_detail_comment_tag_flowlayout);

        mEvaluateTags = new ArrayList<>();

        // The look-more tap sends 0 as the id, where a tag chip sends that tag's id.
        mTvLookMore.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mIComment != null) {
                mIComment.comment(0, mCommentTotalCount, mEvaluateTags);
            }
        });

    }

    public LinearLayout getmLlRoot() {
        return mLlRoot;
    }

    public void setmIComment(IComment mIComment) {
        this.mIComment = mIComment;
    }

    public void setResponse(BaseResponse<StudentCommentBean> response) {
        this.response = response;
        // A null response is treated as a server failure rather than an empty result, and the only
        // way out of this state is the retry callback.
        if (response == null) {
            mLlContent.setVisibility(GONE);
            mLlNoComment.setVisibility(VISIBLE);
            mIvStatus.setBackgroundResource(R.drawable.xeslogin_ic_common_server_error);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mContext.getString(R.string.network_service_error_text));
            // Without a movement method the ClickableSpan set below would be drawn but would not
            // receive taps.
            mTvStatus.setMovementMethod(LinkMovementMethod.getInstance());
            // The retry link spans the last four characters of the error string, so that string
            // must be at least four characters long in every language, or the start index goes
            // negative.
            spannableStringBuilder.setSpan(new TextClick(), spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvStatus.setText(spannableStringBuilder);
            return;
        }
        // For the empty state the count, tags and list are left untouched, so mCommentTotalCount
        // and mEvaluateTags keep whatever an earlier content response set.
        if (response.getData() == null || ListUtils.isEmpty(response.getData().evaluateList)) {
            mLlContent.setVisibility(GONE);
            mLlNoComment.setVisibility(VISIBLE);
            return;
        }
        mLlContent.setVisibility(VISIBLE);
        mLlNoComment.setVisibility(GONE);

        //大于2显示查看更多
        String count = response.getData().totalCount;
        // Traced: "5" shows the link, "2" hides it but keeps its space, "1" or "0" removes it,
        // "abc" throws during parsing and leaves it invisible, and an empty or null count removes
        // it.
        if (!TextUtils.isEmpty(count)) {
            try {
                int total = Integer.valueOf(count);
                if (total > 2) {
                    mTvLookMore.setVisibility(VISIBLE);
                } else {
                    if (total == 2) {
                        mTvLookMore.setVisibility(INVISIBLE);
                    } else {
                        mTvLookMore.setVisibility(GONE);
                    }
                }
            } catch (Exception e) {
                mTvLookMore.setVisibility(INVISIBLE);
            }
        } else {
            mTvLookMore.setVisibility(GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        mRcycleComment.setLayoutManager(linearLayoutManager);
        mRcycleComment.setNestedScrollingEnabled(false);
        //设置label
        int actuallyWidth = 0;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize reports the full display including system bars, and getSize is the fallback
        // below API 19.
        if (Build.VERSION.SDK_INT >= 19) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        commentFlowlayout.setVisibility(VISIBLE);
        MarginLayoutParams evaluateTagLayoutParams = (MarginLayoutParams) commentFlowlayout.getLayoutParams();
        // The space available for tags is the display width minus the flow layout's paddings and
        // side margins, e.g. 1080 - (0 + 0 + 30 + 30) = 1020 px.
        int maxW = point.x - (commentFlowlayout.getPaddingStart() + commentFlowlayout.getPaddingEnd()
                + evaluateTagLayoutParams.leftMargin + evaluateTagLayoutParams.rightMargin);
        ArrayList<StudentCommentBean.EvaluateTagBean> evaluateTags = response.getData().evaluateTags;
        // A missing tag list is treated as empty, so the comment list and total count below are
        // still bound.
        if (evaluateTags == null) {
            evaluateTags = new ArrayList<>();
        }
        mEvaluateTags.clear();
        mEvaluateTags.addAll(evaluateTags);
        commentFlowlayout.removeAllViews();
        // Chips are measured one by one, and the first chip that pushes the running width past
        // maxW is dropped along with all chips after it, so the tags always fit one row.
        // mEvaluateTags still holds every tag, including the ones not shown.
        for (StudentCommentBean.EvaluateTagBean evaluateTag : mEvaluateTags) {
            TextView textView = new TextView(getContext());
            MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(getContext(), 25));
            layoutParams.setMargins(0, ScreenUtil.dip2px(getContext(), 10), ScreenUtil.dip2px(getContext(), 10), 0);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12f);
            textView.setPadding(ScreenUtil.dip2px(getContext(), 10), 0, ScreenUtil.dip2px(getContext(), 10), 0);
            String tagText = evaluateTag.desc;
            int tagCount = evaluateTag.count;
            // The count in brackets is appended only when it is positive and is formatted by
            // tagCountSwitch. A tag with count 0 shows its description alone.
            if (tagCount > 0) {
                tagText += ("(" + EvaluateListActivity.tagCountSwitch(tagCount) + ")");
            }
            textView.setText(tagText);
            textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(getContext(), 25));
            // Each chip adds its measured width plus its 10 dp right margin, e.g. widths 200 and
            // 250 px with 30 px margins give 230 and then 510, compared against maxW.
            actuallyWidth = actuallyWidth + textView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            if (actuallyWidth > maxW) {
                break;
            }
            textView.setTextColor(getResources().getColorStateList(R.color.selector_student_comment_tag_select_color));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_comment_tag_stroke_selector));
            textView.setSelected(false);
            // The click handler reads this tag back with a cast to Integer, so the stored id must
            // box to Integer.
            textView.setTag(evaluateTag.id);
            textView.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                if (mIComment != null) {
                    mIComment.comment((Integer) v.getTag(), mCommentTotalCount, mEvaluateTags);
                }
            });
            commentFlowlayout.addView(textView);
        }

        StudentCommentAdapter studentCommentAdapter = new StudentCommentAdapter(mContext);
        studentCommentAdapter.setmList(response.getData().evaluateList);
        studentCommentAdapter.setPageFrom(16);
        mRcycleComment.setAdapter(studentCommentAdapter);
        studentCommentAdapter.notifyDataSetChanged();

        try {
            // On a successful parse the count is stored and formatted with tagCountSwitch. On
            // failure the raw text is shown unchanged and the stored total keeps its earlier
            // value.
            mCommentTotalCount = Integer.parseInt(response.getData().totalCount);
            mTvSize.setText(mContext.getString(R.string.all) + EvaluateListActivity.tagCountSwitch(mCommentTotalCount) + mContext.getString(R.string.tiao_comment));
        } catch (Exception e) {
            mTvSize.setText(mContext.getString(R.string.all) + response.getData().totalCount + mContext.getString(R.string.tiao_comment));
        }
    }

    /**
     * Retry link drawn inside the server-error message. When MethodAgent.trackSwitch is true the
     * tap is only passed to the tracking calls and retry is not invoked.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            MethodAgent.onViewClicked(widget);
            MethodAgent.visualizedOnViewClicked(widget);
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (mIComment != null) {
                mIComment.retry();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Colours the link, underlines it and gives it a white background, which replaces the
            // default link styling.
            ds.setColor(Color.parseColor("#4caffd"));
            ds.setUnderlineText(true);
            ds.bgColor = Color.parseColor("#FFFFFF");
        }
    }

    /**
     * Callback supplied by the owning screen. comment receives a tag id (0 from look-more), the
     * parsed total count and the shared tag list, and retry is requested from the error state.
     */
    public interface IComment {
        void comment(int evaluateId, int size, ArrayList<StudentCommentBean.EvaluateTagBean> data);

        void retry();
    }
}
