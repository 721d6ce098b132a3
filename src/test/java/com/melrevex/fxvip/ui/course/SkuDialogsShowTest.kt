/*
 * Robolectric tests that build the course detail's two SKU dialogs directly, hand each its data,
 * run the main looper and check what the dialog's views hold. The course dialog is bound with a
 * detail bean and two year beans before it is shown. The product dialog is shown as a fragment
 * through the host's fragment manager. Both tests share one host activity.
 */
package com.melrevex.fxvip.ui.course

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.CourseSkuYearBean
import com.melrevex.fxvip.bean.local.product.ProductCourseDetailUIBean
import com.melrevex.fxvip.bean.local.product.sku.SkuSingleProductUIBean
import com.melrevex.fxvip.ui.course.dialog.CourseSkuSelectDialog
import com.melrevex.fxvip.ui.course.dialog.SkuSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The course detail's SKU dialogs open with what the detail hands them. */
@RunWith(RobolectricTestRunner::class)
class SkuDialogsShowTest {

    /**
     * The host activity is built on first use, and setup() takes it through create, start and
     * resume. An AppCompatActivity is needed because the product dialog is shown through its
     * supportFragmentManager.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Test
    fun courseSkuDialogOffersTheCourseYears() {
        // The listener ignores selections, since the test checks only what the dialog shows when
        // it opens.
        val dialog = CourseSkuSelectDialog(activity, object : CourseSkuSelectDialog.SkuSelectListener {
            override fun onSkuSelected(year: String, province: String, adCode: String, confirm: Boolean) = Unit
        }, true, DetailType.COURSE)
        // Two year beans are passed, so the year list's adapter is expected to hold exactly 2
        // items.
        dialog.bindData(ProductCourseDetailUIBean(title = "Maths"), listOf(CourseSkuYearBean("2026", 100), CourseSkuYearBean("2027", 120)), null, null)
        dialog.show()
        // Idling the main looper runs any work posted by show() before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.findViewById<TextView>(R.id.tv_product_name)!!.text.contains("Maths"))
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.rcv_year)!!.adapter!!.itemCount)
    }

    @Test
    fun productSkuDialogListsTheProducts() {
        val dialog = SkuSelectDialog(null, DetailType.PRODUCT)
        dialog.showWithData(activity.supportFragmentManager, "selectSku", listOf(SkuSingleProductUIBean("Notebook")))
        shadowOf(Looper.getMainLooper()).idle()

        // requireView() works only once the fragment has created its view, which the idle above
        // allows.
        assertEquals(1, dialog.requireView().findViewById<RecyclerView>(R.id.rcv_product)!!.adapter!!.itemCount)
    }
}
