/*
 * Shows one chapter's answer pages as a vertical image list, with native ads placed by a wrapping
 * adapter. onCreate sets the layout, shows a dialog if neither Wi-Fi nor mobile data is connected,
 * and puts eight SubjectData items into an ItemsAdapter. The RecyclerView receives its adapter and
 * layout manager only once the Mobile Ads SDK reports initialization complete. The completion
 * callback logs each ad adapter's status and then runs adsload, which depends on mRecyclerView and
 * itemsAdapter, so both are assigned before MobileAds.initialize is called.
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

public class  Chapter6 extends AppCompatActivity {


    private RecyclerView mRecyclerView;
    /**
     * Holds the page items; adsload gives it to the ad wrapper and not to the RecyclerView
     * directly.
     */
    private ItemsAdapter itemsAdapter;

 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not halt onCreate, so the list and the ad setup continue
        // offline; only the dialog's Ok button ends the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Build the list of page items
        ArrayList<SubjectData> itemsData = new ArrayList<>();
        // Pages 10Aap and 11Aap lead the list, followed by six identical blank-image entries,
        // eight items in all.
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-XKKcBdkZyyU/Xgxr2gHPW_I/AAAAAAAAJFY/60eYmbFXfUw45O55l9u0LKW5Odw7yY7UACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_10.jpg","10Aap"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-OS_AH-DlDOA/Xgxr6kxt5_I/AAAAAAAAJGI/FCfA-xH9wSkJ77M46IhCxkdGeuEZSM04gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_11.jpg","11Aap"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemsData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Assign the RecyclerView reference
        mRecyclerView = findViewById(R.id.recycler_view);
        // Created before the initialize call below, because the completion callback passes it on
        // through adsload.
        itemsAdapter = new ItemsAdapter(this, itemsData);
        // Initialize the Google Mobile Ads SDK, then attach the ad adapter
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // There is one entry per mediation adapter, keyed by class name; if the
                        // map is empty the loop does nothing and the list still loads.
                        Map<String, AdapterStatus> statusMap =
                                initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d(
                                    "MyApp",
                                    String.format(
                                            "Adapter name: %s, Description: %s, Latency: %d",
                                            adapterClass,
                                            status.getDescription(),
                                            status.getLatency()));
                        }
                        // Because the list is attached inside this callback, the RecyclerView
                        // stays empty until SDK initialization completes.
                        adsload();
                    }
                });

        
    }

    private void adsload() {
        // Initialize the AdMob App SDK
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        AdmobNativeAdAdapter admobNativeAdAdapter;


        // The ad unit ID comes from the Native_Advanced_ID string resource; the "medium" style and
        // the interval of 2 are passed straight to the builder.
        admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        //Add the AdapterWrapper to the RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network also reports connected or connecting; if neither of those is up, the
     * result is false even with an active network.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // These lookups may return null on a device without that network type, so the
                // condition below null-checks each one.
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else
                return false;
        } else
            return false;
    }
    /**
     * Hands back the builder without showing it, leaving that to the caller; the title is a fixed
     * Khmer string and the message is the text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Ok finishes the activity; since the dialog is cancelable by default, dismissing it
        // another way leaves the activity open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }

}
