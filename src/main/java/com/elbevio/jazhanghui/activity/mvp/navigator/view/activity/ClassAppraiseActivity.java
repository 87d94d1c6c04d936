/*
 * Drives the class-card appraisal from intent extras to a posted result. initEventAndData binds
 * the views, then either renders the passed card at once or shows the loading state and asks the
 * presenter for the card; queryCommentDataSucc and doRetry complete that loop. showCard picks the
 * option rows or the two star rows. The choices collect in shared fields (mRatedOptions,
 * mTeacherStars, mVenueStars and the two tag lists), which submitAppraise reads into one
 * AppraiseBean. After the presenter's success, a card id routes through sendAction to
 * sendActionSuccess; both routes end in finishAppraised, which sets the result, posts the event
 * and finishes.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.message.utils.RatingBar;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.widget.calendar.utils.CalendarDateUtils;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.AppraiseAdapter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AppraiseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvaluateOptions;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.ClassAppraiseContract;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.ClassAppraisePresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment.FnishAppRaiseEvent;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransferClassEntity;
import com.garrora.xes.app.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 课后评价 (evaluate type 2: the class card's appraisal; types 0 and 1 are ClassAndVenueAppraiseActivity's). Opened
 * with the class and its card (a dynamic or message card: startItsSeft) or with a card id alone (a push or scheme:
 * startItsSelf; the card is then fetched). A card with evaluate_info options is rated one option a row
 * (rv_appraise); else the teacher and the venue are rated with stars and their tags (star_tags). The appraisal is
 * sent through the presenter; once it is taken, the card's click is reported, FnishAppRaiseEvent is posted and the
 * page closes.
 */
public class ClassAppraiseActivity extends MvpActivity<ClassAppraisePresenter> implements ClassAppraiseContract.View {

    /**
     * Extra keys shared by the two start methods and initEventAndData; the writer and the reader
     * must use the same strings.
     */
    private static final String KEY_CLASS_INFO = "classInfo";
    private static final String KEY_CARD_INFO = "cardInfo";
    private static final String KEY_CARD_ID = "cardID";
    /** The card's evaluate_type this page answers. */
    private static final int EVALUATE_TYPE = 2;
    /**
     * Cap on chosen tags per star row; tagView checks it against each row's own list, so the
     * teacher and the venue can have up to 12 tags together.
     */
    private static final int MAX_TAGS = 6;
    /**
     * Comment cap counted with String.length; the text watcher enforces it and tv_remain_count
     * shows what is left.
     */
    private static final int MAX_COMMENT = 500;

    /**
     * These views are found by id in initEventAndData, not bound by a library.
     */
    ClassInfoLayout mClassInfoLayout;
    EditText mEtAppraise;
    TextView mTvRemainCount;
    CheckBox mRbAnonymousOrCallBack;
    TextView mBtnSubmit;
    NestedScrollView scrollView;
    LinearLayout mLlRootLayout;
    TextView mAnonymousWarnTv;
    ImageView mAnonymousWarnImg;
    TextView classLessonMarkTitleTv;
    TextView teacherMarkTitleTv;
    TextView venueMarkTitleTv;
    RatingBar teacherStarBar;
    RatingBar venueStarBar;
    TextView teacherMarkDes;
    TextView venueMarkDes;
    LinearLayout teacherTagParentLayout;
    FlowLayout teacherTagLayout;
    LinearLayout venueTagParentLayout;
    FlowLayout venueTagLayout;
    RelativeLayout rlPangtingLayout;
    TextView ptTv;
    TextView unPtTv;
    RelativeLayout llIncAppraiseOld;
    TextView tvClassAppraiseDes;
    RecyclerView mRvAppraise;
    LinearLayout llIncAppraise;
    MultipleStatusLayout multipleStatusLayout;
    TextView titleTv;

