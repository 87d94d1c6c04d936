/*
 * Shows a teacher's details in a dialog anchored to the bottom of the screen. A showDialog factory
 * puts the ids and flags into a Bundle, sets the height and shows the dialog. initData copies
 * those arguments into fields. initView then observes mViewModel.teacherData and requests the
 * teacher, so the request depends on those fields being set first. When data arrives,
 * setDataToView picks one of three layouts: an empty state when the data is null, a tutor layout
 * with one or several photos, or the main-teacher layout with a header and two ARouter-built tab
 * pages.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.garrora.xes.app.common.ktx.mvvm.teacher.adapter.TeacherDesAdapter
import com.garrora.xes.app.common.ktx.mvvm.teacher.adapter.TeacherLabelAdapter
import com.garrora.xes.app.common.ktx.mvvm.teacher.viewmodel.TeacherViewModel
import com.garrora.xes.app.common.ktx.mvvm.teacher.viewpageradapter.TeacherTabAdapter
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.FlowLayoutManager
import com.garrora.xes.app.common.ktx.widget.SpaceItemDecoration
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.widget.CircleImageView

/**
 * 教师详情页-弹窗
 */
class TeacherDetailDialog(dialogHeight: Float = 0.88f) : MVVMBottomAnimDialog<TeacherViewModel>() {

    /**
     * Returned by getLayoutHeight. The constructor default is 0.88f, and both showDialog variants
     * overwrite it after constructing the dialog with that default.
     */
    var dialogHeight: Float = dialogHeight//弹窗高度
    private var autoPlayVideo: Boolean = false// 是否自动播放视频
    /**
     * Null when the arguments lack this key. It is passed unchanged to getTeacherInfo.
     */
    private var teacherId: String? = ""// 老师id
    /**
     * True selects the main-teacher layout with tabs, and false selects the tutor layout. It is
     * also forwarded to the comment fragment.
     */
    private var isMainTeacher: Boolean = true// 是否为主副教
    private var classId: String? = ""// 班级id
    /**
     * Only the second showDialog puts this key, so a dialog opened through the first variant reads
     * null here.
     */
    private var routeType: String? = ""// 路由类型

    override fun getLayoutHeight(): Float {
        return this.dialogHeight
    }

    /**
     * Window animation style used when the dialog enters and leaves.
     */
    override fun getAnimations(): Int {
        return R.style.dialogBottomAnimation200
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the whole detail layout once. Both the tutor and the main-teacher sections live
        // in it and are toggled by visibility later.
        return inflater.inflate(R.layout.common_ktx_dialog_teacher_detail, container)
    }

    /**
     * The ?: defaults apply only when arguments is null. A Bundle without the key makes getBoolean
     * return false, but both showDialog variants always put these flags.
     */
    override fun initData() {
        super.initData()
        teacherId = arguments?.getString("teacherId")
        isMainTeacher = arguments?.getBoolean("isMainTeacher") ?: true
        autoPlayVideo = arguments?.getBoolean("autoPlayVideo") ?: false
        classId = arguments?.getString("classId")
        routeType = arguments?.getString("routeType")
    }

