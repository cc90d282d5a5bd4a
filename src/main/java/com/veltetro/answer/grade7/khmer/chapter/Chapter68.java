/*
 * Presents one chapter as a scrolling list of page images with native ads inserted among them.
 * onCreate sets the layout and, when no connection is found, shows a dialog whose button ends the
 * activity, while setup proceeds regardless. The page list feeds an ItemsAdapter held in a field
 * alongside the RecyclerView. When the Mobile Ads SDK finishes initializing, its callback calls
 * adsload, which reads both fields to wrap and attach the adapter, so they must be assigned before
 * initialize is called.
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

public class Chapter68 extends AppCompatActivity {
    /**
     * Filled in onCreate; receives its adapter only in adsload, after the ads SDK callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Page data adapter that adsload wraps with the native ad adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Showing the offline dialog does not stop onCreate; the list and ad setup below still run
        // without a network.
        setContentView(R.layout.chapter_main);

        //Internet Check
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        ArrayList<SubjectData> list = new ArrayList<>();

        // Order here is display order: two page images with labels, then six blank-labelled
        // entries that share one image address as end padding.
        list.add(new SubjectData("https://1.bp.blogspot.com/-I-x6SzT7CAI/XgxsHVijl0I/AAAAAAAAJIY/KootQY7AnmYjXgE9HYxx5TFXM3sNJoyWQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_142.jpg", "142Aap"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-x1HQ_eGkDhA/XgxsHzPfl_I/AAAAAAAAJIc/xMvck0hk2X45754Dcim1aNZS5SWk4eELgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_143.jpg", "143Aap"));

        //blank
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Valid only after setContentView, which inflates the view holding this id.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);
        // The RecyclerView stays without an adapter until this listener runs and calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each mediation adapter's name, description and latency as a debug line
                // tagged MyApp.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Last step of the callback, attaching the ad-wrapped list once the SDK reports
                // its status.
                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter using the ad unit id from resources, style "medium" and an ad item
     * interval of 2, then installs the result and a default vertical LinearLayoutManager.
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
     * Needs an active network that is connected or connecting, plus the mobile or wifi network
     * also connected or connecting; && binds tighter than ||, so either network alone is enough.
     * Example: mobile connecting and wifi down returns true, while no active network returns false
     * without checking either type.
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
        // Reached when no network is active, the active one is down, or neither wifi nor mobile is
        // up.
        return false;
    }

    /**
     * Returns the offline dialog builder for the caller to show; title is fixed text, message is
     * R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok closes the activity rather than just the dialog.
                finish();
            }
        });
        return builder;
    }
}
