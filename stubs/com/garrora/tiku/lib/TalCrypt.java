// Stand-in for the question bank's crypto library (com.garrora.tiku.lib.TalCrypt), a native library of the search
// service that is not part of this build. Without its cipher no encrypted question list can be read: decrypt
// answers null, and the result page shows no questions.
package com.garrora.tiku.lib;

import android.content.Context;

public class TalCrypt {
    public static String decrypt(String cipherText, Context context) {
        return null;
    }
}
