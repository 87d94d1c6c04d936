/*
 * Encrypts byte arrays by Base64-encoding them, running AES in CBC mode over the result and
 * Base64-encoding the ciphertext; decrypt undoes these steps in reverse. The cipher, key and IV
 * are built lazily on the first call and shared by both methods. On failure encrypt returns its
 * input unchanged and decrypt returns an empty array, after logging the stack trace.
 */
package com.garrora.xes.xesapm.utils

import android.util.Log
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    private const val KEY = "YOUR_AES_KEY_16B"
    private const val OFFSET = "YOUR_AES_IV_16BT"
    private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"

    /**
     * Stays false after a failed setup, so the next call tries again.
     */
    private var isInitialized: Boolean = false
    private lateinit var cipher: Cipher
    private lateinit var secretKeySpec: SecretKeySpec
    private lateinit var paramSpec: AlgorithmParameterSpec

    private fun initAes() {
        try {
            cipher = Cipher.getInstance(TRANSFORMATION)
            // Bytes use the platform default charset; AES accepts only 16, 24 or 32 key bytes and
            // a 16-byte IV.
            secretKeySpec = SecretKeySpec(KEY.toByteArray(), "AES")
            paramSpec = IvParameterSpec(OFFSET.toByteArray())
            isInitialized = true
        } catch (e: Exception) {
            isInitialized = false
            LogUtil.e(Log.getStackTraceString(e))
        }
    }

    @JvmStatic
    fun encrypt(value: ByteArray): ByteArray {
        if (!isInitialized) {
            initAes()
        }
        return try {
            // Re-initialised on every call so the shared cipher switches mode and starts from the
            // fixed IV.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, paramSpec)
            com.garrora.xes.xesapm.utils.encryption.Base64.encode(
                cipher.doFinal(
                    com.garrora.xes.xesapm.utils.encryption.Base64.encode(
                        value
                    )
                )
            )
        } catch (e: Exception) {
            LogUtil.e(Log.getStackTraceString(e))
            value
        }
    }

    @JvmStatic
    fun decrypt(value: ByteArray): ByteArray {
        if (!isInitialized) {
            initAes()
        }
        return try {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, paramSpec)
            com.garrora.xes.xesapm.utils.encryption.Base64.decode(
                cipher.doFinal(
                    com.garrora.xes.xesapm.utils.encryption.Base64.decode(
                        value
                    )
                )
            )
        } catch (e: Exception) {
            LogUtil.e(Log.getStackTraceString(e))
            ByteArray(0)
        }
    }

}
