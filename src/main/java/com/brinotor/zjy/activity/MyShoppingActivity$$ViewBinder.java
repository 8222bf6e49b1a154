/*
 * Binds the purchases screen's recycler view and its no-network, empty and loading panels into the
 * activity, attaching a ReloadShoppingClickListener built from this binder and the target to the
 * no-network panel. unbind runs the base unbind and then nulls the same four fields.
 */
package com.brinotor.zjy.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brinotor.zjy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyShoppingActivity$$ViewBinder<T extends MyShoppingActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup fails at bind time, with a message naming the field, if the id is missing
        // from the layout or the view has another type.
        view = finder.findRequiredView(source, R.id.xrecyclerView_myshopping, "field 'mXRecyclerView'");
        target.mXRecyclerView = finder.castView(view, R.id.xrecyclerView_myshopping, "field 'mXRecyclerView'");
        // The no-network panel is looked up once and used both as a field and as the click target.
        view = finder.findRequiredView(source, R.id.linear_no_network_container, "field 'mLinearNoNetworkContainer' and method 'reLoad'");
        target.mLinearNoNetworkContainer = finder.castView(view, R.id.linear_no_network_container, "field 'mLinearNoNetworkContainer'");
        view.setOnClickListener(
            new ReloadShoppingClickListener(this,target)
        );
        view = finder.findRequiredView(source, R.id.linear_empty_container, "field 'mLinearEmptyContainer'");
        target.mLinearEmptyContainer = finder.castView(view, R.id.linear_empty_container, "field 'mLinearEmptyContainer'");
        view = finder.findRequiredView(source, R.id.linear_loading_container, "field 'mLinearLoadingContainer'");
        target.mLinearLoadingContainer = finder.castView(view, R.id.linear_loading_container, "field 'mLinearLoadingContainer'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // After this the activity holds none of these views.
        target.mXRecyclerView = null;
        target.mLinearNoNetworkContainer = null;
        target.mLinearEmptyContainer = null;
        target.mLinearLoadingContainer = null;
    }
}
