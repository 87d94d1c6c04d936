package com.garrora.xes.app.picker.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garrora.xes.app.picker.R;

import java.io.File;

/**
 * Shows the picture of a homework answer full screen (the homework page's picture browser,
 * DtDetailFragment): the student's own photo, which can be deleted or taken again, or a picture from
 * the net, only shown. The choice goes back as the result's "ACTION": 1 nothing (back), 2 delete,
 * 3 take again, as the homework page reads it. Written (it was missing) from its caller.
 */
public class WorkPictureDisplayActivity extends Activity {

    public static final String EXTRA_PATH = "PATH";
    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_ACTION = "ACTION";

    public static final int ACTION_BACK = 1;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_RETAKE = 3;

    /** The student's own picture, which the result may ask to delete or take again. */
    public static void showLocalPicture(Fragment fragment, int requestCode, String path) {
        Intent intent = new Intent(fragment.getActivity(), WorkPictureDisplayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** A picture from the net, only shown. */
    public static void showURLPicture(Fragment fragment, String url) {
        Intent intent = new Intent(fragment.getActivity(), WorkPictureDisplayActivity.class);
        intent.putExtra(EXTRA_URL, url);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_layout_work_picture_display);
        ImageView image = findViewById(R.id.work_picture_image);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        String url = getIntent().getStringExtra(EXTRA_URL);
        boolean local = !TextUtils.isEmpty(path);
        if (local) {
            Glide.with(this).load(new File(path)).into(image);
        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(image);
        }
        // Only the student's own picture can be deleted or taken again.
        findViewById(R.id.work_picture_bar).setVisibility(local ? View.VISIBLE : View.GONE);
        findViewById(R.id.work_picture_back).setOnClickListener(v -> finishWith(ACTION_BACK));
        findViewById(R.id.work_picture_delete).setOnClickListener(v -> finishWith(ACTION_DELETE));
        findViewById(R.id.work_picture_retake).setOnClickListener(v -> finishWith(ACTION_RETAKE));
    }

    @Override
    public void onBackPressed() {
        finishWith(ACTION_BACK);
    }

    private void finishWith(int action) {
        Intent data = new Intent();
        data.putExtra(EXTRA_ACTION, action);
        setResult(RESULT_OK, data);
        finish();
    }
}
