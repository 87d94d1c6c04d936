/*
 * Shows the photo search history inside a view pager of PhotoSearchListFragment pages, with a
 * manage button that switches into a select mode and a delete bar. Only the "all" fragment is
 * created and added, and the tab bar is hidden. currentItem decides which fragment receives
 * commands. Fragments report back through PSFragmentCallBackInterface about select-all state,
 * whether they have data and what they deleted. The activity then updates the manage button's
 * text, colour and enabled state, and the delete button's enabled state and alpha. The selectMode
 * flag decides what the back button, the back key and the manage button do.
 */
package com.garrora.photo.ui.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.photo.QZDataCollectionListener;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;
import com.garrora.photo.ui.adapter.FixedFragmentPagerAdapter;
import com.garrora.photo.ui.adapter.PhotoSearchListFragmentAdapter;
import com.garrora.photo.ui.fragment.PhotoSearchListFragment;
import com.garrora.photo.util.CommonUtil;
import com.garrora.photo.util.DrawableUtils;
import com.garrora.photo.util.NoScrollViewPager;
import com.garrora.photo.util.OnClickListener2;
import com.garrora.photo.util.ResUtils;
import com.garrora.photo.util.status.StatusBarCompat;

import java.util.ArrayList;

public class PhotoSearchHistoryListActivity extends BaseActivity implements PhotoSearchListFragment
        .PSFragmentCallBackInterface {

    /**
     * Swiping between pages is locked while select mode is on.
     */
    private NoScrollViewPager vp;

    FixedFragmentPagerAdapter mainPagerAdapter;
    private PhotoSearchListFragment allFragment;
    private PhotoSearchListFragment otherFragment;

    private RelativeLayout tabParent;

    private TextView allTab;
    private TextView otherTab;

    private View indicator;

    private View id_status;

    private TextView deleteBtn;
    private RelativeLayout deleteArea;
    private RelativeLayout backBtn;
    private TextView manageBtn;
    private ImageView backImg;
    private TextView backText;
    /**
     * These are the page titles passed to the adapter.
     */
    private String[] titles = new String[]{"全部", "其他"};

    /**
     * 0 maps to allFragment and any other value maps to otherFragment in getCurrentFragment.
     */
    private int currentItem = 0;

    /**
     * True between enterSelectMode and leaveSelectMode. It changes the behaviour of the back
     * button, the manage button and the back key.
     */
    private boolean selectMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoSearchHistoryListActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        StatusBarCompat.transparent(this);
        StatusBarCompat.setIconMode(this, true);
        if (QZPhotoService.getInstance().dataCollectionListener != null) {
            QZPhotoService.getInstance().dataCollectionListener.onPageShow(QZDataCollectionListener.QZModule.HISTORY_LIST);
        }
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoSearchHistoryListActivity", "onCreate", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.psdk_search_history_activity;
    }

    @Override
    public void loadRes() {

        GradientDrawable backgroundDrawable = DrawableUtils.getDrawable(ResUtils.getIndicatorColor(this), 2);
        indicator.setBackground(backgroundDrawable);
    }

    @Override
    protected void initData() {
        super.initData();

        // Gives the delete button its first colour and alpha. It is disabled at that point unless
        // the layout says otherwise.
        setDeleteBtnBackground();
    }

    @Override
    protected void addEvent() {
        super.addEvent();

        backBtn.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View v) {
                // In select mode the first press only leaves the mode, and a second press finishes
                // the activity.
                if (selectMode) {
                    leaveSelectMode();
                } else {
                    finish();
                }

            }
        });

        manageBtn.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View v) {
                // The flag is set before enterSelectMode so that loadManagerRes inside it already
                // takes the select-mode colour. Later presses toggle select-all instead.
                if (!selectMode) {
                    selectMode = true;
                    enterSelectMode();
                } else {
                    selectOrDeselectAll();
                }
            }
        });

        deleteBtn.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View v) {
                // The fragment does the deletion and reports back through deleteIds, deleteSuccess
                // or deleteAll.
                getCurrentFragment().deleteSelectedRecords();
            }
        });
    }

    @Override
    protected void initView() {
        vp = (NoScrollViewPager) findViewById(R.id.viewpager);
        deleteBtn = (TextView) findViewById(R.id.delete_btn);
        deleteArea = (RelativeLayout) findViewById(R.id.delete_area);
        backBtn = (RelativeLayout) findViewById(R.id.back);
        manageBtn = (TextView) findViewById(R.id.manage);
        backImg = (ImageView) findViewById(R.id.back_img);
        backText = (TextView) findViewById(R.id.back_text);
        allTab = (TextView) findViewById(R.id.tab_all);
        otherTab = (TextView) findViewById(R.id.tab_other);
        indicator = findViewById(R.id.indicator);
        id_status = findViewById(R.id.id_status);
        tabParent = (RelativeLayout) findViewById(R.id.tabbar);

        mainPagerAdapter = new FixedFragmentPagerAdapter(getSupportFragmentManager());
        mainPagerAdapter.setTitles(titles);
        vp.setOffscreenPageLimit(1);
        vp.setNoScroll(false);

        allFragment = PhotoSearchListFragment.create(0);
        // The callback must be set before the fragment reports, or its data-state and selection
        // updates would not reach this activity.
        allFragment.callback = this;
        mainPagerAdapter.setFragmentList(allFragment);

        vp.setAdapter(mainPagerAdapter);

        // The status bar was made transparent in onCreate, so this spacer view is sized to the
        // status bar height to keep content below it.
        ViewGroup.LayoutParams layoutParams = id_status.getLayoutParams();
        layoutParams.height = CommonUtil.getStatusBarHeight(this);
        id_status.setLayoutParams(layoutParams);

        // The manage button starts disabled until a fragment reports through refreshManageState
        // that it has data.
        tabParent.setVisibility(View.GONE);
        refreshManageButton(false);
    }

    /**
     * The alpha is 1.0 when the button is enabled and 0.3 when disabled, read from its current
     * state. That is why every path calls this after changing setEnabled.
     */
    private void setDeleteBtnBackground() {
        GradientDrawable backgroundDrawable = DrawableUtils.getDrawable(ResUtils.getIndicatorColor(this), 18);
        deleteBtn.setBackground(backgroundDrawable);
        if (deleteBtn.isEnabled()) {
            deleteBtn.setAlpha(1.0f);
        } else {
            deleteBtn.setAlpha(0.3f);
        }
        ResUtils.setButtonTextColor(PhotoSearchHistoryListActivity.this, deleteBtn);

    }

    /**
     * 进入编辑模式
     */
    private void enterSelectMode() {
        // Paging and pull-to-refresh are turned off so that gestures cannot change or reload the
        // list while records are being selected.
        vp.setNoScroll(true);
        manageBtn.setText("全选");
        backImg.setVisibility(View.GONE);
        backText.setVisibility(View.VISIBLE);
        deleteArea.setVisibility(View.VISIBLE);
        getCurrentFragment().setSelectMode(true);
        getCurrentFragment().allowPullToRefresh(false);
        // In select mode the argument is ignored and the app colour is used.
        loadManagerRes(true);
    }

    /**
     * 刷新管理按钮字体颜色
     */
    private void loadManagerRes(boolean enabled) {

        // In select mode the app colour is always used. Otherwise the title colour is used when
        // enabled, and the subtitle colour when disabled.
        if (selectMode) {
            int mainColor = ResUtils.getAppColor(this);
            manageBtn.setTextColor(mainColor);
        } else {
            if (enabled) {
                manageBtn.setTextColor(ResUtils.getTitleColor(PhotoSearchHistoryListActivity.this));
            } else {
                manageBtn.setTextColor(ResUtils.getSubTitleColor(PhotoSearchHistoryListActivity.this));
            }

        }

    }

    /**
     * 全选,或全不选
     */
    private void selectOrDeselectAll() {
        // The current label holds the state. When it reads "全选", everything is selected, delete is
        // enabled and the label becomes "取消全选". Any other label deselects everything and disables
        // delete. The literals must match those in enterSelectMode, isSelectAll and
        // leaveSelectMode.
        boolean isSelectAll = "全选".equals(manageBtn.getText());
        getCurrentFragment().selectAll(isSelectAll);
        deleteBtn.setEnabled(isSelectAll);
        manageBtn.setText(isSelectAll ? "取消全选" : "全选");
        setDeleteBtnBackground();
        loadManagerRes(true);
    }

    /**
     * 退出编辑模式
     */
    private void leaveSelectMode() {
        vp.setNoScroll(false);
        selectMode = false;
        manageBtn.setText("管理");
        backImg.setVisibility(View.VISIBLE);
        backText.setVisibility(View.GONE);
        // The current fragment and allFragment are both reset. When the current page is
        // allFragment, that is the same call made twice.
        getCurrentFragment().setSelectMode(false);
        allFragment.setSelectMode(false);
        deleteArea.setVisibility(View.GONE);
        deleteBtn.setEnabled(false);
        setDeleteBtnBackground();
        // selectMode is already false here, so the manage button follows the current fragment's
        // hasData.
        refreshManageState();
        getCurrentFragment().allowPullToRefresh(true);
    }

    private PhotoSearchListFragment getCurrentFragment() {
        if (currentItem == 0) {
            return allFragment;
        } else {
            return otherFragment;
        }
    }

    @Override
    public void isSelectAll(PhotoSearchListFragment fragment, boolean isSelectAll) {
        manageBtn.setText(isSelectAll ? "取消全选" : "全选");
        deleteBtn.setEnabled(fragment.isSelectOne());
        setDeleteBtnBackground();
        loadManagerRes(true);
    }

    @Override
    public void refreshManageState(PhotoSearchListFragment fragment, boolean hasData) {
        // Only reports from the fragment for currentItem change the button. Reports from the other
        // page are ignored.
        if (currentItem == 0 && fragment == allFragment) {
            refreshManageButton(hasData);
        } else if (currentItem == 1 && fragment == otherFragment) {
            refreshManageButton(hasData);
        }
    }

    @Override
    public void deleteIds(PhotoSearchListFragment fragment, ArrayList<String> ids) {
        // Mirrors a deletion into the other page so that both lists agree. otherFragment may never
        // have been created, hence the null check.
        PhotoSearchListFragment other = (fragment == allFragment) ? otherFragment : allFragment;
        if (other != null) {
            other.deleteLocalWithIds(ids);
        }
    }

    @Override
    public void deleteAll() {
        // leaveSelectMode may re-enable the manage button based on hasData. Nothing is left after
        // deleting everything, so the button is then forced to disabled.
        leaveSelectMode();
        refreshManageButton(false);
    }

    @Override
    public void deleteSuccess() {
        leaveSelectMode();
    }

    private void refreshManageState() {
        // In select mode the button stays enabled so that select-all keeps working.
        if (selectMode) {
            refreshManageButton(true);
        } else {
            refreshManageButton(getCurrentFragment().hasData());
        }
    }

    private void refreshManageButton(boolean enabled) {
        manageBtn.setEnabled(enabled);
        loadManagerRes(enabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The adapter's static select flag is cleared on every back press. In select mode the
            // key is consumed to leave the mode instead of closing the screen.
            PhotoSearchListFragmentAdapter.selectMode = false;
            if (selectMode) {
                leaveSelectMode();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoSearchHistoryListActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoSearchHistoryListActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoSearchHistoryListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoSearchHistoryListActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoSearchHistoryListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoSearchHistoryListActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.PhotoSearchHistoryListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
