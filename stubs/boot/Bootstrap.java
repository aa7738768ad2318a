// Stand-in for the app start-up initializer of the lifecycle library (outside code): it installs
// the process lifecycle owner, androidx.lifecycle.j_2, on the application.
package boot;

import android.content.Context;

import androidx.lifecycle.j_2;

public final class Bootstrap {

    private Bootstrap() {
    }

    public static void install(Context context) {
        j_2.install(context);
    }
}
