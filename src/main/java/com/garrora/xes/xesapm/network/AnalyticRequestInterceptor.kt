/*
 * Interceptor that reads the Log-Number header of outgoing requests and, for large bodies, lowers
 * the shared report number before passing the request on unchanged.
 */
package com.garrora.xes.xesapm.network

import com.garrora.xes.xesapm.config.ReportNumber
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AnalyticRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        try {
            // A missing header skips the check; a non-numeric value throws and is caught below.
            originalRequest.header("Log-Number")?.toInt()?.let {
                if (it > 10) {
                    val contentLength = originalRequest.body!!.contentLength()
                    // Bodies above 1 MB lower the report number so the batch fits into the limit
                    if (contentLength > 1024 * 1024) {
                        val avgLength = contentLength / it
                        // Ceiling division of the excess over 1 MB by the average entry size; e.g.
                        // 20 entries in 2097152 bytes give avgLength 104857, fakeNum 11 and a new
                        // number of 9.
                        val fakeNum = (contentLength - 1024 * 1024 + (avgLength - 1)) / avgLength
                        val newNum = (it - fakeNum).toInt()
                        ReportNumber.updateReportNumber(newNum)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return chain.proceed(originalRequest)
    }
}
