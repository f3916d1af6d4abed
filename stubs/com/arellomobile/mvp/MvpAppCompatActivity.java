// Stand-in for Moxy's moxy-app-compat MvpAppCompatActivity (the served one extends the old support
// library): an androidx AppCompatActivity that drives the served Moxy 1.5.5 MvpDelegate, so its
// presenters attach, detach, keep state and are destroyed with the screen.
package com.arellomobile.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MvpAppCompatActivity extends AppCompatActivity {

    private MvpDelegate<? extends MvpAppCompatActivity> mMvpDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroyView();
        if (isFinishing())
            getMvpDelegate().onDestroy();
    }

    public MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null)
            mMvpDelegate = new MvpDelegate<>(this);
        return mMvpDelegate;
    }
}
