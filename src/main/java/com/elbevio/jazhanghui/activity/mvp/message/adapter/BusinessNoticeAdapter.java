package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.MultiItemTypeAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.jazhanghui.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The business notices' cards (a card page of BusinessNoticeActivity), in the system notice's row layout: title,
 * content, icon, time, the expired mark and one button per action; a button hands the card and the action's index
 * to the OnItemClickListener. The list is owned here and filled through addAll.
 */
public class BusinessNoticeAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final Context mContext;
    private final ArrayList<CardNotices> businessNotices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /** The notice type of the cards shown (the screen's "type": 1 business notices). */
    private int noticeType;

    public BusinessNoticeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.item_system_notice);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CardNotices notice = businessNotices.get(position);
        if (!isKnownCardType(notice.getCard_type())) {
            // A card this version cannot show: it asks for the update, and a tap checks for the new version.
            holder.setVisible(R.id.tv_notice_person_name, false);
            holder.setVisible(R.id.iv_notice_icon, false);
            holder.setVisible(R.id.iv_notice_invalid, false);
            holder.setVisible(R.id.rv_action, false);
            holder.setText(R.id.tv_notice_message, mContext.getString(R.string.unknown_msg_tip));
            holder.setText(R.id.tv_business_time, notice.getTime());
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.oldVersionUpdateNewVersion();
                }
            });
            return;
        }
        holder.itemView.setOnClickListener(null);
        holder.setVisible(R.id.tv_notice_person_name, notice.getTitle() != null);
        if (notice.getTitle() != null) {
            holder.setText(R.id.tv_notice_person_name, notice.getTitle());
        }
        holder.setText(R.id.tv_notice_message, notice.getContent());
        String icon = notice.getIcon();
        holder.setVisible(R.id.iv_notice_icon, icon != null);
        if (icon != null) {
            ImageLoaderManager.getInstance().loadImage(icon, R.mipmap.xesapp_icon_notice_default, (ImageView) holder.getView(R.id.iv_notice_icon));
        }
        holder.setVisible(R.id.iv_notice_invalid, notice.msg_expire);
        holder.setText(R.id.tv_business_time, notice.getTime());
        setActions(notice, holder);
    }

    private void setActions(final CardNotices notice, ViewHolder holder) {
        RecyclerView rvAction = holder.getView(R.id.rv_action);
        List<CardNotices.Actions> actions = notice.getActions();
        if (actions == null || actions.isEmpty()) {
            rvAction.setVisibility(View.GONE);
            return;
        }
        rvAction.setVisibility(View.VISIBLE);
        rvAction.setLayoutManager(new LinearLayoutManager(mContext));
        CommonAdapter<CardNotices.Actions> adapter = new CommonAdapter<CardNotices.Actions>(mContext, R.layout.item_system_notice_action, actions) {
            @Override
            protected void convert(ViewHolder actionHolder, CardNotices.Actions action, int position) {
                TextView tvAction = actionHolder.getView(R.id.tv_system_notice_action_check);
                tvAction.setText(action.getAction_name());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.ItemClick(notice, position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        rvAction.setAdapter(adapter);
    }

    /**
     * The card types this version shows (Types chosen as the navigator's ServiceDynamicHelper knows them: "1", "2",
     * "3", "5"); a card without a type is shown as before.
     */
    private static boolean isKnownCardType(String cardType) {
        return cardType == null || "1".equals(cardType) || "2".equals(cardType) || "3".equals(cardType)
                || "5".equals(cardType);
    }

    public interface OnItemClickListener {
        /** index: the action's index within the card. */
        void ItemClick(CardNotices notices, int index);

        /** A card this version cannot show was tapped: the screen checks for the new version. */
        void oldVersionUpdateNewVersion();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return businessNotices.size();
    }

    /** aClear true replaces the list (a refresh), false appends a page. */
    public void addAll(List<CardNotices> list, boolean aClear, int noticeType) {
        this.noticeType = noticeType;
        if (aClear) {
            businessNotices.clear();
        }
        businessNotices.addAll(list);
        notifyDataSetChanged();
    }

    /** The live list of cards shown. */
    public ArrayList<CardNotices> getBusinessNotices() {
        return businessNotices;
    }

    /** The position of the card with that id, or -1. */
    public int getCurrentCardIdPosition(String cardId) {
        for (int i = 0; i < businessNotices.size(); i++) {
            if (TextUtils.equals(cardId, businessNotices.get(i).getCard_id())) {
                return i;
            }
        }
        return -1;
    }
}
