/*
 * Builds the tools screen in code: a vertical LinearLayout inside a ScrollView, starting with a
 * row for the intent's app_id extra. onCreate then starts ImportSDKUtil.integrationChecking, and
 * when its listener fires, showNetworks adds one row per entry of ImportSDKUtil.integrationList.
 * Every row goes through addRow into the shared rows field.
 */
package com.tradplus.meditaiton;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tradplus.meditaiton.utils.ImportSDKUtil;
import com.tradplus.meditaiton.utils.IntegrateUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The tools screen: the app id, then, once the scan has ended, one row per registered network with
 * what was found of its adapter and its SDK.
 */
public class ToolsActivity extends Activity {
    /**
     * Holds every row. onCreate sets it before the first addRow call, and addRow fails on null if
     * that order changes.
     */
    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(rows);
        setContentView(scrollView);
        // getStringExtra gives null when the extra is absent, so the row then reads "App ID:
        // null".
        addRow("App ID: " + getIntent().getStringExtra("app_id"));
        ImportSDKUtil.integrationChecking(this, new ImportSDKUtil.IntergrateListener() {
            @Override
            public void onSuccess() {
                // The listener's thread is not fixed here, so the rows are added through
                // runOnUiThread, where views may be changed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNetworks();
                    }
                });
            }
        });
    }

    private void showNetworks() {
        List<IntegrateUtils.IntergrateBean> beans = ImportSDKUtil.integrationList();
        // A null list, not an empty one, is what integrationList returns before any network is
        // registered, as the tests assert.
        if (beans == null) {
            addRow("No network registered");
            return;
        }
        for (IntegrateUtils.IntergrateBean bean : beans) {
            String row = bean.getNwName()
                    + "\nAdapter: " + (bean.isHasTP() ? "found" : "missing") + versions(bean.getAdapterCode(), bean.getNetworkAdapter())
                    + "\nSDK: " + (bean.isHasNW() ? "found" : "missing") + versions(bean.getNetworkCode());
            if (!bean.isHasMeta()) {
                row += "\nAndroidManifest.xml lacks the applovin.sdk.key meta-data";
            }
            addRow(row);
        }
    }

    /**
     * Null codes are dropped. If all are null the result is "", so a missing network shows no
     * parentheses at all.
     */
    private static String versions(String... codes) {
        String known = Arrays.stream(codes).filter(Objects::nonNull).collect(Collectors.joining(", "));
        return known.isEmpty() ? "" : " (" + known + ")";
    }

    private void addRow(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        rows.addView(row);
    }
}
