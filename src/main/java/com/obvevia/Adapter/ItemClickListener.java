package com.obvevia.Adapter;

import android.view.View;

public interface ItemClickListener {
    /**
     * Receives the tapped item's view and its adapter position.
     */
    void onClick(View view, int position);
}
