/*
 * Abstract fragment whose view is inflated from the layout a subclass names. The view is not
 * attached to the container, because the fragment manager does that.
 */
package com.garlevel.horoscope.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutResId(), container, false);
    }

    /**
     * Each subclass returns the layout resource its whole view is built from.
     */
    @LayoutRes
    protected abstract int layoutResId();

}
