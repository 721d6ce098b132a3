/*
 * Shows one recommendation group under a toolbar title. start puts the group id and title into the
 * intent. onCreate reads them back, registers a fragment creator keyed by that id before the base
 * onCreate, and adds the fragment only on a fresh start.
 */
package com.melrevex.fxvip.ui.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.ext.setFragmentCreators
import com.melrevex.fxvip.databinding.ActivityHomeRecommendationGroupBinding
import com.melrevex.fxvip.ui.main.fragment.NormalPageFragment
import com.melrevex.fxvip.utils.extensions.activityViewBinding

class HomeRecommendationGroupActivity : BaseVMActivity() {

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_ID = "extra_id"

        fun start(context: Context, id: Int, title: String) {
            context.startActivity(Intent(context, HomeRecommendationGroupActivity::class.java).also {
                it.putExtra(EXTRA_ID, id)
                it.putExtra(EXTRA_TITLE, title)
            })
        }
    }

    /**
     * These defaults of 0 and an empty string remain when the intent lacks the extras.
     */
    private var extraId = 0
    private var title: String = ""
    private val binding by activityViewBinding(ActivityHomeRecommendationGroupBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras must be read before super.onCreate, because a fragment restored there calls
        // the creator, which reads extraId at that moment.
        extraId = intent.getIntExtra(EXTRA_ID, 0)
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        supportFragmentManager.setFragmentCreators(NormalPageFragment::class.java.name to {
            createNormalPageFragment(extraId)
        })
        super.onCreate(savedInstanceState)
        binding.toolbar.setTitleTxt(title)

        // On recreation the restored fragment is kept, and replacing it would reset its loaded
        // pages.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                replace(binding.fragmentContainer.id, createNormalPageFragment(extraId))
                commit()
            }
        }
    }

}
