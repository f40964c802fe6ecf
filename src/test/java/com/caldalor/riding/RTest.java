/*
 * Checks under Robolectric that each constant in the generated R class's nested classes equals the
 * id that the resource table reports for the same name and type.
 */
package com.caldalor.riding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    /** Every R.java value of a resource that exists equals the id in the compiled table. */
    @Test
    public void rValuesMatchTheResourceTable() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getClasses()) {
            // styleable holds attribute index arrays and offsets, not resource ids, so none of its
            // fields could match.
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = resources.getIdentifier(field.getName(), type.getSimpleName(), "com.caldalor.riding");
                // getIdentifier returns 0 for a name with no entry in the table, so those fields
                // are passed over rather than failing.
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "." + field.getName(), field.getInt(null), id);
                    checked++;
                }
            }
        }
        // A run where no field resolved at all fails here instead of passing with nothing checked.
        assertTrue(checked > 0);
    }
}
