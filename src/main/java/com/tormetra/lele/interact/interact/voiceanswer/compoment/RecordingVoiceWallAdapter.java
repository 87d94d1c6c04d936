/*
 * RecyclerView adapter for the voice-wall cards that tracks which student's recording is playing.
 * In this code, setPositionById is the only path that starts audio on the shared
 * RecordingVoiceManager, and it remembers the chosen item in curItem. The manager's stop callback
 * clears that item's playing flag, so the next rebind stops its card animation. Each bind mirrors
 * the item's isMy and isPlaying flags on the card's background, avatar border and speaker icon
 * animation.
 */
package com.tormetra.lele.interact.interact.voiceanswer.compoment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.danmu.DanmuItem;
import com.tormetra.lele.interact.base.voice.RecordingVoiceManager;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceAnswerAssesLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.List;

public class RecordingVoiceWallAdapter extends RecyclerView.Adapter<RecordingVoiceWallAdapter.VoiceActionViewHolder> {

    /**
     * Stored by reference exactly as passed to updateData; when null, getItemCount reports 0.
     */
    private List<DanmuItem> danmuItems;

    private RecordingVoiceManager voiceManagerWall;

    public RecordingVoiceWallAdapter(RecordingVoiceManager manager) {
        voiceManagerWall = manager;
        // When playback stops, curItem is marked not playing and every card rebinds, which parks
        // the speaker icon on its fixed frame. Nothing happens if no item has been chosen yet.
        voiceManagerWall.setVoiceListener(new VoiceManager.VoiceListener() {
            @Override
            public void onPlayStop() {
                super.onPlayStop();
                if(curItem != null){
                    curItem.setPlaying(false);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Triggers a full rebind. curItem is not reset here, so it can still point to an item from the
     * previous list.
     */
    public void updateData(List<DanmuItem> items) {
        danmuItems = items;
        notifyDataSetChanged();
    }

    @Override
    public VoiceActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // bindData checks the avatar, icon and text views for null, so either layout can leave
        // them out.
        int inItemLayout = R.layout.lele_interact_voice_record_wall_item;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            inItemLayout = R.layout.lele_interact_voice_record_wall_item_phone;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(inItemLayout, parent, false);
        return new VoiceActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VoiceActionViewHolder holder, final int position) {
        // Every bind works from danmuItems, so bindData must set both states of each visual
        // property for recycled holders.
        holder.bindData(danmuItems.get(position));
    }

    @Override
    public int getItemCount() {
        return danmuItems == null ? 0 : danmuItems.size();
    }

    /**
     * Linear search that skips null entries and returns the first (index, item) pair whose id
     * matches. It returns null for a null or empty list, or when nothing matches.
     */
    public Pair<Integer, DanmuItem> getPositionById(int id) {
        if (danmuItems == null || danmuItems.isEmpty()) {
            return null;
        }

        for (int index = 0; index < danmuItems.size(); index++) {
            DanmuItem item = danmuItems.get(index);
            if (item == null) {
                continue;
            }

            if (item.getId() == id) {
                return new Pair<Integer, DanmuItem>(index, item);
            }
        }
        return null;
    }

    /**
     * The item last picked by setPositionById; the stop callback reads it.
     */
    DanmuItem curItem;

    /**
     * Pauses any playing audio first, then walks every item, so at most the matching ids can end
     * up playing. Example: ids [5, 7] with (7, false) gives item 5 not playing, item 7 playing,
     * and item 7's audio started. With no match, every item stops and curItem stays unchanged.
     */
    public void setPositionById(int id, boolean isInterrupt) {
        if (danmuItems == null || danmuItems.isEmpty()) {
            return;
        }

        if (VoiceManager.ISPLAYING) {
            voiceManagerWall.pause();
        }

        for (int index = 0; index < danmuItems.size(); index++) {
            DanmuItem item = danmuItems.get(index);
            if (item == null) {
                continue;
            }

            // With duplicate ids, every match is processed in turn, so the last match becomes
            // curItem.
            if (item.getId() == id) {
                curItem = item;
                if (isInterrupt) {
                    item.setPlaying(false);
                } else {
                    item.setPlaying(true);
                    voiceManagerWall.startPlayAudio(item.getAudioUrl());
                }
            } else {
                item.setPlaying(false);
            }
        }

        // A single rebind happens after all flags are updated, not once per item.
        notifyDataSetChanged();
    }

    class VoiceActionViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout container;
        CircleImageView avatar;
        ImageView iconView;
        TextView contextView;
        TextView nameView;

        public VoiceActionViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            contextView = (TextView) itemView.findViewById(R.id.context_tv);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);

        }

        /**
         * Logs the whole item as JSON with nulls on every bind.
         */
        public void bindData(DanmuItem item) {
            VoiceAnswerAssesLog.logE("bindData", GsonUtils.toJsonWithSerializeNulls(item));
            // The student's own card gets the inner gradient and a 1dp coloured avatar border.
            // Other cards reset the border to 0, because holders are reused.
            if (item.isMy()) {
                container.setBackground(ContextCompat.getDrawable(container.getContext(), R.drawable.lele_voice_answer_gradient_purple_white_inner));
                if (avatar != null) {
                    avatar.setBorderColor(ContextCompat.getColor(avatar.getContext(), R.color.lele_color_FFDD8B));
                    avatar.setBorderWidth(DensityUtil.dip2px(avatar.getContext(), 1f));
                }
            } else {
                container.setBackground(ContextCompat.getDrawable(container.getContext(), R.drawable.lele_voice_answer_gradient_purple_white_wall));
                if (avatar != null) {
                    avatar.setBorderWidth(0);
                }
            }

            if (avatar != null) {
                // Loads the avatar URL, falling back to the default seat image.
                ImageManager.getInstance(avatar.getContext()).showImage(avatar, item.getAvatar(), com.tormetra.lele.basic_business.R.drawable.lele_playback_seat_boy_def);
            }

            if (contextView != null) {
                contextView.setText(item.getContent());
            }

            if (nameView != null) {
                nameView.setText(item.getName());
            }

            // Acts only when the icon's drawable is an AnimationDrawable. Playing items start it;
            // others are stopped explicitly so a recycled holder never keeps animating.
            if (iconView != null) {
                Drawable drawable = iconView.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    if (item.isPlaying()) {
                        animationDrawable.start();
                    } else {
                        animationDrawable.stop();
                        animationDrawable.selectDrawable(3);// 播放状态结束后停留在固定帧
                    }
                }
            }
        }
    }
}
