/*
 * Feeds the main list: each row shows a data entry's header drawable, title and description, and a
 * tap leads to Activity_Detials with that entry's fields as extras. When a network is present, a
 * tap first shows a progress dialog and requests an interstitial. The ad listener then shows the
 * ad when it loads, or opens the details if loading fails or after the ad is closed. With no
 * network the details open at once.
 */
package com.prirador.video.messenger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Adapter_ListView extends BaseAdapter
{
    public LayoutInflater l_Inflater;
    public ArrayList<data> data_list ;
    public ArrayList<Integer> image ;
    public String post_title, post_detail, down_link;
    public String post_header_img;
    public Intent intent;
    public Activity activity = null ;
    public ProgressDialog progress;
    /**
     * Last tapped row, which the ad callbacks read to know which entry to open; static, so every
     * instance shares it and each tap overwrites it.
     */
    public static int pos;

    public InterstitialAd interstitial;

    /**
     * Creates the progress dialog and interstitial once, so every row's tap reuses them; the ad
     * unit id comes from the admob_interstitial_id string resource.
     */
    public Adapter_ListView(Activity activity, ArrayList<data> data_list)
    {
        this.activity = activity ;
        this.data_list = data_list ;
        l_Inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progress = new ProgressDialog(activity);
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getString(R.string.admob_interstitial_id));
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
        // A null convertView means no recycled row is available, so one is inflated and its child
        // views are cached in a View_Holder tag; recycled rows reuse that tag.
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

        // Header images are looked up by drawable name; an unknown name gives id 0, which clears
        // the row's image.
        int resID = activity.getResources().getIdentifier(data_list.get(position).getImage_header() , "drawable",  activity.getPackageName()) ;
        holder.item_image.setBackgroundResource(resID);
        holder.item_title.setText(data_list.get(position).getTitle_post());
        holder.item_discription.setText(data_list.get(position).getDiscription());

        // A new listener is set on every bind, so a recycled row opens the position it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                pos = position ;

                // Show the interstitial first when online, otherwise open the details directly
                if(isNetworkConnected())
                {
                    progress.setTitle("Loading");
                    progress.setMessage("Wait while loading...");
                    progress.show();

                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitial.loadAd(adRequest);

                    // The callbacks end the flow: on load the dialog closes and the ad shows, on
                    // failure the dialog closes and the details open, and when the ad is closed
                    // the details open.
                    interstitial.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdLoaded() {
                            progress.dismiss();
                            displayInterstitial();

                        }
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            progress.dismiss();
                            Start_Activity(pos) ;

                        }
                        @Override
                        public void onAdClosed()
                        {
                            Start_Activity(pos) ;

                        }

                    });

                }
                else{
                    Start_Activity(pos) ;

                }

                displayInterstitial();

            }

        });

        return convertView;
    }

    /**
     * Treats any active network as connected; a null active network means offline.
     */
    private boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false ;
        } else
            return true ;
    }

    /**
     * Copies the four fields of the entry at position into the extra keys that Activity_Detials
     * reads; position must lie within data_list.
     */
    public void Start_Activity(int position)
    {

        post_title =  data_list.get(position).getTitle_post();
        post_detail = data_list.get(position).getDiscription();
        post_header_img = data_list.get(position).getImage_header();
        down_link = data_list.get(position).getDownload_link();

        intent = new Intent(activity,  Activity_Detials.class);
        intent.putExtra("post_title",post_title);
        intent.putExtra("post_detail",post_detail);
        intent.putExtra("post_image",post_header_img);
        intent.putExtra("download_link",down_link);

        activity.startActivity(intent);

    }

    /**
     * Shows the ad only once it has finished loading, so an earlier call does nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    static  class View_Holder {
        ImageView item_image;
        TextView item_title, item_discription;

    }

}
