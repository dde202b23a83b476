/*
 * Lists the posts whose titles matched the last search by passing MainActivity's static
 * search_data_list to an Adapter_search, whose rows open the details screen; a banner ad also
 * loads.
 */
package com.prirador.video.messenger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity_Search extends Activity {

    Adapter_search list_view_adapter ;
    ListView list_view ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        list_view = (ListView)findViewById(R.id.listView);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The list comes from MainActivity's static field, so MainActivity must fill it before it
        // starts this screen.
        list_view_adapter = new Adapter_search(this, MainActivity.search_data_list);
        list_view.setAdapter(list_view_adapter);


    }

}
