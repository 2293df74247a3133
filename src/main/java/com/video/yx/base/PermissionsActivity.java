/*
 * Adds an RxPermissions helper, created in initData, which BaseActivity.onCreate calls before
 * initView; it stays null when initArgs rejects the arguments.
 */
package com.video.yx.base;

import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class PermissionsActivity extends BaseActivity {
    // RxPermission
    protected RxPermissions mPermissions;

    /**
     * 在基类的BaseActivity中的initData实例化
     * 可以再各自的类中获取到这个 mPermissions;
     * 例如权限请求或者判断：mPermissions.request(权限名)或者mPermissions.isGranted(权限名)
     */
    @Override
    protected void initData() {
        super.initData();
        mPermissions = new RxPermissions(this);
    }

}
