/*
 * Checks that getCargoStatus maps 1, 2 and 8 to their own labels and every other code, here 4 and
 * 0, to the shared label.
 */
package com.solriria.admin.adapter;

import static org.junit.Assert.assertEquals;

import com.solriria.admin.R;

import org.junit.Test;

public class SchedulingTaskAdapterDriverAdapterTest {

    @Test
    public void getCargoStatus() {
        assertEquals(R.string.text_cargo_status_1, SchedulingTaskAdapterDriverAdapter.getCargoStatus(1));
        assertEquals(R.string.text_cargo_status_2, SchedulingTaskAdapterDriverAdapter.getCargoStatus(2));
        assertEquals(R.string.text_cargo_status_8, SchedulingTaskAdapterDriverAdapter.getCargoStatus(8));
        // 4 lies between the named codes, and 0 is the int default.
        assertEquals(R.string.text_cargo_status_other, SchedulingTaskAdapterDriverAdapter.getCargoStatus(4));
        assertEquals(R.string.text_cargo_status_other, SchedulingTaskAdapterDriverAdapter.getCargoStatus(0));
    }
}
