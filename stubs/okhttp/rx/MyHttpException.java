// Stand-in for the maker's okhttp.rx.MyHttpException: an HTTP failure whose message is fit to show the user.
package okhttp.rx;

public class MyHttpException extends RuntimeException {
    public MyHttpException(String message) {
        super(message);
    }
}
