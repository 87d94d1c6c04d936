/*
 * Binds the detail list of one daily practice task: an optional header that shows the task itself,
 * then one row per student submission with text, an image grid, a voice list and a like button.
 * Rows and the header use the same view ids, so handleTxtDisplay, handleImages and handleVoice
 * serve both. The expand or collapse state of each text lives in mTextStateList and survives
 * rebinding until resetExpandState clears it. Header content and the challenge click both depend
 * on setHeaderData having supplied mHeaderData; before that the header shows only the challenge
 * area.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.listener.ImageCallback;
import com.garrora.xes.plugin.classgroup.base.viewholder.BaseViewHolder;
import com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.decoration.GridDividerItemDecoration;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeInfo;
import com.garrora.xes.plugin.classgroup.business.dailypractice.listener.OnRetryClickListener;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.plugin.classgroup.views.MyListView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are DailyTaskSubmitInfo submissions taken from the adapter's data list, while the header is
 * drawn from mHeaderData, which is kept apart from that list.
 */
public class DailyPracticeAdapter extends BaseHeadRecyclerAdapter<DailyPracticeInfo.DailyTaskSubmitInfo> {

    private final Context mContext;
    /**
     * Task id sent with every like request made from a row.
     */
    private final String mTaskId;
    /**
     * Null until setHeaderData is called; while null, convertHead skips the task content and the
     * challenge click returns at once.
     */
    private DailyPracticeInfo.DailyTaskCreateInfo mHeaderData;
    // 内容部分的最大行数
    private final int MAX_LINE_COUNT = 3;
    // 初始状态
    private final int STATE_UNKNOW = -1;
    // 内容未超过最大行数
    private final int STATE_NOT_OVERFLOW = 1;
    // 内容收缩状态
    private final int STATE_COLLAPSED = 2;
    // 内容展开状态
    private final int STATE_EXPANDED = 3;
    // 不添加图片分割线
    private final int UN_ADD_ITEM_DECORATION = -1;
    // 图片网格的分割线
    private final GridDividerItemDecoration dividerItemDecoration;
    // 判断文本当前是何种状态
    private SparseArray<Integer> mTextStateList = new SparseArray<>();
    // 是否参与过挑战
    private boolean isChallenged;
    /**
     * Set through setOnRetryClickListener and may stay null, in which case retry clicks on the
     * empty and error views do nothing.
     */
    private OnRetryClickListener mOnRetryClickListener;

    public DailyPracticeAdapter(Context context, String taskId) {
        mContext = context;
        mTaskId = taskId;
        // getDimension returns pixels, and dividing by density gives dp, which DensityUtil.dip2px
        // turns back into pixels against NimHelper's context; for example, 30 px at density 3 is
        // passed in as 10.
        final int spacing = DensityUtil.dip2px(NimHelper.getmContext(), context.getResources().getDimension(R.dimen.classgroup_bcm_px_10) / context.getResources().getDisplayMetrics().density);
        // One decoration instance with white dividers is shared by every image grid this adapter
        // binds, in rows and in the header alike.
        dividerItemDecoration = new GridDividerItemDecoration(spacing, context.getResources().getColor(R.color.classgroup_white));
    }

    /**
     * Every row uses the same layout whatever the view type.
     */
    public int getLayoutRes(int viewType) {
        return R.layout.classgroup_cards_function_daily_practice_detail_item;
    }

    @Override
    public void bind(BaseViewHolder holder, int position) {

    }

