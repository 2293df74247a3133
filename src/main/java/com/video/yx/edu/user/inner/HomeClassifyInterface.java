/*
 * Callback that HomeClassifyView calls with the HomeClassifyObj of a tapped cell.
 */
package com.video.yx.edu.user.inner;

import com.video.yx.edu.user.home.bean.HomeClassifyObj;

public interface HomeClassifyInterface {
    void onClickItemType(HomeClassifyObj jobOptionObj);
}
