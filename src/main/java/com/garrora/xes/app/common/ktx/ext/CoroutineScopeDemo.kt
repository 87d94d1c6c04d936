/*
 * Shows coroutine behaviour in a view model by logging thread names and ids: runBlocking blocks
 * the caller, launch returns at once, suspend calls run one after another, and two async children
 * run at the same time on the IO dispatcher. Each test method logs from its own thread after
 * starting a coroutine, so the log order shows what waited. The two suspend helpers only delay and
 * return fixed values.
 */
package com.garrora.xes.app.common.ktx.ext

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CoroutineScopeDemo : BaseViewModel() {

    fun testRunBlocking() {
        //主线程执行
        Log.e("lsw", "主线程开始：${Thread.currentThread()}")
        // Blocks the calling thread until the loop ends, about 5 × 1000 ms, so 执行结束 logs only
        // after all five iterations.
        runBlocking {
            //创建协程域
            for (i in 0..4) {
                //循环5次，每次延迟1000ms
                Log.e("lsw", "协程执行$i 线程id：${Thread.currentThread().id}")
                delay(1000)
            }
        }
        Log.e("lsw", "执行结束")
    }

    //使用协程作用域来启动只需要主要简单的在委托中调用launch方法即可
    fun testLaunch() {
        //这里是在主线程启动的协程
        Log.e("lsw", "主线程开始：${Thread.currentThread()}")
        // Returns at once; iteration 0 may log first, then 执行结束, then iterations 1 to 4 a second
        // apart, because delay suspends instead of blocking.
        viewModelScope.launch {
            //创建协程域
            for (i in 0..4) {
                //循环5次，每次延迟1000ms
                Log.e("lsw", "协程执行$i 线程id：${Thread.currentThread().id}")
                delay(1000)
            }
        }
        Log.e("lsw", "执行结束")
        //查看log可以看到主线程内的协程是异步执行的
    }


    //suspend的用法，suspend修饰的函数会挂起当前协程而不阻塞线程，在写法上，和普通的函数基本一样。
    fun testSuspend() {
        viewModelScope.launch {
            Log.e("lsw", "协程开始 + ${Thread.currentThread().name}")
            // These calls run in order, 3 s then 4 s, so setUserInfo runs about 7 s after start;
            // getUserInfo's result is discarded.
            val token = getToken()
            getUserInfo()
            setUserInfo(token)
            Log.e("lsw", "协程结束：suspend调用后+ ${Thread.currentThread().name}\"")
        }
        for (i in 0..4) {//主线程执行
            Log.e("lsw", "主线程执行$i+ ${Thread.currentThread().name}\"")
        }
        Log.e("lsw", "执行结束")
    }

    fun testAsync() {
        viewModelScope.launch {//创建协程
            Log.e("lsw", "协程开始 + ${Thread.currentThread().name}")
            // Both children start before either is awaited, so their delays overlap and the
            // results are ready after about 4 s, not 7.
            val token = async { //创建异步子协程，在IO线程执行
                withContext(Dispatchers.IO) {
                    getToken()
                }
            }
            val isSuccess = async { //创建异步子协程，在IO线程执行
                withContext(Dispatchers.IO) {
                    getUserInfo()
                }
            }
            Log.e(
                "lsw",
                "协程中间：async调用后+ ${Thread.currentThread().name}\""
            )
            // String plus Boolean concatenates, giving "1234567890true".
            val userinfo = token.await() + isSuccess.await() //等待异步协程完成
            setUserInfo(userinfo) //打印异步结果
            Log.e("lsw", "协程结束+ ${Thread.currentThread().name}\"")
        }
        for (i in 0..4) {//主线程执行
            Log.e("lsw", "主线程执行$i+ ${Thread.currentThread().name}\"")
        }
        Log.e("lsw", "执行结束+ ${Thread.currentThread().name}\"")
    }

    //挂起函数
    private suspend fun getToken(): String {
        delay(3000)
        Log.e("lsw", "协程中间：suspend调用 getToken+ ${Thread.currentThread().name}\"")
        return "1234567890"
    }

    //挂起函数
    private suspend fun getUserInfo(): Boolean {
        delay(4000)
        Log.e("lsw", "协程中间：suspend调用 getUserInfo+ ${Thread.currentThread().name}\"")
        return true
    }

    private fun setUserInfo(userinfo: String) {
        Log.e("lsw", "${userinfo}${Thread.currentThread().name}")
    }

}
