/*
 * Hosts a NormalPageFragment for one course list type read from the launching intent, and uses
 * that type's title for the toolbar. The type falls back to FEATURED when the extra is missing or
 * cannot be read.
 */
package com.melrevex.fxvip.ui.main.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.ext.setFragmentCreators
import com.melrevex.fxvip.app.FyyxCourseListType
import com.melrevex.fxvip.databinding.ActivityFyyxCourseListBinding
import com.melrevex.fxvip.ui.main.fragment.NormalPageFragment
import com.melrevex.fxvip.utils.extensions.activityViewBinding

class FyyxCourseListActivity : BaseVMActivity() {

    companion object {

        private const val EXTRA_TAGS = "tags"
        @JvmStatic
        fun start(context: Context, tags: FyyxCourseListType) {
            val starter = Intent(context, FyyxCourseListActivity::class.java)
                .putExtra(EXTRA_TAGS, tags)
            context.startActivity(starter)
        }
    }

    /**
     * runCatching turns any exception raised while reading the extra into null. The TIRAMISU path
     * uses the typed getSerializableExtra, and older versions cast with as?, which yields null on
     * a type mismatch.
     */
    private val data by lazy {
        intent?.run {
            (runCatching {
                setExtrasClassLoader(FyyxCourseListType::class.java.classLoader)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializableExtra(EXTRA_TAGS, FyyxCourseListType::class.java)
                } else {
                    getSerializableExtra(EXTRA_TAGS) as? FyyxCourseListType
                }
            }.getOrNull())
        }
    }
    private val courseType by lazy { data ?: FyyxCourseListType.FEATURED }

    private val bindingDelegate = activityViewBinding(ActivityFyyxCourseListBinding::inflate)
    private val binding: ActivityFyyxCourseListBinding by bindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // The creators are registered before super.onCreate because that is where the fragment
        // manager recreates saved fragments. A restored NormalPageFragment must therefore already
        // be built through createNormalPageFragment with courseType.
        supportFragmentManager.setFragmentCreators(
            NormalPageFragment::class.java.name to { createNormalPageFragment(courseType) }
        )
        super.onCreate(savedInstanceState)
        binding.toolbar.setTitleTxt(courseType.title)
        // Only the first creation adds the fragment; after recreation the restored one is kept, so
        // no duplicate is stacked.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(binding.fragmentContainer.id, createNormalPageFragment(courseType))
            }
        }
    }
}
