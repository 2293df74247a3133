/*
 * Dictionary entry whose value and label are read-only and whose checked flag can change; it is
 * Serializable, so whole instances can be serialized.
 */
package com.video.yx.mine.model.bean;

import java.io.Serializable;

/**
 * 数据字典项：代号、名称，选择页用 checked
 */
public class SysDictBean implements Serializable {
    private String value;
    private String label;
    /**
     * False until setChecked is called, and it is the only mutable field here.
     */
    private boolean checked;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
