package net.welnolix.hotlove.newUi.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import net.welnolix.hotlove.newUi.search.common.SearchHost;

/**
 * Base of the search fragments: the layout of getLayoutId with its views bound, then initData
 * (the arguments) and initView, each time the view is made.
 */
public abstract class BaseSearchFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initData(savedInstanceState);
        initView(view, savedInstanceState);
        return view;
    }

    /** The SearchHost holding this fragment: the nearest parent fragment that is one, else the activity. */
    protected SearchHost searchHost() {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof SearchHost) {
                return (SearchHost) parent;
            }
        }
        return (SearchHost) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
