/* Plain stand-in for the iknow android utils library (iknow.android.utils); only the members this app calls. */
package iknow.android.utils.callback;

public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v);
}
