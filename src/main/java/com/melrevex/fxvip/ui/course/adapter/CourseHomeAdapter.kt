/*
 * Binds course cards for a home list: cover image, price, up to two teacher names, an audition
 * icon, a title that may carry an icon tag, and the first feature label. Clicks on the content
 * area and the audition icon go through one listener to the callback, with an action string and
 * the course. Tag icons load asynchronously. loadTagDrawable returns a cached Drawable, or starts
 * a Glide load and records the target's hash against its URL in tagUrls. On success the Drawable
 * is stored in tagDrawables and a partial refresh is posted with that hash as payload, which
 * onBindViewHolder uses to rebuild the title span.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.ImageLoaderUtils
import com.melrevex.common.commonutils.NetWorkUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.setCoursePrice
import com.google.android.material.imageview.ShapeableImageView
import java.util.WeakHashMap

class CourseHomeAdapter(
    actionCallback: ICallBack2<String, CourseBean>,
    data: List<CourseBean>
) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_course_home, data) {

    // 标签图片URL缓存，键为加载目标的hashCode
    private val tagUrls = HashMap<Int, String>()
    // 标签Drawable缓存，键为URL
    private val tagDrawables = WeakHashMap<String, Drawable>()
    /**
     * The refresh triggered from the Glide callback is queued here as a separate main-thread
     * message, so it runs after the callback returns.
     */
    private val handler = Handler(Looper.getMainLooper())
    init {
        // Only the ids registered through addOnClickListener in convert reach this listener; a
        // rapid repeat click is dropped by isDoubleClick before any data is read.
        setOnItemChildClickListener { adapter, view, position ->
            if (ValidateUtil.isDoubleClick()) {
                return@setOnItemChildClickListener
            }
            val data = adapter.data[position] as CourseBean
            when (view.id) {
                R.id.iv_audition -> {
                    actionCallback.onResult("试听课程", data)
                }

                else -> {
                    // Every other registered child id, which in convert is only cl_content, sends
                    // the course-detail action string.
                    actionCallback.onResult("前往课程详情", data)
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: CourseBean) {
        val ivAvatar = helper.getView<ShapeableImageView>(R.id.iv_avatar)
        ivAvatar.loadWithDefaults(item.app_img)

        // 配置价格
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        tvPrice.setCoursePrice(item)

        // 配置老师
        val tvTeacher = helper.getView<TextView>(R.id.tv_teacher)
        // Null and empty teacher lists both hide the name. Two or more teachers show only the
        // first two names, so teachers A, B and C display as "A B".
        item.teachers?.let {
            when {
                // 如果老师列表不为null，且长度为0，隐藏老师名称
                it.isEmpty() -> {
                    tvTeacher.visibility = View.GONE
                }

                it.size == 1 -> {
                    tvTeacher.visibility = View.VISIBLE
                    tvTeacher.text = it[0].name
                }

                else -> {
                    tvTeacher.visibility = View.VISIBLE
                    tvTeacher.text = it[0].name + " " + it[1].name
                }
            }
        } ?: run {
            // 如果老师列表为null，直接隐藏老师名称
            tvTeacher.visibility = View.GONE
        }

        // 配置试听
        helper.getView<ImageView>(R.id.iv_audition).apply {
            visibility = if (item.isHas_audition) View.VISIBLE else View.GONE
        }

        // 配置标题
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        // 提前加载标签图片
        val drawable = loadTagDrawable(tvTitle, item.tag, helper.adapterPosition)
        // For an uncached URL the result is null on first bind, so the plain name shows until the
        // load finishes and the payload refresh adds the icon.
        if (drawable != null) {
            tvTitle.text = MyUtils.buildIconTagSpan(drawable, item.name)
        } else {
            tvTitle.text = item.name
        }

        // 配置标签
        val tvTag = helper.getView<TextView>(R.id.tv_tag)
        // Only the first feature is shown. Null or empty hides the label, and visibility is set in
        // both branches because holders are reused.
        item.features.let {
            if (it.isNullOrEmpty()) {
                tvTag.visibility = View.GONE
            } else {
                tvTag.visibility = View.VISIBLE
                tvTag.text = it[0]
            }
        }

        // These clicks are handled by the listener registered in init.
        helper.addOnClickListener(
            R.id.cl_content,
            R.id.iv_audition
        )
    }

    // 加载标签Drawable并处理缓存
    private fun loadTagDrawable(view: TextView, tagUrl: String?, position: Int): Drawable? {
        // Null, empty or non-network values return null without starting a load, leaving the plain
        // title.
        if (tagUrl.isNullOrEmpty() || !NetWorkUtils.isNetworkUrl(tagUrl)) {
            return null
        }

        // 从缓存中获取Drawable
        val cachedDrawable = tagDrawables[tagUrl]
        if (cachedDrawable != null) {
            return cachedDrawable
        }

        // 创建自定义Target来异步加载图片
        val target = object : CustomViewTarget<View, Drawable>(view) {
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceCleared(placeholder: Drawable?) {}

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // 缓存加载到的Drawable
                val url = tagUrls[hashCode()]
                // Here hashCode() is the target's own, matching the key stored after construction.
                // A miss means no URL was recorded, so nothing is cached or refreshed.
                if (url != null) {
                    tagDrawables[url] = resource
                    // 刷新对应位置的item
                    handler.post {
                        // The target hash is the payload so the payload branch can find the URL.
                        // position is the adapter position captured when the load started, headers
                        // included.
                        notifyItemChanged(position, hashCode())
                    }
                }
            }
        }

        // 保存URL与Target的关联
        tagUrls[target.hashCode()] = tagUrl

        // 异步加载图片
        ImageLoaderUtils.loadIntoTarget(mContext, tagUrl, target)
        // Returns null while loading; the icon reaches the title only through the later partial
        // refresh.
        return null
    }

    // 重写onBindViewHolder以处理部分刷新
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base class binding runs first, and the tag handling below then overwrites only the
        // title text.
        super.onBindViewHolder(holder, position, payloads)

        // 处理标签图片更新
        if (payloads.size == 1 && payloads[0] is Int) {
            // Only a single Int payload is treated as a tag refresh; merged or other payloads skip
            // this branch.
            val targetHash = payloads[0] as Int
            // Converts the adapter position to a data index. With one header, position 3 maps to
            // data[2]; out-of-range indexes are ignored.
            val index = position - headerLayoutCount
            if (index >= 0 && index < data.size) {
                val tagUrl = tagUrls[targetHash]
                if (tagUrl != null) {
                    // The drawable can be missing because tagDrawables has weak keys. In that case
                    // the title is left as it is.
                    val drawable = tagDrawables[tagUrl]
                    if (drawable != null) {
                        val tvTitle = holder.getView<TextView>(R.id.tv_title)
                        if (tvTitle != null) {
                            tvTitle.text = MyUtils.buildIconTagSpan(drawable, data[index].name)
                        }
                    }
                }
            }
        }
    }
}
