/*
 * Pairs an optional image URL with an optional list of Detail entries.
 */
package com.elbevio.classroom.mvp.room.model

data class ParentToolsBean(val imageUrl: String?, val detailList: List<Detail>?)
