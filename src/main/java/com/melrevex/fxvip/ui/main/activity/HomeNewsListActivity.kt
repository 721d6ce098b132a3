/*
 * Shows the news list screen with a fixed toolbar title and hosts one NormalPageFragment in the
 * fragment container. start launches it without extras. The fragment creator is registered before
 * the base onCreate runs, and the fragment is added only on a fresh start.
 */
package com.melrevex.fxvip.ui.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.ext.setFragmentCreators
import com.melrevex.fxvip.databinding.ActivityHomeNewsListBinding
import com.melrevex.fxvip.ui.main.fragment.NormalPageFragment
import com.melrevex.fxvip.utils.extensions.activityViewBinding

class HomeNewsListActivity : BaseVMActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeNewsListActivity::class.java))
        }
    }

    private val binding by activityViewBinding(ActivityHomeNewsListBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate because that is where the FragmentManager recreates
        // saved fragments. A restored NormalPageFragment can then be rebuilt through this creator,
        // with its lambdas bound to this activity.
        supportFragmentManager.setFragmentCreators(NormalPageFragment::class.java.name to {
            createNormalPageFragment(this)
        })
        super.onCreate(savedInstanceState)
        binding.toolbar.setTitleTxt("大家都在看")

        // After a restore the FragmentManager already holds the fragment. Replacing it again would
        // throw away the restored instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                replace(binding.fragmentContainer.id, createNormalPageFragment(this@HomeNewsListActivity))
                commit()
            }
        }
    }

}