    /**
     * Card being answered, taken from the card extra or the id extra; it keys the fetch, the
     * submitted bean, the click report and the finishing event.
     */
    private String mCardId;
    /**
     * Set from the intent or by the fetch; while it is null, doRetry keeps refetching.
     */
    private CardNotices mCardInfo;
    /**
     * Comes from the extra; when absent, showCard builds it from the card's ext with classOf.
     */
    private TransferClassEntity mClassInfo;
    /**
     * Set only when the card has option rows; submitAppraise uses it to tell the two layouts
     * apart.
     */
    private AppraiseAdapter mAppraiseAdapter;
    /**
     * Replaced by the list that the adapter's all-check callback hands over.
     */
    private ArrayList<EvaluateOptions> mRatedOptions = new ArrayList<>();
    /**
     * Tag ids chosen per star row; a row's list is cleared whenever its rating changes, since the
     * offered tags depend on the score.
     */
    private final List<String> mTeacherTags = new ArrayList<>();
    private final List<String> mVenueTags = new ArrayList<>();
    /**
     * Teacher stars from the rating bar, overwritten in submitAppraise by the last option's score
     * on the option layout; this is the score the finishing event carries.
     */
    private int mTeacherStars;
    private int mVenueStars;

    /** Opens the appraisal of a class from its card (the dynamic list, the message detail). */
    public static void startItsSeft(Context context, TransferClassEntity classInfo, CardNotices cardInfo) {
        Intent intent = new Intent(context, ClassAppraiseActivity.class);
        // Both objects travel as extras and are read back with getSerializableExtra.
        intent.putExtra(KEY_CLASS_INFO, classInfo);
        intent.putExtra(KEY_CARD_INFO, cardInfo);
        context.startActivity(intent);
    }

    /** Opens the appraisal of a card known by its id only (push, scheme); the card is fetched. */
    public static void startItsSelf(Context context, String cardId) {
        Intent intent = new Intent(context, ClassAppraiseActivity.class);
        intent.putExtra(KEY_CARD_ID, cardId);
        context.startActivity(intent);
    }

    /**
     * The "type" its callers track for an appraisal entry: the venue appraisal's action is "教学点评价", any other
     * "普通评价" (labels as ClassAndVenueAppraiseActivity tracks them; the tree names no other).
     */
    public static String getEvaTypeValue(int evaluateType, int classType, String actionUrl) {
        // Only the action url decides the label; a null actionUrl gives 普通评价, since equals is
        // called on the constant.
        if (ClassAndVenueAppraiseActivity.CLASS_AND_VENUE_APPRAISE_VENUE_ACTION_URL.equals(actionUrl)) {
            return "教学点评价";
        }
        return "普通评价";
    }

