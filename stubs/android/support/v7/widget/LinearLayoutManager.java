// Stand-in for the old support library's LinearLayoutManager (not served), which material-dialogs
// 0.9.6.0 creates for its list dialogs.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
