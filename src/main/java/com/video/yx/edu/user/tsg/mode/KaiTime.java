/*
 * Holds a response whose payload is a list of schools, each with a name and a list of per-day
 * entries carrying a morning and an afternoon slot with start, end and state text. Data is reached
 * only downward through nested getters: KaiTime.getObj, then ObjBean.getList, then the ListBean
 * fields. No field is checked, converted or copied, and any list stays null until its setter runs.
 */
package com.video.yx.edu.user.tsg.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 各园的开放时间（getOpeningHours）
 */
public class KaiTime {
    private int status;
    private String msg;
    private List<ObjBean> obj;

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

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * Implements Serializable, and so does ListBean, so a school entry with its days can be
     * serialized on its own; the List instance stored in list must itself be serializable for that
     * to succeed, and the outer KaiTime class is not Serializable.
     */
    public static class ObjBean implements Serializable {
        private String schoolName;
        private List<ListBean> list;

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * With no serialVersionUID declared, the serialization identifier is computed from the
         * class shape, so adding, removing or retyping a field makes instances serialized before
         * the change unreadable.
         */
        public static class ListBean implements Serializable {
            private String date;
            private String name;
            private String am;
            /**
             * All slot times are plain Strings, so comparing them needs parsing; as text "9:00"
             * sorts after "10:00".
             */
            private String amstarttime;
            private String amendtime;
            private String amState;
            private String pm;
            private String pmstarttime;
            private String pmendtime;
            private String pmState;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAm() {
                return am;
            }

            public void setAm(String am) {
                this.am = am;
            }

            public String getAmstarttime() {
                return amstarttime;
            }

            public void setAmstarttime(String amstarttime) {
                this.amstarttime = amstarttime;
            }

            public String getAmendtime() {
                return amendtime;
            }

            public void setAmendtime(String amendtime) {
                this.amendtime = amendtime;
            }

            public String getAmState() {
                return amState;
            }

            public void setAmState(String amState) {
                this.amState = amState;
            }

            public String getPm() {
                return pm;
            }

            public void setPm(String pm) {
                this.pm = pm;
            }

            public String getPmstarttime() {
                return pmstarttime;
            }

            public void setPmstarttime(String pmstarttime) {
                this.pmstarttime = pmstarttime;
            }

            public String getPmendtime() {
                return pmendtime;
            }

            public void setPmendtime(String pmendtime) {
                this.pmendtime = pmendtime;
            }

            public String getPmState() {
                return pmState;
            }

            public void setPmState(String pmState) {
                this.pmState = pmState;
            }
        }
    }
}
