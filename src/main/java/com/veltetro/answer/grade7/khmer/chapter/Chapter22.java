/*
 * Shows one chapter's answer pages as a vertical list of images with native ads mixed in, after a
 * connectivity check. onCreate sets the layout, opens a closing dialog if isConnected reports no
 * usable network, then builds seven SubjectData entries and an ItemsAdapter over them. When the
 * Mobile Ads SDK reports initialization complete, its callback logs each ad adapter's status and
 * calls adsload, which wraps itemsAdapter in an AdmobNativeAdAdapter and attaches it with a linear
 * layout manager. onCreate assigns both fields before starting that initialization, so adsload can
 * read them.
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

public class Chapter22 extends AppCompatActivity {
    /**
     * Built in onCreate and never attached to the list directly; adsload hands it to the ad
     * wrapper, which becomes the list's adapter.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // show() does not block, so onCreate goes on to build the list and start ad loading even
        // when offline; the screen only closes once the user taps Ok.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // The order of additions is the order shown on screen: the chapter page comes first, then
        // six entries that all reuse one image URL labelled "blank".
        ArrayList<SubjectData> mAllCardsList = new ArrayList<>();

       
        mAllCardsList.add(new SubjectData("https://1.bp.blogspot.com/-JcP4hPU_JRE/Xgxso9hBdvI/AAAAAAAAJOk/u4QQErfbn_wSnav1IekhiOubWsXq93q6gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_46.jpg","46Aap"));
        mAllCardsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mAllCardsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mAllCardsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mAllCardsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mAllCardsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mAllCardsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Looked up after setContentView, because the view id only resolves inside the inflated
        // layout.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new
                ItemsAdapter(this,
                mAllCardsList);
        // adsload is called only from this listener, so the list has no adapter and shows nothing
        // until the SDK finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Keys are adapter class names; the statuses are only written to the debug log.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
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
        // The Native_Advanced_ID resource, the "medium" style and an interval of 2 go to the
        // wrapper's builder; how they turn into ad rows is decided inside AdmobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMobAdapter as the wrapper around our ItemAdapter

        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Use a LinearLayoutManager with default direction (LinearLayoutManager.VERTICAL)

        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);
        // The list needs both an adapter and a layout manager before it can lay out any rows.
        mRecyclerView.setLayoutManager(layoutManager);

    }
    /**
     * Returns true only if an active network exists and is connected or connecting, and the mobile
     * or Wi-Fi entry is also connected or connecting. For example, Wi-Fi connecting with no mobile
     * entry gives true, while a null active network gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {

                // getNetworkInfo returns null when the device lacks that network type, which is
                // why both results are null-checked before use.
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else
                    return false;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Returns the builder unshown so the caller decides when to display it. The title is fixed
     * text, while the message comes from the R.string.text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Tapping Ok ends this activity rather than just dismissing the dialog.
                finish();
            }
        });

        return builder;
    }
}
