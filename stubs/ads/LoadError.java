// Stand-in for the ads SDK's load error (an ad service, not rebuilt here).
package ads;

public class LoadError {
    private final String message;

    public LoadError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
