/*
 * Resolves the stored colour resource on every getColor call through the inherited context, which
 * must be set first.
 */
package resource;

/**
 * A solid colour entry, named by its colour resource.
 */
public class ColorBackground extends BackgroundSource {

    private int colorRes;

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getColor() {
        return context.getResources().getColor(colorRes);
    }
}
