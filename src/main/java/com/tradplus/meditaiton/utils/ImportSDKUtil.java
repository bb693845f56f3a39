/*
 * Detects which ad networks and their TradPlus adapters are bundled into the running app, and
 * opens the test tools screen. Callers first register networks by display name through
 * checkChannelName, which adds a bean to the shared static intergrateBeanList. integrationChecking
 * then walks every class name in the app's dex file and sets each bean's adapter and network flags
 * in place, reading version strings from a matched adapter by reflection. The listener fires once
 * the scan finishes, after which integrationList hands back that same list. showTestTools is
 * separate: it only gates launching ToolsActivity on the appId and the SDK version.
 */
package com.tradplus.meditaiton.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.tradplus.ads.base.TradPlus;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.meditaiton.ToolsActivity;
import com.tradplus.meditaiton.task.TPTaskManager;

import dalvik.system.DexFile;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 各接入的网络集成的检测
 */
public class ImportSDKUtil {
    public static final String TAG = "ImportSDK ";
    private static Context mContext;
    private static boolean hasMetaData = true;
    private static boolean hasMeta;
    public static Enumeration<String> enumeration;
    /**
     * Process-wide results list. Only checkChannelName adds to it and the scan changes its beans
     * in place, so registering the same channel twice adds two beans.
     */
    public static List<IntegrateUtils.IntergrateBean> intergrateBeanList = new ArrayList<>();//各网络状态集合
    private String channalName;

    private static ImportSDKUtil instance;

    /**
     * Lazily creates the shared instance on the first call; later calls return that same object.
     */
    public static ImportSDKUtil getInstance() {
        if (instance == null) {
            instance = new ImportSDKUtil();
        }
        return instance;
    }

    /**
     * A null or empty appId throws NullPointerException before anything starts; otherwise the id
     * is passed to ToolsActivity under the extra key app_id.
     */
    public void showTestTools(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            throw new NullPointerException("AppId cannot be null!必须传入APPID");
        }

