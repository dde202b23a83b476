/*
 * Binds search results to rows using the main list's row layout. Each row shows a search_data
 * entry's header drawable, title and description. A tap opens Activity_Detials with that entry's
 * fields as extras, with no ad step in between.
 */
package com.prirador.video.messenger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapter_search extends BaseAdapter
{
    public LayoutInflater l_Inflater;
    public ArrayList<search_data> data_list ;
    public ArrayList<Integer> image ;
    public String post_title, post_detail, down_link;
    public String post_header_img;
    public Intent intent;
    public Activity activity = null ;

    /**
     * Keeps a reference to the given list, so rows show whatever that list holds when getView
     * runs.
     */
    public Adapter_search(Activity activity, ArrayList<search_data> data_list)
    {
        this.activity = activity ;
        this.data_list = data_list ;
        l_Inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return data_list.size();
    }

    @Override
    public Object getItem(int position) {
        return data_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View_Holder holder;
        // Inflates a row only when none is recycled; otherwise the holder stored in the tag
        // supplies the cached child views.
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.row_custom, null);
            holder = new View_Holder();
            holder.item_image = (ImageView) convertView.findViewById(R.id.list_image);
            holder.item_title = (TextView) convertView.findViewById(R.id.list_title);
            holder.item_discription = (TextView) convertView.findViewById(R.id.list_discription);
            convertView.setTag(holder);
        } else {
            holder = (View_Holder) convertView.getTag();
        }

        // An unknown drawable name gives id 0, which leaves the image view without a background.
        int resID = activity.getResources().getIdentifier(data_list.get(position).getImage_header() , "drawable",  activity.getPackageName()) ;
        holder.item_image.setBackgroundResource(resID);
        holder.item_title.setText(data_list.get(position).getTitle_post());
        holder.item_discription.setText(data_list.get(position).getDiscription());

        // The fields are read at tap time for the captured position, and the extra keys must match
        // those Activity_Detials reads.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                post_title =  data_list.get(position).getTitle_post();
                post_detail = data_list.get(position).getDiscription();
                post_header_img = data_list.get(position).getImage_header();
                down_link = data_list.get(position).getDownload_link();

                intent = new Intent(activity,  Activity_Detials.class);
                intent.putExtra("post_title",post_title);
                intent.putExtra("post_detail",post_detail);
                intent.putExtra("post_image",post_header_img);
                intent.putExtra("download_link", down_link);

                activity.startActivity(intent);

            }

        });


        return convertView;
    }
    /**
     * Holds a row's three child views, so a recycled row needs no findViewById calls.
     */
    static  class View_Holder {
        ImageView item_image;
        TextView item_title, item_discription;

    }
}
