/*
 * Groups DataBean entries of id, name and type into two separate lists, live and edu, inside one
 * ObjBean, next to an int status. Both lists share the DataBean element type, so adding a field to
 * DataBean changes the entries of both lists.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class LiveClassifyAllInfo implements Serializable {
    private ObjBean obj;
    private int status;

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String type;

    
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
}

    public static class ObjBean implements Serializable {
        /**
         * Either list may be null on its own when its setter was never called; the two are not
         * kept in step.
         */
        private List<DataBean> live;
        private List<DataBean> edu;

    

        public List<DataBean> getLive() {
            return live;
        }

        public void setLive(List<DataBean> live) {
            this.live = live;
        }


        public List<DataBean> getEdu() {
            return edu;
        }

        public void setEdu(List<DataBean> edu) {
            this.edu = edu;
        }
}

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
