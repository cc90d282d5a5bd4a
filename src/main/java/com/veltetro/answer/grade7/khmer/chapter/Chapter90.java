/*
 * Shows one chapter as a vertical list of page images with native ads mixed in between the items.
 * onCreate checks connectivity and, when offline, shows a dialog whose button closes the screen.
 * In both cases it goes on to build a fixed list of SubjectData entries, wrap them in ItemsAdapter
 * and start Mobile Ads initialization. Only when initialization finishes does the callback run
 * adsload, which wraps itemsAdapter in the native-ad adapter and attaches it to the RecyclerView.
 * Until then the list has no adapter, so both fields must be assigned before that callback fires.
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
import com.veltetro.answer.grade7.khmer.R;
import com.veltetro.answer.grade7.khmer.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter90 extends AppCompatActivity {

/**
 * Looked up in onCreate before ad initialization starts, because adsload reads it inside the
 * initialization callback.
 */
private RecyclerView mRecyclerView;
/**
 * Holds the chapter entries; adsload passes it into the ad adapter instead of setting it on the
 * list directly.
 */
private ItemsAdapter itemsAdapter;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.chapter_main);
// The offline branch only shows the dialog and does not return, so data loading and ad setup still
// run behind it.
if (!isConnected(Chapter90.this)) buildDialog(Chapter90.this).show();
else {
setContentView(R.layout.chapter_main);
}

// Two page images come first, then six entries that share one blank image URL, so the list holds
// eight items.
ArrayList<SubjectData> data = new ArrayList<>();
data.add(new SubjectData("https://1.bp.blogspot.com/-3lBc_amupSE/XgxsabJLLuI/AAAAAAAAJL8/fCdU6uFTgAEK3CXMKKppRWabQ7nP2WxzgCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_195.jpg","195Aap"));
data.add(new SubjectData("https://1.bp.blogspot.com/-i3gCWFrmOwE/XgxsbcotD_I/AAAAAAAAJME/NWCxaWOh7TQrw2iZ_E9c6P0bnV1zubnWwCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_196.jpg","196Aap"));
data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

mRecyclerView = findViewById(R.id.recycler_view);
itemsAdapter = new ItemsAdapter(this, data);

// The callback logs each adapter's name, description and latency, then calls adsload, so the list
// is populated only after the SDK reports back.
MobileAds.initialize(this, initializationStatus -> {
Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
for (String adapterClass : statusMap.keySet()) {
AdapterStatus status = statusMap.get(adapterClass);
Log.d("MyApp", String.format(
"Adapter name: %s, Description: %s, Latency: %d",
adapterClass, status.getDescription(), status.getLatency()));
}

// Start loading ads here...
adsload();
});


}

private void adsload() {
MobileAds.initialize(this, initializationStatus -> {
});
// With an interval of 2, the builder is asked to place ad items between content items;
// itemsAdapter still supplies all eight page rows.
AdmobNativeAdAdapter admobNativeAdAdapter =
AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter,"medium").adItemInterval(2).build();
mRecyclerView.setAdapter(admobNativeAdAdapter);
mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
}

/**
 * Returns true only if an active network exists and is connected or connecting, and the Wi-Fi or
 * mobile network also reports connected or connecting. A missing active network, or a connection
 * over any other transport, gives false.
 */
public boolean isConnected(Context context) {
ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
    NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
        return true;
    else
        return false;
} else
    return false;
}

/**
 * The builder is returned without being shown, so onCreate calls show. The Ok button finishes this
 * activity, so an offline user leaves the screen.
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
