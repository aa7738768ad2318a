// Stand-in for the ads SDK's setup status (an ad service, not rebuilt here): it carries nothing.
package adsetup;

public final class SetupStatus {
}
