// Stand-in for FlexboxLayoutManager (google flexbox, not served for the support library): only what this app calls.
package com.google.android.flexbox;

/** Int values for {@link FlexboxLayoutManager#setFlexDirection}. */
public final class FlexDirection {
    public static final int ROW = 0;
    private FlexDirection() { }
}
