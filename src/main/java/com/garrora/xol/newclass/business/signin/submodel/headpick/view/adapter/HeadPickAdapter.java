/*
 * Binds a list of HeadPickMode entries to RecyclerView rows. Each entry is shown as a camera tile,
 * a file-picker tile, or an image loaded from its URL. The row layout depends on whether the
 * global device type is phone. Tapping a camera or file tile calls the listener. Tapping an
 * unselected image entry makes it the only selected entry, redraws every row and reports its URL.
 * Selection flags are written into the HeadPickMode objects of the list passed to the constructor,
 * so the caller's list sees the change.
 */
package com.garrora.xol.newclass.business.signin.submodel.headpick.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.signin.submodel.headpick.mode.HeadPickMode;
import com.garrora.xol.newclass.online.img.ImageManager;

import java.util.List;

public class HeadPickAdapter extends RecyclerView.Adapter<HeadPickAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied; setDataSelected writes selection flags into these elements. A
     * null list is shown as zero rows.
     */
    private List<HeadPickMode> headPickModes;
    /**
     * Optional; each callback is null-checked, so without a listener a click still updates the
     * selection.
     */
    private HeadPickListener headPickListener;

    public HeadPickAdapter(List<HeadPickMode> headPickModes) {
        this.headPickModes = headPickModes;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = null;
        // Both layouts must contain every id that MyViewHolder looks up, or its fields stay null
        // and setMode fails.
        if (DeviceType.PHONE == AppGlobal.getInstance().getmDeviceType()) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.online_xolsc_phone_head_pick_item, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.online_xolsc_pad_head_pick_item, viewGroup, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        HeadPickMode mLocalHeadPickMode = headPickModes.get(position);
        myViewHolder.setMode(mLocalHeadPickMode);
        // Holders are recycled, so each bind replaces the click listener with one that captures
        // this position's entry.
        myViewHolder.rootView.setOnClickListener(v -> {
            // The file check comes before the camera check, so an entry flagged as both acts as a
            // file pick.
            if (mLocalHeadPickMode.isFilePick()) {
                if (headPickListener != null) headPickListener.onOpenFile();
            } else if (mLocalHeadPickMode.isCameraPick()) {
                if (headPickListener != null) headPickListener.onOpenCamera();
            } else {
                // Tapping the already-selected image does nothing, so the URL is not reported
                // twice.
                if (!mLocalHeadPickMode.isSelected()) {
                    setDataSelected(mLocalHeadPickMode);
                    // A full refresh is needed because the row that was selected before, possibly
                    // elsewhere in the list, must lose its highlight.
                    notifyDataSetChanged();
                    if (headPickListener != null) headPickListener.onSelectedConfig(mLocalHeadPickMode.getHeadUrl());
                }
            }
        });
    }

    /**
     * Clears every flag, then sets one, so at most one entry is selected. Example: A selected, tap
     * C → A false, C true.
     */
    private void setDataSelected(HeadPickMode localHeadPickMode) {
        for (HeadPickMode headPickMode : headPickModes) {
            headPickMode.setSelected(false);
        }
        localHeadPickMode.setSelected(true);
    }

    @Override
    public int getItemCount() {
        return headPickModes == null ? 0 : headPickModes.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivContent, ivPick;
        private TextView tvPick;
        private ViewGroup viewPick;
        private View rootView;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ivContent = itemView.findViewById(R.id.iv_content);
            viewPick = itemView.findViewById(R.id.ll_pick);
            ivPick = itemView.findViewById(R.id.iv_pick);
            tvPick = itemView.findViewById(R.id.tv_pick_describe);
        }

        /**
         * Visibility and background are reset first because holders are reused; otherwise a tile's
         * overlay or a selected border would stay on a recycled image row.
         */
        void setMode(HeadPickMode localHeadPickMode) {
            viewPick.setVisibility(View.GONE);
            rootView.setBackground(null);
            if (localHeadPickMode.isCameraPick()) {
                ivContent.setImageResource(R.drawable.online_pad_shape_head_pick_bg);
                viewPick.setVisibility(View.VISIBLE);
                ivPick.setImageResource(R.drawable.online_pad_image_head_pick_camera);
                // Drops the cached URL because the image was replaced by a shape; when this holder
                // later shows an image entry, the tag check fails and the URL loads again.
                ivContent.setTag(null);
                tvPick.setText("相机");
            } else if (localHeadPickMode.isFilePick()) {
                ivContent.setImageResource(R.drawable.online_pad_shape_head_pick_bg);
                viewPick.setVisibility(View.VISIBLE);
                ivPick.setImageResource(R.drawable.online_pad_image_head_pick_file);
                ivContent.setTag(null);
                tvPick.setText("相册");
            } else {
                // The tag holds the last URL loaded into this view, so rebinding the same entry,
                // as after a selection refresh, skips reloading. An empty URL leaves the current
                // image in place.
                if (!TextUtils.isEmpty(localHeadPickMode.getHeadUrl()) && !localHeadPickMode.getHeadUrl().equals(ivContent.getTag())) {
                    ImageManager.getInstance(OnlineApplication.APPLICATION).showImage(ivContent, localHeadPickMode.getHeadUrl(),
                            R.drawable.online_image_head_icon_default_rect);
                    ivContent.setTag(localHeadPickMode.getHeadUrl());
                }
                if (localHeadPickMode.isSelected()) {
                    rootView.setBackgroundResource(R.drawable.online_pad_shape_image_pick_selected);
                }
            }
        }
    }

    public void setHeadPickListener(HeadPickListener headPickListener) {
        this.headPickListener = headPickListener;
    }

    public interface HeadPickListener {
        void onOpenFile();

        void onOpenCamera();

        void onSelectedConfig(String url);
    }
}
