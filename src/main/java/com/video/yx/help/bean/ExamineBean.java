/*
 * Models the publisher-verification reply: the envelope's obj holds at most one personal proof and
 * a list of enterprise proofs, each with its own id, remark and review state. A personal proof
 * pairs a name and ID number with front and back ID photo URLs. An enterprise proof pairs the
 * company and legal person names with the legal person's two photo URLs and a business license
 * URL. Every class is Serializable with plain getters and setters, so the whole tree can be
 * serialized or edited in place.
 */
package com.video.yx.help.bean;

import java.io.Serializable;
import java.util.List;

/** 发布者认证：个人认证和企业认证（state 1 审核中，2 未通过，3 已通过） */
public class ExamineBean implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
        /**
         * A single object, null when the reply omits it.
         */
        private HelpPersonalProveBean helpPersonalProve;
        public HelpPersonalProveBean getHelpPersonalProve() { return helpPersonalProve; }
        public void setHelpPersonalProve(HelpPersonalProveBean helpPersonalProve) { this.helpPersonalProve = helpPersonalProve; }
        /**
         * Unlike the personal proof, several enterprise proofs can exist at once; the list itself
         * may be null or empty.
         */
        private List<HelpEnterpriseProveListBean> helpEnterpriseProveList;
        public List<HelpEnterpriseProveListBean> getHelpEnterpriseProveList() { return helpEnterpriseProveList; }
        public void setHelpEnterpriseProveList(List<HelpEnterpriseProveListBean> helpEnterpriseProveList) { this.helpEnterpriseProveList = helpEnterpriseProveList; }

        public static class HelpPersonalProveBean implements Serializable {
            private String id;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            private String name;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            private String idNumber;
            public String getIdNumber() { return idNumber; }
            public void setIdNumber(String idNumber) { this.idNumber = idNumber; }
            private String idNumberPhotoFaceUrl;
            public String getIdNumberPhotoFaceUrl() { return idNumberPhotoFaceUrl; }
            public void setIdNumberPhotoFaceUrl(String idNumberPhotoFaceUrl) { this.idNumberPhotoFaceUrl = idNumberPhotoFaceUrl; }
            private String idNumberPhotoBackUrl;
            public String getIdNumberPhotoBackUrl() { return idNumberPhotoBackUrl; }
            public void setIdNumberPhotoBackUrl(String idNumberPhotoBackUrl) { this.idNumberPhotoBackUrl = idNumberPhotoBackUrl; }
            private String remark;
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            /**
             * This is a primitive int, so a reply without state yields 0, which is none of the
             * three values in the class comment; code that switches on it needs a fallback branch.
             */
            private int state;
            public int getState() { return state; }
            public void setState(int state) { this.state = state; }
        }

        public static class HelpEnterpriseProveListBean implements Serializable {
            /**
             * The id ties an entry to its stored record; per the HelpServiceApi notes,
             * enterpriseExamine sends it back when modifying an entry, and a new submission goes
             * without it.
             */
            private String id;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            private String enterpriseName;
            public String getEnterpriseName() { return enterpriseName; }
            public void setEnterpriseName(String enterpriseName) { this.enterpriseName = enterpriseName; }
            private String legalPersonName;
            public String getLegalPersonName() { return legalPersonName; }
            public void setLegalPersonName(String legalPersonName) { this.legalPersonName = legalPersonName; }
            private String legalPersonPhotoFaceUrl;
            public String getLegalPersonPhotoFaceUrl() { return legalPersonPhotoFaceUrl; }
            public void setLegalPersonPhotoFaceUrl(String legalPersonPhotoFaceUrl) { this.legalPersonPhotoFaceUrl = legalPersonPhotoFaceUrl; }
            private String legalPersonPhotoBackUrl;
            public String getLegalPersonPhotoBackUrl() { return legalPersonPhotoBackUrl; }
            public void setLegalPersonPhotoBackUrl(String legalPersonPhotoBackUrl) { this.legalPersonPhotoBackUrl = legalPersonPhotoBackUrl; }
            /**
             * The photo and license fields hold URL strings only; nothing here loads the images.
             */
            private String businessLicenseUrl;
            public String getBusinessLicenseUrl() { return businessLicenseUrl; }
            public void setBusinessLicenseUrl(String businessLicenseUrl) { this.businessLicenseUrl = businessLicenseUrl; }
            private String remark;
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            /**
             * The same int rule as the personal state applies: an absent value reads as 0, outside
             * the documented states.
             */
            private int state;
            public int getState() { return state; }
            public void setState(int state) { this.state = state; }
        }
    }
}
