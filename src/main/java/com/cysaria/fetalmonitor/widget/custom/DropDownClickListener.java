/*
 * Click handler that closes the given drop-down menu, whichever view was clicked.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.view.View;

class DropDownClickListener implements View.OnClickListener {
    final DropDownMenu menu;

    DropDownClickListener(DropDownMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.closeMenu();
    }
}
