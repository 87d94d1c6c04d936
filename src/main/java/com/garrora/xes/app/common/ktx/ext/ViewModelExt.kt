/*
 * Runs a BaseViewModel's suspend call on the IO dispatcher inside viewModelScope and returns the
 * BaseResponse on the main thread. The result goes either to callbacks or, as a BaseMvvmUiState,
 * to a MutableLiveData. Every public LiveData overload passes into one private request. That
 * request can delay the first call, repeat it on a list of intervals while the data matches a map
 * of field values (or, when polling, until it matches), and run it again when a response reports
 * isNetCache(). Thrown errors become failure states through ExceptionEngine.
 */
package com.garrora.xes.app.common.ktx.ext

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garrora.saas.corebusiness.network.exception.ExceptionEngine
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.business.Business
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns the second type argument of obj's direct generic superclass; the cast throws
 * ClassCastException when that superclass is not parameterized.
 */
inline fun <reified VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as VM
}

/**
 * Same as getVmClazz but reads the first type argument, index 0.
 */
inline fun <reified VM> getFirstVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}

/**
 * Repeated calls with the same class on the same activity return the same instance while its store
 * lives.
 */
fun <T: ViewModel> AppCompatActivity.getViewModel(clazz: Class<T>): T {
    return ViewModelProvider(this).get(clazz)
}

/**
 * Scoped to the fragment itself, so each fragment gets its own instance rather than sharing the
 * activity's.
 */
fun <T: ViewModel> Fragment.getViewModel(clazz: Class<T>): T {
    return ViewModelProvider(this).get(clazz)
}

/**
 * success gets responses whose isSuccess() is true and fail gets the rest. A thrown exception
 * reaches fail as a new response whose status is the exception code as a string and whose msg is
 * its showMsg.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (BaseResponse<T>) -> Unit, fail: (BaseResponse<T>) -> Unit = {}
): Job {
    // 创建协程
    return viewModelScope.launch(Dispatchers.Main) {

        // runCatching catches exceptions from block, so they never escape the coroutine; only
        // block runs on IO, and the callbacks run on Main.
        runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            if (it.isSuccess()) {
                success(it)
            } else {
                fail(it)
            }
            // A response flagged isNetCache() starts the same block again with the same callbacks,
            // so callers can receive two deliveries.
            if(it.isNetCache()) {
                request(block, success, fail)
            }
        }.onFailure {
            val exception = ExceptionEngine.handleException(it)
            val response = BaseResponse<T>()
            response.status = exception.code.toString()
            response.msg =exception.showMsg
            fail(response)
        }
    }
}

/**
 * Thrown exceptions go to netFail rather than dataFail, so callers can tell a failure reported in
 * a response from a call that produced none.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    dataSuccess: (BaseResponse<T>) -> Unit, dataFail: (BaseResponse<T>) -> Unit, netFail: (BaseResponse<T>) -> Unit
) : Job{
    return viewModelScope.launch(Dispatchers.Main) {
        runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            if (it.isSuccess()) {
                dataSuccess(it)
            } else {
                dataFail(it)
            }
            if(it.isNetCache()) {
                request(block, dataSuccess, dataFail, netFail)
            }
        }.onFailure {
            val exception = ExceptionEngine.handleException(it)

            val response = BaseResponse<T>()
            response.status = exception.code.toString()
            response.msg =exception.showMsg
            netFail(response)
        }
    }

}

/** request(block, liveData) with the view model passed first, the form some callers use. */
@JvmName("requestOf")
fun <T> request(
    viewModel: BaseViewModel,
    block: suspend () -> BaseResponse<T>,
    liveData: MutableLiveData<BaseMvvmUiState<T>>
): Job = viewModel.request(block, liveData)

fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    liveData: MutableLiveData<BaseMvvmUiState<T>>
) : Job{
    return request(
            block,
            liveData, null, null
        )
}

/**
 * requestParams is not used for the call; it is only copied into the success state for observers.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    liveData: MutableLiveData<BaseMvvmUiState<T>>,
    requestParams: JsonObject?
) : Job{
    return request(
            block,
            liveData, null, null, requestParams = requestParams
        )
}

/**
 * retrySpace is consumed in place, one entry per retry, so the caller's list shrinks as retries
 * happen.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    liveData: MutableLiveData<BaseMvvmUiState<T>>,
    retrySpace: MutableList<Long>?, filter: MutableMap<String, String>?
) : Job {
    return request(
        block,
        liveData, retrySpace, filter, 0
    )
}

/**
 * Polls: the request is repeated after each loopDelay interval until the data matches every
 * completeCondition value (the opposite of the retry filter above, which repeats while it matches).
 */
