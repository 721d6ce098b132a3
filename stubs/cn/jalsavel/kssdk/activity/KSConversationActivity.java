// Stand-in for the customer-service SDK's conversation screen. The chat service can't be had, so
// the screen is a plain one: a top bar with back and close areas (ids "back_rl"/"close_rl", looked
// up by name as the SDK's layouts name them) over a line saying the service is not connected. It
// starts the SDK's KSService, as the SDK's screen does, and makes its session the current one.
package cn.jalsavel.kssdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalsavel.KSSession;
import cn.jalsavel.core.KSService;
import cn.jalsavel.core.KsCoreManager;

public class KSConversationActivity extends Activity
        implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemLongClickListener {
    public static final String EXTRA_SESSION_ID = "ks_session_id";

    /** The root that moves with the soft keyboard. */
    public static class KeyboardLayout extends LinearLayout {
        private boolean dialog;

        public KeyboardLayout(Context context) {
            super(context);
        }

        public void setIsDialog(boolean dialog) {
            this.dialog = dialog;
        }

        public boolean isDialog() {
            return dialog;
        }
    }

    protected KeyboardLayout keyboardLayout;
    protected boolean isDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sessionId = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_SESSION_ID);
        if (sessionId != null) {
            KsCoreManager.getInstance(getApplicationContext()).setCurrentSession(new KSSession(sessionId));
        }
        keyboardLayout = new KeyboardLayout(this);
        keyboardLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(area("back_rl", "返回", v -> finish()), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bar.addView(area("close_rl", "关闭", v -> finish()), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        keyboardLayout.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
        TextView state = new TextView(this);
        state.setText("客服未连接");
        state.setGravity(Gravity.CENTER);
        keyboardLayout.addView(state, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(keyboardLayout);
        startService(new Intent(this, KSService.class));
    }

    private LinearLayout area(String idName, String label, View.OnClickListener onClick) {
        LinearLayout area = new LinearLayout(this);
        int id = getResources().getIdentifier(idName, "id", getPackageName());
        area.setId(id != 0 ? id : View.generateViewId());
        area.setGravity(Gravity.CENTER_VERTICAL);
        TextView text = new TextView(this);
        text.setText(label);
        area.addView(text);
        area.setOnClickListener(onClick);
        return area;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
