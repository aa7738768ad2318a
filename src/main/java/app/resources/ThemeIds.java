/*
 * Holds one integer resource identifier for a theme, as a constant.
 */
package app.resources;

public abstract class ThemeIds {

   public static final int THEME = 2131689502;
}
