/*
 * Lays out a vertical lazy list of cards describing one SchoolInfo. A MasterDoctorCard always
 * heads the list, and up to nine more cards follow in a fixed order, each added only when its
 * SchoolInfo predicate returns true. A local flag gives the large corner shape to the first card
 * and the small one to every later card. All cards report user actions through the single onAction
 * callback, and the two requested subject names are forwarded to the double-subject and
 * subject-review cards.
 */
package com.melrevex.fxvip.ui.service.compose.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.strength.DepartmentCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.DualFirstClassCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.EmploymentReportCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.largeCornerShape
import com.melrevex.fxvip.ui.service.compose.tabs.strength.smallCornerShape
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasFeaturedMajors
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasNamedColleges
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasNamedDoubleSubjects
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasNamedEmploymentReports
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasNamedLabs
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasRfaPolicyNames
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasSubjectReviews
import com.melrevex.fxvip.ui.service.compose.tabs.strength.allTransferPolicyNamesBlank
import com.melrevex.fxvip.ui.service.compose.tabs.strength.allTutorCollegeNamesBlank
import com.melrevex.fxvip.ui.service.compose.tabs.strength.KeyLabCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.MasterDoctorCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.PostgraduatePolicyCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.SpecialMajorCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.SubjectReviewCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.TransferPolicyCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.TutorListCard

@Composable
fun StrengthTabPage(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    requestedListSubjectName: String? = null,
    requestedReviewSubjectName: String? = null,
    modifier: Modifier = Modifier
) {
    // This is a plain local rather than remembered state, so it starts false each time this
    // function body runs, and only nextShape sets it.
    var shapeUsed = false

    // The first card gets the large corner shape, every following card the small one.
    fun nextShape(): Shape {
        val shape = if (shapeUsed) smallCornerShape else largeCornerShape
        shapeUsed = true
        return shape
    }

    // Cards sit 12 units apart after conversion by ComposeScreenUtil.intToDp, inside the padding
    // from collegeDetailPagePadding.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = collegeDetailPagePadding(),
        verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12))
    ) {
        // Shapes are taken while the list is declared, outside item, because item content composes
        // lazily as it scrolls into view, and taking them inside would tie the shape to that
        // timing. Because this card is unconditional and first, it always gets largeCornerShape.
        val defaultShape = nextShape()
        item {
            MasterDoctorCard(schoolInfo, onAction, shape = defaultShape)
        }
        // Each optional card takes its shape only when its predicate passes, so skipped cards use
        // none. For example, if only named labs exist, the list is MasterDoctorCard (large)
        // followed by KeyLabCard (small).
        if (schoolInfo.hasFeaturedMajors()) {
            val shape = nextShape()
            item {
                SpecialMajorCard(schoolInfo, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasNamedDoubleSubjects()) {
            val shape = nextShape()
            item {
                // Only this card receives requestedListSubjectName, which defaults to null.
                DualFirstClassCard(schoolInfo, requestedListSubjectName, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasSubjectReviews()) {
            val shape = nextShape()
            item {
                // Only this card receives requestedReviewSubjectName, which defaults to null.
                SubjectReviewCard(schoolInfo, requestedReviewSubjectName, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasNamedColleges()) {
            val shape = nextShape()
            item {
                DepartmentCard(schoolInfo, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasNamedLabs()) {
            val shape = nextShape()
            item {
                KeyLabCard(schoolInfo, onAction, shape = shape)
            }
        }
        // This card is added when allTransferPolicyNamesBlank returns true.
        if (schoolInfo.allTransferPolicyNamesBlank()) {
            val shape = nextShape()
            item {
                TransferPolicyCard(schoolInfo, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasRfaPolicyNames()) {
            val shape = nextShape()
            item {
                PostgraduatePolicyCard(schoolInfo, onAction, shape = shape)
            }
        }
        // Likewise, this card is added when allTutorCollegeNamesBlank returns true.
        if (schoolInfo.allTutorCollegeNamesBlank()) {
            val shape = nextShape()
            item {
                TutorListCard(schoolInfo, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasNamedEmploymentReports()) {
            val shape = nextShape()
            item {
                EmploymentReportCard(schoolInfo, onAction, shape = shape)
            }
        }
    }
}
