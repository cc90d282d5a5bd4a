/*
 * Runs the chapter screens and the isConnected check under network states set on Robolectric's
 * connectivity shadow. Offline, a screen shows an alert whose OK button finishes it and whose back
 * press only closes the alert. isConnected is called by reflection on ChapterList and every
 * chapter screen and traced through five network states.
 */
package com.veltetro.answer.grade7.khmer.chapter;

import static com.veltetro.answer.grade7.khmer.chapter.ChapterScreensTest.chapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.PicassoProvider;
import com.veltetro.answer.grade7.khmer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    /**
     * The title the offline dialog must show.
     */
    private static final String TITLE = "\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f";

    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));

    @Before
    public void installPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class, ItemsAdapterTest.PICASSO_AUTHORITY);
    }

    private static NetworkInfo info(int type, NetworkInfo.State state) {
        // Maps the coarse state to the matching detailed one; any state other than CONNECTED or
        // CONNECTING maps to DISCONNECTED.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : state == NetworkInfo.State.CONNECTING ? NetworkInfo.DetailedState.CONNECTING
                : NetworkInfo.DetailedState.DISCONNECTED;
        // Subtype 0 and available true, so only the type and state vary between networks.
        return ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
    }

    private void network(NetworkInfo active, NetworkInfo.State wifi, NetworkInfo.State mobile) {
        // Sets the active network apart from the per-type entries, so a test can make them
        // disagree.
        network.setActiveNetworkInfo(active);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
    }

    private void offline() {
        // No active network, with Wi-Fi and mobile both down.
        network(null, NetworkInfo.State.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void offlineChapterAsksForTheInternetAndOkClosesIt() {
        offline();
        // Setup runs the screen's creation, which must already detect the missing network and show
        // the dialog.
        Chapter1 activity = Robolectric.buildActivity(Chapter1.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // androidx.appcompat.R.id.alertTitle is the title view of the AppCompat alert layout, not
        // the platform one.
        assertEquals(TITLE, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effect is checked only after the main looper has run its pending tasks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnlyDismissesTheDialog() {
        offline();
        Chapter2 activity = Robolectric.buildActivity(Chapter2.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Back closes the dialog but leaves the screen running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void everyChapterScreenShowsTheDialogOffline() throws Exception {
        offline();
        for (int n = 0; n <= 94; n++) {
            Activity activity = Robolectric.buildActivity(chapter(n)).setup().get();
            assertTrue("Chapter" + n, ShadowDialog.getLatestDialog().isShowing());
            // Dismissing each dialog matters, because otherwise a screen that shows none would
            // pass on the previous screen's dialog, still showing.
            ShadowDialog.getLatestDialog().dismiss();
            activity.finish();
        }
    }

    @Test
    public void isConnectedNeedsWifiOrMobileDataOnAnActiveNetwork() throws Exception {
        NetworkInfo ethernet = info(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.State.CONNECTED);
        NetworkInfo down = info(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        for (int n = -1; n <= 94; n++) {
            Class<? extends Activity> type = n < 0 ? ChapterList.class : chapter(n);
            // Built but not set up, so no dialog is shown and only isConnected runs; n = -1 stands
            // for ChapterList.
            Activity screen = Robolectric.buildActivity(type).get();
            String name = screen.getClass().getSimpleName();

            offline();
            assertFalse(name, isConnected(screen));
            // The active network is down even though the Wi-Fi and mobile entries report
            // connected, so the result is not connected.
            network(down, NetworkInfo.State.CONNECTED, NetworkInfo.State.CONNECTED);
            assertFalse(name, isConnected(screen));
            // An active Ethernet network alone is not enough.
            network(ethernet, NetworkInfo.State.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
            assertFalse(name, isConnected(screen));
            // Active Ethernet plus connected Wi-Fi counts as connected.
            network(ethernet, NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED);
            assertTrue(name, isConnected(screen));
            // Mobile data that is still connecting also counts.
            network(ethernet, NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTING);
            assertTrue(name, isConnected(screen));
        }
    }

    private boolean isConnected(Activity screen) throws Exception {
        // getMethod finds only public methods, so each screen must expose a public
        // isConnected(Context); the Boolean result is unboxed here.
        return (Boolean) screen.getClass().getMethod("isConnected", Context.class).invoke(screen, app);
    }
}
