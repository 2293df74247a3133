package com.video.yx.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text box of a video description: "#topic" words are coloured; while the text after the last "#"
 * has no space, that part is handed to searchTopicListerner.search (to suggest topics), else
 * noSearch is called.
 */
public class TagEditText extends EditText {

    private static final Pattern TOPIC = Pattern.compile("#[^#\\s]+");
    private searchTopicListerner listener;

    public TagEditText(Context context) {
        this(context, null);
    }

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                colourTopics(s);
                if (listener == null) return;
                String text = s.toString();
                int i = text.lastIndexOf('#');
                String tail = i >= 0 ? text.substring(i) : "";
                if (i >= 0 && !tail.contains(" ") && !tail.contains("\n")) {
                    listener.search(tail);
                } else {
                    listener.noSearch();
                }
            }
        });
    }

    public void setSearchTopicListener(searchTopicListerner listener) {
        this.listener = listener;
    }

    /** Appends text at the end. */
    public void appendText(CharSequence text) {
        getText().append(text);
    }

    private void colourTopics(Editable s) {
        for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) s.removeSpan(span);
        Matcher m = TOPIC.matcher(s);
        while (m.find()) {
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD54F")), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public interface searchTopicListerner {
        void search(String searchContent);

        void noSearch();
    }
}
