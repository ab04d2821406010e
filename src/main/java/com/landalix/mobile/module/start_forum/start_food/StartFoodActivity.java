/*
 * Sets up the food note screen: after the layout and view binding, a Dagger component built around
 * this activity injects the presenter, a StartFoodPresenter that posts to board 7. The shared
 * place-note setup in the parent class then takes over with this screen's widgets and the saved
 * state.
 */
package com.landalix.mobile.module.start_forum.start_food;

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
 * 发美食: a place (its name tapped to name it), its stars and a text with pictures (StartPlaceActivity).
 */
public class StartFoodActivity extends StartPlaceActivity implements StartFoodContract.View {

    @Inject
    StartFoodPresenter mPresenter;

    ImageView mStartFoodAddImage;
    TextView mStartFoodLocationName;
    LinearLayout mStartFoodBottomLp;
    MarkView mStartFoodMarkView;
    RichTextEditor mStartFoodContent;
    CommonTitleBar commonTitleBar;
    ImageView mStartFoodLocationImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_food);
        ButterKnife.bind(this);
        // Injection has to run before start, which receives mPresenter; if the two calls were
        // swapped, start would get null.
        DaggerStartFoodPresenterComponent.builder()
                .startFoodPresenterModule(new StartFoodPresenterModule(this)).build().inject(this);
        // Passes the widgets and the saved Bundle along; the presenter's keys in that Bundle begin
        // with "start_food", so they stay apart from the live note's.
        start(mPresenter, mStartFoodAddImage, mStartFoodLocationName, mStartFoodLocationImg, mStartFoodMarkView,
                mStartFoodContent, savedInstanceState);
    }
}
