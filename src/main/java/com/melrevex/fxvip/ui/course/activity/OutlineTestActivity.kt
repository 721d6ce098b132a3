/*
 * Hosts one OutlineNewFragment in the fragment_container of activity_outline_test; start launches
 * the screen from any Context.
 */
package com.melrevex.fxvip.ui.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.course.fragment.OutlineNewFragment

class OutlineTestActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OutlineTestActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outline_test)
        
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and a second replace would swap in a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, OutlineNewFragment())
                .commit()
        }
    }
}
