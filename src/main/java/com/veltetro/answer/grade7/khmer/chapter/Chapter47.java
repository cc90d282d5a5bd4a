/*
 * Shows one chapter as a vertical list of page images with native ads mixed into it. onCreate
 * checks connectivity, builds eleven SubjectData entries (five page entries followed by six that
 * share one blank image), wraps them in an ItemsAdapter and starts the Mobile Ads SDK. Only the
 * SDK's initialization callback calls adsload, which wraps that adapter in an AdmobNativeAdAdapter
 * and attaches it, with a LinearLayoutManager, to the RecyclerView. Both fields are therefore
 * assigned in onCreate before the SDK is started. When isConnected finds no Wi-Fi or mobile link,
 * the prompt from buildDialog is shown, and its Ok button closes the activity.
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

/**
 * Layout, ad wiring, connectivity check and dialog match Chapter48 and Chapter49; only the list of
 * items added in onCreate differs.
 */
public class Chapter47 extends AppCompatActivity {
    // Declare Variable
    private RecyclerView mRecyclerView;
    /**
     * Kept as a field because adsload, run later from the SDK callback, wraps it; it stays null
     * until onCreate assigns it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // A failed check only shows the prompt; onCreate keeps going, so the list is still built
        // and the ads SDK still started while offline.
        if (!isConnected(this)) {
            buildDialog(this).show();
        }
        else {
            // On the online path the same layout is inflated again, replacing the views from the
            // first call; findViewById below runs afterwards and so sees this second tree.
            setContentView(R.layout.chapter_main);
        }
        // The ArrayList keeps insertion order: five page entries, then six entries sharing one
        // blank image, eleven in all.
        ArrayList<SubjectData> recyclerViewItemList = new ArrayList<>();
        //Image links shown on the recyclerview
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-bR8SdYmV63Q/Xgxs8GFLP2I/AAAAAAAAJSE/oqzqYouqYgETEtp2ONo8KMFOyASRl35aQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_95.jpg", "95Aap"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-CWxFBj1xesI/Xgxs8HjK-tI/AAAAAAAAJSI/-t5HFaeXw4sNXUCe7hjpPqBKutNWdoNNwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_96.jpg", "96Aap"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-zo5j1_NeOEI/Xgxs80Dy_PI/AAAAAAAAJSM/zjv_lnNz6l0gy96q_OIIl_1Ed0_hhN2zgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_97.jpg", "97Aap"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-Rjg7X1Rt3I0/Xgxs9ljPy7I/AAAAAAAAJSU/JzmehaTQ8qQWsNYA2XTgjt19veoD9HxyQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_98.jpg", "98Aap"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-R1axfJcQgSs/Xgxs9FACFgI/AAAAAAAAJSQ/FPWcnU-YzDgahqVOtV0m3AxI21VphSqYACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_99.jpg", "99Aap"));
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

        // Looked up before the SDK is started, so the callback below never meets a null
        // RecyclerView.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, recyclerViewItemList);

        // The RecyclerView has no adapter or layout manager until this callback fires, so the list
        // stays empty until the SDK reports that initialization is complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each mediation adapter's name, description and latency go to the debug log under
                // the tag MyApp; an empty map simply skips the loop.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Called from inside the callback, after the status loop, so the ad adapter is
                // built only once the SDK has finished initializing.
                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter using the native ad unit id from the string resources, the "medium" style
     * and an item interval of 2, then attaches the result to the RecyclerView.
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

        // A RecyclerView draws nothing without a layout manager; setting it in the same call as
        // the adapter puts both in place before the next layout pass.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting and the Wi-Fi
     * or mobile network also is; an active Ethernet link with neither Wi-Fi nor mobile up gives
     * false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager cm=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the device has no active network, which the check below treats as offline.
        NetworkInfo netinfo=cm.getActiveNetworkInfo();
        if(netinfo!=null && netinfo.isConnectedOrConnecting())
        {
            // getNetworkInfo returns null for a network type the device lacks, hence the null
            // checks before each use.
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
     * Returns the builder without showing it, so the caller must call show(), as onCreate does.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title is a fixed string, while the body comes from the text string resource.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Closes only this activity; the builder keeps its default cancelable setting, so
                // dismissing the dialog with back leaves the activity open.
                finish();
            }
        });

        return builder;
    }
}
