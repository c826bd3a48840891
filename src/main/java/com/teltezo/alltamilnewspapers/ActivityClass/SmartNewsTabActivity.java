/*
 * Opens a tabbed screen for one news source, chosen by a name passed in the launching intent.
 * onCreate reads that name, sets the action bar and status bar, and then calls setupViewPager.
 * setupViewPager compares the name against a fixed set of source names and fills a
 * SmartNewsViewPagerAdapter with one page per section. Each page is either an RSS feed fragment
 * built by newInstance or a web page fragment built by newWebViewInstance. The filled adapter is
 * attached to the ViewPager, which is then handed to a TabsFragment found in the layout.
 */
package com.teltezo.alltamilnewspapers.ActivityClass;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.teltezo.alltamilnewspapers.AdapterClass.SmartNewsViewPagerAdapter;
import com.teltezo.alltamilnewspapers.Fragment.RssFeedFragment;
import com.teltezo.alltamilnewspapers.Fragment.TabsFragment;
import com.teltezo.alltamilnewspapers.Fragment.WebViewFragment;
import com.teltezo.alltamilnewspapers.R;

public class SmartNewsTabActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    String newsName;
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them.
     * newWebViewInstance replaces it on each call, so it holds the most recently created web page
     * fragment, or null if none has been created yet in this process.
     */
    static WebViewFragment webViewFragment;
    LinearLayout linearLayout = null;

    private void bindId() {
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
    }

    /**
     * Builds an RSS page whose bundle carries the feed URL, the caller's position and the fixed
     * type "innerTab". Callers pass the tab index the page will occupy. For example, in the second
     * branch a web page sits at index 6, so the next feed is passed 7.
     */
    public static RssFeedFragment newInstance(String link, int position) {
        RssFeedFragment f = new RssFeedFragment();

        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putInt("position", position);
        args.putString("type", "innerTab");
        f.setArguments(args);

        return f;
    }

    /**
     * Only the URL is passed, with no position or type. The new fragment is also stored in the
     * static field before it is returned, which overwrites whatever that field held before.
     */
    public static WebViewFragment newWebViewInstance(String url) {
        webViewFragment = new WebViewFragment();

        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("url", url);
        webViewFragment.setArguments(args);

        return webViewFragment;
    }

    /**
     * Each addFragment call appends a page, so tab order equals call order. Names are compared
     * with equalsIgnoreCase, which for these Tamil-script strings amounts to an exact match. A
     * name that matches no branch, or that matches one of the empty branches, leaves the adapter
     * with zero pages. A null newsName throws NullPointerException at the first comparison.
     */
    private void setupViewPager(ViewPager viewPager) {
        // A fresh adapter is built on each call, using the activity's support FragmentManager and
        // this activity.
        SmartNewsViewPagerAdapter adapter = new SmartNewsViewPagerAdapter(getSupportFragmentManager(), SmartNewsTabActivity.this);

        if (newsName.equalsIgnoreCase("தினமலர்")) {

            adapter.addFragment(newInstance("http://rss.dinamalar.com/tamilnadunews.asp", 0), "தமிழக சிறப்புச் செய்திகள்");
            adapter.addFragment(newInstance("http://rss.dinamalar.com/?cat=pot1", 1), "பொது செய்திகள்");
            adapter.addFragment(newInstance("http://rss.dinamalar.com/?cat=ara1", 2), "அரசியல் செய்திகள்");
            adapter.addFragment(newInstance("http://rss.dinamalar.com/?cat=INL1", 3), "உலக செய்திகள்");
            adapter.addFragment(newInstance("http://rss.dinamalar.com/?cat=business1", 4), "வர்த்தக செய்திகள்");
            adapter.addFragment(newInstance("http://cinema.dinamalar.com/rss.php", 5), "சினிமா செய்திகள்");
            // This source has six feed tabs at positions 0 to 5, followed by one web page tab as
            // the seventh and last tab.
            adapter.addFragment(newWebViewInstance("http://sports.dinamalar.com/"), "விளையாட்டு செய்திகள்");

        } else if (newsName.equalsIgnoreCase("தினகரன்")) {

            adapter.addFragment(newInstance("http://www.dinakaran.com/rss_news.asp?id=10", 0), "தமிழகம்");
            adapter.addFragment(newInstance("http://www.dinakaran.com/rss_news.asp?id=26", 1), "இந்தியா");
            adapter.addFragment(newInstance("http://www.dinakaran.com/rss_news.asp?id=9", 2), "அரசியல்");
            adapter.addFragment(newInstance("http://cinema.dinakaran.com/Rss/RssKollywood.aspx", 3), "சினிமா செய்திகள்");
            adapter.addFragment(newInstance("http://www.dinakaran.com/rss_news.asp?id=16", 4), "விளையாட்டு செய்திகள்");
            adapter.addFragment(newInstance("http://www.dinakaran.com/rss_aanmeegam.asp", 5), "ஆன்மிகம்");
            // A web page tab takes a tab slot without receiving a position. This one is tab index
            // 6, which is why the feed after it is passed 7, and the later one after index 8 is
            // passed 9.
            adapter.addFragment(newWebViewInstance("http://www.dinakaran.com/rss_Dist.asp"), "மாவட்டம்");
            adapter.addFragment(newInstance("http://astrology.dinakaran.com/rss/Rsstoday.aspx", 7), "இன்றைய ராசி பலன்");
            adapter.addFragment(newWebViewInstance("http://astrology.dinakaran.com/rss/rss.aspx"), "ஜோதிடம்");
            adapter.addFragment(newInstance("http://www.dinakaran.com/rss_news.asp?id=15", 9), "வர்த்தகம்");

        } else if (newsName.equalsIgnoreCase("ஒன் இந்திய தமிழ்")) {

            adapter.addFragment(newInstance("https://tamil.oneindia.com/rss/tamil-news-fb.xml", 0), "முதல் பக்க செய்திகள்");
            adapter.addFragment(newInstance("https://tamil.oneindia.com/rss/tamil-astrology-fb.xml", 1), "ஜோதிடம்");
            adapter.addFragment(newInstance("https://tamil.oneindia.com/rss/tamil-art-culture-fb.xml", 2), "கலை & கலாச்சாரம்");
            adapter.addFragment(newInstance("https://tamil.oneindia.com/rss/tamil-memes-fb.xml", 3), "மீம்ஸ்");
            adapter.addFragment(newInstance("https://tamil.oneindia.com/rss/tamil-sports-cricket-fb.xml", 4), "கிரிக்கெட் செய்திகள்");
            adapter.addFragment(newInstance("https://tamil.oneindia.com/rss/tamil-sports-fb.xml", 5), "விளையாட்டு செய்திகள்");

        } else if (newsName.equalsIgnoreCase("தி இந்து தமிழ்")) {

            adapter.addFragment(newInstance("http://tamil.thehindu.com/rss/", 0), "முதல் பக்க செய்திகள்");
            adapter.addFragment(newInstance("http://tamil.thehindu.com/tamilnadu/rss/", 1), "தமிழகம்");
            adapter.addFragment(newInstance("http://tamil.thehindu.com/india/rss/", 2), "இந்தியா");
            adapter.addFragment(newInstance("http://tamil.thehindu.com/world/rss", 3), "உலகம்");
            adapter.addFragment(newInstance("http://tamil.thehindu.com/sports/rss", 4), "விளையாட்டு செய்திகள்");
            adapter.addFragment(newInstance("http://tamil.thehindu.com/cinema/rss", 5), "சினிமா");
            adapter.addFragment(newInstance("http://tamil.thehindu.com/opinion/rss", 6), "சிந்தனைக் களம்");

        } else if (newsName.equalsIgnoreCase("தினத்தந்தி")) {

            // This source and the ones below that use only newWebViewInstance are shown entirely
            // as web pages, with no RSS tabs.
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/News/State"), "மாநில செய்திகள்");
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/News/India"), "தேசிய செய்திகள்");
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/News/World"), "உலக செய்திகள்");
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/Cinema"), "சினிமா");
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/Sports"), "விளையாட்டுச்செய்திகள்");
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/Districts/Chennai"), "மாவட்ட செய்திகள்");
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/Astrology/AstroBenefits"), "ஜோதிடம்");
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/Others/Devotional"), "ஆன்மிக செய்திகள்");
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/News/Puducherry"), "புதுச்சேரி");
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/News/Karnataka/Bangalore"), "பெங்களூரு");
            adapter.addFragment(newWebViewInstance("http://www.dailythanthi.com/News/Maharashtra/Mumbai"), "மும்பை");

        } else if (newsName.equalsIgnoreCase("பிபிசி தமிழ்")) {

            adapter.addFragment(newWebViewInstance("http://www.bbc.com/tamil/global"), "உலகம்");
            adapter.addFragment(newWebViewInstance("http://www.bbc.com/tamil/india"), "இந்தியா");
            adapter.addFragment(newWebViewInstance("http://www.bbc.com/tamil/science"), "அறிவியல்");
            adapter.addFragment(newWebViewInstance("http://www.bbc.com/tamil/sport"), "விளையாட்டு");
            adapter.addFragment(newWebViewInstance("http://www.bbc.com/tamil/arts_and_culture"), "கலை & கலாச்சாரம்");
            adapter.addFragment(newWebViewInstance("http://www.bbc.com/tamil/topics/2611f753-ece7-47ea-9782-f912bc1e4088"), "சினிமா");

        } else if (newsName.equalsIgnoreCase("கூகுள் தமிழ்") || newsName.equalsIgnoreCase("தினமணி")
                || newsName.equalsIgnoreCase("தமிழ் முரசு") || newsName.equalsIgnoreCase("வெப்துனியா")) {

        } else if (newsName.equalsIgnoreCase("மாலை மலர்")) {

            // All seven tabs for this source are feeds, so positions run from 0 to 6 without gaps.
            adapter.addFragment(newInstance("http://www.maalaimalar.com/SectionRSS/News/TopNews", 0), "தலைப்புச்செய்திகள்");
            adapter.addFragment(newInstance("http://www.maalaimalar.com/SectionRSS/News/National", 1), "தேசியச்செய்திகள்");
            adapter.addFragment(newInstance("http://www.maalaimalar.com/SectionRSS/News/World", 2), "உலகச்செய்திகள்");
            adapter.addFragment(newInstance("http://www.maalaimalar.com/SectionRSS/News/State", 3), "மாநிலச்செய்திகள்");
            adapter.addFragment(newInstance("http://www.maalaimalar.com/SectionRSS/News/Sports", 4), "விளையாட்டுச்செய்திகள்");
            adapter.addFragment(newInstance("http://www.maalaimalar.com/SectionRSS/Cinema/CinemaNews", 5), "சினிமா செய்திகள்");
            adapter.addFragment(newInstance("http://www.maalaimalar.com/SectionRSS/Devotional/MainFasts", 6), "ஆன்மிகம்");

        } else if (newsName.equalsIgnoreCase("பாலிமர் செய்தி")) {

            adapter.addFragment(newWebViewInstance("https://www.polimernews.com/category/justin/"), "சற்றுமுன்");
            adapter.addFragment(newWebViewInstance("https://www.polimernews.com/category/tamilnadu/"), "தமிழகம்");
            adapter.addFragment(newWebViewInstance("https://www.polimernews.com/category/tamilnadu/chennai/"), "சென்னை");
            adapter.addFragment(newWebViewInstance("https://www.polimernews.com/category/political/"), "அரசியல்");
            adapter.addFragment(newWebViewInstance("https://www.polimernews.com/category/gen/"), "மாவட்டம்");
            adapter.addFragment(newWebViewInstance("https://www.polimernews.com/category/india/"), "இந்தியா");
            adapter.addFragment(newWebViewInstance("https://www.polimernews.com/category/world/"), "உலகம்");
            adapter.addFragment(newWebViewInstance("https://www.polimernews.com/category/cinema/"), "சினிமா");
            adapter.addFragment(newWebViewInstance("https://www.polimernews.com/category/sports/"), "விளையாட்டு");

        } else if (newsName.equalsIgnoreCase("ஜீ தமிழ்")) {

            adapter.addFragment(newWebViewInstance("http://zeenews.india.com/tamil/tamil-nadu"), "தமிழகம்");
            adapter.addFragment(newWebViewInstance("http://zeenews.india.com/tamil/india"), "இந்தியா");
            adapter.addFragment(newWebViewInstance("http://zeenews.india.com/tamil/world"), "உலகம்");
            adapter.addFragment(newWebViewInstance("http://zeenews.india.com/tamil/sports"), "விளையாட்டு");
            adapter.addFragment(newWebViewInstance("http://zeenews.india.com/tamil/movies"), "சினிமா");
            // The title starts with a space, and that space stays part of the tab label.
            adapter.addFragment(newWebViewInstance("http://zeenews.india.com/tamil/health"), " ஆரோக்கியம்");
        } else if (!newsName.equalsIgnoreCase("என்தமிழ்")) {

            if (newsName.equalsIgnoreCase("வீரகேசரி")) {

            }

        }

        // The adapter is set only after all pages are added, so the pager sees the full page count
        // when the adapter is attached.
        viewPager.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findFragmentById and findViewById calls below, because both
        // search this layout.
        setContentView(R.layout.activity_smat_news_tab);
        // getExtras returns null when the launching intent has no extras, and then this line
        // throws. The name read here drives both the title and the choice of tabs.
        newsName = getIntent().getExtras().getString("newsName");

        // getSupportActionBar returns null when the theme has no action bar, in which case these
        // two calls throw. Otherwise the title becomes the source name and the up arrow is shown.
        getSupportActionBar().setTitle(newsName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setStatusBarColor exists only from API 21. The flag lets the window draw the status bar
        // background, so that the color set next is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // The cast assumes the fragment under this id is a TabsFragment. If no fragment is found,
        // the result is null and the setViewPager call below throws.
        TabsFragment fragment = (TabsFragment) getSupportFragmentManager().findFragmentById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        // viewPager must be assigned and newsName read before this call, since setupViewPager uses
        // both. The pager is handed to the fragment only after it has its adapter.
        setupViewPager(viewPager);
        fragment.setViewPager(viewPager, 1);

    }
}
