/*
 * Checks getMM_dd on a valid date and on empty, null and non-matching input, all three of which
 * give an empty string.
 */
package com.solriria.admin.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void getMM_dd() {
        assertEquals("12-06", DateUtil.getMM_dd("2026-12-06"));
        assertEquals("", DateUtil.getMM_dd(""));
        assertEquals("", DateUtil.getMM_dd(null));
        assertEquals("", DateUtil.getMM_dd("12月6日"));
    }
}
