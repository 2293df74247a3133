// Stand-in for Umeng Share (not served; a server service): only what this app calls.
package com.umeng.socialize.media;

/** A web link to share, with the title, description and thumbnail set on it. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
