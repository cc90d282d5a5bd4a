/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate sets the
 * layout, checks connectivity and, if offline, shows a dialog whose Ok button closes the activity,
 * but setup continues either way. It then builds the page list, stores the RecyclerView and
 * ItemsAdapter in fields, and starts the Mobile Ads SDK. Only when initialization completes does
 * adsload wrap the stored adapter and attach it, so both fields must be set before initialize is
 * called.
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

public class Chapter66 extends AppCompatActivity {
    /**
     * Set in onCreate and read in adsload; it has no adapter until the ads SDK callback runs, so
     * nothing is listed before then.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter pages; adsload wraps it in the ad adapter instead of attaching it
     * directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog below does not return from onCreate, so the list and ad setup run whether or
        // not a network is found.
        setContentView(R.layout.chapter_main);

        //Internet Check
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        ArrayList<SubjectData> list = new ArrayList<>();

        // Entries keep display order: two page images with their labels, then six entries labelled
        // blank that share one image address and pad the end of the list.
        list.add(new SubjectData("https://1.bp.blogspot.com/-fwbK6GZkL8s/XgxsEzvjqXI/AAAAAAAAJIA/PLYJ3gJX-74O3T5fovT0TlWuUmbQvyS2gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_137.jpg", "137Aap"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-_uLp2BzBEfE/XgxsFSxNa2I/AAAAAAAAJIE/vK7aYpeSJMMul73c-TEhHYD-Gl0zyD5vwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_138.jpg", "138Aap"));

        //blank
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Must come after setContentView so the recycler_view id resolves in the inflated layout.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);
        // The listener runs once the SDK reports its startup status; the RecyclerView receives an
        // adapter only from inside it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per mediation adapter with its name, description and
                // latency under the tag MyApp.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Called last so the ad-wrapped list is attached only after the SDK callback
                // fires.
                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter in the native ad adapter with the ad unit id from resources, the style
     * "medium" and an item interval of 2, then attaches it with a vertical LinearLayoutManager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //End Advance Ads
    }

    /**
     * Returns true only when an active network is connected or connecting and the mobile or wifi
     * network also reports connected or connecting; since && binds tighter than ||, the inner test
     * reads as mobile-up or wifi-up. Example: an active network of another type with wifi and
     * mobile both down fails the inner test, so the result is false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileCheck != null && mobileCheck.isConnectedOrConnecting() ||
                    (wifiCheck != null && wifiCheck.isConnectedOrConnecting()))
                return true;
        }
        return false;
    }

    /**
     * Returns the builder unshown so the caller decides when to call show(); the title is fixed
     * text and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok finishes this activity.
                finish();
            }
        });
        return builder;
    }
}
