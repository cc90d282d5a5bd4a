/*
 * Lists one chapter's pages as images in a RecyclerView whose adapter wraps the page adapter with
 * native ads. onCreate tests connectivity with isConnected; when that fails it shows buildDialog's
 * dialog, whose OK closes the activity, and then continues building the list anyway. The
 * itemsAdapter field holds the pages until the Mobile Ads SDK initialization callback runs
 * adsload, which wraps and attaches it, so both fields must be set before that callback.
 */
package com.veltetro.answer.grade7.khmer.chapter;

import android.annotation.SuppressLint;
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

public class Chapter27 extends AppCompatActivity {
    /**
     * Assigned in onCreate, but it gets its adapter only from adsload and so shows nothing before
     * ad SDK initialization completes.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog leaves onCreate running, so list and ad setup continue behind it and only OK
        // ends the activity.
        if (!isConnected(Chapter27.this)) buildDialog(Chapter27.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }
        //List Data
        ArrayList<SubjectData> items = new ArrayList<>();
        // Eight entries in all: these two content pages in display order, then six identical blank
        // entries sharing one image and the label blank.
        items.add(new SubjectData("https://1.bp.blogspot.com/-kuOrt-nVQag/XgxstKiCL1I/AAAAAAAAJPQ/-xSUvXRh2KEKNXbUfGpd-y9QYz0MLSszgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_54.jpg","54Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-twFk6NGb_V0/Xgxstm7bpfI/AAAAAAAAJPY/SafdDuGpRJQwRY-Hjw22cSW0A1dBASbgQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_55.jpg","55Aap"));

        //Add Blank Data
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        /** Initialize the RecycleView */
        mRecyclerView = findViewById(R.id.recycler_view);

        // Initialize the content adapter.
        itemsAdapter = new ItemsAdapter(Chapter27.this, items);
        // Initialization is asynchronous. Its callback logs each ad adapter's name, description
        // and latency under MyApp and only then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });

    }
    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter using the native ad unit ID resource, the
     * medium layout and an interval of 2, and sets the wrapper as the RecyclerView's adapter.
     */
    private void adsload(){
        // The empty callback leaves nothing waiting on this call, so the setup below proceeds at
        // once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        /** The first parameter is the ad unit id, the second the content adapter, the third the layout of the ad */


        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Show the wrapped adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView shows no rows, so this call is required
        // together with setAdapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if an active network is connected or connecting and the Wi-Fi or mobile
     * network is as well. For example, an active network where Wi-Fi is connected and mobile info
     * is null returns true; with no active network it returns false.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // && binds tighter than ||, giving "mobile usable or Wi-Fi usable", with each null
            // check guarding its own call.
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {

                return true;

            } else return false;

        } else return false;
    }

    /**
     * The builder comes back unshown, so the caller must call show(). OK finishes this activity
     * whatever Context was given, while dismissing the dialog another way keeps it open.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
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
