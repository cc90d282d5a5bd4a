/*
 * Presents one chapter as a vertical list of page images with native ads placed among them.
 * onCreate checks the connection, fills eight SubjectData entries (two page entries and then six
 * copies of one blank image), wraps them in an ItemsAdapter and starts the Mobile Ads SDK. The
 * SDK's completion callback calls adsload, which wraps that adapter in an AdmobNativeAdAdapter and
 * attaches it and a LinearLayoutManager to the RecyclerView. That is why both fields are set in
 * onCreate before the SDK starts. Without a Wi-Fi or mobile link, the buildDialog prompt appears,
 * and pressing Ok ends the activity.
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

public class Chapter48 extends AppCompatActivity {
    // Declare Variable
    private RecyclerView mRecyclerView;
    /**
     * Stored as a field so adsload can wrap it when the SDK callback runs later; it is null before
     * onCreate sets it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // Showing the prompt does not stop onCreate, so the item list and the SDK start still
        // happen when offline.
        if (!isConnected(this)) {
            buildDialog(this).show();
        }
        else {
            // Online, the layout is inflated a second time and replaces the first view tree; the
            // view lookup further down runs after this and finds the new views.
            setContentView(R.layout.chapter_main);
        }
        // Entries appear in the ArrayList in the order added: two page entries, then six
        // blank-image entries, eight in total.
        ArrayList<SubjectData> recyclerViewItemList = new ArrayList<>();
        //Image links shown on the recyclerview
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-r1DkLkZ6o9g/Xgxr2iMSSII/AAAAAAAAJFc/KFb38PnhoBc4VOj8SlEAepH8ncjDlz6ZQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_100.jpg", "100Aap"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-wYkc2ohcFZY/Xgxr34R0nxI/AAAAAAAAJFk/d9575Rgg0qYuOmkhtwDak4KywVO13SE9wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_101.jpg", "101Aap"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Found before MobileAds.initialize is called, so the callback can rely on it being set.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, recyclerViewItemList);

        // No adapter or layout manager reaches the RecyclerView before this callback runs, so the
        // screen shows an empty list until SDK initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs name, description and latency for every mediation adapter with tag MyApp;
                // with no adapters the loop body never runs.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Reached only inside the completion callback, once the status entries have been
                // logged.
                adsload();
            }
        });
    }

    /**
     * Builds the ad-aware adapter from the native ad unit id resource, itemsAdapter, the "medium"
     * style and an interval of 2, and hands it to the RecyclerView.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Show the items with native ads placed between them.
         mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Without a layout manager the RecyclerView lays out no rows, so this vertical one is set
        // in the same call as the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if an active network is connected or connecting and Wi-Fi or mobile is too; for
     * example, only an active Ethernet link returns false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager cm=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network, and the method returns false for it.
        NetworkInfo netinfo=cm.getActiveNetworkInfo();
        if(netinfo!=null && netinfo.isConnectedOrConnecting())
        {
            // Either lookup returns null on devices without that network type, so each is
            // null-checked before use.
            NetworkInfo wificon=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobcon=cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((mobcon!=null && mobcon.isConnectedOrConnecting())||(wificon!=null && wificon.isConnectedOrConnecting()))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
            return false;
    }
    /**
     * Hands back the builder rather than a dialog; onCreate calls show() on it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // Body text is read from the text string resource; the title above is fixed.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok finishes this activity; leaving the dialog by back keeps the
                // activity open, since the builder stays cancelable by default.
                finish();
            }
        });

        return builder;
    }
}
