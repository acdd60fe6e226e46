/* Plain stand-in for SuperNova-Emoji (hani.momanii.supernova_emoji_library; not served by any registry): the emoji
   button's actions. There is no emoji panel here: the button brings up the soft keyboard for the text field. */
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

/**
 * Wires the emoji button of a text field: a tap focuses the field and shows the soft keyboard, and the button keeps
 * the smiley icon. The keyboard listener is told when the keyboard opens or closes, judged from how much of the root
 * view the keyboard covers.
 */
public class EmojIconActions {

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    private final Context context;
    private final View rootView;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;
    private int smileyIcon;
    private KeyboardListener keyboardListener;
    private boolean keyboardOpen;

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.context = context;
        this.rootView = rootView;
        this.editText = editText;
        this.emojiButton = emojiButton;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
    }

    /** Makes the button show the keyboard for the text field. */
    public void ShowEmojIcon() {
        emojiButton.setOnClickListener(v -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            if (smileyIcon != 0) {
                emojiButton.setImageResource(smileyIcon);
            }
        });
    }

    /**
     * The icons for the keyboard state and the emoji state. The button shows the smiley one: with no emoji panel the
     * keyboard icon is never needed.
     */
    public void setIconsIds(int keyboardIcon, int smileyIcon) {
        this.smileyIcon = smileyIcon;
        emojiButton.setImageResource(smileyIcon);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    /** The keyboard counts as open when it hides more than a sixth of the root view's screen. */
    private void checkKeyboard() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        boolean open = screenHeight > 0 && screenHeight - visible.bottom > screenHeight / 6;
        if (open == keyboardOpen) {
            return;
        }
        keyboardOpen = open;
        if (keyboardListener != null) {
            if (open) {
                keyboardListener.onKeyboardOpen();
            } else {
                keyboardListener.onKeyboardClose();
            }
        }
    }
}
