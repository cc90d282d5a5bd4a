/*
 * Shows a fixed list of SubjectData entries in a RecyclerView, and wraps that list in a native-ad
 * adapter once the Mobile Ads SDK finishes initializing. onCreate sets the layout and checks
 * connectivity through isConnected. When offline it shows the dialog from buildDialog, then still
 * builds the list and itemsAdapter either way. The SDK's completion callback calls adsload, which
 * reads the itemsAdapter and mRecyclerView fields set earlier in onCreate and attaches the wrapped
 * adapter and a layout manager.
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
import java.util.List;
import java.util.Map;

public class Chapter82 extends AppCompatActivity {
    /**
     * Assigned in onCreate before MobileAds.initialize is called, so it is non-null by the time
     * adsload wraps it.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Found in onCreate but given an adapter and layout manager only in adsload, so it shows
     * nothing until the ads SDK reports completion.
     */
    private RecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the connectivity check so findViewById below finds the view on
        // either branch.
        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown but onCreate does not return, so the list and ad setup
        // below still run behind it.
        if (!isConnected(Chapter82.this))
            buildDialog(Chapter82.this).show();
        else {
            // Reapplies the same layout already set above, so both branches end with chapter_main
            // as the content view.
            setContentView(R.layout.chapter_main);

        }
        List<SubjectData> arrSubjectData = new ArrayList<>();


        // Eight entries in this order: two page images, then six labelled "blank"; the adapter
        // receives them in list order.
        arrSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-uUVTGzY4aKM/XgxsUZWyzkI/AAAAAAAAJK0/W607GYWsyfkeONsjLuKeh3hwdwmZcS-_gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_178.jpg", "178Aap"));
        arrSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-V5j7alKZ0XY/XgxsU7cl9HI/AAAAAAAAJK4/UeabmlOkKY0oGMJ23UotjT9cz7hbs1aAwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_179.jpg", "179Aap"));
        arrSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        arrSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter82.this, arrSubjectData);
        // Ads are wired up only inside this callback, so the list appears only after
        // initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Keys come from the map itself, so the get below finds a status for each one.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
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
        // Wrap the items adapter so native ads are shown between the items.
        MobileAds.initialize(Chapter82.this, new OnInitializationCompleteListener() {
            // Empty listener: nothing waits on this second initialize call before the builder
            // below runs.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The builder gets the ad unit id from string resources, the itemsAdapter to wrap, a
        // "medium" style argument and an interval of 2; its result, not itemsAdapter, becomes the
        // RecyclerView's adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter82.this));

    }
    /**
     * Returns true only when an active network is connected or connecting and the mobile or Wi-Fi
     * network is too; an active network of another type with both of those down yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which leads straight
        // to false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // connected to the internet
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // getNetworkInfo returns null for a type the device lacks, hence the null checks
            // before each isConnectedOrConnecting call.
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Mobile is checked first; Wi-Fi decides the result only when mobile is absent or
            // down.
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                return true;
            } else return wifiInfo != null && wifiInfo.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * Returns the builder rather than a dialog, so the caller must call show; the title is fixed
     * text and the message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // The only button finishes the activity; dismissing the dialog another way, which the
        // builder allows by default, leaves the activity open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });


        return builder;
    }
}
