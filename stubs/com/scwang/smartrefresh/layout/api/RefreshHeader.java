// Stand-in for SmartRefreshLayout 1.x's RefreshHeader. The app's headers extend InternalAbstract,
// which holds the callbacks; SmartRefreshLayout hands them to the served 2.x kernel.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
