package com.garrora.xes.app.common.ktx.widget

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.entity.course.LevelDegree
import com.garrora.xes.app.common.ktx.entity.course.LevelList
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.ClassDifficultyCompareDialog
import com.garrora.xes.app.common.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The difficulty introduction row opens the class-difficulty compare sheet: a difficulty with one level as a
 * card, one with several levels as a titled list of its levels.
 */
@RunWith(RobolectricTestRunner::class)
class CourseIntroduceViewTest {

    @Test
    fun tappingTheDifficultyIntroductionOpensTheCompareSheet() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val header = CoursePkgHeaderBean(
            context = "How hard are the classes?", clientConfig = "1",
            levelDegrees = listOf(
                LevelDegree("Basic", mutableListOf(LevelList("Basic class", "2", "Textbook pace"))),
                LevelDegree("Advanced", mutableListOf(LevelList("Plus", "4", "Faster"), LevelList("Olympiad", "0")))
            )
        )
        val introduce = CourseIntroduceView(activity)
        activity.setContentView(introduce)
        introduce.initView(CourseIntroduceView.INTRODUCE)
        introduce.setData(header, "r-7")
        assertEquals("How hard are the classes?", introduce.findViewById<TextView>(R.id.tvIntroduce).text.toString())

        introduce.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("ClassDifficultyCompareDialog") as ClassDifficultyCompareDialog
        // no header bean is handed on from the top row without mDifficultShowTest: the introduction part stays hidden
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.classIntroduce).visibility)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        assertEquals(2, list.adapter!!.itemCount)
        val card = list.getChildAt(0)
        assertEquals("Basic class", card.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Textbook pace", card.findViewById<TextView>(R.id.info).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.starBar).visibility)
        val group = list.getChildAt(1)
        assertEquals("Advanced", group.findViewById<TextView>(R.id.headerTitle).text.toString())
        val levels = group.findViewById<RecyclerView>(R.id.itemList)
        assertEquals(listOf("Plus", "Olympiad"), (0 until levels.childCount).map { levels.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
        // a level without stars hides its stars and their caption, and one without a description the description
        val olympiad = levels.getChildAt(1)
        assertEquals(View.GONE, olympiad.findViewById<View>(R.id.starBar).visibility)
        assertEquals(View.GONE, olympiad.findViewById<View>(R.id.diff).visibility)
        assertEquals(View.GONE, olympiad.findViewById<View>(R.id.info).visibility)
        // opening the sheet notes that the introduction was seen
        assertTrue(PreferenceUtil.getBoolFalse("course_if_introduce_show"))
    }
}
