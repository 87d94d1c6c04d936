package com.evrirex.jiuzhang.modules.utils

/**
 * The answer of a permission explanation dialog, handed over where a confirm action is taken: a
 * confirm means "ask now", i.e. callbackWithCheckNoAgain(false); true would mean the user chose not
 * to be asked again.
 */
abstract class CallbackProxy : () -> Unit {
    override fun invoke() {
        callbackWithCheckNoAgain(false)
    }

    abstract fun callbackWithCheckNoAgain(flag: Boolean)
}
