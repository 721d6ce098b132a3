package com.melrevex.fxvip.ui.compose

import androidx.compose.ui.graphics.Color

// 应用通用颜色（取自 res/values/colors.xml 的同名取值：color_title、color_subtitle、color_text、color_hint、
// color_border、color_background、color_theme、color_price_red、color_warning、color_success）。
// Plain values, not theme reads, so view models and adapters can use them outside composition.

/** 默认标题 */
val DefaultTitleColor = Color(0xFF1D2129)

/** 提示文字 */
val HintTextColor = Color(0xFFB9BDC4)

/** 订单价格行文字 */
val PriceTextColor = Color(0xFF1D2129)

/** 权益弹窗：配送类标题 */
val ProductDistributionColor = Color(0xFF494FF5)

/** 权益弹窗：普通信息标题 */
val ProductNormalInfoColor = Color(0xFF1D2129)

/** 权益弹窗：保障类标题 */
val ProductProtectionColor = Color(0xFF00B42A)

/** 订单状态：待处理（待付款、待发货） */
val StatusHighlightColor = Color(0xFFFF9D00)

/** 订单状态：已结束（退款成功、已取消） */
val StatusNormalColor = Color(0xFF86909C)

/** 订单用户权益标题 */
val UserRightsColor = Color(0xFF1D2129)

/** 订单地址：图标 */
val colorIcon = Color(0xFF86909C)

/** 订单地址：链接 */
val colorLink = Color(0xFF494FF5)

/** 订单地址：状态文字 */
val colorStatusText = Color(0xFF1D2129)

/** 订单地址：不可改的地址 */
val colorTextHint = Color(0xFFB9BDC4)

/** 订单地址：主要文字 */
val colorTextPrimary = Color(0xFF1D2129)

/** 订单地址：次要文字 */
val colorTextSecondary = Color(0xFF86909C)

/** 订单物流时间线 */
val colorTimeline = Color(0xFFDBDDE0)

/** 试听条目底色 */
val surface = Color(0xFFFFFFFF)

/** 课程小节卡片底色 */
fun CardBackgroundColor(): Color = Color(0xFFF7F8FC)

/** 分割线 */
fun DividerColor(): Color = Color(0xFFDBDDE0)

/** 课程小节条目底色 */
fun ItemBackgroundColor(): Color = Color(0xFFFFFFFF)

/** 选中文字 */
fun SelectedTextColor(): Color = Color(0xFF494FF5)

/** 主要文字 */
fun TextPrimaryColor(): Color = Color(0xFF1D2129)

/** 次要文字 */
fun TextSecondaryColor(): Color = Color(0xFF86909C)

/** 强调色 */
fun accentColor(): Color = Color(0xFF494FF5)

/** 箭头图标 */
fun arrowTintColor(): Color = Color(0xFFB9BDC4)

/** 章节渐变起始色 */
fun backgroundColor(): Color = Color(0xFFF7F8FC)

/** 描边 */
fun borderColor(): Color = Color(0xFFDBDDE0)

/** 卡片底色 */
fun cardBackground(): Color = Color(0xFFF7F8FC)

/** 正文 */
fun contentColor(): Color = Color(0xFF4E5969)

/** 默认标题 */
fun defaultTitleColor(): Color = Color(0xFF1D2129)

/** 详情文字 */
fun detailColor(): Color = Color(0xFF86909C)

/** 圆点、细分割 */
fun dotColor(): Color = Color(0xFFC9CDD4)

/** 空内容提示 */
fun emptyTipColor(): Color = Color(0xFFB9BDC4)

/** 章节渐变结束色 */
fun gradientColor(): Color = Color(0xFFFFFFFF)

/** 提示文字 */
fun hintTextColor(): Color = Color(0xFFB9BDC4)

/** 图标 */
fun iconTintColor(): Color = Color(0xFF86909C)

/** 信息文字 */
fun infoTextColor(): Color = Color(0xFF4E5969)

/** 简介底色 */
fun introduceBackgroundColor(): Color = Color(0xFFF7F8FC)

/** 简介文字 */
fun introduceColor(): Color = Color(0xFF4E5969)

/** 标签文字 */
fun labelColor(): Color = Color(0xFF494FF5)

/** 主要文字 */
fun mainTextColor(): Color = Color(0xFF1D2129)

/** 名称 */
fun nameColor(): Color = Color(0xFF1D2129)

/** 权益预览标题 */
fun previewColor(): Color = Color(0xFF1D2129)

/** 价格（减免、实付） */
fun priceAccentColor(): Color = Color(0xFFFF3939)

/** 价格（置灰） */
fun priceGrayColor(): Color = Color(0xFF86909C)

/** 主要文字 */
fun primaryTextColor(): Color = Color(0xFF1D2129)

/** 次要文字 */
fun secondaryTextColor(): Color = Color(0xFF86909C)

/** 分组标题 */
fun sectionTitleColor(): Color = Color(0xFF1D2129)

/** 订单类型标记 */
fun signWarningColor(): Color = Color(0xFFFF9D00)

/** 标签底色 */
fun surfaceColor(): Color = Color(0xFFF7F8FC)

/** 标题 */
fun titleColor(): Color = Color(0xFF1D2129)

/** 标题 */
fun titleTextColor(): Color = Color(0xFF1D2129)

/** 订单类型标记：换课 */
fun getCourseExchangeColor(): Color = Color(0xFF494FF5)

/** 订单类型标记：快速开通 */
fun getQuickCourseColor(): Color = Color(0xFF00B42A)

/** 订单类型标记：兑换码开通 */
fun getRedemptionCodeColor(): Color = Color(0xFFFF9D00)
