// Stand-in for the ads SDK's show error (an ad service, not rebuilt here).
package ads;

public class ShowError {
    private final String message;

    public ShowError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
