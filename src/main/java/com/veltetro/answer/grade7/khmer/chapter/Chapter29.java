/*
 * Shows a fixed list of image entries in a RecyclerView with native ads mixed in, behind an
 * internet check. onCreate checks connectivity and, if it fails, shows a dialog whose button
 * closes the activity, but the list and ad setup still run underneath. The list goes into an
 * ItemsAdapter that is attached only after the Mobile Ads SDK reports initialization complete.
 * That callback calls adsload, which wraps the adapter in an AdmobNativeAdAdapter and installs it,
 * so the screen stays empty until then.
 */
package com.veltetro.answer.grade7.khmer.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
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

public class Chapter29 extends AppCompatActivity {



    private RecyclerView mRecyclerView;
    /**
     * Assigned before MobileAds.initialize is called, so adsload always finds it non-null when it
     * wraps it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not halt onCreate: the list is still built and ads still start,
        // and only the Ok button finishes the activity.
        if (!isConnected(Chapter29.this)) buildDialog(Chapter29.this).show();

        else {
            setContentView(R.layout.chapter_main);

        }

        //list of items to show

        final ArrayList<SubjectData> list = new ArrayList<>();

        // Each entry pairs an image URL with a label; only the first belongs to this screen, and
        // the six after it reuse one URL labelled blank.
        list.add(new SubjectData("https://1.bp.blogspot.com/-Rv1ZhPN7C8U/XgxstxsNKDI/AAAAAAAAJPc/DUBxUf3klyU5z0cL_lTiOliMMGJ1lhrTgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_57.jpg","57Aap"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView=findViewById(R.id.recycler_view);
        itemsAdapter=new ItemsAdapter(this,list);


        // The listener fires once the SDK is ready; it logs each entry of the adapter status map
        // and then calls adsload, the only place the RecyclerView gets an adapter.
        MobileAds.initialize(Chapter29.this, new OnInitializationCompleteListener() {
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
     * Runs from the initialization callback; this second initialize call passes an empty listener,
     * so nothing depends on its completion.
     */
    private void adsload(){
        MobileAds.initialize(Chapter29.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Wraps itemsAdapter with the ad unit id from string resources, the "medium" style and an
        // ad interval of 2; the wrapper is what the RecyclerView displays.
        AdmobNativeAdAdapter adapter =  AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),itemsAdapter,"medium" ).adItemInterval(2).build();

        mRecyclerView.setAdapter(adapter);

        // A RecyclerView with no layout manager shows no rows, so the list becomes visible only
        // after this call.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when an active network is connected or connecting and Wi-Fi or mobile also reports
     * connected or connecting; for example, an active network of another type with both of those
     * down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else return false;
        } else
            return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends only this activity; if the dialog is dismissed with Back instead, the
                // activity stays open with the list loading behind it.
                finish();
            }
        });


        return builder;
    }


}
