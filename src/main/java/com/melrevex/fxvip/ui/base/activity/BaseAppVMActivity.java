/*
 * Checks the clipboard each time an activity window gains focus. When the clipboard holds a
 * non-empty URL code, it clears the clipboard and starts a sales link request for that code.
 */
package com.melrevex.fxvip.ui.base.activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.common.base.BaseVMActivity;
import com.melrevex.fxvip.utils.ClipboardUtils;
import com.melrevex.fxvip.utils.extensions.AppActivityExtKt;
import com.melrevex.fxvip.utils.extensions.TextExfKt;

@StabilityInferred(parameters = 1)
public abstract class BaseAppVMActivity extends BaseVMActivity {
    public static final int $stable = 0;

    /**
     * Subclasses return false to skip the clipboard check entirely.
     */
    protected boolean isClipboardCheckEnabled() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus || !isClipboardCheckEnabled()) {
            return;
        }
        ClipboardUtils clipboardUtils = ClipboardUtils.INSTANCE;
        String text = clipboardUtils.getClipboardText(this);
        if (text == null) {
            return;
        }
        String urlCode = TextExfKt.extractUrlCode(text);
        if (urlCode == null) {
            return;
        }
        if (urlCode.length() <= 0) {
            urlCode = null;
        }
        if (urlCode == null) {
            return;
        }
        // Clearing first means the next focus gain no longer finds the same code, so one copied
        // link triggers one request.
        clipboardUtils.clearClipboard(this);
        AppActivityExtKt.salesLinkRequest(this, urlCode);
    }
}