@JvmName("requestUntilComplete")
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    liveData: MutableLiveData<BaseMvvmUiState<T>>,
    loopDelay: List<Long>?, completeCondition: Map<String, String>?
) : Job {
    // Copies the inputs so the caller's collections are not consumed. Example: loopDelay [1000,
    // 2000] and condition {state: done}. A pending answer waits 1000 ms, a second pending one
    // waits 2000 ms, and the third answer is published whatever it holds because no intervals
    // remain.
    return request(
        block,
        liveData, loopDelay?.toMutableList(), completeCondition?.toMutableMap(), 0, retryOnMatch = false
    )
}

/**
 * Waits delayTime ms on the IO dispatcher before block runs.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    liveData: MutableLiveData<BaseMvvmUiState<T>>,
    delayTime: Long
) : Job{
    return request(
            block,
            liveData, null, null, delayTime
        )
}

private fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    liveData: MutableLiveData<BaseMvvmUiState<T>>,
    retrySpace: MutableList<Long>?, filter: MutableMap<String, String>?, delayTime: Long = 0,
    delayListener: () -> Unit = {}, requestParams: Any? = null, retryOnMatch: Boolean = true
) : Job {
    // 创建协程
    return viewModelScope.launch(Dispatchers.Main) {

        runCatching {
            withContext(Dispatchers.IO) {
                // Only the first attempt is delayed, because retries pass 0; delayListener runs on
                // IO after the wait and before block.
                if (delayTime > 0) {
                    delay(delayTime)
                    delayListener.invoke()
                }
                block()
            }
        }.onSuccess {
            // Non-success responses are published as failures without retry. Messages that are
            // empty or longer than 100 characters are replaced by the generic data-error string.
            if (!it.isSuccess()) {
                liveData.value = BaseMvvmUiState(false, it.status, it.data,
                    if (TextUtils.isEmpty(it.msg) || it.msg.length > 100) {
                        Business.getInstance().application.getString(com.garrora.xes.app.common.ktx.R.string.course_common_tips_data_error)
                    } else {
                        it.msg
                    }, it.getRequestId(), it.isNetCache()
                )
                return@onSuccess
            }
            // Retry while the data still matches every filter value and retry intervals remain
            var flag = false
            // flag stays false, meaning publish, unless intervals remain, the filter is non-empty
            // and data is non-null. In that case it is true only when every filter key's value in
            // data, serialized to JSON with Gson, equals the expected string.
            if (!retrySpace.isNullOrEmpty()) {
                if (!filter.isNullOrEmpty()) {
                    if (it.data != null) {
                        flag = true
                        val asJsonObject = Gson().toJsonTree(it.data).asJsonObject
                        for (key in filter.keys) {
                            if (!TextUtils.equals(asJsonObject.get(key).asString, filter[key])) {
                                flag = false
                                break
                            }
                        }
                    }
                }
            }
            // Polling mode flips the result, so retries continue while the data does not match;
            // null data counts as a miss and is retried.
            if (!retryOnMatch && !retrySpace.isNullOrEmpty() && !filter.isNullOrEmpty()) {
                flag = !flag
            }
            if (!flag) {
                liveData.value = BaseMvvmUiState(true, data = it.data, requestId = it.getRequestId(), isNetCache = it.isNetCache(), requestParams = requestParams)
                // The re-run uses the two-argument overload, so intervals, filter and
                // requestParams are not passed on.
                if(it.isNetCache()) {
                    request(block, liveData)
                }
            } else {
                // Takes the head interval, suspends for it without blocking Main, then launches a
                // new coroutine with the shortened list; an interval of 0 retries immediately.
                val space: Long = retrySpace?.get(0) ?: 0
                retrySpace?.removeAt(0)
                if (space > 0) {
                    delay(space)
                }
                request(
                    block,
                    liveData, retrySpace, filter, 0, delayListener, retryOnMatch = retryOnMatch
                )
            }
        }.onFailure {
            val exception = ExceptionEngine.handleException(it)
            // A failure state carries the ExceptionEngine code and message and no data.
            liveData.value = BaseMvvmUiState(false, exception.code.toString(), errorMsg = exception.showMsg)
        }
    }
}

/**
 * Registers callback on owner only if liveData has no observers yet, so repeated calls add no
 * second callback; null states are skipped.
 */
fun <T> BaseViewModel.requestAndCallback(
    block: suspend () -> BaseResponse<T>,
    liveData: MutableLiveData<BaseMvvmUiState<T>>,
    callback: (BaseMvvmUiState<T>) -> Unit
) :Job {
    if(!liveData.hasObservers()){
        liveData.observe(owner) {
            if (it != null) {
                callback(it)
            }
        }
    }

    return request(
        block,
        liveData
    )
}
