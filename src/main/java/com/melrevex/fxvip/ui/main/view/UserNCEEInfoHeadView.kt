/*
 * Builds the header of a student-info input screen. One ConstraintLayout places a gradient
 * backdrop, decoration images and notice texts above a white card holding two tappable rows, and
 * each row opens a bottom-sheet picker for exam year or province. Chosen values flow from the view
 * model's LiveData into the rows through observeAsState, and picks flow back through setYear and
 * setProvince. Two local boolean states decide whether each picker is shown. Confirm hides the
 * sheet in a coroutine and clears the flag afterwards, while dismiss clears it directly.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.melrevex.fxvip.ui.main.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.common.ext.getDimenDp
import com.melrevex.common.ext.getDimenSp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.ProvinceBean
import com.melrevex.fxvip.ui.main.viewmodel.UserNCEEInfoInputViewModel
import com.melrevex.fxvip.utils.extensions.getColorCompose
import kotlinx.coroutines.launch

/**
 * Draws one fixed-height row with a label, a value and a trailing arrow, and the whole row is the
 * click target. When value is null the hint is shown in the hint colour instead, so callers pass
 * null to mean nothing has been chosen yet.
 */
@Composable
fun InfoSelectRow(
    label: String,
    value: String?,
    hint: String,
    onClick: () -> Unit
) {
    // The interaction source is remembered so it survives recomposition. Passing it with a null
    // indication means taps show no ripple or highlight.
    val interaction = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interaction, null) { onClick() }
            .height(getDimenDp(R.dimen.dp_60_5)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = getColorCompose(R.color.color_title),
            fontSize = getDimenSp(R.dimen.dp_14)
        )
        Spacer(Modifier.width(getDimenDp(R.dimen.dp_24)))
        // weight(1f) gives the value all the width left after the label, spacers and arrow, which
        // pushes the arrow to the row's end edge.
        Text(
            text = value ?: hint,
            modifier = Modifier.weight(1f),
            color = if (value == null) getColorCompose(R.color.color_hint) else getColorCompose(R.color.color_title),
            fontSize = getDimenSp(R.dimen.dp_14)
        )
        Spacer(Modifier.width(getDimenDp(R.dimen.dp_24)))
        // The second positional argument is the content description. It is null here, so
        // accessibility services treat the arrow as decorative.
        Image(
            painter = painterResource(R.drawable.icon_arrow_right_10),
            null,
            modifier = Modifier.size(
                getDimenDp(R.dimen.dp_12)
            )
        )
    }
}

/**
 * The year and province rows observe their LiveData. The year and province lists are read through
 * .value during composition, so a change to a list alone does not trigger recomposition.
 */
