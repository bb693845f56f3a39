/*
 * Checks ImportSDKUtil's registry, scan and tools screen under Robolectric. Here the held classes
 * are the Vungle adapter and SDK and a Pangle SDK class, while Tapjoy and AppLovin are not held.
 * The registry is a static list, so reset clears it and restores an accepted SDK version before
 * each test. Scans are awaited with awaitTasks, which relies on the scan being queued on
 * TPTaskManager's single-thread executor before the latch task. It then idles the main looper so
 * that work posted to the UI thread runs.
 */
package com.tradplus.meditaiton.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tradplus.ads.base.TradPlus;
import com.tradplus.meditaiton.ToolsActivity;
import com.tradplus.meditaiton.task.TPTaskManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ImportSDKUtilTest {
    /**
     * The application context, which is enough for registration and scanning. Only showTestTools
     * needs a real Activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Without this, registrations from earlier tests would shift the indexes that bean()
        // reads.
        ImportSDKUtil.intergrateBeanList.clear();
        // One test sets older versions, which showTestTools refuses, so the accepted one is
        // restored here.
        TradPlus.setTradPlusVersion("9.0.0.1");
    }

    /** Waits for the tasks given to TPTaskManager so far, then runs what they posted to the UI thread. */
    private static void awaitTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The executor runs one task at a time in order, so the countdown happens only after every
        // task queued earlier has finished. A task queued after this call is not covered.
        TPTaskManager.getInstance().run_proxy(done::countDown);
        // The 60-second bound turns a stuck scan into a failed assertion instead of a hung build.
        assertTrue(done.await(60, TimeUnit.SECONDS));
        // Robolectric's main looper holds posted runnables, such as the runOnUiThread work in
        // ToolsActivity, until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the tools screen's rows, top to bottom. */
    private static List<String> screenRows(ToolsActivity tools) {
        // ToolsActivity sets the ScrollView as the content view and gives it the rows layout as
        // its only child. Changing that layout breaks this walk.
        ViewGroup scrollView = (ViewGroup) ((ViewGroup) tools.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup rows = (ViewGroup) scrollView.getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Indexes follow registration order, because each checkChannelName call for a known name
     * appends one bean.
     */
    private static IntegrateUtils.IntergrateBean bean(int index) {
        return ImportSDKUtil.intergrateBeanList.get(index);
    }

    @Test
    public void checkChannelNameRegistersKnownNetworksOnly() {
        // A name that VersionConstants does not list adds nothing.
        ImportSDKUtil.checkChannelName("Unknown", context);
        assertTrue(ImportSDKUtil.intergrateBeanList.isEmpty());

        ImportSDKUtil.checkChannelName(VersionConstants.VUNGLE, context);
        assertEquals(1, ImportSDKUtil.intergrateBeanList.size());
        assertEquals("Vungle", bean(0).getNwName());
        assertSame(IntegrateUtils.NetworkIntegratePackage.PACKAGE_VUNGLE, bean(0).getNetworkIntegratePackage());
    }

    @Test
    public void integrationListIsNullUntilANetworkIsRegistered() {
        // Before any registration the result is null rather than empty. After one, it is the
        // static list itself, not a copy.
        assertNull(ImportSDKUtil.integrationList());
        ImportSDKUtil.checkChannelName(VersionConstants.TAPJOY, context);
        assertSame(ImportSDKUtil.intergrateBeanList, ImportSDKUtil.integrationList());
    }

    @Test
    public void scanMarksTheHeldNetworkAndLeavesTheMissingOne() throws InterruptedException {
        ImportSDKUtil.checkChannelName(VersionConstants.VUNGLE, context);
        ImportSDKUtil.checkChannelName(VersionConstants.TAPJOY, context);
        AtomicInteger calls = new AtomicInteger();
        // The listener must be called exactly once per scan, as asserted below.
        ImportSDKUtil.integrationChecking(context, calls::incrementAndGet);
        awaitTasks();

        assertEquals(1, calls.get());
        // Vungle is at index 0 because it was registered first. Its codes come from the
        // VungleInitManager held on the class path.
        assertTrue(bean(0).isHasTP());
        assertTrue(bean(0).isHasNW());
        assertEquals("10.1.0.1", bean(0).getAdapterCode());
        assertEquals("6.12.1", bean(0).getNetworkCode());
        assertEquals("6.12.1.2", bean(0).getNetworkAdapter());
        // No Tapjoy class is on the class path, so both flags stay false and the codes stay null.
        assertFalse(bean(1).isHasTP());
        assertFalse(bean(1).isHasNW());
        assertNull(bean(1).getAdapterCode());
    }

    @Test
    public void scanFindsPangleSdkUnderItsPackage() throws InterruptedException {
        // Only a Pangle SDK class is held and no adapter, so the SDK is found while the adapter is
        // not.
        ImportSDKUtil.checkChannelName(VersionConstants.PANGLE, context);
        ImportSDKUtil.integrationChecking(context, () -> { });
        awaitTasks();

        assertTrue(bean(0).isHasNW());
        assertFalse(bean(0).isHasTP());
    }

    @Test
    public void appLovinRegistrationReadsTheSdkKeyMetaData() {
        ImportSDKUtil.checkChannelName(VersionConstants.APPLOVIN, context);
        assertFalse(bean(0).isHasMeta());

        // The first registration saw no meta-data. This one runs after the key is set, and as a
        // second registration it lands at index 1.
        Bundle metaData = new Bundle();
        metaData.putString("applovin.sdk.key", "key");
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        ImportSDKUtil.checkChannelName(VersionConstants.APPLOVIN, context);
        assertTrue(bean(1).isHasMeta());
    }

    @Test
    public void showTestToolsOpensTheScreenWithTheNetworkRows() throws InterruptedException {
        ImportSDKUtil.checkChannelName(VersionConstants.VUNGLE, context);
        ImportSDKUtil.checkChannelName(VersionConstants.APPLOVIN, context);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImportSDKUtil.getInstance().showTestTools(host, "app-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), started.getComponent().getClassName());

        // Creating the screen starts the scan, and awaitTasks lets it finish and runs the posted
        // row updates.
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, started).setup().get();
        awaitTasks();
        // The AppLovin row also carries the meta-data line, because this test never sets
        // applovin.sdk.key.
        assertEquals(Arrays.asList("App ID: app-1",
                "Vungle\nAdapter: found (10.1.0.1, 6.12.1.2)\nSDK: found (6.12.1)",
                "AppLovin\nAdapter: missing\nSDK: missing\nAndroidManifest.xml lacks the applovin.sdk.key meta-data"),
                screenRows(tools));
    }

    @Test
    public void screenSaysWhenNoNetworkIsRegistered() throws InterruptedException {
        // With nothing registered, integrationList is null and the screen shows its fallback row.
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, new Intent().putExtra("app_id", "app-1")).setup().get();
        awaitTasks();
        assertEquals(Arrays.asList("App ID: app-1", "No network registered"), screenRows(tools));
    }

    @Test
    public void showTestToolsRefusesAnEmptyAppIdAndOldSdkVersions() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertThrows(NullPointerException.class, () -> ImportSDKUtil.getInstance().showTestTools(host, ""));
        for (String version : new String[] {"8.9.9.1", "8.9.10.1"}) {
            TradPlus.setTradPlusVersion(version);
            assertThrows(NullPointerException.class, () -> ImportSDKUtil.getInstance().showTestTools(host, "app-1"));
        }
        // None of the refused calls may have started the tools screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
