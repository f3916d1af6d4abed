// Stand-in for the Square In-App Payments SDK (sqip; not served by any registry; billing): receives a result.
package sqip;

public interface Callback<T> {
    void onResult(T result);
}
