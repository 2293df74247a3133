/*
 * Fills a ClassAddressBookAdapter row holder's school-name text and ClassAddressBookView field
 * from the row's root view, and sets them to null on unbind. A missing id or a view of another
 * type makes the lookup fail. The cleared target makes a second unbind throw.
 */
package com.video.yx.edu.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.edu.teacher.weiget.ClassAddressBookView;

public class ClassAddressBookAdapter$ChooseClassViewHolder_ViewBinding implements Unbinder {
    private ClassAddressBookAdapter.ChooseClassViewHolder target;

    public ClassAddressBookAdapter$ChooseClassViewHolder_ViewBinding(ClassAddressBookAdapter.ChooseClassViewHolder target, View source) {
        this.target = target;

        target.tvItTSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_itT_schoolName, "field 'tvItTSchoolName'", TextView.class);
        target.cvItTAddress = Utils.findRequiredViewAsType(source, R.id.cv_itT_address, "field 'cvItTAddress'", ClassAddressBookView.class);
    }

    @Override
    public void unbind() {
        ClassAddressBookAdapter.ChooseClassViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItTSchoolName = null;
        target.cvItTAddress = null;
    }
}
