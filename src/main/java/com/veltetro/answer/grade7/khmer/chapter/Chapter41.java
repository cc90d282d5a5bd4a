/*
 * Shows two image entries followed by blank filler entries as a vertical list whose adapter is
 * wrapped with native ad slots. onCreate checks connectivity and, when offline, shows a dialog
 * whose button closes the screen, but the list is still built either way. The entries feed an
 * ItemsAdapter. Only after the Mobile Ads SDK reports that initialization has finished does
 * adsload wrap that adapter and attach it to the RecyclerView. adsload reads both fields, so
 * onCreate must assign them before it calls initialize.
 */
package com.veltetro.answer.grade7.khmer.chapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade7.khmer.R;
import com.veltetro.answer.grade7.khmer.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter41 extends AppCompatActivity {


    /**
     * Found in onCreate but given its adapter and layout manager only in adsload, so it shows
     * nothing until ads initialization completes.
     */
    private RecyclerView mRecyclerView;

    /**
     * Kept as a field because adsload runs later, from the initialization callback, and hands this
     * adapter to the ad adapter builder.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // Showing the dialog does not stop onCreate, so the list and ads setup below still run
        // when offline; only the dialog's button ends the screen.
        if (!isConnected(Chapter41.this)) buildDialog(Chapter41.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Each entry pairs an image address with a label. This chapter holds 2 content entries
        // plus 6 filler entries, 8 in all, in display order.
        ArrayList<SubjectData> shots = new ArrayList<>();
        shots.add( new SubjectData("https://1.bp.blogspot.com/-3YF_LqxwSrc/Xgxs3-KnOgI/AAAAAAAAJRU/os9hjaQXTugjEaJX8_CsM1YtPVSCHc8YACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_84.jpg", "84Aap"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-neOqL3BH-L8/Xgxs4KX1tZI/AAAAAAAAJRY/C5uRWuzS6F8QtWymrblWM1iVhIwXSdnGACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_85.jpg", "85Aap"));

        // Blank pages as padding
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both fields are set here, before the initialize call, because the callback's call to
        // adsload dereferences them and would fail on null.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter41.this, shots);





        // Initialization finishes asynchronously. The callback logs every adapter in the status
        // map with its description and latency under the "MyApp" tag, then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> map = initializationStatus.getAdapterStatusMap();

                for (String adapterClass : map.keySet()) {
                    AdapterStatus status = map.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });



    }

    /**
     * Builds the ad-wrapping adapter from the Native_Advanced_ID string resource, the existing
     * itemsAdapter, the "medium" layout name and an ad item interval of 2, then attaches it with a
     * vertical linear layout manager. It expects mRecyclerView and itemsAdapter to be non-null
     * already.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMobAdapter as the adapter for the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }





    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or the mobile network info also reports connected or connecting. A null active network
     * gives false. An active link that is neither Wi-Fi nor mobile also gives false, because both
     * per-type checks then fail.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(connectivityManager.TYPE_MOBILE);

            // A null Wi-Fi or mobile info counts as not connected instead of throwing, so either
            // type alone is enough for true.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }


    /**
     * Returns the builder without showing it. The title is a fixed string and the message comes
     * from R.string.text, so the caller decides when to call show.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(R.string.text);

        // Pressing OK calls finish, which ends this activity; the dialog offers no retry.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Close this screen
                finish();
            }
        });


        return builder;
    }

}
