/*
 * Presents a chapter's answer page images as a list, with a wrapping adapter adding native ads
 * between entries. onCreate tests connectivity through isConnected and, if offline, shows the
 * dialog from buildDialog whose button ends the activity. It then prepares the entries and
 * ItemsAdapter and starts the Mobile Ads SDK; the completion callback logs adapter status and
 * calls adsload, which builds the ad wrapper and attaches it to the RecyclerView.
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

public class Chapter32 extends AppCompatActivity {
    /**
     * Set during onCreate and used later in adsload from the SDK callback, so they need values
     * before initialization completes.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the offline dialog does not end onCreate; the entries and ad setup are still
        // prepared behind it.
        if(!isConnected(Chapter32.this)) {
            buildDialog(Chapter32.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Ten entries: four page images with their own labels, followed by six entries sharing the
        // blank image URL and the label blank.
        ArrayList<SubjectData> subjects = new ArrayList<>();
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-s4mpVeLZC34/XgxsweDt8zI/AAAAAAAAJP0/HNUn9RMTOHQZ1F0jhTD4hXmXMtXJAG0PACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_62.jpg", "62Aap"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-M-HCNQAxdqE/XgxswwkNDSI/AAAAAAAAJP4/a8LVwEdjBAou9soskb22II2_zHeeYoUzQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_63.jpg", "63Aap"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-EMYt4sX5xN4/XgxsxCWaEeI/AAAAAAAAJQA/r_Q5uWOiUTUWOe9egH9AQvAzuQ_v5oGqACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_64.jpg", "64Aap"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-vLQ4DJg-Kqg/XgxsxOymv0I/AAAAAAAAJP8/HPubt5pQZdsDavXkivgQJQ5ahdYRpML2wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_65.jpg", "65Aap"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // The view looked up from chapter_main; it stays without adapter or layout manager until
        // adsload runs.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Created now and kept in the field for adsload, which wraps it rather than attaching it
        // directly.
        itemsAdapter = new ItemsAdapter(this, subjects);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Iterates the SDK's adapter status map, logging each adapter's name, description
                // and latency under tag MyApp, then calls adsload.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();
            }
        });
    }

    /**
     * Entered from the first initialization callback. The initialize call inside has an empty
     * listener, so nothing here waits on it.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The native ad unit id is read from resources; itemsAdapter, the "medium" style string
        // and an interval of 2 go to the builder, and its result becomes the list's adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID) , itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Adapter and vertical layout manager are both set here, so rows appear only after the SDK
        // reports completion.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Yields true only if the active network is connected or connecting and the Wi-Fi or mobile
     * entry is too. Example: a null active network, or an active network of another type with
     * Wi-Fi and mobile down, yields false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())){
                return true;
            }
            else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The builder is returned unshown for the caller to show. Ok calls finish() on this activity,
     * so accepting the notice leaves the screen; the message text comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c){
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
