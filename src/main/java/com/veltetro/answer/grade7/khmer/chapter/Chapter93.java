/*
 * Shows one chapter's answer pages as a scrolling list of images with native ads mixed in.
 * onCreate checks connectivity and, when offline, shows a dialog whose Ok button closes the
 * screen. It then builds the page list, wraps it in ItemsAdapter and starts the Mobile Ads SDK.
 * Only when initialization reports completion does adsload wrap that adapter in
 * AdmobNativeAdAdapter and attach it, so the list has no adapter until then.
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

public class Chapter93 extends AppCompatActivity {
    /**
     * Both fields are set in onCreate and read later by adsload, which runs from the ads
     * initialization callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.chapter_main);

        // The offline dialog does not stop onCreate: the list and the ad setup below still run,
        // and the screen closes when the user taps Ok.
        if (!isConnected(Chapter93.this)) buildDialog(Chapter93.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Two answer pages followed by six identical blank entries, eight rows in all; each name
        // becomes a cache file name, so the six blank rows share blank.jpg.
        final ArrayList<SubjectData> subjectsList = new ArrayList<>();

        subjectsList.add(new SubjectData("https://1.bp.blogspot.com/-TznbcfIKi_A/XgxseFRjVMI/AAAAAAAAJMk/xriIzihfNG85uC-lZ5_a29h5YA5o955ywCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_202.jpg", "202Aap"));
        subjectsList.add(new SubjectData("https://1.bp.blogspot.com/-UyoTuM5GFlY/XgxseegfNNI/AAAAAAAAJMo/6wUhEQivmmw_L-VXtV-W3kz3VmbqaYBxACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_203.jpg", "203Aap"));
        subjectsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // itemsAdapter must be assigned before MobileAds.initialize, because adsload reads it from
        // the completion callback.
        itemsAdapter = new ItemsAdapter(this, subjectsList);

        // The callback logs every adapter's status and then calls adsload; the RecyclerView gets
        // no adapter until this fires.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // Log the status of each mobile ads adapter in the map.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass,
                                    status.getDescription(),
                                    status.getLatency()));
                }
                adsload();

            }
        });
    }

    /**
     * Wraps itemsAdapter in the ad adapter and attaches it with a vertical LinearLayoutManager.
     * The builder gets the native ad unit id from resources, the "medium" style string and an
     * interval of 2; from here on the RecyclerView talks to the wrapper, which holds itemsAdapter.
     */
    private void adsload() {
        //Defining blank code to MobileAds
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdmobNativeAdAdapter mAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(mAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when the active network is connected or connecting and the Wi-Fi or mobile
     * network is too; with no active network, or an active network while neither Wi-Fi nor mobile
     * is connected or connecting, it returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activenetwork = connectivityManager.getActiveNetworkInfo();
        if (activenetwork != null && activenetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller must call show(). The title is a fixed
     * string, the message comes from R.string.text, and the single Ok button finishes this
     * activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });

        return builder;
    }


}
