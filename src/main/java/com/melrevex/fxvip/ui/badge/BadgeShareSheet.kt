/*
 * Builds a bottom share sheet for a badge: a title row with a close icon, one row of four
 * equal-width channel slots, and a cancel bar. BadgeShareSheet asks getChannels for the slot list
 * based on isRarityS. Each null slot becomes a blank Spacer. Each channel slot gets its text and
 * icon from getChannelLabel and getChannelIcon and is drawn by BadgeShareChannelItem, which
 * reports taps through onChannelClick. When hasBadge is false, every item is disabled. Both the
 * close icon and the cancel bar call onDismiss.
 */
package com.melrevex.fxvip.ui.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

// =============================================================================
// ShareSheet 底部面板
// =============================================================================

/**
 * 分享底部面板 (BadgeShareSheet.kt)
 */
@Composable
fun BadgeShareSheet(
    hasBadge: Boolean,
    isRarityS: Boolean,
    onDismiss: () -> Unit,
    onChannelClick: (BadgeShareChannel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The extended palette comes from a composition local, so the sheet recolours whenever the
    // provided colour set changes.
    val colors = localExtendedColors.current
    // The source is remembered so the catch-all click on the Surface keeps the same instance
    // across recompositions; with indication null, that click draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // 按 isRarityS 选择渠道列表, 两种列表都是 4 个槽位
    val channels = remember(isRarityS) {
        // If isRarityS is true, the slots are WECHAT, MOMENTS, SAVE_IMAGE and an empty slot, so QQ
        // is dropped. Otherwise all four channels show, including QQ. The remember key means the
        // list is fetched again only when isRarityS flips.
        getChannels(withSpacer = isRarityS)
    }

    // 面板容器，消费点击事件防止穿透
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {},
            ),
        shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp),
        color = colors.badgeShareSurface,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        // Stacks three bands top to bottom: the 67dp title, the 90dp channel row and the cancel
        // bar.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 标题行
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(67.dp),
            ) {
                // The title is centred over the full width of the Box, and the close button sits
                // on top of it, so the text stays centred whatever the button's size.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "分享至",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.badgeSharePrimaryText,
                    textAlign = TextAlign.Center,
                )
                // 关闭按钮
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(48.dp)
                        .clickable(onClick = onDismiss),
                ) {
                    // The 16dp glyph is padded 14dp from the top and 16dp from the right inside a
                    // 48dp tap area, so the touch target is larger than the visible icon.
                    Icon(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                top = 14.dp,
                                end = 16.dp,
                            )
                            .size(16.dp),
                        painter = painterResource(R.drawable.icon_home_location_dialog_close),
                        contentDescription = "关闭",
                        tint = colors.badgeActionText,
                    )
                }
            }

            // 渠道按钮行 (固定高度 90dp, 子项等宽)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Every slot, blank or not, takes weight 1f, so four slots each get a quarter of
                // the width. For example, on a 360dp-wide row each slot is 90dp, and a trailing
                // blank keeps the three real items from stretching.
                channels.forEach { channel ->
                    if (channel == null) {
                        // 占位符: 等宽的空白区域
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                        )
                    } else {
                        // The label is used both as the visible text and as the icon's content
                        // description.
                        val label = getChannelLabel(channel)
                        val iconRes = getChannelIcon(channel)
                        // The click lambda is remembered per callback and channel, so the item
                        // gets the same instance on recomposition unless either of them changes.
                        val onClick = remember(onChannelClick, channel) {
                            {
                                onChannelClick(channel)
                            }
                        }
                        // When hasBadge is false, the item stays visible but ignores taps and
                        // shows its label in the secondary text colour; the icon looks the same.
                        BadgeShareChannelItem(
                            label = label,
                            iconRes = iconRes,
                            disabled = !hasBadge,
                            onClick = onClick,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }

            // 取消按钮
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.badgeShareSecondarySurface)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The background and navigationBarsPadding are on the outer Column, so the
                // secondary colour reaches under the system navigation bar while this 49dp tap
                // area stays above it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(49.dp)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "取消",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = colors.badgeActionText,
                    )
                }
            }
        }
    }
}

/**
 * 分享渠道全集 (4 个渠道)
 */
private val ALL_SHARE_CHANNELS = listOf(
    BadgeShareChannel.WECHAT,
    BadgeShareChannel.MOMENTS,
    BadgeShareChannel.QQ,
    BadgeShareChannel.SAVE_IMAGE,
)

/**
 * 不含 QQ 的渠道列表, 末尾 null 为占位, 保持 4 个等宽槽位
 */
private val SHARE_CHANNELS_WITH_BADGE_WALL = listOf(
    BadgeShareChannel.WECHAT,
    BadgeShareChannel.MOMENTS,
    BadgeShareChannel.SAVE_IMAGE,
    null,
)

/**
 * 获取要显示的分享渠道列表。
 * - withSpacer=true 返回 [SHARE_CHANNELS_WITH_BADGE_WALL]
 * - 否则返回 [ALL_SHARE_CHANNELS]
 */
fun getChannels(withSpacer: Boolean): List<BadgeShareChannel?> =
    if (withSpacer) {
        // Returns the shared top-level list, whose last entry is null; callers must handle null
        // slots.
        SHARE_CHANNELS_WITH_BADGE_WALL
    } else {
        // The full list has no null entries.
        ALL_SHARE_CHANNELS
    }

/**
 * Clipping comes before clickable, so the press ripple is bounded by the 8dp rounded corners.
 * fillMaxHeight makes the whole 90dp slot tappable.
 */
@Composable
private fun BadgeShareChannelItem(
    label: String,
    iconRes: Int,
    disabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = localExtendedColors.current
    Column(
        modifier = modifier.fillMaxHeight().clip(RoundedCornerShape(8.dp))
            .clickable(
                onClick = onClick,
                enabled = !disabled
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is fixed at 49dp whatever the size of the mipmap it draws.
        Image(
            painter = painterResource(iconRes),
            contentDescription = label,
            modifier = Modifier.size(49.dp),
        )
        // A single line keeps every label the same height. The longest label is four characters.
        Text(
            text = label,
            fontSize = 12.sp,
            color = if (disabled) colors.badgeShareSecondaryText else colors.badgeSharePrimaryText,
            maxLines = 1,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

/**
 * 获取渠道图标资源 ID。
 */
private fun getChannelIcon(channel: BadgeShareChannel): Int =
    when (channel) {
        // This when has no else branch, so it only compiles if it covers every BadgeShareChannel
        // constant; adding a channel forces a new icon mapping here.
        BadgeShareChannel.WECHAT -> R.mipmap.ic_share_wechat
        BadgeShareChannel.MOMENTS -> R.mipmap.ic_share_wechat_zone
        BadgeShareChannel.QQ -> R.mipmap.ic_share_qq
        BadgeShareChannel.SAVE_IMAGE -> R.mipmap.ic_share_save
    }

/**
 * 获取渠道显示名称。
 */
private fun getChannelLabel(channel: BadgeShareChannel): String =
    when (channel) {
        // These fixed strings are both the text under each icon and the accessibility description.
        // Like the icon mapping, this when must cover every channel.
        BadgeShareChannel.WECHAT -> "微信"
        BadgeShareChannel.MOMENTS -> "朋友圈"
        BadgeShareChannel.QQ -> "QQ"
        BadgeShareChannel.SAVE_IMAGE -> "保存图片"
    }
