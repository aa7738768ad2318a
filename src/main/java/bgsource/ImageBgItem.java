package bgsource;

import resource.BackgroundItem;

/**
 * An image background entry.
 */
public class ImageBgItem extends BackgroundItem {
}
