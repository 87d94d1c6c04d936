/*
 * One-method generic callback; ExperienceAdapter uses it with ClassInfo to report taps on its
 * button.
 */
package com.elbevio.classroom.mvp.room.adapter

interface OnItemClickListener<T> {
    fun onItemClick(data:T)
}
