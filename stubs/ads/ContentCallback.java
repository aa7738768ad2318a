// Stand-in for the ads SDK's full-screen content callback (an ad service, not rebuilt here).
package ads;

public abstract class ContentCallback {
    public abstract void onDismissed();

    public abstract void onFailedToShow(ShowError error);

    public abstract void onShowed();
}
