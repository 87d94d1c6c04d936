/*
 * Holds a customer string and gives it to onReceivePenCustomer when invoked.
 */
package com.garrora.xes.app.common.utils.pen

private class OnReceivePenCustomer(private val customer: String): (PenSignalListener) -> Unit {

    override fun invoke(it: PenSignalListener) = it.onReceivePenCustomer(customer)
}
