/*
 * Lists entrance-school assessment results for one class. Other screens open it through
 * startWithIntent, which puts the channel, class, city and class name in the intent. initView
 * reads these extras, works out fromPage, sets up the list adapter and observes the view model's
 * result LiveData. setListener starts the first load and makes the error view reload on tap. Each
 * result goes to classListData, which fills the list or shows the empty or error view. Every
 * onResume sends a view tracking event.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.ActivityEntranceSchoolAssessBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.EntranceSchoolAssessAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.EntranceSchoolAssessResultBean

import java.util.HashMap

class EntranceSchoolAssessActivity :
    BaseMvvmActivity<ActivityEntranceSchoolAssessBinding, EntranceSchoolAssessViewModel>() {

    private var selectCity: String? = null
    private var channelId: String? = null
    private var classId: String? = null
    private var className: String? = null
    private var fromPage: String?=null

    override fun getLayout(): Int {
        return R.layout.activity_entrance_school_assess
    }

    companion object {
        /**
         * Logs and returns without opening the screen if channelId or classId is null or empty;
         * selectCity and className may be null.
         */
        fun startWithIntent(
            con: Context, channelId: String? = null, classId: String? = null,
            selectCity: String? = null, className: String? = null,
        ) {
            if (TextUtils.isEmpty(channelId)) {
                LogUtil.e("open EntranceSchoolAssessActivity , channelId must not null !!!!!!")
                return
            }
            if (TextUtils.isEmpty(classId)) {
                LogUtil.e("open EntranceSchoolAssessActivity , classId must not null !!!!!!")
                return
            }
            con.startActivity(Intent(con, EntranceSchoolAssessActivity::class.java)
                .putExtra("channelId", channelId)
                .putExtra("classId", classId)
                .putExtra("selectCity", selectCity)
                .putExtra("className", className)
            )
        }
    }

    override fun initView() {
        // Each extra falls back to "", so classId is never null after this and loadData always
        // sends a request.
        classId = intent.getStringExtra("classId") ?: ""
        selectCity = intent.getStringExtra("selectCity") ?: ""
        channelId = intent.getStringExtra("channelId") ?: ""
        className = intent.getStringExtra("className") ?: ""
        // Channel "65" maps to "1" and "66" to "2"; any other channel gives null. The value goes
        // both to the adapter and to the "from" tracking field.
        fromPage = when(channelId){
            "65"->"1"
            "66"->"2"
            else -> null
        }
        val adapter = EntranceSchoolAssessAdapter(channelId, selectCity, classId, className,fromPage)
        mBinding.rvItemClassList.adapter = adapter
        observe(mViewModel.coursePkgHeaderBean, this::classListData)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from another screen, so the
        // view event can be sent more than once.
        val data = HashMap<String, String?>(3)
        data["classid"] = classId
        data["class_name"] = className
        data["from"] = fromPage
        TrackAgent.getInstance().track("view", "view_oohU8mHJ", data)
    }

    override fun setListener() {
        // Tapping the error view reloads with the same classId.
        mBinding.layoutEmpty.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                loadData()
            }
        })
        loadData()
    }

    private fun loadData() {
        classId?.let {
            mViewModel.getEntranceSchoolAssessData(it)
        }

    }

    internal fun classListData(data: BaseMvvmUiState<EntranceSchoolAssessResultBean>) {
        // A result can arrive after the screen has started closing; touching views then is
        // skipped.
        if (isFinishing || isDestroyed) {
            return
        }
        if (data.isSuccess) {
            data.data?.let {
                val adapter = mBinding.rvItemClassList.adapter as EntranceSchoolAssessAdapter
                // The old items are cleared first, so a reload replaces the list instead of adding
                // to it.
                adapter.clearData()
                // Only a null classList counts as empty; a non-null empty list takes the non-empty
                // branch.
                val isEmpty = it.classList == null
                it.diagnoseResult?.let { bean ->
                    setTitle(bean.topText ?: getString(R.string.course_entrance_school_assess_title))
                }
                // The adapter gets the same result bean once when classList is null and twice
                // otherwise, so it receives one or two entries.
                val datas = arrayListOf<EntranceSchoolAssessResultBean>()
                datas.add(it)
                if (isEmpty) {
                    mBinding.layoutEmpty.visibility = View.VISIBLE
                    mBinding.layoutEmpty.noDataView
                    mBinding.layoutEmpty.setNoDataView(getString(R.string.course_entrance_school_empty_view_text), null)
                } else {
                    datas.add(it)
                    mBinding.layoutEmpty.visibility = View.GONE
                }
                adapter.addData(datas)
            }
        } else {
            // On failure the error view shows errorMsg, and the list keeps whatever it held
            // before.
            mBinding.layoutEmpty.visibility = View.VISIBLE
            mBinding.layoutEmpty.setSystemErrorView(data.errorMsg)
        }

    }
}
