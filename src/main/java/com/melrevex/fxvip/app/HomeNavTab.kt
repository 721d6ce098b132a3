/*
 * Defines a closed set of home navigation tabs, each a data class with a fixed type key and
 * default texts. The companion builds one default instance per tab lazily and indexes them by type
 * key. copyWith returns a copy of the same tab with new texts.
 */
package com.melrevex.fxvip.app

sealed class HomeNavTab(
    val type: String,
    open val displayName: String,
    open val title: String,
    open val subTitle: String,
    open var isShow: Boolean?,
) {


    companion object {
        /**
         * Built once, on first access. getByValue returns these same instances each time, so
         * setting isShow on a returned tab affects every later lookup.
         */
        private val defaultFeatures: List<HomeNavTab> by lazy {
            listOf(
                Recommend(), Fxwl(), Tour(), Fyyx(), Fywj()
            )
        }
        private val valueToDefaultFeatureMap: Map<String, HomeNavTab> by lazy {
            // The type strings are distinct here; if two were equal, associateBy would keep only
            // the last tab.
            defaultFeatures.associateBy { it.type }
        }

        /**
         * For example, "youxue" yields the default Fyyx, and an unknown key yields null.
         */
        infix fun getByValue(value: String): HomeNavTab? {
            return valueToDefaultFeatureMap[value]
        }
    }

    fun copyWith(
        displayName: String = this.displayName,
        title: String = this.title,
        subTitle: String = this.subTitle
    ): HomeNavTab {
        // The when covers every sealed subclass, so a new tab won't compile until it gets a branch
        // here. copy keeps the type key and the current isShow.
        return when (this) {
            is Fxwl -> copy(displayName, title, subTitle)
            is Fywj -> copy(displayName, title, subTitle)
            is Fyyx -> copy(displayName, title, subTitle)
            is Recommend -> copy(displayName, title, subTitle)
            is Tour -> copy(displayName, title, subTitle)
        }
    }

    /**
     * Each tab passes false to the base, but its own overriding isShow field holds the value that
     * is actually read.
     */
    data class Fxwl(
        override val displayName: String = "星航学堂",
        override val title: String = "高考志愿",
        override val subTitle: String = "1V1志愿填报",
        override var isShow: Boolean? =false
    ) : HomeNavTab(
            "future",
            displayName,
            title,
            subTitle,
            false
        )

    data class Fywj(
        override val displayName: String = "峰阅万卷",
        override val title: String = "图书商城",
        override val subTitle: String = "官方教辅材料",
        override var isShow: Boolean? = false
    ) : HomeNavTab(
            "volumes",
            displayName,
            title,
            subTitle,
            false

        )

    data class Fyyx(
        override val displayName: String = "峰阅优学",
        override val title: String = "优学课程",
        override val subTitle: String = "精选视频课",
        override var isShow: Boolean? = false
    ) : HomeNavTab(
            "youxue",
            displayName,
            title,
            subTitle,
            false

        )

    data class Recommend(
        override val displayName: String = "推荐",
        override val title: String = "",
        override val subTitle: String = "",
        override var isShow: Boolean? = false
    ) : HomeNavTab(
            "recommend",
            displayName,
            title,
            subTitle,
            false

        )

    data class Tour(
        override val displayName: String = "峰行万里",
        override val title: String = "线下研学",
        override val subTitle: String = "成长研学营",
        override var isShow: Boolean? =false
    ) : HomeNavTab(
            "fengxing",
            displayName,
            title,
            subTitle,
            false

        )
}
