/*
 * Search screen: Launcher opens it, with a shared-element transition when it is given all three
 * source views, and onCreate binds the layout and wires the input. search() turns the trimmed text
 * into a QuizSearchRequest and hands it to QuizSearchHelper. The action button's label follows the
 * text field: it reads cancel while the field is empty and search otherwise. Pressing it with
 * empty text leaves the screen instead of searching. search() does nothing while the loading group
 * is visible.
 */
package com.github.weltebex.homework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import base.AdBaseActivity;
import core.AppExecutors;

import com.github.weltebex.homework.model.QuizSearchRequest;

import android.app.ActivityOptions;

import databinding.SearchBinding;

import kotlin.text.StringsKt;

import java.util.Locale;

import app.ui.SearchEditorActionListener;

import app.tasks.ActionRunnable;


import androidx.core.view.ViewCompat;

import quiz.QuizSearchHelper;

import androidx.viewbinding.ViewBindings;

import utils.StatusBarUtils;

public final class SearchActivity extends AdBaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate only after every required view is found; getAdContainer and search
     * dereference it, so they rely on onCreate having completed.
     */
    public SearchBinding binding;

    public static final class Launcher {
        /**
         * Returns without starting anything when no Activity can be found behind context, and
         * starts plainly, without a transition, when any of the three views is null; otherwise
         * each view is shared under its transition name.
         */
        public static void start(Context context, View ivIcon, View tvTitle, View tvNotes) {
            Intent i = new Intent(context, SearchActivity.class);
            Activity activity = AppExecutors.findActivity(context);
            if (activity == null) return;

            if (ivIcon == null || tvTitle == null || tvNotes == null) {
                context.startActivity(i);
                return;
            }

            // Views without a transition name are shared under an empty one
            String iconName = ViewCompat.getTransitionName(ivIcon);
            String titleName = ViewCompat.getTransitionName(tvTitle);
            String notesName = ViewCompat.getTransitionName(tvNotes);
            androidx.core.util.Pair[] list = new androidx.core.util.Pair[]{
                new androidx.core.util.Pair<>(ivIcon, iconName == null ? "" : iconName),
                new androidx.core.util.Pair<>(tvTitle, titleName == null ? "" : titleName),
                new androidx.core.util.Pair<>(tvNotes, notesName != null ? notesName : ""),
            };
            // ActivityOptions.makeSceneTransitionAnimation takes android.util.Pair, so each
            // androidx pair is copied into a platform array of the same length, three here.
            Pair[] pairs = new Pair[list.length];
            for (int j = 0; j < list.length; j++) {
                androidx.core.util.Pair element = list[j];
                pairs[j] = Pair.create((View) element.first, (String) element.second);
            }
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity, pairs).toBundle();
            // Started from the resolved activity, the one the transition options were built for.
            activity.startActivity(i, bundle);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent because the inflated root itself becomes the content view
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        int missingId;
        // Bind the layout's views; a missing one fails with its resource name
        views:
        {
            missingId = R.id.etSearch;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (etSearch == null) break views;
            missingId = R.id.gLoading;
            Group gLoading = (Group) ViewBindings.findChildViewById(view, missingId);
            if (gLoading == null) break views;
            missingId = R.id.ivAdContainer;
            FrameLayout ivAdContainer = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
            if (ivAdContainer == null) break views;
            missingId = R.id.ivSearchIcon;
            // Views checked but not kept in the binding must still exist; a null here also aborts
            // with that ID.
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break views;
            missingId = R.id.llSearchContainer;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break views;
            missingId = R.id.pbLoading;
            if ((ProgressBar) ViewBindings.findChildViewById(view, missingId) == null) break views;
            missingId = R.id.tvSearch;
            TextView tvSearch = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvSearch == null) break views;
            missingId = R.id.tvSearchDesc;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break views;
            missingId = R.id.tvSearchTitle;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break views;
            missingId = R.id.tvSearching;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break views;
            missingId = R.id.vSearchBg;
            View vSearchBg = ViewBindings.findChildViewById(view, missingId);
            if (vSearchBg == null) break views;

            // Reached only when every lookup succeeded; a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new SearchBinding(root, etSearch, gLoading, ivAdContainer, tvSearch, vSearchBg);
            setContentView(root);

            StatusBarUtils.applyTopInset(binding.root);

            binding.tvSearch.setOnClickListener(this);
            binding.etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing "a" switches the label to search and deleting it switches back to
                    // cancel; whitespace-only text counts as non-empty here, but search() trims
                    // it, so "  " shows search yet pressing it goes back.
                    if (s == null || s.length() == 0) {
                        binding.tvSearch.setText(R.string.cancel);
                    } else {
                        binding.tvSearch.setText(R.string.search);
                    }
                }
            });
            binding.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));

            // ActionRunnable with code 4 is posted to run on the edit field's handler 500 ms after
            // creation.
            binding.etSearch.postDelayed(new ActionRunnable(4, this), 500L);
            return;
        }
        // Reached only by a break, when missingId holds the first absent view's ID; e.g. if
        // etSearch exists but gLoading does not, the message carries gLoading's full resource
        // name.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final FrameLayout getAdContainer() {
        return binding.ivAdContainer;
    }

    @Override
    public void onClick(View v) {
        // Clicks routed here come from tvSearch, the only view given this listener.
        search();
    }

    public final void search() {
        // A visible loading group means a search is under way, so repeated taps are ignored.
        if (binding.gLoading.getVisibility() == View.VISIBLE) return;

        Editable editable = binding.etSearch.getText();
        // Kotlin's trim drops leading and trailing whitespace, e.g. "  cells " becomes "cells".
        CharSequence query = StringsKt.trim(editable);
        if (TextUtils.isEmpty(query)) {
            // An empty query matches the cancel label, so the button acts as back.
            onBackPressed();
            return;
        }

        QuizSearchRequest request = new QuizSearchRequest();
        // Display name of the device's default locale written in English, e.g. "English (United
        // States)" for en_US, whatever the device language.
        request.lang = Locale.getDefault().getDisplayName(Locale.US);
        request.knowledge = query.toString();
        QuizSearchHelper.search(this, request);
    }
}
