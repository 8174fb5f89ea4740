package com.zalrerex.livestreaming.video.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters applied one after another.
 */
public class FilterGroup extends BaseFilter {
    private final List<BaseFilter> filters;

    public FilterGroup(List<BaseFilter> filters) {
        this.filters = new ArrayList<>(filters);
    }
}
