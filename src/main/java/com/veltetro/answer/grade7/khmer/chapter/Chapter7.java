/*
 * Shows one chapter as a vertical list of image entries with native ads mixed in. onCreate checks
 * connectivity and, if offline, shows a dialog whose Ok button finishes the activity. It then
 * builds the entry list and starts Mobile Ads initialization. Only when that completes does
 * adsload wrap the list adapter in the ad adapter and attach it to the RecyclerView, so the list
 * stays empty until then.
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

public class Chapter7 extends AppCompatActivity{

    /**
     * Assigned before MobileAds.initialize is called, because the completion callback reaches it
     * through adsload.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate: the list and ad setup below still run, and
        // only the dialog's Ok button ends the activity. The else branch inflates the same layout
        // a second time, and findViewById below reads from that newer hierarchy.
        if(!isConnected(this)) buildDialog(this).show();
        else setContentView(R.layout.chapter_main);

        // Nine entries, each a URL with a label: three numbered entries followed by six copies of
        // one URL labelled blank.
        ArrayList<SubjectData> itemsList = new ArrayList<>();
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-CyZdhmppR4g/Xgxr-nwwqJI/AAAAAAAAJG0/lB_GnPiYqno3ma97UV8SPgc3HfsrevPeACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_12.jpg","12Aap"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-HEmLw4sCHo8/XgxsClgYAcI/AAAAAAAAJHk/LOCAy1VVMYwkxZBsyRFYWo5l0nLH7tP_gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_13.jpg","13Aap"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/--vfEbzGDZy4/XgxsGXV9AMI/AAAAAAAAJIM/-fpkLv-t4w0dV4yv1ZB6Vk2onatkDlLBACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_14.jpg","14Aap"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, itemsList);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each key comes from this same map, so the lookup inside the loop returns that
                // key's status.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Attaching the adapter here means it happens only after every adapter status has
                // been logged.
                adsload();
            }
        });
    }
    /**
     * Builds the native ad adapter around itemsAdapter, using the unit ID string resource, the
     * "medium" argument and an interval of 2. It then installs that adapter on mRecyclerView with
     * a vertical layout manager.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Native ad after every 2 regular items.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
// Set the adapter to the RecyclerView.

        mRecyclerView.setAdapter(adapter);
// Set a LinearLayoutManager with default vertical orientation.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when the active network is connected or connecting and either the Wi-Fi or
     * the mobile network also reports connected or connecting. For example, an active network with
     * both of those null or down yields false. The null checks cover getNetworkInfo returning null
     * for a type the device lacks.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connec
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to show it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialoginterface, int i) {

                // Dismissing the dialog another way, such as the back key, leaves the activity
                // open, because the builder keeps the default cancelable setting.
                finish();

            }
        });

        return builder;
    }
}
