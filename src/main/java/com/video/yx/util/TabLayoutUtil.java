package com.video.yx.util;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Narrows the indicator of a design TabLayout by giving each tab side margins (dp).
 */
public final class TabLayoutUtil {

    private TabLayoutUtil() {
    }

    /** Left and right margin (dp) of every tab, so the indicator under it is shorter. */
    public static void setTabLine(final TabLayout tabLayout, final int leftDip, final int rightDip) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) return;
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                float d = tabLayout.getResources().getDisplayMetrics().density;
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    tab.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    lp.leftMargin = (int) (leftDip * d);
                    lp.rightMargin = (int) (rightDip * d);
                    tab.setLayoutParams(lp);
                    tab.invalidate();
                }
            }
        });
    }

    /** Same margins as setTabLine, and the indicator colour ("#AARRGGBB"). */
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip, String color) {
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(color));
        setTabLine(tabLayout, leftDip, rightDip);
    }
}
