/*
 * Supplies ViewPager2 pages, one per entry of paramsMap in insertion order, building
 * HomeNewFragment for subjectId "00" and SubjectModeFirstFragment otherwise. Item ids come from
 * each SubjectDataParamBean.randomLongId; getItemId and containsItem expose them so
 * FragmentStateAdapter can match existing fragments to entries, and refresh uses them to find a
 * live page fragment and ask it to reload.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.mvvm.home.fragment.HomeNewFragment
import com.garrora.xes.business.course.mvvm.home.fragment.SubjectModeFirstFragment
import com.elbevio.business.Business

class SubjectPagerAdapter constructor(private val mContainerFragment: Fragment,
                                      private var paramsMap: LinkedHashMap<SubjectBean, SubjectDataParamBean>,
                                      private val type: Int = 0,
                                      private val sceneSource: String,
                                      private val onViewHeightChanged: BaseMvvmFragment.OnViewHeightChanged?
): FragmentStateAdapter(mContainerFragment) {

    override fun getItemCount(): Int {
        return paramsMap.size
    }

    override fun createFragment(position: Int): Fragment {
        // elementAt walks the map's values, so positions follow insertion order and each lookup is
        // linear in the map size.
        return if(paramsMap.values.elementAt(position).subjectId == "00"){
            HomeNewFragment()
        }else{
            SubjectModeFirstFragment.newInstance(paramsMap.values.elementAt(position), type = type, sceneSource = sceneSource, onViewHeightChanged = onViewHeightChanged)
        }
    }

    override fun getItemId(position: Int): Long {
        return paramsMap.values.elementAt(position).randomLongId
    }

    /**
     * FragmentStateAdapter calls this to decide whether a kept fragment still belongs to an entry,
     * so ids must be unique across entries.
     */
    override fun containsItem(itemId: Long): Boolean {
        paramsMap.forEach {
            if(it.value.randomLongId == itemId){
                return true
            }
        }
        return false
    }

    /**
     * Page fragments implement this to be reloaded through refresh(index).
     */
    interface Refreshable {
        fun refresh()
    }

    fun refresh(index: Int){
        // FragmentStateAdapter tags each page fragment "f" plus its item id in the container's
        // childFragmentManager, so this finds the page only once it has been created and while it
        // is still attached.
        mContainerFragment.childFragmentManager
            .findFragmentByTag("f${getItemId(index)}")?.let {
                if(it is Refreshable) {
                    it.refresh()
                }
            }?:let {
                if (Business.getInstance().isDebug) {
                    throw NullPointerException("$index fragment 是空")
                }
        }
    }
}
