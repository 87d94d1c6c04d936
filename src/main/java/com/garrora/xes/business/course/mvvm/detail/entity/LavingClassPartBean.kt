package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 成分: an entry of the transfer-class detail's composition list (passed through). Written (the tree
 * has it nowhere): nothing reads its members, so it has none.
 */
@Parcelize
class LavingClassPartBean : Parcelable, Serializable
