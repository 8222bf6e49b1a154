/*
 * Callback for a click or long click on the item view at a given position.
 */
package com.brinotor.zjy.callback;

import android.view.View;

public interface ItemListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