@Composable
fun UserNCEEInfoHeadView(viewModel: UserNCEEInfoInputViewModel) {

    // Fades between the two theme colour resources from top to bottom and fills the backdrop box.
    val brush = Brush.verticalGradient(
        listOf(
            getColorCompose(R.color.alpha_20_color_theme),
            getColorCompose(R.color.alpha_00_color_theme)
        )
    )
    // The scope is tied to this composition. The confirm callbacks use it to run the suspending
    // hide(), and it is cancelled when the view leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // skipPartiallyExpanded = true makes each sheet open straight to full height, with no
    // half-expanded state.
    val yearSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val provinceSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val isYearPickerOpen = remember { mutableStateOf(false) }
    val isProvincePickerOpen = remember { mutableStateOf(false) }

    // observeAsState yields null until the LiveData holds a value, and null makes InfoSelectRow
    // show its hint.
    val year = viewModel.yearLiveData.observeAsState()
    val province = viewModel.provinceLiveData.observeAsState()

    val iconSize = getDimenDp(R.dimen.dp_70)
    val iconTopMargin = dimensionResource(R.dimen.dp_64)
    val iconEndMargin = dimensionResource(R.dimen.dp_4)

    ConstraintLayout {

        // Destructures nine references. Each one is bound to a child through constrainAs so that
        // siblings can link to it.
        val (bgIm, icon, txtTipContainer, txtTipIcon, txtTip, txtTipUnderline, txtTipTxt, txtSubTip, contentContainer) = createRefs()

        // The width matches the parent and aspectRatio sets the height to width / 1.25. For
        // example, a 400dp-wide parent gives a 320dp-tall gradient area.
        Box(
            modifier = Modifier
                .aspectRatio(1.25f)
                .constrainAs(bgIm) {
                    top.linkTo(parent.top)
                    width = Dimension.matchParent
                }
                .background(brush)
        )

        // With alpha 0f the image is drawn fully transparent but still measured. It therefore
        // still serves as the vertical anchor for the tip bubble, iconSize tall and iconTopMargin
        // from the top.
        Image(
            painter = painterResource(R.drawable.icon_ncee_info_boss_decoration),
            contentDescription = null,
            modifier = Modifier
                .alpha(0f)
                .constrainAs(icon) {
                    top.linkTo(parent.top, iconTopMargin)
                    end.linkTo(parent.end, iconEndMargin)
                    width = Dimension.value(iconSize)
                    height = Dimension.value(iconSize)
                }
        )

        val tipEndMargin = getDimenDp(R.dimen.dp_16)
        // Linking both top and bottom to the icon centres the bubble vertically on it. Because
        // background comes before padding, the padding falls inside the coloured rounded shape.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(txtTipContainer) {
                    top.linkTo(icon.top)
                    bottom.linkTo(icon.bottom)
                    end.linkTo(parent.end, tipEndMargin)
                }
                .background(Color(0xFF4075FF), RoundedCornerShape(getDimenDp(R.dimen.dp_20)))
                .padding(
                    horizontal = getDimenDp(R.dimen.dp_14),
                    vertical = getDimenDp(R.dimen.dp_10)
                )
        ) {
            Text(
                text = "请准确填写学生信息，以免购课失败",
                color = getColorCompose(R.color.white),
                fontSize = getDimenSp(R.dimen.dp_12)
            )
        }

        val cloudBottomMargin = getDimenDp(R.dimen.dp_3_5)
        val cloudEndMargin = getDimenDp(R.dimen.dp_m_6_5)
        val cloudSize = getDimenDp(R.dimen.dp_12)
        // Pinned to the bubble's bottom-end corner by two margins taken from dimension resources,
        // so it moves with the bubble.
        Image(
            painter = painterResource(R.drawable.icon_ncee_info_cloud_decoration),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(txtTipIcon) {
                    bottom.linkTo(txtTipContainer.bottom, cloudBottomMargin)
                    end.linkTo(txtTipContainer.end, cloudEndMargin)
                    width = Dimension.value(cloudSize)
                    height = Dimension.value(cloudSize)
                })

        val titleTopMargin = getDimenDp(R.dimen.dp_148)
        val titleStartMargin = getDimenDp(R.dimen.dp_16)
        val underlineWidth = getDimenDp(R.dimen.dp_78)
        val underlineHeight = getDimenDp(R.dimen.dp_8)
        val underlineBottomMargin = getDimenDp(R.dimen.dp_m_3)
        val underlineEndMargin = getDimenDp(R.dimen.dp_1)
        // Both decoration images below are placed against the title's bottom and end. They are
        // declared before the title, so the title text paints over them.
        Image(
            painter = painterResource(R.drawable.icon_ncee_info_uderline_decoration),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(txtTipUnderline) {
                    bottom.linkTo(txtTip.bottom, underlineBottomMargin)
                    end.linkTo(txtTip.end, underlineEndMargin)
                    width = Dimension.value(underlineWidth)
                    height = Dimension.value(underlineHeight)
                })

        val decorationWidth = getDimenDp(R.dimen.dp_69)
        val decorationHeight = getDimenDp(R.dimen.dp_20)
        val decorationBottomMargin = getDimenDp(R.dimen.dp_m_2_5)
        val decorationStartMargin = getDimenDp(R.dimen.dp_m_13_5)
        // Its start is linked to the title's end, so this image trails the title text and follows
        // its width.
        Image(
            painter = painterResource(R.drawable.icon_ncee_info_text_decoration),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(txtTipTxt) {
                    bottom.linkTo(txtTip.bottom, decorationBottomMargin)
                    start.linkTo(txtTip.end, decorationStartMargin)
                    width = Dimension.value(decorationWidth)
                    height = Dimension.value(decorationHeight)

                })

        // The only element with a fixed top offset from the parent. The subtitle and the card
        // chain downward from it.
        Text(
            text = "完善学生信息",
            modifier = Modifier
                .constrainAs(txtTip) {
                    start.linkTo(parent.start, titleStartMargin)
                    top.linkTo(parent.top, titleTopMargin)
                },
            color = Color(0xFF1E3C51),
            fontSize = getDimenSp(R.dimen.dp_20),
            fontWeight = FontWeight.Medium
        )

        val subTipTopMargin = getDimenDp(R.dimen.dp_4)
        Text(
            text = "填写后可在【我的页面】进入调整",
            modifier = Modifier
                .constrainAs(txtSubTip) {
                    start.linkTo(txtTip.start)
                    top.linkTo(txtTip.bottom, subTipTopMargin)
                },
            color = Color(0xFF6E8FA5),
            fontSize = getDimenSp(R.dimen.dp_12)
        )

        // Only its top is constrained, to the subtitle's bottom. The padding applied before
        // constrainAs acts as outer spacing from the subtitle and the sides.
        Surface(
            modifier = Modifier
                .padding(
                    top = getDimenDp(R.dimen.dp_14),
                    start = getDimenDp(R.dimen.dp_16),
                    end = getDimenDp(R.dimen.dp_16)
                )
                .constrainAs(contentContainer) {
                    top.linkTo(txtSubTip.bottom)
                }, shape = RoundedCornerShape(getDimenDp(R.dimen.dp_12)),
            color = getColorCompose(R.color.white)
        ) {

            Column(
                modifier = Modifier
                    .padding(
                        start = getDimenDp(R.dimen.dp_14),
                        end = getDimenDp(R.dimen.dp_12)
                    )
            ) {
                // A tap only sets the flag. The sheet appears on the next recomposition, when the
                // check below sees it as true.
                InfoSelectRow(
                    "高考年份", value = year.value, hint = stringResource(R.string.please_choose_NCEE_year)
                ) {
                    isYearPickerOpen.value = true
                }
                Divider(
                    modifier = Modifier,
                    thickness = getDimenDp(R.dimen.dp_0_5),
                    color = getColorCompose(R.color.alpha_50_color_border)
                )
                InfoSelectRow("高考省份", value = province.value, hint = stringResource(R.string.please_choose_NCEE_province)) {
                    isProvincePickerOpen.value = true
                }

            }


        }
    }

    // The year sheet is composed only while the flag is true, so the visible argument it receives
    // is always true.
    if (isYearPickerOpen.value) {
        SelectableListBottomSheet(
            visible = isYearPickerOpen.value,
            onDismissRequest = {
                isYearPickerOpen.value = false
            },
            title = "选择高考年份",
            items = viewModel.yearListLiveData.value ?: emptyList(),
            selected = viewModel.yearLiveData.value,
            onItemSelected = { newYear ->
                viewModel.setYear(newYear)
            },
            onConfirm = {
                coroutineScope.launch {
                    yearSheetState.hide()
                }.invokeOnCompletion {
                    if (!yearSheetState.isVisible) isYearPickerOpen.value = false
                }
            }
        )

    }

    // Reads the stored province object from key-value persistence on every recomposition. The safe
    // call below passes null when nothing is stored.
    val curSelectProvince = KVDataPersistenceUtils.readObject(
        KVDataPersistenceUtils.persistance,
        "home_current_province",
        ProvinceBean.Province::class.java
    )
    // Unlike the year sheet, this sheet is always composed. It receives the flag as visible and is
    // given provinceSheetState directly.
    SelectableProvinceBottomSheet(
        visible = isProvincePickerOpen.value,
        onDismissRequest = {
            isProvincePickerOpen.value = false
        },
        sheetState = provinceSheetState,
        title = "选择高考省份",
        currentProvince = curSelectProvince?.province,
        items = viewModel.provinceListLiveData.value ?: emptyList(),
        selectedProvince = viewModel.provinceLiveData.value,
        onItemSelected = {
            viewModel.setProvince(it)
        },
        onConfirm = {
            coroutineScope.launch {
                provinceSheetState.hide()
            }.invokeOnCompletion {
                if (!provinceSheetState.isVisible) isProvincePickerOpen.value = false
            }
        }
    )


}

/**
 * The preview builds a fresh view model with its no-argument constructor, so it shows whatever
 * that instance's LiveData initially holds.
 */
@Preview
@Composable
fun UserNCEEInfoHeadViewPreview() {
    UserNCEEInfoHeadView(UserNCEEInfoInputViewModel())
}
