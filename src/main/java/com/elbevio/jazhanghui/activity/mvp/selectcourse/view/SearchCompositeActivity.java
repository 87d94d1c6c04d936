/*
 * Runs the composite search screen: one text box whose typing fetches live suggestions, plus lists
 * of saved search history and cached hot words. Typed text goes through a debounced Rx pipeline to
 * the suggestion request, and onGetSugSucc swaps the suggestion list in for the history panel.
 * Taps on a suggestion, a history entry or a hot word, a keyboard search and a voice search all
 * end in toSearchActivity. That method routes to a teacher page, a course page, the exchange-code
 * page or the secondary search page, and it moves the chosen term to the front of the history kept
 * in preferences. onPrepareIntent fills pageFrom and contentType, and every tracking branch then
 * uses them to pick its page label.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgChooseClassListBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.SearchHistoryListAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.SugListCompositeAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.HotWordsListCacheBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchSuggestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SugCompositeBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SugCompositeListBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.HeadSearchView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.sensors.ITrackerTitle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 综合搜索页
 */
public class SearchCompositeActivity extends XesBaseActivity implements ITrackerTitle, ICidTracker {

    /**
     * Preference key under which the history list is stored; resetTag reads it back through
     * getLocalTag, and the delete and search paths write it.
     */
    public static final String SEARCH_HISTORY_ITEMS = "search_history_items_1";
    //点击最近搜索、选中搜索词 all 进入搜素页
    public static final int SEARCH_COMPOSITE_ACTIVITY_CODE = 10;
    public static final int MAX_HOTWORSDS = 10;

    LinearLayout mLayoutSugList;
    LinearLayout mLayoutHistory;
    LinearLayout mLayoutHistoryTitle;
    RecyclerView mRecycleViewTag;
    HeadSearchView headSearchView;
    RecyclerView mRecycleviewSug;
    FlowLayout layoutHotWordsList;
    TextView titleHotWords;
    View mBtnDeleteHistory;
    View voiceInputBottom;

    private String mIntentKeyWords;
    /**
     * Search history entries shown by mSearchHistoryListAdapter, which holds this same list
     * instance, so the list is cleared and refilled in place and never reassigned.
     */
    private List<SugCompositeBean> mTagList = new LinkedList<>();
    /**
     * Suggestion items shown by mSugListCompositeAdapter; initEventAndData creates this instance
     * before the adapter, and onGetSugSucc refills it in place.
     */
    private List<SugCompositeBean> mHotwordsList = new ArrayList<>();
    private String area = null;
    private String local_city = null;
    private String grade_id = null;
    private String hint = null;
    private SearchHistoryListAdapter mSearchHistoryListAdapter;
    private SugListCompositeAdapter mSugListCompositeAdapter;
    /**
     * Cleared when voice search is launched, so the delayed keyboard popup in onResume does not
     * reopen the keyboard when the user returns from that screen.
     */
    private boolean isShowKeyBoard = true;
    private int mTagHeight, mTagMaxWidth; //整个热词计算显示，半行高度
    private String pageFrom;//页面跳转来源
    private String contentType;//1==课程 2==讲座
    private String typeName;

