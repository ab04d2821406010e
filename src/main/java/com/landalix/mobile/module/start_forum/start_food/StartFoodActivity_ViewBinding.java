/*
 * Looks up the StartFoodActivity's views by id, stores them in the activity's fields, and routes
 * clicks on the add-image and location-name views to onViewClicked. Binding happens once in the
 * constructor. A later unbind call nulls those fields and detaches the two click listeners.
 * Because unbind also clears the target, it may run only once.
 */
package com.landalix.mobile.module.start_forum.start_food;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.MarkView;
import com.sendtion.xrichtext.RichTextEditor;

public class StartFoodActivity_ViewBinding implements Unbinder {
  private StartFoodActivity target;

  /**
   * The view is kept so that unbind can remove its click listener after the activity field has
   * been cleared.
   */
  private View addImageView;

  private View locationNameView;

  public StartFoodActivity_ViewBinding(StartFoodActivity target) {
    // Searches the whole window decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StartFoodActivity_ViewBinding(final StartFoodActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here. The description string names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.m_start_food_add_image, "field 'mStartFoodAddImage' and method 'onViewClicked'");
    target.mStartFoodAddImage = Utils.castView(view, R.id.m_start_food_add_image, "field 'mStartFoodAddImage'", ImageView.class);
    addImageView = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so one
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_start_food_location_name, "field 'mStartFoodLocationName' and method 'onViewClicked'");
    target.mStartFoodLocationName = Utils.castView(view, R.id.m_start_food_location_name, "field 'mStartFoodLocationName'", TextView.class);
    locationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners. The lookup also checks each view's type, so a
    // mismatch between layout and field type fails at bind time.
    target.mStartFoodBottomLp = Utils.findRequiredViewAsType(source, R.id.m_start_food_bottom_lp, "field 'mStartFoodBottomLp'", LinearLayout.class);
    target.mStartFoodMarkView = Utils.findRequiredViewAsType(source, R.id.m_start_mark_view, "field 'mStartFoodMarkView'", MarkView.class);
    target.mStartFoodContent = Utils.findRequiredViewAsType(source, R.id.m_start_food_content, "field 'mStartFoodContent'", RichTextEditor.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.m_start_food_common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    target.mStartFoodLocationImg = Utils.findRequiredViewAsType(source, R.id.m_start_food_location_img, "field 'mStartFoodLocationImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartFoodActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartFoodAddImage = null;
    target.mStartFoodLocationName = null;
    target.mStartFoodBottomLp = null;
    target.mStartFoodMarkView = null;
    target.mStartFoodContent = null;
    target.commonTitleBar = null;
    target.mStartFoodLocationImg = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    addImageView.setOnClickListener(null);
    addImageView = null;
    locationNameView.setOnClickListener(null);
    locationNameView = null;
  }
}
