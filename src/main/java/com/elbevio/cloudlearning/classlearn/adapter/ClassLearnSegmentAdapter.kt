/*
 * Lists live-class segments. Each row shows the segment's begin and end time in hour-and-minute
 * form plus its remark, in one of two fixed colors chosen by the segment's type.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.DateUtil
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.CourseLiveSegmentBean

class ClassLearnSegmentAdapter (data: List<CourseLiveSegmentBean>) :
    BaseQuickAdapter<CourseLiveSegmentBean, BaseViewHolder>(R.layout.classlearn_item_segment,data as MutableList<CourseLiveSegmentBean>?){

    override fun convert(helper: BaseViewHolder?, item: CourseLiveSegmentBean?) {
        // A null beginTime or endTime leaves start or end null, and the string template then
        // prints the text null on that side of the dash.
        val start = item?.beginTime?.let { DateUtil.formatTime(it, DateUtil.hourMinuteFormat) }
        val end = item?.endTime?.let { DateUtil.formatTime(it, DateUtil.hourMinuteFormat) }
        helper?.setText(R.id.time,"$start-$end")
        helper?.setText(R.id.name,item?.remark)
        //高亮颜色：F09000  普通颜色：565D66
        val isHighlight = item?.type==0//0-表示高亮，1-表示不高亮
        if (isHighlight){
            helper?.setTextColor(R.id.time,Color.parseColor("#F09000"))
            helper?.setTextColor(R.id.name,Color.parseColor("#F09000"))
        }else{
            helper?.setTextColor(R.id.time,Color.parseColor("#565D66"))
            helper?.setTextColor(R.id.name,Color.parseColor("#565D66"))
        }
    }
}
