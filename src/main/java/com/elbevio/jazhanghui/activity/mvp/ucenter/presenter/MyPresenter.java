package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CertificateUserCountBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CountBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MyBaseConfigBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PointAndAgioBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Points;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PreselectRemindBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UnReadCountForMsgBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCenterBubbleContentBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportEntrance;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.KuabaoTermsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ReportItem;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the user center screen. Every request is handed to addSubscribe from RxPresenter,
 * and each result is sent to the view only through mView.
 */
public class MyPresenter extends RxPresenter<MyContract.View> implements MyContract.Prenster {

	private API API;

	/**
	 * Guests get no callback at all. A signed-in user with no stored student_id gets (0, 0) at
	 * once, with no network call. Otherwise the two count requests are zipped, so the view is
	 * updated once, and only after both have returned.
	 */
	@Override
	public void getShoppingNumAndLeftPayNumInfoSuccess(final String token) {
		// 游客不请求
		if (!GuestBean.isGuest())
		{
			if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id")))
			{

				mView.shoppingNumAndLeftPayNumInfoSuccess(0, 0, null, false);
			}
			else
			{
				/*统计：首页显示时间 记录*/
				HashMap<String, String> trackerParams = new HashMap<>();
				long FirstPageNumAndLeftPayNum = System.currentTimeMillis();
				LogUtil.d("FirstPageNumAndLeftPayNum--" + FirstPageNumAndLeftPayNum);
				trackerParams.put("FirstPageNumAndLeftPayNum", "" + FirstPageNumAndLeftPayNum);
				addSubscribe(API.getShoppingNum()
					.zipWith(API.getLeftPayNum(), (shoppingNum, leftPayNum) ->
					{
						BaseResponse<CountBean> response = new BaseResponse<>();
						CountBean responseData = new CountBean();
						// Each count is filled only when its own response has status "0" and
						// non-null data. Otherwise that count is left unset in responseData.
						if (shoppingNum.getStatus().equals("0"))
						{
							CountBean shopNumData = shoppingNum.getData();
							if (shopNumData != null)
							{
								response.setStatus(shoppingNum.getStatus());
								// A count that is not a number makes parseInt throw inside the
								// zipper. That ends the stream with an error instead of a result.
								responseData.setShopNum(Integer.parseInt(shopNumData.getCount()));
							}
						}


						if (leftPayNum.getStatus().equals("0"))
						{
							CountBean leftPayNumData = leftPayNum.getData();
							if (leftPayNumData != null)
							{
								response.setStatus(shoppingNum.getStatus());
								responseData.setLeftNum(Integer.parseInt(leftPayNumData.getCount()));
							}
						}


						response.setData(responseData);
						return response;
					})
					.compose(RxUtil.<BaseResponse<CountBean>>rxSchedulerHelper())
					.subscribeWith(new NetSubscriber<BaseResponse<CountBean>>(mView, NetSubscriber.ERROR_NONE)
					{
						@Override
						public void onDataSuccess(BaseResponse<CountBean> baseResponse)
						{

							// The zipper always sets data, so this passes whenever the zip emits.
							if (baseResponse.getData() != null)
							{
								CountBean countBean = baseResponse.getData();
								// The counts only: no pay deadline and no new-version mark come with them (as for a guest).
								mView.shoppingNumAndLeftPayNumInfoSuccess(countBean.getShopNum(), countBean.getLeftNum(), null, false);
							}

						}
					}));
			}
		}
	}

	@Inject
	public MyPresenter(API API) {
		this.API = API;
	}


	/**
	 * Reset to false when a card flow request starts, and set to true once it has either succeeded
	 * or failed.
	 */
	boolean isUserCenterFlowInfoCache = false;


