package com.video.yx.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.video.yx.video.bean.TagTopicBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a video description with each "#topic" word as a tappable tag; a tap hands the topic
 * (its name with the #, and its id where the ids are given) to the callback set last.
 */
public class TagTextView extends TextView {

    private static final Pattern TOPIC = Pattern.compile("#[^#\\s]+");
    private TagTextViewSpan.Callback<TagTopicBean> callback;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(TagTextViewSpan.Callback<TagTopicBean> callback) {
        this.callback = callback;
    }

    /** Sets the text with its #topics as tags. */
    public void text(String content) {
        text(content, null);
    }

    /** Sets the text with its #topics as tags, each with its id from topicIds (in the order they stand). */
    public void text(String content, List<String> topicIds) {
        if (content == null) content = "";
        SpannableString ss = new SpannableString(content);
        Matcher m = TOPIC.matcher(content);
        int n = 0;
        while (m.find()) {
            TagTopicBean bean = new TagTopicBean();
            bean.setTopicName(m.group());
            if (topicIds != null && n < topicIds.size()) bean.setTopicId(topicIds.get(n++));
            ss.setSpan(new TagTextViewSpan<TagTopicBean>(bean, Color.parseColor("#FFD54F"), t -> {
                if (callback != null) callback.onClick(t);
            }), m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(ss);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
