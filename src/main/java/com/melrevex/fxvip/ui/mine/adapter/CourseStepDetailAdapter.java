/*
 * Shows a course catalog as a three-level expandable tree in a RecyclerView: chapter rows, section
 * rows and lesson rows. getItemViewType picks a level for each entry of visibleNodes,
 * onCreateViewHolder inflates the matching holder, and bindNodeView passes the node to that
 * holder's bind method, which reads the bean stored as the node's extra. Three adapter fields,
 * shared by every holder, steer the drawing: checkable shows check icons, selectedUuid highlights
 * one lesson title, and onItemClickListener receives taps. Neither setCheckable nor
 * setSelectedUuid refreshes the list, so rows change only when they are bound again, for example
 * after setData.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.utils.SpannableTextUtil;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * 课程章节目录列表
 */
public class CourseStepDetailAdapter extends TreeRecyclerAdapter {

    /**
     * When true, all three row levels show their check icon; when false the icons are hidden. Rows
     * read it at bind time, so a change takes effect only on the next rebind.
     */
    private boolean checkable = false;

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Static accessor the inner holders call with the enclosing adapter to read checkable while
     * binding.
     */
    private static boolean isCheckable(CourseStepDetailAdapter adapter) {
        return adapter.checkable;
    }

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder: 0 for chapter
     * rows, 1 for section rows, 2 for lesson rows.
     */
    protected final int viewTypeParent = 0;
    protected final int viewTypeChild = 1;
    protected final int viewTypeSubChild = 2;

    /**
     * One listener for all rows. Holders read this field when a click happens, not when they bind,
     * so setting it later still reaches rows already on screen.
     */
    protected OnItemClickListener onItemClickListener;

    /**
     * Uuid of the lesson whose title is drawn in the theme color; bindTitle compares it with each
     * lesson bean's uuid.
     */
    protected String selectedUuid = "";

    /**
     * Passes the tree and its expansion settings straight to TreeRecyclerAdapter and sets no state
     * of its own, so checkable starts false and no listener is set.
     */
    public CourseStepDetailAdapter(RecyclerView recyclerView, Context context, List<com.melrevex.fxvip.widget.treeview.Node> roots, int defaultExpandLevel, int level, int pid) {
        super(recyclerView, context, roots, defaultExpandLevel, level, pid);
    }

