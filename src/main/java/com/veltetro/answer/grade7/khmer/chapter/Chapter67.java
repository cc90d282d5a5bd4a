/*
 * Displays one chapter as a vertical list of page images interleaved with native ads. onCreate
 * inflates the layout, tests connectivity and shows a closing dialog when offline, yet keeps going
 * to build the page list. The RecyclerView and ItemsAdapter are kept in fields because the Mobile
 * Ads initialization callback later calls adsload, which reads both to wrap the adapter and attach
 * it. Until that callback fires the list has no adapter, so the order field assignment, then
 * initialize, must be kept.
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

public class Chapter67 extends AppCompatActivity {
    /**
     * Assigned in onCreate before the ads SDK starts; adsload gives it its adapter and layout
     * manager.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain page adapter; it is shown only through the ad adapter built in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connectivity dialog that follows is non-blocking: onCreate still builds the list and
        // starts ads when offline.
        setContentView(R.layout.chapter_main);

        //Internet Check
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        ArrayList<SubjectData> list = new ArrayList<>();

        // Three page images with their labels come first, followed by six entries labelled blank
        // that reuse one image address to pad the end of the list.
        list.add(new SubjectData("https://1.bp.blogspot.com/-O_PU8WnsMKE/XgxsFfOxtfI/AAAAAAAAJII/L1yTP4vh46IXPCg3pGyv5jNfhsMdxIoHgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_139.jpg", "139Aap"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-1YK9bBkojl4/XgxsGjORcLI/AAAAAAAAJIU/HHXD1ok-PhoCEppcw1ywOpaNwqp0-9C-gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_140.jpg", "140Aap"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-LnQBbqui7oM/XgxsGbEPi4I/AAAAAAAAJIQ/7XYenXmL0tILIQMUQpefy1tLTANUeS3kQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_141.jpg", "141Aap"));

        //blank
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Looked up after setContentView, since the id only exists once the layout is inflated.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);
        // Initialization is asynchronous; the adapter is attached from this listener, not from
        // onCreate itself.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // One debug line per mediation adapter, giving name, description and startup
                // latency under the tag MyApp.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs after logging so the wrapped list appears once the SDK callback has run.
                adsload();
            }
        });
    }

    /**
     * Builds the native ad adapter from the ad unit id string resource, the wrapped itemsAdapter,
     * style "medium" and interval 2, then sets it and a LinearLayoutManager, which is vertical by
     * default.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //End Advance Ads
    }

    /**
     * True only if some network is active and connected or connecting and, in addition, the mobile
     * or wifi network reports connected or connecting. Example: wifi connected and mobile null
     * gives true through the second operand of ||; an active network that is neither wifi nor
     * mobile gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileCheck != null && mobileCheck.isConnectedOrConnecting() ||
                    (wifiCheck != null && wifiCheck.isConnectedOrConnecting()))
                return true;
        }
        // Reached when no network is active, the active one is down, or neither wifi nor mobile is
        // up.
        return false;
    }

    /**
     * Builds, but does not show, the offline dialog; the title is fixed text and the message is
     * the R.string.text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok finishes the activity instead of only dismissing the dialog.
                finish();
            }
        });
        return builder;
    }
}
