/*
 * Renders CartNumberStepper in a ComponentActivity inside FxwlAppTheme and drives it through
 * Compose semantics actions rather than touches. clickableButtons and valueField reach the
 * AndroidComposeView under the content view's ComposeView and walk every semantics node to pick
 * the click targets or the editable field. One test fires two plus clicks before idling and
 * expects a single change, with minus disabled at the minimum. The other sets the field's text
 * twice and expects only the final number. Each test tears its activity down in finally.
 */
package com.melrevex.fxvip.widget.compose

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartNumberStepperTest {

    @Test
    fun plusRaisesTheValueOnceForATapBurstAndMinusStaysOffAtTheMinimum() {
        val changes = mutableListOf<Int>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent {
                // The value passed in is fixed at 1, so both clicks start from the same value. The
                // test expects only one change.
                FxwlAppTheme { CartNumberStepper(value = 1, onValueChange = { changes += it }, min = 1, max = 5) }
            }
            shadowOf(Looper.getMainLooper()).idle()
            val buttons = clickableButtons(controller.get())
            // minus (disabled at the minimum) and plus; the number field is not among them
            assertEquals(2, buttons.size)
            val (minus, plus) = buttons
            // At the minimum, the minus node carries the Disabled property.
            assertEquals(true, minus.config.contains(SemanticsProperties.Disabled))

            // Both OnClick actions are invoked before the looper runs, which is the tap burst. The
            // looper is idled only after the second one.
            plus.config[SemanticsActions.OnClick].action!!.invoke()
            plus.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(2), changes)
        } finally {
            // Pausing, stopping and destroying the activity, then idling, ends its composition
            // before the next test starts.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aNumberTypedFromAFirstDigitBelowTheMinimumIsReportedWhole() {
        val changes = mutableListOf<Int>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent {
                // Here value and min are both 2, so the first digit typed, 1, is below the
                // minimum.
                FxwlAppTheme { CartNumberStepper(value = 2, onValueChange = { changes += it }, min = 2, max = 20) }
            }
            shadowOf(Looper.getMainLooper()).idle()

            // the user types "1", then "5": 15 pieces
            for (text in listOf("1", "15")) {
                valueField(controller.get()).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
                shadowOf(Looper.getMainLooper()).idle()
            }

            // Only 15 is reported. The 1 typed first, being below min 2, gives no change.
            assertEquals(listOf(15), changes)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Flattens the semantics tree depth-first from the root node and returns the one node with
     * EditableText. single fails the test if there is none or more than one.
     */
    private fun valueField(activity: ComponentActivity): SemanticsNode {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val owner = (root.getChildAt(0) as ViewRootForTest).semanticsOwner
        fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }
        return owner.rootSemanticsNode.withDescendants().single { it.config.contains(SemanticsProperties.EditableText) }
    }

    private fun clickableButtons(activity: ComponentActivity): List<SemanticsNode> {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val owner = (root.getChildAt(0) as ViewRootForTest).semanticsOwner
        fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }
        // The editable field also exposes OnClick, so it is filtered out. Sorting by left edge
        // puts minus before plus in a left-to-right row; for example, two buttons at x 0 and x 200
        // come back as minus, then plus.
        return owner.rootSemanticsNode.withDescendants().filter {
            it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.EditableText)
        }.sortedBy { it.boundsInRoot.left }
    }
}
