/*
 * Shows a tabbed pager of four PieceGroupFragment pages, each made with its own string argument
 * ("", "1", "2", "3"), and opens on a page the caller chooses. Callers launch it through the
 * companion helpers, which put a position extra on the intent. onCreate then builds matching lists
 * of tab entities and fragments and hands both, with that position, to MyUtils.setupTabAndPager.
 */
package com.melrevex.fxvip.ui.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.melrevex.fxvip.bean.TabEntity
import com.melrevex.fxvip.databinding.ActPieceGroupBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.order.fragment.PieceGroupFragment
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.activityViewBinding

/**
 * 我的拼团
 */
class PieceGroupActivity : BaseAppVMActivity() {
    private val bindingDelegate = activityViewBinding(ActPieceGroupBinding::inflate)
    private val binding by bindingDelegate
    // Declared for PieceGroupActivity_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mTabs: CommonTabLayout? = null
    @JvmField var mViewPager: ViewPager? = null

    companion object {
        /**
         * Written only by startAtPosition and read in initView with a default of 0, so both start
         * and a missing extra land on the first tab.
         */
        private const val EXTRA_POSITION = "position"

        @JvmStatic
        fun start(context: Context) {
            startAtPosition(context, 0)
        }

        @JvmStatic
        fun startAtPosition(context: Context, position: Int) {
            val intent = Intent(context, PieceGroupActivity::class.java).apply {
                putExtra(EXTRA_POSITION, position)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val mTabEntities = ArrayList<CustomTabEntity>()
        val fragments = ArrayList<Fragment>()
        addFragment(mTabEntities, fragments, "全部", PieceGroupFragment.newInstance(""))
        addFragment(mTabEntities, fragments, "进行中", PieceGroupFragment.newInstance("1"))
        addFragment(mTabEntities, fragments, "拼团成功", PieceGroupFragment.newInstance("2"))
        addFragment(mTabEntities, fragments, "拼团失败", PieceGroupFragment.newInstance("3"))
        // With the four tabs added above, positions 0 to 3 select an existing page; for example, 2
        // selects the page built with argument "2".
        val initialPosition = intent.getIntExtra(EXTRA_POSITION, 0)
        MyUtils.setupTabAndPager(
            supportFragmentManager,
            binding.tabs,
            binding.viewPager,
            fragments,
            mTabEntities,
            initialPosition
        )
    }

    override fun isClipboardCheckEnabled(): Boolean {
        return false
    }

    private fun addFragment(
        tabEntities: MutableList<CustomTabEntity>,
        fragments: MutableList<Fragment>,
        title: String,
        fragment: Fragment,
    ) {
        // Adds to both lists in one step, so index i of the tab entities always labels index i of
        // the fragments, which keeps titles and pages in the same order.
        tabEntities.add(TabEntity(title, 0, 0))
        fragments.add(fragment)
    }

}
