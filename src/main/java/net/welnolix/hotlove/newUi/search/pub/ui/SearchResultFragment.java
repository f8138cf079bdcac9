/*
 * Stacks two child fragments in fl_search_result and shows one of them at a time. onViewCreated
 * either reuses a pair the child FragmentManager restored by tag or adds a fresh history fragment
 * and a hidden suggestion fragment, committed at once. showData fills whichever fragment matches
 * historyType and swaps which one is visible.
 */
package net.welnolix.hotlove.newUi.search.pub.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.search.pub.model.db.SearchHistoryItem;
import net.welnolix.hotlove.newUi.search.searchhost.contract.SearchContract;

/**
 * What a search screen shows under its search box: the history (SearchHistoryFragment) or the
 * suggestions for the text typed (SearchSugFragment), whichever came last. Both are made with
 * this fragment's view, so data can be shown once it is added.
 */
public class SearchResultFragment extends Fragment {
    private SearchHistoryFragment historyFragment;
    private SearchSugFragment sugFragment;

    public static SearchResultFragment newInstance(boolean showSearchContentHeader, boolean showNoSugHeader,
                                                   boolean showSugIcon) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        // These keys must match the reads in onViewCreated, which pass the three flags on to
        // SearchSugFragment only.
        bundle.putBoolean("needSearchContentHeader", showSearchContentHeader);
        bundle.putBoolean("needNoSugHeader", showNoSugHeader);
        bundle.putBoolean("needShowSugIcon", showSugIcon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a configuration change the child fragments come back by tag, so they are looked up
        // before new ones are made; both must be found for the pair to be reused.
        historyFragment = (SearchHistoryFragment) getChildFragmentManager().findFragmentByTag("history");
        sugFragment = (SearchSugFragment) getChildFragmentManager().findFragmentByTag("sug");
        if (historyFragment != null && sugFragment != null) {
            return;
        }
        historyFragment = SearchHistoryFragment.newInstance(false);
        sugFragment = SearchSugFragment.newInstance(getArguments().getBoolean("needSearchContentHeader"),
                getArguments().getBoolean("needNoSugHeader"), getArguments().getBoolean("needShowSugIcon"));
        // commitNow attaches both fragments before this method returns, so showData can be called
        // right afterwards. The suggestion fragment starts hidden, which leaves the history
        // visible.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_search_result, historyFragment, "history")
                .add(R.id.fl_search_result, sugFragment, "sug")
                .hide(sugFragment)
                .commitNow();
    }

    /**
     * Must be called after onViewCreated, since both child fields are null before it.
     * TYPE_SUGGESTION passes the list and the typed text to the suggestion fragment. Any other
     * type goes to the history fragment, and input is then unused.
     */
    public void showData(ArrayList<SearchHistoryItem> historyItemList, int historyType, String input) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (historyType == SearchContract.TYPE_SUGGESTION) {
            sugFragment.setSearchContent(input);
            sugFragment.setSugList(historyItemList, input);
            transaction.hide(historyFragment).show(sugFragment);
        } else {
            historyFragment.setHistory(historyItemList);
            transaction.hide(sugFragment).show(historyFragment);
        }
        // Committed at once, so the child fragments show the new state by the time showData
        // returns.
        transaction.commitNow();
    }
}
