/*
 * Displays a chapter as a RecyclerView list of nine SubjectData entries, wrapped in a native-ad
 * adapter once the Mobile Ads SDK finishes initializing. onCreate tests connectivity with
 * isConnected and, if that fails, shows the buildDialog prompt whose Ok button closes the
 * activity, but it keeps building the screen regardless. The content adapter and RecyclerView are
 * stored in fields before initialization starts, because the completion callback reaches them
 * through adsload.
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

public class Chapter61 extends AppCompatActivity {
    /**
     * Holds the unwrapped list adapter; adsload reads it, so onCreate sets it before
     * MobileAds.initialize is called.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Stays without an adapter until adsload runs from the initialization callback.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // The dialog is shown without leaving onCreate, so the rest of the setup proceeds while it
        // is visible.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Entries appear in insertion order: three distinct pages first, then six copies of the
        // same URL and label.
        ArrayList<SubjectData> data = new ArrayList<>();

        data.add(new SubjectData("https://1.bp.blogspot.com/-QofmRBN_Bdo/Xgxr_3dB09I/AAAAAAAAJHI/EYHJt4tnEmgP54nqB3byHGsNWQPUkfF3ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_124.jpg",
                "124Aap"
        ));
        data.add(new SubjectData("https://1.bp.blogspot.com/-1tSevGSY2VA/XgxsA6bxwYI/AAAAAAAAJHM/a3NxpaVEak0mjnNj3gX8UQpJSL5Ops2GACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_125.jpg",
                "125Aap"
        ));
        data.add(new SubjectData("https://1.bp.blogspot.com/-9f0bz8WvU-Y/XgxsBMwgs6I/AAAAAAAAJHQ/kZv1dOFpODMpkJlfMgCRFC6wKJyxw1l6gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_126.jpg",
                "126Aap"
        ));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"
        ));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"
        ));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"
        ));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"
        ));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"
        ));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"
        ));

        // Lookup depends on chapter_main containing recycler_view, since adsload dereferences this
        // field.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);
        // Completion is reported asynchronously. The listener writes a debug log line with each
        // adapter's description and latency, then attaches the list through adsload.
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
     * Builds the ad wrapper from the native ad unit ID string resource, itemsAdapter, the "medium"
     * option and an ad item interval of 2. It sets the wrapper as the RecyclerView adapter with a
     * default, vertical LinearLayoutManager. The leading initialize call passes a listener with an
     * empty body.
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

        // Set the AdMob Native Ad Item adapter to the recyclerview.

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Requires both an active network that is connected or connecting and a connected or
     * connecting Wi-Fi or mobile network. For example, an active network of another type with
     * Wi-Fi and mobile down returns false, and null lookups are treated as disconnected.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo!=null && networkInfo.isConnectedOrConnecting()){
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork!=null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * Hands back an unshown builder whose message is R.string.text. Ok calls finish, while the
     * builder's default cancelable setting lets back dismiss the dialog and keep the activity
     * running.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        return builder;
    }
}
