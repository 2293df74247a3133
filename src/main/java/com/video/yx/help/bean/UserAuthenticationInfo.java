/*
 * Carries the real-name verification reply that ExaminePresentImpl reads: status and msg, plus an
 * obj with the name, ID number, ID photo URLs and the isEn and isAuth flags. The envelope has only
 * getters, while ObjBean also has setters for every field except isAuth.
 */
package com.video.yx.help.bean;

/**
 * 实名认证信息：姓名、证件号、证件正反面、是否国际认证（isEn）、是否已认证（isAuth）
 */
public class UserAuthenticationInfo {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String name;
        private String idNumber;
        private String idNumberPhotoFaceUrl;
        private String idNumberPhotoBackUrl;
        /**
         * Both flags are strings, not booleans, and nothing here interprets their text.
         */
        private String isEn;
        /**
         * isAuth has no setter, so it changes only through reflection-based parsing, while the
         * other five fields can be edited afterwards.
         */
        private String isAuth;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getIdNumberPhotoFaceUrl() {
            return idNumberPhotoFaceUrl;
        }

        public void setIdNumberPhotoFaceUrl(String idNumberPhotoFaceUrl) {
            this.idNumberPhotoFaceUrl = idNumberPhotoFaceUrl;
        }

        public String getIdNumberPhotoBackUrl() {
            return idNumberPhotoBackUrl;
        }

        public void setIdNumberPhotoBackUrl(String idNumberPhotoBackUrl) {
            this.idNumberPhotoBackUrl = idNumberPhotoBackUrl;
        }

        public String getIsEn() {
            return isEn;
        }

        public void setIsEn(String isEn) {
            this.isEn = isEn;
        }

        public String getIsAuth() {
            return isAuth;
        }
    }
}
