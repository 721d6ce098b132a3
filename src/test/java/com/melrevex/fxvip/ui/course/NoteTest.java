/*
 * Walks a question note from entry to deletion under Robolectric. The BottomAddNotePopup is
 * checked on its own with a capturing callback. The note is then created through
 * ApiService.addNote for the signed-in AppServer user, opened in NoteDetailActivity by its uuid,
 * and deleted there. The popup and the API are not linked: the typed text is carried from the
 * callback into the request body by hand.
 */
package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.PolQuestionBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.NoteDetailActivity;
import com.melrevex.fxvip.widget.dialog.BottomAddNotePopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** A note on a question: typed in the note popup (an empty one refused), kept, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
public class NoteTest {
    /**
     * A JUnit rule, set up and torn down around the test; the sign-in below makes the API calls
     * and the detail screen act for that user.
     */
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void aNoteIsAddedOpenedAndDeleted() throws Exception {
        server.signIn("13800000001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // An AtomicReference lets the lambda, which may only capture effectively final locals,
        // hand the typed text back; it stays null until the popup publishes.
        AtomicReference<String> typed = new AtomicReference<>();
        BottomAddNotePopup popup = new BottomAddNotePopup("平行志愿投档时首先依据的是？", caller,
                (action, text) -> typed.set((String) text));
        popup.showPopupWindow();
        AppStart.settle();
        // With the field still empty, the publish tap is refused with a toast and the callback is
        // not called.
        AppStart.tap(popup.findViewById(R.id.tv_comment_publish));
        assertEquals("你还未输入任何内容~", ShadowToast.getTextOfLatestToast());
        assertNull(typed.get());
        ((TextView) popup.findViewById(R.id.et_add_comment)).setText("  分数优先，先看位次  ");
        AppStart.tap(popup.findViewById(R.id.tv_comment_publish));
        assertEquals("分数优先，先看位次", typed.get());

        HashMap<String, Object> body = new HashMap<>();
        body.put("question_id", "q301");
        body.put("course_id", "c3");
        body.put("note_content", typed.get());
        // toBlocking().first() waits for the request's first emission, so the note exists on the
        // server before the detail screen asks for it.
        PolQuestionBean.NoteDataBean note = Api.getService(ApiService.class).addNote(body, "", "")
                .toBlocking().first().getData();

        NoteDetailActivity.start(caller, note.getUuid());
        Activity detail = Robolectric.buildActivity(NoteDetailActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        TextView text = detail.findViewById(R.id.tv_note_detail);
        // The wait ends once tv_note_detail holds something other than "笔记", the text it shows
        // until the note loads.
        AppStart.settleUntil(() -> !"笔记".contentEquals(text.getText()));
        assertEquals("分数优先，先看位次", text.getText().toString());
        assertEquals("平行志愿投档时首先依据的是？", ((TextView) detail.findViewById(R.id.tv_noted)).getText().toString());
        assertEquals("高考志愿填报公开课", ((TextView) detail.findViewById(R.id.tv_course_title)).getText().toString());

        AppStart.tap(detail.findViewById(R.id.tv_note_delete));
        // Deletion asks for confirmation in a separate window, so the confirm button is looked up
        // across windows rather than in the detail screen.
        AppStart.tap(AppStart.findInWindows(R.id.tv_dialog_message_confirm));
        AppStart.settleUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
