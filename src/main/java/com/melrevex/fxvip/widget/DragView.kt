/*
 * A draggable panel that shows one material question as a pager of sub-question pages and slides
 * up and down under the finger. setData must run first: it collects the question's choice items,
 * or converts its subjective items into choice items when there are none, and builds one
 * SubStepTestFragment per item. Each page's data is placed in DataHolder rather than in the
 * fragment's arguments. When a page calls next(), AnswerHandler waits 500 ms and then either turns
 * the page or, after the last page, calls the OnNextListener. Dragging keeps the panel between the
 * parent's bottom and a 60dp visible strip, and releasing it stores the position as a bottom
 * margin.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.SheetBean
import com.melrevex.fxvip.bean.StepTestBean.QuestionsBean
import com.melrevex.fxvip.bean.StepTestBean.QuestionsBean.QuestionBean.MaterialSubjecttive
import com.melrevex.fxvip.bean.StepTestBean.QuestionsBean.QuestionBean.MaterialchoiceSetBean
import com.melrevex.fxvip.bean.body.QuestionItemBody
import com.melrevex.fxvip.databinding.ViewDragBinding
import com.melrevex.fxvip.ui.exercise.adapter.SubStepTestAdapter
import com.melrevex.fxvip.ui.exercise.fragment.StepTestFragment.OnNextListener
import com.melrevex.fxvip.ui.exercise.fragment.SubStepTestFragment
import com.melrevex.fxvip.ui.exercise.fragment.SubStepTestFragment.AnalyseNextListener
import com.melrevex.fxvip.utils.DataHolder
import com.melrevex.common.commonutils.DisplayUtil

open class DragView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AnalyseNextListener {
    /**
     * Touch point from ACTION_DOWN, in this view's own coordinates. Because each move shifts the
     * view under the finger, y - downY is the movement since the last relayout, not since the
     * press.
     */
    private var downX = 0
    private var downY = 0
    private var parentWidth = 0
    private var parentHeight = 0
    private var touchOffset = 0
    open fun setTouchOffset(touchOffset: Int) {
        this.touchOffset = touchOffset
    }

    private var extraOffset = 0
    private var lastOffset = 0
    /**
     * Stays null until setData gets past the no-items return, and next() does nothing while it is
     * null.
     */
    private var answerHandler: AnswerHandler? = null
    private var materialChoiceList: List<MaterialchoiceSetBean>? =
        null
    private var subjectiveList: List<MaterialSubjecttive>? =
        null
    private var questionsBean: QuestionsBean? = null
    private var postQuesList: List<QuestionItemBody>? = null
    private var adapter: SubStepTestAdapter? = null
    private var onNextListener: OnNextListener? = null
    private val bindingDelegate = ViewBindingDelegate(ViewDragBinding::class.java)
    private val binding: ViewDragBinding by bindingDelegate
    // Declared for DragView_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var view: View? = null
    @JvmField var viewPager: ViewPager? = null
    /**
     * Rebuilds the pager for the question at position index. Empty choice and subjective lists
     * return early with no handler or adapter created.
     */
    open fun setData(
        context: BaseAppActivity<*, *>, manager: FragmentManager, index: Int,
        questionsBean: QuestionsBean, postQuesList: List<QuestionItemBody>?,
        sheetList: List<SheetBean>?,
        onNextListener: OnNextListener?
    ) {
        this.questionsBean = questionsBean
        subjectiveList = questionsBean.question.materialsubjective_set
        this.postQuesList = postQuesList
        this.onNextListener = onNextListener
        // A fresh list, so that converted subjective items can be appended to it and the result
        // written back as the question's choice set.
        val choiceList = ArrayList<MaterialchoiceSetBean>()
        if (questionsBean.question.materialchoiceSet != null) {
            choiceList.addAll(questionsBean.question.materialchoiceSet)
        }
        if (choiceList.isEmpty()) {
            var list = subjectiveList
            if (list == null) {
                list = emptyList()
            }
            // There are no choice items and no subjective items. An empty set is recorded, and the
            // pager keeps whatever adapter it had before.
            if (list.isEmpty()) {
                materialChoiceList = choiceList
                questionsBean.question.setMaterialchoice_set(choiceList)
                return
            }
            // Each subjective item is copied field by field into a choice bean, so every page
            // receives the same bean type.
            for (materialSubjecttive in list) {
                val materialchoiceSetBean = MaterialchoiceSetBean()
                materialchoiceSetBean.setExam_question(materialSubjecttive.getExam_question())
                materialchoiceSetBean.setUuidX(materialSubjecttive.getUuidX())
                materialchoiceSetBean.setQtypeX(materialSubjecttive.getQtypeX())
                materialchoiceSetBean.setOrder(materialSubjecttive.getOrder())
                materialchoiceSetBean.setTitleX(materialSubjecttive.getTitleX())
                materialchoiceSetBean.setTotal(materialSubjecttive.getTotal())
                materialchoiceSetBean.setCurrent(materialSubjecttive.getCurrent())
                materialchoiceSetBean.setGet_qtype_display(materialSubjecttive.getGet_qtype_display())
                choiceList.add(materialchoiceSetBean)
            }
        }
        materialChoiceList = choiceList
        questionsBean.question.setMaterialchoice_set(choiceList)
        // The page count is fixed here, so the handler's end-of-list check uses the size at
        // setData time.
        answerHandler = AnswerHandler(
            context, binding.viewPager,
            choiceList.size, this.onNextListener
        )
        val mFragmentList = ArrayList<SubStepTestFragment>()
        for (i in choiceList.indices) {
            // After this, a page never gets a null answer list.
            if (choiceList[i].getMyAnswer() == null) {
                choiceList[i].setMyAnswer(ArrayList())
            }
            val testFragment = SubStepTestFragment()
            // Keys join the literal, the page i and the question index as text. For example, i = 1
            // and index = 12 give "questionsBean112". The bundle below carries the same two
            // numbers.
            DataHolder.getInstance().put("questionsBean" + i + index, questionsBean)
            DataHolder.getInstance()
                .put("materialchoiceSetBean" + i + index, choiceList[i])
            DataHolder.getInstance().put("sheetList" + i + index, sheetList)
            DataHolder.getInstance().put("postQuesList" + i + index, postQuesList)
            val bundle = Bundle()
            bundle.putInt("totalIndex", index)
            bundle.putInt("index", i)
            testFragment.setArguments(bundle)
            // A page's next() lands in this view's next() below.
            testFragment.setAnalyseNextListener(this)
            mFragmentList.add(testFragment)
        }
        adapter = SubStepTestAdapter(manager, mFragmentList)
        binding.viewPager.setAdapter(adapter)
    }

    /**
     * Debounces page advances. After the first call, any further call is ignored until the delayed
     * message has run and cleared busy.
     */
    override fun next() {
        if (answerHandler == null || answerHandler!!.isBusy()) {
            return
        }
        answerHandler!!.setBusy(true)
        answerHandler!!.sendEmptyMessageDelayed(0, 500)
    }

    // Moves the pager to the next page after a delay, or notifies the listener once the last page is passed
    private class AnswerHandler
        (activity: BaseAppActivity<*, *>, private val viewPager: ViewPager, private val itemCount: Int, private val listener: OnNextListener?) :
        CustomHandler(
            activity
        ) {
        private var busy = false
        fun isBusy(): Boolean {
            return busy
        }

        fun setBusy(busy: Boolean) {
            this.busy = busy
        }

        // Worked example with itemCount 3: from page 1 it moves to page 2, and from page 2
        // nextIndex is 3, which equals itemCount, so the listener is told instead. busy is cleared
        // last either way.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val nextIndex = viewPager.currentItem + 1
            if (nextIndex < itemCount) {
                viewPager.currentItem = nextIndex
            } else if (nextIndex == itemCount) {
                listener!!.onNextQuestion()
            }
            busy = false
        }
    }

    /**
     * Always returns true, so this view takes the whole gesture and keeps getting MOVE and UP
     * events.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetY = y - downY
                // now and base are the proposed new bottom and top after shifting by offsetY.
                var now = this.bottom + offsetY
                var base = this.top + offsetY

                // Keep the bottom edge from rising above the parent's bottom
                if (base <= parentHeight - this.height) {
                    base = parentHeight - this.height
                    now = base + this.height
                }

                // Keep at least 60dp of the view visible
                if (base >= parentHeight - DisplayUtil.dip2px(context, 60f)) {
                    base = parentHeight - DisplayUtil.dip2px(context, 60f)
                    now = base + this.height
                }

                // Update this view's position

                this.layout(this.left, base, this.right, now)
            }
            MotionEvent.ACTION_UP -> {
                // The parent must be a RelativeLayout, or this cast throws. For example, a bottom
                // of 1300 with parentHeight 1000 gives a margin of -300.
                val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
                // Keep the dragged position as the bottom margin
                layoutParams.bottomMargin = parentHeight - this.bottom
                this.layoutParams = layoutParams
            }
        }
        return true

    }

    open fun setParentHeight(parentHeight: Int) {
        this.parentHeight = parentHeight
    }

    open fun setParentWidth(parentWidth: Int) {
        this.parentWidth = parentWidth
    }
}
