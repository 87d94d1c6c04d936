package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 学期: a term of the transfer-class detail (the first lesson's information of a combined class).
 * Written (the tree has it nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class TermList : Parcelable, Serializable
