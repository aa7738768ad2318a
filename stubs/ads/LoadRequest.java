// Stand-in for the ads SDK's ad request (an ad service, not rebuilt here): it carries nothing.
package ads;

public final class LoadRequest {

    private LoadRequest() {
    }

    public static final class Builder {
        public LoadRequest build() {
            return new LoadRequest();
        }
    }
}
