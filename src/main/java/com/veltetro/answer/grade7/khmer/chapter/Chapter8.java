/*
 * Shows one chapter's answer pages as a scrolling list of images with native ads mixed in.
 * onCreate checks the network with isConnected and, when offline, shows the dialog from
 * buildDialog. It then builds the image list and wraps it in an ItemsAdapter. The RecyclerView
 * gets no adapter until Mobile Ads initialization calls back into adsload, so the two fields carry
 * the view and adapter from onCreate into that later callback.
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

public class Chapter8 extends AppCompatActivity {
    /**
     * Assigned in onCreate before MobileAds.initialize is called, so it is set by the time adsload
     * uses it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Never attached directly; adsload wraps it in the native ad adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Being offline only shows the dialog; the rest of onCreate still runs behind it.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            //setting activity layout file
            setContentView(R.layout.chapter_main);
        }

        // Each entry pairs an image URL with a label. The three page images come first, each
        // labelled with the number in its file name, followed by six entries that all use the same
        // blank image, nine in all.
        ArrayList<SubjectData> data = new ArrayList<>();

        data.add(new SubjectData("https://1.bp.blogspot.com/-fMHcQiaOmng/XgxsKCGGiJI/AAAAAAAAJI4/ixjT59ZwgEcImhKYou0X6wdLxSoweFlUgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_15.jpg", "15Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-YPIyh4ol36w/XgxsNvUTluI/AAAAAAAAJJk/qZHDOIMvuhcfdARhMuZEATSi_cVrC7RAACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_16.jpg", "16Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/---qqa7SYQRM/XgxsRlQkBqI/AAAAAAAAJKQ/Lop0TH6x-1UrHg0iNV02z9jEjdB3K6mggCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_17.jpg", "17Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter =  new ItemsAdapter(this, data);

        // Until this callback fires the list has no adapter and shows nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line for each mediation adapter under the tag MyApp; get cannot
                // return null because each key comes from the same map.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });
    }

    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The RecyclerView sees the wrapper's positions, not the nine positions of data. The
        // builder receives the ad unit id from resources, the layout name "medium" and an interval
        // of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Add the Mobile Ad Adapter to the list.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LayoutManager on the RecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only if the active network is connected or connecting and so is either Wi-Fi or
     * mobile. For example, an active Ethernet link with both of those down gives false. Each
     * lookup is null-checked because a device may lack that network type.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {
                return true;
            }
            else return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder, so the caller must call show; pressing OK finishes this
     * activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}
