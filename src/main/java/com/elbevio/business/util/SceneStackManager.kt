/*
 * Keeps one process-wide history of scene names, oldest first, that all callers share through
 * static methods. push adds a name, pushAndPop replaces the top, pop and peek read the top, and
 * the string methods join the names with dashes. Each change is logged as that joined path.
 */
package com.elbevio.business.util

import android.text.TextUtils
import com.garrora.xes.app.common.utils.LogUtil
import java.util.LinkedList

class SceneStackManager {
    companion object {
        private const val TAG = "SceneStackManager"
        private val sceneStack = LinkedList<String>()

        @JvmStatic
        fun push(name: String) {
            // The cap is 10. At capacity the oldest entry is dropped before the duplicate check,
            // so pushing the current top again still shrinks the history to 9.
            if (sceneStack.size >= 10) {
                sceneStack.removeAt(0)
            }
            // A name equal to the top is not added twice; for example, push("A") then push("A")
            // leaves one "A".
            if (sceneStack.size >= 1) {
                val last = sceneStack.last()
                if (last == name) {
                    return
                }
            }
            sceneStack.add(name)
            LogUtil.i(TAG, string())
        }

        @JvmStatic
        fun pushAndPop(name: String) {
            if (sceneStack.size >= 1) {
                // The top is removed first. If the new top already equals name, nothing is added;
                // for example, [A, B] with pushAndPop("A") leaves [A].
                sceneStack.removeAt(sceneStack.size - 1)
            }
            if (sceneStack.size >= 1) {
                val last = sceneStack.last()
                if (last == name) {
                    return
                }
            }
            sceneStack.add(name)
            LogUtil.i(TAG, string())
        }

        @JvmStatic
        fun pop(): String {
            if (sceneStack.size >= 1) {
                val remove = sceneStack.removeAt(sceneStack.size - 1)
                LogUtil.i(TAG, string())
                return remove
            } else {
                LogUtil.i(TAG, "")
            }
            // An empty history yields an empty string.
            return ""
        }

        @JvmStatic
        fun peek(): String {
            if (sceneStack.size >= 1) {
                return sceneStack[sceneStack.size - 1]
            }
            return ""
        }

        @JvmStatic
        fun string(currentName: String): String {
            if (sceneStack.size <= 0) {
                return ""
            }
            val buffer = StringBuffer()
            for (source in sceneStack) {
                if (!TextUtils.isEmpty(buffer)) {
                    buffer.append("-")
                }
                buffer.append(source)
            }
            // currentName is appended only when it differs from the top. With an empty history,
            // currentName is ignored and the result is empty.
            val sceneName = buffer.append(if (currentName == sceneStack.last()) "" else currentName).toString()
            return sceneName
        }

        @JvmStatic
        fun string(): String {
            if (sceneStack.size <= 0) {
                return ""
            }
            val buffer = StringBuffer()
            for (source in sceneStack) {
                if (!TextUtils.isEmpty(buffer)) {
                    buffer.append("-")
                }
                buffer.append(source)
            }
            val sceneName = buffer.toString()
            return sceneName
        }

    }
}
