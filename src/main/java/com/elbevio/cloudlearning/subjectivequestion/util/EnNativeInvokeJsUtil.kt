package com.elbevio.cloudlearning.subjectivequestion.util

/** The English web pages tell their page the same app-state changes as the Chinese ones (PicbookNativeInvokeJsUtil). */
typealias EnNativeInvokeJsUtil = PicbookNativeInvokeJsUtil
