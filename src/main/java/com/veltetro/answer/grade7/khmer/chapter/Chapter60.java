/*
 * Shows a chapter screen as a list of nine SubjectData entries in a RecyclerView. The list is
 * attached through a native-ad wrapper adapter only after the Mobile Ads SDK reports that
 * initialization is complete. onCreate checks connectivity with isConnected and, when that fails,
 * shows the dialog from buildDialog, whose Ok button finishes the activity; setup continues either
 * way. The initialization callback calls adsload, which reads both fields, so onCreate assigns
 * them before it starts initialization.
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

public class Chapter60 extends AppCompatActivity {
    /**
     * Content adapter built in onCreate and wrapped by adsload, so it must be set before the
     * initialization callback fires.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Gets its adapter and layout manager only in adsload, so the list stays empty on screen until
     * ad initialization completes.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // Showing the dialog does not return from onCreate; the list and ad setup below still run
        // behind it.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // List order is display order; the first three entries are distinct pages and the
        // remaining six repeat one URL and label.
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

        // The chapter_main layout must contain recycler_view, because adsload later calls
        // setAdapter and setLayoutManager on this field.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);
        // The listener runs asynchronously once initialization finishes. It logs one debug line
        // per adapter with its description and latency, then calls adsload to attach the list.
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
     * Wraps itemsAdapter using the native ad unit ID from resources, the "medium" option and an ad
     * item interval of 2. It then attaches the wrapper together with a LinearLayoutManager, which
     * lays items out vertically by default. The initialize call at the start registers a listener
     * that does nothing.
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
     * True only when an active network is connected or connecting and the Wi-Fi or mobile network
     * is as well. An active network of another type with neither of those up yields false, and a
     * null lookup counts as not connected.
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
     * Returns the builder unshown so the caller chooses when to display it; the message comes from
     * R.string.text. Only Ok finishes the activity, and the builder stays cancelable by default,
     * so dismissing the dialog with back leaves the activity open.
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
