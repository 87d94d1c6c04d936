/*
 * Turns a list of OrderRefundResult records into order cards in a RecyclerView, and one
 * adapter-wide payType, set through showRewardView, decides which controls each card shows. Types
 * 1 and 3 show paid-order controls: refund, cancel-refund, add-teacher, welfare tags, and a popup
 * with payment history and contract actions. All types except 2 also show the payment time. Type 2
 * shows refund-progress and contract-viewing controls. The host screen fills data with addAll or
 * refreshData and gets user actions through four listener interfaces. The setters for payType,
 * dealRefundBtn and payTypeCode do not refresh the list, so their values only apply to cards bound
 * afterwards.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.ktx.widget.FlowLayout;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.widget.NoDoubleClickListener;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.OrderWelfareDialog;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.PayItemMorePopWindow;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each card is rebuilt entirely in onBindViewHolder from the item at its position and the
 * adapter-wide flags, so every view whose state depends on data is set in both branches of its
 * condition.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    /**
     * Holds the same Activity as the activity field; it is used for inflating, resources and
     * starting screens, and click handlers cast it to Activity or AppCompatActivity.
     */
    private Context mContext;
    /**
     * Created empty in the constructor and only changed in place by addAll and refreshData;
     * getAllData hands out this same instance.
     */
    protected List<OrderRefundResult> arrayList;
    /**
     * Only the popup from the latest tap on the more icon; each tap builds a new one and
     * overwrites this field.
     */
    private PayItemMorePopWindow morePopWindow;
    /**
     * 0 by default, which matches no case of the switch in onBindViewHolder, so only the shared
     * parts of a card are bound until showRewardView sets 1, 2 or 3.
     */
    private int payType = 0;
    /**
     * When true, the paid-mode refund button switches between refund and refund-schedule labels
     * based on if_refund; when false its label is left untouched.
     */
    private boolean dealRefundBtn = false;
    private OnRefundListener onRefundListener;
    private OnCancelApplyRefundListener onCancelApplyRefundListener;
    private OnSignContractListener onSignContractListener;
    /**
     * Passed to each card's ClassInfoStages before it binds the order.
     */
    private int payTypeCode;
    private Disposable disposable;
    /**
     * Used as the navigation context for the add-teacher button through getActivity; onDestroy
     * sets it to null.
     */
    private Activity activity;
    private OnRefundScheduleListener onRefundScheduleListener;

    /**
     * The context must be an Activity because the more-menu popup and the welfare dialog both cast
     * it back.
     */
    public OrderAdapter(Activity context) {
        mContext = context;
        activity = context;
        arrayList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself, and the
        // layout params come from the parent, so onBindViewHolder can cast them to
        // RecyclerView.LayoutParams.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_multiplex_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OrderRefundResult orderResult = arrayList.get(position);
        // The first card gets an 8dp top margin and every later card a negative 6dp one, so later
        // cards overlap the one above; both branches are written because recycled holders keep the
        // old margin.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.llPyOrderBg.getLayoutParams()).topMargin = ScreenUtil.dip2px(mContext, 8);
        } else {
            ((RecyclerView.LayoutParams) holder.llPyOrderBg.getLayoutParams()).topMargin = ScreenUtil.dip2px(mContext, -6);
        }
        // TextUtils.isEmpty treats null as empty, so a missing or blank total hides the whole
        // price row instead of showing an empty value.
        if (TextUtils.isEmpty(orderResult.totalRefundAmount)) {
            holder.itemSumPrice.setVisibility(View.GONE);
        } else {
            holder.itemSumPrice.setVisibility(View.VISIBLE);
            holder.sumPrice.setText(orderResult.totalRefundAmount);
        }
        // The pay-type code is set first so that it is already in place when bindData runs; the
        // last bindData argument is true only in refund mode (payType 2).
        holder.classInfoStages.setPayTypeCode(payTypeCode);
        holder.classInfoStages.bindData(orderResult, true, payType == 2);
        // The tap handler reads the item again through the captured position; only orders whose
        // business id is "1" lead anywhere, and any other id makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            final OrderRefundResult orderResult1 = arrayList.get(position);
            String class_id = orderResult1.getClass_id();
            String class_period_id = orderResult1.getCourse_id();
            String class_type = orderResult1.getType();
            String grade = orderResult1.getGrade();
            if (orderResult1.getBussion_id().equals("1")) {
                // An experiment status of 0 or -1 opens the detail screen through IntentUtil,
                // which needs a numeric type string for Integer.parseInt; any other status routes
                // to the class detail path with the class id and type as strings.
                if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0 || ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == -1) {
                    IntentUtil.toPYDetial(mContext, class_id, class_period_id, Integer.parseInt(class_type), orderResult1.claBizType,true,"");
                } else {
                    ARouter.getInstance()
                            .build("/course/ClassDetailActivity")
                            .withString("classId", class_id)
                            .withString("classType", class_type)
                            .navigation(mContext);
                }
            }
        });
