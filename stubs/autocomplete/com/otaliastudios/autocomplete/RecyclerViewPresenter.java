// Stand-in for otaliastudios Autocomplete (com.otaliastudios.autocomplete), which no registry here
// serves: a popup list under an EditText, opened and closed by a policy as the text changes.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewPresenter<T> extends AutocompletePresenter<T> {
    private RecyclerView recycler;
    private boolean loading;

    public RecyclerViewPresenter(Context context) { super(context); }

    protected abstract RecyclerView.Adapter<?> instantiateAdapter();

    @Override protected ViewGroup getView() {
        if (recycler == null) {
            recycler = new RecyclerView(getContext());
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler.setAdapter(instantiateAdapter());
        }
        return recycler;
    }

    protected final RecyclerView getRecyclerView() { return recycler; }

    /** Whether a query's results are still being loaded (the popup stays open meanwhile). */
    protected void setLoading(boolean loading) { this.loading = loading; }
    protected boolean isLoading() { return loading; }
}
