/*
 * Robolectric test of how the availability of a share client is judged. Installing a package in
 * the shadow package manager makes WECHAT come back AVAILABLE. QQ, with nothing installed, comes
 * back UNKNOWN rather than UNAVAILABLE. resolveAvailability is then called directly to show that a
 * lookup that is not indeterminate and finds nothing gives UNAVAILABLE.
 */
package com.melrevex.fxvip.ui.share

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThirdPartyShareClientAvailabilityTest {

    @Test
    fun installedClientIsAvailableAndAMissingOneIsUnknownWhilePackagesAreHidden() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Registered only in this test's shadow package manager, which Robolectric resets for each
        // test.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })

        assertEquals(
            ThirdPartyClientAvailability.AVAILABLE,
            ThirdPartyShareClientAvailability.availabilityOf(context, ThirdPartyShareClient.WECHAT)
        )
        // The app targets API 30+ without QUERY_ALL_PACKAGES: "not found" is not proof of absence.
        assertEquals(
            ThirdPartyClientAvailability.UNKNOWN,
            ThirdPartyShareClientAvailability.availabilityOf(context, ThirdPartyShareClient.QQ)
        )
        // Passing both flags directly reaches the case the QQ lookup above cannot, since there a
        // miss counts as indeterminate.
        assertEquals(
            ThirdPartyClientAvailability.UNAVAILABLE,
            ThirdPartyShareClientAvailability.resolveAvailability(installed = false, isIndeterminate = false)
        )
    }
}
