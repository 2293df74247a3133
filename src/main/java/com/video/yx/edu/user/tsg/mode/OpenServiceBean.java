/*
 * Holds a response whose single payload names a child and a school, adds a payment remark, and
 * nests a PayRecordDTOBean with a trade number, an int record type, a remark and an int amount.
 * Reading the amount takes two steps, getObj then getPayRecordDTO, and either may return null if
 * its setter never ran. All fields are stored as given with no checks.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 开通借阅服务/报损缴费的待付记录（openBabyService、openBabyReportLossMoney）
 */
public class OpenServiceBean {
    private int status;
    private String msg;
    private ObjBean obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        private String babyName;
        private String schoolName;
        /**
         * This remark sits on the outer payload; the nested record has a separate remark field,
         * and the two are not kept in sync.
         */
        private String payRemark;
        private PayRecordDTOBean payRecordDTO;

        public String getBabyName() {
            return babyName;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getPayRemark() {
            return payRemark;
        }

        public void setPayRemark(String payRemark) {
            this.payRemark = payRemark;
        }

        public PayRecordDTOBean getPayRecordDTO() {
            return payRecordDTO;
        }

        public void setPayRecordDTO(PayRecordDTOBean payRecordDTO) {
            this.payRecordDTO = payRecordDTO;
        }

        public static class PayRecordDTOBean {
            private String outTradeNo;
            /**
             * An int, so an unset value reads 0 and cannot be told apart from a real 0.
             */
            private int payRecordType;
            private String remark;
            /**
             * An int holding whole numbers only, unlike the String amounts in OrderListBean and
             * ShopDetailBean; like payRecordType it reads 0 when never set.
             */
            private int money;

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public void setOutTradeNo(String outTradeNo) {
                this.outTradeNo = outTradeNo;
            }

            public int getPayRecordType() {
                return payRecordType;
            }

            public void setPayRecordType(int payRecordType) {
                this.payRecordType = payRecordType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }
        }
    }
}
