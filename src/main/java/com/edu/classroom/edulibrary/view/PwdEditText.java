/*
 * An EditText that hands input methods one TInputConnection wrapper pointed at the framework's own
 * connection, so a backspace listener can be attached through setBackSpaceListener.
 */
package com.edu.classroom.edulibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class PwdEditText extends AppCompatEditText {
    private TInputConnection inputConnection;


    public PwdEditText(Context context) {
        super(context);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The wrapper is created with no target; onCreateInputConnection supplies one later.
        inputConnection = new TInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Each time an input method asks for a connection, the same wrapper is retargeted at a
        // fresh one, so a listener set once stays in place.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    public void setBackSpaceListener(TInputConnection.BackspaceListener backspaceListener) {
        inputConnection.setBackspaceListener(backspaceListener);
    }
}
