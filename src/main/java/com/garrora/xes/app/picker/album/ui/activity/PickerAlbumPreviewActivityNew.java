/*
 * The static starters put the pages into PickerContract.PHOTO_LIST before launching. onCreate
 * copies those pages, plus the stored selection in multi mode, and wires a ViewPager2 whose page
 * callback drives showPage. The select button edits the selected list in place. Send and back both
 * build their result intent with PickerContract.makeDataIntent.
 */
package com.garrora.xes.app.picker.album.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.helper.ToolBarOptions;
import com.garrora.xes.app.picker.album.model.PhotoData;
import com.garrora.xes.app.picker.album.model.PhotoInfo;
import com.garrora.xes.app.picker.album.model.PickerContract;
import com.garrora.xes.app.picker.album.ui.activity.inner.UI;

import java.util.ArrayList;
import java.util.List;

/**
 * The album picker's picture preview: pages through the album's pictures (from a position), the selection, or the
 * one picture picked. In multi mode a picture can be selected or unselected (up to the limit) and the original
 * size asked for. Send hands the selection (or, with none, the picture shown) back with RESULT_OK; back hands the
 * selection made here back with result code 9000 so the picker keeps it.
 */
public class PickerAlbumPreviewActivityNew extends UI implements View.OnClickListener {

    /**
     * This result code goes with the back path, so the caller receives the selection made here
     * under it instead of RESULT_OK.
     */
    public static final int RESULT_SELECTION_CHANGED = 9000;
    /**
     * These are the request codes given to startActivityForResult: 5 for paging the album, and 8
     * for paging the selection or the single pick.
     */
    private static final int REQUEST_PREVIEW_ALBUM = 5;
    private static final int REQUEST_PREVIEW_SELECTION = 8;

    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_SUPPORT_ORIGINAL = "support_original";
    private static final String EXTRA_IS_ORIGINAL = "is_original";
    private static final String EXTRA_LIMIT = "muti_select_size_limit";
    private static final String EXTRA_SEND_NAME = "text-name";
    private static final String EXTRA_SINGLE = "single";

    /**
     * photos holds the pages. selected is this screen's working selection: the select button edits
     * it, and send and back return it.
     */
    private final List<PhotoInfo> photos = new ArrayList<>();
    private final List<PhotoInfo> selected = new ArrayList<>();
    private boolean single;
    private int limit;
    private String sendName;
    private ViewPager2 pager;
    private TextView selectButton;
    private TextView sendButton;
    private CheckBox originalBox;

    /** Previews the album's pictures (PhotoData "photos") from this position. */
    public static void start(Activity activity, int position, boolean supportOriginal, boolean isOriginal, int limit, String sendName) {
        // The album list itself goes into the static hand-off, not a copy of it, and it must be
        // set before the activity starts, because onCreate reads it.
        PickerContract.PHOTO_LIST = photoList("photos");
        activity.startActivityForResult(intent(activity, position, supportOriginal, isOriginal, limit, sendName, false),
                REQUEST_PREVIEW_ALBUM);
    }

    /** Previews the selection (PhotoData "hasSelectList"). */
    public static void start(Activity activity, boolean supportOriginal, boolean isOriginal, int limit, String sendName) {
        // This is a new list, so the static page list is a different object from the stored
        // selection list.
        PickerContract.PHOTO_LIST = new ArrayList<>(photoList("hasSelectList"));
        activity.startActivityForResult(intent(activity, 0, supportOriginal, isOriginal, limit, sendName, false),
                REQUEST_PREVIEW_SELECTION);
    }

    /** Previews the one picture picked in single mode (PhotoData "hasSelectList"). */
    public static void startSinglePreview(Activity activity, String sendName) {
        PickerContract.PHOTO_LIST = new ArrayList<>(photoList("hasSelectList"));
        // With single set and a limit of 1, onCreate skips loading the selection and hides the
        // select button.
        activity.startActivityForResult(intent(activity, 0, false, false, 1, sendName, true), REQUEST_PREVIEW_SELECTION);
    }

    @SuppressWarnings("unchecked")
    private static List<PhotoInfo> photoList(String key) {
        Object list = PhotoData.getInstance().get(key);
        return list instanceof List ? (List<PhotoInfo>) list : new ArrayList<>();
    }

