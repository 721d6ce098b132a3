/*
 * Runs one search screen for four kinds of search (ordinary courses, colleges, majors and FYWJ
 * products), chosen by the SearchPageType passed through the launching Intent. initView reads that
 * type, falling back to NormalSearchPageType, then sets up the input box, the result list and the
 * ViewModel observers for that kind. A submitted query goes through doSearch, which hides the tags
 * panel, records the word in a per-type history kept in KVDataPersistenceUtils, and calls the
 * matching ViewModel search. Results return through LiveData observers, or, for the presenter
 * path, through showCourseSearchResult, which pages into the shared courseList.
 */
package com.melrevex.fxvip.ui.course.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.common.commonutils.AdViewpagerUtil
import com.melrevex.common.commonutils.CollectionUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.app.CollegeSearchPageType
import com.melrevex.fxvip.app.FywjSearchPageType
import com.melrevex.fxvip.app.MajorSearchPageType
import com.melrevex.fxvip.app.NormalSearchPageType
import com.melrevex.fxvip.app.SearchPageType
import com.melrevex.fxvip.bean.AdsBean
import com.melrevex.fxvip.bean.CollegeListItemBean
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.bean.HotwordBean
import com.melrevex.fxvip.bean.MajorListItemBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.PasswordCodeBean
import com.melrevex.fxvip.bean.SearchConsultBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActCourseSearchBinding
import com.melrevex.fxvip.flutter.FlutterNavigationUtils
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.ui.course.contract.CourseSearchAContract
import com.melrevex.fxvip.ui.course.model.CourseSearchAModel
import com.melrevex.fxvip.ui.course.presenter.CourseSearchAPresenter
import com.melrevex.fxvip.ui.course.viewmodel.CourseSearchActivityNewViewModel
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendAdapter
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendDiffCallback
import com.melrevex.fxvip.ui.mine.adapter.SearchCollegeListAdapter
import com.melrevex.fxvip.ui.mine.adapter.SearchMajorListAdapter
import com.melrevex.fxvip.ui.service.activity.CollegeDetailActivity
import com.melrevex.fxvip.utils.ICallBack1
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.utils.extensions.BaseAppActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.getPageNameFromInfo
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.EmptyView
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.itemdecoration.MarginDividerItemDecoration
import com.melrevex.fxvip.widget.itemdecoration.StaggeredGridItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.lang.reflect.Type

