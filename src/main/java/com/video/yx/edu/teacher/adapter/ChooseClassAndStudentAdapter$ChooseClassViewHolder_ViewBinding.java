/*
 * Fills a ChooseClassAndStudentAdapter row holder's school-name text and ChooseClassAndSchoolView
 * field from the row's root view, and sets both to null on unbind. A missing id or a view of
 * another type makes the lookup fail. Nulling target makes a second unbind throw instead of
 * silently running again.
 */
package com.video.yx.edu.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.edu.teacher.weiget.ChooseClassAndSchoolView;

public class ChooseClassAndStudentAdapter$ChooseClassViewHolder_ViewBinding implements Unbinder {
    private ChooseClassAndStudentAdapter.ChooseClassViewHolder target;

    public ChooseClassAndStudentAdapter$ChooseClassViewHolder_ViewBinding(ChooseClassAndStudentAdapter.ChooseClassViewHolder target, View source) {
        this.target = target;

        target.tvItcSSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_itcS_schoolName, "field 'tvItcSSchoolName'", TextView.class);
        target.cvItcSSchoolView = Utils.findRequiredViewAsType(source, R.id.cv_itcS_schoolView, "field 'cvItcSSchoolView'", ChooseClassAndSchoolView.class);
    }

    @Override
    public void unbind() {
        ChooseClassAndStudentAdapter.ChooseClassViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItcSSchoolName = null;
        target.cvItcSSchoolView = null;
    }
}
