/*
 * Wraps a list of advertising entries two levels deep: the outer object holds an ObjBean, which
 * holds the AdvetiseListBean list. A reader walks getObj().getAdvetiseList() and must check both
 * steps for null. Every nested type is Serializable too, which Java serialization needs to write
 * the whole graph.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class LiveBanner implements Serializable {
    private ObjBean obj;
    /**
     * Kept as a String here, unlike the int status of LableListBean, so it must be compared as
     * text.
     */
    private String status;

    public static class ObjBean implements Serializable {
        private List<AdvetiseListBean> advetiseList;

        public List<AdvetiseListBean> getAdvetiseList() {
            return advetiseList;
        }

        public void setAdvetiseList(List<AdvetiseListBean> advetiseList) {
            this.advetiseList = advetiseList;
        }

        public static class AdvetiseListBean implements Serializable {
            /**
             * An int, so it reads 0 when never set; callers cannot tell an absent value from an
             * explicit 0.
             */
            private int adveType;
            private String adveUrl;
            private String adveIcon;
            private String backgroundPictureUrl;

        
            public int getAdveType() {
                return adveType;
            }

            public void setAdveType(int adveType) {
                this.adveType = adveType;
            }

            public String getAdveUrl() {
                return adveUrl;
            }

            public void setAdveUrl(String adveUrl) {
                this.adveUrl = adveUrl;
            }

            public String getAdveIcon() {
                return adveIcon;
            }

            public void setAdveIcon(String adveIcon) {
                this.adveIcon = adveIcon;
            }

            public String getBackgroundPictureUrl() {
                return backgroundPictureUrl;
            }

            public void setBackgroundPictureUrl(String backgroundPictureUrl) {
                this.backgroundPictureUrl = backgroundPictureUrl;
            }
}
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
