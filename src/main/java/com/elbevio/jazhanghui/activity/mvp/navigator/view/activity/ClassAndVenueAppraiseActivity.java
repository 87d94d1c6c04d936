/*
 * Screen for rating either a lesson or a teaching venue, then sending the scores, chosen tags,
 * comment text and anonymity choice through the presenter. initEventAndData picks the mode and
 * entry source from the intent and starts a chain of presenter queries: class info or the venue
 * list first, then tags and score options. Each reply arrives in a query...Success callback that
 * fires the next query and records the step in mNetInterState, so doRetry can repeat it. A submit
 * runs through sendActionSuccess, an optional card-click report and sendActionNotifySuccess, which
 * tracks the result, sets the activity result and posts FnishAppRaiseEvent; the activity
 * subscribes to that event itself and finishes on it. Keyboard handling scrolls the form when the
 * visible window shrinks, and leaving with unsent input asks for confirmation first.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.EmojiUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.trackersdk.collecter.inter.IPageTracker;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.widget.calendar.utils.CalendarDateUtils;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.ClassAndVenueAppraiseRatAdapter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AppraiseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.ClassAndVenueEvaluateOptions;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.VenueAppraiseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.ClassAndVenueAppraiseContract;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.ClassAndVenueAppraisePresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment.FnishAppRaiseEvent;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseTagInfoBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransferClassEntity;
import com.elbevio.jazhanghui.activity.utils.MarketCommentUtils;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfoAspect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's View callbacks, handles touches on the comment box, and reports its
 * page name to the tracker through getUrl.
 */
public class ClassAndVenueAppraiseActivity extends MvpActivity<ClassAndVenueAppraisePresenter> implements ClassAndVenueAppraiseContract.View, View.OnTouchListener, IPageTracker {

	public static final String CLASS_AND_VENUE_APPRAISE_VENUE_ACTION_URL = "native://teaching_venue_appraise";

	/**
	 * Static part for the check2CompleteInfo join point; filled once by initJoinPointParts in the
	 * static initializer and read by each check2CompleteInfo call.
	 */
	private static JoinPoint.StaticPart checkCompleteInfoStaticPart;

	/**
	 * Bit flags OR-ed into mOpSource to record how the page was entered; as distinct powers of
	 * two, each one can be tested with a mask, as getOpSource and submitAppraise do.
	 */
	static final int isFromDynamicPage = 1;
	static final int isFromPushPage = 2;
	static final int isFromOtherPage = 4;


	MultipleStatusLayout multipleStatusLayout;

	TextView titleTv;

	EditText mEtAppraise;

	NestedScrollView scrollView;

	ConstraintLayout clRootLayout;

	TextView mBtnSubmit;

	TextView venueName;

	TextView sereverCenterName;

	ClassInfoLayout classInfoLayout;

	FlowLayout flowLayout;


	TextView mTagTitleTv;

	TextView mAnonymousWarnTv;
	CheckBox anonymousCb;
	TextView mTvRemainCount;

	RecyclerView mRatRecyclerView;


	private AppraiseVenueListBean mCurrentVenueInfo;
	private ArrayList<String> mAppraiseTags;
	private ArrayList<AppraiseVenueListBean> mVenueDatas;
	/**
	 * 1 means lesson evaluation (see isClassAppraiseType); any other value read from the intent
	 * selects venue evaluation.
	 */
	private int mAppraiseType = 1;

	//网络请求类型 0 表示提交评价 4 表示加载标签信息 8表示加载课程信息 16 表示加载场馆信息
	private int mNetInterState = -2;
	/**
	 * Bit set of the isFrom* flags; starts at 0, and each setup path shown here adds exactly one
	 * flag.
	 */
	private int mOpSource = 0;
	/**
	 * Card id sent with the click report and with FnishAppRaiseEvent; read from the intent, then
	 * replaced by the card's own id in initClassInfo when the page is opened from a dynamic card.
	 */
	private String mCardID;
	private String mMsgId;
	private String mCurriculumId;
	private String mClassID;
	private int mClassType;
	private String mCommentStr;
	private TransferClassEntity transferClassEntity;
	/**
	 * 评分信息
	 */
	private Map<Integer, ClassAndVenueEvaluateOptions> mScoreLevelMap;
	private ClassAndVenueAppraiseRatAdapter mRatAdapter;
	/**
	 * JSON list of "option:score" strings built in submitAppraise and reused by the success
	 * tracking in sendActionNotifySuccess.
	 */
	private String mScoreJsonStr;
	private CardNotices serviceDynamicEntity;
	private String mServiceName;
	private String mServiceID;
	private String mSubmitSuccMsg;
	private String mSubmitSuccData;
	/**
	 * Set by sendActionSuccess; when true, the posted FnishAppRaiseEvent carries 0 instead of the
	 * score.
	 */
	private boolean isReSubmit = false;
	/**
	 * Kept in a field so onDestroy can remove the same listener instance.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

	/**
	 * Starts at 0, so the first layout pass always counts as a height change.
	 */
	private int usableHeightPrevious;
	/**
	 * Last screen y of the submit button, captured while the keyboard was up; it persists between
	 * calls, so doScroll can still scroll when the keyboard height reads 0.
	 */
	private int scroolHeight;

