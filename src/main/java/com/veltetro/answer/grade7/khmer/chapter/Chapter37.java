/*
 * Displays one chapter's answer pages as a scrolling list of images with native ads interleaved,
 * and checks the network first. onCreate inflates the layout and warns with a dialog when offline;
 * the dialog's Ok button finishes the activity. It then builds the image entries and wraps them in
 * ItemsAdapter regardless of the check. Once the Mobile Ads SDK signals completion, adsload wraps
 * that adapter in the ad adapter and attaches it to the RecyclerView.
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

public class Chapter37 extends AppCompatActivity{
    /**
     * Set in onCreate before ad initialization begins, so adsload, called from the SDK callback,
     * can read it.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Found in onCreate; its adapter and layout manager are attached only in adsload.
     */
    private RecyclerView mRecyclerView;

    /**
     * Being offline only adds a dialog, so the list and ads are still prepared behind it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the check so that recycler_view exists whichever branch
        // runs.
        setContentView(R.layout.chapter_main);
        if(!isConnected(Chapter37.this)){
            buildDialog(Chapter37.this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }
        // Display order follows insertion: pages 75Aap to 77Aap, then six entries pointing at one
        // shared blank image, nine entries in all.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-G5pN_v2Uu4g/Xgxs1OixGhI/AAAAAAAAJQs/YwZnFJDNETU5qSicPgODGnN7QyxEsC9VQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_75.jpg", "75Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-X3SbOtkqkic/Xgxs1-RIEyI/AAAAAAAAJQ0/GCWyCPWUx9QjOeh13ITe_pZTio0o64KvQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_76.jpg", "76Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-JiFct_PBwSw/Xgxs16g9GcI/AAAAAAAAJQw/XKFL4EIaEtkrWK6N-a7dWiOdmi3mkAOOQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_77.jpg", "77Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Take a reference for RecyclerView
        mRecyclerView = findViewById(R.id.recycler_view);

        // Created before initialize so the completion callback finds it through adsload.
        itemsAdapter = new ItemsAdapter(Chapter37.this, items);

        // On completion the callback logs each adapter's name, description and latency under
        // MyApp, then calls adsload. The list stays empty until this happens.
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
                // Chapter37.this refers to the activity; plain this here would be the listener.
                Chapter37.this.adsload();
        }
        });

    }

    /**
     * Reached only from the callback in onCreate. The second initialize call has an empty
     * listener, and the ad adapter is built immediately after it.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Combines the native ad unit ID from string resources, the base itemsAdapter, the style
        // "medium" and an interval of 2. The RecyclerView shows this wrapper instead of
        // itemsAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The default LinearLayoutManager gives a vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * True only if an active network exists and is connected or connecting, and Wi-Fi or mobile is
     * connected or connecting as well. A null active network returns false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if(activeNetwork!=null && activeNetwork.isConnectedOrConnecting()){
            NetworkInfo wifi = connectivityManager.getNetworkInfo(connectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(connectivityManager.TYPE_MOBILE);

            // Per-type lookups may return null on devices without that network type, so each is
            // checked before use.
            if((mobile!=null && mobile.isConnectedOrConnecting())|| (wifi!=null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        }else
            return false;
    }

    /**
     * The caller shows the returned builder. The title is a fixed string and the message comes
     * from the resource text.
     */
    public AlertDialog.Builder buildDialog(Context c){

        AlertDialog.Builder builder=new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(this.getString(R.string.text));

        // Ok ends the activity. Without setCancelable, other ways of closing the dialog keep the
        // activity running.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });
        return builder;
    }
}
