/*
 * Exposes JustTextView in this package with the usual one- and two-argument view constructors.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import cn.tseeey.justtext.JustTextView

class JustifyAlignTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JustTextView(context, attrs)
