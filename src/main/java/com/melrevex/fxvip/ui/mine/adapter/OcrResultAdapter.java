/*
 * Renders a node tree in a RecyclerView as three kinds of row: root nodes get an empty layout,
 * nodes carrying a ChapterBean get a chapter header with a two-digit number, and every other node
 * gets a section row built from a CourseSectionBean. getItemViewType picks the kind from
 * visibleNodes, onCreateViewHolder inflates the matching layout, and bindNodeView sends the node
 * to that holder's bind. The constructor's mode decides which action buttons a section row may
 * show. Play, collection and mistake taps all go to one OnItemClickListener, which gets the tapped
 * view and the node's index in visibleNodes.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ChapterBean;
import com.melrevex.fxvip.bean.CourseSectionBean;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlyerView;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class OcrResultAdapter extends TreeRecyclerAdapter {

    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder; the three values
     * must stay distinct.
     */
    private final int viewTypeEmpty = 0;
    private final int viewTypeChapter = 1;
    private final int viewTypeSection = 2;
    /**
     * Read in SectionViewHolder.bind: 2 allows both the collection and the mistake buttons, 1
     * allows only the mistake button, and any other value hides both.
     */
    private int mode;
    private OnItemClickListener itemClickListener;

    public OcrResultAdapter(RecyclerView mTree, Context context, List<Node> visibleNodes, int defaultImageExpand, int defaultImageNoExpand, int defaultImageNoChild, int mode) {
        super(mTree, context, visibleNodes, defaultImageExpand, defaultImageNoExpand, defaultImageNoChild);
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // The root test comes first, so a root node gets the empty row even if its extra is a
        // ChapterBean.
        if (visibleNodes.get(position).isRoot()) {
            return viewTypeEmpty;
        }
        if (visibleNodes.get(position).getExtra() instanceof ChapterBean) {
            return viewTypeChapter;
        }
        // Every remaining node lands here, and SectionViewHolder.bind casts its extra to
        // CourseSectionBean, so non-root, non-chapter nodes must carry that type.
        return viewTypeSection;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == viewTypeEmpty) {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ocr_empty, viewGroup, false));
        } else if (viewType == viewTypeChapter) {
            return new ChapterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ocr_result_child, viewGroup, false));
        } else {
            return new SectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ocr_result_sub_child, viewGroup, false));
        }
    }

    public void setData(List<Node> nodeList) {
        // Keeps the caller's list itself rather than a copy, so the caller's later edits to it
        // show up on the next bind.
        visibleNodes = nodeList;
        // Rebinds every row, because the adapter cannot tell which positions changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void bindNodeView(Node node, RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) viewHolder).bindEmpty(node);
        } else if (viewHolder instanceof ChapterViewHolder) {
            ((ChapterViewHolder) viewHolder).bind(node);
        } else if (viewHolder instanceof SectionViewHolder) {
            ((SectionViewHolder) viewHolder).bind(node);
        }
    }

    /**
     * Row for root nodes; bindEmpty does nothing, so the row shows its inflated layout unchanged.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        View emptyIcon;
        TextView emptyText;
        View rootView;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
        }

        /**
         * True only when the node is both the final entry of visibleNodes and the last child of
         * its parent; it needs a non-null parent.
         */
        private boolean isLastNode(Node node) {
            boolean isLastPosition = false;
            boolean isLastChild = false;
            int indexPosition = visibleNodes.indexOf(node);
            if (indexPosition == visibleNodes.size() - 1) {
                isLastPosition = true;
            }
            int indexChildNode = node.getParent().getChildren().indexOf(node);
            List<Node> list = node.getParent().getChildren();
            if (indexChildNode == list.size() - 1) {
                isLastChild = true;
            }
            return isLastPosition && isLastChild;
        }

        /**
         * True when the node is the last of its parent's children, wherever it sits in
         * visibleNodes.
         */
        private boolean isLastInGroup(Node node) {
            List<Node> list = node.getParent().getChildren();
            int indexChildNode = list.indexOf(node);
            return indexChildNode == list.size() - 1;
        }

        protected void bindEmpty(Node node) {
        }
    }

    class ChapterViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView numView;
        View rootView;

        ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            numView = itemView.findViewById(R.id.tv_num);
        }

        /**
         * Pads single digits to two places, e.g. 7 becomes "07", while 12 stays "12".
         */
        private String formatNumber(int num) {
            if (num < 10) {
                return "0" + num;
            }
            return "" + num;
        }

        protected void bind(Node node) {
            // The tag lets code that gets only the row view recover the bound node.
            rootView.setTag(node);
            // The cast relies on getItemViewType having sent only ChapterBean nodes to this
            // holder.
            ChapterBean chapterBean = (ChapterBean) node.getExtra();
            titleView.setText(chapterBean.getChapter_name());
            // Fake bold is applied to the whole title text through its paint.
            titleView.getPaint().setFakeBoldText(true);
            numView.setText(formatNumber(chapterBean.getChapterPosition()));
        }
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ShapeableImageView coverView;
        ImageView playView;
        TorlevoPlyerView videoView;
        View bottomLine;
        TextView mistakeView;
        TextView collectionView;

        View rootView;

        SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            videoView = itemView.findViewById(R.id.polvyview);
            coverView = itemView.findViewById(R.id.iv_cover);
            playView = itemView.findViewById(R.id.iv_play);
            bottomLine = itemView.findViewById(R.id.line_bottom);
            mistakeView = itemView.findViewById(R.id.tv_collect_mistake);
            collectionView = itemView.findViewById(R.id.tv_collect_collection);
        }

        private boolean isLastNode(Node node) {
            boolean isLastPosition = false;
            boolean isLastChild = false;
            int indexPosition = visibleNodes.indexOf(node);
            if (indexPosition == visibleNodes.size() - 1) {
                isLastPosition = true;
            }
            int indexChildNode = node.getParent().getChildren().indexOf(node);
            List<Node> list = node.getParent().getChildren();
            if (indexChildNode == list.size() - 1) {
                isLastChild = true;
            }
            return isLastPosition && isLastChild;
        }

        /**
         * The listener tells the three actions apart by the view it receives. The position is the
         * node's index in visibleNodes, or -1 if the list no longer holds that node.
         */
        private void onPlayClick(Node node, View v) {
            // Unlike the collection and mistake handlers, play has no double-click guard.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(playView, visibleNodes.indexOf(node));
            }
        }

        private void onCollectionClick(Node node, View v) {
            // Taps that ValidateUtil reports as a repeat are dropped, so a quick second tap does
            // not send the add or remove action twice.
            if (ValidateUtil.isDoubleClick()) {
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(collectionView, visibleNodes.indexOf(node));
            }
        }

        private void onMistakeClick(Node node, View v) {
            if (ValidateUtil.isDoubleClick()) {
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(mistakeView, visibleNodes.indexOf(node));
            }
        }

        protected void bind(Node node) {
            rootView.setTag(node);
            CourseSectionBean sectionBean = (CourseSectionBean) node.getExtra();
            String title;
            // Politics question sections show their order instead of a title, e.g. order_idx 3
            // gives "第3题".
            if (sectionBean.isIs_politics_ques_class()) {
                title = String.format("第%d题", sectionBean.getOrder_idx());
            } else {
                title = sectionBean.getTitle();
            }
            // Produces "section_name-title"; setBold applies to the span just appended, so the two
            // names are bold and the hyphen is not.
            SpanUtils.with(titleView).append(sectionBean.getSection_name()).setBold().append("-").append(title).setBold().create();
            // The icon and label follow has_collect_question, so once a question is collected the
            // button offers removal.
            mistakeView.setCompoundDrawablesWithIntrinsicBounds(0, sectionBean.isHas_collect_question() ?
                    R.mipmap.ic_add_wrong_question_select : R.mipmap.ic_add_wrong_question_no, 0, 0);
            mistakeView.setText(sectionBean.isHas_collect_question() ? "移除错题" : "添加错题");
            collectionView.setCompoundDrawablesWithIntrinsicBounds(0, sectionBean.isHas_collect_video() ?
                    R.mipmap.ic_collect : R.mipmap.ic_collect_no, 0, 0);
            collectionView.setText(sectionBean.isHas_collect_video() ? "取消收藏" : "添加收藏");
            ImageLoaderUtils.displayUrl(context, coverView, sectionBean.getVideo_image());
            boolean isLastPosition = false;
            boolean isLastChild = false;
            // The bottom divider is hidden only for the last section of the last chapter. For
            // chapters [A, B] with B holding [s1, s2], only s2 loses its line, and A's last
            // section keeps its line.
            List<Node> chapterList = node.getParent().getParent().getChildren();
            if (chapterList.indexOf(node.getParent()) == chapterList.size() - 1) {
                isLastPosition = true;
            }
            List<Node> sectionList = node.getParent().getChildren();
            if (sectionList.indexOf(node) == sectionList.size() - 1) {
                isLastChild = true;
            }
            bottomLine.setVisibility(isLastPosition && isLastChild ? View.GONE : View.VISIBLE);
            // Listeners are set again on each bind because the holder is reused; each new lambda
            // captures the node now shown.
            playView.setOnClickListener(v -> onPlayClick(node, v));
            // Collection needs mode 2 and a non-empty video_id; in all other cases the button is
            // hidden.
            if (mode == 2) {
                if (!TextUtils.isEmpty(sectionBean.getVideo_id())) {
                    collectionView.setVisibility(View.VISIBLE);
                    collectionView.setOnClickListener(v -> onCollectionClick(node, v));
                } else {
                    collectionView.setVisibility(View.GONE);
                }
            } else {
                collectionView.setVisibility(View.GONE);
            }

            // The mistake button needs mode 1 or 2 and a non-empty question_id.
            if (mode == 1 || mode == 2) {
                if (!TextUtils.isEmpty(sectionBean.getQuestion_id())) {
                    mistakeView.setVisibility(View.VISIBLE);
                    mistakeView.setOnClickListener(v -> onMistakeClick(node, v));
                } else {
                    mistakeView.setVisibility(View.GONE);
                }
            } else {
                mistakeView.setVisibility(View.GONE);
            }
        }
    }
}
