package com.developer.homeinspecttech.office;

import com.developer.homeinspecttech.AppTestBase;

import org.junit.Before;

import java.lang.reflect.Field;

/**
 * ButterKnife's click debouncing is one static flag that a posted runnable sets again; an earlier
 * test that ended right after a click leaves it off (its runnable died with that test's looper),
 * and the next test's first click (the login button) would be ignored.
 */
public abstract class OfficeTestBase extends AppTestBase {

    @Before
    public void enableButterKnifeClicks() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
