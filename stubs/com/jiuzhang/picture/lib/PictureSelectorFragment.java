package com.jiuzhang.picture.lib;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiuzhang.picture.lib.basic.PictureCommonFragment;
import com.jiuzhang.picture.lib.entity.LocalMedia;
import com.jiuzhang.picture.lib.style.SelectMainStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picture selector library's gallery screen: a grid of the device's images. A tap
 * picks an image; in single mode with direct return that ends picking, otherwise the complete view
 * ("ps_tv_complete" in an injected layout) ends it with the picked ones. A replacing layout comes
 * from the inject listener (source 1) and holds the grid as "ps_recycler".
 */
public class PictureSelectorFragment extends PictureCommonFragment {
    public static final String TAG = "PictureSelectorFragment";

    private final List<LocalMedia> media = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getRequestedOrientation() >= 0) {
            requireActivity().setRequestedOrientation(getRequestedOrientation());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        int layoutId = getInjectLayoutListener() == null ? 0 : getInjectLayoutListener().getLayoutResourceId(context, 1);
        View root;
        if (layoutId != 0) {
            root = inflater.inflate(layoutId, container, false);
            recyclerView = root.findViewById(viewId(context, "ps_recycler"));
            View complete = root.findViewById(viewId(context, "ps_tv_complete"));
            if (complete != null) {
                complete.setOnClickListener(v -> {
                    if (!selected.isEmpty()) {
                        dispatchResult(new ArrayList<>(selected));
                    }
                });
            }
        } else {
            recyclerView = new RecyclerView(context);
            root = recyclerView;
        }
        SelectMainStyle style = getSelectorStyle().getSelectMainStyle();
        recyclerView.setBackgroundColor(style.getMainListBackgroundColor());
        recyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, getImageSpanCount())));
        recyclerView.setAdapter(new GridAdapter());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadImages(requireContext());
    }

    private static int viewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void loadImages(Context context) {
        media.clear();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                media.add(new LocalMedia(id, Uri.withAppendedPath(uri, String.valueOf(id)).toString(), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getLong(4)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onItemClick(LocalMedia item) {
        if (selected.remove(item)) {
            recyclerView.getAdapter().notifyDataSetChanged();
            return;
        }
        if (isSingleMode()) {
            selected.clear();
        } else if (selected.size() >= getMaxSelectNum()) {
            return;
        }
        selected.add(item);
        if (isSingleMode() && isDirectReturnSingle()) {
            dispatchResult(new ArrayList<>(selected));
            return;
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int size = parent.getWidth() / Math.max(1, getImageSpanCount());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT);
            int spacing = getSelectorStyle().getSelectMainStyle().getAdapterItemSpacingSize();
            params.setMargins(spacing, spacing, spacing, spacing);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LocalMedia item = media.get(position);
            ImageView image = (ImageView) holder.itemView;
            if (getImageEngine() != null) {
                getImageEngine().loadGridImage(image.getContext(), item.getPath(), image);
            }
            int background = getSelectorStyle().getSelectMainStyle().getSelectBackground();
            image.setBackgroundResource(selected.contains(item) ? background : 0);
            image.setOnClickListener(v -> onItemClick(item));
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }
}
