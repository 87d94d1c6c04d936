/*
 * Shows a full-screen, swipeable preview of the photo list passed in the Intent extra "imgs",
 * starting at the index in "position". The delete button's view tag always holds the index being
 * shown. onPageSelected updates that tag and the "n/total" title, and deletePhoto reads the tag to
 * know which item to remove. Both the back button and the system back key return the possibly
 * shortened list to the caller as a RESULT_OK result under the same "imgs" key. Emptying the list
 * by deleting also returns it and closes the screen.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.PhotoPreViewAdapter;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.UpLoadFileBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;

public class PhotoReviewActivity extends BaseActionBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private TextView tvTitleReview;
    private ImageView ivPhotoPreviewDelete;
    private ImageView ivPhotoBack;
    private ViewPager vpPhotoPreview;
    /**
     * The photo list being previewed; it is edited in place by deletePhoto and sent back whole as
     * the result.
     */
    private ArrayList<UpLoadFileBean> mPreViewPhotos;

    private PhotoPreViewAdapter mPhotoPreViewAdapter;
    private Intent mIntent;
    private int mCurrentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.PhotoReviewActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById runs, or every view lookup would return null.
        setContentView(R.layout.classgroup_cards_function_daily_practice_photo_review_activity);
        hideActionBar();
        // The Intent is cached here so initData can read its extras.
        mIntent = getIntent();
        findViewById();
        initData();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.PhotoReviewActivity",
                "onCreate", false);
    }


    private void findViewById() {
        tvTitleReview = (TextView) findViewById(R.id.tv_title_review);
        ivPhotoPreviewDelete = (ImageView) findViewById(R.id.iv_photo_preview_delete);
        ivPhotoBack = (ImageView) findViewById(R.id.iv_photo_back);
        vpPhotoPreview = (ViewPager) findViewById(R.id.vp_photo_preview);
    }

    private void initData() {

        // A missing "imgs" extra is replaced below by an empty list, so later size and remove
        // calls never see null.
        mPreViewPhotos = (ArrayList<UpLoadFileBean>) mIntent.getSerializableExtra("imgs");

        if (mPreViewPhotos == null) {
            mPreViewPhotos = new ArrayList<>();
        }

        mCurrentPosition = getIntent().getIntExtra("position", 0);
        // The title is one-based: for position 2 of 5 photos it reads "3/5". With no photos and no
        // position extra it reads "1/0".
        tvTitleReview.setText((mCurrentPosition + 1) + "/" + mPreViewPhotos.size());


        ivPhotoPreviewDelete.setOnClickListener(this);
        ivPhotoBack.setOnClickListener(this);

        mPhotoPreViewAdapter = new PhotoPreViewAdapter(this);
        mPhotoPreViewAdapter.setPhotoData(mPreViewPhotos);
        vpPhotoPreview.addOnPageChangeListener(this);
        // The tag is seeded with the start index so a delete before any swipe removes the photo
        // first shown.
        ivPhotoPreviewDelete.setTag(mCurrentPosition);
        vpPhotoPreview.setAdapter(mPhotoPreViewAdapter);
        vpPhotoPreview.setCurrentItem(mCurrentPosition);
    }


    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is true, the click is only reported to MethodAgent and the
        // back and delete actions are skipped.
        if (MethodAgent.trackSwitch) {
            return;
        }

        int id = v.getId();
        if (id == R.id.iv_photo_back) {

            goBackPhotoCompile();

        }
        if (id == R.id.iv_photo_preview_delete) {
            deletePhoto((Integer) ivPhotoPreviewDelete.getTag());
        }
    }

    //回到photoCompile
    private void goBackPhotoCompile() {

        Intent intent = new Intent();
        // The caller gets the whole current list, including any deletions made on this screen.
        intent.putExtra("imgs", mPreViewPhotos);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void deletePhoto(int position) {

        // The bounds check skips the removal if the tagged index is past the end of the list.
        if (mPreViewPhotos.size() > position) {
            mPreViewPhotos.remove(position);
        }
        // Once the last photo is removed, there is nothing left to preview, so the empty list is
        // returned and the screen closes.
        if (mPreViewPhotos.size() == 0) {
            goBackPhotoCompile();
            return;
        }
        mPhotoPreViewAdapter.setPhotoData(mPreViewPhotos);
        // Setting the adapter again makes the pager rebuild its pages from the shortened list.
        vpPhotoPreview.setAdapter(mPhotoPreViewAdapter);
        // The view steps back to the previous photo, or stays at index 0. Example: deleting index
        // 2 of 4 leaves 3 photos, shows index 1, sets the tag to 1 and sets the title to "2/3".
        vpPhotoPreview.setCurrentItem(position == 0 ? position : position - 1);
        ivPhotoPreviewDelete.setTag((position == 0 ? position : position - 1));
        // For a position above 0, printing the position itself equals (position - 1) + 1, the
        // one-based number of the newly shown photo.
        tvTitleReview.setText((position == 0 ? position + 1 : position) + "/" + mPreViewPhotos.size());
    }

    /**
     * 系统返回键，也应该关闭小图的显示,回PhotoCompile
     */
    @Override
    public void onBackPressed() {
        // The result is set and finish is requested before the default back handling, so the
        // caller still receives the edited list.
        goBackPhotoCompile();
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MethodAgent.onViewPagerPageSelected(position);
        // The tag tracks the visible page so a delete click acts on the photo shown now.
        ivPhotoPreviewDelete.setTag(position);
        tvTitleReview.setText((position + 1) + "/" + mPreViewPhotos.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.PhotoReviewActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.PhotoReviewActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.PhotoReviewActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.PhotoReviewActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.PhotoReviewActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.PhotoReviewActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.PhotoReviewActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
