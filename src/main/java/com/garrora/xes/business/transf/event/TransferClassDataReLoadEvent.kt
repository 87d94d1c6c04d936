/*
 * Has no fields or members, so only its type can carry meaning.
 */
package com.garrora.xes.business.transf.event

class TransferClassDataReLoadEvent {
}
