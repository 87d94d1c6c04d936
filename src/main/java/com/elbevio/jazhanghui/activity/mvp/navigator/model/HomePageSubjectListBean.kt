/*
 * Process-wide singleton that holds the subject list. setSubjectList replaces its contents, and
 * getSubjectList reads them back. The single instance is created when the ViewHolder object is
 * first used, through getINSTANCE. All callers therefore share one list, and each set call clears
 * whatever the last call stored.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model

import android.text.TextUtils

class HomePageSubjectListBean {
    private val subjectList: MutableList<PackageSubjectResponse>

    /**
     * A null argument leaves the list empty. For input [A with empty stdSubjectId, B, C], the list
     * becomes [B, C].
     */
    fun setSubjectList(subjectList: List<PackageSubjectResponse>?) {
        this.subjectList.clear()
        if (subjectList != null) {
            for (i in subjectList.indices) {
                val mActiveClassSubjectItem = subjectList[i]
                // The first entry is only kept when it has a stdSubjectId
                if (i != 0 || i == 0 && !TextUtils.isEmpty(mActiveClassSubjectItem.stdSubjectId)) {
                    this.subjectList.add(mActiveClassSubjectItem)
                }
            }
        }
    }

    /**
     * Returns the backing ArrayList itself, so later setSubjectList calls change what earlier
     * callers hold.
     */
    fun getSubjectList(): List<PackageSubjectResponse> {
        return subjectList
    }

    private object ViewHolder {
        val msgHelper = HomePageSubjectListBean()
    }

    companion object {
        private val INSTANCE: HomePageSubjectListBean = ViewHolder.msgHelper

        fun getINSTANCE(): HomePageSubjectListBean {
            return INSTANCE
        }
    }

    init {
        subjectList = ArrayList()
    }
}
