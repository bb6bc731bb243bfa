// Stand-in for the packer's signature check (np.*, not available). The check stays in force: this
// stand-in always refuses, so a screen that asks it ends the process.
package np;

import android.app.Activity;

public class _u30e {
    public static boolean _̍(Activity activity) {
        return false;
    }
}
