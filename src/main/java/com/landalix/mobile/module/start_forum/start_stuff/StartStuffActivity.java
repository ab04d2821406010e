/*
 * Hosts the screen for offering or editing a used item. It binds the views, has Dagger inject a
 * StartStuffPresenter holding this activity as its view, and forwards taps, the send button and
 * activity results to that presenter. The presenter reads the fields through the getters here and
 * pushes data back through showZoneName and showStuff. The pay and free checks are kept opposite
 * to each other by their listeners, and the price box is disabled while free is checked. The
 * presenter is detached on destroy.
 */
package com.landalix.mobile.module.start_forum.start_stuff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.popup.start_stuff_guide.StartStuffGuideActivity;
import com.landalix.mobile.module.start_forum.StartForumHelper;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.PriceEditText;
import com.sendtion.xrichtext.RichTextEditor;

import javax.inject.Inject;

/**
 * 发闲置 (or, with "news_id", 编辑闲置): a title, a text with pictures, a price or free (one of the
 * two checks), and the zone picked from SelectStuffCommunityActivity; the stuff guide shows on the
 * first open.
 */
public class StartStuffActivity extends MyBaseActivity implements StartStuffContract.View {

    @Inject
    StartStuffPresenter mPresenter;

    CheckBox mStartStuffTargetPayCheck;
    PriceEditText mStartStuffPriceEdit;
    CheckBox mStartStuffTargetFreeCheck;
    ImageView mStartStuffAddImage;
    LinearLayout mStartStuffBottomLp;
    TextView mStartStuffStuffZoneName;
    EditText mStartStuffTitle;
    CommonTitleBar commonTitleBar;
    RichTextEditor mStartStuffContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_stuff);
        ButterKnife.bind(this);
        DaggerStartStuffPresenterComponent.builder()
                .startStuffPresenterModule(new StartStuffPresenterModule(this)).build().inject(this);
        // Each check's listener sets the other check to the opposite state. setChecked only fires
        // when the state changes, so the chain stops after one round: checking pay unchecks free,
        // and free's listener then sets pay to true, which it already is.
        mStartStuffTargetPayCheck.setOnCheckedChangeListener((button, checked) -> mStartStuffTargetFreeCheck.setChecked(!checked));
        mStartStuffTargetFreeCheck.setOnCheckedChangeListener((button, checked) -> {
            mStartStuffTargetPayCheck.setChecked(!checked);
            // The price box follows the free check whichever box the user taps, because tapping
            // pay flips free and so runs this listener as well.
            mStartStuffPriceEdit.setEnabled(!checked);
        });
        findViewById(R.id.m_start_forum_send).setOnClickListener(v -> mPresenter.requestPost());
        // The presenter reads the same "news_id" extra in initData and loads that item's fields.
        if (getIntent().hasExtra("news_id")) {
            commonTitleBar.setTitle(getString(R.string.string_start_stuff_edit_title));
        }
        // This runs after the listeners are set, so the setChecked call in showStuff also flips
        // the pay check and the price box state.
        mPresenter.initData(getIntent());
        StartForumHelper.showGuideOnce(this, "start_stuff_has_guide", StartStuffGuideActivity.class);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_start_stuff_add_image) {
            mPresenter.pickImages();
        } else if (view.getId() == R.id.m_start_stuff_stuff_zone_name) {
            mPresenter.selectZone();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on. The presenter checks the request code for the zone picker and
        // lets the helper handle picked pictures.
        mPresenter.dealActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getStuffTitle() {
        return mStartStuffTitle.getText().toString();
    }

    @Override
    public RichTextEditor getContentView() {
        return mStartStuffContent;
    }

    @Override
    public boolean isFree() {
        return mStartStuffTargetFreeCheck.isChecked();
    }

    @Override
    public String getPrice() {
        return mStartStuffPriceEdit.getText().toString();
    }

    @Override
    public void showZoneName(String zoneName) {
        // An empty zone name shows the no-zone text instead of a blank.
        mStartStuffStuffZoneName.setText(TextUtils.isEmpty(zoneName) ? getString(R.string.string_start_forum_no_zone) : zoneName);
    }

    @Override
    public void showStuff(String title, String content, String imgs, String price) {
        mStartStuffTitle.setText(title);
        StartForumHelper.showInEditor(mStartStuffContent, content, imgs);
        // A missing price, or one equal to zero, counts as free. For example, "0.00" checks free
        // and leaves the box empty, while "12.5" unchecks free, which checks pay and fills the
        // box.
        boolean free = TextUtils.isEmpty(price) || Double.parseDouble(price) == 0;
        mStartStuffTargetFreeCheck.setChecked(free);
        mStartStuffPriceEdit.setText(free ? "" : price);
    }

    @Override
    public void closeCurrentActivity() {
        finish();
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super, so its readBack and send callbacks find a null
        // view and skip the UI.
        mPresenter.detachView();
        super.onDestroy();
    }
}
