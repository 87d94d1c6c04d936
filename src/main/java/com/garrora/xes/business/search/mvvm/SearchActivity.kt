/*
 * Runs a search screen that combines typed queries with live suggestions, a saved list of recent
 * queries, and press-and-hold voice input. Each non-empty text change goes through requestSuggest
 * to the view model, and the observed suggestViewData comes back into onSearchSuggestResult, which
 * fills the shared suggestList. Voice input starts in startVoice and initVoiceView, which start
 * the recorder and two timers. Recorded data reaches the view model through recordStreamListener,
 * and the observed voiceViewData is handled in onSearchVoiceTransferResult. viewState is the state
 * shared by all of these, and resetVoiceView redraws the voice panel from it. Every submitted
 * query goes through go2SearchResultActivity, which saves the history to preferences under
 * "SEARCH_HISTORY_ITEMS" before opening the result screen.
 */
package com.garrora.xes.business.search.mvvm

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.FlowLayoutManager
import com.garrora.xes.app.common.ktx.widget.SpaceItemDecoration
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.permission.PermissionUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchActivityLayoutBinding
import com.garrora.xes.business.search.entity.SearchRequestModel
import com.garrora.xes.business.search.entity.SearchSuggestListModel
import com.garrora.xes.business.search.entity.SearchSuggestResponse
import com.garrora.xes.business.search.entity.SearchVoiceTransferResponse
import com.garrora.xes.business.search.mvvm.adapter.SearchHistoryAdapter
import com.garrora.xes.business.search.mvvm.adapter.SearchSuggestAdapter
import com.garrora.xes.business.search.utils.AudioRecorder
import com.garrora.xes.business.search.utils.RequestPermissionUtils
import com.garrora.xes.business.search.utils.SearchAnimationUtils
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.LinkedList
import java.util.concurrent.TimeUnit

class SearchActivity : BaseMvvmActivity<SearchActivityLayoutBinding, SearchViewModel>() {
    companion object {
        /**
         * Upper bound on saved history entries. historyDataCache trims the list back to this size
         * after each insert.
         */
        private const val MAX_HISWORDS = 10
        /**
         * The voice panel's states. resetVoiceView draws one per value. INIT is set on press,
         * VOICE_HAS after one second of recording, VOICE_LOADING after stopping, and LOAD_SUCCEED
         * or LOAD_ERROR once the transfer result arrives. Every path returns to DEFAULT.
         */
        private const val VIEW_STATE_DEFAULT = 0 //默认 也是重置状态
        private const val VIEW_STATE_INIT = 1 //初始化
        private const val VIEW_STATE_VOICE_HAS = 2
        private const val VIEW_STATE_VOICE_LOADING = 3
        private const val VIEW_STATE_VOICE_LOAD_SUCCEED = 4
        private const val VIEW_STATE_VOICE_LOAD_ERROR = 5
    }

