package example;

import android.app.Activity;

import com.pritatec.sdk.AppUtils;

import gd.dbg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The game's part, and no more: a game activity comes to the front and calls the SDK as a game
 * does, printing what each call gives back. Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    public static class GameActivity extends Activity {
    }

    private static void toast() {
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(GameActivity.class).setup();
        System.out.println("getString: " + AppUtils.getString());
        System.out.println("getNum: " + AppUtils.getNum());
        AppUtils.Log("level", 1, "start");
        System.out.println("showInterisitial:");
        AppUtils.showInterisitial();
        toast();
        System.out.println("showRewardedVideo(callback):");
        AppUtils.showRewardedVideo(rewarded -> System.out.println("  reward: " + rewarded));
        toast();
        System.out.println("showRewardedVideo():");
        AppUtils.showRewardedVideo();
        String path = new File(System.getProperty("java.io.tmpdir"), "game-example.log").getPath();
        dbg.writeLog(path, dbg.getTimestampEx() + " game started", false);
        dbg.writeLog(path, dbg.getTimestampEx() + " level 1 done", true);
        System.out.println("readFileString(" + path + "):\n" + dbg.readFileString(path));
    }
}
