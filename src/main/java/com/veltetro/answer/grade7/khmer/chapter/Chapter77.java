/*
 * Shows one chapter's answer pages as a scrolling image list with native ads mixed in. onCreate
 * inflates the layout, checks connectivity, builds a fixed list of SubjectData entries and wraps
 * it in ItemsAdapter. The list is attached to the RecyclerView only after the Mobile Ads SDK
 * reports that initialization is done. At that point adsload wraps itemsAdapter in an
 * AdmobNativeAdAdapter and sets it with a vertical LinearLayoutManager. The two fields carry state
 * from onCreate into that later callback.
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

public class Chapter77 extends AppCompatActivity {
    /**
     * Assigned in onCreate before MobileAds.initialize is called, so it is already set when the
     * completion callback reaches adsload.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // When offline the dialog is only shown, not waited on, so onCreate goes on to build the
        // list and start ad setup; the screen closes only when Ok is tapped.
        if (isConnected(Chapter77.this)){
            setContentView(R.layout.chapter_main);
        }
        else buildDialog(Chapter77.this).show();

        // Entries appear in insertion order: two page images, then six entries that all share the
        // same blank.png URL and the label "blank".
        ArrayList<SubjectData> subjectList=new ArrayList<>();

        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-uJRLeUc7ay4/XgxsOicPggI/AAAAAAAAJJw/YNaEJ-QlnIY_wjakskZNDatyAIM7uf85QCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_161.jpg","161Aap"));

        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-mfP5cGex-Q0/XgxsOSZntBI/AAAAAAAAJJs/aLaW4HmBSpY0VkL06zIvHpgSfLbKfC9BACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_162.jpg","162Aap"));

        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectList);

        // Initialize the Mobile Ads SDK.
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
     * Runs only from the initialization callback, so the SDK is already initialized; the second
     * initialize call here passes an empty listener whose completion is ignored.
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

        // Set the AdMobAdapter as the adapter for RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network is connected or connecting and, in addition, the
     * Wi-Fi or mobile entry is connected or connecting. For example, if an active network exists
     * but both entries are null or idle, the inner test fails and the method returns false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();

        if( activeNetwork!=null && activeNetwork.isConnectedOrConnecting() )
        {
            // getNetworkInfo can return null for a network type the device lacks, which is why
            // each entry is null-checked before use.
            NetworkInfo wifiCheck=connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileCheck=connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((mobileCheck!=null && mobileCheck.isConnectedOrConnecting())||(wifiCheck!=null && wifiCheck.isConnectedOrConnecting()))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        return false;
    }

    public AlertDialog.Builder buildDialog(Context c){
        AlertDialog.Builder builder=new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(R.string.text);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok ends the activity; the dialog keeps the builder's default cancelable
                // setting, so dismissing it another way leaves the screen open.
                finish();
            }
        });
        return builder;
    }
}
