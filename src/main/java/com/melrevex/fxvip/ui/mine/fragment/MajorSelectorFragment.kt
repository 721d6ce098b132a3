/*
 * Lets the user pick a major in three linked columns and returns the choice to the calling
 * activity. Level 0 comes from a built-in JSON list. Levels 1 and 2 are fetched through the
 * presenter by the parent's category code and cached by that code. Picking in level 0 loads level
 * 1 and empties level 2, and picking in level 1 loads level 2. Picking in level 2 puts a
 * BusinessMajorBean under "key_major_selected" with RESULT_OK and finishes the activity. The
 * arguments carry mold and, optionally, the codes chosen before; initView uses these to reselect
 * and scroll back to them through the presenter's inherit callbacks.
 */
package com.melrevex.fxvip.ui.mine.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.base.BaseFragment
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.BusinessMajorBean
import com.melrevex.fxvip.bean.CategoryBean
import com.melrevex.fxvip.databinding.FraMajorSelectorBinding
import com.melrevex.fxvip.ui.mine.contract.MajorSelectorAContract
import com.melrevex.fxvip.ui.mine.model.MajorSelectorAModel
import com.melrevex.fxvip.ui.mine.presenter.MajorSelectorAPresenter
import com.google.gson.reflect.TypeToken

class MajorSelectorFragment : BaseFragment<MajorSelectorAPresenter, MajorSelectorAModel>(),
    MajorSelectorAContract.View {

    private lateinit var lvl0RcvAdapter: MajorRcvAdapter
    private lateinit var lvl1RcvAdapter: MajorRcvAdapter
    private lateinit var lvl2RcvAdapter: MajorRcvAdapter
    /**
     * Read from the arguments in initView and passed with every presenter request. A value of 2
     * removes three codes from level 0, and the value is copied into the result as a string.
     */
    private var mold: Int = 0
    /**
     * Maps a parent category code to its children, for levels 1 and 2. Empty lists are stored too,
     * but selectCategory treats an empty entry as not cached.
     */
    private val categoryCache = HashMap<String?, List<CategoryBean>>()
    private var binding: FraMajorSelectorBinding? = null
    // Filled by MajorSelectorFragment_ViewBinding through BaseFragment's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var rcvLvl0: RecyclerView? = null
    @JvmField var rcvLvl1: RecyclerView? = null
    @JvmField var rcvLvl2: RecyclerView? = null
    /**
     * Indexed by level 0 to 2. A parent section s always maps to index s + 1, the level that shows
     * its children.
     */
    private lateinit var recyclerViews: Array<RecyclerView>
    private lateinit var adapters: Array<MajorRcvAdapter>

    private val mBinding
        get() = binding!!

    private fun onLvl0Selected(categoryBean: CategoryBean, position: Int) {
        // Section 0 means level 0 is the parent, so its children are loaded into level 1.
        selectCategory(lvl1RcvAdapter, categoryBean, 0)
    }

    private fun onLvl1Selected(categoryBean: CategoryBean, position: Int) {
        selectCategory(lvl2RcvAdapter, categoryBean, 1)
    }

    private fun onLvl2Selected(categoryBean2: CategoryBean, position: Int) {
        // Reads the upper two choices back from their adapters. If either is missing, the click
        // does nothing.
        val activity = activity ?: return
        val curSchool = lvl0RcvAdapter.getSelected()
        val categoryBean1 = lvl1RcvAdapter.getSelected()
        if (curSchool != null && categoryBean1 != null) {
            val intent = Intent()
            val bean = BusinessMajorBean().apply {
                this.mold = this@MajorSelectorFragment.mold.toString()
                this.category = curSchool.category
                this.first_level = categoryBean1.category
                this.first_level_name = categoryBean1.name
                this.second_level = categoryBean2.category
                this.second_level_name = categoryBean2.name
            }
            intent.putExtra("key_major_selected", bean)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Single-choice list adapter. The choice is matched with equals both when drawing rows and
     * when finding its index.
     */
    private class MajorRcvAdapter(
        @LayoutRes layoutResId: Int,
        data: List<CategoryBean>?,
        private val mCallback: ICallback,
        private val formatCodeName: Boolean, // 是否要拼接代号+名称的合成格式
    ) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(layoutResId, data),
        BaseQuickAdapter.OnItemClickListener {

        private var selected: CategoryBean? = null

        init {
            setOnItemClickListener(this)
        }

        fun getSelected() = selected
        fun setSelected(categoryBean: CategoryBean?) {
            // Changes no rows by itself. Callers either notify a row or follow with setNewData so
            // the check mark is redrawn.
            selected = categoryBean
        }

        override fun convert(helper: BaseViewHolder, item: CategoryBean) {
            val text = if (formatCodeName) {
                String.format("%s %s", item.category, item.name)
            } else item.name
            helper.setText(R.id.cb_content, text)
            helper.setChecked(R.id.cb_content, item == selected)
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // Taken before the selection changes, so the old row can be redrawn unchecked. It is
            // -1 when nothing is selected or the old choice is not in data.
            val lastIndex = data.indexOf(selected)
            val categoryBean = adapter?.data?.get(position) as? CategoryBean ?: return
            selected = categoryBean
            if (lastIndex >= 0) {
                notifyItemChanged(lastIndex)
            }
            notifyItemChanged(position)
            // Called after both rows are redrawn, so the next level loads only after the check
            // mark has moved.
            mCallback.onCategorySelected(categoryBean, position)
        }

        /**
         * 选中了一个条目
         */
        fun interface ICallback {
            fun onCategorySelected(categoryBean: CategoryBean, position: Int)
        }
    }

    override fun getLayoutId() = R.layout.fra_major_selector

    override fun showSearchResult(list: MutableList<BusinessMajorBean>?) {}

    /**
     * Presenter callback. prefix is the parent code, section is the parent level, and inherit is
     * true only for requests made while restoring earlier choices in initView.
     */
    override fun showSchoolMajor(
        prefix: String?,
        list: MutableList<CategoryBean>?,
        section: Int,
        inherit: Boolean
    ) {
        if (binding == null) return
        val mData = list ?: emptyList()
        // Cached under prefix even when the result is empty.
        categoryCache[prefix] = mData
        // The parent level is section, so section 0 fills level 1 and section 1 fills level 2.
        val adapter = adapters[section + 1]
        if (inherit) {
            // With sections ["a", "b", "c"], a response for section 0 reads "b" and checks the
            // level-1 item whose category is "b". A missing entry or no match leaves the selection
            // null.
            val sec = arguments?.getStringArray(ARG_CURRENT_SECTIONS)?.getOrNull(section + 1)
            val selectedCategory = mData.find {
                TextUtils.equals(it.category, sec)
            }
            // Set before setNewData, so the rows drawn for the new data already show the check
            // mark.
            adapter.setSelected(selectedCategory)
        }
        adapter.setNewData(mData)
        val notNullSelected = adapter.getSelected()
        if (inherit && notNullSelected != null) {
            // Posted so the scroll runs after the new rows are laid out.
            recyclerViews[section + 1].post {
                smoothScrollLevel(section, adapter, notNullSelected)
            }
        }
    }

    private fun smoothScrollLevel(section: Int, adapter: MajorRcvAdapter, notNullSelected: CategoryBean) {
        val index = adapter.data.indexOf(notNullSelected)
        recyclerViews[section + 1].smoothScrollToPosition(index)
    }

    override fun initData() {
        presenter.attach(this, model)
    }

    private fun selectCategory(adapter: MajorRcvAdapter, categoryBean: CategoryBean, section: Int) {
        // Clears the child level's old choice, which belonged to a different parent.
        adapter.setSelected(null)
        val cachedList = categoryCache[categoryBean.category]
        // A missing or empty cache entry triggers a fetch with inherit false, so nothing is
        // preselected. Otherwise the cached list is shown at once.
        if (cachedList.isNullOrEmpty()) presenter.getSchoolMajor(mold, categoryBean.category, section, false)
        else adapter.setNewData(cachedList)
        // A new level-0 choice leaves level 1 with no selection, so level 2 is emptied rather than
        // left showing the old branch.
        if (section == 0) {
            lvl2RcvAdapter.setNewData(null)
        }
    }

    override fun initView() {
        binding = FraMajorSelectorBinding.bind(rootView)
        val binding = mBinding

        arguments?.let { arg ->
            mold = arg.getInt(ARG_MOLD)
        }

        binding.rcvLvl0.run {
            layoutManager = LinearLayoutManager(this@MajorSelectorFragment.context)
            // Level 0 is parsed again from CATEGORY_JSON each time the view is created.
            val list = GsonUtils.fromJson<ArrayList<CategoryBean>>(CATEGORY_JSON, object :
                TypeToken<ArrayList<CategoryBean>>() {}.type)
            // For mold 2, the entries with codes "01", "07" and "14" are removed before the
            // adapter sees the list.
            if (mold == 2) list.removeAll {
                listOf("01", "07", "14").contains(it.category)
            }

            lvl0RcvAdapter = MajorRcvAdapter(R.layout.item_major_0,
                list,
                { categoryBean, position -> onLvl0Selected(categoryBean, position) },
                false)
            adapter = lvl0RcvAdapter
        }

        binding.rcvLvl1.run {
            layoutManager = LinearLayoutManager(this@MajorSelectorFragment.context)
            lvl1RcvAdapter = MajorRcvAdapter(R.layout.item_major_1,
                null,
                { categoryBean, position -> onLvl1Selected(categoryBean, position) },
                false)
            adapter = lvl1RcvAdapter
        }

        binding.rcvLvl2.run {
            layoutManager = LinearLayoutManager(this@MajorSelectorFragment.context)
            lvl2RcvAdapter = MajorRcvAdapter(R.layout.item_major_2,
                null,
                { categoryBean2, position -> onLvl2Selected(categoryBean2, position) },
                true)
            adapter = lvl2RcvAdapter
        }

        // Built only after all three adapters exist, since showSchoolMajor and smoothScrollLevel
        // index into both arrays.
        recyclerViews = arrayOf(binding.rcvLvl0, binding.rcvLvl1, binding.rcvLvl2)
        adapters = arrayOf(lvl0RcvAdapter, lvl1RcvAdapter, lvl2RcvAdapter)

        // Index 0 reselects a level-0 entry directly. Each later index asks for its level's data
        // from the previous code with inherit true, so the response reselects that index's code.
        arguments?.getStringArray(ARG_CURRENT_SECTIONS)?.let { sections ->
            sections.forEachIndexed { index, s ->
                if (index == 0) {
                    val categoryBean = lvl0RcvAdapter.data.find {
                        TextUtils.equals(it.category, s)
                    }
                    // This return leaves initView itself, because forEachIndexed is inline. An
                    // unknown first code therefore skips restoring every deeper level.
                    lvl0RcvAdapter.setSelected(categoryBean ?: return)
                    val notNullSelected = lvl0RcvAdapter.getSelected()
                    if (notNullSelected != null) {
                        val selectedIndex = lvl0RcvAdapter.data.indexOf(notNullSelected)
                        lvl0RcvAdapter.notifyItemChanged(selectedIndex)
                        // Posted so the jump happens after the list's first layout.
                        binding.rcvLvl0.post {
                            binding.rcvLvl0.scrollToPosition(selectedIndex)
                        }
                    }
                } else {
                    // the children of the previous level's selection are loaded into this level
                    val parentSection = index - 1
                    // An empty parent code also returns from initView, which stops this level and
                    // all deeper ones.
                    if (TextUtils.isEmpty(sections[parentSection])) return
                    // With ["a", "b", "c"], index 1 asks for the children of "a" as section 0, and
                    // index 2 asks for the children of "b" as section 1. Both requests are made
                    // without any click.
                    presenter.getSchoolMajor(mold, sections[parentSection], parentSection, true)
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_MOLD = "mold"
        private const val ARG_CURRENT_SECTIONS = "arg_current_sections"

        private const val CATEGORY_JSON =
            "[{category:\"01\",name:\"(01)哲学\"},{category:\"02\",name:\"(02)经济学\"},{category:\"03\",name:\"(03)法学\"},{category:\"04\",name:\"(04)教育学\"},{category:\"05\",name:\"(05)文学\"},{category:\"06\",name:\"(06)历史学\"},{category:\"07\",name:\"(07)理学\"},{category:\"08\",name:\"(08)工学\"},{category:\"09\",name:\"(09)农学\"},{category:\"10\",name:\"(10)医学\"},{category:\"11\",name:\"(11)军事学\"},{category:\"12\",name:\"(12)管理学\"},{category:\"13\",name:\"(13)艺术学\"},{category:\"14\",name:\"(14)交叉学科\"}]"

        /**
         * curSections holds the earlier codes in level order. Fewer than three may be given,
         * because every read goes through getOrNull or stops at the first unknown or empty code.
         */
        @JvmStatic
        fun newInstance(mold: Int, vararg curSections: String) =
            MajorSelectorFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MOLD, mold)
                    putStringArray(ARG_CURRENT_SECTIONS, curSections)
                }
            }
    }
}
