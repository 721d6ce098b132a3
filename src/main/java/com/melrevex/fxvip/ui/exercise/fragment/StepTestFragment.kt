/*
 * Shows one step-test question in a local HTML page inside a bridged web view. It keeps three
 * structures in step with the answers chosen there: the question bean, the answer-sheet entry at
 * `index`, and the `QuestionItemBody` records in `postQuesList` that share the question's
 * `exam_question`. `onActivityCreated` sets up the web view client, registers a `JsApi` with this
 * fragment as listener and only then calls `initData`, which reads the arguments and loads the
 * page. When loading finishes, the question is sent to the page as JSON. Answer and mark callbacks
 * update the beans, and once every sheet entry is answered the answer sheet screen opens instead
 * of moving on.
 */
package com.melrevex.fxvip.ui.exercise.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.JsApi
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.MyAnswerBean
import com.melrevex.fxvip.bean.SheetBean
import com.melrevex.fxvip.bean.StepTestBean.QuestionsBean
import com.melrevex.fxvip.bean.body.QuestionItemBody
import com.melrevex.fxvip.databinding.FragmentStepTestBinding
import com.melrevex.fxvip.ui.exercise.activity.AnswerSheetActivity
import com.melrevex.fxvip.utils.DataHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.utils.WebviewHelper
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.widget.DragView
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.FragmentTracker
import org.json.JSONException
import org.json.JSONObject
import wendu.dsbridge.DWebView
import wendu.dsbridge.OnReturnValue

@Deprecated("未展示页面")
class StepTestFragment : Fragment(R.layout.fragment_step_test), JsApi.DataFromJsListener {

    private val binding: FragmentStepTestBinding by FragmentViewBindingDelegate(FragmentStepTestBinding::class.java)
    // Declared for StepTestFragment_ViewBinding; the fragment binds its views through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mWebView: DWebView? = null
    @JvmField var mDragView: DragView? = null
    @JvmField var mContainer: RelativeLayout? = null

    /**
     * Holds the `JsApi` registered on the web view in `onActivityCreated`; nothing else in this
     * class reads it.
     */
    private var jsApi: JsApi? = null
    private var question: QuestionsBean? = null
    /**
     * Copied from the bean in `initData`, where types 0, 1 and 3 get their own drag view handling;
     * `onJsToNative` reads the type from the bean itself.
     */
    private var qtype: Int = 0
    /**
     * Also the position in `sheetList` that `clearAnswers`, `onMark` and `onJsToNative` write to,
     * so it must lie within that list.
     */
    private var index = 0 // 当前题目索引
    private var sheetList: ArrayList<SheetBean>? = null
    /**
     * Answer records to submit; entries are matched to questions by `exam_question`, not by
     * position.
     */
    private var postQuesList: List<QuestionItemBody>? = null

    /**
     * `initData` passes the value held at that moment to the drag view, so a listener set after
     * `onActivityCreated` reaches only this fragment's own callbacks.
     */
    private var nextListener: OnNextListener? = null

    /**
     * 清除选中答案
     */
    private fun clearAnswers() {
        // Does nothing unless question, records and sheet list are all present; a matching record
        // whose option list is null leaves the sheet entry and the finish flag unchanged.
        val questionsBean = question ?: return
        val bean = postQuesList ?: return
        val sheetBeans = sheetList ?: return
        for (currentBean in bean) {
            if (questionsBean.exam_question == currentBean.exam_question) {
                currentBean.option?.let {
                    it.clear()
                    sheetBeans[index].isAnswer = false
                    // 这一行很关键，避免用户清空所有选项，再提交时因为答案不为空而当作已完成处理
                    questionsBean.question.isFinish = false
                }
            }
        }
    }