	/**
	 * Set only in submitAppraise, so both scores stay 0, and no market dialog opens, unless a
	 * rating was sent.
	 */
	private int siteScore;//场地评分
	private int teacherScore;//老师评分

	static {
		// Must run before any check2CompleteInfo call, which reads the static part built here.
		initJoinPointParts();
	}

	private static void initJoinPointParts() {
		Factory factory = new Factory("ClassAndVenueAppraiseActivity.java", ClassAndVenueAppraiseActivity.class);
		checkCompleteInfoStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "check2CompleteInfo",
						"com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity", "", "", "",
						"void"), 326);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Acts only on the comment box, and only while its text overflows the box in a direction
		// that can still scroll.
		if (v != null && this.mEtAppraise != null && v.getId() == R.id.xes_classandVenue_appraise_comment_content_et
				&& canVerticalScroll(this.mEtAppraise)) {
			// Stops the enclosing scroll view from taking the gesture, so the drag scrolls the
			// text inside the box.
			v.getParent().requestDisallowInterceptTouchEvent(true);
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// On finger-up the parent may intercept again, so the next gesture outside the
				// text can scroll the form.
				v.getParent().requestDisallowInterceptTouchEvent(false);
			}
		}
		// Returning false leaves the event unconsumed, so the EditText's own touch handling still
		// runs.
		return false;
	}

	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}


	@Override
	protected int getLayout() {
		return R.layout.activity_class_venue_appraise_layout;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		//老师或场地评分大于等于8分则弹出评分按钮,可去应用市场评分
		if(isClassAppraiseType() && teacherScore >= 8){
			MarketCommentUtils.openDialog(false,"evaluate");
		}
		if(!isClassAppraiseType() && siteScore >= 8){
			MarketCommentUtils.openDialog(false,"evaluate_site");
		}
		// Matches the registration in initEventAndData.
		EventBus.getDefault().unregister(this);
		//解除全局监听
		if(onGlobalLayoutListener != null && scrollView != null){
			// Guarded because the early return in initEventAndData finishes the page before the
			// listener is created.
			scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
		}
	}


	@Override
	protected void initEventAndData() {
		multipleStatusLayout = findViewById(R.id.xes_classandVenue_appraise_MultipleStatusLayout);
		titleTv = findViewById(R.id.tv_title);
		mEtAppraise = findViewById(R.id.xes_classandVenue_appraise_comment_content_et);
		scrollView = findViewById(R.id.xes_classandVenue_appraise_scrol_view);
		clRootLayout = findViewById(R.id.xes_classandVenue_appraise_cl);
		mBtnSubmit = findViewById(R.id.xes_classandVenue_appraise_btn_submit_appraise);
		venueName = findViewById(R.id.xes_classandVenue_appraise_venue_tv);
		sereverCenterName = findViewById(R.id.xes_classandVenue_appraise_serever_center_tv);
		classInfoLayout = findViewById(R.id.xes_classandVenue_appraise_classInfoLayout);
		flowLayout = findViewById(R.id.xes_classandVenue_appraise_tagLayout);
		mTagTitleTv = findViewById(R.id.xes_classandVenue_appraise_rotaTargetTitle);
		mAnonymousWarnTv = findViewById(R.id.xes_classandVenue_appraise_anonymous_warn_tv);
		anonymousCb = findViewById(R.id.xes_classandVenue_appraise_anonymous_cb);
		mTvRemainCount = findViewById(R.id.xes_classandVenue_appraise_tv_remain_count);
		mRatRecyclerView = findViewById(R.id.class_venue_appraise_mark_recycler);


		//没有学员信息时先去完善资料
		if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
			// Without a stored student id the page hands off to the complete-info flow and closes
			// at once, skipping EventBus registration, the layout listener and the lists created
			// below.
			check2CompleteInfo();
			finish();
			return;
		}
		titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		titleTv.setTextColor(getResources().getColor(R.color.color_black_333333));
		this.setToolbarLineVisibility(View.VISIBLE);
		multipleStatusLayout.setFocusable(true);
		multipleStatusLayout.setFocusableInTouchMode(true);
		// Lets onLessonAppraiseSuc receive FnishAppRaiseEvent until onDestroy unregisters.
		EventBus.getDefault().register(this);


		//监听键盘高度改变，调整布局
		onGlobalLayoutListener = () -> possiblyResizeChildOfContent();
		// Each layout pass runs possiblyResizeChildOfContent, which detects the keyboard from the
		// change in visible height.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		clRootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MethodAgent.onViewClicked(view);
				MethodAgent.visualizedOnViewClicked(view);
				// While MethodAgent.trackSwitch is set, the click ends after the agent calls and
				// focus is kept.
				if (MethodAgent.trackSwitch) {
					return;
				}
				// Tapping the blank root takes focus off the comment box.
				mEtAppraise.clearFocus();
			}
		});

		// These are created only after the student check, so isCanExit and submitAppraise depend
		// on setup having passed it.
		mAppraiseTags = new ArrayList<>();
		mVenueDatas = new ArrayList<>();
		mScoreLevelMap = new HashMap<>();

		EmojiUtil.appendEmojiFilterToEditext(mEtAppraise);

		// Submit stays disabled until the rating adapter reports a rated option; nothing in this
		// class disables it again.
		mBtnSubmit.setEnabled(false);
		mRatAdapter = new ClassAndVenueAppraiseRatAdapter(this);
		mRatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRatRecyclerView.setAdapter(mRatAdapter);

		Intent intent = getIntent();

		mCardID = intent.getStringExtra("cardID");
		transferClassEntity = (TransferClassEntity) this.getIntent().getSerializableExtra("classInfo");
		serviceDynamicEntity = (CardNotices) this.getIntent().getSerializableExtra("cardInfo");

        // When both serialized extras are present, the page was opened from a dynamic card: the
        // class data is already in hand, so no class-info query runs and tag loading starts at
        // once.
        if(transferClassEntity != null && serviceDynamicEntity != null){
			mOpSource = mOpSource | isFromDynamicPage;
			setTitle(getResources().getString(R.string.hk_course_evaluate));
			switchVenueClassShow();
			initClassInfo();
        }else {
			// Otherwise the mode and the first request come from plain intent extras.
			diffEveSource(intent);
		}


	}

	private void check2CompleteInfo() {
		try {
			// Builds the runtime join point from the static part, with this activity as both the
			// this and the target.
			JoinPoint joinPoint = Factory.makeJP(checkCompleteInfoStaticPart, this, this);
			ToCompleteInfoAspect aspect = ToCompleteInfoAspect.aspectOf();
			Object[] state = {this, joinPoint};
			// The aspect decides what happens; if it proceeds, the closure calls
			// check2CompleteInfoBody with this activity and the join point.
			aspect.opPoint(new CheckCompleteInfoClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// rethrow lets any Throwable, checked ones included, leave this method without a
			// throws clause.
			throw rethrow(thrown);
		}
	}

	static final void check2CompleteInfoBody(ClassAndVenueAppraiseActivity activity, JoinPoint joinPoint) {
	}


	/**
	 * Reads the evaluation type, sets the entry-source flag and starts the first query for that
	 * mode: class info (state 8) for lessons, tags (state 4) when a venue came with the intent, or
	 * the venue list (state 16) otherwise.
	 */
	private void diffEveSource(Intent intent) {
		mAppraiseType = intent.getIntExtra("CLASS_VENUE_APPRAISE_TYPE_KEY", 1);
		mMsgId = intent.getStringExtra("msg_id");
		if(mAppraiseType == 1){
			//课程评价
			if(TextUtils.isEmpty(mMsgId)){
				// A lesson opened without msg_id counts as an 'other page' entry; with an id it
				// came from a push.
				mOpSource = mOpSource | isFromOtherPage;
			}else {
				mOpSource = mOpSource | isFromPushPage;
			}
			mNetInterState = 8;
			mCurriculumId = intent.getStringExtra("curriculumId");
			// The reply arrives in queryClassInfoSuccess, which then loads the tags.
			mPresenter.queryClassInfo(mCurriculumId);

			setTitle(getResources().getString(R.string.hk_course_evaluate));
		}else {
			//服务评价
			mServiceID = intent.getStringExtra("CLASS_VENUE_APPRAISE_SERVICEID");
			mServiceName = intent.getStringExtra("CLASS_VENUE_APPRAISE_SERVICENAME");
			mCurrentVenueInfo = intent.getParcelableExtra("CLASS_VENUE_APPRAISE_VENUEINFO");
			// When a venue is passed in, the venue query is skipped, and only the push extra
			// chooses between the push flag and the dynamic flag.
			if(mCurrentVenueInfo != null){
				//push过来，跟服务中心点击进入的区别
				boolean isFromPush = intent.getBooleanExtra("CLASS_VENUE_APPRAISE_PUSH", false);
				if(isFromPush){
					mOpSource = mOpSource | isFromPushPage;
				}else {
					mOpSource = mOpSource | isFromDynamicPage;
				}
				venueName.setText(String.format(String.format("%s%s", getString(R.string.service_center_info), mCurrentVenueInfo.venue_name)));
				venueName.setEnabled(false);
				venueName.setText(String.format(String.format("%s%s", getString(R.string.service_center_info), mCurrentVenueInfo.venue_name)));
				// Appends the service-center suffix string only when the name does not already end
				// with it; a null or empty name takes the else branch.
				if (!TextUtils.isEmpty(mServiceName) && mServiceName.endsWith(getString(R.string.menu_service_center))) {
					sereverCenterName.setText(String.format("%s%s", getString(R.string.classandvenue_appraise_attach_to), mServiceName));
				}else {
					sereverCenterName.setText(String.format("%s%s%s", getString(R.string.classandvenue_appraise_attach_to), mServiceName, getString(R.string.menu_service_center)));
				}
				mNetInterState = 4;
				// Venue tags are queried with an empty class type.
				mPresenter.queryTagInfo(String.valueOf(mAppraiseType), "");
			}else {
				mOpSource = mOpSource | isFromOtherPage;
				//不是从服务中心点击进入，需要调用网络请求获取场馆
				mNetInterState = 16;
				venueName.setEnabled(true);
				// queryVenueSuccess picks the first venue and then loads the tags.
				mPresenter.queryVenue(mServiceID);
			}
			setTitle(getResources().getString(R.string.service_center_evaluate));
		}
		// Shows either the class block or the venue lines to match the mode chosen above.
		switchVenueClassShow();
	}

	@Override
	protected void doRetry() {
		// Repeats the request recorded in mNetInterState; the initial -2 matches no case, so a
		// retry before any request does nothing.
		switch (mNetInterState) {
			case 0:
				submitAppraise();
				break;
			case 4:
				// The class type is sent only when transferClassEntity exists, that is, in lesson
				// mode after class info was passed in or loaded.
				mPresenter.queryTagInfo(String.valueOf(this.mAppraiseType), transferClassEntity != null ? "" + transferClassEntity.getClassType() : "");
				break;
			case 8:
				mPresenter.queryClassInfo(mCurriculumId);
				break;
			case 16:
				mPresenter.queryVenue(mServiceID);
				break;
		}
	}


	@Override
	protected void setListener() {
		mEtAppraise.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				LogUtil.d(hasFocus + "");
				if (hasFocus) {
					mTvRemainCount.setVisibility(View.VISIBLE);
					// Focus shows the remaining-character counter and scrolls the form toward the
					// submit button.
					ClassAndVenueAppraiseActivity.this.doScroll();
				}
			}
		});


		mEtAppraise.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Caps the comment at 500 chars. Example: pasting 520 chars truncates the text to
				// 500; setText fires this watcher again with length 500, which shows 500 - 500 =
				// 0, and the caret is moved to the end.
				String editStr = s.toString();
				if (!TextUtils.isEmpty(editStr)) {
					int length = editStr.length();
					if (length <= 500) {
						mTvRemainCount.setText(500 - length + "");
					} else {
						mTvRemainCount.setText("0");
						String subStr = editStr.substring(0, 500);
						mEtAppraise.setText(subStr);
						mEtAppraise.setSelection(subStr.length());
					}

				} else {
					mTvRemainCount.setText("500");
				}
			}
		});

		// Routes touches on the box to onTouch so its inner scrolling works inside the scroll
		// view.
		mEtAppraise.setOnTouchListener(this);

		// Only the warning text changes here; submitAppraise reads the checkbox directly.
		anonymousCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				mAnonymousWarnTv.setText(getResources().getString(R.string.xes_student_comment_hide_name_head_warn));
			} else {
				mAnonymousWarnTv.setText(getResources().getString(R.string.xes_student_comment_show_name_head_warn));
			}
		});

		venueName.setOnClickListener(view -> {
			MethodAgent.onViewClicked(view);
			// With no venue yet (lesson mode, or the list still loading) there is nothing to
			// choose from.
			if (mCurrentVenueInfo == null) {
				return;
			}
			Intent intent = new Intent(ClassAndVenueAppraiseActivity.this, SelectVenueDialogActivity.class);
			intent.putExtra("AL_SELECTED_VENUE_KEY", mCurrentVenueInfo.venue_name);
			intent.putParcelableArrayListExtra("SELECT_VENUE_DATA_KEY", mVenueDatas);
			// Request code 0 is handled in onActivityResult.
			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
		});

		mBtnSubmit.setOnClickListener(view -> {
			MethodAgent.onViewClicked(view);
			submitAppraise();
		});

		// The adapter hands over its whole score map on each change, and that map replaces
		// mScoreLevelMap, so isCanExit and submitAppraise see the adapter's current scores.
		mRatAdapter.setRatingListener((isRated, scoreLevelMap) -> {
			if (isRated) {
				mBtnSubmit.setEnabled(true);
			}
			mScoreLevelMap = scoreLevelMap;
		});

	}

	private void submitAppraise() {

		// Recorded first so doRetry resubmits if this request fails.
		mNetInterState = 0;
		mCommentStr = mEtAppraise.getText().toString();
		Map<String, String> param = new HashMap<>();
		param.put("cla_id", mClassID);
		param.put("cuc_num", mCurriculumId);
		// A class type of 0 (not set) is tracked as null rather than "0".
		String classTypeStr = mClassType == 0 ? null : String.valueOf(mClassType);
		param.put("classtype", classTypeStr);
		param.put("proposal", mCommentStr);
		param.put("listen_type", null);
		param.put("op_source", getOpSource());
		param.put("type", isClassAppraiseType() ? "普通评价" : "教学点评价");
		// Selected tag ids go to the tracker as one JSON array, under the teacher or venue key
		// depending on the mode.
		String tagStr = GsonUtil.gson().toJson(mAppraiseTags);
		param.put("venue_label", isClassAppraiseType() ? null : tagStr);
		param.put("teacher_label", isClassAppraiseType() ? tagStr : null);
		int star_num = 0;


		if (isClassAppraiseType()) {
			AppraiseBean appraiseBean = new AppraiseBean();
			appraiseBean.comment = mCommentStr;
			appraiseBean.evaluate_type = 1;
			appraiseBean.card_id = mMsgId;

			appraiseBean.class_type = mClassType;
			appraiseBean.curriculum_id = mCurriculumId;
			appraiseBean.show_name = anonymousCb.isChecked() ? "N" : "Y";
			List<String> scoreStrs = new ArrayList<>();
			ClassAndVenueEvaluateOptions option = null;
			// Every option is listed for tracking, but the star count sent is taken from whichever
			// entry the HashMap iterates last; with an empty map no star count is set and
			// teacherScore keeps its value.
			for (Integer key : mScoreLevelMap.keySet()) {
				option = mScoreLevelMap.get(key);
				scoreStrs.add(option.option + ":" + option.score);
			}
			if (option != null) {
				star_num = option.score;
				appraiseBean.star_num = String.valueOf(star_num);
				//记录老师评分
				teacherScore = star_num;
			}
			appraiseBean.teacher_tags = mAppraiseTags;

			// Exactly one of the two bean arguments is non-null, and that is how the presenter
			// knows which kind of rating is sent.
			mPresenter.sendAction(appraiseBean, null);

			mScoreJsonStr = GsonUtil.gson().toJson(scoreStrs);
			param.put("score", mScoreJsonStr);
			param.put("name", anonymousCb.isChecked() ? "匿名" : "非匿名");
			TrackUtil.track("12-007-002$0.0.6", param);
		} else {
			VenueAppraiseBean venueAppraiseBean = new VenueAppraiseBean();
			venueAppraiseBean.service_center_id = mServiceID;
			venueAppraiseBean.service_center_name = mServiceName;

			// Needs mCurrentVenueInfo; in venue mode it is set before the tag query, and tags must
			// load before any rating can enable submit.
			venueAppraiseBean.venue_id = mCurrentVenueInfo.venue_id;
			venueAppraiseBean.venue_name = mCurrentVenueInfo.venue_name;

			venueAppraiseBean.comment = mCommentStr;
			venueAppraiseBean.tags = mAppraiseTags;
			venueAppraiseBean.msg_id = mMsgId;

			List<String> scoreStrs = new ArrayList<>();
			ClassAndVenueEvaluateOptions option = null;
			for (Integer key : mScoreLevelMap.keySet()) {
				option = mScoreLevelMap.get(key);
				scoreStrs.add(option.option + ":" + option.score);
			}
			if (option != null) {
				star_num = option.score;
				venueAppraiseBean.score = star_num;
				//记录场馆评分
				siteScore = star_num;
			}

			venueAppraiseBean.anonymous = (anonymousCb.isChecked() ? 1 : 0);
			// 2 when the page was entered from an 'other' page, otherwise 1.
			venueAppraiseBean.source = ((mOpSource & isFromOtherPage) == isFromOtherPage ? 2 : 1);

			mPresenter.sendAction(null, venueAppraiseBean);

			mScoreJsonStr = GsonUtil.gson().toJson(scoreStrs);
			param.put("score", mScoreJsonStr);
			param.put("name", anonymousCb.isChecked() ? "匿名" : "非匿名");
			TrackUtil.track("12-019-001$0.0.6", param);
		}


	}

	private boolean isClassAppraiseType() {
		return this.mAppraiseType == 1;
	}

	private void switchVenueClassShow() {

		if(isClassAppraiseType()){
			classInfoLayout.setVisibility(View.VISIBLE);
			venueName.setVisibility(View.GONE);
			sereverCenterName.setVisibility(View.GONE);
			mEtAppraise.setHint(getString(R.string.hk_class_appraise_hint_warn));
		}else {
			classInfoLayout.setVisibility(View.GONE);
			venueName.setVisibility(View.VISIBLE);
			sereverCenterName.setVisibility(View.VISIBLE);
			mEtAppraise.setHint(getString(R.string.hk_venue_appraise_hint_warn));
		}

	}

	/**
	 * Example: layout height 600, view height 300, top and bottom padding 20 each gives extent 260
	 * and difference 340; at scrollY 0 the test 0 < 339 is true. Text shorter than the box gives a
	 * negative difference, and with it false.
	 */
	private boolean canVerticalScroll(EditText editText) {
		int scrollY = editText.getScrollY();
		int scrollRange = editText.getLayout().getHeight();
		int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
		int scrollDifference = scrollRange - scrollExtent;
		if (scrollDifference == 0) {
			return false;
		}

		return scrollY > 0 || scrollY < scrollDifference - 1;
	}

	/**
	 * 计算布局可用高度
	 */
	private int computeUsableHeight() {
		Rect r = new Rect();
		//r will be populated with the coordinates of your view that area still visible.
		scrollView.getWindowVisibleDisplayFrame(r);
		// Height of the visible window frame, which shrinks while the soft keyboard covers part of
		// the screen.
		return (r.bottom - r.top);
	}

	private void doScroll() {
		int keyboardHeight = KeyboardUtil.getKeyboardHeight(this);
		// The button position is read only while a keyboard height is reported; otherwise the last
		// captured position is reused.
		if (keyboardHeight > 0) {
			int[] location = new int[2];
			mBtnSubmit.getLocationOnScreen(location);
			scroolHeight = location[1];
		}
		// With no position ever captured, scroolHeight is 0 and nothing scrolls.
		if (scroolHeight > 0) {
			scrollView.smoothScrollTo(0, scroolHeight);
		}
	}


	/**
	 * 检测布局可用高度来判断键盘是否弹出
	 */
	private void possiblyResizeChildOfContent() {
		// Example: root height 2000 and usable height 1200 give a difference of 800, more than
		// 2000 / 4 = 500, so the keyboard counts as open and the form scrolls.
		int usableHeightNow = computeUsableHeight();
		if (usableHeightNow != usableHeightPrevious) {
			int usableHeightSansKeyboard = scrollView.getRootView().getHeight();
			int heightDifference = usableHeightSansKeyboard - usableHeightNow;
			if (heightDifference > (usableHeightSansKeyboard / 4)) {
				doScroll();
			} else {
				// The keyboard counts as closed, so the caret goes back to the start of the
				// comment.
				mEtAppraise.setSelection(0);
			}
			scrollView.requestLayout();
			// Saved so later layout passes act only on a new height.
			usableHeightPrevious = usableHeightNow;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0:
				if (resultCode == RESULT_OK) {
					if (data != null) {
						// The picker returns the chosen venue under the same key that carried the
						// current venue name to it.
						AppraiseVenueListBean selectVenueInfo = data.getParcelableExtra("AL_SELECTED_VENUE_KEY");
						if (selectVenueInfo != null) {
							mCurrentVenueInfo = selectVenueInfo;
							venueName.setText(String.format(String.format("%s%s", getString(R.string.service_center_info), mCurrentVenueInfo.venue_name)));
						}
					}
				}
				break;
		}
	}

	@Override
	public void queryClassInfoSuccess(AppraiseClassInfoBean appraiseClassInfoBean) {
		if (appraiseClassInfoBean != null) {
			transferClassEntity = new TransferClassEntity();
			try {
				// A class_type that does not parse leaves the entity's default class type.
				transferClassEntity.setClassType(Integer.parseInt(appraiseClassInfoBean.class_type));
			} catch (Exception e) {
			}
			transferClassEntity.setClassName(String.format("%s 第%s讲", appraiseClassInfoBean.class_name, appraiseClassInfoBean.course_order));
			transferClassEntity.setArea(appraiseClassInfoBean.class_address);
			transferClassEntity.setTeacherName(appraiseClassInfoBean.teacher_name);
			transferClassEntity.setTutorName(appraiseClassInfoBean.tutor_teacher);
			String classTimeName = null;


			// The time reads as the start alone, or start-end when an end time also formats; if
			// the start fails to format, the time stays null even when an end is present.
			String dateFormate = CalendarDateUtils.formateTime(appraiseClassInfoBean.class_time, DateUtil.dateTimeShortformat, CalendarDateUtils.dateTimeFormat);
			if (!TextUtils.isEmpty(dateFormate)) {
				classTimeName = dateFormate;
				String class_end_time = appraiseClassInfoBean.class_end_time;
				if (!TextUtils.isEmpty(class_end_time)) {
					String classEndTime = CalendarDateUtils.formateTime(class_end_time, DateUtil.dateTimeShortformat, DateUtil.hourMinuteFormat);
					if (!TextUtils.isEmpty(classEndTime)) {
						classTimeName = classTimeName + "-" + classEndTime;
					}
				}
			}

			transferClassEntity.setClassTimeName(classTimeName);

			this.classInfoLayout.bindData(transferClassEntity, true);
			mNetInterState = 4;
			// The tag query uses the raw class_type string from the reply.
			mPresenter.queryTagInfo(String.valueOf(this.mAppraiseType), appraiseClassInfoBean.class_type);
		}
	}

	@Override
	public void queryTagInfoSuccess(AppraiseTagInfoBean appraiseTagInfoBean) {
		if (appraiseTagInfoBean == null) {
			return;
		}

		// Earlier selections are dropped because the tag chips are rebuilt from scratch.
		mAppraiseTags.clear();

		List<AppraiseTagInfoBean.TabsBean> tabs = appraiseTagInfoBean.tabs;

		flowLayout.removeAllViews();
		for (int i = 0; tabs != null && i < tabs.size(); i++) {
			AppraiseTagInfoBean.TabsBean tabsBean = tabs.get(i);
			TextView textView = new TextView(ClassAndVenueAppraiseActivity.this);

			// Each chip is 25dp high, with 10dp top and right margins between chips.
			ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(mContext, 25f));
			layoutParams.setMargins(0, ScreenUtil.dip2px(this, 10f), ScreenUtil.dip2px(this, 10f), 0);
			textView.setLayoutParams(layoutParams);

			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(12f);
			textView.setPadding(ScreenUtil.dip2px(this, 12f), 0, ScreenUtil.dip2px(mContext, 13f), 0);
			textView.setText(tabsBean.tag_desc);
			textView.setTextColor(getResources().getColorStateList(R.color.selector_student_comment_tag_select_color));
			Drawable bgDrawable = getResources().getDrawable(R.drawable.student_comment_tag_selector);
			textView.setBackground(bgDrawable);
			textView.setSelected(false);
			// The chip's tag holds tag_id; the click handler reads it back as a String to add it
			// to or remove it from mAppraiseTags.
			textView.setTag(tabsBean.tag_id);
			textView.setOnClickListener(view -> {
				MethodAgent.onViewClicked(view);
				TextView temTextView = (TextView) view;
				String temTag = (String) temTextView.getTag();
				if (temTextView.isSelected()) {
					temTextView.setSelected(false);
					mAppraiseTags.remove(temTag);
				} else {
					// At most 6 tags can be selected; a seventh tap only shows a warning.
					if (mAppraiseTags.size() < 6) {
						temTextView.setSelected(true);
						mAppraiseTags.add(temTag);
					} else {
						ToastUtil.showShortToast(ClassAndVenueAppraiseActivity.this, getString(R.string.class_venue_appraise_tag_warn));
					}
				}
			});

			flowLayout.addView(textView);
		}


		AppraiseTagInfoBean.ScoreBean scoreBean = appraiseTagInfoBean.score;
		if (scoreBean != null && scoreBean.options != null) {
			List<AppraiseTagInfoBean.ScoreBean.OptionsBean> options = scoreBean.options;

			// Score options fill the rating list; when the reply has none, the list keeps its
			// previous data.
			mRatAdapter.setData(options);
			mTagTitleTv.setText(scoreBean.title);
		}

	}

	@Override
	public void queryVenueSuccess(List<AppraiseVenueListBean> appraiseVenueListBeans) {
		// A null or empty list leaves the page with no venue and no tag query.
		if (appraiseVenueListBeans != null && appraiseVenueListBeans.size() > 0) {
			mVenueDatas.clear();
			mVenueDatas.addAll(appraiseVenueListBeans);

			// The first venue is the default choice.
			mCurrentVenueInfo = mVenueDatas.get(0);
			venueName.setText(String.format(String.format("%s%s", getString(R.string.service_center_info), mCurrentVenueInfo.venue_name)));
			if (!TextUtils.isEmpty(mServiceName) && mServiceName.endsWith(getString(R.string.menu_service_center))) {
				sereverCenterName.setText(String.format("%s%s", getString(R.string.classandvenue_appraise_attach_to), mServiceName));
			}else {
				sereverCenterName.setText(String.format("%s%s%s", getString(R.string.classandvenue_appraise_attach_to), mServiceName, getString(R.string.menu_service_center)));
			}
			// The name is clickable, and marked with an arrow, only when there is more than one
			// venue.
			if (mVenueDatas.size() > 1) {
				venueName.setEnabled(true);
				Drawable drawable = getDrawable(R.mipmap.xesapp_arrow_cervice_center);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				venueName.setCompoundDrawables(null, null, drawable, null);
			} else {
				venueName.setEnabled(false);
			}
			mNetInterState = 4;
			mPresenter.queryTagInfo(String.valueOf(this.mAppraiseType), "");
		}
	}

	@Override
	public void sendActionSuccess(String data, String msg, boolean isResubmit) {
		this.isReSubmit = isResubmit;
		this.mSubmitSuccData = data;
		this.mSubmitSuccMsg = msg;

		// Push and dynamic-card entries first report a card click; other entries go straight to
		// success handling and close the page.
		boolean shouldNotify = (this.mOpSource & isFromPushPage) == isFromPushPage
				|| (this.mOpSource & isFromDynamicPage) == isFromDynamicPage;
		//从动态页或push进入时，先上报卡片点击
		if (shouldNotify) {
			HashMap<String, String> headerMap = new HashMap<>();
			headerMap.put("Content-Type", "application/json");

			CardNotices.Actions actions = new CardNotices.Actions();
			actions.area = XesCityUtils.getUserCity().getCityCode();
			actions.index = 0;
			actions.plat = "android";
			actions.type = "click";

			// The click is reported against the stored student id and this card, with the user's
			// city code.
			mPresenter.sendActionNotify(headerMap, PreferenceUtil.getStr("student_id"), mCardID, actions, 0);

		} else {
			hideLoadingDialog();
			sendActionNotifySuccess();
			finish();
		}
	}

	@Override
	public void sendActionNotifySuccess() {
		Map<String, String> param = new HashMap<>();
		param.put("cla_id", mClassID);
		param.put("cuc_num", mCurriculumId);
		String classTypeStr = mClassType == 0 ? null : String.valueOf(mClassType);
		param.put("classtype", classTypeStr);
		param.put("score", mScoreJsonStr);
		if (isClassAppraiseType()) {
			String tagStr = GsonUtil.gson().toJson(mAppraiseTags);
			param.put("teacher_label", tagStr);
			param.put("venue_label", null);
		} else {
			String tagStr = GsonUtil.gson().toJson(mAppraiseTags);
			param.put("teacher_label", null);
			param.put("venue_label", tagStr);
		}
		param.put("proposal", mCommentStr);
		param.put("listen_type", null);
		param.put("name", anonymousCb.isChecked() ? "匿名" : "非匿名");
		param.put("op_source", getOpSource());
		param.put("toast_value", mSubmitSuccMsg);

		if (isClassAppraiseType()) {
			TrackUtil.track("12-007-001$0.0.6", param);
		} else {
			TrackUtil.track("12-019-002$0.0.6", param);
		}
		ToastUtil.showMessage(this, mSubmitSuccMsg, 0);
		int star_num = 0;
		ClassAndVenueEvaluateOptions option = null;
		// As in submitAppraise, the star count comes from the last entry the map iterates, and is
		// 0 when the map is empty.
		for (Integer key : mScoreLevelMap.keySet()) {
			option = mScoreLevelMap.get(key);
		}
		if (option != null) {
			star_num = option.score;
		}

		if (isClassAppraiseType()) {
		    // Lesson mode returns the curriculum id to the caller, and sets no result when that id
		    // is null.
		    if(mCurriculumId != null){
                Intent intent = getIntent();
                intent.putExtra("curriculumId", mCurriculumId);
                setResult(RESULT_OK, intent);
            }
		} else {

			// Venue mode returns the submission data from sendActionSuccess.
			setResult(RESULT_OK, getIntent().putExtra("CLASS_APPRAISE_SUCCESS_ACTIVITY_RESULT_KEY", mSubmitSuccData));
		}

		// The post also reaches this activity's own onLessonAppraiseSuc, which finishes it; a
		// resubmission reports 0 stars.
		EventBus.getDefault().post(new FnishAppRaiseEvent(mCardID, isReSubmit ? 0 : star_num));
	}

	@Subscribe
	public void onLessonAppraiseSuc(FnishAppRaiseEvent info) {
		finish();
	}

	private void initClassInfo() {

		String curriculumCode = "";
		// Needs serviceDynamicEntity and transferClassEntity to be non-null, as the caller checks.
		List<CardNotices.Actions> actions = serviceDynamicEntity.getActions();
		if (actions != null && actions.size() > 0) {
			// Only the first action's ext is read; without it the ids stay unset and the class
			// name is shown unchanged.
			CardNotices.ExtObject ext = actions.get(0).getExt();
			if (ext != null) {
				mCurriculumId = ext.course_id;
				mMsgId = ext.msg_id;
				mClassID = ext.class_id;
				mClassType = ext.class_type;
				curriculumCode = ext.course_order;
				mCardID = serviceDynamicEntity.getCard_id();

				if (!TextUtils.isEmpty(curriculumCode)) {
					String className = transferClassEntity.getClassName();
					if (!TextUtils.isEmpty(className)) {
						// The lecture number goes between the hk_di and hk_jiang strings and is
						// appended after a space.
						className = className + " " + getResources().getString(R.string.hk_di) + curriculumCode + getResources().getString(R.string.hk_jiang);

						transferClassEntity.setClassName(className);
					}
				}

			}
		}
		this.classInfoLayout.bindData(transferClassEntity, true);
		mNetInterState = 4;
		// Lesson tags are queried with the entity's class type as a string.
		this.mPresenter.queryTagInfo(String.valueOf(this.mAppraiseType), transferClassEntity.getClassType() + "");
	}

	@Override
	public void onBackPressed() {

		boolean canExit = isCanExit();
		if (!canExit) {
			showExitDialog();
		} else {
			finish();
		}
	}

	/**
	 * 没有评分，没有点击标签，没有输入文字则能够退出
	 */
	private boolean isCanExit() {
		// Any score, any comment text or any selected tag blocks a silent exit.
		return mScoreLevelMap.isEmpty() && TextUtils.isEmpty(mEtAppraise.getText().toString()) && mAppraiseTags.isEmpty();
	}

	private void showExitDialog() {
		// Both buttons write their Y/N choice into the shared property map and track the same
		// event id.
		final CommonDialog commonDialog = new CommonDialog(this);
		commonDialog.setTitle(getResources().getString(R.string.give_up_comment));
		commonDialog.setContent(getResources().getString(R.string.you_have_give_up_comment));
		final Map<String, String> eventProperties = new HashMap<>();
		eventProperties.put("type", isClassAppraiseType() ? "普通评价" : "教学点评价");
		eventProperties.put("cla_id", mClassID);

		commonDialog.setNegativeButton(getResources().getString(R.string.hk_cancel), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodAgent.onViewClicked(v);
				MethodAgent.visualizedOnViewClicked(v);
				if (MethodAgent.trackSwitch) {
					return;
				}
				eventProperties.put("Y/N", "N");
				TrackUtil.track("12-007-008$0.0.6", eventProperties);
				commonDialog.dismiss();
			}
		});

		commonDialog.setPositiveButton(getResources().getString(R.string.btn_ok_str), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodAgent.onViewClicked(v);
				MethodAgent.visualizedOnViewClicked(v);
				if (MethodAgent.trackSwitch) {
					return;
				}
				eventProperties.put("Y/N", "Y");
				TrackUtil.track("12-007-008$0.0.6", eventProperties);
				finish();
			}
		});

		commonDialog.show();


		// The dialog-shown event is tracked after show(), with the type and class id only.
		TrackUtil.track("12-007-007$0.0.6", eventProperties);
	}

	@Override
	public String getUrl() {
		// Page name for the tracker: the local class name plus _Class or _Venue by mode.
		if (isClassAppraiseType()) {
			return getLocalClassName() + "_Class";
		}
		return getLocalClassName() + "_Venue";
	}

	private String getOpSource() {
		// Checked in priority order, so a mask holding both 1 and 2 (3) reports "去评价"; a 0 mask
		// falls back to the mode's own default label.
		if ((mOpSource & isFromDynamicPage) == isFromDynamicPage) {
			return "去评价";
		} else if ((mOpSource & isFromPushPage) == isFromPushPage) {
			return "push";
		} else {
			if (isClassAppraiseType()) {
				return "课程学习页";
			}
			return "服务中心";
		}

	}

	@Override
	public void onCreate(Bundle bundle) {
		// Each lifecycle override wraps the super call in begin (true) and end (false) trace
		// markers.
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity",
				"onCreate", true);
		super.onCreate(bundle);
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity",
				"onCreate", false);
	}

	@Override
	public void onRestart() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity",
				"onRestart", true);
		super.onRestart();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity",
				"onRestart", false);
	}

	@Override
	public void onResume() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity",
				"onResume", true);
		super.onResume();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity",
				"onResume", false);
	}

	@Override
	public void onStart() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity",
				"onStart", true);
		super.onStart();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity",
				"onStart", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity",
				"onWindowFocusChanged", true);
		super.onWindowFocusChanged(hasFocus);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so any Throwable is thrown as is; the RuntimeException
		// return type only lets callers write throw rethrow(t).
		throw (T) thrown;
	}
}
