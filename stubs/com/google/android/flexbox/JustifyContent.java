// Stand-in for FlexboxLayoutManager (google flexbox, not served for the support library): only what this app calls.
package com.google.android.flexbox;

/** Int values for {@link FlexboxLayoutManager#setJustifyContent}. */
public final class JustifyContent {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;
    private JustifyContent() { }
}
