/*
 * Lists one chapter's answer page images with native ads interleaved. onCreate sets the layout,
 * shows a dialog that closes the screen when offline and still continues, builds the SubjectData
 * list and ItemsAdapter, then starts the Mobile Ads SDK. Only the SDK's completion callback calls
 * adsload, which wraps the adapter in an AdmobNativeAdAdapter and hands it to the RecyclerView.
 * Both fields are therefore assigned before initialization is requested.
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

public class Chapter53 extends AppCompatActivity {
    /**
     * Left without an adapter or layout manager until adsload runs from the initialization
     * callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //check connect internet
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not return from onCreate, so setup below runs offline too; the
        // activity ends only when OK is tapped.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // add data
        final ArrayList<SubjectData> items = new ArrayList<>();
        // Each entry is an image URL plus a label, and the two pages keep this order in the list.
        items.add(new SubjectData("https://1.bp.blogspot.com/-SqADvUg57bQ/Xgxr5icgLhI/AAAAAAAAJF8/YZiiq3zcbqcgn1Go_qtu7TA1hyHNj3iXACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_107.jpg", "107Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-fZVB6yBSZJ8/Xgxr6dbwRuI/AAAAAAAAJGE/QCADdh8UAa8Y5wHyXOdDAy8oW1_z11fGQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_108.jpg", "108Aap"));

        //add blank
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Together with the entry above and the four below, six identical blank rows follow the
        // pages, for eight items before ads.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = this.findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        //AD MOD Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Until this call the list is empty on screen, since the wrapping adapter is
                // attached only once initialization completes.
                adsload();
            }
        });

    }
    /// MTHOD ADS
    private void adsload(){
        // The listener does nothing and the following lines do not wait for it, so the ad adapter
        // is created immediately.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Wraps itemsAdapter using the native ad unit ID resource, the "medium" argument and
        // interval 2; ad placement among the eight items is handled inside AdmobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    //check connect internet
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one neither connected nor connecting, returns false before any
        // type check.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either Wi-Fi or mobile suffices; another active type with both of these down yields
            // false. A type missing on the device gives null and is treated as down.
            if ((mobile != null && mobile.isConnectedOrConnecting()) ||
                    (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }
    // build alert dialog internet
    public AlertDialog.Builder buildDialog(Context c) {

        // The builder is returned unshown so the caller picks the moment; onCreate shows it at
        // once.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing the activity is the only choice given; nothing in the dialog repeats the
                // connection check.
                finish();
            }
        });

        return builder;
    }
}
