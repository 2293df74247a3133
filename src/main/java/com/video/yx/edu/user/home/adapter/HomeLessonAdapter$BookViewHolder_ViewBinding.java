/*
 * Connects the four views of one lesson row to the fields of a HomeLessonAdapter.BookViewHolder,
 * looking each up by id in the row's view, and later clears those fields again through
 * ButterKnife's Unbinder contract.
 */
package com.video.yx.edu.user.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeLessonAdapter$BookViewHolder_ViewBinding implements Unbinder {
	private HomeLessonAdapter.BookViewHolder target;

	public HomeLessonAdapter$BookViewHolder_ViewBinding(HomeLessonAdapter.BookViewHolder target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from source or the view has another type; the
		// quoted field name identifies the failing binding in that error.
		target.ivIehLContent = Utils.findRequiredViewAsType(source, R.id.iv_iehL_content, "field 'ivIehLContent'",
				ImageView.class);
		target.tvIehLDesc = Utils.findRequiredViewAsType(source, R.id.tv_iehL_desc, "field 'tvIehLDesc'",
				TextView.class);
		target.civIehLHead = Utils.findRequiredViewAsType(source, R.id.civ_iehL_head, "field 'civIehLHead'",
				CircleImageView.class);
		target.tvIehLName = Utils.findRequiredViewAsType(source, R.id.tv_iehL_name, "field 'tvIehLName'",
				TextView.class);
	}

	@Override
	public void unbind() {
		HomeLessonAdapter.BookViewHolder target = this.target;
		// Unbinding works once: the first call nulls target, so any second call ends here with an
		// exception.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIehLContent = null;
		target.tvIehLDesc = null;
		target.civIehLHead = null;
		target.tvIehLName = null;
	}
}
