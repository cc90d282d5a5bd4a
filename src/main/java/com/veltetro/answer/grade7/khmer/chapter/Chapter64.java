/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate sets the
 * layout and, when isConnected finds no usable Wi-Fi or mobile link, shows a dialog whose Ok
 * button finishes the activity. It then fills an ItemsAdapter with the page list and keeps it and
 * the RecyclerView in fields. When Mobile Ads initialization completes, its callback logs each ad
 * adapter's status and calls adsload. adsload wraps the stored adapter with native ads and
 * attaches it, so it needs both fields set by onCreate beforehand.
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

public class Chapter64 extends AppCompatActivity {
    /**
     * Gets its adapter and layout manager only inside adsload, so nothing is listed until ad
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Kept as a field so the asynchronous initialization callback can reach it later and wrap it.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not halt onCreate; list building and ad setup continue while it is
        // shown.
        if (!isConnected(Chapter64.this)){
            buildDialog(Chapter64.this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }

        {
            // Entries are handed to ItemsAdapter in this order: two page images labelled 132Aap
            // and 133Aap, followed by six identical blank.png filler entries labelled "blank".
            ArrayList<SubjectData> subjectData = new ArrayList<>();
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-aq34cqBdjh4/XgxsDbwVpkI/AAAAAAAAJHs/f6f6AwSv4LwTiToG3PWiS1udp-5SRMBHACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_132.jpg", "132Aap"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-H4BCRn61dSo/XgxsDoUUaNI/AAAAAAAAJHw/TJ-KP0qtj4Q79CcbZx9ITBanP8RBgk98wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_133.jpg", "133Aap"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            // These two assignments must happen before adsload runs from the callback, which uses
            // both without null checks.
            mRecyclerView =  findViewById(R.id.recycler_view);
            itemsAdapter = new ItemsAdapter(this, subjectData);
        }

        // The list is attached only from this completion listener, once the SDK has finished
        // initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each ad adapter's name, description and latency as a debug line tagged
                // MyApp.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }

    /**
     * Builds an AdmobNativeAdAdapter around itemsAdapter with the ad unit ID from
     * R.string.Native_Advanced_ID, the "medium" template name and an item interval of 2. The
     * wrapper becomes the RecyclerView's adapter, laid out vertically by a LinearLayoutManager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // native advanced template ad
        {
            AdmobNativeAdAdapter nativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                    itemsAdapter, "medium").adItemInterval(2).build();
            mRecyclerView.setAdapter(nativeAdAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    /**
     * True only when an active network exists and is connected or connecting, and at least one of
     * the Wi-Fi or mobile networks is also connected or connecting. No active network, or an
     * active one with Wi-Fi and mobile both down, yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Returns the builder rather than a dialog, leaving the caller to call show(). The title is
     * fixed Khmer text, the message is R.string.text, and the one Ok button is the only action.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getResources().getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishing here means dismissing the notice always closes the chapter screen.
                finish();
            }
        });
        return builder;
    }
}
