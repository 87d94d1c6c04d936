/*
 * Shows a paged list of card notices (page size 10) that the presenter fetches per student id and
 * notice type. Results come back through the view callbacks and are merged into the datas list
 * that backs the adapter; page counts how many non-empty pages have been merged. Item clicks
 * report a tracking event, then run the first action of the card: open a scheme, send the action
 * to the presenter, or show an honor upgrade dialog. EventBus messages can add new cards at the
 * top or mark a card as rated, so the activity registers in initEventAndData and unregisters in
 * onDestroy.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.garrora.saas.corebusiness.utils.SchemeUriConvert;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.bean.EventEveryWhereCanShowBean;
import com.elbevio.cloudlearning.viewtools.util.DialogNewUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.message.event.DynamicMessage;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.DynamicInfoAdapter;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.DynamicContract;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.DynamicPresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.ScoreDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment.FnishAppRaiseEvent;
import com.elbevio.jazhanghui.activity.mvp.update.activity.UpdateDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.HomeFeedMoreFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicActivity extends MvpActivity<DynamicPresenter> implements DynamicContract.View {


	XRecyclerView recyclerView;
	/**
	 * Rows shown by the adapter; every change to it is followed by notifyDataSetChanged so the
	 * list redraws.
	 */
	private List<CardNotices> datas = new ArrayList<>();
	private DynamicInfoAdapter adapter;
	private String mPageTitle;
	/**
	 * Next page index to request; starts at 0, goes up by one after each non-empty result, and is
	 * reset to 0 by refresh and retry.
	 */
	private int page;
	/**
	 * Notice type read from the "type" extra, defaulting to 1, and sent with every card request.
	 */
	private int mNoticeType;

	/**
	 * 注入
	 */
	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	/**
	 * 返回布局id
	 */
	@Override
	protected int getLayout() {
		return R.layout.activity_dynamic;
	}

	/**
	 * 初始化activity
	 */
	@Override
	protected void initEventAndData() {
		recyclerView = findViewById(R.id.rv_dynamic);
		// Must stay paired with the unregister in onDestroy; the two @Subscribe methods below only
		// get messages while registered.
		EventBus.getDefault().register(this);
		HomeFeedMoreFooter footer = new HomeFeedMoreFooter(this);
		recyclerView.setFootView(footer);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new DynamicInfoAdapter(this);
		adapter.setDatas(datas);
		recyclerView.setAdapter(adapter);
		// Pull to refresh is turned off, so new pages come from load-more at the footer.
		recyclerView.setPullRefreshEnabled(false);
		String pageTitle = getIntent().getStringExtra("pageTitle");
		mNoticeType = getIntent().getIntExtra("type", 1);
		// A missing or empty "pageTitle" extra falls back to the study trends string; the result
		// is also used in the empty-state text.
		if (TextUtils.isEmpty(pageTitle)){
			pageTitle = getString(R.string.hk_study_trends);
		}
		mPageTitle = pageTitle;
		setTitle(pageTitle);
		stateLoading();
		// First request; page is still 0, so getCardDataSuccess replaces datas rather than
		// appending to it.
		mPresenter.getCardData(page, PreferenceUtil.getStr("student_id"), mNoticeType);


	}

	/**
	 * 初始化监听器
	 */
	@Override
	protected void setListener() {
		// Tracking runs inside its own try so a bad field can't stop the navigation below; empty
		// text values are sent as "".
		adapter.setOn14ItemClickListener(notices -> {
				List<CardNotices.Actions> actions = notices.getActions();
				try {
					HashMap<String, String> trackData = new HashMap<>();
					trackData.put("title", TextUtils.isEmpty(notices.getIcon_text()) ? "" : notices.getIcon_text());
					trackData.put("type", TextUtils.isEmpty(notices.getCard_id()) ? "" : notices.getCard_id());
					trackData.put("content", TextUtils.isEmpty(notices.getContent()) ? "" : notices.getContent());
					trackData.put("push_id", (notices.ext == null || notices.ext.push_id == null) ? "" : notices.ext.push_id);//push_id
					if (ListUtils.isEmpty(actions)){
						trackData.put("button_name", "");
						trackData.put("repage", "");
					}else {
						// Only the first action is reported on click, while the exposure report
						// lists every action.
						CardNotices.Actions actionObj = actions.get(0);
						trackData.put("button_name", actionObj == null || TextUtils.isEmpty(actionObj.getAction_name()) ? "" : actionObj.getAction_name());
						trackData.put("repage", actionObj == null || TextUtils.isEmpty(actionObj.getAction_url()) ? "" : actionObj.getAction_url());
					}
					TrackUtil.track("129-1923", trackData);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A card with no actions, or a null first action, is tracked but does nothing
				// else.
				if (ListUtils.isEmpty(actions)) {
					return;
				}
				CardNotices.Actions action0 = actions.get(0);
				if (action0 == null) {
					return;
				}
				String action_type = action0.getAction_type();
				// A null action type becomes "" and falls to default; type "0", set after a
				// rating, also ends there.
				switch (action_type == null ? "" : action_type) {
					case "1":
						SchemeManagerActivity.startScheme(DynamicActivity.this, action0.getAction_url());
						break;

					case "2":
						// The loading dialog stays up until the presenter answers; a success
						// reaches sendActionSuccess, which swaps in the card's new actions.
						showLoadingDialog();
						mPresenter.sendAction(notices);
						break;

					case "3":
						String action_url = action0.getAction_url();
						if (TextUtils.isEmpty(action_url)) {
							return;
						}
						if (action_url.contains("honor_upgrade_dialog")){
							try {
								// The dialog is shown only when the URL has exactly one '?'; for
								// example
								// "...honor_upgrade_dialog?preHonor=1&newHonorLev=2&honorType=3&honorName=n"
								// splits into two parts and the second is parsed into parameters.
								String[] dataStr = action_url.split("\\?");
								if (dataStr != null && dataStr.length == 2){
									HashMap<String, String> mapParam = SchemeUriConvert.getParam(dataStr[1]);
									EventEveryWhereCanShowBean eventModel = new EventEveryWhereCanShowBean();
									// A missing or non-numeric value makes parseInt throw; the
									// catch below then drops the dialog with no message to the
									// user.
									eventModel.preHonor = Integer.parseInt(mapParam.get("preHonor"));
									eventModel.newHonorLev = Integer.parseInt(mapParam.get("newHonorLev"));
									eventModel.honorType = Integer.parseInt(mapParam.get("honorType"));
									eventModel.dialogType = 0;
									eventModel.code = "showHonorDialog";
									eventModel.honorName = mapParam.get("honorName");
									eventModel.messageType = 1;
									DialogNewUtils.getInstance().showDialogUpgradeMedal(DynamicActivity.this, eventModel);
								}
							}catch (Exception e){
								e.printStackTrace();
							}
						}else {
							SchemeManagerActivity.startScheme(DynamicActivity.this, action0.getAction_url());
						}
						break;

					default:
						break;
				}
		});

		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Resetting to page 0 makes the next success clear datas before adding the new
				// page.
				page = 0;
				mPresenter.getCardData(page, PreferenceUtil.getStr("student_id"), mNoticeType);
			}

			@Override
			public void onLoadMore() {
				// Load-more asks for the current page, which the last success has already moved
				// forward.
				mPresenter.getCardData(page, PreferenceUtil.getStr("student_id"), mNoticeType);
			}
		});

		// Only the part of the version name before the first '-' is sent; for example "7.3.0-beta"
		// is sent as "7.3.0".
		adapter.setOnUpdateListener(() -> mPresenter.getAppVersionInfo(PrefKey.getToken(), XesApplicationUtil.INSTANCE.getVERSION_NAME().split("-")[0]));
		//消息列表item显示上报
		RecyclerTrackHelper.addRecyclerShowListener(recyclerView, positionList -> {
			// Reports each visible position; the first position that is past the end of datas, or
			// that holds a null card, ends the whole batch, not just that item.
			for (Iterator iterator = positionList.iterator(); iterator.hasNext();) {
				int position = (Integer) iterator.next();
				if ( adapter == null || ListUtils.isEmpty(datas)){
					break;
				}
				if (position >= datas.size()){
					break;
				}
				CardNotices notices = datas.get(position);
				if (notices == null){
					break;
				}
				try {
					List<CardNotices.Actions> actions = notices.getActions();
					String title = notices.getIcon_text();
					HashMap<String, String> trackData = new HashMap<>();
					trackData.put("title", TextUtils.isEmpty(title) ? "" : title);
					trackData.put("type", TextUtils.isEmpty(notices.getCard_id()) ? "" : notices.getCard_id());
					trackData.put("content", TextUtils.isEmpty(notices.getContent()) ? "" : notices.getContent());
					trackData.put("push_id", (notices.ext == null || notices.ext.push_id == null) ? "" : notices.ext.push_id);//push_id
					if (!ListUtils.isEmpty(actions)){
						for (int i = 0; i < actions.size(); i++) {
							CardNotices.Actions actionObj = actions.get(i);
							// Each action gets numbered keys, so two actions give button_name_0,
							// repage_0, button_name_1 and repage_1.
							trackData.put("button_name" + "_" + i, actionObj == null ? "" : actions.get(i).getAction_name());
							trackData.put("repage" + "_" + i, actionObj == null ? "" : actions.get(i).getAction_url());
						}
					}
					TrackUtil.track("view", "129-1924", trackData);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected MultipleStatusLayout getMultipleStatusLayout() {
		return contentView;
	}

	/**
	 * 触发了确认或者操作后的回调
	 *
	 * @param bean
	 */
	@Override
	public void sendActionSuccess(BaseResponse<CardNotices> bean) {
		// Finds the first card whose id matches the returned card and replaces its actions, so a
		// button that was used can change its label or type.
		CardNotices notices = bean.getData();
		if (notices == null || ListUtils.isEmpty(datas)) {
			return;
		}
		for (int i = 0; i < datas.size(); i++) {
			CardNotices cardNotices = datas.get(i);
			if (notices.getCard_id().equals(cardNotices.getCard_id())) {
				cardNotices.setActions(notices.getActions());
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * 获取卡片成功
	 *
	 * @param bean
	 */
	@Override
	public void getCardDataSuccess(BaseResponse<Cards> bean) {
		// Both refresh and load-more are marked complete, because either one could have started
		// this request.
		stateMain();
		recyclerView.refreshComplete();
		recyclerView.loadMoreComplete();
		Cards cards = bean.getData();
		if (cards == null || ListUtils.isEmpty(cards.getCardNotices())) {
			if (ListUtils.isEmpty(datas)) {
				// An empty first result shows the empty state, with the page title minus its first
				// two characters after the tip text; an empty later page only turns load-more off.
				showEmpty((getString(R.string.hava_no_data_tip) + mPageTitle.substring(2)), R.drawable.ic_common_no_result);
			} else {
				recyclerView.setNoMore(true);
			}
		} else {
			ArrayList<CardNotices> cardNotices = cards.getCardNotices();
			// Page 0 replaces the list; any other page appends to it.
			if (page == 0) {
				datas.clear();
			}
			datas.addAll(cardNotices);
			adapter.notifyDataSetChanged();
			// A page of fewer than 10 cards is taken as the last one; for example 7 cards turns
			// load-more off, and 10 keeps it on.
			if (cardNotices.size() < 10) {
				recyclerView.setNoMore(true);
			} else {
				recyclerView.setNoMore(false);
			}
			page++;
		}
	}

	/**
	 * 获取卡片失败
	 *
	 * @param code
	 * @param errMsg
	 */
	@Override
	public void onGetCardDataFailed(int code, String errMsg) {
		recyclerView.refreshComplete();
		recyclerView.loadMoreComplete();
		stateMain();
		// With nothing on screen the full error view offers a retry that calls doRetry; with cards
		// already shown, the list stays, a short message appears, and load-more stops.
		if (ListUtils.isEmpty(datas)) {
			showError(TextUtils.isEmpty(errMsg) ? getString(R.string.network_no_connect) : errMsg,
					R.drawable.xeslogin_ic_common_connect_error,
					getString(com.garrora.xes.app.resource.R.string.retry_again), v -> {
						MethodAgent.onViewClicked(v);
						doRetry();
					});
		} else {
			showErrorMsg(TextUtils.isEmpty(errMsg) ? getResources().getString(R.string.network_no_connect) : errMsg);
			recyclerView.setNoMore(true);
		}
	}


	/**
	 * 获取app版本信息成功
	 *
	 */
	@Override
	public void OnGetAppVersionInfoSucc(BaseResponse<AppVersionModel> info) {
		if (info != null) {
			if (info.isSuccess()) {
				// When is_new equals "0", the update dialog screen is opened with the version
				// model and the "setting" flag; any other value shows the newest-version toast.
				if ("0".equals(info.getData().is_new)) {
					AppVersionModel update = info.getData();
					Intent intent = new Intent(DynamicActivity.this, UpdateDialogActivity.class);
					intent.putExtra("update", update);
					intent.putExtra("setting", true);
					startActivity(intent);
				} else {
					ToastUtil.show(DynamicActivity.this, getString(R.string.hk_newest_version));
				}
			} else {
				ToastUtil.show(DynamicActivity.this, getResources().getString(R.string.network_service_error));
			}
		}
	}


	@Override
	protected void doRetry() {
		super.doRetry();
		// Restarts from page 0 with the loading view, so the first result replaces whatever was in
		// datas.
		page = 0;
		stateLoading();
		mPresenter.getCardData(page, PreferenceUtil.getStr("student_id"), mNoticeType);
	}

	@Subscribe
	public void onReceiveCard(DynamicMessage message) {
		// The unread count of the "admin_trend" P2P session is cleared for every message, even one
		// without a card.
		NIMClient.getService(MsgService.class).clearUnreadCount("admin_trend", SessionTypeEnum.P2P);
		if (message != null && message.card != null) {
			// New cards go to index 0, ahead of the pages already loaded; page is not changed.
			datas.add(0, message.card);
			adapter.notifyDataSetChanged();
		}
	}
	@Subscribe
	public void onGetLessonRaiseSuccMessage(FnishAppRaiseEvent event) {
		if(event == null){
			return;
		}
		// Only the first card with the same id is updated; its first action is set to type "0" and
		// labeled as rated, so clicking it no longer navigates.
		if(!TextUtils.isEmpty(event.cardId)){
			if(datas != null && datas.size()>0){
				String cardId=event.cardId;
				for(int i=0;i<datas.size();i++){
					CardNotices notices=datas.get(i);
					if(cardId.equals(notices.getCard_id())){
						List<CardNotices.Actions> actions=notices.getActions();
						boolean hasActions=actions!=null;
						hasActions=hasActions&&actions.size()>0;
						if(hasActions){
							CardNotices.Actions theAction=actions.get(0);
							theAction.setAction_type("0");
							theAction.setAction_name("已评价");
							adapter.notifyDataSetChanged();
						}
						break;
					}
				}
			}
		}
		// The score is multiplied by 10 before it is compared with the stored banner threshold;
		// for example a score of 4 gives 40, which passes a threshold of 40. The dialog also needs
		// the "show_comment_banner" flag to be true.
		if(event.score * 10 >= PreferenceUtil.getInt("class_banner_score").intValue() && PreferenceUtil.getBoolFalse("show_comment_banner")) {
			new ScoreDialog(this).show();
			TrackUtil.track("12-007-003$0.0.5");
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Trace markers are placed before and after each lifecycle call to super, so the time
		// spent in the parent lifecycle code is measured.
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity", "onCreate", true);
		super.onCreate(bundle);
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity", "onCreate", false);
	}

	@Override
	public void onRestart() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity", "onRestart", true);
		super.onRestart();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity", "onRestart", false);
	}

	@Override
	public void onResume() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity", "onResume", true);
		super.onResume();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity", "onResume", false);
	}

	@Override
	public void onStart() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity", "onStart", true);
		super.onStart();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity", "onStart", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity", "onWindowFocusChanged", true);
		// Only the start marker is recorded for a window focus change.
		super.onWindowFocusChanged(hasFocus);
	}

}
