/*
 * Shows a fixed list of image entries in a RecyclerView through an adapter that mixes in native
 * ads. onCreate checks connectivity with isConnected, shows the buildDialog prompt when offline,
 * builds the list and starts Mobile Ads initialization. The RecyclerView gets its adapter and
 * layout manager only in adsload, which runs from the initialization callback, so the list stays
 * empty until that callback fires. mRecyclerView and itemsAdapter carry state from onCreate to
 * that later callback.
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

public class Chapter13 extends AppCompatActivity {

    /**
     * Assigned in onCreate before initialization starts; adsload reads it later, so that order
     * must hold or adsload fails on null.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content adapter that adsload wraps in the ad adapter; the RecyclerView never receives it
     * directly.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate: the list and ad setup below still run behind it until
        // the user taps Ok.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Eight entries in display order, each an image URL with a label; the first two have their
        // own images, labelled "24Aap" and "25Aap", and the remaining six share one URL and the
        // label "blank".
        final ArrayList<SubjectData> subjectDataArrayList = new ArrayList<>();
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-BLVIB0Wy-es/XgxshL6M6eI/AAAAAAAAJNI/P52pABju920fUq2CjyzaDjnvt80-7Rd5QCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_24.jpg","24Aap"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-229hTxWXC-o/XgxshARm4yI/AAAAAAAAJNE/HzWnCNrU7NoJ9VP2wsQSyMBLW2FUvn-bgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_25.jpg","25Aap"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter13.this, subjectDataArrayList);

        // The callback logs the name, description and latency of each adapter in the status map
        // under the tag "MyApp", then calls adsload to attach the list.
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

                // Start loading ads here...
                adsload();
            }
        });
    }
    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built from the ad unit id in
     * R.string.Native_Advanced_ID, the "medium" argument and an item interval of 2, then attaches
     * it with a vertical LinearLayoutManager.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter13.this));
    }
    /**
     * True only when an active network exists and is connected or connecting and, in addition, the
     * Wi-Fi or the mobile network is too; a null active network, or a link of any other type on
     * its own, gives false.
     */
    public boolean isConnected( Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Either lookup can be null on a device without that network type, which the checks on
            // the return line cover.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else
            return false;
    }
    /**
     * Returns the builder unshown so the caller decides when to show it; the message text comes
     * from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok calls finish() on this activity, whatever Context was passed in.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


                finish();
            }
        });

        return builder;
    }
}
