/*
 * Shows a home-page banner as one adapter item that holds the whole banner list: an auto-playing,
 * looping image pager above a horizontal row of thumbnails that marks the current page. The shared
 * currentPosition field ties the parts together. Page changes from the pager update it, the
 * thumbnail adapter reads it to size each slot, and convert reads it for the title and text. On
 * each page change the callback re-sizes the old and new thumbnails through a payload, then
 * reports the page and image URL to an optional listener. That listener is dropped when the owning
 * lifecycle reaches ON_DESTROY.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.tour.TourBannerBean
import com.melrevex.fxvip.databinding.ItemTourBannerIndicatorBinding
import com.melrevex.fxvip.databinding.ItemTourHomeBannerBinding
import com.melrevex.fxvip.ui.main.activity.TourAlbumActivity
import com.melrevex.fxvip.utils.OSSImageScaleUtils
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.RoundOutlineProvider
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import java.lang.ref.WeakReference

/**
 * Registers itself on the owner's lifecycle at construction, so clearing the listener needs no
 * extra call from the host.
 */
class TourHomeBannerAdapter(lifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<List<TourBannerBean>, BaseViewHolder>(R.layout.item_tour_home_banner),
    LifecycleEventObserver {

    /**
     * Index of the selected banner page; indicator sizing and the title text both use it, so it
     * must stay in range of the first data list.
     */
    var currentPosition = 0
    private var pageChangeCallback: OnBannerPageChangeCallback? = null

    private val cornerRadius = DisplayUtil.getDimensionPixelSize(R.dimen.dp_18)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    constructor(
        lifecycleOwner: LifecycleOwner,
        data: List<TourBannerBean>
    ) : this(lifecycleOwner) {
        // Wraps the banners in a single-element list, because the adapter treats mData[0] as the
        // whole banner set.
        setNewData(listOf(data))
    }

    override fun convert(holder: BaseViewHolder, item: List<TourBannerBean>) {
        holder.convertWithBinding(ItemTourHomeBannerBinding::bind) {
            (vpTourBanner as? BannerViewPager<TourBannerBean>)?.run {
                // An existing adapter means this view was set up before, so only the data is
                // swapped; the full setup below runs once per view.
                if (adapter != null) {
                    refreshData(item)
                } else {
                    // The rounded corners come from clipping the whole pager to this outline,
                    // which is why each page image sets its own corners to zero.
                    clipToOutline = true
                    outlineProvider = RoundOutlineProvider(cornerRadius.toFloat())
                    setAdapter(ItemTourBannerAdapter())

                    setAutoPlay(true)
                    setCanLoop(true)
                    setUserInputEnabled(true)
                    // 8 equals View.GONE, so the pager's own indicator is not shown; the thumbnail
                    // row below tracks the page instead.
                    setIndicatorVisibility(8)
                    // The holder is held weakly, so the callback does not keep a recycled view
                    // holder alive; if it is gone, only the on-screen update is skipped.
                    registerOnPageChangeCallback(TourBannerOnPageChangeCallback(WeakReference(holder)))

                    // Auto-play interval in milliseconds, so pages advance every 5 seconds.
                    setInterval(5000)

                    create(item)
                }
            }

            val recyclerView = rcvTourBannerIndicator

            // As with the pager, a set adapter means only new data is pushed and the decoration
            // and footer are not added twice.
            if (recyclerView.adapter != null) {
                (recyclerView.adapter as? ItemTourBannerIndicatorAdapter)?.setNewData(item)
            } else {
                recyclerView.run {

                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val adapter = ItemTourBannerIndicatorAdapter(item)
                    // Inflated against the RecyclerView without attaching it, then used as the
                    // list footer that opens the album screen.
                    val view = mLayoutInflater.inflate(R.layout.item_tour_check_all_image, this, false)
                    ClickUtils.applySingleDebouncing(view) {
                        TourAlbumActivity.start(mContext)
                    }
                    adapter.setFooterView(view)
                    // Tries to pin the footer to the bottom of its row; any exception is only
                    // logged and the footer keeps its inflated params.
                    try {
                        when(val lp = view.layoutParams) {
                            is LinearLayout.LayoutParams -> {
                                lp.gravity = Gravity.BOTTOM
                                view.layoutParams = lp
                            }
                            else -> {
                                view.layoutParams = LinearLayout.LayoutParams::class.java.getDeclaredConstructor().apply {
                                    isAccessible = true
                                }.run {
                                    this.newInstance()?.apply {
                                        gravity = Gravity.BOTTOM
                                    } ?: throw NullPointerException()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugMessage(e.message)
                    }

                    // Tapping a thumbnail moves the pager to the same index.
                    adapter.setOnItemClickListener { _, _, position ->
                        vpTourBanner.setCurrentItem(position)
                    }

                    setAdapter(adapter)

                    // Adds horizontal spacing between thumbnails; this runs only once because the
                    // whole branch runs only on first setup.
                    setItemDecoration(
                        NormalLinearItemDecoration(
                            0,
                            0,
                            DisplayUtil.getDimensionPixelSize(R.dimen.dp_6)
                        )
                    )
                }
            }

            // getOrNull yields null when currentPosition is past the list end, which leaves both
            // texts empty instead of throwing.
            tvBannerTitle.text = item.getOrNull(currentPosition)?.title
            tvBannerIntroduction.text = item.getOrNull(currentPosition)?.context
        }
    }

    /**
     * Inner class so it can write the adapter's currentPosition and read mData and the outer
     * listener.
     */
    inner class TourBannerOnPageChangeCallback(
        private val holderRef: WeakReference<BaseViewHolder>,
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // The old index must be kept before overwriting so the previously selected thumbnail
            // can be shrunk back.
            val lastPosition = currentPosition
            currentPosition = position

            holderRef.get()?.convertWithBinding(ItemTourHomeBannerBinding::bind) {
                with(rcvTourBannerIndicator) {
                    // Passing an Int payload sends these updates to convertPayloads, which only
                    // re-sizes the slot and does not reload its image. If the old and new index
                    // are the same, that item is notified twice.
                    adapter?.notifyItemChanged(
                        lastPosition,
                        position
                    )
                    adapter?.notifyItemChanged(
                        position,
                        position
                    )

                    // Keeps the selected thumbnail visible in the row.
                    scrollToPosition(currentPosition)
                }
                tvBannerTitle.text = mData[0][currentPosition].title
                tvBannerIntroduction.text = mData[0][currentPosition].context
            }

            // The listener fires even when the holder is gone; it receives the raw page position
            // and that banner's image URL.
            if (mData.size > 0) {
                pageChangeCallback?.onBannerPageSelected(position, mData[0][position].imageURL)
            }
        }
    }

    /**
     * Binds each pager page as an image view that opens the album screen on tap.
     */
    class ItemTourBannerAdapter : BaseBannerAdapter<TourBannerBean>() {
        override fun bindData(
            holder: com.zhpan.bannerview.BaseViewHolder<TourBannerBean>,
            data: TourBannerBean,
            position: Int,
            pageSize: Int
        ) {
            // Relies on the root of item_home_advertisement being a ShapeableImageView; the cast
            // fails otherwise.
            val ivBanner: ShapeableImageView = holder.itemView as ShapeableImageView
            val shapeAppearanceModelBuilder = ShapeAppearanceModel.builder()
            shapeAppearanceModelBuilder.setAllCornerSizes(0f)
            ivBanner.shapeAppearanceModel = shapeAppearanceModelBuilder.build()
            ivBanner.loadWithDefaults(data.imageURL)

            // Debounced so rapid taps start the album screen only once.
            ClickUtils.applySingleDebouncing(ivBanner) {
                TourAlbumActivity.start(ivBanner.context)
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_home_advertisement
        }
    }

    /**
     * Inner class so updateIndicatorSize can compare each holder against the outer
     * currentPosition.
     */
    inner class ItemTourBannerIndicatorAdapter(data: List<TourBannerBean>) :
        BaseQuickAdapter<TourBannerBean, BaseViewHolder>(R.layout.item_tour_banner_indicator, data) {

        private val strokeWidth = DisplayUtil.getDimensionPixelSize(R.dimen.dp_1_5)
        /**
         * Normal slots grow by half the stroke and selected slots by the full stroke. For example,
         * with strokeWidth 4 px, dp_31 62 px and dp_41 82 px, a normal slot is 84×64 and a
         * selected one 86×66.
         */
        private val normalHeight = DisplayUtil.getDimensionPixelSize(R.dimen.dp_31) + strokeWidth / 2
        private val selectedHeight = DisplayUtil.getDimensionPixelSize(R.dimen.dp_31) + strokeWidth
        private val normalWidth = DisplayUtil.getDimensionPixelSize(R.dimen.dp_41) + strokeWidth / 2
        private val selectedWidth = DisplayUtil.getDimensionPixelSize(R.dimen.dp_41) + strokeWidth

        private fun updateIndicatorSize(
            binding: ItemTourBannerIndicatorBinding,
            holder: BaseViewHolder
        ) {
            val itemHeight: Int
            val itemWidth: Int
            val borderWidth: Float
            val padding: Int
            // Decides selected state from the holder's live adapter position, so a slot is correct
            // no matter which notify call triggered the bind.
            if (holder.adapterPosition == currentPosition) {
                itemHeight = selectedHeight
                itemWidth = selectedWidth
                borderWidth = strokeWidth.toFloat()
                padding = strokeWidth / 2
            } else {
                itemHeight = normalHeight
                itemWidth = normalWidth
                borderWidth = strokeWidth / 2f
                padding = strokeWidth / 4
            }

            with(binding.ivCover) {
                try {
                    when(val lp = this.layoutParams) {
                        is FrameLayout.LayoutParams -> {
                            lp.width = itemWidth
                            this.layoutParams = lp
                        }
                        else -> {
                            this.layoutParams = FrameLayout.LayoutParams::class.java.getDeclaredConstructor().apply {
                                isAccessible = true
                            }.run {
                                this.newInstance()?.apply {
                                    width = itemWidth
                                } ?: throw NullPointerException()
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }

            // Height, bottom margin, border and padding change together. With strokeWidth 4, a
            // selected cover gets a 4f border, 2 px padding and a 0 margin; a normal one gets 2f,
            // 1 px and 1 px.
            with(binding.ivCover) {
                try {
                    when(val lp = this.layoutParams) {
                        is FrameLayout.LayoutParams -> {
                            lp.height = itemHeight
                            lp.setMargins(
                                0,
                                0,
                                0,
                                this@ItemTourBannerIndicatorAdapter.strokeWidth / 2 - padding
                            )
                            this.layoutParams = lp
                        }
                        else -> {
                            this.layoutParams = FrameLayout.LayoutParams::class.java.getDeclaredConstructor().apply {
                                isAccessible = true
                            }.run {
                                this.newInstance()?.apply {
                                    height = itemHeight
                                    setMargins(
                                        0,
                                        0,
                                        0,
                                        this@ItemTourBannerIndicatorAdapter.strokeWidth / 2 - padding
                                    )
                                } ?: throw NullPointerException()
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }

                // The white border width alternates between full and half stroke, marking the
                // selected thumbnail.
                strokeColor = ColorStateList.valueOf(getColor(R.color.white))
                this.strokeWidth = borderWidth
                setPadding(padding, padding, padding, padding)
            }
        }

        /**
         * Full bind: it fixes the slot width, applies the selected or normal size, then loads the
         * thumbnail image.
         */
        override fun convert(holder: BaseViewHolder, item: TourBannerBean) {
            holder.convertWithBinding(ItemTourBannerIndicatorBinding::bind) {
                root.run {
                    try {
                        // Every root slot gets the selected width, so slot spacing stays constant
                        // while only the inner cover changes size.
                        when(val lp = this.layoutParams) {
                            is RecyclerView.LayoutParams -> {
                                lp.width = this@ItemTourBannerIndicatorAdapter.selectedWidth
                                this.layoutParams = lp
                            }
                            else -> {
                                this.layoutParams = RecyclerView.LayoutParams::class.java.getDeclaredConstructor().apply {
                                    isAccessible = true
                                }.run {
                                    this.newInstance()?.apply {
                                        width = this@ItemTourBannerIndicatorAdapter.selectedWidth
                                    } ?: throw NullPointerException()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugMessage(e.message)
                    }
                }

                updateIndicatorSize(this, holder)

                ivCover.run {
                    // The thumbnail URL is passed through resizePercent with 50 before loading.
                    loadWithDefaults(OSSImageScaleUtils.resizePercent(item.imageURL, 50))
                }
            }
        }

        /**
         * Handles the partial rebinds from the page callback without reloading the image.
         */
        override fun convertPayloads(
            holder: BaseViewHolder,
            item: TourBannerBean?,
            payloads: MutableList<Any>
        ) {
            // Only the Int payloads sent by the page callback trigger a re-size; other payloads
            // leave the item unchanged here.
            if (payloads.size > 0 && payloads[0] is Int) {
                holder.convertWithBinding(ItemTourBannerIndicatorBinding::bind) {
                    updateIndicatorSize(
                        this, holder
                    )
                }
            }
        }
    }

    /**
     * Optional listener for page selection; it is cleared on ON_DESTROY and must be set again for
     * a new lifecycle.
     */
    fun setPageChangeCallback(pageChangeCallback: OnBannerPageChangeCallback) {
        this.pageChangeCallback = pageChangeCallback
    }

    // All banners are held as one list in the first data item
    override fun getItem(position: Int): List<TourBannerBean> {
        // Returns an empty list when there is no data, so callers of getItem never index an empty
        // mData.
        return if (mData.size >= 1) mData[0]
        else emptyList()
    }

    override fun getItemCount(): Int {
        // Shows at most one row: 0 for no data, otherwise 1 even when more lists were added.
        return minOf(1, mData.size)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Dropping the listener here stops page events from reaching the host after its
            // lifecycle is destroyed.
            Lifecycle.Event.ON_DESTROY -> {
                pageChangeCallback = null
            }
            else -> {}
        }
    }

    /**
     * Receives the selected page position and that banner's image URL.
     */
    interface OnBannerPageChangeCallback {
        fun onBannerPageSelected(position: Int, bannerUrl: String)
    }
}
