/*
 * Full-screen image viewer: reads a list of image URLs and a start index from the launching intent
 * and shows each URL as an ImageDetailFragment in a HackyViewPager. A text indicator shows the
 * current page against the total and is hidden when there is only one image. fragmentPosition
 * tracks the page on screen, and the save button posts a SavePictureEvent carrying it on the
 * default EventBus, leaving the saving to whoever subscribes. The page index survives recreation
 * through the saved instance state.
 */
package com.elbevio.cloudlearning.englishtools.utills.bigimage;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.englishtools.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ImagePagerActivity extends FragmentActivity {

    /**
     * Intent keys a caller fills: an ArrayList of URL strings and the zero-based index of the page
     * to open.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    private HackyViewPager mPager;
    private int pagerPosition;
    private TextView indicator;
    private ImageView save;
    /**
     * Index of the page on screen, updated by onPageSelected and by the adapter's getItem, and
     * sent with each save event.
     */
    private int fragmentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing and lifecycle reporting run before requestWindowFeature and super.onCreate; the
        // end trace is the method's last step.
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ent_activity_image_pager);

        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        mPager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);

        save = (ImageView) findViewById(R.id.save);
        if (urls.size() == 1) {
            indicator.setVisibility(View.INVISIBLE);
        }
        // The indicator starts at page 1 whatever the start index; setCurrentItem below corrects
        // it.
        CharSequence text = getString(R.string.ent_viewpager_indicator, 1, mPager.getAdapter().getCount());

        indicator.setText(text);

        // 更新下标
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                // position is zero-based, so page index 2 displays as 3.
                CharSequence text = getString(R.string.ent_viewpager_indicator, position + 1, mPager
                        .getAdapter().getCount());
                indicator.setText(text);
                fragmentPosition = position;

            }

        });
        // A position saved by a recreated activity takes precedence over the intent's index.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // Runs after the page-change listener is registered, so moving to a non-zero start index
        // fires onPageSelected, which rewrites the indicator (index 4 shows 5) and sets
        // fragmentPosition.
        mPager.setCurrentItem(pagerPosition);
        // Taps within 100 ms of a delivered tap are dropped, so a quick double tap posts one save
        // event.
        RxView.clicks(save).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe(o -> {
            EventBus.getDefault().post(new SavePictureEvent(1, true, fragmentPosition));
        });
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity", "onCreate",
                false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under STATE_POSITION and read back in onCreate.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity", "onRestart",
                false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity", "onResume",
                false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity",
                "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

    private static final String STATE_POSITION = "STATE_POSITION";

    /**
     * Builds one fragment per URL on demand; FragmentStatePagerAdapter may destroy and later
     * recreate pages as the user swipes, which calls getItem again.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A missing URL list counts as zero pages.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            // Also refreshes the position the save event reports from the page being shown.
            fragmentPosition = mPager.getCurrentItem();
            return ImageDetailFragment.newInstance(url, position);

        }

    }
}
