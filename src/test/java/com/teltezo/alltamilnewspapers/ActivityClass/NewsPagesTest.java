/*
 * Drives the app from MainActivity's paper list into the two kinds of paper screen: a single page
 * in WebviewActivity and a tabbed SmartNewsTabActivity. tapPaper finds a row by its title and
 * returns the intent its click started. openTabs feeds that intent into a new
 * SmartNewsTabActivity, and tabsOf reaches the TabLayout that serves as the view of the fragment
 * under R.id.tabs. Each test builds its own activities, so no state carries between tests.
 */
package com.teltezo.alltamilnewspapers.ActivityClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltezo.alltamilnewspapers.AdapterClass.SmartNewsViewPagerAdapter;
import com.teltezo.alltamilnewspapers.Fragment.WebViewFragment;
import com.teltezo.alltamilnewspapers.Model.ListModel;
import com.teltezo.alltamilnewspapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsPagesTest {

    /** Taps the paper in MainActivity's list and returns the intent that the tap started. */
    private static Intent tapPaper(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listview1);
        // Every row is checked rather than stopping at the first match. If no title matches,
        // nothing is clicked and getNextStartedActivity returns null.
        for (int i = 0; i < list.getCount(); i++) {
            if (((ListModel) list.getItemAtPosition(i)).title.equals(name)) {
                shadowOf(list).performItemClick(i);
            }
        }
        return shadowOf(main).getNextStartedActivity();
    }

    private static SmartNewsTabActivity openTabs() {
        Intent intent = tapPaper("தினகரன்");
        // Fails early if the tapped paper opened some other screen, before the tab activity is
        // built from the intent.
        assertEquals(SmartNewsTabActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SmartNewsTabActivity.class, intent).setup().get();
    }

    private static TabLayout tabsOf(SmartNewsTabActivity activity) {
        // The cast holds because TabsFragment returns its TabLayout as its whole view.
        return (TabLayout) activity.getSupportFragmentManager().findFragmentById(R.id.tabs).getView();
    }

    @Test
    public void aWebPaperOpensAsOnePageUnderItsName() {
        Intent intent = tapPaper("தினமணி");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();

        assertEquals("தினமணி", page.getSupportActionBar().getTitle());
        // WebviewActivity sets a bare WebView as its content, so the WebView is the first child of
        // the content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://www.dinamani.com", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aTabbedPaperShowsItsSectionsAsColouredTabs() {
        SmartNewsTabActivity activity = openTabs();
        TabLayout tabs = tabsOf(activity);
        SmartNewsViewPagerAdapter adapter = (SmartNewsViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        String[] sections = {"தமிழகம்", "இந்தியா", "அரசியல்", "சினிமா செய்திகள்", "விளையாட்டு செய்திகள்",
                "ஆன்மிகம்", "மாவட்டம்", "இன்றைய ராசி பலன்", "ஜோதிடம்", "வர்த்தகம்"};

        assertEquals("தினகரன்", activity.getSupportActionBar().getTitle());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(sections.length, tabs.getTabCount());
        for (int i = 0; i < sections.length; i++) {
            TextView tab = (TextView) tabs.getTabAt(i).getCustomView();
            assertEquals(sections[i], tab.getText().toString());
            // Each tab's background must be a ColorDrawable that holds the colour the adapter
            // reports for the same position.
            assertEquals(adapter.getTabAtColor(i), ((ColorDrawable) tab.getBackground()).getColor());
        }
        // The activity is expected to open on the second section, position 1.
        assertEquals(1, tabs.getSelectedTabPosition());

        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void aWebPageTabLoadsItsUrl() {
        SmartNewsTabActivity activity = openTabs();
        // Idling the main looper runs the work the tab selection posted, so the pager and the
        // page's view have settled before the checks.
        tabsOf(activity).getTabAt(6).select();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(6, pager.getCurrentItem());
        WebViewFragment page = (WebViewFragment) ((SmartNewsViewPagerAdapter) pager.getAdapter()).getItem(6);
        assertEquals("http://www.dinakaran.com/rss_Dist.asp", shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }
}
