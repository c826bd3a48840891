/*
 * Shows the list of Tamil newspapers, narrowed to the reader's saved choice, and lets the reader
 * edit that choice in a multi-select dialog opened from the floating button. The choice is kept in
 * the SharedPreferences file MyUserChoice, under a key of the same name, as a comma-joined list of
 * names. getSavedItems builds that string from the dialog and SaveSelections stores it.
 * LoadSelections reads it back to tick the dialog, and loadSavedSelection reads it to rebuild the
 * main list. A tap on a row opens WebviewActivity or SmartNewsTabActivity with that paper's URL
 * and name.
 */
package com.teltezo.alltamilnewspapers.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.teltezo.alltamilnewspapers.ActivityClass.SmartNewsTabActivity;
import com.teltezo.alltamilnewspapers.ActivityClass.WebviewActivity;
import com.teltezo.alltamilnewspapers.AdapterClass.ListArrayAdapter;
import com.teltezo.alltamilnewspapers.GoogleAnalyticsHelper;
import com.teltezo.alltamilnewspapers.Model.ListModel;
import com.teltezo.alltamilnewspapers.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public
class AllNewsListFragment extends Fragment
{
    public static final String MyPREFERENCES = "MyUserChoice";
    ListView newsListView,dialogListView;
    SharedPreferences preferences;
    /**
     * newsNames, newsUrls and newsIcons are parallel arrays: index i in each describes the same
     * paper, so any entry added or removed must change all three at the same position.
     */
    String newsNames[] = {
            "தினமலர்",
            "தினகரன்",
            "ஒன் இந்திய தமிழ்",
            "தி இந்து தமிழ்",
            "தினத்தந்தி",
            "பிபிசி தமிழ்",
            "கூகுள் தமிழ்",
            "தினமணி",
            "தமிழ் முரசு",
            "வெப்துனியா",
            "மாலை மலர்",
            "பாலிமர் செய்தி",
            "ஜீ தமிழ்",
            "என்தமிழ்",
            "தின பூமி"
    };
    /**
     * selectedNames and selectedUrls, like selectedIcons, are filled by loadSavedSelection in the
     * stored order and back the filtered list's click handling.
     */
    String selectedNames[],newsUrls[] = {
            "",
            "",
            "",
            "",
            "",
            "",
            "https://news.google.com/news/headlines?ned=ta_in&hl=ta&gl=IN",
            "http://www.dinamani.com",
            "http://www.tamilmurasu.org",
            "http://m-tamil.webdunia.com",
            "https://www.maalaimalar.com/",
            "",
            "",
            "http://www.ntamil.com",
            "http://www.thinaboomi.com/"
    },selectedUrls[];


    Integer newsIcons[] = {
            R.drawable.img3,
            R.drawable.img2,
            R.drawable.img11,
            R.drawable.img4,
            R.drawable.img1,
            R.drawable.img6,
            R.drawable.img5,
            R.drawable.img8,
            R.drawable.img10,
            R.drawable.img12,
            R.drawable.malaimalar,
            R.drawable.polimer_news,
            R.drawable.zee_news,
            R.drawable.img21,
            R.drawable.thinaboomi
    },selectedIcons[];

    public
    AllNewsListFragment()
    {

    }
    ArrayAdapter<String> dialogAdapter;
    /**
     * Next free slot in the selected arrays during loadSavedSelection; it is reset to 0 at the
     * start of each load.
     */
    int selectedCount = 0;


    /**
     * Unticks every dialog row. It needs dialogListView to exist with its adapter set, which
     * happens only once the settings dialog has been opened.
     */
    private
    void ClearSelections()
    {

        int count = dialogListView.getAdapter()
                               .getCount();

        for(int i = 0; i < count; i++)
        {

            dialogListView.setItemChecked(i, false);

        }

    }


    /**
     * Ticks the dialog rows named in the stored choice and unticks the rest. It relies on
     * preferences and dialogListView having been set by the dialog's click handler.
     */
    private
    void LoadSelections()
    {
        ClearSelections();

        ArrayList<String> selectedItems = new ArrayList<>();

        String tempList = "";

        if(preferences.contains("MyUserChoice"))
        {

            tempList = preferences.getString("MyUserChoice", "");

            selectedItems.addAll( Arrays.asList( tempList.split( ",")));


            if(selectedItems.isEmpty())
            {
                int count = dialogListView.getAdapter()
                                       .getCount();

                for(int i = 0; i < count; i++)
                {
                    dialogListView.setItemChecked(i, true);

                }

            }
            int count = dialogListView.getAdapter()
                                   .getCount();
            for(int i = 0; i < count; i++)
            {
                // The adapter items are the newsNames strings, and List.contains compares with
                // equals, so a row is ticked only on an exact name match.
                if(selectedItems.contains((dialogListView.getAdapter()
                                                       .getItem(i))))
                {
                    dialogListView.setItemChecked(i, true);

                }

                else
                {
                    dialogListView.setItemChecked(i, false);

                }

            }

        }

    }

