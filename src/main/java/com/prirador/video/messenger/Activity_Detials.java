/*
 * Shows one post on its own screen. It reads the title, description, header drawable name and
 * download link from the launching intent's extras and fills the layout with them. A tap on the
 * button opens the link outside the app. A banner ad loads on creation, and PollFish is
 * initialised on each resume.
 */
package com.prirador.video.messenger;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;

public class Activity_Detials extends Activity {

    public TextView Post_Title, Post_Detail;
    public ImageView Post_Header_Img;
    public Button button_download;

    /**
     * Filled from the intent extras in onCreate; each is null if the sender left that extra out.
     */
    public String post_title, post_detail, download_lnk;
    public String post_header_img;
    public Intent intent;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detials);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Post_Header_Img = (ImageView) findViewById(R.id.post_header_image);
        Post_Title = (TextView) findViewById(R.id.post_title);
        Post_Detail = (TextView) findViewById(R.id.post_discription);

        button_download = (Button) findViewById(R.id.downlaod_button);

        intent = getIntent();

        post_title = intent.getStringExtra("post_title");
        post_detail = intent.getStringExtra("post_detail");
        post_header_img = intent.getStringExtra("post_image");
        download_lnk = intent.getStringExtra("download_link");

        // The header image is passed as a drawable resource name
        int resID = getResources().getIdentifier(post_header_img, "drawable", getPackageName());
        // getIdentifier returns 0 when no drawable has that name, and a background of 0 leaves the
        // view without an image rather than failing.
        Post_Header_Img.setBackgroundResource(resID);
        Post_Title.setText(post_title);
        Post_Detail.setText(post_detail);

        button_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                // The link is read when the button is tapped, and ACTION_VIEW lets the system
                // choose an app that handles the URI.
                Uri uri = Uri.parse(download_lnk);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Placed in onResume, so the survey SDK is set up again each time this screen returns to
        // the foreground.
        PollFish.init(this, "YOUR_POLLFISH_API_KEY", Position.MIDDLE_RIGHT, 5);

    }

}
