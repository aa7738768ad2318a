/*
 * Builds a fixed list of BackgroundSource items for the background pickers, chosen by the type
 * passed to the constructor, and serves it through ItemProvider's count and index methods. Color
 * entries come from createColorItem, which wraps a color resource in a ColorBackground. Image
 * entries come from createBgItem, which points an ImageBgItem at an icon path and an image path.
 * Both factories give every item visible white label text on the collage_new_text_bg_color
 * background, with the label derived from the number passed in. The list is filled once in the
 * constructor and is not changed afterwards.
 */
package app.background;

import android.content.Context;
import android.graphics.Color;

import com.garrebex.photocollageeditor.R;

import java.util.ArrayList;
import java.util.List;

import bgsource.ImageBgItem;
import provider.ItemProvider;
import resource.BackgroundItem;
import resource.BackgroundSource;
import resource.ColorBackground;

/**
 * Builds a fixed background list by type: 0 gives 28 solid colors, 1 gives the basic list, and
 * any other value gives nothing.
 */
public class BgItemProvider implements ItemProvider {
    /**
     * Entries are in display order and adapters index into them by list position. Reordering
     * therefore changes what each position means, including the position 4 check in BgFrameView.
     */
    private List items = new ArrayList();
    private Context context;

    public BgItemProvider(Context context, int type) {
        this.context = context;
        this.items.clear();
        // Each color entry passes a number one above its label, so the labels run from C1 to C28
        // in this order; for example, the first entry passes 2 and shows C1.
        if (type == 0) {
            this.items.add(this.createColorItem("bg_fresh1",
                    R.color.frame_bgcolor1, 2));
            this.items.add(this.createColorItem("bg_fresh2",
                    R.color.frame_bgcolor2, 3));
            this.items.add(this.createColorItem("bg_fresh3",
                    R.color.frame_bgcolor3, 4));

            this.items.add(this.createColorItem("bg_fresh4",
                    R.color.frame_bgcolor4, 5));

            this.items.add(this.createColorItem("bg_fresh5",
                    R.color.frame_bgcolor5, 6));
            this.items.add(this.createColorItem("bg_fresh6",
                    R.color.frame_bgcolor6, 7));
            this.items.add(this.createColorItem("bg_fresh7",
                    R.color.frame_bgcolor7, 8));
            this.items.add(this.createColorItem("bg_fresh8",
                    R.color.frame_bgcolor8, 9));
            this.items.add(this.createColorItem("bg_fresh9",
                    R.color.frame_bgcolor9, 10));
            this.items.add(this.createColorItem("bg_fresh10",
                    R.color.frame_bgcolor10, 11));
            this.items.add(this.createColorItem("bg_fresh11",
                    R.color.frame_bgcolor11, 12));
            this.items.add(this.createColorItem("bg_fresh12",
                    R.color.frame_bgcolor12, 13));
            this.items.add(this.createColorItem("bg_fresh13",
                    R.color.frame_bgcolor13, 14));
            this.items.add(this.createColorItem("bg_fresh14",
                    R.color.frame_bgcolor14, 15));
            this.items.add(this.createColorItem("bg_fresh15",
                    R.color.frame_bgcolor15, 16));
            this.items.add(this.createColorItem("bg_fresh16",
                    R.color.frame_bgcolor16, 17));
            this.items.add(this.createColorItem("bg_fresh17",
                    R.color.frame_bgcolor17, 18));
            this.items.add(this.createColorItem("bg_fresh18",
                    R.color.frame_bgcolor18, 19));
            this.items.add(this.createColorItem("bg_fresh19",
                    R.color.frame_bgcolor19, 20));
            this.items.add(this.createColorItem("bg_fresh20",
                    R.color.frame_bgcolor20, 21));
            this.items.add(this.createColorItem("bg_fresh21",
                    R.color.frame_bgcolor21, 22));
            this.items.add(this.createColorItem("bg_fresh22",
                    R.color.frame_bgcolor22, 23));
            this.items.add(this.createColorItem("bg_fresh23",
                    R.color.frame_bgcolor23, 24));
            this.items.add(this.createColorItem("bg_fresh24",
                    R.color.frame_bgcolor24, 25));
            this.items.add(this.createColorItem("bg_fresh25",
                    R.color.frame_bgcolor25, 26));
            // The label follows the passed number, not the name suffix: this entry passes 27 and
            // shows C26.
            this.items.add(this.createColorItem("bg_fresh27",
                    R.color.frame_bgcolor27, 27));
            this.items.add(this.createColorItem("bg_fresh28",
                    R.color.frame_bgcolor28, 28));
            this.items.add(this.createColorItem("bg_fresh29",
                    R.color.frame_bgcolor29, 29));

        } else if (type == 1) {

            // Negative label numbers select fixed labels in createBgItem: -2 gives Blur and -3
            // gives Gradient.
            this.items.add(this.createBgItem("blur", BackgroundItem.BackgroundType.SCALE, "BAckgrounds/blur_icon.png", "BAckgrounds/basic/blur_icon.png", -2));
            this.items.add(this.createBgItem("gradient", BackgroundItem.BackgroundType.SCALE, "BAckgrounds/gradient_icon.png", "BAckgrounds/basic/gradient_icon.png", -3));
            // White and black pass 2 and 3, so they show C1 and C2, the same labels as the first
            // two entries of the type 0 list.
            this.items.add(this.createColorItem("bg_fresh0",
                    R.color.white, 2));
            this.items.add(this.createColorItem("bg_fresh30",
                    R.color.black, 3));

            // This entry uses BackgroundType.TITLE instead of SCALE, and -1 gives it the label
            // Color.
            this.items.add(this.createBgItem("basic_color", BackgroundItem.BackgroundType.TITLE, "BAckgrounds/color_icon.png", "BAckgrounds/color_icon.png", -1));

            // All ten basic entries share the name basic_01. They differ by file path and by label
            // number, which gives the labels P1 to P10.
            this.items.add(this.createBgItem("basic_01",
                    BackgroundItem.BackgroundType.SCALE,
                    "BAckgrounds/basic/basic_01.png",
                    "BAckgrounds/basic/basic_01.png", 1));
            this.items.add(this.createBgItem("basic_01",
                    BackgroundItem.BackgroundType.SCALE,
                    "BAckgrounds/basic/basic_02.png",
                    "BAckgrounds/basic/basic_02.png", 2));
            this.items.add(this.createBgItem("basic_01",
                    BackgroundItem.BackgroundType.SCALE,
                    "BAckgrounds/basic/basic_03.png",
                    "BAckgrounds/basic/basic_03.png", 3));
            this.items.add(this.createBgItem("basic_01",
                    BackgroundItem.BackgroundType.SCALE,
                    "BAckgrounds/basic/basic_04.png",
                    "BAckgrounds/basic/basic_04.png", 4));
            this.items.add(this.createBgItem("basic_01",
                    BackgroundItem.BackgroundType.SCALE,
                    "BAckgrounds/basic/basic_05.png",
                    "BAckgrounds/basic/basic_05.png", 5));
            this.items.add(this.createBgItem("basic_01",
                    BackgroundItem.BackgroundType.SCALE,
                    "BAckgrounds/basic/basic_06.png",
                    "BAckgrounds/basic/basic_06.png", 6));
            this.items.add(this.createBgItem("basic_01",
                    BackgroundItem.BackgroundType.SCALE,
                    "BAckgrounds/basic/basic_07.png",
                    "BAckgrounds/basic/basic_07.png", 7));
            this.items.add(this.createBgItem("basic_01",
                    BackgroundItem.BackgroundType.SCALE,
                    "BAckgrounds/basic/basic_08.png",
                    "BAckgrounds/basic/basic_08.png", 8));
            this.items.add(this.createBgItem("basic_01",
                    BackgroundItem.BackgroundType.SCALE,
                    "BAckgrounds/basic/basic_09.png",
                    "BAckgrounds/basic/basic_09.png", 9));
            this.items.add(this.createBgItem("basic_01",
                    BackgroundItem.BackgroundType.SCALE,
                    "BAckgrounds/basic/basic_10.png",
                    "BAckgrounds/basic/basic_10.png", 10));

        }
    }

