/*
 * Shows the conversation screen as a centred floating window instead of full screen. After the
 * base activity builds its views, it sizes the window from the display size and the current
 * session's config. It also hides the back control and turns the close control into a finish
 * button. Touches that reach the activity hide the soft keyboard, and long clicks on list items
 * are left unhandled.
 */
package cn.jalsavel.kssdk.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.jalsavel.KSSession;
import cn.jalsavel.core.KsCoreManager;
import cn.jalsavel.util.KSUtils;

import model.KSConfig;

public class KSConversationDialogActivity extends KSConversationActivity implements View.OnClickListener, View.OnTouchListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	if(keyboardLayout!=null){
    		keyboardLayout.setIsDialog(true);
    	}
    	isDialog = true;

    	Window window = getWindow();
		View decorView = window.getDecorView();
		// Clearing the decor padding makes the content fill the window size that is set below.
		decorView.setPadding(0, 0, 0, 0);
		
		WindowManager.LayoutParams lp = window.getAttributes();
		Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		Point outSize = new Point();
		display.getSize(outSize);
		//获取当前会话
    	KSSession session = KsCoreManager.getInstance(getApplicationContext()).getCurrentSession();
    	// These defaults apply when there is no current session, no config, or a config value is
    	// null.
    	Integer mode = 0;
    	Integer heightPercent = 80;
    	if(session!=null){
    		KSConfig config = session.getConfig();
    		if(config!=null){
    			mode = config.getMode() !=null ? KSUtils.toInt(config.getMode()) :0;
    			heightPercent = config.getHeightPercent() !=null ? KSUtils.toInt(config.getHeightPercent()) :80;
    		}
    	}
    	if(mode==1){
    		// Integer math, multiplying before dividing. For example, with a 1080x2000 display and
    		// 80 percent, the height is 2000*80/100 = 1600 and the width is (int)(1080*0.9) = 972.
    		lp.height = outSize.y*heightPercent/100; // 高度按配置的百分比设置
    		lp.width = (int) (outSize.x * 0.9); // 宽度设置为屏幕的0.9
    	}else{
    		// On the same 1080x2000 display this gives 1200 by 864, whatever heightPercent holds.
    		lp.height = (int) (outSize.y * 0.6); // 高度设置为屏幕的0.6
    		lp.width = (int) (outSize.x * 0.8); // 宽度设置为屏幕的0.8
    	}
    	lp.gravity = Gravity.CENTER; 
    	window.setAttributes(lp); 

    	LinearLayout backLayout = findViewById(this.getResources().getIdentifier("back_rl", "id", getPackageName()));
   		// INVISIBLE keeps the back control's space in the layout while hiding it.
   		backLayout.setVisibility(View.INVISIBLE);
   		
    	LinearLayout closeLayout = findViewById(this.getResources().getIdentifier("close_rl", "id", getPackageName()));
    	closeLayout.setVisibility(View.VISIBLE);
    	
    	// Wrap-content width with weight 1 lets the close control take its share of the row's
    	// spare width.
    	LinearLayout.LayoutParams closeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT, 1);
    	closeLayout.setLayoutParams(closeLayoutParams);
  
    	closeLayout.setOnClickListener(new View.OnClickListener() {
    	    
    	    @Override
    	    public void onClick(View v) {
    	    	KSConversationDialogActivity.this.finish();
    	    }
    	});
    	
    }
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the initial press acts, and only if a focused view is attached to a window, so
		// moves and releases do not hide the keyboard again.
		if (event.getAction() == MotionEvent.ACTION_DOWN){
			if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
				InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
    	
    	// Returning false leaves the long click unconsumed, so nothing happens here.
    	return false;
    }
    

}
