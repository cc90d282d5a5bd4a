/*
 * Displays nine entries, images labelled "20Aap", "21Aap" and "22Aap" plus six "blank"
 * placeholders, in a RecyclerView with native ads from AdmobNativeAdAdapter, and quits when no
 * network is present. onCreate first asks isConnected, and a false answer brings up the
 * buildDialog dialog, whose Ok button ends the activity. Either way it builds the SubjectData list
 * and ItemsAdapter and starts the ads SDK. The SDK's completion callback calls adsload to wrap the
 * adapter and attach it to mRecyclerView, and the list shows nothing before that callback.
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

public class Chapter10 extends AppCompatActivity {
    /**
     * Stored on the activity because the ad adapter is built later, in adsload.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * adsload needs this set; onCreate assigns it before starting the SDK whose callback calls
     * adsload.
     */
    private RecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate, so the list and ads are still prepared, and the
        // activity ends only when Ok is tapped.
        if (!isConnected(Chapter10.this))buildDialog(Chapter10.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        // Three numbered items come first, each with its own image link, followed by six "blank"
        // entries that share one link; list order is the order shown.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-dgpA8y13UVs/XgxsdHDVVZI/AAAAAAAAJMY/MHb7BY6f4hQuhk3h6BhKIfNmHIdbKSK9gCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_20.jpg","20Aap"));

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-zLRdzzpAyPg/XgxsftGTSJI/AAAAAAAAJM4/ViaDV_j252EfBx9T7TqvfAU4UV3AF8GowCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_21.jpg","21Aap"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-GHZmP4OWfMI/XgxsgUGrEOI/AAAAAAAAJM8/oe6bZ7DQkv0XXyqSQlZnouQQKWb3rz-EgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_22.jpg","22Aap"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Must come after setContentView, or findViewById cannot find recycler_view.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // Walks the adapter status map, logging each entry's name, description and latency with
        // the tag "MyApp", then calls adsload; until this runs the list has no adapter.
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

                // Start loading ads here...
                adsload();

            }
        });

    }
    /**
     * Creates the ad adapter from the Native_Advanced_ID string, itemsAdapter, the "medium" style
     * and an interval of 2. It then sets that adapter and a vertical LinearLayoutManager on
     * mRecyclerView. Only the initialization callback calls it.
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

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

    /**
     * Three checks in a row: an active network must exist, it must be connected or connecting, and
     * the mobile or Wi-Fi network must be connected or connecting. Failing any one gives false;
     * for instance, Wi-Fi up with no active network reported still returns false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork=connectivityManager.getActiveNetworkInfo();
        if(null!=activeNetwork){
            if(activeNetwork.isConnectedOrConnecting()){
                NetworkInfo wifi=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if((null != mobile && mobile.isConnectedOrConnecting())||(null!=wifi && wifi.isConnectedOrConnecting()))
                    return true;
                else{
                    return false;
                }

            }else
                return false;

        }else
            return false;

    }
    /**
     * Returns the builder without showing it. The title is a fixed string, the body is the text
     * resource, and pressing Ok calls finish on this activity even if c is another context.
     */
    public AlertDialog.Builder buildDialog(Context c){
        AlertDialog.Builder builder=new AlertDialog.Builder(c);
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
