/*
 * Orders templates by ascending clazzId. compare casts both arguments to TemplateBean, so other
 * element types throw ClassCastException.
 */
package com.cysaria.fetalmonitor.presenter;

import com.cysaria.fetalmonitor.bean.TemplateBean;

import java.util.Comparator;

class TemplateComparator implements Comparator {
    final TemplatePresenter presenter;

    TemplateComparator(TemplatePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public int compareClazzId(TemplateBean first, TemplateBean second) {
        if (first.getClazzId() == second.getClazzId()) {
            return 0;
        }
        // Ids 3 and 7 give -1; equal ids give 0, so Collections.sort keeps their relative order.
        return first.getClazzId() > second.getClazzId() ? 1 : -1;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareClazzId((TemplateBean)first, (TemplateBean)second);
    }
}
