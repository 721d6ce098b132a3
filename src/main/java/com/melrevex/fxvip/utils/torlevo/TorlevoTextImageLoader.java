/*
 * Turns emoji tokens in a chat message into inline image spans and puts the result into a
 * TextView. displayTextImage takes the view's current text size and context and hands off to
 * messageToSpan. That method optionally parses the message as HTML, then replaces every bracketed
 * token the face manager can resolve with a GIF or static image sized to the text.
 */
package com.melrevex.fxvip.utils.torlevo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.easefun.polyv.livecommon.module.utils.span.PLVFaceManager;
import com.easefun.polyv.livecommon.ui.widget.gif.GifImageSpan;
import com.easefun.polyv.livecommon.ui.widget.gif.RelativeImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 聊天页面文本加载，可以加载表情或gif表情
 */
public class TorlevoTextImageLoader {

    public static void displayTextImage(
            CharSequence message,
            TextView textView,
            boolean gifTextImage) {

        CharSequence spanMsg = messageToSpan(
                message,
                (int) textView.getTextSize(),
                gifTextImage,
                textView.getContext()
        );
        textView.setText(spanMsg);
    }

    public static CharSequence messageToSpan(CharSequence msgString, int textSize, boolean gifTextImage, Context context) {
        return messageToSpan(msgString, textSize, gifTextImage, context, false);
    }

    public static CharSequence messageToSpan(CharSequence msgString, int textSize, boolean gifTextImage, Context context, boolean filter) {
        // Only a plain String is parsed as HTML; text that is already styled is left as is even
        // when filter is true.
        if (msgString instanceof String && filter) {
            msgString = Html.fromHtml((String) msgString);
        }

        SpannableStringBuilder spanMsg = new SpannableStringBuilder(
                msgString
        );
        // Matches a '[' followed by one to five characters other than '[' and a closing ']': in
        // hi[abc]! the match is [abc] spanning 2 to 7, while a token with six inner characters is
        // not matched.
        Pattern pattern = Pattern.compile("\\[[^\\[]{1,5}\\]");
        // The matcher runs over the same text the builder copied, so match offsets serve directly
        // as span positions.
        Matcher matcher = pattern.matcher(msgString);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String faceStr = matcher.group();
            RelativeImageSpan span;
            Drawable drawable;
            try {
                if (gifTextImage) {
                    drawable = new GifDrawable(context.getResources(), PLVFaceManager.getInstance().getFaceId(faceStr));
                    span = new GifImageSpan(drawable, RelativeImageSpan.ALIGN_CENTER);
                } else {
                    drawable = context.getResources().getDrawable(PLVFaceManager.getInstance().getFaceId(faceStr));
                    span = new RelativeImageSpan(drawable, RelativeImageSpan.ALIGN_CENTER);
                }
            } catch (Exception e) {
                // gif 加载失败时退回静态表情
                try {
                    drawable = context.getResources().getDrawable(PLVFaceManager.getInstance().getFaceId(faceStr));
                    span = new RelativeImageSpan(drawable, RelativeImageSpan.ALIGN_CENTER);
                } catch (Exception e1) {
                    // If the static image fails too, the token stays as plain text.
                    continue;
                }
            }
            // Example: a text size of 30 px gives images 48 px square.
            int imageSideLength = (int) (textSize * 1.6d);
            drawable.setBounds(0, 0, imageSideLength, imageSideLength);
            spanMsg.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanMsg;
    }
}
