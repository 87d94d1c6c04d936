/*
 * Interceptor that replaces a request body with its AES-encrypted bytes when the request's
 * X-Log-EncryptType header is AES, and passes other requests through untouched. The body is read
 * fully into memory and encrypted once, and the resulting bytes are wrapped in a new body that
 * writes them on every call.
 */
package com.garrora.xes.xesapm.network

import com.garrora.xes.xesapm.utils.AESUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink

class EncryptRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Bodiless requests have nothing to encrypt.
        if (originalRequest.body == null) {
            return chain.proceed(originalRequest)
        }
        // The match is exact and case-sensitive.
        return if ("AES" == originalRequest.header("X-Log-EncryptType")) {
            val compressedRequest = originalRequest.newBuilder()
                .method(originalRequest.method, encryptByAES(originalRequest.body!!))
                .build()
            chain.proceed(compressedRequest)
        } else {
            chain.proceed(originalRequest)
        }
    }

    @Throws(IOException::class)
    private fun encryptByAES(source: RequestBody): RequestBody {
        val buffer = Buffer()
        source.writeTo(buffer)
        val encrypted = AESUtils.encrypt(buffer.readByteArray())
        // Keeps the original content type and sends the encrypted bytes
        return object : RequestBody() {
            override fun contentType(): MediaType? = source.contentType()

            // Reports the encrypted length, which can differ from the original body's length.
            override fun contentLength(): Long = encrypted.size.toLong()

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                sink.write(encrypted)
            }
        }
    }
}
