/*
 * Renders each NotifyInfo as a notification card with avatar, name, time and text. The card also
 * has a confirm section, shown only while isConfirm is "0", and a nested image grid. Tapping
 * confirm posts a status change to the server. On success the item is marked confirmed, a
 * MsgConfirmRefreshEvent goes out on the EventBus and the list is redrawn. On a failure whose
 * status is "010000" the item is removed instead. Image taps open FeedbackImageShowActivity with
 * the item's URL list and the tapped index. One divider decoration, built in the constructor, is
 * shared by every nested grid.
 */
package com.garrora.xes.plugin.classgroup.business.comfrimMsg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.adapter.BaseRecyclerAdapter;
import com.garrora.xes.plugin.classgroup.base.listener.ImageCallback;
import com.garrora.xes.plugin.classgroup.base.viewholder.BaseViewHolder;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.decoration.GridDividerItemDecoration;
import com.garrora.xes.plugin.classgroup.business.comfrimMsg.bean.NotifyInfo;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity;
import com.garrora.xes.plugin.classgroup.imbuild.bean.MsgConfirmRefreshEvent;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NotifyListAdapter extends BaseRecyclerAdapter<NotifyInfo> {

    /**
     * Sent as toStatus and written into isConfirm after success. Since that is no longer "0", the
     * confirm section hides on the next bind.
     */
    public static final String HAVE_CONFIRM_STATE = "2";

    private final Activity mContext;

    /**
     * One instance is reused by every nested grid, which is why handleImages removes it before
     * adding it.
     */
    private final GridDividerItemDecoration dividerItemDecoration;

    public NotifyListAdapter(Activity context) {
        mContext = context;
        // getDimension gives pixels for this activity. Dividing by density turns that into dp, and
        // dip2px converts it back to pixels using the context from NimHelper.getmContext().
        float space = context.getResources().getDimension(R.dimen.classgroup_bcm_px_10);
        float scale = context.getResources().getDisplayMetrics().density;
        int itemSpace = DensityUtil.dip2px(NimHelper.getmContext(), space / scale);
        int color = context.getResources().getColor(R.color.classgroup_white);
        dividerItemDecoration = new GridDividerItemDecoration(itemSpace, color);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.classgroup_view_notify_detail;
    }

    @Override
    public void bind(BaseViewHolder holder, int position) {

    }

    @Override
    public void convert(final BaseViewHolder holder, final NotifyInfo data, final int position) {

        //只有最后一个条目显示底部间距
        if (mData != null) {
            // When mData is null this step is skipped, so a recycled view keeps its previous
            // margin visibility.
            holder.find(R.id.view_margin).setVisibility(
                    position == mData.size() - 1 ? View.VISIBLE : View.GONE);
        }

        // 用户头像和名称、时间、内容、确认情况
        holder.setImage(R.id.iv_user_icon, new ImageCallback() {
            @Override
            public void callback(ImageView imageView) {
                Glide.with(mContext)
                        .load(data.avatarUrl)
                        .placeholder(R.drawable.classgroup_im_personal_default_icon)
                        .error(R.drawable.classgroup_im_personal_default_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        });
        // Null or empty fields are written as "" so a recycled holder never keeps the previous
        // item's text.
        holder.setText(R.id.tv_name, StringUtil.isNullOrEmpty(data.userName) ? "" : data.userName);
        holder.setText(R.id.tv_time, StringUtil.isNullOrEmpty(data.sendMsgDate) ? "" : data.sendMsgDate);
        holder.setText(R.id.tv_content, StringUtil.isNullOrEmpty(data.msgContent) ? "" : data.msgContent);
        // Only the exact string "0" shows the confirm section. Null or any other value hides it.
        if ("0".equals(data.isConfirm)) {
            holder.find(R.id.ll_confirm).setVisibility(View.VISIBLE);
        } else {
            holder.find(R.id.ll_confirm).setVisibility(View.GONE);
        }
        holder.find(R.id.rl_notify_detail).setBackgroundResource(R.drawable.classgroup_bg_notify_shape_white);
        holder.find(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // A request is sent only while the confirm section is visible. It stays visible
                // until the success callback triggers a rebind.
                if (holder.find(R.id.ll_confirm).getVisibility() == View.VISIBLE) {
                    holder.find(R.id.rl_notify_detail).setBackgroundResource(R.drawable.classgroup_bg_notify_shape_white);
                    // 确认按钮
                    Map<String, String> map = new HashMap<>();
                    map.put("netEasyMsgId", data.netEasyMsgId);
                    // The student id is read from preferences under "student_id" when the button
                    // is tapped.
                    map.put("studentId", PreferenceUtil.getStr("student_id"));
                    map.put("toStatus", HAVE_CONFIRM_STATE);
                    NetHelper.getInstance().request(NetAPI.getApi().comfirmNotify(map), new NetSubscriber<BaseResponse>() {
                        @Override
                        public void onDataWithoutView(BaseResponse response) {
                            // data is the item captured in this bind. Changing it and then calling
                            // notifyDataSetChanged rebinds every row, so this row hides its
                            // confirm section.
                            data.isConfirm = HAVE_CONFIRM_STATE;
                            EventBus.getDefault().post(new MsgConfirmRefreshEvent());
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onDataFailWithoutView(BaseResponse response) {
                            super.onDataFailWithoutView(response);
                            // The server message is always shown. Only status "010000" also drops
                            // the item from mData and redraws the list.
                            ToastUtil.show(mContext, response.getMsg());
                            if ("010000".equals(response.getStatus())) {
                                mData.remove(data);
                                notifyDataSetChanged();
                            }
                        }
                    });

                    //埋点
                    HashMap dataMap = new HashMap<>();
                    dataMap.put("msg_title", StringUtil.isNullOrEmpty(data.userName) ? "" : data.userName);
                    dataMap.put("entry_name", "班级群");
                    TrackAgent.getInstance().track("13-004-001$0.0.5", dataMap);
                }
            }
        });

        // 图片
        handleImages((RecyclerView) holder.find(R.id.rlNotify), data.img_url_list, position);
    }


    private void handleImages(RecyclerView rvImages, final List<String> imageUrls, final int position) {
        // A null or empty list hides the grid.
        if (imageUrls != null && imageUrls.size() > 0) {
            rvImages.setVisibility(View.VISIBLE);
            // Four images get 2 columns (a 2x2 square). Any other count gets 3 columns, so 5
            // images make rows of 3 and 2.
            if (imageUrls.size() == 4) {
                rvImages.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            // Removing before adding keeps exactly one copy of the shared decoration on a recycled
            // RecyclerView. Without the removal, dividers would stack on each rebind.
            rvImages.removeItemDecoration(dividerItemDecoration);
            rvImages.addItemDecoration(dividerItemDecoration, 0);
            // A fresh inner adapter is created on each bind, so the grid always shows the current
            // item's URLs.
            NotifyImageAdapter notifyImageAdapter = new NotifyImageAdapter(mContext);
            notifyImageAdapter.setData(imageUrls);
            notifyImageAdapter.setOnImageClickListener(new NotifyImageAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int pagerPosition) {
                    Intent intent = new Intent(mContext, FeedbackImageShowActivity.class);
                    intent.putExtra("PAGERPOSITION", pagerPosition);
                    // The list is cast to Serializable for the extra, so its runtime type must be
                    // serializable, as ArrayList is.
                    intent.putExtra("images", (Serializable) imageUrls);
                    mContext.startActivity(intent);
                }
            });
            rvImages.setAdapter(notifyImageAdapter);
        } else {
            rvImages.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindEmpty(BaseViewHolder holder) {
        super.bindEmpty(holder);
        // The empty state hides the base empty image and shows the no-notification text instead.
        holder.setVisibility(R.id.iv_base_empty, View.GONE);
        holder.setText(R.id.tv_base_empty, mContext.getResources().getString(R.string.classgroup_im_notify_list_no_notify));
    }
}
