// Stand-in for SmartRefreshLayout 1.x's RefreshFooter. The app's footers are ClassicsFooter, which
// is the served 2.x footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
