/*
 * Shows the sub-questions of one English question as a list and keeps the learner's answer for
 * each one, keyed by the item's cus_tag. Type 1 items are answered by tapping words outside this
 * list: the host passes each tapped word to toggleWord, which adds it to or removes it from the
 * focused item's TreeSet. Type 2 items take typed text, which the holder's TextWatcher records.
 * currentItem follows whichever row's EditText has focus. Every rebind or focus gain of that row
 * reports its selection to the AnswerCallback, and in review mode (callback.isLocked) it also
 * reports correctness and the correct words. buildSubmitBody turns the stored answers into a
 * submission.
 */
package com.melrevex.fxvip.ui.exercise.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.EngQuestionBean;
import com.melrevex.fxvip.bean.EngSentenceBean;
import com.melrevex.fxvip.bean.body.EngSubmitBody;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * 英语题目小问作答 Adapter
 */
public class EngQuestionRcvAdapterCopy extends BaseQuickAdapter<EngQuestionBean.ContentDTO, EngQuestionRcvAdapterCopy.ViewHolder> {
    /**
     * Supplies the content copied into the submission and the sub-question uuid; setQuestionBean
     * replaces it.
     */
    private EngQuestionBean questionBean;

    // key: CusTag value: 选中的结果集合
    private final HashMap<String, TreeSet<EngSentenceBean.WordsDTO>> selectedWords;
    // key: CusTag value: 输入的翻译内容
    private final HashMap<String, String> textAnswers;

    /**
     * May be null; every use checks it first, and without it isReviewMode is always false.
     */
    private final AnswerCallback callback;

    /**
     * Item that receives toggleWord taps: the first item after construction, reset or
     * setQuestionBean, then whichever row's EditText gains focus. Stays null if the content has
     * always been empty.
     */
    private EngQuestionBean.ContentDTO currentItem;

    public interface AnswerCallback {
        /** 某小问获得焦点或刷新时回传其选中单词 */
        void onSelectionChanged(TreeSet<EngSentenceBean.WordsDTO> words);
        /** 审阅模式下某小问获得焦点或刷新时回传选中单词、是否正确及正确单词 */
        void onSelectionEvaluated(TreeSet<EngSentenceBean.WordsDTO> selectedWords, boolean isCorrect, TreeSet<EngSentenceBean.WordsDTO> correctWords);
        /**
         * Invoked only through clearSelectionState.
         */
        void onAnswerCleared();
        /** 根据 position 返回该小问正确选项对应的 WordsDTO TreeSet，用于展示正确答案 */
        TreeSet<EngSentenceBean.WordsDTO> resolveWords(List<Integer> positions);
        /** 当前页作答是否已锁定 */
        boolean isLocked();
    }

    public EngQuestionRcvAdapterCopy(@NonNull EngQuestionBean questionBean, AnswerCallback callback) {
        // The base adapter's data and questionBean.getContent() start as the same list.
        super(R.layout.item_eng_sentence_question, questionBean.getContent());
        this.selectedWords = new HashMap<>();
        this.textAnswers = new HashMap<>();
        this.questionBean = questionBean;
        if (!CollectionUtils.isEmpty(questionBean.getContent())) {
            currentItem = questionBean.getContent().get(0);
        }
        this.callback = callback;
    }

    @Override
    protected void convert(@NonNull ViewHolder helper, EngQuestionBean.ContentDTO item) {
        // All binding, including focus and callback dispatch, happens in the holder.
        helper.bindItem(item);
    }

    @Override
    @Deprecated
    public void setNewData(@Nullable List<EngQuestionBean.ContentDTO> data) {
        super.setNewData(data);
    }
    /**
     * 将当前小问重置为第一个并刷新
     */
    public void resetCurrentItem() {
        if (!CollectionUtils.isEmpty(getData())) {
            currentItem = getData().get(0);
        }
        // Rebinding every row lets the first row request focus and report its selection to the
        // host.
        notifyDataSetChanged();
    }