    /**
     * Overwrites the stored choice with the names ticked right now in the open dialog.
     */
    private
    void SaveSelections()
    {

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("MyUserChoice", getSavedItems());
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // loadSavedSelection call that follows already sees the new string.
        editor.apply();
    }

    /**
     * Joins the ticked row names in list order, putting a comma before every name but the first.
     * For example, with rows 0 and 7 ticked the result is "தினமலர்,தினமணி".
     */
    private
    String getSavedItems()
    {
        String save = "";

        int count = dialogListView.getAdapter()
                               .getCount();

        for(int i = 0; i < count; i++)

        {

            if(dialogListView.isItemChecked(i))
            {
                if(save.length() > 0)
                {
                    save += "," + dialogListView.getItemAtPosition(i);
                }

                else
                {
                    save += dialogListView.getItemAtPosition(i);
                }

            }

        }

        return save;
    }
    /**
     * Rebuilds the main list. With a stored choice it shows only those papers; without one it
     * shows all of newsNames. It also installs the matching click listener.
     */
    public
    void loadSavedSelection()
    {

        ArrayList<String> selectedItems = new ArrayList<>();

        selectedCount = 0;
        String tempList = "";

        // Reloaded on every call, so preferences is set before LoadSelections or SaveSelections
        // can use it.
        preferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        if(preferences.contains("MyUserChoice"))
        {

            tempList = preferences.getString("MyUserChoice", "");

            selectedItems.addAll( Arrays.asList( tempList.split( ",")));

            selectedNames = new String[selectedItems.size()];
            selectedIcons = new Integer[selectedItems.size()];
            selectedUrls = new String[selectedItems.size()];


            // For each stored entry in stored order, copies the name, icon and URL of every
            // newsNames element that the entry contains as a substring into the next selected
            // slot.
            for(int j = 0; j < selectedItems.size(); j++)
            {
               for( int i = 0; i < newsNames.length; i++)
                {

                    if(selectedItems.get(j)
                              .contains(newsNames[i]))
                    {
                        selectedNames[selectedCount] = newsNames[i];
                        selectedIcons[selectedCount] = newsIcons[i];
                        selectedUrls[selectedCount] = newsUrls[i];

                        selectedCount++;

                    }
                }
            }

            // The model array has one element per stored entry, and element i pairs
            // selectedIcons[i] with selectedNames[i].
            ListModel[] listModel = new ListModel[selectedNames.length];

            for(int i = 0; i < selectedNames.length; i++)
            {
                listModel[i] = new ListModel(selectedIcons[i], selectedNames[i]);
            }

            ListArrayAdapter adapter = new ListArrayAdapter(getActivity(), R.layout.model,
                                                            listModel);

            newsListView.setAdapter(adapter);
            // Position i indexes selectedNames and selectedUrls because the adapter was built from
            // them in the same order.
            newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public
                void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                {

                    GoogleAnalyticsHelper.pushbtnClickedEvent(getActivity(),selectedNames[i]+" Newspaper Selected");

                    // The seven names tested here are exactly the entries that have a URL in
                    // newsUrls; these open in WebviewActivity, and every other paper goes to
                    // SmartNewsTabActivity.
                    if(selectedNames[i].equalsIgnoreCase("தினமணி") || selectedNames[i].equalsIgnoreCase("தமிழ் முரசு") || selectedNames[i].equalsIgnoreCase("தின பூமி")||
                            selectedNames[i].equalsIgnoreCase("என்தமிழ்") || selectedNames[i].equalsIgnoreCase("கூகுள் தமிழ்")||
                            selectedNames[i].equalsIgnoreCase("வெப்துனியா")||
                            selectedNames[i].equalsIgnoreCase("மாலை மலர்"))

                    {
                        startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra( "url", "" + selectedUrls[i]).putExtra("news",""+selectedNames[i]));
                    }else {
                    final Intent intent = new Intent(getActivity(), SmartNewsTabActivity.class);
                    intent.putExtra("url", "" + selectedUrls[i]);
                    intent.putExtra("newsName",""+selectedNames[i]);
                    startActivity(intent);

                }


                }
            });

        }
    else {

            // No choice stored yet: every paper is listed, in newsNames order.
            ListModel[] listModel = new ListModel[newsNames.length];

            for (int i = 0; i < newsNames.length; i++) {
                listModel[i] = new ListModel(newsIcons[i], newsNames[i]);
            }

            ListArrayAdapter adapter = new ListArrayAdapter(getActivity(), R.layout.model,
                    listModel);
            // getView() is non-null only after onCreateView has returned, so this method must not
            // run earlier.
            newsListView = getView().findViewById(R.id.listview1);
            newsListView.setAdapter(adapter);

            newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public
                void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    GoogleAnalyticsHelper.pushbtnClickedEvent(getActivity(),newsNames[i]+" Newspaper Selected");

                    if(newsNames[i].equalsIgnoreCase("தினமணி") || newsNames[i].equalsIgnoreCase("தமிழ் முரசு") || newsNames[i].equalsIgnoreCase("தின பூமி")||
                            newsNames[i].equalsIgnoreCase("என்தமிழ்") || newsNames[i].equalsIgnoreCase("கூகுள் தமிழ்")||
                            newsNames[i].equalsIgnoreCase("வெப்துனியா")||
                            newsNames[i].equalsIgnoreCase("மாலை மலர்"))

                    {
                        // Here position i indexes newsNames and newsUrls directly, because the
                        // adapter holds every paper in array order.
                        startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra( "url", "" + newsUrls[i]).putExtra("news",""+newsNames[i]));
                    }else {
                        final Intent intent = new Intent(getActivity(), SmartNewsTabActivity.class);
                        intent.putExtra("url", "" + newsUrls[i]);
                        intent.putExtra("news",""+newsNames[i]);
                        intent.putExtra("newsName",""+newsNames[i]);
                        startActivity(intent);

                    }
                }
            });
        }


    }


    /**
     * Requests a banner ad, wires the settings button and its dialog, and then fills the main list
     * for the first time.
     */
    @Override
    public
    void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        AdView mAdView = getView().findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        // Created once over newsNames and reused each time the dialog opens, so dialog row i is
        // always newsNames[i].
        dialogAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_setting_list,
                                           newsNames);

        FloatingActionButton fab = getView().findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public
            void onClick(View v)
            {

                GoogleAnalyticsHelper.pushbtnClickedEvent(getActivity(),"Settings Clicked");

                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.customdialog);
                dialog.show();

                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/bebas.otf");

                TextView tv1 = dialog.findViewById(R.id.tv1);
                tv1.setTypeface(type);


                Button okay = dialog.findViewById(R.id.b1);
                okay.setTypeface(type);

                // Reassigned each time the dialog opens, so the selection helpers always act on
                // the most recent dialog.
                dialogListView = dialog.findViewById(R.id.dialog_listview);

                dialogListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

                dialogListView.setAdapter(dialogAdapter);




                preferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                // When no choice has been saved, every row starts ticked, which matches the
                // unfiltered list that loadSavedSelection shows in that case.
                if(preferences.contains("MyUserChoice"))
                {

                    LoadSelections();

                }

                else
                {
                    int count = dialogListView.getAdapter()
                                           .getCount();

                    for(int i = 0; i < count; i++)
                    {
                        dialogListView.setItemChecked(i, true);

                    }

                }

                okay.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public
                    void onClick(View v)
                    {

                        // Saving and reloading happen only if at least one row is ticked. If none
                        // is ticked, the stored choice and the main list stay unchanged, and the
                        // dialog still closes.
                        int count = dialogListView.getCount();
                        SparseBooleanArray checked = dialogListView.getCheckedItemPositions();

                        for(int i = 0; i < count; i++)
                        {

                            if(checked.get(i))
                            {
                                SaveSelections();
                                loadSavedSelection();
                            }

                        }

                        dialog.cancel();

                    }
                });

            }

        });


        // Must be assigned before loadSavedSelection, because its stored-choice branch uses
        // newsListView without looking it up again.
        newsListView = getView().findViewById(R.id.listview1);

        loadSavedSelection();

    }

    @Nullable
    @Override
    public
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        // Inflated without attaching to the container; onActivityCreated looks up its views later
        // through getView.
        return inflater.inflate(R.layout.content_main, container, false);
    }
}
