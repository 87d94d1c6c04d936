package com.elbevio.jazhanghui.activity.mvp.homeworkdt.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.DtDetailRequest;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.FileBase64Bean;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.Question;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.AnswerSheet;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.OpenDtDetailData;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter.DtDetailContract;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter.DtDetailPresenter;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.widget.HomeWorkViewPager;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.widget.OverScrollViewPager;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.util.AndroidNetWorkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A homework's questions, one page each (DtDetailFragment shows a question's web page), opened from
 * the homework list's page (UiUtil.showDtDetailActivity with the homework's OpenDtDetailData). It asks
 * the questions (DtDetailPresenter), keeps the answers the pages hand it (a choice, or a photographed
 * answer with its picture), tells the pages when the network changes, and past the last question opens
 * the answer sheet (UiUtil.showDtAnswerSheetActivity), which may send the student back to a question
 * (ANSWER_SHEET_CLICK_INDEX) or end the homework (its page's done result, or FINISH_ACTION). Written (it was missing) from its
 * fragment, presenter, contract, layout binding (ActivityContainerBinding) and UiUtil.
 */
public class DtDetailActivity extends MvpActivity<DtDetailPresenter> implements DtDetailContract.View {

    private static final int REQUEST_ANSWER_SHEET = 2;

    private OpenDtDetailData openDtDetailData;
    private final List<Question> questions = new ArrayList<>();
    private HomeWorkViewPager viewPager;
    private final List<NetWorkChangedListener> netWorkChangedListeners = new ArrayList<>();
    private BroadcastReceiver netWorkReceiver;

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        openDtDetailData = (OpenDtDetailData) intent.getSerializableExtra(UiUtil.OPEN_DT_DETAIL_DATA);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return findViewById(R.id.ActivityContainer_MultipleStatusLayout);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        viewPager = findViewById(R.id.ActivityContainer_ViewPager);
        if (openDtDetailData == null) {
            finish();
            return;
        }
        setTitle(openDtDetailData.getTitle() == null ? "" : openDtDetailData.getTitle());
        if (viewPager instanceof OverScrollViewPager) {
            ((OverScrollViewPager) viewPager).setOverScrollListener(this::openAnswerSheet);
        }
        requestQuestions();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void doRetry() {
        requestQuestions();
    }

    private void requestQuestions() {
        stateLoading();
        mPresenter.getDtDetail(new DtDetailRequest(openDtDetailData.getHomeworkId(), String.valueOf(openDtDetailData.getType())));
    }

    @Override
    public void onGetDtDetailSuccess(List<Question> data) {
        stateMain();
        questions.clear();
        questions.addAll(data);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return DtDetailFragment.getInstance(position, openDtDetailData);
            }

            @Override
            public int getCount() {
                return questions.size();
            }
        });
    }

    @Override
    public void onDtDetailException(int exception) {
        stateError();
    }

    /** The question at index, or null past the list. */
    public Question getQuestion(int index) {
        return index >= 0 && index < questions.size() ? questions.get(index) : null;
    }

    /** A choice answered on the question's page. */
    public void updateAnswer(int index, String answer) {
        Question question = getQuestion(index);
        if (question != null) {
            question.setStuAnswer(answer);
        }
    }

    /** A photographed answer (its picture as Base64 and its file), or none when the picture was deleted. */
    public void updateShortAnswer(int index, FileBase64Bean fileBase64Bean) {
        Question question = getQuestion(index);
        if (question != null) {
            question.setStuAnswer(fileBase64Bean == null ? null : fileBase64Bean.getFileBase64());
            question.setLocalFilePath(fileBase64Bean == null ? null : fileBase64Bean.getFilePath());
        }
    }

    private void openAnswerSheet() {
        UiUtil.showDtAnswerSheetActivity(this, REQUEST_ANSWER_SHEET, openDtDetailData, new AnswerSheet());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ANSWER_SHEET) {
            return;
        }
        // The sheet's page says it is done (the web screen's RESULT_PAGE_DONE), or a result asks to end: the homework ends.
        if (resultCode == AppWebViewActivity.RESULT_PAGE_DONE || (data != null && data.getBooleanExtra(UiUtil.FINISH_ACTION, false))) {
            setResult(Activity.RESULT_OK, data);
            finish();
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        int index = data.getIntExtra(UiUtil.ANSWER_SHEET_CLICK_INDEX, -1);
        if (index >= 0 && index < questions.size()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /** The pages hear of network changes while registered (a receiver runs while any is). */
    public void addNetWorkChangedListener(NetWorkChangedListener listener) {
        if (!netWorkChangedListeners.contains(listener)) {
            netWorkChangedListeners.add(listener);
        }
        if (netWorkReceiver == null) {
            netWorkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String type = netWorkType();
                    for (NetWorkChangedListener changedListener : new ArrayList<>(netWorkChangedListeners)) {
                        changedListener.onChanged(type);
                    }
                }
            };
            registerReceiver(netWorkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void removeNetWorkChangedListener(NetWorkChangedListener listener) {
        netWorkChangedListeners.remove(listener);
        if (netWorkChangedListeners.isEmpty()) {
            unregisterNetWorkReceiver();
        }
    }

    private void unregisterNetWorkReceiver() {
        if (netWorkReceiver != null) {
            unregisterReceiver(netWorkReceiver);
            netWorkReceiver = null;
        }
    }

    /** The network's type as the pages' bridge names it (DtDetailFragment.getNetWorkType), "none" without one. */
    private String netWorkType() {
        if (!AndroidNetWorkUtil.isConnected(this)) {
            return "none";
        }
        switch (NetworkUtil.getNetworkClass(this)) {
            case 1:
                return "2G";
            case 2:
                return "3G";
            case 3:
                return "4G";
            case 10:
                return "wifi";
            default:
                return "unknown";
        }
    }

    @Override
    protected void onDestroy() {
        unregisterNetWorkReceiver();
        super.onDestroy();
    }
}
