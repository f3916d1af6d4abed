/*
 * Hosts the navigation drawer's menu list and forwards item taps to the hosting screen.
 * onCreateView inflates the layout, shows the app version and fills a RecyclerView with entries
 * from DrawerItems. The host must then call setUp to attach an ActionBarDrawerToggle to its
 * DrawerLayout and toolbar. A tap closes the drawer and reports the position and entry to the
 * listener given to setDrawerListener, so both setUp and setDrawerListener must run before the
 * first tap.
 */
package com.developer.homeinspecttech.modules.inspector.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

public class FragmentDrawer extends Fragment implements NavigationAdapter.OnDrawerItemClickListener {
    /**
     * Implemented by the host to react to a chosen entry; it is called right after the drawer is
     * told to close.
     */
    interface FragmentDrawerListener {
        void onDrawerItemSelected(int position, DrawerItems drawerItems);
    }

    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private NavigationAdapter adapter;
    private View containerView;
    private RecyclerView rv_drawer;
    private AppCompatTextView tv_app_version;

    private FragmentDrawerListener drawerListener;
    private NavigationAdapter.OnDrawerItemClickListener drawerItemClickListener;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    public FragmentDrawer() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        rv_drawer = view.findViewById(R.id.drawerList);
        tv_app_version = view.findViewById(R.id.tv_app_version);

        // Set before setDrawerAdapter so that the adapter is created with this fragment as its
        // click listener rather than null.
        drawerItemClickListener = this;

        getAppCurrentVersion();
        setDrawerAdapter();

        return view;
    }

    private void getAppCurrentVersion() {
        String version = DataTypeUtil.getInstance().getAppVersion();

        // A null or empty version leaves the label with whatever text the layout gives it.
        if (version != null && !version.isEmpty()) {
            tv_app_version.setText(getString(R.string.text_app_version, version));
        }
    }

    /**
     * Safe to call again after login or permission changes. The adapter and RecyclerView setup
     * happen only once, but every call rebuilds the entry list from the stored user details. It
     * reads rv_drawer, so onCreateView must have run first.
     */
    public void setDrawerAdapter() {
        if (adapter == null) {
            adapter = new NavigationAdapter(drawerItemClickListener);
        }

        if (rv_drawer.getAdapter() == null) {
            rv_drawer.setAdapter(adapter);
            rv_drawer.setLayoutManager(new LinearLayoutManager(requireActivity()));
            rv_drawer.setNestedScrollingEnabled(false);
            rv_drawer.setFocusable(false);
        }

        adapter.doRefresh(DrawerItems.initDrawerItems(Globals.getContext(), SharedPreference.getInstance().getUserDetails()));
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = requireActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        mDrawerToggle = new ActionBarDrawerToggle(requireActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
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
                // Fades the toolbar as the drawer opens. slideOffset runs from 0 (closed) to 1
                // (open), giving an alpha from 1 down to 0.5; for example, half open gives 1 -
                // 0.25 = 0.75.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Posted so that the toggle's icon state syncs after the layout pass rather than during
        // setUp.
        mDrawerLayout.post(() -> mDrawerToggle.syncState());
    }

    @Override
    public void onDrawerItemClick(int position, DrawerItems drawerItems) {
        mDrawerLayout.closeDrawer(containerView);
        drawerListener.onDrawerItemSelected(position, drawerItems);
    }

    /**
     * Only redraws the current rows and does not rebuild the list; setDrawerAdapter does that.
     */
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }
}
