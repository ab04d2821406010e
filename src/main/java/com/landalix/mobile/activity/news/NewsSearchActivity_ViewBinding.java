/*
 * Binds the NewsSearchActivity search screen: a cancel text, a clearable search field, a drop-down
 * image, the top bar, a RecyclerView, an image, two empty-state containers and a
 * SmartRefreshLayout. Clicks on the cancel text and the drop-down image go to the activity's
 * onViewClicked through debouncing listeners; the other views are only assigned. The one-argument
 * constructor searches the window's decor view, so it needs the content view already set. Every
 * lookup throws if its id is absent or its view has another class.
 */
package com.landalix.mobile.activity.news;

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
import com.landalix.mobile.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  /**
   * These listener owners are held here so that unbind can detach them after the activity fields
   * are nulled; only these two views get listeners.
   */
  private View mSearchNewsCancelView;

  private View mSearchNewsSearchDropImgView;

  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsSearchActivity_ViewBinding(final NewsSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used where a view needs both a field and a click listener,
    // in contrast to findRequiredViewAsType for views that only fill a field.
    view = Utils.findRequiredView(source, R.id.m_search_news_cancel, "field 'mSearchNewsCancel' and method 'onViewClicked'");
    target.mSearchNewsCancel = Utils.castView(view, R.id.m_search_news_cancel, "field 'mSearchNewsCancel'", TextView.class);
    mSearchNewsCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchNewsSearchEdit = Utils.findRequiredViewAsType(source, R.id.m_search_news_search_edit, "field 'mSearchNewsSearchEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.m_search_news_search_drop_img, "field 'mSearchNewsSearchDropImg' and method 'onViewClicked'");
    target.mSearchNewsSearchDropImg = Utils.castView(view, R.id.m_search_news_search_drop_img, "field 'mSearchNewsSearchDropImg'", ImageView.class);
    mSearchNewsSearchDropImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchNewsTopLp = Utils.findRequiredViewAsType(source, R.id.m_search_news_top_lp, "field 'mSearchNewsTopLp'", RelativeLayout.class);
    target.mSearchNewsList = Utils.findRequiredViewAsType(source, R.id.m_search_news_list, "field 'mSearchNewsList'", RecyclerView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.m_imageView, "field 'mImageView'", ImageView.class);
    target.mSearchNewsNullLp = Utils.findRequiredViewAsType(source, R.id.m_search_news_null_lp, "field 'mSearchNewsNullLp'", LinearLayout.class);
    target.mSearchNewsContactsNullLp = Utils.findRequiredViewAsType(source, R.id.m_search_news_contacts_null_lp, "field 'mSearchNewsContactsNullLp'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast on the check above rather than
    // repeating the teardown.
    this.target = null;

    target.mSearchNewsCancel = null;
    target.mSearchNewsSearchEdit = null;
    target.mSearchNewsSearchDropImg = null;
    target.mSearchNewsTopLp = null;
    target.mSearchNewsList = null;
    target.mImageView = null;
    target.mSearchNewsNullLp = null;
    target.mSearchNewsContactsNullLp = null;
    target.mRefreshLayout = null;

    // Detaching the listeners last works because the binding holds these views itself; the
    // activity fields above are already null.
    mSearchNewsCancelView.setOnClickListener(null);
    mSearchNewsCancelView = null;
    mSearchNewsSearchDropImgView.setOnClickListener(null);
    mSearchNewsSearchDropImgView = null;
  }
}
