// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the layout the listeners get.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
    RefreshLayout finishLoadMore();
}