    /**
     * index is the submission's position in the data list, not its adapter position, which is why
     * handlePraise adds getHeadSize() when it refreshes a row. The same index also keys the row's
     * text state.
     */
    public void convert(final BaseViewHolder holder, final DailyPracticeInfo.DailyTaskSubmitInfo data, final int index) {

        // 设置内容
        handleExpandOrCollaspe(holder, data, index);

        // 设置头像
        holder.setImage(R.id.riv_avatar, new ImageCallback() {
            @Override
            public void callback(ImageView imageView) {
                // The avatar shows the default icon while loading and when the load fails, and
                // Glide caches both the source and the resized image on disk.
                Glide.with(mContext).load(data.studentIcon)
                        .placeholder(R.drawable.classgroup_im_personal_default_icon)
                        .error(R.drawable.classgroup_im_personal_default_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        });
        holder.setText(R.id.tv_submitter, data.studentName);
        holder.setText(R.id.tv_submit_time, data.updateTime);

        // 设置图片
        RecyclerView imagesView = (RecyclerView) holder.find(R.id.rv_images);
        // 设置录音
        MyListView voiceListView = (MyListView) holder.find(R.id.lv_recording);
        // A null or empty list hides the grid or the voice list, so a recycled row does not keep
        // the previous submission's media.
        handleImages(imagesView, data.submitAccessoryJsonArray, index);
        handleVoice(voiceListView, data.voice);

        // 设置点赞
        handlePraise(holder, data, index);
    }

    /**
     * Sets up the like button and the names line for one submission. A like is applied to the
     * local record only after the server answers, and the row is then rebound from that record.
     */
    private void handlePraise(BaseViewHolder holder, final DailyPracticeInfo.DailyTaskSubmitInfo data, final int index) {
        final TextView praiseNumView = holder.findText(R.id.tv_praise_num);
        TextView praiseNameView = holder.findText(R.id.tv_praise_name);
        if (data != null) {
            // A new listener is set on every bind, replacing the one left by whichever submission
            // this view showed before.
            praiseNumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When MethodAgent.trackSwitch is set, the click is only recorded and no like
                    // is sent.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // Without a network, a long toast is shown and nothing is requested.
                    if (!NetworkUtil.isNetAvailable(mContext)) {
                        Toast.makeText(mContext, R.string.classgroup_net_fail_toast,
                                Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The liker is the signed-in user read from preferences, and studentId
                    // identifies whose submission is being liked.
                    Map<String, String> param = new HashMap<>();
                    param.put("taskId", mTaskId);
                    param.put("praiseId", PreferenceUtil.getStr("student_id"));
                    param.put("praiseName", PreferenceUtil.getStr("user_name"));
                    param.put("studentId", data.studentId);
                    NetHelper.getInstance().request(NetAPI.getApi().dailyTaskLike(param), new NetSubscriber<BaseResponse>() {
                        @Override
                        public void onDataWithoutView(BaseResponse response) {
                            super.onDataWithoutView(response);
                            // On success the local record is patched instead of reloaded. The
                            // user's name goes first in the comma-separated list, so "Ann" becomes
                            // "Me,Ann", while an empty or null list becomes just the user's name.
                            String orignNameList = data.praiseName;
                            String newNameList = TextUtils.isEmpty(orignNameList) ? PreferenceUtil.getStr("user_name") : PreferenceUtil.getStr("user_name") + "," + orignNameList;
                            data.praiseName = newNameList;
                            data.isPraised = "1";
                            // A count that does not parse is taken as 0, so "5" becomes "6" while
                            // null or "abc" becomes "1".
                            int oldCount = 0;
                            try {
                                oldCount = Integer.parseInt(data.praiseCount);
                            } catch (Exception e) {
                            }
                            data.praiseCount = String.valueOf(oldCount + 1); // 数量+1
                            // Adapter positions include the header rows, so the data index is
                            // shifted by getHeadSize() to refresh the right row.
                            notifyItemChanged(index + getHeadSize());
                        }
                    });
                }
            });

            // 点赞人数超过99人的直接显示99+，其他正常显示
            int praiseCount = -1;
            // praiseCount stays -1 when the string is null or not a number, and the checks below
            // treat that the same as having no likes.
            if (data.praiseCount != null) {
                try {
                    praiseCount = Integer.parseInt(data.praiseCount);
                } catch (Exception e) {
                }
            }
            // Once liked, the button is disabled so the same user cannot like again from this row.
            // A count above 99 shows as 99+, so 150 displays "99+" while 42 displays the raw
            // string "42".
            if ("1".equals(data.isPraised)) {
                praiseNumView.setEnabled(false);
                praiseNumView.setText(data.praiseCount);
                if (praiseCount > 99) {
                    praiseNumView.setText("99+");
                } else {
                    praiseNumView.setText(data.praiseCount);
                }
            } else {
                praiseNumView.setEnabled(true);
                // A row that is not yet liked shows a number only for a positive count; a count of
                // zero or less, or one that did not parse, shows the like label instead.
                if (praiseCount > 0) {
                    if (praiseCount > 99) {
                        praiseNumView.setText("99+");
                    } else {
                        praiseNumView.setText(data.praiseCount);
                    }
                } else {
                    praiseNumView.setText(R.string.classgroup_cards_function_daily_practice_praise);
                }
            }
            // The names line appears only when the count is positive and is emptied otherwise, so
            // a recycled view shows no stale names.
            if (praiseCount > 0) {
                praiseNameView.setVisibility(View.VISIBLE);
                praiseNameView.setText(data.praiseName);
            } else {
                praiseNameView.setVisibility(View.GONE);
                praiseNameView.setText("");
            }
        }
    }

    /**
     * Submission text uses the same measuring logic and the same state table as the header text,
     * keyed by the row's data index.
     */
    private void handleExpandOrCollaspe(BaseViewHolder holder, DailyPracticeInfo.DailyTaskSubmitInfo dailyTaskInfo, final int index) {
        TextView practiceContent = holder.findText(R.id.tv_practice_content);
        TextView expandOrCollapse = holder.findText(R.id.tv_expand_or_collapse);
        handleTxtDisplay(dailyTaskInfo.submitContent, index, practiceContent, expandOrCollapse);
    }

    /**
     * 具体处理文字的隐藏和展示
     */
    private void handleTxtDisplay(final String text, final int index, final TextView tvPracticeContent, final TextView tvExpandOrCollaspe) {
        // Empty text hides both views and is recorded as not overflowing, so its toggle never
        // reacts to a click.
        if (TextUtils.isEmpty(text)) {
            tvExpandOrCollaspe.setVisibility(View.GONE);
            tvPracticeContent.setVisibility(View.GONE);
            mTextStateList.put(index, STATE_NOT_OVERFLOW);
        } else {
            tvExpandOrCollaspe.setVisibility(View.VISIBLE);
            tvPracticeContent.setVisibility(View.VISIBLE);
            // A missing entry reads as STATE_UNKNOW, meaning this text has not yet been measured
            // at this key.
            int currentState = mTextStateList.get(index, STATE_UNKNOW);
            if (currentState == STATE_UNKNOW) {
                // The line count is only known after layout, so a one-shot pre-draw listener reads
                // it from the full text. Above MAX_LINE_COUNT the text is cut to 3 lines and
                // stored as collapsed; at 3 lines or fewer the toggle is hidden and the text is
                // stored as not overflowing.
                ViewTreeObserver observer = tvPracticeContent.getViewTreeObserver();
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        tvPracticeContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        // 因为这个回调会回调多次，获取完行数后马上去掉监听
                        // 如果内容超过最大行数，才进行处理
                        if (tvPracticeContent.getLineCount() > MAX_LINE_COUNT) {
                            // 如果内容超过最大行数，则设置最大行数，显示展开全文
                            tvPracticeContent.setMaxLines(MAX_LINE_COUNT);
                            tvExpandOrCollaspe.setVisibility(View.VISIBLE);
                            tvExpandOrCollaspe.setText(mContext.getString(R.string.classgroup_cards_function_daily_practice_expand));
                            mTextStateList.put(index, STATE_COLLAPSED);
                        } else {
                            tvExpandOrCollaspe.setVisibility(View.GONE);
                            mTextStateList.put(index, STATE_NOT_OVERFLOW);
                        }
                        return true;// 返回true，标识View的绘制继续进行
                    }
                });
                // The line limit is lifted before the text is set, so the listener counts every
                // line rather than a limit left on a recycled view.
                tvPracticeContent.setMaxLines(Integer.MAX_VALUE);
                tvPracticeContent.setText(text);
            } else {
                // A known state is reapplied directly without measuring again, so scrolling back
                // keeps an expanded text expanded.
                switch (currentState) {
                    case STATE_COLLAPSED:
                        tvPracticeContent.setMaxLines(MAX_LINE_COUNT);
                        tvExpandOrCollaspe.setVisibility(View.VISIBLE);
                        tvExpandOrCollaspe.setText(mContext.getString(R.string.classgroup_cards_function_daily_practice_expand));
                        break;
                    case STATE_EXPANDED:
                        tvPracticeContent.setMaxLines(Integer.MAX_VALUE);
                        tvExpandOrCollaspe.setVisibility(View.VISIBLE);
                        tvExpandOrCollaspe.setText(mContext.getString(R.string.classgroup_cards_function_daily_practice_collapse));
                        break;
                    case STATE_NOT_OVERFLOW:
                        tvExpandOrCollaspe.setVisibility(View.GONE);
                        break;
                }
                tvPracticeContent.setText(text);
            }

