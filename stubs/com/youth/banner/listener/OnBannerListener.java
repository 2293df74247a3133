// Stand-in for the youth Banner library (not served for the support library): only what this app calls.
package com.youth.banner.listener;

/** Called with the index (into the list given to setImages) of the image that was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
