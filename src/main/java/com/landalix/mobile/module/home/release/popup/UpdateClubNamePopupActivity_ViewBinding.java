/*
 * Assigns and later clears the six view fields of UpdateClubNamePopupActivity. The title id comes
 * from the imported R, while the other five ids are written with the com.landalix.mobile
 * qualifier; the activity's field annotations use the same split. findRequiredViewAsType fails if
 * an id is missing from the source view or the view has another type. unbind nulls all six fields
 * once and throws if called again.
 */
package com.landalix.mobile.module.home.release.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;

public class UpdateClubNamePopupActivity_ViewBinding implements Unbinder {
    private UpdateClubNamePopupActivity target;

    public UpdateClubNamePopupActivity_ViewBinding(UpdateClubNamePopupActivity target) {
        // With no explicit source, the window's decor view is searched, so binding must happen
        // after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateClubNamePopupActivity_ViewBinding(UpdateClubNamePopupActivity target, View source) {
        this.target = target;

        target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'tvClubName'", TextView.class);
        target.etClubName1 = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.et_club_name1, "field 'etClubName1'", EditText.class);
        target.etClubName2 = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.et_club_name2, "field 'etClubName2'", EditText.class);
        target.tvClubCancel = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_club_cancel, "field 'tvClubCancel'", TextView.class);
        target.tvClubOk = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_club_ok, "field 'tvClubOk'", TextView.class);
        target.relLayout = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_layout, "field 'relLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UpdateClubNamePopupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeated unbind fail at the check
        // above instead of clearing twice.
        this.target = null;

        target.tvClubName = null;
        target.etClubName1 = null;
        target.etClubName2 = null;
        target.tvClubCancel = null;
        target.tvClubOk = null;
        target.relLayout = null;
    }
}
