/*
 * Hosts the passive listening list screen: it reads a class list, a subject and entry flags from
 * the launching intent, builds two tab pages and binds them to a view pager whose tabs get custom
 * views. The Chinese list fragment sits at index 0 and the English list fragment, built with the
 * class list, at index 1. The first tab shown is 1 when the subject is "english" and 0 otherwise,
 * and selectState restyles the tab views on every page change. Each onResume sets a floating
 * mini-player icon from the audio manager's playback state and the saved audio records. Tapping
 * the icon checks the classroom network before it opens the play page.
 */
package com.elbevio.english.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.base.BaseFragment;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.cloudlearning.bcmpt.views.NewTabLayout;
import com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity;
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.utils.EnglishCommonUtils;
import com.elbevio.cloudlearning.englishtools.utills.utils.NetworkUtils;
import com.elbevio.cloudlearning.englishtools.utills.view.EnglishViewPager;
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil;
import com.elbevio.english.R;
import com.elbevio.english.adapter.PassiveListenListTabAdapter;
import com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity;
import com.elbevio.english.enpassivelisten.database.SaveAudioNameDBHelper;
import com.elbevio.english.enpassivelisten.player.CAudioPlayManager;
import com.elbevio.english.enpassivelisten.sensors.PassiveListenSensorsEventTrack;
import com.elbevio.english.fragment.ChPassiveListenListFragment;
import com.elbevio.english.fragment.EnPassiveListenListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 英语 - 被动听力列表页
 */
public class PassiveListenListActivityNew extends EnglishBaseActivity implements View.OnClickListener {

    ImageView headerView;

    private ImageView backImg;

    RelativeLayout rlTitle;
    TextView tvTitle;

    NewTabLayout tabLayout;
    EnglishViewPager engLishViewPager;
    /*** 科目 */
    private String subject;
    /**
     * Filled from the intent in onCreate before initFragment runs, because initFragment hands this
     * list to the English tab fragment when it creates it.
     */
    private List<EnglishClassBean> classBeanList = new ArrayList<>();
    private Boolean isJumpFromHome = false;
    private Boolean isJumpFromCourse = false;

    /**
     * Fragments are added in tab order, so index i here serves the title at mTitles[i].
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Holds each tab's custom view, tagged with its Integer tab index; selectState compares that
     * tag with the selected page.
     */
    private List<View> mTabView = new ArrayList<View>();
    private String[] mTitles;

    private int mInitialTabIndex = 0;

    LottieAnimationView lottieJumpAudioMain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenListActivityNew", "onCreate", true);
        super.onCreate(savedInstanceState);
        isShowTransParent = false;
        setContentView(R.layout.en_activity_passive_listen_list_new);
        backImg = findViewById(R.id.back_img);
        rlTitle = findViewById(R.id.rlTitle);
        tvTitle = findViewById(R.id.tvTitle);
        headerView = findViewById(R.id.header_view);
        lottieJumpAudioMain = findViewById(R.id.lottie_jump_audio_main);
        tabLayout = findViewById(R.id.tabSubj);
        engLishViewPager = findViewById(R.id.channelViewPager);
        backImg.setOnClickListener(this);
        lottieJumpAudioMain.setOnClickListener(this);
        StatusBarUtil.setTransparentForImageView(this, rlTitle);
        StatusBarUtil.setLightMode(this);


        // The extra is cast without a check; if it is missing the result is null and classBeanList
        // stays empty.
        List<EnglishClassBean> classBeans = (List<EnglishClassBean>) getIntent().getSerializableExtra("classBeanList");
        if (classBeans != null)
            classBeanList.addAll(classBeans);
        isJumpFromHome = getIntent().getBooleanExtra("isJumpFromHome", false);
        isJumpFromCourse = getIntent().getBooleanExtra("jumpFromCourse", false);
        subject = getIntent().getStringExtra("subject");
        // "english".equals(subject) is also false for a null subject, so subject "english" opens
        // tab 1 and any other value, or none, opens tab 0.
        mInitialTabIndex = "english".equals(subject) ? 1 : 0;

        if (isJumpFromHome) {
            isJumpFromCourse.booleanValue();
        }


