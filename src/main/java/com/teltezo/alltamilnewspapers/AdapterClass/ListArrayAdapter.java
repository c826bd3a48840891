/*
 * Binds an array of ListModel items to rows, showing each model's icon and title. The view lookups
 * are done once per inflated row and kept in a ListModelHolder stored as the row's tag. Recycled
 * rows then reuse those views directly.
 */
package com.teltezo.alltamilnewspapers.AdapterClass;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltezo.alltamilnewspapers.Model.ListModel;
import com.teltezo.alltamilnewspapers.R;

public class ListArrayAdapter extends ArrayAdapter<ListModel>{
    Context context;
    int layoutResId;    
    ListModel models[]=null;

    public ListArrayAdapter(Context context, int layoutResId, ListModel[] data) {
        super(context, layoutResId, data);

        this.layoutResId = layoutResId;
        this.context = context;
        this.models = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ListModelHolder holder = null;

        if(row == null)
        {
            // The context is cast to Activity, so this adapter must be built with an Activity
            // context, or the cast throws ClassCastException.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);

            holder = new ListModelHolder();
            holder.icon = row.findViewById(R.id.liv1);
            holder.title = row.findViewById(R.id.ltv1);

            row.setTag(holder);
        }
        else
        {
            // A recycled row already carries the holder set when it was first inflated, so no
            // findViewById calls are repeated.
            holder = (ListModelHolder)row.getTag();
        }

        ListModel model = models[position];

        holder.title.setText(model.title);
        // The icon is set as the image content, and each bind replaces what a recycled row showed
        // before.
        holder.icon.setImageResource(model.icon);

        return row;
    }

    static class ListModelHolder
    {
        ImageView icon;
        TextView title;
    }
}
