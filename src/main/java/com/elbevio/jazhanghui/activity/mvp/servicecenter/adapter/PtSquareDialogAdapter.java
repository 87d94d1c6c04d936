/*
 * Binds a list of entries for joining a group (TakePartBean) in a dialog and redraws them once a
 * second. The constructor posts a CountTimer on a main-looper Handler. The timer checks the data
 * with PtDetailConvertUtils.hasNoFinished; if that passes, it sends message 0, whose handler
 * redraws every row and posts the timer again a second later. Each redraw runs convert, which
 * formats the avatar, the missing-member count, the time left and the button state from each
 * item's current fields. release must be called to end the loop.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartBean;
import com.elbevio.jazhanghui.activity.utils.PtDetailConvertUtils;
import com.elbevio.jazhanghui.activity.utils.TimeUtils;
import com.elbevio.jazhanghui.activity.widget.TextParser;

import java.util.List;

public class PtSquareDialogAdapter extends BaseQuickAdapter<TakePartBean, BaseViewHolder> {
    /**
     * Main-looper handler that drives the refresh loop; release sets it to null, so it must not be
     * used after that.
     */
    private Handler mHandler;
    /**
     * The one Runnable reposted on every tick; release removes it by this same reference.
     */
    private CountTimer countTimer = new CountTimer();

    public PtSquareDialogAdapter(List<TakePartBean> data) {
        super(R.layout.item_pt_detail_square_dialog_view, data);
        // Refreshes the list once a second while any group is still running
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                PtSquareDialogAdapter.this.notifyDataSetChanged();
                // The handler reposts the timer rather than this message, so the check in run
                // happens on every tick and the loop ends by itself on the first tick with no
                // unfinished item.
                PtSquareDialogAdapter.this.mHandler.postDelayed(PtSquareDialogAdapter.this.countTimer, 1000L);
            }
        };
        // Starts the first check at once rather than after a second; if the list is empty or has
        // nothing unfinished at this point, the loop never starts, and nothing in this class
        // starts it later.
        this.mHandler.post(this.countTimer);
    }

    @Override
    protected void convert(BaseViewHolder holder, TakePartBean item) {
        holder.setText(R.id.tv_item_detail_user_name, item.member_name);
        ImageView userAvatar = (ImageView) holder.getView(R.id.iv_item_detail_user_avatar);
        // A non-empty head URL wins: Glide loads it cropped to a circle, with the same default
        // icon while loading and on failure. The request goes through the application context, so
        // it is not tied to the dialog's lifecycle.
        if (!TextUtils.isEmpty(item.member_head_url)) {
            Glide.with(XesApplicationUtil.application).load(item.member_head_url).placeholder(R.mipmap.xesapp_mine).error(R.mipmap.xesapp_mine).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userAvatar);
        } else if ("1".equals(item.member_sex)) {
            userAvatar.setImageResource(R.drawable.xesapp_me_boy2_card);
        } else {
            userAvatar.setImageResource(R.drawable.xesapp_me_gril2_card);
        }
        // Builds a styled line with left_num coloured in COLOR_FF482C between a fixed prefix and
        // suffix, then writes it into the count view.
        new TextParser().append("还差").append(item.left_num, this.mContext.getResources().getColor(R.color.COLOR_FF482C)).append("人成团").parse((TextView) holder.getView(R.id.tv_item_detail_person_count_less));
        // secToTimes splits left_time into a three-part array, which is joined with colons after a
        // fixed prefix; the text shows whatever left_time holds at this bind.
        String[] times = TimeUtils.secToTimes(item.left_time);
        holder.setText(R.id.tv_item_detail_deadline, "剩余" + times[0] + ":" + times[1] + ":" + times[2]);
        // The selected state follows !isEnd, but the click is still registered for ended entries,
        // so the child-click listener has to check isEnd itself.
        holder.getView(R.id.btn_item_detail_do_group).setSelected(!item.isEnd);
        // Routes taps on the button to the adapter's item-child click listener instead of handling
        // them here.
        holder.addOnClickListener(R.id.btn_item_detail_do_group);
    }

    /**
     * Stops the refresh loop by removing the queued timer and any pending message 0, then drops
     * the handler. Call it when the dialog goes away, because otherwise the main-looper handler
     * keeps reposting and holds this adapter.
     */
    public void release() {
        this.mHandler.removeCallbacks(this.countTimer);
        this.mHandler.removeMessages(0);
        this.mHandler = null;
    }

    class CountTimer implements Runnable {
        CountTimer() {
        }

        @Override
        public void run() {
            List<TakePartBean> data = PtSquareDialogAdapter.this.getData();
            // An empty list ends the loop: returning without sending a message means nothing
            // reposts the timer.
            if (data.isEmpty()) {
                return;
            }
            // A message goes out only while hasNoFinished reports an unfinished entry; the redraw
            // and the next post both happen in handleMessage.
            if (PtDetailConvertUtils.hasNoFinished(data)) {
                PtSquareDialogAdapter.this.mHandler.sendEmptyMessage(0);
            }
        }
    }
}
