/*
 * Shows system notice cards from an internal list that only addAll fills. Each bind sets title,
 * icon, content, time and an expired marker. Content that contains "$" goes through clickPhone,
 * which turns the part after the "$" into a tappable span that passes it to TelUtil.takePhone.
 * setActionDetial builds a nested list of action buttons per notice, and taps on them are
 * forwarded with the notice to OnItemClickListener.
 */
package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.MultiItemTypeAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.TelUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    /**
     * The single data source. getBusinessNotices returns this same list, so caller changes bypass
     * notifyDataSetChanged.
     */
    ArrayList< CardNotices> businessNotices=new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SystemNoticeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.item_system_notice);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CardNotices businessNotice = businessNotices.get(position);
        // Only a null title hides the name view; an empty title is still shown.
        if (businessNotice.getTitle()!=null) {
            holder.setText(R.id.tv_notice_person_name, businessNotice.getTitle());
            holder.setVisible(R.id.tv_notice_person_name, true);
        } else {
            holder.setVisible(R.id.tv_notice_person_name, false);
        }
        //判断是否有特殊内容
        if (businessNotice.getContent().contains("$")){
            SpannableStringBuilder spannableStringBuilder = clickPhone(businessNotice.getContent());
            holder.setText(R.id.tv_notice_message,spannableStringBuilder);
            TextView tv_notice_message = holder.getView(R.id.tv_notice_message);
            // LinkMovementMethod is what lets the ClickableSpan built by clickPhone receive taps.
            tv_notice_message.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            holder.setText(R.id.tv_notice_message, businessNotice.getContent());
        }
        String icon = businessNotice.getIcon();
        // A null icon URL hides the icon view; otherwise the image loads with the default notice
        // icon as placeholder.
        if (icon != null) {
            holder.setVisible(R.id.iv_notice_icon, true);
            ImageLoaderManager.getInstance().loadImage(icon, R.mipmap.xesapp_icon_notice_default, (ImageView) holder.getView(R.id.iv_notice_icon));
        } else {
            holder.setVisible(R.id.iv_notice_icon, false);
        }
        TextView tv_business_time = holder.getView(R.id.tv_business_time);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_business_time.getLayoutParams();
        // The first card gets a 13dp top margin on its time view. Every other card is reset to 0
        // because holders are reused.
        if (position==0){
            layoutParams.topMargin = ScreenUtil.dip2px(mContext,13);
        }else {
            layoutParams.topMargin = ScreenUtil.dip2px(mContext,0);
        }
        tv_business_time.setLayoutParams(layoutParams);
        holder.setVisible(R.id.iv_notice_invalid, businessNotice.msg_expire);
        List<CardNotices.Actions> actions = businessNotice.getActions();
        holder.setText(R.id.tv_business_time, businessNotice.getTime());
        setActionDetial(actions, holder, businessNotice);
    }

    /**
     * 操作
     */
    private void setActionDetial(List<CardNotices.Actions> actions, ViewHolder holder, CardNotices businessNotice) {
        // A new layout manager, and for non-empty actions a new adapter, is created on every bind.
        // Null or empty actions just hide the nested list.
        RecyclerView rv_action = holder.getView(R.id.rv_action);
        rv_action.setLayoutManager(new LinearLayoutManager(mContext));
        if (null == actions || actions.size() == 0) {
            rv_action.setVisibility(View.GONE);
        } else {
            rv_action.setVisibility(View.VISIBLE);
            CommonAdapter<CardNotices.Actions> adapter = new CommonAdapter<CardNotices.Actions>(mContext, R.layout.item_system_notice_action, actions) {
                @Override
                protected void convert(ViewHolder holder, final CardNotices.Actions actions, int position) {
                    TextView tv_action = holder.getView(R.id.tv_system_notice_action_check);
                    tv_action.setText(actions.getAction_name());
                }
            };
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The action comes from the list captured for this notice at bind time. The
                    // tap is ignored when no listener is set.
                    final CardNotices.Actions noticeactions=  actions.get(position);
                    if (onItemClickListener!=null){

                        onItemClickListener.ItemClick(noticeactions,businessNotice);
                    }
                }
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
            rv_action.setAdapter(adapter);
        }
    }

    /**
     * 点击电话
     */
    private SpannableStringBuilder clickPhone(String str) {
        // Splits on a literal "$", escaped because split takes a regex. Only the first two pieces
        // are used: piece 0 stays plain, piece 1 loses its braces and becomes the span, and later
        // pieces are dropped. A string like "abc$" splits into one piece, since trailing empties
        // are removed, and is returned unchanged.
        String[] $s = str.split("\\$");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        int length = -1;
        if ($s.length > 1) {
            int start = $s[0].length();
            // Example: "Call ${123}" gives text "Call 123" with the span from 5 to 8. For "Call
            // ${123}。" the end is one less, 5+4-1=8, so the closing full stop stays outside the
            // span.
            if (!$s[1].endsWith("。")) {
                length = $s[0].length() + $s[1].replace("{", "").replace("}", "").length();
                spannableStringBuilder = new SpannableStringBuilder($s[0] + $s[1].replace("{", "").replace("}", ""));
            } else {
                length = $s[0].length() + $s[1].replace("{", "").replace("}", "").length() - 1;
                spannableStringBuilder = new SpannableStringBuilder($s[0] + $s[1].replace("{", "").replace("}", ""));
            }
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int finalLength = length;
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);
                    MethodAgent.visualizedOnViewClicked(view);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // Passes the unmodified second piece from the split to TelUtil.takePhone.
                    TelUtil.takePhone($s[1]);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link look with a fixed colour, no underline and a white
                    // background on the span.
                    ds.setColor(Color.parseColor("#4caffd"));
                    ds.setUnderlineText(false);
                    ds.bgColor = Color.parseColor("#FFFFFF");
                }
            }, start, finalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStringBuilder;
        }
        return spannableStringBuilder;
    }

    public interface OnItemClickListener {
        void ItemClick(CardNotices.Actions action,CardNotices notices);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    @Override
    public int getItemCount() {
        return businessNotices.size();
    }



    /**
     * With aClear true the list is replaced, otherwise appended to. Either way the whole list is
     * redrawn, and list must be non-null.
     */
    public void addAll(ArrayList<CardNotices> list, boolean aClear) {
        if (aClear) {
            businessNotices.clear();
        }
        businessNotices.addAll(list);
        notifyDataSetChanged();
    }


    public ArrayList<CardNotices> getBusinessNotices() {
        return businessNotices;
    }
}
