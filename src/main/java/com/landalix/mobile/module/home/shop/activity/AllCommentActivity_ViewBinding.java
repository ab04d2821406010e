/*
 * Connects AllCommentActivity's fields to views in its layout and sends clicks on the four filter
 * tabs and the back view to the activity's onClick. The constructor looks up each required view by
 * id and casts it to its field type, and some ids come from the
 * com.asdfghjjkk.superiordiaryokdsakd.R class. It keeps the five clickable views here so unbind
 * can detach their listeners. unbind may be called only once; it nulls the activity's bound fields
 * and then removes the listeners.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means unbinding has already happened.
   */
  private AllCommentActivity target;

  /**
   * Kept only so unbind can detach its listener; the activity also holds it as tvAll.
   */
  private View tvAllView;

  private View tvPictureView;

  private View tvGoodView;

  private View tvBadView;

  /**
   * The back view has no field on the activity, so this is its only reference.
   */
  private View linBackView;

  /**
   * Searches the whole window through its decor view, so setContentView must already have run or
   * the required lookups throw.
   */
  public AllCommentActivity_ViewBinding(AllCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCommentActivity_ViewBinding(final AllCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.lNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'lNoView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Bound as a TextView, so the layout's iv_top1 view has to be a TextView or this cast fails.
    target.iv_top = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1, "field 'iv_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap
    // can't start two requests for the same tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onClick'");
    target.tvPicture = Utils.castView(view, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    tvPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onClick'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
    tvGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad, "field 'tvBad' and method 'onClick'");
    target.tvBad = Utils.castView(view, R.id.tv_bad, "field 'tvBad'", TextView.class);
    tvBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the tabs, but before the back view, since it has no click handler.
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    // Only a click is bound here; the description names just the method, because no field receives
    // the view.
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "method 'onClick'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllCommentActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relBg = null;
    target.ivNo = null;
    target.lNoView = null;
    target.mRecy = null;
    target.mRefresh = null;
    target.iv_top = null;
    target.tvAll = null;
    target.tvPicture = null;
    target.tvGood = null;
    target.tvBad = null;
    target.tvNull = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity alive after unbind.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvPictureView.setOnClickListener(null);
    tvPictureView = null;
    tvGoodView.setOnClickListener(null);
    tvGoodView = null;
    tvBadView.setOnClickListener(null);
    tvBadView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
