/*
 * Base for fragments that inflate a layout chosen by the subclass, bind its views with ButterKnife
 * and then call init. The inflated view is not attached here, because the container attaches it
 * itself.
 */
package com.syvavel.buyer_module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {

    // the requests of the shown view: dropped with it, so no late reply reaches views or an activity that are gone
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentResourseId(), container, false);
        ButterKnife.bind(this, view);
        // init runs only after binding, so it can use @BindView fields; calling it before bind
        // would leave them null.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    protected abstract int getContentResourseId();

    protected abstract void init();
}
