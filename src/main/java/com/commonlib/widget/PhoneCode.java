/*
 * Edit field that reports each text change to one listener: onComplete with the text when it is
 * six characters long, onInput for any other length.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PhoneCode extends EditText {
    private OnInputListener listener;

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Changes made before setOnInputListener are not reported.
        if (listener == null) {
            return;
        }
        // E.g. setText("123456") completes; a seventh character goes back to onInput.
        if (text.length() == 6) {
            listener.onComplete(text.toString());
        } else {
            listener.onInput();
        }
    }

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}
