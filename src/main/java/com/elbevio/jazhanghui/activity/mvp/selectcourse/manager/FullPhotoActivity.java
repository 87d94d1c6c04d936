/*
 * Full-screen viewer that pages through a list of media items passed in the intent.
 * initEventAndData reads the list and start index, shows them through a PhotoFragmentAdapter and
 * keeps an "n/size" counter in step with the page. setListener then stretches the top bar under
 * the status bar and wires the close button. A tapped FullPhotoFragment calls onPhotoClicked to
 * close the viewer. Each lifecycle override wraps its super call in start and end trace markers.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.FullScreenActivity;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MediaBean;
import com.garrora.photo.logic.widget.MultiTouchViewPager;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FullPhotoActivity extends FullScreenActivity {
    private int pos;
    MultiTouchViewPager mViewPager;
    ImageView mBtnFinish;
    RelativeLayout mToolbarTop;
    TextView mTvIndex;
    private ArrayList<MediaBean> mList;

    @Override
    protected int getLayout() {
        return R.layout.activity_full_photo;
    }


    @Override
    protected void initEventAndData() {
        mViewPager = (MultiTouchViewPager) findViewById(R.id.viewpager);
        mBtnFinish = (ImageView) findViewById(R.id.btn_finish);
        mToolbarTop = (RelativeLayout) findViewById(R.id.toolbar_top);
        mTvIndex = (TextView) findViewById(R.id.tv_index);
        // The "bean" extra must hold the list, since a missing list makes the size calls below
        // throw; "pos" defaults to the first page.
        pos = getIntent().getIntExtra("pos", 0);
        mList = (ArrayList<MediaBean>) getIntent().getSerializableExtra("bean");
        PhotoFragmentAdapter adapter = new PhotoFragmentAdapter(getSupportFragmentManager(), null, mList, 1, null, null);
        mViewPager.setAdapter(adapter);
        // The start page is set before the listener is added, so its counter is written directly
        // at the end of this method rather than by onPageSelected.
        mViewPager.setCurrentItem(pos);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                MethodAgent.onViewPagerPageSelected(i);
                try{
                    // Tracking always sends the first item's package, class and request ids,
                    // whatever page was selected. Any failure, such as an empty list, is logged
                    // and the counter still updates.
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("package_id",mList.get(0).package_id);
                    hashMap.put("cla_id",mList.get(0).claId);//获取班级id
                    hashMap.put("type","点击播放");
                    String requestId = mList.get(0).requestId;
                    if(requestId != null){
                        hashMap.put("request_id",requestId);
                    }
                    TrackUtil.track("click","11-041-002$0.0.6",hashMap);
                }catch (Exception e){
                    e.printStackTrace();
                }
                int size = mList.size();
                // Pages are zero-based and the counter is one-based, so selecting page 2 of 5
                // shows "3/5".
                mTvIndex.setText((i + 1) + "/" +size);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        int index = pos + 1;
        int size = mList.size();
        mTvIndex.setText(index + "/" + size);
    }

    @Override
    protected void setListener() {
        // Relies on mToolbarTop and mBtnFinish having been bound in initEventAndData. The bar
        // grows by the status-bar height, and the same amount is added as top padding. A 48px bar
        // with a 24px status bar becomes 72px, with its content in the lower 48px.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        int marginTop = mToolbarTop.getLayoutParams().height + statusBarHeight;
        mToolbarTop.getLayoutParams().height = marginTop;
        mToolbarTop.setPadding(0,StatusBarCompat.getStatusBarHeight(this),0,0);
        mBtnFinish.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            finish();
        });
    }

    /**
     * Called by FullPhotoFragment when its image is tapped; closes the viewer the same way the
     * close button does.
     */
    public void onPhotoClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The trace calls bracket the super call, passing true before it and false after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
