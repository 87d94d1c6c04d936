/*
 * Fills a grid of numbered answer-sheet cells, one per question bundle, and gives each cell a
 * background that reflects the adapter's fixed Type mode. Cells are sized from the parent width
 * when their holder is created. Tapping a cell reports its position through the listener given to
 * setListener. GridItemDecoration spaces the rows apart but leaves no gap above the first row.
 */
package com.garrora.xol.newclass.interact.handwriting.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xol.newclass.interact.R
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle
import com.garrora.xol.newclass.interact.utility.DelayedOnClickListener

/**
 * A null mList gives zero items, and type is a val, so showing the cells in another mode takes a
 * new adapter.
 */
class HwFrameViewAdapter(val context: Context,val mList:List<BaseQuestionBundle>?, val currentPosition:Int, val type: Type):
    RecyclerView.Adapter<HwFrameViewAdapter.ViewHolder>(){
    private var mListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view:View = LayoutInflater.from(context).inflate(R.layout.online_xolsc_item_handwriting_frame_view,parent,false)
        if (view is ViewGroup) {
            // The first child is resized only when the inflated root is a ViewGroup with exactly
            // one child that already has layout params.
            if (view.childCount == 1) {
                view.getChildAt(0).apply {
                    val layoutParams = this.layoutParams
                    if (layoutParams != null) {
                        // Keeps the cell square at 56/848 of the parent width: an 848 px parent
                        // gives 56 px and a 424 px parent gives 28 px, with integer division
                        // truncating, and a parent whose width is still 0 gives a 0 px cell.
                        layoutParams.width = parent.width * 56 / 848
                        layoutParams.height = parent.width * 56 / 848
                    }
                }
            }
        }
        return  ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList?.size?:0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Labels are 1-based, so position 0 shows "1".
        holder.tvContent.text = (position+1).toString()
        val item = mList?.get(position)
        // A null element gets only its label, with no background and no click listener.
        item?.let {
            when(type){
                Type.INIT ->{
                    holder.tvContent.setBackgroundResource(R.drawable.online_xolsc_shape_handwriting_no_answer_bg)
                }
                Type.RIGHT_OR_WRONG ->{
                    // Unanswered items keep the no-answer background even in this mode, and only
                    // answered ones are coloured by isRight.
                    if (item.isAnswer()){
                        holder.tvContent.setBackgroundResource(if (item.isRight) R.drawable.online_xolsc_selector_handwriting_answer_right_bg else R.drawable.online_xolsc_selector_handwriting_answer_wrong_bg)
                    }else{
                        holder.tvContent.setBackgroundResource(R.drawable.online_xolsc_shape_handwriting_no_answer_bg)
                    }
                }
                Type.ANSWER_OR_NOANSWER ->{
                    holder.tvContent.setBackgroundResource(if (item.isAnswer()) R.drawable.online_xolsc_selector_answered_bg else R.drawable.online_xolsc_shape_handwriting_no_answer_bg)
                }
            }
            // mListener is read at click time, so a listener set after binding still receives
            // taps, and the reported index is the position captured at bind time.
            holder.tvContent.setOnClickListener(object : DelayedOnClickListener() {
                override fun doOnClick(view: View) {
                    mListener?.itemClick(position)
                }
            })
        }
    }

    interface ItemClickListener {
        fun itemClick(position: Int)
    }

    fun setListener(listener: ItemClickListener?){
        mListener = listener
    }



    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: AppCompatTextView = itemView.findViewById(R.id.tv_content)

    }

    /**
     * top is the gap above each cell and mCloum is the column count, so with 5 columns positions 0
     * to 4 get 0 and position 5 onward gets top.
     */
    class GridItemDecoration(val top:Int,val mCloum:Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view) // item position
            if(position < mCloum){ //这是为了去除第一行的top
                outRect.top = 0
            }else{
                outRect.top = top
            }
        }
    }

    /**
     * INIT shows every cell as unanswered, ANSWER_OR_NOANSWER marks the answered cells, and
     * RIGHT_OR_WRONG colours answered cells by correctness.
     */
    enum class Type{
        ANSWER_OR_NOANSWER,RIGHT_OR_WRONG,INIT
    }

}
