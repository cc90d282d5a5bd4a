/*
 * Lists seven image-link and label entries, one labelled "3Aap" and six labelled "blank", inside a
 * RecyclerView with native ads, and closes itself when offline. onCreate tests connectivity with
 * isConnected, and when that fails the buildDialog dialog appears; its Ok button finishes the
 * activity. Setup continues either way: the list goes into ItemsAdapter and the ads SDK starts.
 * Its completion callback runs adsload, which wraps the adapter with AdmobNativeAdAdapter and sets
 * it on mRecyclerView, and before that callback the RecyclerView has no adapter.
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

public class Chapter1 extends AppCompatActivity {
    /**
     * Held as a field so adsload, called later from the SDK callback, can wrap it.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Assigned in onCreate before the SDK starts, so it is set by the time adsload uses it.
     */
    private RecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // show() does not block, so onCreate goes on building the list while the dialog is up, and
        // only Ok ends the activity.
        if (!isConnected(Chapter1.this))buildDialog(Chapter1.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        // First item, labelled "3Aap"; the six "blank" entries after it share one image link. List
        // order is the order in which the items are displayed.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-_56edstMeAk/XgxsiqzstvI/AAAAAAAAJNc/c0lcvIDSmEsegbExAqpjpQvoW9BvF_iFgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_3.jpg","3Aap"));

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // For every adapter in the status map, logs its name, description and latency under
        // "MyApp", then loads ads; the list is attached only from here.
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
     * Wraps itemsAdapter using the Native_Advanced_ID string resource, the "medium" style and an
     * interval of 2. It then gives mRecyclerView that adapter and a vertical LinearLayoutManager,
     * so mRecyclerView must already be set by onCreate.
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

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

    /**
     * Needs an active network that is connected or connecting, and then a mobile or Wi-Fi network
     * that is connected or connecting as well. Example: an active network whose type is neither
     * mobile nor Wi-Fi, with both of those down, returns false, and a null active network also
     * returns false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork=connectivityManager.getActiveNetworkInfo();
        if(null!=activeNetwork){
            if(activeNetwork.isConnectedOrConnecting()){
                NetworkInfo wifi=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if((null != mobile && mobile.isConnectedOrConnecting())||(null!=wifi && wifi.isConnectedOrConnecting()))
                    return true;
                else{
                    return false;
                }

            }else
                return false;

        }else
            return false;

    }
    /**
     * Builds the offline dialog and returns it without showing it. The message comes from the text
     * string resource, and Ok calls finish on this activity, not on c.
     */
    public AlertDialog.Builder buildDialog(Context c){
        AlertDialog.Builder builder=new AlertDialog.Builder(c);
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