//退费
        switch (payType) {
            // Cases 1 and 3 share one block: 1 fills the paid panel rlPaid and 3 fills the refund
            // panel rlRefurd. After either, the payment time row is shown.
            case 1:
            case 3:
                if (payType == 1) {
                    holder.rlPaid.setVisibility(View.VISIBLE);
                    // An is_given value of 0 is an ordinary paid order and gets the action buttons
                    // and the more icon; any other value replaces them with the refund tip text
                    // and hides the more icon.
                    if (orderResult.getIs_given() == 0) {
                        holder.tvRefundClassDesPaid.setVisibility(View.GONE);
                        if (payType == 3) {
                            holder.btnRefundPaid.setVisibility(View.GONE);
                            holder.btnCancelApplyRefund.setVisibility(View.GONE);
                        } else {
                            holder.btnRefundPaid.setVisibility(View.VISIBLE);
                        }
                        // With dealRefundBtn set, an if_refund of "0" turns the button into
                        // refund-schedule and shows cancel-apply. Any other value, including null
                        // because the literal is on the left of equals, gives the plain refund
                        // label with cancel hidden.
                        if (dealRefundBtn) {
                            if ("0".equals(orderResult.getIf_refund())) {
                                holder.btnRefundPaid.setText(R.string.refund_schedule);
                                holder.btnCancelApplyRefund.setVisibility(View.VISIBLE);
                            } else {
                                holder.btnRefundPaid.setText(R.string.refund);
                                holder.btnCancelApplyRefund.setVisibility(View.GONE);
                            }
                        }

                        //更多咨询按钮
                        holder.imgMore.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvRefundClassDesPaid.setVisibility(View.VISIBLE);
                        holder.tvRefundClassDesPaid.setText(orderResult.getRefund_tip());
                        holder.btnRefundPaid.setVisibility(View.GONE);
                        holder.btnCancelApplyRefund.setVisibility(View.GONE);
                        //更多咨询按钮
                        holder.imgMore.setVisibility(View.GONE);
                    }
                    //添加班主任
                    if (!TextUtils.isEmpty(orderResult.wx_jump_url)) {
                        // The add-teacher button appears only when a jump URL exists, and a view
                        // event with the course type is logged on every bind, so scrolling a card
                        // back into view logs it again.
                        holder.btnTeacherPaid.setVisibility(View.VISIBLE);
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("course_type", String.valueOf(orderResult.getCla_class_type()));
                        TrackUtil.track("view", "129-2433", hashMap);
                    } else {
                        holder.btnTeacherPaid.setVisibility(View.GONE);
                    }
                    // The refund button's RelativeLayout params are resolved for left-to-right
                    // layout so start and end rules map to left and right; other parent layouts
                    // are left alone.
                    ViewGroup.LayoutParams layoutParams = holder.btnRefundPaid.getLayoutParams();
                    if (layoutParams instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                        relativeLayoutParams.resolveLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        holder.btnRefundPaid.setLayoutParams(relativeLayoutParams);
                    }
                    // The welfare strip shows if either list has entries. It is cleared first
                    // because recycled holders still carry the previous order's tags. Icons go in
                    // before names: two icons and one name give three children, icons first.
                    boolean hasWelfareName = orderResult.welfareNameList != null && !orderResult.welfareNameList.isEmpty();
                    boolean hasWelfareIcons = orderResult.iconList != null && !orderResult.iconList.isEmpty();
                    if (hasWelfareName || hasWelfareIcons) {
                        holder.clWelfareClick.setVisibility(View.VISIBLE);
                        holder.llWelfareNameList.removeAllViews();
                        if (hasWelfareIcons) {
                            for (WelfareIconBean welfareIcon : orderResult.iconList) {
                                addImageView(holder.llWelfareNameList, welfareIcon);
                            }
                        }
                        if (hasWelfareName) {
                            for (String s : orderResult.welfareNameList) {
                                addTextView(holder.llWelfareNameList, s);
                            }
                        }
                    } else {
                        holder.clWelfareClick.setVisibility(View.GONE);
                    }
                    // The dialog needs a support FragmentManager, so a tap does nothing unless the
                    // context is an AppCompatActivity; Objects.toString passes "" for a null name
                    // list or promotion id list and the list's own text otherwise.
                    holder.clWelfareClick.setOnClickListener(v -> {
                        if (mContext instanceof AppCompatActivity) {
                            ArrayList<Integer> integers = new ArrayList<>();
                            if (orderResult.getWelfareStages() != null) {
                                for (int i = 0; i < orderResult.getWelfareStages().size(); i++) {
                                    // Each welfare stage is cast to Stages and its stagesNum
                                    // parsed, so the dialog receives stage numbers as integers in
                                    // the same order.
                                    integers.add(Integer.parseInt(((Stages) orderResult.getWelfareStages().get(i)).stagesNum));
                                }
                            }
                            OrderWelfareDialog.showDialog(((AppCompatActivity) mContext).getSupportFragmentManager(), orderResult.getClass_id(), Objects.toString(orderResult.welfareNameList, ""), Objects.toString(orderResult.promotionDetailIds, ""), integers);
                        }
                    });
                    //更多咨询
                    holder.imgMore.setOnClickListener(v -> {
                        // A new popup is built on every tap and its views are looked up by id in
                        // its content view before being set up.
                        morePopWindow = new PayItemMorePopWindow((Activity) mContext);
                        View line = morePopWindow.getContentView().findViewById(R.id.pop_pay_item_line);
                        LinearLayout root = morePopWindow.getContentView().findViewById(R.id.pop_pay_item_more_root);
                        TextView historyBtn = morePopWindow.getContentView().findViewById(R.id.pop_pay_item_more_tv);
                        TextView tv_look_contract = morePopWindow.getContentView().findViewById(R.id.pop_pay_item_more_tv_look_contract);
                        // The history entry logs the class and registration ids, opens payment
                        // history for the registration id, then closes the popup.
                        historyBtn.setOnClickListener(view -> {
                            Map<String, String> track = new HashMap<>();
                            track.put("cla_id", orderResult.getClass_id());
                            track.put("reg_id", orderResult.getReg_id());
                            TrackUtil.track("14-016-004$0.0.6", track);
                            PayHistoryActivity.start(mContext, orderResult.getReg_id());
                            if (null != morePopWindow) {
                                morePopWindow.dismiss();
                            }
                        });
                        // The contract entry needs a contract, a non-null state and a non-empty
                        // URL. State 0 offers signing; 10, 20 or 30 offer viewing; any other state
                        // hides it through hideContract, as does a missing contract.
                        if (orderResult.getContract() != null && orderResult.getContract().getState() != null && !TextUtils.isEmpty(orderResult.getContract().getContractUrl())) {
                            // Unboxing the state here is guarded by the null check in the
                            // condition above.
                            int state = orderResult.getContract().getState();
                            String contractUrl = orderResult.getContract().getContractUrl();
                            String ep_contract_no = orderResult.getContract().getContractNo();
                            String contractPdfId = orderResult.getContract().getContractPdfId();
                            tv_look_contract.setVisibility(View.VISIBLE);
                            if (state == 0) {
                                tv_look_contract.setText(mContext.getString(R.string.sign_contract));
                            } else if (state == 10 || state == 20 || state == 30) {
                                tv_look_contract.setText(mContext.getString(R.string.look_contract));
                            } else {
                                hideContract(tv_look_contract, root, historyBtn, line);
                            }

                            // With no listener set a tap does nothing; state 0 logs the sign label
                            // and passes URL and contract number to onSignContract, and every
                            // other state logs the view label and passes URL and PDF id to
                            // onLookContract.
                            tv_look_contract.setOnClickListener(view -> {
                                if (null != onSignContractListener) {
                                    if (state == 0) {
                                        trackButton("签订合同");
                                        onSignContractListener.onSignContract(contractUrl, ep_contract_no);
                                    } else {
                                        trackButton("查看合同");
                                        onSignContractListener.onLookContract(contractUrl, contractPdfId);
                                    }
                                }
                            });
                        } else {
                            hideContract(tv_look_contract, root, historyBtn, line);
                        }
                        // The popup drops below the more icon, shifted 8dp left and 10dp up so it
                        // sits tight against the icon.
                        morePopWindow.showAsDropDown(holder.imgMore, -ScreenUtil.dip2px(mContext, 8f), -ScreenUtil.dip2px(mContext, 10f));
                    });
                    // The refund and cancel buttons only report the card position; the host
                    // decides what refund or cancel means for that order.
                    holder.btnRefundPaid.setOnClickListener(v -> {
                        if (null != onRefundListener) {
                            onRefundListener.onRefund(position);
                        }
                    });
                    holder.btnCancelApplyRefund.setOnClickListener(v -> {
                        if (null != onCancelApplyRefundListener) {
                            onCancelApplyRefundListener.onCancelApplyRefund(position);
                        }
                    });
                    // NoDoubleClickListener filters rapid repeat taps. The URL is checked again at
                    // tap time, and the page opens through the scheme route with the URL as
                    // xes_url. The Activity from getActivity is the navigation context, and
                    // onAddTeacher is called afterwards.
                    holder.btnTeacherPaid.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (TextUtils.isEmpty(orderResult.wx_jump_url)) {
                                return;
                            }
                            Map<String, String> hashMap = new HashMap<>();
                            hashMap.put("course_type", String.valueOf(orderResult.getCla_class_type()));
                            TrackUtil.track("click", "129-2317", hashMap);
                            ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", orderResult.wx_jump_url).navigation(getActivity());
                            if (null != onRefundListener) {
                                onRefundListener.onAddTeacher();
                            }
                        }
                    });
                } else {
                    // Refund-panel layout used when payType is 3.
                    holder.rlRefurd.setVisibility(View.VISIBLE);
                    if (orderResult.getIs_given() == 0) {
                        holder.tvRefundClassDes.setVisibility(View.GONE);
                        if (payType == 3) {
                            holder.btnRefund.setVisibility(View.GONE);
                        } else {
                            holder.btnRefund.setVisibility(View.VISIBLE);
                            Resources resources = mContext.getResources();
                            String format = resources.getString(orderResult.getIf_refund().equals("1") ? R.string.refund : R.string.refund_schedule);
                            holder.btnRefund.setText(format);
                        }
                        // The payment record button is shown for ordinary orders. Without a notice
                        // URL the reminder is hidden and how-to-teach shows only for type "1".
                        // With one, the reminder opens that page in a web view with an empty title
                        // and how-to-teach is hidden.
                        holder.mBtnPayRecrod.setVisibility(View.VISIBLE);
                        if (orderResult.getNotice_url() == null) {
                            holder.btnSchoolReminder.setVisibility(View.GONE);

                            if (String.valueOf(1).equals(orderResult.getType())) {
                                holder.btnHowToTeach.setVisibility(View.VISIBLE);
                            } else {
                                holder.btnHowToTeach.setVisibility(View.GONE);
                            }
                        } else {

                            holder.btnHowToTeach.setVisibility(View.GONE);
                            holder.btnSchoolReminder.setVisibility(View.VISIBLE);
                            holder.btnSchoolReminder.setOnClickListener(v -> {
                                AppWebViewActivity.startWebView(mContext, "", orderResult.getNotice_url());
                                TrackUtil.track("14-016-006$0.0.6");
                            });
                        }
                    } else {
                        // Given orders show only the refund tip; every action in this panel is
                        // hidden.
                        holder.tvRefundClassDes.setVisibility(View.VISIBLE);
                        holder.tvRefundClassDes.setText(orderResult.getRefund_tip());
                        holder.btnRefund.setVisibility(View.GONE);
                        holder.btnSchoolReminder.setVisibility(View.GONE);
                        holder.btnHowToTeach.setVisibility(View.GONE);
                        holder.mBtnPayRecrod.setVisibility(View.GONE);
                    }
                    //缴费记录
                    holder.mBtnPayRecrod.setOnClickListener(v -> {
                        // Logs the same event with the same ids as the popup's history entry and
                        // opens the same payment history screen.
                        Map<String, String> track = new HashMap<>();
                        track.put("cla_id", orderResult.getClass_id());
                        track.put("reg_id", orderResult.getReg_id());
                        TrackUtil.track("14-016-004$0.0.6", track);
                        PayHistoryActivity.start(mContext, orderResult.getReg_id());
                    });
                }
                // Both case 1 and case 3 end here: the time row is shown with the order's creation
                // date filled into the pay_order_time string.
                holder.tvLeftTime.setVisibility(View.VISIBLE);
                holder.rlClassTimeTitle.setVisibility(View.VISIBLE);
                holder.tvLeftTime.setText(mContext.getString(R.string.pay_order_time, orderResult.getFina_create_date()));
                break;
            // Refund mode: the refund section is hidden only when educationHall is 1 and there is
            // no contract, so a contract can still be reached from an education-hall order.
            case 2:
                if (orderResult.getEducationHall() == 1 && orderResult.getContract() == null) {
                    holder.rlRefundSchedule.setVisibility(View.GONE);
                } else {
                    holder.rlRefundSchedule.setVisibility(View.VISIBLE);
                }
                // Education-hall orders show neither refund control; otherwise refund_status 1
                // shows the already-refunded text and any other status shows the schedule button.
                if (orderResult.getEducationHall() == 1) {
                    holder.btnRefundSchedule.setVisibility(View.GONE);
                    holder.tvAlreadyRefund.setVisibility(View.GONE);
                } else if (orderResult.getRefund_status() == 1) {
                    holder.btnRefundSchedule.setVisibility(View.GONE);
                    holder.tvAlreadyRefund.setVisibility(View.VISIBLE);
                } else {
                    holder.btnRefundSchedule.setVisibility(View.VISIBLE);
                    holder.tvAlreadyRefund.setVisibility(View.GONE);
                }
                // Integer.equals with an int literal compares values after autoboxing, so states
                // 10, 20 and 30 show the view-contract entry; a null state or contract hides it.
                if (orderResult.getContract() != null && orderResult.getContract().getState() != null && (orderResult.getContract().getState().equals(20) || orderResult.getContract().getState().equals(30) || orderResult.getContract().getState().equals(10))) {
                    holder.tvRefundLookContract.setVisibility(View.VISIBLE);
                    holder.tvRefundLookContract.setText(mContext.getString(R.string.look_contract));
                    holder.tvRefundLookContract.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (null != onSignContractListener) {
                                HashMap<String, Object> track = new HashMap<>();
                                TrackAgent.getInstance().track("click", "click_9tonUmVM", track);
                                // The contract is read again from the order at tap time, and
                                // nothing happens without a contract listener.
                                onSignContractListener.onLookContract(orderResult.getContract().getContractUrl(), orderResult.getContract().getContractPdfId());
                            }
                        }
                    });
                } else {
                    holder.tvRefundLookContract.setVisibility(View.GONE);
                }
                break;
        }
        // These handlers are set outside the switch so every recycled holder gets the current
        // position whatever payType is; btnRefund belongs to the refund panel used by payType 3.
        holder.btnRefund.setOnClickListener(v -> {
            if (onRefundListener != null) {
                onRefundListener.onRefund(position);
            }
        });
        // MethodAgent is told about the click before a fixed guide page opens in the web view.
        holder.btnHowToTeach.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            AppWebViewActivity.startWebView(mContext, "", "https://m.edu.example/course/guide");
        });
        // The schedule button and the already-refunded text both report the position to the same
        // schedule listener.
        holder.btnRefundSchedule.setOnClickListener(v -> {
            if (onRefundScheduleListener != null) {
                onRefundScheduleListener.onRefund(position);
            }
        });
        holder.tvAlreadyRefund.setOnClickListener(v -> {
            if (onRefundScheduleListener != null) {
                onRefundScheduleListener.onRefund(position);
            }
        });

    }

    /**
     * Collapses the popup to a single history entry by hiding the contract entry and divider,
     * swapping in the one-item background and giving history an 8dp bottom margin; the cast
     * requires history to sit in a LinearLayout.
     */
    private void hideContract(TextView tv_look_contract, LinearLayout root, TextView historyBtn, View line) {
        tv_look_contract.setVisibility(View.GONE);
        root.setBackgroundResource(R.mipmap.xesapp_bg_pay_item_more_1);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) historyBtn.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtil.dip2px(mContext, 8);
        historyBtn.setLayoutParams(layoutParams);
        line.setVisibility(View.GONE);
    }

    /**
     * Null inputs add nothing. Width is the bean's dp value or wrap-content, and height is always
     * 20dp. A width of 40 gives a 40dp by 20dp icon with 8dp left and bottom margins.
     */
    private void addImageView(ViewGroup parentView, WelfareIconBean welfareIconBean) {
        if (parentView == null || welfareIconBean == null) return;
        ImageView iconView = new ImageView(mContext);
        ImageLoaderManager.getInstance().loadImage(welfareIconBean.getIconUrl(), iconView);
        int marginDp = 8;
        int iconWidth = welfareIconBean.getWidth() != null ? ScreenUtil.dip2px(mContext, welfareIconBean.getWidth()) : ViewGroup.LayoutParams.WRAP_CONTENT;
        int iconHeight = ScreenUtil.dip2px(mContext, 20);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        iconParams.leftMargin = ScreenUtil.dip2px(mContext, marginDp);
        iconParams.bottomMargin = ScreenUtil.dip2px(mContext, marginDp);
        iconView.setLayoutParams(iconParams);
        parentView.addView(iconView);
    }

    /**
     * Builds a welfare name tag as 11sp orange text on a rounded background, 20dp high with 6dp
     * side padding and the same 8dp margins as icons, so tags and icons line up in the flow
     * layout.
     */
    private void addTextView(ViewGroup parentView, String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.COURSE_COLOR_FF8014));
        textView.setTextSize(11);
        int horizontalPadding = 6;
        int textHeight = 20;
        int marginDp = 8;

        textView.setPadding(ScreenUtil.dip2px(mContext, horizontalPadding), 0, ScreenUtil.dip2px(mContext, horizontalPadding), 0);
        int iconHeight = ScreenUtil.dip2px(mContext, textHeight);
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.course_bg_radius_4_fff1e0));

        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconHeight);
        textViewParams.leftMargin = ScreenUtil.dip2px(mContext, marginDp);
        textViewParams.bottomMargin = ScreenUtil.dip2px(mContext, marginDp);
        textView.setLayoutParams(textViewParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        parentView.addView(textView);
    }

    /**
     * Logs one click event whose only property is the given button label.
     */
    private void trackButton(String buttonName) {
        HashMap<String, Object> track = new HashMap<>();
        track.put("button_name", buttonName);
        TrackAgent.getInstance().track("click", "click_kJ61DbcV", track);
    }


    @Override
    public int getItemCount() {
        // The list is never null after construction, so this normally returns its size.
        return arrayList != null ? arrayList.size() : 0;
    }


    /**
     * Only stored; cards already on screen keep their look until rebound.
     */
    public void setDealRefundBtn(boolean dealRefundBtn) {
        this.dealRefundBtn = dealRefundBtn;
    }

    /**
     * Appends after the current items and redraws the whole list; ArrayList.addAll throws on a
     * null list.
     */
    public void addAll(List<OrderRefundResult> list) {
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clearing first makes the adapter show exactly the given list, then the whole list is
     * redrawn.
     */
    public void refreshData(List<OrderRefundResult> list) {
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it show only after the next notify
     * call.
     */
    public List<OrderRefundResult> getAllData() {
        return arrayList;
    }

    /**
     * Sets the mode that picks the card layout: 1 paid, 2 refund progress, 3 refund panel; nothing
     * is redrawn here.
     */
    public void showRewardView(int payType) {
        this.payType = payType;
    }

    public void setOnSignContractListener(OnSignContractListener onSignContractListener) {
        this.onSignContractListener = onSignContractListener;
    }

    public void setOnRefundListener(OnRefundListener onRefundListener) {
        this.onRefundListener = onRefundListener;
    }


    public void setOnCancelApplyRefundListener(OnCancelApplyRefundListener onCancelApplyRefundListener) {
        this.onCancelApplyRefundListener = onCancelApplyRefundListener;
    }

    public void setOnRefundScheduleListener(OnRefundScheduleListener onRefundScheduleListener) {
        this.onRefundScheduleListener = onRefundScheduleListener;
    }

    /**
     * Stored for the next bind, where it is handed to ClassInfoStages.
     */
    public void setPayTypeCode(int payTypeCode) {
        this.payTypeCode = payTypeCode;
    }


    /**
     * onRefund receives the card position from the paid refund button and the refund-panel button;
     * onAddTeacher fires after the add-teacher page is opened.
     */
    public interface OnRefundListener {
        void onRefund(int position);

        void onAddTeacher();
    }

    /**
     * Called with the card position when the cancel-apply button is tapped in paid mode.
     */
    public interface OnCancelApplyRefundListener {
        void onCancelApplyRefund(int position);
    }

    /**
     * Called with the card position from either the refund-schedule button or the already-refunded
     * text.
     */
    public interface OnRefundScheduleListener {
        void onRefund(int position);
    }

    /**
     * Contract actions from the paid popup and the refund-mode view button, keyed by URL plus a
     * contract number or PDF id.
     */
    public interface OnSignContractListener {
        /**
         * 签订合同
         *
         * @param contractUrl
         * @param ep_contract_no
         */
        void onSignContract(String contractUrl, String ep_contract_no);

        /**
         * 查看合同
         *
         * @param contractUrl
         * @param contractPdfId
         */
        void onLookContract(String contractUrl, String contractPdfId);
    }

    /**
     * Looks up every view of item_multiplex_order once. The three mode panels rlPaid, rlRefurd and
     * rlRefundSchedule are all present, and binding makes the one for the current mode visible.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRefurd;
        TextView tvLeftTime;
        ClassInfoStages classInfoStages;
        TextView sumPrice;
        TextView mBtnPayRecrod;
        LinearLayout llPyOrderBg;

        //已缴费
        RelativeLayout rlPaid;
        ImageView imgMore;
        TextView btnTeacherPaid;
        TextView btnRefundPaid;
        TextView tvRefundLookContract;
        TextView tvRefundClassDesPaid;
        TextView btnCancelApplyRefund;
        RelativeLayout rlRefundSchedule;
        TextView btnRefundSchedule;
        TextView tvAlreadyRefund;

        RelativeLayout rlClassTimeTitle;

        TextView tvRefundClassDes;
        TextView btnRefund;
        TextView btnHowToTeach;
        TextView btnSchoolReminder;
        View itemSumPrice;
        ConstraintLayout clWelfareClick;
        FlowLayout llWelfareNameList;

        /**
         * All lookups happen here so binding never calls findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            btnRefund = itemView.findViewById(R.id.btn_refund);
            btnHowToTeach = itemView.findViewById(R.id.btn_how_to_teach);
            btnSchoolReminder = itemView.findViewById(R.id.btn_school_reminder);
            rlClassTimeTitle = itemView.findViewById(R.id.rl_class_time_title);
            rlRefurd = itemView.findViewById(R.id.rl_refund);
            tvLeftTime = itemView.findViewById(R.id.tv_left_time);
            rlRefundSchedule = itemView.findViewById(R.id.rl_refund_schedule);
            btnRefundSchedule = itemView.findViewById(R.id.btn_refund_schedule);
            tvAlreadyRefund = itemView.findViewById(R.id.tv_already_refund);
            tvRefundClassDes = itemView.findViewById(R.id.tv_refund_class_des);
            classInfoStages = itemView.findViewById(R.id.stagesInfoStages);
            sumPrice = itemView.findViewById(R.id.sumPrice);
            itemSumPrice = itemView.findViewById(R.id.itemSumPrice);
            mBtnPayRecrod = itemView.findViewById(R.id.btn_pay_recrod);
            llPyOrderBg = itemView.findViewById(R.id.ll_py_item_order_bg);
            rlPaid = itemView.findViewById(R.id.rl_paid);
            imgMore = itemView.findViewById(R.id.img_more);
            btnTeacherPaid = itemView.findViewById(R.id.btn_teacher_paid);
            btnRefundPaid = itemView.findViewById(R.id.btn_refund_paid);
            tvRefundLookContract = itemView.findViewById(R.id.btn_refund_look_contract);
            tvRefundClassDesPaid = itemView.findViewById(R.id.tv_refund_class_des_paid);
            btnCancelApplyRefund = itemView.findViewById(R.id.btn_cancel_apply_refund);
            clWelfareClick = itemView.findViewById(R.id.cl_welfare_click);
            llWelfareNameList = itemView.findViewById(R.id.confirm_ll_welfare_name_list);
        }
    }

    /**
     * Disposes the held subscription if one is set and drops the Activity reference; after this
     * getActivity returns null, which the add-teacher button then uses as its navigation context.
     */
    public void onDestroy() {
        if (null != disposable) {
            disposable.dispose();
        }
        if (null != activity) {
            activity = null;
        }
    }

    /**
     * Package-private accessor for the Activity used by the add-teacher navigation.
     */
    Activity getActivity() {
        return this.activity;
    }
}