    /**
     * Only ever holds one of the VIEW_STATE constants. Change it before calling resetVoiceView,
     * because that method only reads it.
     */
    private var viewState = VIEW_STATE_DEFAULT
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter
    private lateinit var searchSuggestAdapter: SearchSuggestAdapter
    /**
     * Delay timer that runs after a voice result. It is disposed when a new result arrives and in
     * onDestroy, so an earlier result can't navigate or reset the panel later.
     */
    private var toSearchDisposable: Disposable? = null
    var audioRecorder: AudioRecorder? = null
    /**
     * Fires one second after recording starts. It sets isMoreThanOneSecond and moves the panel to
     * VOICE_HAS.
     */
    private var oneSecondDisposable: Disposable? = null
    /**
     * Despite the name, this timer fires 30 seconds after recording starts and stops the recorder
     * on its own. It is disposed when audio data arrives, when the press is released or cancelled,
     * and in onDestroy.
     */
    private var oneMinDisposable: Disposable? = null
    /**
     * Reset to false when recording starts and set to true by the one-second timer. ACTION_UP uses
     * it to reject presses that are too short.
     */
    var isMoreThanOneSecond = false
    /**
     * Set in initView when the user's city code equals "00852". While true, the keyboard listener
     * keeps the voice button hidden.
     */
    private var isHKUser = false
    /**
     * True from the moment recorded data is handed to the view model until the result timer
     * finishes or the keyboard closes. While it is set, the voice button's touch listener ignores
     * events.
     */
    private var isVoiceLoading = false
    private var screenHeight = 0
    /**
     * One sixth of the screen height, used as the keyboard-open threshold. For example, a 2400 px
     * screen gives 400 px.
     */
    private var screenHeight6 = 0
    /**
     * Right padding of the edit field in pixels while it holds text. The padding is 0 when the
     * field is empty.
     */
    private var editPadding = 0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // Same extra key that go2SearchResultActivity passes on. A missing extra gives null,
            // which leaves the field empty. setText notifies the field's text watchers, and the
            // one from initEditTextListener requests suggestions for a non-empty query.
            val queryWord = it.getStringExtra("SEARCH_QUERY")
            mBinding.searchEdit.setText(queryWord)
        }
        // Tracks the page view. The parent page name is the home tab id as a string, and becomes
        // "null" when there is no implementation or no tab.
        TrackAgent.getInstance().track(
            "view",
            "view_f4npkvuM",
            mapOf(
                "parent_page_name" to getImplementation(IHomeBaseInfoManager::class.java)?.homeTab4Request?.id.toString()
            )
        )
    }

    override fun getLayout(): Int {
        return R.layout.search_activity_layout
    }

    override fun initView() {
        editPadding = ScreenUtil.dip2px(this, 40f)
        isHKUser = "00852" == XesCityUtils.getUserCity().cityCode
        screenHeight = mContext.resources.displayMetrics.heightPixels
        // Integer division, so 2400 gives 400 and 2401 also gives 400.
        screenHeight6 = screenHeight / 6

        setHasToolBar(false)
        //监听键盘的变化
        setOnKeyboardChangeListener()
        // The text watcher and the touch listener reference searchSuggestAdapter and
        // searchHistoryAdapter, which are lateinit. Both are assigned in the two init calls below,
        // within this same method.
        initEditTextListener()
        //展示推荐信息
        initSuggestRecyclerView()
        //历史标签数据
        initHistoryRecyclerView()
        //重置语音相关样式 展示与否
        resetVoiceView()

        // The recorder comes from a getInstance call on the application. It is released in
        // onDestroy.
        audioRecorder = AudioRecorder.getInstance(application)

        // Both LiveData streams feed the handlers below, which redraw the suggestion list and the
        // voice panel.
        observe(mViewModel.suggestViewData, ::onSearchSuggestResult)
        observe(mViewModel.voiceViewData, ::onSearchVoiceTransferResult)
    }

    /**
     *  监听语音转换结果的处理
     */
    private fun onSearchVoiceTransferResult(uiState: BaseMvvmUiState<SearchVoiceTransferResponse>) {
        // Only the newest result may schedule navigation, so any pending delay from an earlier
        // result is dropped first.
        toSearchDisposable?.dispose()
        // Only a successful result with non-empty text counts as recognised. A failure, a null
        // data object or empty text all take the error branch.
        if (uiState.isSuccess && !TextUtils.isEmpty(uiState.data?.text)) {
            voiceRequestId = uiState.requestId
            val text = uiState.data?.text
            mBinding.searchTvInputResult.text = text
            viewState = VIEW_STATE_VOICE_LOAD_SUCCEED
            // Keeps the recognised text on screen for one second, then searches with it and
            // returns the panel to DEFAULT.
            toSearchDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    val map = hashMapOf<String, Any>()
                    TrackAgent.getInstance().track(
                        "click",
                        "129-3520",
                        map
                    )
                    go2SearchResultActivity(text)
                    isVoiceLoading = false
                    viewState = VIEW_STATE_DEFAULT
                    resetVoiceView()
                }
        } else {
            viewState = VIEW_STATE_VOICE_LOAD_ERROR
            // Shows the failure tip for two seconds before resetting. isVoiceLoading stays true
            // until then, so the voice button ignores touches during that time.
            toSearchDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    isVoiceLoading = false
                    viewState = VIEW_STATE_DEFAULT
                    resetVoiceView()
                }
        }
        // Draws LOAD_SUCCEED or LOAD_ERROR right away. The timer above later draws DEFAULT.
        resetVoiceView()
    }


    override fun onResume() {
        super.onResume()
        // Reloads history from preferences on every resume. This picks up the query that
        // go2SearchResultActivity saved just before the result screen opened.
        resetTag()
    }

    //展示历史选择
    private fun initHistoryRecyclerView() {
        val flowLayoutManager = FlowLayoutManager()
        mBinding.searchRvHistory.addItemDecoration(SpaceItemDecoration(8))
        mBinding.searchRvHistory.layoutManager = flowLayoutManager
        // The adapter is built on historyList, which resetTag clears and refills in place before
        // notifying it.
        searchHistoryAdapter = SearchHistoryAdapter(historyList)
        searchHistoryAdapter.onHistoryClickListener = (object :
            SearchHistoryAdapter.OnHistoryClickListener {
            override fun onHistoryClick(model: SearchSuggestListModel?) {
                val map = hashMapOf<String, Any?>()
                map["query_word"] = model?.sugName
                TrackAgent.getInstance().track(
                    "click",
                    "129-3524", map
                )
                // Besides opening the result screen, this moves the tapped term to the front of
                // the saved history.
                go2SearchResultActivity(model?.sugName)
            }
        })
        mBinding.searchRvHistory.adapter = searchHistoryAdapter
        setHistoryDataVisible()
    }

    //展示推荐词item
    private fun initSuggestRecyclerView() {
        mBinding.searchRvSuggest.layoutManager = LinearLayoutManager(this)
        searchSuggestAdapter = SearchSuggestAdapter(suggestList)
        mBinding.searchRvSuggest.adapter = searchSuggestAdapter
        //列表触摸 隐藏键盘
        mBinding.searchRvSuggest.setOnTouchListener { view, motionEvent ->
            hideInputKeyboard(view)
            // Returning false lets the list go on scrolling normally; the listener only hides the
            // keyboard.
            false
        }
        searchSuggestAdapter.onSuggestClickListener = (object :
            SearchSuggestAdapter.OnSuggestClickListener {
            //推荐词点击
            override fun onSearchKeyWord(content: SearchSuggestListModel?) {
                // Fills the field rather than searching. The text watcher then requests
                // suggestions for the new text and moves the cursor to the end.
                mBinding.searchEdit.setText(content?.sugName)
            }

            //推荐结果点击
            override fun onSearchResult(content: SearchSuggestListModel?) {
                go2SearchResultActivity(content?.sugName)
                val map = hashMapOf<String, Any?>()
                map["query_word"] = content?.sugName
                // suggestRequestId holds the request id of the last non-empty suggestion response.
                map["request_id"] = suggestRequestId ?: ""
                map["strategy_info"] = content?.strategyInfo
                    ?: emptyMap<String, Any>()
                TrackAgent.getInstance().track(
                    "click",
                    "129-3523",
                    map
                )
            }
        })
    }

    /**
     * Same behaviour as the platform default: report user interaction on ACTION_DOWN, let the
     * window dispatch the event, and fall back to onTouchEvent when nothing consumed it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            onUserInteraction()
        }
        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }

    override fun setListener() {
        mBinding.searchBtnBack.setOnClickListener {
            val map = hashMapOf<String, Any>()
            TrackAgent.getInstance().track(
                "click",
                "129-3521", map
            )
            finish()
        }
        //删除历史
        mBinding.searchBtnDeleteHistory.setOnClickListener {
            // Saves the emptied list as a JSON array. resetTag then reads it back and hides the
            // history area.
            historyList.clear()
            PreferenceUtil.put("SEARCH_HISTORY_ITEMS", GsonUtil.gson().toJson(historyList))
            resetTag()
        }

        //清空搜索输入框
        mBinding.searchBtnInputClear.setOnClickListener {
            mBinding.searchEdit.text.clear()
        }

        mBinding.searchLayoutRoot.setOnClickListener {
            //隐藏键盘
            hideInputKeyboard(it)
        }
        mBinding.searchClHistory.setOnClickListener {
            //隐藏键盘
            hideInputKeyboard(it)
        }
        //确定点击
        mBinding.searchBtnQuery.setOnClickListener {
            // A blank field whose hint is still the default text submits nothing. Example: "  "
            // with the default hint returns here.
            if (TextUtils.isEmpty(mBinding.searchEdit.text.toString().trim()) && mBinding.searchEdit.hint != null && getDefHint() == mBinding.searchEdit.hint.toString()) {
                return@setOnClickListener
            }
            var queryWord = mBinding.searchEdit.text.toString().trim()
            if (TextUtils.isEmpty(queryWord)) {
                // A blank field with any other hint searches for the hint text itself.
                queryWord = mBinding.searchEdit.hint.toString()
            }
            go2SearchResultActivity(queryWord)
            val map = hashMapOf<String, Any?>()
            map["query_word"] = queryWord
            map["search_type"] = "文本搜索"
            map["request_id"] = ""
            map["strategy_info"] = emptyMap<String, Any>()
            TrackAgent.getInstance()
                .track("click", "129-3518", map)
        }

        // Time of the last ACTION_UP, shared by the listener's calls. It blocks a new press that
        // starts within 300 ms of releasing.
        var stopTime: Long = 0
        mBinding.searchBtnVoice.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (isVoiceLoading) {
                    return false
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (System.currentTimeMillis() - stopTime < 300) {
                            return true
                        }
                        LogUtil.d("searchBtnVoice = ACTION_DOWN")
                        // Stores the press position in the activity's x and y fields. ACTION_MOVE
                        // and ACTION_UP compare against y, relative to the button.
                        x = event.x
                        y = event.y
                        // Clears and unfocuses the text field so no typed query mixes with voice
                        // input.
                        mBinding.searchEdit.text.clear()
                        mBinding.searchEdit.clearFocus()
                        startVoice()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        LogUtil.d("ACTION_MOVE")
                        val x = event.x
                        val y = event.y
                        // Moving more than 150 px above the press point switches the hint to the
                        // cancel text. Example: a press at y=300 moved to y=120 gives 180, which
                        // is over 150.
                        if (this@SearchActivity.y - y > 150) {
                            mBinding.searchTvInputAction.setText(R.string.search_voice_hand_up_cancel)
                        } else {
                            mBinding.searchTvInputAction.setText(R.string.search_voice_hand_move_cancel)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        LogUtil.d("searchBtnVoice = ACTION_UP")
                        stopTime = System.currentTimeMillis()
                        val x = event.x
                        val y = event.y
                        // Without the permission, startVoice only requested it and never started
                        // recording, so there is nothing to stop.
                        if (!RequestPermissionUtils.isPermissionGranted(
                                this@SearchActivity,
                                Manifest.permission.RECORD_AUDIO
                            )
                        ) {
                            return true
                        }
                        // A release while still in INIT within the first second cancels the
                        // recording and shows the too-short tip.
                        if (!isMoreThanOneSecond && VIEW_STATE_INIT == viewState) {
                            oneSecondDisposable?.dispose()
                            oneMinDisposable?.dispose()
                            viewState = VIEW_STATE_DEFAULT
                            audioRecorder?.canel()
                            CenterToastUtil.showTips(this@SearchActivity, getString(R.string.search_voice_input_short))
                        } else {
                            // Releasing more than 150 px above the press point cancels. If the
                            // 30-second timer already moved the state to LOADING, or a result is
                            // already showing, the release is ignored.
                            if (this@SearchActivity.y - y > 150) {
                                oneMinDisposable?.dispose()
                                if (viewState == VIEW_STATE_VOICE_LOADING || viewState == VIEW_STATE_VOICE_LOAD_SUCCEED || viewState == VIEW_STATE_VOICE_LOAD_ERROR) {
                                    return true
                                }
                                viewState = VIEW_STATE_DEFAULT
                                audioRecorder?.canel()
                            } else {
                                if (viewState == VIEW_STATE_VOICE_LOADING || viewState == VIEW_STATE_VOICE_LOAD_SUCCEED || viewState == VIEW_STATE_VOICE_LOAD_ERROR) {
                                    return true
                                }
                                // Stops recording and shows the loading animation. The recognised
                                // text comes back through voiceViewData once
                                // recordStreamListener.call has passed the audio to the view
                                // model.
                                viewState = VIEW_STATE_VOICE_LOADING
                                audioRecorder?.stopRecord()
                            }
                        }
                        resetVoiceView()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        LogUtil.d("searchBtnVoice = ACTION_CANCEL")
                        // A cancelled gesture ends everything: both timers, the recorder and the
                        // panel.
                        oneSecondDisposable?.dispose()
                        oneMinDisposable?.dispose()
                        viewState = VIEW_STATE_DEFAULT
                        audioRecorder?.canel()
                        resetVoiceView()
                    }
                }
                return true
            }
        })
    }

    private fun getDefHint(): String {
        return resources.getString(R.string.search_content_tips)
    }

    /**
     * 处理editText相关逻辑
     */
    private fun initEditTextListener() {
        mBinding.searchEdit.requestFocus()
        mBinding.searchEdit.setOnEditorActionListener(object : OnEditorActionListener {
            override fun onEditorAction(tv: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Same guard as the query button, but it consumes the editor action so nothing
                // else handles it.
                if (TextUtils.isEmpty(tv.text.toString().trim()) && tv.hint != null && getDefHint() == tv.hint.toString()) {
                    return true
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    var queryWord = tv.text.toString().trim()
                    if (TextUtils.isEmpty(queryWord)) {
                        queryWord = tv.hint.toString()
                    }
                    go2SearchResultActivity(queryWord)
                    val map = hashMapOf<String, Any?>()
                    map["query_word"] = queryWord
                    map["search_type"] = "文本搜索"
                    map["request_id"] = ""
                    map["strategy_info"] = emptyMap<String, Any>()
                    TrackAgent.getInstance()
                        .track("click", "129-3518", map)
                }
                // Returns false even after starting a search, so the default editor action
                // handling still runs.
                return false
            }
        })

        //监听输入框变化
        mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // While the voice panel is visible, typed text is cleared and ignored.
                if (mBinding.searchClVoice.visibility == View.VISIBLE) {
                    //语音面板展示时不接收文字输入
                    mBinding.searchEdit.text.clear()
                    return
                }
                val content: String? = s?.toString()
                mBinding.searchBtnInputClear.visibility =
                    if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE

                // Left padding stays at 10 dp. The right padding switches between 0 and
                // editPadding depending on whether there is text.
                mBinding.searchEdit.setPadding(
                    ScreenUtil.dip2px(this@SearchActivity, 10f),
                    0,
                    if (TextUtils.isEmpty(content)) 0 else editPadding,
                    0
                )

                // Emptying the field drops all suggestions and reloads history, which makes the
                // history area visible again if any is saved.
                if (TextUtils.isEmpty(content)) {
                    suggestList.clear()
                    searchSuggestAdapter.notifyDataSetChanged()
                    mBinding.searchRvSuggest.visibility = View.GONE
                    //没有内容 重置
                    resetTag()
                } else {
                    // Puts the cursor at the end. This matters after setText, for example when a
                    // suggestion keyword is tapped.
                    mBinding.searchEdit.setSelection(content?.length ?: 0)
                    requestSuggest(content)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }


    /**
     * Backing list of searchSuggestAdapter. onSearchSuggestResult clears and refills it in place.
     */
    var suggestList = ArrayList<SearchSuggestListModel>()
    /**
     * Recent queries, newest first, never more than MAX_HISWORDS after historyDataCache runs.
     */
    var historyList = LinkedList<SearchSuggestListModel>()

    private var suggestRequestId: String? = ""
    private var voiceRequestId: String? = ""
    private fun requestSuggest(content: String?) {
        // The adapter keeps the typed text alongside the highlight list that comes back in the
        // response.
        searchSuggestAdapter.queryWord = content
        val searchRequestModel = SearchRequestModel()
        searchRequestModel.query = content
        searchRequestModel.lat = LatLngEncryptUtil.getLat(2)
        searchRequestModel.lng = LatLngEncryptUtil.getLng(2)
        // Sent for every non-empty text change. Each response is applied in full as it arrives.
        mViewModel.getSuggestData(searchRequestModel)
    }

    //获取suggest监听
    private fun onSearchSuggestResult(uiState: BaseMvvmUiState<SearchSuggestResponse>) {
        // The list is cleared first, so every outcome below starts from an empty list.
        suggestList.clear()
        if (uiState.isSuccess) {
            val responseData = uiState.data
            // A successful response without data hides the list, and returns before the history
            // visibility is updated.
            if (responseData == null) {
                searchSuggestAdapter.notifyDataSetChanged()
                mBinding.searchRvSuggest.visibility = View.GONE
                return
            }
            val sugList = responseData.sugList
            mBinding.searchRvSuggest.visibility =
                if (sugList.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (sugList.isNullOrEmpty()) {
                //刷新一次 消除之前的状态
                searchSuggestAdapter.notifyDataSetChanged()
            } else {
                suggestRequestId = uiState.requestId
                // The response's queryWord is passed to the adapter as the highlight list.
                searchSuggestAdapter.highLightList = responseData.queryWord
                suggestList.addAll(sugList)
                searchSuggestAdapter.notifyDataSetChanged()
                //展示suggest内容 埋点
                val map = hashMapOf<String, Any?>()
                map["request_id"] = uiState.requestId

                // The view event carries only the strategy info of the first suggestion, or an
                // empty map when it has none.
                map["strategy_info"] =
                    sugList[0].strategyInfo ?: emptyMap<String, Any>()
                TrackAgent.getInstance().track(
                    "view",
                    "129-3522",
                    map
                )
            }
        } else {
            searchSuggestAdapter.notifyDataSetChanged()
            mBinding.searchRvSuggest.visibility = View.GONE
        }
        // History stays hidden while any suggestion is shown.
        setHistoryDataVisible()
    }

    private fun hideInputKeyboard(view: View) {
        // 隐藏键盘
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 means the keyboard is hidden unconditionally.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * 监听键盘的变化 全局布局的变化
     */
    private fun setOnKeyboardChangeListener() {
        mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Posting runs the check after the current layout pass, when the visible frame
            // reflects the keyboard.
            window?.decorView?.post {
                val r = Rect()
                window?.decorView?.getWindowVisibleDisplayFrame(r)
                // The keyboard counts as open when the visible frame ends more than a sixth of the
                // screen above the bottom. Example: height 2400, threshold 400, frame bottom 1500
                // gives 900, which is over 400, so the voice button shows.
                if (screenHeight - r.bottom > screenHeight6 && !isHKUser) {
                    mBinding.searchBtnVoice.visibility = View.VISIBLE
                } else {
                    // Closing the keyboard also hides the voice button, clears the loading flag
                    // and resets the panel to DEFAULT.
                    isVoiceLoading = false
                    mBinding.searchBtnVoice.visibility = View.GONE
                    viewState = VIEW_STATE_DEFAULT
                    resetVoiceView()
                }
            }
        }
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
            mOnGlobalLayoutListener
        )
    }

    //历史记录区域的展示与否
    private fun setHistoryDataVisible() {
        // Shown only when there is saved history and the suggestion list is empty.
        mBinding.searchClHistory.visibility =
            if (historyList.isEmpty() || suggestList.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 历史数据缓存
     */
    private fun historyDataCache(basebean: SearchSuggestListModel?) {
        // An empty or null term is never stored.
        if (TextUtils.isEmpty(basebean?.sugName)) {
            return
        }
        val iterator = historyList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Removes at most one entry with the same term, so re-searching moves it to the front
            // instead of duplicating it.
            if (next.sugName == basebean?.sugName) {
                iterator.remove()
                break
            }
        }
        if (!TextUtils.isEmpty(basebean?.sugName)) {
            historyList.add(0, basebean!!)
        }
        // Removes only one entry, which is enough because each call adds one. Example: ten entries
        // plus a new term gives 11, and index 10, the oldest, is dropped.
        if (historyList.size > MAX_HISWORDS) {
            historyList.removeAt(MAX_HISWORDS)
        }
        // The whole list is written back as JSON on every call.
        PreferenceUtil.put(
            "SEARCH_HISTORY_ITEMS",
            GsonUtil.gson().toJson(historyList)
        )
    }

    /**
     * 历史记录重置
     */
    private fun resetTag() {
        // Clears first so the list mirrors the stored JSON exactly. The adapter is notified only
        // when the stored list is non-empty.
        historyList.clear()
        val tags: List<SearchSuggestListModel> = localTag
        if (tags.isNotEmpty()) {
            historyList.addAll(tags)
            searchHistoryAdapter.notifyDataSetChanged()
        }
        setHistoryDataVisible()
    }

    //获取本地缓存的历史
    private val localTag: List<SearchSuggestListModel>
        private get() {
            // An unset or empty preference gives an empty list. Otherwise Gson parses the stored
            // JSON into a list of SearchSuggestListModel.
            val historyCacheStr = PreferenceUtil.getStr("SEARCH_HISTORY_ITEMS")
            return if (TextUtils.isEmpty(historyCacheStr)) {
                ArrayList()
            } else GsonUtil.gson().fromJson(
                historyCacheStr, object : TypeToken<List<SearchSuggestListModel?>?>() {}.type
            )
        }

    private fun go2SearchResultActivity(content: String?) {
        // An empty query neither touches history nor opens the result screen.
        if (TextUtils.isEmpty(content)) {
            return
        }
        historyDataCache(SearchSuggestListModel(content))
        startActivity(Intent(this, SearchResultActivity::class.java).putExtra("SEARCH_QUERY", content))
    }

    /**
     * Press coordinates from the voice button's ACTION_DOWN, read on MOVE and UP.
     */
    var x = 0f
    var y = 0f

    /**
     * 开始语音
     */
    private fun startVoice() {
        // The checks run in order: the "is_ad_calling" preference flag, network availability, then
        // the record permission. Any failing check shows a tip or requests the permission, and
        // nothing is recorded.
        if (PreferenceUtil.getBoolFalse("is_ad_calling")) {
            CenterToastUtil.showTips(this, resources.getString(R.string.search_av_calling_retry_then_please))
            return
        }
        if (!NetworkUtil.isNetAvailable(this)) {
            CenterToastUtil.showTips(this, resources.getString(R.string.common_ktx_net_error))
            return
        }
        if (RequestPermissionUtils.isPermissionGranted(this, Manifest.permission.RECORD_AUDIO)) {
            LogUtil.d("PermissionUtil = " + PermissionUtil.isGranted(this, Manifest.permission.RECORD_AUDIO))
            initVoiceView()
        } else {
            // The permission is only requested here. Recording needs another press after it has
            // been granted.
            RequestPermissionUtils.requestRecordAudio(this)
        }
    }

    /**
     * 开始语音
     */
    private fun initVoiceView() {
        TrackAgent.getInstance().track(
            "click",
            "129-3519", hashMapOf<String, Any>()
        )

        // The panel is shown in INIT before recording starts, so the press gets immediate
        // feedback.
        viewState = VIEW_STATE_INIT
        resetVoiceView()
        try {
            // If startRecord throws, neither timer is created and the catch block returns the
            // panel to DEFAULT.
            audioRecorder?.startRecord(recordStreamListener, null)
            isMoreThanOneSecond = false
            oneSecondDisposable = Observable.timer(1, TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                isMoreThanOneSecond = true
                viewState = VIEW_STATE_VOICE_HAS
                // The isFinishing check skips redrawing views of an activity that is already
                // closing.
                if (!isFinishing) {
                    resetVoiceView()
                }
            }
            // Caps recording at 30 seconds by stopping the recorder itself, as if the button had
            // been released.
            oneMinDisposable = Observable.timer(30, TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                viewState = VIEW_STATE_VOICE_LOADING
                audioRecorder?.stopRecord()
                if (!isFinishing) {
                    resetVoiceView()
                }
            }
        } catch (e: Exception) {
            CenterToastUtil.showTips(this, getString(R.string.search_voice_do_oper_fail))
            viewState = VIEW_STATE_DEFAULT
            resetVoiceView()
        }
    }

    private fun resetVoiceView() {
        LogUtil.d("viewState = $viewState")
        // LOADING, LOAD_SUCCEED and LOAD_ERROR leave searchClVoice's visibility unchanged, so the
        // panel shown in INIT stays visible until DEFAULT hides it.
        when (viewState) {
            VIEW_STATE_DEFAULT -> {
                mBinding.searchClVoice.visibility = View.GONE
                mBinding.searchBtnVoice.isSelected = false
                mBinding.searchVoiceInput.text = resources.getString(R.string.search_voice_hand_down_input)
            }
            VIEW_STATE_INIT -> {
                mBinding.searchClVoice.visibility = View.VISIBLE
                mBinding.searchLlInputTips.visibility = View.VISIBLE
                mBinding.searchTvInputTip.text = resources.getString(R.string.search_voice_input_tips_listen)
                mBinding.searchTvInputTip.setTextColor(ContextCompat.getColor(this, R.color.COLOR_TEXT_MAJOR))
                mBinding.searchVoiceInput.text = resources.getString(R.string.search_voice_hand_up_input)
                mBinding.searchBtnVoice.isSelected = true
                mBinding.searchTvInputResult.visibility = View.GONE
                mBinding.searchTvInputAction.visibility = View.VISIBLE
                // INIT loads the idle Lottie animation and its image folder from assets. LOADING
                // swaps in the loading animation.
                mBinding.searchVoiceAnim.setAnimation("searchLottie/voice/voice_idle.json")
                mBinding.searchVoiceAnim.setImageAssetsFolder("searchLottie/voice/images")
                mBinding.searchVoiceAnim.playAnimation()
                mBinding.searchVoiceAnim.visibility = View.VISIBLE
                SearchAnimationUtils.startAnim(mBinding.searchTvInputTip)
                SearchAnimationUtils.startAnim(mBinding.searchTvInputAction)
                SearchAnimationUtils.startAnim(mBinding.searchTvInputTry)
                SearchAnimationUtils.startAnim(mBinding.searchTvInput)
            }
            VIEW_STATE_VOICE_HAS -> {
                mBinding.searchClVoice.visibility = View.VISIBLE
                mBinding.searchLlInputTips.visibility = View.VISIBLE
                mBinding.searchTvInputTip.text = resources.getString(R.string.search_voice_input_tips_listen)
                mBinding.searchTvInputTip.setTextColor(ContextCompat.getColor(this, R.color.COLOR_TEXT_MAJOR))
                mBinding.searchVoiceInput.text = resources.getString(R.string.search_voice_hand_up_input)
                mBinding.searchBtnVoice.isSelected = true
                mBinding.searchTvInputResult.visibility = View.GONE
                mBinding.searchTvInputAction.visibility = View.VISIBLE
                // VOICE_HAS updates the labels only; the idle animation started in INIT keeps
                // playing.
                mBinding.searchTvInputAction.text = resources.getString(R.string.search_voice_hand_move_cancel)
            }
            VIEW_STATE_VOICE_LOADING -> {
                mBinding.searchLlInputTips.visibility = View.GONE
                mBinding.searchVoiceInput.text = resources.getString(R.string.search_voice_hand_down_input)
                mBinding.searchBtnVoice.isSelected = false
                mBinding.searchTvInputResult.visibility = View.GONE
                mBinding.searchTvInputAction.visibility = View.GONE
                mBinding.searchVoiceAnim.setAnimation("searchLottie/loading/loading.json")
                mBinding.searchVoiceAnim.setImageAssetsFolder("searchLottie/loading/images")
                mBinding.searchVoiceAnim.playAnimation()
                mBinding.searchVoiceAnim.visibility = View.VISIBLE
                SearchAnimationUtils.startAnim(mBinding.searchVoiceAnim)
            }
            VIEW_STATE_VOICE_LOAD_SUCCEED -> {
                mBinding.searchLlInputTips.visibility = View.GONE
                mBinding.searchVoiceInput.text = resources.getString(R.string.search_voice_hand_down_input)
                mBinding.searchBtnVoice.isSelected = false
                mBinding.searchTvInputResult.visibility = View.VISIBLE
                mBinding.searchTvInputAction.visibility = View.GONE
                mBinding.searchVoiceAnim.visibility = View.GONE
                SearchAnimationUtils.startAnim(mBinding.searchTvInputResult)
            }
            VIEW_STATE_VOICE_LOAD_ERROR -> {
                mBinding.searchLlInputTips.visibility = View.VISIBLE
                mBinding.searchTvInputTip.text = resources.getString(R.string.search_voice_recognised_failed)
                mBinding.searchTvInputTip.setTextColor(ContextCompat.getColor(this, R.color.COLOR_ASSIST_WARNING))
                mBinding.searchVoiceInput.text = resources.getString(R.string.search_voice_hand_down_input)
                mBinding.searchBtnVoice.isSelected = false
                mBinding.searchTvInputResult.visibility = View.GONE
                mBinding.searchTvInputAction.visibility = View.GONE
                mBinding.searchVoiceAnim.visibility = View.GONE
                SearchAnimationUtils.startAnim(mBinding.searchTvInputTip)
                SearchAnimationUtils.startAnim(mBinding.searchTvInputTry)
                SearchAnimationUtils.startAnim(mBinding.searchTvInput)
            }
            else -> {}
        }
    }



    /**
     * Receives the recorded audio as a string. It marks loading, cancels the 30-second auto-stop,
     * and asks the view model for the transfer, whose result arrives in
     * onSearchVoiceTransferResult.
     */
    var recordStreamListener: AudioRecorder.RecordStreamListener = object : AudioRecorder.RecordStreamListener() {
        override fun call(data: String) {
            isVoiceLoading = true
            oneMinDisposable?.dispose()
            mViewModel.getVoiceTransferData(data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing every timer keeps their callbacks from touching views after destruction. The
        // recorder and the animations are released, and the layout listener added in
        // setOnKeyboardChangeListener is removed.
        oneSecondDisposable?.dispose()
        oneMinDisposable?.dispose()
        toSearchDisposable?.dispose()
        audioRecorder?.release()
        mBinding.searchVoiceAnim.cancelAnimation()
        SearchAnimationUtils.stopAnim()
        if (mOnGlobalLayoutListener != null) window?.decorView
            ?.viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

}
