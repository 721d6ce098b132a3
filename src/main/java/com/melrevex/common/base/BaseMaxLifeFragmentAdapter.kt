/*
 * Fixes BaseFragmentAdapter's third argument to 1 for a given fragment list.
 */
package com.melrevex.common.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BaseMaxLifeFragmentAdapter(fm: FragmentManager, fragments: List<Fragment>) :
    BaseFragmentAdapter(fm, fragments,
        1) {
}
