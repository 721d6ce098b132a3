/*
 * Builds the app's Compose theme from Android color resources and exposes the colors two ways: one
 * through MaterialTheme's color scheme, the rest through the localExtendedColors composition
 * local. FxwlAppTheme resolves every color first. It then installs the ExtendedColors value around
 * MaterialTheme and renders the caller's content inside both, so any composable under it can read
 * either source. colorResource reads the current Context's resources, so the colors follow
 * whatever resource qualifiers apply, and they are read again each time this function recomposes.
 * No state is kept between calls.
 */
package com.melrevex.fxvip.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.colorResource
import com.melrevex.fxvip.R

/**
 * Compose UI 主题封装。
 *
 * 统一接管 MaterialTheme 与项目自定义 ExtendedColors。
 */
@Composable
fun FxwlAppTheme(content: @Composable () -> Unit) {
    // Only primary is overridden. Every other Material 3 role, such as secondary, surface,
    // background and error, keeps the default light-scheme value. Components that read those roles
    // from MaterialTheme.colorScheme get no project colors unless the roles are added here. The
    // scheme is always the light one, so any night-mode difference can enter only through the
    // color_theme resource itself.
    val colorScheme = lightColorScheme(
        primary = colorResource(id = R.color.color_theme)
    )
    // Every argument is named, so each property is tied to its resource by the name written here,
    // not by position. Adding a property to ExtendedColors means adding one more line here, and a
    // wrong resource id still compiles and shows the wrong color. Several properties use a prefix
    // that differs from their resource's: commonNumberStepperBg comes from
    // semantic_cart_number_stepper_bg, and productSharePageBg comes from
    // semantic_product_share_surface. When tracing a color, search by resource id rather than
    // property name. All of these lookups run on each recomposition.
    val extendedColors = ExtendedColors(
        audioPageText = colorResource(id = R.color.semantic_audio_text_color),
        collegePrimaryText = colorResource(id = R.color.semantic_college_primary_text),
        collegeSecondaryText = colorResource(id = R.color.semantic_college_secondary_text),
        collegeTertiaryText = colorResource(id = R.color.semantic_college_tertiary_text),
        collegeAccentBlue = colorResource(id = R.color.semantic_college_accent_blue),
        collegeTagBorder = colorResource(id = R.color.semantic_college_tag_border),
        collegeTagText = colorResource(id = R.color.semantic_college_tag_text),
        collegeStrengthSummaryTitle = colorResource(id = R.color.semantic_college_strength_summary_title),
        collegeFuncBackground = colorResource(id = R.color.semantic_college_func_bg),
        collegeDivider = colorResource(id = R.color.semantic_college_divider),
        collegeGradientStart = colorResource(id = R.color.semantic_college_gradient_start),
        collegeGradientEnd = colorResource(id = R.color.semantic_college_gradient_end),
        collegeTabGradientStart = colorResource(id = R.color.semantic_college_tab_gradient_start),
        collegeTabSelectedBg = colorResource(id = R.color.semantic_college_tab_selected_bg),
        collegeCardBg = colorResource(id = R.color.semantic_college_card_bg),
        collegeCardInnerBg = colorResource(id = R.color.semantic_college_card_inner_bg),
        collegeAiPromptBg = colorResource(id = R.color.semantic_college_ai_prompt_bg),
        collegeAiPromptText = colorResource(id = R.color.semantic_college_ai_prompt_text),
        collegeAiPromptShadow = colorResource(id = R.color.semantic_college_ai_prompt_shadow),
        collegeSheetBg = colorResource(id = R.color.semantic_college_sheet_bg),
        collegeSheetItemBg = colorResource(id = R.color.semantic_college_sheet_item_bg),
        collegeHintText = colorResource(id = R.color.semantic_college_hint_text),
        collegePageBg = colorResource(id = R.color.semantic_college_page_bg),
        collegePriceRed = colorResource(id = R.color.semantic_college_price_red),
        commonNumberStepperBg = colorResource(id = R.color.semantic_cart_number_stepper_bg),
        commonNumberStepperDivider = colorResource(id = R.color.semantic_cart_number_stepper_divider),
        commonNumberStepperActive = colorResource(id = R.color.semantic_cart_number_stepper_active),
        commonNumberStepperDisabled = colorResource(id = R.color.semantic_cart_number_stepper_disabled),
        shoppingCartPageBg = colorResource(id = R.color.semantic_shopping_cart_page_bg),
        shoppingCartCardBg = colorResource(id = R.color.semantic_shopping_cart_card_bg),
        shoppingCartPrimaryText = colorResource(id = R.color.semantic_shopping_cart_primary_text),
        shoppingCartSecondaryText = colorResource(id = R.color.semantic_shopping_cart_secondary_text),
        shoppingCartHintText = colorResource(id = R.color.semantic_shopping_cart_hint_text),
        shoppingCartThemeBlue = colorResource(id = R.color.semantic_shopping_cart_theme_blue),
        shoppingCartPriceRed = colorResource(id = R.color.semantic_shopping_cart_price_red),
        shoppingCartBenefitText = colorResource(id = R.color.semantic_shopping_cart_benefit_text),
        shoppingCartStepperBg = colorResource(id = R.color.semantic_shopping_cart_stepper_bg),
        shoppingCartInvalidMask = colorResource(id = R.color.semantic_shopping_cart_invalid_mask),
        shoppingCartDivider = colorResource(id = R.color.semantic_shopping_cart_divider),
        shoppingCartCouponBg = colorResource(id = R.color.semantic_shopping_cart_coupon_bg),
        shoppingCartBottomButtonGradientStart = colorResource(id = R.color.semantic_shopping_cart_bottom_button_start),
        shoppingCartBottomButtonGradientEnd = colorResource(id = R.color.semantic_shopping_cart_bottom_button_end),
        productSharePageBg = colorResource(id = R.color.semantic_product_share_surface),
        productShareCardBg = colorResource(id = R.color.semantic_product_share_secondary_surface),
        productSharePrimaryText = colorResource(id = R.color.semantic_product_share_primary_text),
        productShareSecondaryText = colorResource(id = R.color.semantic_product_share_secondary_text),
        productShareIcon = colorResource(id = R.color.semantic_product_share_icon),
        productShareAccent = colorResource(id = R.color.semantic_product_share_action),
        productShareActionBg = colorResource(id = R.color.semantic_product_share_action_background),
        productShareDownloadText = colorResource(id = R.color.semantic_product_share_download_text),
        productShareDownloadBg = colorResource(id = R.color.semantic_product_share_download_background),
        productShareScrim = colorResource(id = R.color.semantic_product_share_scrim),
        productSharePriceRed = colorResource(id = R.color.semantic_product_share_price),
        productShareDivider = colorResource(id = R.color.semantic_product_share_divider),
        productShareFooterHint = colorResource(id = R.color.semantic_product_share_footer_hint),
        badgeScrim = colorResource(id = R.color.semantic_badge_scrim),
        badgeShareScrim = colorResource(id = R.color.semantic_badge_share_scrim),
        badgeNameGradientStart = colorResource(id = R.color.semantic_badge_name_gradient_start),
        badgeNameGradientEnd = colorResource(id = R.color.semantic_badge_name_gradient_end),
        badgeContent = colorResource(id = R.color.semantic_badge_content),
        badgeShareButtonStart = colorResource(id = R.color.semantic_badge_share_button_start),
        badgeShareButtonEnd = colorResource(id = R.color.semantic_badge_share_button_end),
        badgeShareButtonBorderStart = colorResource(id = R.color.semantic_badge_share_button_border_start),
        badgeShareButtonBorderEnd = colorResource(id = R.color.semantic_badge_share_button_border_end),
        badgeActionText = colorResource(id = R.color.semantic_badge_action_text),
        badgeShareSurface = colorResource(id = R.color.semantic_badge_share_surface),
        badgeShareSecondarySurface = colorResource(id = R.color.semantic_badge_share_secondary_surface),
        badgeSharePrimaryText = colorResource(id = R.color.semantic_badge_share_primary_text),
        badgeShareSecondaryText = colorResource(id = R.color.semantic_badge_share_secondary_text),
        badgeShareDisabledText = colorResource(id = R.color.semantic_badge_share_disabled_text),
        badgeLoadingIndicator = colorResource(id = R.color.semantic_badge_loading_indicator),
        badgePosterBlessing = colorResource(id = R.color.semantic_badge_poster_blessing),
        badgePosterScanHint = colorResource(id = R.color.semantic_badge_poster_scan_hint),
        fywjProductListBorder = colorResource(id = R.color.semantic_fywj_product_list_border),
        fywjProductListGradientEnd = colorResource(id = R.color.semantic_fywj_product_list_gradient_end),
        fywjHotProductListGradientStart = colorResource(id = R.color.semantic_fywj_hot_product_list_gradient_start),
        fywjNewProductListGradientStart = colorResource(id = R.color.semantic_fywj_new_product_list_gradient_start),
        debugPageBg = colorResource(id = R.color.semantic_debug_page_bg),
        debugCardBg = colorResource(id = R.color.semantic_debug_card_bg),
        debugControlBg = colorResource(id = R.color.semantic_debug_control_bg),
        debugChipBg = colorResource(id = R.color.semantic_debug_chip_bg),
        debugChipSelectedBg = colorResource(id = R.color.semantic_debug_chip_selected_bg),
        debugPrimary = colorResource(id = R.color.semantic_debug_primary),
        debugPrimaryContainer = colorResource(id = R.color.semantic_debug_primary_container),
        debugPrimaryText = colorResource(id = R.color.semantic_debug_primary_text),
        debugSecondaryText = colorResource(id = R.color.semantic_debug_secondary_text),
        debugOutline = colorResource(id = R.color.semantic_debug_outline),
        debugInfoBg = colorResource(id = R.color.semantic_debug_info_bg),
        debugWarn = colorResource(id = R.color.semantic_debug_warn),
        debugWarnBg = colorResource(id = R.color.semantic_debug_warn_bg),
        debugError = colorResource(id = R.color.semantic_debug_error),
        debugErrorBg = colorResource(id = R.color.semantic_debug_error_bg)
    )
    // The provider wraps MaterialTheme rather than sitting inside it. That makes the extended
    // colors visible to MaterialTheme's content and to everything that content composes. A
    // composable reads them through localExtendedColors.current. A composable placed outside
    // FxwlAppTheme does not see this value and gets whatever localExtendedColors falls back to
    // without a provider. A fresh ExtendedColors object is built and provided each time this
    // function recomposes.
    CompositionLocalProvider(localExtendedColors provides extendedColors) {
        // MaterialTheme receives only the color scheme, so typography and shapes stay at the
        // Material 3 defaults. The caller's content lambda is passed straight through, so it is
        // composed once, under both the Material theme and the extended colors.
        MaterialTheme(
            colorScheme = colorScheme,
            content = content
        )
    }
}
