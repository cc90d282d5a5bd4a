/*
 * Lists a chapter's answer page images in a RecyclerView and interleaves native ads. onCreate runs
 * the connectivity check and shows an exit dialog when offline, then prepares the data and an
 * ItemsAdapter. Attaching the adapter is deferred to adsload, which runs from the Mobile Ads
 * initialization callback and uses the two fields saved earlier.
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

public class Chapter80 extends AppCompatActivity {
    /**
     * Found after setContentView; it must be set before initialization can call adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate and read later in adsload, where it is wrapped and not set directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not stop onCreate, so the data and ad setup below still happen while
        // offline.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            //setting activity layout file
            setContentView(R.layout.chapter_main);
        }

        // Two numbered page images are followed by six copies of one blank image, eight entries in
        // total.
        ArrayList<SubjectData> data = new ArrayList<>();

        data.add(new SubjectData("https://1.bp.blogspot.com/-aVIJD28bZEw/XgxsRPyccbI/AAAAAAAAJKM/eg8NRG_u7hkCi9JFTJjZordsbo1H1XauwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_169.jpg", "169Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-GmTC-f9EoII/XgxsSFFTvVI/AAAAAAAAJKY/8PBv2rl0U9EOkPPCDzjqNF9pAO1NlqcywCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_170.jpg", "170Aap"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter =  new ItemsAdapter(this, data);

        // adsload runs only from here, so the list stays empty until initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each adapter's name, description and latency for debugging.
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

        // Wraps itemsAdapter, so the positions the RecyclerView uses belong to the wrapper rather
        // than to data.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Add the Mobile Ad Adapter to the list.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LayoutManager on the RecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Needs both an active network that is up or coming up and either the Wi-Fi or the mobile
     * network in that state; otherwise it returns false. Null results from getNetworkInfo are
     * treated as not connected.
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
     * Builds the offline notice with a fixed Khmer title and the text resource as its message. The
     * OK button calls finish, closing this screen; showing the dialog is left to the caller.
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
