/*
 * Sets up the live note screen: after the layout and view binding, a Dagger component built around
 * this activity injects a StartLivePresenter, which posts to board 6. The shared place-note setup
 * in the parent class then takes over with this screen's widgets and the saved state.
 */
package com.landalix.mobile.module.start_forum.start_live;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.R;
import com.landalix.mobile.module.start_forum.StartPlaceActivity;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.MarkView;
import com.sendtion.xrichtext.RichTextEditor;

import javax.inject.Inject;

/**
 * 发生活: a place (its name tapped to name it), a score on the stars and a text with pictures
 * (StartPlaceActivity).
 */
public class StartLiveActivity extends StartPlaceActivity implements StartLiveContract.View {

    @Inject
    StartLivePresenter mPresenter;

    ImageView mStartLiveAddImage;
    TextView mStartLiveLocationName;
    LinearLayout mStartLiveBottomLp;
    MarkView mStartLiveMarkView;
    RichTextEditor mStartLiveContent;
    CommonTitleBar commonTitleBar;
    ImageView mStartLiveLocationImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_live);
        ButterKnife.bind(this);
        // Injection has to run before start, which receives mPresenter; if the two calls were
        // swapped, start would get null.
        DaggerStartLivePresenterComponent.builder()
                .startLivePresenterModule(new StartLivePresenterModule(this)).build().inject(this);
        // Passes the widgets and the saved Bundle along; the presenter keeps its draft in that
        // Bundle under keys that begin with "start_live".
        start(mPresenter, mStartLiveAddImage, mStartLiveLocationName, mStartLiveLocationImg, mStartLiveMarkView,
                mStartLiveContent, savedInstanceState);
    }
}
