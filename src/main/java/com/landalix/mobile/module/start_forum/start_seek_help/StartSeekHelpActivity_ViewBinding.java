/*
 * Finds the views in StartSeekHelpActivity's layout, stores them in the activity's fields and
 * sends clicks on the add-image view to onViewClicked. unbind later clears those fields and that
 * listener. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any root it is given.
 */
package com.landalix.mobile.module.start_forum.start_seek_help;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;
import com.sendtion.xrichtext.RichTextEditor;

public class StartSeekHelpActivity_ViewBinding implements Unbinder {
  private StartSeekHelpActivity target;

  /**
   * Held only so that unbind can remove the click listener from the add-image view.
   */
  private View view7f090771;

  public StartSeekHelpActivity_ViewBinding(StartSeekHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartSeekHelpActivity_ViewBinding(final StartSeekHelpActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from source or the view has another type, so
    // a layout without one of these views fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.m_start_note_add_image, "field 'mStartNoteAddImage' and method 'onViewClicked'");
    target.mStartNoteAddImage = Utils.castView(view, R.id.m_start_note_add_image, "field 'mStartNoteAddImage'", ImageView.class);
    view7f090771 = view;
    // The debouncing listener ignores a quick second tap while a click is still being handled, and
    // it passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStartNoteAnonymousCheck = Utils.findRequiredViewAsType(source, R.id.m_start_note_anonymous_check, "field 'mStartNoteAnonymousCheck'", CheckBox.class);
    target.mStartNoteBottomLp = Utils.findRequiredViewAsType(source, R.id.m_start_note_bottom_lp, "field 'mStartNoteBottomLp'", LinearLayout.class);
    target.mStartNoteContent = Utils.findRequiredViewAsType(source, R.id.m_start_note_content, "field 'mStartNoteContent'", RichTextEditor.class);
    target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_start_note_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
    target.mStartNoteTargetZoneCheck = Utils.findRequiredViewAsType(source, R.id.m_start_note_target_zone_check, "field 'mStartNoteTargetZoneCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartSeekHelpActivity target = this.target;
    // Unbind may run only once. target is nulled before the fields are cleared, so a second call
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartNoteAddImage = null;
    target.mStartNoteAnonymousCheck = null;
    target.mStartNoteBottomLp = null;
    target.mStartNoteContent = null;
    target.m_js_common_title = null;
    target.mStartNoteTargetZoneCheck = null;

    view7f090771.setOnClickListener(null);
    view7f090771 = null;
  }
}
