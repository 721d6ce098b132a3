/*
 * Drives the real-name screen through the AppServer rule. A name and an ID number are submitted: a
 * refused number brings up a dialog, and an accepted one finishes the screen with 认证成功. A user
 * whose name is already bound unbinds it on a screen that asks for the SMS code. openRealName
 * waits on the view model's student info so that the fields are filled before tests read or type
 * into them.
 */
package com.melrevex.fxvip.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.RealNameActivity;
import com.melrevex.fxvip.ui.mine.viewmodel.RealNameViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The real name: a name and ID number checked and saved, a wrong number refused, unbinding with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    @Rule
    public final AppServer server = new AppServer();

    private static Activity openRealName() throws Exception {
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // ViewModelProvider on the activity returns the same RealNameViewModel instance that the
        // screen uses, so its LiveData shows when the info has loaded.
        RealNameViewModel info = new ViewModelProvider(screen).get(RealNameViewModel.class);
        AppStart.settleUntil(() -> info.getStudentInfoLiveData().getValue() != null);  // the student info answered
        return screen;
    }

    private static void submit(Activity screen, String name, String idCard) {
        ((TextView) screen.findViewById(R.id.et_real_name)).setText(name);
        TextView card = screen.findViewById(R.id.et_identity_card);
        // Focus is moved to the ID field before its text is set, and only then is the button
        // tapped.
        card.requestFocus();
        card.setText(idCard);
        AppStart.tap(screen.findViewById(R.id.button));
    }

    @Test
    public void aRealNameIsSavedAndAWrongIdNumberRefused() throws Exception {
        server.signIn("13800000001");
        Activity screen = openRealName();
        // The first number is refused with the dialog, which 我知道了 dismisses; the second number is
        // accepted.
        submit(screen, "林晓", "310112200804120026");
        AppStart.settleUntil(() -> MineUi.inDialog("身份证号码有误，请核对后重新输入") != null);
        AppStart.tap(MineUi.inDialog("我知道了"));

        submit(screen, "林晓", "310112200804120025");
        AppStart.settleUntil(screen::isFinishing);
        assertEquals("认证成功", MineUi.toast());
    }

    @Test
    public void theRealNameIsUnboundWithTheSmsCode() throws Exception {
        server.signIn("13800000002");
        Activity screen = openRealName();
        assertEquals("周远", ((TextView) screen.findViewById(R.id.et_real_name)).getText().toString());
        AppStart.tap(screen.findViewById(R.id.button_unbind));
        Activity unbind = MineUi.started(screen);
        // The code sent to the second user is read back from the rule with smsCode and typed in.
        // After the unbind, both screens finish, and a fresh real-name screen shows an empty name
        // and the submit button.
        AppStart.tap(unbind.findViewById(R.id.button_send_code));
        AppStart.settleUntil(() -> "验证码已发送".equals(MineUi.toast()));
        ((TextView) unbind.findViewById(R.id.et_input_code)).setText(server.smsCode("13800000002"));
        AppStart.tap(unbind.findViewById(R.id.button_unbind));
        AppStart.settleUntil(screen::isFinishing);
        assertTrue(unbind.isFinishing());
        Activity again = openRealName();
        assertEquals("", ((TextView) again.findViewById(R.id.et_real_name)).getText().toString());
        assertNotNull(again.findViewById(R.id.button));
    }
}
