/*
 * Shows a playback catalog as a RecyclerView list in which each CatalogItem becomes a key point,
 * mark, interaction or header row, chosen from the item's type string. getItemViewType maps that
 * string to a Detail_TYPE value. onCreateViewHolder then inflates a layout and builds the holder a
 * subclass supplies for that value, and onBindViewHolder parses the item's JSON body into the
 * matching model before filling the row. Taps reach the listener set by setCatalogActionListener
 * with code 1, 2 or 3 depending on what was tapped. A mark can be deleted after a confirmation
 * dialog, which edits the shared data list in place, while refreshData and updateCatalogItem
 * replace that list whole.
 */
package com.garrora.xol.online.playback.common.video.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xol.base.business.utility.TimeUtil
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.LearningMarkNetLogic
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.MarkListBean
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType
import com.garrora.xol.online.playback.R
import com.garrora.xol.online.playback.common.InteractionAnswerStatusEnum
import com.garrora.xol.online.playback.common.model.CatalogItem
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel
import com.garrora.xol.online.playback.common.model.PlaybackKeyPointBean
import com.garrora.xol.online.playback.common.video.view.BaseStructureView
import com.garrora.xol.online.playback.common.view.PlayBackCustomDialog

/**
 * Every adapter callback reads data by position, and the list may be replaced later, so the list
 * seen at bind time need not be the one present when a delete response arrives. Subclasses supply
 * the three row layouts and holders, and context is used for inflating, for Glide and for resource
 * lookups.
 */
