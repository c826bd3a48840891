package com.teltezo.alltamilnewspapers.AdapterClass;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.teltezo.alltamilnewspapers.R;

import java.util.ArrayList;
import java.util.List;

public class SmartNewsViewPagerAdapter extends FragmentPagerAdapter {

    /* This Adapter is for viewpagers of smart news
    *
    * */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept parallel to fragments. addFragment appends to both, so they stay the same length.
     */
    List<String> titles = new ArrayList<>();
    TypedArray colors;
    Context context;


// Constructor
    public SmartNewsViewPagerAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;

        //Taking color values from resources
        colors = context.getResources().obtainTypedArray(R.array.category_colors);

    }

    /**
     * The tab title given here is returned for the same position by getPageTitle and getTabAt.
     */
    public void addFragment(Fragment fragment,String title)
    {

        //Adding fragments and tabnames to lists
        fragments.add(fragment);
        titles.add(title);
    }
    
    @Override
    public int getCount() {
        //Get totalnumber of fragments
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        //Getting fragment of particular position
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //Getting tabname of particular position
        return titles.get(position);
    }
    public String getTabAt(int position){
        return titles.get(position);
    }

    public int getTabAtColor(int position){
        // Colors repeat cyclically. With 5 colors, position 7 uses index 7 % 5 = 2. An empty color
        // array would make the modulo divide by zero.
        return colors.getColor(position % colors.length(), 0);
    }
    
    
}
