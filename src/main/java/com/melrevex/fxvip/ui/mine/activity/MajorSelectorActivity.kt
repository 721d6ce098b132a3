/*
 * Lets the user pick a major, either by browsing two tabbed fragment pages or by typing a keyword
 * that the presenter searches, and returns the chosen item to the caller as an activity result.
 * start launches the screen for a result with the current major as a Serializable extra. initView
 * reads that extra back and, when its mold is 1 or 2, opens that tab preloaded with the major's
 * category and levels. Text input switches between the search list and the normal content and
 * calls presenter.searchSchoolMajor. The presenter replies through showSearchResult, which creates
 * the adapter on the first reply and replaces its data on later ones.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.melrevex.common.base.BaseActivity
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.BusinessMajorBean
import com.melrevex.fxvip.bean.CategoryBean
import com.melrevex.fxvip.bean.TabEntity
import com.melrevex.fxvip.databinding.ActMajorSelectorBinding
import com.melrevex.fxvip.ui.mine.contract.MajorSelectorAContract
import com.melrevex.fxvip.ui.mine.fragment.MajorSelectorFragment
import com.melrevex.fxvip.ui.mine.model.MajorSelectorAModel
import com.melrevex.fxvip.ui.mine.presenter.MajorSelectorAPresenter
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding

class MajorSelectorActivity : BaseActivity<MajorSelectorAPresenter, MajorSelectorAModel>(),
    MajorSelectorAContract.View {

    private val binding: ActMajorSelectorBinding by BaseActivityViewBinding(ActMajorSelectorBinding::class.java)
    // Filled by MajorSelectorActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var viewpager: ViewPager? = null
    @JvmField var tabLayout: CommonTabLayout? = null
    @JvmField var mEtContent: EditText? = null
    @JvmField var mIvDeleteContent: ImageView? = null
    @JvmField var rcvSearchContent: RecyclerView? = null
    @JvmField var groupNormalContent: Group? = null

    private var adapter: BaseQuickAdapter<BusinessMajorBean, BaseViewHolder>? = null

    companion object {

        /**
         * The caller reads the picked BusinessMajorBean from the result Intent under this key, and
         * gets RESULT_OK along with it.
         */
        const val KEY_MAJOR_SELECTED = "key_major_selected"

        private const val ARG_CUR_MAJOR = "arg_cur_major"

        @JvmStatic
        fun start(activity: Activity, curMajor: BusinessMajorBean?, requestCode: Int) {
            val intent = Intent(activity, MajorSelectorActivity::class.java)
            intent.putExtra(ARG_CUR_MAJOR, curMajor)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_major_selector
    }

    override fun initData() {
        // Attaches this view and the model to the presenter, whose search replies come back
        // through showSearchResult.
        presenter.attach(this, model)
    }

    override fun initView() {
        // The tab order matches the fragments list: index 0 holds type 1 and index 1 holds type 2,
        // which is why the preselected tab is majorType - 1.
        val tabEntityList = arrayListOf<CustomTabEntity>(
            TabEntity("学硕", 0, 0),
            TabEntity("专硕", 0, 0)
        )

        val fragments = mutableListOf<Fragment>(
            MajorSelectorFragment.newInstance(1),
            MajorSelectorFragment.newInstance(2)
        )

        // Stays 0, the first tab, unless the passed major has a valid mold.
        var currentTab = 0
        // Any failure while reading the extra becomes null through runCatching, and on older SDKs
        // the as? cast also turns an extra of another type into null, so a bad extra falls back to
        // the defaults.
        val majorBean: BusinessMajorBean? = intent?.run {
            runCatching {
                setExtrasClassLoader(BusinessMajorBean::class.java.classLoader)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializableExtra(ARG_CUR_MAJOR, BusinessMajorBean::class.java)
                } else {
                    getSerializableExtra(ARG_CUR_MAJOR) as? BusinessMajorBean
                }
            }.getOrNull()
        }
        if (majorBean != null) {
            // mold is a string: a null mold gives 0 and a non-numeric one is caught and gives 0;
            // both mean no preselection. For example, mold "2" gives currentTab 1.
            val majorType: Int = try {
                majorBean.mold?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }

            if (majorType == 1 || majorType == 2) {
                currentTab = majorType - 1

                val fArr = arrayOf(
                    majorBean.category,
                    majorBean.first_level,
                    majorBean.second_level
                )
                // Only the matching tab's default fragment is replaced, by one that also receives
                // category, first_level and second_level as varargs. For example, mold "1"
                // replaces fragments[0] and leaves the second tab unchanged.
                fragments[currentTab] = MajorSelectorFragment.newInstance(majorType, *fArr)
            }
        }

        MyUtils.setupTabAndPager(
            supportFragmentManager, binding.tabLayout, binding.viewPager, fragments, tabEntityList,
            currentTab
        )

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.rcvSearchContent.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                binding.groupNormalContent.visibility = if (TextUtils.isEmpty(s)) View.VISIBLE else View.GONE
                binding.ivDeleteContent.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE

                // Empty text clears any adapter data and brings back the normal content; non-empty
                // text shows the result list and the delete icon instead.
                if (TextUtils.isEmpty(s)) {
                    this@MajorSelectorActivity.adapter?.setNewData(null)
                    binding.rcvSearchContent.visibility = View.GONE
                    binding.groupNormalContent.visibility = View.VISIBLE
                    binding.ivDeleteContent.visibility = View.GONE
                } else {
                    binding.rcvSearchContent.visibility = View.VISIBLE
                    binding.groupNormalContent.visibility = View.GONE
                    binding.ivDeleteContent.visibility = View.VISIBLE

                    // The space-stripped keyword only decides whether to search at all, so text
                    // made only of spaces, such as "  ", sends no request.
                    val keyword = s.toString().replace(" ", "")
                    if (!TextUtils.isEmpty(keyword)) {
                        presenter.searchSchoolMajor(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Triggers on the IME search action, or on the Enter key's key-up. Returning true consumes
        // the event; returning false leaves other actions to default handling. Here the stripped
        // keyword is sent, and an empty one shows a warning toast instead.
        binding.etContent.setOnEditorActionListener { v, actionId, event ->
            val finishSearch =
                actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
            if (finishSearch) {
                val keyword = v.text.toString().replace(" ", "")
                if (!TextUtils.isEmpty(keyword)) {
                    presenter.searchSchoolMajor(keyword)
                } else {
                    showWarningToast("请输入关键词")
                }
                return@setOnEditorActionListener true
            }
            false
        }

        binding.ivDeleteContent.setOnClickListener {
            // Setting empty text fires onTextChanged, which hides the result list and restores the
            // normal content.
            binding.etContent.setText("")
        }
    }

    override fun showSchoolMajor(
        majorType: String?,
        dataList: MutableList<CategoryBean>?,
        lastMajorId: Int,
        needRefresh: Boolean
    ) {
    }

    override fun showSearchResult(dataList: MutableList<BusinessMajorBean>?) {
        // The adapter is created lazily on the first search reply; later replies only swap its
        // data through setNewData.
        if (adapter == null) {
            binding.rcvSearchContent.layoutManager = LinearLayoutManager(this)

            val newAdapter = object : BaseQuickAdapter<BusinessMajorBean, BaseViewHolder>(
                R.layout.item_major_search,
                dataList
            ) {
                override fun convert(helper: BaseViewHolder, item: BusinessMajorBean) {
                    // Formats each row as "(code) name"; for example, second_level "0101" with
                    // second_level_name "Philosophy" shows "(0101) Philosophy".
                    val majorContent = java.lang.String.format(
                        "(%s) %s",
                        item.second_level,
                        item.second_level_name
                    )
                    helper.setText(R.id.tv_content, majorContent)
                }
            }

            // The tapped bean is put into the result under KEY_MAJOR_SELECTED as a Serializable,
            // and finish hands it back to the caller's onActivityResult with RESULT_OK.
            newAdapter.setOnItemClickListener { clickedAdapter, _, position ->
                val major = clickedAdapter.data[position] as BusinessMajorBean

                val data = Intent()
                data.putExtra(KEY_MAJOR_SELECTED, major)
                setResult(Activity.RESULT_OK, data)
                finish()
            }

            // 搜索结果为空时显示的内容
            val emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_layout, null)
            emptyView.findViewById<TextView>(R.id.tv_content)!!.text = "暂无搜索结果"
            newAdapter.setEmptyView(emptyView)

            this.adapter = newAdapter

            binding.rcvSearchContent.adapter = newAdapter
        } else {
            adapter?.setNewData(dataList)
        }
    }

}
