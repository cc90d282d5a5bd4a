/*
 * Displays nine chapter images in a RecyclerView, with native ads mixed into the rows. onCreate
 * sets the layout, warns and offers to close when offline, builds the list and starts the Mobile
 * Ads SDK. The SDK's completion callback hands off to adsload, which wraps the item adapter for
 * ads and attaches it with a vertical layout manager. The fields bridge onCreate and that
 * asynchronous callback, so their assignment must precede the initialize call.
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

public class Chapter35 extends AppCompatActivity {
    /**
     * Has no adapter or layout manager until adsload runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain adapter, never attached on its own; adsload wraps it first.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // After the dialog is shown, execution continues, so the data and ads below are set up
        // even when offline.
        if (!isConnected(Chapter35.this)) buildDialog(Chapter35.this).show();
        else setContentView(R.layout.chapter_main);

        // Create a list for data
        final ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        // Positions 0 to 2 each have a distinct image URL and label; 3 to 8 reuse one URL labelled
        // "blank", giving nine items in all.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-rrEDgPUxoS8/XgxsyFOaoEI/AAAAAAAAJQQ/sea9VqFyZlQqtiYDxfns6hAwiCcRTbEhQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_69.jpg", "69Aap"));// 0
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-YZt3lkls2A4/XgxszJUqLmI/AAAAAAAAJQY/bUNpfHLmmB0blt9xuZlkYkxlzAV7tPJ2gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_70.jpg", "70Aap"));// 1
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-6EJhEfbnK9Q/XgxszZbbnSI/AAAAAAAAJQc/H2TZprLe_lk2g1-uTmhGUIZPg8V2FvyHQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_71.jpg", "71Aap"));// 2
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));// 3
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));// 4
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));// 5
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));// 6
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));// 7
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));// 8

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // Attaching the adapter is left to this listener, so it happens only after the SDK reports
        // completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each entry of the status map produces one debug line; the loop has no other
                // effect.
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
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Builds the ad adapter around itemsAdapter from the ad unit id resource, a "medium"
        // argument and an interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // Add the Ad view into the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The RecyclerView lays out no rows until a layout manager is set here.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    //check internet
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, gives false at once;
        // otherwise Wi-Fi or mobile must also be connected or connecting.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Both lookups may be null on a device without that network type, so each is
            // null-checked before use.
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return true;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Does not show the dialog; the caller chooses when to call show().
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity rather than anything reached through c.
                finish();
            }
        });
        return builder;
    }

}