    @Override
    public int getItemViewType(int position) {
        // Roots become chapter rows. Non-root nodes are told apart by the type of their extra: a
        // SectionsBean makes a section row, and anything else is drawn as a lesson row, whose bind
        // then casts the extra to CourseSectionsBean.
        if (visibleNodes.get(position).isRoot()) {
            return viewTypeParent;
        } else {
            if (visibleNodes.get(position).getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
                return viewTypeChild;
            } else {
                return viewTypeSubChild;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each view type gets its own layout and holder; any value other than 0 or 1 falls through
        // to the lesson layout.
        if (viewType == viewTypeParent) {
            return new FirstHolder(LayoutInflater.from(context).inflate(R.layout.item_base_step_parent, viewGroup, false));
        } else if (viewType == viewTypeChild) {
            return new SecondHolder(LayoutInflater.from(context).inflate(R.layout.item_base_step_child, viewGroup, false));
        } else {
            return new ThirdHolder(LayoutInflater.from(context).inflate(R.layout.item_base_step_sub_child, viewGroup, false));
        }
    }

    /**
     * update data
     *
     * @param datas new data
     */
    public void setData(List<Node> datas) {
        // Replaces the tree through the superclass, then redraws every row, which also applies any
        // earlier change to checkable or selectedUuid.
        setNodes(datas);
        notifyDataSetChanged();
    }

    /**
     * set item click listener
     *
     * @param listener item click listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * listener for clicking item
     */
    public interface OnItemClickListener {

        /**
         * trigger on clicking item
         *
         * @param view    clicked itemView
         * @param node    clicked node
         */
        void onItemClick(View view, Node node);
    }

    /**
     * 按视图类型绑定节点
     *
     * @param node node
     * @param holder holder
     * @param position position
     */
    @Override
    public void bindNodeView(Node node, RecyclerView.ViewHolder holder,int position) {
        // Dispatches on the holder's class rather than on the view type; a holder of any other
        // class is left unbound.
        if (holder instanceof FirstHolder) {
            ((FirstHolder) holder).bind(node);
        } else if (holder instanceof SecondHolder) {
            ((SecondHolder) holder).bind(node);
        } else if (holder instanceof ThirdHolder) {
            ((ThirdHolder) holder).bind(node);
        }

    }

    public void setSelectedUuid(String uuid) {
        this.selectedUuid = uuid;
    }

    /**
     * Chapter row: title, expand arrow and a check icon whose selected state follows the node's
     * checked flag.
     */
    class FirstHolder extends RecyclerView.ViewHolder {

        View root;
        TextView title;
        ImageView arrow;
        ImageView check;


        FirstHolder(View itemView) {
            super(itemView);
            root = itemView;
            title =  itemView.findViewById(R.id.tv_parent_title);
            arrow = itemView.findViewById(R.id.iv_up_down);
            check = itemView.findViewById(R.id.iv_parent_check);
        }

        protected void bind(Node node) {
            root.setTag(node);
            final CourseStepBean.ChaptersBean bean = (CourseStepBean.ChaptersBean) node.getExtra();

            // A display icon of 0 or less resolves to resource 0, which clears the arrow image
            // rather than leaving a recycled row's old arrow.
            arrow.setImageResource(node.getDisplayIcon() > 0 ? node.getDisplayIcon() : 0);
            title.setText(node.getNodeName());

            if (isCheckable(CourseStepDetailAdapter.this)) {
                check.setVisibility(View.VISIBLE);
                // The icon is enabled only when the chapter has at least one downloadable section.
                // A null or empty list gives the disabled image, and the selected state is then
                // not reset.
                if (bean.getCanDownloadSectionsList() != null && bean.getCanDownloadSectionsList().size() > 0) {
                    updateCheck(true);
                    check.setSelected(node.isChecked());
                } else {
                    updateCheck(false);
                }
            } else {
                check.setVisibility(View.GONE);
            }
            // A new listener replaces the previous one on each bind, so a recycled view reports
            // its current node. It is attached even while the icon is hidden, and it reads the
            // listener through getAdapter() at tap time.
            check.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @QtDataInstrumented
                public void onClick(View v) {
                    if (getAdapter().onItemClickListener != null) {
                        getAdapter().onItemClickListener.onItemClick(check, node);
                    }
                    // Tracking runs after the app listener, and it runs even when no listener is
                    // set.
                    ClickTracker.trackViewOnClick(v);
                }
            });
        }

        /**
         * Enabled icons use the selector drawable, paired with setSelected in bind; disabled icons
         * get a fixed mipmap and stop taking clicks.
         */
        private void updateCheck(boolean enable) {
            check.setClickable(enable);
            check.setEnabled(enable);
            if (enable)
                check.setImageResource(R.drawable.selector_blue_checked);
            else
                check.setImageResource(R.mipmap.ic_agree_clickable);
        }

        /**
         * Gives the anonymous click listener a reference to the enclosing adapter.
         */
        final CourseStepDetailAdapter getAdapter() {
            return CourseStepDetailAdapter.this;
        }
    }

    /**
     * Section row: title, expand arrow, divider line and check icon.
     */
    class SecondHolder extends RecyclerView.ViewHolder {

        View root;
        TextView title;
        ImageView arrow;
        ImageView check;
        View lineView;


        SecondHolder(View itemView) {
            super(itemView);
            root = itemView;
            title = itemView.findViewById(R.id.tv_child_title);
            arrow = itemView.findViewById(R.id.iv_up_down);
            check = itemView.findViewById(R.id.iv_child_check);
            lineView = itemView.findViewById(R.id.view_line);
        }

