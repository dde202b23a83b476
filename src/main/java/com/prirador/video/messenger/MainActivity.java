/*
 * Main screen: fills your_data with the built-in posts and shows them in a parallax list with a
 * header image. It also offers a title search. A search copies each post whose title contains the
 * typed text, ignoring case, into the static search_data_list. If at least one post matched, it
 * starts Activity_Search, which reads that list. Row taps go through Adapter_ListView to the
 * details screen. A banner ad loads on creation, and PollFish is initialised on each resume.
 */
package com.prirador.video.messenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;

import java.util.ArrayList;

public class MainActivity extends Activity {

    public Adapter_ListView list_view_adapter;
    private ParallaxScollListView list_view;
    /**
     * Built by put_data_here, which onCreate calls before the adapter is made from it and before
     * any search can run.
     */
    public ArrayList<data> your_data ;
    public boolean match_found;

    /**
     * Static so Activity_Search can read it; rebuilt on each non-empty search and left unchanged
     * when the text is empty.
     */
    public static ArrayList<search_data> search_data_list;
    public String search_txt, post_title, post_detail;
    public Intent intent;
    public Integer post_header_img;
    public ImageButton button_Search;
    public EditText search_view;
    public static MainActivity mc ;
    View header ;
    private ImageView mImageView ;
    public static InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Must run before the adapter below is built and before any search, since both read
        // your_data.
        put_data_here();

        button_Search = (ImageButton) findViewById(R.id.s_buton);
        search_view = (EditText) findViewById(R.id.searchv);

        button_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                search_txt = search_view.getText().toString() ;

                // An empty query does nothing, so search_data_list keeps what the last search put
                // there.
                if(!search_txt.isEmpty())
                {
                    search_data_list = new ArrayList<>();
                    match_found = false;
                    for(int i = 0 ; i < your_data.size() ; i++ )
                    {

                        // Matches substrings of the title only, ignoring case; for example, a
                        // query "TAN" matches a title "Tangent", but text found only in the
                        // description never matches.
                        if(your_data.get(i).getTitle_post().toLowerCase().contains(search_txt.toLowerCase()))
                        {
                            search_data_list.add( new search_data(
                                    (your_data.get(i).getImage_header()),
                                    (your_data.get(i).getTitle_post()),
                                    (your_data.get(i).getDiscription()),
                                    (your_data.get(i).getDownload_link())
                            ));

                            match_found = true;
                        }
                    }

                    // When nothing matched, the tap has no visible effect and the search screen is
                    // not opened.
                    if(match_found)
                    {
                        Intent intent = new Intent(MainActivity.this,  Activity_Search.class);
                        startActivity(intent);
                    }
                }

            }
        });

        search_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
            }
        });

        list_view = (ParallaxScollListView) findViewById(R.id.listView);


        // The header is inflated without a parent, and its image becomes the view the parallax
        // list stretches.
        header = LayoutInflater.from(this).inflate(R.layout.listview_header, null);
        mImageView = (ImageView) header.findViewById(R.id.layout_header_image);
        list_view.setParallaxImageView(mImageView);

        // Add the list header view here.
        list_view.addHeaderView(header);
        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView once an adapter is set.
        list_view_adapter = new Adapter_ListView(this, your_data);
        list_view.setAdapter(list_view_adapter);

    }

    /**
     * Each entry gives a drawable name, title, description and download link in that order; a
     * drawable name that is not in the app's drawables leaves that row without an image.
     */
    public void put_data_here()
    {
        // Put here your data
        your_data = new ArrayList<data>();

        your_data.add(new data("post_image_1", "Fring",
                "Fring offers up a similar experience to many on this list, with standard tools for group video chats, instant messaging, video messaging, and picture messaging. However, at 1.2 cents per minute, the app also offers the cheapest rates for calling landlines. Fring lets you register your cell phone number rather than create a dedicated account, and furthermore, the service is available on a wide swath of common devices and operating systems." , "https://play.google.com/store/apps/details?id=com.fring&hl=en"));

        your_data.add(new data("post_image_2", "ooVoo",
                "Fans of the social media site Facebook will no doubt love the video chat client ooVoo, considering the app uploads your friends list to its contacts page once linked with your Facebook profile. However, though voice calling and instant messaging are free between ooVoo users, it does cost a minimal amount to call landlines and cell phones. Still, ooVoo gives you the ability to chat with up to 12 people at a time and allows you to keep tabs on your friends with quick status updates." , "https://play.google.com/store/apps/details?id=com.oovoo&hl=en"));

        your_data.add(new data("post_image_3", "QikShare",
                "Qik veers slightly from conventional video chat apps, as its forte lies in its livecasting ability. In addition to basic video calls, Qik allows you to record and publish videos to your live Qik feed, encouraging you to share said videos through Facebook, Twitter, YouTube, email, and text. The app uses DropBox and similar cloud services, while additionally allowing you to share content by simply bumping your phone against that of your desired recipient." , "https://play.google.com/store/apps/details?id=mk.webfactory.qikcam&hl=en"));

        your_data.add(new data("post_image_4", "Tango",
                "If you want a simple and straightforward video chat application, look no further than Tango. The app supports member-to-member calls, as well as voice calls, text messaging, and photo sharing. The app lets you engage in group calls of up to 50 people and requires no more than your phone number, email address, and first name to sign up. Moreover, you can send music messages powered by Spotify, play games, and customize your social profile." , "https://play.google.com/store/apps/details?id=com.sgiggle.production&hl=en"));



    }

    // Set the parallax view bounds once the window has focus.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus can be gained many times, for example on return from another screen, so the bounds
        // are set again each time.
        if(hasFocus) {
            list_view.setViewsBounds(2.0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The same per-resume initialisation that Activity_Detials performs.
        PollFish.init(this, "YOUR_POLLFISH_API_KEY", Position.MIDDLE_RIGHT, 5);

    }

}
