/*
 * Checks the data-binding setup under Robolectric. The main test walks every R.layout field in
 * each of five resource folders and asks the generated mapper whether that folder has a bound
 * version. It inflates each bound version through DataBindingUtil and compares the binding class
 * name with one built from the layout name and the folder suffix. The other tests flush a set
 * variable into its view, bind the configure screen's view model in both directions, and check
 * that the mapper refuses a view whose tag names another layout.
 */
package com.dorrodor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint;
import com.dorrodor.DataBinderMapperImpl;
import com.dorrodor.R;
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointViewModel;
import com.dorrodor.business.model.accesspoint.AccessPoint;
import com.dorrodor.common.view.components.HeaderAndEditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * The three arrays are read at the same index. FOLDERS holds the folder name as used in the
     * mapper's tags, QUALIFIERS the Robolectric qualifier that selects that folder, and SUFFIXES
     * the generated class suffix. The default folder has an empty qualifier and suffix; +land adds
     * landscape to the current qualifiers.
     */
    private static final String[] FOLDERS = {"layout", "layout-land", "layout-sw600dp", "layout-sw720dp", "layout-w600dp"};
    private static final String[] QUALIFIERS = {"", "+land", "sw600dp", "sw720dp", "w600dp"};
    private static final String[] SUFFIXES = {"", "Land", "Sw600dp", "Sw720dp", "W600dp"};

    /**
     * A new activity is set up on each call, so its inflater and resources follow the qualifiers
     * set just before.
     */
    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Each layout the mapper knows, in each folder it has, inflates through DataBindingUtil into its own Impl. */
    @Test
    public void everyBoundLayoutInflatesIntoItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (int q = 0; q < FOLDERS.length; q++) {
            RuntimeEnvironment.setQualifiers(QUALIFIERS[q]);
            AppCompatActivity activity = activity();
            LayoutInflater inflater = activity.getLayoutInflater();
            FrameLayout parent = new FrameLayout(activity);
            for (Field layout : R.layout.class.getFields()) {
                String name = layout.getName();
                // The mapper keys layouts as folder/name_0, for example layout-land/x_0. An id of
                // 0 means this folder has no bound version of the layout, so it is skipped and not
                // counted.
                if (mapper.getLayoutId(FOLDERS[q] + "/" + name + "_0") == 0) {
                    continue;
                }
                inflated++;
                // For example, access_point_active_index_item in layout-sw600dp is expected to
                // give AccessPointActiveIndexItemBindingSw600dpImpl.
                String expected = camel(name) + "Binding" + SUFFIXES[q] + "Impl";
                try {
                    // getInt(null) reads the static resource id. Passing false for attach keeps
                    // the shared parent empty across the loop.
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), parent, false);
                    if (!binding.getClass().getSimpleName().equals(expected)) {
                        failures.add(FOLDERS[q] + "/" + name + " gave " + binding.getClass().getSimpleName());
                    }
                } catch (Throwable e) {
                    // Walks to the innermost cause, so the failure line names the underlying error
                    // rather than a wrapper.
                    Throwable root = e;
                    while (root.getCause() != null) {
                        root = root.getCause();
                    }
                    failures.add(FOLDERS[q] + "/" + name + ": " + root);
                }
            }
            // The first binding pass each one posts reads variables nobody set here: it is not inflation.
            while (true) {
                try {
                    // Idling stops at the first posted task that throws and leaves the later ones
                    // queued, so it is repeated until a pass completes without throwing.
                    ShadowLooper.idleMainLooper();
                    break;
                } catch (Throwable unsetVariables) {
                    System.out.println("binding pass with unset variables: " + unsetVariables);
                }
            }
        }
        // The exact number of layout and folder pairs inflated across all folders; adding or
        // removing any bound layout variant changes it.
        assertEquals(524, inflated);
        // Failures are collected rather than asserted one by one, so a single run reports every
        // broken layout.
        assertTrue(failures.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void aVariableReachesItsViewAfterExecutePendingBindings() {
        AccessPointActiveIndexItemBinding binding =
                AccessPointActiveIndexItemBinding.inflate(activity().getLayoutInflater());
        // setIndex only schedules the update, and executePendingBindings applies it at once, so
        // the text reads 3.
        binding.setIndex(3);
        binding.executePendingBindings();
        assertEquals("3", binding.textViewIdx.getText().toString());
    }

    /** The installer's configure screen hands its view model to its form: the automation's name shows, and a typed one is the automation's. */
    @Test
    public void theConfigureFormEditsTheAutomation() {
        // The name set here is the value the form is expected to show once bound.
        AccessPoint accessPoint = AccessPoint.Companion.createSmart();
        accessPoint.setName("Front gate");
        ConfigureAccessPointViewModel viewModel = new ConfigureAccessPointViewModel(new JWBleAccessPoint(1,
                JWBleAccessPoint.AccessPointCategory.GATE, JWBleAccessPoint.AccessPointActivationStatus.S01_ACTIVE_AND_AVAILABLE, "a1"), accessPoint);
        ConfigureAccessPointFragmentBinding binding = ConfigureAccessPointFragmentBinding.inflate(activity().getLayoutInflater());
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // The name field sits inside a HeaderAndEditTextView and is reached through that view's
        // own binding.
        EditText name = ((HeaderAndEditTextView) binding.getRoot().findViewById(R.id.edit_text_name)).getBinding().editText;
        assertEquals("Front gate", name.getText().toString());
        name.setText("Back gate");
        // Typing into the field changes the view model's access point name, so the binding runs
        // from view to model as well.
        assertEquals("Back gate", viewModel.getAccessPoint().getName());
    }

    @Test
    public void aViewFromAnotherLayoutIsRefused() {
        View view = new View(activity());
        // The tag names a different layout from the id passed to getDataBinder, and the mapper
        // rejects that pair with IllegalArgumentException.
        view.setTag("layout/access_point_active_index_item_with_label_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.access_point_active_index_item));
    }

    /**
     * Splits a snake_case name on underscores and upper-cases each part's first letter; for
     * example, configure_access_point_fragment gives ConfigureAccessPointFragment. An empty part,
     * as from two underscores in a row, makes charAt(0) throw.
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
