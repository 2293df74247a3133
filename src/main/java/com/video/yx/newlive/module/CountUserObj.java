/*
 * Wraps one CountPersonObj under obj, which carries a count and a pkNoOrOff value, both strings.
 */
package com.video.yx.newlive.module;

public class CountUserObj extends BaseEntityObj {


    private CountPersonObj obj;

    public CountPersonObj getObj() {
        return obj;
    }

    public void setObj(CountPersonObj obj) {
        this.obj = obj;
    }

    /**
     * Implements Serializable directly instead of extending BaseEntityObj.
     */
    public static class CountPersonObj implements java.io.Serializable {
        /**
         * Kept as a string, so callers must parse it before doing arithmetic.
         */
        private String count;

        private String pkNoOrOff;

        public String getPkNoOrOff() {
            return pkNoOrOff;
        }

        public void setPkNoOrOff(String pkNoOrOff) {
            this.pkNoOrOff = pkNoOrOff;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
