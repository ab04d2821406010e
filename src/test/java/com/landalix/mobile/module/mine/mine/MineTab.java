package com.landalix.mobile.module.mine.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;

import org.robolectric.Robolectric;

/** The main screen with its mine tab shown, as a user opens it; its entries are tapped by title. */
public final class MineTab {
    public final MainActivityNew activity;
    public final View root;

    private MineTab(MainActivityNew activity) {
        this.activity = activity;
        this.root = activity.getWindow().getDecorView();
    }

    /** Starts the app and opens the mine tab (its guide already seen). */
    public static MineTab open() {
        SharedPreferencesManager.putBoolean("common_setting", "mine_center_has_guide", true);
        return openAsIs();
    }

    static MineTab openAsIs() {
        MineTab tab = new MineTab(Robolectric.buildActivity(MainActivityNew.class).setup().get());
        TestServer.click(tab.root, com.asdfghjjkk.superiordiaryokdsakd.R.id.tab_mine);
        if (LoginStateManager.isLogin()) {
            TextView name = tab.root.findViewById(R.id.m_mine_name);
            TestServer.waitFor("the user's card", () -> name.getText().length() > 0);
        }
        return tab;
    }

    /** The row of the entry with this title. */
    public View entry(String title) {
        for (int group : new int[]{R.id.m_mine_entries, R.id.m_mine_settings}) {
            ViewGroup rows = root.findViewById(group);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView text = rows.getChildAt(i).findViewById(R.id.m_mine_entry_title);
                if (title.equals(text.getText().toString())) {
                    return rows.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /** Taps the entry and returns the screen it starts. */
    public Intent tap(String title) {
        entry(title).performClick();
        return next();
    }

    /** The screen started last. */
    public Intent next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started");
        }
        return intent;
    }

    /** The row of a list at that position, laid out as the list now stands. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
