package com.quaberix.views;

import android.view.View;

/** Click listener of a CListeButton: each click selects the list button or clears its selection. */
public class ListeButtonClickListener implements View.OnClickListener {
    private final CListeButton button;

    public ListeButtonClickListener(CListeButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.setSelected(!button.isSelected());
    }
}