        // These run after the view lookups and the intent reads, because initView uses the
        // looked-up views and initFragment needs classBeanList and mInitialTabIndex.
        initView();
        initFragment();
        // The reported entrance source depends on isJumpFromHome.
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEnterEntrance(
                "图标", isJumpFromHome ? "磨耳朵-更多按钮" : "磨耳朵卡片-发现页", "点击"
        );
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenListActivityNew", "onCreate", false);
    }

    private void initView() {
        tvTitle.setText(R.string.en_subject_passive_listen);
        EnglishCommonUtils._instance.setViewLayoutParams(this, headerView, 750, 299, headerView.getLayoutParams());

        // Images the animation refers to are loaded from the images/ assets folder; with an
        // infinite repeat count, the animation started in onResume loops until it is cancelled.
        lottieJumpAudioMain.setImageAssetsFolder("images/");
        lottieJumpAudioMain.setRepeatCount(LottieDrawable.INFINITE);

    }

    private void initFragment() {
        // One fragment is made for each title index: index 0 gets the Chinese list, index 1 gets
        // the English list with the class list, and any higher index gets no fragment.
        mTitles = getResources().getStringArray(R.array.en_passive_listen_tab_array);
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0:
                    ChPassiveListenListFragment chPassiveListenListFragment = new ChPassiveListenListFragment();
                    mFragments.add(chPassiveListenListFragment);
                    break;
                case 1:
                    EnPassiveListenListFragment enPassiveListenListFragment = EnPassiveListenListFragment.newInstance(classBeanList);
                    mFragments.add(enPassiveListenListFragment);
                    break;
                default:
                    break;
            }
        }
        initViewPager();
    }

    private void initViewPager() {

        PassiveListenListTabAdapter mAdapter = new PassiveListenListTabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        engLishViewPager.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages, so initTab has to come
        // after it, because the tabs it customizes exist only from this point.
        tabLayout.setupWithViewPager(engLishViewPager);
        initTab(tabLayout, engLishViewPager);
    }


    /**
     * Replaces each tab's view with an inflated custom view tagged with its index, then keeps the
     * tab styling in step with the pager.
     */
    private void initTab(NewTabLayout tabLayout, EnglishViewPager viewPager) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (null != tab) {
                View view = getTabView(i);
                tab.setCustomView(view);

                if (tab.getCustomView() != null) {
                    View tabView = (View) tab.getCustomView();
                    tabView.setTag(i);
                    mTabView.add(tabView);
                }
            }
        }
        // Every page selection, whether by swipe or tab tap, passes through onPageSelected and
        // restyles the tabs.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                selectState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // ViewPager does not fire onPageSelected when the item is already current, which is the
        // case for index 0, so selectState is also called directly; calling it twice gives the
        // same styling.
        viewPager.setCurrentItem(mInitialTabIndex);
        selectState(mInitialTabIndex);
    }

    /**
     * Styles the tab whose tag matches selectedIndex as bold, unpadded and dark with its indicator
     * shown, and styles every other tab as normal weight and grey with a 12dp bottom padding and
     * its indicator gone.
     */
    private void selectState(int selectedIndex) {
        for (View view : mTabView) {
            if (selectedIndex == (Integer) view.getTag()) {
                TextView textView = view.findViewById(R.id.tv_tab);
                textView.getPaint().setFakeBoldText(true);
                textView.setPadding(0, 0, 0, 0);
                textView.setTextColor(Color.parseColor("#333333"));
                view.findViewById(R.id.view_indicator).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_indicator).setBackground(getResources().getDrawable(R.drawable.ent_fm_tab_indicator));

            } else {
                TextView textView = view.findViewById(R.id.tv_tab);
                textView.getPaint().setFakeBoldText(false);
                textView.setPadding(0, 0, 0, ScreenUtil.dip2px(this, 12));
                textView.setTextColor(getResources().getColor(R.color.viewtools_color_9BA1B0));
                view.findViewById(R.id.view_indicator).setVisibility(View.GONE);
            }
        }
    }

    //设置tab
    private View getTabView(int position) {
        // Inflated with no parent, and titled from mTitles at the same position, so position must
        // be below mTitles.length.
        View v = View.inflate(this, R.layout.en_passive_listen_list_tab_item, null);
        TextView tabTv = (TextView) v.findViewById(R.id.tv_tab);
        tabTv.setText(mTitles[position]);
        return v;
    }


    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenListActivityNew", "onResume", true);
        super.onResume();
        // Three states are possible: while audio is playing the icon loops the play animation;
        // when nothing plays but saved audio records exist it shows a static grey play image; when
        // there are none it is hidden. Checking on every resume lets the icon reflect changes made
        // on the play page.
        if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
            lottieJumpAudioMain.setVisibility(View.VISIBLE);
            lottieJumpAudioMain.setAnimation("passive_play_anim.json");
            lottieJumpAudioMain.playAnimation();
        } else {
            lottieJumpAudioMain.setVisibility(View.VISIBLE);
            // Any running animation is stopped first, so that the static image set below is not
            // drawn over.
            lottieJumpAudioMain.cancelAnimation();
            lottieJumpAudioMain.clearAnimation();

            if (SaveAudioNameDBHelper.queryAudiosByID().size() > 0) {
                lottieJumpAudioMain.setVisibility(View.VISIBLE);
                lottieJumpAudioMain.setImageResource(R.drawable.enlisten_channel_play_gray);
            } else {
                lottieJumpAudioMain.setVisibility(View.GONE);
            }
        }
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenListActivityNew", "onResume", false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isJumpFromHome) {
            isJumpFromCourse.booleanValue();
        }

    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When trackSwitch is set, the click is only reported and neither navigation nor playback
        // happens.
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.back_img) {
            onBackPressed();
        } else if (id == R.id.lottie_jump_audio_main) {
            PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance(
                    "按钮", "迷你播放器-磨耳朵列表页", "点击", "", "", "", "", ""
            );
            // The mini-player click is checked against the classroom network; on a classroom
            // network a toast says playback is not supported, elsewhere the player page opens.
            NetworkUtils.isClassRoomNetWord(this, new NetworkUtils.ClassRoomNetCallBack() {
                @Override
                public void isClassRoomNet(boolean classRoom) {
                    if (classRoom) {
                        ToastUtil.showShortToast(BcmptInitor.context, "教室网络暂不支持播放");
                        return;
                    }
                    PassiveListenPlayActivity.startListenPlayActivity(PassiveListenListActivityNew.this, PassiveListenPlayActivity.JUMP_ICON, "");
                }
            });
        }
    }


    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenListActivityNew", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenListActivityNew", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenListActivityNew", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenListActivityNew", "onStart", false);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenListActivityNew", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
