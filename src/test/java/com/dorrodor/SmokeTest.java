/*
 * Checks under Robolectric that the app's resources load: its name string, an AppCompat activity
 * set up, a RecyclerView built in it, and a library attribute whose generated id must equal a
 * fixed value.
 */
package com.dorrodor;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resourcesLoad() {
        assertEquals("Dorrodor", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // setup() takes the activity through create, start and resume, so the view below gets a
        // live activity context.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        // Fails whenever the merged resources number this attribute differently.
        assertEquals(0x7f040230, androidx.recyclerview.R.attr.fastScrollEnabled);
    }
}
