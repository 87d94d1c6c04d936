/*
 * Shows the explanation sheet over a bare activity with a title, a subtitle, two body lines and
 * one closing-line entry. It checks what renders and taps the close mark.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TargetListTextBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The adjusted-difficulty explanation sheet: titles, one row a text plus the closing line; the close mark shuts it. */
@RunWith(RobolectricTestRunner::class)
class AdjustDifficultyDescDialogTest {
    @Test
    fun showsTheExplanationAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The two texts plus the one closing-line entry give the list its three rows.
        val dialog = AdjustDifficultyDescDialog(
            TargetListTextBean("Adjusted difficulty", "How it is chosen", mutableListOf("Level A follows the test", "Level B follows homework"), mutableListOf("Level A")))
        dialog.show(activity.supportFragmentManager, "")
        // Running the main looper finishes the show transaction, so requireView has a view to
        // return.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals("Adjusted difficulty", view.findViewById<TextView>(R.id.tvDialogNoClassTitle).text.toString())
        assertEquals("How it is chosen", view.findViewById<TextView>(R.id.tvDialogNoClassSubTitle).text.toString())
        val rows = view.findViewById<RecyclerView>(R.id.rvDialogNoClass).adapter!!
        assertEquals(3, rows.itemCount)

        view.findViewById<ImageView>(R.id.ivDialogNoClassClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded false shows that the close tap dismissed the sheet.
        assertFalse(dialog.isAdded)
    }
}
