// Stand-in for the old support library's SimpleArrayMap (not served), which material-dialogs 0.9.6.0
// uses: the androidx one under the old name.
package android.support.v4.util;

public class SimpleArrayMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
}
