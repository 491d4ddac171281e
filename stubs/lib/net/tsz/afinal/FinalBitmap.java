// Stand-in for afinal's FinalBitmap (afinal is not served by any registry): the callers only create
// it, so it loads no images.
package net.tsz.afinal;

import android.content.Context;

public class FinalBitmap {

    public static FinalBitmap create(Context context) {
        return new FinalBitmap();
    }
}
