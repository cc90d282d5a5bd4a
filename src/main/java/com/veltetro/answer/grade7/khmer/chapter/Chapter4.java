/*
 * Shows a list of image entries in a RecyclerView with native ads mixed in. onCreate checks the
 * network with isConnected and, when offline, shows the dialog from buildDialog, whose Ok button
 * ends the activity. It then builds the entry list, keeps it in itemsAdapter and starts Mobile Ads
 * initialization. Only after that initialization reports completion does adsload wrap itemsAdapter
 * in an ad-inserting adapter and attach it to mRecyclerView, so the list shows nothing before
 * then.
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

public class Chapter4 extends AppCompatActivity {
    /**
     * Set in onCreate before ads initialization begins, since adsload, called from the completion
     * callback, uses it.
     */
    private RecyclerView mRecyclerView;
    /**
     * The entry adapter is only ever reached through the ad wrapper built in adsload, never set on
     * the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline branch shows the dialog without returning, so everything below still runs
        // behind it.
        if (!isConnected(Chapter4.this)) buildDialog(Chapter4.this).show();
        else {
            // A second inflation replaces the first one's views, so the findViewById lookup below
            // must follow it.
            setContentView(R.layout.chapter_main);
        }

        // Each entry is an image URL plus a label; the first two carry distinct URLs and labels,
        // and the last six share one URL labelled "blank".
        List<SubjectData> items = new ArrayList<SubjectData>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-9Uz7o6DWdRM/XgxszIGqWtI/AAAAAAAAJQU/h40Bs-Li1GUUZw5erq6cBMJ3BriuWVxUwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_7.jpg","7Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-GjmcJlSk2GE/Xgxs2lAc-lI/AAAAAAAAJRA/cUbR3CnxiJ8gFEapM7oqdOgy_40B4PgvgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_8.jpg","8Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        //Mobile Ads
        mRecyclerView = findViewById(R.id.recycler_view);
        // Built before initialize starts so the completion callback always has an adapter to wrap.
        itemsAdapter = new ItemsAdapter(this, items);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Iterating keySet and calling get per key logs one line of description and
                // latency for each adapter in the map.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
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

    /**
     * Needs both fields set by onCreate; it attaches the wrapper and a vertical
     * LinearLayoutManager to the RecyclerView.
     */
    private void adsload() {
        // This repeated call's callback is empty and nothing waits for it, so the wrapper is built
        // immediately.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The ad unit ID is read from the Native_Advanced_ID string resource; the "medium" style
        // and interval 2 go to AdmobNativeAdAdapter, which places the ads.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * False if there is no active network or it is not connected or connecting; otherwise true
     * only when the Wi-Fi or mobile NetworkInfo is connected or connecting. Example: an active
     * Ethernet link with Wi-Fi and mobile both off returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
        if (nInfo != null && nInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Only Wi-Fi or mobile data count as a usable connection
            return (mobile != null && mobile.isConnectedOrConnecting())
                    || (wifi != null && wifi.isConnectedOrConnecting());
        }
        return false;
    }

    /**
     * The builder is returned unshown, leaving showing to the caller; the title is a fixed string
     * and the message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(R.string.text);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the whole activity, not just the dialog.
                finish();
            }
        });
        return builder;
    }
}
