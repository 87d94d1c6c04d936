/*
 * Singleton list of ISignalMessageFilter objects that decides whether a message is blocked. The
 * filters live in a CopyOnWriteArrayList, so filter() iterates over a snapshot while other threads
 * may append or remove; withDefaultRules and release both empty the list.
 */
package com.synenix.signal.dispatcher.filter;

import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.abs.RuleList;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Des：消息的过滤器的列表
 */
public class SignalFilters implements RuleList<SignalFilters, ISignalMessageFilter> {

    private static SignalFilters instance = SignalFiltersHolder.instance;

    private CopyOnWriteArrayList<ISignalMessageFilter> filters = new CopyOnWriteArrayList<>();


    private SignalFilters() {

    }

    public static SignalFilters getInstance() {
        return instance;
    }

    @Override
    public SignalFilters withDefaultRules() {
        filters.clear();
        return this;
    }

    @Override
    public void init() {

    }

    @Override
    public SignalFilters append(ISignalMessageFilter filter) {
        if (filter == null) {
            return this;
        }
        // Duplicates, judged by equals, are skipped, so a filter appended twice runs only once per
        // check.
        if (!filters.contains(filter)) {
            filters.add(filter);
        }
        return this;
    }

    @Override
    public SignalFilters remove(ISignalMessageFilter filter) {
        if (filters != null) {
            filters.remove(filter);
        }
        return this;
    }

    public boolean filter(SignalModel signalModel, Map<String, Object> extraParams) {
        init();
        // Filters run in the order they were appended, and the first one that returns true ends
        // the loop; an empty list returns false. For example, with A returning false and B
        // returning true, C never runs and the result is true.
        for (ISignalMessageFilter filter : filters) {
            if (filter != null) {
                if (filter.filter(signalModel, extraParams)) {
                    return true; // 被过滤器过滤了
                }
            }
        }
        return false; // 没被过滤器过滤。
    }

    @Override
    public void release() {
        filters.clear();
    }

    private static class SignalFiltersHolder {
        private static SignalFilters instance = new SignalFilters();
    }

}
