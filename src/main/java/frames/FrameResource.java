package frames;

import resource.BackgroundItem;

/**
 * The image resource of an overlay frame.
 */
public class FrameResource extends BackgroundItem {
}
