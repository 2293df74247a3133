/*
 * Adds a tappable clear icon in the end compound-drawable slot of a text field. Focus changes and
 * text edits both recompute whether the icon shows, so it appears only while the field is focused
 * and non-empty; onTouchEvent treats a release over the icon as a request to empty the field.
 */
package com.video.yx.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Text box with a clear button at its end: shown while it has focus and text; a tap on it empties
 * the box.
 */
public class EditClearText extends EditText {

    private Drawable clearDrawable;

    public EditClearText(Context context) {
        this(context, null);
    }

    public EditClearText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditClearText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end slot, so an icon set there in layout XML is
        // reused; otherwise a platform clear icon is used.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        }
        int size = (int) (getTextSize() * 1.2f);
        // setCompoundDrawablesRelative uses the drawable's existing bounds, so a square of 1.2
        // times the text size is set here, e.g. 48px for 40px text.
        clearDrawable.setBounds(0, 0, size, size);
        setClearVisible(false);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                setClearVisible(hasFocus && getText().length() > 0);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearVisible(boolean visible) {
        Drawable[] d = getCompoundDrawablesRelative();
        // Replaces only the end slot, keeping the start, top and bottom drawables.
        setCompoundDrawablesRelative(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The hit area is a strip as wide as the icon just inside the end padding, measured
            // from the view's right edge.
            boolean onClear = event.getX() > getWidth() - getPaddingEnd() - clearDrawable.getBounds().width();
            if (onClear) {
                // Clearing fires onTextChanged with empty text, which hides the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
