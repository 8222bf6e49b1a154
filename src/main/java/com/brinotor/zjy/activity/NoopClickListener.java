/*
 * Click listener for MainActivity whose onClick does nothing, so a click on its view triggers no
 * action.
 */
package com.brinotor.zjy.activity;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final MainActivity activity;

    NoopClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
