/*
 * Click handler that asks the drop-down menu to switch to the tab text view it was built for,
 * whichever view was clicked.
 */
package com.cysaria.fetalmonitor.widget.custom;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final DropDownMenu menu;
    final AlwaysFocusedTextView view;

    TabClickListener(DropDownMenu menu, AlwaysFocusedTextView view) {
        this.menu = menu;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        menu.switchMenu(view);
    }
}
