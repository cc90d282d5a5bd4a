/*
 * Lists one chapter's page image in a vertical RecyclerView with native ads inserted into it.
 * onCreate checks connectivity, builds seven SubjectData entries (one page entry followed by six
 * sharing a blank image), wraps them in an ItemsAdapter and starts the Mobile Ads SDK. When the
 * SDK signals completion, adsload wraps that adapter in an AdmobNativeAdAdapter and attaches it
 * and a LinearLayoutManager to the list. So the RecyclerView and adapter fields must be filled in
 * onCreate before the SDK is started. If neither Wi-Fi nor mobile is connected, the buildDialog
 * prompt is shown, and Ok closes the activity.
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

public class Chapter49 extends AppCompatActivity {
    // Declare Variable
    private RecyclerView mRecyclerView;
    /**
     * A field rather than a local because adsload, run from the SDK callback after onCreate
     * returns, needs it; null until assigned in onCreate.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // Only the prompt is shown on failure; the rest of onCreate still runs, building the list
        // and starting the SDK offline.
        if (!isConnected(this)) {
            buildDialog(this).show();
        }
        else {
            // The online branch inflates the layout again and the earlier views are replaced;
            // findViewById below therefore returns a view from this second inflation.
            setContentView(R.layout.chapter_main);
        }
        // Insertion order holds: one page entry, then six entries with the same blank image, seven
        // in total.
        ArrayList<SubjectData> recyclerViewItemList = new ArrayList<>();
        //Image links shown on the recyclerview
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-vpXzHN-irg8/Xgxr3yzHY5I/AAAAAAAAJFo/ooZWWPHRr8UMUMx8O636-sPkPaLt2BbhgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_102.jpg", "102Aap"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        recyclerViewItemList.add(new SubjectData(
                "https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Assigned before the SDK starts so the completion callback always finds it set.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, recyclerViewItemList);

        // Until this callback runs the RecyclerView lacks both adapter and layout manager, so the
        // list appears empty while the SDK initializes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes each mediation adapter's name, description and latency to the debug log
                // tagged MyApp; an empty status map logs nothing.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Invoked only from the completion callback, after the logging loop.
                adsload();
            }
        });
    }

    /**
     * Combines itemsAdapter with the native ad unit id resource, the "medium" style and an item
     * interval of 2 into one adapter and sets it on the list.
     */
    private void adsload() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Show the items with native ads placed between them.
         mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Rows are laid out only once a layout manager is present, so this one is added together
        // with the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when the active network is connected or connecting and Wi-Fi or mobile is as well;
     * an active link of another type, such as Ethernet, yields false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager cm=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means the device has no active network, which leads straight to false.
        NetworkInfo netinfo=cm.getActiveNetworkInfo();
        if(netinfo!=null && netinfo.isConnectedOrConnecting())
        {
            // A device without Wi-Fi or mobile support returns null here, so both values are
            // checked for null.
            NetworkInfo wificon=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobcon=cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((mobcon!=null && mobcon.isConnectedOrConnecting())||(wificon!=null && wificon.isConnectedOrConnecting()))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
            return false;
    }
    /**
     * The builder is returned unshown; onCreate shows it when the connection check fails.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The message comes from the text string resource, while the title above is a fixed
        // string.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Finishes this activity on Ok; because the builder keeps its default cancelable
                // setting, backing out of the dialog keeps the activity running.
                finish();
            }
        });

        return builder;
    }
}