        String sdkVersion = TradPlus.getTradPlusVersion();
        // A null or empty version string skips the compatibility check entirely, and the activity
        // still launches.
        if (!TextUtils.isEmpty(sdkVersion)) {
            // Each part takes two digits, so 8.10.0.1 (8100001) stays below 9.0.0.1 (9000001).
            long versionCode = 0;
            for (String part : sdkVersion.split("\\.")) {
                versionCode = versionCode * 100 + Long.parseLong(part);
            }
            // The part count matters too: 9.0.1 gives 90001, so a three-part version is rejected
            // along with anything older than 9.0.0.1.
            if (versionCode < 9000001) {
                throw new NullPointerException("Tools工具版本和SDK版本不兼容，需更新TPSDK到V9.0.0.1");
            }
        }
        Intent intent = new Intent(context, ToolsActivity.class);
        intent.putExtra("app_id", appId);
        context.startActivity(intent);
    }

    //检测渠道是否集成
    public static void checkChannelName(String channel, Context context) {
        // A name that matches no case leaves the bean without a package, so nothing is added. A
        // null channel makes the string switch throw NullPointerException.
        IntegrateUtils.IntergrateBean bean = new IntegrateUtils.IntergrateBean();
        switch (channel) {
            case VersionConstants.ADCOLONY:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_ADCOLONY);
                break;
            case VersionConstants.ADFLY:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_ADFLY);
                break;
            case VersionConstants.APPIC:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_APPIC);
                break;
            case VersionConstants.APPLOVIN:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_APPLOVIN);
                // Only AppLovin checks its manifest key here; every other network keeps the bean's
                // default hasMeta of true.
                bean.setHasMeta(checkMetaData(context));
                break;
            case VersionConstants.APPNEXT:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_APPNEXT);
                break;
            case VersionConstants.AWESOME:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_AWESOME);
                break;
            case VersionConstants.BAIDU:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_BAIDU);
                break;
            case VersionConstants.CHARTBOOST:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_CHARTBOOST);
                break;
            case VersionConstants.CRITEO:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_CRITEO);
                break;
            case VersionConstants.FACEBOOK:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_FACEBOOK);
                break;
            case VersionConstants.UNITYADS:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_UNITY);
                break;
            case VersionConstants.FYBER:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_FYBER);
                break;
            case VersionConstants.ADMOB:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_GOOGLE);
                break;
            // Admob and AdManager use distinct adapter classes but share one network package
            // prefix.
            case VersionConstants.GAM:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_GAM);
                break;
            case VersionConstants.HELIUM:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_HELIUM);
                break;
            case VersionConstants.HUAWEI:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_HUAWEI);
                break;
            case VersionConstants.INMOBI:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_INMOBI);
                break;
            case VersionConstants.IRONSOURCE:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_IRONSOURCE);
                break;
            case VersionConstants.KIDOZ:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_KIDOZ);
                break;
            case VersionConstants.KLEVIN:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_KLEVIN);
                break;
            case VersionConstants.KUAISHOU:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_KUAISHOU);
                break;
            case VersionConstants.MAIO:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_MAIO);
                break;
            case VersionConstants.MINTEGRAL:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_MTG);
                break;
            case VersionConstants.MIMO:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_MIMO);
                break;
            case VersionConstants.MYTARGET:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_MYTARGET);
                break;
            case VersionConstants.OGYUR:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_OGURY);
                break;
            case VersionConstants.SIGMOB:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_SIGMOB);
                break;
            case VersionConstants.SMAATO:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_SMAATO);
                break;
            case VersionConstants.STARTAPP:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_STARTAPP);
                break;
            case VersionConstants.TAPJOY:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_TAPJOY);
                break;
            case VersionConstants.CSJ:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_CSJ);
                break;
            case VersionConstants.PANGLE:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_PANGLE);
                break;
            case VersionConstants.GDT:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_GDT);
                break;
            case VersionConstants.VERVE:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_VERVE);
                break;
            case VersionConstants.VUNGLE:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_VUNGLE);
                break;
            case VersionConstants.YOUDAO:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_YOUDAO);
                break;
            case VersionConstants.YANDEX:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_YANDEX);
                break;
            case VersionConstants.ZMATICOO:
                bean.setPackage(channel, IntegrateUtils.NetworkIntegratePackage.PACKAGE_ZMATICOO);
                break;
        }
        // The package is null exactly when no case matched, so unknown names are dropped without
        // any log.
        if (bean.getNetworkIntegratePackage() != null) {
            intergrateBeanList.add(bean);
        }
    }

    /**
     * Beans must be registered with checkChannelName before this call, because the scan reads the
     * list as it stands. The work is handed to TPTaskManager's run_proxy. onSuccess is called only
     * if the whole scan completes; on any Exception the error is logged and the listener is never
     * called.
     */
    public static void integrationChecking(final Context context,final IntergrateListener listener) {
        mContext = context;
        Log.i(TAG, "start integration Checking: ");
        TPTaskManager.getInstance().run_proxy(new Runnable() {
            @Override
            public void run() {
                DexFile dexFile = null;
                try {
                    // getPackageCodePath gives the installed APK path, which DexFile opens to
                    // enumerate the class names it contains.
                    String path = context.getPackageCodePath();
                    dexFile = new DexFile(path);
                    enumeration = dexFile.entries();
                    Log.i(TAG, "run: ");
                    while (enumeration.hasMoreElements()) {
                        String classname = enumeration.nextElement();

                        // Each class name is tested against the beans in list order and sets at
                        // most one flag on one bean before the break. When two beans share a
                        // network prefix, a matching class flags only the earliest bean whose
                        // network flag is still unset.
                        for (int i = 0; i < intergrateBeanList.size(); i++) {
                            // The value must contain "@". Without it, packageParts[1] throws
                            // ArrayIndexOutOfBoundsException, which aborts the whole scan without
                            // calling onSuccess.
                            String[] packageParts = intergrateBeanList.get(i).getNetworkIntegratePackage().getValue().split("@");
                            // The adapter half must equal the class name exactly, while the
                            // network half below only has to be contained in it, so any class
                            // under the network's package counts.
                            if (classname.equals(packageParts[0]) && !intergrateBeanList.get(i).isHasTP()) {
                                intergrateBeanList.get(i).setHasTP(true);
                                Log.i(TAG, "setHasTP i : " + i + ",className :" + classname);
                                try {
                                    // The matched adapter is instantiated only to read its version
                                    // strings; a null result leaves the bean's version fields
                                    // unset.
                                    TPInitMediation adapter = create(classname);
                                    if (adapter != null) {
                                        String nwVersion = adapter.getNetworkVersionName();
                                        String adapterVersion = adapter.getAdapterVersionCode();
                                        String sdkVersion = adapter.getNetworkVersionCode();
                                        String nwAdapter = adapter.printAdapterVersion();
                                        Log.i(TAG, "========== networkVersionName:" + nwVersion + ", adapterVersionCode: " + adapterVersion + ", networkVersionCode: " + sdkVersion);

                                        // Each null getter result leaves its field at its previous
                                        // value, which is null for a fresh bean.
                                        if (adapterVersion != null){
                                            intergrateBeanList.get(i).setAdapterCode(adapterVersion);
                                        }
                                        if (sdkVersion != null){
                                            intergrateBeanList.get(i).setNetworkCode(sdkVersion);
                                        }
                                        if (nwAdapter != null){
                                            intergrateBeanList.get(i).setNetworkAdapter(nwAdapter);
                                        }
                                    }

                                } catch (Throwable t) {
                                    // adapter version lookup is optional
                                }

                                break;
                            } else if (classname.contains(packageParts[1]) && !intergrateBeanList.get(i).isHasNW()) {
                                // This branch is also tried when the adapter flag is already set,
                                // so a repeated adapter class name falls through to the network
                                // check.
                                intergrateBeanList.get(i).setHasNW(true);
                                Log.i(TAG, "setHasNW i : " + i + ",className :" + classname);
                                break;
                            }
                        }
                    }
                    // Reached only after every dex entry has been examined, so all flags and
                    // version fields are final for this scan.
                    listener.onSuccess();
                } catch (Exception e) {
                    // Flags set before the failure stay on the beans even though no callback
                    // follows.
                    Log.e(TAG, "e----" + e.getLocalizedMessage());
                } finally {
                    // The class names are read by now, so the file is closed on success and on failure.
                    try {
                        if (dexFile != null) {
                            dexFile.close();
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "e----" + e.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * Returns the live shared list rather than a copy, or null when no channel has been
     * registered, so callers must handle null.
     */
    public static List<IntegrateUtils.IntergrateBean> integrationList() {
        if (intergrateBeanList.size() > 0) {
            return intergrateBeanList;
        }
        return null;
    }

    /**
     * Will check if the AppLovin SDK key is in the AndroidManifest.xml
     */
    protected static boolean checkMetaData(final Context context) {

        // Returns true only when the application meta-data holds a non-empty applovin.sdk.key
        // string. An unknown package, a missing meta-data bundle or an empty value all give false
        // and log the expected manifest entry.
        ApplicationInfo ai = null;
        try {
            // GET_META_DATA is required; without it, metaData is not filled in on the returned
            // ApplicationInfo.
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final String sdkKey = (ai != null && ai.metaData != null) ? ai.metaData.getString("applovin.sdk.key") : null;
        if (TextUtils.isEmpty(sdkKey)) {
            Log.i(TAG,"Your 'AndroidManifest.xml' Missing \n"
                    + "<meta-data\n"
                    + "      android:name=\"applovin.sdk.key\"\n"
                    + "      android:value=\"YOUR SDK KEY\" />");
            return false;
        }

        return true;
    }

      /**
       * Callback for integrationChecking; it is invoked once after a scan that completes without
       * an exception.
       */
      public interface IntergrateListener{
        void onSuccess();
    }

    /**
     * Instantiates the adapter with the specified class name.
     */
    private static synchronized TPInitMediation create(String className) {
        // Any Throwable from reflection, such as a class that is not a TPInitMediation or has no
        // no-argument constructor, is printed and turned into null. Being synchronized, this
        // method instantiates adapters one at a time.
        try {
            return internalCreate(className);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    private static TPInitMediation internalCreate(String className) throws Exception {
        // asSubclass throws ClassCastException when the named class is not a TPInitMediation.
        final Class<? extends TPInitMediation> adapterClass = Class.forName(className).asSubclass(TPInitMediation.class);
        final Constructor<? extends TPInitMediation> declaredConstructor = adapterClass.getDeclaredConstructor();
        // setAccessible allows a non-public no-argument constructor to be invoked.
        declaredConstructor.setAccessible(true);
        return declaredConstructor.newInstance();
    }

}
