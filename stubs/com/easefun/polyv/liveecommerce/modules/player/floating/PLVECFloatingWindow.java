// Stand-in for the live UI SDK's floating player window of the e-commerce scene. No live player
// runs here, so there is nothing to float: it only keeps whether the commodity page asked for it.
package com.easefun.polyv.liveecommerce.modules.player.floating;

public class PLVECFloatingWindow {
    private boolean showByCommodityPage;

    public void showByCommodityPage(boolean show) {
        showByCommodityPage = show;
    }

    public boolean isShowByCommodityPage() {
        return showByCommodityPage;
    }
}
