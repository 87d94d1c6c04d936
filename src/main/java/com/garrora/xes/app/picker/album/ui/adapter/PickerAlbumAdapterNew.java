/*
 * Binds each AlbumInfo in the given list to a row inflated from photo_picker_album_item. Each row
 * loads the album's cover with Glide and shows its picture count. A tap hands that album to the
 * listener set through setOnAlbumClicked.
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
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.model.AlbumInfo;

import java.util.List;

/** The album list of the picker's pop-up: cover, name and count of each album; a tap picks the album. */
public class PickerAlbumAdapterNew extends RecyclerView.Adapter<PickerAlbumAdapterNew.AlbumHolder> {

    public interface OnAlbumClicked {
        void onAlbumClicked(AlbumInfo albumInfo);
    }

    private final Context context;
    /**
     * The list is held as given, not copied, so changes to the caller's list show after a notify
     * call.
     */
    private final List<AlbumInfo> albums;
    private OnAlbumClicked onAlbumClicked;

    public PickerAlbumAdapterNew(Context context, List<AlbumInfo> albums) {
        this.context = context;
        this.albums = albums;
    }

    public void setOnAlbumClicked(OnAlbumClicked onAlbumClicked) {
        this.onAlbumClicked = onAlbumClicked;
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, since
        // RecyclerView attaches it.
        return new AlbumHolder(LayoutInflater.from(context).inflate(R.layout.photo_picker_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        AlbumInfo album = albums.get(position);
        Glide.with(context).load(album.getFilePath()).into(holder.cover);
        holder.name.setText(album.getAlbumName());
        // A null picture list counts as 0.
        holder.count.setText(String.valueOf(album.getList() == null ? 0 : album.getList().size()));
        // The listener is read at tap time, not at bind time, so one set after binding still gets
        // taps. With no listener, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onAlbumClicked != null) {
                onAlbumClicked.onAlbumClicked(album);
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    static class AlbumHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView count;

        AlbumHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_album_cover);
            name = itemView.findViewById(R.id.tv_album_name);
            count = itemView.findViewById(R.id.tv_album_count);
        }
    }
}