    override fun initView() {
        super.initView()
        // The observer is registered before the request is made, so the result of getTeacherInfo
        // is delivered to onTeacherInfoCallback.
        observe(mViewModel.teacherData, ::onTeacherInfoCallback)
        mViewModel.getTeacherInfo(teacherId, isMainTeacher, classId, routeType)
        // The empty view starts hidden. It is shown again only by stateEmpty when the loaded data
        // is null.
        requireView().findViewById<EmptyView>(R.id.emptyView)?.visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.tutor_top_container)
            .setBackgroundResource(R.drawable.common_ktx_constraintlayout_top_raduis_12_bg)
        requireView().findViewById<ConstraintLayout>(R.id.tutor_top_container).let {
            // With clipToOutline set, the rounded background's outline clips the header's
            // children, so they follow the 12-radius top corners. The same is done for the two
            // headers below.
            it.clipToOutline = true
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_coach_teacher_more)
            .setBackgroundResource(R.drawable.common_ktx_constraintlayout_top_raduis_12_bg)
        requireView().findViewById<ConstraintLayout>(R.id.cl_coach_teacher_more).let {
            it.clipToOutline = true
        }
        requireView().findViewById<ConstraintLayout>(R.id.top_container)
            .setBackgroundResource(R.drawable.common_ktx_constraintlayout_top_raduis_12_bg)
        requireView().findViewById<ConstraintLayout>(R.id.top_container).let {
            it.clipToOutline = true
        }
    }

    /**
     * Only the data field of the UI state is used. A null data value falls through to the empty
     * state.
     */
    private fun onTeacherInfoCallback(teacherInfo: BaseMvvmUiState<TeacherInfo>) {
        setDataToView(teacherInfo.data)
    }

    private fun setDataToView(teacherInfo: TeacherInfo?) {
        if (teacherInfo == null) {
            // The second argument (the image) is left at its default, and the empty view's button
            // is hidden so the user sees only the message.
            stateEmpty(getString(R.string.common_ktx_teacher_no_date))
            requireView().findViewById<EmptyView>(R.id.emptyView)?.showButton(false)
        } else {
            // Tutor path: the main section is hidden, and the header, remarks and labels are
            // filled from teacherInfo.
            if (!isMainTeacher) {
                requireView().findViewById<LinearLayoutCompat>(R.id.mainTeacher)?.visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.tutorTeacher)?.visibility =
                    View.VISIBLE
                // This becomes true only with two or more photos. For example, one photo gives
                // false and the single-photo header, while three photos give true and the
                // overlapping avatar row.
                var isMoreTeacher = false
                teacherInfo.teacherPhotos?.let {
                    isMoreTeacher =
                        !teacherInfo.teacherPhotos.isNullOrEmpty() && it.size > 1
                }
                // Multi-tutor header: the overlapping avatar row with its own close button
                // replaces the single-photo header.
                if (isMoreTeacher && null != teacherInfo.teacherPhotos) {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_coach_teacher_more).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.tutor_top_container).visibility =
                        View.GONE
                    requireView().findViewById<ImageView>(R.id.img_coach_teacher_more_close)
                        ?.apply {
                            setOnClickListener { dismiss() }
                        }
                    requireView().findViewById<TextView>(R.id.tv_coach_teacher_name).text =
                        teacherInfo.tea_teacher_name
                    // Each photo becomes a 56dp circle. Every avatar after the first gets a -10dp
                    // left margin so it overlaps the previous one; for example, three photos take
                    // 56 + 46 + 46 = 148dp of width.
                    for (i in 0 until teacherInfo.teacherPhotos!!.size) {
                        val photoAddr = teacherInfo.teacherPhotos!!.get(i)
                        context?.let {
                            val imageView = CircleImageView(it).apply {
                                var layoutParams = LinearLayout.LayoutParams(
                                    dp2px(56f),
                                    dp2px(56f)
                                )
                                // The margin is 0 for the first avatar, so the row starts flush
                                // with its container.
                                layoutParams.leftMargin = dp2px(if (i == 0) 0f else -10f)
                                this.layoutParams = layoutParams
                                ImageLoaderManager.getInstance().loadImage(
                                    photoAddr,
                                    R.mipmap.common_ktx_teacher_head_img_def,
                                    this
                                )
                            }
                            // A white circle background is set on each avatar before it is
                            // appended to ll_coach_teacher_icons.
                            imageView.setCircleBackgroundColor(it.getColor(R.color.COLOR_FFFFFF))
                            requireView().findViewById<LinearLayout>(R.id.ll_coach_teacher_icons)
                                .addView(imageView) //添加到父View
                        }
                    }
                    requireView().findViewById<TextView>(R.id.tv_coach_teacher_tips).text =
                        teacherInfo.tutorTypeName
                } else {
                    // Single-tutor header: it shows the name, the tutor type and only the first
                    // photo, with a default picture resource for the loader.
                    requireView().findViewById<ConstraintLayout>(R.id.tutor_top_container).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_coach_teacher_more).visibility =
                        View.GONE
                    requireView().findViewById<ImageView>(R.id.tutor_ivClose)?.apply {
                        setOnClickListener { dismiss() }
                    }
                    requireView().findViewById<TextView>(R.id.tutor_teacher_name).text =
                        teacherInfo.tea_teacher_name
                    requireView().findViewById<TextView>(R.id.tutor_teacher_type_name).text =
                        teacherInfo.tutorTypeName
                    // An empty photo list leaves tutor_teacher_img as the layout provides it.
                    teacherInfo.teacherPhotos?.let {
                        if (it.size > 0) {
                            ImageLoaderManager.getInstance().loadImage(
                                it[0], R.mipmap
                                    .common_ktx_teacher_pic_def,
                                requireView().findViewById<ImageView>(R.id.tutor_teacher_img)
                            )
                        }
                    }
                }
                // The remarks section is made visible only when remarks exist. Otherwise
                // lay_teacher_des keeps its visibility from the layout.
                val teacherRemarks = teacherInfo.teacherRemarks
                if (null != teacherRemarks) {
                    requireView().findViewById<ConstraintLayout>(R.id.lay_teacher_des)
                        .visibility = View.VISIBLE
                    val principlesOfTeaching = teacherRemarks.principlesOfTeaching
                    val courseServices = teacherRemarks.courseServices
                    requireView().findViewById<TextView>(R.id.top_txt).text =
                        courseServices.serviceTitle
                    // A fresh adapter with a vertical LinearLayoutManager is attached each time
                    // data is bound. The describe list is set only when it is non-null.
                    val teacherDesAdapter = TeacherDesAdapter()
                    requireView().findViewById<RecyclerView>(R.id.teacher_des).layoutManager =
                        LinearLayoutManager(context)
                    requireView().findViewById<RecyclerView>(R.id.teacher_des).adapter =
                        teacherDesAdapter
                    // 把数据放进适配器中
                    if (courseServices.serviceDescribe != null) {
                        teacherDesAdapter?.setData(courseServices.serviceDescribe)
                    }
                    // When principlesOfTeaching is null, both bottom texts are set to empty
                    // strings instead of keeping the layout's text.
                    requireView().findViewById<TextView>(R.id.bottom_txt).text =
                        principlesOfTeaching?.title ?: ""
                    requireView().findViewById<TextView>(R.id.bottom_info).text =
                        principlesOfTeaching?.describe ?: ""
                }
                // Each label becomes a padded, outlined text chip. The multi-tutor header places
                // the chips in ll_coach_teacher_label with a 4dp right margin, and the single
                // header stacks them in label_layout with a 4dp bottom margin.
                teacherInfo.labels?.let {
                    if (it.isNotEmpty()) {
                        for (i in it.indices) {
                            context?.let { context ->
                                val label = AppCompatTextView(context)
                                val layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                val margin = dp2px(4f)
                                if (isMoreTeacher) {
                                    layoutParams.rightMargin = margin
                                } else {
                                    layoutParams.bottomMargin = margin
                                }
                                label.layoutParams = layoutParams
                                label.setPadding(
                                    dp2px(6f),
                                    dp2px(2f),
                                    dp2px(6f),
                                    dp2px(2f)
                                )
                                // Background and hint text color are read from the dialog's
                                // context, so they follow its theme and resources.
                                label.background = context.getDrawable(R.drawable.common_ktx_shape_radius_2_stroke_3d969ca3_f8f9fa)
                                label.setTextColor(
                                    context.getColor(
                                        R.color.COLOR_TEXT_HINT
                                    )
                                )
                                label.text = it[i]
                                // The container is chosen with the same isMoreTeacher flag used
                                // for the margin, so spacing and container always match.
                                requireView().findViewById<LinearLayout>(if (isMoreTeacher) R.id.ll_coach_teacher_label else R.id.label_layout)
                                    .addView(label)
                            }
                        }
                    }
                }
            } else {
                // Main-teacher path: only mainTeacher is shown, and the header and tab pager are
                // filled from the same teacherInfo.
                requireView().findViewById<LinearLayoutCompat>(R.id.mainTeacher)?.visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.tutorTeacher)?.visibility =
                    View.GONE
                setTopInfo(teacherInfo)
                setTabAndViewPager(teacherInfo)
            }
        }
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel by adding 0.5 before truncating. For
     * example, 56dp at density 3 gives 168.5, which becomes 168; -10dp at density 2.75 gives -27.5
     * + 0.5, which becomes -27.
     */
    private fun dp2px(dp: Float): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 顶部布局
     * */
    private fun setTopInfo(teacherInfo: TeacherInfo) {
        // Fills the main header with the name, the summary line and a picture. It also fills the
        // label list, which uses a flow layout so labels wrap across lines.
        requireView().findViewById<TextView>(R.id.teacher_name).text = teacherInfo.tea_teacher_name
        // An empty or null summary hides teacher_info entirely, so no blank line remains.
        if (TextUtils.isEmpty(teacherInfo.teacher_summary)) {
            requireView().findViewById<TextView>(R.id.teacher_info).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.teacher_info).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.teacher_info).text =
                teacherInfo.teacher_summary
        }
        var headImg: String? = ""
        if (!TextUtils.isEmpty(teacherInfo.tea_picture_url)) {
            val split = teacherInfo.tea_picture_url.split(",")
            headImg = split[0]
            if (!headImg.startsWith("http://") && !headImg.startsWith("https://")) {
                headImg = teacherInfo.tea_picture_domain + headImg
            }
        }
        // When tea_picture_url is empty, headImg keeps its initial value, and the loader gets the
        // default picture resource to fall back on.
        ImageLoaderManager.getInstance().loadImage(
            headImg, R.mipmap.common_ktx_teacher_pic_def,
            requireView().findViewById<ImageView>(R.id.teacher_img)
        )
        requireView().findViewById<RecyclerView>(R.id.labels).layoutManager =
            FlowLayoutManager()
        // The spacing is built from a 2dp step converted by ScreenUtil; one of the decoration's
        // arguments is twice that step.
        val dp = ScreenUtil.dip2px(context, 2f)
        requireView().findViewById<RecyclerView>(R.id.labels)
            .addItemDecoration(SpaceItemDecoration(0, 0, dp, dp * 2, dp))
        requireView().findViewById<RecyclerView>(R.id.labels)
            .setAdapter(TeacherLabelAdapter(teacherInfo.labels))
    }

    private fun setTabAndViewPager(teacherInfo: TeacherInfo) {
        // Both pages are resolved by ARouter path and cast with as?, so a route that yields no
        // Fragment gives null rather than throwing.
        val teacherInfoFragment: Fragment? = ARouter.getInstance().build(
            "/xes/app/TeacherInfoFragment"
        ).withSerializable("teacherInfo", teacherInfo).navigation() as? Fragment
        val teacherCommentFragment: Fragment? = ARouter.getInstance().build(
            "/xes/app/TeacherCommentFragment"
        )
            .withSerializable("teachers", teacherInfo)
            .withBoolean("isMainTeacher", isMainTeacher)
            .navigation() as? Fragment
        // Tabs are built only when both pages exist. Otherwise the tab strip and pager are made
        // invisible, which keeps their space in the layout.
        if (teacherInfoFragment != null && teacherCommentFragment != null) {
            val fragmentList: MutableList<Fragment> = mutableListOf()
            fragmentList.add(teacherInfoFragment)
            fragmentList.add(teacherCommentFragment)
            //创建adapter并关联ViewPager2
            requireView().findViewById<ViewPager2>(R.id.tabPage).adapter =
                TeacherTabAdapter(this, fragmentList)
            //关联TabLayou和ViewPager2
            val tabLayoutMediator = TabLayoutMediator(
                requireView().findViewById<TabLayout>(R.id.tab),
                requireView().findViewById<ViewPager2>(R.id.tabPage),
                true,
                false
            ) { tab, position ->
                tab?.let {
                    it.text =
                        resources.getString(if (position == 0) R.string.common_ktx_production else R.string.common_ktx_comment)
                }
            }
            // attach creates the tabs from the adapter, so the tab count checked below is 0 until
            // this call.
            tabLayoutMediator.attach()
            // The first tab is bolded by hand because the listener is added afterwards and does
            // not fire for the tab already selected. This relies on the label being the TabView's
            // second child; if that child is not a TextView, the cast yields null and nothing is
            // bolded.
            if (requireView().findViewById<TabLayout>(R.id.tab)
                    ?.getTabCount() ?: 0 > 0
            ) {
                requireView().findViewById<TabLayout>(R.id.tab)?.getTabAt(0)
                    .apply {
                        (this?.view?.getChildAt(1) as? TextView)?.paint?.isFakeBoldText =
                            true
                    }
            }
            requireView().findViewById<TabLayout>(R.id.tab)?.apply {
                // This keeps bold text only on the selected tab: the newly selected tab is bolded
                // and the previously selected one is reset.
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        //当标签被选中时
                        (tab?.view?.getChildAt(1) as? TextView)?.paint?.isFakeBoldText =
                            true
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        //当标签选中状态不再被选中时
                        (tab?.view?.getChildAt(1) as? TextView)?.paint?.isFakeBoldText =
                            false
                    }

                    // Reselecting a tab changes nothing, because its label is already bold.
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        //当被选择标签再次被选择
                    }
                })
            }
        } else {
            requireView().findViewById<TabLayout>(R.id.tab)?.visibility = View.INVISIBLE
            requireView().findViewById<ViewPager2>(R.id.tabPage)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the empty view with msg as its message and an empty second text. The img parameter is
     * not passed on.
     */
    private fun stateEmpty(
        msg: String,
        img: Int = 0
    ) {
        requireView().findViewById<EmptyView>(R.id.emptyView)?.visibility = View.VISIBLE
        requireView().findViewById<EmptyView>(R.id.emptyView)?.setNoDataView(msg, "")
    }

    /**
     * Bottom gravity together with the bottom animation style makes the dialog slide in from the
     * bottom edge.
     */
    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    companion object {
        /**
         * This variant puts no classId or routeType into the Bundle, so initData reads both as
         * null. It returns the dialog after show has been called, and uses the tag
         * "TeacherDetailDialog".
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            teacherId: String?,
            isMainTeacher: Boolean = true,
            autoPlayVideo: Boolean = false,
            dialogHeight: Float = 0.88f,
        ): TeacherDetailDialog {
            val bundle = Bundle()
            bundle.putString("teacherId", teacherId)
            bundle.putBoolean("isMainTeacher", isMainTeacher)
            bundle.putBoolean("autoPlayVideo", autoPlayVideo)
            val dialog = TeacherDetailDialog()
            dialog.arguments = bundle
            dialog.dialogHeight = dialogHeight
            dialog.show(fragmentManager, "TeacherDetailDialog")
            return dialog
        }

        /**
         * This variant also passes classId and routeType. routeType defaults to "" rather than
         * being absent from the Bundle.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            teacherId: String?,
            classId: String?,
            isMainTeacher: Boolean = true,
            autoPlayVideo: Boolean = false,
            dialogHeight: Float = 0.88f,
            routeType: String = "",
        ): TeacherDetailDialog {
            val bundle = Bundle()
            bundle.putString("teacherId", teacherId)
            bundle.putString("classId", classId)
            bundle.putBoolean("isMainTeacher", isMainTeacher)
            bundle.putBoolean("autoPlayVideo", autoPlayVideo)
            bundle.putString("routeType", routeType)
            val dialog = TeacherDetailDialog()
            dialog.arguments = bundle
            dialog.dialogHeight = dialogHeight
            dialog.show(fragmentManager, "TeacherDetailDialog")
            return dialog
        }
    }
}