	@Override
	public void getUserCenterFlowInfo() {
		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("Content-Type", "application/json");
		// gradeId stays 0 when the stored grade is missing or is not a number.
		int gradeId = 0;
		try {
			gradeId = Integer.parseInt(PreferenceUtil.getStr("user_grade_id"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		isUserCenterFlowInfoCache = false;
		String user_card_name;
		// The raw name is kept only if encoding throws. Every Java platform must support UTF-8, so
		// the encoded form is what gets sent.
		user_card_name = PreferenceUtil.getStr("user_name");
		// 对用户名进行URL编码
		try {
			user_card_name = URLEncoder.encode(PreferenceUtil.getStr("user_name"), "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		addSubscribe(NetHelper.getInstance().request(API.getUserCardFlow(headerMap
				, PreferenceUtil.getStr("student_id"),
				PreferenceUtil.getStr("uid"),
				XesCityUtils.getUserCity().getCityCode(),
				gradeId,
				PreferenceUtil.getStr("user_card_id"),
				user_card_name,
				PreferenceUtil.getStr("app_version")
				, "2"), new NetSubscriber<BaseResponse<List<UserCardFlowBean>>>(mView, NetSubscriber.ACTION_NONE) {
			@Override
			public void onDataSuccess(BaseResponse<List<UserCardFlowBean>> baseResponse) {
				super.onDataSuccess(baseResponse);
				isUserCenterFlowInfoCache = true;
				List<UserCardFlowBean> userCardFlowBeanList = baseResponse.getData();
				// An empty or missing list, or a failed request, falls back to the bundled default
				// list from R.raw.mine_default. The view is still checked, since it may have
				// detached by then.
				if (userCardFlowBeanList != null && userCardFlowBeanList.size() > 0) {
					if (mView != null) {
						mView.getUserCenterFlowSucc(userCardFlowBeanList);
					}
				} else {
					if (mView != null) {
						getDefaultUserCardFlowBeanList();
					}
				}
			}

			@Override
			public void onFailed(int code, String msg) {
				super.onFailed(code, msg);
				isUserCenterFlowInfoCache = true;
				if (mView != null) {
					getDefaultUserCardFlowBeanList();
				}
			}
		}));
	}

	@Override
	public void getUnreadImportantMessage(boolean isQuanbu) {
		/*统计：首页显示时间 记录*/
		HashMap<String, String> trackerParams = new HashMap<>();
		long FirstPageGetUnreadImportantMessage = System.currentTimeMillis();
		LogUtil.d("FirstPageGetUnreadImportantMessage--" + FirstPageGetUnreadImportantMessage);
		trackerParams.put("FirstPageGetUnreadImportantMessage", "" + FirstPageGetUnreadImportantMessage);

		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("Content-Type", "application/json");
	}

	/**
	 * Reads R.raw.mine_default on an io thread and delivers the text on the main thread. Lines are
	 * joined without separators, which changes nothing for JSON, where line breaks are only
	 * whitespace. On an IOException nothing is emitted, so the callback never runs.
	 */
	public static void getJson(CallBackListener callBackListener) {

		StringBuilder stringBuilder = new StringBuilder();
		Observable.create((ObservableOnSubscribe<String>) emitter -> {
			try {
				//将json数据变成字符串
				String jsonStr = "";
				Resources resources = XesAPP.getApplicationInstance().getResources();
				InputStream inputStream = resources.openRawResource(R.raw.mine_default);
				try (BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream))) {
					while ((jsonStr = bf.readLine()) != null) {
						stringBuilder.append(jsonStr);
					}
				}
				emitter.onNext(stringBuilder.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
			callBackListener.onCallBack(s);
		});

	}

	/**
	 * Parses the bundled JSON as a UserCardFlowBean list. mView is checked again because the view
	 * can detach while the resource is being read.
	 */
	private void getDefaultUserCardFlowBeanList(){
		getJson(content -> {
			Type type = new TypeToken<List<UserCardFlowBean>>() {

			}.getType();
			Gson gson =new Gson();
			List<UserCardFlowBean> mmodels =gson.fromJson(content,type);
			if (mView != null) {
				mView.getUserCenterFlowSucc(mmodels);
			}

		});
	}

	/**
	 * Receives the resource text from getJson on the main thread.
	 */
	public interface CallBackListener {
		void onCallBack(String content);
	}

	/**
	 * On failure the view gets null. A success with null data, or a detached view, produces no
	 * call at all.
	 */
	@Override
	public void getPointAndAgio() {
		addSubscribe(API.getPointAndAgio()
			.compose(RxUtil.rxSchedulerHelper())
			.subscribeWith(new NetSubscriber<BaseResponse<PointAndAgioBean>>(mView, NetSubscriber.ACTION_NONE) {
				@Override
				public void onDataSuccess(BaseResponse<PointAndAgioBean> baseResponse) {
					if (baseResponse == null || baseResponse.getData() == null || mView == null) {
						return;
					}
					mView.getPointAndAgio(baseResponse.getData());

				}
				@Override
				public void onFailed(int code, String msg){
					super.onFailed(code,msg);
					mView.getPointAndAgio(null);
				}
			}));


	}

	/***
	 * 获取学生荣誉信息.
	 */
	@Override
	public void getUserHonorSucc() {
		addSubscribe(API.getStudentPonits()
			.compose(RxUtil.rxSchedulerHelper())
			.subscribeWith(new NetSubscriber<BaseResponse<Points>>(mView, NetSubscriber.ACTION_NONE) {
				@Override
				public void onDataSuccess(BaseResponse<Points> ponitsBaseResponse) {
					if (ponitsBaseResponse == null || ponitsBaseResponse.getData() == null || mView == null) {
						return;
					}
					mView.getUserHonorSucc(ponitsBaseResponse.getData());
				}

				@Override
				public void onFailed(int code, String msg){
					super.onFailed(code,msg);
					// Only code 1004 also shows the network_connect_error text, before the null
					// result is passed on.
					if (code == 1004) {
						if (mView == null)
							return;
						mView.showErrorMsg(XesAPP.getApplicationInstance().getString(R.string.network_connect_error));
					}
					mView.getUserHonorSucc(null);
				}
			}));
	}

	/***
	 * 获取我的证书的数量 已获得 未领取 等
	 */
	@Override
	public void getCertificateCount(String studentId) {
			addSubscribe(API.getCertificateCount(studentId)
			.compose(RxUtil.<BaseResponse<CertificateUserCountBean>>rxSchedulerHelper())
			.subscribeWith(new NetSubscriber<BaseResponse<CertificateUserCountBean>>(mView, NetSubscriber.ACTION_NONE) {
				@Override
				public void onDataSuccess(BaseResponse<CertificateUserCountBean> certificateUserCountBeanBaseResponse) {

					if (certificateUserCountBeanBaseResponse != null && certificateUserCountBeanBaseResponse.getData() != null) {
						if (mView == null)
							return;
						mView.getCertificateCountSucc(certificateUserCountBeanBaseResponse.getData());
					}
				}
				@Override
				public void onFailed(int code, String msg){
					super.onFailed(code,msg);
					mView.getCertificateCountSucc(null);
				}
			})
		);
	}

    /**
     * Built by the private getPreselectedRemind and reused by recordUserCheckStatus. It stays null
     * until a cross report with at least one term has come back.
     */
    private CrossListRequestBean crossListRequestBean;

    /**
     * Two steps: fetch the cross report entrance, then ask for the preselect reminder covering its
     * terms. Data and network failures of the first step are ignored silently.
     */
    @Override
    public void getPreselectedRemind() {
        if(TextUtils.isEmpty(PreferenceUtil.getStr("student_id")))
        {
            return;
        }
        addSubscribe(
				API.getCrossReport()
						.compose(RxUtil.rxSchedulerHelper())
						.subscribeWith(
                        new NetSubscriber<BaseResponse<CrossReportEntrance>>(mView, NetSubscriber.ACTION_NONE) {
                            @Override
                            public void onDataSuccess(BaseResponse<CrossReportEntrance> preselectRemindBeanBaseResponse) {
                                if(preselectRemindBeanBaseResponse == null || preselectRemindBeanBaseResponse.getData() == null){
                                    return;
                                }
                                getPreselectedRemind(preselectRemindBeanBaseResponse.getData().getRt_kuabao_term());
                            }

                            @Override
                            public void onDataFailed(BaseResponse baseResponse) {
                            }

                            @Override
                            public void onNetFailed(int code, String msg) {
                            }
                        }));
    }

    /**
     * Each ReportItem becomes one KuabaoTermsBean with the same year and term id, in the same
     * order. An empty or null list stops here, so crossListRequestBean keeps its previous value.
     */
    private void getPreselectedRemind(List<ReportItem> reportItems){
        if(reportItems == null || reportItems.isEmpty()){
            return;
        }
		crossListRequestBean = new CrossListRequestBean();
        crossListRequestBean.studentUid = PreferenceUtil.getStr("uid");
        List<KuabaoTermsBean> termGroup = new ArrayList<>();
        for (int i = 0; i < reportItems.size(); i++) {
            KuabaoTermsBean kuabaoTermsBean = new KuabaoTermsBean();
            kuabaoTermsBean.year = reportItems.get(i).rt_year;
            kuabaoTermsBean.termId = reportItems.get(i).rt_term_id;
            termGroup.add(kuabaoTermsBean);
        }
		crossListRequestBean.termGroup = termGroup;

        addSubscribe(
				API.getPreselectRemind(crossListRequestBean)
						.compose(RxUtil.rxSchedulerHelper())
						.subscribeWith(
                        new NetSubscriber<BaseResponse<PreselectRemindBean>>(mView, NetSubscriber.ACTION_NONE) {
                            @Override
                            public void onDataSuccess(BaseResponse<PreselectRemindBean> preselectRemindBeanBaseResponse) {
                                if(preselectRemindBeanBaseResponse == null || preselectRemindBeanBaseResponse.getData() == null){
                                    return;
                                }
                                if(mView == null){
                                    return;
                                }

                                // Only status "1" or "2" shows the reminder, using the status
                                // name. Any other value shows nothing.
                                if("1".equals(preselectRemindBeanBaseResponse.getData().getKuaBaoOrPressStatus())
                                        ||"2".equals(preselectRemindBeanBaseResponse.getData().getKuaBaoOrPressStatus())
                                ){
                                    mView.showRemind(preselectRemindBeanBaseResponse.getData().getKuaBaoOrPressStatusName());
                                }


                            }
                            @Override
                            public void onFailed(int code, String msg){
                                super.onFailed(code,msg);
                            }
                        }));
    }

    /**
     * Sends the term group from the last successful getPreselectedRemind. All outcomes are
     * ignored.
     */
    @Override
    public void recordUserCheckStatus() {
        addSubscribe(
				API.recordUserCheckStatus(crossListRequestBean)
						.compose(RxUtil.rxSchedulerHelper())
						.subscribeWith(
                        new NetSubscriber<BaseResponse>(mView, NetSubscriber.ACTION_NONE) {
                            @Override
                            public void onDataFailed(BaseResponse baseResponse) {
                            }

                            @Override
                            public void onDataSuccess(BaseResponse baseResponse) {
                            }

                            @Override
                            public void onNetFailed(int code, String msg) {
                            }
                        }));
    }

	/**
	 * With no student_id, the view gets "0" without a request. The count is passed to the view as
	 * a string.
	 */
	@Override
	public void getUnReadCount() {
		if(TextUtils.isEmpty(PreferenceUtil.getStr("student_id")))
		{
			mView.getUnReadCountSucc("0");
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("userid", PreferenceUtil.getStr("student_id"));
		addSubscribe((Disposable) API.getUnReadContactCount(map)
				.compose(RxUtil.<BaseResponse<UnReadCountForMsgBean>>rxSchedulerHelper())
				.subscribeWith(
						new NetSubscriber<BaseResponse<UnReadCountForMsgBean>>(mView, NetSubscriber.ACTION_NONE) {
                            @Override
                            public void onDataSuccess(BaseResponse<UnReadCountForMsgBean> unreadCount) {
                                if(unreadCount == null || unreadCount.getData() == null){
                                    return;
                                }
                                mView.getUnReadCountSucc(unreadCount.getData().count);
                            }

                            @Override
                            public void onFailed(int code, String msg){
                                super.onFailed(code,msg);
                            }
                        }));
	}

	/**
	 * The unread count of the cross-report (transfer) messages, as a string; a student-less user gets "0" at once.
	 */
	@Override
	public void getReportUnReadCount() {
		if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
			mView.getReportUnReadCountSucc("0");
			return;
		}
		addSubscribe(API.getReportUnReadCount()
				.compose(RxUtil.<BaseResponse<UnReadCountForMsgBean>>rxSchedulerHelper())
				.subscribeWith(new NetSubscriber<BaseResponse<UnReadCountForMsgBean>>(mView, NetSubscriber.ACTION_NONE) {
					@Override
					public void onDataSuccess(BaseResponse<UnReadCountForMsgBean> unreadCount) {
						if (unreadCount == null || unreadCount.getData() == null || mView == null) {
							return;
						}
						mView.getReportUnReadCountSucc(unreadCount.getData().count);
					}
				}));
	}

	/**
	 * Whether the student's base (the "my base" zone) is open; the view gets null when the request fails.
	 */
	@Override
	public void getMyBaseStatus() {
		addSubscribe(API.getMyBaseStatus()
				.compose(RxUtil.<BaseResponse<MyBaseConfigBean>>rxSchedulerHelper())
				.subscribeWith(new NetSubscriber<BaseResponse<MyBaseConfigBean>>(mView, NetSubscriber.ACTION_NONE) {
					@Override
					public void onDataSuccess(BaseResponse<MyBaseConfigBean> response) {
						if (response == null || mView == null) {
							return;
						}
						mView.getMyBaseStatusSuccess(response.getData());
					}

					@Override
					public void onFailed(int code, String msg) {
						super.onFailed(code, msg);
						if (mView != null) {
							mView.getMyBaseStatusSuccess(null);
						}
					}
				}));
	}

	/**
	 * The bubble shown over the user center's header (a notice text); nothing is shown without data.
	 */
	@Override
	public void getBubbleContent() {
		addSubscribe(API.getBubbleContent()
				.compose(RxUtil.<BaseResponse<UserCenterBubbleContentBean>>rxSchedulerHelper())
				.subscribeWith(new NetSubscriber<BaseResponse<UserCenterBubbleContentBean>>(mView, NetSubscriber.ACTION_NONE) {
					@Override
					public void onDataSuccess(BaseResponse<UserCenterBubbleContentBean> response) {
						if (response == null || response.getData() == null || mView == null) {
							return;
						}
						mView.getBubbleContentSuccess(response.getData());
					}
				}));
	}

	/**
	 * The class reminder's tips (the entry the class reminder dialog opens); nothing is shown without data.
	 */
	@Override
	public void getClassRemindTips() {
		addSubscribe(API.getClassRemindTips()
				.compose(RxUtil.<BaseResponse<MyBaseConfigBean>>rxSchedulerHelper())
				.subscribeWith(new NetSubscriber<BaseResponse<MyBaseConfigBean>>(mView, NetSubscriber.ACTION_NONE) {
					@Override
					public void onDataSuccess(BaseResponse<MyBaseConfigBean> response) {
						if (response == null || response.getData() == null || mView == null) {
							return;
						}
						mView.getClassRemindTipsSuccess(response.getData());
					}
				}));
	}
}
