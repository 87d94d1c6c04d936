/*
 * Shows a student-comment section in one of three states chosen by setResponse: a server-error
 * panel with a tappable retry link when the response is null, an empty panel when there are no
 * comments, or a vertical comment list otherwise. Taps on the "look more" text and on the retry
 * link are passed to the IComment listener set through setmIComment. setPageFrom must run before
 * setResponse, because its value is copied into the adapter only when a list is built.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter.StudentCommentAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean;

public class NewClassCommentLayout extends LinearLayout {

    View rootview;
    RecyclerView mRcycleComment;
    private Context mContext;
    LinearLayout mLlRoot;
    LinearLayout mLlContent;
    LinearLayout mLlNoComment;
    TextView mTvLookMore;
    View mTvLookMoreLine;
    public IComment mIComment;
    ImageView mIvStatus;//网络状态图
    TextView mTvStatus;//网络提示文字
    /**
     * Passed to each StudentCommentAdapter that setResponse creates; it stays 8 unless setPageFrom
     * runs first.
     */
    private int mPageFrom = 8;

    public NewClassCommentLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void setPageFrom(int pageFrom) {
        mPageFrom = pageFrom;
    }

    public NewClassCommentLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init();
    }

    /**
     * Inflates the layout with this view as parent, so the inflated views become its children,
     * then caches the child views that setResponse and the click handlers use.
     */
    private void init() {
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_new, this);
        mLlRoot = rootview.findViewById(R.id.comment_root);
        mRcycleComment = rootview.findViewById(R.id.comment_recycle);
        mLlContent = rootview.findViewById(R.id.comment_content_layout);
        mLlNoComment = rootview.findViewById(R.id.no_comment_layout);
        mTvLookMore = rootview.findViewById(R.id.look_more);
        mTvLookMoreLine = rootview.findViewById(R.id.look_more_line);
        mIvStatus = rootview.findViewById(R.id.other_status_img);
        mTvStatus = rootview.findViewById(R.id.other_status_text);


        mTvLookMore.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (mIComment != null) {
                mIComment.comment();
            }

        });
    }


    public LinearLayout getmLlRoot() {
        return mLlRoot;
    }

    public void setmIComment(IComment mIComment) {
        this.mIComment = mIComment;
    }

    private BaseResponse<StudentCommentBean> response;

    /**
     * Keeps the response and picks one of three states; each call sets the visibility of the
     * content and empty panels afresh.
     */
    public void setResponse(BaseResponse<StudentCommentBean> response) {
        this.response = response;
        // A null response means the request failed, so the empty panel is reused to show the error
        // image and text.
        if (response == null) {
            mLlContent.setVisibility(View.GONE);
            mLlNoComment.setVisibility(View.VISIBLE);

            mIvStatus.setBackgroundResource(R.drawable.xeslogin_ic_common_server_error);

            // The string needs at least four characters, because the span below covers exactly its
            // last four: for a 20-character string it spans indices 16 to 20. LinkMovementMethod
            // is what lets that span receive taps.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(mContext.getString(R.string.network_service_error_text));
            mTvStatus.setMovementMethod(LinkMovementMethod.getInstance());
            ClickableSpan clickableSpan = new TextClick();
            spannableBuilder.setSpan(clickableSpan, spannableBuilder.length() - 4, spannableBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvStatus.setText(spannableBuilder);
        } else {
            // Missing data and an empty evaluateList are handled the same way and show the empty
            // panel.
            if (response.getData() == null || ListUtils.isEmpty(response.getData().evaluateList)) {
                mLlContent.setVisibility(View.GONE);
                mLlNoComment.setVisibility(View.VISIBLE);
            } else {
                mLlContent.setVisibility(View.VISIBLE);
                mLlNoComment.setVisibility(View.GONE);

                // The more link appears only when totalCount parses to a number above 1. "3" shows
                // it, while "1", an empty value or an unparseable value such as "abc" hides it,
                // through the else branch or the catch.
                if (!TextUtils.isEmpty(response.getData().totalCount)) {
                    try {
                        if (Integer.valueOf(response.getData().totalCount) > 1) {
                            mTvLookMore.setVisibility(View.VISIBLE);
                            mTvLookMoreLine.setVisibility(View.VISIBLE);
                        } else {
                            mTvLookMore.setVisibility(View.GONE);
                            mTvLookMoreLine.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        mTvLookMore.setVisibility(View.GONE);
                        mTvLookMoreLine.setVisibility(View.GONE);
                    }

                } else {
                    mTvLookMore.setVisibility(View.GONE);
                    mTvLookMoreLine.setVisibility(View.GONE);
                }

                // A new layout manager and adapter are built on every call. Nested scrolling is
                // turned off so the list does not dispatch nested scrolls to an enclosing
                // scrolling parent.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                linearLayoutManager.setSmoothScrollbarEnabled(false);

                mRcycleComment.setLayoutManager(linearLayoutManager);
                mRcycleComment.setNestedScrollingEnabled(false);
                StudentCommentAdapter adapter = new StudentCommentAdapter(mContext);
                adapter.setPageFrom(mPageFrom);
                adapter.setmList(response.getData().evaluateList);
                mRcycleComment.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * Click span on the error text. It reports the click to MethodAgent, returns early while
     * MethodAgent.trackSwitch is true, and otherwise asks the listener to retry.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            MethodAgent.onViewClicked(widget);
            MethodAgent.visualizedOnViewClicked(widget);
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (mIComment != null) {
                mIComment.retry();
            }
        }

        /**
         * Paints the span in a fixed link colour, underlined, over a white background.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#4caffd"));
            ds.setUnderlineText(true);
            ds.bgColor = Color.parseColor("#FFFFFF");
        }
    }


    public interface IComment {
        void comment();

        void retry();
    }
}
