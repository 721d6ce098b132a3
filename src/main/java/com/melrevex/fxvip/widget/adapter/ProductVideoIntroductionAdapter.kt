/*
 * Plays one video per ViewPager2 page, using each item string as the player's video path. Binding
 * sets up the player and its listeners, and playback starts once the player is prepared, but only
 * on the pager's current page. Detaching pauses a player, and recycling destroys it. When the
 * lifecycle owner is destroyed, every player still held in holderRefs is destroyed too. holderRefs
 * is shared by binding, recycling and that teardown.
 */
package com.melrevex.fxvip.widget.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemProductVideoIntroductionBinding
import com.melrevex.fxvip.ui.course.activity.player.PlayTorlevoVideoSimpleActivity
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import java.lang.ref.WeakReference

class ProductVideoIntroductionAdapter(
    videoTitles: List<String>,
    lifeCycleOwner: LifecycleOwner,
    vp: ViewPager2,
    private val onControllerVisibilityChanged: (position: Int, isVisible: Boolean) -> Unit = { _, _ -> },
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_video_introduction, videoTitles) {
    // Held weakly, so the adapter does not keep the pager alive; if it is cleared, prepared
    // players simply never auto-start.
    private val pagerRef = WeakReference(vp)
    // Every bind appends an entry, so a holder bound several times before recycling appears more
    // than once.
    private val holderRefs = mutableListOf<WeakReference<BaseViewHolder>>()

    init {
        // Registered at construction, so teardown follows the owner's lifecycle without any call
        // from outside.
        lifeCycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroyAllPlayer()
                super.onDestroy(owner)
            }
        })
    }

    private fun destroyAllPlayer() {
        holderRefs.forEach {
            it.get()?.convertWithBinding(ItemProductVideoIntroductionBinding::bind) {
                // Players that never received a path are skipped.
                if (player.hasCurrentPlayPath()) {
                    player.pausePlayback()
                    player.destroyPlayer()
                }
            }
        }
        holderRefs.clear()
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        holderRefs.add(WeakReference(helper))
        helper.convertWithBinding(ItemProductVideoIntroductionBinding::bind) {
            player.setScreenCaptureDisabled(ActivityUtils.getActivityByContext(mContext), false)
            player.setControllerShowListener {
                // The position is read when the callback fires, not at bind time, because the
                // holder may since have moved or been rebound to another item.
                val position = helper.bindingAdapterPosition
                // 仅当该位置的数据仍是当前 item 时才回调
                if (position != RecyclerView.NO_POSITION && data.getOrNull(position) == item) {
                    // A listener value of 0 is reported as visible; any other value is reported as
                    // hidden.
                    onControllerVisibilityChanged(
                        position,
                        it == 0
                    )
                }
            }
            // A reused holder may still carry the previous item's state, so it is reset before the
            // new path is set.
            player.resetPlaybackState()
            player.setVideoPath(item)
            player.setOutPreparedListener {
                // For example, if the pager shows page 2 and this holder is at 3, the prepared
                // player stays idle.
                pagerRef.get()?.takeIf { vp ->
                    vp.currentItem == helper.adapterPosition
                }?.let {
                    player.startPlayback()
                }
            }
            // The inline player is paused and the activity is started with the same path and its
            // current position.
            player.setOnChangeScreenDirectionListener {
                player.pausePlayback()
                PlayTorlevoVideoSimpleActivity.start(
                    mContext,
                    item,
                    player.currentPosition
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.convertWithBinding(ItemProductVideoIntroductionBinding::bind) {
            // Only paused, so the player survives a reattach without being prepared again.
            player.pausePlayback()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.convertWithBinding(ItemProductVideoIntroductionBinding::bind) {
            // The listener is cleared first so the old closure cannot report positions for this
            // holder.
            player.setControllerShowListener(null)
            if (player.hasCurrentPlayPath()) {
                player.pausePlayback()
                player.destroyPlayer()
            }
        }
        // Entries whose holder was already collected do not match here; they stay until teardown
        // clears the list.
        holderRefs.removeAll { it.get() == holder }
    }
}
