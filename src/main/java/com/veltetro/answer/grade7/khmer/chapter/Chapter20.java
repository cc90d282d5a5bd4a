/*
 * Shows one chapter's pages as a vertical list in a RecyclerView, with native ads mixed in by an
 * adapter that wraps the item adapter. onCreate checks connectivity, builds the page entries and
 * starts the Mobile Ads SDK. When initialization completes, the callback logs each adapter's
 * status and calls adsload, which attaches the wrapped adapter and a layout manager. The offline
 * dialog from buildDialog ends the activity when its Ok button is pressed.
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

public class Chapter20 extends AppCompatActivity{

    /**
     * Found in the chapter_main layout during onCreate; it has no adapter until adsload runs
     * inside the initialization callback, so the list stays empty until then.
     */
    private RecyclerView mRecyclerView;
    /**
     * The item adapter that the ad wrapper in adsload delegates to; it must be built before
     * adsload runs.
     */
    private ItemsAdapter itemsAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // show returns immediately, so with no connection the dialog appears over the screen while
        // the rest of onCreate still builds the list and starts ads.
        if(!isConnected(Chapter20.this)) buildDialog(Chapter20.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Nine entries in display data: three page images first, then six entries labelled "blank"
        // that all point at one shared image URL.
        ArrayList<SubjectData> arrayList = new ArrayList<>();
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-wlVK_UVeisA/Xgxsm2bAZVI/AAAAAAAAJOQ/eQGk_RzfKNomRgEw-pXWZz-5umiiG5o2gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_41.jpg","41Aap"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-x8atWBUS6BM/Xgxsno4p2ZI/AAAAAAAAJOU/1bhgvuX4InAa8pdHXeLJ7jsEyi7I7g2XACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_42.jpg","42Aap"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-olDy0KL1FcQ/Xgxsn3sJtsI/AAAAAAAAJOY/X6G4GNFOb6cJA6G5ovMhUgC1xCsQVVCXwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_43.jpg","43Aap"));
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
        // Registered after mRecyclerView and itemsAdapter are assigned, so adsload, which runs
        // only from here, can rely on both. Until this callback fires, nothing is shown in the
        // list.
        MobileAds.initialize(Chapter20.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // For each key in the status map this writes one debug line tagged MyApp with
                    // the adapter name, its description and its latency.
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

        MobileAds.initialize(Chapter20.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Builds the wrapper from the native ad unit ID in string resources, itemsAdapter, the
        // "medium" style and an ad item interval of 2; the list shows this wrapper rather than
        // itemsAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();

        // Add the Mobile Ads adapter to the adapter chain
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Gives the list a vertical linear layout; without a layout manager the RecyclerView would
        // not lay out any items.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * First requires an active network that is connected or connecting, and false is returned when
     * there is none (null). It then needs Wi-Fi or mobile to be connected or connecting, so an
     * active network of another type, with both of those down, also yields false.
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
     * Builds, without showing, a dialog with a fixed title, the R.string.text message and an Ok
     * button; onCreate calls show on it.
     */
    public AlertDialog.Builder buildDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Finishing here closes the activity itself, so pressing Ok leaves this chapter
                // screen.
                finish();
            }
        });

        return builder;
    }

}
