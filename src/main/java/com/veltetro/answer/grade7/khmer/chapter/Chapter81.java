/*
 * Displays a chapter's answer pages as image rows in a RecyclerView with native ads inserted
 * between them. onCreate first checks connectivity with isConnected, and when that fails shows the
 * dialog from buildDialog, whose OK button ends the activity. It then fills a list of URL and
 * label pairs and builds an ItemsAdapter. The view gets its adapter only when Mobile Ads
 * initialization calls back and adsload runs. adsload depends on both fields having been set in
 * onCreate beforehand.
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

public class Chapter81 extends AppCompatActivity {
    /**
     * Looked up once the layout is set; adsload attaches the wrapped adapter and layout manager to
     * it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Must be non-null when the initialization callback reaches adsload, which is why it is
     * assigned before MobileAds.initialize.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline, only the dialog is added; setup continues regardless.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            //setting activity layout file
            setContentView(R.layout.chapter_main);
        }

        // Holds thirteen entries. The seven page images come first, each label matching the number
        // in its file name, then six entries that share one blank image URL.
        ArrayList<SubjectData> data = new ArrayList<>();

        data.add(new SubjectData("https://1.bp.blogspot.com/-qNAu-wz0V00/XgxsR6y7USI/AAAAAAAAJKU/zbW3hZfdfUU1yvzbzOMmeoZecIfY4ltwACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_171.jpg", "171Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-E8btdpdTt_8/XgxsSi2fi6I/AAAAAAAAJKc/naCmjqN6TLMkwn6ygUWk-3f3WeYbw4VUACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_172.jpg", "172Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ALpF2zkpLg4/XgxsTLOK9eI/AAAAAAAAJKg/vI5gsQjNLfg6fIWuYdjeNF95wfWuHUZQgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_173.jpg", "173Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-iQWj9ETLTtw/XgxsTJ2E6YI/AAAAAAAAJKk/ELEdvEROiK4nhC4b3b3Owp59kxsFhU9KACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_174.jpg", "174Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-2XoXv0L3rLo/XgxsTvemflI/AAAAAAAAJKo/aC9TV8yD5h8Tx5ZjxtG6o7_bDYbp0KiGACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_175.jpg", "175Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-6Cb1FvXxZdw/XgxsT2T4ZNI/AAAAAAAAJKs/eneQLs89a6AbJ7BQrOj4guq3zdddR630wCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_176.jpg", "176Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Aq8xVVuyi2E/XgxsUQzYzuI/AAAAAAAAJKw/7qDKh9gKwH42MT3tZ1Ie83oJAVmWVsccwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_177.jpg", "177Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter =  new ItemsAdapter(this, data);

        // The callback is the only caller of adsload; before it fires the RecyclerView has no
        // adapter and shows no rows.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each map key yields its own status, so status is never null in this loop; the
                // line logs the adapter's description and latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });
    }

    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The native ad adapter wraps itemsAdapter, so list positions come from the wrapper, not
        // from the thirteen entries. It uses the ad unit id string resource, the "medium" layout
        // name and an interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Add the Mobile Ad Adapter to the list.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LayoutManager on the RecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only for an active network that is connected or connecting, together with a
     * Wi-Fi or mobile network in the same state. For instance, an active network with both of
     * those types down returns false. Null lookups count as not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {
                return true;
            }
            else return false;
        } else
            return false;
    }

    /**
     * Hands back an unshown builder, so callers must call show themselves. Pressing OK calls
     * finish, closing the screen.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}
