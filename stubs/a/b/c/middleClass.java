// Stand-in for the ad SDK's entry point: the real ad layer is outside code that no registry
// serves, and ad services are not rebuilt. It only logs what it is asked to show and answers
// rewarded videos at once. With the system property ad.nofill=true the network has no ad.
package a.b.c;

import android.util.Log;

public class middleClass {
    private static final String TAG = "middleClass";

    private static final middleClass INSTANCE = new middleClass();

    public static middleClass getInstance() {
        return INSTANCE;
    }

    public void InsertAD(boolean b) {
        if (Boolean.getBoolean("ad.nofill")) {
            Log.e(TAG, "interstitial: no fill");
            return;
        }
        Log.e(TAG, "interstitial shown");
    }

    public void Video(boolean b, MiddleADCallBack callBack) {
        if (Boolean.getBoolean("ad.nofill")) {
            Log.e(TAG, "rewarded video: no fill");
            callBack.ADreward(false);
            return;
        }
        Log.e(TAG, "rewarded video played");
        callBack.ADreward(true);
    }
}
