/*
 * Compose test of the school overview tab. It renders OverviewTabPage in a bare activity with an
 * onAction that collects into a list, clicks two rows through the semantics tree, and checks which
 * actions were sent and in what order. click finds the Compose root view under the content view
 * and walks every semantics node. It then invokes the click action of the first node that both
 * carries the label text and has a click action. The activity is torn down in finally, so the
 * composition is disposed even when an assertion fails.
 */
package com.melrevex.fxvip.ui.service.compose

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import com.melrevex.fxvip.ui.service.compose.tabs.OverviewTabPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OverviewTabPageTest {

    @Test
    fun basicInfoRowsSendTheirSheetActions() {
        // onAction fills this list in the order actions arrive, so the assertion below also checks
        // the click order.
        val actions = mutableListOf<CollegeDetailAction>()
        // The address has leading and trailing spaces, but the expected action carries it trimmed:
        // " 北京市海淀区 " becomes "北京市海淀区".
        val school = SchoolInfo(
            name = "示例大学",
            introduce = "一所综合性大学",
            address = " 北京市海淀区 ",
            enrollPhone = "010-12345678"
        )
        // A bare ComponentActivity is enough of a host for setContent, and setup brings it to
        // resumed so the composition runs.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent {
                FxwlAppTheme { OverviewTabPage(schoolInfo = school, onAction = { actions += it }) }
            }
            // Runs the posted composition and layout passes, so the semantics tree exists before
            // the first click.
            shadowOf(Looper.getMainLooper()).idle()

            click(controller.get(), "学校地址")
            click(controller.get(), "招生电话")

            assertEquals(
                listOf(
                    CollegeDetailAction.ShowSchoolAddressSheet("北京市海淀区"),
                    CollegeDetailAction.ShowEnrollmentPhoneSheet("010-12345678")
                ),
                actions
            )
        } finally {
            // Destroying the activity disposes the composition; the idle that follows drains
            // whatever is still queued on the main looper.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun click(activity: ComponentActivity, label: String) {
        // setContent adds a ComposeView as the first child of the content view, and that view's
        // own first child is the view that implements ViewRootForTest; either cast throws if the
        // tree differs.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val owner = (root.getChildAt(0) as ViewRootForTest).semanticsOwner
        // Returns a node followed by all its descendants depth-first, so each parent comes before
        // its children.
        fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }
        // The row holding the label carries the click; its text merges into it.
        val row = owner.rootSemanticsNode.withDescendants().first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // first throws NoSuchElementException when no node matches. The click lambda is invoked
        // directly, without touch events, and the idle after it lets posted work settle before the
        // next click.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
