/*
 * Shows a list of audio titles in a dialog, bottom-aligned when isXesPhone is true and centred
 * otherwise, full width and as tall as its rows. bindData fills the dialog's own copy of the list,
 * which the adapter reads. A tap on a row passes the row's index to PlayerManager's play and
 * closes the dialog; the close view or a touch outside also closes it. A row's title colour shows
 * its model's isPlaying flag.
 */
package com.garrora.xes.app.player.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.player.R;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.player.PlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The play list, from the bottom of the screen (phone) or centred (tablet): each audio by its title, the one
 * playing marked; choosing one plays it and closes the list.
 */
public class AudioListDialog extends Dialog {

    /**
     * The dialog's own copy, read by the adapter; only bindData changes it, so edits to the
     * caller's list show only after another bindData call.
     */
    private final List<AudioModel> models = new ArrayList<>();
    private final RecyclerView.Adapter<Holder> adapter;

    public AudioListDialog(@NonNull Activity activity, boolean isXesPhone) {
        super(activity);
        // The no-title feature is requested before setContentView, since a Dialog takes window
        // features only before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xesplayer_dialog_audio_list);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(isXesPhone ? Gravity.BOTTOM : Gravity.CENTER);
            // Full width, with the height wrapping the rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        RecyclerView list = findViewById(R.id.rv_audio_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xesplayer_item_audio_list, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                AudioModel model = models.get(position);
                holder.title.setText(model.title);
                // The colour follows isPlaying at bind time; a row keeps it until the adapter
                // rebinds, as bindData does.
                holder.title.setTextColor(model.isPlaying ? Color.parseColor("#FB8C00") : Color.parseColor("#212121"));
                holder.itemView.setOnClickListener(v -> {
                    // getAdapterPosition reads the row's index at tap time rather than the
                    // position captured at bind time, so a reused or moved row reports its current
                    // index.
                    PlayerManager.getInstance().play(holder.getAdapterPosition());
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return models.size();
            }
        };
        list.setAdapter(adapter);
        findViewById(R.id.tv_audio_list_close).setOnClickListener(v -> dismiss());
    }

    public void bindData(List<AudioModel> audios) {
        models.clear();
        if (audios != null) {
            models.addAll(audios);
        }
        // A full refresh rebinds every visible row with its new title and colour; a null list
        // leaves the dialog empty.
        adapter.notifyDataSetChanged();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_audio_title);
        }
    }
}
