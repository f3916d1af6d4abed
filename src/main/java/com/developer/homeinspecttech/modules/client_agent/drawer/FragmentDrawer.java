/*
 * Hosts the navigation drawer's item list and forwards item taps to the activity. onCreateView
 * inflates the layout, shows the app version and fills the list from DrawerItems using the stored
 * user details. setUp must then be called with the DrawerLayout and toolbar before any tap,
 * because the click handler closes the drawer through the layout and container view captured
 * there. A listener must also be registered with setDrawerListener, since each tap is passed
 * straight to it.
 */
package com.developer.homeinspecttech.modules.client_agent.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardAdapter;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

public class FragmentDrawer extends Fragment implements AppointmentDashboardAdapter.OnDrawerItemClickListener {

    private RecyclerView rvDrawer;
    private AppCompatTextView tvAppVersion;
    private AppointmentDashboardAdapter mAdapter;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;
    private AppointmentDashboardAdapter.OnDrawerItemClickListener drawerItemClickListener;

    /*
     * Sets the listener notified when a drawer item is selected
     */
    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        rvDrawer = rootView.findViewById(R.id.drawerList);
        tvAppVersion = rootView.findViewById(R.id.tv_app_version);
        // Must be assigned before setDrawerAdapter runs, because the adapter is created with this
        // listener.
        drawerItemClickListener = this;

        getAppCurrentVersion();
        setDrawerAdapter();

        return rootView;
    }

    /**
     * When the version is null or empty, the version view keeps whatever text the layout gives it.
     */
    private void getAppCurrentVersion() {
        String appVersion = DataTypeUtil.getInstance().getAppVersion();

        if (appVersion != null && !appVersion.isEmpty()) {
            tvAppVersion.setText(getString(R.string.text_app_version, appVersion));
        }
    }

    /**
     * Can be called again to rebuild the entries after user details change: the adapter and layout
     * manager are created and attached only once, but the item list is recomputed and handed to
     * doRefresh on every call. onCreateView must have run first, because rvDrawer is dereferenced.
     */
    public void setDrawerAdapter() {
        UserLoginDetail userDetails = SharedPreference.getInstance().getUserDetails();
        if (mAdapter == null) {
            mAdapter = new AppointmentDashboardAdapter(drawerItemClickListener);
        }

        if (rvDrawer.getAdapter() == null) {
            rvDrawer.setAdapter(mAdapter);

            rvDrawer.setLayoutManager(new LinearLayoutManager(requireActivity()));
            rvDrawer.setNestedScrollingEnabled(false);
            rvDrawer.setFocusable(false);
        }

        mAdapter.doRefresh(DrawerItems.initDrawerItems(Globals.getContext(), userDetails));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * fragmentId is looked up in the host activity, and that view is the drawer that
     * onDrawerItemClick later closes.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = requireActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(requireActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Asks the activity to rebuild its options menu each time the drawer finishes
                // opening or closing.
                requireActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                requireActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar from full opacity to half as the drawer opens: slideOffset 0
                // gives alpha 1, 0.5 gives 0.75, and 1 gives 0.5.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };

        mDrawerLayout.addDrawerListener(mDrawerToggle);
        //Sync the toggle indicator once the drawer layout has been laid out
        mDrawerLayout.post(() -> mDrawerToggle.syncState());
    }

    @Override
    public void onDrawerItemClick(int position, DrawerItems drawerItems) {
        mDrawerLayout.closeDrawer(containerView);
        drawerListener.onDrawerItemSelected(position, drawerItems);
    }

    /**
     * Valid only after setDrawerAdapter has created the adapter.
     */
    public void notifyAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(int position, DrawerItems drawerItems);
    }
}
