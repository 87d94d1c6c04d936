/*
 * Feeds a RecyclerView that shows shopping cart classes and, below them, recommended classes.
 * initCartData flattens the promotion groups of the ShoppingRecommendBean into one class list,
 * copying each group's promotion fields onto that group's first class. getItemCount and
 * getItemViewType lay rows out as that list, then, in normal mode only, one title row and one row
 * per recommendation. onBindViewHolder binds each row type: it turns @-wrapped prices in promotion
 * text into coloured spans, and it wires clicks that navigate or report to the two listener
 * interfaces. The mode field, switched by setMode, chooses between navigation with swipe delete
 * and tick-to-delete selection, which is kept in each class's isDelSelected flag.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.business.util.CommonDataHandleUtil;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CartYouhuiBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ExpandRecommendBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ShoppingRecommendBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ChangeTextViewSpace;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ExpandedRecyclerView;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ShoppingRecommendActivity;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.CourseDetailInitBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.CourseLableUtils;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShoppingRecommendAdapter extends RecyclerView.Adapter {
    private static String ragex = "\\@(([0-9]\\d*\\.?\\d*)|(0\\.\\d*[0-9])+)\\@";
    private static final Pattern PRICE_PATTERN = Pattern.compile(ragex);

    /**
     * Used for inflation, resources, navigation and dp conversion; several click paths cast it to
     * Activity, so it must be an Activity for those paths to work.
     */
    private Context context;
    private ShoppingRecommendBean shoppingRecommendBean;
    /**
     * Flattened cart classes rebuilt by initCartData; adapter positions 0 to size-1 map straight
     * onto it, and setMode and checkDelItem walk it.
     */
    private List<ClassInfoBean> classInfoBeanList;
    /**
     * Text of the recommendation title row; set from a string resource in the constructor and
     * replaced by setShoppingRecommendTitle, with the resource used again at bind time when it is
     * null or empty.
     */
    private String title;

    /**
     * Views of one cart class row: promotion banner, class info, notice bar for blocked or
     * continuing classes, stage list, swipe delete button and the delete-mode tick box.
     */
    public class ShoppingCartHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout_lianbao;
        TextView promotion_desc;
        TextView promotion_name;
        PYClassInfoView mPyClassinfo;
        LinearLayout mLayoutXubao;
        View mSeplineForCart;
        RelativeLayout mMainContentview;
        ImageView mSwipeBtnDelete;
        SwipeMenuLayout mXesSwipeLayout;
        TextView xubao_text;
        ImageView img_icon_xubao;
        TextView xubao_more;
        View ivXubaoLine;
        ExpandedRecyclerView rvStages;
        View stagesLine;
        TextView tvPoint; //阶段课显示文案
        TextView tvGoto; //前往去选课
        ImageView imgClassCheck;  //删除选中
        LinearLayout layoutClassCheck;
        View itemDecoration;
        LinearLayout llShoppingCartBg;

        public ShoppingCartHolder(View itemView) {
            super(itemView);
            layout_lianbao = itemView.findViewById(R.id.layout_lianbao);
            promotion_desc = itemView.findViewById(R.id.promotion_desc);
            promotion_name = itemView.findViewById(R.id.promotion_name);
            mPyClassinfo = itemView.findViewById(R.id.py_class_info);
            mLayoutXubao = itemView.findViewById(R.id.layout_xubao);
            mSeplineForCart = itemView.findViewById(R.id.sepline_for_cart);
            mMainContentview = itemView.findViewById(R.id.main_contentview);
            mSwipeBtnDelete = itemView.findViewById(R.id.img_swipe_delete);
            mXesSwipeLayout = itemView.findViewById(R.id.xes_swipe_layout);
            xubao_text = itemView.findViewById(R.id.xubao_text);
            img_icon_xubao = itemView.findViewById(R.id.img_icon_xubao);
            xubao_more = itemView.findViewById(R.id.xubao_more);
            ivXubaoLine = itemView.findViewById(R.id.iv_xubao_line);
            rvStages = itemView.findViewById(R.id.erv_stages);
            stagesLine = itemView.findViewById(R.id.sepline_for_stages);
            tvPoint = itemView.findViewById(R.id.tv_point);
            tvGoto = itemView.findViewById(R.id.tv_goto_select_course);
            imgClassCheck = itemView.findViewById(R.id.img_cart_class_check);
            layoutClassCheck = itemView.findViewById(R.id.layout_cart_class_check);
            itemDecoration = itemView.findViewById(R.id.view_decoration);
            llShoppingCartBg = itemView.findViewById(R.id.ll_shopping_cart_bg);

        }
    }

    /**
     * Holds the title row shown between the cart rows and the recommendation rows.
     */
    public class ShoppingRecommendTipsHolder extends RecyclerView.ViewHolder {
        ChangeTextViewSpace expandTitle;

        public ShoppingRecommendTipsHolder(View itemView) {
            super(itemView);
            expandTitle = itemView.findViewById(R.id.expand_title);

        }
    }

    /**
     * Views of one recommended class row, filled by bindExpandRecommendViewHolder.
     */
    public class ExpandRecommendHolder extends RecyclerView.ViewHolder {
        LinearLayout expandLayout;
        TextView ivExpandClassSimilar;
        ImageView ivExpandClassRecomdReason;
        TextView tvExpandClassRecomdReason;
        LabelTextView tvExpandClassName;
        TextView tvExpandClassAdress;
        TextView tvExpandClassTime;
        TextView tvExpandClassMajorTeacher;
        TextView tvExpandClassTutorTeacher;
        TextView tvExpandClassRemainNum;
        ImageView ivExpandClassShopcartAdd;
        TextView tvExpandClassPrice;
        TextView tvExpandClassPriceRmb;
        TextView tvExpandClassLimitTimeShop;
        LinearLayout layoutExpandClassMaincontent;
        TextView tvExpandClassBuyType;

        public ExpandRecommendHolder(View itemView) {
            super(itemView);
            expandLayout = itemView.findViewById(R.id.expand_layout);
            ivExpandClassSimilar = itemView.findViewById(R.id.iv_expand_class_similar);
            ivExpandClassRecomdReason = itemView.findViewById(R.id.iv_expand_class_recomd_reason);
            tvExpandClassRecomdReason = itemView.findViewById(R.id.tv_expand_class_recomd_reason);
            tvExpandClassName = itemView.findViewById(R.id.tv_expand_class_name);
            tvExpandClassAdress = itemView.findViewById(R.id.tv_expand_class_adress);
            tvExpandClassTime = itemView.findViewById(R.id.tv_expand_class_time);
            tvExpandClassMajorTeacher = itemView.findViewById(R.id.tv_expand_class_major_teacher);
            tvExpandClassTutorTeacher = itemView.findViewById(R.id.tv_expand_class_tutor_teacher);
            tvExpandClassRemainNum = itemView.findViewById(R.id.tv_expand_class_remain_num);
            ivExpandClassShopcartAdd = itemView.findViewById(R.id.iv_expand_class_shopcart_add);
            tvExpandClassPrice = itemView.findViewById(R.id.tv_expand_class_price);
            tvExpandClassPriceRmb = itemView.findViewById(R.id.tv_expand_class_price_rmb);
            tvExpandClassLimitTimeShop = itemView.findViewById(R.id.tv_expand_class_limit_time_shop);
            layoutExpandClassMaincontent = itemView.findViewById(R.id.layout_expand_class_maincontent);
            tvExpandClassBuyType = itemView.findViewById(R.id.tv_expand_class_online_pay);
        }
    }

    private int mode;//0:正常模式  1:删除模式
    /**
     * Receives cart events: stage checks, delete toggles, swipe deletes and notice bar links;
     * every call site checks it for null first.
     */
    private ShopItemCheckListener shopItemCheckListener;

    /**
     * Rebuilds classInfoBeanList from the new bean but does not notify the RecyclerView, so the
     * caller must refresh it afterwards.
     */
    public void setShoppingRecommendBean(ShoppingRecommendBean shoppingRecommendBean) {
        this.shoppingRecommendBean = shoppingRecommendBean;
        initCartData();
    }

    public void setShopItemCheckListener(ShopItemCheckListener shopItemCheckListener) {
        this.shopItemCheckListener = shopItemCheckListener;
    }

    public void setRecommendItemListener(RecommendItemListener recommendItemListener) {
        this.recommendItemListener = recommendItemListener;
    }

    /**
     * Told when the add button of a recommendation is tapped; may stay null.
     */
    private RecommendItemListener recommendItemListener;

    /**
     * shoppingRecommendBean must not be null here, because initCartData reads its cart list
     * straight away.
     */
    public ShoppingRecommendAdapter(Context context, ShoppingRecommendBean shoppingRecommendBean) {
        this.context = context;
        this.shoppingRecommendBean = shoppingRecommendBean;
        title = context.getResources().getString(R.string.expand_title);
        initCartData();
    }

    /**
     * Replaces the title row text and rebinds every row.
     */
    public void setShoppingRecommendTitle(String s) {
        title = s;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is the title row and type 3 a recommendation; every other value, including the 1
        // that getItemViewType uses for cart classes, inflates a cart row.
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_recommend_tips, parent, false);
            return new ShoppingRecommendTipsHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_expand_class, parent, false);

            return new ExpandRecommendHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart, parent, false);

            return new ShoppingCartHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShoppingCartHolder) {
            // Guards against a position past the end of the cart list, which would otherwise throw
            // from get.
            if (position >= classInfoBeanList.size()) {
                return;
            }
            final ClassInfoBean classInfoBean = classInfoBeanList.get(position);
            final ShoppingCartHolder shoppingCartHolder = (ShoppingCartHolder) holder;
            // The first card keeps no top margin; each later card gets a -6dp margin, which pulls
            // it up to overlap the card above.
            if (position == 0) {
                ((RecyclerView.LayoutParams) shoppingCartHolder.llShoppingCartBg.getLayoutParams()).topMargin = ScreenUtil.dip2px(context, 0.0f);
            } else {
                ((RecyclerView.LayoutParams) shoppingCartHolder.llShoppingCartBg.getLayoutParams()).topMargin = ScreenUtil.dip2px(context, -6.0f);
            }
            // initCartData copies havePromotion from the group onto the group's first class. The
            // banner's top margin is 10dp on the first row and 18dp further down.
            shoppingCartHolder.layout_lianbao.setVisibility(classInfoBean.havePromotion ? View.VISIBLE : View.GONE);
            if (classInfoBean.havePromotion) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) shoppingCartHolder.layout_lianbao.getLayoutParams();
                if (position != 0) {
                    marginLayoutParams.topMargin = ScreenUtil.dip2px(context, 18f);
                } else {
                    marginLayoutParams.topMargin = ScreenUtil.dip2px(context, 10f);
                }
            }
            // Each @number@ token is replaced by its bare number and then coloured, so the text
            // reads without marks but the prices stand out.
            String promotionDescription = classInfoBean.promotionDescription;
            if (!TextUtils.isEmpty(promotionDescription)) {

                List<MatcherBean> matcherBeanList = patternPricce(promotionDescription);

                // String.replace swaps every copy of a token, so a token that repeats in the text
                // is fully stripped on its first pass.
                for (MatcherBean matcherBean : matcherBeanList) {
                    promotionDescription = promotionDescription.replace(matcherBean.oldContent, matcherBean.content);
                }

                //计算字符串长度的变化
                int pointerStart = 0;
                // Recomputes each match's span in the stripped text: pointerStart sums the lengths
                // of the original tokens already passed and descLength the lengths of their
                // replacements. For "A@300@B@50@" the matches are [1,6) and [7,11). The first maps
                // to 1 to 4, after which pointerStart is 5 and descLength is 3. The second then
                // maps to 7-5+3=5 up to 7, which is "50" in "A300B50".
                int descLength = 0;
                int size = matcherBeanList.size();
                for (int i = 0; i < size; i++) {
                    MatcherBean matcherBean = matcherBeanList.get(i);
                    final int oldStart = matcherBean.start;
                    final int oldEnd = matcherBean.end;
                    final int lenSub = oldEnd - oldStart;
                    final int lenAdded = matcherBean.content.length();

                    int newStart = oldStart - pointerStart + descLength;
                    matcherBean.start = newStart;
                    int newEnd = newStart + lenAdded;
                    matcherBean.end = newEnd;
                    pointerStart += lenSub;
                    descLength += lenAdded;
                }
                // SPAN_INCLUSIVE_EXCLUSIVE colours only the digits between each recomputed start
                // and end.
                SpannableString sb = new SpannableString(promotionDescription);
                for (MatcherBean matcherBean : matcherBeanList) {
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FE6767")),
                            matcherBean.start, matcherBean.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                shoppingCartHolder.promotion_desc.setText(sb);
            } else {
                // An empty or null description is set as it is, which clears any text left over on
                // a recycled row.
                shoppingCartHolder.promotion_desc.setText(promotionDescription);
            }
            shoppingCartHolder.promotion_name.setText(classInfoBean.promotionName);
            // The banner does nothing in delete mode. In normal mode, a class whose isOmoCourse is
            // "1" opens the package list directly; other classes are tracked first and then routed
            // by the A/B strategy status.
            shoppingCartHolder.layout_lianbao.setOnClickListener(view -> {
                if (mode == 0) {
                    if ("1".equals(classInfoBean.isOmoCourse)) {
                        DiscountCoursePackageListActivity.start(context, classInfoBean.promotionId, "", "", "", new HashMap<>());
                        TrackUtil.track("14-002-008$0.0.4");
                    } else {
                        HashMap<String, String> mapJoin = new HashMap<>();
                        mapJoin.put("cla_id", classInfoBean.classId);
                        mapJoin.put("promotion_type", classInfoBean.promotionName);
                        TrackUtil.track("14-002-006$0.0.3", mapJoin);

                        // Status 0 or -1 keeps the package list screen, passing the grade id; any
                        // other status opens the routed discount screen.
                        if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0 ||
                                ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == -1) {
                            HashMap<String, String> param = new HashMap<>();
                            param.put("grade_id", classInfoBean.gradeId);
                            DiscountCoursePackageListActivity.start(context, classInfoBean.promotionId,
                                    "", classInfoBean.promotionName, classInfoBean.promotionDescription, param);
                        } else {
                            // The discount list is the raw description with every '@' removed,
                            // split on commas, so "Full @300@ cut @50@,Full @500@ cut @100@"
                            // yields "Full 300 cut 50" and "Full 500 cut 100".
                            List<String> promotionDescription1 = Arrays.asList(classInfoBean.promotionDescription.replace("@", "").split(","));
                            ArrayList<String> priceLimit = new ArrayList<>(promotionDescription1);
                            ARouter.getInstance().build("/course/SelectCourseDiscountActivity")
                                    .withString("title", classInfoBean.promotionName)
                                    .withStringArrayList("discountList", priceLimit)
                                    .withString("promotionId", classInfoBean.promotionId)
                                    .navigation(context);
                        }

                    }
                }
            });
            // A new stages adapter is built on every bind and given the current mode, so a setMode
            // refresh also reaches the nested list.
            final ShoppingRecommendStagesAdapter shoppingRecommendStagesAdapter = new ShoppingRecommendStagesAdapter(classInfoBean, mode);
            // Stage checks are only forwarded to the outer listener.
            shoppingRecommendStagesAdapter.setShopStageCheckListener(new ShoppingRecommendStagesAdapter.ShopStageCheckListener() {
                @Override
                public void onItemChecked() {
                    if (shopItemCheckListener != null) {
                        shopItemCheckListener.onItemChecked();
                    }
                }
            });
            // A stage tap behaves like a tap on the card: navigation in normal mode, and a delete
            // toggle with an icon refresh otherwise.
            shoppingRecommendStagesAdapter.setShopStageOnClickListener(new ShoppingRecommendStagesAdapter.ShopStageOnClickListener() {
                @Override
                public void onItemClick() {
                    if (mode == 0) {
                        TrackUtil.track("14-002-003");

                        if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0 ||
                                ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == -1) {
                            IntentUtil.toPYDetial(context, classInfoBean.classId, classInfoBean.courseId,
                                    classInfoBean.classTypeCode, classInfoBean.claBizType,
                                    true, context.getString(R.string.class_shoppingcart));
                        } else {
                            ARouter.getInstance().build("/course/ClassDetailActivity")
                                    .withString("classId", classInfoBean.classId)
                                    .withString("classType", String.valueOf(classInfoBean.classTypeCode))
                                    .navigation(context);

                            // Marks the shopping activity so it knows the user left for course
                            // selection; the cast requires context to be an Activity.
                            Activity finalActivity = (Activity) context;
                            if (finalActivity instanceof ShoppingRecommendActivity) {
                                ((ShoppingRecommendActivity) finalActivity).isIntentToSelectCourse = true;
                            }
                        }
                    } else {
                        checkDelItem(classInfoBean);
                        shoppingCartHolder.imgClassCheck.setImageResource(classInfoBean.isDelSelected ? R.drawable.xesapp_ic_icon_select_d : R.drawable.xesapp_ic_selection_delete_icon);
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            shoppingCartHolder.rvStages.setLayoutManager(layoutManager);
            shoppingCartHolder.rvStages.setAdapter(shoppingRecommendStagesAdapter);
            shoppingCartHolder.mPyClassinfo.bindData(classInfoBean);
            // In normal mode, swipe is enabled by resetFliterUI inside showFilterLabel, which
            // enables it and then disables it again for continuing classes.
            if (mode == 0) {//正常模式
                shoppingCartHolder.layoutClassCheck.setVisibility(View.GONE);

                // Same routing as a stage tap: status 0 or -1 opens the legacy detail page, and
                // any other status opens the routed class detail page.
                shoppingCartHolder.mMainContentview.setOnClickListener(view -> {
                    TrackUtil.track("14-002-003");

                    if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0 ||
                            ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == -1) {
                        IntentUtil.toPYDetial(context, classInfoBean.classId, classInfoBean.courseId,
                                classInfoBean.classTypeCode, classInfoBean.claBizType,
                                true, context.getString(R.string.class_shoppingcart));
                    } else {
                        ARouter.getInstance().build("/course/ClassDetailActivity")
                                .withString("classId", classInfoBean.classId)
                                .withString("classType", String.valueOf(classInfoBean.classTypeCode))
                                .navigation(context);

                        Activity finalActivity = (Activity) context;
                        if (finalActivity instanceof ShoppingRecommendActivity) {
                            ((ShoppingRecommendActivity) finalActivity).isIntentToSelectCourse = true;
                        }
                    }
                });
                // Closes the swipe menu before reporting, passing the position captured at bind
                // time together with the class id.
                shoppingCartHolder.mSwipeBtnDelete.setOnClickListener(view -> {
                    shoppingCartHolder.mXesSwipeLayout.smoothClose();
                    if (shopItemCheckListener != null) {
                        shopItemCheckListener.deleteItem(position, classInfoBean.classId);
                    }
                });
                showFilterLabel(classInfoBean, shoppingCartHolder);
            } else {//删除模式
                // Delete mode shows the tick box. Its icon reflects isDelSelected, which setMode
                // cleared when the mode was entered.
                shoppingCartHolder.layoutClassCheck.setVisibility(View.VISIBLE);
                shoppingCartHolder.imgClassCheck.setImageResource(classInfoBean.isDelSelected ? R.drawable.xesapp_ic_icon_select_d : R.drawable.xesapp_ic_selection_delete_icon);
                shoppingCartHolder.imgClassCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When MethodAgent.trackSwitch is set, the click is only reported to
                        // MethodAgent and the toggle is skipped; the same guard recurs in the
                        // other anonymous click listeners.
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        checkDelItem(classInfoBean);
                        shoppingCartHolder.imgClassCheck.setImageResource(classInfoBean.isDelSelected ? R.drawable.xesapp_ic_icon_select_d : R.drawable.xesapp_ic_selection_delete_icon);
                    }
                });
                // Tapping the card body toggles the same selection as the tick box.
                shoppingCartHolder.mMainContentview.setOnClickListener(view -> {
                    checkDelItem(classInfoBean);
                    shoppingCartHolder.imgClassCheck.setImageResource(classInfoBean.isDelSelected ? R.drawable.xesapp_ic_icon_select_d : R.drawable.xesapp_ic_selection_delete_icon);
                });
                // showFilterLabel runs first so that delFilter can then hide the link and tick box
                // it set up; swipe is disabled last because showFilterLabel may have enabled it.
                showFilterLabel(classInfoBean, shoppingCartHolder);
                delFilter(shoppingCartHolder, classInfoBean);//删除模式过滤去掉续报签约
                shoppingCartHolder.mXesSwipeLayout.setSwipeEnable(false);
            }
            // The stage notice views are hidden first, so a recycled row does not keep another
            // class's notice.
            shoppingCartHolder.stagesLine.setVisibility(View.GONE);
            shoppingCartHolder.tvPoint.setVisibility(View.GONE);
            shoppingCartHolder.tvGoto.setVisibility(View.GONE);
            // A message alone is shown in the first colour; when a jump route is also present, the
            // next block shows the link and switches the message to the second colour.
            if (!(classInfoBean.showMsg == null || TextUtils.isEmpty(classInfoBean.showMsg.msg))) {
                shoppingCartHolder.stagesLine.setVisibility(View.VISIBLE);
                shoppingCartHolder.tvPoint.setVisibility(View.VISIBLE);
                shoppingCartHolder.tvPoint.setText(classInfoBean.showMsg.msg);
                shoppingCartHolder.tvPoint.setTextColor(ContextCompat.getColor(context, R.color.COLOR_CCFF4D26));
            }

            if (!(classInfoBean.showMsg == null || TextUtils.isEmpty(classInfoBean.showMsg.jumpRoute))) {
                shoppingCartHolder.stagesLine.setVisibility(View.VISIBLE);
                shoppingCartHolder.tvPoint.setVisibility(View.VISIBLE);
                shoppingCartHolder.tvPoint.setTextColor(ContextCompat.getColor(context, R.color.COLOR_99000000));
                shoppingCartHolder.tvGoto.setVisibility(View.VISIBLE);
                shoppingCartHolder.tvGoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the route from showMsg and flags the activity, then tracks the
                        // click, sending an empty class id when classId is null.
                        SchemeManagerActivity.startScheme(context, classInfoBean.showMsg.jumpRoute);

                        Activity finalActivity = (Activity) context;
                        if (finalActivity instanceof ShoppingRecommendActivity) {
                            ((ShoppingRecommendActivity) finalActivity).isIntentToSelectCourse = true;
                        }

                        HashMap<String, String> trackMap = new HashMap<>();
                        trackMap.put("cla_id", classInfoBean.classId == null ? "" : classInfoBean.classId);
                        TrackUtil.track("click", "129-2453", trackMap);//点击购物车商品前往选课
                    }
                });
            }
        } else if (holder instanceof ExpandRecommendHolder) {
            // Recommendation rows exist only in normal mode; these guards skip binding when the
            // list is absent or empty or when the position falls outside it.
            if (shoppingRecommendBean.expandInfoList == null)
                return;
            if (shoppingRecommendBean.expandInfoList.size() == 0)
                return;

            if (classInfoBeanList == null)
                return;

            // Recommendations start one row after the title: with 3 cart classes the title sits at
            // position 3, and position 4 maps to index 0.
            int index = position - classInfoBeanList.size() - 1;
            if (index < 0 || index >= shoppingRecommendBean.expandInfoList.size())
                return;
            ExpandRecommendBean.ClassesBean classesBean = shoppingRecommendBean.expandInfoList.get(index);

            ExpandRecommendHolder expandRecommendHolder = (ExpandRecommendHolder) holder;
            bindExpandRecommendViewHolder(expandRecommendHolder, classesBean, index);

            // Every recommendation card gets a 10dp bottom margin.
            RecyclerView.LayoutParams expandClassBeanLp = (RecyclerView.LayoutParams) expandRecommendHolder.expandLayout.getLayoutParams();
            expandClassBeanLp.bottomMargin = ScreenUtil.dip2px(context, 10f);
            expandRecommendHolder.expandLayout.setLayoutParams(expandClassBeanLp);
        } else if (holder instanceof ShoppingRecommendTipsHolder) {
            ShoppingRecommendTipsHolder shoppingRecommendTipsHolder = (ShoppingRecommendTipsHolder) holder;
            // Letter spacing of 3dp is applied before the text is set.
            shoppingRecommendTipsHolder.expandTitle.setSpacing(ScreenUtil.dip2px(context, 3f));
            if (title != null && !title.isEmpty()) {
                shoppingRecommendTipsHolder.expandTitle.setText(title);
            } else {
                shoppingRecommendTipsHolder.expandTitle.setText(context.getResources().getString(R.string.expand_title));
            }
        }
    }

    /**
     * Fills one recommendation row and wires its add, similar-class and open-detail clicks.
     */
    private void bindExpandRecommendViewHolder(ExpandRecommendHolder holder, ExpandRecommendBean.ClassesBean classesBean, int index) {

        // A missing or empty reason falls back to the default string resource.
        if (classesBean.getRecommend_reason() != null && !classesBean.getRecommend_reason().isEmpty()) {
            holder.tvExpandClassRecomdReason.setText(classesBean.getRecommend_reason());
        } else {
            holder.tvExpandClassRecomdReason.setText(context.getResources().getString(R.string.expand_recommed_reason));
        }
        //显示标签
        LabelTextView.LabelStyle labelStyle = holder.tvExpandClassName.getCommonLabelStyle().clone();

        //标签text和背景色独立设置
        labelStyle.background = holder.tvExpandClassName.getContext().getDrawable(CourseLableUtils.getLabelBgResId(classesBean.tagId));
        // The label takes the tag name, with a background chosen by tag id on a clone of the
        // common label style.
        holder.tvExpandClassName.setLabels(new LabelTextView.Label(classesBean.tagName, labelStyle));
        holder.tvExpandClassName.setText(classesBean.getClassName());
        // The address is shown only when it is present and the class type is not "1".
        if (classesBean.getAddress() != null && !classesBean.getAddress().isEmpty()) {
            holder.tvExpandClassAdress.setText(classesBean.getAddress());
            if (classesBean.getClassType() != null && !classesBean.getClassType().isEmpty() && "1".equals(classesBean.getClassType()))
                holder.tvExpandClassAdress.setVisibility(View.GONE);
            else
                holder.tvExpandClassAdress.setVisibility(View.VISIBLE);
        } else {
            holder.tvExpandClassAdress.setVisibility(View.GONE);
        }

        // The tutor line is hidden when displayTeacherText yields empty text.
        String TutorTeacherText = CommonDataHandleUtil.INSTANCE.displayTeacherText(classesBean.getTutorTypeName(), classesBean.getTutorTeacherName());
        if (!TextUtils.isEmpty(TutorTeacherText)) {
            holder.tvExpandClassTutorTeacher.setText(TutorTeacherText);
            holder.tvExpandClassTutorTeacher.setVisibility(View.VISIBLE);

        } else {
            holder.tvExpandClassTutorTeacher.setVisibility(View.GONE);
        }

        // A prepared cst_class_time wins; otherwise the date range and the class time are joined
        // with a middle dot.
        if (TextUtils.isEmpty(classesBean.getCst_class_time())) {
            holder.tvExpandClassTime.setText(classesBean.getStartEndDate() + "·" + classesBean.getClassTime());
        } else {
            holder.tvExpandClassTime.setText(classesBean.getCst_class_time());
        }

        holder.tvExpandClassMajorTeacher.setText(CommonDataHandleUtil.INSTANCE.displayTeacherText(classesBean.getTeacherTypeName(), classesBean.getTeacherName()));

        holder.tvExpandClassPrice.setText("" + classesBean.getPrice());

        // A null remaining count is made INVISIBLE and keeps its space, while a missing promotion
        // name below uses GONE.
        if (classesBean.getRemainingCount() != null) {
            holder.tvExpandClassRemainNum.setText(classesBean.getRemainingCount());
            holder.tvExpandClassRemainNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvExpandClassRemainNum.setVisibility(View.INVISIBLE);
        }

        if (classesBean.getPromotion() != null && classesBean.getPromotion().getPromotionTypeName() != null) {
            holder.tvExpandClassLimitTimeShop.setText(classesBean.getPromotion().getPromotionTypeName());
            holder.tvExpandClassLimitTimeShop.setVisibility(View.VISIBLE);
        } else {
            holder.tvExpandClassLimitTimeShop.setVisibility(View.GONE);
        }

        // Hands the class to recommendItemListener, if one is set, then tracks the add with the
        // class id.
        holder.ivExpandClassShopcartAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (recommendItemListener != null)
                    recommendItemListener.oniItemClicked(classesBean);
                HashMap<String, String> trackMap = new HashMap<String, String>();
                trackMap.put("cla_id", classesBean.getClassId());
                TrackUtil.track("129-1161", trackMap);//点击添加至购物车
            }
        });
        // With status 0 or -1 the tap only sends a tracking event; any other status opens the
        // subject screen filtered to this class's term, subject and grade.
        holder.ivExpandClassSimilar.setOnClickListener(v -> {

            if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0 ||
                    ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == -1) {
                HashMap<String, String> trackMap = new HashMap<>();
                trackMap.put("cla_id", classesBean.getClassId());
                HashMap<String, String> subjects = new HashMap<>();
                subjects.put("terms", classesBean.getTemrId());
                subjects.put("isShowAllSubject", "1");
                subjects.put("targetSubjectID", classesBean.getSubjectId());
                TrackUtil.track("129-1160", trackMap);//点击相似课程
            } else {
                ARouter.getInstance().build("/course/SubjectActivity")
                        .withStringArrayList("terms", new ArrayList<String>() {{
                            add(classesBean.getTemrId());
                        }})
                        .withStringArrayList("subject_id", new ArrayList<String>() {{
                            add(classesBean.getSubjectId());
                        }})
                        .withString("scene_source", "2")
                        .withString("subject_name", classesBean.getSubjectName())
                        .withString("grade_id", classesBean.getGradeId())
                        .withString("grade_name", classesBean.getGradeName())
                        .withString("grade_type", ValueMap.INPUT_GRADE_EQUAL_COURSE_GRADE)
                        .navigation();
            }
        });

        holder.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }

                // Status 0 or -1 opens the legacy detail page, marked as show-only and
                // recommended; other values open the routed page and flag the activity. Tracking
                // runs afterwards in both cases.
                if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0 ||
                        ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == -1) {
                    // The first cart item's classId, if any, is passed as the originating
                    // class. getClassType must parse as an int here.
                    String oriClassId = classInfoBeanList.isEmpty() ? null : classInfoBeanList.get(0).classId;
                    CourseDetailInitBean courseDetailInitBean = new CourseDetailInitBean();
                    courseDetailInitBean.setClaId(classesBean.getClassId());
                    courseDetailInitBean.setCourseId(classesBean.getCourseId());
                    courseDetailInitBean.setClasstype(Integer.parseInt(classesBean.getClassType()));
                    courseDetailInitBean.setSecondClassType(classesBean.getClaBizType());
                    courseDetailInitBean.setJustShow(true);
                    courseDetailInitBean.setCourseRecommend(true);
                    courseDetailInitBean.setOriClassId(oriClassId);

                    IntentUtil.toPYDetial(context, courseDetailInitBean);
                } else {
                    ARouter.getInstance().build("/course/ClassDetailActivity")
                            .withString("classId", classesBean.getClassId())
                            .withString("classType", classesBean.getClassType())
                            .navigation(context);

                    Activity finalActivity = (Activity) context;
                    if (finalActivity instanceof ShoppingRecommendActivity) {
                        ((ShoppingRecommendActivity) finalActivity).isIntentToSelectCourse = true;
                    }
                }

                HashMap<String, String> trackMap = new HashMap<String, String>();
                trackMap.put("cla_id", classesBean.getClassId());
                TrackUtil.track("129-1162", trackMap);//课程推荐详情
            }
        });
    }

    /**
     * Fills the notice bar under a cart class. After a reset, the first matching case wins: not
     * payable online (with a customer service link), a continuing class not yet payable, then a
     * placement test needed. A continuing class then always shows the bar and icon, fills any text
     * or link that is still empty with defaults, and loses swipe.
     */
    private void showFilterLabel(ClassInfoBean basebean, ShoppingCartHolder holder) {
        //先渲染过滤后的UI
        ((LinearLayout.LayoutParams) holder.ivXubaoLine.getLayoutParams()).leftMargin = ScreenUtil.dip2px(context, 45f);
        // The reset must come first: the defaults below are applied only when text is still empty,
        // and a recycled row would otherwise keep its old text. The line above indents the bar's
        // divider by 45dp.
        resetFliterUI(holder);
        //判断是否能在线支付
        if (!basebean.ablePayByOnline) {
            holder.mLayoutXubao.setVisibility(View.VISIBLE);
            holder.xubao_text.setText(R.string.hk_shoppingcart_not_to_pay);
            holder.xubao_more.setText(R.string.hk_look_for_service3);
            holder.xubao_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    SchemeManagerActivity.startScheme(context, "talxessaas://current/CustomerService", context.getString(R.string.class_shoppingcart));
                }
            });
        } else if (basebean.continueRegist && !basebean.isTimeToPay(basebean.continueTime)) {
            // Reached only for a continuing class whose isTimeToPay returns false. An empty
            // continueTime gives the generic text; otherwise the time is parsed as a long and
            // formatted into the sentence.
            holder.mLayoutXubao.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(basebean.continueTime)) {
                holder.xubao_text.setText(R.string.hk_not_to_buy_time);
            } else {
                holder.xubao_text.setText(context.getString(R.string.hk_please)
                        + DateUtil.formatTime(Long.parseLong(basebean.continueTime), DateUtil.dateTimeShortformat1) + context.getString(R.string.hk_time_to_pay));
            }
        } else if (basebean.needRxcs) {
            // The diagnosis link hands the class to toRXCS on the listener.
            holder.mLayoutXubao.setVisibility(View.VISIBLE);
            holder.xubao_text.setText(R.string.hk_need_ruxue);
            holder.xubao_more.setText(R.string.hk_to_zhenduan);
            holder.xubao_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (shopItemCheckListener != null)
                        shopItemCheckListener.toRXCS(basebean);
                }
            });
        }
        // Example: a payable continuing class whose time has not come and whose continueTime is
        // empty keeps the text set above; since its link is still empty, it gets the class_source
        // link, which calls xubao.
        if (basebean.continueRegist) {
            holder.mLayoutXubao.setVisibility(View.VISIBLE);
            holder.img_icon_xubao.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(holder.xubao_text.getText().toString())) {
                holder.xubao_text.setText(R.string.hk_time_to_pay_start);
            }
            if (TextUtils.isEmpty(holder.xubao_more.getText().toString())) {
                holder.xubao_more.setText(R.string.hk_class_source);
                holder.xubao_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        if (shopItemCheckListener != null) {
                            shopItemCheckListener.xubao(basebean);
                        }
                    }
                });
            }
            holder.mXesSwipeLayout.setSwipeEnable(false);
            // The notice text stays laid out but INVISIBLE unless showPayTime is exactly "1";
            // initCartData copies showPayTime from the group onto the group's first class.
            if (basebean != null && !TextUtils.isEmpty(basebean.showPayTime) && basebean.showPayTime.equals("1")) {
                holder.xubao_text.setVisibility(View.VISIBLE);
            } else {
                holder.xubao_text.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Returns the notice bar to a hidden, empty and swipeable state before showFilterLabel decides
     * what to show.
     */
    private void resetFliterUI(ShoppingCartHolder holder) {
        holder.mLayoutXubao.setVisibility(View.GONE);
        holder.xubao_more.setOnClickListener(null);
        holder.xubao_more.setVisibility(View.VISIBLE);
        holder.xubao_more.setText("");
        holder.xubao_text.setText("");
        holder.img_icon_xubao.setVisibility(View.INVISIBLE);
        holder.mXesSwipeLayout.setSwipeEnable(true);
    }

    /**
     * In delete mode the notice link is hidden, and continuing classes lose their tick box,
     * matching checkDelItem, which refuses to toggle them.
     */
    private void delFilter(ShoppingCartHolder holder, ClassInfoBean classInfoBean) {
        holder.xubao_more.setVisibility(View.GONE);
        if (classInfoBean.continueRegist) {
            holder.imgClassCheck.setVisibility(View.INVISIBLE);
        } else {
            holder.imgClassCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cart callbacks implemented by the host: onItemDele and onItemcheckedDele come from
     * checkDelItem, xubao and toRXCS from notice links, deleteItem from the swipe button, and
     * onItemChecked from the stage list.
     */
    public interface ShopItemCheckListener {

        void onItemChecked();

        void onItemDele();

        void onItemcheckedDele();

        void xubao(ClassInfoBean classInfoBean);

        void toRXCS(ClassInfoBean classInfoBean);

        void deleteItem(int position, String classId);

    }

    /**
     * Any value other than 0 acts as delete mode. Every selection is cleared and all rows rebind,
     * which also changes getItemCount, since recommendations appear only in mode 0.
     */
    public void setMode(int mode) {
        this.mode = mode;
        Iterator<ClassInfoBean> iter = classInfoBeanList.iterator();
        while (iter.hasNext()) {
            ClassInfoBean classInfoBean = iter.next();
            classInfoBean.isDelSelected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the recommendation whose add button was tapped.
     */
    public interface RecommendItemListener {
        void oniItemClicked(ExpandRecommendBean.ClassesBean classesBean);
    }

    /**
     * Toggles one class for deletion, and continuing classes are skipped without any callback.
     * After a toggle, onItemDele always fires. onItemcheckedDele fires only while some class that
     * is not continuing is still unselected, so it stays silent once all selectable classes are
     * ticked.
     */
    private void checkDelItem(ClassInfoBean classInfoBean) {
        if (classInfoBean.continueRegist) {
            return;
        }
        classInfoBean.isDelSelected = !classInfoBean.isDelSelected;
        if (shopItemCheckListener != null) {
            shopItemCheckListener.onItemDele();
        }
        boolean flag = false;
        Iterator<ClassInfoBean> iter = classInfoBeanList.iterator();
        while (iter.hasNext()) {
            ClassInfoBean classInfoBean1 = iter.next();
            if (!classInfoBean1.isDelSelected && !classInfoBean1.continueRegist) {
                flag = true;
                break;
            }
        }
        if (flag) {
            if (shopItemCheckListener != null) {
                shopItemCheckListener.onItemcheckedDele();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null bean or a null cart list yields no rows. In mode 0 with recommendations, the
        // count is the cart classes plus one title row plus one row per recommendation, so 3
        // classes and 2 recommendations give 6.
        if (shoppingRecommendBean == null)
            return 0;
        if (shoppingRecommendBean.cartYouhuiBeanList == null)
            return 0;
        int classInfoBeanSize = classInfoBeanList.size();

        if (mode == 0 && shoppingRecommendBean.expandInfoList != null && shoppingRecommendBean.expandInfoList.size() > 0) {
            return classInfoBeanSize + (shoppingRecommendBean.expandInfoList.size() + 1);
        }
        return classInfoBeanSize;
    }

    /**
     * In delete mode every row is a cart row. In normal mode the row right after the cart classes
     * is the title (2), and all later rows are recommendations (3).
     */
    @Override
    public int getItemViewType(int position) {
        int classInfoBeanSize = classInfoBeanList.size();
        if (mode == 0) {
            if (position == classInfoBeanSize) {
                return 2;
            } else if (position > classInfoBeanSize) {
                return 3;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    /**
     * Holds one price match. start and end begin as offsets in the raw text, and onBindViewHolder
     * rewrites them as offsets in the stripped text.
     */
    public static class MatcherBean {
        public String oldContent;
        public String content;
        public int start;
        public int end;
    }

    /**
     * 匹配价格@xxx@
     */
    public static List<MatcherBean> patternPricce(String str) {
        // Returns the matches in text order, or an empty list for null or empty input.
        List<MatcherBean> matcherBeans = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return matcherBeans;
        }
        if (PRICE_PATTERN == null) {
            return matcherBeans;
        }
        Matcher m = PRICE_PATTERN.matcher(str);
        MatcherBean matcherBean;
        while (m.find()) {
            matcherBean = new MatcherBean();
            matcherBean.start = m.start();
            matcherBean.end = m.end();
            // content is the number alone and oldContent the full token with its '@' marks, which
            // is later used for the replacement.
            matcherBean.content = m.group(1);
            matcherBean.oldContent = m.group();
            matcherBeans.add(matcherBean);
        }
        return matcherBeans;
    }

    /**
     * Starts a new list each time, so a rebuild never keeps classes from the previous bean. Groups
     * with null or empty items are skipped.
     */
    private void initCartData() {
        classInfoBeanList = new ArrayList<>();
        if (shoppingRecommendBean.cartYouhuiBeanList != null && shoppingRecommendBean.cartYouhuiBeanList.size() > 0) {

            for (CartYouhuiBean cartYouhuiBean : shoppingRecommendBean.cartYouhuiBeanList) {
                if (cartYouhuiBean.items != null && cartYouhuiBean.items.size() > 0) {
                    List<ClassInfoBean> classInfoBeanlist = cartYouhuiBean.items;
                    // Promotion fields live on the group; copying them onto the group's first
                    // class makes the banner appear once, above that class.
                    ClassInfoBean firstClassInfoBean = classInfoBeanlist.get(0);
                    firstClassInfoBean.promotionId = cartYouhuiBean.promotionId;
                    firstClassInfoBean.promotionName = cartYouhuiBean.promotionName;
                    firstClassInfoBean.havePromotion = cartYouhuiBean.havePromotion;
                    firstClassInfoBean.promotionDescription = cartYouhuiBean.promotionDescription;
                    firstClassInfoBean.showPayTime = cartYouhuiBean.showPayTime;
                    // isLast marks each group's final class.
                    ClassInfoBean lastClassInfoBean = classInfoBeanlist.get(classInfoBeanlist.size() - 1);
                    lastClassInfoBean.isLast = true;
                    classInfoBeanList.addAll(classInfoBeanlist);
                }
            }
        }
    }


    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up on the next
     * refresh.
     */
    public List<ClassInfoBean> getClassInfoBeanList() {
        return classInfoBeanList;
    }
}
