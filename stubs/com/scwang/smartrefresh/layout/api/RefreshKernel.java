// Stand-in for SmartRefreshLayout 1.x's RefreshKernel, handed to InternalAbstract.onInitialized.
// The app's headers call nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
