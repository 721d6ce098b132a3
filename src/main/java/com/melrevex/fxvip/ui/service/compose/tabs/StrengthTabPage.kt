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
import com.melrevex.fxvip.ui.service.compose.tabs.strength.departmentCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.dualFirstClassCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.employmentReportCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.getLargeCornerShape
import com.melrevex.fxvip.ui.service.compose.tabs.strength.getSmallCornerShape
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasFeaturedMajors
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasNamedColleges
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasNamedDoubleSubjects
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasNamedEmploymentReports
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasNamedLabs
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasRfaPolicyNames
import com.melrevex.fxvip.ui.service.compose.tabs.strength.hasSubjectReviews
import com.melrevex.fxvip.ui.service.compose.tabs.strength.allTransferPolicyNamesBlank
import com.melrevex.fxvip.ui.service.compose.tabs.strength.allTutorCollegeNamesBlank
import com.melrevex.fxvip.ui.service.compose.tabs.strength.keyLabCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.masterDoctorCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.postgraduatePolicyCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.specialMajorCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.SubjectReviewCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.transferPolicyCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.tutorListCard

/**
 * Builds the strength tab as a column of cards in display order. The master/doctor card is always
 * added first; every other card appears only when its check on schoolInfo passes.
 */
@Composable
fun StrengthTabPage(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    requestedListSubjectName: String? = null,
    requestedReviewSubjectName: String? = null,
    modifier: Modifier = Modifier
) {
    // A plain local rather than remembered state, so it starts over as false each time this
    // function runs.
    var shapeUsed = false

    // The first card gets the large corner shape, every following card the small one.
    fun nextShape(): Shape {
        val shape = if (shapeUsed) getSmallCornerShape() else getLargeCornerShape()
        shapeUsed = true
        return shape
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = collegeDetailPagePadding(),
        verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12))
    ) {
        // The shape is taken here, outside item, so shapes are handed out in list order while
        // items are declared. Item lambdas are composed lazily as they scroll into view, so
        // calling nextShape inside them would follow composition order instead.
        val defaultShape = nextShape()
        item {
            masterDoctorCard(schoolInfo, onAction, shape = defaultShape)
        }
        if (schoolInfo.hasFeaturedMajors()) {
            // Only a card that is actually added consumes a shape. Because the first card always
            // takes the large one, every conditional card below gets the small shape.
            val shape = nextShape()
            item {
                specialMajorCard(schoolInfo, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasNamedDoubleSubjects()) {
            val shape = nextShape()
            item {
                dualFirstClassCard(schoolInfo, requestedListSubjectName, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasSubjectReviews()) {
            val shape = nextShape()
            item {
                SubjectReviewCard(schoolInfo, requestedReviewSubjectName, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasNamedColleges()) {
            val shape = nextShape()
            item {
                departmentCard(schoolInfo, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasNamedLabs()) {
            val shape = nextShape()
            item {
                keyLabCard(schoolInfo, onAction, shape = shape)
            }
        }
        if (schoolInfo.allTransferPolicyNamesBlank()) {
            val shape = nextShape()
            item {
                transferPolicyCard(schoolInfo, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasRfaPolicyNames()) {
            val shape = nextShape()
            item {
                postgraduatePolicyCard(schoolInfo, onAction, shape = shape)
            }
        }
        if (schoolInfo.allTutorCollegeNamesBlank()) {
            val shape = nextShape()
            item {
                tutorListCard(schoolInfo, onAction, shape = shape)
            }
        }
        if (schoolInfo.hasNamedEmploymentReports()) {
            val shape = nextShape()
            item {
                employmentReportCard(schoolInfo, onAction, shape = shape)
            }
        }
    }
}
