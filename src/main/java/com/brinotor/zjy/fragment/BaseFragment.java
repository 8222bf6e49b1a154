/*
 * Base class for the app's fragments. A subclass supplies its layout id, and onCreateView inflates
 * that layout and has ButterKnife fill the subclass's @Bind fields before returning the root. It
 * also gives subclasses a reused toast and helpers that start an activity now or after a delay,
 * copying any non-null bundle into the intent.
 */
package com.brinotor.zjy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    private View  rootView;
    private Toast toast;

    /**
     * Keeps one Toast per fragment, so a new message replaces the text of the current toast
     * instead of queuing another one.
     */
    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    public abstract int getLayoutId();

    public void launchActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void launchActivityDelayed(Class<?> clazz, Bundle bundle, int millis) {
        final Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // new Handler() attaches to the calling thread's looper, so this must be called on a
        // thread that has one. The activity starts later, when DelayedLaunchRunnable runs.
        new Handler().postDelayed(new DelayedLaunchRunnable(this, intent), millis);
    }
}
