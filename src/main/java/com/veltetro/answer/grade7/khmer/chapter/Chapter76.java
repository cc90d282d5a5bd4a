/*
 * Presents the chapter screen for pages 161 and 162 as a list of eight image URL and label rows,
 * wrapped with native ad rows once the Mobile Ads SDK has initialised. onCreate sets the layout
 * and checks the network through isConnected; if offline it shows the buildDialog alert, whose Ok
 * button finishes the activity. It then fills the data list, stores mRecyclerView and
 * itemsAdapter, and starts SDK initialisation. Only when the completion callback fires are
 * statuses logged and adsload called, which places the ad-wrapped adapter on the list. The two
 * fields must therefore be set before that callback.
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

public class Chapter76 extends AppCompatActivity {

  /**
   * Receives its adapter and layout manager only in adsload, after SDK initialisation, so the list
   * is empty before then.
   */
  private RecyclerView mRecyclerView;

  /**
   * Plain item adapter for the rows. It is never set on the list directly, only through the ad
   * wrapper in adsload.
   */
  private ItemsAdapter itemsAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.chapter_main);
    // There is no early return when offline: the list and ad setup still run, and closing happens
    // only through the dialog button.
    if (!isConnected(Chapter76.this))
      buildDialog(Chapter76.this).show();
    else
      setContentView(R.layout.chapter_main);
    // Eight rows in display order: pages labelled 161Aap and 162Aap, then six entries with the
    // same URL and the label "blank".
    ArrayList<SubjectData> dataList = new ArrayList<>();
    dataList.add(new SubjectData("https://1.bp.blogspot.com/-uJRLeUc7ay4/XgxsOicPggI/AAAAAAAAJJw/YNaEJ-QlnIY_wjakskZNDatyAIM7uf85QCLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_161.jpg", "161Aap"));
    dataList.add(new SubjectData("https://1.bp.blogspot.com/-mfP5cGex-Q0/XgxsOSZntBI/AAAAAAAAJJs/aLaW4HmBSpY0VkL06zIvHpgSfLbKfC9BACLcBGAsYHQ/s1600/New%2BDoc%2B2019-12-31%2B04.27.33_162.jpg", "162Aap"));
    dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
    dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
    dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
    dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
    dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
    dataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
    // Looked up after setContentView, so the lookup is made in the layout that is currently set.
    mRecyclerView = findViewById(R.id.recycler_view);
    itemsAdapter = new ItemsAdapter(this, dataList);
    // Asynchronous start; the list is wired up only inside this listener, not in onCreate itself.
    MobileAds.initialize(Chapter76.this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // Logs one debug line per adapter with its description and latency; an empty map leads
        // straight to adsload.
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
   * Wraps itemsAdapter in the native ad adapter and attaches it together with a vertical layout
   * manager; both fields come from onCreate.
   */
  private void adsload() {
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
    });
    // The builder receives the Native_Advanced_ID resource string as the ad unit, the stored
    // items, "medium" as the layout name and an interval of 2.
    AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
    mRecyclerView.setAdapter(admobNativeAdAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
  }
  /**
   * True only when an active network is connected or connecting and the Wi-Fi or mobile network
   * itself is connected or connecting.
   */
  public boolean isConnected(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
    // A missing active network returns false at once.
    if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
      NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      // Networks other than Wi-Fi and mobile, such as Ethernet, are not checked here, so they lead
      // to false.
      if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) return true;
      else return false;
    } else
      return false;
  }
  /**
   * Builds but does not show the alert; it has a fixed Khmer title, a message from the text
   * resource and one Ok button.
   */
  public AlertDialog.Builder buildDialog(Context c) {
    AlertDialog.Builder builder = new AlertDialog.Builder(c);
    builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
    builder.setMessage(getString(R.string.text));
    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // finish closes this chapter screen when Ok is tapped.
        finish();
      }
    });
    return builder;
  }
}
