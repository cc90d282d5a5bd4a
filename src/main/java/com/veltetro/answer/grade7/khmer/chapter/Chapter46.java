/*
 * Shows one chapter's answer pages as a scrolling list, with native ads placed among the entries.
 * onCreate sets the layout and shows a closing dialog when isConnected reports no wifi or mobile
 * link. It then builds the SubjectData list and an ItemsAdapter and starts the Mobile Ads SDK. The
 * SDK's completion callback logs the status of each adapter and calls adsload. adsload wraps the
 * content adapter in an AdmobNativeAdAdapter and attaches it with a vertical layout manager.
 * Nothing is set on the RecyclerView before that callback, and both fields must be assigned before
 * initialization starts.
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

public class Chapter46 extends AppCompatActivity {

    /**
     * Found in onCreate after the content view is set. It is read by adsload once the SDK callback
     * fires.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain content adapter. It reaches the screen only through the ad-wrapping adapter built
     * in adsload.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not block. onCreate goes on to build the list and start ads whether or
        // not the check passed, and Ok on the dialog finishes the activity.
        if (!isConnected(Chapter46.this)) buildDialog(Chapter46.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // There are nine entries: three numbered pages, then six labelled blank that reuse one
        // image URL. The extra parentheses around the first three constructions have no effect,
        // and the add order is the display order.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add((new SubjectData("https://1.bp.blogspot.com/-4zOgN6i6J9Q/Xgxs7HHGMGI/AAAAAAAAJR4/Em5f4jPm0uQvWNkS0Nr4zPmi-oo4DiC9gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_92.jpg","92Aap")));
        data.add((new SubjectData("https://1.bp.blogspot.com/-BaqGz6r-6Ek/Xgxs7mBBUtI/AAAAAAAAJR8/Espun0cIF9MlIpGH2HYM3R_77-nthGmXgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_93.jpg","93Aap")));
        data.add((new SubjectData("https://1.bp.blogspot.com/-UyLHqRDh6RA/Xgxs75YZMOI/AAAAAAAAJSA/J_AkZMz8ITIlIPmJa-Oo6zZ3Mw4B6sxogCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_94.jpg","94Aap")));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Both fields are set here, ahead of the asynchronous initialize call, because its
        // callback reads them through adsload.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        MobileAds.initialize(Chapter46.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs the name, description and latency of each adapter the SDK reports, with the
                // MyApp tag. Nothing here changes state.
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
     * Invoked from the initialization callback. It combines the ad unit ID from
     * R.string.Native_Advanced_ID, itemsAdapter, the "medium" argument and an item interval of 2
     * into the wrapping adapter. It then sets that adapter and a LinearLayoutManager on the
     * RecyclerView.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if the active network is connected or connecting and the wifi or mobile
     * entry is too. If getActiveNetworkInfo returns null, the result is false without querying
     * either type.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Gives back an unshown builder with a literal title and the R.string.text message. Its Ok
     * button ends this activity through finish().
     */
    public AlertDialog.Builder buildDialog(Context c) {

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
