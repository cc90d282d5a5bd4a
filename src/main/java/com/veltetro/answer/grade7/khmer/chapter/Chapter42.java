/*
 * Shows a single image entry followed by blank filler entries as a vertical list, wrapped with
 * native ad slots. Connectivity is checked first, and an offline user sees a dialog that closes
 * the screen, though setup continues beneath it. The entries feed an ItemsAdapter. When the Mobile
 * Ads SDK signals that initialization is complete, adsload wraps that adapter and attaches it to
 * the RecyclerView. Both fields must therefore be set in onCreate before initialize is called.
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

public class Chapter42 extends AppCompatActivity {


    /**
     * Gets an adapter only inside adsload, so until the ads callback fires the list stays empty.
     */
    private RecyclerView mRecyclerView;

    /**
     * Stored as a field because the initialization callback runs after onCreate's locals are gone,
     * and adsload needs this adapter.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // show does not block, so execution falls through and the list is built even with no
        // network; leaving depends on the dialog's button.
        if (!isConnected(Chapter42.this)) buildDialog(Chapter42.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Entries are image address and label pairs in display order. Here there is 1 content
        // entry and 6 fillers, 7 items in total.
        ArrayList<SubjectData> shots = new ArrayList<>();
        shots.add( new SubjectData("https://1.bp.blogspot.com/-tCbGgeFpeJs/Xgxs4Tu5hbI/AAAAAAAAJRc/MCvBSej5BKUE1qF2V3wbawFyaByiFhoSgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_86.jpg", "86Aap"));

        // Blank pages as padding
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Assigned before MobileAds.initialize so that adsload, reached from its callback, never
        // sees these fields as null.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter42.this, shots);





        // The completion callback runs after an asynchronous setup. It logs each adapter's name,
        // description and latency, then calls adsload to attach the list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> map = initializationStatus.getAdapterStatusMap();

                for (String adapterClass : map.keySet()) {
                    AdapterStatus status = map.get(adapterClass);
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
     * Wraps itemsAdapter in an ad adapter configured with the Native_Advanced_ID resource, the
     * "medium" layout name and an ad item interval of 2. It then sets that adapter and a vertical
     * LinearLayoutManager on mRecyclerView, which must already be found.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMobAdapter as the adapter for the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }





    /**
     * True only if the active network is present and connected or connecting, and the Wi-Fi or
     * mobile network info also reports connected or connecting. For example, no active network
     * gives false, and an active link of another type leaves both per-type checks false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(connectivityManager.TYPE_MOBILE);

            // Null info for either type is treated as disconnected, and either type being up is
            // enough to return true.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }


    /**
     * Only configures the dialog, with a fixed title, the R.string.text message and an OK button;
     * the caller must call show.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(R.string.text);

        // The OK handler calls finish, closing this activity rather than retrying the connection.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Close this screen
                finish();
            }
        });


        return builder;
    }

}