    /**
     * Puts the extras under the keys that onPrepareIntent reads; the "hint" extra read there is
     * not set here.
     */
    public static void startSearch(Context context, String from, String key, String contentType, String typeName)
    {
        Intent intent = new Intent(context, SearchCompositeActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("key", key);
        intent.putExtra("contentType", contentType);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_search_composite;
    }

    @Override
    protected void initEventAndData() {
        voiceInputBottom = findViewById(R.id.voice_input_bottom);
        titleHotWords = findViewById(R.id.title_hot_words);
        layoutHotWordsList = findViewById(R.id.layout_hot_words_list);
        headSearchView = findViewById(R.id.search_bar);
        mBtnDeleteHistory = findViewById(R.id.btn_delete_history);
        mLayoutHistoryTitle = findViewById(R.id.layout_history_title);
        mLayoutHistory = findViewById(R.id.layout_history);
        mRecycleviewSug = findViewById(R.id.recycleview_sug);
        mRecycleViewTag = findViewById(R.id.recycleview_tag);
        mLayoutSugList = findViewById(R.id.layout_sug_list);

        setHasToolBar(false);
        listenKeyboardVisible();
        // The user's city, the device city and the selected grade are captured once here, and
        // every later suggestion request and secondary search reuses these values.
        area = XesCityUtils.getUserCity().getCityCode();
        local_city = XesCityUtils.getLocalCity().getCityCode();
        grade_id = SelectCouesePrefUtils.getPYSelectcourceGradeid();
        headSearchView.setBtnFinish(false);
        headSearchView.setTvSearchTitle(false);
        headSearchView.setBtnVoiceShow(true);
        // Hides the keyboard before opening voice search and clears isShowKeyBoard so that
        // onResume does not pop the keyboard back up on return.
        headSearchView.setBtnVoiceOnclick(view -> {
            MethodAgent.onViewClicked(view);
            KeyboardUtil.hideKeyboard(headSearchView.getEditable());
            isShowKeyBoard = false;
            VoiceSearchActivity.startVoiceSearchActivityForResult(SearchCompositeActivity.this, true, SEARCH_COMPOSITE_ACTIVITY_CODE);
        });
        headSearchView.setFocusableInTouchMode(true);
        // 相关搜索词
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        mRecycleviewSug.setLayoutManager(manager1);
        // A new list is created before the adapter is built, because the adapter keeps this exact
        // instance and later refills of the suggestions depend on it.
        mHotwordsList = new ArrayList<>();
        mSugListCompositeAdapter = new SugListCompositeAdapter(this, mHotwordsList);
        mRecycleviewSug.setAdapter(mSugListCompositeAdapter);
        // Prefills the box with the keyword passed in the intent; setting the text also fires the
        // text-change pipeline, so suggestions for it load without any typing.
        if (!TextUtils.isEmpty(mIntentKeyWords)) {
            headSearchView.setEditText(mIntentKeyWords);
        }
        mSugListCompositeAdapter.setPageFrom(pageFrom);
        mSugListCompositeAdapter.setCallBack(new SugListCompositeAdapter.CallBack() {
            @Override
            public void call(int position, SugCompositeBean sugCompositeBean, ArrayList<String> hits) {
                // Sends the same suggestion-click event with a page label chosen by source:
                // pageFrom when it came from the secondary search screen, otherwise a label picked
                // from contentType. The search term, suggestion title, list position and item type
                // and id are sent along.
                if ("SecondarySearchActivity".equals(pageFrom)) {
                    Map<String, String> data = new HashMap<>();
                    data.put("page", pageFrom);
                    data.put("word", headSearchView.getEditText());
                    data.put("sug", sugCompositeBean.getTitle());
                    data.put("location_id", String.valueOf(position));
                    data.put("content_type", sugCompositeBean.getTypeName());
                    data.put("content_id", sugCompositeBean.getItemId());
                    TrackUtil.track("11-002-024$0.0.6", data);
                } else {
                    if (TextUtils.isEmpty(contentType)) {
                        Map<String, String> data = new HashMap<>();
                        data.put("page", "SearchCompositeActivity");
                        data.put("word", headSearchView.getEditText());
                        data.put("sug", sugCompositeBean.getTitle());
                        data.put("location_id", String.valueOf(position));
                        data.put("content_type", sugCompositeBean.getTypeName());
                        data.put("content_id", sugCompositeBean.getItemId());
                        TrackUtil.track("11-002-024$0.0.6", data);
                    } else if ("1".equals(contentType)) {
                        Map<String, String> data = new HashMap<>();
                        data.put("page", "CourseSearchPage");
                        data.put("word", headSearchView.getEditText());
                        data.put("sug", sugCompositeBean.getTitle());
                        data.put("location_id", String.valueOf(position));
                        data.put("content_type", sugCompositeBean.getTypeName());
                        data.put("content_id", sugCompositeBean.getItemId());
                        TrackUtil.track("11-002-024$0.0.6", data);
                    } else if ("2".equals(contentType)) {
                        Map<String, String> data = new HashMap<>();
                        data.put("page", "LectureSearchPage");
                        data.put("word", headSearchView.getEditText());
                        data.put("sug", sugCompositeBean.getTitle());
                        data.put("location_id", String.valueOf(position));
                        data.put("content_type", sugCompositeBean.getTypeName());
                        data.put("content_id", sugCompositeBean.getItemId());
                        TrackUtil.track("11-002-024$0.0.6", data);
                    }
                }
                // Forwards the adapter's hits list, which toDetalActivity hands on when the
                // suggestion opens a course page.
                toSearchActivity(sugCompositeBean, "search_suggestion", hits);
            }
        });
        initSearchHistory();
        initHotWords();
    }


    /**
     * Builds one tag view per cached hot word. Each tag is 24dp high and at most half of the
     * screen width minus 40dp, so two tags fit per row. For a 1080-pixel screen where 40dp
     * converts to 120 pixels, the cap is (1080 - 120) / 2 = 480 pixels.
     */
    private void initHotWords() {
        mTagHeight = ScreenUtil.dip2px(this, 24);
        mTagMaxWidth = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 40)) / 2;//40为左右叠加间隔
        List<String> listHotWok = HotWordsListCacheBean.getWordsList();
        if (ListUtils.isEmpty(listHotWok)) {
            titleHotWords.setVisibility(View.GONE);
            layoutHotWordsList.setVisibility(View.GONE);
            return;
        } else if (!TextUtils.isEmpty(contentType) && !"1".equals(contentType)) {
            titleHotWords.setVisibility(View.GONE);
            layoutHotWordsList.setVisibility(View.GONE);
            return;
        }
        titleHotWords.setVisibility(View.VISIBLE);
        layoutHotWordsList.setVisibility(View.VISIBLE);
        for (String hotword : listHotWok) {
            TextView textView = createTagTextView(hotword);
            // Fixed height with wrapping width; the right and bottom margins set the gaps between
            // tags as the flow layout wraps them.
            ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mTagHeight);
            param.rightMargin = ScreenUtil.dip2px(this, 10);
            param.bottomMargin = ScreenUtil.dip2px(this, 10);
            layoutHotWordsList.addView(textView, param);
        }
    }

    private TextView createTagTextView(String content) {
        TextView textView = new TextView(this);
        int padding = ScreenUtil.dip2px(this, 10);
        textView.setBackgroundResource(R.drawable.shape_search_view_bg_fff3f4f6_dadbdc);
        textView.setText(content);
        textView.setTextColor(getResources().getColor(R.color.COLOR_232B36));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // A single line, the width cap and end ellipsis keep long hot words from growing past half
        // a row.
        textView.setSingleLine(true);
        textView.setLines(1);
        textView.setMaxWidth(mTagMaxWidth);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(v -> {
            // A hot-word tap records two events, first the query event and then the hot-word
            // event, each with a page label chosen the same way as the other handlers. For
            // contentType "2" neither branch matches, but that case never shows hot words.
            if ("SecondarySearchActivity".equals(pageFrom)) {
                Map<String, String> data = new HashMap<>();
                data.put("page", pageFrom);
                data.put("query", content);
                data.put("title", "课程");
                TrackUtil.track("11-002-023$0.0.6", data);
            } else {
                if (TextUtils.isEmpty(contentType)) {
                    Map<String, String> data = new HashMap<>();
                    data.put("page", "SearchCompositeActivity");
                    data.put("query", content);
                    data.put("title", "课程");
                    TrackUtil.track("11-002-023$0.0.6", data);
                } else if ("1".equals(contentType)) {
                    Map<String, String> data = new HashMap<>();
                    data.put("page", "CourseSearchPage");
                    data.put("query", content);
                    data.put("title", "课程");
                    TrackUtil.track("11-002-023$0.0.6", data);
                }
            }
            if ("SecondarySearchActivity".equals(pageFrom)) {
                Map<String, String> data = new HashMap<>();
                data.put("page", pageFrom);
                data.put("query", content);
                TrackUtil.track("129-729", data);
            } else {
                if (TextUtils.isEmpty(contentType)) {
                    Map<String, String> data = new HashMap<>();
                    data.put("page", "SearchCompositeActivity");
                    data.put("query", content);
                    TrackUtil.track("129-729", data);
                } else if ("1".equals(contentType)) {
                    Map<String, String> data = new HashMap<>();
                    data.put("page", "CourseSearchPage");
                    data.put("query", content);
                    TrackUtil.track("129-729", data);
                }
            }
            // The bean is built only from the text, so toSearchActivity treats it as neither a
            // teacher nor a course and sends it to the text search path.
            toSearchActivity(new SugCompositeBean(content), "热词搜索", null);

        });

        return textView;
    }

    // 搜索历史标签
    private void initSearchHistory() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycleViewTag.setLayoutManager(manager);
        mSearchHistoryListAdapter = new SearchHistoryListAdapter(this, mTagList);
        // On a history tap, the tracking event marks the entry as "sug" with its item type and id
        // when the stored bean has a type, and as "query" otherwise; the entry is then searched
        // again.
        mSearchHistoryListAdapter.setSearchCallback(new SearchHistoryListAdapter.CallBack() {
            @Override
            public void call(SugCompositeBean sugCompositeBean) {
                if ("SecondarySearchActivity".equals(pageFrom)) {
                    Map<String, String> data = new HashMap<>();
                    data.put("page", pageFrom);
                    data.put("content", sugCompositeBean.getTitle());
                    data.put("title", "课程");
                    if (!TextUtils.isEmpty(sugCompositeBean.getType())) {
                        data.put("type", "sug");
                        data.put("content_type", sugCompositeBean.getTypeName());
                        data.put("content_id", sugCompositeBean.getItemId());
                    } else {
                        data.put("type", "query");
                    }
                    TrackUtil.track("11-002-025$0.0.6", data);
                } else {
                    if (TextUtils.isEmpty(contentType)) {
                        Map<String, String> data = new HashMap<>();
                        data.put("page", "SearchCompositeActivity");
                        data.put("content", sugCompositeBean.getTitle());
                        data.put("title", "课程");
                        if (!TextUtils.isEmpty(sugCompositeBean.getType())) {
                            data.put("type", "sug");
                            data.put("content_type", sugCompositeBean.getTypeName());
                            data.put("content_id", sugCompositeBean.getItemId());
                        } else {
                            data.put("type", "query");
                        }
                        TrackUtil.track("11-002-025$0.0.6", data);
                    } else if ("1".equals(contentType)) {
                        Map<String, String> data = new HashMap<>();
                        data.put("page", "CourseSearchPage");
                        data.put("title", "课程");
                        data.put("content", sugCompositeBean.getTitle());
                        if (!TextUtils.isEmpty(sugCompositeBean.getType())) {
                            data.put("type", "sug");
                            data.put("content_type", sugCompositeBean.getTypeName());
                            data.put("content_id", sugCompositeBean.getItemId());
                        } else {
                            data.put("type", "query");
                        }
                        TrackUtil.track("11-002-025$0.0.6", data);
                    } else if ("2".equals(contentType)) {
                        Map<String, String> data = new HashMap<>();
                        data.put("page", "LectureSearchPage");
                        data.put("title", "讲座");
                        data.put("content", sugCompositeBean.getTitle());
                        if (!TextUtils.isEmpty(sugCompositeBean.getType())) {
                            data.put("type", "sug");
                            data.put("content_type", sugCompositeBean.getTypeName());
                            data.put("content_id", sugCompositeBean.getItemId());
                        } else {
                            data.put("type", "query");
                        }
                        TrackUtil.track("11-002-025$0.0.6", data);
                    }
                }
                toSearchActivity(sugCompositeBean, "搜索历史", null);

            }
        });
        mSearchHistoryListAdapter.setSearchDelCallback(new SearchHistoryListAdapter.CallBack() {
            @Override
            public void call(SugCompositeBean sugCompositeBean) {
                // Saves and redraws only when an entry was really removed. The list is saved as
                // Gson JSON, and resetTag then reloads it from preferences rather than trusting
                // the in-memory list.
                if (mTagList.remove(sugCompositeBean)) {
                    PreferenceUtil.put(SEARCH_HISTORY_ITEMS, GsonUtil.gson().toJson(mTagList));
                    resetTag();
                }
            }
        });
        mRecycleViewTag.setAdapter(mSearchHistoryListAdapter);
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        mIntentKeyWords = intent.getStringExtra("key");
        pageFrom = intent.getStringExtra("from");
        contentType = intent.getStringExtra("contentType");
        typeName = intent.getStringExtra("typeName");
        if (TextUtils.isEmpty(contentType)) {
            contentType = "1";
        }
        if (TextUtils.isEmpty(typeName)) {
            typeName = getResources().getString(R.string.py_course);
        }
        hint = intent.getStringExtra("hint");
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity", "onResume", true);
        super.onResume();
        // Waits 200 ms on the main thread before showing the keyboard, giving the resumed window
        // time to take focus. The isShowKeyBoard check skips it after voice search.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (headSearchView != null) {
                            if (isShowKeyBoard){
                                KeyboardUtil.showKeyboard(headSearchView.getEditable());
                            }
                        }
                    }
                });

        // Reloads history on every resume, so changes saved while another screen was on top show
        // up.
        resetTag();

        // Hint order is the hint extra first, then, for contentType "1" only, the next cached hot
        // word, then the default hint string. For example, with no extra and an empty hot-word
        // cache, the box shows the default hint.
        String hintTemp = hint;
        if (TextUtils.isEmpty(hintTemp)) {
            if ("1".equals(contentType)) {
                hintTemp = HotWordsListCacheBean.getNext();
            }
            if (TextUtils.isEmpty(hintTemp)) {
                hintTemp = getDefHint();
            }
        }
        headSearchView.setHintText(hintTemp);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity", "onResume", false);
    }

    private String getDefHint() {
        return getResources().getString(R.string.search_hint_def);
    }

    @Override
    protected void setListener() {
        /** 删除全部历史记录*/
        mBtnDeleteHistory.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            showDeleteAllDialog();
        });
        headSearchView.setBtnTocancelOnclick(view -> {
            MethodAgent.onViewClicked(view);
            onBackPressed();
        });
        headSearchView.setBtnFinishOnclick(view -> {
            MethodAgent.onViewClicked(view);
            onBackPressed();
        });
        // Returning false leaves the event to the default editor handling. The first check refuses
        // to search when the box is empty and only the default hint is showing, since there is
        // then no term to search.
        headSearchView.getEditable().setOnEditorActionListener((view, keyCode, event) -> {
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                if (view.getHint() != null && getDefHint().equals(view.getHint().toString())) {
                    return false;
                }
            }
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                //整个综合页搜索
                if ("SecondarySearchActivity".equals(pageFrom)) {
                    Map<String, String> data = new HashMap<>();
                    data.put("page", pageFrom);
                    data.put("query", view.getText().toString());
                    data.put("title", "课程");
                    TrackUtil.track("11-002-023$0.0.6", data);
                } else {
                    if (TextUtils.isEmpty(contentType)) {
                        Map<String, String> data = new HashMap<>();
                        data.put("page", "SearchCompositeActivity");
                        data.put("query", view.getText().toString());
                        data.put("title", "课程");
                        TrackUtil.track("11-002-023$0.0.6", data);
                    } else if ("1".equals(contentType)) {
                        Map<String, String> data = new HashMap<>();
                        data.put("page", "CourseSearchPage");
                        data.put("query", view.getText().toString());
                        data.put("title", "课程");
                        TrackUtil.track("11-002-023$0.0.6", data);
                    } else if ("2".equals(contentType)) {
                        Map<String, String> data = new HashMap<>();
                        data.put("page", "LectureSearchPage");
                        data.put("query", view.getText().toString());
                        data.put("title", "讲座");
                        TrackUtil.track("11-002-023$0.0.6", data);
                    }
                }
                String inputStr = view.getText().toString().trim();
                // With an empty box, the visible hint, such as a hot word set in onResume, becomes
                // the search term, and a separate event records that the hint was used.
                if (TextUtils.isEmpty(inputStr)) {
                    inputStr = view.getHint().toString();
                    if ("SecondarySearchActivity".equals(pageFrom)) {
                        Map<String, String> data = new HashMap<>();
                        data.put("page", pageFrom);
                        data.put("query", inputStr);
                        TrackUtil.track("129-730", data);
                    } else {
                        if (TextUtils.isEmpty(contentType)) {
                            Map<String, String> data = new HashMap<>();
                            data.put("page", "SearchCompositeActivity");
                            data.put("query", inputStr);
                            TrackUtil.track("129-730", data);
                        } else if ("1".equals(contentType)) {
                            Map<String, String> data = new HashMap<>();
                            data.put("page", "CourseSearchPage");
                            data.put("query", inputStr);
                            TrackUtil.track("129-730", data);
                        }
                    }
                }
                toSearchActivity(new SugCompositeBean(inputStr), "手动搜索", null);

            }
            return false;
        });
        headSearchView.getEditable().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                //当文本全部删除时也需要切换为历史搜索记录
                if (TextUtils.isEmpty(text.toString())) {
                    mLayoutHistory.setVisibility(View.VISIBLE);
                    mLayoutSugList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Waits for 100 ms without typing, drops blank text, then asks for suggestions. switchMap
        // drops any in-flight request when newer text arrives, so only the latest response is
        // shown. onErrorResumeNext turns a failed request into an empty stream so that one error
        // does not end the subscription.
        RxTextView.textChanges(headSearchView.getEditable())
                .debounce(100, TimeUnit.MILLISECONDS)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        return !TextUtils.isEmpty(charSequence.toString().trim());
                    }
                })
                .switchMap(new Function<CharSequence, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(CharSequence charSequence) throws Exception {
                        SearchSuggestBean bean = new SearchSuggestBean();
                        bean.keyword = charSequence.toString();
                        bean.area = area;
                        bean.local_city = local_city;
                        bean.grade_id = grade_id;
                        bean.lat = LatLngEncryptUtil.INSTANCE.getLat(getBaseContext());
                        bean.lng = LatLngEncryptUtil.INSTANCE.getLng(getBaseContext());
                        // Suggestions are requested for content types "1" and "3" whatever
                        // contentType this screen was opened with.
                        bean.content_type = "1,3";
                        return XesAPPComponent.appComponent.retrofitHelper().searchSuggest(bean).onErrorResumeNext(Observable.empty());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object model) {
                        // The response can arrive after the activity is destroyed, and touching
                        // its views then must be avoided.
                        if (isDestroyed()) {
                            return;
                        }
                        if (model instanceof BaseResponse) {
                            BaseResponse respone = (BaseResponse) model;
                            if (!respone.isSuccess()) {
                                return;
                            }
                            SugCompositeListBean listBean = (SugCompositeListBean) respone.getData();
                            // Passes the box's current text, not the text that started the
                            // request, so an empty box makes onGetSugSucc show the history panel.
                            onGetSugSucc(headSearchView.getEditText(), listBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Any touch on the voice bar records an event and opens voice search. Returning false lets
        // the view still handle the touch itself.
        voiceInputBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TrackUtil.track("129-2111");
                isShowKeyBoard = false;
                VoiceSearchActivity.startVoiceSearchActivityForResult(SearchCompositeActivity.this, true, SEARCH_COMPOSITE_ACTIVITY_CODE);
                return false;
            }
        });
    }

    /**
     * 弹出 清除所有记录弹窗
     */
    private void showDeleteAllDialog() {
        // On confirm, the list is cleared and saved, and resetTag then hides the history section;
        // the dialog's cancel button only dismisses it.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(getString(R.string.search_clear_all));
        dialog.setPositiveButton(getString(R.string.btn_ok_str), v -> {
            MethodAgent.onViewClicked(v);
            mTagList.clear();
            PreferenceUtil.put(SEARCH_HISTORY_ITEMS, mTagList.toString());
            resetTag();
        });
        dialog.setNegativeButton(getString(R.string.hk_cancel), v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A launched search screen can return isFinish=true to close this screen as well, so the
        // user does not land back on it.
        if (requestCode == SEARCH_COMPOSITE_ACTIVITY_CODE) {
            if (data != null && data.getExtras() != null) {
                boolean isFinish = data.getBooleanExtra("isFinish", false);
                if (isFinish) {
                    finish();
                }
            }
        }
    }

    //check 标签
    private void resetTag() {
        mTagList.clear();
        List<SugCompositeBean> listTagLocal = getLocalTag();
        if (!ListUtils.isEmpty(listTagLocal)) {
            mTagList.addAll(listTagLocal);
            mRecycleViewTag.setVisibility(View.VISIBLE);
            mSearchHistoryListAdapter.notifyDataSetChanged();
            mRecycleViewTag.scrollToPosition(0);
        } else {
            mRecycleViewTag.setVisibility(View.GONE);
        }
        mLayoutHistoryTitle.setVisibility(!ListUtils.isEmpty(mTagList) ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null when nothing is stored, which resetTag treats the same as an empty list.
     */
    private List<SugCompositeBean> getLocalTag() {
        String tagStr = PreferenceUtil.getStr(SEARCH_HISTORY_ITEMS);
        if (TextUtils.isEmpty(tagStr)) {
            return null;
        }
        List<SugCompositeBean> listMealChapter = GsonUtil.gson().fromJson(tagStr,
                new TypeToken<List<SugCompositeBean>>() {
                }.getType());
        return listMealChapter;
    }

    /**
     * Type "1" opens the course view using the item id and title, and passes hits on. Type "2"
     * opens the bean's href through the scheme handler, and any other type does nothing.
     */
    public void toDetalActivity(SugCompositeBean sugCompositeBean, ArrayList<String> hits) {
        if (!TextUtils.isEmpty(sugCompositeBean.getType()) && "1".equals(sugCompositeBean.getType())) {
            PkgDetailParamBean model = new PkgDetailParamBean(sugCompositeBean.getItemId());
            PkgChooseClassListBean result = new PkgChooseClassListBean(sugCompositeBean.getItemId(), sugCompositeBean.getTitle());
            IntentUtil.startToCourseView(mContext, result, hits, null);
        } else if (!TextUtils.isEmpty(sugCompositeBean.getType()) && "2".equals(sugCompositeBean.getType())) {
            SchemeManagerActivity.startScheme(this, sugCompositeBean.getHrefUrl());
        }
    }

    //跳转二级搜索页
    public void toSearchActivity(SugCompositeBean sugCompositeBean, String pageFrom, ArrayList<String> hits) {
        // 点击软键盘搜索按钮也进入其中之一的页面，相当于点击 【教师】 or  【课程】等等
        KeyboardUtil.hideKeyboard(headSearchView.getEditable());
        // Teacher and course beans go straight to their detail pages. Only beans that are neither
        // teacher nor course lead to the exchange-code or secondary search screens.
        if (sugCompositeBean.isTeacher()) {
            TeacherDetailActivity.startItsSeft(mContext, sugCompositeBean.getItemId(), sugCompositeBean.isMainTeacher(), false);
        } else if (sugCompositeBean.isCourse()) {
            toDetalActivity(sugCompositeBean, hits);
        } else {
            if (!TextUtils.isEmpty(sugCompositeBean.getTitle())) {
                // An exchange code returns early, so it is never added to the search history.
                if (isExchangeCodeWord(sugCompositeBean.getTitle())) {//如果是兑换码优惠码
                    //进入兑换码搜索页面
                    SearchRequestBean bean = new SearchRequestBean();
                    bean.setKeyword(sugCompositeBean.getTitle());
                    bean.setArea(area);
                    bean.setLocal_city(local_city);
                    bean.setGrade_id(grade_id);
                    bean.setContent_type(contentType);
                    bean.setPage_index(bean.getPage_index());
                    ExChangeCodeActivity.startExChangeCodeActivity(this, bean);
                    return;
                } else {
                    // 进入二级搜索页
                    SecondarySearchActivity.toSecondarySearchActivity(this, sugCompositeBean.getTitle(), area, local_city, grade_id, contentType, pageFrom, SEARCH_COMPOSITE_ACTIVITY_CODE, true);
                    // hint is cleared and this screen finishes, so the secondary screen replaces
                    // it in the back stack.
                    hint = null;
                    finish();
                }
            }
        }

        // Moves the term to the front of the history. Any equal entry is removed first, so no
        // entry is duplicated, and the list is trimmed to 10. With 10 entries and a new term, size
        // becomes 11 and index 10, the oldest, is dropped.
        if (!TextUtils.isEmpty(sugCompositeBean.getTitle())) {
            for (SugCompositeBean bean : mTagList) {
                if (bean.equals(sugCompositeBean)) {
                    mTagList.remove(bean);
                    // The break is required because removing inside the for-each loop would make
                    // its next step fail with a ConcurrentModificationException.
                    break;
                }
            }

            if (!TextUtils.isEmpty(sugCompositeBean.getTitle())) {
                mTagList.add(0, sugCompositeBean);
            }
            if (mTagList.size() > 10) {
                mTagList.remove(10);
            }
            PreferenceUtil.put(SEARCH_HISTORY_ITEMS, mTagList.toString());
        }
    }

    /**
     * 获取到相关搜索词
     */
    public void onGetSugSucc(String keyword, SugCompositeListBean bean) {
        // Missing data, no items or an empty keyword all fall back to the history panel and keep
        // the old suggestions.
        if (bean == null || ListUtils.isEmpty(bean.items) || TextUtils.isEmpty(keyword)) {
            mLayoutSugList.setVisibility(View.GONE);
            mLayoutHistory.setVisibility(View.VISIBLE);
            return;
        }
        mSugListCompositeAdapter.setSearchWord(keyword);
        mSugListCompositeAdapter.setHitWord(bean.hit_word);
        // Refills the list the adapter holds in place, because the adapter keeps this same
        // instance.
        mHotwordsList.clear();
        mHotwordsList.addAll(bean.items);

        mSugListCompositeAdapter.notifyDataSetChanged();
        if (mRecycleviewSug != null) {
            mRecycleviewSug.scrollToPosition(0);
        }
        mLayoutSugList.setVisibility(View.VISIBLE);
        mLayoutHistory.setVisibility(View.GONE);
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(R.string.serch_page);
    }

    /**
     * 开头为DH、长度不少于20位的数字、字母组合
     */
    private boolean isExchangeCodeWord(String title) {
        if (TextUtils.isEmpty(title)) {
            return false;
        }

        if (!title.startsWith("DH")) {
            return false;
        }
        if (title.length() < 20) {
            return false;
        }
        // The regex also rejects characters outside ASCII letters and digits, so codes with other
        // characters go to the normal search.
        return title.matches("^[a-z0-9A-Z]+$");
    }


    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * 该方法用于控制语音输入框的显示和隐藏
     */
    private void listenKeyboardVisible() {
        final View activityRoot = getWindow().getDecorView();
        if (activityRoot == null)
            return;
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // The Rect is reused across layout passes to avoid allocating one on each callback.
            private final Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                activityRoot.getWindowVisibleDisplayFrame(r);
                int heightDiff = activityRoot.getRootView().getHeight() - r.height();
                boolean bOpen = heightDiff > 200;
                if (bOpen) {
                    voiceInputBottom.setVisibility(View.VISIBLE);
                } else {
                    voiceInputBottom.setVisibility(View.GONE);
                }
            }
        };
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the layout listener so the decor view's observer stops calling back into this
        // destroyed activity.
        if (mOnGlobalLayoutListener != null) {
            Window window = this.getWindow();
            if (window != null) {
                ViewTreeObserver viewTreeObserver = window.getDecorView().getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
                }
            }
        }
    }

    @Override
    public String getCid() {
        return "61_05";
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The lifecycle overrides below only wrap the superclass calls with start and end trace
        // markers.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
