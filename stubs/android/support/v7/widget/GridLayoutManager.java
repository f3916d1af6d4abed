// Stand-in for the old support library's GridLayoutManager (not served), which material-dialogs
// 0.9.6.0 only tests for; it is never created here.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context) {
        super(context);
    }
}