class CourseSearchActivityNew : BaseAppActivity<CourseSearchAPresenter, CourseSearchAModel>(),
    CourseSearchAContract.View {

    /**
     * Holds the Intent extra key and the entry point, so callers never build the Intent by hand.
     */
    companion object {

        private const val searchPageTypeKey = "search_page_type"

        /**
         * Puts the search type under searchPageTypeKey; initView reads it back from that same key,
         * so the two must stay in step.
         */
        @JvmStatic
        fun start(context: Context, type: SearchPageType) {
            val intent = Intent(context, CourseSearchActivityNew::class.java).apply {
                putExtra(searchPageTypeKey, type as Parcelable)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set once in initView and never null after that; doSearch, the refresh listener, submitSearch
     * and historyKey all branch on it.
     */
    private var searchPageType: SearchPageType? = null
    private var searchBarAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    private var resultAdapter: NormalCourseAdapter? = null
    /**
     * Only read by updateEmptyState, where a non-empty redirect_args hides the empty view.
     */
    private var passwordCodeBean: PasswordCodeBean? = null
    /**
     * Run once and then dropped when the login-success event arrives; see the subscription in
     * initView.
     */
    private var clearCallback: ICallBack1<Any>? = null
    private var adBanner: AdViewpagerUtil<AdsBean>? = null

    private val binding: ActCourseSearchBinding by BaseActivityViewBinding(ActCourseSearchBinding::class.java)

    // ViewModel
    private val viewModel: CourseSearchActivityNewViewModel by BaseAppActivityViewModelDelegate(
        CourseSearchActivityNewViewModel::class.java
    )

    /**
     * The same list instance backs searchBarAdapter, so updateHistory and clearHistory change it
     * in place and then notify the adapter rather than replacing it.
     */
    private val searchWords = mutableListOf<String>()

    /**
     * Shared by resultAdapter and showCourseSearchResult: that method clears and appends here, and
     * the adapter shows this list directly.
     */
    private val courseList = mutableListOf<CourseBean>()
    /**
     * The last submitted query; pull-to-refresh, load-more and the click analytics all reuse it
     * instead of the current box text.
     */
    private var keyword = ""
    /**
     * Stored from each PageBean received by showCourseSearchResult.
     */
    private var nextCursor = 1

    private val gson = Gson()
    private val historyType: Type = object : TypeToken<ArrayList<String>>() {}.type

    /**
     * Every search runs these steps in order: drop focus and the keyboard, hide the history/hot
     * tags panel so the results show, remember the query, save it to history, then start the
     * search for the current type. The source is 1 for typed or history searches and 2 for hot
     * words; refresh passes 0 separately.
     */
    private fun doSearch(q: String, source: Int) {
        binding.etContent.clearFocus()
        binding.consTagsRoot.visibility = View.GONE
        KeyboardUtils.hideSoftInput(binding.etContent)
        keyword = q

        updateHistory(q)

        // A null type is handled like the normal search, and only that path sends the
        // search-submit analytics event.
        when (searchPageType) {
            is CollegeSearchPageType -> viewModel.searchCollege(q)
            is MajorSearchPageType -> viewModel.searchMajor(q)
            is FywjSearchPageType -> viewModel.searchFywjProducts(q)
            is NormalSearchPageType, null -> {
                AppAnalytics.trackSearchSubmit(q)
                viewModel.search(q, source)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.act_course_search

    /**
     * Hides the banner wrapper when the list is null or empty; a non-empty list leaves the wrapper
     * as it is.
     */
    override fun showAds(adsBeans: List<AdsBean>) {
        if (CollectionUtils.isEmpty(adsBeans)) {
            binding.viewPagerWrapper.root.visibility = View.GONE
        }
    }

    /**
     * Connects the presenter to this view and its model before the presenter can call back into
     * the View methods.
     */
    override fun initData() {
        presenter.attach(this, model)
    }

    override fun getDefaultPageName(): PageName = PageName.SEARCH_COURSE

    /**
     * Hides the hot-word group when the list is empty, and builds a new flexbox layout and adapter
     * on every call, so a later call replaces the earlier list completely.
     */
    override fun showHotwords(keyWords: List<HotwordBean>) {
        binding.groupHot.visibility = if (CollectionUtils.isEmpty(keyWords)) View.GONE else View.VISIBLE
        val layoutManager = com.google.android.flexbox.FlexboxLayoutManager(this).apply {
            flexDirection = com.google.android.flexbox.FlexDirection.ROW
            justifyContent = com.google.android.flexbox.JustifyContent.FLEX_START
            alignItems = com.google.android.flexbox.AlignItems.STRETCH
        }
        binding.rcvHot.layoutManager = layoutManager
        val hotwordAdapter = object : BaseQuickAdapter<HotwordBean, BaseViewHolder>(R.layout.item_hotword, keyWords) {
            override fun convert(helper: BaseViewHolder, item: HotwordBean) {
                helper.setText(R.id.tv_content, item.name)
                // In this adapter library the boolean of setGone means visible, so a hot word with
                // no image URL hides its tag icon and one with a URL shows and loads it.
                if (TextUtils.isEmpty(item.image)) {
                    helper.setGone(R.id.iv_tag, false)
                } else {
                    helper.setGone(R.id.iv_tag, true)
                    helper.getView<ImageView>(R.id.iv_tag).loadWithDefaults(item.image)
                }
            }
        }
        // A tp of 9 with non-blank args fills the box and searches with source 2; with blank args
        // nothing happens. Every other tp goes to the shared redirect handler. The click count is
        // sent in all cases, even when a blank keyword starts no search.
        hotwordAdapter.setOnItemClickListener { _, _, position ->
            val bean = hotwordAdapter.data[position]
            val tp = bean.tp

            if (tp == 9) {
                // 当作关键词
                bean.args?.takeIf { it.isNotBlank() }?.let { keyword ->
                    binding.etContent.setText(keyword)
                    doSearch(keyword, 2)
                }
            } else {
                //走通用跳转
                MyUtils.dispatchRedirect(this, RedirectBean(bean.tp, bean.args))
            }
            // 上报点击
            presenter.countHotWordClick(bean.uuid)
        }
        binding.rcvHot.adapter = hotwordAdapter
    }

    override fun initView() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE keeps the delete icon's space, so the input does not
                // move as the user types.
                binding.ivDeleteContent.visibility = if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        // Load-more is off by default; only the normal and FYWJ branches below turn it back on.
        binding.smartRefresh.setEnableLoadMore(false)

        // 安全读取 Parcelable（不用 !!，防止 intent/extras/ClassLoader 等边界崩溃）
        val parcelableType: SearchPageType? = try {
            // Any exception while reading the extra, such as a class that cannot be unparcelled,
            // gives null here, and the code below then uses NormalSearchPageType.
            intent?.apply {
                // 多态 Parcelable 反序列化前设置 ClassLoader
                setExtrasClassLoader(SearchPageType::class.java.classLoader)
            }?.let { i ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getter is used; older versions use the untyped one,
                    // and its result is cast to the declared type.
                    i.getParcelableExtra(searchPageTypeKey, SearchPageType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    i.getParcelableExtra(searchPageTypeKey)
                }
            }
        } catch (_: Throwable) {
            null
        }

        // 兜底 NormalSearchPageType，避免 null 传入后续业务崩溃
        val currentType = (parcelableType as? SearchPageType) ?: NormalSearchPageType()
        searchPageType = currentType

        // ====== 根据搜索页类型分流 ======
        when (currentType) {

            // -------------------- 普通搜索 --------------------
            is NormalSearchPageType -> {
                // Blank strings become null, which clears the hint or leaves the box empty instead
                // of showing spaces. For the normal type the hint comes from query and the
                // starting text from category.
                binding.etContent.hint = currentType.query?.takeIf { it.isNotBlank() }
                binding.etContent.setText(currentType.category?.takeIf { it.isNotBlank() })

                // Only the normal type asks the presenter for data at start-up; the other types
                // wait until the user searches.
                presenter.fetchData2()
                val _binding = binding

                // 绑定 ViewModel ↔ UI
                binding.smartRefresh.setEnableLoadMore(true)
                _binding.rcvSchool.visibility = View.GONE
                // The course results are shown in rcvContent; rcvSchool, which the other types
                // use, is hidden.
                viewModel.searchCourses.observe(this) { showCourseList(it) }
                viewModel.noMoreEvent.observe(this) { binding.smartRefresh.setNoMoreData(it) }
                // Any loading event stops both the refresh and the load-more spinners, whichever
                // of them is running.
                viewModel.loadingEvent.observe(this) {
                    binding.smartRefresh.finishRefresh()
                    binding.smartRefresh.finishLoadMore()
                }
            }

            // -------------------- 院校搜索 --------------------
            is CollegeSearchPageType -> {
                // For college, major and FYWJ searches the hint comes from keyword and the
                // starting text from source.
                binding.etContent.hint = currentType.keyword?.takeIf { it.isNotBlank() }
                binding.etContent.setText(currentType.source?.takeIf { it.isNotBlank() })
                binding.rcvContent.visibility = View.GONE

                // The college list stays hidden until the first result arrives, because
                // showCollegeList is what makes it visible.
                binding.rcvSchool.apply {
                    setBackgroundColor(getColor(R.color.white))
                    visibility = View.GONE
                    setItemDecoration(
                        MarginDividerItemDecoration(
                            startMargin = dimenPx(R.dimen.dp_77),
                            color = getColor(R.color.alpha_50_color_border),
                            dividerHeight = dimenPx(R.dimen.dp_16)
                        )
                    )
                    layoutManager = LinearLayoutManager(context)
                    adapter = SearchCollegeListAdapter(mutableListOf()).also { setupEmptyView(it) }
                }

                // A null result is shown as an empty list, so the adapter's empty view appears
                // instead of the old rows.
                viewModel.colleges.observe(this) {
                    binding.smartRefresh.finishRefresh()
                    showCollegeList(it ?: emptyList())
                }

                binding.smartRefresh.setEnableLoadMore(false)
            }

            // -------------------- 专业搜索 --------------------
            is MajorSearchPageType -> {
                binding.etContent.hint = currentType.keyword?.takeIf { it.isNotBlank() }
                binding.etContent.setText(currentType.source?.takeIf { it.isNotBlank() })
                binding.rcvContent.visibility = View.GONE

                binding.rcvSchool.apply {
                    visibility = View.GONE
                    layoutManager = LinearLayoutManager(context)
                    adapter = SearchMajorListAdapter(mutableListOf()).also { setupEmptyView(it) }
                }

                viewModel.majors.observe(this) {
                    binding.smartRefresh.finishRefresh()
                    showMajorList(it ?: emptyList())
                }

                binding.smartRefresh.setEnableLoadMore(false)

            }

            // -------------------- FYWJ 搜索 --------------------
            is FywjSearchPageType -> {
                binding.etContent.hint = currentType.keyword?.takeIf { it.isNotBlank() }
                binding.etContent.setText(currentType.source?.takeIf { it.isNotBlank() })
                binding.rcvContent.visibility = View.GONE

                binding.rcvSchool.apply {
                    // FYWJ products use the same two-column staggered grid as the normal course
                    // results, but in rcvSchool.
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    adapter = FywjHomeRecommendAdapter().also { setupEmptyView(it) }
                    setItemDecoration(StaggeredGridItemDecoration(dimenPx(R.dimen.dp_12)))
                }

                viewModel.filterCourses.observe(this) {
                    binding.smartRefresh.finishRefresh()
                    showRecommendList(it ?: emptyList())
                }
                // Only the normal and FYWJ types page, so only they observe the no-more and
                // loading events.
                viewModel.noMoreEvent.observe(this) { binding.smartRefresh.setNoMoreData(it) }
                viewModel.loadingEvent.observe(this) {
                    binding.smartRefresh.finishRefresh()
                    binding.smartRefresh.finishLoadMore()
                }
                binding.smartRefresh.setEnableLoadMore(true)
            }
        }

        // 初始化公共搜索栏与结果区
        initSearchBar()
        initResultList()

        // initSearchBar has already installed the focus listener, so taking focus here also shows
        // the tags panel.
        binding.etContent.requestFocus()

        // 收到事件后执行并清空待处理回调
        rxManager.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) {
            clearCallback?.todo(null)
            clearCallback = null
        }

        // 事件绑定
        binding.tvCancel.setOnClickListener { finish(); }
        // Clearing the text also brings back the tags panel that doSearch hid.
        binding.ivDeleteContent.setOnClickListener {
            binding.etContent.setText("")
            binding.consTagsRoot.visibility = View.VISIBLE
        }
        binding.ivDeleteHistory.setOnClickListener {
            CommonDialog.Builder(this).setMessage("确认清空\"历史记录\"?").setConfirmText("确定")
                .setCancelText("取消").setListener(object : CommonDialog.OnListener {
                    override fun onConfirm(dialog: Dialog) {
                        // Erases the stored history for this search type and hides the history
                        // group.
                        clearHistory()
                    }

                    override fun onCancel(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }).show()
        }
        // Uses the same checks as the keyboard search action, through submitSearch.
        binding.tvSearch.setOnClickListener { submitSearch(); }
    }

    /**
     * Used only for FYWJ item clicks in setupEmptyView. It is the base Callback, not the analytics
     * subclass built in initResultList, so those clicks send no course-click event.
     */
    private val clickCallback by lazy {
        NormalCourseAdapter.Callback(context)
    }

    private fun initSearchBar() {
        binding.rcvHistory.apply {
            layoutManager = com.google.android.flexbox.FlexboxLayoutManager(this@CourseSearchActivityNew).apply {
                flexDirection = com.google.android.flexbox.FlexDirection.ROW
                justifyContent = com.google.android.flexbox.JustifyContent.FLEX_START
                alignItems = com.google.android.flexbox.AlignItems.STRETCH
            }
            searchBarAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_keyword, searchWords) {
                override fun convert(helper: BaseViewHolder, item: String) {
                    helper.setText(R.id.tv_content, item)
                }
            }
            adapter = searchBarAdapter
        }
        // Tapping a history word fills the box and searches with source 1; because doSearch saves
        // the word again, it moves to the front of the history.
        searchBarAdapter?.setOnItemClickListener { _, _, position ->
            val keyword = searchBarAdapter?.data?.get(position)
            if (keyword != null) {
                binding.etContent.setText(keyword)
                doSearch(keyword, 1)
            }
        }
        // An empty keyword only reloads the stored list into the chips without changing what is
        // saved.
        updateHistory("")
        binding.etContent.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.consTagsRoot.visibility = View.VISIBLE
            }
        }
        // A hardware Enter submits only on a key-up that was not cancelled, but both key-down and
        // key-up are consumed so the Enter is not handled anywhere else. Without a key event, only
        // actionId 3 submits.
        binding.etContent.setOnEditorActionListener { _, actionId, event ->
            var handled = false
            val enterKey = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            if (enterKey) {
                if (event?.action == KeyEvent.ACTION_UP && event.isCanceled.not()) {
                    submitSearch()
                }
                handled = true
            } else {
                when (actionId) {
                    // EditorInfo#IME_ACTION_SEARCH
                    3 -> {
                        submitSearch()
                        handled = true
                    }
                }
            }
            handled
        }
        // Tapping the tags background drops focus and hides the keyboard but keeps the panel
        // visible.
        binding.consTagsRoot.setOnClickListener {
            binding.etContent.clearFocus()
            KeyboardUtils.hideSoftInput(binding.etContent)
        }
    }

    /**
     * Always sets up rcvContent and the refresh listener, even for types that hide rcvContent,
     * because the same SmartRefresh layout serves every type.
     */
    private fun initResultList() {
        val _binding = binding
        _binding.rcvContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        _binding.rcvContent.setItemDecoration(StaggeredGridItemDecoration(dimenPx(R.dimen.dp_12)))
        // super.onResult runs first, so the normal click handling happens even if tracking fails.
        // If the current price cannot be converted, the outer catch drops the whole event. An
        // unconvertible original price is only sent as null.
        resultAdapter = NormalCourseAdapter(object : NormalCourseAdapter.Callback(this) {
            override fun onResult(action: String, courseBean: CourseBean) {
                super.onResult(action, courseBean)
                try {
                    val currentPrice = courseBean.price.toInt()
                    val originalPrice = try {
                        courseBean.origin_price.toInt()
                    } catch (e: Exception) {
                        null
                    }
                    val courseStatus = mapOf(
                        "belong_page" to this@CourseSearchActivityNew.getPageNameFromInfo(),
                        "module_name" to "搜索结果页",
                        "key_word" to keyword,
                        "course_id" to courseBean.uuid,
                        "course_name" to courseBean.name,
                        "current_price" to currentPrice,
                        "original_price" to originalPrice,
                        "is_live" to false
                    )
                    AppAnalytics.trackCourseContentClick(courseStatus)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }, courseList, false)
        _binding.rcvContent.adapter = resultAdapter
        _binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // FYWJ pages through its own loader; every other type, including college and major
                // where load-more stays off, calls the generic loadMore.
                if (searchPageType is FywjSearchPageType) viewModel.loadMoreFywjProducts(keyword)
                else viewModel.loadMore(keyword)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh repeats the last query for the current type; the normal and null types
                // refresh with source 0.
                when (searchPageType) {
                    is CollegeSearchPageType -> viewModel.searchCollege(keyword)
                    is MajorSearchPageType -> viewModel.searchMajor(keyword)
                    is FywjSearchPageType -> viewModel.searchFywjProducts(keyword)
                    else -> viewModel.search(keyword, 0)
                }
            }
        })
    }

    /**
     * setNewData replaces the whole list, because college search has no paging.
     */
    private fun showCollegeList(collegeItems: List<CollegeListItemBean>) {
        binding.rcvSchool.visibility = View.VISIBLE
        val adapter = binding.rcvSchool.adapter as? SearchCollegeListAdapter
        adapter?.setNewData(collegeItems)
    }

    /**
     * The adapter gets the box's current text before the data, so the rows are bound with that
     * text already set.
     */
    private fun showMajorList(majorItems: List<MajorListItemBean>) {
        binding.rcvSchool.visibility = View.VISIBLE
        val adapter = binding.rcvSchool.adapter as? SearchMajorListAdapter
        if (adapter != null) {
            adapter.keyword = binding.etContent.text.toString()
            adapter.setNewData(majorItems)
        }
    }

    /**
     * The normal search uses the page-level clEmptyView instead of an adapter empty view, shown
     * only when this list is empty.
     */
    private fun showCourseList(courses: List<CourseBean>) {
        binding.rcvContent.visibility = View.VISIBLE
        if (courses.isNotEmpty()) {
            binding.clEmptyView.visibility = View.GONE
        } else {
            binding.clEmptyView.visibility = View.VISIBLE
        }
        val adapter = binding.rcvContent.adapter as? NormalCourseAdapter
        // Passes viewModel.firstPage along with the list, so the adapter receives both together.
        adapter?.replaceData(courses, viewModel.firstPage)
    }

    /**
     * The first page replaces the data; later pages are applied as a diff against the new list, so
     * rows already shown are updated rather than rebuilt.
     */
    private fun showRecommendList(recommends: List<CourseBean>) {
        binding.rcvSchool.visibility = View.VISIBLE
        val adapter = binding.rcvSchool.adapter as? FywjHomeRecommendAdapter
        if (adapter != null) {
            if (viewModel.firstPage) {
                adapter.setNewData(recommends)
            } else {
                adapter.setNewDiffData(FywjHomeRecommendDiffCallback(recommends))
            }
        }
    }

    /**
     * Presenter paging: load-more follows has_next, a page with no previous page clears
     * courseList, and results are appended. For example, a first page of 20 gives 20 rows, and the
     * next page of 20 gives 40.
     */
    override fun showCourseSearchResult(pageBean: PageBean<CourseBean>) {
        binding.smartRefresh.setEnableLoadMore(pageBean.isHas_next)
        nextCursor = pageBean.next_cursor
        // 首页需要清空
        if (pageBean.isHas_previous.not()) {
            courseList.clear()
        }
        val results = pageBean.results
        courseList.addAll(results)
        // Reattaches the adapter if the list has none, since notifyDataSetChanged only reaches an
        // attached adapter.
        if (binding.rcvContent.adapter != null) {
            resultAdapter?.notifyDataSetChanged()
        } else {
            binding.rcvContent.adapter = resultAdapter
        }
        updateEmptyState()
    }

    override fun showSearchConsult(searchConsultBean: SearchConsultBean) {
    }

    private val loadingCallBack: RxSubscriber.LoadingCallBack = object : RxSubscriber.LoadingCallBack {
        override fun hideLoading() {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }

        override fun showLoading() {}
    }

    /// 判断是否为空，副作用
    fun updateEmptyState() {
        // The empty view hides when there are courses or when passwordCodeBean carries a non-empty
        // redirect_args, and shows in every other case.
        binding.clEmptyView.visibility =
            if ((passwordCodeBean != null && TextUtils.isEmpty(passwordCodeBean?.redirect_args).not()) || courseList.isNotEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * While results are showing, with the tags panel hidden, Back brings the panel back instead of
     * leaving; a second Back closes the page.
     */
    override fun onBackPressed() {
        if (binding.consTagsRoot.visibility == View.GONE) {
            binding.consTagsRoot.visibility = View.VISIBLE
            KeyboardUtils.hideSoftInput(binding.etContent)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Releases the banner before the base class tears the activity down; it does nothing when
        // no banner was created.
        adBanner?.destroy()
        super.onDestroy()
    }

    /**
     * Checks run in order. Text with any non-space character is searched as typed, including its
     * spaces. Empty text searches the hint only for the normal type and only when the hint is not
     * the default hint string; empty text in college search searches "". Anything else warns and
     * returns false. For example, "   " is not empty, so it skips the hint and college branches
     * and only warns.
     */
    private fun submitSearch(): Boolean {

        val content = binding.etContent.text?.toString() ?: ""

        val hint = binding.etContent.hint?.toString() ?: ""

        return if (TextUtils.isEmpty(content.replace(" ", "")).not()) {
            doSearch(binding.etContent.text.toString(), 1)
            true
        } else if (TextUtils.isEmpty(content) && hint.isNotEmpty() && TextUtils.equals(
                hint, getString(R.string.search_course_hint)
            ).not() && searchPageType is NormalSearchPageType
        ) {
            doSearch(hint, 1)
            // Setting the text after the search shows the searched hint in the box.
            binding.etContent.setText(hint)
            true
        } else if (TextUtils.isEmpty(content) && searchPageType is CollegeSearchPageType) {
            // 院校搜索：默认搜索
            doSearch("", 1)
            true
        } else {
            showWarningToast("请输入关键词")
            false
        }
    }

    /**
     * Gives each adapter a full-size empty view pushed down by dp_115 and installs its item click
     * handler. Only one of the three casts below can match an adapter, so each click goes to
     * exactly one destination.
     */
    private fun <T : BaseQuickAdapter<*, *>> setupEmptyView(adapter: T) {
        val emptyView = EmptyView(this)
        emptyView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ).apply {
            setMargins(0, DisplayUtil.dimenToPx(R.dimen.dp_115), 0, 0)
        }
        emptyView.setTopDrawable(R.drawable.icon_list_search_empty)
        val styledText = SpannableStringBuilder().apply {
            val color = getColor(R.color.color_title)
            val colorSpan = ForegroundColorSpan(color)
            // The builder starts empty, so start is 0 and the colour span covers the whole tip.
            val start = length
            append("抱歉，没有查询到相关内容")
            setSpan(
                colorSpan,
                start,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        emptyView.setEmptyTip(SpannedString(styledText))
        adapter.emptyView = emptyView
        adapter.setOnItemClickListener { _adapter, view, position ->
            // 根据实际 Item 类型进行分发
            (_adapter as? SearchMajorListAdapter)?.data?.getOrNull(position)?.let { majorItem ->
                // 跳转专业详情的 Flutter 页面
                FlutterNavigationUtils.openPage(
                    this, "/major_detail", mapOf("majorId" to majorItem.id)
                )
            }
            (_adapter as? SearchCollegeListAdapter)?.data?.getOrNull(position)?.let { collegeItem ->
                CollegeDetailActivity.start(this, collegeId = collegeItem.id.toString())
            }
            (_adapter as? FywjHomeRecommendAdapter)?.data?.getOrNull(position)?.let { courseItem ->
                clickCallback.onResult("前往课程详情", courseItem)
            }
        }
    }


    /**
     * Keeps at most 10 words, newest first, with no duplicates. For example, [a, b, c] plus b
     * becomes [b, a, c]; a full list of 10 plus a new word becomes 11 and is cut back to the first
     * 10, dropping the oldest. The list is only written back when the keyword is non-empty.
     */
    private fun updateHistory(keyword: String) {
        // 1. 读取历史列表
        var readList: MutableList<String> = KVDataPersistenceUtils.readList(
            KVDataPersistenceUtils.cache,
            historyKey,
            String::class.java
        )?.toMutableList() ?: mutableListOf()

        // 2. 如果关键词非空，更新列表
        if (!TextUtils.isEmpty(keyword)) {
            readList.remove(keyword)
            readList.add(0, keyword)
            if (readList.size > 10) {
                readList = readList.subList(0, 10)
            }
            KVDataPersistenceUtils.writeObject(
                KVDataPersistenceUtils.cache,
                historyKey,
                readList
            )
        }

        // 3. 更新 UI
        if (CollectionUtils.isEmpty(readList)) {
            // An empty stored list hides the history group and returns before searchWords is
            // touched.
            binding.groupHistory.visibility = View.GONE
            return
        }
        // 更新搜索词列表
        searchWords.clear()
        searchWords.addAll(readList)
        searchBarAdapter?.notifyDataSetChanged()
        // 设置可见性
        binding.groupHistory.visibility = View.VISIBLE
    }

    private fun clearHistory() {
        // Writes null under the current type's key, so the next updateHistory reads nothing and
        // keeps the group hidden.
        KVDataPersistenceUtils.writeObject(
            KVDataPersistenceUtils.cache,
            historyKey,
            null
        )
        searchWords.clear()
        searchBarAdapter?.notifyDataSetChanged()
        binding.groupHistory.visibility = View.GONE
    }

    /**
     * Each search type keeps its own history; the normal type and a null type share the normal
     * key.
     */
    private val historyKey: String
        get() = when (searchPageType) {
            is CollegeSearchPageType -> "search_cacheCollege"
            is MajorSearchPageType -> "search_cacheMajor"
            is FywjSearchPageType -> "search_cacheFywj"
            else -> "search_cacheNormal"
        }
}
