/*
 * Displays one chapter as a vertically scrolling list of page images with native ads placed among
 * them. onCreate builds the list data, then starts the Mobile Ads SDK. The SDK's completion
 * callback calls adsload, which wraps itemsAdapter in an ad adapter and attaches it to
 * mRecyclerView. isConnected and buildDialog form a separate path that warns the user when neither
 * Wi-Fi nor mobile data is connected.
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

public class Chapter2 extends AppCompatActivity{

    /**
     * Looked up from the chapter_main layout in onCreate; it gets its adapter and layout manager
     * only in adsload, after ad initialization.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter's entries; it is never set on the list directly but is wrapped by the ad
     * adapter built in adsload.
     */
    private ItemsAdapter itemsAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Shown only when isConnected returns false; show does not block, so the list and ad setup
        // below still run behind the dialog.
        if(!isConnected(Chapter2.this)) buildDialog(Chapter2.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Seven entries, each an image URL with a label: one page image, then six entries labelled
        // "blank" that share one URL.
        ArrayList<SubjectData> arrayList = new ArrayList<>();
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-_56edstMeAk/XgxsiqzstvI/AAAAAAAAJNc/c0lcvIDSmEsegbExAqpjpQvoW9BvF_iFgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_3.jpg","3Aap"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // Initialize the recycler view
        mRecyclerView = findViewById(R.id.recycler_view);

        // Initialize the ItemsAdapter
        itemsAdapter = new ItemsAdapter(this, arrayList);
        // Both fields are assigned before this callback is registered, so adsload always finds
        // them set. If initialization never completes, the list never receives an adapter.
        MobileAds.initialize(Chapter2.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs one debug line per adapter in the status map under the tag MyApp, with
                    // its key, description and latency.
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

        MobileAds.initialize(Chapter2.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Passes the native ad unit ID from string resources, the "medium" style and an interval
        // of 2; the resulting wrapper, not itemsAdapter, becomes the list's adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();

        // Add the Mobile Ads adapter to the adapter chain
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // RecyclerView lays out no items until it has a layout manager; LinearLayoutManager
        // defaults to one vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));





    }
    /**
     * True only if the active network is connected or connecting and Wi-Fi or mobile is as well. A
     * null active network gives false, as does an active network of another type with Wi-Fi and
     * mobile both down.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())){
                return true;
            }
            else return false;
        }
        else
            return false;
    }
    /**
     * Returns the builder without showing it: a fixed title, the R.string.text message and one Ok
     * button.
     */
    public AlertDialog.Builder buildDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Ok closes the whole activity, not just the dialog.
                finish();
            }
        });

        return builder;
    }

}
