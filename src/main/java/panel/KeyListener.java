/*
 * Takes a key press as its code and KeyEvent, answering with a boolean.
 */
package panel;

import android.view.KeyEvent;

public interface KeyListener {
    boolean onKey(int keyCode, KeyEvent event);
}
