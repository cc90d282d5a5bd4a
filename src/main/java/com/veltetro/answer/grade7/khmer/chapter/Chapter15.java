/*
 * Displays one chapter's page images as a vertical list with native ads added by a wrapping
 * adapter. onCreate first checks connectivity via isConnected and, if offline, shows the
 * buildDialog prompt whose Ok finishes the activity. It builds the row list and an ItemsAdapter,
 * then starts the Mobile Ads SDK. adsload runs from the SDK's completion callback and is what
 * attaches the wrapped adapter and layout manager to the RecyclerView.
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

public class Chapter15 extends AppCompatActivity {

    /**
     * Read by adsload inside the SDK callback; onCreate assigns it before calling
     * MobileAds.initialize so that read finds it set.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline the dialog is shown, but onCreate carries on building rows and starting
        // ads; only tapping Ok ends the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        //        create an item for the recycler view
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        // Two page images labelled 31Aap and 32Aap come first, then six rows all using the same
        // blank image: eight rows in display order.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/--_lU1oEXDeI/XgxsjHQ23lI/AAAAAAAAJNk/kRm3Nd6FkhU6j0VpVlpMz5GrcN_7H3xugCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_31.jpg", "31Aap"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-r1Rwd2_96NA/Xgxsjh83V-I/AAAAAAAAJNo/Va0AS3pfy5MaEdHPctp1Rvl5X7osoc4GwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_32.jpg", "32Aap"));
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
                // Debug-logs each SDK adapter's name, description and latency under tag MyApp;
                // with no adapters in the map the loop is skipped.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Until this runs the RecyclerView has no adapter, so no rows are shown.
                adsload();
            }
        });


    }

    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The ad unit ID comes from the Native_Advanced_ID string; the "medium" argument and
        // interval 2 are handed to AdmobNativeAdAdapter as given.
        AdmobNativeAdAdapter adAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), adapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(adAdapter);      // Set the AdAdapter as the adapter for your RecyclerView.
        // A LinearLayoutManager stacks rows vertically; the RecyclerView lays out nothing without
        // one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // check internet connection
    public boolean isConnected(Context context) {
        // Needs both an active network that is connected or connecting and a Wi-Fi or mobile
        // network that is too; a null active network returns false without checking either type.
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
     * Returns the builder rather than a dialog, so the caller chooses when to show it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Ok calls finish() on this activity; cancelable is left at its default, so other ways of
        // dismissing close only the dialog.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}
