/*
 * Binds a list of VoiceBean items to VoiceView rows and shows at most five of them. For each row,
 * convert passes the bean to the view and relays the view's delete and retry-upload callbacks to
 * listeners registered on the adapter. The adapter's listener fields are read only when a callback
 * fires, so listeners set after binding still receive events. A missing listener makes the
 * callback do nothing.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.adapter;

import android.content.Context;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.adapter.ImCommonAdapter;
import com.garrora.xes.plugin.classgroup.imbuild.adapter.ViewHolder;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.VoiceBean;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.VoiceView;

import java.util.List;

public class AudioAdapter extends ImCommonAdapter<VoiceBean> {

    private OnRetryListener onRetryListener;
    private OnDeleteListener onDeleteListener;

    public AudioAdapter(Context context, List<VoiceBean> data) {
        super(context, data);
    }

    @Override
    public int getmLayoutID() {
        return R.layout.classgroup_intimacy_voiceview_item;
    }

    @Override
    public void convert(ViewHolder holder, VoiceBean voiceBean, int position) {
        // The row's root view is cast to VoiceView, so the item layout's root must be a VoiceView.
        VoiceView convertView = (VoiceView) holder.getConvertView();
        convertView.setData(voiceBean);
        // Each bind installs fresh callbacks, so a recycled row reports its current bean rather
        // than the one it showed before.
        convertView.setOnDelteListener(new VoiceView.OnDeleteListener() {
            @Override
            public void onDelete(VoiceView voiceView, VoiceBean voiceBean) {
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(voiceView, voiceBean);
                }
            }
        });
        convertView.setOnRetryUploadListener(new VoiceView.OnRetryUploadListener() {
            @Override
            public void onRetryUpload(VoiceView voiceView, VoiceBean voiceBean) {
                if (onRetryListener != null) {
                    // Only the bean is forwarded on retry; unlike delete, the view itself is not
                    // passed on.
                    onRetryListener.onRetryClick(voiceBean);
                }
            }
        });
    }

    public void handleVieweWithUploadStatus(ViewHolder holder, VoiceBean file, int uploadStatus) {
        VoiceView convertView = (VoiceView) holder.getConvertView();
        // The status applied comes from the bean's own uploadStatus field, not from the
        // uploadStatus argument.
        convertView.setUploadStatus(file.uploadStatus);
    }

    /**
     * 卡片显示眼睁规则（最多显示5条）
     */
    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        // The count is capped at five, so a list of 7 voice items binds only the first 5. A null
        // list gives 0 rows.
        return mData.size() > 5 ? 5 : mData.size();
    }

    public void setRetryClickListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public interface OnRetryListener {

        void onRetryClick(VoiceBean voiceBean);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {

        void onDelete(VoiceView voiceView, VoiceBean voiceBean);
    }
}
