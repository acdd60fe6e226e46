package com.dy.brush.widget.mention;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that shows @昵称 mentions and #话题# topics in a colour of their own.
 */
public class MentionTextView extends AppCompatTextView {
    // @昵称 ends at a blank, another @, a colon or a Chinese comma/full stop
    private static final Pattern MENTION_PATTERN = Pattern.compile("@[^\\s@:：，。]+");
    // #话题# is closed by the next #
    private static final Pattern TOPIC_PATTERN = Pattern.compile("#[^#\\s]+#");
    static final int DEFAULT_MENTION_COLOR = Color.parseColor("#4A7FC1");

    private int mentionTextColor = DEFAULT_MENTION_COLOR;

    public MentionTextView(Context context) {
        super(context);
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes a colour resource (e.g. R.color.theme_color1); applies to the next setFormatText.
     */
    public void setMentionTextColor(@ColorRes int colorRes) {
        mentionTextColor = ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * Shows text with its mentions and topics coloured; null shows nothing.
     */
    public void setFormatText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        highlight(spannable, mentionTextColor);
        setOrginSpannableText(spannable);
    }

    /**
     * Shows an already formatted text as it is; null clears the view.
     */
    public void setOrginSpannableText(CharSequence text) {
        setText(text == null ? "" : text);
    }

    /**
     * Recolours every mention and topic in text, dropping the colour spans set by an earlier call.
     */
    static void highlight(Spannable text, int color) {
        for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
            text.removeSpan(span);
        }
        for (Pattern pattern : new Pattern[]{MENTION_PATTERN, TOPIC_PATTERN}) {
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                text.setSpan(new MentionSpan(color), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Colour span of a mention or topic, told apart from other colour spans so it can be redone.
     */
    static class MentionSpan extends ForegroundColorSpan {
        MentionSpan(int color) {
            super(color);
        }
    }
}