    @Override
    public BackgroundSource getItem(int index) {
        // As with List.get, an index outside 0 to getCount()-1 throws IndexOutOfBoundsException.
        return (BackgroundSource) items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Both the icon and the image are tagged with AssetKind.ASSERT. The label is Color for -1,
     * Blur for -2, Gradient for -3, and otherwise "P" followed by the number, so 7 gives P7. The
     * label background color is read from resources on each call.
     */
    protected ImageBgItem createBgItem(String bgName, BackgroundItem.BackgroundType type,
                                       String iconPath, String bitmapPath, int itemText) {
        ImageBgItem imageItem = new ImageBgItem();
        imageItem.setContext(context);
        imageItem.setName(bgName);
        imageItem.setIconFileName(iconPath);
        imageItem.setIconType(BackgroundSource.AssetKind.ASSERT);
        imageItem.setImageFileName(bitmapPath);
        imageItem.setImageType(BackgroundSource.AssetKind.ASSERT);
        imageItem.setBackgroundType(type);
        String s = itemText == -1 ? "Color" : itemText == -2 ? "Blur"
                : itemText == -3 ? "Gradient" : "P" + itemText;
        imageItem.setText(s);
        imageItem.setTextVisible(true);
        imageItem.setTextColor(Color.WHITE);
        imageItem.setTextBgColor(context.getResources().getColor(
                R.color.collage_new_text_bg_color));
        return imageItem;
    }

    /**
     * The label is "C" plus one less than itemText, so 5 gives C4. The color is stored as a
     * resource id and is not resolved here.
     */
    protected ColorBackground createColorItem(String colorBgName,
                                              int colorResId, int itemText) {
        ColorBackground colorItem = new ColorBackground();
        colorItem.setContext(context);
        colorItem.setName(colorBgName);
        colorItem.setColorRes(colorResId);
        colorItem.setText("C" + (itemText-1));
        colorItem.setTextVisible(true);
        colorItem.setTextColor(Color.WHITE);
        colorItem.setTextBgColor(context.getResources().getColor(
                R.color.collage_new_text_bg_color));
        return colorItem;
    }

}
