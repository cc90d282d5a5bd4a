/*
 * Shows one chapter as a vertical list of page images, three answer pages then six blank entries,
 * with native ads mixed in. onCreate tests connectivity through isConnected and, if offline, shows
 * the dialog from buildDialog. The list is still built and held in an ItemsAdapter field. adsload,
 * which runs only from the mobile ads initialization callback, wraps that adapter and attaches it,
 * so the RecyclerView stays empty until then.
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

public class Chapter56 extends AppCompatActivity {

    /**
     * Found in onCreate before ad initialization begins, since adsload reads it later from the
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Assigned before MobileAds.initialize, so the callback that leads to adsload always has an
     * adapter to wrap.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline branch only shows the dialog and does not return, so everything below still
        // runs.
        if (!isConnected(this)) {
            buildDialog(Chapter56.this).show();
        } else {
            setContentView(R.layout.chapter_main);


        }

        // Each entry is an image URL plus a label, listed in display order.
        ArrayList<SubjectData> items = new ArrayList<>();


        items.add(new SubjectData("https://1.bp.blogspot.com/-Z7v5HkB0q6A/Xgxr8vzojsI/AAAAAAAAJGc/80Ljnixu6uEZAKAMF0X5_by2AT-ivJ7ewCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_114.jpg", "114Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-2z4J-zMVauU/Xgxr81Get_I/AAAAAAAAJGg/wV3y7T4DngY17C-p3IgXGH9KmZyq2t6TgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_115.jpg", "115Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-MURq7gxaa0A/Xgxr88IfZ5I/AAAAAAAAJGk/DE61op7TatwsUyWx9nfyGf268QYDQ75JACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_116.jpg", "116Aap"));
        // The final six entries repeat one blank image labelled blank.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        mRecyclerView = findViewById(R.id.recycler_view);

        // Create the ItemsAdapter
        itemsAdapter = new ItemsAdapter(this, items);
        // The listener fires once the SDK finishes initializing, and its last step, adsload, is
        // what attaches the list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per reported adapter, giving its description and latency.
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

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Puts itemsAdapter inside an ad-aware adapter so that one adapter serves both chapter
        // rows and native ads. The ad unit ID is read from the Native_Advanced_ID string resource.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * True only when the active network is connected or connecting and the mobile or Wi-Fi network
     * is as well; && binds before ||. For example, an active Ethernet link with both radios down
     * returns false, and a null active network returns false without further lookups.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager;
        NetworkInfo activeNetwork;

        connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // getNetworkInfo may return null when the device has no network of that type, which
            // the null checks below cover.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(connectivityManager.TYPE_MOBILE);

            if (mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Hands back the builder without showing it so the caller calls show(). The title is a fixed
     * literal and the message is the text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(R.string.text);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ok finishes the activity itself, not just the dialog.
                finish();

            }
        });

        return builder;
    }
}
