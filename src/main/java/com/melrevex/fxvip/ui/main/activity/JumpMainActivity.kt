package com.melrevex.fxvip.ui.main.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melrevex.fxvip.R

/**
 * 切换桌面图标后的中转页：SplashActivity 切换启用的别名后改为启动本页（新任务），
 * 本页把收到的参数原样交给首页，然后关闭。
 */
class JumpMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val main = Intent(intent).setClass(this, MainManagerActivity::class.java)
        // The new-document flag served only to leave the task of the disabled alias.
        main.flags = 0
        startActivity(main)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }
}
