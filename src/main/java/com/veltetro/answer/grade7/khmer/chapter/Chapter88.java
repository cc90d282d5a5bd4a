/*
 * Builds one chapter screen that lists ten image entries in a RecyclerView wrapped by a native-ad
 * adapter, after a connectivity check. onCreate sets the layout, shows a dialog when isConnected
 * returns false, fills the item list and creates itemsAdapter, then starts Mobile Ads
 * initialization. adsload runs only from that completion callback; it wraps itemsAdapter in an
 * AdmobNativeAdAdapter and attaches it with a linear layout manager. The two fields are state that
 * onCreate must set before adsload reads them.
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

public class Chapter88 extends AppCompatActivity {

    /**
     * Set in onCreate from the chapter_main layout; it gets its adapter and layout manager only in
     * adsload, so it shows nothing until ads initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page list, but it is never set on the RecyclerView directly; adsload passes it
     * into the ad adapter, which becomes the adapter the view actually uses.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * There is no return after the offline dialog, so the list and ad setup below run whether or
     * not the dialog is shown; the screen closes only when the dialog's button calls finish().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        if (!isConnected(Chapter88.this)) buildDialog(Chapter88.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }

        // Ten entries in display order: four page images, each URL paired with its page label,
        // then six copies of one blank image labelled "blank".
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-csJy49iKO3g/XgxsYcTsRkI/AAAAAAAAJLk/MkwChOSHHyQZ19VW2hy3zfzjQXdDQGVfwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_189.jpg", "189Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-zqiUSamvRa0/XgxsZdswP9I/AAAAAAAAJLw/PBnsrXwpUHA8nEiTaBqwSAWizKfCJiwJACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_190.jpg", "190Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-aZyK1O0GVJU/XgxsZYMj5SI/AAAAAAAAJLs/0vBJ5GHyzDUwDwnUGyuqINdEE-4TmWY-wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_191.jpg", "191Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-R_rklIcjh94/XgxsZpsWFmI/AAAAAAAAJL0/PDfWZTbJlhI1mLNJ-hZyQmHvatLZYoedQCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_192.jpg", "192Aap"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Looked up after setContentView so the id resolves in the inflated layout; adsload later
        // dereferences this reference.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, items);

        // The loop only logs each adapter's description and latency under the tag "MyApp"; adsload
        // is called from this callback, so the list appears only after the SDK reports
        // initialization is done.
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
     * Wraps itemsAdapter in the native-ad adapter, using the ad unit id from the
     * Native_Advanced_ID string resource, the "medium" style and an interval of 2, then installs
     * it with a vertical LinearLayoutManager. It is called only from the initialization callback
     * in onCreate, after both fields are assigned.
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
     * Returns true only when the active network exists and is connected or connecting, and also
     * the Wi-Fi or mobile network is connected or connecting. For example, an active connection of
     * neither type gives false. A null result from getNetworkInfo counts as not connected.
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
     * Returns the builder without showing it, so the caller decides when to call show(). The title
     * is a fixed literal and the message comes from the text string resource. Pressing "Ok" calls
     * finish() on this activity, not on c, which closes the screen.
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
