/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate sets the
 * layout and, when isConnected finds no usable Wi-Fi or mobile link, shows a dialog whose only
 * button ends the activity. It then builds the page list into an ItemsAdapter and stores it and
 * the RecyclerView in fields. When the Mobile Ads SDK reports that initialization is done, its
 * callback logs each ad adapter's status and calls adsload. adsload wraps the stored adapter in a
 * native ad adapter and attaches it to the list, so it relies on onCreate having set both fields
 * first.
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

public class Chapter63 extends AppCompatActivity {
    /**
     * Looked up in onCreate but given its adapter and layout manager only in adsload, so the list
     * stays empty until ad initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter pages; it is kept in a field so the later initialization callback can wrap
     * it.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // show() does not block, so the list and ad setup below still run while the offline dialog
        // is open.
        if (!isConnected(Chapter63.this)){
            buildDialog(Chapter63.this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }

        {
            // Entries are handed to ItemsAdapter in this order: three page images labelled 129Aap
            // to 131Aap, then six identical blank.png entries labelled "blank" that pad the end of
            // the list.
            ArrayList<SubjectData> subjectData = new ArrayList<>();
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-yy209ftZc2Y/XgxsCPn3qDI/AAAAAAAAJHc/5huVWT4EEIs6xvislmyo9Yrr1bJXCFNGACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_129.jpg", "129Aap"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-IkF46LRHD1s/XgxsCW_dfXI/AAAAAAAAJHg/y0alI53NjBgJo4NEL_DIMqAI9tER1G5HgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_130.jpg", "130Aap"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-oOYi4lNe3Ew/XgxsCg7l1yI/AAAAAAAAJHo/2ojmW9YKeKk4rfsEj1ejXuxvTx3j9ahQQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_131.jpg", "131Aap"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            // Both fields must be set here, before the initialization callback reaches adsload;
            // otherwise adsload would dereference a null mRecyclerView.
            mRecyclerView =  findViewById(R.id.recycler_view);
            itemsAdapter = new ItemsAdapter(this, subjectData);
        }

        // The listener fires only once the SDK has finished initializing, and only then is the
        // list given an adapter.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per ad adapter under the tag MyApp, giving its name,
                // reported description and latency.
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
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built from the ad unit ID in
     * R.string.Native_Advanced_ID, the "medium" template name and an item interval of 2. It then
     * sets that wrapper as the RecyclerView's adapter with a vertical LinearLayoutManager.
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
     * Returns true only if the active network is connected or connecting and the Wi-Fi or the
     * mobile network is too. For example, an active link with both Wi-Fi and mobile down gives
     * false, as does having no active network at all.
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
     * Returns an unshown builder so the caller decides when to show it. Its title is a fixed Khmer
     * string, its message comes from R.string.text, and its single Ok button is the way out.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getResources().getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, so the user cannot stay on the chapter screen after
                // dismissing the offline notice.
                finish();
            }
        });
        return builder;
    }
}
