/*
 * Shows one chapter as a vertical list of page images with native ads mixed in. onCreate checks
 * connectivity with isConnected and, when that fails, shows the dialog from buildDialog, whose Ok
 * button finishes the activity. It then builds the rows, wraps them in an ItemsAdapter and starts
 * the Mobile Ads SDK. Only the SDK's completion callback calls adsload, which wraps that adapter
 * in an AdmobNativeAdAdapter and attaches it, so the list stays empty until initialization
 * completes.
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

public class Chapter14 extends AppCompatActivity {

    /**
     * Set in onCreate before the SDK starts and read later by adsload from the completion
     * callback, so it must be assigned before that callback can run.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate: the rows and ads setup below still run, and
        // the activity closes only when the user taps Ok.
        if (!isConnected(Chapter14.this)) buildDialog(Chapter14.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        //        create an item for the recycler view
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        // Rows display in the order added: five page images labelled 26Aap to 30Aap, then six
        // entries sharing one blank image, eleven rows before any ads are mixed in.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-ZhTEzlan2yw/XgxshqSeemI/AAAAAAAAJNM/iQWnf_ej6HEZK7pa8yGkJtTwywelXmwuQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_26.jpg", "26Aap"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-AnqRBfu1ByA/XgxsiGC_znI/AAAAAAAAJNQ/YX_3STficLogdpKATwgLC0RprZiVlUAwACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_27.jpg", "27Aap"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-uaSMJs7MvXk/XgxsiC3KZfI/AAAAAAAAJNU/2X3Z1_Don0gDUxIpLdLQXgihK5l4FXqCgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_28.jpg", "28Aap"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-3SZp5Fty61M/XgxsimurdBI/AAAAAAAAJNY/gbjKN7O7C1EUN0MJPNWPWN_dPTHSmNwUgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_29.jpg", "29Aap"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-RV3Gq7Gmxnk/XgxsjA3fjKI/AAAAAAAAJNg/UWEjDiTfJo0uqvf6MXtJzSvt1JLiOtlMwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_30.jpg", "30Aap"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        mRecyclerView = findViewById(R.id.recycler_view);
        adapter = new ItemsAdapter(Chapter14.this, subjectData);

        // ads: sdk initialization, then load the ad adapter
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one debug line under tag MyApp for each adapter the SDK reports, with its
                // description and latency; an empty map logs nothing.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Called from the callback, so the RecyclerView gets its adapter and layout
                // manager only after initialization completes.
                adsload();
            }
        });


    }

    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Wraps the chapter adapter using the native ad unit ID from string resources, the
        // "medium" argument and an interval of 2; how those place ads is up to
        // AdmobNativeAdAdapter.
        AdmobNativeAdAdapter adAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), adapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(adAdapter);      // Set the AdAdapter as the adapter for your RecyclerView.
        // Without a layout manager the RecyclerView lays out no rows; this one stacks them
        // vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // check internet connection
    public boolean isConnected(Context context) {
        // True only if the active network is connected or connecting and the Wi-Fi or mobile
        // network also is. A null active network gives false at once; an active network of another
        // type with Wi-Fi and mobile both down also gives false.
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
     * Returns the builder unshown, leaving show() to the caller; onCreate calls it only when
     * isConnected is false.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Ok calls finish(), closing this screen; cancelable stays at its default, so dismissing
        // the dialog another way leaves the activity open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}
