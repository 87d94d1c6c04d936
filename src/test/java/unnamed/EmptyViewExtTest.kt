/*
 * Checks that showEmptyView with a listener makes the view visible and keeps that same listener,
 * and that a later call without a listener leaves clickListener null.
 */
package unnamed

import android.view.View
import com.garrora.xes.app.common.ktx.widget.EmptyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyViewExtTest {
    @Test
    fun showsTheViewAndReplacesTheRetryListener() {
        val view = EmptyView(RuntimeEnvironment.getApplication())
        // Hidden first, so the VISIBLE check shows that showEmptyView itself made the view
        // visible.
        view.visibility = View.GONE
        val listener = object : EmptyView.ErrorClickListener {
            override fun onErrorClick(type: Int) {}
        }
        view.showEmptyView("no network", 1, listener)
        assertEquals(View.VISIBLE, view.visibility)
        assertSame(listener, view.clickListener)

        view.showEmptyView("nothing here", 0)
        assertNull(view.clickListener)
    }
}
