/*
 * Shows a list of PhotoInfo as grid cells and keeps each picture's choose flag equal to whether
 * its media-store id is in selected. markChosen runs whenever the pictures or the selection are
 * replaced. toggle edits selected in place, redraws only that cell and then tells the listener.
 */
package com.garrora.xes.app.picker.album.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid of pictures. A tap on a picture opens it (onPhotoSingleClick); in multi mode each picture has a
 * select mark that adds it to or takes it from the selection (the picker's list), up to the limit, then onPhotoSelect.
 */
public class PickerPhotoAdapterNew extends RecyclerView.Adapter<PickerPhotoAdapterNew.PhotoHolder> {

    public interface OnPhotoSelectClickListener {
        void onPhotoSingleClick(List<PhotoInfo> photoInfos, int position);

        void onPhotoSelect();
    }

    private final Context context;
    private List<PhotoInfo> photos;
    /**
     * This is the caller's list, not a copy: toggles here change it directly, and updateSelectInfo
     * refills it.
     */
    private final List<PhotoInfo> selected;
    private final boolean isMutiMode;
    private final int limit;
    private OnPhotoSelectClickListener listener;

    public PickerPhotoAdapterNew(Context context, List<PhotoInfo> photos, List<PhotoInfo> selected, boolean isMutiMode, int limit) {
        this.context = context;
        // A null list becomes empty, so getItemCount and markChosen never see null.
        this.photos = photos != null ? photos : new ArrayList<>();
        this.selected = selected;
        this.isMutiMode = isMutiMode;
        this.limit = limit;
        markChosen();
    }

    public void setOnPhotoSelectClickListener(OnPhotoSelectClickListener listener) {
        this.listener = listener;
    }

    public void updatePhotos(List<PhotoInfo> photos) {
        this.photos = photos != null ? photos : new ArrayList<>();
        markChosen();
        notifyDataSetChanged();
    }

    /** The selection changed elsewhere (a preview screen): the marks follow it. */
    public void updateSelectInfo(List<PhotoInfo> selectList) {
        // When given the same list object, clearing first would empty the very list being copied,
        // so the copy is skipped and only the marks are redone. A null list clears the selection.
        if (selectList != selected) {
            selected.clear();
            if (selectList != null) {
                selected.addAll(selectList);
            }
        }
        markChosen();
        notifyDataSetChanged();
    }

    private void markChosen() {
        for (PhotoInfo photo : photos) {
            // Matching by media-store id also marks a picture whose PhotoInfo object differs from
            // the one held in selected.
            photo.setChoose(indexOfSelected(photo) >= 0);
        }
    }

    private int indexOfSelected(PhotoInfo photo) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getImageId() == photo.getImageId()) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.photo_picker_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        PhotoInfo photo = photos.get(position);
        // The thumbnail path is preferred, falling back to the file itself when no thumbnail was
        // made.
        String thumb = photo.thumbPath != null ? photo.thumbPath : photo.getFilePath();
        Glide.with(context).load(thumb).into(holder.image);
        holder.select.setVisibility(isMutiMode ? View.VISIBLE : View.GONE);
        holder.select.setSelected(photo.isChoose());
        holder.select.setText(photo.isChoose() ? R.string.photo_picker_selected : R.string.photo_picker_select);
        // Both click handlers read getAdapterPosition at tap time, because the cell may have moved
        // since binding. It is -1 while the cell is not bound, and toggle's range check turns that
        // away.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhotoSingleClick(photos, holder.getAdapterPosition());
            }
        });
        holder.select.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
    }

    private void toggle(int position) {
        if (position < 0 || position >= photos.size()) {
            return;
        }
        PhotoInfo photo = photos.get(position);
        int index = indexOfSelected(photo);
        if (index >= 0) {
            selected.remove(index);
            photo.setChoose(false);
        } else {
            // At the limit, for example 9 chosen with a limit of 9, a new pick only shows a toast:
            // nothing changes and the listener is not called.
            if (selected.size() >= limit) {
                ToastUtil.show(context, context.getString(R.string.photo_picker_select_limit, limit));
                return;
            }
            selected.add(photo);
            photo.setChoose(true);
        }
        // Only this cell is redrawn, since one toggle changes no other cell's flag.
        notifyItemChanged(position);
        if (listener != null) {
            listener.onPhotoSelect();
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView select;

        PhotoHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
            select = itemView.findViewById(R.id.tv_photo_select);
        }
    }
}
