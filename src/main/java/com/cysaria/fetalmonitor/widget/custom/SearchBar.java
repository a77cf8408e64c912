/*
 * Wraps a single-line EditText, built in code with a hint from XML, and reports every edit through
 * one SearchBarListener. The text is trimmed before it is handed on. A listener can be set or
 * replaced at any time, because the watcher reads the field on each change.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cysaria.fetalmonitor.StyleableAttributes;

/**
 * A search box that tells its listener the text, trimmed, as it changes.
 */
public class SearchBar extends LinearLayout {
    private final EditText input;
    private SearchBarListener listener;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.SearchBar);
        String hint = a.getString(StyleableAttributes.SearchBar_search_hint);
        // The hint is copied out before recycling, since the TypedArray may not be read
        // afterwards.
        a.recycle();
        input = new EditText(context);
        input.setSingleLine();
        input.setHint(hint);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onSearch(s.toString().trim());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnSearchListener(SearchBarListener listener) {
        this.listener = listener;
    }
}
