/*
 * Shows NotesBundle entries in a RecyclerView. Each row comes from the notes item binding, which
 * the holder keeps so that binding a position only sets text and the divider. The list is kept by
 * reference, so whoever changes it must notify the adapter.
 */
package com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneItemNotesBinding;

import java.util.List;

/**
 * The exam notes' list: a row each with the note's title and text.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.ViewHolder> {
    private final List<NotesBundle> mList;
    private final Context mContext;

    public NotesAdapter(List<NotesBundle> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is given but the row is not attached, so the row gets the parent's layout
        // params while RecyclerView adds it itself.
        return new ViewHolder(OnlineXolscPhoneItemNotesBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    /**
     * For three notes, positions 0 and 1 keep the divider and position 2 hides it. Visibility is
     * set both ways because holders are reused across positions.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotesBundle bundle = mList.get(position);
        holder.binding.txtTitle.setText(bundle.title);
        holder.binding.txtContent.setText(bundle.content);
        // The divider only stands between notes.
        holder.binding.line.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls onBindViewHolder, which would
        // dereference the list.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final OnlineXolscPhoneItemNotesBinding binding;

        ViewHolder(OnlineXolscPhoneItemNotesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
