/*
 * Loads a list of CustomBean options for the scene the caller chose, shows it in a searchable list
 * with an index bar and a header decoration, and returns the user's choice under RESULT_KEY.
 * startForResult packs the scene, a pick limit, preselected codes and request strings into the
 * intent. initView reads the limit, builds the multi-choice strip when it is above 1, then
 * dispatchScene asks the presenter for data. showSchools fills items, rebuilds the list adapter
 * and index bar, and preselects defaults. Row taps and the other button both go through
 * selectItem, which either finishes at once or adds to the strip that the title bar returns.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.adapter.OnItemClickListener
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.CustomBean
import com.melrevex.fxvip.databinding.ActivitySortLayoutBinding
import com.melrevex.fxvip.ui.mine.adapter.SchoolAdapter
import com.melrevex.fxvip.ui.mine.contract.SchoolContract
import com.melrevex.fxvip.ui.mine.model.SchoolModel
import com.melrevex.fxvip.ui.mine.presenter.SchoolPresenter
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.IndexBar
import com.melrevex.fxvip.widget.NormalTitleBar
import com.melrevex.fxvip.widget.indexlib.suspension.SuspensionDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.quick.qt.analytics.autotrack.ClickTracker
import java.io.Serializable
import java.util.ArrayList

class SchoolSortActivity : BaseAppActivity<SchoolPresenter?, SchoolModel?>(), OnItemClickListener,
    SchoolContract.View {
    private val binding: ActivitySortLayoutBinding by BaseActivityViewBinding(
        ActivitySortLayoutBinding::class.java
    )
    // Filled by SchoolSortActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mEtSearch: EditText? = null
    @JvmField var mIvClose: ImageView? = null
    @JvmField var mNormalTitleBar: NormalTitleBar? = null
    @JvmField var tvMultiChoiceTitle1: TextView? = null
    @JvmField var tvMultiChoiceTitle2: TextView? = null
    @JvmField var rcvMultiChoice: RecyclerView? = null
    @JvmField var constMultiChoice: ConstraintLayout? = null
    @JvmField var mTvTotal: TextView? = null
    @JvmField var mRecyclerView: RecyclerView? = null
    @JvmField var mIndexBar: IndexBar? = null
    @JvmField var mTvHint: TextView? = null
    @JvmField var tvOther: TextView? = null
    @JvmField var mOtherViw: LinearLayout? = null

    // 显示的适配器
    private var adapter: SchoolAdapter? = null

    // 滑动的
    private lateinit var linearLayoutManager: LinearLayoutManager

    // 展示的数据
    private val items = arrayListOf<CustomBean?>()
    /**
     * Pick limit read from ARG_COUNT in initView, defaulting to 1; 1 or less means single choice,
     * which finishes on the first pick, while above 1 enables the multi-choice strip and the save
     * action.
     */
    private var selectCount = 0

    /**
     * Chooses the presenter request from ARG_SCENE and passes through the first one or two request
     * strings; a missing string array gives null arguments, and a scene outside the six constants
     * sends no request.
     */
    private fun dispatchScene() {
        val scene = intent.getIntExtra(ARG_SCENE, SCENE.SCENE_DEFAULT)
        val extraArray = intent.getStringArrayExtra(ARG_REQUEST_ARGS)
        when (scene) {
            SCENE.SCENE_DEFAULT -> {
                this.presenter!!.getSchool("1", "", "")
            }
            SCENE.SCENE_ONE -> {
                this.presenter!!.getSchool("2", "", "")
            }
            SCENE.SCENE_TWO -> {
                this.presenter!!.getDepartment(extraArray?.get(0))
            }
            SCENE.SCENE_THREE -> {
                this.presenter!!.getMajor(extraArray?.get(0))
            }
            // Example: SCENE_FOUR started with args "a" and "b" calls getSchool("3", "a", "b").
            SCENE.SCENE_FOUR -> {
                this.presenter!!.getSchool("3", extraArray?.get(0), extraArray?.get(1))
            }
            SCENE.SCENE_FIVE -> {
                this.presenter!!.getSchoolTarget(extraArray?.get(0))
            }
        }
    }

    /**
     * The safe cast yields null when no adapter was installed on the strip, which happens whenever
     * selectCount is 1 or less.
     */
    private val listAdapter: BaseQuickAdapter<CustomBean, BaseViewHolder>?
        get() = binding.multiChoiceList.adapter as? BaseQuickAdapter<CustomBean, BaseViewHolder>

    /**
     * Single choice returns the bean immediately. Multi-choice adds it to the strip unless
     * contains already finds it or the strip is full. Example: with selectCount 3 and two beans
     * already chosen, a third new bean is added, and a fourth shows the limit toast.
     */
    private fun selectItem(selected: CustomBean) {
        if (selectCount <= 1) {
            finishWithSelection(listOf(selected))
            return
        }
        // list is the adapter's own data, so add changes it directly and setNewData then rebinds
        // the strip from it; with no strip adapter nothing happens.
        val list = listAdapter?.data ?: return
        when {
            list.contains(selected) -> showToast("请勿重复选择")
            list.size < selectCount -> {
                list.add(selected)
                listAdapter?.setNewData(list)
            }
            else -> showToast(String.format("最多选%d个", selectCount))
        }
    }

    /**
     * A null or empty selection keeps the screen open with a warning; otherwise the list is
     * returned as a Serializable extra with RESULT_OK and the screen closes.
     */
    private fun finishWithSelection(beans: List<CustomBean>?) {
        if (CollectionUtils.isEmpty(beans)) {
            showWarningToast("请选择选项")
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_KEY, beans as Serializable))
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_sort_layout

    override fun initData() {
        presenter!!.attach(this, model)
    }

    /**
     * Stores the result in AppCache, replaces items with it, where null gives an empty list, then
     * rebuilds the adapter and index bar; in multi-choice it also seeds the strip with the beans
     * whose code is listed in ARG_DEFAULT.
     */
    override fun showSchools(mDataBeans: List<CustomBean>?) {
        AppCache.getInstance().customBeans = mDataBeans
        items.clear()
        if (mDataBeans != null) {
            items.addAll(mDataBeans)
        }
        setupAdapter()
        updateIndexBar()
        if (selectCount > 1) {
            val selectedIds = intent.getStringArrayListExtra(ARG_DEFAULT)
            if (CollectionUtils.isEmpty(selectedIds)) return
            // Filtering a copy leaves mDataBeans and items intact. Example: default codes A only,
            // with beans coded A, B and C, put just A into the strip.
            val beans: MutableList<CustomBean> =
                ArrayList(if (mDataBeans == null) emptyList() else mDataBeans)
            CollectionUtils.filter(beans) { o -> isDefaultSelected(selectedIds, o) }
            listAdapter?.setNewData(beans)
        }
    }

    /**
     * Runs on every result and must come before updateIndexBar, which reads the lateinit
     * linearLayoutManager that is first assigned here.
     */
    private fun setupAdapter() {
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.sortList.layoutManager = linearLayoutManager
        adapter = SchoolAdapter(this, items, R.layout.item_school)
        adapter!!.setOnItemClickListener(this)
        binding.sortList.adapter = adapter
    }

    private fun bindClickListeners() {
        binding.clearSearchIcon.setOnClickListener { v ->
            clearSearch()
            ClickTracker.trackViewOnClick(v)
        }
        binding.otherText.setOnClickListener { v ->
            selectOther()
            ClickTracker.trackViewOnClick(v)
        }
    }

    fun clearSearch() {
        binding.searchEditText.setText("")
        binding.clearSearchIcon.visibility = View.GONE
    }

    /**
     * True only when default codes were supplied and contain the bean's code; the bean itself must
     * be non-null.
     */
    private fun isDefaultSelected(
        selectedIds: ArrayList<String?>?,
        mSchoolBean: CustomBean?
    ): Boolean {
        return selectedIds != null && selectedIds.contains(mSchoolBean!!.code)
    }

    /**
     * Points the index bar at the current items and layout manager, then replaces the header
     * decoration with one built on items. Only the decoration at index 0 is removed, so repeated
     * calls keep a single one as long as nothing else adds decorations.
     */
    private fun updateIndexBar() {
        binding.indexBar
            .setHintTextView(binding.sideBarHint)
            .setRealIndexEnabled(true)
            .setLayoutManager(linearLayoutManager)
            .setSourceData(items)
        val mDecoration =
            SuspensionDecoration(this, items)
        if (binding.sortList.itemDecorationCount > 0) {
            binding.sortList.removeItemDecorationAt(0)
        }
        binding.sortList.addItemDecoration(mDecoration)
    }

    /**
     * selectCount is read first because the multi-choice setup below and selectItem depend on it,
     * and dispatchScene runs last so the strip adapter exists before showSchools tries to
     * preselect into it.
     */
    override fun initView() {
        selectCount = intent.getIntExtra(ARG_COUNT, 1)
        bindClickListeners()
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            // The clear icon shows only while there is text; totalText is hidden here on empty
            // text and otherwise shown by updateSearchResult.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(charSequence)) {
                    binding.clearSearchIcon.visibility = View.GONE
                    binding.totalText.visibility = View.GONE
                } else {
                    binding.clearSearchIcon.visibility = View.VISIBLE
                }
                // Filtering is skipped until showSchools has created the adapter.
                if (adapter != null && adapter!!.filter != null) {
                    adapter!!.filter.filter(charSequence)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        if (selectCount > 1) {
            // 多选
            binding.titleBar.setRightTxt("保存")
            binding.titleBar.setRightVisibility(true)
            // The listener is on the whole title bar, so a tap anywhere on it returns the strip's
            // current beans, and an empty strip only shows the warning.
            binding.titleBar.setOnClickListener { v ->
                finishWithSelection(listAdapter?.data)
                ClickTracker.trackViewOnClick(v)
            }
            binding.multiChoiceLayout.visibility = View.VISIBLE
            binding.multiChoiceTitle2.text = String.format("最多选%d个", selectCount)
            // FlexboxLayoutManager wraps the chosen items onto as many rows as they need.
            binding.multiChoiceList.layoutManager = FlexboxLayoutManager(this)
            binding.multiChoiceList.adapter = MultiChoiceAdapter()
        }
        dispatchScene()
    }

    override fun onItemClick(view: View, position: Int) {
        selectItem(items[position]!!)
    }

    /**
     * Builds a bean named from R.string.other_message with an empty uuid and passes it to
     * selectItem like a tapped row, so in single choice it finishes at once.
     */
    fun selectOther() {
        val other = CustomBean()
        other.name = resources.getString(R.string.other_message)
        other.uuid = ""
        selectItem(other)
    }

    /**
     * With empty search text it hides the count and the other row and restores the index bar.
     * Otherwise it shows the count, and a count of 0 swaps the index bar for the other row so a
     * choice can still be made. Example: 3 matches show the count text with 3 in the theme color.
     */
    fun updateSearchResult(count: Int) {
        updateIndexBar()
        if (TextUtils.isEmpty(binding.searchEditText.text.toString())) {
            binding.totalText.visibility = View.GONE
            binding.otherLayout.visibility = View.GONE
            binding.indexBar.visibility = View.VISIBLE
            return
        }
        binding.totalText.visibility = View.VISIBLE
        SpanUtils.with(binding.totalText)
            .append("为你找到").append(count.toString())
            .setForegroundColor(ContextCompat.getColor(this, R.color.color_theme)).append("个结果，请点击选择")
            .create()
        if (count == 0) {
            binding.otherLayout.visibility = View.VISIBLE
            binding.indexBar.visibility = View.GONE
        } else {
            binding.otherLayout.visibility = View.GONE
            binding.indexBar.visibility = View.VISIBLE
        }
    }

    @IntDef(
        SCENE.SCENE_DEFAULT,
        SCENE.SCENE_ONE,
        SCENE.SCENE_TWO,
        SCENE.SCENE_THREE,
        SCENE.SCENE_FOUR,
        SCENE.SCENE_FIVE
    )
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class SCENE {
        companion object {
            const val SCENE_DEFAULT: Int = 0
            const val SCENE_ONE: Int = 1
            const val SCENE_TWO: Int = 2
            const val SCENE_THREE: Int = 3
            const val SCENE_FOUR: Int = 4
            const val SCENE_FIVE: Int = 5
        }
    }

    companion object {
        /**
         * Callers read the chosen List of CustomBean from this extra when the result comes back.
         */
        const val RESULT_KEY: String = "key_choice_selected"
        private const val ARG_SCENE = "arg_choice_scene"
        private const val ARG_COUNT = "arg_choice_count"
        private const val ARG_DEFAULT = "arg_choice_default"
        private const val ARG_REQUEST_ARGS = "arg_request_args"

        /**
         * count is the pick limit, defaultSelectedIds are codes preselected in multi-choice, and
         * args are stored as a string array that dispatchScene reads back by position.
         */
        @JvmStatic
        fun startForResult(
            activity: Activity, requestCode: Int,
            count: Int, defaultSelectedIds: ArrayList<String?>?, @SCENE scene: Int,
            vararg args: String
        ) {
            Intent(activity, SchoolSortActivity::class.java).apply {
                putExtra(ARG_SCENE, scene)
                putExtra(ARG_COUNT, count)
                putStringArrayListExtra(ARG_DEFAULT, defaultSelectedIds)
                putExtra(ARG_REQUEST_ARGS, args)
            }.also {
                activity.startActivityForResult(it, requestCode)
            }
        }

        @JvmStatic
        fun startSingleForResult(
            activity: Activity, requestCode: Int, @SCENE scene: Int,
            vararg args: String
        ) {
            // Single choice with no defaults: a limit of 1 and null preselected codes.
            startForResult(activity, requestCode, 1, null, scene, *args)
        }
    }
}
