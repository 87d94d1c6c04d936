/*
 * Binds one course-class card per PYLessonInfo in a RecyclerView: the prices, a status tag, a
 * registration or follow count, and a nested horizontal list of teacher avatars. bindItemView does
 * all the work for a row and builds a new CommonAdapter for the avatar list each time. That
 * adapter's item binding depends on isFromTeacherDetail. Tapping a card first notifies the
 * optional ItemListener, then opens the course detail screen with a source label chosen from
 * mTrackFromType, sending tracking events on some paths. The classType field is shared by all
 * rows: every bind writes it and getTeacherName reads it through isLSchoolDual, so it holds
 * whatever row set it last.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PatternUtil;
import com.garrora.xes.app.common.utils.PriceUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.MultiItemTypeAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.CourseDetailInitBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse.PYLessonInfo;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.LSchoolProcesser;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoViewSelectListNewUI;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCourseListAdapter extends BaseRecycleAdapter<PYLessonInfo> implements LSchoolProcesser {
    //默认老师头像
    private int defaultTeacherIcon = R.mipmap.common_ktx_teacher_defalut_avatar;
    //老师更多头像
    private int moreTeacherIcon = R.mipmap.xesapp_py_list_ic_avaster_more;

    public int mStartClassType;
    /**
     * Source label matched exactly against fixed strings and string resources when a card is
     * tapped. Null or any unmatched value falls to the course-list branch. Only null also enables
     * the teacher-avatar tracking event.
     */
    public String mTrackFromType;
    /**
     * Optional callback given the row position on every card tap, before any navigation; when null
     * it is skipped.
     */
    ItemListener mItemListener;

    /**
     * 用于详情页跳详情页 区分原始cId
     */
    private String oriClassId;

    /**
     * 老师头像是否可点击
     */
    private boolean headImageClickable = true;

    /**
     * 是否从老师详情跳过来的
     */
    private boolean isFromTeacherDetail = false;

    /**
     * Leaves oriClassId null, so the two recommend branches pass null as the original class id.
     */
    public SelectCourseListAdapter(Context context, List<PYLessonInfo> list) {
        super(context, list);
    }

    /**
     * 构造方法
     *
     * @param context  底层Context
     * @param list     数据源
     * @param oriClassId 原始oid
     */
    public SelectCourseListAdapter(Context context, List<PYLessonInfo> list, String oriClassId) {
        super(context, list);
        this.oriClassId = oriClassId;
    }


    /**
     * 是否从老师详情过来的
     *
     * @param fromTeacherDetail
     */
    public void setFromSource(boolean fromTeacherDetail) {
        isFromTeacherDetail = fromTeacherDetail;
    }

    @Override
    protected BaseHolder getViewholder(View parent) {
        return new SelectCourseViewHolder(parent);
    }

    @Override
    protected int getLayoutId() {
        // The row layout must contain every id SelectCourseViewHolder looks up; otherwise
        // findViewById leaves that holder field null.
        return R.layout.py_item_select_course_list;
    }

    private SpannableString getSpannableString(String courseids, String content) {
        SpannableString spanString = new SpannableString(content);
        int charSize = courseids.length() * ScreenUtil.dip2px(mContext, 11) + ScreenUtil.dip2px(mContext, 12);
        if (!TextUtils.isEmpty(courseids)) {
            char[] chars = courseids.toCharArray();
            for (char s : chars) {
                if (',' == s) {
                    charSize += ScreenUtil.dip2px(mContext, 1);
                }
            }
        }
        LeadingMarginSpan span = new LeadingMarginSpan.Standard(charSize, 0);
        spanString.setSpan(span, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @Override
    protected void bindItemView(BaseHolder holder, final PYLessonInfo basebean, final int position) {
        if (basebean == null) {
            return;
        }
        // Stores this row's class type in the shared field so isLSchoolDual reflects it. The
        // avatar binder sets it again, because other rows may overwrite it before the avatars
        // bind.
        setClassType(basebean.getCla_class_type() + "");
        SelectCourseViewHolder myholder = (SelectCourseViewHolder) holder;
        myholder.mPyClassinfo.bindData(basebean);//班课基本信息，班课名

        // A new horizontal LayoutManager here, and a new avatar adapter further down, are attached
        // on every bind, replacing those set for the row's previous item.
        myholder.mRecylerViewBototom.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // 老师头像列表不获取焦点
        myholder.mRecylerViewBototom.setFocusable(false);
        myholder.mRecylerViewBototom.setFocusableInTouchMode(false);

        StringBuilder priceStr = new StringBuilder();
        StringBuilder originStr = new StringBuilder();
        double price = basebean.getCla_price();
        // The current price goes through PriceUtils formatting, while the original price in the
        // next step is appended as the raw string from the bean.
        priceStr.append(InternationalizeUtils.priceLabel())
                .append(PriceUtils.formatDoublePrice(price));
        originStr.append(InternationalizeUtils.priceLabel());
        originStr.append(basebean.origin_price);

        SpannableString priceSpannableString = new SpannableString(priceStr);
        // Shrinks only index 0, the first character of the price label, to 12 dp (the true flag
        // means dip units); the amount keeps the TextView's own size. This assumes the label is a
        // single character.
        priceSpannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        myholder.tvRealPrice.setText(priceSpannableString);
        // A blank origin_price hides the original price. Otherwise index 0 gets the small label
        // size and indexes 1 to the end get the strikethrough, so only the amount is crossed out.
        if (TextUtils.isEmpty(basebean.origin_price)) {
            myholder.tvOriginalPrice.setVisibility(View.GONE);
        } else {
            myholder.tvOriginalPrice.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(originStr);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StrikethroughSpan(),  1, originStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            myholder.tvOriginalPrice.setText(spannableString);
        }

        // A blank activity_name hides the discount tag; any other text is shown as it is.
        if (TextUtils.isEmpty(basebean.activity_name)) {
            myholder.tvDiscountStatus.setVisibility(View.GONE);
        } else {
            myholder.tvDiscountStatus.setVisibility(View.VISIBLE);
            myholder.tvDiscountStatus.setText(basebean.activity_name);
        }


        // basebean and position are captured when the row binds, so the listener and tracking use
        // the position from that bind.
        myholder.mLayoutall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    mItemListener.itemclicked(position);
                }
                //跨报 ，点击 [前去报名]
                if ("跨报-点击前去报名按钮".equals(mTrackFromType)) {
                    IntentUtil.toPYDetial(mContext, basebean.getCla_id(),
                            basebean.getCla_course_id(), basebean.getCla_class_type(), basebean.getClaBizType(),
                            false, "跨报-点击前去报名按钮", true);
                }
                //跨报 ，点击 [前去预选]
                else if ("跨报-点击前去预选按钮".equals(mTrackFromType)) {
                    IntentUtil.toPYDetial(mContext, basebean.getCla_id(),
                            basebean.getCla_course_id(), basebean.getCla_class_type(), basebean.getClaBizType(),
                            false, "跨报-点击前去预选按钮", true);
                } else if ("其他".equals(mTrackFromType)) {
                    IntentUtil.toPYDetial(mContext, basebean.getCla_id(),
                            basebean.getCla_course_id(), basebean.getCla_class_type(), basebean.getClaBizType(),
                            false, "其他", true);
                } else if ("购课单".equals(mTrackFromType)) {
                    IntentUtil.toPYDetial(mContext, basebean.getCla_id(),
                            basebean.getCla_course_id(), basebean.getCla_class_type(), basebean.getClaBizType(),
                            false, "购课单", true);
                } else if ("我的关注".equals(mTrackFromType)) {
                    IntentUtil.toPYDetial(mContext, basebean.getCla_id(),
                            basebean.getCla_course_id(), basebean.getCla_class_type(), basebean.getClaBizType(),
                            false, "我的关注", true);
                } else if (mContext.getString(R.string.from_type_detail_recommend).equals(mTrackFromType)) {
                    // Both recommend branches build a CourseDetailInitBean instead, flagged as a
                    // recommendation, with the resource text itself stored as the source.
                    CourseDetailInitBean courseDetailInitBean = new CourseDetailInitBean();
                    courseDetailInitBean.setClaId(basebean.getCla_id());
                    courseDetailInitBean.setCourseId(basebean.getCla_course_id());
                    courseDetailInitBean.setClasstype(basebean.getCla_class_type());
                    courseDetailInitBean.setSecondClassType(basebean.getClaBizType());
                    courseDetailInitBean.setJustShow(false);
                    courseDetailInitBean.setTrackeFrom(mContext.getString(R.string.from_type_detail_recommend));
                    courseDetailInitBean.setCourseRecommend(true);

                    /**
                     * 用于详情页跳详情页 区分原始cId
                     */
                    courseDetailInitBean.setOriClassId(oriClassId);
                    IntentUtil.toPYDetial(mContext, courseDetailInitBean);

                } else if (mContext.getString(R.string.from_type_cart_recommend).equals(mTrackFromType)) {
                    CourseDetailInitBean courseDetailInitBean = new CourseDetailInitBean();
                    courseDetailInitBean.setClaId(basebean.getCla_id());
                    courseDetailInitBean.setCourseId(basebean.getCla_course_id());
                    courseDetailInitBean.setClasstype(basebean.getCla_class_type());
                    courseDetailInitBean.setSecondClassType(basebean.getClaBizType());
                    courseDetailInitBean.setJustShow(false);
                    courseDetailInitBean.setTrackeFrom(mContext.getString(R.string.from_type_cart_recommend));
                    courseDetailInitBean.setCourseRecommend(true);

                    /**
                     * 用于详情页跳详情页 区分原始cId
                     */
                    courseDetailInitBean.setOriClassId(oriClassId);
                    IntentUtil.toPYDetial(mContext, courseDetailInitBean);

                } else if (mContext.getResources().getString(R.string.course_recommend).equals(mTrackFromType)) {
                    // The homepage-recommendation path tracks the class id, with appid as the
                    // source, before opening the detail page under a fixed label.
                    Map<String, Object> map2 = new HashMap<>();

                    // 点击班课
                    map2.put("cla_id", basebean.getCla_id());
                    map2.put("recsource", basebean.appid);
                    TrackUtil.track("11-001-008$0.0.4", map2);
                    IntentUtil.toPYDetial(mContext, basebean.getCla_id(),
                            basebean.getCla_course_id(), basebean.getCla_class_type(), basebean.getClaBizType(),
                            false, "首页课程推荐", true);
                } else {
                    // 11-002-014 班课ID 课程列表页
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Default branch, also taken when mTrackFromType is null. It tracks a 1-based
                    // slot, so the row at position 0 is reported as location 1.
                    map.put("cla_id", basebean.getCla_id());
                    map.put("location_id", position + 1);
                    TrackUtil.track("11-002-014", map);
                    IntentUtil.toPYDetial(mContext, basebean.getCla_id(),
                            basebean.getCla_course_id(), basebean.getCla_class_type(), basebean.getClaBizType(),
                            false, "课程列表页", true);
                }
            }
        });

        String claBizType = basebean.getClaBizType();
        // Business type "1" shows the tag only when the remaining-seat count is exactly zero.
        // Every other type shows the quota text instead.
        if (!TextUtils.isEmpty(claBizType) && "1".equals(claBizType)) {
            // The value must parse as a decimal integer; Integer.valueOf throws
            // NumberFormatException for any other non-blank text.
            String surplus_persons = basebean.getCla_surplus_persons();
            if (!TextUtils.isEmpty(surplus_persons)) {
                // The surplus count is parsed as an integer; zero means full. A blank value hides
                // the tag.
                if (Integer.valueOf(surplus_persons) == 0) {
                    // 满额
                    myholder.mTvClassStatus.setVisibility(View.VISIBLE);
                    myholder.mTvClassStatus.setText(mContext.getString(R.string.hk_tag_yiman));
                    myholder.mTvClassStatus.setTextColor(mContext.getResources().getColor(R.color.COLOR_ABAEC2));
                    myholder.mTvClassStatus.setBackgroundResource(R.drawable.shape_full_tag_newui);//空心灰色边框满额样式
                } else {
                    // 仍有余额，隐藏标签
                    myholder.mTvClassStatus.setVisibility(View.GONE);
                }
            } else {
                myholder.mTvClassStatus.setVisibility(View.GONE);
            }
        } else {
            // For every other business type the tag text comes straight from cla_quota_num, and a
            // blank value hides the tag.
            String maxNum = basebean.getCla_quota_num();
            if (TextUtils.isEmpty(maxNum)) {
                myholder.mTvClassStatus.setVisibility(View.GONE);
            } else {
                myholder.mTvClassStatus.setVisibility(View.VISIBLE);
                //剩余的
                if (PatternUtil.hasDigit(maxNum)) {
                    maxNum = mContext.getString(R.string.hk_tag_shengyu) + maxNum;
                    myholder.mTvClassStatus.setTextColor(mContext.getResources().getColor(R.color.COLOR_408FFE));
                    myholder.mTvClassStatus.setBackgroundResource(R.drawable.shape_residue_tag_newui);
                } else {
                    if (mContext.getString(R.string.hk_tag_rebao).equals(maxNum)) {
                        // 火爆
                        myholder.mTvClassStatus.setTextColor(mContext.getResources().getColor(R.color.COLOR_FA4250));
                        myholder.mTvClassStatus.setBackgroundResource(R.drawable.shape_hot_tag_newui);
                    } else if (mContext.getString(R.string.hk_tag_zengkai).equals(maxNum)) {
                        // 增开
                        myholder.mTvClassStatus.setTextColor(mContext.getResources().getColor(R.color.COLOR_1CB6C4));
                        myholder.mTvClassStatus.setBackgroundResource(R.drawable.shape_zengkai_tag_newui);
                    } else {
                        // 已满
                        myholder.mTvClassStatus.setTextColor(mContext.getResources().getColor(R.color.COLOR_ABAEC2));
                        myholder.mTvClassStatus.setBackgroundResource(R.drawable.shape_full_tag_newui);
                    }
                }
                // Set last so the count case shows the prefixed text and the word cases show the
                // raw value.
                myholder.mTvClassStatus.setText(maxNum);
            }
        }


        //获取关注人数
        String registNum = basebean.getClass_course_num();
        // Blank or "0" hides the count. Any other value must parse as an integer.
        if (TextUtils.isEmpty(registNum) || "0".equals(registNum)) {
            myholder.mTvSelectCourseListClassBook.setVisibility(View.GONE);
        } else {
            myholder.mTvSelectCourseListClassBook.setVisibility(View.VISIBLE);
            int num = Integer.valueOf(registNum);
            // Reached only for non-zero counts; a negative count still hides the view.
            if (num > 0) { //关注人数大于0
                myholder.mTvSelectCourseListClassBook.setVisibility(View.VISIBLE);
                // The registration time state picks the wording. State 1 shows the preselect
                // count. State 2 shows the follow count with a cap: 25 shows the fixed 20-plus
                // text, while 7 shows 7 followed by hk_guanzhu. State 4 shows the registered count
                // only for class type 1. Any other state hides the view.
                if (1 == basebean.getClass_regist_time_state()) {// 预选
                    myholder.mTvSelectCourseListClassBook.setText(num + mContext.getString(R.string.hk_aleardy_yuxuan));
                } else if (2 == basebean.getClass_regist_time_state()) { //关注
                    if (num > 20) {
                        myholder.mTvSelectCourseListClassBook.setText(R.string.hk_attention_20more);
                    } else {
                        myholder.mTvSelectCourseListClassBook.setText(num + mContext.getString(R.string.hk_guanzhu));
                    }
                } else if (4 == basebean.getClass_regist_time_state()) {
                    // 已报人数只在班型1时显示，其他都隐藏
                    if (basebean.getCla_class_type() == 1) {
                        myholder.mTvSelectCourseListClassBook.setText(num + mContext.getString(R.string.hk_aleardy_regist));
                    } else {
                        myholder.mTvSelectCourseListClassBook.setVisibility(View.GONE);
                    }
                } else {
                    myholder.mTvSelectCourseListClassBook.setVisibility(View.GONE);
                }
            } else {
                myholder.mTvSelectCourseListClassBook.setVisibility(View.GONE);
            }
        }


        // Types 1 and 2 show a role icon beside each avatar that has an id.
        boolean isDoubleTeacherClass = (basebean.getCla_class_type() == 2 || basebean.getCla_class_type() == 1);
        final List<PYLessonInfo.ShowTeacherListBean> list = new ArrayList<>();
        // For class type 2 the first main teacher goes first, followed by show_teacher_list as
        // given.
        PYLessonInfo.ShowTeacherListBean mainTeacherBean = basebean.getFirstMainTeacher();
        if (mainTeacherBean != null && basebean.getCla_class_type() == 2) {
            list.add(mainTeacherBean);
        }

        if (!ListUtils.isEmpty(basebean.getShow_teacher_list())) {
            list.addAll(basebean.getShow_teacher_list());
        }

        // 最多显示2个老师，超出时追加一个"更多"占位

        final PYLessonInfo.ShowTeacherListBean extraShowTeacherBean = new PYLessonInfo.ShowTeacherListBean();
        // The placeholder's isExtraAdded flag, together with its empty id, is what both binders
        // and the tap handler use to show the more icon and open the course detail.
        extraShowTeacherBean.isExtraAdded = true;

        List<PYLessonInfo.ShowTeacherListBean> dataList = null;
        // More than two teachers keep the first two and add the placeholder as a third item, so
        // four teachers show two avatars plus the more icon. Adding through the sub-list also
        // inserts the placeholder into list itself at index 2.
        if (list.size() > 2) {
            dataList = list.subList(0, 2);
            dataList.add(extraShowTeacherBean);
        } else {
            dataList = list;
        }
        // The layout must match the binder chosen in convert, since each binder looks up its own
        // view ids.
        int itemLayoutId = isFromTeacherDetail ? R.layout.item_choose_class_teacher : R.layout.xes_item_select_cource_avator_newui;
        /**
         * 展示老师的头像
         */
        final CommonAdapter<PYLessonInfo.ShowTeacherListBean> adapter = new CommonAdapter<PYLessonInfo.ShowTeacherListBean>(mContext, itemLayoutId, dataList) {

            @Override
            protected void convert(final ViewHolder viewHolder, final PYLessonInfo.ShowTeacherListBean item, int position) {
                // isFromTeacherDetail is read each time an avatar binds, not when this adapter was
                // built.
                if (isFromTeacherDetail) {
                    // 从老师详情过来的
                    bindDataForTeacher(viewHolder, item);
                } else {
                    // 从其他页面过来的
                    bindDataForNormal(viewHolder, item);

                }
            }

            // 来自老师详情的数据绑定
            private void bindDataForTeacher(final ViewHolder viewHolder, final PYLessonInfo.ShowTeacherListBean item) {
                // Teacher-detail variant: shows a name and a role text under the avatar and loads
                // getUrl as it is, with no domain prefix and no comma split.
                ImageView mImageView = viewHolder.getView(R.id.item_teacher_head);

                // A null item only resets the avatar image; the name and role views are left
                // untouched.
                if (item == null) {
                    mImageView.setImageResource(defaultTeacherIcon);
                    return;
                }

                TextView mTvTeacherName = viewHolder.getView(R.id.item_teacher_name);
                TextView mTvTeacherType = viewHolder.getView(R.id.item_teacher_type);

                ((RelativeLayout.LayoutParams) mTvTeacherName.getLayoutParams()).rightMargin = ScreenUtil.dip2px(mContext, 10);

                // An empty id means the placeholder or an entry without a teacher. The placeholder
                // gets the more icon and other entries the default avatar; in both cases the oval
                // background is removed and the name and role are hidden.
                if (TextUtils.isEmpty(item.getId())) {
                    // 没有老师id：显示更多或默认头像，隐藏名字和身份
                    mImageView.setBackground(null);
                    mImageView.setImageResource(item.isExtraAdded ? moreTeacherIcon : defaultTeacherIcon);
                    mTvTeacherType.setVisibility(View.GONE);
                    mTvTeacherName.setVisibility(View.GONE);
                } else {
                    mImageView.setBackgroundResource(R.drawable.bg_oval_e8e7e7_30);
                    ImageLoaderManager.getInstance().loadCircleBorderTopImage(item.getUrl(), defaultTeacherIcon, mImageView, 1, 0);

                    // 名字和身份都需要显示
                    mTvTeacherName.setVisibility(View.VISIBLE);
                    mTvTeacherType.setVisibility(View.VISIBLE);
                    mTvTeacherName.setText(item.getName());

                    // 开始设置类型
                    if (basebean.getCla_class_type() == 4 || basebean.getCla_class_type() == 1) {
                        mTvTeacherType.setText(mContext.getString(R.string.hk_main));
                    } else {
                        // Resets the shared classType to this row's type before getTeacherName
                        // reads it, since other rows may have overwritten it after this row bound.
                        SelectCourseListAdapter.this.setClassType(basebean.getCla_class_type() + "");
                        mTvTeacherType.setText(getTeacherName(item.isMainTeacher ? mContext.getString(R.string.hk_main) : mContext.getString(R.string.hk_assist)));
                    }
                }
            }

            // 除了来自老师详情外的情况都走此处，没有老师id时显示对应的图片资源
            private void bindDataForNormal(final ViewHolder viewHolder, final PYLessonInfo.ShowTeacherListBean item) {
                // Default variant: shows a name and a role icon, and builds the avatar address
                // from the first comma-separated entry of getUrl.
                ImageView mImageView = viewHolder.getView(R.id.iv_select_cource_avator);
                if (item == null) {
                    mImageView.setImageResource(defaultTeacherIcon);
                    return;
                }
                String teacherName = item.getName();
                TextView mTvTeacherName = viewHolder.getView(R.id.tv_teacher_name);
                // The name is set before the id check, so entries without an id also show whatever
                // name they carry.
                mTvTeacherName.setText(teacherName);

                if (TextUtils.isEmpty(item.getId())) {
                    mImageView.setBackground(null);
                    mImageView.setImageResource(item.isExtraAdded ? moreTeacherIcon : defaultTeacherIcon);
                } else {
                    mImageView.setBackgroundResource(R.drawable.bg_oval_e8e7e7_30);
                    // 取第一张图片，相对地址拼上域名
                    String imageUrlAll = basebean.getDomain();
                    String[] urlArray = item.getUrl() == null ? null : item.getUrl().split(",");
                    String url = "";
                    if (urlArray != null && urlArray.length > 0) {
                        url = urlArray[0];
                    }
                    String imageUrl = "";
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("http")) {
                            imageUrl = url;
                        } else {
                            if (!TextUtils.isEmpty(imageUrlAll)) {
                                imageUrl = imageUrlAll + url;
                            }
                        }
                    }

                    if (TextUtils.isEmpty(imageUrl)) {
                        mImageView.setImageResource(defaultTeacherIcon);
                    } else {
                        ImageLoaderManager.getInstance().loadCircleBorderTopImage(imageUrl, defaultTeacherIcon, mImageView, 1, 0);
                    }
                }

                ImageView mImgTeacherType = viewHolder.getView(R.id.img_teacher_type);
                //设置主讲助教
                if (basebean.getCla_class_type() == 1) {
                    mImgTeacherType.setImageResource(R.mipmap.xesapp_py_list_ic_mainteacher);
                } else if (basebean.getCla_class_type() == 2) {
                    mImgTeacherType.setImageResource(item.isMainTeacher ? R.mipmap.xesapp_py_list_ic_mainteacher : R.mipmap.xesapp_py_list_ic_assisant);

                }

                // The placeholder and entries without an id never show the role icon.
                mImgTeacherType.setVisibility(isDoubleTeacherClass && !TextUtils.isEmpty(item.getId()) ? View.VISIBLE : View.GONE);

                // When the icon shows, the name gets 2 px of left padding next to it. Otherwise
                // the name gets a 6 dp left margin instead.
                if (isDoubleTeacherClass && !TextUtils.isEmpty(item.getId())) {
                    mTvTeacherName.setPadding(2, 0, 0, 0);
                } else {
                    //老师名字
                    ((LinearLayout.LayoutParams) mTvTeacherName.getLayoutParams()).leftMargin = ScreenUtil.dip2px(mContext, 6);

                }

            }
        };

        //增加老师头像监听
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The field is read at tap time, so after setHeadImageClickable(false) avatar taps
                // do nothing, including taps on the more placeholder.
                if (headImageClickable) {
                    List<PYLessonInfo.ShowTeacherListBean> datas = adapter.getDatas();
                    if (datas == null) {
                        return;
                    }
                    // position indexes this adapter's own data, so index 2 is the placeholder when
                    // a row had more than two teachers.
                    PYLessonInfo.ShowTeacherListBean bean = datas.get(position);
                    // Only class type 2 reads the main flag; every other type opens the teacher
                    // page as main.
                    boolean isMaster = true;
                    if (basebean.getCla_class_type() == 2) {
                        isMaster = bean.isMainTeacher;
                    }

                    // Entries without an id never open a teacher page. Only the "more" placeholder
                    // or one named "更多" opens the course detail; others are ignored.
                    if (bean == null || TextUtils.isEmpty(bean.getId())) {
                        //如果点击更多直接跳到课程详情
                        if (bean != null && (bean.isExtraAdded || "更多".equals(bean.getName()))) {
                            // A more tap opens the detail page under a fixed list label, whatever
                            // mTrackFromType holds.
                            IntentUtil.toPYDetial(mContext, basebean.getCla_id(),
                                    basebean.getCla_course_id(), basebean.getCla_class_type(), basebean.getClaBizType(),
                                    false, "列表页", true);
                        }
                    } else {
                        // Avatar taps are tracked only when no source label was set.
                        if (mTrackFromType == null) {
                            // 来自课程列表，统计老师头像点击 11-002-018
                            Map<String, Object> map = new HashMap<>();
                            map.put("cla_id", basebean.getCla_id());
                            map.put("teacher_id", bean.getId());
                            TrackUtil.track("11-002-018$0.0.2", map);
                        }
                        TeacherDetailActivity.startItsSeft(mContext, bean.getId() + "", isMaster, false);
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });

        myholder.mRecylerViewBototom.setAdapter(adapter);
    }

    /**
     * Callback for whole-card taps; it receives the position captured when the row was bound.
     */
    public interface ItemListener {
        void itemclicked(int position);
    }

    public ItemListener getItemListener() {
        return mItemListener;
    }

    public void setItemListener(ItemListener mItemListener) {
        this.mItemListener = mItemListener;
    }

    /**
     * Holds one row's views, looked up once per holder; mLayoutall is the tap target for the whole
     * card.
     */
    public class SelectCourseViewHolder extends BaseRecycleAdapter<PYLessonInfo>.BaseHolder {
        PYClassInfoViewSelectListNewUI mPyClassinfo;
        RecyclerView mRecylerViewBototom;
        LinearLayout mLayoutall;
        LinearLayout mLayoutPriceBottom;
        TextView mTvSelectCourseListClassBook;
        TextView mTvClassStatus;
        TextView tvDiscountStatus, tvOriginalPrice, tvRealPrice;

        public SelectCourseViewHolder(View itemView) {
            super(itemView);
            mPyClassinfo = (PYClassInfoViewSelectListNewUI) itemView.findViewById(R.id.py_class_info);
            mRecylerViewBototom = (RecyclerView) itemView.findViewById(R.id.recylerView_bototom);
            mLayoutPriceBottom = (LinearLayout) itemView.findViewById(R.id.layout_price_bottom);
            mTvSelectCourseListClassBook = (TextView) itemView.findViewById(R.id.tv_select_course_list_class_book);
            mTvClassStatus = (TextView) itemView.findViewById(R.id.tv_class_status);
            tvDiscountStatus = (TextView) itemView.findViewById(R.id.tv_discounts_status);
            mLayoutall = (LinearLayout) itemView.findViewById(R.id.layoutall);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvRealPrice = itemView.findViewById(R.id.tv_real_price);
        }
    }


    /**
     * Shared by all rows. setClassType writes it as text, such as "2" for class type 2, and only
     * isLSchoolDual reads it.
     */
    private String classType;

    @Override
    public void setClassType(String classType) {
        this.classType = classType;
    }

    @Override
    public String getTeacherName(String type) {
        return isLSchoolDual() ? SchoolLevelUtils.getTeacherAppellation() : type;
    }

    @Override
    public boolean isLSchoolDual() {
        // Uses the last classType set, so a value left by another row gives that row's answer.
        return SchoolLevelUtils.isLSchool() && SchoolLevelUtils.isDualClass(classType);
    }

    public void setHeadImageClickable(boolean headImageClickable) {
        // Takes effect at once, even for rows already bound, since the tap handler reads the field
        // when a tap happens.
        this.headImageClickable = headImageClickable;
    }

    public String getSubjectStr(int classType) {
        // Maps class types 1, 2 and 4 to their resource labels; any other value returns null.
        String type = null;
        if (1 == classType) {
            type = mContext.getString(R.string.py_cource_online);
        } else if (2 == classType) {
            type = mContext.getString(R.string.py_cource_shuangshi);
        } else if (4 == classType) {
            type = mContext.getString(R.string.class_type_mianshou);
        }
        return type;
    }
}