            // The toggle reads the stored state at click time: collapsed expands, expanded
            // collapses, and any other state, including a text not yet measured, leaves the view
            // as it is.
            tvExpandOrCollaspe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    int currentState = mTextStateList.get(index, STATE_UNKNOW);
                    if (currentState == STATE_COLLAPSED) {
                        tvPracticeContent.setMaxLines(Integer.MAX_VALUE);
                        tvExpandOrCollaspe.setText(mContext.getString(R.string.classgroup_cards_function_daily_practice_collapse));
                        mTextStateList.put(index, STATE_EXPANDED);
                    } else if (currentState == STATE_EXPANDED) {
                        tvPracticeContent.setMaxLines(MAX_LINE_COUNT);
                        tvExpandOrCollaspe.setText(mContext.getString(R.string.classgroup_cards_function_daily_practice_expand));
                        mTextStateList.put(index, STATE_COLLAPSED);
                    }
                }
            });
        }
    }

    // 设置图片资源
    private void handleImages(RecyclerView imagesView, List<DailyPracticeInfo.SubmitAccessory> accessories, int index) {
        // Four images go in two columns to make a 2x2 grid; any other count uses three columns, so
        // 5 images fill one full row and two cells of the next.
        if (accessories != null && accessories.size() > 0) {
            imagesView.setVisibility(View.VISIBLE);
            // 设置布局管理器
            if (accessories.size() == 4) {
                imagesView.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                imagesView.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            // 设置item间隔
            imagesView.removeItemDecoration(dividerItemDecoration);
            // The shared decoration is removed before it is added, so a rebound view does not
            // collect a second copy and double its spacing.
            imagesView.addItemDecoration(dividerItemDecoration, 0);
            // 设置适配器
            DailyPracticeImageAdapter imageAdapter = new DailyPracticeImageAdapter(mContext);
            // A new image adapter is built and attached on every bind.
            imageAdapter.setData(accessories);
            // URLs are collected in the same order as the grid, so the clicked position picks the
            // matching image in the viewer.
            final List<String> imageList = new ArrayList<>();
            for (DailyPracticeInfo.SubmitAccessory submitAccessory : accessories) {
                imageList.add(submitAccessory.url);
            }
            imageAdapter.setOnImageClickListener(new DailyPracticeImageAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                    // The full image list goes to the viewer along with the clicked position, so
                    // the user can page through the other images from there.
                    Intent imageShowIntent = new Intent(mContext, FeedbackImageShowActivity.class);
                    imageShowIntent.putExtra("PAGERPOSITION", position);
                    imageShowIntent.putExtra("images", (Serializable) imageList);
                    mContext.startActivity(imageShowIntent);
                }
            });
            imagesView.setAdapter(imageAdapter);
        } else {
            imagesView.setVisibility(View.GONE);
        }
    }

    // 设置录音
    private void handleVoice(MyListView voiceListView, List<DailyPracticeInfo.Voice> voiceList) {
        // A new DailyTaskRecordingAdapter is built on every bind, and a null or empty list hides
        // the voice list.
        if (voiceList != null && voiceList.size() > 0) {
            voiceListView.setVisibility(View.VISIBLE);
            DailyTaskRecordingAdapter adapter = new DailyTaskRecordingAdapter(mContext);
            adapter.refreshAdapter(voiceList);
            voiceListView.setAdapter(adapter);
        } else {
            voiceListView.setVisibility(View.GONE);
        }
    }


    /**
     * Binds the header only when the view type equals the task layout id; header views of any
     * other type are left untouched.
     */
    public void convertHead(BaseViewHolder holder, int type, final int index) {
        if (R.layout.classgroup_cards_function_daily_practice_item == type) {
            if (mHeaderData != null) {
                String endTimeStr = String.format(
                        mContext.getString(R.string.classgroup_cards_function_daily_practice_end_time)
                        , mHeaderData.endTime);
                // The end time and submit count are placed into format strings taken from
                // resources.
                holder.setText(R.id.tv_end_time, endTimeStr);
                if (TextUtils.isEmpty(mHeaderData.title)) {
                    holder.findText(R.id.tv_practice_title).setVisibility(View.GONE);
                } else {
                    holder.findText(R.id.tv_practice_title).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_practice_title, mHeaderData.title);
                }
                String submitNumStr = String.format(
                        mContext.getString(R.string.classgroup_cards_function_daily_practice_submit_persons)
                        , mHeaderData.submitCount);
                holder.setText(R.id.tv_submit_persons, submitNumStr);
                TextView practiceContent = holder.findText(R.id.tv_practice_content);
                TextView expandOrCollapse = holder.findText(R.id.tv_expand_or_collapse);
                // The header text uses Integer.MAX_VALUE as its state key, so it cannot clash with
                // any row's data index.
                handleTxtDisplay(mHeaderData.content, Integer.MAX_VALUE, practiceContent, expandOrCollapse);

                RecyclerView imagesView = (RecyclerView) holder.find(R.id.rv_images);
                MyListView voiceListView = (MyListView) holder.find(R.id.lv_recording);
                handleImages(imagesView, mHeaderData.accessories, index);
                handleVoice(voiceListView, mHeaderData.voice);
            }
            // A user who has already taken part sees no challenge area, and the listener is
            // cleared so the hidden button does nothing.
            if (isChallenged) {
                holder.find(R.id.ll_go_to_challenge).setVisibility(View.GONE);
                holder.findText(R.id.tv_go_to_challenge).setOnClickListener(null);
            } else {
                holder.find(R.id.ll_go_to_challenge).setVisibility(View.VISIBLE);
                holder.findText(R.id.tv_go_to_challenge).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        // A click that comes before the header data has arrived does nothing.
                        if (mHeaderData == null) {
                            return;
                        }
                        // The task's title, content, end time, id, photos and voice are passed to
                        // the submit screen, with both lists sent as Serializable.
                        Intent intent = new Intent(mContext, DailyPracticeSubmitActivity.class);
                        intent.putExtra("DAILY_PRACTICE_TITLE", mHeaderData.title);
                        intent.putExtra("DAILY_PRACTICE_CONTENT", mHeaderData.content);
                        intent.putExtra("DAILY_PRACTICE_END_TIME", mHeaderData.endTime);
                        intent.putExtra("DAILY_PRACTICE_TASK_ID", mHeaderData.taskId);
                        intent.putExtra("DAILY_PRACTICE_PHOTOS", (Serializable) mHeaderData.accessories);
                        intent.putExtra("DAILY_PRACTICE_VOICE", (Serializable) mHeaderData.voice);
                        // Only an Activity can receive the result for request code 10000; with any
                        // other context, nothing is started.
                        if (mContext instanceof Activity) {
                            ((Activity)mContext).startActivityForResult(intent, 10000);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void convertEmpty(BaseViewHolder holder) {
        // The empty and error states both use the same retry text, which forwards its click to
        // mOnRetryClickListener.
        holdEmptyView(holder.findText(R.id.tv_click_and_retry));
    }

    @Override
    public void convertError(BaseViewHolder holder) {
        holdEmptyView(holder.findText(R.id.tv_click_and_retry));
    }

    private void holdEmptyView(TextView textView) {
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (mOnRetryClickListener != null) {
                        mOnRetryClickListener.onRetryClick();
                    }
                }
            });
        }
    }

    // 设置头部数据
    public void setHeaderData(DailyPracticeInfo.DailyTaskCreateInfo dailyTaskInfo, boolean isChallenged) {
        // notifyDataSetChanged rebinds the header and every row, so both the new task data and the
        // new challenge flag show at once.
        mHeaderData = dailyTaskInfo;
        this.isChallenged = isChallenged;
        notifyDataSetChanged();
    }

    // 设置空页面点击重试监听
    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    /**
     * 重置展开状态
     */
    public void resetExpandState() {
        // Clears row and header states alike, so every text is measured again on its next bind.
        // States are keyed by index, so any entry left behind would apply to whichever submission
        // later takes that index.
        mTextStateList.clear();
    }
}
