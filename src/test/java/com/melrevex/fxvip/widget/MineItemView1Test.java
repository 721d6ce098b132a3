/*
 * Builds MineItemView1 from a Robolectric attribute set carrying mivName, mivSubTxt and
 * mivSubTxtHint. It checks that the sub-text view shows the given text and the given hint.
 */
package com.melrevex.fxvip.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrevex.fxvip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mine page's row as a layout declares it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineItemView1Test {

    @Test
    public void aRowFromALayoutShowsItsSubTextAndHint() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mivName, "清除缓存")
                .addAttribute(R.attr.mivSubTxt, "12.5M")
                .addAttribute(R.attr.mivSubTxtHint, "暂无缓存")
                .build();
        // The view is constructed directly with the attributes rather than inflated, so this
        // exercises only the two-argument constructor's reading of them.
        TextView subTxt = new MineItemView1(RuntimeEnvironment.getApplication(), attrs).findViewById(R.id.tv_sub_txt);
        assertEquals("12.5M", subTxt.getText().toString());
        assertEquals("暂无缓存", subTxt.getHint().toString());
    }
}
