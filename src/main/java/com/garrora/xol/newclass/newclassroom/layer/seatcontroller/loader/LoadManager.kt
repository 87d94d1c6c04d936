/*
 * Defers seat setup until the class view model publishes an init result, then builds the seat
 * views and binds their LiveData exactly once. startLoad observes initResultMutableLiveData, and
 * the first non-null result is turned into a SeatConfig from the current teaching type and the
 * result status. viewLoader consumes that config and returns a SeatVMInterface, which
 * livedataLoader then wires to both view models under the lifecycle owner. The isLoaded flag
 * blocks both a repeated startLoad after loading and any later emissions.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garrora.xol.newclass.newclassroom.layer.seatcontroller.BaseLayerUserSeatController
import com.garrora.xol.newclass.newclassroom.seat.SeatConfig
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.seat.model.reportdata.SeatReportData
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerUserSeatVM
import com.garrora.xol.newclass.online.model.InitResult
import com.garrora.xol.newclass.online.model.TeachingType

class LoadManager(val activity: Activity, val layerUserSeatVM: BaseLayerUserSeatVM, val baseClassVM: BaseClassVM, val mLifecycleOwner: LifecycleOwner,
                  val controller: BaseLayerUserSeatController<*, *>) :
    IloadManager {

    private val TAG = "LoadManager"
    private val viewLoader: ViewLoader = ViewLoader()
    private val livedataLoader: LivedataLoader = LivedataLoader()
    /**
     * Set only after both loaders have run, so any emission that arrives before then can still
     * trigger loading.
     */
    private var isLoaded = false

    private var seatVMInterface: SeatVMInterface? = null

    override fun getReportData(): SeatReportData {
        return viewLoader.reportData
    }

    override fun startLoad() {
        if (isLoaded) {
            SeatLog.infoMain(TAG, "已经加载过了 ，重复加载")
            return
        }
        // LiveData delivers an already-set value to a new observer once the owner is active, so a
        // result published before startLoad still starts loading.
        baseClassVM.initResultMutableLiveData.observe(mLifecycleOwner, object : Observer<InitResult> {
            override fun onChanged(result: InitResult?) {
                if (isLoaded) {
                    SeatLog.infoMain(TAG, "LiveData已经加载过了 ，重复加载")
                    return
                }
                // A null result leaves isLoaded false, so a later non-null value still starts
                // loading.
                if (result == null) return
                // If no teaching type has been set yet, the seats are configured as non-H5.
                val isH5 =
                    baseClassVM.teachingTypeMutableLiveData.value != null && baseClassVM.teachingTypeMutableLiveData.value?.type == TeachingType.Type.H5
                val seatConfig = SeatConfig(isH5)
                seatConfig.initStatus = result.status
                // The view loader must run first because livedataLoader binds to the
                // SeatVMInterface it returns.
                seatVMInterface = viewLoader.loaded(controller, seatConfig)
                livedataLoader.loaded(seatVMInterface!!, baseClassVM, layerUserSeatVM, mLifecycleOwner)
                isLoaded = true
            }
        })
    }

}
