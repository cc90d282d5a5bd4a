/*
 * Presents a chapter's page images in a list with native ads between items, warning first when the
 * device has no usable network. onCreate runs the isConnected check and shows the buildDialog
 * dialog if it fails, then always builds the items and starts Mobile Ads initialization. When
 * initialization reports back, the callback logs adapter states and calls adsload, which installs
 * the ad-wrapping adapter and layout manager. adsload uses both fields, so onCreate must assign
 * them before that callback fires.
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

public class Chapter86 extends AppCompatActivity {
    /**
     * Stays without an adapter until adsload runs from the initialization callback, so no rows
     * appear before then.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not return from onCreate; the item list and ad setup below still
        // run while offline.
        if (!isConnected(Chapter86.this))
        {
            buildDialog(Chapter86.this).show();
        }
        else {
            setContentView(R.layout.chapter_main);


        }

        // Eight entries, each a URL string with a short text: two chapter pages, then six
        // identical blank entries.
        ArrayList<SubjectData> mData = new ArrayList<>();

        mData.add(new SubjectData("https://1.bp.blogspot.com/-Jq6oKl28CXg/XgxsYHS-7JI/AAAAAAAAJLc/DqJazu_TJlA-wWc4F8WpxkBMZBhvzjllgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_187.jpg","187Aap"));
        mData.add(new SubjectData("https://1.bp.blogspot.com/-v1--cnTnNew/XgxsYTAt5MI/AAAAAAAAJLg/VA8_KZxPt8g_PdlBzftYOQRMDLAARhW1wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_188.jpg","188Aap"));
        mData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter86.this,mData);
        // On completion the callback writes one debug line per adapter and then calls adsload; an
        // empty status map skips the logging but still calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Get map of adapter statuses and iterate through them.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logged under the tag MyApp, with the latency value formatted through %d.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });
    }


    private void adsload(){
        // A second initialization request with an empty listener; nothing below waits on it, and
        // the adapter is built right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Builds the ad adapter around itemsAdapter from the native ad unit ID resource, the
        // "medium" style string and an interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter86.this));
    }

    /**
     * Gives true only when the active network is connected or connecting and, in addition, the
     * Wi-Fi or mobile entry is connected or connecting. A missing active network, or null or idle
     * entries for both types, yields false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();


        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {

            NetworkInfo wifi =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobile =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) ||
                    (wifi != null && wifi.isConnectedOrConnecting()))
            {
                return true;
            }
            else
                return false;
        }
        else
            return false;
    }

    /**
     * Returns the builder without showing it; the title is fixed text, the message is the text
     * string resource, and the Ok button finishes this activity.
     */
    public AlertDialog.Builder buildDialog(Context c)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
