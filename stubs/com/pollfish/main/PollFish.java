// Stand-in for the survey SDK's entry point, which no registry here serves: it reaches no survey
// service and shows nothing.
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.constants.Position;

public class PollFish {

    public static void init(Activity activity, String apiKey, Position position, int padding) {
    }
}
