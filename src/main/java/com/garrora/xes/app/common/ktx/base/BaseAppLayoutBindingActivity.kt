package com.garrora.xes.app.common.ktx.base

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import android.view.ViewGroup
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.databinding.CommonKtxActivityApplayoutBaseLayout2Binding
import com.garrora.xes.app.common.ktx.databinding.CommonKtxMenuTitleLayoutBinding
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ActivityViewBinding
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.ToolbarTextView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.base.BaseActivity
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView

abstract class BaseAppLayoutBindingActivity @JvmOverloads constructor (private val isAddInNestedScrollView: Boolean = true) :
    BaseActivity() {

   private val mBaseBinding: CommonKtxActivityApplayoutBaseLayout2Binding by ActivityViewBinding(
        CommonKtxActivityApplayoutBaseLayout2Binding::class.java,
        this
    )

    lateinit var recyclerView: XRecyclerView

    /**
     * 空布局的view
     */
    var mEmptyView: EmptyView? = null
    private var viewInExpendLayout: View? = null
    private var viewInToolbarLayout: View? = null
    private val matchLayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    override fun getLayout(): Int {
        return R.layout.common_ktx_activity_applayout_base_layout_2
    }

    /**
     * Subclass initData runs before getExpendLayout and getToolbarLayout are called, and initView
     * runs last, after both views are attached.
     */
    override fun initEventAndData() {
        setHasToolBar(false) //默认不设置Toolbar
        // The toolbar title is emptied so only the view from getToolbarLayout shows text on it.
        mBaseBinding.baseToolBar.title = ""
        setSupportActionBar(mBaseBinding.baseToolBar)
        //初始化recyclerView
        recyclerView = mBaseBinding.appLayoutRecyclerview
        addEmptyView()

        initData()
        //appbarLayout设置滑动监听
        setAppbarLayout()
        //扩展布局
        addExpendLayout()
        //toolbar布局
        addToolbarLayout()
        if (isShowMenu()) addMenuTitle()
        addUIView()
        //各view中的事件
        initView()
    }

    private fun setAppbarLayout() {
        //添加appbar的offset监听
        mBaseBinding.baseAppBarLayout.addOnOffsetChangedListener { layout, verticalOffset ->
            val totalScrollRange = layout.totalScrollRange.toFloat()
            // The offset is 0 when fully expanded and negative while collapsing. For example, a
            // range of 300 and an offset of -150 give 0.5. A range of 0 gives 0/0 = NaN, which
            // matches no branch in handleOnTitle.
            val scrolled = (Math.abs(verticalOffset)).toFloat()
            val percentage = scrolled / totalScrollRange
            //控制title
           handleOnTitle(percentage)
        }
    }

    /**
     * 根据 appbar 偏移量的百分比 设置标题显示状态
     * percentage
     * 偏移百分比
     */
    open fun handleOnTitle(percentage: Float) {
        // Only the exact ends switch views: 0 shows the expand view, and 1 shows the toolbar view.
        // Values in between leave both as they were.
        if (percentage==0f){
            viewInToolbarLayout?.visibility = View.INVISIBLE
            viewInExpendLayout?.visibility = View.VISIBLE
        }else if (percentage==1f){
            viewInToolbarLayout?.visibility = View.VISIBLE
            viewInExpendLayout?.visibility = View.INVISIBLE
        }
    }
    /**
     * 添加扩展布局
     */
    private fun addExpendLayout() {
        // A null result adds nothing. The view is kept so handleOnTitle can toggle it.
        getExpendLayout()?.let {
            viewInExpendLayout = it
            mBaseBinding.baseExpendLayout.addView(it)
        }
    }

    /** 添加toolbarLayout
     *
     */
    private fun addToolbarLayout() {
        getToolbarLayout()?.let {
            viewInToolbarLayout = it
            // A ToolbarTextView keeps its own layout params. Any other view fills the toolbar
            // using the shared matchLayoutParams.
            if (it is ToolbarTextView) {
                mBaseBinding.baseToolBar.addView(it, (it as ToolbarTextView).layoutParams)
            }else{
                mBaseBinding.baseToolBar.addView(it, matchLayoutParams)
            }

        }
    }

    abstract fun getToolbarLayout(): View?

    /** The menu title bar's title, and its first icon (help), when the screen shows the menu (isShowMenu). */
    var mMenuTitleView: TextView? = null
    var mMenuFirstIv: ImageView? = null
    val mNewToolbar: Toolbar? get() = mBaseBinding.baseToolBar
    val mNestScrollView: NestedScrollView? get() = mBaseBinding.baseNestedScrollView
    private var menuTitleListener: ((Int) -> Unit)? = null

    /** True puts the menu title bar (back, title, help, customer service: common_ktx_menu_title_layout) in the toolbar. */
    open fun isShowMenu(): Boolean = false

    /** Hears the menu title bar's icons: 0 back, 1 the first icon (help), 2 customer service (ids chosen). */
    fun setMenuTitleListener(listener: (Int) -> Unit) {
        menuTitleListener = listener
    }

    private fun addMenuTitle() {
        val menu = CommonKtxMenuTitleLayoutBinding.inflate(layoutInflater, mBaseBinding.baseToolBar, false)
        mBaseBinding.baseToolBar.addView(menu.root, matchLayoutParams)
        mMenuTitleView = menu.transfClassMenuTitleTv
        mMenuFirstIv = menu.transfClassesMenuIcHelpIv
        menu.transfClassesMenuBackIv.setOnClickListener { menuTitleListener?.invoke(0) }
        menu.transfClassesMenuIcHelpIv.setOnClickListener { menuTitleListener?.invoke(1) }
        menu.transfClassMenuCustomerIv.setOnClickListener { menuTitleListener?.invoke(2) }
    }

    /**
     * The page's empty view (no data, no network, an error): hidden, over the content below the pinned toolbar (a
     * top margin of the toolbar's 48dp; a screen may give it AppBarLayout.ScrollingViewBehavior instead).
     */
    private fun addEmptyView() {
        val emptyView = EmptyView(this).apply { visibility = View.GONE }
        val params = CoordinatorLayout.LayoutParams(matchLayoutParams)
        params.topMargin = ScreenUtil.dip2px(this, 48F)
        mBaseBinding.baseCoordinator.addView(emptyView, params)
        mEmptyView = emptyView
    }

    fun getMBaseAppBarLayout(): AppBarLayout? = mBaseBinding.baseAppBarLayout

    /**
     * Shows [emptyView] in [state]: 0 no data, 1 network unavailable, 2 an error, each with [msg]; [listener] hears
     * its retry button.
     */
    fun showEmptyView(emptyView: EmptyView, msg: String?, state: Int, listener: EmptyView.ErrorClickListener? = null) {
        emptyView.visibility = View.VISIBLE
        when (state) {
            0 -> emptyView.setNoDataView(msg, null)
            1 -> emptyView.setNetUnAvailableView(msg)
            2 -> emptyView.setSystemErrorView(msg)
        }
        emptyView.setErrorClickListener(listener)
    }

    /**
     * The screen's own content, inflated into (or returned for) parentView: the scrolling area below the app bar, or,
     * for a screen made with isAddInNestedScrollView = false, the coordinator itself (the content then scrolls under
     * the app bar on its own). Null keeps the list (recyclerView).
     */
    open fun getUIView(parentView: ViewGroup?): View? = null

    /** A view floating over the content (a bottom bar, a button); null for none. */
    open fun getFlowUIView(): View? = null

    private fun addUIView() {
        if (isAddInNestedScrollView) {
            val box = FrameLayout(this)
            val ui = getUIView(box)
            if (ui != null && ui !== box && ui.parent == null) box.addView(ui)
            if (box.childCount > 0) {
                mBaseBinding.baseNestedScrollView.removeAllViews()
                mBaseBinding.baseNestedScrollView.addView(
                    box, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        } else {
            val coordinator = mBaseBinding.baseCoordinator
            val before = coordinator.childCount
            val ui = getUIView(coordinator)
            if (ui != null && ui !== coordinator && ui.parent == null) {
                coordinator.addView(ui, CoordinatorLayout.LayoutParams(matchLayoutParams))
            }
            for (i in before until coordinator.childCount) {
                (coordinator.getChildAt(i).layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
                    AppBarLayout.ScrollingViewBehavior()
            }
            if (coordinator.childCount > before) mBaseBinding.baseNestedScrollView.visibility = View.GONE
        }
        getFlowUIView()?.let { if (it.parent == null) mBaseBinding.baseCoordinator.addView(it) }
    }

    abstract fun getExpendLayout(): View?

    open fun initData() {}

    override fun setListener() {
        mBaseBinding.baseCloseIv.onNoDoubleClick {
            finish()
        }
    }

    open fun initView() {}
}
