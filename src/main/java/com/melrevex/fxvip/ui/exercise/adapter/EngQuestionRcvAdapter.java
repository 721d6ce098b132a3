/*
 * Drives the list of sub-questions for one English sentence exercise and keeps the learner's
 * answers across redraws. Type 1 items are answered by word taps passed in through onWordClick,
 * which apply to whichever item currentItem names; type 2 items take typed text captured by the
 * holder's TextWatcher. Answers live in three adapter-level collections keyed by each item's
 * cus_tag, so items sharing a tag share one answer, and holders only read them when bound. Word
 * taps and the clear button call notifyAnswerListener and then notifyDataSetChanged; in review
 * mode, as reported by the listener, rows turn read-only and show correctness and reference
 * answers.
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

public class EngQuestionRcvAdapter extends BaseQuickAdapter<EngQuestionBean.ContentDTO,EngQuestionRcvAdapter.ViewHolder> {
    /**
     * Host callbacks: getWordsByPositions turns answer positions into sentence words, isReview
     * picks the mode, and the others receive selection changes or results.
     */
    public interface AnswerListener{
        void onWordsChanged(TreeSet<EngSentenceBean.WordsDTO>words);
        void showResult(TreeSet<EngSentenceBean.WordsDTO> words, boolean allCorrect, TreeSet<EngSentenceBean.WordsDTO> correctWords);
        TreeSet<EngSentenceBean.WordsDTO> getWordsByPositions(List<Integer> positions);
        boolean isReview();
        void onFinish();
    }

    /**
     * Supplies the uuid and the content copied by buildSubmitBody; replaced by setQuestion.
     */
    private EngQuestionBean question;

    /**
     * Item whose input last gained focus, or the first item after load; word taps only apply while
     * it is a type 1 item.
     */
    private EngQuestionBean.ContentDTO currentItem;
    /**
     * Selected words per cus_tag; being TreeSets, each set is ordered by WordsDTO's own ordering,
     * not by the order of taps.
     */
    private final HashMap<String,TreeSet<EngSentenceBean.WordsDTO>> selectedWordsByTag=new HashMap<>();
    /**
     * Union of every tag's selection; a word already here is deselected on the next tap rather
     * than added to another tag.
     */
    private final TreeSet<EngSentenceBean.WordsDTO> selectedWords=new TreeSet<>();
    /**
     * Typed type 2 answers per cus_tag; an entry is absent rather than empty when the input is
     * cleared.
     */
    private final HashMap<String,String> subAnswerTexts=new HashMap<>();
    private final AnswerListener listener;

    public EngQuestionRcvAdapter(@NonNull EngQuestionBean question,AnswerListener listener) {
        super(R.layout.item_eng_sentence_question,question.getContent());
        this.question=question;
        // With empty content currentItem stays null and onWordClick ignores every tap.
        if(!CollectionUtils.isEmpty(question.getContent())){
            currentItem=question.getContent().get(0);
        }
        this.listener=listener;
    }

    private void notifyAnswerListener(){
        if(listener!=null){
            if(isReviewMode()){
                // Review result compares against the expected words of all items together,
                // gathered from each answer_obj.
                TreeSet<EngSentenceBean.WordsDTO>correctWords=new TreeSet<>();
                for (EngQuestionBean.ContentDTO item:getData()) {
                    correctWords.addAll(listener.getWordsByPositions(item.getAnswer_obj()));
                }
                listener.showResult(selectedWords,isAllCorrect(),correctWords);
            }else{
                listener.onWordsChanged(selectedWords);
            }
        }
    }

    /**
     * Toggles a tapped word. Example: tapping word W while the current type 1 item has tag "A"
     * adds W to selectedWords and to A's set; tapping W again, even after focus moved to tag "B",
     * removes it from selectedWords and from every tag's set.
     */
    public void onWordClick(EngSentenceBean.WordsDTO word) {
        if (currentItem != null && currentItem.getType() ==1) {
            if(selectedWords.contains(word)){
                selectedWords.remove(word);
                for (TreeSet<EngSentenceBean.WordsDTO>typeWords:selectedWordsByTag.values()) {
                    if(typeWords!=null){
                        typeWords.remove(word);
                    }
                }
            }else{
                selectedWords.add(word);
                TreeSet<EngSentenceBean.WordsDTO> words = selectedWordsByTag.get(currentItem.getCus_tag());
                // The tag's set is made on the first word chosen for it.
                if(words==null){
                    words=new TreeSet<>();
                }
                words.add(word);
                selectedWordsByTag.put(currentItem.getCus_tag(),words);
            }
            // Listener is told before the rows are redrawn from the new selection.
            notifyAnswerListener();
            notifyDataSetChanged();
        }
    }

    /**
     * Clears all answers and points currentItem at the new first item before showing the new
     * content, so no earlier selection carries over; the listener is then notified with the
     * emptied selection.
     */
    public void setQuestion(@NonNull EngQuestionBean question) {
        selectedWordsByTag.clear();
        selectedWords.clear();
        subAnswerTexts.clear();
        this.question=question;
        if(!CollectionUtils.isEmpty(question.getContent())){
            currentItem=question.getContent().get(0);
        }
        setNewData(question.getContent());
        notifyAnswerListener();
    }

    @Override
    protected void convert(@NonNull EngQuestionRcvAdapter.ViewHolder helper, EngQuestionBean.ContentDTO item) {
        helper.bindItem(item);
    }

    @Deprecated
    @Override
    public void setNewData(@Nullable List<EngQuestionBean.ContentDTO> data) {
        super.setNewData(data);
    }

    /**
     * Logical AND over every item; an empty list yields true, and type 2 items never make it false
     * because isItemCorrect returns true for them.
     */
    protected boolean isAllCorrect(){
        boolean allCorrect=true;
        for (EngQuestionBean.ContentDTO item:getData()) {
            allCorrect = allCorrect && (isItemCorrect(item));
        }
        return allCorrect;
    }

    /**
     * A type 1 item is correct only when its tag's selection and answer_obj are both non-empty,
     * have the same size, and each selected position appears in answer_obj. Example: answer_obj
     * [2, 5] with selected positions {2, 5} is correct; {2} fails on size and {2, 7} fails on 7.
     */
    protected boolean isItemCorrect(EngQuestionBean.ContentDTO item){
        if (item.getType() ==1) {
            TreeSet<EngSentenceBean.WordsDTO> typeWords = selectedWordsByTag.get(item.getCus_tag());
            if (!CollectionUtils.isEmpty(typeWords) &&
                    !CollectionUtils.isEmpty(item.getAnswer_obj()) &&
                    typeWords.size() == item.getAnswer_obj().size()) {
                for (EngSentenceBean.WordsDTO word : typeWords) {
                    if (!item.getAnswer_obj().contains(word.getPosition())) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    protected boolean isReviewMode(){
        // Without a listener the adapter is never in review mode.
        return listener != null && listener.isReview();
    }

    /**
     * Moves the focus target back to the first item; its bind then requests focus on that row's
     * input.
     */
    public void reloadCurrentItem() {
        if (!CollectionUtils.isEmpty(getData())) {
            currentItem=getData().get(0);
        }
        notifyAnswerListener();
        notifyDataSetChanged();
    }

    public EngSubmitBody buildSubmitBody(String issueId, String questionId) {
        // Works on a copy so the displayed content keeps its own answers
        List<EngQuestionBean.ContentDTO> answers = GsonUtils.fromJson(GsonUtils.toJson(question.getContent()),
                new TypeToken<ArrayList<EngQuestionBean.ContentDTO>>() {}.getType());
        // Each copied type 1 item gets its tag's positions in set order, or an empty list if
        // nothing was selected; each type 2 item gets its typed text, or null if none.
        for (EngQuestionBean.ContentDTO item : answers) {
            if (item.getType() == 1) {
                List<Integer> positions = new ArrayList<>();
                TreeSet<EngSentenceBean.WordsDTO> typeWords = selectedWordsByTag.get(item.getCus_tag());
                if (typeWords != null) {
                    for (EngSentenceBean.WordsDTO word : typeWords) {
                        positions.add(word.getPosition());
                    }
                }
                item.setAnswer_obj(positions);
            } else if (item.getType() == 2) {
                item.setAnswer_sub(subAnswerTexts.get(item.getCus_tag()));
            }
        }
        EngSubmitBody body = new EngSubmitBody();
        body.setIssue_id(issueId);
        body.setQuestion_id(questionId);
        body.setSub_question_id(question.getUuid());
        // Uses the live selections, so the state matches the answers written into the copy.
        body.setAnswer_state(isAllCorrect());
        body.setUser_answer(answers);
        return body;
    }

    protected void notifyFinished(){
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Inner class so each row reads and writes the adapter's shared answer collections; it is its
     * own focus listener and text watcher.
     */
    class ViewHolder extends BaseViewHolder implements View.OnFocusChangeListener ,TextWatcher{
            /*序号*/
        @BindView(R.id.tv_question_no)
        TextView mTvQuestionNo;
            /*题目*/
        @BindView(R.id.tv_question_name)
        TextView mTvQuestionName;
            /*作答提示*/
        @BindView(R.id.tv_obj_title)
        TextView mTvObjTitle;
            /*我的答案输入框*/
        @BindView(R.id.et_answer_mine)
        EditText mEtAnswerMine;
        /*清空*/
        @BindView(R.id.iv_clear)
        ImageView mIvClear;
        /*对错*/
        @BindView(R.id.iv_correct)
        ImageView mIvCorrect;
            /*正确答案*/
        @BindView(R.id.tv_answer_correct)
        TextView mTvAnswerCorrect;
            /*正确答案*/
        @BindView(R.id.tv_answer_correct_tag)
        TextView mTvAnswerCorrectTag;
            /*正确答案*/
        @BindView(R.id.lin_answer_correct)
        LinearLayout mLinAnswerCorrect;
        /**
         * Item last bound to this holder; null before the first bind, so the clear button and text
         * watcher do nothing until then.
         */
        EngQuestionBean.ContentDTO item;
        @BindView(R.id.lin_answer_mine_wrapper)
        LinearLayout mLinAnswerMineWrapper;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The focus listener is attached once here, while the text watcher is attached or
            // detached on each bind according to the item type.
            mEtAnswerMine.setOnFocusChangeListener(this);
            // Clears only this item's tag from both maps and the typed text, then redraws every
            // row, since other rows may share the tag.
            setOnClickListener(mIvClear.getId(), v->{
                if(item != null){
                    // Removes the whole tag, so every row sharing it loses its answer, which is
                    // why all rows are redrawn.
                    TreeSet<EngSentenceBean.WordsDTO> typeWords = selectedWordsByTag.remove(item.getCus_tag());
                    if(!CollectionUtils.isEmpty(typeWords)){
                        selectedWords.removeAll(typeWords);
                    }
                    subAnswerTexts.remove(item.getCus_tag());
                    notifyAnswerListener();
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Puts a space after every word, trailing one included: two words "the" and "cat" give
         * "the cat ".
         */
        private String joinWords(TreeSet<EngSentenceBean.WordsDTO>words){
            StringBuilder builder = new StringBuilder();
            for (EngSentenceBean.WordsDTO word:words) {
                builder.append(word.getWord()).append(" ");
            }
            return String.valueOf(builder);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Keeps subAnswerTexts in step with the input for type 2 items; an emptied input deletes
         * the entry so buildSubmitBody sends null for it.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if(item != null && item.getType() ==2){
                if(TextUtils.isEmpty(mEtAnswerMine.getText())){
                    subAnswerTexts.remove(item.getCus_tag());
                }else{
                    subAnswerTexts.put(item.getCus_tag(),mEtAnswerMine.getText().toString());
                }
            }
            // Clear button shows only for non-empty input outside review mode.
            mIvClear.setVisibility(!TextUtils.isEmpty(mEtAnswerMine.getText()) && !isReviewMode() ?View.VISIBLE:View.GONE);
        }

        void bindItem(EngQuestionBean.ContentDTO item) {
            this.item=item;
            // Numbering is the 1-based adapter position, not a value from the item.
            mTvQuestionNo.setText(String.valueOf(getAdapterPosition()+1));
            mTvQuestionName.setText(item.getName());
            if (item.getType() ==2) {
                mTvObjTitle.setText("请在下方输入本句翻译");
                mTvObjTitle.setVisibility(View.VISIBLE);
            } else {
                mTvObjTitle.setVisibility(View.GONE);
            }


            //输入框
            if(isReviewMode()){
                mEtAnswerMine.setHint("");
                mEtAnswerMine.setShowSoftInputOnFocus(false);
                mEtAnswerMine.removeTextChangedListener(this);
                mEtAnswerMine.setCursorVisible(false);
            }else{
                // Type 1 text is filled from word taps, so the soft keyboard and watcher stay off.
                if (item.getType() ==1) {
                    mEtAnswerMine.setHint("按序点击题干中的单词或词组进行作答");
                    mEtAnswerMine.setShowSoftInputOnFocus(false);
                    mEtAnswerMine.removeTextChangedListener(this);
                    mEtAnswerMine.setCursorVisible(false);
                } else {
                    mEtAnswerMine.setHint("请输入翻译");
                    mEtAnswerMine.setShowSoftInputOnFocus(true);
                    // For type 2 the watcher is attached before the text is set below, so
                    // rebinding writes the same stored text back into subAnswerTexts.
                    mEtAnswerMine.addTextChangedListener(this);
                    mEtAnswerMine.setCursorVisible(true);
                }
            }


            if (item.getType() ==1) {
                TreeSet<EngSentenceBean.WordsDTO> typeWords=selectedWordsByTag.get(item.getCus_tag());
                if(typeWords != null){
                    String value = joinWords(typeWords);
                    // In review the selected words are coloured with the success or forbidden
                    // colour according to isItemCorrect.
                    if(isReviewMode()){
                        SpanUtils.with(mEtAnswerMine).append(value).setForegroundColor(ContextCompat.getColor(mContext,isItemCorrect(item)? R.color.color_success : R.color.color_forbidden)).setBold().create();
                    }else{
                        SpanUtils.with(mEtAnswerMine).append(value).setBold().create();
                    }

                }else{
                    // Clears any text left from the item this holder showed before.
                    mEtAnswerMine.setText("");
                }
            } else if (item.getType() ==2) {
                String value = subAnswerTexts.get(item.getCus_tag());
                // A missing answer is shown as an empty string.
                SpanUtils.with(mEtAnswerMine).append(value!=null?value:"").setBold().create();
            }

            // The right/wrong icon is shown only for type 1 items in review mode.
            if(isReviewMode() && item.getType() ==1){
                mIvCorrect.setVisibility(View.VISIBLE);
                mIvCorrect.setImageResource(isItemCorrect(item)? R.mipmap.ic_eng_correct:R.mipmap.ic_eng_incorrect);
            }else{
                mIvCorrect.setVisibility(View.GONE);
            }

            mIvClear.setVisibility(!TextUtils.isEmpty(mEtAnswerMine.getText()) && !isReviewMode() ?View.VISIBLE: View.GONE);

            if(isReviewMode()){
                String refAnswer = "";
                // Type 1 reference text is built from the expected positions via the listener;
                // type 2 uses the item's answer_sub.
                if(item.getType() ==1 && listener!=null && !CollectionUtils.isEmpty(item.getAnswer_obj())){
                    refAnswer=joinWords(listener.getWordsByPositions(item.getAnswer_obj()));
                    mTvAnswerCorrectTag.setText("正确答案：");
                }else if(item.getType() ==2){
                    refAnswer = item.getAnswer_sub();
                    mTvAnswerCorrectTag.setText("参考答案：");
                }
                mTvAnswerCorrect.setText(refAnswer);
                mLinAnswerCorrect.setVisibility(View.VISIBLE);
            }else{
                mLinAnswerCorrect.setVisibility(View.GONE);
            }

            // Reset to the unfocused look unless this item's input still has focus, because the
            // holder may have been focused for another item.
            mLinAnswerMineWrapper.setBackgroundResource(currentItem == item && mEtAnswerMine.hasFocus() && !isReviewMode() ? R.drawable.shape_hollow_blue_r5 : R.drawable.shape_hollow_gray_r5);

            // Puts focus back on the current item's input after a redraw, which in turn runs
            // onFocusChange to set the highlighted background.
            if (currentItem ==item && !mEtAnswerMine.hasFocus()) {
                mEtAnswerMine.requestFocus();
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus moves currentItem; losing focus keeps it, so later word taps
            // still go to the last focused item.
            if(hasFocus){
                currentItem=item;
            }
            mLinAnswerMineWrapper.setBackgroundResource(hasFocus && !isReviewMode() ? R.drawable.shape_hollow_blue_r5 : R.drawable.shape_hollow_gray_r5);
        }
    }


}