        /**
         * True only when the node is the last entry in visibleNodes and also the last child of its
         * parent. The node must have a parent, because its parent's children list is read.
         */
        private boolean isLastOfAll(Node node) {
            boolean isLastOfAll = false;
            if (visibleNodes.indexOf(node) == visibleNodes.size() - 1) {
                isLastOfAll = true;
            }
            List<Node> childs = node.getParent().getChildren();
            boolean lastSibling = false;
            if (childs.indexOf(node) == childs.size() - 1) {
                lastSibling = true;
            }
            isLastOfAll = isLastOfAll && lastSibling;
            return isLastOfAll;
        }

        protected void bind(Node node) {
            root.setTag(node);
            final CourseStepBean.ChaptersBean.SectionsBean bean = (CourseStepBean.ChaptersBean.SectionsBean) node.getExtra();
            arrow.setImageResource(node.getDisplayIcon() > 0 ? node.getDisplayIcon() : 0);

            // The divider is hidden only for a collapsed section that is the very last row; every
            // other section keeps it.
            if (isLastOfAll(node)) {
                if (node.isExpanded()) {
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                }
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            List<Node> childs = node.getParent().getChildren();
            int index = childs.indexOf(node);
            title.setText(node.getNodeName());

            if (isCheckable(CourseStepDetailAdapter.this)) {
                check.setVisibility(View.VISIBLE);
                // Same rule as on chapter rows, but driven by the section's own list of
                // downloadable lessons.
                if (bean.getCanDownloadCourseSectionsList() != null && bean.getCanDownloadCourseSectionsList().size() > 0) {
                    updateCheck(true);
                    check.setSelected(node.isChecked());
                } else {
                    updateCheck(false);
                }
            } else {
                check.setVisibility(View.GONE);
            }
            // Reattached on each bind for the same reason as on chapter rows; the listener is
            // looked up at tap time.
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                @QtDataInstrumented
                public void onClick(View v) {
                    if (getAdapter().onItemClickListener != null) {
                        getAdapter().onItemClickListener.onItemClick(check, node);
                    }
                    ClickTracker.trackViewOnClick(v);
                }
            });
        }

        /**
         * Same enable and image rule as the chapter row's check icon.
         */
        private void updateCheck(boolean enable) {
            check.setClickable(enable);
            check.setEnabled(enable);
            if (enable)
                check.setImageResource(R.drawable.selector_blue_checked);
            else
                check.setImageResource(R.mipmap.ic_agree_clickable);
        }

