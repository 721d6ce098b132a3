/*
 * Turns one SchoolInfo into a stack of college-detail sections and binds each one. createItems
 * builds the sections once, at construction, and leaves out any whose source data is null or
 * empty. The base multi-item adapter picks a layout for each section by its type code, using the
 * mapping registered in init. convert casts each section's untyped data back to the list type
 * createItems stored, then fills that section's nested RecyclerView with its own adapter. Image
 * taps open ImageDetailActivity directly, while the introduction's "open all" control and brochure
 * row taps go to the onClick callback.
 */
package com.melrevex.fxvip.ui.service.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.CollegeAdmissionBrochureBean
import com.melrevex.fxvip.bean.vip.CollegeSpecialMajorBean
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.SubjectReviewBean
import com.melrevex.fxvip.databinding.ItemCollegeDetailAdmissionBrochureBinding
import com.melrevex.fxvip.databinding.ItemCollegeDetailImageBinding
import com.melrevex.fxvip.databinding.ItemCollegeDetailIntroductionBinding
import com.melrevex.fxvip.databinding.ItemCollegeDetailMajorBinding
import com.melrevex.fxvip.databinding.ItemCollegeDetailSubjectBinding
import com.melrevex.fxvip.ui.base.activity.ImageDetailActivity
import com.melrevex.fxvip.ui.service.adapter.CollegeAdmissionBrochureAdapter
import com.melrevex.fxvip.ui.service.adapter.CollegeIntroductionAdapter
import com.melrevex.fxvip.ui.service.adapter.CollegeMajorAdapter
import com.melrevex.fxvip.ui.service.adapter.CollegeSubjectAdapter
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.widget.itemdecoration.MarginDividerItemDecoration
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration

/**
 * mInfo is read only to build the initial item list and is not kept as a field, so this adapter
 * cannot rebuild its sections from a different SchoolInfo later.
 */
