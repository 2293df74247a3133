package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

public class ShangQuanDetailBean implements Serializable {
    private CommboBean commbo;
    public CommboBean getCommbo() { return commbo; }
    public void setCommbo(CommboBean commbo) { this.commbo = commbo; }
    public static class CommboBean implements Serializable {
        private List<CommodityComboListBean> commodityComboList;
        public List<CommodityComboListBean> getCommodityComboList() { return commodityComboList; }
        public void setCommodityComboList(List<CommodityComboListBean> commodityComboList) { this.commodityComboList = commodityComboList; }
        public static class CommodityComboListBean implements Serializable {
            private String size;
            public String getSize() { return size; }
            public void setSize(String size) { this.size = size; }
            private Boolean selected;
            public Boolean getSelected() { return selected; }
            public void setSelected(Boolean selected) { this.selected = selected; }
        }
    }
}
