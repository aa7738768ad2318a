// Stand-in for a start-up library that the application installs (outside code that can't be had
// here): there is nothing for it to install on this host.
package boot;

import android.content.Context;

public final class Bootstrap {

    private Bootstrap() {
    }

    public static void install(Context context) {
    }
}
