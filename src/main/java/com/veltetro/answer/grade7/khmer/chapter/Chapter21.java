/*
 * Presents a chapter as a scrollable list of page images in which native ads are interleaved by
 * wrapping the item adapter. onCreate warns through buildDialog when isConnected finds no Wi-Fi or
 * mobile connection, then builds the entries and starts the Mobile Ads SDK. The SDK's completion
 * callback logs adapter statuses and calls adsload, which is the only place the list gets its
 * adapter and layout manager.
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

public class Chapter21 extends AppCompatActivity{

    /**
     * Taken from the chapter_main layout in onCreate; adapter and layout manager are attached
     * later, in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate from the entry list and wrapped by the ad adapter in adsload rather than
     * set on the list directly.
     */
    private ItemsAdapter itemsAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not block, so when offline the list and ad setup below still proceed
        // while it is displayed.
        if(!isConnected(Chapter21.this)) buildDialog(Chapter21.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Eight entries pairing an image URL with a label: two page images, then six labelled
        // "blank" that reuse one URL.
        ArrayList<SubjectData> arrayList = new ArrayList<>();
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-akGTrB_KgtA/XgxsoaxiHbI/AAAAAAAAJOc/n1h6IVThs8ELaleQnTfQfYGiQXN7B7P7ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_44.jpg","44Aap"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-MpsCRBve-G8/XgxsoqdYzrI/AAAAAAAAJOg/VYZpgEfufK8AlhLEsxD8rl11D7O4jwinACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_45.jpg","45Aap"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        // Initialize the recycler view
        mRecyclerView = findViewById(R.id.recycler_view);

        // Initialize the ItemsAdapter
        itemsAdapter = new ItemsAdapter(this, arrayList);
        // Both fields are set before this callback is registered, so adsload sees them assigned.
        // The list has no adapter, and shows nothing, until initialization reports completion.
        MobileAds.initialize(Chapter21.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs one debug line per adapter key in the status map, tagged MyApp, giving
                    // its description and latency.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });

    }
    private void adsload() {

        MobileAds.initialize(Chapter21.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The wrapper takes the native ad unit ID from string resources, itemsAdapter, the
        // "medium" style and an ad item interval of 2, and it replaces itemsAdapter as the list's
        // adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();

        // Add the Mobile Ads adapter to the adapter chain
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView without a layout manager lays out no items; this one gives a single
        // vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Gives false when there is no active network (null) or it is neither connected nor
     * connecting. Otherwise true only if Wi-Fi or mobile is connected or connecting. For example,
     * an active network of another type with both of those down still yields false.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())){
                return true;
            }
            else return false;
        }
        else
            return false;
    }
    /**
     * Returns an unshown builder with a fixed title, the R.string.text message and an Ok button;
     * onCreate shows it.
     */
    public AlertDialog.Builder buildDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Pressing Ok closes this whole activity, not only the dialog.
                finish();
            }
        });

        return builder;
    }

}
