/*
 * Full-screen pager for browsing a list of image paths passed in the intent, with an "n/total"
 * counter, a download button and an optional delete button. getIntentData must run before
 * initView, which builds the adapter from the list. Deleting shrinks that same list, and when
 * delete mode is on, back returns the shortened list as the activity result.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.adapter.ShowImagePageAdapter;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;
import com.garrora.xes.plugin.classgroup.views.ViewPagerFix;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片显示（点评界面）
 */
public class FeedbackImageShowActivity extends BaseActionBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Intent extra keys; callers such as ITSWebActivity build the launching intent with these.
     */
    public static final String PAGERPOSITION = "PAGERPOSITION";
    public static final String SHOWDELETE = "showdelete";
    public static final String IMAGES = "images";
    public static final String ISINDEX = "isindex";
    public static final String TITLE = "title";

    private ViewPagerFix mImageShowPg;
    private int pagerPosition;
    private ShowImagePageAdapter pageAdapter;
    private ImageView mBackIv;
    private ImageView ivDownload;
    private TextView mPageNumTv;
    private ImageView mShowImageDeleteIV;
    /**
     * Shared by the adapter and the delete handler, so removals here are what the adapter shows
     * after notifyDataSetChanged.
     */
    private List<String> images;
    private Context mContext;
    /**
     * Any non-empty value turns on the delete button and makes back return the list as a result.
     */
    private String showDelete;
    /**
     * Any non-empty value hides the page counter.
     */
    private String isIndex;
    private String title;
    private TextView titleTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_bcm_feedback_image_show_activity);
        mContext = this;
        hideActionBar();
        getIntentData();
        initView();
        initClick();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity", "onCreate", false);
    }

    private void getIntentData()
    {
        Intent intent = getIntent();
        pagerPosition = intent.getIntExtra(PAGERPOSITION, 0);
        showDelete = intent.getStringExtra(SHOWDELETE);
        images = (List<String>) intent.getSerializableExtra(IMAGES);
        title = intent.getStringExtra(TITLE);
        isIndex = intent.getStringExtra(ISINDEX);
        if(images == null || images.size() <=0)
        {
            // keep initView from failing while the activity finishes
            if (images == null) {
                images = new ArrayList<>();
            }
            // finish does not stop onCreate, so initView still runs on the empty list before the
            // activity closes.
            finish();
        }
    }

    private void initView()
    {
        mBackIv = findViewById(R.id.backIv);
        titleTv = findViewById(R.id.titleTv);
        mPageNumTv = findViewById(R.id.pageNumTv);
        mShowImageDeleteIV = findViewById(R.id.imageDeleteIV);
        ivDownload = findViewById(R.id.iv_download);
        mImageShowPg = findViewById(R.id.showImagePg);
        pageAdapter = new ShowImagePageAdapter(mContext, images);
        pageAdapter.SetActivity(this);
        //对viewPager设置适配器
        mImageShowPg.setAdapter(pageAdapter);
        mImageShowPg.setCurrentItem(pagerPosition);
        // The counter is one-based: position 0 of 3 images shows "1/3".
        mPageNumTv.setText((pagerPosition + 1) + "/" + images.size());
        mPageNumTv.setVisibility(TextUtils.isEmpty(isIndex) ? View.VISIBLE : View.INVISIBLE);


        // The delete button shows only in delete mode, matching the condition back uses to decide
        // whether to return a result.
        if(TextUtils.isEmpty(showDelete))
        {
            mShowImageDeleteIV.setVisibility(View.GONE);
        }
        else
        {
            mShowImageDeleteIV.setVisibility(View.VISIBLE);
        }

        if(!StringUtil.isNullOrEmpty(title)){
            titleTv.setText(title);
        }
    }

    private void initClick()
    {
        mBackIv.setOnClickListener(this);
        mShowImageDeleteIV.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
        mImageShowPg.addOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Without delete mode the caller gets no result; with it, RESULT_OK carries the current,
     * possibly shortened, list under the IMAGES key.
     */
    protected void back() {
        if(TextUtils.isEmpty(showDelete)) {
            finish();
        }else
        {
            Intent intent = new Intent();
            intent.putExtra(IMAGES, (Serializable)images);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through back, so the delete-mode result is set this way
        // too; returning true stops the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // With the tracking switch on, clicks are only recorded and none of the buttons act.
        if (MethodAgent.trackSwitch) {
            return;
        }

        int id = v.getId();
        if (id == R.id.backIv) {
            back();
        } else if (id == R.id.imageDeleteIV) {
            int currentItem = mImageShowPg.getCurrentItem();
            // Removes the item from the same list the adapter reads, before the adapter is told of
            // the change.
            images.remove(currentItem);
            // Deleting the last image leaves nothing to show, so the screen closes and returns the
            // empty list.
            if (images.size() == 0) {
                back();
            } else {
                // Clamps the counter when the deleted item was the last page. With 3 images at
                // index 2, the size after removal is 2 and min(2, 1) + 1 gives "2/2"; deleting
                // index 0 of 3 gives "1/2".
                mPageNumTv.setText((Math.min(currentItem, images.size() - 1) + 1) + "/" + images.size());
                pageAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.iv_download) {
            // Saves the image on the page now shown, passing its index to the adapter.
            pageAdapter.saveImageNew(mImageShowPg.getCurrentItem());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MethodAgent.onViewPagerPageSelected(position);
        // Keeps the counter in step with swiping, using the same one-based format as initView.
        mPageNumTv.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