abstract class BasePlaybackDetailAdapter (var data: MutableList<CatalogItem>, var context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the latest delete confirmation dialog; each delete tap builds and shows a new one and
     * overwrites this reference.
     */
    protected var dialog :PlayBackCustomDialog? = null

    /**
     * Null until setCatalogActionListener is called; every use goes through a safe call, so taps
     * before then do nothing.
     */
    protected var listener : BaseStructureView.PlaybackCatalogActionListener? = null

    /**
     * The Int values are the RecyclerView view types that getItemViewType returns and
     * onCreateViewHolder switches on; ELSE, with value 0, selects the header row.
     */
    enum class Detail_TYPE(val value:Int){
        KEY_POINT_TYPE(1),
        MARK_TYPE(2),
        INTERACTION_TYPE(3),
        ELSE(0);
    }

    /**
     * Expected values of CatalogItem.type. Both interaction strings map to the same view type, so
     * record and on-demand interactions share one holder and one bind path.
     */
    companion object {
        const val LEARNING_POINT = "learningPoint"
        const val MARK = "mark"
        const val INTERACTION_RECORD = "recordInteraction"
        const val INTERACTION_VOD = "vodInteraction"
    }

    fun setCatalogActionListener(listener: BaseStructureView.PlaybackCatalogActionListener) {
        this.listener= listener
    }

    /**
     * Example: an item whose type is "vodInteraction" yields 3, and any type string not listed
     * here yields 0, so that item is shown as a header.
     */
    override fun getItemViewType(position: Int): Int {
        return when(data[position].type) {
            LEARNING_POINT -> {
                Detail_TYPE.KEY_POINT_TYPE.value
            }
            MARK -> {
                Detail_TYPE.MARK_TYPE.value
            }
            INTERACTION_RECORD -> {
                Detail_TYPE.INTERACTION_TYPE.value
            }
            INTERACTION_VOD -> {
                Detail_TYPE.INTERACTION_TYPE.value
            }
            else -> {
                Detail_TYPE.ELSE.value
            }
        }
    }

    /**
     * Only the layout ids and holder classes come from the subclass. Any other viewType falls to
     * the fixed header layout, so every view type gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Detail_TYPE.KEY_POINT_TYPE.value -> {
                val view =
                    LayoutInflater.from(context).inflate(getKeyPointLayoutId(),parent,false)
                createKeyPointViewHolder(view)
            }
            Detail_TYPE.MARK_TYPE.value -> {
                val view =
                    LayoutInflater.from(context).inflate(getMarkLayoutId(),parent,false)
                createMarkViewHolder(view)
            }
            Detail_TYPE.INTERACTION_TYPE.value -> {
                val view =
                    LayoutInflater.from(context).inflate(getInteractionLayoutId(),parent,false)
                createInteractionViewHolder(view)
            }else -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.online_xolsc_playback_header,parent,false)
                HeaderHolder(view)
            }
        }
    }

    /**
     * Layout inflated for key point rows; the holder built from it must expose the views that
     * KeyPointViewHolder declares.
     */
    abstract fun getKeyPointLayoutId():Int

    abstract fun createKeyPointViewHolder(itemView: View): KeyPointViewHolder

    abstract fun getMarkLayoutId():Int

    abstract fun createMarkViewHolder(itemView: View): MarkViewHolder

    abstract fun getInteractionLayoutId():Int

    abstract fun createInteractionViewHolder(itemView: View): InteractionViewHolder

    /**
     * Header rows are counted too, so adapter positions index straight into data.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each row's bodyStr is parsed afresh on every bind, and nothing parsed is kept. The branch is
     * picked by the holder's class, which matches the item because both came from getItemViewType
     * for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val curItem = data[position]
        when (holder) {
            is KeyPointViewHolder -> {
                // The body becomes a PlaybackKeyPointBean. Its name, or a fixed default title when
                // name is null, fills the title, and its preview URL goes to the picture loader.
                val item = GsonUtils.parseJsonWithGson(curItem.bodyStr, PlaybackKeyPointBean::class.java)
                holder.tvTime.text = TimeUtil.convertTimeFormat(curItem.offsetTime.toLong())
                holder.tvTitle.text = item.name ?: "重点标记"
                dealErrorPicShow(item.previewPictureUrl, holder)
                // A row tap reports action code 2 with the unparsed CatalogItem, the same code
                // that mark and interaction rows use for a row tap.
                holder.itemView.setOnClickListener {
                    listener?.action(curItem,2)
                }
            }
            is MarkViewHolder -> {
                // A mark body carries the id sent with the delete request and the courseware
                // screenshot shown as the picture; mark rows have no title view.
                val item = GsonUtils.parseJsonWithGson(curItem.bodyStr, MarkListBean.StudentLearningMarkDTOSBean::class.java)
                holder.tvTime.text = TimeUtil.convertTimeFormat(curItem.offsetTime.toLong())
                dealErrorPicShow(item.coursewareScreenshotUrl, holder)
                // Tapping delete asks for confirmation before the delete request is sent. The
                // captured position is checked again when the response arrives.
                holder.tvDelete.setOnClickListener {
                    showDeleteMarkDialog(position,item.id)
                }
                holder.itemView.setOnClickListener {
                    listener?.action(curItem,2)
                }
            }
            is InteractionViewHolder -> {
                // The parse result is used through safe calls, so a body that parses to null
                // leaves only the time and the cleared title.
                val interactionData = GsonUtils.parseJsonWithGson(curItem.bodyStr,
                    PlayBackInteractionTimesModel::class.java)
                holder.tvTime.text = TimeUtil.convertTimeFormat(curItem.offsetTime.toLong())
                // If the body has no activity type, the title is cleared here so a recycled holder
                // does not keep whatever it last showed.
                holder.tvTitle.text = ""
                interactionData?.actInfo?.actType?.let {
                    var interactionType = InteractEventType.getInteractType(it)
                    // For a question challenge, the number of queIds picks the label. With three
                    // ids the count is 3 and the type's own name is shown; one id, an empty list
                    // or no list at all gives the fixed single-question label.
                    if(interactionType.type == InteractEventType.QUESTION_CHALLENGE.type){
                        val value = interactionData.actInfo.queIds?.size?:1
                        if(value > 1){
                            //多题闯关
                            holder.tvTitle.text = interactionType.getName()
                        }else{
                            //单题闯关
                            holder.tvTitle.text = "单题闯关"
                        }
                    }else{
                        //其他普通互动
                        holder.tvTitle.text = interactionType.getName()
                    }
                }
                // The goto button reports code 1, unlike the row tap's code 2, so the listener can
                // tell the two apart.
                holder.tvGoto.setOnClickListener {
                    listener?.action(curItem,1)
                }

                // An empty or null status hides this badge altogether; see setAnswerState.
                holder.tvAnswerState.setAnswerState(curItem.status)
                holder.itemView.setOnClickListener {
                    listener?.action(curItem,2)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Declares the views a subclass's key point holder must provide; the error group and reload
     * image are driven by dealErrorPicShow.
     */
    abstract inner class KeyPointViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

        abstract val tvTitle : AppCompatTextView

        abstract val tvTime : AppCompatTextView

        abstract val ivUrl : AppCompatImageView

        abstract val groupError : Group

        abstract val ivReload : AppCompatImageView
    }

    /**
     * Mark rows add a delete button and have no title; the error group and reload image follow the
     * same failed-picture flow as key point rows.
     */
    abstract inner class MarkViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

        abstract val tvTime : AppCompatTextView

        abstract val ivUrl : AppCompatImageView

        abstract val tvDelete : AppCompatTextView

        abstract val groupError : Group

        abstract val ivReload : AppCompatImageView
    }

    /**
     * Interaction rows show no picture, so this holder has no error or reload views.
     */
    abstract inner class InteractionViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

        abstract val tvTitle : AppCompatTextView

        abstract val tvTime : AppCompatTextView

        abstract val tvGoto : AppCompatTextView

        abstract val tvAnswerState : AppCompatTextView

    }

    /**
     * An empty or null state hides the badge and returns before any styling. Any other value makes
     * the badge visible, with text, color and background taken from the matching
     * InteractionAnswerStatusEnum entry. Example: the RIGHT status gets the right-answer color and
     * background, while an unrecognised string still shows a fixed unanswered label with the same
     * resources as BLANK.
     */
    private fun AppCompatTextView.setAnswerState(answerState: String? = "") {
        if (TextUtils.isEmpty(answerState)) {
            visibility = View.GONE
            return
        }

        // The starting values equal the BLANK styling, and every when branch reassigns all three.
        var status = ""
        var colorId = R.color.online_xolsc_playback_ffffff_60
        var drawableId = R.drawable.online_xolsc_playback_catalog_interaction_no_answer_bg

        when (answerState) {
            InteractionAnswerStatusEnum.BLANK.status -> {
                status = InteractionAnswerStatusEnum.BLANK.value
                colorId = R.color.online_xolsc_playback_ffffff_60
                drawableId = R.drawable.online_xolsc_playback_catalog_interaction_no_answer_bg
            }
            InteractionAnswerStatusEnum.RIGHT.status -> {
                status = InteractionAnswerStatusEnum.RIGHT.value
                colorId = R.color.online_xolsc_playback_41cf6f
                drawableId = R.drawable.online_xolsc_playback_catalog_interaction_right_answer_bg
            }
            InteractionAnswerStatusEnum.WRONG.status -> {
                status = InteractionAnswerStatusEnum.WRONG.value
                colorId = R.color.online_xolsc_playback_f2555f
                drawableId = R.drawable.online_xolsc_playback_catalog_interaction_error_answer_bg
            }
            InteractionAnswerStatusEnum.COMPLETE.status -> {
                status = InteractionAnswerStatusEnum.COMPLETE.value
                colorId = R.color.online_xolsc_playback_41cf6f
                drawableId = R.drawable.online_xolsc_playback_catalog_interaction_right_answer_bg
            }
            InteractionAnswerStatusEnum.INCOMPLETE.status -> {
                status = InteractionAnswerStatusEnum.INCOMPLETE.value
                colorId = R.color.online_xolsc_playback_ffffff_60
                drawableId = R.drawable.online_xolsc_playback_catalog_interaction_no_answer_bg
            }
            else -> {
                status = "未答"
                colorId = R.color.online_xolsc_playback_ffffff_60
                drawableId = R.drawable.online_xolsc_playback_catalog_interaction_no_answer_bg
            }
        }
        visibility = View.VISIBLE
        text = status
        // Resources are resolved through the adapter's context rather than the view's own.
        setBackgroundDrawable(ContextCompat.getDrawable(this@BasePlaybackDetailAdapter.context, drawableId))
        setTextColor(this@BasePlaybackDetailAdapter.context.getColor(colorId))
    }

    /**
     * Used for any item whose type is not one of the known strings; onBindViewHolder binds nothing
     * into it.
     */
    inner class HeaderHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Loads picUrl into the holder's image with a loading placeholder and 24-pixel rounded
     * corners. There is one branch per holder type, each with the same listener logic, and other
     * holder types are ignored. On failure the listener shows the error group, clears the image
     * and arms the reload button, then returns true so Glide treats the failure as handled. On
     * success it hides the error group and returns false so Glide still sets the image.
     */
    private fun dealErrorPicShow(picUrl:String,holder: RecyclerView.ViewHolder){
        if(holder is KeyPointViewHolder) Glide.with(context).load(picUrl).placeholder(context.getResources().getDrawable(R.drawable.online_xolsc_playback_detail_loading,null))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.groupError.visibility = View.VISIBLE
                        holder.ivUrl.setImageDrawable(null)
                        // A reload tap starts a new load with the placeholder and hides the error
                        // group at once, without waiting for the result.
                        holder.ivReload.setOnClickListener {
                            Glide.with(context).load(picUrl)
                                .placeholder(context.getResources()
                                    .getDrawable(R.drawable.online_xolsc_playback_detail_loading,
                                        null))
                                .into(holder.ivUrl)
                            holder.groupError.visibility = View.GONE
                        }
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.groupError.visibility = View.GONE
                        return false
                    }

                }).apply(RequestOptions.bitmapTransform(RoundedCorners(24))).into(holder.ivUrl)
        else if (holder is MarkViewHolder) Glide.with(context).load(picUrl).placeholder(context.getResources().getDrawable(R.drawable.online_xolsc_playback_detail_loading,null))
            .listener(object : RequestListener<Drawable> {
                // Mark rows handle a failed screenshot the same way as key point rows above: show
                // the error group, clear the image and let the reload button try again.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.groupError.visibility = View.VISIBLE
                    holder.ivUrl.setImageDrawable(null)
                    holder.ivReload.setOnClickListener {
                        Glide.with(context).load(picUrl)
                            .placeholder(context.getResources()
                                .getDrawable(R.drawable.online_xolsc_playback_detail_loading,
                                    null))
                            .into(holder.ivUrl)
                        holder.groupError.visibility = View.GONE
                    }
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.groupError.visibility = View.GONE
                    return false
                }

            }).apply(RequestOptions.bitmapTransform(RoundedCorners(24))).into(holder.ivUrl)
    }

    /**
     * Replaces the list reference and redraws every row; a delete response still pending then
     * searches this new list by identity.
     */
    fun refreshData(data: MutableList<CatalogItem>) {
        this.data =data
        notifyDataSetChanged()
    }

    /**
     *--------------------------------------------------------------------------------------------------
     * 删除标记相关
     *--------------------------------------------------------------------------------------------------
     */
    private fun showDeleteMarkDialog(position :Int,id: String) {
        // The dialog is built non-cancelable and ignores outside touches. The cancel button does
        // nothing here, and confirm passes the position and id on to deleteMarkItem.
        dialog = PlayBackCustomDialog.Builder(context)
                .setTitle("确定删除该标记吗？")
                .setNegativeButton("取消") { dialog, which ->}
                .setPositiveButton("确定") { dialog, which ->
                    deleteMarkItem(position,id)
                }
                .setCanceledOnTouchOutside(false).setCancelable(false).create() as PlayBackCustomDialog
        dialog?.show()
    }

    /**
     * 删除标记
     */
    private fun deleteMarkItem(position :Int,id :String) {
        // The item is taken by position when confirm is pressed, so the response can find the same
        // object later; getOrNull gives null if the position is already past the end.
        val item = data.getOrNull(position)
        // id names the mark to delete. Nothing in this adapter changes until onSuccess, and its
        // Int result is not read.
        LearningMarkNetLogic.deleteMarkItem(object : LearningMarkNetLogic.LearningMarkCallBack<Int> {
            override fun onSuccess(t: Int?) {
                // This runs after the network call returns, so the row is looked up again: an
                // earlier delete may have shifted it, and a replaced list may no longer hold it.
                val position = data.indexOfFirst { it === item }
                if(item == null || position < 0) return
                val curData = data[position]
                // The listener receives the removed item with code 3 before the item leaves the
                // list.
                listener?.action(curData,3)
                // After removal the rows below move up by one, so their range is redrawn too.
                // Example: removing index 2 from five items leaves four, and rows 2 and 3 are
                // refreshed.
                data.removeAt(position)
                notifyItemRemoved(position)
                if(position < data.size){
                    notifyItemRangeChanged(position,data.size - position)
                }
            }

            // A failed delete leaves the list and its rows as they were.
            override fun onError(message: String?) {

            }
        },id)
    }

    /**
     * A null argument is ignored and the current rows stay. The list passed in must support
     * removal, because it becomes data and a later mark delete calls removeAt on it.
     */
    fun updateCatalogItem(data: List<CatalogItem>?) {
        if (data == null) return

        this.data = data as MutableList<CatalogItem>
        notifyDataSetChanged()
    }
}
