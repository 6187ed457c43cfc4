package com.lansavik.general.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Counts shown with their Chinese unit suffix: each unit divides by its own power of ten. */
public class CountFormatterTest {

    @Test
    public void eachUnitDividesByItsOwnPowerOfTen() {
        assertEquals("50", CountFormatter.format(50, true, null));
        assertEquals("2万", CountFormatter.format(20000, true, null));
        assertEquals("20万", CountFormatter.format(200000, true, null));
        assertEquals("200万", CountFormatter.format(2000000, true, null));
        assertEquals("2亿", CountFormatter.format(200000000, true, null));
    }
}