    /**
     * 设置选中答案
     *
     * @param list 选项下标编号
     */
    private fun applyChoiceAnswers(list: List<Int>) {
        // 点击选项回调
        val questionsBean = question ?: return
        val bean = postQuesList ?: return
        for (currentBean in bean) {
            if (questionsBean.exam_question == currentBean.exam_question) {
                val reList = arrayListOf<String>()
                for (num in list) {
                    // Turns option positions from the page into choice uuids: the list [0, 2]
                    // stores the uuids of the first and third items of `choicesSet`, and a
                    // position past its end throws.
                    reList.add(questionsBean.question.choicesSet[num].uuid)
                }
                // Replaces the record's option list with a new list instead of editing the old
                // one.
                currentBean.option = reList
            }
        }
    }

    private fun initData() {
        // 前一个页面传递的数据
        val bundle = arguments ?: return
        // A missing key gives null here, or 0 for the index, and a null question makes `initData`
        // and the later handlers return early.
        question = bundle.getSerializable("questionsBean") as QuestionsBean?
        index = bundle.getInt("index")
        sheetList = bundle.getSerializable("sheetList") as ArrayList<SheetBean>?
        postQuesList = bundle.getSerializable("postQuesList") as List<QuestionItemBody>?

        val questionsBean = question ?: return
        qtype = questionsBean.question.qtype
        // Types 0 and 1 hide the drag view, type 3 shows it and hands it the current data and
        // listener, and any other type keeps the visibility from the layout.
        if (qtype == 0) {
            binding.dragView.visibility = View.GONE
        } else if (qtype == 1) {
            binding.dragView.visibility = View.GONE
        } else if (qtype == 3) {
            binding.dragView.visibility = View.VISIBLE
            binding.dragView.setData(
                requireActivity() as BaseAppActivity<*, *>,
                childFragmentManager,
                index,
                questionsBean,
                postQuesList,
                sheetList,
                nextListener
            )
        }
        // Loaded last, so `question` is already set when `onPageFinished` serializes it.
        binding.webView.loadUrl("file:///android_asset/answer/answer.html")
    }

