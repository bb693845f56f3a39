package com.tradplus.meditaiton.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tradplus.meditaiton.ToolsActivity;
import com.tradplus.meditaiton.task.TPTaskManager;
import com.tradplus.meditaiton.utils.ImportSDKUtil;
import com.tradplus.meditaiton.utils.VersionConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

/**
 * The example: a host app that holds the AdMob adapter and SDK (stand-ins in stubs/) and not
 * AppLovin's, run under Robolectric by `mvn -q test -Dtest=ExampleApp`. It prints the tools screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    /** The host app's part: register the networks it uses, then open the tools. */
    public static class HostActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ImportSDKUtil.checkChannelName(VersionConstants.ADMOB, this);
            ImportSDKUtil.checkChannelName(VersionConstants.APPLOVIN, this);
            ImportSDKUtil.getInstance().showTestTools(this, "example-app-id");
        }
    }

    @Test
    public void run() throws InterruptedException {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Intent started = shadowOf(host).getNextStartedActivity();
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, started).setup().get();
        CountDownLatch scanned = new CountDownLatch(1);
        TPTaskManager.getInstance().run_proxy(scanned::countDown);
        scanned.await();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup scrollView = (ViewGroup) ((ViewGroup) tools.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup rows = (ViewGroup) scrollView.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println(((TextView) rows.getChildAt(i)).getText() + "\n");
        }
    }
}
