package com.teltezo.alltamilnewspapers.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.teltezo.alltamilnewspapers.AdapterClass.RssFeedListAdapter;
import com.teltezo.alltamilnewspapers.Model.RssFeedModel;
import com.teltezo.alltamilnewspapers.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A tab that lists the items of the RSS feed at its "link" argument as cards, newest day first.
 */
public class RssFeedFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        new FetchFeedTask(recyclerView).execute(getArguments().getString("link"));
        return recyclerView;
    }

    /**
     * Downloads and parses the feed off the main thread. A feed that fails leaves the list empty
     * and shows a short message.
     */
    static class FetchFeedTask extends AsyncTask<String, Void, List<RssFeedModel>> {
        RecyclerView recyclerView;

        FetchFeedTask(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        protected List<RssFeedModel> doInBackground(String... links) {
            try {
                InputStream inputStream = new URL(links[0]).openStream();
                try {
                    return parseFeed(inputStream);
                } finally {
                    inputStream.close();
                }
            } catch (Exception e) {
                Log.e("RssFeedFragment", "Could not load " + links[0], e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<RssFeedModel> models) {
            if (models == null) {
                Toast.makeText(recyclerView.getContext(), R.string.no_news, Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<String> imageUrls = new ArrayList<>();
            for (RssFeedModel model : models) {
                imageUrls.add(model.image);
            }
            recyclerView.setAdapter(new RssFeedListAdapter(models, recyclerView.getContext(), imageUrls));
        }
    }

    /**
     * Reads each item's title, link, description text, pubDate (as RssFeedModel's
     * "dd-MM-yyyy h:mm a" when it is RFC 822) and image URL (empty when it has none), sorted
     * newest day first.
     */
    static List<RssFeedModel> parseFeed(InputStream inputStream) throws Exception {
        SimpleDateFormat pubDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy h:mm a");
        List<RssFeedModel> models = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, null);
        String title = "", link = "", description = "", date = "", image = "";
        boolean inItem = false;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG && name.equals("item")) {
                inItem = true;
                title = link = description = date = image = "";
            } else if (event == XmlPullParser.END_TAG && name.equals("item")) {
                inItem = false;
                models.add(new RssFeedModel(title, link, description, image, date));
            } else if (event != XmlPullParser.START_TAG || !inItem) {
                continue;
            } else if (name.equals("title")) {
                title = parser.nextText().trim();
            } else if (name.equals("link")) {
                link = parser.nextText().trim();
            } else if (name.equals("description")) {
                // Html drops the markup; an image in it leaves an object character behind.
                description = Html.fromHtml(parser.nextText()).toString().replace("\uFFFC", "").trim();
            } else if (name.equals("pubDate")) {
                date = parser.nextText().trim();
                try {
                    date = dateFormat.format(pubDateFormat.parse(date));
                } catch (ParseException e) {
                    // Kept as written; RssFeedModel orders it as the oldest.
                }
            } else if (image.isEmpty() && (name.equals("enclosure") || name.equals("content") || name.equals("thumbnail"))) {
                // An enclosure, or media:content or media:thumbnail by their local names.
                image = parser.getAttributeValue(null, "url");
            }
        }
        Collections.sort(models, Collections.<RssFeedModel>reverseOrder());
        return models;
    }
}
