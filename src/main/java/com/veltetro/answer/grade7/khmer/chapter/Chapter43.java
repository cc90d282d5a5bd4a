/*
 * Shows three image entries followed by blank filler entries in a vertical list whose adapter is
 * wrapped with native ad slots. onCreate first checks connectivity and, when offline, shows a
 * dialog whose button closes the screen, but the rest of setup still runs. The entries feed an
 * ItemsAdapter. After the Mobile Ads SDK reports that initialization has finished, adsload wraps
 * that adapter and installs it on the RecyclerView. Because the callback arrives later, both
 * fields must be assigned in onCreate before initialize is called.
 */
package com.veltetro.answer.grade7.khmer.chapter;

import android.annotation.SuppressLint;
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

public class Chapter43 extends AppCompatActivity {


    /**
     * Receives its adapter and layout manager only in adsload, so nothing is listed until ads
     * initialization completes.
     */
    private RecyclerView mRecyclerView;

    /**
     * A field rather than a local because adsload, called from the asynchronous callback, passes
     * it to the ad adapter builder.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // The dialog is shown without returning, so onCreate goes on to build the list and start
        // ads; only the OK button leaves the screen.
        if (!isConnected(Chapter43.this)) buildDialog(Chapter43.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Each entry holds an image address and a label, kept in display order. This chapter has 3
        // content entries and 6 fillers, 9 items in all.
        ArrayList<SubjectData> shots = new ArrayList<>();
        shots.add( new SubjectData("https://1.bp.blogspot.com/-h2LHdjS9OKM/Xgxs40OlQFI/AAAAAAAAJRg/_MHcQtb3kFAzZSPAGfHweQTuPoi6xay_ACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_87.jpg", "87Aap"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-8ktA0tM6uPw/Xgxs4-xL_5I/AAAAAAAAJRk/WnmYeufeVxcZZFcXfI7MXyhBKzXWqlGkACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_88.jpg", "88Aap"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-1PgtkxIP5gA/Xgxs4-9H2kI/AAAAAAAAJRo/sjze84x96zUNFDjYMroAiNqCoYgXXGh-gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_89.jpg", "89Aap"));

        // Blank pages as padding
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        shots.add( new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Set before the initialize call so that adsload, reached from the callback, finds both
        // fields non-null.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter43.this, shots);





        // Initialization completes asynchronously. The listener logs every entry of the adapter
        // status map with its description and latency, then calls adsload to show the list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> map = initializationStatus.getAdapterStatusMap();

                for (String adapterClass : map.keySet()) {
                    AdapterStatus status = map.get(adapterClass);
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
     * Creates the wrapping adapter from the Native_Advanced_ID string resource, itemsAdapter, the
     * "medium" layout name and an ad item interval of 2. It attaches it with a vertical
     * LinearLayoutManager and relies on onCreate having set both fields.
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

        // Set the AdMobAdapter as the adapter for the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }





    /**
     * Gives true only when an active network exists and is connected or connecting, and in
     * addition the Wi-Fi or mobile network info is connected or connecting. A null active network
     * returns false. An active link that is neither type also returns false, since both per-type
     * checks then fail.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(connectivityManager.TYPE_MOBILE);

            // Either per-type info may be null and is then counted as down, and one type being up
            // suffices.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }


    /**
     * Hands back a configured builder without showing it: a fixed title, the R.string.text message
     * and an OK button.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(R.string.text);

        // OK calls finish, which ends this activity; nothing in the dialog retries the connection
        // check.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Close this screen
                finish();
            }
        });


        // The same builder is returned, so the caller can still change it before calling show.
        return builder;
    }

}
