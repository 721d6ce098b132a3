/*
 * Parcelized search page type for majors, holding an optional, mutable keyword and source.
 */
package com.melrevex.fxvip.app

import kotlinx.parcelize.Parcelize

@Parcelize
class MajorSearchPageType(var keyword: String? = null, var source: String? = null) :SearchPageType()
