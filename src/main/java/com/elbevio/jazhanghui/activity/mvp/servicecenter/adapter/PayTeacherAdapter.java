/*
 * Binds paid-class teacher rows: a circular teacher photo, the class name with an optional tag,
 * the teacher title, and an add-teacher button shown only when the bean gives button text.
 * bindItemView sends rows with productType "1" to longTeamClass and all others to shortTeamClass.
 * Both attach a NoDoubleClickListener that sends tracking events, checks jumpType and calls
 * openMiniProgram with either the tutor or the consultant URL. openMiniProgram casts mContext to
 * Activity, so the adapter needs an Activity context. setOrderNo supplies the order number that is
 * read only in the long-class unbound-WeChat event.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.glide.transformation.GlideCircleTransform;
import com.garrora.xes.app.resource.widget.NoDoubleClickListener;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.web.WXLaunchMiniUtil;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTeacherBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.EllipsizeTextView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class PayTeacherAdapter extends BaseRecycleAdapter {
    private Disposable disposable;
    /**
     * Defaults to the empty string, so the tracking event carries "" rather than null if
     * setOrderNo was never called.
     */
    private String orderNo = "";

    public PayTeacherAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pay_teacher;
    }

    @Override
    protected void bindItemView(BaseHolder itemHolder, Object obj, int position) {
        final ViewHolder viewHolder = (ViewHolder) itemHolder;
        // Items that are not a PayTeacherBean return early and leave the row as it was last bound.
        if (!(obj instanceof PayTeacherBean)) return;
        final PayTeacherBean bean = (PayTeacherBean) obj;
        // Memory and disk caching are both turned off, so the photo is loaded again on every bind
        // and the placeholder shows until it arrives.
        Glide.with(viewHolder.mImage.getContext())
                .load(bean.tutor_photo)
                .placeholder(R.mipmap.common_ktx_teacher_defalut_avatar)
                .transform(new GlideCircleTransform(itemHolder.itemView.getContext(), 1.0F, 0, true))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewHolder.mImage);
        // The button is made visible only when button_text is non-empty; otherwise it is hidden.
        if (!TextUtils.isEmpty(bean.button_text)) {
            viewHolder.mBtnAddwx.setVisibility(View.VISIBLE);
            viewHolder.mBtnAddwx.setText(bean.button_text);
        } else {
            viewHolder.mBtnAddwx.setVisibility(View.GONE);
        }
        viewHolder.mTvClassName.setVisibility(View.VISIBLE);
        // class_name "Math" with tag_name "A" reads "Math（A）" with full-width brackets. An empty
        // tag leaves just "Math".
        viewHolder.mTvClassName.setText(bean.class_name +
                (TextUtils.isEmpty(bean.tag_name) ? "" : ("（" + bean.tag_name + "）")));
        // The teacher name is followed by a localized suffix string.
        viewHolder.tvClassTitle.setText(bean.tutor_name + (viewHolder.tvClassTitle.getContext().getResources().getString(R.string.select_item_teacher)));
        if ("1".equals(bean.productType)) {
            // 长课跟踪老师微信埋点
            longTeamClass(viewHolder, bean);
        } else {
            shortTeamClass(viewHolder, bean);
        }
    }

    /**
     * 短课
     */
    private void shortTeamClass(ViewHolder viewHolder, final PayTeacherBean bean) {
        // jumpType "1" selects the tutor path, which uses wx_jump_url. Any other value selects the
        // consultant path, which uses consultantUrl.
        final String jumpType = bean.jumpType;
        HashMap<String, String> params = new HashMap<>();
        params.put("cla_id", bean.class_id);
        params.put("teacher_id", bean.tutor_id);
        params.put("teacher_type", "1".equals(jumpType) ? "Tutor" : "ConsultantTeacher");
        params.put("url", "1".equals(jumpType) ? bean.wx_jump_url : bean.consultantUrl);
        // This view event fires on every bind, including rebinds of a recycled row, not once per
        // item.
        TrackUtil.track("view", "view_EL0cGY57", params);
        // This replaces any listener a recycled row kept from its previous bean, so a click always
        // acts on this bean.
        viewHolder.mBtnAddwx.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 短课跟踪老师微信埋点
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("cla_id", bean.class_id);
                params1.put("teacher_id", bean.tutor_id);
                params1.put("teacher_type", "1".equals(jumpType) ? "Tutor" : "ConsultantTeacher");
                params1.put("url", "1".equals(jumpType) ? bean.wx_jump_url : bean.consultantUrl);
                TrackUtil.track("click", "click_2MoSmnuw", params1);

                // 短课添加老师
                if ("1".equals(jumpType)) {
                    // The tutor path stops with a toast unless wx_bind_status is exactly "1".
                    if (!"1".equals(bean.wx_bind_status)) {
                        ToastUtil.show(mContext, mContext.getString(R.string.str_no_bind_wechat));
                        return;
                    }
                    // All three fields must be non-empty. Otherwise the click does nothing beyond
                    // tracking.
                    if (!TextUtils.isEmpty(bean.wx_jump_url) && !TextUtils.isEmpty(bean.mini_program_id)
                            && !TextUtils.isEmpty(bean.mini_program_type)) {
                        openMiniProgram(bean.mini_program_id, bean.wx_jump_url, bean.mini_program_type);
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.consultantUrl) && !TextUtils.isEmpty(bean.mini_program_id)
                            && !TextUtils.isEmpty(bean.mini_program_type)) {
                        openMiniProgram(bean.mini_program_id, bean.consultantUrl, bean.mini_program_type);
                    }
                }
            }
        });
    }

    /**
     * 长课
     */
    private void longTeamClass(ViewHolder viewHolder, final PayTeacherBean bean) {
        // 长课跟踪老师微信埋点
        HashMap<String, String> param = new HashMap<>();
        param.put("class_type", bean.class_type);
        // In the long path, the bind-time view event carries only class_type.
        TrackUtil.track("view", "129-2600", param);
        final String jumpType = bean.jumpType;
        viewHolder.mBtnAddwx.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 长课添加老师
                if ("1".equals(jumpType)) {
                    // Unlike the short path, there is no tracking before this check. Unbound and
                    // bound tutors each send their own click event, and only the unbound case adds
                    // the order number and returns early.
                    if (!"1".equals(bean.wx_bind_status)) {
                        // 长课跟踪老师微信埋点
                        HashMap<String, String> param1 = new HashMap<>();
                        param1.put("cla_id", bean.class_id);
                        param1.put("order_No", orderNo);
                        param1.put("teacher_id", bean.tutor_id);
                        TrackUtil.track("click", "click_r7H5eBLD", param1);
                        ToastUtil.show(mContext, mContext.getString(R.string.str_no_bind_wechat));
                        return;
                    } else {
                        // 长课跟踪老师微信埋点
                        HashMap<String, String> param1 = new HashMap<>();
                        param1.put("cla_id", bean.class_id);
                        TrackUtil.track("click", "129-1804", param1);
                    }
                    if (!TextUtils.isEmpty(bean.wx_jump_url) && !TextUtils.isEmpty(bean.mini_program_id)
                            && !TextUtils.isEmpty(bean.mini_program_type)) {
                        openMiniProgram(bean.mini_program_id, bean.wx_jump_url, bean.mini_program_type);
                    }
                } else {
                    // The consultant branch sends no click event before opening.
                    if (!TextUtils.isEmpty(bean.consultantUrl) && !TextUtils.isEmpty(bean.mini_program_id)
                            && !TextUtils.isEmpty(bean.mini_program_type)) {
                        openMiniProgram(bean.mini_program_id, bean.consultantUrl, bean.mini_program_type);
                    }
                }
            }
        });
    }

    /**
     * 打开微信小程序
     */
    private void openMiniProgram(String miniProgramId, String jumpUrl, String miniProgramType) {
        // If WeChat is not installed, a toast is shown and no request is sent.
        if (!XesShareTool.isShareAppInstalled((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show(mContext, mContext.getString(R.string.add_teacher_wx_add_noweixin));
        } else {
            WXLaunchMiniUtil wxLaunchMiniUtil = new WXLaunchMiniUtil((Context) mContext);
            wxLaunchMiniUtil.sendReq(miniProgramId, jumpUrl, miniProgramType);
        }
    }

    /**
     * Does nothing when no subscription is held.
     */
    public void onDestroy() {
        if (disposable != null) disposable.dispose();
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    class ViewHolder extends BaseHolder {
        EllipsizeTextView tvClassTitle;
        TextView mTvClassName;
        ImageView mImage;
        TextView mBtnAddwx;

        public ViewHolder(View itemView) {
            super(itemView);
            tvClassTitle = itemView.findViewById(R.id.tv_class_title);
            mTvClassName = itemView.findViewById(R.id.tv_class_name);
            mImage = itemView.findViewById(R.id.image);
            mBtnAddwx = itemView.findViewById(R.id.btn_addwx);
        }
    }
}
