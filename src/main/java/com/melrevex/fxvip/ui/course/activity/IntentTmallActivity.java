/*
 * Pass-through activity. launch puts a URL in the "url" extra, and onCreate sets its layout, opens
 * that URL with BrowserUtils and finishes at once, so the activity does not stay on the back
 * stack.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.BrowserUtils;

/**
 * 用于天猫电商的跳转页面
 */
public class IntentTmallActivity extends AppCompatActivity {

    /**
     * 启动页面
     */
    public static void launch(Activity activity,String url) {
        Intent intent = new Intent(activity, IntentTmallActivity.class);
        intent.putExtra("url",url);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intent_tmall);
        //获取传递的参数
        String stringExtra = getIntent().getStringExtra("url");
        BrowserUtils.INSTANCE.openUrl(this, stringExtra);
        finish();
    }
}
