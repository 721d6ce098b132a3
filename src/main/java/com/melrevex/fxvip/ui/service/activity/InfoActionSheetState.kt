/*
 * Describes the action sheet for one kind of college info: each subtype fixes its own title and
 * icon and takes only the list of items to show.
 */
package com.melrevex.fxvip.ui.service.activity

import com.melrevex.fxvip.R

sealed interface InfoActionSheetState {

    val title: String

    val items: List<String>

    val iconRes: Int

    /**
     * Title and icon are body properties, so data-class equality, hashing and copy use items only.
     */
    data class EnrollmentPhone(override val items: List<String>) : InfoActionSheetState {

        override val title: String = "招生电话"

        override val iconRes: Int = R.drawable.icon_college_info_phone
    }

    data class SchoolAddress(
            override val items: List<String>
    ) : InfoActionSheetState {

        override val title: String = "学校地址"

        override val iconRes: Int = R.drawable.icon_college_info_address
    }

    data class LandArea(
            override val items: List<String>
    ) : InfoActionSheetState {

        override val title: String = "占地面积"

        override val iconRes: Int = R.drawable.icon_college_info_area
    }
}
