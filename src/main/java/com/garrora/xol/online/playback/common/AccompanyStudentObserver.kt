/*
 * Singleton observer of accompanying-student lists whose onChanged has an empty body, so every
 * update is ignored.
 */
package com.garrora.xol.online.playback.common

import androidx.lifecycle.Observer

import com.garrora.xol.online.playback.common.model.AccompanyStudent

internal object AccompanyStudentObserver : Observer<List<AccompanyStudent>> {
    override fun onChanged(students: List<AccompanyStudent>) {
    }
}
