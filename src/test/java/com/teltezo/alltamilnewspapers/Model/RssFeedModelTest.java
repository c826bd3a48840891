/*
 * Checks RssFeedModel's ordering of "dd-MM-yyyy h:mm a" strings: year counts before month, month
 * counts before day, and a later day wins even at an earlier hour.
 */
package com.teltezo.alltamilnewspapers.Model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RssFeedModelTest {

    private static RssFeedModel dated(String date) {
        return new RssFeedModel("title", "link", "description", "", date);
    }

    @Test
    public void ordersByYearThenMonthThenDay() {
        assertTrue(dated("31-12-2025 11:00 PM").compareTo(dated("01-01-2026 1:00 AM")) < 0);
        assertTrue(dated("30-01-2026 1:00 AM").compareTo(dated("01-02-2026 1:00 AM")) < 0);
        assertTrue(dated("02-02-2026 1:00 AM").compareTo(dated("01-02-2026 11:00 PM")) > 0);
    }
}
