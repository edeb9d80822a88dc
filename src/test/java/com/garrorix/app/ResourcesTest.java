/*
 * Checks that the layout id the rank list screen passes to setContentView as a bare number
 * inflates under Robolectric and equals R.layout.content_frame.
 */
package com.garrorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void literalLayoutIdInflatesAndBothRClassesAgree() {
        // RankListActivity: setContentView(2130968668)
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2130968668, null);
        // The container is looked up through R, so finding it shows the literal id names the
        // layout holding that view.
        assertNotNull(view.findViewById(R.id.layout_simple_singlepane_container));
        assertEquals(2130968668, R.layout.content_frame);
    }
}
