/*
 * Checks that TUtil.createTypeInstance builds the type arguments by index when the object's class
 * reaches a generic superclass through a non-generic subclass.
 */
package com.melrevex.common.commonutils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TUtilTest {

    public static class Presenter {
    }

    public static class Model {
    }

    static class Screen<P, M> {
    }

    static class DetailScreen extends Screen<Presenter, Model> {
    }

    static class SubDetailScreen extends DetailScreen {
    }

    @Test
    public void buildsTheTypeArgumentsOfTheNearestGenericSuperclass() {
        Object screen = new SubDetailScreen();
        assertTrue(TUtil.createTypeInstance(screen, 0) instanceof Presenter);
        assertTrue(TUtil.createTypeInstance(screen, 1) instanceof Model);
        // An index past the two type arguments yields null rather than an exception.
        assertNull(TUtil.createTypeInstance(screen, 2));
    }
}
