/*
 * Launches each listed activity under Robolectric with the manifest's application and asks a
 * ViewModelProvider on it for that activity's view model class. The test passes only if the
 * application is AppApplication and every pair yields a non-null view model. A failing check names
 * the activity by its simple name.
 */
package com.melrevex.fxvip.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import com.melrevex.fxvip.ui.cart.activity.ShoppingCartActivity;
import com.melrevex.fxvip.ui.cart.viewmodel.ShoppingCartViewModel;
import com.melrevex.fxvip.ui.main.activity.FywjHotProductListActivity;
import com.melrevex.fxvip.ui.main.viewmodel.FywjHotProductListViewModel;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity;
import com.melrevex.fxvip.ui.order.activity.PayResultActivity;
import com.melrevex.fxvip.ui.order.activity.RefundConfirmActivity;
import com.melrevex.fxvip.ui.order.viewmodel.OrderDetailViewModel;
import com.melrevex.fxvip.ui.order.viewmodel.PayResultViewModel;
import com.melrevex.fxvip.ui.order.viewmodel.RefundConfirmViewModel;
import com.melrevex.fxvip.ui.service.activity.CollegeDetailActivity;
import com.melrevex.fxvip.ui.service.viewmodel.CollegeDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The application from the manifest builds the Hilt component through its generated classes, and
 * each entry point gets its view model, with the injected repository, from that component.
 */
@RunWith(RobolectricTestRunner.class)
public class HiltEntryPointsTest {

    @Test
    public void entryPointsGetTheirViewModelsFromTheComponent() {
        // No @Config application is set here, so the manifest's application is used, and this
        // assert confirms that it is AppApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        check(FywjHotProductListActivity.class, FywjHotProductListViewModel.class);
        check(ShoppingCartActivity.class, ShoppingCartViewModel.class);
        check(PayResultActivity.class, PayResultViewModel.class);
        check(OrderDetailActivity.class, OrderDetailViewModel.class);
        check(RefundConfirmActivity.class, RefundConfirmViewModel.class);
        check(CollegeDetailActivity.class, CollegeDetailViewModel.class);
    }

    /**
     * Each lookup uses the store of a new activity, so one pair's view model can't satisfy
     * another.
     */
    private static void check(Class<? extends Activity> screen, Class<? extends ViewModel> model) {
        // An explicit intent naming the activity class, as a real launch would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Only create runs, not start or resume. The cast requires each listed activity to be a
        // ComponentActivity.
        ComponentActivity activity = (ComponentActivity) Robolectric.buildActivity(screen, intent).create().get();
        // Without Hilt's factory a view model with an @Inject constructor can't be made.
        assertNotNull(screen.getSimpleName(), new ViewModelProvider(activity).get(model));
    }
}