    @Override
    protected void initInject() {
        // Fills the injected fields, mPresenter among them, through the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_class_appraise_layout;
    }

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        // Same view as the multipleStatusLayout field, looked up again here for the base class.
        return findViewById(R.id.student_comment_MultipleStatusLayout);
    }

    @Override
    protected void initEventAndData() {
        mClassInfoLayout = findViewById(R.id.class_info_layout);
        mEtAppraise = findViewById(R.id.et_appraise);
        mTvRemainCount = findViewById(R.id.tv_remain_count);
        mRbAnonymousOrCallBack = findViewById(R.id.rb_anonymous_or_callback);
        mBtnSubmit = findViewById(R.id.btn_submit_appraise);
        scrollView = findViewById(R.id.scrol_view);
        mLlRootLayout = findViewById(R.id.ll_root_layout);
        mAnonymousWarnTv = findViewById(R.id.student_comment_anonymous_warn_tv);
        mAnonymousWarnImg = findViewById(R.id.student_comment_anonymous_warn_img);
        classLessonMarkTitleTv = findViewById(R.id.appraise_mark_title_tv);
        teacherMarkTitleTv = findViewById(R.id.student_comment_teacher_mark_title_tv);
        venueMarkTitleTv = findViewById(R.id.student_comment_class_mark_title_tv);
        teacherStarBar = findViewById(R.id.student_comment_teacher_mark_ratingbar);
        venueStarBar = findViewById(R.id.student_comment_class_mark_ratingbar);
        teacherMarkDes = findViewById(R.id.student_comment_teacher_mark_star_mean);
        venueMarkDes = findViewById(R.id.student_comment_class_mark_mean);
        teacherTagParentLayout = findViewById(R.id.student_comment_teacher_mark_tag_layout);
        teacherTagLayout = findViewById(R.id.student_comment_teacher_mark_tag_flowlayout);
        venueTagParentLayout = findViewById(R.id.student_comment_class_mark_tag_layout);
        venueTagLayout = findViewById(R.id.student_comment_class_mark_tag_flowlayout);
        rlPangtingLayout = findViewById(R.id.xes_student_comment_pt_layout);
        ptTv = findViewById(R.id.xes_student_comment_tv_pangting);
        unPtTv = findViewById(R.id.xes_student_comment_tv_wei_pangting);
        llIncAppraiseOld = findViewById(R.id.inc_appraise_old);
        tvClassAppraiseDes = findViewById(R.id.tv_class_appraise_des);
        mRvAppraise = findViewById(R.id.rv_appraise);
        llIncAppraise = findViewById(R.id.inc_appraise);
        multipleStatusLayout = findViewById(R.id.student_comment_MultipleStatusLayout);
        // The title view's id comes from another module's R class.
        titleTv = findViewById(com.elbevio.english.R.id.tv_title);

        setTitle(getString(R.string.hk_course_evaluate));
        rlPangtingLayout.setVisibility(View.GONE);
        // Submit stays disabled until a rating turns it on: a teacher score above 0, or the
        // adapter reporting every option rated.
        mBtnSubmit.setEnabled(false);
        // The layout manager is set here so that showCard can attach an adapter at any time.
        mRvAppraise.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        // Either extra may be missing; the presence of the card extra decides which path runs.
        mClassInfo = (TransferClassEntity) intent.getSerializableExtra(KEY_CLASS_INFO);
        mCardInfo = (CardNotices) intent.getSerializableExtra(KEY_CARD_INFO);
        // With the card in hand the page renders at once; otherwise only the id is known, so the
        // card is fetched and shown later in queryCommentDataSucc.
        if (mCardInfo != null) {
            mCardId = mCardInfo.getCard_id();
            showCard(mCardInfo);
        } else {
            mCardId = intent.getStringExtra(KEY_CARD_ID);
            stateLoading();
            mPresenter.queryCommentData(mCardId);
        }
    }

    @Override
    protected void doRetry() {
        // A retry refetches only on the fetched path; a page opened with its card has nothing to
        // reload.
        if (mCardInfo == null) {
            stateLoading();
            mPresenter.queryCommentData(mCardId);
        }
    }

    @Override
    protected void setListener() {
        mEtAppraise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // An over-long text, e.g. a 520-char paste, is cut to its first 500 chars and the
                // cursor moved to the end. setText runs this watcher again with 500 chars, which
                // then shows 0, so the early return skips no count update.
                if (text.length() > MAX_COMMENT) {
                    String cut = text.substring(0, MAX_COMMENT);
                    mEtAppraise.setText(cut);
                    mEtAppraise.setSelection(cut.length());
                    return;
                }
                mTvRemainCount.setText(String.valueOf(MAX_COMMENT - text.length()));
            }
        });
        // A checked box means anonymous: the warning text follows it here, and submitAppraise maps
        // it to show_name "N".
        mRbAnonymousOrCallBack.setOnCheckedChangeListener((buttonView, isChecked) ->
                mAnonymousWarnTv.setText(getString(isChecked ? R.string.xes_student_comment_hide_name_head_warn
                        : R.string.xes_student_comment_show_name_head_warn)));
        mBtnSubmit.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            submitAppraise();
        });
    }

    /** Fills the page from the card: the class, then the rows to rate. */
    private void showCard(CardNotices card) {
        // Leaves the loading state first, because this is also the fetch's success path.
        stateMain();
        CardNotices.ExtObject ext = firstExt(card);
        // A class from the intent wins; only without one is it built from the card.
        if (mClassInfo == null) {
            mClassInfo = classOf(ext);
        }
        mClassInfoLayout.bindData(mClassInfo, true);
        // Option rows need a non-empty options list; a null or empty list falls back to the star
        // layout.
        if (ext != null && ext.evaluate_info != null && ext.evaluate_info.options != null
                && !ext.evaluate_info.options.isEmpty()) {
            llIncAppraiseOld.setVisibility(View.GONE);
            llIncAppraise.setVisibility(View.VISIBLE);
            classLessonMarkTitleTv.setText(ext.evaluate_info.title);
            mAppraiseAdapter = new AppraiseAdapter(this, ext.evaluate_info.options);
            // The adapter reports whether every option is rated, together with the rated options;
            // submit's enabled state follows that flag.
            mAppraiseAdapter.setOnAllCheckListener((isCheck, options) -> {
                mRatedOptions = options;
                mBtnSubmit.setEnabled(isCheck);
            });
            mRvAppraise.setAdapter(mAppraiseAdapter);
        } else {
            llIncAppraise.setVisibility(View.GONE);
            llIncAppraiseOld.setVisibility(View.VISIBLE);
            // A missing ext or missing star_tags still shows both star rows, only without titles,
            // descriptions or tags.
            CardNotices.StarTagsBean starTags = ext != null ? ext.star_tags : null;
            if (starTags != null) {
                tvClassAppraiseDes.setText(starTags.getTitle());
            }
            CardNotices.StarTagsBean.TeacherBean teacher = starTags != null ? starTags.getTeacher() : null;
            CardNotices.StarTagsBean.TeacherBean venue = starTags != null ? starTags.getVenue() : null;
            bindStars(teacher, teacherMarkTitleTv, teacherStarBar, teacherMarkDes, teacherTagParentLayout,
                    teacherTagLayout, mTeacherTags, true);
            bindStars(venue, venueMarkTitleTv, venueStarBar, venueMarkDes, venueTagParentLayout, venueTagLayout,
                    mVenueTags, false);
        }
    }

    /**
     * One star row: its title; a rating shows the description of that score and its tags (up to MAX_TAGS chosen,
     * kept in chosenTags). The teacher's rating enables the submit button.
     */
    private void bindStars(CardNotices.StarTagsBean.TeacherBean bean, TextView title, RatingBar bar, TextView des,
                           LinearLayout tagParent, FlowLayout tagLayout, List<String> chosenTags, boolean isTeacher) {
        // Tags start hidden until a rating picks an item that has tags.
        tagParent.setVisibility(View.GONE);
        if (bean != null) {
            title.setText(bean.getTitle());
        }
        bar.setStepSize(RatingBar.StepSize.Full);
        bar.setClickable(true);
        bar.setOnRatingChangeListener(stars -> {
            // ceil rounds a fractional value up to a whole score, e.g. 3.2 to 4, so it can match
            // an item's integer score.
            int score = (int) Math.ceil(stars);
            if (isTeacher) {
                mTeacherStars = score;
                // Only the teacher's row gates submit, and a teacher score of 0 disables it again;
                // the venue may stay unrated.
                mBtnSubmit.setEnabled(score > 0);
            } else {
                mVenueStars = score;
            }
            // A new score brings a new tag set, so earlier picks and their views are dropped
            // before the new tags are added.
            chosenTags.clear();
            tagLayout.removeAllViews();
            // The item is looked up by exact score; with no match, the description is cleared and
            // the tags stay hidden.
            CardNotices.StarTagsBean.TeacherBean.ItemBean item = itemOf(bean, score);
            des.setText(item != null ? item.getScore_desc() : "");
            List<CardNotices.TagsBean> tags = item != null ? item.getTags() : null;
            tagParent.setVisibility(tags == null || tags.isEmpty() ? View.GONE : View.VISIBLE);
            // The loop condition also guards against a null tag list.
            for (int i = 0; tags != null && i < tags.size(); i++) {
                tagLayout.addView(tagView(tags.get(i), chosenTags));
            }
        });
    }

    /**
     * Returns the first item whose score equals the given one, or null when the row, its items or
     * a match is missing; with duplicate scores the first item wins.
     */
    private static CardNotices.StarTagsBean.TeacherBean.ItemBean itemOf(CardNotices.StarTagsBean.TeacherBean bean, int score) {
        if (bean == null || bean.getItem() == null) {
            return null;
        }
        for (CardNotices.StarTagsBean.TeacherBean.ItemBean item : bean.getItem()) {
            if (item.getScore() == score) {
                return item;
            }
        }
        return null;
    }

    /**
     * Builds a selectable chip 25dp high, with 10dp top and right margins and 12dp side padding;
     * its selected state drives the colour and background selectors.
     */
    private TextView tagView(CardNotices.TagsBean tag, List<String> chosenTags) {
        TextView textView = new TextView(this);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtil.dip2px(this, 25f));
        lp.setMargins(0, ScreenUtil.dip2px(this, 10f), ScreenUtil.dip2px(this, 10f), 0);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12f);
        textView.setPadding(ScreenUtil.dip2px(this, 12f), 0, ScreenUtil.dip2px(this, 12f), 0);
        textView.setText(tag.getTag_desc());
        textView.setTextColor(getResources().getColorStateList(R.color.selector_student_comment_tag_select_color));
        textView.setBackground(getResources().getDrawable(R.drawable.student_comment_tag_selector));
        textView.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            // Deselecting removes the tag id by value with List.remove(Object), dropping its first
            // occurrence.
            if (view.isSelected()) {
                view.setSelected(false);
                chosenTags.remove(tag.getTag_id());
            } else if (chosenTags.size() < MAX_TAGS) {
                view.setSelected(true);
                chosenTags.add(tag.getTag_id());
            } else {
                ToastUtil.showShortToast(this, getString(R.string.class_venue_appraise_tag_warn));
            }
        });
        return textView;
    }

    /**
     * When the card has actions, the ext comes from the first one; otherwise it comes from the
     * card itself, so card.ext is read only when there are no actions.
     */
    private static CardNotices.ExtObject firstExt(CardNotices card) {
        List<CardNotices.Actions> actions = card.getActions();
        if (actions == null || actions.isEmpty()) {
            return card.ext;
        }
        return actions.get(0).getExt();
    }

    /** The class as the card's ext gives it (as the dynamic list builds it). */
    private static TransferClassEntity classOf(CardNotices.ExtObject ext) {
        // The class time defaults to empty, so a null ext or an empty class_time yields an entity
        // with an empty time, not a null one.
        TransferClassEntity entity = new TransferClassEntity();
        entity.setClassTimeName("");
        if (ext == null) {
            return entity;
        }
        entity.setClassId(ext.class_id);
        entity.setCourseId(ext.course_id);
        entity.setClassName(ext.class_name);
        entity.setClassType(ext.class_type);
        entity.setArea(ext.class_address);
        entity.setTeacherName(ext.teacher_name);
        entity.setTutorName(ext.tutor_teacher);
        if (!TextUtils.isEmpty(ext.class_time)) {
            // The start time is reformatted from the short date-time format to the calendar
            // format, and the end time, reformatted to hours and minutes, is appended after a
            // dash; an empty result from either step leaves that part out.
            String time = CalendarDateUtils.formateTime(ext.class_time, DateUtil.dateTimeShortformat, CalendarDateUtils.dateTimeFormat);
            if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(ext.class_end_time)) {
                String end = CalendarDateUtils.formateTime(ext.class_end_time, DateUtil.dateTimeShortformat, DateUtil.hourMinuteFormat);
                if (!TextUtils.isEmpty(end)) {
                    time = time + "-" + end;
                }
            }
            entity.setClassTimeName(time);
        }
        return entity;
    }

    /**
     * The appraisal as AppraiseBean carries it. star_num: the teacher's stars, or with option rows the score of the
     * last option rated (as ClassAndVenueAppraiseActivity takes its last option); the tags are the teacher's and the
     * venue's chosen ones.
     */
    private void submitAppraise() {
        AppraiseBean bean = new AppraiseBean();
        bean.comment = mEtAppraise.getText().toString();
        bean.evaluate_type = EVALUATE_TYPE;
        bean.card_id = mCardId;
        // Without class info, the type is 0 and the course id is null.
        bean.class_type = mClassInfo != null ? mClassInfo.getClassType() : 0;
        bean.curriculum_id = mClassInfo != null ? mClassInfo.getCourseId() : null;
        bean.show_name = mRbAnonymousOrCallBack.isChecked() ? "N" : "Y";
        // The adapter's presence tells option rows from star rows, because showCard creates it
        // only for option rows.
        if (mAppraiseAdapter != null) {
            EvaluateOptions last = null;
            // The loop keeps the last rated option; e.g. rated options scored 5, 3 and 4 send "4".
            // An empty list sends null and resets mTeacherStars to 0.
            for (EvaluateOptions option : mRatedOptions) {
                last = option;
            }
            bean.star_num = last != null ? String.valueOf(last.star_score) : null;
            // Overwriting mTeacherStars makes finishAppraised post the same score that was sent.
            mTeacherStars = last != null ? last.star_score : 0;
        } else {
            bean.star_num = String.valueOf(mTeacherStars);
        }
        // Teacher tags come first and venue tags follow, in one list; on the option layout both
        // lists are empty, because bindStars never ran.
        List<String> tags = new ArrayList<>(mTeacherTags);
        tags.addAll(mVenueTags);
        bean.teacher_tags = tags;
        mPresenter.lessonAppraise(bean);
    }

    @Override
    public void onLeesonAppraiseSucc(String msg, boolean isDuplicated) {
        // Hides any loading dialog before reacting to the answer.
        hideLoadingDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showMessage(this, msg, 0);
        }
        // Without a card id there is no card to report, so the page closes at once.
        if (TextUtils.isEmpty(mCardId)) {
            finishAppraised(isDuplicated);
            return;
        }
        // The card's click is reported (as the class and venue appraisal does); its answer closes the page.
        mDuplicated = isDuplicated;
        // The duplicate flag is stored above because sendActionSuccess receives only the card id
        // and position. The click report goes as JSON with the user's city code, index 0, the
        // android platform and the click type.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        CardNotices.Actions action = new CardNotices.Actions();
        action.area = XesCityUtils.getUserCity().getCityCode();
        action.index = 0;
        action.plat = "android";
        action.type = "click";
        // The student id is read from preferences under "student_id"; the trailing 0 is the
        // position argument.
        mPresenter.sendAction(headerMap, PreferenceUtil.getStr("student_id"), mCardId, action, 0);
    }

    /**
     * Set on the report path of onLeesonAppraiseSucc and read once the report succeeds.
     */
    private boolean mDuplicated;

    @Override
    public void sendActionSuccess(String card_id, int pos) {
        // Closing waits for the report's success callback.
        finishAppraised(mDuplicated);
    }

    /** A repeated appraisal reports 0 stars, as the class and venue appraisal does. */
    private void finishAppraised(boolean isDuplicated) {
        // The starting intent goes back as the result data with RESULT_OK.
        setResult(RESULT_OK, getIntent());
        // The event carries the card id and a score: 0 for a repeated appraisal, otherwise
        // mTeacherStars, e.g. 4 after a four-star teacher rating.
        EventBus.getDefault().post(new FnishAppRaiseEvent(mCardId, isDuplicated ? 0 : mTeacherStars));
        finish();
    }

    @Override
    public void queryCommentDataSucc(CardNotices appraiseTagBean) {
        // Keeping the fetched card stops doRetry from fetching again.
        mCardInfo = appraiseTagBean;
        showCard(appraiseTagBean);
    }
}
