/*
 * ListView adapter that shows one VoiceView per voice clip of a daily practice entry.
 * refreshAdapter copies the given clips into the adapter's own list and redraws it, while getView
 * reuses row views through a tagged ViewHolder and builds a fresh VoiceBean for each row, marked
 * as already uploaded.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeInfo;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.VoiceBean;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.VoiceView;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskRecordingAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter keeps its own list, so adding to or removing from the caller's list changes no
     * rows until refreshAdapter is called again.
     */
    private List<DailyPracticeInfo.Voice> voice = new ArrayList<>();

    public DailyTaskRecordingAdapter(Context context) {
        mContext = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void refreshAdapter(List<DailyPracticeInfo.Voice> data) {
        voice.clear();
        // A null list simply empties the adapter, which then has zero rows.
        if (data != null) {
            voice.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return voice.size();
    }

    @Override
    public Object getItem(int i) {
        return voice.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row view is inflated only when none is offered for reuse, and its ViewHolder is
        // stored as the tag so later binds skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.classgroup_intimacy_listview_recording_item, null);
            viewHolder.voiceView = (VoiceView) view.findViewById(R.id.voice_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // size is parsed as a number and multiplied by 1000 before being passed to VoiceBean, so
        // "12" becomes 12000.
        long duration = Long.parseLong(voice.get(i).size);
        VoiceBean voiceBean = new VoiceBean(duration*1000, this.voice.get(i).url);
        // Every row is marked UPLOAD_SUCESS, whatever the clip's source.
        voiceBean.uploadStatus = VoiceBean.UPLOAD_SUCESS;
        viewHolder.voiceView.setData(voiceBean);
        return view;
    }

    public class ViewHolder {
        public VoiceView voiceView;
    }
}
