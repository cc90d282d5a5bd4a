/*
 * Lists one chapter's page images in a RecyclerView, with native ads inserted, once Mobile Ads has
 * finished initializing: three numbered pages and six "blank" filler entries that share one image.
 * onCreate checks connectivity and shows a closing dialog when offline, builds the item list and
 * ItemsAdapter, then starts the SDK. The initialization callback calls adsload, which wraps the
 * adapter for ads and attaches it with a vertical layout, so nothing is listed before that
 * callback fires.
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

public class Chapter72 extends AppCompatActivity {
    /**
     * Field rather than local because adsload, called from the SDK callback after onCreate
     * returns, needs the same adapter instance.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Assigned in onCreate; its adapter and layout manager are set only in adsload.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The offline dialog appears without stopping onCreate, so the list and ad setup still
        // happen. Either branch leaves chapter_main as the content view, which findViewById below
        // needs.
        if (!isConnected(this)) buildDialog(this).show();
        else setContentView(R.layout.chapter_main);

        // Entries appear in add order: 151Aap, 152Aap and 153Aap, then six "blank" entries with
        // identical image addresses, nine items in total.
        ArrayList<SubjectData> datas = new ArrayList<>();
        datas.add(new SubjectData("https://1.bp.blogspot.com/-gSHdhBqys0E/XgxsKmT4DwI/AAAAAAAAJI8/GS8F6NHBQBs8Q77uNbU5xQ1ib9lInoFygCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_151.jpg",
                "151Aap"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-eT3Vwj9CUiM/XgxsLU9BoxI/AAAAAAAAJJE/828Ps_428DMNDKrFemc7gDAja65DXvPOQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_152.jpg",
                "152Aap"));
        datas.add(new SubjectData("https://1.bp.blogspot.com/-CVzmMmOjoTQ/XgxsLTqVyqI/AAAAAAAAJJI/abc_0OLbhtwh_Pfaw90bd6Jbm0YFzy0IACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_153.jpg",
                "153Aap"));

        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));

        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));

        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));

        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));

        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));

        datas.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));

        // Set before initialize is called, because the completion callback uses both fields
        // through adsload.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, datas);
        // The listener runs asynchronously when initialization finishes. It logs every adapter's
        // name, description and latency to the MyApp tag, then calls adsload to populate the list.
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
                adsload();
            }
        });
    }

    /**
     * Invoked only from the initialization callback. It initializes the SDK again with a listener
     * that does nothing, wraps itemsAdapter in the "medium" ad adapter with an interval of 2, and
     * installs the result.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        //Set-up the Admob Native Ad adapter from the AdmobNativeAdAdapter class
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID), /* your adUnitID */
                itemsAdapter, /* your original adapter */
                "medium"
        ).adItemInterval(2).build(); /* adItemInterval - define the interval count of the original list items between two ad items*/
        //Set the AdMob Ads adapter to the RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView shows no rows, so the list becomes visible
        // only after this call.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // True only when the active network is Wi-Fi or mobile data and is connected or connecting
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // A null active network means offline, and the check short-circuits to false before any
        // further calls.
        if (network != null && network.isConnectedOrConnecting()) {
            NetworkInfo wifiConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Because && binds tighter than ||, each null test protects its own call;
            // getNetworkInfo yields null for a network type the device does not support. Example:
            // mobile data connecting and Wi-Fi off gives true || false, so the result is true.
            return mobileConn != null && mobileConn.isConnectedOrConnecting() || wifiConn != null && wifiConn.isConnectedOrConnecting();
        } else return false;
    }

    /**
     * Builds the dialog but leaves showing it to the caller. The title is a literal escaped string
     * and the message is read from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // OK closes this activity, not only the dialog.
                finish();
            }
        });
        return builder;
    }
}
