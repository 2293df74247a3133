// Stand-in for FlexboxLayoutManager (google flexbox, not served for the support library): only what this app calls.
package com.google.android.flexbox;

/** Int values for {@link FlexboxLayoutManager#setFlexWrap}. */
public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;
    private FlexWrap() { }
}
