/*
 * Runs the course search screen: an input box, a tags panel with saved history and hot words, an
 * ad banner, and a two-column result grid with pull-to-refresh and load-more. initView builds the
 * history and result lists, then asks the presenter for data, which comes back through the
 * showAds, showHotwords and showCourseSearchResult callbacks. Typing Enter, tapping a history item
 * or tapping a keyword hot word all go through search, which hides the tags panel, records the
 * keyword in the history kept in SPUtils under the AppCache uuid, and restarts at page 1. mKeyword
 * and mPage are shared: search and showCourseSearchResult set them, and the refresh and load-more
 * handlers reuse them.
 */
package com.melrevex.fxvip.ui.course.activity;

import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.app.AppCache;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.AdViewpagerUtil;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonwidget.ControlViewPager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.HotwordBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.PasswordCodeBean;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.bean.SearchConsultBean;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.bean.sensor.SensorPropertyBean;
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter;
import com.melrevex.fxvip.ui.course.model.CourseSearchAModel;
import com.melrevex.fxvip.ui.course.presenter.CourseSearchAPresenter;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.extensions.SensorPageInfoKt;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.dialog.CommonDialog;
import com.melrevex.fxvip.widget.itemdecoration.GridItemDecoration;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.CourseSearchAContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import rx.functions.Action1;