    override fun onMark(data: Any?) {
        try {
            // Non-JSON text throws the `JSONException` caught below; a missing `is_marked` key
            // reads as false.
            val jsonObject = JSONObject(data.toString())
            val isMark = jsonObject.optBoolean("is_marked")
            val questionsBean = question ?: return
            questionsBean.question.setIs_marked(isMark)
            val sheetBean = sheetList?.get(index)
            sheetBean?.setMark(isMark) //记录标记状态

            // The mark goes to the records matching each item of `materialchoiceSet` if that is
            // non-empty, otherwise to those of `materialsubjective_set`, otherwise to the record
            // of the question itself.
            val map = questionsBean.question.materialchoiceSet
            val list = questionsBean.question.materialsubjective_set
            if (null != map && map.isNotEmpty()) {
                postQuesList?.let {
                    for (subJectBean in map) {
                        for (currentBean in it) {
                            if (subJectBean.exam_question == currentBean.exam_question) {
                                currentBean.setIs_marked(isMark)
                            }
                        }
                    }
                }
            } else if (null != list && list.isNotEmpty()) {
                postQuesList?.let {
                    for (subJectBean in list) {
                        for (currentBean in it) {
                            if (subJectBean.exam_question == currentBean.exam_question) {
                                currentBean.setIs_marked(isMark)
                            }
                        }
                    }
                }
            } else {
                postQuesList?.let {
                    for (currentBean in it) {
                        if (questionsBean.exam_question == currentBean.exam_question) {
                            // Reads back the flag set on the question above, so it equals
                            // `isMark`.
                            currentBean.setIs_marked(questionsBean.question.isIs_marked())
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onJsToNative(data: Any?) {
        // Expects a JSON string whose `value` lists the chosen option positions; `myAnswer` is
        // overwritten even when that list is null or empty.
        val webData = GsonUtils.fromJson(data as String, MyAnswerBean::class.java)
        val value = webData.value
        val questionsBean = question ?: return
        questionsBean.question.myAnswer = value
        if (value != null && value.size > 0) {
            questionsBean.question.isFinish = true
            sheetList?.get(index)?.isAnswer = true
            applyChoiceAnswers(value)
        } else {
            // 点击选择之后，取消选择，需要清空之前保存的答案
            if (questionsBean.question.qtype == 1) {
                clearAnswers()
            }
        }
        // 如果是单选题
        if (questionsBean.question.qtype == 0) {
            // For type 0, every callback, even an empty one, either opens the answer sheet when
            // all entries are answered or tells the listener the answer was submitted.
            if (submitIfAllAnswered()) {
                return
            }
            nextListener?.onAnswerSubmitted()
        }
    }

    private fun submitIfAllAnswered(): Boolean {
        // Returns false with no side effect when the list is null or any entry is unanswered.
        // Otherwise it puts the list into `DataHolder` under `AppConstant.sheetTip`, then starts
        // `AnswerSheetActivity`, and returns true so callers stop; an empty list counts as all
        // answered.
        val sheetList = sheetList ?: return false
        for (sheetBean in sheetList) {
            if (sheetBean.isAnswer == false) {
                return false
            }
        }
        DataHolder.getInstance().put(AppConstant.sheetTip, sheetList)
        AnswerSheetActivity.start(requireActivity(), false)
        return true
    }

    /**
     * Same completion check as after a type 0 answer, but the listener gets `onNextQuestion`
     * instead.
     */
    override fun next() {
        if (submitIfAllAnswered()) {
            return
        }
        nextListener?.onNextQuestion()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 设置拖拽进去
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once, at the first layout pass when the container's size is known, then removes
            // itself so later layouts do not resize the drag view again.
            override fun onGlobalLayout() {
                val parentWidth = binding.container.width //获取列表父布局的宽度
                val parentHeight = binding.container.height //获取列表父布局的高度
                val parentBottom = binding.container.bottom //fragment的fixedContainerView的bottom值
                val layoutParams = binding.dragView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = parentHeight * 4 / 5 //设置计分器的高度
                // With a parent height of 1000 px and `dp2px(60f)` of 180 px, the height is 800
                // and `bottomMargin` is -620, leaving 180 px of the view inside the container.
                layoutParams.bottomMargin = -layoutParams.height + DisplayUtil.dp2px(60f) // 60f是计分器默认显示的高度
                binding.dragView.setLayoutParams(layoutParams)
                binding.dragView.setParentWidth(parentWidth)
                binding.dragView.setParentHeight(parentHeight)
                // The container's bottom edge becomes the touch offset used by the drag view.
                binding.dragView.setTouchOffset(parentBottom)
                binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val webView = binding.webView
        // The client is installed before `initData` loads the page, so `onPageFinished` below runs
        // for that load.
        WebviewHelper.setupWebView(
            activity,
            webView,
            object : WebviewHelper.HWebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hands the serialized question to the page handler `nativeToJs`; the returned
                    // value is only logged.
                    webView.callHandler(
                        "nativeToJs",
                        arrayOf<Any>(GsonUtils.toJson(question)),
                        object : OnReturnValue<String> {
                            override fun onValue(retValue: String?) {
                                Log.i("successLog", "》》》》》 回调成功====  $retValue")
                            }
                        })
                }
            },
            WebviewHelper.HWebChromeClient()
        )

        // js 调用 java
        val api = JsApi()
        // Set before `initData` loads the page, so the bridge object already has this fragment as
        // its listener when the page starts.
        api.listener = this
        webView.addJavascriptObject(api, null)
        jsApi = api

        initData()
    }

    override fun onDestroyView() {
        // Called before `super.onDestroyView`, while the binding still refers to the current view.
        binding.webView.destroy()
        super.onDestroyView()
    }

    fun setNextListener(nextListener: OnNextListener?) {
        this.nextListener = nextListener
    }

    @QtDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // These lifecycle overrides each call super and then report the event to
        // `FragmentTracker`; none of them changes the fragment's own state.
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    @QtDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    @QtDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    @QtDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @QtDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * `onAnswerSubmitted` follows a type 0 answer while the sheet is incomplete; `onNextQuestion`
     * follows `next()` under the same condition.
     */
    interface OnNextListener {
        fun onAnswerSubmitted()
        fun onNextQuestion()
    }
}
