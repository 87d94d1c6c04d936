/*
 * Shows a course outline as a list of class rows, each with a zero-padded index, a label, a title
 * that ends in an inline tag image, and a nested list of sub-items that can be expanded. setData
 * stores the rows and an optional display cap, and getItemCount applies that cap. Every bind
 * resets the row to collapsed: it sets isShow to false on each sub-item and attaches a fresh
 * DetailOutlineClassesCurriculumAdapter. Tapping the header or any sub-item calls
 * setOutLineCurriculumItemClick, which reads and flips the expand icon's tag, sets isShow on every
 * sub-item and rebinds the nested list. setTitleView fits the name into two lines before
 * getTagSpannableString and convertViewToBitmap draw the tag.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDetailOutlineClassesBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean.CurriculumClientItem

class DetailOutlineClassesAdapter :
    RecyclerView.Adapter<DetailOutlineClassesAdapter.ViewHolder>() {

    /**
     * Backing rows, replaced as a whole by setData; onBindViewHolder indexes into it directly by
     * adapter position.
     */
    private val timesList = ArrayList<CurriculumClientItem>()
    /**
     * Display cap for getItemCount; -1 or any value up to 0 means no cap. For example, 10 rows
     * with a cap of 3 show 3 rows.
     */
    private var showLimitCount = -1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(CourseItemDetailOutlineClassesBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.course_item_detail_outline_classes, parent, false)
        return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemEntity = timesList[position] ?: return

        val classNum = itemEntity.classNum
        // Values up to 9 get a leading zero: 3 becomes "03" and 0 becomes "00", while 12 stays
        // "12".
        holder.mBinding.tvIndex.text = if (classNum <= 9) "0$classNum" else "$classNum"
        holder.mBinding.tvCourseTag.text = itemEntity.label ?: ""

        // Status 0 uses the major text color and any other status uses the hint color, so the
        // color is set on every bind and a recycled holder never keeps an old color.
        holder.mBinding.tvTitle.setTextColor(
            ContextCompat.getColor(
                holder.mBinding.tvTitle.context,
                if (itemEntity.status == 0) R.color.COLOR_TEXT_MAJOR else R.color.COLOR_TEXT_HINT
            )
        )
        setTitleView(holder.mBinding.tvTitle, itemEntity.curriculumName ?: "", itemEntity.typeName)

        holder.mBinding.run {
            // With no sub-items the icon stays in the layout but is invisible, and the header
            // listener is cleared so a recycled holder does not keep a previous row's click.
            if (itemEntity.getSubTitleObjectsIsEmpty()) {
                ivExpandCon.visibility = View.INVISIBLE
                viewTopClick.setOnClickListener(null)
            } else {
                ivExpandCon.visibility = View.VISIBLE
                ivExpandCon.setImageResource(R.mipmap.course_icon_outline_more_close)
                // This tag string is the only record of the row's expanded state, and
                // setOutLineCurriculumItemClick reads it, so every bind starts the row collapsed.
                ivExpandCon.tag = "closed"
                viewTopClick.setOnClickListener {
                    setOutLineCurriculumItemClick(holder, itemEntity)
                }
            }

            tvExplainList.run {
                if (itemEntity.subTitleObjects.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    rvDes.visibility = View.GONE
                    tvDate.visibility = View.GONE

                    // A new layout manager and a new nested adapter are created on every bind, so
                    // no nested list state carries over when a holder is recycled.
                    layoutManager = LinearLayoutManager(context)
                    // Clearing isShow here matches the "closed" tag set above; the nested adapter
                    // hides each sub-item's text list while the flag is false.
                    itemEntity.subTitleObjects?.forEach {
                        it?.isShow = false
                    }
                    val mAdapter = DetailOutlineClassesCurriculumAdapter()
                    // Null entries are dropped for the nested adapter, while the isShow loops in
                    // this class walk the full list with null-safe calls.
                    mAdapter.setData(itemEntity.subTitleObjects?.filterNotNull())
                    // A tap on any sub-item toggles the whole row, the same as a tap on the
                    // header, and the sub-item position is not used.
                    mAdapter.setOnItemClickListener(object :
                        DetailOutlineClassesCurriculumAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            setOutLineCurriculumItemClick(holder, itemEntity)
                        }
                    })
                    adapter = mAdapter
                }
            }
        }
    }

    private fun setOutLineClassTimeClick(
        holder: ViewHolder,
        itemEntity: CurriculumClientItem
    ) {
        TrackAgent.getInstance().track("click_xkYRFfLw")
        if ("opened" == holder.mBinding.ivExpandCon.tag) {
            holder.mBinding.run {
                rvDes.visibility = View.GONE
                tvExplain.visibility = View.GONE
                ivExpandCon.setImageResource(R.mipmap.course_icon_outline_more_close)
                ivExpandCon.tag = "closed"
            }
        } else {
            holder.mBinding.run {
                ivExpandCon.tag = "opened"
                itemEntity.classHourRules?.let {
                    if (it.isNotEmpty()) {
                        rvDes.visibility = View.VISIBLE
                    }
                }
                if (!itemEntity.explain.isNullOrEmpty()) {
                    tvExplain.visibility = View.VISIBLE
                }
                ivExpandCon.setImageResource(R.mipmap.course_icon_outline_more_open)
            }
        }
    }

    /**
     * Toggles one row. If the tag reads "opened" it sets every sub-item's isShow to false,
     * otherwise to true. It then notifies the nested adapter so each sub-item rebinds and shows or
     * hides its text list. The flags live on the shared entity objects, so they stay set until the
     * next bind of this row resets them.
     */
    fun setOutLineCurriculumItemClick(
        holder: ViewHolder,
        itemEntity: CurriculumClientItem
    ) {
        TrackAgent.getInstance().track("click_xkYRFfLw")
        if ("opened" == holder.mBinding.ivExpandCon.tag) {
            holder.mBinding.run {
                itemEntity.subTitleObjects?.forEach {
                    it?.isShow = false
                }
                // The nested adapter is set only when sub-items exist, so for other rows this
                // refresh is skipped.
                holder.mBinding.tvExplainList.adapter?.let {
                    it.notifyDataSetChanged()
                }
                ivExpandCon.setImageResource(R.mipmap.course_icon_outline_more_close)
                ivExpandCon.tag = "closed"
            }
        } else {
            holder.mBinding.run {
                ivExpandCon.tag = "opened"
                itemEntity.subTitleObjects?.forEach {
                    it?.isShow = true
                }
                holder.mBinding.tvExplainList.adapter?.let {
                    it.notifyDataSetChanged()
                }
                ivExpandCon.setImageResource(R.mipmap.course_icon_outline_more_open)
            }
        }
    }

    private fun setTitleView(
        tvTitle: TextView,
        curriculumName: String,
        typeName: String?,
    ) {
        // Without a type name the plain name is shown and no tag image is built.
        if (typeName.isNullOrEmpty()) {
            tvTitle.text = curriculumName
            return
        }

        val tvTitleWidth =
            ScreenUtil.getScreenWidth(tvTitle.context) - ScreenUtil.dip2px(
                tvTitle.context,
                134f
            ) //标题的文字长度最大可占用的控件宽度

        // 减去标签icon的宽度
        val maxW = tvTitleWidth - ScreenUtil.dip2px(tvTitle.context, 38f)
        val staticLayout: StaticLayout = StaticLayout.Builder.obtain(
            curriculumName,
            0,
            curriculumName.length,
            tvTitle.paint,
            tvTitleWidth
        ).build()
        val totalLine: Int = staticLayout.lineCount
        var firstLine = ""
        var secondLine = ""
        // Example: for a three-line name, line one is kept whole, line two is cut if it does not
        // fit maxW (which leaves room for the tag), and line three is discarded.
        if (totalLine > 1) {
            // 若折叠了, 则重新拼字符串, 并重新计算最后一行的字符串宽度 Start
            firstLine = curriculumName.substring(0, staticLayout.getLineEnd(0));
            secondLine = curriculumName.substring(
                staticLayout.getLineStart(1),
                staticLayout.getLineEnd(1)
            )
            // breakText returns how many characters from the start fit within maxW. A count
            // smaller than the line length means the tag would not fit after the line.
            val mCurrLineWidth =
                tvTitle.paint.breakText(secondLine, true, maxW.toFloat(), null)
            if (mCurrLineWidth < secondLine.length) {
                val ellipsis = "..."
                val ellipsisW = tvTitle.paint.measureText(ellipsis).toInt()
                // The ellipsis width is reserved so that the cut text plus "..." still fits maxW.
                // Example: with maxW at 300px and "..." measuring 20px, the line is cut to what
                // fits in 280px.
                val maxW1 = maxW - ellipsisW
                val mCurrLineWidth1 =
                    tvTitle.paint.breakText(secondLine, true, maxW1.toFloat(), null)
                val substring = secondLine.substring(0, mCurrLineWidth1)
                secondLine = "$substring$ellipsis"
            }
            // 若折叠了, 则重新拼字符串, 并重新计算最后一行的字符串宽度 End
        }

        // A single-line name is passed whole with no width check, and the tag simply follows it.
        val firstName = if (totalLine > 1) firstLine + secondLine else curriculumName

        val ssb = getTagSpannableString(
            firstName,
            typeName,
            tvTitle.context
        )
        tvTitle.text = ssb
    }

    /**
     * 初始化ImageSpan
     */
    private fun getTagSpannableString(
        firstName: String,
        tagName: String,
        context: Context
    ): SpannableString {
        // The tag text is appended as real characters and then covered by an ImageSpan over
        // exactly those characters, so the TextView draws the rendered tag view in their place.
        // Example: "Math" plus "Live" gives a span over indices 4 to 8.
        val source = StringBuffer()
        source.append(firstName)
        source.append(tagName)
        val spannableString = SpannableString(source)
        // Inflated with no parent so it can be measured on its own; the 4dp left padding puts a
        // gap between the title and the tag.
        val tagLayout = LayoutInflater.from(context).inflate(R.layout.course_tag, null)
        tagLayout.setPadding(ScreenUtil.dip2px(context, 4f), 0, 0, 0)
        val tvView = tagLayout.findViewById<TextView>(R.id.tv_tag)
        tvView.text = tagName
        val bitmap = convertViewToBitmap(tagLayout)
        val bitmapDrawable = BitmapDrawable(context.resources, bitmap)
        // The drawable bounds use the measured size, which is valid only because
        // convertViewToBitmap has already measured the view.
        bitmapDrawable.setBounds(0, 0, tagLayout.measuredWidth, tagLayout.measuredHeight)
        val imageSpan = ImageSpan(bitmapDrawable)
        val firstNameL: Int = firstName.length
        spannableString.setSpan(
            imageSpan,
            firstNameL,
            firstNameL + tagName.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Measures with UNSPECIFIED so the view takes its natural size, lays it out at that size and
     * returns the drawing cache. Measure and layout have to come before buildDrawingCache, or the
     * view would have zero size.
     */
    private fun convertViewToBitmap(view: View): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache
    }


    override fun getItemCount(): Int {
        var size = timesList.size
        // The cap applies only when it is positive and smaller than the list size.
        if (showLimitCount > 0 && size > showLimitCount) {
            size = showLimitCount
        }
        return size
    }

    /**
     * Overload with no display cap.
     */
    fun setData(list: List<CurriculumClientItem>?) {
        setData(list, -1)
    }

    /**
     * Replaces all rows; a null list leaves the adapter empty. The list is refreshed in full.
     */
    fun setData(list: List<CurriculumClientItem>?, limit: Int) {
        showLimitCount = limit
        timesList.clear()
        list?.let {
            timesList.addAll(it)
        }
        notifyDataSetChanged()
    }


}