class CollegeDetailInfoAdapter(
    mInfo: SchoolInfo,
    private val onClick: (action: ActionType) -> Unit
) : BaseMultiItemQuickAdapter<CollegeDetailInfoAdapter.MultiSkuType, BaseViewHolder>(createItems(mInfo)) {

    // 条目类型
    enum class CollegeDetailInfoAdapterViewType(val code: Int) {
        /**
         * getItemType returns these codes and addItemType keys layouts by them, so each code must
         * stay unique among the entries.
         */
        TYPE_IMAGE(10001),
        TYPE_INTRODUCTION(10002),
        TYPE_ADMISSION(10003),
        TYPE_SUBJECT(10004),
        TYPE_MAJOR(10005)
    }

    /**
     * The element type of data depends on type: strings for image and introduction, beans for
     * admission, subject and major. convert casts without checking, so a wrong pairing only fails
     * once the elements are read.
     */
    class MultiSkuType(val type: CollegeDetailInfoAdapterViewType, val data: Any? = null) :
        MultiItemEntity {
        override fun getItemType(): Int {
            return type.code
        }
    }

    //item点击事件
    sealed class ActionType {
        // 打开所有学校简介
        class OpenAllIntroduction(val introductions: List<String>) : ActionType()

        // 打开招生简章
        class OpenAdmissionBrochure(val brochure: CollegeAdmissionBrochureBean?) : ActionType()
    }

    /**
     * Each type code has to be paired with its layout here, before any binding happens, or the
     * base adapter has no layout to inflate for that section.
     */
    init {
        addItemType(
            CollegeDetailInfoAdapterViewType.TYPE_IMAGE.code,
            R.layout.item_college_detail_image
        )
        addItemType(
            CollegeDetailInfoAdapterViewType.TYPE_INTRODUCTION.code,
            R.layout.item_college_detail_introduction
        )
        addItemType(
            CollegeDetailInfoAdapterViewType.TYPE_ADMISSION.code,
            R.layout.item_college_detail_admission_brochure
        )
        addItemType(
            CollegeDetailInfoAdapterViewType.TYPE_SUBJECT.code,
            R.layout.item_college_detail_subject
        )
        addItemType(
            CollegeDetailInfoAdapterViewType.TYPE_MAJOR.code,
            R.layout.item_college_detail_major
        )
    }

    /**
     * Every branch rebuilds the nested adapter on each bind, so a recycled holder never shows an
     * earlier section's rows.
     */
    override fun convert(helper: BaseViewHolder, item: MultiSkuType) {
        when (item.type) {
            CollegeDetailInfoAdapterViewType.TYPE_IMAGE -> {
                helper.convertWithBinding(ItemCollegeDetailImageBinding::bind) {
                    val images = item.data as List<String>
                    // The images scroll horizontally in one row, separated by an 8dp spacing
                    // decoration.
                    with(recyclerView) {
                        layoutManager =
                            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                        setItemDecoration(
                            NormalLinearItemDecoration(
                                0,
                                0,
                                dimenPx(R.dimen.dp_8),
                                0,
                                false
                            )
                        )
                        adapter = CollegeDetailImageAdapter(images).apply {
                            // The tap passes a new ArrayList copy of every image, plus the tapped
                            // index, so the detail screen can open on that image and page through
                            // the rest.
                            setOnItemClickListener { _, _, position ->
                                ImageDetailActivity.start(
                                    mContext,
                                    ArrayList(images),
                                    position
                                )
                            }
                        }
                    }
                }
            }
            CollegeDetailInfoAdapterViewType.TYPE_INTRODUCTION -> {
                helper.convertWithBinding(ItemCollegeDetailIntroductionBinding::bind) {
                    val list = item.data as List<String>
                    with(introductionRecyclerView) {
                        // With vertical scrolling turned off, the inner list lays out all its
                        // lines inside the outer list, so its measured height reflects the whole
                        // text.
                        layoutManager = object : LinearLayoutManager(context) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                        setItemDecoration(
                            NormalLinearItemDecoration(
                                0,
                                0,
                                0,
                                dimenPx(R.dimen.dp_12),
                                true
                            )
                        )
                        adapter = CollegeIntroductionAdapter(
                            dimenPx(R.dimen.dp_14),
                            DisplayUtil.getDimensionPixelSize(R.dimen.dp_25)
                        ).apply {
                            // Each string is one line of the introduction, split in createItems.
                            setNewData(list)
                        }
                        // The check waits 500 ms so the inner list has time to lay out before its
                        // height is read. Text taller than 141dp shows the "open all" group with a
                        // debounced tap handler. Otherwise the listener is cleared and the group
                        // hidden. Both branches set state, so a recycled row never keeps the
                        // previous section's visibility or handler.
                        postDelayed({
                            if (introductionRecyclerView.height > DisplayUtil.getDimensionPixelSize(R.dimen.dp_141)) {
                                openAllGroup.visibility = View.VISIBLE
                                ClickUtils.applySingleDebouncing(touchDelegateView) {
                                    onClick.invoke(ActionType.OpenAllIntroduction(list))
                                }
                            } else {
                                touchDelegateView.setOnClickListener(null)
                                openAllGroup.visibility = View.GONE
                            }
                        }, 500)
                    }
                }
            }
            CollegeDetailInfoAdapterViewType.TYPE_ADMISSION -> {
                helper.convertWithBinding(ItemCollegeDetailAdmissionBrochureBinding::bind) {
                    val list = item.data as List<CollegeAdmissionBrochureBean>
                    // this.list is the binding's view, while the plain list inside this block is
                    // the brochure data captured above.
                    with(this.list) {
                        setItemDecoration(
                            MarginDividerItemDecoration(
                                0,
                                0,
                                getColor(R.color.alpha_50_color_border),
                                0
                            )
                        )
                        layoutManager = LinearLayoutManager(context)
                        adapter = CollegeAdmissionBrochureAdapter(list.toMutableList()).apply {
                            // getOrNull yields a null brochure rather than throwing when the
                            // position falls outside the list, and the callback receives that
                            // null.
                            setOnItemClickListener { _, _, position ->
                                onClick.invoke(ActionType.OpenAdmissionBrochure(list.getOrNull(position)))
                            }
                        }
                    }
                }
            }
            CollegeDetailInfoAdapterViewType.TYPE_SUBJECT -> {
                helper.convertWithBinding(ItemCollegeDetailSubjectBinding::bind) {
                    val list = item.data as List<SubjectReviewBean>
                    // The round shown in the header comes from the first entry's wheel only. It
                    // defaults to 4 when the list is empty or that wheel is null. For example, a
                    // first wheel of 3 passes 3 to MyUtils.toChineseNumber, and the result fills
                    // the format string.
                    levelTitle.text = String.format(
                        getString(R.string.subject_review_level),
                        MyUtils.toChineseNumber(list.getOrNull(0)?.wheel ?: 4)
                    )
                    with(recyclerView) {
                        setItemDecoration(
                            MarginDividerItemDecoration(
                                0,
                                0,
                                getColor(R.color.alpha_50_color_border),
                                0
                            )
                        )
                        layoutManager = LinearLayoutManager(context)
                        adapter = CollegeSubjectAdapter(list)
                    }
                }
            }
            CollegeDetailInfoAdapterViewType.TYPE_MAJOR -> {
                helper.convertWithBinding(ItemCollegeDetailMajorBinding::bind) {
                    val list = item.data as List<CollegeSpecialMajorBean>
                    with(recyclerView) {
                        setItemDecoration(
                            MarginDividerItemDecoration(
                                0,
                                0,
                                getColor(R.color.alpha_50_color_border),
                                0
                            )
                        )
                        layoutManager = LinearLayoutManager(context)
                        adapter = CollegeMajorAdapter(list)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The order of the add calls fixes the on-screen order: images, introduction, subject
         * review, featured majors.
         */
        fun createItems(data: SchoolInfo): ArrayList<MultiSkuType> {
            val list = ArrayList<MultiSkuType>()
            // Null image entries are dropped, and the section is added only if any remain.
            data.images?.filterNotNull()?.let {
                if (it.isNotEmpty()) {
                    list.add(MultiSkuType(CollegeDetailInfoAdapterViewType.TYPE_IMAGE, it))
                }
            }
            // lines() on an empty string returns one empty line, so a blank introduce is skipped
            // before it is split.
            data.introduce?.takeIf { it.isNotBlank() }?.lines()?.let {
                if (it.isNotEmpty()) {
                    list.add(MultiSkuType(CollegeDetailInfoAdapterViewType.TYPE_INTRODUCTION, it))
                }
            }
            data.doubleSubjects?.let { groups ->
                if (groups.isNotEmpty()) {
                    // Each subject in a group becomes one bean carrying that group's round, parsed
                    // as an Int. A non-numeric round gives a null wheel, and a group with null
                    // subjects contributes nothing. For example, a group with round "4" and
                    // subjects A and B yields two beans, both with wheel 4.
                    val subjectReviews = groups.flatMap {
                        it.subjects?.filterNotNull()?.map { subject ->
                            SubjectReviewBean(
                                major = subject.name,
                                wheel = it.round?.toIntOrNull()
                            )
                        } ?: emptyList()
                    }
                    // The section is skipped when every group was empty or null, even if groups
                    // itself was non-empty.
                    if (subjectReviews.isNotEmpty()) {
                        list.add(MultiSkuType(CollegeDetailInfoAdapterViewType.TYPE_SUBJECT, subjectReviews))
                    }
                }
            }
            data.featuredMajors?.let {
                if (it.isNotEmpty()) {
                    // The inner it refers to each group, so every major takes its group's level as
                    // educational. Null majors are dropped.
                    val specialMajors = it.flatMap {
                        it.majors?.filterNotNull()?.map { major ->
                            CollegeSpecialMajorBean(
                                name = major.name,
                                educational = it.level
                            )
                        } ?: emptyList()
                    }
                    // The section is added only if at least one major survived flattening.
                    if (specialMajors.isNotEmpty()) {
                        list.add(MultiSkuType(CollegeDetailInfoAdapterViewType.TYPE_MAJOR, specialMajors))
                    }
                }
            }
            // The list may be empty, in which case the adapter starts with no sections.
            return list
        }
    }
}
