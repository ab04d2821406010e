package com.landalix.mobile.module.home.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the city of the 漫展 list: a tapped city is posted as a sticky String (the home tab's
 * subscriber shows it and loads that city's conventions) and the screen closes.
 */
public class LocationActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        final String[] cities = getResources().getStringArray(R.array.location_cities);
        ListView listView = findViewById(R.id.lv_city);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_location_city, R.id.tv_city, cities));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            EventBus.getDefault().postSticky(cities[position]);
            finish();
        });
    }
}
