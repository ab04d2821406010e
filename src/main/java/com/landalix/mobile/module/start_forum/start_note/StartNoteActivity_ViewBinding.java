/*
 * Looks up StartNoteActivity's view fields by id under a root view, sends add-image clicks to
 * onViewClicked, and clears everything in unbind(). The one-argument constructor uses the decor
 * view as the root, so the layout must be set first. A binding can be unbound only once.
 */
package com.landalix.mobile.module.start_forum.start_note;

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

public class StartNoteActivity_ViewBinding implements Unbinder {
  private StartNoteActivity target;

  /**
   * Holds the add-image button so that unbind() can remove its listener.
   */
  private View view7f090771;

  public StartNoteActivity_ViewBinding(StartNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartNoteActivity_ViewBinding(final StartNoteActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first because the same view fills mStartNoteAddImage and gets the click
    // listener; a missing id or wrong class throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.m_start_note_add_image, "field 'mStartNoteAddImage' and method 'onViewClicked'");
    target.mStartNoteAddImage = Utils.castView(view, R.id.m_start_note_add_image, "field 'mStartNoteAddImage'", ImageView.class);
    view7f090771 = view;
    // Debounced, so a quick double tap calls onViewClicked only once.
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
    StartNoteActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartNoteAddImage = null;
    target.mStartNoteAnonymousCheck = null;
    target.mStartNoteBottomLp = null;
    target.mStartNoteContent = null;
    target.m_js_common_title = null;
    target.mStartNoteTargetZoneCheck = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    view7f090771.setOnClickListener(null);
    view7f090771 = null;
  }
}
