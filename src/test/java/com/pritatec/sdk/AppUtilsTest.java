/*
 * Runs AppUtils under Robolectric and checks what each static call leaves in the shadowed log and
 * toast records. The ad.nofill system property is read by middleClass and switches it to its
 * no-fill answers. Tests that need a toast first build an activity, because the tests expect
 * AppUtils to show toasts on the current activity.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.Log;

import com.example.vivo_4424_adsdk.R;
import com.game.vivo.BuildConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @After
    public void clearNoFill() {
        // System properties outlive a single test, so without this a test that sets ad.nofill
        // would leave later tests on the no-fill path.
        System.clearProperty("ad.nofill");
    }

    private static Activity startActivity() {
        // setup() runs create, start and resume, so the returned activity is already resumed when
        // AppUtils looks for the current one.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void bridgeCheck() {
        assertEquals("hello world", AppUtils.getString());
        assertEquals(3, AppUtils.getNum());
    }

    @Test
    public void constantsKeepTheirValues() {
        // Both generated values are pinned as literals, so any change to them fails here.
        assertEquals(10001, BuildConfig.VERSION_CODE);
        assertEquals(0x7f080052, R.id.btn_install);
    }

    @Test
    public void logWritesOneErrorLineWithADashAfterEachMessage() {
        AppUtils.Log(1, "a");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppUtils");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        // Each argument is followed by a dash, so Log(1, "a") gives "1-a-".
        assertEquals("1-a-", logs.get(0).msg);
    }

    @Test
    public void toastGoesToTheResumedActivity() {
        // No activity has been built yet in this test, so AppUtils has none to report.
        assertNull(AppUtils.getCurrentActivity());
        Activity activity = startActivity();
        assertSame(activity, AppUtils.getCurrentActivity());
        AppUtils.showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialShowsToastAndAsksTheAdLayer() {
        startActivity();
        AppUtils.showInterisitial();
        assertEquals("展示插屏", ShadowToast.getTextOfLatestToast());
        // middleClass logs one line under its tag for each InsertAD call, whether or not it has an
        // ad.
        assertEquals(1, ShadowLog.getLogsForTag("middleClass").size());
    }

    @Test
    public void rewardedVideoTellsTheCallbackBothWays() {
        List<Boolean> rewards = new ArrayList<>();
        AppUtils.showRewardedVideo(rewards::add);
        // With no activity the callback still receives true, which is the first entry in rewards,
        // but no toast is shown.
        assertNull(ShadowToast.getLatestToast());
        startActivity();
        AppUtils.showRewardedVideo(rewards::add);
        assertEquals("激励成功", ShadowToast.getTextOfLatestToast());
        // From here middleClass answers Video with false, which gives the failure toast and the
        // final false in rewards.
        System.setProperty("ad.nofill", "true");
        AppUtils.showRewardedVideo(rewards::add);
        assertEquals("激励失败", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(true, true, false), rewards);
    }

    @Test
    public void rewardedVideoWithoutCallbackLogsTheResult() {
        AppUtils.showRewardedVideo();
        // The result is the second line logged under the AppUtils tag, so index 1 is read.
        assertEquals("激励成功", ShadowLog.getLogsForTag("AppUtils").get(1).msg);
    }
}
