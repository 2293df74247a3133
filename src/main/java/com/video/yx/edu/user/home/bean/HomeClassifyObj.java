/*
 * Holds one home-screen category entry: a numeric id, an int naming its picture, and a title
 * string, each exposed through a plain getter and setter.
 */
package com.video.yx.edu.user.home.bean;

public class HomeClassifyObj {

    private int id;
    private int imgPic;
    private String itemTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgPic() {
        return imgPic;
    }

    public void setImgPic(int imgPic) {
        this.imgPic = imgPic;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
