// Stand-in for arlib FloatingSearchView (com.arlib.floatingsearchview), which no registry here
// serves: a search field with a progress mark and a list of suggestions under it.
// The query field reports each change to the query-change listener and the search action (IME
// action) to the search listener; suggestions are shown as rows whose click goes to
// onSuggestionClicked.
package com.arlib.floatingsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

public class FloatingSearchView extends LinearLayout {
    public interface OnQueryChangeListener { void onSearchTextChanged(String oldQuery, String newQuery); }

    public interface OnSearchListener {
        void onSuggestionClicked(SearchSuggestion searchSuggestion);
        void onSearchAction(String currentQuery);
    }

    private final EditText query;
    private final ProgressBar progress;
    private final LinearLayout suggestionsList;
    private final List<SearchSuggestion> suggestions = new ArrayList<>();
    private OnQueryChangeListener queryChangeListener;
    private OnSearchListener searchListener;
    private String oldQuery = "";

    public FloatingSearchView(Context context) { this(context, null); }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        query = new EditText(context);
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        bar.addView(query, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(progress, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestionsList = new LinearLayout(context);
        suggestionsList.setOrientation(VERTICAL);
        addView(suggestionsList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        query.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(Editable s) {
                String q = s.toString();
                if (queryChangeListener != null && !q.equals(oldQuery)) queryChangeListener.onSearchTextChanged(oldQuery, q);
                oldQuery = q;
            }
        });
        query.setOnEditorActionListener((v, actionId, event) -> {
            if (searchListener != null) searchListener.onSearchAction(getQuery());
            return true;
        });
    }

    public void setSearchHint(String hint) { query.setHint(hint); }
    public String getQuery() { return query.getText().toString(); }
    public void setSearchText(CharSequence text) { query.setText(text); }
    public void clearQuery() { query.setText(""); }
    public void setOnQueryChangeListener(OnQueryChangeListener l) { queryChangeListener = l; }
    public void setOnSearchListener(OnSearchListener l) { searchListener = l; }
    public void showProgress() { progress.setVisibility(VISIBLE); }
    public void hideProgress() { progress.setVisibility(GONE); }
    public void clearSearchFocus() { query.clearFocus(); }
    public boolean setSearchFocused(boolean focused) { return focused ? query.requestFocus() : clearFocusAndTrue(); }
    private boolean clearFocusAndTrue() { query.clearFocus(); return true; }
    public List<SearchSuggestion> getCurrentSuggestions() { return new ArrayList<>(suggestions); }

    public void swapSuggestions(List<? extends SearchSuggestion> newSuggestions) {
        suggestions.clear();
        suggestionsList.removeAllViews();
        if (newSuggestions == null) return;
        // Each suggestion becomes a plain TextView row that shows only its body, with no icon,
        // styling or animation. The library instead lists suggestions in an animated RecyclerView,
        // which a bind callback can style.
        for (final SearchSuggestion s : newSuggestions) {
            suggestions.add(s);
            TextView row = new TextView(getContext());
            row.setText(s.getBody());
            row.setOnClickListener(v -> { if (searchListener != null) searchListener.onSuggestionClicked(s); });
            suggestionsList.addView(row);
        }
    }

    public void clearSuggestions() { swapSuggestions(null); }
}
