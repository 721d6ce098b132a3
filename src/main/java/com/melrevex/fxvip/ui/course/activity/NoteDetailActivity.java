/*
 * Shows one note fetched by its uuid and lets the user share or delete it. start passes the uuid
 * as an extra and launches for a result. init reads the uuid, finds the views, asks the presenter
 * for the note, and wires the title bar's right action to a share popup and the delete button to a
 * confirm dialog. showNoteDetail, called through NoteDetailContract, fills the views. After a
 * delete the presenter calls onNoteDeleted, which returns RESULT_OK with the uuid and closes the
 * screen. initData attaches the presenter to this view and the model.
 */
package com.melrevex.fxvip.ui.course.activity;

import com.melrevex.fxvip.app.AppCache;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.NoteDetailBean;
import com.melrevex.fxvip.bean.PolQuestionBean;
import com.melrevex.fxvip.ui.course.model.NoteDetailModel;
import com.melrevex.fxvip.ui.course.presenter.NoteDetailPresenter;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.dialog.CommentConfirmDialog;
import com.melrevex.fxvip.widget.dialog.ShareNotePictorialPopup;

import com.melrevex.fxvip.ui.course.contract.NoteDetailContract;

public class NoteDetailActivity extends BaseAppActivity<NoteDetailPresenter, NoteDetailModel> implements NoteDetailContract.NoteDetailView {

    NormalTitleBar titleBar;
    ImageView noteHeader;
    TextView noteName;
    TextView noteTime;
    TextView noteDetail;
    TextView noteMark;
    ImageView noteCover;
    TextView courseTitle;
    TextView deleteButton;
    TextView sectionName;
    TextView chapterSectionName;
    /**
     * Read from the launching intent in init and reused both for the delete request and for the
     * result.
     */
    String noteUuid;
    /**
     * The last non-null note given to showNoteDetail; the share popup receives it, so it is null
     * until a note has loaded.
     */
    NoteDetailBean noteBean;

    /**
     * Request code used by start, so the caller can match this screen's result.
     */
    public static int requestCode = 0x3;

    View dividerLine;

    /**
     * Confirm asks the presenter to delete the note by uuid; cancel only dismisses the dialog.
     */
    private void showDeleteDialog() {
        new CommentConfirmDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.confirm_delete))
                .setMessage(context.getResources().getString(R.string.note_confirm_tip))
                .setConfirmText(context.getResources().getString(R.string.comment_confirm_delete))
                .setCancelText(context.getResources().getString(R.string.comment_cancel_click))
                .setListener(new CommentConfirmDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        presenter.deleteNote(noteUuid);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static void start(Activity activity, String uuid) {
        Intent intent = new Intent(activity, NoteDetailActivity.class);
        intent.putExtra("uuid", uuid);
        // Launched for a result so the caller learns which note was deleted.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onNoteDeleted(PolQuestionBean.NoteDataBean note) {
        // The result carries the deleted note's uuid under the same "uuid" key that start used;
        // the note argument is not read.
        Intent intent = new Intent();
        intent.putExtra("uuid", noteUuid);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void init() {
        // Must run before the fetch below, which sends this uuid.
        noteUuid = getIntent().getStringExtra("uuid");
        titleBar = findViewById(R.id.ntb_Title);
        noteHeader = findViewById(R.id.iv_note_header);
        noteName = findViewById(R.id.tv_note_name);
        noteTime = findViewById(R.id.tv_note_time);
        noteDetail = findViewById(R.id.tv_note_detail);
        noteMark = findViewById(R.id.tv_noted);
        noteCover = findViewById(R.id.iv_note_cover);
        courseTitle = findViewById(R.id.tv_course_title);
        sectionName = findViewById(R.id.tv_course_title_second);
        chapterSectionName = findViewById(R.id.tv_course_title_second_1);
        dividerLine = findViewById(R.id.view_line);
        deleteButton = findViewById(R.id.tv_note_delete);
        // The views are looked up before this request, so showNoteDetail has them to fill.
        presenter.getNoteDetail(noteUuid);

        titleBar.setRightClick(v -> {
            // The popup is built at tap time from the current noteBean, so it reflects the latest
            // loaded note.
            new ShareNotePictorialPopup(context, noteBean, new ActionCallback() {
                @Override
                public void onAction(Object action, Object source) {

                }
            }).showPopupWindow();
        });

        deleteButton.setOnClickListener(v -> {
            showDeleteDialog();
        });
    }


    @Override
    public void initView() {
        init();
    }

    @Override
    public void showNoteDetail(NoteDetailBean noteBean) {
        // A null note leaves both the views and noteBean unchanged.
        if (noteBean != null) {
            this.noteBean = noteBean;
            // The header shows the current user's avatar and nickname from AppCache, not data
            // from the note. The corner radius is 15dp.
            ImageLoaderUtils.displayRoundCorners(context, noteHeader, AppCache.getInstance().getAvatar(), DisplayUtil.dp2px(15.0F));
            noteName.setText(AppCache.getInstance().getNickname());
            // A null or empty value is shown as empty text, and the same holds for the fields
            // below.
            noteTime.setText(TextUtils.isEmpty(noteBean.getPublish_time()) ? "" : noteBean.getPublish_time());
            noteDetail.setText(TextUtils.isEmpty(noteBean.getNote_content()) ? "" : noteBean.getNote_content());
            noteMark.setText(TextUtils.isEmpty(noteBean.getMark_content()) ? "" : noteBean.getMark_content());
            // A 4dp cover radius, in px for this context.
            ImageLoaderUtils.displayRoundCorners(context, noteCover, noteBean.getImage_cover(), com.melrevex.common.commonutils.DisplayUtil.dip2px(context, 4.0F));

            courseTitle.setText(TextUtils.isEmpty(noteBean.getProduct_name()) ? "" : noteBean.getProduct_name());
            sectionName.setText(TextUtils.isEmpty(noteBean.getCourse_section_name()) ? "" : noteBean.getCourse_section_name());
            // The divider shows only when there is a section name.
            dividerLine.setVisibility(TextUtils.isEmpty(noteBean.getCourse_section_name()) ? View.GONE : View.VISIBLE);
            // Shows "chapter-section". An empty chapter empties the whole text, while chapter
            // "Ch1" with no section gives "Ch1-".
            chapterSectionName.setText(TextUtils.isEmpty(noteBean.getChapter_name()) ? "" : noteBean.getChapter_name() + "-" + (TextUtils.isEmpty(noteBean.getSection_name()) ? "" : noteBean.getSection_name()));
        }
    }

    @Override
    public void initData() {
        // Attaches the presenter to this view and the model, which the presenter calls in init and
        // the delete dialog rely on.
        presenter.attach(this, model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_detail;
    }
}
