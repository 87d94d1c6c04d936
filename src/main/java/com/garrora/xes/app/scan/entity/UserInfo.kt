package com.garrora.xes.app.scan.entity

/**
 * The scanning user's points, as the scan screen keeps them: a redeemed card adds its points to the score.
 * Empty until something sets it.
 */
class UserInfo private constructor() {
    @Volatile
    var score: String = ""

    companion object {
        private val instance = UserInfo()

        @JvmStatic
        fun getInstance(): UserInfo = instance
    }
}