    private static Intent intent(Activity activity, int position, boolean supportOriginal, boolean isOriginal, int limit,
                                 String sendName, boolean single) {
        return new Intent(activity, PickerAlbumPreviewActivityNew.class)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_SUPPORT_ORIGINAL, supportOriginal)
                .putExtra(EXTRA_IS_ORIGINAL, isOriginal)
                .putExtra(EXTRA_LIMIT, limit)
                .putExtra(EXTRA_SEND_NAME, sendName)
                .putExtra(EXTRA_SINGLE, single);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_album_preview_activity_new);
        setToolBar(new ToolBarOptions());
        Intent intent = getIntent();
        single = intent.getBooleanExtra(EXTRA_SINGLE, false);
        limit = intent.getIntExtra(EXTRA_LIMIT, 1);
        sendName = intent.getStringExtra(EXTRA_SEND_NAME);
        if (TextUtils.isEmpty(sendName)) {
            sendName = getString(R.string.photo_complete_new);
        }
        // PHOTO_LIST is a static left by a starter. When it is null the screen opens with no
        // pages, and the page code below checks for that.
        if (PickerContract.PHOTO_LIST != null) {
            photos.addAll(PickerContract.PHOTO_LIST);
        }
        if (!single) {
            selected.addAll(photoList("hasSelectList"));
        }

        pager = findViewById(R.id.vp_preview);
        selectButton = findViewById(R.id.tv_preview_select);
        sendButton = findViewById(R.id.tv_preview_send);
        originalBox = findViewById(R.id.cb_preview_original);
        // The original checkbox shows only when the caller allows originals, but its checked state
        // is still read on send and on back even while hidden.
        originalBox.setVisibility(intent.getBooleanExtra(EXTRA_SUPPORT_ORIGINAL, false) ? View.VISIBLE : View.GONE);
        originalBox.setChecked(intent.getBooleanExtra(EXTRA_IS_ORIGINAL, false));
        selectButton.setVisibility(single ? View.GONE : View.VISIBLE);
        selectButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        pager.setAdapter(new PreviewAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        int position = intent.getIntExtra(EXTRA_POSITION, 0);
        // An out-of-range position falls back to the first page: position 7 with 5 photos becomes
        // 0, and with no photos 0 is kept.
        if (position < 0 || position >= photos.size()) {
            position = 0;
        }
        pager.setCurrentItem(position, false);
        // showPage is called directly so the title and buttons are right for the starting page
        // before any swipe happens.
        showPage(position);
    }

    private void showPage(int position) {
        // The title is the one-based page over the total, so position 2 of 5 photos shows 3/5. It
        // is blank when there are no pages.
        setTitle(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
        boolean chosen = !photos.isEmpty() && indexOfSelected(photos.get(position)) >= 0;
        selectButton.setSelected(chosen);
        selectButton.setText(chosen ? R.string.photo_picker_selected : R.string.photo_picker_select);
        sendButton.setText(selected.isEmpty() ? sendName : sendName + "(" + selected.size() + ")");
    }

    /**
     * Pictures are matched by media-store id, not by object, so a different PhotoInfo object for
     * the same picture counts as selected.
     */
    private int indexOfSelected(PhotoInfo photo) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getImageId() == photo.getImageId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        int position = pager.getCurrentItem();
        if (v.getId() == R.id.tv_preview_select) {
            if (photos.isEmpty()) {
                return;
            }
            PhotoInfo photo = photos.get(position);
            int index = indexOfSelected(photo);
            // Tapping a chosen picture always unselects it. A new picture is added only below the
            // limit; at the limit a toast names it and nothing changes. setChoose writes the flag
            // onto the page's PhotoInfo, which is the same object the page list shares with its
            // source.
            if (index >= 0) {
                selected.remove(index);
                photo.setChoose(false);
            } else if (selected.size() >= limit) {
                ToastUtil.show(this, getString(R.string.photo_picker_select_limit, limit));
            } else {
                selected.add(photo);
                photo.setChoose(true);
            }
            showPage(position);
        } else if (v.getId() == R.id.tv_preview_send) {
            // Send returns a copy of the selection. With nothing selected, the picture on screen
            // is sent alone, and with no pages an empty list goes back.
            List<PhotoInfo> result = new ArrayList<>(selected);
            if (result.isEmpty() && !photos.isEmpty()) {
                result.add(photos.get(position));
            }
            setResult(RESULT_OK, PickerContract.makeDataIntent(result, originalBox.isChecked()));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!single) {
            // Multi mode hands its selection back under RESULT_SELECTION_CHANGED even when nothing
            // changed. Single mode sets no result, so the caller gets RESULT_CANCELED. The
            // toolbar's arrow also lands here.
            setResult(RESULT_SELECTION_CHANGED, PickerContract.makeDataIntent(selected, originalBox.isChecked()));
        }
        finish();
    }

    /**
     * Each page is one image; ViewPager2 requires every page to fill the pager, hence MATCH_PARENT
     * in both directions.
     */
    private class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PhotoInfo photo = photos.get(position);
            // Each page loads from the picture's file path rather than its thumbPath.
            Glide.with(PickerAlbumPreviewActivityNew.this).load(photo.getFilePath()).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
