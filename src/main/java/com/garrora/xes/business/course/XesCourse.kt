/*
 * Keeps one shared, lazily created, replaceable XesCourse; each instance reads
 * Business.getInstance() once, when it is constructed.
 */
package com.garrora.xes.business.course

import com.elbevio.business.Business

class XesCourse {
    val business: Business = Business.getInstance()

    companion object {
        private var instance: XesCourse? = null

        // Passing null makes the next getInstance call build a fresh instance.
        fun setInstance(course: XesCourse?) {
            this.instance = course
        }

        // Creates the shared instance on first access and keeps it.
        @Synchronized
        fun getInstance(): XesCourse? {
            if (instance == null) {
                instance = XesCourse()
            }
            return instance
        }

        @Synchronized
        fun get(): XesCourse = getInstance()!!
    }
}
