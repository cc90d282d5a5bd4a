/*
 * Presents one chapter's answer pages as a vertical image list with native ads interleaved.
 * onCreate sets the layout, warns and offers to close when there is no usable network, and fills a
 * SubjectData list that ItemsAdapter wraps. Nothing is attached to the RecyclerView until the
 * Mobile Ads initialization callback fires. That callback logs each adapter's status and calls
 * adsload, which puts an AdmobNativeAdAdapter around itemsAdapter and installs it. mRecyclerView
 * and itemsAdapter are the state shared between onCreate and that callback.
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

public class Chapter78 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * The plain list adapter is never set on the RecyclerView directly; adsload only hands it to
     * the ad adapter builder.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflating before the connectivity check means findViewById below finds the RecyclerView
        // whether or not the offline dialog appears.
        setContentView(R.layout.chapter_main);


        if (isConnected(Chapter78.this)){
            setContentView(R.layout.chapter_main);
        }
        else buildDialog(Chapter78.this).show();

        // Three page images come first, followed by six entries that reuse one blank.png URL with
        // the label "blank".
        ArrayList<SubjectData> subjectList=new ArrayList<>();

        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-FLJYLrjdL7Q/XgxsO9bTkZI/AAAAAAAAJJ0/Ll_aAwEXOLcOLsrNmjRBxXFkzpgGl2FlACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_163.jpg","163Aap"));

        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-vsieXv9q6xE/XgxsPj-rrZI/AAAAAAAAJJ4/AzZHUD1TqmcX2dk_cfMF6NNbqOXax361wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_164.jpg","164Aap"));

        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-TtF8l0bX55w/XgxsPhbQvxI/AAAAAAAAJJ8/1whlTltsXsopCCMXHn25n1W9HgcEUwDNwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_165.jpg","165Aap"));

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
                // Each entry in the SDK's adapter status map produces one debug line under the tag
                // "MyApp"; the statuses are only logged and do not affect what follows.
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

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit ID is read from the Native_Advanced_ID string resource. The "medium" value
        // and the interval 2 go straight to the builder, whose meaning is defined by
        // AdmobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Set the AdMobAdapter as the adapter for RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView lays out no children, so the list becomes
        // visible only once this line runs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public boolean isConnected(Context context)
    {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();

        // Any case with no active network, or with an active network that is neither connected nor
        // connecting, skips to the final false.
        if( activeNetwork!=null && activeNetwork.isConnectedOrConnecting() )
        {
            NetworkInfo wifiCheck=connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileCheck=connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // If there is an active network but neither the mobile nor the Wi-Fi entry is
            // connected or connecting, this returns false even though the first test passed.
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

    /**
     * The builder is returned unshown, so the caller picks the moment to show it. Its title is a
     * fixed Khmer literal and its message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c){
        AlertDialog.Builder builder=new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(R.string.text);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
