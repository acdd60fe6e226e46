/*
 * Emoji edit box that recolours mentions and topics after every edit. Each constructor calls init,
 * which adds one TextWatcher. Its afterTextChanged runs MentionTextView.highlight on the live
 * Editable with the default colour. Spans are removed and redone on each change, so text that
 * stops matching loses its colour.
 */
package com.dy.brush.widget.mention;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

/**
 * Emoji input box that colours the @昵称 mentions and #话题# topics while they are typed.
 */
public class MentionEditText extends EmojiconEditText {

    public MentionEditText(Context context) {
        super(context);
        // init runs after super, so the watcher is added to a fully built view.
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只改颜色 span，不改文字，所以不会再次触发监听
                MentionTextView.highlight(s, MentionTextView.DEFAULT_MENTION_COLOR);
            }
        });
    }
}