public class CourseSearchActivity extends BaseAppActivity<CourseSearchAPresenter, CourseSearchAModel> implements CourseSearchAContract.View {
    @BindView(R.id.iv_delete_history)
    ImageView mIvDeleteHistory;
    @BindView(R.id.iv_delete_content)
    ImageView mIvDeleteContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.rcv_history)
    RecyclerView mRcvHistory;
    @BindView(R.id.rcv_hot)
    RecyclerView mRcvHot;
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.group_history)
    Group mGroupHistory;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.group_hot)
    Group mGroupHot;
    @BindView(R.id.cons_tags_root)
    ConstraintLayout mConsTagsRoot;
    @BindView(R.id.viewpager)
    ControlViewPager mViewpager;
    @BindView(R.id.lin_dots)
    LinearLayout mLinDots;
    @BindView(R.id.view_pager_wrapper)
    ViewGroup mViewPagerWrapper;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_history)
    TextView mTvHistory;
    @BindView(R.id.tv_hot)
    TextView mTvHot;
    /**
     * When set with non-empty redirect args, updateEmptyView keeps the empty view hidden even if
     * no course was found.
     */
    PasswordCodeBean mPasswordCodeBean;
    @BindView(R.id.cl_empty_view)
    ConstraintLayout cl_empty_view;
    private NormalCourseAdapter mCourseAdapter;


    private BaseQuickAdapter<String, BaseViewHolder> mHistoryAdapter;
    /**
     * Backing list of mHistoryAdapter; saveHistory and clearHistory change it in place so the
     * adapter keeps seeing the same list object.
     */
    private List<String> mHistoryList = new ArrayList<>();
    /**
     * Passed to NormalCourseAdapter in initCourseList; showCourseSearchResult clears or appends to
     * this same list before notifying.
     */
    private List<CourseBean> mCourseList = new ArrayList<>();

    private Callback<Object> mCallback;
    private AdViewpagerUtil<AdsBean> mAdsBanner;
    /**
     * Last searched keyword, reused by refresh and load-more and sent with each result click
     * tracking event.
     */
    private String mKeyword = "";
    /**
     * Cursor for the next page: reset to 1 on a new search or refresh, then replaced by the
     * server's next_cursor.
     */
    private int mPage = 1;

    private Gson mGson = new Gson();
    /**
     * Gson needs this token to turn the stored history JSON back into an ArrayList of strings
     * rather than a raw list.
     */
    private Type mListType = new TypeToken<ArrayList<String>>() {
    }.getType();
    private static final String DEFAULT_HINT_KEY = "defaultHint";

    /**
     * Used only by the refresh and load-more requests; hideLoading ends both animations, so one
     * callback serves either gesture.
     */
    private RxSubscriber.LoadingCallBack mLoadingCallback = new RxSubscriber.LoadingCallBack() {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {
            mSmartRefresh.finishLoadMore();
            mSmartRefresh.finishRefresh();
        }
    };

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_course_search;
    }

    @Override
    public void showAds(List<AdsBean> ads) {
        // A null or empty list hides the whole banner wrapper.
        if (CollectionUtils.isEmpty(ads)) {
            mViewPagerWrapper.setVisibility(View.GONE);
        } else {
            mViewPagerWrapper.setVisibility(View.VISIBLE);
            // The old banner is destroyed before a new one is built on the same view pager, so
            // repeated calls leave only one live instance.
            if (mAdsBanner != null) {
                mAdsBanner.destroy();
            }
            mAdsBanner = new AdViewpagerUtil<>(
                    this, mViewpager, mLinDots,
                    ads.toArray(new AdsBean[ads.size()]),
                    new AdViewpagerUtil.ViewGenerator<AdsBean>() {
                        // Created once per generator and reused for every banner page it inflates.
                        private LayoutInflater inflater = LayoutInflater.from(CourseSearchActivity.this);

                        @Override
                        public View createView(AdsBean ad) {
                            View bannerItemView = inflater.inflate(R.layout.item_home_banner, null);
                            ImageLoaderUtils.displayUrl(CourseSearchActivity.this, bannerItemView.findViewById(R.id.iv_content),
                                    ad.getImage());
                            return bannerItemView;
                        }
                    }
            );

            mAdsBanner.setOnAdItemClickListener(new AdViewpagerUtil.OnAdItemClickListener<AdsBean>() {
                @Override
                public void onItemClick(View itemView, int position, AdsBean ad) {
                    // Null ads are ignored; otherwise the ad's redirect type and args become a
                    // RedirectBean and are dispatched.
                    if (ad == null) return;
                    RedirectBean redirectBean = RedirectBean.generate(ad.getRedirect_tp(), ad.getRedirect_args());
                    MyUtils.dispatchRedirect(CourseSearchActivity.this, redirectBean);
                }
            });
        }

    }

    @Override
    public void showCourseSearchResult(PageBean<CourseBean> result) {
        // Load-more is enabled only while the server reports another page, so the last page stops
        // further onLoadMore calls.
        mSmartRefresh.setEnableLoadMore(result.isHas_next());
        mPage = result.getNext_cursor();
        // A first page (no previous page) replaces the list, later pages append: a new search for
        // "java" clears old results, while a load-more response with has_previous true adds its
        // results below.
        if (!result.isHas_previous()) {
            mCourseList.clear();
        }
        mCourseList.addAll(result.getResults());
        // The adapter is attached only when the first result arrives, so the grid shows nothing
        // before any search; later results just notify.
        if (mRcvContent.getAdapter() != null) {
            mCourseAdapter.notifyDataSetChanged();
        } else {
            mRcvContent.setAdapter(mCourseAdapter);
        }

        updateEmptyView();
    }

    /**
     * Also called on its own to re-check the empty state outside showCourseSearchResult.
     */
    public void updateEmptyView() {
        // Because && binds tighter than ||, this reads as (password bean present with non-empty
        // redirect args) or at least one course; either hides the empty view, otherwise it is
        // shown.
        if (null != mPasswordCodeBean && !TextUtils.isEmpty(mPasswordCodeBean.getRedirect_args()) || mCourseList.size() > 0) {
            if (cl_empty_view != null) {
                cl_empty_view.setVisibility(View.GONE);
            }
        } else {
            if (cl_empty_view != null) {
                cl_empty_view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showHotwords(List<HotwordBean> hotwords) {
        // Only the group's visibility depends on emptiness; a new layout manager and adapter are
        // still installed on every call.
        if (CollectionUtils.isEmpty(hotwords)) {
            mGroupHot.setVisibility(View.GONE);
        } else {
            mGroupHot.setVisibility(View.VISIBLE);
        }
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRcvHot.setLayoutManager(manager);
        BaseQuickAdapter<HotwordBean, BaseViewHolder> hotAdapter = new BaseQuickAdapter<HotwordBean, BaseViewHolder>(R.layout.item_hotword, hotwords) {
            @Override
            protected void convert(BaseViewHolder helper, HotwordBean item) {
                helper.setText(R.id.tv_content, item.getName());
                // BaseViewHolder.setGone shows the view when its second argument is true, so the
                // tag icon appears only when the hot word has an image URL.
                if (TextUtils.isEmpty(item.getImage())) {
                    helper.setGone(R.id.iv_tag, false);
                } else {
                    helper.setGone(R.id.iv_tag, true);
                    ImageLoaderUtils.displayUrl(CourseSearchActivity.this, (ImageView) helper.getView(R.id.iv_tag), item.getImage());
                }
            }
        };
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotwordBean hotwordBean = (HotwordBean) adapter.getData().get(position);
                // Type 9 is handled in place as a keyword search with source type 2; any other
                // type is dispatched as a redirect. The click is counted in both branches.
                if(hotwordBean.getTp()==9){
                    mEtContent.setText(hotwordBean.getArgs());
                    search(hotwordBean.getArgs(), 2);
                }else {
                    MyUtils.dispatchRedirect(CourseSearchActivity.this, RedirectBean.generate(hotwordBean.getTp(), hotwordBean.getArgs()));
                }
                presenter.countHotWordClick(hotwordBean.getUuid());
            }
        });
        mRcvHot.setAdapter(hotAdapter);
    }

    @Override
    public void showSearchConsult(SearchConsultBean bean) {
    }

    @Override
    public void initView() {
        // initHistory must run first because it creates mHistoryAdapter before loading history,
        // and initCourseList creates mCourseAdapter, which showCourseSearchResult relies on; both
        // are ready before the presenter is asked for data.
        initHistory();
        initCourseList();
        presenter.fetchData2();
        mEtContent.requestFocus();

        // A non-empty hint from start(Context, String) replaces the layout hint; the Enter handler
        // later searches with it when the box is empty.
        String defaultHint = getIntent().getStringExtra(DEFAULT_HINT_KEY);
        if (!TextUtils.isEmpty(defaultHint)) {
            mEtContent.setHint(defaultHint);
        }

        // When the pending-callback event arrives, the stored callback runs once with null and is
        // then cleared, so later events do nothing until it is set again.
        rxManager.subscribeEvent(AppConstant.eventPendingCallback, new Action1<Object>() {

            @Override
            public void call(Object data) {
                if (mCallback != null) {
                    mCallback.todo(null);
                    mCallback = null;
                }
            }
        });
    }

    private void saveHistory(String keyword) {
        String historyCache = SPUtils.getInstance(AppCache.getInstance().getUuid()).getString("search_cache");

        List<String> cache;
        // Gson returns null for a missing or empty string, such as after clearHistory, so that
        // case starts from an empty list.
        cache = mGson.fromJson(historyCache, mListType);
        if (cache == null) {
            cache = new ArrayList<>();
        }
        // Moves the keyword to the front without duplicates: cache [a, b, c] with keyword b
        // becomes [b, a, c]. An eleventh distinct keyword pushes the oldest out because the list
        // is cut to its first 10.
        if (!TextUtils.isEmpty(keyword)) {
            cache.remove(keyword);
            cache.add(0, keyword);
            if (cache.size() > 10) {
                cache = cache.subList(0, 10);
            }
            SPUtils.getInstance(AppCache.getInstance().getUuid()).putString("search_cache", mGson.toJson(cache));
        }
        // An empty keyword writes nothing and only reloads the UI from the stored cache, which is
        // how initHistory fills the list at start-up.
        if (CollectionUtils.isEmpty(cache)) {
            mGroupHistory.setVisibility(View.GONE);
        } else {
            mHistoryList.clear();
            mHistoryList.addAll(cache);
            mHistoryAdapter.notifyDataSetChanged();
            mGroupHistory.setVisibility(View.VISIBLE);
        }
    }

    private void clearHistory() {
        // Stored as an empty string, which saveHistory later reads back as an empty list.
        SPUtils.getInstance(AppCache.getInstance().getUuid()).putString("search_cache", "");
        mHistoryList.clear();
        mHistoryAdapter.notifyDataSetChanged();
        mGroupHistory.setVisibility(View.GONE);
    }

    private void search(String keyword, int sourceTp) {
        // Hides the tags panel and keyboard so the result grid is visible; the keyword is saved to
        // history before the request, whatever its outcome.
        mEtContent.clearFocus();
        mConsTagsRoot.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(mEtContent);
        mKeyword = keyword;
        saveHistory(keyword);
        // the presenter itself serves as the loading callback here
        presenter.getCourseSearch(keyword, sourceTp, mPage = 1, presenter);
    }

    private void initHistory() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRcvHistory.setLayoutManager(manager);
        mHistoryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_keyword, mHistoryList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };

        mRcvHistory.setAdapter(mHistoryAdapter);

        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getData().get(position);
                // The instanceof check guards the raw adapter data before it is used as a keyword;
                // a match fills the box and searches with source type 1.
                if (item instanceof String) {
                    mEtContent.setText((String) item);
                    search((String) item, 1);
                }
            }
        });

        // Loads saved history into the list and sets the group's visibility without adding a
        // keyword.
        saveHistory("");

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the clear button's space so the input does not
                // shift while typing.
                mIvDeleteContent.setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus reopens the tags panel; losing focus does not hide it, because
                // search hides it explicitly.
                if (hasFocus) {
                    mConsTagsRoot.setVisibility(View.VISIBLE);
                }
            }
        });

        mEtContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of Enter is handled, giving one search per press. Text with
                // letters is searched as typed; empty text with a custom hint searches the hint
                // and copies it into the box; text of only spaces, or empty text with the default
                // hint, shows a toast and consumes the key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    String searchText = mEtContent.getText().toString();
                    String hintText = mEtContent.getHint().toString();
                    // Only spaces are stripped for this check, so text of only other whitespace
                    // still counts as content and is searched.
                    if (!TextUtils.isEmpty(searchText.replaceAll(" ", ""))) {  //判断内容是否为空
                        search(mEtContent.getText().toString(), 1);
                    } else {
                        if (TextUtils.isEmpty(searchText) && !TextUtils.equals(hintText, getString(R.string.search_course_hint))) {  //判断hint是否有有效内容
                            search(hintText, 1);
                            mEtContent.setText(hintText);
                        } else {
                            showToast("请输入关键词");
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Tapping the panel background only drops focus and the keyboard; the panel itself stays
        // visible.
        mConsTagsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtContent.clearFocus();
                KeyboardUtils.hideSoftInput(mEtContent);
            }
        });
    }

    private void initCourseList() {
        // Two columns; the decoration is added only if none exists, so spacing is not stacked if
        // this runs again on the same view.
        mRcvContent.setLayoutManager(new GridLayoutManager(this, 2));
        if (mRcvContent.getItemDecorationCount() == 0) {
            mRcvContent.addItemDecoration(new GridItemDecoration());
        }
        // Turned off so the grid does not scroll on its own inside the SmartRefreshLayout.
        mRcvContent.setNestedScrollingEnabled(false);
        mCourseAdapter = new NormalCourseAdapter(new NormalCourseAdapter.Callback(this) {
            @Override
            public void onResult(@NonNull String pageName, @NonNull CourseBean course) {
                // The parent callback runs first; tracking follows inside a try, so a price that
                // is not an integer, such as "9.9", skips the event silently.
                super.onResult(pageName, course);
                try {

                    SensorPropertyBean propertyBean = new SensorPropertyBean();
                    propertyBean.setBelongPage(SensorPageInfoKt.getPageNameFromInfo(CourseSearchActivity.this));
                    propertyBean.setModuleName("搜索结果页");
                    propertyBean.setKeyWord(mKeyword);
                    propertyBean.setCourseId(course.getUuid());
                    propertyBean.setCourseName(course.getName());
                    propertyBean.setCurrentPrice(Integer.parseInt(course.getPrice()));
                    Integer originPrice = null;
                    try {
                        // Original price is optional: an unparsable value such as "" leaves it
                        // null while the event is still sent with the current price.
                        originPrice = Integer.parseInt(course.getOrigin_price());
                    } catch (Exception e) {

                    }
                    propertyBean.setOriginalPrice(originPrice);
                    propertyBean.setLive(Boolean.FALSE);


                    SensorsDataUtil.trackCourseContentClick(propertyBean);
                } catch (Exception e) {

                }
            }
        }, mCourseList, true);
        mSmartRefresh.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both handlers reuse the last searched keyword with source type 0. This one
                // continues from the cursor set in showCourseSearchResult; the next one restarts at page 1.
                presenter.getCourseSearch(mKeyword, 0, mPage, mLoadingCallback);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getCourseSearch(mKeyword, 0, mPage = 1, mLoadingCallback);
            }
        });
    }

    /**
     * 开启页面（普通）
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CourseSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 开启页面（自定义搜索关键词）
     */
    public static void start(Context context, @Nullable String defaultHint) {
        Intent intent = new Intent(context, CourseSearchActivity.class);
        intent.putExtra(DEFAULT_HINT_KEY, defaultHint);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // While results are shown the panel is gone, so the first back press brings the panel back
        // and hides the keyboard; a press with the panel visible leaves the screen.
        if (mConsTagsRoot.getVisibility() == View.GONE) {
            mConsTagsRoot.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(mEtContent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the last banner created by showAds, if any.
        if (mAdsBanner != null) {
            mAdsBanner.destroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_delete_history, R.id.iv_delete_content, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_history:
                // History is cleared only after confirmation; cancel just dismisses the dialog.
                new CommonDialog.Builder(this)
                        .setMessage("确认清空\"历史记录\"?")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setListener(new CommonDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                clearHistory();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();

                break;
            case R.id.iv_delete_content:
                // Clearing the box also reopens the tags panel, returning the screen to its
                // pre-search state.
                mEtContent.setText("");
                mConsTagsRoot.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected PageName getDefaultPageName() {
        return PageName.SEARCH_COURSE;
    }
}
