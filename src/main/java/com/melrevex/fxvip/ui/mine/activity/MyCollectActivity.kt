/*
 * Lists the user's collected course content as a tree, lets them remove an item from the
 * collection, and opens the video player or a step test for an item. The presenter's list arrives
 * in showMyCollectList, buildTree flattens it into Node objects linked by id strings, and a new
 * MyCollectAdapter shows them. A normal click stores the node, its section and its chapter and
 * section strings in fields, fills paramsInfoBean and asks the presenter for video info.
 * showVideoInfo then starts CoursePlayerActivity and posts eventSaveMessage, which
 * onSectionSelected handles using those stored fields. A collect click confirms and asks the
 * presenter to remove the item; updateCollectState then reloads the list.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.CollectBean
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.VideoInfoBean
import com.melrevex.fxvip.bean.body.CollectBody
import com.melrevex.fxvip.databinding.ActivityCollectLayoutBinding
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity
import com.melrevex.fxvip.ui.course.contract.MyCollectContract
import com.melrevex.fxvip.ui.course.model.MyCollectModel
import com.melrevex.fxvip.ui.course.presenter.MyCollectPresenter
import com.melrevex.fxvip.ui.exercise.activity.StepTestActivity
import com.melrevex.fxvip.ui.mine.adapter.MyCollectAdapter
import com.melrevex.fxvip.utils.DataTreatingUtil
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.newplayer.PlayerConfig
import com.melrevex.fxvip.widget.newplayer.ScreenDirection
import com.melrevex.fxvip.widget.treeview.Node
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

class MyCollectActivity : BaseAppActivity<MyCollectPresenter, MyCollectModel>(), MyCollectContract.View, MyCollectAdapter.OnItemClickListener {
    private val binding by BaseActivityViewBinding(ActivityCollectLayoutBinding::class.java)
    // Filled by MyCollectActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mRecyclerView: RecyclerView? = null
    @JvmField var mSmartRefresh: SmartRefreshLayout? = null
    @JvmField var mNoResultView: View? = null
    /**
     * Created in initView and later replaced as a whole, either by the eventGoExercise payload or
     * by what fillFromCollectSection returns, so later code must read the field again instead of
     * keeping an old reference.
     */
    private lateinit var paramsInfoBean: ParamsInfoBean
    /**
     * Set by the last normal item click and read later by onSectionSelected when the event carries
     * no section of its own.
     */
    private var currentCourseSection: CollectBean.ChaptersBean.SectionsBean.CourseSectionsBean? = null
    private var currentNode: Node<Any, Any>? = null
    private var chapter: String? = null
    private var section: String? = null
    /**
     * Rebuilt in place by buildTree, and this same list instance is handed to each new adapter.
     */
    private val nodes: ArrayList<Node<Any, Any>> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_collect_layout
    }

    override fun initData() {
        // Links the presenter to this view and the model; every later presenter call relies on
        // this.
        presenter.attach(this, model)
    }

    private fun openExerciseDelayed() {
        // The exam paper type comes from the string resource class_exercise1; the one-second delay
        // is applied in onParamsReceived, not here.
        val postKey = getResources().getString(R.string.class_exercise1)
        startStepTest(postKey)
    }

    private fun startStepTest(postKey: String) {
        // Writes into the shared paramsInfoBean, so the type stays set on it after the test screen
        // opens.
        paramsInfoBean.exam_paper_type = postKey
        StepTestActivity.start(this, paramsInfoBean)
    }

    private fun loadData() {
        presenter.getMyCollectList()
    }

    override fun initView() {
        paramsInfoBean = ParamsInfoBean()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.setLayoutManager(layoutManager)
        // Only pull-to-refresh is used; the whole list comes in one request.
        binding.refreshLayout.setEnableLoadMore(false)
        loadData()
        binding.refreshLayout.setOnRefreshListener { rlf: RefreshLayout -> onRefreshRequested(rlf) }
        // Each subscription routes one app-wide event key to a handler below.
        rxManager.subscribeEvent<Any>(AppConstant.eventReloadMyCourse) { event: Any? -> onReloadEvent(event) }
        rxManager.subscribeEvent<Any>(AppConstant.eventSaveMessage) { p: Any? -> onSectionSelected(p) }
        rxManager.subscribeEvent<Any>(AppConstant.eventGoExercise) { payload: Any? -> onParamsReceived(payload) }
    }

    /**
     * Chapters get no node of their own: a section node carries the chapter name as its label.
     * With course 0, chapter 1, section 2 and content 0, the ids are "0-" with parent -1, then
     * "0-1-2" with parent "0-", then "0-1-2-0" with parent "0-1-2". A course with no chapters or
     * sections adds only its course node.
     */
    private fun buildTree(filteredList: List<CollectBean>) {
        nodes.clear()
        for (courseIndex in filteredList.indices) {
            val course = filteredList[courseIndex]
            val courseNode = Node<Any, Any>("$courseIndex-", -1, course.course_name, course)
            nodes.add(courseNode)
            val chapters = course.chapters
            for (chapterIndex in chapters.indices) {
                val chapter = chapters[chapterIndex]
                val sections = chapter.sections
                for (sectionIndex in sections.indices) {
                    val section = sections[sectionIndex]
                    // Mutates the bean in place, so each section node's extra can reach its
                    // chapter.
                    section.chaptersBean = chapter // 保留章节信息
                    val sectionNode =
                        Node<Any, Any>("$courseIndex-$chapterIndex-$sectionIndex", "$courseIndex-", chapter.chapter_name, section)
                    nodes.add(sectionNode)
                    val courseSections = section.course_sections
                    for (contentIndex in courseSections.indices) {
                        val content = courseSections[contentIndex]
                        val contentNode = Node<Any, Any>(
                            "$courseIndex-$chapterIndex-$sectionIndex-$contentIndex",
                            "$courseIndex-$chapterIndex-$sectionIndex",
                            content.course_section_name,
                            content
                        )
                        nodes.add(contentNode)
                    }
                }
            }
        }
    }


    private fun onRefreshRequested(rlf: RefreshLayout) {
        presenter.getMyCollectList()
    }

    private fun onReloadEvent(event: Any?) {
        loadData()
    }

    private fun onSectionSelected(p: Any?) {
        // Any exception while saving is swallowed, so a failed save leaves the screen running.
        try {
            // An event that carries a section bean saves that section; any other payload, such as
            // the empty string posted by showVideoInfo, falls to the stored currentCourseSection.
            if (p is CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
                val courseSection = p
                paramsInfoBean.courseSectionsBean = p
                // Politics sections are saved with type 5 and others with 2. When no node was
                // clicked, currentNode?.nodeId.toString() gives the string "null".
                DataTreatingUtil.saveCourseStep(this, chapter, section, courseSection.uuid, courseSection.name, false, paramsInfoBean, if (courseSection.isIs_politics_ques_class) 5 else 2, 0, currentNode?.nodeId.toString(), courseSection.order_idx.toString(), courseSection.isIs_politics_ques_class, false)
            } else {
                // Nothing is saved until a normal click has stored a section.
                if (currentCourseSection == null) return
                DataTreatingUtil.saveCourseStep(this, chapter, section, currentCourseSection!!.uuid, currentCourseSection!!.course_section_name, false, paramsInfoBean, if (currentCourseSection!!.isIs_politics_ques_class) 5 else 2, 0, currentNode?.nodeId.toString(), currentCourseSection!!.order_idx.toString(), currentCourseSection!!.isIs_politics_ques_class, false)
            }
        } catch (e: Exception) {
        }
    }

    private fun onParamsReceived(payload: Any?) {
        if (payload == null) return
        // Any non-null payload must be a ParamsInfoBean, or the cast throws.
        paramsInfoBean = payload as ParamsInfoBean
        // The test screen opens 1000 ms later on the looper of the thread that received the event.
        Handler().postDelayed({ this.openExerciseDelayed() }, 1000L)
    }

    override fun showMyCollectList(list: List<CollectBean>?) {
        // Stops the refresh spinner before the checks, so it also ends for null or empty results.
        binding.refreshLayout.finishRefresh()
        // A null list leaves the current tree and visibility unchanged.
        if (list == null) return
        if (list.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            return
        }
        binding.emptyView.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
        buildTree(list)
        // A new adapter is built on each load instead of updating the old one.
        val myCollectAdapter = MyCollectAdapter(binding.recyclerView, this, nodes, 2, 0, 0)
        myCollectAdapter.setClickDisabled(true)
        myCollectAdapter.setOnItemClickListener(this)

        binding.recyclerView.adapter = myCollectAdapter
    }


    override fun hideLoading3() {
        loadData()
    }

    override fun showVideoInfo(bean: VideoInfoBean?) {
        if (bean == null) return
        var hadChoice = false
        // The politics flag (the player's watermark mode) follows the selected section and
        // defaults to false when none is stored.
        if (paramsInfoBean.courseSectionsBean != null) {
            hadChoice = paramsInfoBean.courseSectionsBean.isIs_politics_ques_class
        }

        val builder = PlayerConfig.Builder()
        // Full screen: the only allowed direction is landscape, which build() takes as the direction.
        builder.setVideoInfo(bean)
            .setWatermark(hadChoice)
            .setAllowedDirections(arrayOf(ScreenDirection.LAND_SCAPE))
            .setCourseParams(paramsInfoBean)

        val playerConfig = builder.build()
        CoursePlayerActivity.start(this, playerConfig)
        // The empty string payload makes onSectionSelected save the step for currentCourseSection.
        rxManager.postEvent(AppConstant.eventSaveMessage, "")
    }

    override fun updateCollectState(position: Int, collect: Boolean) {
        // The position and flag are ignored; autoRefresh fires the refresh listener, which reloads
        // the whole list.
        binding.refreshLayout.autoRefresh()
    }

    override fun onItemClick(view: View?, node: Node<*, *>?, collect: Boolean) {
        // Rapid repeated taps are dropped before anything else is checked.
        if (ValidateUtil.isDoubleClick()) return
        if (node == null) return
        if (collect) {
            CommonDialog.Builder(this)
                .setMessage("确定取消收藏当前视频吗？")
                .setConfirmText("取消收藏")
                .setCancelText("我再想想")
                .setListener( object : CommonDialog.OnListener {
                    override fun onConfirm(dialog: Dialog) {
                        // Only content nodes carry this bean; a confirm on a course or section
                        // node sends nothing.
                        val dataBean = node.extra as? CollectBean.ChaptersBean.SectionsBean.CourseSectionsBean ?: return
                        val body = CollectBody()
                        body.course = dataBean.course
                        body.chapter = dataBean.chapter
                        body.section = dataBean.section
                        body.course_section = dataBean.course_section
                        body.subject = dataBean.subject
                        body.school = dataBean.school
                        presenter.reqCollectVideo(body, false, -1)
                    }

                    override fun onCancel(dialog: Dialog) {}
                })
                .show()
        } else {
            currentNode = node as Node<Any, Any>?
            val nodeExtra = node.extra
            // A node with null extra skips this block and reuses the params filled by an earlier
            // click.
            if (nodeExtra != null) {
                currentCourseSection = nodeExtra as? CollectBean.ChaptersBean.SectionsBean.CourseSectionsBean
                if (currentCourseSection != null) {
                    chapter = currentCourseSection!!.chapter
                    section = currentCourseSection!!.section
                    paramsInfoBean = DataTreatingUtil.fillFromCollectSection(paramsInfoBean, currentCourseSection!!)
                } else {
                    // An extra of another type, such as a course or section bean, ends the click
                    // without a request.
                    return
                }
            }

            // Read from paramsInfoBean because fillFromCollectSection may return a new object
            // rather than update the old one.
            val byServer = paramsInfoBean.courseSectionsBean

            presenter.getVideoInfo3(byServer.uuid, byServer.video_id, paramsInfoBean.subjectId, "", paramsInfoBean.chapterId, paramsInfoBean.sectionId,
                byServer.mold.toString() + "", paramsInfoBean.courseId, paramsInfoBean.direct_school,)
        }
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so that other eventReloadMyCourse subscribers reload when
        // this screen closes.
        rxManager.postEvent(AppConstant.eventReloadMyCourse, "")
        super.onDestroy()
    }

    /**
     * Stops both refresh and load-more animations when a request finishes; showLoading does
     * nothing.
     */
    private val loadingCallBack: RxSubscriber.LoadingCallBack = object : RxSubscriber.LoadingCallBack {
        override fun showLoading() {
        }

        override fun hideLoading() {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context is ignored and no screen is started.
            if (context == null) return
            val intent = Intent(context, MyCollectActivity::class.java)
            context.startActivity(intent)
        }
    }
}
