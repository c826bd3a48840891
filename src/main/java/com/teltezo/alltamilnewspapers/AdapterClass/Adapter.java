/*
 * Fills a list from two parallel arrays, giving each row a title in the bebas font and an icon.
 * Row views are inflated from R.layout.model only when the list has none to reuse.
 */
package com.teltezo.alltamilnewspapers.AdapterClass;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltezo.alltamilnewspapers.R;

public class Adapter extends ArrayAdapter
{
	Context context;
	String[] titles=new String[] {};
	Integer[] icons=new Integer[] {};
	LayoutInflater inflater;
	public Adapter(Context ctx,String[] titles,Integer[] icons)
	{
		super(ctx,R.layout.model,titles);
		this.context=ctx;
		this.titles=titles;
		this.icons=icons;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// Only a fresh row is inflated. A recycled convertView is used again, but its title and
		// icon are still looked up and overwritten below.
		if(convertView == null)
		{
			// inflate the layout
			inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView =inflater.inflate(R.layout.model, parent, false);
		}
        ViewHolder holder = new ViewHolder();
		holder.title = convertView.findViewById(R.id.ltv1);
		holder.icon = convertView.findViewById(R.id.liv1);
		// The font is loaded from the asset fonts/bebas.otf on each call, then applied to the
		// title.
		Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/bebas.otf");
		holder.title.setTypeface(face);
		convertView.setTag(holder);
		
		holder.title.setText(titles[position]);
		// icons is indexed by the same position as titles, so it must hold at least as many
		// entries as titles.
		holder.icon.setBackgroundResource(icons[position]);
		return convertView;
	}
	public class ViewHolder
	{
		TextView title;
		ImageView icon;
	}

}
