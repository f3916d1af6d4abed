// Stand-in for Moxy's moxy-app-compat MvpAppCompatFragment (the served one extends the old support
// library), for the editor's Moxy fragments: an androidx Fragment that drives the served Moxy 1.5.5
// MvpDelegate. Presenters are destroyed when the fragment is removed or its activity finishes.
package com.arellomobile.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MvpAppCompatFragment extends Fragment {

    private MvpDelegate<? extends MvpAppCompatFragment> mMvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRemoving() || (getActivity() != null && getActivity().isFinishing()))
            getMvpDelegate().onDestroy();
    }

    public MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null)
            mMvpDelegate = new MvpDelegate<>(this);
        return mMvpDelegate;
    }
}
