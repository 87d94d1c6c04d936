/*
 * Shows OldClassDialog on a bare AppCompatActivity, then gives it a CartOldClassBean with two
 * Cardinfo entries. It checks that both headings and both class names appear. The text is read
 * from the dialog window's visible TextViews once the main looper has run the work that the show
 * and setData calls posted.
 */
package com.garrora.xes.business.course.mvvm.cart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrora.xes.business.course.mvvm.cart.dialogs.OldClassDialog
import com.garrora.xes.business.course.mvvm.cart.entity.CartOldClassBean
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The cart's old-class sheet: the original class and the renewal class the cart hands it, each under its heading.
 */
@RunWith(RobolectricTestRunner::class)
class OldClassDialogTest {

    /**
     * Walks the tree depth first and collects the text of each TextView that isShown, so views
     * that are hidden, or that sit under a hidden parent, are left out. All calls add to one
     * shared list.
     */
    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    @Test
    fun theSheetShowsBothClassesUnderTheirHeadings() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val dialog = OldClassDialog(activity)
        dialog.show()
        dialog.setData(CartOldClassBean(
            CartOldClassBean.Cardinfo(classId = "c1", className = "四年级数学春季班"),
            CartOldClassBean.Cardinfo(classId = "c2", className = "四年级数学暑期班")))
        // Runs the main-looper tasks that show and setData queued, so the tree is read after they
        // ran.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), shown.contains("原班") && shown.contains("续报"))
        assertTrue(shown.toString(), shown.any { it.contains("四年级数学春季班") } && shown.any { it.contains("四年级数学暑期班") })
    }
}
