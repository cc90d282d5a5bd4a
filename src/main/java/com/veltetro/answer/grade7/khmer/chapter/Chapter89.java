/*
 * Builds one chapter screen that lists eight image entries in a RecyclerView wrapped by a
 * native-ad adapter, after a connectivity check. onCreate sets the layout, shows a dialog when
 * isConnected returns false, fills the list and creates itemsAdapter, then starts Mobile Ads
 * initialization. adsload runs only from that completion callback, wrapping itemsAdapter in an
 * AdmobNativeAdAdapter and attaching it. onCreate must assign both fields before adsload reads
 * them.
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

public class Chapter89 extends AppCompatActivity {

    /**
     * Assigned in onCreate; its adapter and layout manager are set only in adsload, so it stays
     * empty until ads initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Never attached to the view itself; adsload passes it into the ad adapter that the
     * RecyclerView uses.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * No return follows the offline dialog, so the list and ad setup still run while it is shown;
     * only the dialog's button closes the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        if (!isConnected(Chapter89.this)) buildDialog(Chapter89.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Eight entries in display order: two page images, each URL paired with its page label,
        // then six copies of one blank image labelled "blank".
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-TlXs7WM3kSc/XgxsacZ8XaI/AAAAAAAAJL4/ga5Ph8nj9o0PvFC_HfsdrXwlNpnrrQvnQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_193.jpg", "193Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-07nqyvn-Kcs/Xgxsavd6Y5I/AAAAAAAAJMA/KbeHwLXeMjojOfO8tl-JYqjJrXHLqZ61gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_194.jpg", "194Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Looked up after setContentView so the id resolves in the inflated layout; adsload relies
        // on this reference.
        mRecyclerView = findViewById(R.id.recycler_view);


        itemsAdapter = new ItemsAdapter(this, items);

        // The loop only logs each adapter's description and latency under "MyApp"; calling adsload
        // from here means the list appears only after initialization reports completion.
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

                adsload();
            }
        });

    }

    /**
     * Builds the native-ad adapter around itemsAdapter with the Native_Advanced_ID ad unit, the
     * "medium" style and an interval of 2, then installs it with a vertical LinearLayoutManager.
     * It runs only from the callback in onCreate, after both fields are set.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Admob Native Advanced Ads.
        AdmobNativeAdAdapter admobNativeAdAdapters = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapters);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * True only if the active network is connected or connecting and the Wi-Fi or mobile network
     * is too; an active connection of another type gives false, and a null getNetworkInfo result
     * counts as not connected.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())
                return true;


            else return false;


        }
        else
            return false;

    }
    /**
     * Returns the builder unshown so the caller calls show(). The message comes from the text
     * string resource, and "Ok" calls finish() on this activity, not on c.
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
