/*
 * Robolectric tests drive the app from its launch intent through the home list, the search screen,
 * the opening of a post's details with or without an interstitial ad, and the header's
 * pull-to-stretch. Each test launches a fresh MainActivity through launch, checks rows through
 * row, and reads started intents from the activity's shadow rather than running them. Work queued
 * on the main looper, such as an ad callback or a layout pass, runs only when a test idles that
 * looper, so assertions before and after idle see both states.
 */
package com.prirador.video.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Titles in home-list order; the list counts its header at position 0, so title i sits at
     * position i + 1.
     */
    private static final String[] TITLES = {"Fring", "ooVoo", "QikShare", "Tango"};

    /** Starts the app as the launcher does: the package's launch intent, through the controller. */
    static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launch intent names any activity other than MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the returned activity's views are
        // attached to a window.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().windowFocusChanged(true).get();
    }

    /** The row the list shows for the adapter's position, checked to show that post. */
    private static View row(ListView list, int position, String title) {
        // A null recycled view makes the adapter inflate a new row, so the check does not depend
        // on which rows the list has laid out.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(title, ((TextView) row.findViewById(R.id.list_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.list_discription)).getText().length() > 0);
        assertTrue(((ImageView) row.findViewById(R.id.list_image)).getBackground() != null);
        return row;
    }

    private static Intent search(MainActivity main, String text) {
        main.search_view.setText(text);
        main.button_Search.performClick();
        // Null when the click started nothing, which is how the empty-field and no-match cases
        // show up.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeScreenShowsTheHeaderAndTheFourPosts() {
        MainActivity main = launch();
        ListView list = main.findViewById(R.id.listView);
        assertTrue(((ImageView) main.findViewById(R.id.layout_header_image)).getDrawable() != null);
        // The extra item is the header view, counted ahead of the posts.
        assertEquals(TITLES.length + 1, list.getCount());
        for (int i = 0; i < TITLES.length; i++) {
            row(list, i + 1, TITLES[i]);
        }
    }

    @Test
    public void searchOpensTheMatchesAndAMatchOpensItsDetailsWithNoAd() {
        Intent results = search(launch(), "o");
        Activity search = Robolectric.buildActivity(Activity_Search.class, results).setup().get();
        ListView list = search.findViewById(R.id.listView);
        // Of the four titles only ooVoo and Tango contain an "o", so the results hold those two in
        // home-list order.
        assertEquals(2, list.getCount());
        row(list, 0, "ooVoo");
        row(list, 1, "Tango").performClick();
        assertEquals("Tango", shadowOf(search).getNextStartedActivity().getStringExtra("post_title"));
        // No dialog at all: a result row opens details directly, without the loading dialog the
        // home list shows around an ad.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchIgnoresCaseAndOpensNothingForAnEmptyFieldOrNoMatch() {
        MainActivity main = launch();
        assertNull(search(main, ""));
        assertNull(search(main, "Skype"));
        // "QIK" still finds QikShare, so matching ignores case.
        assertEquals(Activity_Search.class.getName(), search(main, "QIK").getComponent().getClassName());
        assertEquals(1, MainActivity.search_data_list.size());
        assertEquals("QikShare", MainActivity.search_data_list.get(0).getTitle_post());
    }

    @Test
    public void homeRowShowsTheInterstitialThenOpensThatPost() {
        MainActivity main = launch();
        row((ListView) main.findViewById(R.id.listView), 4, "Tango").performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The click shows the dialog but starts nothing while the ad load is pending.
        assertTrue(progress.isShowing());
        assertEquals("Loading", shadowOf(progress).getTitle());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Idling runs the ad's posted load callback, which dismisses the dialog and starts the
        // post's details.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals("Tango", shadowOf(main).getNextStartedActivity().getStringExtra("post_title"));
    }

    @Test
    public void homeRowOpensThePostWhenTheInterstitialFailsToLoad() {
        MainActivity main = launch();
        // The replacement ad keeps the listener it is given and, on loadAd, posts a failed-load
        // callback to the main looper, so the failure path runs on the next idle.
        main.list_view_adapter.interstitial = new InterstitialAd(main) {
            private AdListener listener;

            @Override
            public void setAdListener(AdListener adListener) {
                listener = adListener;
            }

            @Override
            public void loadAd(AdRequest adRequest) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(3));
            }
        };
        row((ListView) main.findViewById(R.id.listView), 2, "ooVoo").performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals("ooVoo", shadowOf(main).getNextStartedActivity().getStringExtra("post_title"));
    }

    @Test
    public void homeRowOpensThePostAtOnceWithoutANetwork() {
        MainActivity main = launch();
        // With no active network the click skips both ad and dialog and starts the details at
        // once.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row((ListView) main.findViewById(R.id.listView), 3, "QikShare").performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("QikShare", shadowOf(main).getNextStartedActivity().getStringExtra("post_title"));
    }

    @Test
    public void detailsShowThePostAndDownloadOpensItsLink() {
        MainActivity main = launch();
        // Start_Activity takes a zero-based index into your_data, so 1 is ooVoo; list positions
        // are one higher because of the header.
        main.list_view_adapter.Start_Activity(1);
        Intent open = shadowOf(main).getNextStartedActivity();
        Activity_Detials details = Robolectric.buildActivity(Activity_Detials.class, open).setup().get();
        assertEquals("ooVoo", details.Post_Title.getText().toString());
        assertEquals(main.your_data.get(1).getDiscription(), details.Post_Detail.getText().toString());
        // Compares the resource id the background drawable was created from.
        assertEquals(R.drawable.post_image_2, shadowOf(details.Post_Header_Img.getBackground()).getCreatedFromResId());

        details.button_download.performClick();
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.oovoo&hl=en", view.getDataString());
    }

    @Test
    public void pullingTheListDownStretchesTheHeaderWithinTwiceItsHeightUntilRelease() {
        MainActivity main = launch();
        ListView list = main.findViewById(R.id.listView);
        View image = main.findViewById(R.id.layout_header_image);
        int rest = image.getHeight();
        assertTrue(rest > 0);

        // ACTION_DOWN resets the absorbed shift, and its y becomes the reference for the next
        // move's dy.
        drag(list, MotionEvent.ACTION_DOWN, 100);
        // dy 50 with the list at its top grows the header from rest to rest + 50.
        drag(list, MotionEvent.ACTION_MOVE, 150);
        assertEquals(rest + 50, image.getHeight());
        // dy 3 × rest would give 4 × rest + 50, which is capped at the maximum height, 2 × rest
        // here.
        drag(list, MotionEvent.ACTION_MOVE, 150 + 3 * rest);
        assertEquals(2 * rest, image.getHeight());
        // Moving up 50 while stretched shrinks the header to 2 × rest − 50 and adds −50 to the
        // shift, so the list gets the event offset back by 50 and does not scroll, leaving its
        // first child's top at 0.
        drag(list, MotionEvent.ACTION_MOVE, 100 + 3 * rest);
        assertEquals(2 * rest - 50, image.getHeight());
        assertEquals(0, list.getChildAt(0).getTop());

        // Lifting the finger restores the resting height.
        drag(list, MotionEvent.ACTION_UP, 100 + 3 * rest);
        assertEquals(rest, image.getHeight());
    }

    private static void drag(ListView list, int action, float y) {
        // Down time, event time and x are fixed; only action and y vary, and y drives the view's
        // dy.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
        // Idling lets each height change's requestLayout run, so getHeight reports the new height.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
