/*
 * newInstance stores a page number in the arguments; onCreateView reads it back, returns a bare
 * FrameLayout and posts a SlideMenuRunnable with that page. selectMenu fills the frame with a
 * BlackHistoryFragment as a child fragment.
 */
package com.tallevia.etermclouds.blackscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The black screen's slide menu: shows the command history page.
 */
public class BlackSlideMenuFragment extends Fragment {

    public static BlackSlideMenuFragment newInstance(int page) {
        BlackSlideMenuFragment fragment = new BlackSlideMenuFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    static void selectMenu(BlackSlideMenuFragment fragment, int page) {
        // requireView() throws before onCreateView has returned, and replace swaps out any
        // fragment already in the frame.
        fragment.getChildFragmentManager().beginTransaction()
                .replace(fragment.requireView().getId(), new BlackHistoryFragment()).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        // The frame needs an id of its own to serve as the container of the child transaction in
        // selectMenu.
        view.setId(View.generateViewId());
        // requireArguments() throws unless the fragment came from newInstance or was otherwise
        // given arguments.
        view.post(new SlideMenuRunnable(this, requireArguments().getInt("page")));
        return view;
    }
}
