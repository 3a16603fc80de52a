package com.syvavel.buyer_module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentResourseId(), container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    protected abstract int getContentResourseId();

    protected abstract void init();
}
