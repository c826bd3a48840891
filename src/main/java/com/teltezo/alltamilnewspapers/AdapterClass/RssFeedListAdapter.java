/*
 * Feeds a RecyclerView with RSS entries, each card showing a title, date, optional image and
 * description. Items come from mRssFeedModels, with images taken from the parallel imageUrls list
 * at the same position. onCreateViewHolder inflates a card and onBindViewHolder fills it. Tapping
 * a card opens WebviewActivity with the entry's link under "url" and its title under "news".
 */
package com.teltezo.alltamilnewspapers.AdapterClass;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltezo.alltamilnewspapers.ActivityClass.WebviewActivity;
import com.teltezo.alltamilnewspapers.Model.RssFeedModel;
import com.teltezo.alltamilnewspapers.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RssFeedListAdapter extends RecyclerView.Adapter<RssFeedListAdapter.FeedModelViewHolder> {


    public static class FeedModelViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        private View rssFeedView;
        CardView card;
        TextView description;
        LinearLayout imageLayout;

        public FeedModelViewHolder(View v) {
            super(v);
            rssFeedView = v;
            image = v.findViewById(R.id.icon);
            card = v.findViewById(R.id.card_view);
            description = v.findViewById(R.id.descriptionText);
            imageLayout = v.findViewById(R.id.imageLayout);
        }
    }

    private List<RssFeedModel> mRssFeedModels;
    Context context;
    /**
     * Read by the same index as mRssFeedModels, so it needs at least as many entries. An empty
     * string means the item has no image.
     */
    ArrayList<String> imageUrls;

    public RssFeedListAdapter(List<RssFeedModel> rssFeedModels, Context context, ArrayList<String> imageUrls) {
        mRssFeedModels = rssFeedModels;
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemCount() {
        // The item count comes only from the model list, which is why imageUrls must be at least
        // this long.
        return mRssFeedModels.size();
    }

    @Override
    public void onBindViewHolder(FeedModelViewHolder feedModelViewHolder, final int i) {
        final RssFeedModel feedModel = mRssFeedModels.get(i);

        TextView rssFeedText = feedModelViewHolder.rssFeedView.findViewById(R.id.titleText);
        rssFeedText.setText(feedModel.title);

        // Each item shows the description of the following feed entry
        if (i == mRssFeedModels.size() - 1) {
            // The last entry has no following entry to borrow a description from, so the text is
            // cleared.
            feedModelViewHolder.description.setText("");
        } else {

            // For example, with three entries, item 0 shows entry 1's description and item 1 shows
            // entry 2's. If that description is empty or exactly "...", ignoring case, the view is
            // hidden.
            if (mRssFeedModels.get(i + 1).description.equalsIgnoreCase("") || mRssFeedModels.get(i + 1).description.equalsIgnoreCase("...")) {
                feedModelViewHolder.description.setVisibility(View.GONE);
            } else {
                feedModelViewHolder.description.setVisibility(View.VISIBLE);
                feedModelViewHolder.description.setText(mRssFeedModels.get(i + 1).description);
            }
        }

        TextView dateText = feedModelViewHolder.rssFeedView.findViewById(R.id.date);
        dateText.setText(feedModel.date);

        // An empty URL hides the whole image layout, so the card gets no blank image space.
        if (imageUrls.get(i).isEmpty()) {
            feedModelViewHolder.imageLayout.setVisibility(View.GONE);
        } else {
            feedModelViewHolder.imageLayout.setVisibility(View.VISIBLE);
            // Picasso loads the image asynchronously into the ImageView and shows R.drawable.logo1
            // if the load fails.
            Picasso.with(context)
                    .load(imageUrls.get(i))
                    .error(R.drawable.logo1)
                    .into(feedModelViewHolder.image);
        }

        // i and feedModel are captured at bind time. The listener is replaced on each bind.
        feedModelViewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebviewActivity.class);
                // Prefixing "" turns each value into a String, so a null field arrives as the text
                // "null".
                intent.putExtra("url", "" + mRssFeedModels.get(i).link);
                intent.putExtra("news", "" + feedModel.title);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public FeedModelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with the parent but without attaching lets the RecyclerView add the card
        // itself, while the parent's layout params still apply.
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.item_rss_feed, viewGroup, false);
        return new FeedModelViewHolder(itemView);
    }
}
