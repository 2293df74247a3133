/*
 * Receives category results; error gets only the failure message.
 */
package com.video.yx.help.present;

import com.video.yx.help.bean.CategoryBean;

/** 艺人类别的结果 */
public interface CategoryView {
    void success(CategoryBean bean);

    void error(String error);
}
