/*
 * Shows a grid of Photo items as square cells, each a quarter of ViewUtil.getWidth() wide, and
 * handles their selection and taps. In multi mode a select overlay flips each item's choose flag
 * and the shared DisplayManager.hasSelectCount, capped by DisplayManager.getLimitCount().
 * Whole-item taps and selection changes are reported through OnClickListener. Photos load through
 * Glide. Videos show their duration and either an image path from FileUtil or a thumbnail made on
 * a single background thread; that thumbnail is posted back to the main thread, which finds the
 * cell by the media-path tag on the image's parent view.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;
import com.garrora.xes.plugin.classgroup.views.imagepicker.manager.DisplayManager;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.ComputeUtil;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.FileUtil;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * RecyclerView的适配器
 */
public class MediaPickerAdapter extends RecyclerView.Adapter<MediaPickerAdapter.PhotoHolder> {

    /**
     * setData stores the list as passed, so the choose flags written here land on the caller's
     * Photo objects.
     */
    private List<Photo> mData = new ArrayList<>();
    /**
     * Needed to find a cell by tag when a background thumbnail finishes, because the holder may
     * show another item by then; it must be the RecyclerView showing this adapter.
     */
    private final RecyclerView mRecyclerView;

    /**
     * 图片或视频宽度
     */
    private final int mWidth = ViewUtil.getWidth() / 4;
    /**
     * Decides whether the select overlay is shown and whether video taps in single mode go through
     * the image view.
     */
    private final boolean mMultiMode;
    /**
     * A single thread, so video thumbnails are made one at a time in the order cells were bound.
     */
    private final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);

    public MediaPickerAdapter(boolean multiMode, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        this.mMultiMode = multiMode;
    }

    /**
     * The item click is subscribed once per holder and reads getLayoutPosition at tap time, so it
     * stays right after the holder is rebound.
     */
    class PhotoHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rlSelect;
        private final ImageView imgSelect;
        private final ImageView imgPhoto;
        private final ImageView ivGradient;
        private final TextView tvDuration;

        public PhotoHolder(View itemView) {
            super(itemView);
            rlSelect = itemView.findViewById(R.id.rl_select);
            imgSelect = itemView.findViewById(R.id.img_select);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            ivGradient = itemView.findViewById(R.id.iv_gradient);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            RxView.clicks(itemView).subscribe(o -> {
                if (mOnClickListener != null) {
                    mOnClickListener.clickItem(getLayoutPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.classgroup_bcm_image_picker_grid_item, null);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        if (mMultiMode) {
            holder.rlSelect.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams selectParams = holder.rlSelect.getLayoutParams();
            // The overlay is half a cell: for a width of 1080 a cell is 270 and the overlay 135.
            selectParams.width = mWidth / 2;
            selectParams.height = mWidth / 2;
            holder.rlSelect.setLayoutParams(selectParams);
            RxView.clicks(holder.rlSelect).subscribe(o -> {
                // When limitVideoSize returns true the tap changes nothing, whether the item was
                // selected or not.
                if (ComputeUtil.limitVideoSize(mData, position, 3)) {
                    return;
                }
                if (mData.get(position).choose == 1) {
                    mData.get(position).choose = 0;
                    holder.imgSelect.setImageResource(R.drawable.classgroup_bcm_picker_selected_no);
                    DisplayManager.hasSelectCount--;
                } else {
                    // The limit is checked before selecting. A limit of 9 shows the every_most
                    // message with 9; any other limit shows the ceiling message with
                    // DisplayManager.getTotal().
                    if (DisplayManager.hasSelectCount >= DisplayManager.getLimitCount()) {
                        if (DisplayManager.getLimitCount() == 9) {
                            Toast.makeText(NimHelper.getmContext(),
                                    String.format(NimHelper.getmContext().getResources().getString(R.string.classgroup_im_image_picker_every_most), DisplayManager.getLimitCount()),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(NimHelper.getmContext(),
                                    String.format(NimHelper.getmContext().getResources().getString(R.string.classgroup_im_image_picker_ceiling), DisplayManager.getTotal()),
                                    Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Runs only after the count check passes; a true result also leaves the item
                    // unselected.
                    if (ComputeUtil.limitVideoCount(mData, position)) {
                        return;
                    }
                    mData.get(position).choose = 1;
                    holder.imgSelect.setImageResource(R.drawable.classgroup_bcm_picker_selected);
                    DisplayManager.hasSelectCount++;
                }
                // Reached only when the flag really changed, since every refusal returns first.
                if (mOnClickListener != null) {
                    mOnClickListener.clickSelect();
                }
            });
        } else {
            holder.rlSelect.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = holder.imgPhoto.getLayoutParams();
        params.width = mWidth;
        params.height = mWidth;
        holder.imgPhoto.setLayoutParams(params);
        if (mData.get(position).type == Photo.MEDIA_PHOTO) {
            // RxView.clicks installs a click listener on the image; clearing it and making the
            // view unclickable stops a listener left from an earlier video bind, so taps reach the
            // item view.
            if (!mMultiMode) {
                holder.imgPhoto.setOnClickListener(null);
                holder.imgPhoto.setClickable(false);
            }
            holder.tvDuration.setVisibility(View.GONE);
            holder.ivGradient.setVisibility(View.GONE);
            Glide.with(holder.imgPhoto.getContext())
                    .load(mData.get(position).mediaPath)
                    .centerCrop()
                    .error(R.drawable.classgroup_bcm_error)
                    .into(holder.imgPhoto);
            ((ViewGroup)holder.imgPhoto.getParent()).setTag(mData.get(position).mediaPath);
        } else {
            if (!mMultiMode) {
                // In single mode a video tap is first checked by limitVideoSize with 30 and only
                // then reported as clickItem with the bind-time position.
                RxView.clicks(holder.imgPhoto).subscribe(o -> {
                    if (ComputeUtil.limitVideoSize(mData, position, 30)) {
                        return;
                    }
                    mOnClickListener.clickItem(position);
                });
            }
            holder.ivGradient.setVisibility(View.VISIBLE);
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvDuration.setText(ComputeUtil.getDuration(mData.get(position).duration));
            // A non-empty result is loaded with Glide; an empty one leads to a thumbnail made in
            // the background.
            final String imgPathFromFile = FileUtil.findFirstImage(mData.get(position).mediaPath);
            if (!TextUtils.isEmpty(imgPathFromFile)) {
                ((ViewGroup)holder.imgPhoto.getParent()).setTag(mData.get(position).mediaPath);
                Glide.with(holder.imgPhoto.getContext())
                        .load(imgPathFromFile)
                        .centerCrop()
                        .error(R.drawable.classgroup_bcm_error)
                        .into(holder.imgPhoto);
            } else {
                // The loading placeholder shows until the background thumbnail is posted.
                holder.imgPhoto.setImageBitmap(BitmapFactory.decodeResource(
                        NimHelper.getmContext().getResources(), R.drawable.classgroup_bcm_loading));
                ((ViewGroup)holder.imgPhoto.getParent()).setTag(mData.get(position).mediaPath);
                final String mediaPath = mData.get(position).mediaPath;
                // Submitting to a shut-down executor throws RejectedExecutionException; after
                // shutdown the cell keeps the placeholder.
                if (!fixedThreadPool.isShutdown()) {
                    fixedThreadPool.submit(() -> {
                        // Runs on the pool thread and may give null, in which case nothing is
                        // saved or drawn.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mediaPath, MediaStore.Images.Thumbnails.MICRO_KIND);
                        if (bitmap != null) {
                            FileUtil.saveBitmapToSDCard(bitmap, mediaPath);
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The cell is looked up by tag, not through the holder. If it
                                // scrolled away or was rebound to another path, the lookup fails
                                // and the bitmap is dropped.
                                ViewGroup viewGroup = mRecyclerView.findViewWithTag(mediaPath);
                                ImageView imageView = null;
                                if (viewGroup != null) {
                                    imageView = viewGroup.findViewById(R.id.img_photo);
                                }
                                if (bitmap != null && imageView != null) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        });
                    });
                }
            }
        }
        // Set on every bind so a recycled cell shows this item's state rather than the previous
        // one's.
        if (mData.get(position).choose == 1) {
            holder.imgSelect.setImageResource(R.drawable.classgroup_bcm_picker_selected);
        } else {
            holder.imgSelect.setImageResource(R.drawable.classgroup_bcm_picker_selected_no);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the list and redraws every cell.
     */
    public void setData(List<Photo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * shutdownNow interrupts the running thumbnail task and drops queued ones.
     */
    public void shutdown() {
        if (this.fixedThreadPool != null) {
            this.fixedThreadPool.shutdownNow();
        }
    }

    /**
     * clickItem gets an item position; clickSelect fires after a selection toggles.
     */
    public interface OnClickListener {
        void clickItem(int position);

        void clickSelect();
    }

    /**
     * May stay null; the item and select paths check it before calling.
     */
    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
