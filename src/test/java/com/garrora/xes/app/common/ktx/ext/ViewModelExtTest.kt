/*
 * Tests BaseViewModel.request through a LiveData observer: each test passes a lambda as the call,
 * counts how often it runs and collects every posted state. Results arrive on the main looper, so
 * awaitStates runs that looper in 10 ms steps until enough states are seen or 5 s pass.
 */
package com.garrora.xes.app.common.ktx.ext

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.garrora.saas.corebusiness.network.exception.ERROR
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.netbusiness.model.BaseResponse
import java.net.ConnectException
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The request rules of the MVVM view models: cache then refresh, retry while the data matches a filter, failures mapped. */
@RunWith(RobolectricTestRunner::class)
class ViewModelExtTest {
    /**
     * Builds a response with the given status and data; msg is always "m" so the failure test can
     * check that the message passes through, and cached sets isNetCache.
     */
    private fun answer(status: String, data: Map<String, String>?, cached: Boolean = false) =
        BaseResponse<Map<String, String>>().apply { this.status = status; this.data = data; msg = "m"; isNetCache = cached }

    private fun awaitStates(states: List<*>, n: Int) {
        val end = System.currentTimeMillis() + 5000
        while (states.size < n && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun collect(live: MutableLiveData<BaseMvvmUiState<Map<String, String>>>): MutableList<BaseMvvmUiState<Map<String, String>>> {
        val states = mutableListOf<BaseMvvmUiState<Map<String, String>>>()
        // observeForever needs no lifecycle owner, so every posted state is kept, in order, for
        // the whole test.
        live.observeForever { states.add(it) }
        return states
    }

    @Test
    fun aCachedAnswerIsShownThenFetchedAgain() {
        val calls = AtomicInteger()
        val live = MutableLiveData<BaseMvvmUiState<Map<String, String>>>()
        val states = collect(live)
        // The first call reports a cached answer with n = 0 and the second a fresh one with n = 1,
        // so two states are expected: the cached one, then the refreshed one.
        BaseViewModel().request({ answer("0", mapOf("n" to "${calls.get()}"), calls.getAndIncrement() == 0) }, live)
        awaitStates(states, 2)
        assertEquals(2, calls.get())
        assertTrue(states[0].isNetCache)
        assertFalse(states[1].isNetCache)
        assertEquals("1", states[1].data!!["n"])
    }

    @Test
    fun retriesWhileTheDataMatchesTheFilter() {
        val calls = AtomicInteger()
        val live = MutableLiveData<BaseMvvmUiState<Map<String, String>>>()
        val states = collect(live)
        // Three 1 ms retry intervals while the call answers pending twice, then done. The filter
        // matches pending, so the call runs three times and uses two intervals, leaving one, and
        // only the final done answer is posted.
        val spaces = mutableListOf(1L, 1L, 1L)
        BaseViewModel().request({
            answer("0", mapOf("state" to if (calls.getAndIncrement() < 2) "pending" else "done"))
        }, live, spaces, mutableMapOf("state" to "pending"))
        awaitStates(states, 1)
        assertEquals(3, calls.get())
        assertEquals(1, spaces.size)
        assertEquals("done", states.single().data!!["state"])
    }

    @Test
    fun aBusinessErrorAndAFailedCallAreFailureStates() {
        val live = MutableLiveData<BaseMvvmUiState<Map<String, String>>>()
        val states = collect(live)
        val vm = BaseViewModel()
        // Status 3 with no data is a business error: its status and msg become the failure's code
        // and message.
        vm.request({ answer("3", null) }, live)
        awaitStates(states, 1)
        // A thrown ConnectException becomes a failure whose code is the network-connect error.
        vm.request({ throw ConnectException("refused") }, live)
        awaitStates(states, 2)
        assertFalse(states[0].isSuccess)
        assertEquals("3", states[0].code)
        assertEquals("m", states[0].errorMsg)
        assertFalse(states[1].isSuccess)
        assertEquals(ERROR.NETWORK_CONNECT_ERROR.toString(), states[1].code)
    }
}
