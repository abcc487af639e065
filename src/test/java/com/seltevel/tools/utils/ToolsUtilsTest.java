/*
 * Tests the static helpers in the tools utils under Robolectric: recursive file deletion, the
 * manifest search, the debug logger, the first-session count and the platform check. Teardown
 * switches debug logs off, clears the platform name and puts session_count back to 0. The
 * first-session test also calls teardown in the middle to act like a new run of the app.
 */
package com.seltevel.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsUtilsTest {

    @After
    public void tearDown() throws Exception {
        Logger.print_debug_logs = false;
        Data.setPlatformName(null);
        // session_count is private, so it is reset through reflection.
        Field count = Data.class.getDeclaredField("session_count");
        count.setAccessible(true);
        count.setInt(null, 0);
    }

    @Test
    public void deleteRecursiveRemovesTheWholeTreeAndOnlyIt() throws Exception {
        File base = RuntimeEnvironment.getApplication().getCacheDir();
        // Builds cacheDir/TutoAds/a/b/f.bin next to a sibling file. The sibling must survive,
        // which shows that only the named tree is removed.
        File tree = new File(base, "TutoAds/a/b");
        assertTrue(tree.mkdirs());
        assertTrue(new File(tree, "f.bin").createNewFile());
        File sibling = new File(base, "keep.txt");
        assertTrue(sibling.createNewFile());

        FileUtils.deleteRecursive(base, "TutoAds", "TutoAds:init", "TutoAds");

        assertFalse(new File(base, "TutoAds").exists());
        assertTrue(sibling.exists());
        // Deleting a file that does not exist returns false.
        assertFalse("a missing file is a failed delete", FileUtils.delete(new File(base, "none")));
    }

    @Test
    public void containsDataInPackageSearchesEachManifestList() {
        PackageInfo info = new PackageInfo();
        // A PackageInfo with no lists set returns false.
        assertFalse(PackageManagerUtils.containsDataInPackage("x", info));
        ActivityInfo activity = new ActivityInfo();
        activity.name = "com.app.MainActivity";
        info.activities = new ActivityInfo[]{activity};
        info.requestedPermissions = new String[]{"android.permission.INTERNET"};
        ProviderInfo provider = new ProviderInfo();
        provider.name = "com.app.SelteVelProvider";
        info.providers = new ProviderInfo[]{provider};

        // The name is matched as a substring of each activity name, requested permission and
        // provider name. The match is case-sensitive, so "selteVel" finds nothing.
        assertTrue(PackageManagerUtils.containsDataInPackage("MainActivity", info));
        assertTrue(PackageManagerUtils.containsDataInPackage("INTERNET", info));
        assertTrue(PackageManagerUtils.containsDataInPackage("SelteVel", info));
        assertFalse(PackageManagerUtils.containsDataInPackage("selteVel", info));
    }

    @Test
    public void loggerPrintsOnlyWhenSwitchedOnAndCutsLongTags() {
        ShadowLog.clear();
        // Debug logs are off, so nothing is logged.
        Logger.d("a_tag_that_is_longer_than_23_chars", "hidden");
        assertTrue(ShadowLog.getLogs().isEmpty());

        Logger.print_debug_logs = true;
        Logger.d("a_tag_that_is_longer_than_23_chars", "shown");
        Logger.d("plain");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(2, logs.size());
        // The 34-character tag is cut to Android's 23-character tag limit.
        assertEquals("a_tag_that_is_longer_th", logs.get(0).tag);
        assertEquals(Log.DEBUG, logs.get(0).type);
        // The one-argument call logs under the library's own tag.
        assertEquals(Logger.TOOLS_TAG, logs.get(1).tag);
    }

    @Test
    public void firstSessionIsCountedOncePerRunAndKeptAcrossRuns() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Data.init(context);
        // A second init in the same run does not count another session, so this is still the first
        // session.
        Data.init(context);
        assertTrue(Data.isFirstSession(context));

        // Resets the in-memory count as a new run would. The session counted earlier is kept in
        // storage, so init no longer sees a first session.
        tearDown(); // a new run of the app
        Data.init(context);
        assertFalse(Data.isFirstSession(context));
    }

    @Test
    public void onlyNamedPlatformsOtherThanAndroidAreCustom() {
        // No platform name, or "Android", is not custom; any other name, such as "amazon", is.
        assertFalse(Data.isCustomPlatform());
        Data.setPlatformName("Android");
        assertFalse(Data.isCustomPlatform());
        Data.setPlatformName("amazon");
        assertTrue(Data.isCustomPlatform());
    }
}