        final CourseStepDetailAdapter getAdapter() {
            return CourseStepDetailAdapter.this;
        }
    }

    /**
     * Lesson row: title with a type icon, time label, learning or live status, study entry,
     * download text, handouts button, divider and check icon, all filled from a CourseSectionsBean
     * according to publish status and mold.
     */
    class ThirdHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView checkIcon;
        TextView titleView;
        TextView timeView; //直播属直播时段 点播就是课程时长
        TextView studyTypeView;
        View lineRightView;
        TextView statusView; // 已学进度 直播状态等
        View pointView;
        View subRoot;
        TextView downloadView; //下载
        View lineView;
        //试题下载区域
        View bottomContainer;
        TextView handoutsDownloadView;
        View subCourseView;
        ImageView lockIcon;


        ThirdHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            checkIcon = itemView.findViewById(R.id.iv_check);
            titleView = itemView.findViewById(R.id.tv_child_title);
            timeView = itemView.findViewById(R.id.tv_time);
            studyTypeView = itemView.findViewById(R.id.tv_study_type);
            pointView = itemView.findViewById(R.id.view_point);
            statusView = itemView.findViewById(R.id.tv_study_status);
            lineView = itemView.findViewById(R.id.view_line);
            lineRightView = itemView.findViewById(R.id.view_line_right);
            subRoot = itemView.findViewById(R.id.sub_root);
            downloadView = itemView.findViewById(R.id.tv_download);
            bottomContainer = itemView.findViewById(R.id.con_bottom);
            handoutsDownloadView = itemView.findViewById(R.id.tv_handouts_download);
            subCourseView = itemView.findViewById(R.id.tv_sub_course);
            lockIcon = itemView.findViewById(R.id.iv_my_course_lock);
        }

        /**
         * Keeps the five characters before the last three, so a value ending in "21:00:00" gives
         * "21:00". Non-empty input must be at least eight characters long or substring throws
         * StringIndexOutOfBoundsException; null or empty input is returned as is.
         */
        private String extractHourMinute(String time) {
            if (!TextUtils.isEmpty(time)) {
                return time.substring(time.length() - 8, time.length() - 3);
            } else {
                return time;
            }
        }

        /**
         * Drops the last three characters, turning "19:30:00" into "19:30". A non-empty value
         * shorter than three characters throws; null or empty input comes back unchanged.
         */
        private String trimSeconds(String time) {
            if (!TextUtils.isEmpty(time)) {
                return time.substring(0, time.length() - 3);
            } else {
                return time;
            }
        }

        private boolean isLastOfAll(Node node) {
            boolean isLastOfAll = false;
            if (visibleNodes.indexOf(node) == visibleNodes.size() - 1) {
                isLastOfAll = true;
            }
            List<Node> childs = node.getParent().getChildren();
            boolean lastSibling = false;
            if (childs.indexOf(node) == childs.size() - 1) {
                lastSibling = true;
            }
            isLastOfAll = isLastOfAll && lastSibling;
            return isLastOfAll;
        }

        /**
         * Compares the node's index among its parent's children with the last index, so the node
         * must have a parent. bind calls it for the lesson and again for its section.
         */
        private boolean isLastSibling(Node node) {
            List<Node> childs = node.getParent().getChildren();
            boolean lastSibling = false;
            if (childs.indexOf(node) == childs.size() - 1) {
                lastSibling = true;
            }
            return lastSibling;
        }

        /**
         * Hands the tapped view itself to the listener together with the node, so the listener can
         * tell the study entry, handouts button, check icon and row area apart. The listener field
         * is read at tap time.
         */
        private void bindClick(View target, final Node node) {
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                @QtDataInstrumented
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(target, node);
                    }
                    ClickTracker.trackViewOnClick(v);
                }
            });
        }

        /**
         * Shows the bottom area when either flag is true; bindMoldStatus computes both flags from
         * the lesson's resources.
         */
        private void setBottomVisible(boolean showTest, boolean handoutsVisible) {
            if (showTest || handoutsVisible) {
                bottomContainer.setVisibility(View.VISIBLE);
            } else {
                bottomContainer.setVisibility(View.GONE);
            }
        }

        /**
         * The handouts button depends only on whether a handouts resource exists; its icon is set
         * separately by bindHandoutsProgress.
         */
        private void updateHandouts(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean bean){
            if (bean.getHandoutsResource() != null) {
                //有讲义
                handoutsDownloadView.setVisibility(View.VISIBLE);
            } else {
                //无讲义
                handoutsDownloadView.setVisibility(View.GONE);
            }
        }

        /**
         * 显示直播未开始和直播中状态
         *
         * @param status 直播状态
         * @param time   直播时段
         */
        private void showLiveStatus(String status, String time) {
            // The live icon replaces whatever bindTitle put on the title, and the time label is
            // shown without an icon. The caller sets the status color and status drawable before
            // this call.
            titleView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_txt_live), null, null, null);
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(status);
            setTimeLabel(-1, time);
        }

        /**
         * 绑定标题
         *
         * @param bean 课节
         */
        private void bindTitle(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean bean) {
            titleView.setText(bean.getName());
            // Per the inline comments, mold 3 is practice, 2 is live and 1 is video. For live
            // lessons only status 3 gets the replay icon here. Other live statuses start with no
            // drawable until bindMoldStatus sets the live icon for statuses 1 and 2.
            if (3 == bean.getMold()) {//练习类型
                titleView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_txt_test), null, null, null);
            } else if (2 == bean.getMold()) { //直播 如果是回播增加标题icon
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean liveBean = bean.getLiveResource();
                if (liveBean != null) {
                    if (3 == liveBean.getStatus()) {
                        titleView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_txt_replay), null, null, null);
                    }
                }
            } else { //其他清空drawable
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // getUuid() must not return null here. The matching lesson gets the theme color and
            // all others the title color, so a recycled row never keeps an old highlight.
            if (bean.getUuid().equals(selectedUuid)) {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
            } else {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_title));
            }
        }


        /**
         * 更新进度
         *
         * @param bean 点播、回播资源
         */
        private void updateProgress(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean bean) {
            // Clears any status icon left by a live state, since this row may be recycled.
            statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // An empty percent, or one that parses to zero such as "0" or "0.0", counts as not
            // started and hides the status and its separator. A non-numeric value makes parseFloat
            // throw NumberFormatException.
            if (TextUtils.isEmpty(bean.getPercent()) || Float.parseFloat(bean.getPercent()) == 0) {  //未开始
                lineRightView.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
            } else {
                statusView.setVisibility(View.VISIBLE);
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
                // For percent "45" this builds "已学45%". The builder colors the span from 0 to 2,
                // the "已学" prefix, in the subtitle color, while the number keeps the theme color
                // set just above.
                String progressStatus = "已学" + bean.getPercent() + "%";
                new SpannableTextUtil.Builder(context, statusView, progressStatus).setForegroundColor(R.color.color_subtitle, 0, 2);
            }
        }

        private void updateCheck(boolean enable) {
            checkIcon.setClickable(enable);
            checkIcon.setEnabled(enable);
            if (enable)
                checkIcon.setImageResource(R.drawable.selector_blue_checked);
            else
                checkIcon.setImageResource(R.mipmap.ic_agree_clickable);
        }

        /**
         * 展示模考练习之类的入口
         *
         * @param bean    课节
         * @param typeRes 入口文案资源
         */
        public void showPracticeEntry(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean bean, int typeRes) {
            // States 0 and 2 show the not-tested text; state 1 hides the status and shows the
            // report entry once an answer id exists; any other state hides the status. Only the
            // two entry strings pick an icon: a test gets the exercise icon and an exercise the
            // paper icon. When typeRes is see_report, only state 1 with an answer id draws an
            // entry, and otherwise studyTypeView is left as it was.
            if (2 == bean.getLearning_state() || bean.getLearning_state() == 0) {
                // bindMoldStatus makes the status view visible before calling here.
                statusView.setText(context.getResources().getString(R.string.not_test));
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_subtitle));
                if (R.string.exercise_with_class == typeRes) {
                    showStudyType(R.mipmap.ic_paper, context.getResources().getString(typeRes));
                } else if (R.string.test_with_class == typeRes) {
                    showStudyType(R.mipmap.ic_exercise, context.getResources().getString(typeRes));
                }
            } else if (1 == bean.getLearning_state()) {
                statusView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(bean.getAnswer_id())) {
                    if (R.string.exercise_with_class == typeRes) {
                        showStudyType(R.mipmap.ic_paper, context.getResources().getString(typeRes));
                    } else if (R.string.test_with_class == typeRes) {
                        showStudyType(R.mipmap.ic_exercise, context.getResources().getString(typeRes));
                    }
                } else {
                    showStudyType(R.mipmap.ic_check_report, context.getResources().getString(R.string.see_report));
                }
            } else {
                statusView.setVisibility(View.GONE);
                if (R.string.exercise_with_class == typeRes) {
                    showStudyType(R.mipmap.ic_paper, context.getResources().getString(typeRes));
                } else if (R.string.test_with_class == typeRes) {
                    showStudyType(R.mipmap.ic_exercise, context.getResources().getString(typeRes));
                }
            }
        }

        protected void bind(Node node) {
            rootView.setTag(node);
            final CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean bean = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) node.getExtra();
            // isLastSibling on the parent reads the grandparent's children, so a lesson has to sit
            // under a section, which in turn sits under a chapter.
            if (isLastSibling(node) && isLastSibling(node.getParent())) {//最后一级最后一个并且子级最后一个
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            // nature 1 shows the sub-course label; any other value hides it.
            if (bean.getNature() == 1) {
                subCourseView.setVisibility(View.VISIBLE);
            } else {
                subCourseView.setVisibility(View.GONE);
            }
            // The dot shows only for a lesson whose correct_state is true and whose read_state is
            // false.
            if (bean.isCorrect_state()) {
                if (bean.isRead_state()) {//已答对 已读
                    pointView.setVisibility(View.GONE);
                } else {
                    pointView.setVisibility(View.VISIBLE);
                }
            } else {
                pointView.setVisibility(View.GONE);
            }
            // The lock icon is hidden on every lesson row; the unpublished case shows its lock in
            // the time label instead.
            lockIcon.setVisibility(View.GONE);
            // Download and handouts progress are drawn before the publish-status switch, so they
            // also appear on unpublished and scheduled lessons.
            bindDownloadProgress(bean.getMediaProg());
            bindHandoutsProgress(bean.getHandoutsMediaProg());
            // bindTitle runs first and sets the title color and a default title icon;
            // bindMoldStatus may then replace the icon for practice, video and live lessons.
            bindTitle(bean);
            // A publish status other than the three constants matches no case, so the time,
            // status, study-type and bottom views keep what an earlier bind of this view left.
            switch (bean.getPublish_status()) {
                case AppConstant.PUBLISH_STATUS.publishStatus0: //未发布
                    hideDetails();
                    setTimeLabel(R.mipmap.ic_course_lock, "未发布");
                    break;
                case AppConstant.PUBLISH_STATUS.publishStatus1: //已发布
                    bindMoldStatus(bean);
                    break;
                case AppConstant.PUBLISH_STATUS.publishStatus2: //已定时
                    hideDetails();
                    // A scheduled lesson shows its plan time followed by "发布", with no icon.
                    setTimeLabel(-1, bean.getPlan_time() + "发布");
                    break;
            }

            if (isCheckable(CourseStepDetailAdapter.this)) {
                checkIcon.setVisibility(View.VISIBLE);
                // Only a downloadable lesson gets an enabled icon that mirrors node.isChecked();
                // every other lesson gets the disabled image whatever its media status.
                if (bean.isCanDownload()) {
                    updateCheck(true);
                    checkIcon.setSelected(node.isChecked());
                } else {
                    if (bean.getMediaProg() != null && (bean.getMediaProg().status == MediaProg.Status.FINISH || bean.getMediaProg().status == MediaProg.Status.LOADING || bean.getMediaProg().status == MediaProg.Status.ERROR)) {
                        updateCheck(false);
                    } else {
                        updateCheck(false);
                    }
                }
            } else {
                checkIcon.setVisibility(View.GONE);
            }
            // Listeners are reattached on each bind so a recycled row reports its current node;
            // all four are set whether or not their views are visible.
            bindClick(studyTypeView, node);
            bindClick(handoutsDownloadView, node);
            bindClick(checkIcon, node);
            bindClick(subRoot, node);
        }

        /**
         * Makes the entry visible each time it is called; callers hide it through hideDetails or
         * setVisibility.
         */
        public void showStudyType(int drawableRes, String text) {
            studyTypeView.setVisibility(View.VISIBLE);
            studyTypeView.setText(text);
            Drawable drawable = context.getResources().getDrawable(drawableRes);
            drawable.setBounds(0, DisplayUtil.dip2px(context, 3), 0, 0);
            studyTypeView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        /**
         * 设置时间Lb
         *
         * @param drawableRes 左侧小图标
         * @param time        lb内容
         */
        public void setTimeLabel(int drawableRes, String time) {
            // -1 means no icon, and any other value is loaded as a drawable resource. The label is
            // made visible on every call, which undoes the GONE set by the practice case.
            timeView.setVisibility(View.VISIBLE);
            if (-1 == drawableRes) {
                timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                timeView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(drawableRes), null, null, null);
            }
            timeView.setText(time);
        }


        /**
         * 隐藏右下状态
         */
        public void hideDetails() {
            // Hides everything except the time label, which callers then fill through
            // setTimeLabel.
            lineRightView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            studyTypeView.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
        }

        /**
         * 根据类型差异处理状态
         *
         * @param bean 课节
         */
        public void bindMoldStatus(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean bean) {
            // The bottom area depends only on resources: it shows when the lesson has a test
            // paper, a question set or handouts. It is set before the mold switch, and the default
            // case hides it again through hideDetails.
            setBottomVisible(bean.getTestPaperResource() != null || bean.getQuestionResource() != null, bean.getHandoutsResource() != null);
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean questionBean = bean.getQuestionResource();
            switch (bean.getMold()) {
                case 3: //练习模考 练习就绪后显示练习模考
                    CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean testBean = bean.getTestPaperResource();
                    // Without a test paper or question set, the practice row keeps only what
                    // bindTitle and setBottomVisible set.
                    if (testBean == null && questionBean == null) {
                        break;
                    }
                    lineRightView.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    // Practice rows carry no time label.
                    timeView.setVisibility(View.GONE);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_txt_test), null, null, null);
                    statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // No answer id means not yet answered, and a test paper then takes precedence
                    // over a question set for the entry text. With an answer id the report entry
                    // is requested.
                    if (TextUtils.isEmpty(bean.getAnswer_id())) {
                        if (testBean != null) {
                            showPracticeEntry(bean, R.string.test_with_class);
                        } else if (questionBean != null) {
                            showPracticeEntry(bean, R.string.exercise_with_class);
                        }
                    } else {
                        showPracticeEntry(bean, R.string.see_report);
                    }
                    //讲义入口
                    updateHandouts(bean);
                    break;
                case 1: //点播
                    CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean videoBean = bean.getVideoResource();
                    // A video lesson without a video resource skips progress, time and study
                    // entry.
                    if (videoBean == null) {
                        break;
                    }
                    lineRightView.setVisibility(View.VISIBLE);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    updateProgress(bean);
                    // The duration comes from the video resource and is formatted by
                    // TimeUtil.formatDuration.
                    setTimeLabel(-1, TimeUtil.formatDuration(videoBean.getDuration()));
                    // Study entry priority: the report once answered, then the test paper, then
                    // the question set, otherwise hidden.
                    if (TextUtils.isEmpty(bean.getAnswer_id())) {
                        if (bean.getTestPaperResource() != null) {
                            showStudyType(R.mipmap.ic_exercise, context.getResources().getString(R.string.test_with_class));
                        } else if (questionBean != null) {
                            showStudyType(R.mipmap.ic_paper, context.getResources().getString(R.string.exercise_with_class));
                        } else {
                            studyTypeView.setVisibility(View.GONE);
                        }
                    } else {
                        showStudyType(R.mipmap.ic_check_report, context.getResources().getString(R.string.see_report));
                    }
                    //讲义入口
                    updateHandouts(bean);
                    break;
                case 2: //直播
                    CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean liveBean = bean.getLiveResource();
                    if (liveBean == null) {
                        break;
                    }
                    studyTypeView.setVisibility(View.GONE);
                    lineRightView.setVisibility(View.VISIBLE);
                    // Example: start "19:30:00" and end "21:00:00" give "19:30-21:00". The start
                    // keeps everything except its seconds, while the end keeps only its hour and
                    // minute.
                    String time = trimSeconds(liveBean.getStart_time()) + "-" + extractHourMinute(liveBean.getEnd_time());
                    // Status 3 is drawn as a replay with watch progress, while 1 and 2 show the
                    // not-started and live states with their own color and icon. Any other status
                    // sets neither time nor status.
                    if (3 == liveBean.getStatus()) {
                        titleView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_txt_replay), null, null, null);
                        setTimeLabel(-1, time);
                        updateProgress(bean);
                    } else if (1 == liveBean.getStatus()) {
                        String strStatus = context.getResources().getString(R.string.not_start);
                        int notStartColor = ContextCompat.getColor(context, R.color.color_border);
                        statusView.setTextColor(notStartColor);
                        statusView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_clock_step), null, null, null);
                        showLiveStatus(strStatus, time);
                    } else if (2 == liveBean.getStatus()) {
                        String strStatus = context.getResources().getString(R.string.living_message);
                        int livingColor = ContextCompat.getColor(context, R.color.color_theme);
                        statusView.setTextColor(livingColor);
                        statusView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_blue_live), null, null, null);
                        showLiveStatus(strStatus, time);
                    }
                    //讲义入口
                    updateHandouts(bean);
                    break;
                // Unknown molds are drawn like unpublished lessons.
                default:
                    hideDetails();
                    setTimeLabel(-1, "未发布");
                    break;
            }
        }

        /**
         * Null means no download record and hides the text. Finished, failed and in-progress
         * states each get their own text and color, and paused and waiting count as downloading.
         * Any other status hides the view, and its text is then cleared and its color set to 0.
         */
        public void bindDownloadProgress(MediaProg mediaProg) {
            if (mediaProg == null) {
                downloadView.setVisibility(View.GONE);
                return;
            }
            downloadView.setVisibility(View.VISIBLE);
            String status = "";
            int srtColor = 0;
            if (mediaProg.status == MediaProg.Status.FINISH) {
                srtColor = ContextCompat.getColor(context, R.color.color_border);
                status = context.getResources().getString(R.string.download_complete);
            } else if (mediaProg.status == MediaProg.Status.ERROR) {
                srtColor = ContextCompat.getColor(context, R.color.color_forbidden);
                status = context.getResources().getString(R.string.download_fail);
            } else if (mediaProg.status == MediaProg.Status.LOADING
                    || mediaProg.status == MediaProg.Status.PAUSE
                    || mediaProg.status == MediaProg.Status.WAITING) {
                srtColor = ContextCompat.getColor(context, R.color.color_theme);
                status = context.getResources().getString(R.string.download_downloading);
            } else {
                downloadView.setVisibility(View.GONE);
            }
            downloadView.setText(status);
            downloadView.setTextColor(srtColor);
        }

        /**
         * Null, like any status outside the listed ones, shows the plain download icon.
         */
        public void bindHandoutsProgress(MediaProg mediaProg) {
            int resId;
            if (mediaProg == null) {
                resId = R.mipmap.ic_handouts_download;
            } else if (mediaProg.status == MediaProg.Status.FINISH) {
                resId = R.mipmap.ic_handouts_download_ok;
            } else if (mediaProg.status == MediaProg.Status.ERROR) {
                resId = R.mipmap.ic_handouts_download_error;
            } else if (mediaProg.status == MediaProg.Status.LOADING
                    || mediaProg.status == MediaProg.Status.PAUSE
                    || mediaProg.status == MediaProg.Status.WAITING) {
                resId = R.mipmap.ic_handouts_downloading;
            } else {
                resId = R.mipmap.ic_handouts_download;
            }

            // The icon depends only on the handouts progress, so it is refreshed on every bind.
            Drawable drawable = context.getResources().getDrawable(resId);
            drawable.setBounds(0, DisplayUtil.dip2px(context, 3), 0, 0);
            handoutsDownloadView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }


}
