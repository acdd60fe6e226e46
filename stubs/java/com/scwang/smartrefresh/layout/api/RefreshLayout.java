/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served by any registry): the refresh
   layout as its listeners see it; the app calls its methods on SmartRefreshLayout itself. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
