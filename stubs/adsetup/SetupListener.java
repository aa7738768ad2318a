// Stand-in for the ads SDK's setup callback (an ad service, not rebuilt here).
package adsetup;

public interface SetupListener {
    void onSetupComplete(SetupStatus status);
}