    /**
     * 判断回答是否正确
     */
    protected boolean isAnswerCorrect(EngQuestionBean.ContentDTO item) {
        // Example for type 1: answer_obj [2, 5] with selected words at positions 5 and 2 gives
        // equal sizes, both are contained, so the answer is true. Selecting 2 and 3 gives false
        // because 3 is missing. Only membership is compared, not order. An empty or missing
        // selection, or an empty answer_obj, gives false.
        if (item.getType() != 1) {
            // 非顺序题直接返回 true
            return true;
        }

        // 获取用户输入结果并比较
        TreeSet<EngSentenceBean.WordsDTO> userWordTreeSet = selectedWords.get(item.getCus_tag());

        if (CollectionUtils.isEmpty(userWordTreeSet) || CollectionUtils.isEmpty(item.getAnswer_obj())) {
            return false;
        }

        if (userWordTreeSet.size() == item.getAnswer_obj().size()) {
            for (EngSentenceBean.WordsDTO w : userWordTreeSet) {
                if (!item.getAnswer_obj().contains(w.getPosition())) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * 当前页是否处于审阅模式
     */
    protected boolean isReviewMode() {
        return callback != null && callback.isLocked();
    }

    /**
     * 构建提交体
     */
    public EngSubmitBody buildSubmitBody(String viewId, String questionId) {
        // The Gson round trip creates separate ContentDTO objects, so writing the user's answers
        // into them leaves the items shown in the list unchanged.
        List<EngQuestionBean.ContentDTO> requestBody = GsonUtils.fromJson(GsonUtils.toJson(questionBean.getContent()), new TypeToken<ArrayList<EngQuestionBean.ContentDTO>>() {
        }.getType());

        boolean isPerfect = true;
        for (EngQuestionBean.ContentDTO item : requestBody) {
            // Must run before answer_obj is overwritten below, because isAnswerCorrect compares
            // against the copy's answer_obj, which still holds the correct positions at this
            // point.
            isPerfect = isPerfect && isAnswerCorrect(item);

            if (item.getType() == 1) {
                // 顺序题
                List<Integer> answers = new ArrayList<>();
                // Positions are added in TreeSet order. With no selection the item gets an empty
                // list.
                TreeSet<EngSentenceBean.WordsDTO> selectedList = selectedWords.get(item.getCus_tag());

                if (selectedList != null) {
                    for (EngSentenceBean.WordsDTO wordsDTO : selectedList) {
                        answers.add(wordsDTO.getPosition());
                    }
                }
                item.setAnswer_obj(answers);
            } else if (item.getType() == 2) {
                // 主观题
                item.setAnswer_sub(textAnswers.get(item.getCus_tag()));
            }
        }

        EngSubmitBody engSubmitBody = new EngSubmitBody();
        engSubmitBody.setIssue_id(viewId);
        engSubmitBody.setQuestion_id(questionId);
        engSubmitBody.setSub_question_id(questionBean.getUuid());
        // True only if every type 1 item is correct. Type 2 items always count as correct.
        engSubmitBody.setAnswer_state(isPerfect);
        engSubmitBody.setUser_answer(requestBody);

        return engSubmitBody;
    }

    protected void clearSelectionState() {
        // No-op when the adapter was built without a callback.
        if (callback != null) {
            callback.onAnswerCleared();
        }
    }

    /**
     * 将该单词切换（加入/取出）到当前选中小问的 TreeSet，
     * 若该单词已被选中则取消选中，然后刷新该小问。
     * @param wordsDTO 被点击的单词对象
     */
    public void toggleWord(EngSentenceBean.WordsDTO wordsDTO) {
        // Taps are ignored while no item is current or the current item takes typed text.
        if (currentItem == null || currentItem.getType() != 1) {
            return;
        }
        // The TreeSet has no comparator, so WordsDTO's natural ordering decides the word order,
        // the duplicate check and removal.
        TreeSet<EngSentenceBean.WordsDTO> words = selectedWords.get(currentItem.getCus_tag());

        if (words == null) {
            words = new TreeSet<>();
        }

        if (words.contains(wordsDTO)) {
            words.remove(wordsDTO);
        } else {
            words.add(wordsDTO);
        }
        // The put is needed only for a newly created set; an existing set is changed in place.
        selectedWords.put(currentItem.getCus_tag(), words);
        // Rebinding just this row shows the new words, and because it is currentItem, it also
        // reports the selection to the host.
        refreshNotifyItemChanged(getData().indexOf(currentItem));
    }

    /**
     * 清空作答并设置新题目
     */
    public void setQuestionBean(@NonNull EngQuestionBean questionBean) {
        // Answers are keyed only by cus_tag, so the previous question's answers are cleared before
        // the new content is shown.
        this.selectedWords.clear();
        this.textAnswers.clear();
        this.questionBean = questionBean;
        if (!CollectionUtils.isEmpty(questionBean.getContent())) {
            currentItem = questionBean.getContent().get(0);
        }
        setNewData(questionBean.getContent());
    }

    /**
     * Each holder is its own focus listener and text watcher. Rows are reused, so the bound item
     * changes with each bindItem call.
     */
    class ViewHolder extends BaseViewHolder implements View.OnFocusChangeListener, TextWatcher {
        @BindView(R.id.tv_obj_title)
        TextView mTvObjTitle;
        @BindView(R.id.tv_question_no)
        TextView mTvQuestionNo;
        @BindView(R.id.tv_question_name)
        TextView mTvQuestionName;
        @BindView(R.id.lin_answer_mine_wrapper)
        LinearLayout mLinAnswerMineWrapper;
        @BindView(R.id.et_answer_mine)
        EditText mEtAnswerMine;
        @BindView(R.id.iv_clear)
        ImageView mIvClear;
        @BindView(R.id.iv_correct)
        ImageView mIvCorrect;
        @BindView(R.id.tv_answer_correct)
        TextView mTvAnswerCorrect;
        @BindView(R.id.lin_answer_correct)
        LinearLayout mLinAnswerCorrect;

        /**
         * Item last bound to this row; null until the first bindItem.
         */
        EngQuestionBean.ContentDTO item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The focus listener is attached once here. The text watcher is added or removed on
            // every bind, depending on mode and type.
            mEtAnswerMine.setOnFocusChangeListener(this);

            setOnClickListener(mIvClear.getId(), this::onClearClick);
        }

        /**
         * 当前小问获得焦点/失去焦点时调用
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus makes this row the target for toggleWord and reports its answer to the
            // host. Losing focus only restores the gray frame.
            if (hasFocus) {
                currentItem = item;
                dispatchSelection();
            }
            mLinAnswerMineWrapper.setBackgroundResource(hasFocus ? R.drawable.shape_hollow_blue_r15 : R.drawable.shape_hollow_gray_r5);
        }

        private void onClearClick(View v) {
            if (item != null) {
                // Both maps are cleared for this tag. Rebinding the row then empties the field
                // and, if the row is current, reports the now-null selection.
                selectedWords.remove(item.getCus_tag());
                textAnswers.remove(item.getCus_tag());
                notifyItemChanged(getAdapterPosition());
            }
        }

        private void dispatchSelection() {
            // Rows of any type other than 1 or 2 report nothing.
            if (item == null || callback == null) return;
            if (item.getType() == 1) {
                if (isReviewMode()) {
                    // Review mode sends the selected set, which may be null, together with
                    // correctness and the words at the answer_obj positions.
                    callback.onSelectionEvaluated(selectedWords.get(item.getCus_tag()),
                            isAnswerCorrect(item),
                            callback.resolveWords(item.getAnswer_obj()));
                } else {
                    callback.onSelectionChanged(selectedWords.get(item.getCus_tag()));
                }
            } else if (item.getType() == 2) {
                // 主观题没有选中的单词
                callback.onSelectionChanged(null);
            }
        }

        private String joinWords(TreeSet<EngSentenceBean.WordsDTO> words) {
            StringBuilder sb = new StringBuilder();
            for (EngSentenceBean.WordsDTO dto : words) sb.append(dto.getWord()).append(" ");
            return sb.toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (item != null) {
                // Only type 2 text is stored. Because bindItem attaches the watcher before
                // restoring the text, that restore also passes through here and writes the same
                // text back.
                if (item.getType() == 2) {
                    textAnswers.put(item.getCus_tag(), mEtAnswerMine.getText().toString());
                }
            }

            // Same rule as in bindItem: the clear icon appears only for non-empty text outside
            // review mode.
            mIvClear.setVisibility(TextUtils.isEmpty(mEtAnswerMine.getText()) || isReviewMode() ? View.GONE : View.VISIBLE);
        }

        void bindItem(EngQuestionBean.ContentDTO item) {
            this.item = item;

            // Numbering is 1-based from the row's adapter position.
            mTvQuestionNo.setText(String.valueOf(getAdapterPosition() + 1));
            mTvQuestionName.setText(item.getName());
            if (item.getType() == 2) {
                mTvObjTitle.setText(item.getQuestion_sub());
                mTvObjTitle.setVisibility(View.VISIBLE);
            } else {
                mTvObjTitle.setVisibility(View.GONE);
            }
            // In review mode the field is read-only in effect: no hint, no soft keyboard, and no
            // watcher, so the text shown here is never saved as an answer.
            if (isReviewMode()) {
                mEtAnswerMine.setHint("");
                mEtAnswerMine.setShowSoftInputOnFocus(false);
                mEtAnswerMine.removeTextChangedListener(this);
            } else if (item.getType() == 1) {
                mEtAnswerMine.setHint("按序点击题干中的单词或词组进行作答");
                mEtAnswerMine.setShowSoftInputOnFocus(false);
                mEtAnswerMine.removeTextChangedListener(this);
            } else {
                mEtAnswerMine.setHint("请输入翻译");
                mEtAnswerMine.setShowSoftInputOnFocus(true);
                mEtAnswerMine.addTextChangedListener(this);
            }
            if (item.getType() == 1) {
                TreeSet<EngSentenceBean.WordsDTO> words = selectedWords.get(item.getCus_tag());

                // With no saved selection the field is emptied, so a reused row never shows
                // another item's words.
                if (words != null) {
                    String engAnswer = joinWords(words);
                    if (isReviewMode()) {
                        // In review mode the joined words are colored by correctness instead of
                        // being set as plain text.
                        SpanUtils.with(mEtAnswerMine)
                                .append(engAnswer)
                                .setForegroundColor(ContextCompat.getColor(mContext, isAnswerCorrect(item) ? R.color.color_success : R.color.color_forbidden))
                                .create();
                    } else {
                        mEtAnswerMine.setText(engAnswer);
                    }
                } else {
                    mEtAnswerMine.setText("");
                }
            } else if (item.getType() == 2) {
                String answer = textAnswers.get(item.getCus_tag());
                mEtAnswerMine.setText(answer);
            }
            if (isReviewMode()) {
                mIvCorrect.setVisibility(View.VISIBLE);
                // Only a wrong type 1 answer gets the incorrect icon; type 2 rows always show the
                // correct icon.
                mIvCorrect.setImageResource(item.getType() == 1 && !isAnswerCorrect(item) ? R.mipmap.ic_eng_incorrect : R.mipmap.ic_eng_correct);
            } else {
                mIvCorrect.setVisibility(View.GONE);
            }
            mIvClear.setVisibility(TextUtils.isEmpty(mEtAnswerMine.getText()) || isReviewMode() ? View.GONE : View.VISIBLE);
            if (isReviewMode()) {
                String correctStr = "";
                // The correct answer is shown only in review mode: type 1 shows the words resolved
                // from answer_obj, and type 2 shows the item's answer_sub.
                if (item.getType() == 1 && callback != null && !CollectionUtils.isEmpty(item.getAnswer_obj())) {
                    correctStr = joinWords(callback.resolveWords(item.getAnswer_obj()));
                } else if (item.getType() == 2) {
                    correctStr = item.getAnswer_sub();
                }
                mTvAnswerCorrect.setText(correctStr);
                mLinAnswerCorrect.setVisibility(View.VISIBLE);
            } else {
                mLinAnswerCorrect.setVisibility(View.GONE);
            }

            // Only the current row reports, so the host always hears about the focused item after
            // a refresh.
            if (currentItem == item) {
                dispatchSelection();
            }

            // If the field was not focused, gaining focus here calls onFocusChange, which reports
            // the selection a second time.
            if (currentItem == item && !mEtAnswerMine.hasFocus()) {
                mEtAnswerMine.requestFocus();
            }
        }
    }
}
