/*
 * Shows the images passed in the launch intent as a swipeable pager with a "current/total"
 * counter. start packs the list and the starting index. onCreate reads them back, wires up the
 * page listener and adapter, and calls showPage once for the first page. Each page change updates
 * the counter and asks the adapter to reset the view shown before. The adapter keeps the live page
 * views by position so that reset can find them.
 */
package com.melrevex.fxvip.ui.base.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ImageLoaderUtils
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ActivityImageDetailBinding
import com.melrevex.fxvip.databinding.ItemPinchImageviewBinding
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.PinchImageView

class ImageDetailActivity : BaseAppVMActivity() {


    private val binding by activityViewBinding(ActivityImageDetailBinding::inflate)

    private lateinit var mImages: List<String>
    private var currentIndex = 0
    private var lastPageIndex = -1

    companion object {
        /**
         * 启动图片详情页
         */
        @JvmStatic
        fun start(context: Context, list: ArrayList<String>, initialIndex: Int = 0) {
            val intent = Intent(context, ImageDetailActivity::class.java)
            intent.putStringArrayListExtra(EXTRA_IMAGE_LIST, list)
            intent.putExtra(EXTRA_CURRENT_INDEX, initialIndex)
            context.startActivity(intent)
        }

        const val DEFAULT_SCALE = 0.75F

        // 额外的Intent参数
        private const val EXTRA_IMAGE_LIST = "imageList"
        private const val EXTRA_CURRENT_INDEX = "currentIndex"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUiUtils.getInstance().applyTransparentStatusBar(this, false)

        // 从Intent获取参数
        mImages = intent.getStringArrayListExtra(EXTRA_IMAGE_LIST) ?: emptyList()
        currentIndex = intent.getIntExtra(EXTRA_CURRENT_INDEX, 0)

        // This also closes on an empty or missing list, since index 0 is not below size 0; none of
        // the setup below runs in that case.
        if (currentIndex >= mImages.size) {
            finish()
            return
        }

        // 设置返回按钮
        binding.titleBar.apply {
            expandToStatusBar()
            setLeftDrawable(R.drawable.plvec_chat_quote_message_close_icon)
        }

        // 监听页面切换
        binding.idViewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                showPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // 设置ViewPager
        binding.idViewpager.apply {
            adapter = PhotoAdapter(this@ImageDetailActivity, mImages)
            currentItem = currentIndex
        }

        // The first page gets its counter here. lastPageIndex is still -1, so nothing is reset,
        // and a later onPageSelected for the same index resets nothing either.
        showPage(currentIndex)
    }

    /**
     * 根据索引显示页面
     */
    private fun showPage(index: Int) {
        currentIndex = index
        // The counter is 1-based: index 2 of 10 images shows "3/10".
        binding.tvPage.text = "${currentIndex + 1}/${mImages.size}"

        // 重置上一个页面
        if (lastPageIndex != -1 && lastPageIndex != index) {
            (binding.idViewpager.adapter as? PhotoAdapter)?.apply {
                // This runs only when the page actually changed after the first one. A page the
                // adapter already destroyed has no entry in its map, so its reset does nothing.
                resetViewAt(lastPageIndex)
                setCurrentPosition(index)
            }
        }

        // The index is remembered so the next change knows which view to reset.
        lastPageIndex = index
    }

    /**
     * 照片ViewPager适配器
     */
    class PhotoAdapter(private val mContext: Context, private val images: List<String>) :
        PagerAdapter() {
        // 按位置保存的视图
        private var views: SparseArray<PinchImageView>? = SparseArray(images.size)

        // 解码图像的目标尺寸
        private val imgWidth by lazy { (DisplayUtil.getScreenWidth(mContext) * 2.5).toInt() }
        /**
         * Decode targets are 2.5 times the width and height DisplayUtil reports, so 1080 and 2400
         * give 2700×6000. Both are computed on first use.
         */
        private val imgHeight by lazy { (DisplayUtil.getScreenHeight(mContext) * 2.5).toInt() }

        // 当前位置
        private var currentPosition = -1

        override fun getCount(): Int = images.size

        /**
         * instantiateItem returns the view itself as the page key, so a view matches only its own
         * page object.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val singleView = ItemPinchImageviewBinding.inflate(LayoutInflater.from(container.context))
            val imageView = singleView.root
            // Each page loads its image resized to the decode targets and is stored by position
            // for resetViewAt.
            ImageLoaderUtils.displayResized(
                container.context,
                imageView,
                imgWidth,
                imgHeight,
                images[position],

                )
            // 保存视图实例，便于重置
            views?.put(position, imageView)
            container.addView(imageView, 0)
            return imageView
        }

        /**
         * Removing the view from the map keeps resetViewAt from touching a page that has left the
         * pager.
         */
        override fun destroyItem(container: View, position: Int, `object`: Any) {
            // 从列表中移除视图
            views?.remove(position)
            (container as? ViewGroup)?.removeView(`object` as? View)
        }

        /**
         * 设置当前位置
         */
        fun setCurrentPosition(position: Int) {
            this.currentPosition = position
        }

        /**
         * 重置指定位置的视图
         */
        fun resetViewAt(position: Int) {
            // A position with no live view is ignored.
            views?.get(position)?.reset()
        }
    }
}
