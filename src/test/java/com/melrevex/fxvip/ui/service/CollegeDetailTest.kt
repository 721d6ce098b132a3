/*
 * Runs CollegeDetailActivity and CollegeApplyPlanActivity on Robolectric with native graphics and
 * reads their Compose screens through four helpers. open launches the college from a plain caller,
 * as the search does, and waits for 东海大学. tap finds the innermost clickable semantics node under a
 * label and invokes its click. pick posts a CollegeStrengthPickerResult on RxBus as the picker's
 * answer. texts draws the window into a bitmap before reading it, so pages laid out on draw have
 * their text. The tests switch tabs and filters and check which score lines and plans appear or
 * vanish.
 */
package com.melrevex.fxvip.ui.service

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melrevex.common.baserx.RxBus
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.event.CollegeStrengthPickerResult
import com.melrevex.fxvip.host.AppServer
import com.melrevex.fxvip.host.AppStart
import com.melrevex.fxvip.ui.service.activity.CollegeApplyPlanActivity
import com.melrevex.fxvip.ui.service.activity.CollegeDetailActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A college's detail shows its score lines and enrollment plans, filtered by what the user picks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen composes every card
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollegeDetailTest {
    @get:Rule
    val server = AppServer()

    /** The texts shown once the screen has drawn a frame (a tab's page is laid out as the screen draws). */
    private fun texts(activity: Activity): List<String> {
        val screen = activity.window.decorView
        // Drawing needs a laid-out window, because Bitmap.createBitmap rejects a zero width or
        // height; idling the main looper afterwards runs the work the frame posted before the
        // texts are read.
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
        return AppStart.shownTexts(screen)
    }

    /** Opens a college as the search does, with its id. */
    private fun open(): Activity {
        val search = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start only records the launch on the caller; the intent is taken back from the caller's
        // shadow to build the real screen for collegeId 1001.
        CollegeDetailActivity.start(search, collegeId = "1001")
        val college = Robolectric.buildActivity(CollegeDetailActivity::class.java,
            shadowOf(search).nextStartedActivity).setup().get()
        AppStart.settleUntil { texts(college).contains("东海大学") }
        return college
    }

    /** Taps where label shows, as a finger does: the smallest clickable element under the label's centre. */
    private fun tap(activity: Activity, label: String) {
        // A depth-first search for the first view that is a Compose root, because the semantics
        // tree is reached through ViewRootForTest and not through Android views.
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Flattens a node and all of its children into one list, each parent before its children.
        fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }
        // The unmerged tree keeps each text and each click on its own node, so the label's node
        // and the clickable around it are separate entries.
        val nodes = find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.withDescendants()
        // The first node whose Text list holds the label exactly gives the point to tap; first
        // throws if no node shows the label.
        val centre = nodes.first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }.boundsInRoot.center
        // Of the clickable nodes whose bounds hold that point, the one with the smallest area is
        // the innermost, where a finger would land; minBy throws if nothing clickable covers it.
        val target = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.contains(centre) }
            .minBy { it.boundsInRoot.width * it.boundsInRoot.height }
        // The click action is invoked directly, and the looper then idles so recomposition and any
        // work the click started can run.
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the filter picker (a Flutter page) hands back to the college's screen. */
    private fun pick(source: String, value: String) {
        // The screen listens for this event name; source says which filter the value is for, as
        // school_score_province and enrollment_subject do in the tests below.
        RxBus.getInstance().postEventWithName(AppConstant.eventCollegeStrengthPickerSelected,
            CollegeStrengthPickerResult(source, value))
    }

    @Test
    fun theCollegesScoreLinesAndPlansFollowThePickedFilters() {
        val college = open()
        tap(college, "录取分数")
        // Waiting on a school line confirms that the 录取分数 page has loaded before the other lines
        // are checked.
        AppStart.settleUntil { texts(college).contains("652/2310") }
        assertTrue(texts(college).toString(), texts(college).containsAll(listOf("631/880", "663/1320")))

        pick("school_score_province", "浙江")
        AppStart.settleUntil { texts(college).contains("668/3020") }
        assertFalse("the school lines follow the picked province", texts(college).contains("652/2310"))
        assertTrue("the major lines keep their own province", texts(college).contains("663/1320"))

        tap(college, "招生计划")
        AppStart.settleUntil { texts(college).contains("数学与应用数学") }
        // A subject of 历史类 must drop 数学与应用数学 from the plans and leave 汉语言文学.
        pick("enrollment_subject", "历史类")
        AppStart.settleUntil { !texts(college).contains("数学与应用数学") }
        assertTrue(texts(college).toString(), texts(college).contains("汉语言文学"))
    }

    @Test
    fun aProvinceWithNoYearsShowsNoScoreLinesRatherThanTheLastProvinces() {
        val college = open()
        tap(college, "录取分数")
        AppStart.settleUntil { texts(college).contains("652/2310") }
        pick("school_score_province", "上海")  // the stand-in holds no year of this college there
        // Waiting for the old line to vanish shows that the previous province's lines are cleared
        // rather than kept; the empty-state text is checked after that.
        AppStart.settleUntil { !texts(college).contains("652/2310") }
        assertTrue(texts(college).toString(), texts(college).contains("暂无分数线数据"))
    }

    @Test
    fun theApplicationPlanShowsItsDirectionsSchoolsAndMajors() {
        server.signIn("13800000002")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The plan is opened for stepId sv-6-3 of courseId sv-6 under the user signed in above.
        CollegeApplyPlanActivity.start(caller) { it.putExtra("stepId", "sv-6-3").putExtra("courseId", "sv-6") }
        val plan = Robolectric.buildActivity(CollegeApplyPlanActivity::class.java,
            shadowOf(caller).nextStartedActivity).setup().get()
        AppStart.settleUntil { texts(plan).contains("江苏考生") }
        // A further settle after the first text lets the rest of the plan's cards load before all
        // of them are read at once.
        AppStart.settle()
        val shown = texts(plan)
        assertTrue(shown.toString(), shown.containsAll(listOf("物理/化学/生物", "计算机方向", "师范方向", "东海大学",
            "江南理工大学", "计算机科学与技术", "12人", "四年")))
    }
}
