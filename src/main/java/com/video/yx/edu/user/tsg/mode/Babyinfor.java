/*
 * Holds a status code, a message and one detail object describing a child: name, head picture,
 * birthday, height, weight, relationship code and name, kindergarten name, and class id and name.
 * Every detail field is a String, so none of them is parsed, validated or given a unit here.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 宝宝详情（getBabyInfo）
 */
public class Babyinfor {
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
        private String name;
        private String headUrl;
        /**
         * birthday is a String, not a date type, so code that needs an age or a sort order has to
         * parse it and choose the format itself.
         */
        private String birthday;
        /**
         * height and weight are Strings with no unit attached. Arithmetic on them needs parsing
         * first, and an empty or non-numeric value makes Double.parseDouble throw
         * NumberFormatException.
         */
        private String height;
        private String weight;
        /**
         * relationship and relationshipName are separate fields set independently, so nothing
         * keeps the name matched to the code.
         */
        private String relationship;
        private String relationshipName;
        private String kindergartenName;
        /**
         * classesId and classesName are likewise independent, and setting one does not update the
         * other.
         */
        private String classesId;
        private String classesName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public String getRelationshipName() {
            return relationshipName;
        }

        public void setRelationshipName(String relationshipName) {
            this.relationshipName = relationshipName;
        }

        public String getKindergartenName() {
            return kindergartenName;
        }

        public void setKindergartenName(String kindergartenName) {
            this.kindergartenName = kindergartenName;
        }

        public String getClassesId() {
            return classesId;
        }

        public void setClassesId(String classesId) {
            this.classesId = classesId;
        }

        public String getClassesName() {
            return classesName;
        }

        public void setClassesName(String classesName) {
            this.classesName = classesName;
        }
    }
}
