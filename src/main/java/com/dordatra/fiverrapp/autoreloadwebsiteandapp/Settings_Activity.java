/*
 * Hosts three settings pages in a swipeable pager with a tab strip, and exposes the live instance
 * through a static field. onCreate inflates the layout, records the instance and initialises the
 * shared preferences helper. It then builds the adapter, binds the tabs to the pager, and finally
 * swaps each tab's default label for an inflated icon-and-text view. The back arrow just finishes
 * the activity.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Adapters.FragmentAdapter;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments.Fragment_Settings;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments.Fragment_Settings1;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments.Fragment_Settings2;
import com.google.android.material.tabs.TabLayout;

public class Settings_Activity extends AppCompatActivity {
    public static Settings_Activity settings_activity;
    TabLayout tabLayout;
    private ViewPager viewpager;


    public static Settings_Activity getInstance() {
        return settings_activity;
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        setContentView(R.layout.settings_activity);
        // getInstance returns whichever Settings_Activity last ran onCreate, or null if none has
        // yet.
        settings_activity = this;
        MySharePrefs.init(this);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Settings_Activity.this.finish();
            }
        });
        this.viewpager = findViewById(R.id.viewpager);
        this.tabLayout = findViewById(R.id.tabLayout);
        addTabsMethod(this.viewpager);
        // Tabs are generated from the adapter by this call, so the custom views below can only be
        // attached afterwards. getTabAt(0) to getTabAt(2) rely on addTabsMethod having added
        // exactly three pages.
        this.tabLayout.setupWithViewPager(this.viewpager);
        // Each custom view's text and top drawable are shown in place of the page titles passed to
        // addFrag, so the empty and "ws1" titles are not what the user sees.
        TextView mytab = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        mytab.setText("Settings");
        mytab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.settings, 0, 0);
        this.tabLayout.getTabAt(0).setCustomView(mytab);

        TextView mytab2 = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        mytab2.setText("Web1 Settings");
        mytab2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.webs, 0, 0);
        this.tabLayout.getTabAt(1).setCustomView(mytab2);

        TextView mytab3 = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        mytab3.setText("Web2 Settings");
        mytab3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.webs, 0, 0);
        this.tabLayout.getTabAt(2).setCustomView(mytab3);
    }

    private void addTabsMethod(ViewPager viewPager) {
        // This behaviour keeps only the visible page in the resumed state, while its neighbours
        // stop at started. The order of addFrag calls is the tab order.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFrag(new Fragment_Settings(), "");
        adapter.addFrag(new Fragment_Settings1(), "ws1");
        adapter.addFrag(new Fragment_Settings2(), "");
        viewPager.setAdapter(adapter);
    }
}
