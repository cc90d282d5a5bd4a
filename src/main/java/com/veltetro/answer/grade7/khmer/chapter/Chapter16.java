/*
 * Presents one chapter's page images in a vertical list, with native ads added by wrapping the
 * list adapter. onCreate tests connectivity through isConnected and, when offline, shows the
 * buildDialog prompt whose Ok finishes the activity. It then fills the rows, creates an
 * ItemsAdapter and starts the Mobile Ads SDK. The SDK's completion callback calls adsload, which
 * wraps the adapter and attaches it with a layout manager, so the list is empty until then.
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

public class Chapter16 extends AppCompatActivity {

    /**
     * Assigned in onCreate ahead of MobileAds.initialize, because adsload reads it from the
     * completion callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not halt onCreate; setup below still runs and the activity closes only
        // after Ok is tapped.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        //        create an item for the recycler view
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        // Order here is display order: pages labelled 33Aap and 34Aap, then six rows that all
        // reuse one blank image, eight rows in total.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-LzgLCrs5JdA/Xgxsj2tPgpI/AAAAAAAAJNs/SE0QDp4XhPcuOIloJaPhiLz6Dm4o0bnvgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_33.jpg", "33Aap"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-hpk-Zih6atY/XgxskA6VDvI/AAAAAAAAJNw/0s3vmeakZKAJHDeHWAjJBBTMPVsYQWEWQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_34.jpg", "34Aap"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        mRecyclerView = findViewById(R.id.recycler_view);
        adapter = new ItemsAdapter(this, subjectData);

        // ads: sdk initialization, then load the ad adapter
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one MyApp debug line per adapter in the SDK's status map, giving name,
                // description and latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Attaching the adapter here means the list fills only once initialization has
                // completed.
                adsload();
            }
        });


    }

    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Uses the Native_Advanced_ID string as the ad unit, with the "medium" argument and
        // interval 2 passed to AdmobNativeAdAdapter unchanged.
        AdmobNativeAdAdapter adAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), adapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(adAdapter);      // Set the AdAdapter as the adapter for your RecyclerView.
        // Without this vertical LinearLayoutManager the RecyclerView would lay out no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // check internet connection
    public boolean isConnected(Context context) {
        // Returns true only when an active connected-or-connecting network exists and Wi-Fi or
        // mobile is also connected or connecting; with no active network it returns false before
        // querying either type.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Builds but does not show the dialog; onCreate shows it when isConnected is false.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Ok calls finish() on this activity; since cancelable keeps its default, dismissing the
        // dialog otherwise leaves the screen open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}
