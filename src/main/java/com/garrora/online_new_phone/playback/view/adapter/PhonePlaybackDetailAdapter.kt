/*
 * Supplies the phone layouts and view holders that the base playback detail adapter needs for
 * three item kinds: interactions, key points and marks. Each layout getter pairs with the create
 * method of the same kind. Each holder looks up its views by id once, when it is built from a view
 * inflated from that layout, and fills the view properties it overrides from the base holder.
 */
package com.garrora.online_new_phone.playback.view.adapter

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import com.garrora.online_new_phone.R
import com.garrora.xol.online.playback.common.model.CatalogItem
import com.garrora.xol.online.playback.common.video.adapter.BasePlaybackDetailAdapter

/**
 * Takes the item list and context only to pass them to the base adapter, and keeps no state of its
 * own.
 */
class PhonePlaybackDetailAdapter(data: MutableList<CatalogItem>, context: Context) :
    BasePlaybackDetailAdapter(data, context) {
    override fun getKeyPointLayoutId(): Int = R.layout.item_phone_playback_detail_keypoint

    override fun getMarkLayoutId(): Int = R.layout.item_phone_playback_detail_mark

    override fun getInteractionLayoutId(): Int = R.layout.item_phone_playback_detail_interaction

    /**
     * The itemView given here has to come from the interaction layout, because the holder looks up
     * ids defined in that layout.
     */
    override fun createInteractionViewHolder(itemView: View): InteractionViewHolder {
        return PhoneInteractionViewHolder(itemView)
    }

    override fun createKeyPointViewHolder(itemView: View): KeyPointViewHolder {
        return PhoneKeyPointViewHolder(itemView)
    }

    override fun createMarkViewHolder(itemView: View): MarkViewHolder {
        return PhoneMarkViewHolder(itemView)
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. The properties are non-null,
     * so an id missing from the inflated layout makes construction fail rather than leaving a null
     * view.
     */
    inner class PhoneInteractionViewHolder(itemView: View) : InteractionViewHolder(itemView) {
        override val tvTime: AppCompatTextView
        override val tvGoto: AppCompatTextView
        override val tvTitle: AppCompatTextView
        override val tvAnswerState: AppCompatTextView

        init {
            tvTime = itemView.findViewById(R.id.tv_item_time)
            tvGoto = itemView.findViewById(R.id.tv_item_goto)
            tvTitle = itemView.findViewById(R.id.tv_item_title)
            tvAnswerState = itemView.findViewById(R.id.tv_item_answer_state)
        }
    }

    /**
     * The key point and mark layouts share the ids for time, image, error group and reload, so
     * both holders look them up the same way; each lookup searches only its own itemView.
     */
    inner class PhoneKeyPointViewHolder(itemView: View) : KeyPointViewHolder(itemView) {
        override val tvTime: AppCompatTextView
        override val tvTitle: AppCompatTextView
        override val ivUrl: AppCompatImageView
        override val groupError: Group
        override val ivReload: AppCompatImageView

        init {
            tvTime = itemView.findViewById(R.id.tv_item_time)
            tvTitle = itemView.findViewById(R.id.tv_item_title)
            ivUrl = itemView.findViewById(R.id.iv_item_url)
            // A ConstraintLayout Group, so changing its visibility shows or hides all the error
            // views it references at once.
            groupError = itemView.findViewById(R.id.group_playback_detail_error)
            ivReload = itemView.findViewById(R.id.iv_item_reload)
        }
    }

    inner class PhoneMarkViewHolder(itemView: View) : MarkViewHolder(itemView) {
        override val tvTime: AppCompatTextView
        override val ivUrl: AppCompatImageView
        override val tvDelete: AppCompatTextView
        override val groupError: Group
        override val ivReload: AppCompatImageView

        init {
            tvTime = itemView.findViewById(R.id.tv_item_time)
            ivUrl = itemView.findViewById(R.id.iv_item_url)
            tvDelete = itemView.findViewById(R.id.tv_item_delete)
            groupError = itemView.findViewById(R.id.group_playback_detail_error)
            ivReload = itemView.findViewById(R.id.iv_item_reload)
        }
    }
}
