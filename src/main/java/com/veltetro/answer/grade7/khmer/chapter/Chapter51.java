/*
 * Presents two answer-page images of a chapter as a vertical list, adding native ads after the
 * Mobile Ads SDK finishes initializing. onCreate sets the layout, shows a dialog offering to close
 * the screen when isConnected finds no Wi-Fi or mobile connection, and builds the SubjectData list
 * whether online or not. ItemsAdapter holds that list, but the RecyclerView receives nothing until
 * the SDK callback invokes adsload. adsload wraps ItemsAdapter in AdmobNativeAdAdapter and sets it
 * on the list, reading both fields that onCreate assigned before it started initialization.
 */
package com.veltetro.answer.grade7.khmer.chapter;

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

public class Chapter51 extends AppCompatActivity {

    //Declare variable
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate before MobileAds.initialize, because the completion callback reaches
     * adsload, which wraps this adapter for display.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Add main layout
        setContentView(R.layout.chapter_main);

        //Show a dialog when there is no internet connection
        if (!isConnected(Chapter51.this)) buildDialog(Chapter51.this).show();
        else {
            // Later lookups with findViewById use this re-inflated layout when online, since they
            // search the content view set most recently.
            setContentView(R.layout.chapter_main);
        }

        //Create a new ArrayList
        ArrayList<SubjectData> sub = new ArrayList<>();

        // Each URL is a base prefix joined to a size-and-file suffix; this first page carries the
        // label "105Aap".
        String imgfolder = "https://1.bp.blogspot.com/-J2tTsxL5IaQ/Xgxr5PXrgII/AAAAAAAAJF4/RixHM4DzQn01Rcg4QPumotUI58YkkkqnQCLcBGAsYHQ/";
        sub.add(new SubjectData(imgfolder+"s1600/New%2BDoc%2B2019-12-31%2B04.27.33_105.jpg", "105Aap"));

        imgfolder = "https://1.bp.blogspot.com/-QgdrE8MMFzI/Xgxr5IQFaXI/AAAAAAAAJF0/OOt4Ujw5q2YeNeO2Zk-yBpy3Tlu4YkYugCLcBGAsYHQ/";
        // The second page, labelled "106Aap", has its own prefix and comes directly after "105Aap"
        // in the list.
        sub.add(new SubjectData(imgfolder+"s1600/New%2BDoc%2B2019-12-31%2B04.27.33_106.jpg", "106Aap"));

        // This shared prefix supplies six identical "blank" items, for a total of eight: two pages
        // followed by six blanks.
        imgfolder = "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/";
        sub.add(new SubjectData(imgfolder+"s1764/blank.png", "blank"));
        sub.add(new SubjectData(imgfolder+"s1764/blank.png", "blank"));
        sub.add(new SubjectData(imgfolder+"s1764/blank.png", "blank"));
        sub.add(new SubjectData(imgfolder+"s1764/blank.png", "blank"));
        sub.add(new SubjectData(imgfolder+"s1764/blank.png", "blank"));
        sub.add(new SubjectData(imgfolder+"s1764/blank.png", "blank"));


        //Create RecyclerView and set list view in XML
        mRecyclerView = findViewById(R.id.recycler_view);

        //Create a new ItemsAdapter
        itemsAdapter = new ItemsAdapter(Chapter51.this, sub);

        // Initialize the Google Mobile Ads SDK and log each adapter's status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The status map is keyed by adapter class name, so each key from keySet looks up
                // its own entry.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Emits one MyApp debug line per adapter; getLatency returns a long, which %d
                    // accepts.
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
     * Called only after initialization completes, and needs mRecyclerView and itemsAdapter already
     * set by onCreate. It starts initialize again with a listener that does nothing, then builds
     * AdmobNativeAdAdapter from the native ad unit ID resource, itemsAdapter, the style "medium"
     * and an interval of 2.
     */
    private void adsload() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Multiple ads
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter,"medium")
                        .adItemInterval(2)
                        .build();
        // Set RecyclerView List Item
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager built with just a context arranges the items in one vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }



    //Create a new function call isConnected
    public boolean isConnected(Context context) {

        //Create a connectivityManager
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        //Create a new networkInfo and getActiveNetWorkInfo
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // If there is no active network, or the active one is not connected or connecting, the
        // method returns false straight away.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A live Wi-Fi network returns true at once; mobile is checked only when Wi-Fi fails.
            if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            }
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo((ConnectivityManager.TYPE_MOBILE));
            // Networks other than Wi-Fi or mobile leave both checks false, so, for example, an
            // active Ethernet link alone yields false.
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) {
                return true;
            } else return false;
        } else return false;
    }

    /**
     * Builds, but does not show, a dialog with a fixed literal title and a message from
     * R.string.text; onCreate calls show() on the result.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        //Create AlertDialog.Builder and return result
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        //Create setPositiveButton that closes the activity
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Ok ends this activity through its own finish(), regardless of which context was
                // passed in.
                finish();
            }
        });

        return builder;
    }




}
