/*
 * Sealed base for search page variants; every subtype can be passed as Parcelable or Serializable.
 */
package com.melrevex.fxvip.app

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
@Parcelize
sealed class SearchPageType : Parcelable, Serializable
